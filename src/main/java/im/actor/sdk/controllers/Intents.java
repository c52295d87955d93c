package im.actor.sdk.controllers;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.webkit.MimeTypeMap;

import androidx.core.content.FileProvider;

import java.io.File;

import im.actor.core.entity.Peer;
import im.actor.sdk.controllers.conversation.ChatActivity;

/** The intents that open the app's screens and other apps. */
public final class Intents {

    public static final String EXTRA_CHAT_PEER = "chat_peer";
    public static final String EXTRA_CHAT_COMPOSE = "chat_compose";

    private Intents() {
    }

    /** Opens the chat of a peer; compose (carried as an extra) says it is opened to write in. */
    public static Intent openDialog(Peer peer, boolean compose, Context context) {
        return new Intent(context, ChatActivity.class)
                .putExtra(EXTRA_CHAT_PEER, peer.getUniqueId())
                .putExtra(EXTRA_CHAT_COMPOSE, compose);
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
        String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(name.lastIndexOf('.') + 1));
        return type != null ? type : "application/octet-stream";
    }
}
