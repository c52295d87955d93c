package im.actor.sdk.controllers.fragment.tabs

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

/** Pages of fixed tabs, kept by the given fragment manager. */
class SimpleTabAdapter(fm: FragmentManager, vararg val tabs: Tab) :
    FragmentPagerAdapter(fm, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount() = tabs.size

    override fun getItem(position: Int) = tabs[position].fragment

    override fun getPageTitle(position: Int) = tabs[position].title
}
