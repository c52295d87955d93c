/*
 * Asks for a title and has the project module clone the group's project under it. onCreateDialog
 * builds the dialog with a text field and no listener on the positive button. onStart runs once
 * that button exists and puts its own listener on it, so a click no longer closes the dialog by
 * itself. As a result, an empty title or a failed clone leaves the dialog open with a toast, and
 * only a successful clone closes it.
 */
package im.actor.core.modules.project.controller.settings

import android.app.Dialog
import android.os.Bundle
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.actor.sdk.R
import im.actor.sdk.util.ActorSDKMessenger

/** Makes a copy of the project under a title the user types; an empty title is refused. */
class ProjectClonePickerFragment : DialogFragment() {

    /**
     * Set in onCreateDialog, which runs before the click handler set up in onStart can read it.
     */
    private lateinit var titleET: EditText

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        titleET = EditText(requireContext()).apply { setHint(R.string.project_clone_title_hint) }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.project_administration_clone)
            .setView(titleET)
            .setPositiveButton(R.string.dialog_accept, null)
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()
    }

    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener {
            // Trimmed, so a title made only of spaces counts as empty.
            val title = titleET.text.toString().trim()
            if (title.isEmpty()) {
                Toast.makeText(context, R.string.project_clone_title_empty, Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }
            // groupId comes from the arguments that create puts in. The result arrives later,
            // posted to the main thread, which is why dismissal uses the state-loss variant.
            ActorSDKMessenger.messenger().projectModule.cloneProject(requireArguments().getInt("groupId"), title)
                .then { dismissAllowingStateLoss() }
                .failure { Toast.makeText(context, R.string.error, Toast.LENGTH_SHORT).show() }
        }
    }

    companion object {
        @JvmStatic
        fun create(groupId: Int) = ProjectClonePickerFragment().apply {
            arguments = Bundle().apply { putInt("groupId", groupId) }
        }
    }
}
