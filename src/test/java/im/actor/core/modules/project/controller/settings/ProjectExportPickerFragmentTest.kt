/*
 * Exports a project's tasks as Excel, CSV and PDF through the export picker dialog and reads the
 * written files back with jxl, Commons CSV and PDFBox. setUp makes the Downloads folder, a project
 * with two members, two task lists, project fields and three tasks, and a themed host activity,
 * and open shows the picker on that activity. Each save button writes its file away from the main
 * thread, so waitFor spins the main looper until that format's path row turns visible or another
 * condition holds. Creation and due date bounds and a list filter narrow which tasks are written,
 * and the open and share buttons hand the finished file to other apps.
 */
package im.actor.core.modules.project.controller.settings

import android.app.AlertDialog
import android.content.Intent
import android.os.Environment
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import im.actor.core.entity.GroupType
import im.actor.core.modules.project.storage.TaskModel
import im.actor.sdk.R
import im.actor.sdk.idle
import im.actor.sdk.server
import im.actor.sdk.signIn
import jxl.Workbook
import org.apache.commons.csv.CSVFormat
import org.apache.commons.csv.CSVParser
import org.apache.pdfbox.Loader
import org.apache.pdfbox.rendering.PDFRenderer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class ProjectExportPickerFragmentTest {

    /**
     * Ids of the project and of its two task lists, filled again by setUp for every test.
     */
    private var groupId = 0
    private var design = 0L
    private var build = 0L
    private lateinit var activity: AppCompatActivity

    /**
     * Local time at the given hour on day d of zero-based month 0, milliseconds zeroed; the tasks
     * use hour 10 by default and the date filters use hour 0.
     */
    private fun day(d: Int, hour: Int = 10) = Calendar.getInstance().apply { set(2026, 0, d, hour, 0, 0); set(Calendar.MILLISECOND, 0) }.timeInMillis

    @Before
    fun setUp() {
        // Exports are written here, so the folder must exist; the Excel test deletes it once to
        // force a failed write.
        Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).mkdirs()
        val me = signIn("Ann")
        val bob = server().createUser("Bob")
        groupId = server().createGroup(me, "Harbor Site", GroupType.PROJECT)
        server().addMember(groupId, bob)
        design = server().addTaskList(groupId, "Design")
        build = server().addTaskList(groupId, "Build")
        // Of these form fields only the one tagged room ends up as a CSV column, as the CSV header
        // test shows.
        server().setProjectFields(groupId, listOf("dueDate", "weight"),
            """[{"type":1,"tag":"room","title":"Room"},{"type":13,"tag":"files","title":"Files"},{"type":2,"title":"Untagged"}]""")
        // Task 101 holds the awkward values: a comma in its name, quotes and a newline in its
        // description, a newline inside a custom field value, two assignees and two labels.
        server().addTask(TaskModel(101, design, "Sketch, rough", "first \"draft\"\nto review", status = 2, createDate = day(5),
            dueDate = day(10, 17), weight = 3, assignedById = me.toLong(), assignedUserIds = listOf(me, bob),
            customFields = """[{"tag":"room","value":"A\nB"}]"""), listOf("ui", "urgent"))
        // Task 102 is created on day 7 and sets no due date; 201 in Build is created on day 12 and
        // due on day 20, and the date filter test depends on these days.
        server().addTask(TaskModel(102, design, "Review", createDate = day(7)))
        server().addTask(TaskModel(201, build, "Frame", createDate = day(12), dueDate = day(20)))
        activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        activity.setTheme(R.style.AppTheme)
    }

    private fun open() = ProjectExportPickerFragment.create(groupId).also {
        it.show(activity.supportFragmentManager, "ProjectExportPickerFragment")
        idle()
    }

    /** Runs the main thread until the export, which works off it, shows its file (or its error). */
    private fun waitFor(row: View, done: () -> Boolean = { row.visibility == View.VISIBLE }) {
        // Gives up after a minute of wall time, so a failed export ends in the assertion below
        // instead of an endless loop.
        val end = System.currentTimeMillis() + 60_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            // Sleeping between looper runs gives the background export time to post its result.
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun excelHasTheSevenColumnsAndARowPerTask() {
        val picker = open()
        val downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS)
        // Without the folder the write fails; the path row never shows, so this waits for the
        // toast instead and then checks that it is the error text.
        downloads.delete()
        picker.binding.projectExportPickerExcelSaveBT.performClick()
        waitFor(picker.binding.projectExportPickerPathExcelContainerLL) { ShadowToast.getTextOfLatestToast() != null }
        assertEquals(picker.getString(R.string.error_occurred), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, picker.binding.projectExportPickerPathExcelContainerLL.visibility)

        // With the folder back, the same button succeeds on a second press.
        downloads.mkdirs()
        picker.binding.projectExportPickerExcelSaveBT.performClick()
        waitFor(picker.binding.projectExportPickerPathExcelContainerLL)

        val path = picker.binding.projectExportPickerPathExcelTV.text.toString()
        // The file name is Actor_ followed by the project title and the group id, with the xls
        // extension.
        assertTrue(path.endsWith("/Actor_Harbor Site_$groupId.xls"))
        val sheet = Workbook.getWorkbook(File(path)).getSheet("TASKS_LIST")
        assertEquals(listOf("TASK ID", "DUE DATE", "CREATED AT", "CREATED BY", "ASSIGNED USERS", "LABELS", "LIST"),
            sheet.getRow(0).map { it.contents })
        // One header row plus one row per task: 1 + 3 = 4.
        assertEquals(4, sheet.rows)
        assertEquals("2026/01/10 17:00:00", sheet.getCell(1, 1).contents)
        // Columns 0 and 3 to 6 hold the task id, the creator's name, assignees and labels joined
        // by a comma and space, and the list title.
        assertEquals(listOf("101", "Ann", "Ann, Bob", "ui, urgent", "Design"),
            listOf(0, 3, 4, 5, 6).map { sheet.getCell(it, 1).contents })
        // Row 3 is the Build task, so both Design tasks come first and rows follow the order of
        // the lists.
        assertEquals("Build", sheet.getCell(6, 3).contents)
    }

    @Test
    fun csvHasLocalizedSpecialAndFormColumns() {
        val picker = open()
        picker.binding.projectExportPickerCsvSaveBT.performClick()
        waitFor(picker.binding.projectExportPickerPathCsvContainerLL)

        val file = File(picker.binding.projectExportPickerPathCsvTV.text.toString())
        // The header starts with a byte order mark and ends with a comma, so an empty header cell
        // follows Room, and every date is split into date, day and time columns.
        assertEquals("\ufeffRow,List,Status,Task,Description,Creation date,Creation day,Creation time," +
            "Due date,Due day,Due time,Weight,Assignees,Tags,Room,", file.readLines()[0])
        val records = CSVParser.parse(file, Charsets.UTF_8, CSVFormat.DEFAULT).records
        assertEquals(4, records.size)
        // Every record has the header's width, which shows that the commas, quotes and newlines
        // inside task 101 were quoted instead of splitting fields.
        assertTrue(records.all { it.size() == records[0].size() })
        val first = records[1].toList()
        // Status 2 is written as its Done label, and the creation date column holds only the date.
        assertEquals(listOf("1", "Design", "Done", "Sketch, rough", "first \"draft\"\nto review", "2026/01/05"), first.take(6))
        // Index 8 is the due date without its time; assignees and tags are joined by a semicolon
        // here, and the newline inside the room value becomes a space.
        assertEquals(listOf("2026/01/10", "3", "Ann; Bob", "ui; urgent", "A B"),
            listOf(8, 11, 12, 13, 14).map { first[it] })
        // The Row column counts tasks from 1.
        assertEquals("2", records[2][0])
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun pdfLaysOutEveryListAndStartsANewPageWhenOneIsFull() {
        // Thirty more tasks in Build, enough to overflow the first page.
        repeat(30) { server().addTask(TaskModel(300L + it, build, "Task $it", createDate = day(13))) }
        val picker = open()
        picker.binding.projectExportPickerPdfSaveBT.performClick()
        waitFor(picker.binding.projectExportPickerPathPdfContainerLL)

        Loader.loadPDF(File(picker.binding.projectExportPickerPathPdfTV.text.toString())).use { pdf ->
            assertTrue(pdf.numberOfPages > 1)
            // NATIVE graphics mode makes rendering draw real pixels; more than two distinct
            // colours on a quarter-scale render of page 0 means more than a blank page was drawn.
            val page = PDFRenderer(pdf).renderImage(0, 0.25f)
            val pixels = (0 until page.width).flatMap { x -> (0 until page.height).map { y -> page.getRGB(x, y) } }.toSet()
            assertTrue(pixels.size > 2)
        }
    }

    @Test
    fun dateFieldsFilterTheExportAndRefuseAReversedRange() {
        val picker = open()
        val b = picker.binding
        // Clicking the empty start field opens the date picker by tag, and onDatePicked is then
        // called directly with midnight of day 6.
        b.projectExportCreationEmptyStartDateTV.performClick()
        idle()
        assertNotNull(picker.childFragmentManager.findFragmentByTag("DatePickerFragment"))
        picker.onDatePicked(day(6, 0))
        assertEquals(View.VISIBLE, b.projectExportCreationStartDateDV.visibility)

        b.projectExportCreationEmptyEndDateTV.performClick()
        idle()
        // An end on day 5 comes before the start on day 6, so it is refused with a toast and the
        // end field stays hidden.
        picker.onDatePicked(day(5, 0))
        assertEquals(picker.getString(R.string.date_range_picker_error_not_valid), ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, b.projectExportCreationEndDateDV.visibility)

        b.projectExportCreationEmptyEndDateTV.performClick()
        idle()
        picker.onDatePicked(day(7, 0))
        // An end picked as midnight of day 7 is kept as the last millisecond of that day, midnight
        // of day 8 minus 1, so tasks created during day 7 pass.
        assertEquals(day(8, 0) - 1, picker.creationEndDate)

        b.projectExportPickerExcelSaveBT.performClick()
        waitFor(b.projectExportPickerPathExcelContainerLL)
        val sheet = Workbook.getWorkbook(File(b.projectExportPickerPathExcelTV.text.toString())).getSheet(0)
        // Only task 102, created on day 7, lies in the day 6 to day 7 range; 101 on day 5 and 201
        // on day 12 are left out.
        assertEquals(listOf("102"), (1 until sheet.rows).map { sheet.getCell(0, it).contents })

        // Child 1 of a date view clears that bound, setting it to 0 and hiding the view.
        b.projectExportCreationStartDateDV.getChildAt(1).performClick()
        assertEquals(0L, picker.creationStartDate)
        assertEquals(View.GONE, b.projectExportCreationStartDateDV.visibility)
        // A due start of day 15 with both creation bounds cleared leaves only task 201, due on day
        // 20; 101 is due on day 10 and 102 sets no due date.
        b.projectExportDueEmptyStartDateTV.performClick()
        idle()
        picker.onDatePicked(day(15, 0))
        b.projectExportCreationEndDateDV.getChildAt(1).performClick()
        b.projectExportPickerCsvSaveBT.performClick()
        waitFor(b.projectExportPickerPathCsvContainerLL)
        val lines = File(b.projectExportPickerPathCsvTV.text.toString()).readLines()
        // Index 3 is the Task column.
        assertEquals(listOf("Frame"), lines.drop(1).map { it.split(",")[3] })
    }

    @Test
    fun listFilterExportsOnlyThePickedLists() {
        val picker = open()
        // The plus button opens the list picker tagged ListPicker, where position 1 is Build.
        picker.binding.projectExportListFilterPlusIV.performClick()
        idle()
        val lists = picker.childFragmentManager.findFragmentByTag("ListPicker") as DialogFragment
        val dialog = lists.dialog as androidx.appcompat.app.AlertDialog
        dialog.listView.performItemClick(dialog.listView, 1, 1)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
        // The chosen list appears as the first child of the filter layout, and only its task 201
        // is exported.
        assertEquals("Build", (picker.binding.projectExportListFilterFL.getChildAt(0) as TextView).text.toString())

        picker.binding.projectExportPickerExcelSaveBT.performClick()
        waitFor(picker.binding.projectExportPickerPathExcelContainerLL)
        val sheet = Workbook.getWorkbook(File(picker.binding.projectExportPickerPathExcelTV.text.toString())).getSheet(0)
        assertEquals(listOf("201"), (1 until sheet.rows).map { sheet.getCell(0, it).contents })
    }

    @Test
    fun openAndShareHandTheFileToOtherAppsOrToast() {
        val picker = open()
        picker.binding.projectExportPickerCsvSaveBT.performClick()
        waitFor(picker.binding.projectExportPickerPathCsvContainerLL)

        // Share starts a chooser wrapping a send intent whose stream is a content Uri with the CSV
        // MIME type.
        picker.binding.projectExportPickerShareCsvBT.performClick()
        val chooser = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val send = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals("content", send.getParcelableExtra<android.net.Uri>(Intent.EXTRA_STREAM)!!.scheme)
        assertEquals("text/comma-separated-values", send.type)

        // checkActivities(true) makes Robolectric refuse intents that no activity resolves, so
        // Open cannot start a viewer and toasts instead.
        shadowOf(activity.application).checkActivities(true)
        picker.binding.projectExportPickerOpenCsvBT.performClick()
        assertEquals(picker.getString(R.string.toast_unable_open), ShadowToast.getTextOfLatestToast())
    }
}
