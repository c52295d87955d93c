/*
 * Makes a text usable as a file name by swapping every forbidden character for an underscore.
 */
package im.actor.sdk.util;

public final class FileUtil {

    private FileUtil() {
    }

    /** The name with each character that no file system allows in a name replaced by "_". */
    public static String replaceIllegalFileName(String name) {
        // Covers backslash, slash, colon, star, question mark, double quote, angle brackets, bar
        // and control characters; "a/b:c" becomes "a_b_c".
        return name == null ? "" : name.replaceAll("[\\\\/:*?\"<>|\\p{Cntrl}]", "_");
    }
}
