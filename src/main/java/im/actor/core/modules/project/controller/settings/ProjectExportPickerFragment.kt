/*
 * Exports a project group's tasks from a bottom sheet to three files in the public Downloads
 * folder: an .xls workbook, a .csv table and a .pdf of rendered task cards. The group id comes in
 * through the arguments and resolves to a GroupVM and a group Peer in onCreate. initUi then builds
 * the three output paths, wires the save, open and share buttons, and sets up a list filter and
 * four date bounds. In those bounds 0 means no bound, and end bounds are moved to the last
 * millisecond of the picked day. Each export takes filteredTaskLists, or every list of the peer
 * from ProjectViewModel when that is empty, and fetches each list's tasks through the same four
 * bounds. It builds the file on Dispatchers.IO, touches the dialog and views only inside
 * Dispatchers.Main blocks, and shows the file's path row when it succeeds. Date picks go through
 * one stored callback that the fragment's own OnDatePickerJobDone overrides forward and then
 * clear.
 */
package im.actor.core.modules.project.controller.settings

import android.content.DialogInterface
import android.graphics.pdf.PdfDocument
import android.os.Bundle
import android.os.Environment
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.view.setPadding
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.google.android.flexbox.FlexboxLayout
import com.google.firebase.crashlytics.FirebaseCrashlytics
import im.actor.core.entity.Peer
import im.actor.core.modules.form.builder.FormBuilder
import im.actor.core.modules.project.controller.OnDatePickerJobDone
import im.actor.core.modules.project.storage.TaskListModel
import im.actor.core.modules.project.view.TaskItem
import im.actor.core.modules.project.view.viewmodel.ProjectViewModel
import im.actor.core.modules.workspace.controller.DatePickerFragment
import im.actor.core.util.StringUtil
import im.actor.core.viewmodel.GroupVM
import im.actor.runtime.json.JSONArray
import im.actor.runtime.json.JSONObject
import im.actor.sdk.ActorStyle
import im.actor.sdk.R
import im.actor.sdk.controllers.Intents
import im.actor.sdk.controllers.permission.controller.PermissionDisclosureActivity
import im.actor.sdk.databinding.ProjectBoardListHeaderBinding
import im.actor.sdk.databinding.ProjectExportPickerFragmentBinding
import im.actor.sdk.util.ActorSDKMessenger
import im.actor.sdk.util.DateUtils
import im.actor.sdk.util.FileUtil
import im.actor.sdk.util.KeyboardHelper
import im.actor.sdk.util.LayoutUtil
import im.actor.sdk.util.ProgressDialog
import im.actor.sdk.util.Screen
import im.actor.sdk.util.gone
import im.actor.sdk.util.view.OvalValueView
import im.actor.sdk.view.FullBottomSheetFragment
import io.sentry.Sentry
import java.io.File
import java.io.FileOutputStream
import java.io.FileWriter
import java.io.IOException
import java.io.Writer
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import jxl.Workbook
import jxl.format.Alignment
import jxl.format.Border
import jxl.format.BorderLineStyle
import jxl.format.Colour
import jxl.format.UnderlineStyle
import jxl.format.VerticalAlignment
import jxl.write.Label
import jxl.write.WritableCellFormat
import jxl.write.WritableFont
import jxl.write.WritableSheet
import jxl.write.WritableWorkbook
import jxl.write.WriteException
import jxl.write.setCellFormat
import jxl.write.thinBorder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The bottom sheet also implements OnDatePickerJobDone. Its two overrides at the end of the class
 * forward to whichever per-picker callback showDatePicker stored last.
 */
