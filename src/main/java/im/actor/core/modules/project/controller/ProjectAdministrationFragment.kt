/*
 * Builds the administration screen of a project group: it inflates a view binding, labels its rows
 * with the formatted group type, and wires most rows to a picker dialog or activity keyed by the
 * group id. Two reactive bindings on the group view model keep the type label and the ownership
 * and delete rows current as the model changes. Both onCreate and onViewCreated dereference
 * groupVM with !!, so the base class must have resolved the group before they run. Leaving the
 * parent and deleting the group ask for confirmation first, then run an asynchronous messenger
 * call through execute.
 */
package im.actor.core.modules.project.controller

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.actor.core.entity.Peer
import im.actor.core.modules.common.controller.EntityFragment
import im.actor.core.modules.project.ProjectModule
import im.actor.core.modules.project.controller.settings.ProjectClonePickerFragment
import im.actor.core.modules.project.controller.settings.ProjectExportPickerFragment
import im.actor.core.modules.project.controller.settings.ProjectSchedulingPickerFragment
import im.actor.core.modules.project.controller.settings.ProjectStatusPickerFragment
import im.actor.sdk.ActorSDK
import im.actor.sdk.R
import im.actor.sdk.analytics.AnalyticsEvents
import im.actor.sdk.controllers.Intents
import im.actor.sdk.controllers.group.GroupBlockedMemberPickerFragment
import im.actor.sdk.controllers.group.GroupOwnershipPickerActivity
import im.actor.sdk.controllers.group.GroupTypePickerFragment
import im.actor.sdk.controllers.group.ReactionManagementActivity
import im.actor.sdk.databinding.FragmentProjectAdministrationBinding
import im.actor.sdk.util.ActorSDKMessenger
import im.actor.sdk.util.LayoutUtil
import im.actor.sdk.util.brand.Brand
import im.actor.sdk.util.getColorCompat

/**
 * The module handed to the base class is the project module taken from the shared messenger
 * instance.
 */
class ProjectAdministrationFragment : EntityFragment<ProjectModule, FragmentProjectAdministrationBinding>(ActorSDKMessenger.messenger().projectModule, true) {

    override fun onCreate(saveInstance: Bundle?) {
        super.onCreate(saveInstance)
        // The title embeds the formatted group type; groupVM!! throws here if the base class has
        // not yet resolved the group.
        title = getString(R.string.group_admin_title, LayoutUtil.formatGroupType(context, groupVM!!.groupType))
    }

