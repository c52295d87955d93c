/*
 * Shows a bottom sheet where the user picks whether a group is public, internal or private, and
 * saves the choice. The group is loaded by the id passed in the arguments. The isPublic and
 * isInternal flags track the selected radio button; both false means private. The Next button
 * calls next(), which sends one edit request, or two chained ones, through the messenger, and
 * closes the sheet only when the edits succeed.
 */
package im.actor.sdk.controllers.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import im.actor.core.viewmodel.GroupVM
import im.actor.sdk.ActorSDK
import im.actor.sdk.R
import im.actor.sdk.databinding.GroupTypePickerFragmentBinding
import im.actor.sdk.util.ActorSDKMessenger
import im.actor.sdk.util.Fonts
import im.actor.sdk.util.LayoutUtil
import im.actor.sdk.view.FullBottomSheetFragment

class GroupTypePickerFragment : FullBottomSheetFragment<GroupTypePickerFragmentBinding>() {

    companion object {
        @JvmStatic
        fun create(groupId: Int): GroupTypePickerFragment {
            val bundle = Bundle()
            bundle.putInt("groupId", groupId)

            val groupTypePickerFragment = GroupTypePickerFragment()
            groupTypePickerFragment.arguments = bundle

            return groupTypePickerFragment
        }
    }

    private lateinit var groupVM: GroupVM
    /**
     * At most one of isPublic and isInternal is true. isPublic starts false and is only set once
     * prepareUi() or a listener runs.
     */
    private var isPublic: Boolean = false
    private var isInternal: Boolean = false

    override fun onCreate(saveInstance: Bundle?) {
        super.onCreate(saveInstance)
        groupVM = ActorSDKMessenger.messenger().getGroup(requireArguments().getInt("groupId"))
        // Internal applies only to a group with a parent that also has accessInParent set; a group
        // with no parent is never internal here.
        isInternal = if (groupVM.parentId.get() != null) {
            groupVM.accessInParent.get()
        } else false
    }

    override fun onCreateViewBinding(inflater: LayoutInflater,
                                     container: ViewGroup?,
                                     savedInstanceState: Bundle?): GroupTypePickerFragmentBinding =
            GroupTypePickerFragmentBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.groupTypePickerTitleTV.typeface = Fonts.bold()
        // All four titles put the same formatted group-type label into their string resources.
        binding.groupTypePickerTitleTV.text = getString(R.string.group_type_choose, LayoutUtil.formatGroupType(context, groupVM.groupType))
        binding.groupTypePickerPublicTitleTV.text = getString(R.string.group_public_group_title, LayoutUtil.formatGroupType(context, groupVM.groupType))
        binding.groupTypePickerInternalTitleTV.text = getString(R.string.group_internal_group_title, LayoutUtil.formatGroupType(context, groupVM.groupType))
        binding.groupTypePickerPrivateTitleTV.text = getString(R.string.group_private_group_title, LayoutUtil.formatGroupType(context, groupVM.groupType))
        // If no invite prefix is configured, the link field is prefixed with "@".
        binding.groupTypePickerPublicLinkPrefixTV.text = ActorSDK.sharedActor().groupInvitePrefix ?: "@"

