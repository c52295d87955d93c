/*
 * Runs as a program through runInRobolectric as one Robolectric test that asserts nothing and only
 * prints. The finance chart fragment is hosted in a bare activity and printed after each of two
 * updateValues calls: its center text, then its slices or its no-data text. A form adapter is then
 * bound in a RecyclerView, and each row's title, hints, error and files are printed. Finally the
 * remove button of the first file is clicked, and the ReloadListener prints the resulting value
 * change.
 */
package im.actor.start

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import im.actor.core.entity.GroupType
import im.actor.core.entity.Peer
import im.actor.core.modules.finance.controller.ChartInOutFragment
import im.actor.core.modules.form.builder.FormBuilder
import im.actor.core.modules.form.builder.listener.ReloadListener
import im.actor.core.modules.form.view.adapter.FormBuilderAdapter
import im.actor.sdk.ActorSDK
import im.actor.sdk.R
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/**
 * The parts no screen of the app hosts, run with input made here: the finance chart in an activity,
 * given two sets of values, and a form with a document and a video element, one file removed.
 */
fun main(args: Array<String>) = runInRobolectric(ExampleRun::class.java, args)

@RunWith(RobolectricTestRunner::class)
class ExampleRun {

    @Test
    fun run() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val chart = ChartInOutFragment()
        // commitNow runs the fragment transaction at once, so the fragment's view exists before
        // updateValues is called.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, chart).commitNow()
        // The income set includes an entry with an empty label; 4500 is the sum of its three
        // values. The expense set below includes a zero entry.
        chart.updateValues(mapOf("Salary" to 3000.0, "Sales" to 1000.0, "" to 500.0), 4500.0, 1, true)
        printChart(chart)
        chart.updateValues(mapOf("Rent" to 1200.0, "Food" to 300.0, "Gifts" to 0.0), 1500.0, 0, false)
        printChart(chart)

        val server = ActorSDK.sharedActor().messenger.server
        server.signIn(server.createUser("Ann"))
        val doc = server.uploadDocument("contract.pdf", 250_000, "application/pdf")
        val elements = FormBuilder.extractElementFromJson("""[
            {"type":13,"tag":"docs","title":"Documents","maxFileCount":3,"fileSizeLimit":1048576,"allowedTypes":"pdf, docx"},
            {"type":17,"tag":"clip","title":"Site video","maxFileCount":1,"durationLimit":120}]""")
        // The value is a comma-separated list: the uploaded document's id, then a local path.
        elements[0].value = "$doc,/sdcard/Download/scan.pdf"
        // Set before the adapter binds, so the video row is shown with this error.
        elements[1].errorMsg = "A video is required"
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            // A project group is the adapter's peer. Any value change the listener receives is
            // printed, so the effect of the removal below shows in the output.
            adapter = FormBuilderAdapter(elements, Peer.group(server.createGroup(server.authUid, "Site", GroupType.PROJECT)),
                true, object : ReloadListener {
                    override fun updateValue(tag: String?, value: String) = println("Form value of $tag is now \"$value\"")
                }, null)
        }
        activity.setContentView(list)
        // With no window, the RecyclerView creates no rows until it is measured and laid out by
        // hand. The 4000-pixel height fits both rows.
        list.measure(0, 0); list.layout(0, 0, 1080, 4000)
        println("Form:")
        for (i in 0 until elements.size) printRow(list.findViewHolderForAdapterPosition(i)!!.itemView)
        // Each row holds its own nested RecyclerView of files, which needs its own layout pass
        // before its holders exist.
        val files = list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<RecyclerView>(R.id.formElementValueRV)
        files.measure(0, 0); files.layout(0, 0, 1080, 400)
        println("Removing contract.pdf")
        files.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.formFileRemoveTV).performClick()
    }

    private fun printChart(chart: ChartInOutFragment) {
        val pie = chart.binding.financePC
        println("Chart: ${pie.centerText.toString().replace('\n', ' ')}")
        // When the pie has no data, the no-data text is printed instead of slices.
        pie.data?.dataSet?.values?.forEach { println("  slice ${pie.getSliceText(it)}") } ?: println("  ${pie.noDataText}")
    }

    private fun printRow(row: View) {
        // Gives null for a view that is missing or not visible, so hidden hints and errors print
        // nothing.
        fun text(id: Int) = row.findViewById<TextView>(id)?.takeIf { it.visibility == View.VISIBLE }?.text?.toString()
        println("  ${text(R.id.formElementTitleTV)}")
        text(R.id.formElementLimitationHint)?.lines()?.forEach { println("    hint: $it") }
        text(R.id.formElementErrorTV)?.let { println("    error: $it") }
        val files = row.findViewById<RecyclerView>(R.id.formElementValueRV)
        files.measure(0, 0); files.layout(0, 0, 1080, 400)
        // With no adapter the count is 0, and the row lists no files.
        for (i in 0 until (files.adapter?.itemCount ?: 0)) {
            println("    file: " + files.findViewHolderForAdapterPosition(i)!!.itemView.findViewById<TextView>(R.id.formFileNameTV).text)
        }
    }
}
