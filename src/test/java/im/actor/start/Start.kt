/*
 * runInRobolectric carries the command line into a Robolectric test through a system property.
 * StartRun.run seeds the server from the input JSON, builds the intent with its extras and
 * launches the activity. It then prints the visible text tree and saves the window as a PNG. load
 * reads the groups array in one pass, so a group's parent must appear earlier than the group
 * itself. Users are named and groups titled throughout, and a repeated name or title overwrites
 * the earlier map entry.
 */
package im.actor.start

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import im.actor.core.entity.GroupType
import im.actor.core.entity.Peer
import im.actor.core.modules.project.storage.TaskModel
import im.actor.sdk.ActorSDK
import org.json.JSONObject
import org.junit.Test
import org.junit.runner.JUnitCore
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.io.FileOutputStream
import kotlin.system.exitProcess

/**
 * Starts the app under Robolectric as Android would: the Application from the manifest, the input
 * JSON put into the server stand-in, then one activity by intent; prints what its screen shows and
 * saves it as a PNG.
 *
 * Arguments: input.json activity-class output.png [extra=value ...], where a value is
 * group:Title (the group's id), peer:Title (the group's peer unique id), a number or a text.
 */
fun main(args: Array<String>) = runInRobolectric(StartRun::class.java, args)

/** Runs a Robolectric-run class as a program; its arguments travel as a property into the sandbox. */
fun runInRobolectric(type: Class<*>, args: Array<String>) {
    // The arguments are joined by newlines, so an argument that itself contains a newline arrives
    // split in two.
    System.setProperty("start.args", args.joinToString("\n"))
    val result = JUnitCore.runClasses(type)
    result.failures.forEach { System.err.println(it.trace) }
    // The process exits with 0 when the run succeeded and 1 when any test failed, after each
    // failure's trace is printed to stderr.
    exitProcess(if (result.wasSuccessful()) 0 else 1)
}

/**
 * Native graphics mode makes Robolectric really draw, so the saved PNG shows the rendered screen.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class StartRun {

    @Test
    fun run() {
        val args = System.getProperty("start.args").split("\n")
        val groups = load(JSONObject(File(args[0]).readText()))
        val type = Class.forName(args[1])
        val intent = Intent(RuntimeEnvironment.getApplication(), type)
        for (extra in args.drop(3)) {
            // limit = 2 keeps any further '=' inside the value. An extra without '=' throws when
            // the pair is destructured.
            val (key, value) = extra.split("=", limit = 2)
            when {
                // getValue throws for a title that the input did not define.
                value.startsWith("group:") -> intent.putExtra(key, groups.getValue(value.removePrefix("group:")))
                value.startsWith("peer:") -> intent.putExtra(key, Peer.group(groups.getValue(value.removePrefix("peer:"))).uniqueId)
                // A value that parses as an Int is put as an Int, so "12" arrives as 12. Anything
                // else stays a String, including digits too large for an Int, such as
                // "9999999999".
                value.toIntOrNull() != null -> intent.putExtra(key, value.toInt())
                else -> intent.putExtra(key, value)
            }
        }
        @Suppress("UNCHECKED_CAST")
        val activity = Robolectric.buildActivity(type as Class<android.app.Activity>, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        println("Screen: ${activity.title}")
        print(activity.window.decorView, "")
        save(activity.window.decorView, File(args[2]))
    }

    /** Puts the input into the server as its users would have: accounts, groups, members. */
    private fun load(input: JSONObject): Map<String, Int> {
        val server = ActorSDK.sharedActor().messenger.server
        val users = HashMap<String, Int>()
        val names = input.getJSONArray("users")
        for (i in 0 until names.length()) users[names.getString(i)] = server.createUser(names.getString(i))
        // The me entry must name one of the users, or getValue throws.
        server.signIn(users.getValue(input.getString("me")))
        val groups = HashMap<String, Int>()
        val list = input.getJSONArray("groups")
        for (i in 0 until list.length()) {
            val g = list.getJSONObject(i)
            // type defaults to GROUP and must match a GroupType constant name, or valueOf throws.
            // An absent or empty parent means the group has none; otherwise the parent must name a
            // group created earlier in the list.
            val id = server.createGroup(users.getValue(g.getString("owner")), g.getString("title"),
                GroupType.valueOf(g.optString("type", "GROUP")),
                g.optString("parent").takeIf { it.isNotEmpty() }?.let { groups.getValue(it) })
            groups[g.getString("title")] = id
            g.optJSONArray("members")?.let { m -> for (j in 0 until m.length()) server.addMember(id, users.getValue(m.getString(j))) }
            g.optJSONArray("admins")?.let { m -> for (j in 0 until m.length()) server.addMember(id, users.getValue(m.getString(j)), true) }
            g.optString("shortName").takeIf { it.isNotEmpty() }?.let { server.editGroupShortName(id, it) }
            if (g.optBoolean("accessInParent")) server.editGroupAccessInParent(id, true)
            g.optJSONArray("lists")?.let { lists -> for (j in 0 until lists.length()) {
                val list = lists.getJSONObject(j)
                val listId = server.addTaskList(id, list.getString("title"))
                val tasks = list.optJSONArray("tasks")
                // Task ids are listId * 1000 + k, so list 3's tasks get 3000, 3001 and so on. They
                // stay distinct across lists only while each list has fewer than 1000 tasks.
                for (k in 0 until (tasks?.length() ?: 0)) server.addTask(TaskModel(listId * 1000 + k, listId,
                    tasks!!.getString(k), createDate = System.currentTimeMillis()))
            } }
            g.optJSONArray("meetings")?.let { meetings -> for (j in 0 until meetings.length()) {
                val meeting = meetings.getJSONObject(j)
                // The signed-in user's id, not the group owner's, is passed to createMeeting.
                // Members go to addMeetingMember as Long ids with the role text guest.
                val meetingId = server.createMeeting(id, server.authUid, meeting.getString("title"), System.currentTimeMillis())
                meeting.optJSONArray("members")?.let { m -> for (k in 0 until m.length()) server.addMeetingMember(meetingId, users.getValue(m.getString(k)).toLong(), "guest") }
            } }
        }
        return groups
    }

    private fun print(view: View, indent: String) {
        // A view that is not visible is skipped together with its whole subtree.
        if (view.visibility != View.VISIBLE) return
        val text = (view as? TextView)?.text?.toString().orEmpty()
        // Checkable views print [x] or [ ] before their text, so a switch without text still
        // prints a line.
        val state = (view as? CompoundButton)?.let { if (it.isChecked) "[x] " else "[ ] " }.orEmpty()
        if (text.isNotEmpty() || state.isNotEmpty()) println("$indent$state$text")
        // Children are visited even when the parent printed nothing, each level indented two more
        // spaces.
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), "$indent  ")
    }

    private fun save(view: View, file: File) {
        // coerceAtLeast(1) keeps createBitmap from receiving a zero size when the view was never
        // laid out.
        val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // PNG is lossless, so the quality value 100 has no effect. use closes the stream even if
        // compress throws.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Saved ${file.path}")
    }
}
