/*
 * A plain holder of six boolean flags. Each flag has a getter and a setter and no logic of its
 * own. Messenger.loadGroupPermissions resolves with one of these, and saveGroupPermissions sends
 * one (or null) back and resolves with the server's answer. The copy constructor lets a caller
 * change flags without touching the object it started from.
 */
package im.actor.core.entity;

/**
 * A group's permission flags, as the server keeps them.
 */
public class GroupPermissions {

    private boolean adminsCanEditGroupInfo;
    private boolean membersCanEditInfo;
    private boolean membersCanInvite;
    private boolean showJoinLeaveMessages;
    private boolean showMembersToMembers;
    private boolean makeMembersGuestAtJoin;

    /**
     * All flags start false.
     */
    public GroupPermissions() {
    }

    /**
     * Copies every flag field by field, so later setters on either object leave the other
     * unchanged. A flag added to the class must also be copied here, or copies lose it.
     */
    public GroupPermissions(GroupPermissions other) {
        adminsCanEditGroupInfo = other.adminsCanEditGroupInfo;
        membersCanEditInfo = other.membersCanEditInfo;
        membersCanInvite = other.membersCanInvite;
        showJoinLeaveMessages = other.showJoinLeaveMessages;
        showMembersToMembers = other.showMembersToMembers;
        makeMembersGuestAtJoin = other.makeMembersGuestAtJoin;
    }

    public boolean isAdminsCanEditGroupInfo() {
        return adminsCanEditGroupInfo;
    }

    public void setAdminsCanEditGroupInfo(boolean adminsCanEditGroupInfo) {
        this.adminsCanEditGroupInfo = adminsCanEditGroupInfo;
    }

    public boolean isMembersCanEditInfo() {
        return membersCanEditInfo;
    }

    public void setMembersCanEditInfo(boolean membersCanEditInfo) {
        this.membersCanEditInfo = membersCanEditInfo;
    }

    public boolean isMembersCanInvite() {
        return membersCanInvite;
    }

    public void setMembersCanInvite(boolean membersCanInvite) {
        this.membersCanInvite = membersCanInvite;
    }

    public boolean isShowJoinLeaveMessages() {
        return showJoinLeaveMessages;
    }

    public void setShowJoinLeaveMessages(boolean showJoinLeaveMessages) {
        this.showJoinLeaveMessages = showJoinLeaveMessages;
    }

    public boolean isShowMembersToMembers() {
        return showMembersToMembers;
    }

    public void setShowMembersToMembers(boolean showMembersToMembers) {
        this.showMembersToMembers = showMembersToMembers;
    }

    public boolean isMakeMembersGuestAtJoin() {
        return makeMembersGuestAtJoin;
    }

    public void setMakeMembersGuestAtJoin(boolean makeMembersGuestAtJoin) {
        this.makeMembersGuestAtJoin = makeMembersGuestAtJoin;
    }
}
