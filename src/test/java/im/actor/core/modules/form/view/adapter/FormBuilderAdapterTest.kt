/*
 * Tests the FormBuilderAdapter rows for file elements. form builds the elements from JSON, gives
 * each element the vararg value at its index and marks the last element Required. It then lays out
 * a RecyclerView so the rows are bound. Removing a file from a row reports the element's remaining
 * value to the ReloadListener, and the test records every such call in updates.
 */
package im.actor.core.modules.form.view.adapter

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import im.actor.core.entity.GroupType
import im.actor.core.entity.Peer
import im.actor.core.modules.form.builder.FormBuilder
import im.actor.core.modules.form.builder.listener.ReloadListener
import im.actor.sdk.R
import im.actor.sdk.server
import im.actor.sdk.signIn
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class FormBuilderAdapterTest {

    /**
     * Every updateValue call, kept as tag to value in call order. It is fresh for each test
     * because JUnit creates a new instance per test.
     */
    private val updates = ArrayList<Pair<String?, String>>()
    private var doc = 0L

    @Before
    fun setUp() {
        signIn()
        // The id of a document uploaded to the server. It is put in element values next to local
        // paths, so one row shows both kinds of file.
        doc = server().uploadDocument("plan.pdf", 2048, "application/pdf")
    }

    private fun form(json: String, vararg values: String): RecyclerView {
        val elements = FormBuilder.extractElementFromJson(json)
        // values[i] must exist for every element, so callers pass exactly one value per element,
        // in JSON order.
        elements.forEachIndexed { i, e -> e.value = values[i] }
        elements.last().errorMsg = "Required"
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = FormBuilderAdapter(elements, Peer.group(server().createGroup(1, "Forms", GroupType.GROUP)), true,
                object : ReloadListener {
                    override fun updateValue(tag: String?, value: String) {
                        updates.add(tag to value)
                    }
                }, null)
        }
        activity.setContentView(list)
        // Measuring and laying out by hand makes the RecyclerView bind its rows, so
        // findViewHolderForAdapterPosition returns a holder.
        list.measure(0, 0); list.layout(0, 0, 1000, 3000)
        return list
    }

    /**
     * Throws if that position was not laid out, which is why the lists get large bounds first.
     */
    private fun RecyclerView.row(i: Int) = findViewHolderForAdapterPosition(i)!!.itemView
    private fun View.text(id: Int) = findViewById<TextView>(id)

    /**
     * The nested file list needs its own layout pass before its rows can be read.
     */
    private fun View.files(): RecyclerView = findViewById<RecyclerView>(R.id.formElementValueRV).apply {
        measure(0, 0); layout(0, 0, 1000, 1000)
    }

    @Test
    fun documentAndVideoRowsShowTheirLimitsErrorAndFilesAndRemovingReportsTheRest() {
        val list = form("""[{"type":13,"tag":"docs","title":"Documents","maxFileCount":3,"fileSizeLimit":1536,"allowedTypes":"pdf"},
            {"type":17,"tag":"clip","title":"Clip","maxFileCount":1,"durationLimit":90}]""", "$doc, /sdcard/a.pdf", "/sdcard/v.mp4")
        val docs = list.row(0)
        assertEquals("Documents", docs.text(R.id.formElementTitleTV).text.toString())
        // maxFileCount 3 gives the first line. fileSizeLimit 1536 shows as 1536 / 1024 = 1.5 KB.
        // allowedTypes gives the last line.
        assertEquals("Up to 3 files\nEach file up to 1.5 KB\nTypes: pdf", docs.text(R.id.formElementLimitationHint).text.toString())
        assertEquals(View.GONE, docs.text(R.id.formElementErrorTV).visibility)
        val clip = list.row(1)
        // durationLimit 90 is shown as 1:30.
        assertEquals("Videos up to 1:30 long", clip.text(R.id.formElementLimitationHint).text.toString())
        assertEquals("Required", clip.text(R.id.formElementErrorTV).text.toString())
        assertEquals(View.VISIBLE, clip.text(R.id.formElementErrorTV).visibility)

        val files = docs.files()
        // The uploaded id shows the server's file name, and the local path shows its last segment.
        assertEquals(listOf("plan.pdf", "a.pdf"), (0 until 2).map { files.row(it).text(R.id.formFileNameTV).text.toString() })
        files.row(0).findViewById<View>(R.id.formFileRemoveTV).performClick()
        // The space after the comma in the value does not survive, since the reported remainder is
        // the bare path. Removing the remaining file then reports an empty string.
        assertEquals("docs" to "/sdcard/a.pdf", updates.last())
        docs.files().row(0).findViewById<View>(R.id.formFileRemoveTV).performClick()
        assertEquals("docs" to "", updates.last())
    }

    @Test
    fun moreFilesThanTheLimitToastsInsteadOfReporting() {
        val list = form("""[{"type":13,"tag":"docs","title":"Documents","maxFileCount":1}]""", "$doc,/sdcard/a.pdf,/sdcard/b.pdf")
        assertEquals(View.GONE, list.row(0).text(R.id.formElementLimitationHint).visibility)
        // Three files against a limit of one: removing the third shows the limit in a toast and
        // reports nothing to the listener.
        list.row(0).files().row(2).findViewById<View>(R.id.formFileRemoveTV).performClick()
        assertEquals("You can choose up to 1 files", ShadowToast.getTextOfLatestToast())
        assertEquals(emptyList<Pair<String?, String>>(), updates)
    }
}
