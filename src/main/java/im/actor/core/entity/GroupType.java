/*
 * The kinds of group, carried by Group and by each Notification.
 */
package im.actor.core.entity;

/**
 * What a group is used as. OTHER is for chats that are no group, such as a private chat.
 */
public enum GroupType {
    GROUP, CHANNEL, PROJECT, MEETING, OTHER
}
