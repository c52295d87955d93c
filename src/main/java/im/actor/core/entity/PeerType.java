/*
 * The chat kinds. Peer unique ids store their ordinal, so their order matters.
 */
package im.actor.core.entity;

public enum PeerType {
    PRIVATE, GROUP
}
