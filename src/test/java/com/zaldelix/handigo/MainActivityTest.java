/*
 * Robolectric tests that drive MainActivity end to end. Launching shows the splash and records the
 * current what's-on location. The About screen shows the version, the detail text and the stored
 * primary colour, and its links keep their URLs without underlines. The Call button dials at once
 * or after a permission grant, guests get no button, and the toolbar's back arrow returns to the
 * splash. Settings are seeded through Shared's keys before the activity starts, since the screens
 * read them while building their views.
 */
package com.zaldelix.handigo;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.support.v7.widget.Toolbar;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.zaldelix.handigo.activity.MainActivity;
import com.zaldelix.handigo.utils.Enum;
import com.zaldelix.handigo.utils.Shared;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Differs from Shared's default colour, so a match proves that the stored value was read
     * rather than the fallback.
     */
    private static final String PRIMARY = "#AA3300";

    /**
     * Opens the same file Shared uses, so tests can seed and inspect settings without going
     * through the activity.
     */
    private static SharedPreferences prefs() {
        return RuntimeEnvironment.getApplication().getSharedPreferences(Shared.PREFS_NAME, Context.MODE_PRIVATE);
    }

    /**
     * setup drives the activity through create, start and resume. The menu click commits a
     * fragment transaction asynchronously, and idling the main looper runs it so that About's
     * views exist on return.
     */
    private static MainActivity openAbout() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(activity).clickMenuItem(R.id.action_about);
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void launchShowsSplashAndStoresCurrentLocation() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();

        assertNotNull(activity.findViewById(R.id.frame_root));
        // A null default means a key that was never written fails the check instead of matching a
        // fallback.
        assertEquals(Enum.LOCATION.CURRENT.getValue(), prefs().getString(Shared.KEY_WHATS_ON_LOCATION, null));
    }

    @Test
    public void aboutShowsVersionDetailAndPrimaryColour() {
        prefs().edit().putString(Shared.KEY_COLOR_PRIMARY, PRIMARY).commit();
        MainActivity activity = openAbout();

        assertEquals("Version 1.0", ((TextView) activity.findViewById(R.id.tv_version)).getText().toString());
        assertEquals(activity.getString(R.string.about_detail),
                ((TextView) activity.findViewById(R.id.tv_detail)).getText().toString());
        // The toolbar and the call button must both carry the primary colour as a plain
        // ColorDrawable; any other drawable type fails the cast.
        for (int id : new int[]{R.id.toolbar, R.id.btn_about_call}) {
            assertEquals(Color.parseColor(PRIMARY), ((ColorDrawable) activity.findViewById(id).getBackground()).getColor());
        }
        assertEquals(View.VISIBLE, activity.findViewById(R.id.btn_about_call).getVisibility());
    }

    @Test
    public void aboutLinksAreThisBuildsWithoutUnderlineInPrimaryColour() {
        prefs().edit().putString(Shared.KEY_COLOR_PRIMARY, PRIMARY).commit();
        MainActivity activity = openAbout();
        // ids and urls are parallel arrays, so entry i of one pairs with entry i of the other.
        int[] ids = {R.id.tv_facebook, R.id.tv_instagram, R.id.tv_website};
        String[] urls = {"https://www.facebook.com/alphahotels/", "https://www.instagram.com/alphahotels/",
                "http://www.alphahotels.example/"};

        for (int i = 0; i < ids.length; i++) {
            TextView link = (TextView) activity.findViewById(ids[i]);
            Spanned text = (Spanned) link.getText();
            URLSpan[] spans = text.getSpans(0, text.length(), URLSpan.class);
            assertEquals(1, spans.length);
            assertEquals(urls[i], spans[0].getURL());
            // Applying the span's draw state to a fresh paint shows whether it underlines, which
            // is how non-underlined replacement spans are detected.
            TextPaint paint = new TextPaint();
            spans[0].updateDrawState(paint);
            assertFalse(paint.isUnderlineText());
            assertEquals(Color.parseColor(PRIMARY), link.getLinkTextColors().getDefaultColor());
            // LinkMovementMethod is what makes the link spans respond to taps.
            assertEquals(LinkMovementMethod.class, link.getMovementMethod().getClass());
        }
    }

    @Test
    public void callWithPermissionGrantedCallsTheNumber() {
        // Granting the permission on the application lets checkSelfPermission see CALL_PHONE, so
        // the call starts without a request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        MainActivity activity = openAbout();

        activity.findViewById(R.id.btn_about_call).performClick();

        Intent call = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        // The number comes from the About screen and is checked again in the permission test.
        assertEquals("tel:025550100", call.getDataString());
    }

    /** Taps Call without CALL_PHONE, checks that it is asked for, and answers. */
    private static ShadowActivity tapCallAndAnswer(int grantResult) {
        MainActivity activity = openAbout();
        ShadowActivity shadow = shadowOf(activity);
        activity.findViewById(R.id.btn_about_call).performClick();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertArrayEquals(new String[]{Manifest.permission.CALL_PHONE}, request.requestedPermissions);
        // The permission request is recorded as a started activity with the request-permissions
        // action. Consuming it here leaves the call, if any, as the next started activity.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, shadow.getNextStartedActivity().getAction());
        // Sending the recorded request code back unchanged lets the activity route the answer to
        // the fragment that asked.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[]{grantResult});
        return shadow;
    }

    @Test
    public void callWithoutPermissionAsksAndCallsOnlyOnGrant() {
        // Each call builds a fresh activity. A denial starts nothing, and a grant starts the call
        // to the same number.
        assertNull(tapCallAndAnswer(PackageManager.PERMISSION_DENIED).getNextStartedActivity());
        assertEquals("tel:025550100",
                tapCallAndAnswer(PackageManager.PERMISSION_GRANTED).getNextStartedActivity().getDataString());
    }

    @Test
    public void guestGetsNoCallButton() {
        // Stored before openAbout, so the mode is already set when the About screen is built.
        prefs().edit().putString(Shared.KEY_LOGIN_MODE, Enum.LOGIN_MODE.GUEST.getValue()).commit();

        assertEquals(View.GONE, openAbout().findViewById(R.id.btn_about_call).getVisibility());
    }

    @Test
    public void backArrowReturnsToSplash() {
        MainActivity activity = openAbout();
        Toolbar toolbar = (Toolbar) activity.findViewById(R.id.toolbar);

        // Clicking every ImageButton child reaches the navigation button without depending on its
        // position among the toolbar's children.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        // The back-stack pop runs on the main looper, so the looper must be idled before the views
        // are checked.
        shadowOf(Looper.getMainLooper()).idle();

        // A missing tv_version together with a present frame_root shows that About was popped and
        // the splash is back.
        assertNull(activity.findViewById(R.id.tv_version));
        assertNotNull(activity.findViewById(R.id.frame_root));
    }
}
