package im.actor.sdk.controllers.fragment.tabs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import im.actor.sdk.R

/**
 * Tabs over pages. Its adapter, badge flag and tab listener are given before it is shown.
 */
class TabsFragment : Fragment() {

    private var adapter: SimpleTabAdapter? = null
    private var withBadge = false
    private var tabListener: TabLayout.OnTabSelectedListener? = null

    fun setWithBadge(withBadge: Boolean) {
        this.withBadge = withBadge
    }

    fun setAdapter(adapter: SimpleTabAdapter) {
        this.adapter = adapter
    }

    /** Registers the listener told when the user changes tabs. */
    fun onTabSelected(listener: TabLayout.OnTabSelectedListener) {
        tabListener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_tabs, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val tabs = view.findViewById<TabLayout>(R.id.tabs)
        val pager = view.findViewById<ViewPager>(R.id.tabsPager)
        val args = requireArguments()
        tabs.tabMode = if (args.getBoolean(ARG_SCROLLABLE)) TabLayout.MODE_SCROLLABLE else TabLayout.MODE_FIXED
        tabs.tabGravity = if (args.getBoolean(ARG_FILL)) TabLayout.GRAVITY_FILL else TabLayout.GRAVITY_CENTER
        adapter?.let { pager.adapter = it }
        tabs.setupWithViewPager(pager)
        adapter?.tabs?.forEachIndexed { i, tab ->
            tabs.getTabAt(i)?.apply {
                setIcon(tab.icon)
                // Badges are made ready, hidden until a page has something new to count.
                if (withBadge) orCreateBadge.isVisible = false
            }
        }
        tabListener?.let { tabs.addOnTabSelectedListener(it) }
    }

    companion object {
        private const val ARG_SCROLLABLE = "scrollable"
        private const val ARG_FILL = "fill"

        @JvmStatic
        fun create(scrollable: Boolean, fill: Boolean) = TabsFragment().apply {
            arguments = Bundle().apply {
                putBoolean(ARG_SCROLLABLE, scrollable)
                putBoolean(ARG_FILL, fill)
            }
        }
    }
}
