/*
 * Debug logging passed straight to Android's Log.d with the same tag.
 */
package im.actor.runtime;

public final class Log {

    private Log() {
    }

    public static void d(String tag, String message) {
        android.util.Log.d(tag, message);
    }
}
