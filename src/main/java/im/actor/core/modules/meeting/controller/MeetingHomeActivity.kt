/*
 * Hosts HomeFragment through BaseFragmentActivity and adds the meeting_home menu.
 */
package im.actor.core.modules.meeting.controller

import android.view.Menu
import im.actor.sdk.R
import im.actor.sdk.controllers.activity.BaseFragmentActivity

/** Shows the meetings of the meeting group given as the peer extra. */
class MeetingHomeActivity : BaseFragmentActivity() {

    override fun createFragment() = HomeFragment()

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.meeting_home, menu)
        // Returning true lets the inflated menu be shown.
        return true
    }
}
