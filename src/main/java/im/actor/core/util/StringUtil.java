/*
 * True for null or zero-length text; text of only whitespace does not count as empty.
 */
package im.actor.core.util;

public final class StringUtil {

    private StringUtil() {
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
