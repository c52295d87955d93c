/*
 * Gives BaseFragmentActivity ProjectAdministrationFragment to host; nothing else is overridden.
 */
package im.actor.core.modules.project.controller

import im.actor.sdk.controllers.activity.BaseFragmentActivity

/** Shows the administration of the project given as the peer extra. */
class ProjectAdministrationActivity : BaseFragmentActivity() {
    override fun createFragment() = ProjectAdministrationFragment()
}
