package com.tormebex.nsdk.attribution;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import app.attribution.license.LicenseInfo;
import app.attribution.license.LicenseReader;
import app.attribution.template.CopyrightProvider;
import app.attribution.template.ResourceTemplateLoader;
import com.tormebex.nsdk.attribution.model.LicenseType;
import com.tormebex.nsdk.attribution.screen.detail.view.LicenseDetailsActivity;
import com.tormebex.nsdk.attribution.screen.master.view.LicenseActivity;
import who.whsportsbookspain.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class LicenseScreensTest {

    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void listShowsLibrariesByProjectAndTapOpensDetails() {
        LicenseActivity activity = open();
        RecyclerView list = activity.findViewById(R.id.attribution_license_list);

        List<String> rows = new ArrayList<>();
        // Only rows laid out as children can be read, which is why open() measures the window tall
        // enough to hold every row.
        for (int i = 0; i < list.getChildCount(); i++) rows.add(title(list.getChildAt(i)));
        assertEquals("Components", rows.get(0));
        assertEquals(List.of("AndroidX AppCompat", "AndroidX RecyclerView", "Gson", "Kotlin Standard Library",
                "Lottie for Android", "Material Components for Android", "OkHttp", "Retrofit"), rows.subList(1, rows.size()));

        // Index 0 is the header and 1 and 2 are the two AndroidX libraries, so child 3 is Gson.
        list.getChildAt(3).performClick();
        Intent details = shadowOf(activity).getNextStartedActivity();
        assertEquals(LicenseDetailsActivity.class.getName(), details.getComponent().getClassName());
        Activity detailsScreen = Robolectric.buildActivity(LicenseDetailsActivity.class, details).setup().get();
        String text = ((TextView) detailsScreen.findViewById(R.id.attribution_license_text)).getText().toString();
        assertTrue(text, text.startsWith("Gson\n\nCopyright (c) 2008 Google Inc."));
    }

    @Test
    @Config(qualifiers = "sw600dp")
    public void paneShowsFirstLicenseThenTheTappedOne() {
        LicenseActivity activity = open();
        TextView pane = activity.findViewById(R.id.attribution_license_text);
        assertTrue(pane.getText().toString().startsWith("AndroidX AppCompat\n"));

        RecyclerView list = activity.findViewById(R.id.attribution_license_list);
        // With the header at index 0 and eight libraries after it, child 8 is the last one,
        // Retrofit.
        list.getChildAt(8).performClick();
        assertTrue(pane.getText().toString().startsWith("Retrofit\n\nCopyright (c) 2013 Square, Inc."));
        // No started activity shows that the wide layout updates the pane in place.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void everyTemplateIsFilledWithProjectOrganizationAndYear() {
        CopyrightProvider copyrights = new CopyrightProvider(context, new ResourceTemplateLoader(context));
        for (LicenseType type : LicenseType.values()) {
            String text = copyrights.getCopyrights(new LicenseInfo("org.example", "Example Lib", type, "Example Org", "1999"));
            assertTrue(type + ": " + text, text.contains("Example Lib") && text.contains("1999 Example Org"));
            // A leftover "{{" marks a placeholder the provider did not replace for that license
            // type.
            assertFalse(type + ": " + text, text.contains("{{"));
        }
    }

    private LicenseActivity open() {
        LicenseActivity activity = Robolectric.buildActivity(LicenseActivity.class,
                LicenseActivity.IntentFactory.getIntent(context, LicenseReader.read(context))).setup().get();
        // Runs queued main-looper tasks before the manual layout pass below.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // Robolectric does not lay views out by itself; a 1280 by 4000 pass gives the RecyclerView
        // room to bind a child for every row.
        root.measure(View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1280, 4000);
        return activity;
    }

    private static String title(View row) {
        return ((TextView) row.findViewById(R.id.attribution_item_title)).getText().toString();
    }
}
