package im.actor.sdk.util;

import android.content.Context;
import android.content.res.Configuration;

import java.util.Locale;

import im.actor.core.entity.GroupType;
import im.actor.sdk.R;

public final class LayoutUtil {

    private LayoutUtil() {
    }

    /** The word for a group of this type, as the screens put it into their texts. */
    public static String formatGroupType(Context context, GroupType groupType) {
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
        Configuration configuration = new Configuration(context.getResources().getConfiguration());
        configuration.setLocale(Locale.ENGLISH);
        return context.createConfigurationContext(configuration).getString(res);
    }
}
