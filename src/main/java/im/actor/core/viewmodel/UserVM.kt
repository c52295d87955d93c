/*
 * Holds a user's fixed fields as plain values and the rest as ValueModels; name and completeName
 * both start from the user's name.
 */
package im.actor.core.viewmodel

import im.actor.core.entity.User
import im.actor.runtime.mvvm.ValueModel

/** What the screens show of a user. */
class UserVM(user: User) {
    val id = user.id
    val isBot = user.isBot
    val avatarUrl = user.avatarUrl
    val name = ValueModel(user.name)
    val completeName = ValueModel(user.name)
    val phones = ValueModel(user.phones)
    private val isContact = ValueModel(user.isContact)

    fun isContact(): ValueModel<Boolean> = isContact
}
