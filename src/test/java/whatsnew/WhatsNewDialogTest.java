/*
 * Checks when the what's-new dialog appears. The first test stores an older version code and runs
 * the launcher to the end of its navigation with finishNavigation, then looks the dialog up by
 * tag. Pressing OK stores the current version, so a second launch shows no dialog. The second test
 * exercises DefaultDisplayStrategy directly with a fixed current version of 42.
 */
package whatsnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.preference.PreferenceManager;

import androidx.fragment.app.DialogFragment;

import java.util.Collections;
import java.util.List;

import com.tormebex.specialoffers.view.SpecialOffersActivity;
import g.g.p0.h.strategy.Feature;
import g.g.p0.store.AppVersionRepository;
import g.g.p0.store.provider.PersistenceHolder;
import g.g.p0.store.shared.SharedPreferencesPersistence;
import who.whsportsbook.content.view.SportsbookActivity;
import who.whsportsbookspain.R;
import whatsnew.display.DefaultDisplayStrategy;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WhatsNewDialogTest {

    /**
     * The tag the dialog fragment is added under.
     */
    private static final String TAG = "whatsNewDialogTag";
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void dialogShowsOnceAfterAnUpgradeAndOkStoresTheVersion() {
        // The holder gets the context before persistence() is read.
        PersistenceHolder.INSTANCE.set(context);
        AppVersionRepository shown = new AppVersionRepository(PersistenceHolder.INSTANCE.persistence());
        // 491 is below the 492 that OK stores, so the launch counts as one after an upgrade.
        shown.storeAppVersion(491);

        DialogFragment dialog = (DialogFragment) finishNavigation().getSupportFragmentManager().findFragmentByTag(TAG);
        assertNotNull(dialog);
        dialog.requireDialog().findViewById(R.id.wn_ok_button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(492, shown.getStoredAppVersion());

        // The stored and current versions now match, so a new launch adds no dialog.
        assertNull(finishNavigation().getSupportFragmentManager().findFragmentByTag(TAG));
    }

    @Test
    public void versionGateShowsOnlyForNewerVersionsWithFeatures() {
        AppVersionRepository storage = new AppVersionRepository(
                new SharedPreferencesPersistence(PreferenceManager.getDefaultSharedPreferences(context)));
        List<Feature> features = List.of(new Feature("Faster bet slip"));
        DefaultDisplayStrategy strategy = new DefaultDisplayStrategy(features, storage, () -> 42L);

        // With nothing stored yet, the dialog is due.
        assertTrue(strategy.shouldBeDisplayed());
        storage.storeAppVersion(41);
        // 41 is below 42, so it is still due.
        assertTrue(strategy.shouldBeDisplayed());
        // Marking it shown stores the current version, 42.
        strategy.onDisplayed();
        assertEquals(42, storage.getStoredAppVersion());
        assertFalse(strategy.shouldBeDisplayed());
        storage.storeAppVersion(43);
        // A stored version above the current one, 43 over 42, also keeps it hidden.
        assertFalse(strategy.shouldBeDisplayed());
        // With no features it stays hidden even though the current version, 99, is above the
        // stored 43.
        assertFalse(new DefaultDisplayStrategy(Collections.emptyList(), storage, () -> 99L).shouldBeDisplayed());
    }

    private SportsbookActivity finishNavigation() {
        SportsbookActivity activity = Robolectric.buildActivity(SportsbookActivity.class).setup().get();
        // Reports the special-offers flow as finished and proceeds, then idles so the work posted
        // for the dialog has run.
        activity.getNavigable().notifyFlowFinished(SpecialOffersActivity.class, Bundle.EMPTY);
        activity.getNavigable().proceed();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }
}
