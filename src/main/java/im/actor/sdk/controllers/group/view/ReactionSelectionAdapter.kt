/*
 * Shows one row per reaction with its emoji and an on/off switch, and writes each switch change
 * straight back into the enable flag of the matching shared item. getSelectedCount reads those
 * same flags, and the noneSelection callback fires whenever a toggle leaves no item enabled.
 */
package im.actor.sdk.controllers.group.view

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.switchmaterial.SwitchMaterial
import im.actor.sdk.R
import im.actor.sdk.controllers.group.ReactionSelection
import im.actor.sdk.util.Screen
import im.actor.sdk.util.ViewUtils
import im.actor.sdk.view.emoji.smiles.Smiles

/**
 * The switch listeners change the enable flag on the items themselves, so the caller's list
 * reflects every toggle.
 */
class ReactionSelectionAdapter(
    var items: List<ReactionSelection>,
    val noneSelection: () -> Unit
) : RecyclerView.Adapter<ReactionSelectionAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {

        val reaction: AppCompatTextView = view.findViewById(R.id.reactionTV)
        val reactionSelectionSwitch: SwitchMaterial = view.findViewById(R.id.reactionSelectionSwitch)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ViewUtils.inflate(R.layout.reaction_selection_adapter, parent))

    override fun getItemCount() = items.size

    /**
     * Counts rows whose enable flag is currently true, including any changes made by the switches.
     */
    fun getSelectedCount() = items.count { it.enable }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        with(holder) {
            // Renders the reaction code through the emoji renderer at 16sp.
            reaction.text = Smiles.replaceSmile(items[position].code, Screen.sp(16f))
            // Detach the previous row's listener so rebinding does not toggle that row
            reactionSelectionSwitch.setOnCheckedChangeListener(null)
            reactionSelectionSwitch.isChecked = items[position].enable
            // Update the matching reaction and notify when nothing is left enabled
            reactionSelectionSwitch.setOnCheckedChangeListener { compoundButton, isChecked ->
                val selection = items.find { it.code == items[position].code }
                selection?.let {
                    it.enable = isChecked
                }
                // This only triggers after the last enabled switch is turned off. For example,
                // with two rows enabled, turning off both calls noneSelection on the second
                // toggle.
                if (items.filter { it.enable }.size == 0) noneSelection()
            }
        }
    }
}
