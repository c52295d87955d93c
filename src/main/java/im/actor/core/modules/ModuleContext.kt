/*
 * Creates the groups, messages and notifications modules in declaration order, each given this
 * context so they can reach one another and the Messenger.
 */
package im.actor.core.modules

import im.actor.core.Messenger
import im.actor.core.modules.groups.GroupsModule
import im.actor.core.modules.messages.MessagesModule
import im.actor.core.modules.notifications.NotificationsModule

/** What the Messenger's modules share: the Messenger itself and each other. */
class ModuleContext(val messenger: Messenger) {
    val groupsModule = GroupsModule(this)
    val messagesModule = MessagesModule(this)
    val notificationsModule = NotificationsModule(this)
}
