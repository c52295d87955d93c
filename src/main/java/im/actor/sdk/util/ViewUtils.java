/*
 * Inflates list rows and switches views' visibility or rotation without animation.
 */
package im.actor.sdk.util;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.LayoutRes;

public final class ViewUtils {

    private ViewUtils() {
    }

    /** Inflates a list row for the parent, without attaching it. */
    public static View inflate(@LayoutRes int layout, ViewGroup parent) {
        // Passing the parent gives the row proper layout params, while attach stays false so an
        // adapter can add the row itself.
        return LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
    }

    public static void expand(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void collapse(View view) {
        view.setVisibility(View.GONE);
    }

    /**
     * Sets an absolute rotation at once, so repeated calls with the same angle do nothing more.
     */
    public static void rotateTo(View view, int degrees) {
        view.setRotation(degrees);
    }
}
