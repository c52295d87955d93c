/*
 * Identifies a chat by a type and an int id. Equality and hashing both go through the packed
 * unique id, so two Peers are equal exactly when their type and id match.
 */
package im.actor.core.entity;

/**
 * A chat: a private one with a user, or a group. Its unique id packs the type and the id into one
 * long, so that it can travel as one extra.
 */
public class Peer {

    public static Peer user(int uid) {
        return new Peer(PeerType.PRIVATE, uid);
    }

    public static Peer group(int groupId) {
        return new Peer(PeerType.GROUP, groupId);
    }

    public static Peer fromUniqueId(long uniqueId) {
        // The inverse of getUniqueId: the high bits pick the PeerType by ordinal, and the low 32
        // bits cast back to the id. A value of 0 decodes to a private peer with id 0.
        return new Peer(PeerType.values()[(int) (uniqueId >>> 32)], (int) uniqueId);
    }

    private final PeerType peerType;
    private final int peerId;

    public Peer(PeerType peerType, int peerId) {
        this.peerType = peerType;
        this.peerId = peerId;
    }

    public PeerType getPeerType() {
        return peerType;
    }

    public int getPeerId() {
        return peerId;
    }

    public long getUniqueId() {
        // The ordinal goes in the high 32 bits and the id in the low 32: Peer.group(5) gives 1<<32
        // | 5 = 4294967301. The mask keeps a negative id from filling the high bits.
        return ((long) peerType.ordinal() << 32) | (peerId & 0xFFFFFFFFL);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Peer && ((Peer) o).getUniqueId() == getUniqueId();
    }

    @Override
    public int hashCode() {
        return Long.hashCode(getUniqueId());
    }
}
