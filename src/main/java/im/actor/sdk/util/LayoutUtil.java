/*
 * Formats texts and layout values for the user's locale and configuration. It names group types,
 * fetches English strings whatever the app's language, localises digits, reports right-to-left and
 * night mode, and sets direction-aware margins.
 */
package im.actor.sdk.util;

import android.content.Context;
import android.content.res.Configuration;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;

import java.util.Locale;

import im.actor.core.entity.GroupType;
import im.actor.sdk.R;

public final class LayoutUtil {

    private LayoutUtil() {
    }

    /** The word for a group of this type, as the screens put it into their texts. */
    public static String formatGroupType(Context context, GroupType groupType) {
        // Any type not listed, including plain groups, falls back to the generic group word.
        switch (groupType) {
            case CHANNEL:
                return context.getString(R.string.group_type_name_channel);
            case PROJECT:
                return context.getString(R.string.group_type_name_project);
            case MEETING:
                return context.getString(R.string.group_type_name_meeting);
            default:
                return context.getString(R.string.group_type_name_group);
        }
    }

    /** The English text of a string, whatever language the app runs in (for file names). */
    public static String getEnglishString(Context context, int res) {
        // Works on a copy of the configuration so the context's own locale is left unchanged.
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.ENGLISH);
        return context.createConfigurationContext(configuration).getString(res);
    }

    public static String formatNumber(int number) {
        // Uses the default locale's grouping, so 12345 may appear as "12,345" or with another
        // separator.
        return NumberFormat.getIntegerInstance().format(number);
    }

    /** The text with its digits written as the user's language writes them. */
    public static String formatNumber(String text) {
        // Each ASCII digit is shifted by its distance from '0' onto the locale's zero digit. Where
        // that zero is U+0660, '3' becomes U+0663; all other characters stay as they are.
        char zero = DecimalFormatSymbols.getInstance().getZeroDigit();
        StringBuilder result = new StringBuilder(text);
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c >= '0' && c <= '9') {
                result.setCharAt(i, (char) (zero + c - '0'));
            }
        }
        return result.toString();
    }

    public static boolean isRTL() {
        // Depends only on the default locale, not on any view's own layout direction.
        return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
    }

    public static boolean inNightMode(Context context) {
        // The mask isolates the night bits of uiMode, so other mode flags do not affect the
        // result.
        return (context.getResources().getConfiguration().uiMode & Configuration.UI_MODE_NIGHT_MASK)
                == Configuration.UI_MODE_NIGHT_YES;
    }

    public static void setMargin(ViewGroup.MarginLayoutParams params, int left, int top, int right, int bottom) {
        // Left and right are applied as start and end, so they swap sides in right-to-left
        // layouts.
        params.setMarginStart(left);
        params.topMargin = top;
        params.setMarginEnd(right);
        params.bottomMargin = bottom;
    }
}
