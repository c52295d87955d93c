package im.actor.core.modules.meeting.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import im.actor.core.entity.Peer
import im.actor.core.modules.common.controller.EntityFragment
import im.actor.core.modules.meeting.storage.MeetingModel
import im.actor.sdk.databinding.MeetingDecisionsItemBinding
import im.actor.sdk.util.ActorSDKMessenger
import java.text.DateFormat
import java.util.Date

/** The decisions of the activity's meeting group, each under the meeting that took it. */
class MeetingsDecisionsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }

    override fun onResume() {
        super.onResume()
        val peer = Peer.fromUniqueId(requireActivity().intent.getLongExtra(EntityFragment.EXTRA_PEER, 0))
        ActorSDKMessenger.messenger().meetingModule.loadMeetings(peer.peerId).then { meetings ->
            val decisions = meetings.flatMap { meeting -> meeting.decisions.map { meeting.title to it } }
            (view as RecyclerView?)?.adapter = Adapter(decisions)
        }
    }

    private class Holder(val binding: MeetingDecisionsItemBinding) : RecyclerView.ViewHolder(binding.root)

    private class Adapter(private val decisions: List<Pair<String, MeetingModel.Decision>>) : RecyclerView.Adapter<Holder>() {

        override fun getItemCount() = decisions.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(MeetingDecisionsItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val (meeting, decision) = decisions[position]
            holder.binding.meetingDecisionHeaderTV.text = meeting
            holder.binding.meetingDecisionTitleTV.text = decision.title
            holder.binding.meetingDecisionDescriptionTV.text = decision.description
            holder.binding.meetingDecisionDateTV.text = DateFormat.getDateInstance().format(Date(decision.date))
        }
    }
}
