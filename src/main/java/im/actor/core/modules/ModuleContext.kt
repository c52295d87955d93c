package im.actor.core.modules

import im.actor.core.Messenger
import im.actor.core.modules.groups.GroupsModule

/** What the Messenger's modules share: the Messenger itself and each other. */
class ModuleContext(val messenger: Messenger) {
    val groupsModule = GroupsModule(this)
}
