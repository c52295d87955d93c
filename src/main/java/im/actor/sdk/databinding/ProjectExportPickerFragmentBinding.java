/*
 * Binds the project export picker layout, whose children fall into three groups. The first is
 * creation and due date ranges, each end an OvalValueView paired with an empty-state TextView. The
 * second is a FlexboxLayout list filter with an add button. The third is per-format rows for CSV,
 * Excel and PDF, each with save, open and share buttons and a path TextView inside a container.
 * inflate produces the tree from R.layout.project_export_picker_fragment and passes it to bind,
 * which checks twenty-five IDs in a fixed order before calling the private constructor. The
 * binding stores only view references; it holds no dates, filters or paths.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.google.android.flexbox.FlexboxLayout;
import com.google.android.material.button.MaterialButton;
import im.actor.sdk.util.view.OvalValueView;

import im.actor.sdk.R;

/**
 * Holds typed references to the views of R.layout.project_export_picker_fragment, whose root is a NestedScrollView.
 */
public final class ProjectExportPickerFragmentBinding implements ViewBinding {
  /**
   * Typed as the androidx NestedScrollView, matching the cast in bind, so getRoot returns that
   * exact type.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each range end has two required views, a TextView and an OvalValueView under separate IDs.
   * Both members of every pair must exist in the layout for bind to succeed.
   */
  @NonNull
  public final TextView projectExportCreationEmptyEndDateTV;

  @NonNull
  public final TextView projectExportCreationEmptyStartDateTV;

  /**
   * bind verifies only that the ID resolves. A view of another class under this ID fails at the
   * assignment with ClassCastException, not with the missing-view message.
   */
  @NonNull
  public final OvalValueView projectExportCreationEndDateDV;

  @NonNull
  public final OvalValueView projectExportCreationStartDateDV;

  @NonNull
  public final TextView projectExportDueEmptyEndDateTV;

  @NonNull
  public final TextView projectExportDueEmptyStartDateTV;

  @NonNull
  public final OvalValueView projectExportDueEndDateDV;

  @NonNull
  public final OvalValueView projectExportDueStartDateDV;

  /**
   * Only the FlexboxLayout container is bound. Views inside it are not reachable through this
   * binding and must be found or kept by whatever code adds them.
   */
  @NonNull
  public final FlexboxLayout projectExportListFilterFL;

  @NonNull
  public final MaterialButton projectExportListFilterPlusIV;

  /**
   * Each format has its own MaterialButton field for save, open and share. Adding a format means
   * adding an ID in the layout, a lookup in bind, a field, and a constructor parameter in the same
   * position.
   */
  @NonNull
  public final MaterialButton projectExportPickerCsvSaveBT;

  @NonNull
  public final MaterialButton projectExportPickerExcelSaveBT;

  @NonNull
  public final MaterialButton projectExportPickerOpenCsvBT;

  @NonNull
  public final MaterialButton projectExportPickerOpenExcelBT;

  @NonNull
  public final MaterialButton projectExportPickerOpenPdfBT;

  /**
   * Each format's path text has both a container LinearLayout and the TextView inside it, and both
   * IDs are required even though they are separate fields.
   */
  @NonNull
  public final LinearLayout projectExportPickerPathCsvContainerLL;

  @NonNull
  public final TextView projectExportPickerPathCsvTV;

  @NonNull
  public final LinearLayout projectExportPickerPathExcelContainerLL;

  @NonNull
  public final TextView projectExportPickerPathExcelTV;

  @NonNull
  public final LinearLayout projectExportPickerPathPdfContainerLL;

  @NonNull
  public final TextView projectExportPickerPathPdfTV;

  @NonNull
  public final MaterialButton projectExportPickerPdfSaveBT;

  @NonNull
  public final MaterialButton projectExportPickerShareCsvBT;

  @NonNull
  public final MaterialButton projectExportPickerShareExcelBT;

  @NonNull
  public final MaterialButton projectExportPickerSharePdfBT;

