/*
 * Builds the meeting home screen as a tab container holding a meetings list and an agendas and
 * decisions list, with a floating button that shows only on the first tab. When the view is
 * created it may show a settings tour, opens any meeting the activity intent asks for, and then
 * installs the tabs into the content container. On resume it reads a message id from the intent,
 * clears that extra, looks the message up in this peer's conversation engine and opens its parent
 * meeting scrolled to it. The options menu shows the help entry only when the brand offers help.
 */
package im.actor.core.modules.meeting.controller

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup

import com.google.android.material.tabs.TabLayout

import im.actor.core.entity.GroupType
import im.actor.core.modules.common.controller.EntityFragment
import im.actor.core.modules.meeting.MeetingModule
import im.actor.core.modules.meeting.util.MeetingIntents
import im.actor.sdk.R
import im.actor.sdk.analytics.AnalyticsEvents
import im.actor.sdk.controllers.activity.help.controllers.HelpIntents
import im.actor.sdk.controllers.fragment.tabs.SimpleTabAdapter
import im.actor.sdk.controllers.fragment.tabs.Tab
import im.actor.sdk.controllers.fragment.tabs.TabsFragment
import im.actor.sdk.databinding.MeetingHomeFragmentBinding
import im.actor.sdk.util.ActorSDKMessenger.messenger
import im.actor.sdk.util.brand.Brand
import im.actor.sdk.util.tour.Tour

class HomeFragment: EntityFragment<MeetingModule, MeetingHomeFragmentBinding>(messenger().meetingModule, false) {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): MeetingHomeFragmentBinding {
        return MeetingHomeFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only users whom groupVM reports as able to edit admins get the settings tour.
        if (groupVM.isCanEditAdmins.get()) {
            Tour.show(
                requireActivity(),
                "tour.meeting.settings",
                null
            )
        }
        // Called on every view creation. A meeting opens only when the activity intent carries a
        // non-zero AUTO_OPEN_MEETING_ID, which is then reset so that it opens once.
        autoOpen()


        val tabsFragment = TabsFragment.create(false, true)
        tabsFragment.setWithBadge(true)
        tabsFragment.setAdapter(
            SimpleTabAdapter(
                childFragmentManager,
                Tab(
                    getString(R.string.meetings),
                    R.drawable.ic_meeting,
                    MeetingsFragment()
                ),
                Tab(
                    getString(R.string.meeting_agendas_decisions),
                    R.drawable.ic_longpost,
                    MeetingsDecisionsFragment()
                )
            )
        )

        tabsFragment.onTabSelected(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // Position 1 is the second tab added above, agendas and decisions, so the button
                // hides there; any other position, or a null tab whose position is null, shows it.
                if (tab?.position == 1) {
                    binding.fab.hide()
                } else {
                    binding.fab.show()
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        // Uses replace rather than add, so recreating the view leaves one tabs fragment in
        // R.id.content instead of stacking a new one each time.
        childFragmentManager.beginTransaction().replace(R.id.content, tabsFragment).commit()
    }

    /**
     * findItem returns null when the inflated menu has no help item, which is why the assignment
     * uses a safe call.
     */
    override fun onPrepareOptionsMenu(menu: Menu) {
        val menuItem = menu.findItem(R.id.meeting_help)
        menuItem?.isVisible = Brand.hasHelp()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.meeting_help) {
            AnalyticsEvents.Help.subsystemOpenHelp("MEETING")
            HelpIntents.openSubSystemHelp(
                activity as Activity,
                GroupType.MEETING
            )
        }
        // Returns true for every item, not only help, so all selections are reported as handled
        // here.
        return true
    }

    override fun onResume() {
        super.onResume()
        val intent = activity?.intent
        intent?.let {
            // A default of 0 means no scroll was requested; the extra is reset to 0 before
            // anything opens, so a later resume with the same intent does not repeat the scroll.
            val messageId = it.getLongExtra("message_id_to_scroll", 0)
            if (messageId != 0L) {
                it.putExtra("message_id_to_scroll", 0L)
                val message = messenger().moduleContext.messagesModule.getConversationEngine(peer)
                    .getValue(messageId)
                // If the engine has no message for that id, nothing opens, although the extra has
                // already been cleared.
                message?.let {
                    // return@let leaves only this let block; the check protects the
                    // requireActivity call below, which throws once the fragment is detached.
                    if (activity == null) return@let
                    this.startActivity(
                        MeetingIntents.openMeetingDetailAndScroll(
                            requireActivity(),
                            message.parentId, message.rid
                        )
                    )
                }
            }
        }
        // Makes onPrepareOptionsMenu run again, so the help item's visibility is worked out afresh
        // on each resume.
        activity?.invalidateOptionsMenu()
    }

    /**
     * Every call here goes through requireActivity, so this must run only while the fragment is
     * attached, as it does from onViewCreated.
     */
    private fun autoOpen() {
        var meetingId = requireActivity().intent.getLongExtra("AUTO_OPEN_MEETING_ID", 0L)
        if (meetingId != 0L) {
            requireActivity().intent.putExtra("AUTO_OPEN_MEETING_ID", 0L)
            requireActivity().startActivity(
                MeetingIntents.openMeetingDetail(
                    requireActivity(),
                    meetingId
                )
            )
        }
    }
}
