// Stand-in for Firebase Crashlytics, a crash-reporting service that is not rebuilt here: its served
// package needs Google Play services and a newer AndroidX than this build can use. It only keeps
// the exceptions the app records, in memory.
package com.google.firebase.crashlytics

class FirebaseCrashlytics private constructor() {

    val recorded = ArrayList<Throwable>()

    fun recordException(throwable: Throwable) {
        recorded.add(throwable)
    }

    companion object {
        private val INSTANCE = FirebaseCrashlytics()

        /**
         * Needs no FirebaseApp, unlike Crashlytics, which fails without one.
         */
        @JvmStatic
        fun getInstance() = INSTANCE
    }
}
