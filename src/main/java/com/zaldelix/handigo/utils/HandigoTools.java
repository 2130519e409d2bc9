/*
 * Static helpers with no shared state. Two colour setters parse a colour string with
 * Color.parseColor and apply it as a view's background or as a TextView's link colour. A link
 * restyler rebuilds a TextView's text with non-underlined link spans. A version lookup goes
 * through the PackageManager.
 */
package com.zaldelix.handigo.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.URLSpan;
import android.view.View;
import android.widget.TextView;

/**
 * Helpers for colouring views, styling links and reading the app's version.
 */
public class HandigoTools {

    /** Paints the view's background in a "#RRGGBB" colour. */
    public static void setColorToView(View view, String color, Context context) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, so a
        // malformed stored colour fails here.
        view.setBackgroundColor(Color.parseColor(color));
    }

    /**
     * The view must be a TextView or the cast throws ClassCastException. Only the link colour
     * changes; the plain text colour stays as it was.
     */
    public static void setColorToLinkTextView(View view, String color) {
        ((TextView) view).setLinkTextColor(Color.parseColor(color));
    }

    /**
     * Swaps each URLSpan for one to the same URL that draws without an underline, so the link
     * still opens on tap.
     */
    public static void removeUnderlines(TextView textView) {
        // Copying into a SpannableString gives a text whose spans can be removed and added, which
        // a plain CharSequence does not allow.
        Spannable text = new SpannableString(textView.getText());
        // getSpans returns an array snapshot, so removing and adding spans inside the loop does
        // not disturb the iteration.
        for (URLSpan span : text.getSpans(0, text.length(), URLSpan.class)) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            text.removeSpan(span);
            text.setSpan(new URLSpan(span.getURL()) {
                @Override
                public void updateDrawState(TextPaint ds) {
                    // Calling super first keeps URLSpan's link colour, and only the underline is
                    // cleared afterwards.
                    super.updateDrawState(ds);
                    ds.setUnderlineText(false);
                }
            }, start, end, 0);
        }
        // The spans were changed on a copy, so the copy must be set back for the view to show
        // them.
        textView.setText(text);
    }

    public static String getVersionNameApp(Activity activity) {
        try {
            // Flags 0 asks for the basic PackageInfo, which already includes versionName.
            return activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // The app's own package is always installed.
            throw new IllegalStateException(e);
        }
    }
}
