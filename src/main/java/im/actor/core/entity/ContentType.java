/*
 * The kinds of message content: plain text or a service act.
 */
package im.actor.core.entity;

/** What a message holds: text, or a service act (joined, left, renamed...). */
public enum ContentType {
    TEXT, SERVICE_ACT
}
