/*
 * Disables the admin label in one member's role spinner when that member is external.
 */
package im.actor.core.modules.meeting.view.adapter

import android.content.Context
import android.widget.ArrayAdapter
import im.actor.core.modules.meeting.entity.Meeting

/** The roles a meeting user can be given; a guest from outside the app cannot be an admin. */
class RoleSpinnerAdapter(
    context: Context,
    private val items: List<String>,
    private val user: Meeting.MeetingUser,
    private val owner: MeetingUserInfoAdapter,
    private val adminLabel: String
) : ArrayAdapter<String>(context, android.R.layout.simple_spinner_item, items) {

    /**
     * Matched by label text, so adminLabel must equal the admin entry in items.
     */
    override fun isEnabled(position: Int): Boolean = !(items[position] == adminLabel && user.isExternalUser())

    /**
     * Returning false for external users makes the list ask isEnabled for each row.
     */
    override fun areAllItemsEnabled() = !user.isExternalUser()
}
