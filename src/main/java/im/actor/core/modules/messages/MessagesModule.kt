/*
 * Gives each chat a key-value engine that loads one message by its rid from the server whenever
 * that key is asked for.
 */
package im.actor.core.modules.messages

import im.actor.core.entity.Message
import im.actor.core.entity.Peer
import im.actor.core.modules.ModuleContext
import im.actor.runtime.storage.KeyValueEngine

/** The chats' messages, asked of the server by chat and id. */
class MessagesModule(private val context: ModuleContext) {

    fun getConversationEngine(peer: Peer) = KeyValueEngine<Long, Message> { rid ->
        context.messenger.server.loadMessage(peer, rid)
    }
}
