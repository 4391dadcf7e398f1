package com.tormebex.web.view;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.view.KeyEvent;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.snackbar.Snackbar;
import com.tormebex.nsdk.webview.WebView;
import com.tormebex.networkerror.screen.view.NetworkErrorFragment;
import com.tormebex.web.R;
import com.tormebex.web.config.WebViewConfigValidatorKt;
import com.tormebex.web.interactor.MessageBusInteractor;
import com.tormebex.web.interactor.SimpleWebInteractor;
import com.tormebex.web.interactor.WebInteractorObservableProvider;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import app.interception.Interceptor;
import app.pubsub.PubSubBus;
import app.pubsub.observer.Action;
import app.webview.headers.HeadersProviderHolder;
import app.webview.setup.SystemSettingsClickListener;
import app.webview.setup.WebViewConfigurator;
import app.webview.sslerror.SslErrorHandlerProvider;
import browser.BrowserLauncher;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Base screen hosting the app WebView (id webview inside the container of activity_web). It loads
 * the initial url, talks to the page through the message bus when enabled, and walks the web
 * history on back.
 */
public abstract class WebActivity extends AppCompatActivity {

    /**
     * Fixed per subclass through the constructor; picks MessageBusInteractor or
     * SimpleWebInteractor.
     */
    private final boolean messageBusEnabled;

    /**
     * Every url the WebView requests is shown to these, in the order they were added.
     */
    private final List<Interceptor> interceptors = new ArrayList<>();

    private WebView webView;

    private PubSubBus connection;

    private BrowserLauncher browserLauncher;

    /**
     * The content counts as ready once the bus is ready (DefaultAction), once it timed out
     * (IdleAction) or at once without a bus.
     */
    private final Function1<Action, Unit> onInteractorAction = action -> {
        if (!(action instanceof Action.MessageBusAction)) {
            onContentReady();
        }
        return Unit.INSTANCE;
    };

    /**
     * Shows the network error screen on a failed page load and takes it away once a page loads.
     */
    private final PageLoadHandler pageLoadHandler = new PageLoadHandler(this);

    public WebActivity(boolean messageBusEnabled) {
        this.messageBusEnabled = messageBusEnabled;
    }

    protected abstract String getBaseUrl();

    protected abstract String getInitialUrl();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        webView = findViewById(R.id.webview);
        WebViewConfigurator._access$defaultSettings(webView, true, true);
        // PageLoadHandler ignores SSL errors, so this handler is the one that answers them.
        webView.addErrorHandler(SslErrorHandlerProvider.INSTANCE.sslNetworkHandler());
        webView.addErrorHandler(pageLoadHandler);
        // Registered both as error handler and page handler so one flag links errors to finished
        // loads.
        webView.addWebPageHandler(pageLoadHandler);
        // User agent and url handlers: the "urlHandlers" component, or its default until one is fetched.
        webView.setConfig(WebViewConfigValidatorKt.getParserFunction().invoke(
                UrlHandlerConfigurationProviderSupplier.INSTANCE.invoke().getConfiguration(this)));
        webView.setRequestInterceptor(new UrlInterceptorAction(this));
        webView.setActionExecutor(new ExecuteWebActionReference(this));
        browserLauncher = BrowserLauncher.BrowserLauncherFactory.getInstance(this);

        String initialUrl = getInitialUrl();
        Map<String, String> headers = additionalHeaders();
        connection = messageBusEnabled
                ? new MessageBusInteractor(initialUrl, headers, webView, new FirstTimeDepositAction(this),
                        new AddUrlInterceptorAction(this))
                : new SimpleWebInteractor(initialUrl, headers, webView);
        // Paired with the unregister in onDestroy; the observable comes from a shared provider
        // that outlives this screen.
        WebInteractorObservableProvider.INSTANCE.getInteractorObservable().registerObserver(onInteractorAction);