  /**
   * Twenty-six parameters, ten of them MaterialButton and eight TextView. Swapping two arguments
   * of the same type in bind's return still compiles and would bind the wrong view silently, so
   * keep the two lists in the same order.
   */
  private ProjectExportPickerFragmentBinding(@NonNull NestedScrollView rootView, @NonNull TextView projectExportCreationEmptyEndDateTV, @NonNull TextView projectExportCreationEmptyStartDateTV, @NonNull OvalValueView projectExportCreationEndDateDV, @NonNull OvalValueView projectExportCreationStartDateDV, @NonNull TextView projectExportDueEmptyEndDateTV, @NonNull TextView projectExportDueEmptyStartDateTV, @NonNull OvalValueView projectExportDueEndDateDV, @NonNull OvalValueView projectExportDueStartDateDV, @NonNull FlexboxLayout projectExportListFilterFL, @NonNull MaterialButton projectExportListFilterPlusIV, @NonNull MaterialButton projectExportPickerCsvSaveBT, @NonNull MaterialButton projectExportPickerExcelSaveBT, @NonNull MaterialButton projectExportPickerOpenCsvBT, @NonNull MaterialButton projectExportPickerOpenExcelBT, @NonNull MaterialButton projectExportPickerOpenPdfBT, @NonNull LinearLayout projectExportPickerPathCsvContainerLL, @NonNull TextView projectExportPickerPathCsvTV, @NonNull LinearLayout projectExportPickerPathExcelContainerLL, @NonNull TextView projectExportPickerPathExcelTV, @NonNull LinearLayout projectExportPickerPathPdfContainerLL, @NonNull TextView projectExportPickerPathPdfTV, @NonNull MaterialButton projectExportPickerPdfSaveBT, @NonNull MaterialButton projectExportPickerShareCsvBT, @NonNull MaterialButton projectExportPickerShareExcelBT, @NonNull MaterialButton projectExportPickerSharePdfBT) {
    this.rootView = rootView;
    this.projectExportCreationEmptyEndDateTV = projectExportCreationEmptyEndDateTV;
    this.projectExportCreationEmptyStartDateTV = projectExportCreationEmptyStartDateTV;
    this.projectExportCreationEndDateDV = projectExportCreationEndDateDV;
    this.projectExportCreationStartDateDV = projectExportCreationStartDateDV;
    this.projectExportDueEmptyEndDateTV = projectExportDueEmptyEndDateTV;
    this.projectExportDueEmptyStartDateTV = projectExportDueEmptyStartDateTV;
    this.projectExportDueEndDateDV = projectExportDueEndDateDV;
    this.projectExportDueStartDateDV = projectExportDueStartDateDV;
    this.projectExportListFilterFL = projectExportListFilterFL;
    this.projectExportListFilterPlusIV = projectExportListFilterPlusIV;
    this.projectExportPickerCsvSaveBT = projectExportPickerCsvSaveBT;
    this.projectExportPickerExcelSaveBT = projectExportPickerExcelSaveBT;
    this.projectExportPickerOpenCsvBT = projectExportPickerOpenCsvBT;
    this.projectExportPickerOpenExcelBT = projectExportPickerOpenExcelBT;
    this.projectExportPickerOpenPdfBT = projectExportPickerOpenPdfBT;
    this.projectExportPickerPathCsvContainerLL = projectExportPickerPathCsvContainerLL;
    this.projectExportPickerPathCsvTV = projectExportPickerPathCsvTV;
    this.projectExportPickerPathExcelContainerLL = projectExportPickerPathExcelContainerLL;
    this.projectExportPickerPathExcelTV = projectExportPickerPathExcelTV;
    this.projectExportPickerPathPdfContainerLL = projectExportPickerPathPdfContainerLL;
    this.projectExportPickerPathPdfTV = projectExportPickerPathPdfTV;
    this.projectExportPickerPdfSaveBT = projectExportPickerPdfSaveBT;
    this.projectExportPickerShareCsvBT = projectExportPickerShareCsvBT;
    this.projectExportPickerShareExcelBT = projectExportPickerShareExcelBT;
    this.projectExportPickerSharePdfBT = projectExportPickerSharePdfBT;
  }

