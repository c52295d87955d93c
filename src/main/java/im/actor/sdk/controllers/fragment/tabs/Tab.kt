package im.actor.sdk.controllers.fragment.tabs

import androidx.annotation.DrawableRes
import androidx.fragment.app.Fragment

/** One tab: its title, icon and page. */
class Tab(val title: String, @DrawableRes val icon: Int, val fragment: Fragment)
