/*
 * Reuses MeetingsFragment's loading and only swaps the adapter. Each decision of each meeting
 * becomes one row carrying its meeting's title as header, in meeting order and then decision
 * order.
 */
package im.actor.core.modules.meeting.controller

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import im.actor.core.modules.meeting.entity.Meeting
import im.actor.core.modules.meeting.storage.MeetingModel
import im.actor.sdk.databinding.MeetingDecisionsItemBinding
import java.text.DateFormat
import java.util.Date

/** The decisions of the activity's meeting group, each under the meeting that took it. */
class MeetingsDecisionsFragment : MeetingsFragment() {

    /**
     * A meeting with no decisions adds no rows: for example, meetings with 2, 0 and 1 decisions
     * give 3 rows.
     */
    override fun adapterOf(meetings: List<Meeting>): RecyclerView.Adapter<*> =
        Adapter(meetings.flatMap { meeting -> meeting.decisions.map { meeting.title to it } })

    private class Holder(val binding: MeetingDecisionsItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class Adapter(private val decisions: List<Pair<String, MeetingModel.Decision>>) : RecyclerView.Adapter<Holder>() {

        override fun getItemCount() = decisions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MeetingDecisionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            // Rows get no click listener, unlike the meetings list.
            val (meeting, decision) = decisions[position]
            holder.binding.meetingDecisionHeaderTV.text = meeting
            holder.binding.meetingDecisionTitleTV.text = decision.title
            holder.binding.meetingDecisionDescriptionTV.text = decision.description
            // The decision's date is taken as milliseconds and shown in the default date style,
            // without the time.
            holder.binding.meetingDecisionDateTV.text = DateFormat.getDateInstance().format(Date(decision.date))
        }
    }
}
