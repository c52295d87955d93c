// Stand-in for the Jitsi Meet SDK's conference activity; the SDK is not served by any registry
// here. It only shows which room it would join.
package org.jitsi.meet.sdk

import android.os.Bundle
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity

open class JitsiMeetActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply { text = intent.getStringExtra(EXTRA_ROOM) })
    }

    companion object {
        const val EXTRA_ROOM = "org.jitsi.meet.sdk.EXTRA_ROOM"
    }
}
