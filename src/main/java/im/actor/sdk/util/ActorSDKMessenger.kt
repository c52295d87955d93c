/*
 * Shortcuts from anywhere to the shared messenger and its user and group collections. Each call
 * fetches the messenger from ActorSDK again, so nothing is cached here.
 */
package im.actor.sdk.util

import im.actor.sdk.ActorSDK

object ActorSDKMessenger {

    @JvmStatic
    fun messenger() = ActorSDK.sharedActor().messenger

    @JvmStatic
    fun groups() = messenger().groups()

    @JvmStatic
    fun users() = messenger().users()

    @JvmStatic
    fun myUid() = messenger().myUid()
}
