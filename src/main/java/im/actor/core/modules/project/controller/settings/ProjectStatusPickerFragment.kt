/*
 * Shows a single-choice dialog over the task status options, with no buttons. Tapping an option
 * saves its index as the group's status at once and closes the dialog on success; a failure leaves
 * it open with a toast. The saved status is then loaded and checked in the list.
 */
package im.actor.core.modules.project.controller.settings

import android.app.Dialog
import android.os.Bundle
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.actor.sdk.R
import im.actor.sdk.util.ActorSDKMessenger

/** Chooses the project's status among the task status options and saves it on the group. */
class ProjectStatusPickerFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val groupId = requireArguments().getInt("groupId")
        val module = ActorSDKMessenger.messenger().projectModule
        // Passing -1 leaves no option checked until the loaded status arrives.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.project_administration_status)
            .setSingleChoiceItems(R.array.project_task_status_options, -1) { _, which ->
                module.saveStatus(groupId, which)
                    .then { dismissAllowingStateLoss() }
                    .failure { Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show() }
            }
            .create()
        // The result is posted to the main thread after the dialog is returned. The null-safe call
        // skips the check if the dialog has no list view at that point.
        module.loadStatus(groupId).then { dialog.listView?.setItemChecked(it, true) }
        return dialog
    }

    companion object {
        @JvmStatic
        fun create(groupId: Int) = ProjectStatusPickerFragment().apply {
            arguments = Bundle().apply { putInt("groupId", groupId) }
        }
    }
}
