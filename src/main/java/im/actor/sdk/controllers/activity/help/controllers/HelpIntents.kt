package im.actor.sdk.controllers.activity.help.controllers

import android.app.Activity
import android.content.Intent
import android.net.Uri
import im.actor.core.entity.GroupType
import im.actor.sdk.R

object HelpIntents {
    /** Opens the brand's help pages about one kind of group. */
    @JvmStatic
    fun openSubSystemHelp(activity: Activity, type: GroupType) {
        activity.startActivity(Intent(Intent.ACTION_VIEW,
            Uri.parse(activity.getString(R.string.brand_help_url) + type.name.lowercase())))
    }
}
