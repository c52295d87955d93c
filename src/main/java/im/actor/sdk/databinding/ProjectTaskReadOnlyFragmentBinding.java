/*
 * Gives typed access to the views of the read-only project task layout, so callers do not repeat
 * id lookups. Callers either inflate the layout through one of the two inflate methods, which both
 * end in bind, or pass an already inflated root straight to bind. bind looks up 51 child views by
 * resource id and throws at the first one it cannot find. Otherwise it hands every view to the
 * private constructor, which stores them in final fields. The object keeps no other state, and
 * getRoot returns the layout's ConstraintLayout root for display.
 */
package im.actor.sdk.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.woxthebox.draglistview.DragListView;

import im.actor.sdk.R;
import im.actor.sdk.util.view.OvalValueView;

/**
 * Instances come only from bind, because the constructor is private. Every public field is final
 * and non-null, because bind builds nothing while any view is absent. Holding a binding keeps
 * every bound view reachable through its fields.
 */
public final class ProjectTaskReadOnlyFragmentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is the same View that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView attachCounter;

  /**
   * One of five RecyclerView fields, with collection, members, supervisorsRV and tags. This class
   * only finds them and sets no adapter or layout manager on any of them.
   */
  @NonNull
  public final RecyclerView attachment;

  @NonNull
  public final LinearLayout attachmentContainer;

  /**
   * budget, estimatedTime, spentTime and weight each come as three views under separate ids: a
   * value text view, a LinearLayout container and a hint text view.
   */
  @NonNull
  public final AppCompatTextView budget;

  @NonNull
  public final LinearLayout budgetContainer;

  @NonNull
  public final AppCompatTextView budgetHint;

  @NonNull
  public final AppCompatTextView checkListPercent;

  @NonNull
  public final AppCompatTextView checkListTitle;

  /**
   * Typed as DragListView from the draglistview library, so the view under this id must be of that
   * class or a subclass for bind to succeed.
   */
  @NonNull
  public final DragListView checklist;

  @NonNull
  public final LinearLayout checklistContainer;

  @NonNull
  public final RecyclerView collection;

  /**
   * Declared as a plain View, so a view of any class under this id satisfies the lookup in bind.
   */
  @NonNull
  public final View collectionDivider;

  @NonNull
  public final AppCompatTextView description;

  @NonNull
  public final LinearLayout descriptionContainer;

  /**
   * One of three OvalValueView fields, with startDate and supervisionDateOVV. Like the value
   * fields, each is paired with its own LinearLayout container and hint text view.
   */
  @NonNull
  public final OvalValueView dueDate;

  @NonNull
  public final LinearLayout dueDateContainer;

  @NonNull
  public final AppCompatTextView dueDateHint;

  @NonNull
  public final AppCompatTextView estimatedTime;

  @NonNull
  public final LinearLayout estimatedTimeContainer;

  @NonNull
  public final AppCompatTextView estimatedTimeHint;

  @NonNull
  public final NestedScrollView mainContainer;

  @NonNull
  public final RecyclerView members;

  @NonNull
  public final LinearLayout membersContainer;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final AppCompatTextView progressPercent;

  @NonNull
  public final AppCompatTextView progressTitle;

  @NonNull
  public final AppCompatButton projectStatusBT;

  @NonNull
  public final AppCompatTextView projectTaskDetailsTV;

  @NonNull
  public final AppCompatTextView projectTaskNoTV;

  @NonNull
  public final AppCompatTextView showChat;

  /**
   * A second ConstraintLayout besides the root. bind finds it by id among rootView's descendants,
   * so it is a separate view from rootView.
   */
  @NonNull
  public final ConstraintLayout showChatBg;

  @NonNull
  public final LinearLayout showChatContainer;

  @NonNull
  public final AppCompatTextView spentTime;

  @NonNull
  public final LinearLayout spentTimeContainer;

  @NonNull
  public final AppCompatTextView spentTimeHint;

  @NonNull
  public final OvalValueView startDate;

  @NonNull
  public final LinearLayout startDateContainer;

  @NonNull
  public final AppCompatTextView startDateHint;

  @NonNull
  public final LinearLayout supervisionDateContainerLL;

  @NonNull
  public final AppCompatTextView supervisionDateHintTV;

  @NonNull
  public final OvalValueView supervisionDateOVV;

  @NonNull
  public final LinearLayout supervisorsContainerLL;

  @NonNull
  public final RecyclerView supervisorsRV;

  @NonNull
  public final RecyclerView tags;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final AppCompatTextView titleTV;

  @NonNull
  public final AppCompatTextView unreadBadge;

  @NonNull
  public final AppCompatTextView weight;

  @NonNull
  public final LinearLayout weightContainer;

  @NonNull
  public final AppCompatTextView weightHint;

  /**
   * Stores the views exactly as bind found them. The parameter order must match the argument order
   * in bind. Many parameters share a type, such as AppCompatTextView or LinearLayout, so swapping
   * two of the same type would still compile but put the wrong view in a field.
   */
  private ProjectTaskReadOnlyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView attachCounter, @NonNull RecyclerView attachment,
      @NonNull LinearLayout attachmentContainer, @NonNull AppCompatTextView budget,
      @NonNull LinearLayout budgetContainer, @NonNull AppCompatTextView budgetHint,
      @NonNull AppCompatTextView checkListPercent, @NonNull AppCompatTextView checkListTitle,
      @NonNull DragListView checklist, @NonNull LinearLayout checklistContainer,
      @NonNull RecyclerView collection, @NonNull View collectionDivider,
      @NonNull AppCompatTextView description, @NonNull LinearLayout descriptionContainer,
      @NonNull OvalValueView dueDate, @NonNull LinearLayout dueDateContainer,
      @NonNull AppCompatTextView dueDateHint, @NonNull AppCompatTextView estimatedTime,
      @NonNull LinearLayout estimatedTimeContainer, @NonNull AppCompatTextView estimatedTimeHint,
      @NonNull NestedScrollView mainContainer, @NonNull RecyclerView members,
      @NonNull LinearLayout membersContainer, @NonNull SeekBar progress,
      @NonNull LinearLayout progressContainer, @NonNull AppCompatTextView progressPercent,
      @NonNull AppCompatTextView progressTitle, @NonNull AppCompatButton projectStatusBT,
      @NonNull AppCompatTextView projectTaskDetailsTV, @NonNull AppCompatTextView projectTaskNoTV,
      @NonNull AppCompatTextView showChat, @NonNull ConstraintLayout showChatBg,
      @NonNull LinearLayout showChatContainer, @NonNull AppCompatTextView spentTime,
      @NonNull LinearLayout spentTimeContainer, @NonNull AppCompatTextView spentTimeHint,
      @NonNull OvalValueView startDate, @NonNull LinearLayout startDateContainer,
      @NonNull AppCompatTextView startDateHint,
      @NonNull LinearLayout supervisionDateContainerLL,
      @NonNull AppCompatTextView supervisionDateHintTV, @NonNull OvalValueView supervisionDateOVV,
      @NonNull LinearLayout supervisorsContainerLL, @NonNull RecyclerView supervisorsRV,
      @NonNull RecyclerView tags, @NonNull LinearLayout tagsContainer,
      @NonNull AppCompatTextView titleTV, @NonNull AppCompatTextView unreadBadge,
      @NonNull AppCompatTextView weight, @NonNull LinearLayout weightContainer,
      @NonNull AppCompatTextView weightHint) {
    this.rootView = rootView;
    this.attachCounter = attachCounter;
    this.attachment = attachment;
    this.attachmentContainer = attachmentContainer;
    this.budget = budget;
    this.budgetContainer = budgetContainer;
    this.budgetHint = budgetHint;
    this.checkListPercent = checkListPercent;
    this.checkListTitle = checkListTitle;
    this.checklist = checklist;
    this.checklistContainer = checklistContainer;
    this.collection = collection;
    this.collectionDivider = collectionDivider;
    this.description = description;
    this.descriptionContainer = descriptionContainer;
    this.dueDate = dueDate;
    this.dueDateContainer = dueDateContainer;
    this.dueDateHint = dueDateHint;
    this.estimatedTime = estimatedTime;
    this.estimatedTimeContainer = estimatedTimeContainer;
    this.estimatedTimeHint = estimatedTimeHint;
    this.mainContainer = mainContainer;
    this.members = members;
    this.membersContainer = membersContainer;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.progressPercent = progressPercent;
    this.progressTitle = progressTitle;
    this.projectStatusBT = projectStatusBT;
    this.projectTaskDetailsTV = projectTaskDetailsTV;
    this.projectTaskNoTV = projectTaskNoTV;
    this.showChat = showChat;
    this.showChatBg = showChatBg;
    this.showChatContainer = showChatContainer;
    this.spentTime = spentTime;
    this.spentTimeContainer = spentTimeContainer;
    this.spentTimeHint = spentTimeHint;
    this.startDate = startDate;
    this.startDateContainer = startDateContainer;
    this.startDateHint = startDateHint;
    this.supervisionDateContainerLL = supervisionDateContainerLL;
    this.supervisionDateHintTV = supervisionDateHintTV;
    this.supervisionDateOVV = supervisionDateOVV;
    this.supervisorsContainerLL = supervisorsContainerLL;
    this.supervisorsRV = supervisorsRV;
    this.tags = tags;
    this.tagsContainer = tagsContainer;
    this.titleTV = titleTV;
    this.unreadBadge = unreadBadge;
    this.weight = weight;
    this.weightContainer = weightContainer;
    this.weightHint = weightHint;
  }

  /**
   * Meets the ViewBinding contract with the narrower ConstraintLayout return type, so callers get
   * the root without casting. It returns the same object bind was given, each time it is called.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment. The root's layout_ attributes in the XML therefore
   * produce no LayoutParams until something adds the root to a container.
   */
  @NonNull
  public static ProjectTaskReadOnlyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because it is dereferenced to add the
   * root. When attachToParent is false, parent may be null, or it may only shape the root's layout
   * parameters during inflation.
   */
  @NonNull
  public static ProjectTaskReadOnlyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false, even when attaching. LayoutInflater returns the parent instead of the
    // new root when it attaches, and bind needs the inflated root itself, so the add happens by
    // hand below.
    View root = inflater.inflate(R.layout.project_task_read_only_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binds the new root whether or not it was attached. If a lookup fails when attachToParent is
    // true, the exception is thrown after the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any already inflated root whose tree holds all 51 ids, including a root produced by
   * the inflate methods. Lookups run in the same order as the constructor parameters. rootView
   * must be a ConstraintLayout, but that cast happens only after every lookup succeeds. A root of
   * another type with all children present therefore ends in ClassCastException, not in the
   * missing-view error.
   */
  @NonNull
  public static ProjectTaskReadOnlyFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one breaks out with its id.
    int id;
    // The labeled block lets each failed check jump to the error path after it. Falling off the
    // end of the block without a break cannot happen, because the block ends in return.
    missingId: {
      id = R.id.attachCounter;
      // findChildViewById is generic, and its result is cast to the variable's type on assignment.
      // A view found under this id but of an incompatible class therefore raises
      // ClassCastException here, rather than the missing-view error. The same holds for every
      // lookup below.
      AppCompatTextView attachCounter = ViewBindings.findChildViewById(rootView, id);
      if (attachCounter == null) {
        break missingId;
      }

      id = R.id.attachment;
      RecyclerView attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.attachmentContainer;
      LinearLayout attachmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (attachmentContainer == null) {
        break missingId;
      }

      id = R.id.budget;
      AppCompatTextView budget = ViewBindings.findChildViewById(rootView, id);
      if (budget == null) {
        break missingId;
      }

      id = R.id.budgetContainer;
      LinearLayout budgetContainer = ViewBindings.findChildViewById(rootView, id);
      if (budgetContainer == null) {
        break missingId;
      }

      id = R.id.budgetHint;
      AppCompatTextView budgetHint = ViewBindings.findChildViewById(rootView, id);
      if (budgetHint == null) {
        break missingId;
      }

      id = R.id.checkListPercent;
      AppCompatTextView checkListPercent = ViewBindings.findChildViewById(rootView, id);
      if (checkListPercent == null) {
        break missingId;
      }

      id = R.id.checkListTitle;
      AppCompatTextView checkListTitle = ViewBindings.findChildViewById(rootView, id);
      if (checkListTitle == null) {
        break missingId;
      }

      id = R.id.checklist;
      DragListView checklist = ViewBindings.findChildViewById(rootView, id);
      if (checklist == null) {
        break missingId;
      }

      id = R.id.checklistContainer;
      LinearLayout checklistContainer = ViewBindings.findChildViewById(rootView, id);
      if (checklistContainer == null) {
        break missingId;
      }

      id = R.id.collection;
      RecyclerView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.collectionDivider;
      // The only lookup whose result needs no class beyond View, matching the plain View field.
      View collectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (collectionDivider == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.descriptionContainer;
      LinearLayout descriptionContainer = ViewBindings.findChildViewById(rootView, id);
      if (descriptionContainer == null) {
        break missingId;
      }

      id = R.id.dueDate;
      OvalValueView dueDate = ViewBindings.findChildViewById(rootView, id);
      if (dueDate == null) {
        break missingId;
      }

      id = R.id.dueDateContainer;
      LinearLayout dueDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (dueDateContainer == null) {
        break missingId;
      }

      id = R.id.dueDateHint;
      AppCompatTextView dueDateHint = ViewBindings.findChildViewById(rootView, id);
      if (dueDateHint == null) {
        break missingId;
      }

      id = R.id.estimatedTime;
      AppCompatTextView estimatedTime = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTime == null) {
        break missingId;
      }

      id = R.id.estimatedTimeContainer;
      LinearLayout estimatedTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeContainer == null) {
        break missingId;
      }

      id = R.id.estimatedTimeHint;
      AppCompatTextView estimatedTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (estimatedTimeHint == null) {
        break missingId;
      }

      id = R.id.mainContainer;
      // The scroll container is searched from rootView like every other view, rather than through
      // any of the views already found.
      NestedScrollView mainContainer = ViewBindings.findChildViewById(rootView, id);
      if (mainContainer == null) {
        break missingId;
      }

      id = R.id.members;
      RecyclerView members = ViewBindings.findChildViewById(rootView, id);
      if (members == null) {
        break missingId;
      }

      id = R.id.membersContainer;
      LinearLayout membersContainer = ViewBindings.findChildViewById(rootView, id);
      if (membersContainer == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.progressContainer;
      LinearLayout progressContainer = ViewBindings.findChildViewById(rootView, id);
      if (progressContainer == null) {
        break missingId;
      }

      id = R.id.progressPercent;
      AppCompatTextView progressPercent = ViewBindings.findChildViewById(rootView, id);
      if (progressPercent == null) {
        break missingId;
      }

      id = R.id.progressTitle;
      AppCompatTextView progressTitle = ViewBindings.findChildViewById(rootView, id);
      if (progressTitle == null) {
        break missingId;
      }

      id = R.id.projectStatusBT;
      AppCompatButton projectStatusBT = ViewBindings.findChildViewById(rootView, id);
      if (projectStatusBT == null) {
        break missingId;
      }

      id = R.id.projectTaskDetailsTV;
      AppCompatTextView projectTaskDetailsTV = ViewBindings.findChildViewById(rootView, id);
      if (projectTaskDetailsTV == null) {
        break missingId;
      }

      id = R.id.projectTaskNoTV;
      AppCompatTextView projectTaskNoTV = ViewBindings.findChildViewById(rootView, id);
      if (projectTaskNoTV == null) {
        break missingId;
      }

      id = R.id.showChat;
      AppCompatTextView showChat = ViewBindings.findChildViewById(rootView, id);
      if (showChat == null) {
        break missingId;
      }

      id = R.id.showChatBg;
      ConstraintLayout showChatBg = ViewBindings.findChildViewById(rootView, id);
      if (showChatBg == null) {
        break missingId;
      }

      id = R.id.showChatContainer;
      LinearLayout showChatContainer = ViewBindings.findChildViewById(rootView, id);
      if (showChatContainer == null) {
        break missingId;
      }

      id = R.id.spentTime;
      AppCompatTextView spentTime = ViewBindings.findChildViewById(rootView, id);
      if (spentTime == null) {
        break missingId;
      }

      id = R.id.spentTimeContainer;
      LinearLayout spentTimeContainer = ViewBindings.findChildViewById(rootView, id);
      if (spentTimeContainer == null) {
        break missingId;
      }

      id = R.id.spentTimeHint;
      AppCompatTextView spentTimeHint = ViewBindings.findChildViewById(rootView, id);
      if (spentTimeHint == null) {
        break missingId;
      }

      id = R.id.startDate;
      OvalValueView startDate = ViewBindings.findChildViewById(rootView, id);
      if (startDate == null) {
        break missingId;
      }

      id = R.id.startDateContainer;
      LinearLayout startDateContainer = ViewBindings.findChildViewById(rootView, id);
      if (startDateContainer == null) {
        break missingId;
      }

      id = R.id.startDateHint;
      AppCompatTextView startDateHint = ViewBindings.findChildViewById(rootView, id);
      if (startDateHint == null) {
        break missingId;
      }

      id = R.id.supervisionDateContainerLL;
      LinearLayout supervisionDateContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (supervisionDateContainerLL == null) {
        break missingId;
      }

      id = R.id.supervisionDateHintTV;
      AppCompatTextView supervisionDateHintTV = ViewBindings.findChildViewById(rootView, id);
      if (supervisionDateHintTV == null) {
        break missingId;
      }

      id = R.id.supervisionDateOVV;
      OvalValueView supervisionDateOVV = ViewBindings.findChildViewById(rootView, id);
      if (supervisionDateOVV == null) {
        break missingId;
      }

      id = R.id.supervisorsContainerLL;
      LinearLayout supervisorsContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (supervisorsContainerLL == null) {
        break missingId;
      }

      id = R.id.supervisorsRV;
      RecyclerView supervisorsRV = ViewBindings.findChildViewById(rootView, id);
      if (supervisorsRV == null) {
        break missingId;
      }

      id = R.id.tags;
      RecyclerView tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tagsContainer;
      LinearLayout tagsContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsContainer == null) {
        break missingId;
      }

      id = R.id.titleTV;
      AppCompatTextView titleTV = ViewBindings.findChildViewById(rootView, id);
      if (titleTV == null) {
        break missingId;
      }

      id = R.id.unreadBadge;
      AppCompatTextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      id = R.id.weight;
      AppCompatTextView weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weightContainer;
      LinearLayout weightContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightContainer == null) {
        break missingId;
      }

      id = R.id.weightHint;
      AppCompatTextView weightHint = ViewBindings.findChildViewById(rootView, id);
      if (weightHint == null) {
        break missingId;
      }

      // Reached only when all 51 lookups returned non-null. That is what lets every constructor
      // parameter and field carry @NonNull.
      return new ProjectTaskReadOnlyFragmentBinding((ConstraintLayout) rootView, attachCounter,
          attachment, attachmentContainer, budget, budgetContainer, budgetHint, checkListPercent,
          checkListTitle, checklist, checklistContainer, collection, collectionDivider, description,
          descriptionContainer, dueDate, dueDateContainer, dueDateHint, estimatedTime,
          estimatedTimeContainer, estimatedTimeHint, mainContainer, members, membersContainer,
          progress, progressContainer, progressPercent, progressTitle, projectStatusBT,
          projectTaskDetailsTV, projectTaskNoTV, showChat, showChatBg, showChatContainer, spentTime,
          spentTimeContainer, spentTimeHint, startDate, startDateContainer, startDateHint,
          supervisionDateContainerLL, supervisionDateHintTV, supervisionDateOVV,
          supervisorsContainerLL, supervisorsRV, tags, tagsContainer, titleTV, unreadBadge, weight,
          weightContainer, weightHint);
    }
    // getResourceName turns the numeric id into its full resource name, including package, type
    // and entry. The message therefore shows a readable name instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown as a NullPointerException with the resource name appended. A caller that
    // catches it learns of one missing id only, the first absent one in lookup order, even when
    // more are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
