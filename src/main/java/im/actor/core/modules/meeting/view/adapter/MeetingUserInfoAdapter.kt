/*
 * Drives a RecyclerView list of meeting members. Each row shows an avatar, a name and a coloured
 * role-and-presence summary, plus a collapsible panel with a role spinner and present/absent
 * toggle buttons. When members are editable, one extra trailing row lets the user add a member.
 * Every tap and spinner choice goes to SelectableUserEvents. The adapter itself changes
 * meetingUsers only in remove. The summary text is always re-read from meetingUsers by user id, so
 * a change appears only once the listener has updated that list's entry.
 */
package im.actor.core.modules.meeting.view.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import im.actor.core.modules.meeting.entity.Meeting
import im.actor.sdk.ActorStyle
import im.actor.sdk.R
import im.actor.sdk.databinding.AdapterMeetingMemberChangeableBinding
import im.actor.sdk.util.LayoutUtil
import im.actor.sdk.util.Screen
import im.actor.sdk.util.ViewUtils
import im.actor.sdk.util.getColorCompat
import im.actor.sdk.util.gone
import im.actor.sdk.util.invisible
import im.actor.sdk.util.visible

/**
 * The constructor flags are fixed for the adapter's life. canEditMembers adds the add-member row
 * and keeps the name's default margins. isRoleChangeable keeps the expand arrow. myRole only
 * changes how external users are described. hasSignList ids get a sign badge. admins get a grey
 * star and ownerId a primary-colour star.
 */