        binding.groupTypePickerNextBtnIV.setOnClickListener { v: View? -> next() }
        prepareUi()
    }

    private fun prepareUi() {
        // The internal option appears only for a group with a parent, matching the check in
        // onCreate.
        binding.groupTypePickerInternalSelectorContainerLL.visibility =
                if (groupVM.parentId.get() != null) View.VISIBLE else View.GONE

        // Priority for the starting choice is internal, then public, then private. For example, a
        // group with a parent, accessInParent true and short name "team" starts as internal with
        // the link field empty, even though a short name exists.
        if (isInternal) {
            binding.groupTypePickerPublicRadioRB.isChecked = false
            binding.groupTypePickerInternalRadioRB.isChecked = true
            binding.groupTypePickerPrivateRadioRB.isChecked = false

            binding.groupTypePickerPublicLinkContainerLL.visibility = View.GONE
            binding.groupTypePickerPublicLinkET.setText(null)
        } else if (groupVM.shortName.get() != null) {
            binding.groupTypePickerPublicRadioRB.isChecked = true
            binding.groupTypePickerInternalRadioRB.isChecked = false
            binding.groupTypePickerPrivateRadioRB.isChecked = false

            binding.groupTypePickerPublicLinkContainerLL.visibility = View.VISIBLE
            binding.groupTypePickerPublicLinkET.setText(groupVM.shortName.get())

            isPublic = true
        } else {
            binding.groupTypePickerPublicRadioRB.isChecked = false
            binding.groupTypePickerInternalRadioRB.isChecked = false
            binding.groupTypePickerPrivateRadioRB.isChecked = true

            binding.groupTypePickerPublicLinkContainerLL.visibility = View.GONE
            binding.groupTypePickerPublicLinkET.setText(null)
        }

        // Nothing here groups the radio buttons, so each listener checks one button and unchecks
        // the other two itself, and sets both flags to match. Choosing public refills the field
        // with the saved short name, which replaces any text typed before.
        val publicSelectListener =
                View.OnClickListener {
                    binding.groupTypePickerPublicRadioRB.isChecked = true
                    binding.groupTypePickerInternalRadioRB.isChecked = false
                    binding.groupTypePickerPrivateRadioRB.isChecked = false

                    binding.groupTypePickerPublicLinkContainerLL.visibility = View.VISIBLE
                    binding.groupTypePickerPublicLinkET.setText(groupVM.shortName.get())
                    binding.groupTypePickerPublicLinkET.requestFocus()

                    isPublic = true
                    isInternal = false
                }
        val internalSelectListener =
                View.OnClickListener {
                    binding.groupTypePickerPublicRadioRB.isChecked = false
                    binding.groupTypePickerInternalRadioRB.isChecked = true
                    binding.groupTypePickerPrivateRadioRB.isChecked = false

                    binding.groupTypePickerPublicLinkContainerLL.visibility = View.GONE
                    binding.groupTypePickerPublicLinkET.setText(null)

                    isPublic = false
                    isInternal = true
                }
        val privateSelectListener =
                View.OnClickListener {
                    binding.groupTypePickerPublicRadioRB.isChecked = false
                    binding.groupTypePickerInternalRadioRB.isChecked = false
                    binding.groupTypePickerPrivateRadioRB.isChecked = true

                    binding.groupTypePickerPublicLinkContainerLL.visibility = View.GONE
                    binding.groupTypePickerPublicLinkET.setText(null)

                    isPublic = false
                    isInternal = false
                }

        // Each radio button and its row share one listener, so tapping anywhere on the row selects
        // that option.
        binding.groupTypePickerPublicRadioRB.setOnClickListener(publicSelectListener)
        binding.groupTypePickerPublicSelectorContainerLL.setOnClickListener(publicSelectListener)

        binding.groupTypePickerInternalRadioRB.setOnClickListener(internalSelectListener)
        binding.groupTypePickerInternalSelectorContainerLL.setOnClickListener(internalSelectListener)

        binding.groupTypePickerPrivateRadioRB.setOnClickListener(privateSelectListener)
        binding.groupTypePickerPrivateSelectorContainerLL.setOnClickListener(privateSelectListener)
    }

    private fun next() {
        // Each type maps to a single request: public sets the typed short name, internal turns on
        // access in the parent, and private clears the short name.
        if (isPublic) {
            // Strips spaces and control characters from both ends
            val publicLink = binding.groupTypePickerPublicLinkET.text.toString().trim { it <= ' ' }
            when {
                // A field that is blank after trimming shows an error, sends no request and leaves
                // the sheet open.
                publicLink.isEmpty() -> toast(R.string.group_edit_change_short_name_error)
                else -> requestEditShortName(publicLink)
            }
        } else if (isInternal) {
            requestEditAccessInParent()
        } else {
            // Passing null clears the short name, which makes the group private.
            requestEditShortName(null)
        }
    }

    /**
     * The default true is used when internal is chosen; requestEditShortName passes false.
     */
    private fun requestEditAccessInParent(accessInParent: Boolean = true) {
        execute(ActorSDKMessenger.messenger()
                .editGroupAccessInParent(groupVM.id, accessInParent)
                .then { onEditSuccess() }
                .failure { toast(R.string.group_edit_change_access_in_parent_error) })
    }

    /** A group leaving internal access for public or private is then taken out of its parent's access. */
    private fun requestEditShortName(shortName: String?) {
        // If the group still has accessInParent after the short name is saved, a second request
        // turns it off, and the sheet closes only when that request succeeds. If it fails, the
        // short name stays saved and the access-in-parent error is shown.
        execute(ActorSDKMessenger.messenger()
                .editGroupShortName(groupVM.id, shortName)
                .then { if (groupVM.accessInParent.get()) requestEditAccessInParent(false) else onEditSuccess() }
                .failure { toast(R.string.group_edit_change_short_name_error) })
    }

    /**
     * This is the only path that closes the sheet; after any failure the sheet stays open so the
     * user can try again.
     */
    private fun onEditSuccess() {
        dismiss()
    }
}
