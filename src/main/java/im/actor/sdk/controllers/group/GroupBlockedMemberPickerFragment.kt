package im.actor.sdk.controllers.group

import android.app.Dialog
import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.actor.core.entity.User
import im.actor.sdk.R
import im.actor.sdk.util.ActorSDKMessenger

/** Lists the users blocked in the group; picking one unblocks them. */
class GroupBlockedMemberPickerFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val groupId = requireArguments().getInt("groupId")
        val users = ArrayList<User>()
        val adapter = ArrayAdapter<String>(requireContext(), android.R.layout.simple_list_item_1)
        ActorSDKMessenger.messenger().loadBlockedUsers(groupId).then {
            users.addAll(it)
            adapter.addAll(it.map { user -> user.name })
        }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.project_administration_blocked_members)
            .setAdapter(adapter) { _, which ->
                ActorSDKMessenger.messenger().unblockUser(groupId, users[which].id)
                    .failure { Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show() }
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()
    }

    companion object {
        @JvmStatic
        fun create(groupId: Int) = GroupBlockedMemberPickerFragment().apply {
            arguments = Bundle().apply { putInt("groupId", groupId) }
        }
    }
}
