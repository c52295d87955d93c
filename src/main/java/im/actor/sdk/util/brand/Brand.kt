/*
 * Reads this build's feature switches as boolean resources.
 */
package im.actor.sdk.util.brand

import im.actor.sdk.ActorSDK
import im.actor.sdk.R

/** What this build of the app offers, from its resource settings (values/brand.xml). */
object Brand {
    /**
     * The getter reads the application's resources on every access, so each switch is read again
     * whenever it is asked for.
     */
    private val resources get() = ActorSDK.sharedActor().application.resources

    @JvmStatic
    fun hasHelp(): Boolean = resources.getBoolean(R.bool.brand_has_help)

    @JvmStatic
    fun isJustAdminPermittedToCreate(): Boolean = resources.getBoolean(R.bool.brand_just_admin_permitted_to_create)
}
