// Stand-in for the app's analytics service, which is not rebuilt here: it only records the events
// the app reports, in memory, for whoever reads them.
package im.actor.sdk.analytics

import im.actor.core.entity.GroupType

object AnalyticsEvents {

    val recorded = ArrayList<String>()

    object Help {
        fun subsystemOpenHelp(name: String) {
            recorded.add("help_open:$name")
        }
    }

    object Subsystems {
        fun deleteSubsystem(type: GroupType) {
            recorded.add("subsystem_delete:${type.name}")
        }
    }
}
