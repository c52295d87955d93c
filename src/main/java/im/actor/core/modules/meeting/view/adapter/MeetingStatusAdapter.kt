/*
 * Lists statuses as rows and marks the one whose id equals selectedStatusId as selected. The
 * adapter owns that id. A row click updates the id, reports it through onItemSelected, and redraws
 * both the old and the new row. bind fills in the title, text color and icon, then sets the check
 * mark, the selected state and the background from the result.
 */
package im.actor.core.modules.meeting.view.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import im.actor.sdk.R
import im.actor.sdk.databinding.StatusItemBinding
import im.actor.sdk.util.Fonts
import im.actor.sdk.util.LayoutUtil
import im.actor.sdk.util.getColorCompat
import im.actor.sdk.util.gone
import im.actor.sdk.util.visible

/**
 * selectedStatusId starts from the caller's value. If no status carries that id, no row is drawn
 * as selected.
 */
class MeetingStatusAdapter(private val statusList: List<StatusModel>, private var selectedStatusId: Int,
                           private val onItemSelected: (Int) -> Unit) :
        RecyclerView.Adapter<MeetingStatusAdapter.ViewHolder>() {
    override fun getItemCount(): Int {
        return statusList.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(StatusItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val status = getItem(position)
        holder.bind(status, status.statusId == selectedStatusId)
    }

    private fun getItem(position: Int): StatusModel {
        return statusList[position]
    }

    inner class ViewHolder(private val binding: StatusItemBinding) : RecyclerView.ViewHolder(binding.root) {
        init {
            // The typeface is the same for every status, so it is set once per holder instead of
            // on each bind.
            binding.statusTV.typeface = Fonts.bold()
        }

        fun bind(status: StatusModel, selected: Boolean) {
            // The listener is replaced on every bind so it captures this row's current status. The
            // row selected before is redrawn too, so that it drops its selection.
            binding.root.setOnClickListener {
                // previous has to be found before selectedStatusId is overwritten. Example: ids 1,
                // 2, 3 with 2 selected; clicking id 3 gives previous 1, stores 3, and redraws
                // positions 1 and 2.
                val previous = statusList.indexOfFirst { it.statusId == selectedStatusId }
                selectedStatusId = status.statusId
                onItemSelected.invoke(status.statusId)
                if (previous != -1) notifyItemChanged(previous)
                notifyItemChanged(bindingAdapterPosition)
            }
            with(binding.statusTV) {
                text = status.title
                setTextColor(getColorCompat(binding.root.context, status.textColor))
                // The icon goes on the left in RTL layouts and on the right otherwise, so it
                // always sits at the end side of the title.
                if (LayoutUtil.isRTL()) {
                    setCompoundDrawablesWithIntrinsicBounds(status.drawableId, 0, 0, 0)
                } else {
                    setCompoundDrawablesWithIntrinsicBounds(0, 0, status.drawableId, 0)
                }
            }
            if (selected) {
                visible(binding.statusSelectedIV)
                binding.root.isSelected = true
            } else {
                gone(binding.statusSelectedIV)
                binding.root.isSelected = false
            }
            // This reads isSelected as just set above, so it must stay after that block. A
            // selected row in day mode is tinted with its status color. Otherwise the selector
            // drawable is used, without a tint left from an earlier bind.
            if (LayoutUtil.inNightMode(binding.root.context) || !binding.root.isSelected) {
                binding.statusTV.setBackgroundResource(R.drawable.project_status_background_selector)
                ViewCompat.setBackgroundTintList(binding.statusTV, null)
            } else
                ViewCompat.setBackgroundTintList(
                        binding.statusTV,
                        ColorStateList.valueOf(
                                getColorCompat(
                                        binding.root.context,
                                        status.backgroundColor
                                )
                        )
                )

        }
    }

    /**
     * textColor and backgroundColor are color resource ids that bind resolves through
     * getColorCompat, and drawableId is a drawable resource used as the title's icon.
     */
    data class StatusModel(val statusId: Int, val title: String, var textColor: Int, var backgroundColor: Int, var drawableId: Int)
}
