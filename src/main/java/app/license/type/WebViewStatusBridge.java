/*
 * Contract for reporting Status through a nullable callback property. WebViews are registered and
 * unregistered one at a time, and reconnect takes no arguments.
 */
package app.license.type;

import android.webkit.WebView;

import com.tormebex.nsdk.messagebusstatus.model.Status;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface WebViewStatusBridge {

    @Nullable
    public Function1<Status, Unit> getOnStatusChanged();

    public void setOnStatusChanged(@Nullable Function1<? super Status, Unit> function1);

    public void register(@NotNull WebView webView);

    public void unregister(@NotNull WebView webView);

    public void reconnect();
}
