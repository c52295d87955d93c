package im.actor.core.modules

import im.actor.core.Messenger
import im.actor.core.modules.groups.GroupsModule
import im.actor.core.modules.messages.MessagesModule

/** What the Messenger's modules share: the Messenger itself and each other. */
class ModuleContext(val messenger: Messenger) {
    val groupsModule = GroupsModule(this)
    val messagesModule = MessagesModule(this)
}
