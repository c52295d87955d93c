/*
 * Holds a guest's name, phone number, email and sort key as an entity model, and provides a
 * factory that copies those four values from a stored GuestUserModel.
 */
package im.actor.core.modules.meeting.entity

import im.actor.core.modules.common.EntityModel
import im.actor.core.modules.meeting.storage.GuestUserModel

class GuestUser(
    val name: String,
    val phone_number: String,
    val email: String,
    val sort_key: Long
) : EntityModel {
    companion object {
        const val DATA_TYPE = "admin_guest"

        fun create(guestUserModel: GuestUserModel): GuestUser {
            return GuestUser(
                guestUserModel.name,
                guestUserModel.phoneNumber,
                guestUserModel.email,
                guestUserModel.sortKey
            )
        }
    }
}
