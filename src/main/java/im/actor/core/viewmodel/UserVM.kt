package im.actor.core.viewmodel

import im.actor.core.entity.User
import im.actor.runtime.mvvm.ValueModel

/** What the screens show of a user. */
class UserVM(user: User) {
    val id = user.id
    val name = ValueModel(user.name)
}
