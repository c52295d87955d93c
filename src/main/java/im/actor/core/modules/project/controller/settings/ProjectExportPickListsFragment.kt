/*
 * Shows a multi-choice dialog over the peer's task lists, with the checked state starting from the
 * list ids passed in. On accept it hands the checked lists, in list order, to the parent fragment.
 * That parent must be a ProjectExportPickerFragment, or the cast throws.
 */
package im.actor.core.modules.project.controller.settings

import android.app.Dialog
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import im.actor.core.entity.Peer
import im.actor.core.modules.project.view.viewmodel.ProjectViewModel
import androidx.lifecycle.ViewModelProvider
import im.actor.sdk.R

/**
 * Picks the task lists an export takes: the project is the "peerId" argument (its unique id), the
 * lists checked at first are "selectedListIds". The choice goes back to the export picker.
 */
class ProjectExportPickListsFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val peer = Peer.fromUniqueId(requireArguments().getLong("peerId"))
        // With no id array, no list starts checked.
        val selected = requireArguments().getLongArray("selectedListIds") ?: LongArray(0)
        val lists = ViewModelProvider(this).get(ProjectViewModel::class.java).getTaskLists(peer)
        // This is the same array the item listener updates and the accept button reads. Example:
        // lists with ids 1, 2 and 3 and selected [3] start as [false, false, true]; ticking the
        // first gives [true, false, true], and accept passes the first and third lists.
        val checked = BooleanArray(lists.size) { lists[it].randomId in selected }
        return MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.project_export_lists)
            .setMultiChoiceItems(lists.map { it.title }.toTypedArray(), checked) { _, which, isChecked ->
                checked[which] = isChecked
            }
            .setPositiveButton(R.string.dialog_accept) { _, _ ->
                (parentFragment as ProjectExportPickerFragment).bindSelectedList(lists.filterIndexed { i, _ -> checked[i] })
            }
            .setNegativeButton(R.string.dialog_cancel, null)
            .create()
    }
}
