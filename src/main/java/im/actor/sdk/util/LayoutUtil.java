package im.actor.sdk.util;

import android.content.Context;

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
}
