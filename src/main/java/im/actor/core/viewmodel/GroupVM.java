/*
 * Wraps a Group in observable ValueModels that screens subscribe to. update pushes a newer Group
 * in, and only values that actually changed notify their subscribers. The id and group type are
 * fixed at construction and never updated. The two permission flags are derived from the owner and
 * admin ids for the given user id.
 */
package im.actor.core.viewmodel;

import im.actor.core.entity.Group;
import im.actor.core.entity.GroupType;
import im.actor.runtime.mvvm.ValueModel;

/**
 * What the screens show of a group, kept up to date with the group as the server last sent it.
 */
public class GroupVM {

    private final int id;
    private final GroupType groupType;
    private final ValueModel<String> name;
    private final ValueModel<String> shortName;
    private final ValueModel<Boolean> accessInParent;
    private final ValueModel<Integer> parentId;
    private final ValueModel<Integer> ownerId;
    private final ValueModel<Boolean> isCanEditAdmins;
    private final ValueModel<Boolean> isCanDelete;

    /**
     * The flags start false and the other values start from the group. As a result, the update
     * call that follows changes only the flags, and no one has subscribed yet to be notified.
     */
    public GroupVM(Group group, int myUid) {
        id = group.getId();
        groupType = group.getGroupType();
        name = new ValueModel<>(group.getTitle());
        shortName = new ValueModel<>(group.getShortName());
        accessInParent = new ValueModel<>(group.getAccessInParent());
        parentId = new ValueModel<>(group.getParentId());
        ownerId = new ValueModel<>(group.getOwnerId());
        isCanEditAdmins = new ValueModel<>(false);
        isCanDelete = new ValueModel<>(false);
        update(group, myUid);
    }

    /**
     * The owner may delete the group; the owner and the admins may edit its admins and settings.
     */
    public void update(Group group, int myUid) {
        name.change(group.getTitle());
        shortName.change(group.getShortName());
        accessInParent.change(group.getAccessInParent());
        parentId.change(group.getParentId());
        ownerId.change(group.getOwnerId());
        // The owner id is a boxed Integer, so the null check keeps == from unboxing null, and
        // after the check the comparison is by number. Example: owner 7 and myUid 7 make both
        // flags true; a myUid of 9 listed among the admin ids may edit admins but not delete.
        boolean isOwner = group.getOwnerId() != null && group.getOwnerId() == myUid;
        isCanEditAdmins.change(isOwner || group.getAdminIds().contains(myUid));
        isCanDelete.change(isOwner);
    }

    public int getId() {
        return id;
    }

    public GroupType getGroupType() {
        return groupType;
    }

    public ValueModel<String> getName() {
        return name;
    }

    public ValueModel<String> getShortName() {
        return shortName;
    }

    public ValueModel<Boolean> getAccessInParent() {
        return accessInParent;
    }

    public ValueModel<Integer> getParentId() {
        return parentId;
    }

    public ValueModel<Integer> getOwnerId() {
        return ownerId;
    }

    public ValueModel<Boolean> isCanEditAdmins() {
        return isCanEditAdmins;
    }

    public ValueModel<Boolean> isCanDelete() {
        return isCanDelete;
    }
}
