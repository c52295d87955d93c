/*
 * Converts dp and sp values to whole pixels using the system display metrics.
 */
package im.actor.sdk.util;

import android.content.res.Resources;
import android.util.TypedValue;

/** Sizes in pixels of this screen. */
public final class Screen {

    private Screen() {
    }

    public static int dp(float dp) {
        // The cast truncates, so at density 1.5, dp(10) gives 15 but dp(0.5) at density 1 gives 0.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                Resources.getSystem().getDisplayMetrics());
    }

    public static int sp(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                Resources.getSystem().getDisplayMetrics());
    }
}
