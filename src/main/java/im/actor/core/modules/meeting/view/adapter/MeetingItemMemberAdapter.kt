/*
 * Shows a row of meeting member avatars, optionally followed by a "+N" badge for members left out
 * of the row. setUsers stores the sign list and the extra count, appends a null item when that
 * count is positive, and redraws the whole list. onBindViewHolder hands each item to
 * ViewHolder.bind, which treats the null item as the badge and any other item as an avatar.
 * Avatars get a presence border or shadow and a sign badge. A click on an avatar is passed to the
 * MeetingMemberEvents listener.
 */
package im.actor.core.modules.meeting.view.adapter

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import im.actor.core.modules.meeting.entity.Meeting
import im.actor.sdk.databinding.MeetingItemAdapterMemberBinding
import im.actor.sdk.util.LayoutUtil
import im.actor.sdk.util.Screen
import im.actor.sdk.util.gone
import im.actor.sdk.util.invisible
import im.actor.sdk.util.visible

class MeetingItemMemberAdapter(private val listener: MeetingMemberEvents) :
    RecyclerView.Adapter<MeetingItemMemberAdapter.ViewHolder>() {

    /**
     * Elements are nullable only so that the trailing badge item can sit in the same list as the
     * users.
     */
    private var meetingUserList: List<Meeting.MeetingUser?> = emptyList()
    private var moreMemberCount = 0
    /**
     * Holds the ids of users whose row shows the sign badge; bind matches them against each user's
     * id with contains.
     */
    private var hasSignList: List<Long> = emptyList()

    inner class ViewHolder(private val binding: MeetingItemAdapterMemberBinding) :
        RecyclerView.ViewHolder(binding.root) {
        fun bind(meetingUser: Meeting.MeetingUser?) {
            // Holders are recycled, so the avatar is unbound before it is hidden or bound again,
            // and the previous user does not linger.
            binding.meetingItemMemberAvatarAV.unbind()
            // The badge is drawn only for a null item while the extra count is positive; for
            // example, a count of 5 gives the text "+" followed by LayoutUtil.formatNumber(5).
            if ((meetingUser == null) && moreMemberCount > 0) {
                visible(binding.meetingItemMemberMoreBadgeTV)
                binding.meetingItemMemberMoreBadgeTV.text = "+${LayoutUtil.formatNumber(moreMemberCount)}"
                gone(binding.meetingItemMemberAvatarAV)
                // The avatar is hidden here, and its click listener from an earlier avatar bind is
                // removed so the badge row forwards no clicks.
                binding.meetingItemMemberAvatarAV.setOnClickListener(null)
            } else {
                gone(binding.meetingItemMemberMoreBadgeTV)
                visible(binding.meetingItemMemberAvatarAV)
                binding.meetingItemMemberAvatarAV.init(Screen.dp(32f), 16f)
                binding.meetingItemMemberAvatarAV.bind(meetingUser)
                binding.meetingItemMemberAvatarAV.setOnClickListener {
                    listener.onAvatarClick(meetingUser!!)
                }
                // PRESENT shows a border in the present color with no shadow. ABSENT shows both
                // the shadow and a border in the NOT_SELECTED_PRESENT color. Any other status, or
                // a null status, hides both. invisible rather than gone keeps each row the same
                // size.
                meetingUser?.presenceStatus?.let {
                    when (it) {
                        Meeting.PresenceStatus.PRESENT -> {
                            invisible(binding.shadow)
                            visible(binding.border)
                            binding.border.setStrokeColor(
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        binding.border.context,
                                        Meeting.PresenceStatus.getStatusTextColor(Meeting.PresenceStatus.PRESENT)
                                    )
                                )
                            )
                        }
                        Meeting.PresenceStatus.ABSENT -> {
                            visible(binding.shadow)
                            visible(binding.border)
                            binding.border.setStrokeColor(
                                ColorStateList.valueOf(
                                    ContextCompat.getColor(
                                        binding.border.context,
                                        Meeting.PresenceStatus.getStatusTextColor(Meeting.PresenceStatus.NOT_SELECTED_PRESENT)
                                    )
                                )
                            )
                        }
                        else -> {
                            invisible(binding.shadow)
                            invisible(binding.border)
                        }
                    }
                } ?: run {
                    invisible(binding.shadow)
                    invisible(binding.border)
                }

                // contains is given a nullable id, so a null user is simply treated as unsigned.
                if (hasSignList.contains(meetingUser?.id)) {
                    visible(binding.signBadge)
                } else {
                    invisible(binding.signBadge)
                }
            }
        }
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            MeetingItemAdapterMemberBinding.inflate(
                LayoutInflater.from(viewGroup.context),
                viewGroup,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // getOrNull turns an out-of-range position into a null item instead of throwing.
        holder.bind(meetingUserList.getOrNull(position))
    }

    override fun getItemCount(): Int {
        return meetingUserList.size
    }

    internal fun setUsers(
        meetingUserList: List<Meeting.MeetingUser>,
        hasSignList: List<Long>,
        moreMemberCount: Int = 0
    ) {
        this.moreMemberCount = moreMemberCount
        this.hasSignList = hasSignList
        // A trailing null item is shown as the "+N" badge for the remaining members
        this.meetingUserList = if (moreMemberCount > 0) meetingUserList + null else meetingUserList
        // There is no item-level diff, so every row is rebound after each call.
        notifyDataSetChanged()
    }

    interface MeetingMemberEvents {
        fun onAvatarClick(meetingUser: Meeting.MeetingUser)
    }

}
