/*
 * Tells which of two epoch-millisecond times falls on the earlier local calendar day, ignoring the
 * time of day.
 */
package im.actor.sdk.util;

import java.util.Calendar;

public final class DateUtils {

    private DateUtils() {
    }

    /** Compares the calendar days of two times: below 0 when a's day is before b's, 0 on the same day. */
    public static int compareYearMonthDay(long a, long b) {
        return Long.compare(day(a), day(b));
    }

    private static long day(long time) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTimeInMillis(time);
        // Packs the date as Y*10000 + M*100 + D in the default time zone. Month and day are each
        // below 100, so the number sorts like the date even though MONTH counts from 0.
        return calendar.get(Calendar.YEAR) * 10000L + calendar.get(Calendar.MONTH) * 100L
                + calendar.get(Calendar.DAY_OF_MONTH);
    }
}
