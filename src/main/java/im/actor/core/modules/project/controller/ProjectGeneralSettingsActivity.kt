/*
 * Gives BaseFragmentActivity ProjectGeneralSettingsFragment to host; nothing else is overridden.
 */
package im.actor.core.modules.project.controller

import im.actor.sdk.controllers.activity.BaseFragmentActivity

/** Shows the general settings of the project given as the peer extra. */
class ProjectGeneralSettingsActivity : BaseFragmentActivity() {
    override fun createFragment() = ProjectGeneralSettingsFragment()
}
