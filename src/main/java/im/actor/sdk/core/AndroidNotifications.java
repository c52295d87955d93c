/*
 * Turns the messenger's per-dialog notification lists into Android messaging-style notifications,
 * one system notification per dialog keyed by the peer id. onPushNotification (re)creates the
 * channel on Android O+, then for each dialog builds a MessagingStyle from its pending messages,
 * attaches open, reply and mark-as-read intents, and posts or cancels it. onUpdateNotification
 * re-runs that same build with alerts suppressed, but only once an already shown notification
 * built here for one of the peers is found. The hide methods cancel by the same peer-id
 * notification ids, and onMessageArriveInApp plays a short in-app sound through a lazily created
 * SoundPool.
 */
package im.actor.sdk.core;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.SoundPool;
import android.os.Build;
import android.service.notification.StatusBarNotification;

import androidx.core.app.NotificationChannelCompat;
import androidx.core.app.NotificationCompat;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.app.Person;
import androidx.core.app.RemoteInput;
import androidx.core.app.TaskStackBuilder;
import androidx.core.graphics.drawable.IconCompat;

import coil.Coil;
import coil.ImageLoaders;
import coil.request.ImageRequest;

import im.actor.core.Messenger;
import im.actor.core.entity.ContentType;
import im.actor.core.entity.GroupType;
import im.actor.core.entity.Notification;
import im.actor.core.entity.Peer;
import im.actor.core.entity.PeerType;
import im.actor.core.modules.notifications.entity.PendingNotification;
import im.actor.core.providers.NotificationProvider;
import im.actor.runtime.Log;
import im.actor.sdk.ActorSDK;
import im.actor.sdk.R;
import im.actor.sdk.controllers.Intents;
import im.actor.sdk.util.ActorSDKMessenger;
import im.actor.sdk.util.ExtensionsKt;
import im.actor.sdk.util.GlobalUtils;
import im.actor.sdk.util.LayoutUtil;
import im.actor.sdk.util.Screen;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class AndroidNotifications implements NotificationProvider {

    /**
     * Every notification built here is posted to this channel id, which is recreated with maximum
     * importance on each push or update on Android O and later.
     */
    public static final String CHANNEL_ID = "message_channel";
    private static final int CHANNEL_IMPORTANCE = NotificationManager.IMPORTANCE_MAX;

    private final Context context;

    /**
     * Intent action strings and the RemoteInput result key, read once from GlobalUtils; the reply
     * and mark-as-read broadcasts set these actions so the receiver can tell the two apart.
     */
    private String ACTION_REPLY;
    private String EXTRA_REPLY;
    private String ACTION_READ;

    /**
     * Shared across calls to onMessageArriveInApp; soundId is only valid after the first call has
     * started loading the sample.
     */
    private SoundPool soundPool;
    private int soundId;

    public AndroidNotifications(Context context) {
        this.context = context;

        this.EXTRA_REPLY = GlobalUtils.getAndroidNotificationExtraReply();
        this.ACTION_REPLY = GlobalUtils.getAndroidNotificationActionReply();
        this.ACTION_READ = GlobalUtils.getAndroidNotificationActionSeen();
    }

    @Override
    public void onMessageArriveInApp(Messenger messenger) {
        ActorSDK.sharedActor().waitForDialogsHistory();

        // The SoundPool is created once and reused; one stream means a new play can cut off the
        // previous one.
        // The sample loads asynchronously, so the first message plays it once it is loaded.
        if (soundPool == null) {
            soundPool = new SoundPool(1, AudioManager.STREAM_NOTIFICATION, 0);
            // Play arguments are left and right volume 1, priority 0, no loop and normal rate 1;
            // the same values are used for later plays.
            soundPool.setOnLoadCompleteListener((pool, sampleId, status) -> pool.play(sampleId, 1, 1, 0, 0, 1));
            soundId = soundPool.load(context, R.raw.notification, 1);
        } else {
            soundPool.play(soundId, 1, 1, 0, 0, 1);
        }
    }

    @Override
    @Deprecated
    public void onNotification(Messenger messenger, List<Notification> topNotifications) {
    }

    @Override
    public void onPushNotification(List<Notification> topNotifications, boolean isUpdate) {

        NotificationManagerCompat nm = NotificationManagerCompat.from(context);
        NotificationCompat.Builder builder;
        // Notification channels exist only from Android O; an older channel found under the
        // app-name id with lower than maximum importance is deleted before the channel is created.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = context.getString(R.string.notification_desc_base);
            String appName = context.getString(R.string.app_name);
            final NotificationChannelCompat notificationChannel = nm.getNotificationChannelCompat(appName);
            if (notificationChannel != null) {
                if (notificationChannel.getImportance() < NotificationManager.IMPORTANCE_MAX) {
                    nm.deleteNotificationChannel(appName);
                }
            }
            nm.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID, CHANNEL_IMPORTANCE)
                    .setName(context.getString(R.string.app_name))
                    .setDescription(description)
                    .setLightsEnabled(true)
                    .setLightColor(getNotificationColor())
                    .setVibrationEnabled(true)
                    .setShowBadge(true)
                    .build());
        }

        // An empty list means nothing is pending, so every notification of the app is removed and
        // the loop below does nothing.
        if (topNotifications.isEmpty()) {
            nm.cancelAll();
        }
        for (Notification top : topNotifications) {

            // rIds collects the id of every message, service ones included, and lastMessageDate
            // keeps the newest date; for dates 100, 250 and 180 it ends at 250 and is sent with
            // both actions.
            ArrayList<Long> rIds = new ArrayList<>();
            long lastMessageDate = 0;

            Peer chatPeer = top.getPeer();

            boolean canReply = top.getCanReply();

            String senderAvatarUrl, senderAvatarDescriptor, senderName;

            // Private dialogs show the sender's name and avatar and groups the group's; any other
            // peer type gets empty strings, so its avatar comes from the generated fallback.
            switch (chatPeer.getPeerType()) {
                case PRIVATE:
                    senderAvatarUrl = top.getSenderAvatarURL();
                    senderAvatarDescriptor = top.getSenderAvatarPath();
                    senderName = top.getSenderName();
                    break;
                case GROUP:
                    senderAvatarUrl = top.getGroupAvatarURL();
                    senderAvatarDescriptor = top.getGroupAvatarPath();
                    senderName = top.getGroupName();
                    break;
                default:
                    senderAvatarUrl = "";
                    senderAvatarDescriptor = "";
                    senderName = "";
                    break;
            }

            // The dialog person is keyed by the peer id; onUpdateNotification compares against
            // this key to recognise a notification built here for that peer.
            Person.Builder sender = new Person.Builder().setName(senderName).setKey(String.valueOf(chatPeer.getPeerId())); // Key in dialog, set key

            Bitmap senderAvatarBit = null;
            // The avatar URL is loaded synchronously through Coil, blocking the calling thread
            // until the image arrives or the load gives no drawable.
            if (senderAvatarUrl != null && !senderAvatarUrl.isEmpty()) {
                ImageRequest request = new ImageRequest.Builder(context).data(new String(senderAvatarUrl.getBytes(StandardCharsets.UTF_8))).build();
                Drawable avatarDrawable = ImageLoaders.executeBlocking(Coil.imageLoader(context), request).getDrawable();
                if (avatarDrawable != null) {
                    senderAvatarBit = ((BitmapDrawable) avatarDrawable).getBitmap();
                }
            }
            // Without a downloaded bitmap, a 55dp avatar is built from the stored descriptor, the
            // name and the group type.
            if (senderAvatarBit == null) {
                senderAvatarBit = ExtensionsKt.getAdjustedAvatarBitmap(chatPeer, context, senderAvatarDescriptor, senderName, top.getGroupType(), Screen.dp(55));
            }

            // Set icon
            IconCompat iconCompat = null;
            // iconCompat stays null when no bitmap could be made; channel messages below reuse it,
            // null or not.
            if (senderAvatarBit != null) {
                iconCompat = IconCompat.createWithBitmap(senderAvatarBit);
                sender.setIcon(iconCompat);
            }
            // Create main sender
            Person chatPerson = sender.build();

            NotificationCompat.MessagingStyle messagingStyle = new NotificationCompat.MessagingStyle(chatPerson)
                    .setConversationTitle(senderName);

            int serviceRecordsCount = 0;

            // Each pending message updates the date and id bookkeeping before the service check,
            // so service messages still count toward lastMessageDate and the cancel test at the
            // end.
            for (PendingNotification r : top.getMessages()) {

                lastMessageDate = Math.max(r.getDate(), lastMessageDate);
                rIds.add(r.getRId());

                // Dont show service messages
                if (r.getContent().getContentType() == ContentType.SERVICE_ACT) {
                    serviceRecordsCount++;
                    continue;
                }

                // In channels each message is attributed to the channel name with the dialog's
                // icon; elsewhere each message person is keyed by its own sender id with that
                // sender's avatar.
                Person.Builder notifSender = new Person.Builder()
                        .setName(top.getGroupType() == GroupType.CHANNEL ? r.getGroupName() : r.getSenderName())
                        .setKey(String.valueOf(r.getSenderId())); // Key in message, set key
                if (top.getGroupType() == GroupType.CHANNEL) {
                    notifSender.setIcon(iconCompat); // Set same avatar
                } else {
                    // Same download-then-generate fallback as the dialog avatar, but the generated
                    // avatar is built for the sender as a user peer.
                    Bitmap notifSenderAvatarBitmap = null;
                    if (r.getSenderAvatarURL() != null && !r.getSenderAvatarURL().isEmpty()) {
                        ImageRequest request = new ImageRequest.Builder(context).data(new String(r.getSenderAvatarURL().getBytes(StandardCharsets.UTF_8))).build();
                        Drawable avatarDrawable = ImageLoaders.executeBlocking(Coil.imageLoader(context), request).getDrawable();
                        if (avatarDrawable != null) {
                            notifSenderAvatarBitmap = ((BitmapDrawable) avatarDrawable).getBitmap();
                        }
                    }
                    if (notifSenderAvatarBitmap == null) {
                        notifSenderAvatarBitmap = ExtensionsKt.getAdjustedAvatarBitmap(Peer.user(r.getSenderId()),
                                context, r.getSenderAvatarPath(), r.getSenderName(), GroupType.OTHER, Screen.dp(55));
                    }
                    if (notifSenderAvatarBitmap != null) {
                        // Set sender avatar
                        IconCompat iconNotif = IconCompat.createWithBitmap(notifSenderAvatarBitmap);
                        notifSender.setIcon(iconNotif);
                    }
                }

                Person messageSender = notifSender.build();
                String formattedText = null;
                // Any exception from the formatter falls back to the raw text of the content.
                try {
                    formattedText = ActorSDKMessenger.messenger().getFormatter().formatNotificationText(r, top.getGroupType());
                } catch (Exception e) {
                    formattedText = r.getContent().getText();
                }

                messagingStyle.addMessage(formattedText, r.getDate(), messageSender);
            }

            // Service messages are folded into one line stamped with the current time; with 3
            // messages of which 2 are service acts, one real message is shown plus a new_event
            // line for 2.
            if (serviceRecordsCount > 0) {
                String eventsText = context.getString(R.string.new_event, LayoutUtil.formatNumber(serviceRecordsCount));
                messagingStyle.addMessage(eventsText, new Date().getTime(), chatPerson);
            }
            // Only non-channel groups are shown as group conversations, so per-message sender
            // names appear only there.
            messagingStyle.setGroupConversation(chatPeer.getPeerType() == PeerType.GROUP &&
                    top.getGroupType() != GroupType.CHANNEL);

            TaskStackBuilder resultPendingIntent =
                    TaskStackBuilder.create(context);
            // Setting a unique action makes this intent differ from other dialogs' intents, so
            // request code 0 does not hand back another dialog's PendingIntent;
            // FLAG_UPDATE_CURRENT refreshes the extras of a match.
            resultPendingIntent.addNextIntentWithParentStack(
                    Intents.openDialog(chatPeer, false, context).setAction(String.valueOf(System.currentTimeMillis())));
            PendingIntent pendingIntent = resultPendingIntent.getPendingIntent(0,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                            ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE
                            : PendingIntent.FLAG_UPDATE_CURRENT
            );

            builder = new NotificationCompat.Builder(context, CHANNEL_ID);
            builder.setStyle(messagingStyle)
                    .setSmallIcon(R.drawable.ic_app_notify)
                    .setLargeIcon(ExtensionsKt.getSquaredBitmap(ExtensionsKt.getRoundedBitmapDrawable(context, senderAvatarBit, Screen.dp(55)), Screen.dp(55)))
                    .setContentIntent(pendingIntent)
                    .setDefaults(NotificationCompat.DEFAULT_ALL)
                    .setLights(getNotificationColor(), 1000, 1000)
                    .setCategory(NotificationCompat.CATEGORY_MESSAGE)
                    .setPriority(NotificationCompat.PRIORITY_HIGH)
                    .setVisibility(NotificationCompat.VISIBILITY_PRIVATE);
            // Updates repost the same id without sound and alert only once, so refreshing an
            // existing notification stays silent; fresh pushes alert again.
            if (isUpdate) {
                builder.setOnlyAlertOnce(true).setSound(null);
            } else {
                builder.setDefaults(NotificationCompat.DEFAULT_ALL)
                        .setOnlyAlertOnce(false);
            }

            // Inline reply and the timestamp are added only from Android N; the reply action is
            // offered only when the dialog allows replies.
            if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                if (canReply) {
                    Intent replyIntent = new Intent(context, NotificationReceiver.class);
                    replyIntent.setAction(ACTION_REPLY);
                    replyIntent.putExtra("chat_peer", chatPeer.getUniqueId());
                    replyIntent.putExtra("message_date_to_seen", lastMessageDate);


                    // Reply and mark-as-read share the peer id as request code but differ in
                    // action, so they remain two separate PendingIntents; from Android S they are
                    // mutable, which lets the system fill in the RemoteInput text.
                    PendingIntent replyPendingIntent = PendingIntent.getBroadcast(context, chatPeer.getPeerId(), replyIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);
                    String replyLabel = context.getString(R.string.notifications_reply_action);
                    RemoteInput remoteInput = new RemoteInput.Builder(EXTRA_REPLY)
                            .setLabel(replyLabel)
                            .build();
                    NotificationCompat.Action replyAction =
                            new NotificationCompat.Action.Builder(R.drawable.ic_send,
                                    replyLabel, replyPendingIntent)
                                    .addRemoteInput(remoteInput)
                                    .setAllowGeneratedReplies(true)
                                    .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_REPLY)
                                    .build();

                    builder.addAction(replyAction);
                }

                builder.setShowWhen(true);
            }

            // Mark-as-read is added on every version and carries the peer and the newest message
            // date so the receiver knows how far to mark the dialog seen.
            Intent markAsReadIntent = new Intent(context, NotificationReceiver.class);
            markAsReadIntent.setAction(ACTION_READ);
            markAsReadIntent.putExtra("chat_peer", chatPeer.getUniqueId());
            markAsReadIntent.putExtra("message_date_to_seen", lastMessageDate);

            PendingIntent markAsReadPendingIntent = PendingIntent.getBroadcast(context, chatPeer.getPeerId(), markAsReadIntent, Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_MUTABLE : PendingIntent.FLAG_UPDATE_CURRENT);

            int iconId = R.drawable.ic_read_white_24dp;
            String label = context.getString(R.string.notifications_mark_as_read_action);

            builder.addAction(new NotificationCompat.Action.Builder(iconId, label,
                    markAsReadPendingIntent)
                    .setSemanticAction(NotificationCompat.Action.SEMANTIC_ACTION_MARK_AS_READ)
                    .build());

            android.app.Notification notification = builder.build();
            // rIds is empty only when the dialog had no messages at all, since any service message
            // also adds an id; then the dialog's notification is cancelled instead of posting an
            // empty one.
            if (rIds.isEmpty() && serviceRecordsCount == 0) {
                nm.cancel(chatPeer.getPeerId()); // cleaning notifications
            } else {
                // The peer id is the notification id, so a later push for the same dialog replaces
                // this notification and hideNotification(peer) removes it.
                nm.notify(chatPeer.getPeerId(), notification);
            }
        }
    }

    @Override
    public void onUpdateNotification(Messenger messenger, List<Notification> topNotifications) {
    }

    @Override
    public void onUpdateNotification(List<Notification> topNotifications) {
        Log.d("onUpdateNotification", topNotifications.toString());
        // getActiveNotifications, used through getActiveNotification, is available only from
        // Android M, so older versions skip updates entirely.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        NotificationManagerCompat nm = NotificationManagerCompat.from(context);
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String description = context.getString(R.string.notification_desc_base);
            String appName = context.getString(R.string.app_name);
            final NotificationChannelCompat notificationChannel = nm.getNotificationChannelCompat(appName);
            if (notificationChannel != null) {
                if (notificationChannel.getImportance() < NotificationManager.IMPORTANCE_MAX) {
                    nm.deleteNotificationChannel(appName);
                }
            }
            nm.createNotificationChannel(new NotificationChannelCompat.Builder(CHANNEL_ID, CHANNEL_IMPORTANCE)
                    .setName(context.getString(R.string.app_name))
                    .setDescription(description)
                    .setLightsEnabled(true)
                    .setLightColor(getNotificationColor())
                    .setVibrationEnabled(true)
                    .setShowBadge(true)
                    .build());
        }

        if (topNotifications.isEmpty()) {
            nm.cancelAll();
        }

        // Looks for the first peer whose shown notification still carries a messaging style keyed
        // by that peer id; peers without such a notification are skipped.
        for (Notification top : topNotifications) {
            Peer topPeer = top.getPeer();


            android.app.Notification activeNotification = getActiveNotification(topPeer.getPeerId());
            if (activeNotification == null) {
                continue;
            }
            NotificationCompat.MessagingStyle allMessages = NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(activeNotification);
            if (allMessages == null) continue;

            if (!allMessages.getUser().getKey().equals(String.valueOf(topPeer.getPeerId()))) {
                continue;
            }

            Log.d("onUpdateNotification", allMessages.getMessages().toString());
            // The whole list is rebuilt as an update, not just the matched peer, and the loop
            // stops so the rebuild runs at most once per call.
            onPushNotification(topNotifications, true);
            break;
        }
    }

    /**
     * Scans the app's currently shown notifications and returns the first whose id matches,
     * ignoring tags; returns null when none is shown.
     */
    public android.app.Notification getActiveNotification(int id) {
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        for (StatusBarNotification notification : notificationManager.getActiveNotifications()) {
            if (notification.getId() == id) {
                return notification.getNotification();
            }
        }

        return null;
    }

    @Override
    public void hideAllNotifications() {
        NotificationManagerCompat.from(context).cancelAll();
    }

    @Override
    public void hideNotification(Peer peer) {
        NotificationManagerCompat.from(context).cancel(peer.getPeerId());
    }

    private String getDialogName(Messenger messenger, Peer peer) {
        if (peer.getPeerType() == PeerType.GROUP) {
            return ActorSDKMessenger.groups().get(peer.getPeerId()).getName().get();
        } else {
            return messenger.getFormatter().formatPerformerName(peer.getPeerId());
        }
    }

    /**
     * Expects the same peer-id based ids that onPushNotification passes to notify.
     */
    @Override
    public void hideNotification(int id) {
        NotificationManagerCompat.from(context).cancel(id);
    }

    /**
     * Fixed green is used for both the channel light color and the per-notification lights.
     */
    private int getNotificationColor() {
        return Color.GREEN;
    }

}