    override fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): FragmentProjectAdministrationBinding {
        // attachToRoot is false because the fragment attaches the returned root view itself.
        return FragmentProjectAdministrationBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Group type
        binding.projectAdministrationGroupTypeTitleTV.text = getString(R.string.group_type, LayoutUtil.formatGroupType(context, groupVM!!.groupType))
        // The label is chosen in order: accessInParent equal to true means internal, whatever the
        // short name; otherwise a null short name means private and any non-null one means public.
        // For example, accessInParent null with shortName "team" shows public, because a null
        // accessInParent fails the == true test.
        bind(groupVM!!.shortName, groupVM!!.accessInParent) { shortName, _, accessInParent, _ ->
            if (accessInParent == true) {
                //is internal
                binding.projectAdministrationGroupTypeValueTV.setText(R.string.group_type_internal)
            } else {
                if (shortName == null) {
                    //is private
                    binding.projectAdministrationGroupTypeValueTV.setText(R.string.group_type_private)
                } else {
                    //is public
                    binding.projectAdministrationGroupTypeValueTV.setText(R.string.group_type_pubic)
                }
            }
        }
        // Edit rights are read once, when the view is created, so a later change in rights neither
        // adds nor removes this listener.
        if (groupVM!!.isCanEditAdmins.get()) {
            // Each picker listener returns early if the view model has been cleared by the time of
            // the click, and otherwise reads the id at click time.
            binding.projectAdministrationGroupTypeContainerLL.setOnClickListener { if (groupVM == null) return@setOnClickListener
                GroupTypePickerFragment.create(groupVM!!.id).show(childFragmentManager, "GroupTypePickerFragment") }
        }

        binding.projectAdministrationStatusContainerLL.setOnClickListener { if (groupVM == null) return@setOnClickListener
            ProjectStatusPickerFragment.create(groupVM!!.id).show(childFragmentManager, "ProjectStatusPickerFragment") }

        binding.projectAdministrationSchedulingContainerLL.setOnClickListener { if (groupVM == null) return@setOnClickListener
            ProjectSchedulingPickerFragment.create(groupVM!!.id).show(childFragmentManager, "ProjectSchedulingPickerFragment") }

        binding.projectAdministrationExportContainerLL.setOnClickListener { if (groupVM == null) return@setOnClickListener
            ProjectExportPickerFragment.create(groupVM!!.id).show(childFragmentManager, "ProjectExportPickerFragment") }

        // The clone row is hidden only when the brand limits creation to admins and the user is
        // not a super admin; in every other case it gets a click listener.
        if (Brand.isJustAdminPermittedToCreate() && !isSuperAdmin) {
            binding.projectAdministrationCloneContainerLL.visibility = View.GONE
        } else {
            binding.projectAdministrationCloneContainerLL.setOnClickListener { if (groupVM == null) return@setOnClickListener
                ProjectClonePickerFragment.create(groupVM!!.id).show(childFragmentManager, "ProjectClonePickerFragment") }
        }

        binding.projectAdministrationBlockedMembersContainerLL.setOnClickListener { if (groupVM == null) return@setOnClickListener
            GroupBlockedMemberPickerFragment.create(groupVM!!.id).show(childFragmentManager, "GroupBlockedMemberPickerFragment") }

        // This text is set here as a default and set again inside the binding below whenever
        // deletion is allowed.
        binding.projectAdministrationOwnershipTV.text = getString(R.string.group_ownership, LayoutUtil.formatGroupType(context, groupVM!!.groupType))
        binding.projectAdministrationDeleteTV.setTextColor(requireContext().getColorCompat(R.color.material_red_primary))
        binding.projectAdministrationDeleteTV.text = getString(R.string.group_delete, LayoutUtil.formatGroupType(context, groupVM!!.groupType))
        binding.projectAdministrationDeleteHintTV.text = getString(R.string.group_delete_hint, LayoutUtil.formatGroupType(context, groupVM!!.groupType))
        // The block re-runs whenever canDelete or parentId changes, so each branch resets the
        // visibility, listeners, text and icon that the other branch or an earlier run may have
        // left.
        bind(groupVM!!.isCanDelete, groupVM!!.parentId) { canDelete, parentId ->
            if (canDelete) {

                binding.projectAdministrationOwnershipDividerVI.visibility = View.VISIBLE
                binding.projectAdministrationOwnershipContainerLL.visibility = View.VISIBLE
                binding.projectAdministrationOwnershipContainerLL.setOnClickListener {
                    // The ownership picker receives the group id under the extra key "groupId".
                    startActivity(Intent(activity, GroupOwnershipPickerActivity::class.java).putExtra("groupId", groupVM!!.id))
                }
                binding.projectAdministrationOwnershipTV.text = getString(R.string.group_ownership, LayoutUtil.formatGroupType(context, groupVM!!.groupType))
                // Clears any leave icon left by an earlier run in which a parent group was found.
                binding.projectAdministrationOwnershipTV.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)

                // The parent id is widened to Long for the group lookup. If the parent is not
                // loaded, the row keeps the transfer-ownership action, text and no icon set above.
                if (parentId != null) {
                    val parentVM = ActorSDKMessenger.groups().getOrNull(parentId.toLong())
                    if (parentVM != null) {

                        // The parent's current name is read once, so a later rename is only shown
                        // after the binding runs again.
                        binding.projectAdministrationOwnershipTV.text = getString(R.string.group_ownership_exclude, parentVM.name.get())
                        binding.projectAdministrationOwnershipTV.setCompoundDrawablesRelativeWithIntrinsicBounds(
                                AppCompatResources.getDrawable(requireContext(), R.drawable.ic_leave), null, null, null)

                        // This replaces the transfer listener set above, so when a parent is
                        // loaded the row detaches the group from its parent instead of opening the
                        // ownership picker.
                        binding.projectAdministrationOwnershipContainerLL.setOnClickListener {
                            MaterialAlertDialogBuilder(requireActivity())
                                    .setMessage(getString(R.string.alert_sure))
                                    .setNegativeButton(R.string.dialog_cancel, null)
                                    .setPositiveButton(R.string.dialog_accept) { dialog, which ->
                                        execute(ActorSDKMessenger.messenger().editParentId(groupVM!!.id, null)
                                                .then {
                                                    // Once the parent id has been set to null, the
                                                    // group's own dialog is opened and this host
                                                    // activity is finished.
                                                    val intent = Intents.openDialog(Peer.group(groupVM!!.id), false, context)
                                                    // Flags to clean up activity stack
                                                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK)
                                                    startActivity(intent)
                                                    // finishActivity runs right after startActivity, so
                                                    // the user lands in the reopened dialog.
                                                    finishActivity()
                                                })
                                    }
                                    .show()
                        }
                    }
                }

                // The delete row is shown only in this branch; its confirmation message embeds the
                // group type and the current group name.
                binding.projectAdministrationDeleteContainerLL.visibility = View.VISIBLE
                binding.projectAdministrationDeleteContainerLL.setOnClickListener {
                    MaterialAlertDialogBuilder(requireActivity())
                            .setMessage(getString(R.string.alert_delete_group_title,
                                    LayoutUtil.formatGroupType(context, groupVM!!.groupType),
                                    groupVM!!.name.get()))
                            .setNegativeButton(R.string.dialog_cancel, null)
                            .setPositiveButton(R.string.dialog_delete) { dialog, which ->
                                if (groupVM!!.isCanDelete.get()) {
                                    // execute shows a progress indicator with the common progress
                                    // text while the call runs; on success the user is returned to
                                    // the root screen and the deletion is logged with the group
                                    // type, while on failure a long toast is shown.
                                    execute(ActorSDKMessenger.messenger().deleteGroup(groupVM!!.id), R.string.progress_common).then {
                                        ActorSDK.returnToRoot(activity)
                                        AnalyticsEvents.Subsystems.deleteSubsystem(groupVM!!.groupType)
                                    }.failure { Toast.makeText(activity, R.string.toast_unable_delete_chat, Toast.LENGTH_LONG).show() }
                                }
                            }
                            .show()
                }

            } else {
                // Without delete rights, the divider, the delete row and the ownership row are
                // hidden, and the ownership listener is cleared so an earlier click handler no
                // longer fires.
                binding.projectAdministrationOwnershipDividerVI.visibility = View.GONE
                binding.projectAdministrationDeleteContainerLL.visibility = View.GONE
                binding.projectAdministrationDeleteTV.setOnClickListener(null)
                binding.projectAdministrationDeleteTV.isClickable = false
                binding.projectAdministrationOwnershipContainerLL.visibility = View.GONE
                binding.projectAdministrationOwnershipContainerLL.setOnClickListener(null)
                binding.projectAdministrationOwnershipTV.isClickable = false
            }
        }

        // The reaction row is always visible and passes the group id under the key "group_id",
        // which differs from the "groupId" key used by the ownership picker.
        binding.projectAdministrationReactionContainerLL.visibility = View.VISIBLE
        binding.projectAdministrationReactionContainerLL.setOnClickListener { startActivity(Intent(activity, ReactionManagementActivity::class.java).putExtra("group_id", groupVM!!.id)) }
    }
}
