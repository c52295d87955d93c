/*
 * Shows a project's group permissions as checkboxes and saves any edits the user makes. On resume
 * it loads the permissions once, showing a progress bar instead of the scroll container until the
 * load returns. It then sets each box from the loaded object and rebuilds the menu so that Next
 * appears. Next compares every box with that object: if nothing differs it just closes, otherwise
 * it writes the boxes into the object, saves it, and closes on success. While members-can-edit is
 * checked, the admins box is forced on and locked.
 */
package im.actor.core.modules.project.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import im.actor.core.entity.GroupPermissions
import im.actor.core.modules.common.controller.EntityFragment
import im.actor.core.modules.project.ProjectModule
import im.actor.sdk.R
import im.actor.sdk.databinding.FragmentGeneralSettingsBinding
import im.actor.sdk.util.ActorSDKMessenger
import im.actor.sdk.util.LayoutUtil

class ProjectGeneralSettingsFragment :
    EntityFragment<ProjectModule, FragmentGeneralSettingsBinding>(
        ActorSDKMessenger.messenger().projectModule, true) {

    /**
     * Null until the first load resolves. It decides whether onResume loads again and whether the
     * menu offers Next, and every later use relies on it being set.
     */
    private var permissions: GroupPermissions? = null

    init {
        isRootFragment = true
        setHomeAsUp(true)
        setShowHome(true)
    }

    /**
     * groupVM must already be available here; the title embeds the formatted group type.
     */
    override fun onCreate(saveInstance: Bundle?) {
        super.onCreate(saveInstance)
        setTitle(
            getString(
                R.string.group_general_settings_title, LayoutUtil.formatGroupType(
                    context,
                    groupVM!!.groupType
                )
            )
        )
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentGeneralSettingsBinding {
        return FragmentGeneralSettingsBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Each of the three labels embeds the same formatted group type in its own string.
        binding.projectGSettingsCanAdminsEditTitleTV.text = getString(
            R.string.group_can_edit_info_admins, LayoutUtil.formatGroupType(
                requireContext(),
                groupVM!!.groupType
            )
        )
        binding.projectGSettingsCanMembersEditTitleTV.text = getString(
            R.string.group_can_edit_info_members, LayoutUtil.formatGroupType(
                requireContext(),
                groupVM!!.groupType
            )
        )
        binding.projectGSettingsCanMembersInviteTitleTV.text = getString(
            R.string.group_can_invite_members, LayoutUtil.formatGroupType(
                requireContext(),
                groupVM!!.groupType
            )
        )
    }

    override fun onResume() {
        super.onResume()

        // Only the first resume loads. A later resume keeps the stored object and just shows the
        // content again.
        if (permissions == null) {
            binding.projectGSettingsProgressPB.visibility = View.VISIBLE
            binding.projectGSettingsScrollContainerSV.visibility = View.GONE

            // When the load resolves, the views switch first and the result is stored before
            // bindView reads it through `permissions!!`.
            wrap(ActorSDKMessenger.messenger().loadGroupPermissions(groupVM!!.id)).then {
                goneView(binding.projectGSettingsProgressPB)
                showView(binding.projectGSettingsScrollContainerSV)

                permissions = it
                bindView()
            }
        } else {
            binding.projectGSettingsProgressPB.visibility = View.GONE
            binding.projectGSettingsScrollContainerSV.visibility = View.VISIBLE
        }
    }

    private fun bindView() {
        // Rebuilding the menu calls onCreateOptionsMenu again, which now sees a non-null object
        // and adds Next.
        activity?.invalidateOptionsMenu()

        val owner = groupVM!!.ownerId.get()
        val myUid = ActorSDKMessenger.myUid()
        // The admins-edit row is visible only to the owner. An unknown (null) owner hides it as
        // well.
        if (owner == null || owner != myUid) {
            binding.projectGSettingsCanAdminsEditContainerLL.visibility = View.GONE
        } else {
            binding.projectGSettingsCanAdminsEditContainerLL.visibility = View.VISIBLE
        }

        // Unchecking restores the admins box to the loaded value, not to whatever it showed
        // before. Example: loaded admins false; checking members makes admins true and disabled;
        // unchecking makes it false and enabled again.
        binding.projectGSettingsCanMembersEditCheckCB.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                binding.projectGSettingsCanAdminsEditCheckCB.isChecked = true
                binding.projectGSettingsCanAdminsEditCheckCB.isEnabled = false
            } else {
                binding.projectGSettingsCanAdminsEditCheckCB.isChecked =
                    permissions!!.isAdminsCanEditGroupInfo
                binding.projectGSettingsCanAdminsEditCheckCB.isEnabled = true
            }
        }

        // The listener above is attached first, so loaded members-can-edit also forces the admins
        // box on and locks it.
        binding.projectGSettingsCanAdminsEditCheckCB.isChecked = permissions!!.isAdminsCanEditGroupInfo
        binding.projectGSettingsCanMembersEditCheckCB.isChecked = permissions!!.isMembersCanEditInfo
        binding.projectGSettingsCanMembersInviteCheckCB.isChecked = permissions!!.isMembersCanInvite
        binding.projectGSettingsShowJoinLeaveCheckCB.isChecked = permissions!!.isShowJoinLeaveMessages
        binding.projectGSettingsShowMembersToMembersCheckCB.isChecked = permissions!!.isShowMembersToMembers
        binding.projectGSettingsMakeMembersGuestAtJoinCheckCB.isChecked =
            permissions!!.isMakeMembersGuestAtJoin
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // Next is withheld until a load has finished, so onOptionsItemSelected can rely on
        // permissions being non-null.
        if (permissions != null) {
            inflater.inflate(im.actor.sdk.R.menu.next, menu)
        }
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == im.actor.sdk.R.id.next) {
            // If all six boxes match the stored values, there is nothing to send and the screen
            // closes without a request.
            if (permissions!!.isAdminsCanEditGroupInfo == binding.projectGSettingsCanAdminsEditCheckCB.isChecked &&
                permissions!!.isMembersCanEditInfo == binding.projectGSettingsCanMembersEditCheckCB.isChecked &&
                permissions!!.isMembersCanInvite == binding.projectGSettingsCanMembersInviteCheckCB.isChecked &&

                permissions!!.isShowJoinLeaveMessages == binding.projectGSettingsShowJoinLeaveCheckCB.isChecked &&
                permissions!!.isShowMembersToMembers == binding.projectGSettingsShowMembersToMembersCheckCB.isChecked &&

                permissions!!.isMakeMembersGuestAtJoin == binding.projectGSettingsMakeMembersGuestAtJoinCheckCB.isChecked
            ) {
                finishActivity()
                return true
            }

            // The loaded object is overwritten with the box states and then sent as a whole. A
            // failed save puts the loaded values back, so that Next still finds the changes.
            val loaded = GroupPermissions(permissions!!)
            permissions!!.setAdminsCanEditGroupInfo(binding.projectGSettingsCanAdminsEditCheckCB.isChecked)
            permissions!!.setMembersCanEditInfo(binding.projectGSettingsCanMembersEditCheckCB.isChecked)
            permissions!!.setMembersCanInvite(binding.projectGSettingsCanMembersInviteCheckCB.isChecked)
            permissions!!.setShowJoinLeaveMessages(binding.projectGSettingsShowJoinLeaveCheckCB.isChecked)
            permissions!!.setShowMembersToMembers(binding.projectGSettingsShowMembersToMembersCheckCB.isChecked)
            permissions!!.setMakeMembersGuestAtJoin(binding.projectGSettingsMakeMembersGuestAtJoinCheckCB.isChecked)

            // The same mutated object is sent, and the activity finishes only after the save
            // succeeds.
            execute(
                ActorSDKMessenger.messenger().saveGroupPermissions(
                    groupVM!!.id,
                    this.permissions
                )
                    .then { v -> finishActivity() }
            )
                .failure { e ->
                    permissions = loaded
                    // On failure the screen stays open with the user's box states intact, so
                    // pressing Next again retries the save.
                    e.printStackTrace()
                    toast(R.string.error)
                }
            return true
        }
        // Any item other than Next goes to the base handling.
        return super.onOptionsItemSelected(item)
    }
}