class MeetingUserInfoAdapter(
 private val listener: SelectableUserEvents,
 private val canEditMembers: Boolean,
 private val isRoleChangeable: Boolean = false,
 val meetingUsers: ArrayList<Meeting.MeetingUser> = ArrayList(),
 private val myRole: String? = null,
 private val hasSignList: List<Long> = listOf(),
 private val ownerId: Long? = null,
 private val admins: List<Long> = listOf()
) : RecyclerView.Adapter<MeetingUserInfoAdapter.UserChangeableViewHolder>() {

    /**
     * Indexes meetingUsers directly, so the position must be below its size. onBindViewHolder
     * keeps this by routing position == size to the add-member binding instead.
     */
    private fun getItem(position: Int) = meetingUsers[position]

    /**
     * Finds the row by indexOf, so matching follows MeetingUser equality and only the first match
     * is removed; a model not in the list is ignored. notifyItemRemoved at the same index shifts
     * the later rows, including the add-member row, up by one.
     */
    fun remove(model: Meeting.MeetingUser) {
        val indexOfModelToRemove = this.meetingUsers.indexOf(model)
        if (indexOfModelToRemove != -1) {
            this.meetingUsers.removeAt(indexOfModelToRemove)
            notifyItemRemoved(indexOfModelToRemove)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // The extra last row (see getItemCount) is the add-member row, never recycled for a user.
        return if (position == meetingUsers.size) 1 else super.getItemViewType(position)
    }

    /**
     * Both view types inflate the same layout. The add-member row differs only by the views that
     * bindAddMember hides.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserChangeableViewHolder {
        val binding = AdapterMeetingMemberChangeableBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UserChangeableViewHolder(binding)
    }

    /**
     * position == meetingUsers.size can only be reached when canEditMembers is true, because only
     * then does getItemCount include that extra row.
     */
    override fun onBindViewHolder(holder: UserChangeableViewHolder, position: Int) {
        if (position == meetingUsers.size) holder.bindAddMember() else holder.bind(getItem(position))
    }

    /**
     * Triggers a full rebind. Callers need it after changing roles, presence or list contents
     * outside remove, since remove is the only path here that sends a fine-grained notification.
     */
    fun updateAdapter() {
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // With canEditMembers, the count is one more than meetingUsers.size: the last row adds a
        // member.
        return if (canEditMembers) meetingUsers.size + 1
        else meetingUsers.size
    }

    /**
     * init runs once per created holder, not per bind. Since canEditMembers never changes, setting
     * the name margins to 4dp, 0, 8dp, 0 (in LayoutUtil.setMargin's argument order) once is
     * enough.
     */
    inner class UserChangeableViewHolder(private val binding: AdapterMeetingMemberChangeableBinding) : ViewHolder<Meeting.MeetingUser>(binding.root) {
        init {
            binding.avatar.init(Screen.dp(32f), 16f)
            if (!canEditMembers) {
                (binding.name.layoutParams as ViewGroup.MarginLayoutParams).apply {
                    LayoutUtil.setMargin(
                        this,
                        Screen.dp(4f),
                        0,
                        Screen.dp(8f),
                        0
                    )
                }
            }
        }

        /**
         * Rebinds every part of a possibly recycled row: alpha, avatar, name, spinner selection,
         * presence buttons, panel state and badges. Nothing from the previous user's row should
         * survive.
         */
        @SuppressLint("ClickableViewAccessibility")
        override fun bind(model: Meeting.MeetingUser) {
            if (!isRoleChangeable)
                binding.expandArrow.gone()
            // Pending external members are drawn at 0.6 alpha. Every other row is reset to fully
            // opaque so a recycled dimmed row does not stay dimmed.
            binding.root.alpha = if (model.isPendingExternal()) 0.6f else 1f
            // Unbinding first detaches the avatar from whichever user this recycled holder showed
            // before.
            binding.avatar.unbind()
            binding.avatar.bind(model)
            binding.avatar.setOnClickListener {
                listener.onAvatarClick(model)
            }
            // External users show their raw name; everyone else shows nameToShow.
            binding.name.text = if (model.isExternalUser()) model.name else model.nameToShow
            binding.roleAndPresence.visible()
            binding.roleAndPresence.text = getRoleAndPresenceText(binding.roleAndPresence.context, model)
            binding.llRemove.setOnClickListener {
                listener.onRemoveClick(model)
            }
            val context = binding.root.context
            // The order of this list is the contract for spinner positions: 0 guest, 1 secretary,
            // 2 admin. Both the setSelection mapping below and the reverse mapping in
            // onItemSelected depend on it.
            val userTypes = listOf(
                context.getString(R.string.meeting_guest),
                context.getString(R.string.meeting_secretary),
                context.getString(R.string.meeting_admin)
            )

            val adapter = RoleSpinnerAdapter(
                context, userTypes, model,
                this@MeetingUserInfoAdapter, context.getString(R.string.meeting_admin)
            )
            adapter.setDropDownViewResource(
                android.R.layout.simple_spinner_dropdown_item
            )
            binding.meetingUserRoleSP.adapter = adapter
            // The role is looked up in meetingUsers by id rather than read from model. If no entry
            // or no role is found, the spinner falls back to position 0, guest.
            val userRole = meetingUsers.find { it.id == model.id }?.role
            if (userRole != null) {
                // Example: a role that parses to SECRETARY selects index 1. Any other parsed
                // value, including unrecognised ones, selects 0.
                val index = when (Meeting.MeetingUserRoles.parse(userRole)) {
                    Meeting.MeetingUserRoles.GUEST -> 0
                    Meeting.MeetingUserRoles.SECRETARY -> 1
                    Meeting.MeetingUserRoles.ADMIN -> 2
                    else -> 0
                }
                binding.meetingUserRoleSP.setSelection(index)
            } else {
                binding.meetingUserRoleSP.setSelection(0)
            }
            // The listener is attached after setSelection. Android's Spinner reports selections
            // after layout, so this callback can also run for the selection just made, passing the
            // row's current role.
            binding.meetingUserRoleSP.onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // Maps the chosen position back to a role by comparing label strings. If
                        // two labels were identical, the first matching branch would win. A label
                        // matching none gives GUEST.
                        val selectedStatus = userTypes[position]
                        val selectedRole = when (selectedStatus) {
                            context.getString(R.string.meeting_guest) -> Meeting.MeetingUserRoles.GUEST
                            context.getString(R.string.meeting_secretary) -> Meeting.MeetingUserRoles.SECRETARY
                            context.getString(R.string.meeting_admin) -> Meeting.MeetingUserRoles.ADMIN
                            else -> Meeting.MeetingUserRoles.GUEST
                        }
                        // The listener receives the role's string value. The summary is then
                        // rebuilt from meetingUsers, so it reflects the new role only if the
                        // listener has already updated that entry.
                        listener.onMemberRoleChange(model.id, selectedRole.value)
                        binding.roleAndPresence.text = getRoleAndPresenceText(context, model)
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
            // Presence also comes from the meetingUsers entry. A missing entry, a null status or
            // any status other than ABSENT or PRESENT shows the neutral unset look.
            val userPresenceStatus =
                meetingUsers.find { it.id == model.id }?.presenceStatus
            userPresenceStatus?.apply {
                when (this) {
                    Meeting.PresenceStatus.ABSENT -> setAbsentState(context)
                    Meeting.PresenceStatus.PRESENT -> setPresentState(context)
                    else -> setUnsetState(context)
                }
            } ?: setUnsetState(context)
            binding.roleAndPresence.text = getRoleAndPresenceText(context, model)
            // Acts as a toggle. Tapping absent while the model is already ABSENT clears the status
            // by sending null; otherwise it marks ABSENT. The check reads model.presenceStatus,
            // which this adapter never writes, so a second tap clears only after the listener has
            // updated that object.
            binding.absent.setOnClickListener {
                if (model.presenceStatus == Meeting.PresenceStatus.ABSENT) {
                    setUnsetState(context)
                    listener.onMemberPresenceStatusChange(model.id, null)
                } else {
                    setAbsentState(context)
                    listener.onMemberPresenceStatusChange(model.id, Meeting.PresenceStatus.ABSENT)
                }
                binding.roleAndPresence.text = getRoleAndPresenceText(context, model)
            }
            // Same toggle for present. Already PRESENT clears the status with null; any other
            // state marks PRESENT, with the same dependency on the listener updating model.
            binding.present.setOnClickListener {
                if (model.presenceStatus == Meeting.PresenceStatus.PRESENT) {
                    setUnsetState(context)
                    listener.onMemberPresenceStatusChange(model.id, null)
                } else {
                    setPresentState(context)
                    listener.onMemberPresenceStatusChange(model.id, Meeting.PresenceStatus.PRESENT)
                }
                binding.roleAndPresence.text = getRoleAndPresenceText(context, model)
            }
            // Starts every bind from the collapsed state. Visibility is first set from the arrow's
            // rotation, then ViewUtils.collapse runs and the arrow is rotated to 0. The click
            // handler below treats rotation 0 as collapsed.
            binding.apply {
                if (expandArrow.rotation == 180f) {
                    userRoleStatusCL.visibility = View.VISIBLE
                } else {
                    userRoleStatusCL.visibility = View.GONE
                }
                ViewUtils.collapse(userRoleStatusCL)
                ViewUtils.rotateTo(expandArrow, 0)
                // The arrow's rotation is the only record of expansion state. At 0 the summary is
                // hidden and the panel expanded, with the arrow turned to 180. At any other
                // rotation the summary returns and the panel collapses back to 0.
                expandArrow.setOnClickListener {
                    if (expandArrow.rotation == 0f) {
                        roleAndPresence.gone()
                        ViewUtils.expand(
                            userRoleStatusCL
                        )
                        ViewUtils.rotateTo(expandArrow, 180)
                    } else {
                        roleAndPresence.visible()
                        ViewUtils.collapse(
                            userRoleStatusCL
                        )
                        ViewUtils.rotateTo(expandArrow, 0)
                    }
                }
            }
            // invisible rather than gone keeps the badge's space, so names line up whether or not
            // a member has signed.
            if (hasSignList.contains(model.id))
                binding.signBadge.visible()
            else
                binding.signBadge.invisible()

            // Admins other than the owner get a grey star; other members none.
            binding.adminFlag.gone()
            if (model.id in admins && (model.id != ownerId)) {
                binding.adminFlag.setImageDrawable(
                    ActorStyle.tintDrawableColorRes(
                        R.drawable.ic_star_circle,
                        R.color.md_grey_400, context
                    )
                )
                binding.adminFlag.visible()
            }

            // With a null ownerId no member gets the primary-colour star. The admin branch above
            // skips the owner, so the owner's star is set only here.
            ownerId?.let {
                if (model.id == ownerId) {
                    binding.adminFlag.setImageDrawable(
                        ActorStyle.tintDrawable(
                            R.drawable.ic_star_circle,
                            ActorStyle.getPrimaryColor(context), context
                        )
                    )
                    binding.adminFlag.visible()
                }
            }
        }

        /**
         * Reuses the member layout as an add-member button. It hides every member-specific view
         * and makes the whole row clickable, since no avatar, remove or spinner controls apply.
         */
        fun bindAddMember() {
            binding.name.setText(R.string.meeting_add_member)
            listOf(binding.avatar, binding.roleAndPresence, binding.expandArrow, binding.llRemove,
                binding.userRoleStatusCL, binding.signBadge, binding.adminFlag).forEach { it.gone() }
            binding.root.setOnClickListener { listener.addMember() }
        }

        /**
         * Builds "role - presence" and colours only the presence part. Example: role SECRETARY and
         * PRESENT give "<secretary> - <present>", with the presence words in the done colour. An
         * external user viewed by an admin or secretary gets the meeting_invited_guest text
         * instead, filled with the role label and nameToShow. In that case a GUEST role uses
         * meeting_invited_guest_title.
         */
        fun getRoleAndPresenceText(context: Context, model: Meeting.MeetingUser): SpannableString {
            val user = meetingUsers.find { it.id == model.id }
            // The not-started colour stays only when presence is neither ABSENT nor PRESENT. Then
            // presenceString is empty, the span covers 0 to 0, and nothing is coloured.
            var statusTextColor: Int = ContextCompat.getColor(
                context,
                R.color.project_status_text_color_not_started
            )
            val resultString = when {
                model.isExternalUser() &&
                        (myRole == Meeting.MeetingUserRoles.ADMIN.value
                                || myRole == Meeting.MeetingUserRoles.SECRETARY.value) -> {
                    user?.role?.let {
                        val role = when (Meeting.MeetingUserRoles.parse(it)) {
                            Meeting.MeetingUserRoles.SECRETARY -> context.getString(R.string.meeting_secretary)
                            Meeting.MeetingUserRoles.ADMIN -> context.getString(R.string.meeting_admin)
                            Meeting.MeetingUserRoles.GUEST -> context.getString(R.string.meeting_invited_guest_title)
                            else -> context.getString(R.string.meeting_guest)
                        }
                        context.getString(R.string.meeting_invited_guest, role, model.nameToShow)
                    } ?: ""
                }

                else -> {
                    // A missing user or null role yields an empty role part. With presence set,
                    // the result then begins with " - ".
                    user?.role?.let {
                        when (Meeting.MeetingUserRoles.parse(it)) {
                            Meeting.MeetingUserRoles.SECRETARY -> context.getString(R.string.meeting_secretary)
                            Meeting.MeetingUserRoles.ADMIN -> context.getString(R.string.meeting_admin)
                            else -> context.getString(R.string.meeting_guest)
                        }
                    } ?: ""
                }
            }

            val presenceString = when (user?.presenceStatus) {
                Meeting.PresenceStatus.ABSENT -> {
                    statusTextColor = ContextCompat.getColor(
                        context,
                        R.color.project_status_text_color_canceled
                    )
                    context.getString(R.string.absent)
                }

                Meeting.PresenceStatus.PRESENT -> {
                    statusTextColor = ContextCompat.getColor(
                        context,
                        R.color.project_status_text_color_done
                    )
                    context.getString(R.string.present)
                }

                else -> ""
            }
            // The separator is added only when there is a presence word, so an unset status leaves
            // just the role text.
            val finalString =
                if (presenceString.isNotEmpty()) "$resultString - $presenceString"
                else resultString
            val spannableString = SpannableString(finalString)

            // The span starts at the first occurrence of the presence text. Example: "Admin -
            // Absent" puts it at 5 + 3 = 8 and ends it at 8 + 6 = 14, the string's length.
            val startIndex =
                finalString.indexOf(presenceString)
            val endIndex = startIndex + presenceString.length
            spannableString.setSpan(
                ForegroundColorSpan(statusTextColor),
                startIndex,
                endIndex,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            return spannableString
        }

        /**
         * Shows PRESENT as selected. The present button gets PRESENT colours and icon, and the
         * absent button gets the NOT_SELECTED_ABSENT look. The shadow is hidden and the border is
         * shown in the present text colour. In RTL the icon goes in the left slot and otherwise in
         * the right, so it always trails the text. In night mode both buttons use one fixed
         * light-blue tint instead of the status background.
         */
        @SuppressLint("SetTextI18n")
        private fun setPresentState(context: Context) {
            val present = Meeting.PresenceStatus.PRESENT
            binding.shadow.invisible()
            binding.border.visible()
            binding.border.strokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context, Meeting.PresenceStatus.getStatusTextColor(present)
                )
            )
            binding.present.apply {
                setTextColor(
                    getColorCompat(
                        context,
                        Meeting.PresenceStatus.getStatusTextColor(present)
                    )
                )
                if (LayoutUtil.isRTL())
                    setCompoundDrawablesWithIntrinsicBounds(
                        Meeting.PresenceStatus.getIconId(present), 0, 0, 0
                    )
                else
                    setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, Meeting.PresenceStatus.getIconId(present), 0
                    )
                ViewCompat.setBackgroundTintList(
                    this, ColorStateList.valueOf(
                        getColorCompat(
                            context,
                            if (LayoutUtil.inNightMode(context)) R.color.material_night_light_blue
                            else Meeting.PresenceStatus.getStatusBackgroundColor(present)
                        )
                    )
                )
            }
            val absent = Meeting.PresenceStatus.NOT_SELECTED_ABSENT
            binding.absent.apply {
                setTextColor(
                    getColorCompat(
                        context,
                        Meeting.PresenceStatus.getStatusTextColor(absent)
                    )
                )
                if (LayoutUtil.isRTL())
                    setCompoundDrawablesWithIntrinsicBounds(
                        Meeting.PresenceStatus.getIconId(absent), 0, 0, 0
                    )
                else
                    setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, Meeting.PresenceStatus.getIconId(absent), 0
                    )
                ViewCompat.setBackgroundTintList(
                    this, ColorStateList.valueOf(
                        getColorCompat(
                            context,
                            if (LayoutUtil.inNightMode(context)) R.color.material_night_light_blue
                            else Meeting.PresenceStatus.getStatusBackgroundColor(absent)
                        )
                    )
                )
            }
        }

        /**
         * Mirror of setPresentState for ABSENT. The absent button gets ABSENT styling and the
         * present button the NOT_SELECTED_PRESENT look. Here the shadow is shown and the border
         * takes the NOT_SELECTED_PRESENT text colour.
         */
        @SuppressLint("SetTextI18n")
        private fun setAbsentState(context: Context) {
            val absent = Meeting.PresenceStatus.ABSENT
            binding.absent.apply {
                setTextColor(
                    getColorCompat(
                        context,
                        Meeting.PresenceStatus.getStatusTextColor(absent)
                    )
                )
                if (LayoutUtil.isRTL())
                    setCompoundDrawablesWithIntrinsicBounds(
                        Meeting.PresenceStatus.getIconId(absent), 0, 0, 0
                    )
                else
                    setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, Meeting.PresenceStatus.getIconId(absent), 0
                    )
                ViewCompat.setBackgroundTintList(
                    this, ColorStateList.valueOf(
                        getColorCompat(
                            context,
                            if (LayoutUtil.inNightMode(context)) R.color.material_night_light_blue
                            else Meeting.PresenceStatus.getStatusBackgroundColor(absent)
                        )
                    )
                )
            }
            val present = Meeting.PresenceStatus.NOT_SELECTED_PRESENT
            binding.shadow.visible()
            binding.border.visible()
            binding.border.strokeColor = ColorStateList.valueOf(
                ContextCompat.getColor(
                    context, Meeting.PresenceStatus.getStatusTextColor(present)
                )
            )
            binding.present.apply {
                setTextColor(
                    getColorCompat(
                        context,
                        Meeting.PresenceStatus.getStatusTextColor(present)
                    )
                )
                if (LayoutUtil.isRTL())
                    setCompoundDrawablesWithIntrinsicBounds(
                        Meeting.PresenceStatus.getIconId(present), 0, 0, 0
                    )
                else
                    setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, Meeting.PresenceStatus.getIconId(present), 0
                    )
                ViewCompat.setBackgroundTintList(
                    this, ColorStateList.valueOf(
                        getColorCompat(
                            context,
                            if (LayoutUtil.inNightMode(context)) R.color.material_night_light_blue
                            else Meeting.PresenceStatus.getStatusBackgroundColor(present)
                        )
                    )
                )
            }
        }

        /**
         * Neutral state with neither button selected. Both take their NOT_SELECTED styling, and
         * shadow and border are made invisible. bind uses it for a null or unknown status, and the
         * toggles use it when clearing.
         */
        private fun setUnsetState(context: Context) {
            val absent = Meeting.PresenceStatus.NOT_SELECTED_ABSENT
            binding.absent.apply {
                setTextColor(
                    getColorCompat(
                        context,
                        Meeting.PresenceStatus.getStatusTextColor(absent)
                    )
                )
                if (LayoutUtil.isRTL())
                    setCompoundDrawablesWithIntrinsicBounds(
                        Meeting.PresenceStatus.getIconId(absent), 0, 0, 0
                    )
                else
                    setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, Meeting.PresenceStatus.getIconId(absent), 0
                    )
                ViewCompat.setBackgroundTintList(
                    this, ColorStateList.valueOf(
                        getColorCompat(
                            context,
                            if (LayoutUtil.inNightMode(context)) R.color.material_night_light_blue
                            else Meeting.PresenceStatus.getStatusBackgroundColor(absent)
                        )
                    )
                )
            }
            val present = Meeting.PresenceStatus.NOT_SELECTED_PRESENT
            binding.present.apply {
                setTextColor(
                    getColorCompat(
                        context,
                        Meeting.PresenceStatus.getStatusTextColor(present)
                    )
                )
                if (LayoutUtil.isRTL())
                    setCompoundDrawablesWithIntrinsicBounds(
                        Meeting.PresenceStatus.getIconId(present), 0, 0, 0
                    )
                else
                    setCompoundDrawablesWithIntrinsicBounds(
                        0, 0, Meeting.PresenceStatus.getIconId(present), 0
                    )
                ViewCompat.setBackgroundTintList(
                    this, ColorStateList.valueOf(
                        getColorCompat(
                            context,
                            if (LayoutUtil.inNightMode(context)) R.color.material_night_light_blue
                            else Meeting.PresenceStatus.getStatusBackgroundColor(present)
                        )
                    )
                )
            }
            binding.shadow.invisible()
            binding.border.invisible()
        }
    }

    /**
     * Generic holder base that fixes the bind(model) shape. UserChangeableViewHolder is its only
     * subclass here.
     */
    abstract class ViewHolder<T>(view: View) : RecyclerView.ViewHolder(view) {

        abstract fun bind(model: T)

    }

    /**
     * Callbacks for every row action. This adapter passes null to onMemberPresenceStatusChange to
     * clear a status, and passes a Meeting.MeetingUser to onRemoveClick despite its Any parameter.
     */
    interface SelectableUserEvents {
        fun onMemberRoleChange(userId: Long, role: String)
        fun onMemberPresenceStatusChange(userId: Long, newStatus: Meeting.PresenceStatus?)
        fun onAvatarClick(userVM: Meeting.MeetingUser)
        fun onRemoveClick(user: Any)
        fun addMember()
    }
}