  /**
   * Returns the NestedScrollView stored at construction, with no lookup or cast per call.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container-derived layout params. Attaching it is
   * left to the caller.
   */
  @NonNull
  public static ProjectExportPickerFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProjectExportPickerFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to generate layout params for the root. attachToRoot is false here,
    // so the explicit addView below is the only place attachment happens.
    View root = inflater.inflate(R.layout.project_export_picker_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProjectExportPickerFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child view; the first missing one is reported by its ID.
    int id;
    // All twenty-five lookups share this one exit. A null breaks out with id set to the ID just
    // tried, and only a complete pass returns from inside the block.
    missingId: {
      // The first lookup. If this ID is missing, it is reported no matter what else is absent.
      id = R.id.projectExportCreationEmptyEndDateTV;
      TextView projectExportCreationEmptyEndDateTV = ViewBindings.findChildViewById(rootView, id);
      if (projectExportCreationEmptyEndDateTV == null) {
        break missingId;
      }

      id = R.id.projectExportCreationEmptyStartDateTV;
      TextView projectExportCreationEmptyStartDateTV = ViewBindings.findChildViewById(rootView, id);
      if (projectExportCreationEmptyStartDateTV == null) {
        break missingId;
      }

      id = R.id.projectExportCreationEndDateDV;
      OvalValueView projectExportCreationEndDateDV = ViewBindings.findChildViewById(rootView, id);
      if (projectExportCreationEndDateDV == null) {
        break missingId;
      }

      id = R.id.projectExportCreationStartDateDV;
      OvalValueView projectExportCreationStartDateDV = ViewBindings.findChildViewById(rootView, id);
      if (projectExportCreationStartDateDV == null) {
        break missingId;
      }

      id = R.id.projectExportDueEmptyEndDateTV;
      TextView projectExportDueEmptyEndDateTV = ViewBindings.findChildViewById(rootView, id);
      if (projectExportDueEmptyEndDateTV == null) {
        break missingId;
      }

      id = R.id.projectExportDueEmptyStartDateTV;
      TextView projectExportDueEmptyStartDateTV = ViewBindings.findChildViewById(rootView, id);
      if (projectExportDueEmptyStartDateTV == null) {
        break missingId;
      }

      id = R.id.projectExportDueEndDateDV;
      OvalValueView projectExportDueEndDateDV = ViewBindings.findChildViewById(rootView, id);
      if (projectExportDueEndDateDV == null) {
        break missingId;
      }

      id = R.id.projectExportDueStartDateDV;
      OvalValueView projectExportDueStartDateDV = ViewBindings.findChildViewById(rootView, id);
      if (projectExportDueStartDateDV == null) {
        break missingId;
      }

      // Example: if only the filter FlexboxLayout is absent, the eight date lookups succeed, id
      // becomes R.id.projectExportListFilterFL, the null check breaks, and the message is the
      // fixed prefix plus a name ending in id/projectExportListFilterFL.
      id = R.id.projectExportListFilterFL;
      FlexboxLayout projectExportListFilterFL = ViewBindings.findChildViewById(rootView, id);
      if (projectExportListFilterFL == null) {
        break missingId;
      }

      id = R.id.projectExportListFilterPlusIV;
      MaterialButton projectExportListFilterPlusIV = ViewBindings.findChildViewById(rootView, id);
      if (projectExportListFilterPlusIV == null) {
        break missingId;
      }

      id = R.id.projectExportPickerCsvSaveBT;
      MaterialButton projectExportPickerCsvSaveBT = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerCsvSaveBT == null) {
        break missingId;
      }

      id = R.id.projectExportPickerExcelSaveBT;
      MaterialButton projectExportPickerExcelSaveBT = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerExcelSaveBT == null) {
        break missingId;
      }

