package im.actor.sdk.controllers.group

import im.actor.sdk.controllers.activity.BaseFragmentActivity

/** Shows the reaction settings of the group given as the "group_id" extra. */
class ReactionManagementActivity : BaseFragmentActivity() {
    override fun createFragment() = ReactionMangmentFragment()
}