class ProjectExportPickerFragment  : FullBottomSheetFragment<ProjectExportPickerFragmentBinding>(),
    OnDatePickerJobDone {

    companion object {
        @JvmStatic
        fun create(groupId: Int): ProjectExportPickerFragment {
            val bundle = Bundle()
            bundle.putInt("groupId", groupId)
            return ProjectExportPickerFragment().apply {
                arguments = bundle
            }
        }
    }

    /**
     * Set once in onCreate. Only its id is used, to build peer.
     */
    private var groupVM: GroupVM? = null
    /**
     * Starts at 0.5. initUi adds 0.2 for each export file already on disk and each save click adds
     * 0.2. A successful CSV, PDF or Excel export takes 0.2 off.
     */
    private var peekHeight = 0.5
    /**
     * The lists chosen in the list picker. An empty list means that every export falls back to all
     * task lists of the peer.
     */
    internal var filteredTaskLists = ArrayList<TaskListModel>()
    internal var peer: Peer? = null

    /**
     * The four filter bounds, in epoch milliseconds, where 0 means no bound on that side. Start
     * bounds hold the picked value as given. End bounds hold the picked value plus one day minus 1
     * ms, so the whole picked day is included.
     */
    internal var creationStartDate = 0L
    internal var creationEndDate = 0L
    internal var dueStartDate = 0L
    internal var dueEndDate = 0L
    /**
     * Holds at most one pending picker callback at a time. Each new showDatePicker call replaces
     * it, and the fragment's onDatePicked or onDismissed clears it after forwarding.
     */
    private var currentDatePickerCallback: OnDatePickerJobDone? = null
    private val A4Short = 1782 //measurement of  A4-size paper in short direction
    private val A4Long = 2523 //measurement of  A4-size paper in long direction
    override fun onCreate(saveInstance: Bundle?) {
        super.onCreate(saveInstance)
        // requireArguments throws when the fragment was created without arguments. A bundle
        // without the key gives 0.
        val groupId = requireArguments().getInt("groupId")
        groupVM = ActorSDKMessenger.messenger().getGroup(groupId)
        // Every later use of peer is peer!!, so this assignment must run before initUi and before
        // any export.
        peer = Peer.group(groupVM!!.id)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ProjectExportPickerFragmentBinding {
        // The view is inflated without attaching to the container. The bottom sheet base class
        // places the root itself.
        return ProjectExportPickerFragmentBinding.inflate(layoutInflater, container, false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initUi reads binding, so it can only run once the view exists.
        initUi()
    }


    private fun initUi() {
        //region export to excel
        val excelPath: String = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).toString() + "/" + LayoutUtil.getEnglishString(
            context,
            R.string.app_name
        ) + "_" + FileUtil.replaceIllegalFileName(
            ActorSDKMessenger.groups().getOrNull(peer!!.peerId.toLong())?.name?.get()
        ) + "_" + peer!!.peerId + ".xls"


        // This File is used only for the existence check below. The export itself works from the
        // path string.
        val fileExcel = File(excelPath)
        // Each save click adds 0.2 to peekHeight whether or not the export then succeeds.
        binding.projectExportPickerExcelSaveBT.setOnClickListener {
            exportToExcel(excelPath)
            peekHeight += 0.2
        }

        // The full path is shown so the user can find the file. The row around it stays hidden
        // until a file exists.
        binding.projectExportPickerPathExcelTV.text = excelPath
        binding.projectExportPickerOpenExcelBT.setOnClickListener {
            openFile(excelPath)
        }
        binding.projectExportPickerShareExcelBT.setOnClickListener {
            shareFile(excelPath)
        }
        // A file left by an earlier export makes the path row visible at once, with its open and
        // share buttons.
        if (fileExcel.exists()) {
            binding.projectExportPickerPathExcelContainerLL.visibility = View.VISIBLE
            peekHeight += 0.2
        } else {
            binding.projectExportPickerPathExcelContainerLL.visibility = View.GONE
        }
        //endregion export to excel

        //region export to csv
        val csvPath: String = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).toString() + "/" + LayoutUtil.getEnglishString(
            context,
            R.string.app_name
        ) + "_" + FileUtil.replaceIllegalFileName(
            ActorSDKMessenger.groups().getOrNull(peer!!.peerId.toLong())?.name?.get()
        ) + "_" + peer!!.peerId + ".csv"

        // Same stem as the Excel path with a .csv extension. Saving again targets the same file
        // name.
        val fileCSV = File(csvPath)
        // The CSV save button calls startExportToCSV with csvPath and bumps peekHeight like the
        // other two formats.
        binding.projectExportPickerCsvSaveBT.setOnClickListener {
            startExportToCSV(csvPath)
            peekHeight += 0.2
        }

        binding.projectExportPickerPathCsvTV.text = csvPath
        binding.projectExportPickerOpenCsvBT.setOnClickListener {
            openFile(csvPath)
        }
        binding.projectExportPickerShareCsvBT.setOnClickListener {
            shareFile(csvPath)
        }
        // As with Excel, the CSV row appears at setup only if the file is already on disk.
        if (fileCSV.exists()) {
            binding.projectExportPickerPathCsvContainerLL.visibility = View.VISIBLE
            peekHeight += 0.2
        } else {
            binding.projectExportPickerPathCsvContainerLL.visibility = View.GONE
        }
        //endregion export to csv

        //region export to pdf
        val pdfPath: String = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_DOWNLOADS
        ).toString() + "/" + LayoutUtil.getEnglishString(
            context,
            R.string.app_name
        ) + "_" + FileUtil.replaceIllegalFileName(
            ActorSDKMessenger.groups().getOrNull(peer!!.peerId.toLong())?.name?.get()
        ) + "_" + peer!!.peerId + ".pdf"

        // The PDF path gets its own File only for the existence check below.
        val filePdf = File(pdfPath)
        binding.projectExportPickerPdfSaveBT.setOnClickListener {
            exportToPdf(pdfPath)
            peekHeight += 0.2
        }

        binding.projectExportPickerPathPdfTV.text = pdfPath
        // For PDF the path text itself also opens the file, besides the open button. The Excel and
        // CSV path texts have no click handler.
        binding.projectExportPickerPathPdfTV.setOnClickListener {
            openFile(pdfPath)
        }
        binding.projectExportPickerOpenPdfBT.setOnClickListener {
            openFile(pdfPath)
        }
        binding.projectExportPickerSharePdfBT.setOnClickListener {
            shareFile(pdfPath)
        }
        if (filePdf.exists()) {
            binding.projectExportPickerPathPdfContainerLL.visibility = View.VISIBLE
            peekHeight += 0.2
        } else {
            binding.projectExportPickerPathPdfContainerLL.visibility = View.GONE
        }
        //endregion export to pdf

        binding.projectExportListFilterPlusIV.setOnClickListener {
            // The picker gets the peer's uniqueId and the randomIds of the lists selected now, so
            // it can open with the current selection.
            val bundle = Bundle().apply {
                putLong("peerId", peer!!.uniqueId)
                putLongArray(
                    "selectedListIds",
                    filteredTaskLists.map { it.randomId }.toLongArray()
                )
            }
            val fragment = ProjectExportPickListsFragment().apply {
                arguments = bundle
            }
            // Shown through childFragmentManager, so its lifetime is tied to this sheet.
            fragment.show(childFragmentManager, "ListPicker")
        }


        //region creation filter
        binding.projectExportCreationStartDateDV.run {
            // Each of the four date pairs starts the same way. The oval date view is hidden, and
            // the empty placeholder gets flexGrow 1 so it fills the row. The cast requires the
            // placeholder to sit directly in a FlexboxLayout.
            setTimeEnable(false)
            gone()
            binding.projectExportCreationEmptyStartDateTV.run {
                (layoutParams as FlexboxLayout.LayoutParams).flexGrow =
                    1f
                requestLayout()
            }
            // A click on a shown date reopens the picker at that date. The remove action returns
            // the pair to its empty state.
            setCallBack(object : OvalValueView.EventCallBack {
                override fun onContentClick() {
                    // A start date is accepted only if it is not after the current end date. On
                    // rejection the field keeps its old value and a toast explains why.
                    showDatePicker(
                        creationStartDate,
                        binding.projectExportCreationStartDateDV,
                        binding.projectExportCreationEmptyStartDateTV
                    ) { inMillis ->
                        if (validateDateRang(inMillis, creationEndDate)) {
                            creationStartDate = inMillis
                            true
                        } else {
                            toast(R.string.date_range_picker_error_not_valid)
                            false
                        }
                    }
                }

                // Removing resets both the view and the field to 0, which drops the lower bound
                // from every later export. The placeholder is enabled and stretched again so the
                // user can pick anew.
                override fun onRemoveClick() {
                    //clear selected date
                    setDate(0L)
                    creationStartDate = 0L
                    gone()
                    //flex tv again
                    binding.projectExportCreationEmptyStartDateTV.run {
                        isEnabled =
                            true
                        (layoutParams as FlexboxLayout.LayoutParams).flexGrow =
                            1f
                        requestLayout()
                    }
                }

            })
        }

        // Clicking the placeholder runs the same pick-and-validate path as clicking a shown date,
        // so both entry points keep the same rule.
        binding.projectExportCreationEmptyStartDateTV.setOnClickListener {
            showDatePicker(
                creationStartDate,
                binding.projectExportCreationStartDateDV,
                binding.projectExportCreationEmptyStartDateTV
            ) { inMillis ->
                if (validateDateRang(inMillis, creationEndDate)) {
                    creationStartDate = inMillis
                    true
                } else {
                    toast(R.string.date_range_picker_error_not_valid)
                    false
                }
            }
        }


        //end date
        binding.projectExportCreationEndDateDV.run {
            // End-date pair for the creation filter, set up the same way as the start pair.
            setTimeEnable(false)
            gone()
            binding.projectExportCreationEmptyEndDateTV.run {
                (layoutParams as FlexboxLayout.LayoutParams).flexGrow =
                    1f
                requestLayout()
            }
            setCallBack(object : OvalValueView.EventCallBack {
                override fun onContentClick() {
                    showDatePicker(
                        creationEndDate,
                        binding.projectExportCreationEndDateDV,
                        binding.projectExportCreationEmptyEndDateTV
                    ) { inMillis ->
                        //set day end time
                        val endTime = inMillis + (24 * 3600000) - 1

                        // Validation uses the end-of-day value. For example, a pick of some day's
                        // midnight gives inMillis + 86,399,999, which is 23:59:59.999 of that day,
                        // so tasks created on the end day still pass the filter.
                        if (validateDateRang(creationStartDate, endTime)) {
                            creationEndDate = endTime
                            true
                        } else {
                            toast(R.string.date_range_picker_error_not_valid)
                            false
                        }
                    }
                }

                // Clearing sets creationEndDate to 0, so the upper bound is ignored from then on.
                override fun onRemoveClick() {
                    //clear selected date
                    setDate(0L)
                    creationEndDate = 0L
                    gone()
                    //flex tv again
                    binding.projectExportCreationEmptyEndDateTV.run {
                        isEnabled =
                            true
                        (layoutParams as FlexboxLayout.LayoutParams).flexGrow =
                            1f
                        requestLayout()
                    }
                }

            })
        }

        // Same end-of-day shift and check as in the date view's content click, so both routes
        // store an identical value.
        binding.projectExportCreationEmptyEndDateTV.setOnClickListener {
            showDatePicker(
                creationEndDate,
                binding.projectExportCreationEndDateDV,
                binding.projectExportCreationEmptyEndDateTV
            ) { inMillis ->
                //set day end time
                val endTime = inMillis + (24 * 3600000) - 1
                if (validateDateRang(creationStartDate, endTime)) {
                    creationEndDate = endTime
                    true
                } else {
                    toast(R.string.date_range_picker_error_not_valid)
                    false
                }
            }
        }
        //endregion creation filter

        //region due filter
        //start date
        binding.projectExportDueStartDateDV.run {
            // The due-date pair repeats the creation pair's setup but writes dueStartDate and
            // dueEndDate, which only the due-date side of the task query uses.
            setTimeEnable(false)
            gone()
            binding.projectExportDueEmptyStartDateTV.run {
                (layoutParams as FlexboxLayout.LayoutParams).flexGrow =
                    1f
                requestLayout()
            }
            setCallBack(object : OvalValueView.EventCallBack {
                override fun onContentClick() {
                    showDatePicker(
                        dueStartDate,
                        binding.projectExportDueStartDateDV,
                        binding.projectExportDueEmptyStartDateTV
                    ) { inMillis ->
                        if (validateDateRang(inMillis, dueEndDate)) {
                            // Stored only after validateDateRang accepts it against dueEndDate.
                            // With no end set, 0 makes every start valid.
                            dueStartDate = inMillis
                            true
                        } else {
                            toast(R.string.date_range_picker_error_not_valid)
                            false
                        }
                    }
                }

                // Resets the lower due bound to 0 and returns the placeholder to its stretched,
                // enabled state.
                override fun onRemoveClick() {
                    //clear selected date
                    setDate(0L)
                    dueStartDate = 0L
                    gone()
                    //flex tv again
                    binding.projectExportDueEmptyStartDateTV.run {
                        isEnabled =
                            true
                        (layoutParams as FlexboxLayout.LayoutParams).flexGrow =
                            1f
                        requestLayout()
                    }
                }

            })
        }

        // The placeholder route for the due start, with the same check against dueEndDate.
        binding.projectExportDueEmptyStartDateTV.setOnClickListener {
            showDatePicker(
                dueStartDate,
                binding.projectExportDueStartDateDV,
                binding.projectExportDueEmptyStartDateTV
            ) { inMillis ->
                if (validateDateRang(inMillis, dueEndDate)) {
                    dueStartDate = inMillis
                    true
                } else {
                    toast(R.string.date_range_picker_error_not_valid)
                    false
                }
            }
        }

        //end date
        binding.projectExportDueEndDateDV.run {
            // Due end pair, with the same hidden-view and stretched-placeholder start as the
            // others.
            setTimeEnable(false)
            gone()
            binding.projectExportDueEmptyEndDateTV.run {
                (layoutParams as FlexboxLayout.LayoutParams).flexGrow =
                    1f
                requestLayout()
            }
            setCallBack(object : OvalValueView.EventCallBack {
                override fun onContentClick() {
                    showDatePicker(
                        dueEndDate,
                        binding.projectExportDueEndDateDV,
                        binding.projectExportDueEmptyEndDateTV
                    ) { inMillis ->
                        //set day end time
                        val endTime = inMillis + (24 * 3600000) - 1

                        // The check compares days only, so a due end on the same day as the due
                        // start is accepted.
                        if (validateDateRang(dueStartDate, endTime)) {
                            dueEndDate = endTime
                            true
                        } else {
                            toast(R.string.date_range_picker_error_not_valid)
                            false
                        }
                    }
                }

                // Clearing sets dueEndDate to 0, which validateDateRang and the export queries
                // read as no upper bound.
                override fun onRemoveClick() {
                    //clear selected date
                    setDate(0L)
                    dueEndDate = 0L
                    gone()
                    //flex tv again
                    binding.projectExportDueEmptyEndDateTV.run {
                        isEnabled =
                            true
                        (layoutParams as FlexboxLayout.LayoutParams).flexGrow =
                            1f
                        requestLayout()
                    }
                }

            })
        }

        // The placeholder route for the due end. It adds the same 24 h minus 1 ms before checking
        // and storing.
        binding.projectExportDueEmptyEndDateTV.setOnClickListener {
            showDatePicker(
                dueEndDate,
                binding.projectExportDueEndDateDV,
                binding.projectExportDueEmptyEndDateTV
            ) { inMillis ->
                //set day end time
                val endTime = inMillis + (24 * 3600000) - 1
                if (validateDateRang(dueStartDate, endTime)) {
                    dueEndDate = endTime
                    true
                } else {
                    toast(R.string.date_range_picker_error_not_valid)
                    false
                }
            }
        }
        //endregion due filter
    }


    /**
     * Opens the shared date picker for one filter field. onDatePicked decides whether the pick is
     * valid and stores it. Only on true is the date shown in ovalValueView. emptyDateValue is
     * restored when the picker is dismissed.
     */
    private fun showDatePicker(
        lastDate: Long,
        ovalValueView: OvalValueView,
        emptyDateValue: View,
        onDatePicked: (inMillis: Long) -> Boolean
    ) {
        // The picker opens at the date shown in the view if there is one, else at the field's last
        // value, else at the current time. A field that was never set (0) thus starts at today.
        val date = if (ovalValueView.date != 0L) ovalValueView.date
        else {
            if (lastDate == 0L) System.currentTimeMillis() else lastDate
        }
        // The soft keyboard is hidden first, so it does not cover the dialog.
        activity?.currentFocus?.let {
            KeyboardHelper.setImeVisibility(
                it,
                false
            )
        }
        // The callback replaces any earlier one, so only the most recently opened picker gets its
        // result.
        currentDatePickerCallback = object : OnDatePickerJobDone {
            override fun onDatePicked(dateInMillis: Long) {
                // The lambda writes the filter field and shows its own toast on failure. On false
                // nothing changes here, so a bad range leaves the old date shown.
                if (onDatePicked.invoke(dateInMillis)) {
                    //set to date view
                    ovalValueView.setDate(dateInMillis)
                    //show date view
                    ovalValueView.visibility = View.VISIBLE
                }
            }

            // On dismissal the placeholder is made visible and enabled. It is stretched again only
            // when it is a TextView, since only then are the flex params touched.
            override fun onDismissed() {
                //show again
                emptyDateValue.run {
                    visibility = View.VISIBLE
                    if (this is TextView) {
                        this.isEnabled = true
                        (layoutParams as FlexboxLayout.LayoutParams).flexGrow =
                            1f
                        requestLayout()
                    }
                }
            }
        }
        // Shown through childFragmentManager under a fixed tag. The result comes back through the
        // fragment's OnDatePickerJobDone overrides below.
        DatePickerFragment.create(
            date,
            false
        ).show(childFragmentManager, "DatePickerFragment")
    }

    /**
     * A range is valid when either end is 0 (unset) or the start's calendar day is not after the
     * end's. For example, a start and end on the same day compare as 0, which is valid. A start
     * one day after the end compares above 0 and is rejected.
     */
    private fun validateDateRang(st: Long, end: Long): Boolean {
        return st == 0L || end == 0L || DateUtils.compareYearMonthDay(st, end) <= 0
    }

    /**
     * Replaces the selection wholesale. null is treated as an empty list, which makes every export
     * fall back to all lists.
     */
    fun bindSelectedList(selectedTaskListModels: List<TaskListModel>?) {
        filteredTaskLists.clear()
        filteredTaskLists.addAll(selectedTaskListModels ?: listOf())

        // The chips are rebuilt from scratch each time, one rounded text view per list title with
        // 8dp padding and 4dp margins, so the row always mirrors filteredTaskLists.
        binding.projectExportListFilterFL.removeAllViews()
        filteredTaskLists.forEach { taskListModel ->
            val tv = AppCompatTextView(requireContext()).apply {
                text = taskListModel.title
                setPadding(Screen.dp(8f))
                background = AppCompatResources.getDrawable(
                    context,
                    R.drawable.rounded_24dp_bg_border_grey
                )
            }
            val params = FlexboxLayout.LayoutParams(
                FlexboxLayout.LayoutParams.WRAP_CONTENT,
                FlexboxLayout.LayoutParams.WRAP_CONTENT
            )
            params.setMargins(
                Screen.dp(4f),
                Screen.dp(4f),
                Screen.dp(4f),
                Screen.dp(4f)
            )
            binding.projectExportListFilterFL.addView(tv, params)

        }
    }

    private fun addBadge(
        container: FlexboxLayout,
        messageBadge: View?,
        clearOthers: Boolean
    ) {
        //first clear all prev view
        if (clearOthers)
            container.removeAllViews()
        messageBadge?.let {
            container.addView(
                it,
                FlexboxLayout.LayoutParams(
                    FlexboxLayout.LayoutParams.WRAP_CONTENT,
                    FlexboxLayout.LayoutParams.WRAP_CONTENT
                )
            )
        }

        container.visibility = if (container.childCount == 0)
            View.GONE
        else
            View.VISIBLE
    }

    /**
     * The path serves both as file name and as location for Intents.openDoc. Any exception, for
     * example a failure to resolve or start the intent, becomes a "unable to open" toast instead
     * of a crash.
     */
    private fun openFile(filename: String) {
        try {
            startActivity(Intents.openDoc(context, filename, filename))
        } catch (e: Exception) {
            e.printStackTrace()
            toast(R.string.toast_unable_open)
        }
    }

    /**
     * No error handling here, unlike openFile: a failure from Intents.shareDoc or startActivity
     * propagates to the click handler.
     */
    private fun shareFile(filename: String) {
        val file = File(filename)

        requireActivity().startActivity(
            Intents.shareDoc(
                context,
                filename,
                file.absolutePath
            )
        )
    }

    @Throws(IOException::class)
    private fun safeWrite(writer: Writer, str: String) {
        writer.write(convert(str))
    }

    /**
     * Finds the first object in a JSON array whose "tag" equals tag and returns its "value". A
     * blank json or tag, no match, or a parse failure all give a single space rather than an empty
     * string.
     */
    internal fun extractValueByTag(json: String?, tag: String?, isCSV: Boolean = false): String {
        if (json.isNullOrBlank())
            return " "
        if (tag.isNullOrBlank())
            return " "
        return try {
            val jsonArray = JSONArray(json)
            for (i in 0 until jsonArray.length()) {
                // Each element must be a JSONObject. Any other element throws, which the catch
                // below turns into " ".
                val jsonObj = jsonArray.get(i) as JSONObject

                if (jsonObj.optString("tag") == tag)
                    return if (isCSV)
                        // In CSV mode the line breaks \n, \r\n and \r each become one space, so
                        // the value cannot split a CSV row. "a\r\nb" becomes "a b", not "a  b".
                        jsonObj.optString("value").replace("\\n|\\r\\n|\\r".toRegex(), " ")
                    else
                        jsonObj.optString("value")


            }
            " "
        } catch (e: Exception) {
            // Failures are sent to Crashlytics and Sentry but not rethrown, so callers always get
            // a string.
            FirebaseCrashlytics.getInstance().recordException(e)
            Sentry.capture(e)
            " "
        }
    }

    /**
     * Non-empty values are wrapped in double quotes, inner quotes doubled. Null or empty values
     * give an empty string with no quotes, so the cell comes out empty between commas.
     */
    private fun convert(value: String?): String {
        return if (!StringUtil.isNullOrEmpty(value)) "\"${value?.replace("\"", "\"\"")}\"" else ""
    }


    /**
     * Builds every row in memory first, then writes the whole table to filename in one pass.
     * Progress goes to a cancellable dialog and the CSV path row is shown on success.
     */
    private fun exportToCSV(filename: String) {
        // Without write permission the export returns at once, with no dialog and no message.
        if (!PermissionDisclosureActivity.hasWritePermissionForExport(
                context
            )
        ) {
            return
        }
        // Declared before the dialog so the cancel listener can cancel the job. The listener reads
        // the variable when the dialog is cancelled, after the launch below has assigned it.
        var exportJob: Job? = null
        val dialog = ProgressDialog(
            requireContext(),
            DialogInterface.OnCancelListener { dialogInterface ->
                exportJob?.cancel()
                dialogInterface.dismiss()
            }
        )
        // lifecycleScope starts on the main thread, where the ViewModel is fetched. The job is
        // cancelled if the fragment's lifecycle is destroyed.
        exportJob = lifecycleScope.launch {
            val viewModel =
                ViewModelProvider(this@ProjectExportPickerFragment).get(
                    ProjectViewModel::class.java
                )

            withContext(Dispatchers.IO) {
                // The header and all rows are held in memory until the writing step.
                val csvList: ArrayList<ArrayList<String?>> = ArrayList()

                //region columns
                val header = ArrayList<String?>()

                // The order of these eight headers must match the order in which each row adds its
                // cells below.
                header.add("TASK NAME")
                header.add("TASK ID")
                header.add("DUE DATE")
                header.add("CREATED AT")
                header.add("CREATED BY")
                header.add("ASSIGNED USERS")
                header.add("LABELS")
                header.add("LIST")
                //endregion columns



                csvList.add(header)

                //now process task list and take tasks with this rang dates

                val listOfLists = if (filteredTaskLists.isEmpty()) {
                    //no list was selected, then export all list
                    viewModel.getTaskLists(peer!!)
                } else {
                    filteredTaskLists
                }

                // The total counts the tasks of the exported lists only, so that progress ends at 1.
                val totalCount = viewModel.getTaskCountWithCreationAndDueDateFilter(
                    peer!!,
                    listOfLists,
                    creationStartDate,
                    creationEndDate,
                    dueStartDate,
                    dueEndDate
                )



                // Counts rows added so far across all lists and drives the progress ratio.
                var currentProgress = 0
                for (taskList in listOfLists) {
                    val listTasks = viewModel.getListTasksWithCreationAndDueDateFilter(
                        peer!!,
                        taskList.randomId,
                        creationStartDate,
                        creationEndDate,
                        dueStartDate,
                        dueEndDate
                    )
                    for (taskModel in listTasks) {
                        // Cells follow the header: name, id, due date (empty when 0), creation
                        // date, creator name from assignedById, assigned user names, labels and
                        // list title. Dates use yyyy/MM/dd HH:mm:ss in the device locale.
                        val row = ArrayList<String?>()
                        //region task name
                        row.add(taskModel.name)
                        //endregion task name

                        //region task id
                        row.add(taskModel.randomId.toString())
                        //endregion task id


                        //region due date
                        row.add(
                            if (taskModel.dueDate == 0L) ""
                            else SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                                .format(Date(taskModel.dueDate))

                        )
                        //endregion due date

                        //region creation date
                        row.add(
                            SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                                .format(Date(taskModel.createDate))
                        )
                        //endregion  creation date

                        //region assigned by
                        row.add(ActorSDKMessenger.users().getOrNull(taskModel.assignedById)?.name?.get())
                        //endregion assigned by

                        //region assigned users
                        row.add(taskModel.assignedUserIds.joinToString { id ->
                            ActorSDKMessenger.users().getOrNull(id.toLong())?.name?.get() ?: ""
                        })
                        //endregion assigned users

                        //region labels
                        val labels =
                            viewModel.getTaskLabels(taskModel.randomId)

                        // Label titles are joined with " , ", so labels A, B and C give "A , B ,
                        // C". No labels give an empty cell.
                        var labelsStr = ""
                        labels.forEachIndexed { index, labelModel ->
                            labelsStr += labelModel.title
                            if (index < labels.size - 1)
                                labelsStr += " , "
                        }
                        row.add(labelsStr)
                        //endregion labels


                        //region list title
                        row.add(taskList.title)
                        //endregion list title



                        currentProgress++

                        csvList.add(row)
                        // Progress is the number of rows written divided by the filtered count
                        // over the exported lists. For example, 3 of 12 tasks gives 0.25. The dialog
                        // is touched only on the main thread.
                        withContext(Dispatchers.Main) {
                            dialog.setProgress(
                                currentProgress.toDouble() / totalCount
                            )?.show()

                        }
                    }

                }
                // The writer is kept outside the try so the finally block can close the file even
                // if writing a row throws. An IO error is shown as an error, not as the file.
                var writer: Writer? = null
                try {
                    // FileWriter replaces any earlier file at this path, so a new export
                    // overwrites the previous one.
                    val fw = FileWriter(filename)
                    writer = fw
                    // The first column is always wrapped in quotes directly. Every later column
                    // goes through convert, so empty values there become bare empty cells between
                    // commas.
                    csvList.forEach { values: List<String?> ->
                        values.forEachIndexed { index: Int, value: String? ->
                            if (index == 0) fw.write("\"${value?.replace("\"", "\"\"")}\"") else fw.write(
                                "," + convert(value)
                            )
                        }
                        // Rows end with "\n" only.
                        fw.write("\n")
                    }
                    // Flushed inside the try, so a failed flush is reported through
                    // showExportError rather than only in close.
                    fw.flush()
                } catch (e: IOException) {
                    e.printStackTrace()
                    withContext(Dispatchers.Main) {
                        showExportError(dialog)
                    }
                    // Leaves the IO block early, so the success step below does not run after a
                    // write error.
                    return@withContext
                } finally {
                    // Close failures are only printed. By this point the rows were written or the
                    // error was already shown.
                    if (writer != null) {
                        try {
                            writer.close()
                        } catch (e: IOException) {
                            e.printStackTrace()
                        }
                    }
                }

                // Success hides the dialog and reveals the CSV path row, whose open and share
                // buttons now act on the new file.
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                    withContext(Dispatchers.Main) {
                        peekHeight -= 0.2
                        requireContext().apply {
                            binding.projectExportPickerPathCsvContainerLL.visibility =
                                View.VISIBLE
                        }
                    }

                }
            }
        }
    }

    /**
     * Renders each list header and each task card as real views into a fixed-size container, and
     * turns the container into a PdfDocument page whenever the next view would not fit. The whole
     * document is written to filename at the end.
     */
    private fun exportToPdf(filename: String) {
        if (!PermissionDisclosureActivity.hasWritePermissionForExport(context)) {
            return
        }
        // Kept as a named reference for use inside the coroutine's Main blocks.
        val fragment = this
        var exportJob: Job? = null
        val dialog = ProgressDialog(
            requireContext(),
            DialogInterface.OnCancelListener { dialogInterface ->
                exportJob?.cancel()
                dialogInterface.dismiss()
            }
        )

        // Runs on Dispatchers.IO from the start. Only TaskItem.setData and the dialog calls are
        // moved to the main thread below.
        exportJob = lifecycleScope.launch(Dispatchers.IO) {
            try {
                // Every page is PdfDocument.PageInfo of A4Short by A4Long with a running page
                // number, starting at 1.
                val document = PdfDocument()
                var pageInfoBuilderA4 = PdfDocument.PageInfo.Builder(A4Short, A4Long, 1)
                var a4Page = document.startPage(pageInfoBuilderA4.create())
                // One vertical container is reused for every page. It is filled with views, drawn
                // onto the current page's canvas, then emptied.
                val viewContainerA4 = LinearLayout(context)
                viewContainerA4.run {
                    orientation = LinearLayout.VERTICAL
                    gravity = Gravity.CENTER
                    setBackgroundColor(
                        ActorStyle.getBackgroundVariantColor(
                            context
                        )
                    )
                    setPadding(
                        Screen.dp(24f),
                        Screen.dp(8f),
                        Screen.dp(24f),
                        Screen.dp(8f)
                    )
                }
                // spentHeight sums the measured heights placed on the current page. It is what
                // decides page breaks.
                var spentHeight = 0
                var totalCount = 0
                var pageCounter = 1
                val viewModel =
                    ViewModelProvider(this@ProjectExportPickerFragment).get(
                        ProjectViewModel::class.java
                    )

                // Same fallback as the other exports: no selected lists means every list of the
                // peer.
                val listOfLists = if (filteredTaskLists.isEmpty()) {
                    //no list was selected, then export all list
                    viewModel.getTaskLists(peer!!)
                } else {
                    filteredTaskLists
                }
                // The total counts the tasks of the exported lists only, so that progress ends at 1.
                totalCount = viewModel.getTaskCountWithCreationAndDueDateFilter(
                    peer!!,
                    listOfLists,
                    creationStartDate,
                    creationEndDate,
                    dueStartDate,
                    dueEndDate
                )
                var itemCount = 0
                // Lists are rendered in reverse of the order they are returned in.
                listOfLists.reversed().forEach { taskList ->

                    val headerBinding =
                        ProjectBoardListHeaderBinding.inflate(layoutInflater)

                    // The tasks are fetched before the header is bound, because the header's
                    // progress view is bound from this same filtered task list.
                    val listTasks = viewModel.getListTasksWithCreationAndDueDateFilter(
                        peer!!,
                        taskList.randomId,
                        creationStartDate,
                        creationEndDate,
                        dueStartDate,
                        dueEndDate
                    )
                    headerBinding.run {
                        root.tag = taskList
                        title.text = taskList.title
                        progress.bind(listTasks)
                        root.layoutParams = LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.WRAP_CONTENT
                        )
                    }

                    viewContainerA4.layoutParams =
                        LinearLayout.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT,
                            ViewGroup.LayoutParams.MATCH_PARENT
                        )

                    // Measured at the exact page size before the header is measured.
                    viewContainerA4.measure(
                        View.MeasureSpec.makeMeasureSpec(
                            A4Short,
                            View.MeasureSpec.EXACTLY
                        ),
                        View.MeasureSpec.makeMeasureSpec(
                            A4Long,
                            View.MeasureSpec.EXACTLY
                        )
                    )

                    // The header is measured at the exact page width with unbounded height, so
                    // measuredHeight is its natural height for the page-break test.
                    headerBinding.root.run {
                        measure(
                            View.MeasureSpec.makeMeasureSpec(
                                A4Short,
                                View.MeasureSpec.EXACTLY
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                        )
                        (parent as ViewGroup?)?.removeAllViews()
                    }


                    // If the header does not fit in the space left, the current page is drawn and
                    // finished first. For example, with 2,450 used and a 120-high header, 2,570 >
                    // 2,523, so the header starts a new page.
                    if (spentHeight + headerBinding.root.measuredHeight > A4Long) {
                        //draw page
                        viewContainerA4.run {
                            layoutParams = LinearLayout.LayoutParams(
                                ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT
                            )

                            measure(
                                View.MeasureSpec.makeMeasureSpec(
                                    A4Short,
                                    View.MeasureSpec.EXACTLY
                                ),
                                View.MeasureSpec.makeMeasureSpec(
                                    A4Long,
                                    View.MeasureSpec.EXACTLY
                                )
                            )
                            layout(0, 0, measuredWidth, measuredHeight)
                            draw(a4Page.canvas)
                        }

                        // Must be called before the next startPage, since the document allows only
                        // one open page.
                        document.finishPage(a4Page)

                        pageCounter++
                        pageInfoBuilderA4 =
                            PdfDocument.PageInfo.Builder(A4Short, A4Long, pageCounter)
                        a4Page = document.startPage(pageInfoBuilderA4.create())
                        // Emptying the container and zeroing spentHeight begins the new page from
                        // the top.
                        viewContainerA4.removeAllViews()
                        spentHeight = 0
                    }


                    // The header's height is counted before it is added, so the next task's fit
                    // test includes it.
                    spentHeight += headerBinding.root.measuredHeight

                    viewContainerA4.addView(headerBinding.root)

                    // Each task gets a fresh TaskItem in its non-interactive mode (last
                    // constructor argument true).
                    listTasks.forEach { taskModel ->

                        val taskItem = TaskItem(
                            requireContext(),
                            null,
                            0,
                            true
                        )

                        // setData is run on the main thread, while creation and measuring stay on
                        // the IO thread.
                        withContext(Dispatchers.Main) {
                            taskItem.setData(taskModel)
                        }

                        val taskBinding = taskItem.binding.itemLayout
                        // Measured with at most the page width and unbounded height. The
                        // page-break test reads the inner itemLayout's measured height.
                        taskItem.binding.root.measure(
                            View.MeasureSpec.makeMeasureSpec(
                                A4Short,
                                View.MeasureSpec.AT_MOST
                            ),
                            View.MeasureSpec.makeMeasureSpec(
                                0,
                                View.MeasureSpec.UNSPECIFIED
                            )
                        )


                        // Same break rule as for headers. If the card does not fit in what is left
                        // of the page, the full page is drawn and a new one started before the
                        // card is placed.
                        if (spentHeight + taskBinding.measuredHeight > A4Long) {
                            //draw page
                            viewContainerA4.run {
                                layoutParams = LinearLayout.LayoutParams(
                                    ViewGroup.LayoutParams.MATCH_PARENT,
                                    ViewGroup.LayoutParams.MATCH_PARENT
                                )

                                measure(
                                    View.MeasureSpec.makeMeasureSpec(
                                        A4Short,
                                        View.MeasureSpec.EXACTLY
                                    ),
                                    View.MeasureSpec.makeMeasureSpec(
                                        A4Long,
                                        View.MeasureSpec.AT_MOST
                                    )
                                )
                                // layout must follow measure so the children have positions before
                                // draw paints them onto the page canvas.
                                layout(0, 0, measuredWidth, measuredHeight)
                                draw(a4Page.canvas)
                            }

                            document.finishPage(a4Page)

                            pageCounter++
                            pageInfoBuilderA4 =
                                PdfDocument.PageInfo.Builder(A4Short, A4Long, pageCounter)
                            a4Page = document.startPage(pageInfoBuilderA4.create())
                            viewContainerA4.removeAllViews()
                            spentHeight = 0
                        }


                        // Each card uses its height plus 10dp, so a 200-high card adds 200 +
                        // Screen.dp(10f) to spentHeight.
                        spentHeight += taskBinding.measuredHeight + Screen.dp(10f)
                        (taskItem.binding.root.parent as ViewGroup).removeAllViews()
                        // The root must already have a parent, since the non-null cast above would
                        // throw otherwise. Clearing that parent is what lets the root join the
                        // page container, as a view can have only one parent.
                        viewContainerA4.addView(taskItem.binding.root)


                        // Progress is tasks placed over the filtered total, updated on the main
                        // thread after each card.
                        itemCount++
                        withContext(Dispatchers.Main) {
                            val progress = itemCount.toDouble() / totalCount
                            dialog.setProgress(
                                progress
                            )?.show()
                        }
                    }
                }


                // Whatever is left in the container becomes the last page. Its height is capped at
                // the page height.
                viewContainerA4.run {
                    layoutParams = LinearLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )

                    measure(
                        View.MeasureSpec.makeMeasureSpec(A4Short, View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(A4Long, View.MeasureSpec.AT_MOST)
                    )
                    layout(0, 0, measuredWidth, measuredHeight)
                    draw(a4Page.canvas)
                }

                document.finishPage(a4Page)
                // use closes the stream even if writeTo throws. FileOutputStream replaces any
                // older file at this path.
                FileOutputStream(filename).use { document.writeTo(it) }
                document.close()

                // On success the dialog closes and the PDF path row appears.
                withContext(Dispatchers.Main) {
                    dialog.dismiss()
                    fragment.peekHeight -= 0.2
                    fragment.requireContext().apply {
                        binding.projectExportPickerPathPdfContainerLL.visibility = View.VISIBLE
                    }
                }

            } catch (e: Exception) {
                // Any failure, from rendering to writing, is logged, sent to Crashlytics and
                // Sentry, and shown as a generic error toast. The dialog is dismissed in that case
                // too.
                e.printStackTrace()
                FirebaseCrashlytics.getInstance().recordException(e)
                Sentry.capture(e)

                withContext(Dispatchers.Main) {
                    fragment.toast(R.string.error_occurred)
                    dialog.dismiss()
                }
            }
        }
        // Runs right after launch returns, so the dialog is on screen while the IO work goes on.
        dialog.show()
    }

    /**
     * Forwards the pick to the callback from the latest showDatePicker, then drops it so a later
     * result cannot reach an old field. With no pending callback nothing happens.
     */
    override fun onDatePicked(dateInMillis: Long) {
        currentDatePickerCallback?.onDatePicked(dateInMillis)
        currentDatePickerCallback = null
    }

    /**
     * Same forwarding and clearing for a dismissed picker.
     */
    override fun onDismissed() {
        currentDatePickerCallback?.onDismissed()
        currentDatePickerCallback = null
    }

    /**
     * Returns false for the listed type values and FormBuilder constants and true for every other
     * type.
     */
    internal fun isSupported(type: Int): Boolean {
        return !(type == 0 || type == 15 || type == FormBuilder.TYPE_FILES || type == 14 || type == FormBuilder.TYPE_VIDEO || type == FormBuilder.TYPE_IMAGES || type == 20)
    }


    /**
     * Writes one sheet named TASKS_LIST, with a header row and one row per filtered task. Unlike
     * the CSV export, it has no task-name column and no progress updates.
     */
    private fun exportToExcel(filename: String) {
        if (!PermissionDisclosureActivity.hasWritePermissionForExport(context)) {
            return
        }
        var exportJob: Job? = null
        val dialog = ProgressDialog(
            requireContext(),
            DialogInterface.OnCancelListener { dialogInterface ->
                exportJob?.cancel()
                dialogInterface.dismiss()
            }
        )
        // The ViewModel is fetched on the main thread before the work moves to IO.
        exportJob = lifecycleScope.launch {
            val viewModel =
                ViewModelProvider(this@ProjectExportPickerFragment).get(
                    ProjectViewModel::class.java
                )

            withContext(Dispatchers.IO) {
                // A failure on the way, such as a download folder that cannot be written, closes
                // what was opened and is shown as an error, as the PDF export does.
                var workbook: WritableWorkbook? = null
                try {
                    // Formats is an inner class, so its fonts and formats are built per export
                    // inside the try, where a WriteException is caught.
                    val fontFormats = Formats()
                    // The workbook targets the same path each time, so a new export replaces the
                    // earlier workbook.
                    workbook = Workbook.createWorkbook(File(filename))
                    // A single sheet at index 0. Row 0 holds the headers in titleFormat.
                    val sheet: WritableSheet = workbook.createSheet("TASKS_LIST", 0)

                    //region write columns
                    sheet.addCell(Label(0, 0, "TASK ID", fontFormats.titleFormat))
                    sheet.addCell(Label(1, 0, "DUE DATE", fontFormats.titleFormat))
                    sheet.addCell(Label(2, 0, "CREATED AT", fontFormats.titleFormat))
                    sheet.addCell(Label(3, 0, "CREATED BY", fontFormats.titleFormat))
                    sheet.addCell(Label(4, 0, "ASSIGNED USERS", fontFormats.titleFormat))
                    sheet.addCell(Label(5, 0, "LABELS", fontFormats.titleFormat))
                    sheet.addCell(Label(6, 0, "LIST", fontFormats.titleFormat))
                    // Data rows start at 1, right under the header row, and go up by one per task
                    // across all lists.
                    var currentRow = 1
                    //endregion write columns

                    //now process task list and take tasks with this rang dates
                    val listOfLists = if (filteredTaskLists.isEmpty()) {
                        //no list was selected, then export all list
                        viewModel.getTaskLists(peer!!)
                    } else {
                        filteredTaskLists
                    }
                    // Lists are processed in the order returned, each through the same four date
                    // bounds as the other exports.
                    listOfLists.forEach { list ->
                        viewModel.getListTasksWithCreationAndDueDateFilter(
                            peer!!,
                            list.randomId,
                            creationStartDate,
                            creationEndDate,
                            dueStartDate,
                            dueEndDate
                        )
                            .forEach { taskModel ->
                                //region due date
                                val dueDate = if (taskModel.dueDate == 0L) {
                                    ""
                                } else {
                                    // Due dates of 0 stay empty. Others use the same yyyy/MM/dd
                                    // HH:mm:ss pattern as the CSV.
                                    SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                                        .format(Date(taskModel.dueDate))
                                }
                                //endregion due date

                                //region creation date
                                val createdAt = SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.getDefault())
                                    .format(Date(taskModel.createDate))
                                //endregion  creation date

                                //region assigned by
                                val assignedBy =
                                    ActorSDKMessenger.users().getOrNull(taskModel.assignedById)?.name?.get() ?: ""
                                //endregion  assigned by

                                //region assigned users
                                val assignedUserIds = taskModel.assignedUserIds.joinToString { id ->
                                    ActorSDKMessenger.users().getOrNull(id.toLong())?.name?.get() ?: ""
                                }
                                //endregion  assigned users

                                //region labels
                                val labels =
                                    viewModel.getTaskLabels(taskModel.randomId)
                                        .joinToString { it.title }
                                //endregion  labels


                                //region list title
                                val listTitle = list.title
                                //endregion list title

                                sheet.addCell(
                                    Label(
                                        0,
                                        currentRow,
                                        taskModel.randomId.toString(),
                                        fontFormats.titleFormat
                                    )
                                )
                                // Column 0 holds the task id in titleFormat, matching the header
                                // style. Columns 1 to 6 use the plain centred format.
                                sheet.addCell(Label(1, currentRow, dueDate, fontFormats.format))
                                sheet.addCell(Label(2, currentRow, createdAt, fontFormats.format))
                                sheet.addCell(Label(3, currentRow, assignedBy, fontFormats.format))
                                sheet.addCell(
                                    Label(
                                        4,
                                        currentRow,
                                        assignedUserIds,
                                        fontFormats.format
                                    )
                                )
                                sheet.addCell(Label(5, currentRow, labels, fontFormats.format))
                                sheet.addCell(Label(6, currentRow, listTitle, fontFormats.format))
                                // Autosize is set again on column 0 for every row, so the id
                                // column fits its contents.
                                val columnView = sheet.getColumnView(0)
                                columnView.isAutosize = true
                                sheet.setColumnView(0, columnView)
                                currentRow++
                            }
                    }


                    // write must come before close, since the workbook is only stored on disk when
                    // it is written.
                    workbook.write()
                    workbook.close()
                    withContext(Dispatchers.Main) {
                        dialog.dismiss()
                        peekHeight -= 0.2
                        requireContext().apply {
                            binding.projectExportPickerPathExcelContainerLL.visibility =
                                View.VISIBLE
                        }
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                    FirebaseCrashlytics.getInstance().recordException(e)
                    Sentry.capture(e)
                    // Closing in the catch releases whatever was opened before the failure. A
                    // second failure there is only printed, so the error is still shown.
                    try {
                        workbook?.close()
                    } catch (closeException: Exception) {
                        closeException.printStackTrace()
                    }
                    withContext(Dispatchers.Main) {
                        showExportError(dialog)
                    }
                }
            }
        }
    }
    /**
     * Draws a medium outline around the cell block from (cFrom, rFrom) to (cTo, rTo) by giving
     * every cell of the block its own format. Outer cells get medium sides on the edges they lie
     * on. Inner cells keep only the getFormat base.
     */
    @Throws(WriteException::class)
    internal fun drawBorder(
        sheet: WritableSheet,
        cFrom: Int,
        rFrom: Int,
        cTo: Int,
        rTo: Int
    ) {
        var cc = cFrom
        var rr = rFrom
        var format: WritableCellFormat

        // top borders
        if (rFrom == rTo) {
            // one cell only
            format = getFormat()
            // A single-row block gets medium top and bottom on every cell. Only the leftmost cell
            // adds a left side and only the rightmost a right side.
            format.setBorder(Border.LEFT, BorderLineStyle.MEDIUM)
            format.setBorder(Border.TOP, BorderLineStyle.MEDIUM)
            format.setBorder(Border.BOTTOM, BorderLineStyle.MEDIUM)
            setCellFormat(sheet, cc, rr, format)

            // top right
            format = getFormat()
            format.setBorder(Border.RIGHT, BorderLineStyle.MEDIUM)
            format.setBorder(Border.TOP, BorderLineStyle.MEDIUM)
            format.setBorder(Border.BOTTOM, BorderLineStyle.MEDIUM)
            setCellFormat(sheet, cTo, rr, format)

            // top row
            format = getFormat()
            format.setBorder(Border.TOP, BorderLineStyle.MEDIUM)
            format.setBorder(Border.BOTTOM, BorderLineStyle.MEDIUM)
            // Runs only when cTo > cFrom + 1. A two-column block has only the two end cells.
            for (c in cFrom + 1 until cTo) {
                setCellFormat(sheet, c, rr, format)
            }
        } else {
            // multi line
            // corner
            format = getFormat()
            // For several rows, corners, edges and inner cells each get their own format, so no
            // cell shares a border setting with another part of the frame.
            format.setBorder(Border.LEFT, BorderLineStyle.MEDIUM)
            format.setBorder(Border.TOP, BorderLineStyle.MEDIUM)
            setCellFormat(sheet, cFrom, rr, format)

            // top row
            format = getFormat()
            format.setBorder(Border.TOP, BorderLineStyle.MEDIUM)
            for (c in cFrom + 1 until cTo) {
                setCellFormat(sheet, c, rr, format)
            }

            // top right
            format = getFormat()
            format.setBorder(Border.RIGHT, BorderLineStyle.MEDIUM)
            format.setBorder(Border.TOP, BorderLineStyle.MEDIUM)
            setCellFormat(sheet, cTo, rr, format)

            // left side
            format = getFormat()
            format.setBorder(Border.LEFT, BorderLineStyle.MEDIUM)
            for (r in rFrom + 1 until rTo) {
                setCellFormat(sheet, cFrom, r, format)
            }

            // right side
            format = getFormat()
            format.setBorder(Border.RIGHT, BorderLineStyle.MEDIUM)
            for (r in rFrom + 1 until rTo) {
                setCellFormat(sheet, cTo, r, format)
            }

            // inner cells
            format = getFormat()
            // Inner cells get a border-less fresh format on top of the thinBorder base, so any
            // earlier format on them is replaced.
            for (r in rFrom + 1 until rTo) {
                for (c in cFrom + 1 until cTo) {
                    setCellFormat(sheet, c, r, format)
                }
            }

            // bottom corner
            format = getFormat()
            format.setBorder(Border.LEFT, BorderLineStyle.MEDIUM)
            format.setBorder(Border.BOTTOM, BorderLineStyle.MEDIUM)
            setCellFormat(sheet, cFrom, rTo, format)

            // bottom row
            format = getFormat()
            format.setBorder(Border.BOTTOM, BorderLineStyle.MEDIUM)
            for (c in cFrom + 1 until cTo) {
                setCellFormat(sheet, c, rTo, format)
            }

            // bottom right
            format = getFormat()
            format.setBorder(Border.RIGHT, BorderLineStyle.MEDIUM)
            format.setBorder(Border.BOTTOM, BorderLineStyle.MEDIUM)
            setCellFormat(sheet, cTo, rTo, format)
        }
    }

    /**
     * Returns a fresh, centred, 10-point format on every call. drawBorder then sets borders on
     * each format in place, and separate instances keep those borders from carrying into other
     * cells.
     */
    @Throws(WriteException::class )
    private fun getFormat(): WritableCellFormat {
        val tempF = WritableFont(
            WritableFont.createFont("Segoe UI Semilight"),
            10
        )
        val tempFormat = WritableCellFormat(tempF).thinBorder()
        tempFormat.alignment = Alignment.CENTRE
        tempFormat.verticalAlignment = VerticalAlignment.CENTRE
        return tempFormat
    }

    /**
     * Holds the cell formats for the workbook, built from three 10-point fonts: regular, bold
     * black and bold white. All six formats are centred both ways and passed through thinBorder().
     * Only format and titleFormat are used by exportToExcel.
     */
    inner class Formats @Throws(WriteException::class )constructor() {
        val format: WritableCellFormat
        val titleFormat: WritableCellFormat
        val tagHeaderFormat: WritableCellFormat
        val tagTitleFormat: WritableCellFormat
        val constantHeaderFormat: WritableCellFormat
        val variableHeaderFormat: WritableCellFormat

        init {
            val tempFont = WritableFont(
                WritableFont.createFont("Segoe UI Semilight"),
                10
            )
            val tempHeaderFont =
                WritableFont(
                    WritableFont.createFont("Segoe UI Semilight"),
                    10,
                    WritableFont.BOLD,
                    false,
                    UnderlineStyle.NO_UNDERLINE,
                    Colour.BLACK
                )

            val tempTitleFont = WritableFont(
                WritableFont.createFont("Segoe UI Semilight"),
                10, WritableFont.BOLD, false, UnderlineStyle.NO_UNDERLINE, Colour.WHITE
            )
            // The plain format gets the regular font and no background colour. The bold white font
            // goes to titleFormat and tagHeaderFormat, and the bold black font to the other three.
            format = WritableCellFormat(tempFont).thinBorder()
            titleFormat = WritableCellFormat(tempTitleFont).thinBorder()
            tagHeaderFormat = WritableCellFormat(tempTitleFont).thinBorder()
            tagTitleFormat = WritableCellFormat(tempHeaderFont).thinBorder()
            constantHeaderFormat = WritableCellFormat(tempHeaderFont).thinBorder()
            variableHeaderFormat = WritableCellFormat(tempHeaderFont).thinBorder()

            format.also {
                it.alignment = Alignment.CENTRE
                it.verticalAlignment = VerticalAlignment.CENTRE
            }
            tagHeaderFormat.also {
                it.alignment = Alignment.CENTRE
                it.verticalAlignment = VerticalAlignment.CENTRE
            }
            tagTitleFormat.also {
                it.alignment = Alignment.CENTRE
                it.verticalAlignment = VerticalAlignment.CENTRE
            }
            titleFormat.also {
                it.alignment = Alignment.CENTRE
                it.verticalAlignment = VerticalAlignment.CENTRE
            }
            constantHeaderFormat.also {
                it.alignment = Alignment.CENTRE
                it.verticalAlignment = VerticalAlignment.CENTRE
            }
            variableHeaderFormat.also {
                it.alignment = Alignment.CENTRE
                it.verticalAlignment = VerticalAlignment.CENTRE
            }
            //colors
            constantHeaderFormat.background = Colour.AQUA
            // The backgrounds are set after alignment on the same objects. titleFormat's blue sits
            // under its white bold font for the header and id cells.
            variableHeaderFormat.background = Colour.YELLOW
            titleFormat.background = Colour.BLUE
            tagHeaderFormat.background = Colour.SEA_GREEN
            tagTitleFormat.background = Colour.GREY_25_PERCENT
        }
    }
}