      id = R.id.projectExportPickerOpenCsvBT;
      MaterialButton projectExportPickerOpenCsvBT = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerOpenCsvBT == null) {
        break missingId;
      }

      id = R.id.projectExportPickerOpenExcelBT;
      MaterialButton projectExportPickerOpenExcelBT = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerOpenExcelBT == null) {
        break missingId;
      }

      id = R.id.projectExportPickerOpenPdfBT;
      MaterialButton projectExportPickerOpenPdfBT = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerOpenPdfBT == null) {
        break missingId;
      }

      id = R.id.projectExportPickerPathCsvContainerLL;
      LinearLayout projectExportPickerPathCsvContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerPathCsvContainerLL == null) {
        break missingId;
      }

      id = R.id.projectExportPickerPathCsvTV;
      TextView projectExportPickerPathCsvTV = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerPathCsvTV == null) {
        break missingId;
      }

      id = R.id.projectExportPickerPathExcelContainerLL;
      LinearLayout projectExportPickerPathExcelContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerPathExcelContainerLL == null) {
        break missingId;
      }

      id = R.id.projectExportPickerPathExcelTV;
      TextView projectExportPickerPathExcelTV = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerPathExcelTV == null) {
        break missingId;
      }

      id = R.id.projectExportPickerPathPdfContainerLL;
      LinearLayout projectExportPickerPathPdfContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerPathPdfContainerLL == null) {
        break missingId;
      }

      id = R.id.projectExportPickerPathPdfTV;
      TextView projectExportPickerPathPdfTV = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerPathPdfTV == null) {
        break missingId;
      }

      id = R.id.projectExportPickerPdfSaveBT;
      MaterialButton projectExportPickerPdfSaveBT = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerPdfSaveBT == null) {
        break missingId;
      }

      id = R.id.projectExportPickerShareCsvBT;
      MaterialButton projectExportPickerShareCsvBT = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerShareCsvBT == null) {
        break missingId;
      }

      id = R.id.projectExportPickerShareExcelBT;
      MaterialButton projectExportPickerShareExcelBT = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerShareExcelBT == null) {
        break missingId;
      }

      // Checked last, so projectExportPickerSharePdfBT is reported only when all twenty-four
      // earlier IDs were found.
      id = R.id.projectExportPickerSharePdfBT;
      MaterialButton projectExportPickerSharePdfBT = ViewBindings.findChildViewById(rootView, id);
      if (projectExportPickerSharePdfBT == null) {
        break missingId;
      }

      // The cast assumes the layout's root element is a NestedScrollView; another root type fails
      // here with ClassCastException.
      return new ProjectExportPickerFragmentBinding((NestedScrollView) rootView, projectExportCreationEmptyEndDateTV, projectExportCreationEmptyStartDateTV, projectExportCreationEndDateDV, projectExportCreationStartDateDV, projectExportDueEmptyEndDateTV, projectExportDueEmptyStartDateTV, projectExportDueEndDateDV, projectExportDueStartDateDV, projectExportListFilterFL, projectExportListFilterPlusIV, projectExportPickerCsvSaveBT, projectExportPickerExcelSaveBT, projectExportPickerOpenCsvBT, projectExportPickerOpenExcelBT, projectExportPickerOpenPdfBT, projectExportPickerPathCsvContainerLL, projectExportPickerPathCsvTV, projectExportPickerPathExcelContainerLL, projectExportPickerPathExcelTV, projectExportPickerPathPdfContainerLL, projectExportPickerPathPdfTV, projectExportPickerPdfSaveBT, projectExportPickerShareCsvBT, projectExportPickerShareExcelBT, projectExportPickerSharePdfBT);
    }
    // Resolves the failing integer ID to its package:type/entry name so the exception text
    // identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here means a caller of bind or inflate never receives a binding with any null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