        // A recreated screen keeps its page; only a fresh one loads the initial url.
        if (savedInstanceState != null && webView.restoreState(savedInstanceState) != null) {
            // A null from restoreState also falls back to loading the initial url.
            connection.reconnect();
        } else {
            connection.loadUrl(initialUrl, headers);
        }
        // Interaction starts after either the load or the reconnect.
        connection.startInteracting();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        webView.saveState(outState);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webView.onResume();
    }

    @Override
    protected void onPause() {
        // The WebView pauses before the activity does and resumes after it.
        webView.onPause();
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        // The observer goes first so no ready callback reaches a screen whose WebView is
        // destroyed.
        WebInteractorObservableProvider.INSTANCE.getInteractorObservable().unregisterObserver(onInteractorAction);
        connection.unregister();
        webView.destroy();
        super.onDestroy();
    }

    /**
     * Back goes to the previous web page while there is one.
     */
    @Override
    public void onBackPressed() {
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Key events whose codes are listed here are swallowed before they reach the screen.
     */
    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        if (getHiddenKeyCodes().contains(event.getKeyCode())) {
            // True marks the event handled, so neither the screen nor the WebView sees it.
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    /**
     * Empty by default, so no key is swallowed; called on every key event.
     */
    protected List<Integer> getHiddenKeyCodes() {
        return new ArrayList<>();
    }

    /**
     * Called on the thread the interactor notifies from, once the page can take urls and scripts.
     */
    protected void onContentReady() {
    }

    public WebView webView() {
        return webView;
    }

    public Map<String, String> additionalHeaders() {
        return HeadersProviderHolder.INSTANCE.getHeadersProvider().getHeaders();
    }

    public List<Interceptor> getInterceptors() {
        return interceptors;
    }

    public PubSubBus getConnection() {
        return connection;
    }

    public BrowserLauncher getBrowserLauncher() {
        return browserLauncher;
    }

    public void publish(String topic, String payload) {
        connection.publish(topic, payload);
    }

    public void registerSubscribers(Map<String, Function2<String, Map<String, String>, Unit>[]> subscribers) {
        connection.registerSubscribers(subscribers);
    }

    public void addSubscriber(Pair<String, Function2<String, Map<String, String>, Unit>[]> subscriber) {
        connection.addSubscriber(subscriber);
    }

    public void removeSubscriber(Pair<String, Function2<String, Map<String, String>, Unit>[]> subscriber) {
        connection.removeSubscriber(subscriber);
    }

    /**
     * Result of handing a url to a browser: 0 opened, 1 invalid url, 2 no app to open it.
     */
    public void onUrlRedirectionComplete(int result) {
        // Results 1 and 2 both show the same toast.
        if (result != 0) {
            Toast.makeText(this, R.string.web_unable_to_open_url, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * A main-frame load error shows the network error screen over the page, whose retry reloads it,
     * and offers the system settings, so the user can turn the network on.
     */
    void showNetworkError(int errorCode) {
        Function0<Unit> retry = () -> {
            connection.reload();
            return Unit.INSTANCE;
        };
        Fragment shown = getSupportFragmentManager().findFragmentByTag(NETWORK_ERROR_TAG);
        // An error screen already shown is updated in place instead of adding a second one.
        if (shown instanceof NetworkErrorFragment) {
            ((NetworkErrorFragment) shown).onErrorAgainReceived(errorCode, retry);
        } else {
            // Allowing state loss lets an error arriving after onSaveInstanceState go through
            // without throwing, at the risk of the fragment missing from saved state.
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.container, NetworkErrorFragment.Companion.create(errorCode, retry), NETWORK_ERROR_TAG)
                    .commitAllowingStateLoss();
        }
        // The snackbar appears on every error, even when the error screen was already there.
        Snackbar.make(findViewById(R.id.container), R.string.web_connection_error, Snackbar.LENGTH_LONG)
                .setAction(R.string.web_system_settings, new SystemSettingsClickListener(this))
                .show();
    }

    void hideNetworkError() {
        Fragment shown = getSupportFragmentManager().findFragmentByTag(NETWORK_ERROR_TAG);
        if (shown != null) {
            // Allows state loss for the same reason as when the error screen is added.
            getSupportFragmentManager().beginTransaction().remove(shown).commitAllowingStateLoss();
        }
    }

    private static final String NETWORK_ERROR_TAG = "networkError";

    private void showSystemSettings() {
        startActivity(new Intent(Settings.ACTION_SETTINGS));
    }

    public static void _access$showSystemSettings(WebActivity activity) {
        activity.showSystemSettings();
    }
}
