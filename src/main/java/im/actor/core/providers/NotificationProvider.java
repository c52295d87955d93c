/*
 * The calls a platform implements to show and hide message notifications. They cover messages
 * arriving while the app is open and showing or updating the top notifications. They also cover
 * hiding all notifications, those of one peer, or one by its numeric id.
 */
package im.actor.core.providers;

import java.util.List;

import im.actor.core.Messenger;
import im.actor.core.entity.Notification;
import im.actor.core.entity.Peer;

/** What the Messenger tells the platform about unread messages, to show them to the user. */
public interface NotificationProvider {

    void onMessageArriveInApp(Messenger messenger);

    @Deprecated
    void onNotification(Messenger messenger, List<Notification> topNotifications);

    void onPushNotification(List<Notification> topNotifications, boolean isUpdate);

    void onUpdateNotification(Messenger messenger, List<Notification> topNotifications);

    void onUpdateNotification(List<Notification> topNotifications);

    void hideAllNotifications();

    void hideNotification(Peer peer);

    void hideNotification(int id);
}
