/*
 * Reloads the group's meetings on every resume and puts them in a plain RecyclerView created in
 * code. Subclasses change only the rows, by overriding adapterOf. The group comes from the hosting
 * activity's peer extra, read as a peer unique id whose peer id is the group id.
 */
package im.actor.core.modules.meeting.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import im.actor.core.entity.Peer
import im.actor.core.modules.common.controller.EntityFragment
import im.actor.core.modules.meeting.entity.Meeting
import im.actor.core.modules.meeting.util.MeetingIntents
import im.actor.sdk.util.ActorSDKMessenger
import im.actor.sdk.util.ViewUtils
import java.text.DateFormat
import java.util.Date

/** The meetings of the activity's meeting group, each opening its meeting screen. */
open class MeetingsFragment : Fragment() {

    /**
     * The view is the RecyclerView itself, which onResume casts back to set the adapter.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(requireContext()).apply { layoutManager = LinearLayoutManager(context) }

    override fun onResume() {
        super.onResume()
        // Loading on each resume picks up changes made on a meeting screen opened from this list.
        val peer = Peer.fromUniqueId(requireActivity().intent.getLongExtra(EntityFragment.EXTRA_PEER, 0))
        ActorSDKMessenger.messenger().meetingModule.loadMeetings(peer.peerId).then { meetings ->
            (view as RecyclerView?)?.adapter = adapterOf(meetings)
        }
    }

    /**
     * By default the rows are meetings; MeetingsDecisionsFragment overrides this to list
     * decisions.
     */
    protected open fun adapterOf(meetings: List<Meeting>): RecyclerView.Adapter<*> = Adapter(meetings)

    /**
     * Inner, so its click listener can use the fragment's startActivity and requireActivity.
     */
    private inner class Adapter(private val meetings: List<Meeting>) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

        override fun getItemCount() = meetings.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
            ViewUtils.inflate(android.R.layout.simple_list_item_2, parent)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val meeting = meetings[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = meeting.title
            holder.itemView.findViewById<TextView>(android.R.id.text2).text =
                DateFormat.getDateTimeInstance(DateFormat.MEDIUM, DateFormat.SHORT).format(Date(meeting.date))
            holder.itemView.setOnClickListener {
                startActivity(MeetingIntents.openMeetingDetail(requireActivity(), meeting.id))
            }
        }
    }
}
