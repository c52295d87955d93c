package im.actor.sdk.controllers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

/** The intents that open the app's screens and other apps. */
public final class Intents {

    private Intents() {
    }

    /** Views a file of the app in another app. */
    public static Intent openDoc(Context context, String name, String path) {
        return new Intent(Intent.ACTION_VIEW)
                .setDataAndType(fileUri(context, path), mimeType(name))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
    }

    /** Lets the user choose an app to send a file of the app with. */
    public static Intent shareDoc(Context context, String name, String path) {
        Intent send = new Intent(Intent.ACTION_SEND)
                .setType(mimeType(name))
                .putExtra(Intent.EXTRA_STREAM, fileUri(context, path))
                .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return Intent.createChooser(send, new File(name).getName());
    }

    private static Uri fileUri(Context context, String path) {
        return FileProvider.getUriForFile(context, context.getPackageName() + ".provider", new File(path));
    }

    private static String mimeType(String name) {
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(name));
        return type != null ? type : "application/octet-stream";
    }
}
