/*
 * Binds the project_task_edit_fragment layout to typed Java fields, so callers reach its 63 child
 * views without calling findViewById themselves. A caller either inflates the layout through one
 * of the two inflate methods, which both end in bind, or passes an already-inflated root to bind
 * directly. bind looks the views up by id in a fixed order and throws at the first one it cannot
 * find, so a returned binding always has every field filled. After that the object holds only
 * final references and does no further lookups.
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
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.woxthebox.draglistview.DragListView;

import im.actor.sdk.R;
import im.actor.sdk.util.DecimalEditText;
import im.actor.sdk.util.view.OvalValueView;

public final class ProjectTaskEditFragmentBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot. It is the same View object that bind
   * received, narrowed to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once in the constructor and never changed. Because the
   * fields point into the live view tree, an owner that keeps the binding after its views are
   * discarded keeps those views in memory too.
   */
  @NonNull
  public final AppCompatImageView addAttach;

  @NonNull
  public final AppCompatImageView addChecklistItem;

  @NonNull
  public final AppCompatTextView attachCounter;

  @NonNull
  public final LinearLayout attachHeader;

  @NonNull
  public final RecyclerView attachment;

  @NonNull
  public final LinearLayout attachmentContainer;

  /**
   * Declared as the DecimalEditText class rather than a stock widget. The view with id budget must
   * therefore be an instance of that class or a subclass, or bind fails with a ClassCastException
   * instead of the missing-view error.
   */
  @NonNull
  public final DecimalEditText budget;

  @NonNull
  public final LinearLayout budgetContainer;

  @NonNull
  public final AppCompatTextView budgetHint;

  @NonNull
  public final AppCompatTextView checkListPercent;

  @NonNull
  public final AppCompatTextView checkListTitle;

  /**
   * Typed as DragListView from the com.woxthebox.draglistview library. The same class-match rule
   * as for budget applies to the view with id checklist.
   */
  @NonNull
  public final DragListView checklist;

  @NonNull
  public final LinearLayout checklistContainer;

  @NonNull
  public final AppCompatEditText checklistItem;

  @NonNull
  public final RecyclerView collection;

  /**
   * The only field typed as plain View, so any view class carrying this id satisfies bind.
   */
  @NonNull
  public final View collectionDivider;

  @NonNull
  public final AppCompatEditText description;

  /**
   * dueDate, startDate and supervisionDateOVV share the OvalValueView type from
   * im.actor.sdk.util.view. Each of them must be that class in the layout.
   */
  @NonNull
  public final OvalValueView dueDate;

  @NonNull
  public final LinearLayout dueDateContainer;

  @NonNull
  public final AppCompatTextView emptyAttach;

  @NonNull
  public final AppCompatTextView emptyDueDate;

  @NonNull
  public final AppCompatTextView emptyMembers;

  @NonNull
  public final AppCompatTextView emptyStartDate;

  @NonNull
  public final AppCompatTextView emptySupervisionDateTV;

  @NonNull
  public final AppCompatTextView emptySupervisorMembers;

  @NonNull
  public final AppCompatTextView emptyTag;

  @NonNull
  public final AppCompatEditText estimatedTime;

  @NonNull
  public final LinearLayout estimatedTimeContainer;

  @NonNull
  public final AppCompatTextView estimatedTimeHint;

  @NonNull
  public final LinearLayout listSelectorContainer;

  @NonNull
  public final AppCompatSpinner listSelectorSP;

  @NonNull
  public final NestedScrollView mainContainer;

  @NonNull
  public final RecyclerView members;

  @NonNull
  public final LinearLayout membersContainer;

  /**
   * A framework SeekBar rather than an AppCompat class, so the layout's view with this id is
   * expected to be a SeekBar or a subclass of it.
   */
  @NonNull
  public final SeekBar progress;

  @NonNull
  public final LinearLayout progressContainer;

  @NonNull
  public final AppCompatTextView progressPercent;

  @NonNull
  public final AppCompatTextView progressTitle;

  @NonNull
  public final LinearLayout projectAddChecklistLL;

  @NonNull
  public final AppCompatButton projectStatusBT;

  @NonNull
  public final AppCompatTextView projectTaskDetailsTV;

  @NonNull
  public final AppCompatTextView projectTaskNoTV;

  @NonNull
  public final AppCompatTextView showChat;

  /**
   * Typed as ConstraintLayout like the root, but it is a separate descendant located by its own
   * id, not rootView.
   */
  @NonNull
  public final ConstraintLayout showChatBg;

  @NonNull
  public final LinearLayout showChatContainer;

  @NonNull
  public final AppCompatEditText spentTime;

  @NonNull
  public final LinearLayout spentTimeContainer;

  @NonNull
  public final AppCompatTextView spentTimeHint;

  @NonNull
  public final OvalValueView startDate;

  @NonNull
  public final LinearLayout startDateContainer;

  @NonNull
  public final LinearLayout supervisionDateContainerLL;

  @NonNull
  public final OvalValueView supervisionDateOVV;

  @NonNull
  public final LinearLayout supervisorMembersContainer;

  @NonNull
  public final RecyclerView supervisorMembersRV;

  @NonNull
  public final LinearLayout supervisorMembersRootLL;

  @NonNull
  public final RecyclerView tags;

  @NonNull
  public final LinearLayout tagsContainer;

  @NonNull
  public final LinearLayout tagsNotEmptyContainer;

  @NonNull
  public final AppCompatEditText titleET;

  @NonNull
  public final AppCompatTextView unreadBadge;

  @NonNull
  public final AppCompatEditText weight;

  @NonNull
  public final LinearLayout weightContainer;

  @NonNull
  public final AppCompatTextView weightHint;

  /**
   * Private, so bind is the only path that builds an instance. It stores each argument as given
   * with no null or type checks of its own, relying on bind having rejected any missing view
   * beforehand. The parameter order must match the argument list in bind exactly. Many parameters
   * share a type, such as the LinearLayout and AppCompatTextView ones, so swapping two of them
   * would still compile but would wire a field to the wrong view.
   */
  private ProjectTaskEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView addAttach, @NonNull AppCompatImageView addChecklistItem,
      @NonNull AppCompatTextView attachCounter, @NonNull LinearLayout attachHeader,
      @NonNull RecyclerView attachment, @NonNull LinearLayout attachmentContainer,
      @NonNull DecimalEditText budget, @NonNull LinearLayout budgetContainer,
      @NonNull AppCompatTextView budgetHint, @NonNull AppCompatTextView checkListPercent,
      @NonNull AppCompatTextView checkListTitle, @NonNull DragListView checklist,
      @NonNull LinearLayout checklistContainer, @NonNull AppCompatEditText checklistItem,
      @NonNull RecyclerView collection, @NonNull View collectionDivider,
      @NonNull AppCompatEditText description, @NonNull OvalValueView dueDate,
      @NonNull LinearLayout dueDateContainer, @NonNull AppCompatTextView emptyAttach,
      @NonNull AppCompatTextView emptyDueDate, @NonNull AppCompatTextView emptyMembers,
      @NonNull AppCompatTextView emptyStartDate, @NonNull AppCompatTextView emptySupervisionDateTV,
      @NonNull AppCompatTextView emptySupervisorMembers, @NonNull AppCompatTextView emptyTag,
      @NonNull AppCompatEditText estimatedTime, @NonNull LinearLayout estimatedTimeContainer,
      @NonNull AppCompatTextView estimatedTimeHint, @NonNull LinearLayout listSelectorContainer,
      @NonNull AppCompatSpinner listSelectorSP, @NonNull NestedScrollView mainContainer,
      @NonNull RecyclerView members, @NonNull LinearLayout membersContainer,
      @NonNull SeekBar progress, @NonNull LinearLayout progressContainer,
      @NonNull AppCompatTextView progressPercent, @NonNull AppCompatTextView progressTitle,
      @NonNull LinearLayout projectAddChecklistLL, @NonNull AppCompatButton projectStatusBT,
      @NonNull AppCompatTextView projectTaskDetailsTV, @NonNull AppCompatTextView projectTaskNoTV,
      @NonNull AppCompatTextView showChat, @NonNull ConstraintLayout showChatBg,
      @NonNull LinearLayout showChatContainer, @NonNull AppCompatEditText spentTime,
      @NonNull LinearLayout spentTimeContainer, @NonNull AppCompatTextView spentTimeHint,
      @NonNull OvalValueView startDate, @NonNull LinearLayout startDateContainer,
      @NonNull LinearLayout supervisionDateContainerLL, @NonNull OvalValueView supervisionDateOVV,
      @NonNull LinearLayout supervisorMembersContainer, @NonNull RecyclerView supervisorMembersRV,
      @NonNull LinearLayout supervisorMembersRootLL, @NonNull RecyclerView tags,
      @NonNull LinearLayout tagsContainer, @NonNull LinearLayout tagsNotEmptyContainer,
      @NonNull AppCompatEditText titleET, @NonNull AppCompatTextView unreadBadge,
      @NonNull AppCompatEditText weight, @NonNull LinearLayout weightContainer,
      @NonNull AppCompatTextView weightHint) {
    // Plain field assignments. Their order has no effect, because nothing reads them until
    // construction finishes.
    this.rootView = rootView;
    this.addAttach = addAttach;
    this.addChecklistItem = addChecklistItem;
    this.attachCounter = attachCounter;
    this.attachHeader = attachHeader;
    this.attachment = attachment;
    this.attachmentContainer = attachmentContainer;
    this.budget = budget;
    this.budgetContainer = budgetContainer;
    this.budgetHint = budgetHint;
    this.checkListPercent = checkListPercent;
    this.checkListTitle = checkListTitle;
    this.checklist = checklist;
    this.checklistContainer = checklistContainer;
    this.checklistItem = checklistItem;
    this.collection = collection;
    this.collectionDivider = collectionDivider;
    this.description = description;
    this.dueDate = dueDate;
    this.dueDateContainer = dueDateContainer;
    this.emptyAttach = emptyAttach;
    this.emptyDueDate = emptyDueDate;
    this.emptyMembers = emptyMembers;
    this.emptyStartDate = emptyStartDate;
    this.emptySupervisionDateTV = emptySupervisionDateTV;
    this.emptySupervisorMembers = emptySupervisorMembers;
    this.emptyTag = emptyTag;
    this.estimatedTime = estimatedTime;
    this.estimatedTimeContainer = estimatedTimeContainer;
    this.estimatedTimeHint = estimatedTimeHint;
    this.listSelectorContainer = listSelectorContainer;
    this.listSelectorSP = listSelectorSP;
    this.mainContainer = mainContainer;
    this.members = members;
    this.membersContainer = membersContainer;
    this.progress = progress;
    this.progressContainer = progressContainer;
    this.progressPercent = progressPercent;
    this.progressTitle = progressTitle;
    this.projectAddChecklistLL = projectAddChecklistLL;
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
    this.supervisionDateContainerLL = supervisionDateContainerLL;
    this.supervisionDateOVV = supervisionDateOVV;
    this.supervisorMembersContainer = supervisorMembersContainer;
    this.supervisorMembersRV = supervisorMembersRV;
    this.supervisorMembersRootLL = supervisorMembersRootLL;
    this.tags = tags;
    this.tagsContainer = tagsContainer;
    this.tagsNotEmptyContainer = tagsNotEmptyContainer;
    this.titleET = titleET;
    this.unreadBadge = unreadBadge;
    this.weight = weight;
    this.weightContainer = weightContainer;
    this.weightHint = weightHint;
  }

  /**
   * Returns the root that bind received, which is the outermost ConstraintLayout of the layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for when no parent is known. It passes a null parent and false, so the root
   * is not attached, and the layout_ attributes on the root are not turned into layout params.
   */
  @NonNull
  public static ProjectTaskEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates R.layout.project_task_edit_fragment and then binds it. parent may be null only when
   * attachToParent is false. With a non-null parent, the inflater uses it to build layout params
   * for the root even though it does not attach the root there.
   */
  @NonNull
  public static ProjectTaskEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, even when the caller asked to attach.
    // LayoutInflater.inflate returns the parent instead of the inflated view when it attaches, so
    // passing false guarantees that root is the layout's own root, which bind needs.
    View root = inflater.inflate(R.layout.project_task_edit_fragment, parent, false);
    // Attaching is done by hand here instead. With attachToParent true and a null parent, this
    // line throws NullPointerException, so that pairing must not be used.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a bind failure leaves the root already added to parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the required ids, whether it came from inflate or was
   * inflated elsewhere. It looks up the 63 ids one at a time in a fixed order and returns a
   * binding only if all are found. The first failed lookup ends the search and later ids are never
   * checked, so a layout missing several views reports only the earliest one in this order.
   */
  @NonNull
  public static ProjectTaskEditFragmentBinding bind(@NonNull View rootView) {
    // Shared across all lookups and set just before each one. When a lookup fails, it still holds
    // the id being searched for, and the error path after the block reads it.
    int id;
    // Labelled block used as a forward jump. Any break missingId skips the return at the end of
    // the block and lands on the error code below it, so no lookup needs its own throw.
    missingId: {
      // ViewBindings.findChildViewById returns null when no view with this id is found, and
      // otherwise returns the view as the local's declared type. That generic cast is unchecked,
      // so a view of the wrong class raises ClassCastException at the assignment rather than
      // reaching the null check.
      id = R.id.addAttach;
      AppCompatImageView addAttach = ViewBindings.findChildViewById(rootView, id);
      if (addAttach == null) {
        break missingId;
      }

      id = R.id.addChecklistItem;
      AppCompatImageView addChecklistItem = ViewBindings.findChildViewById(rootView, id);
      if (addChecklistItem == null) {
        break missingId;
      }

      id = R.id.attachCounter;
      AppCompatTextView attachCounter = ViewBindings.findChildViewById(rootView, id);
      if (attachCounter == null) {
        break missingId;
      }

      id = R.id.attachHeader;
      LinearLayout attachHeader = ViewBindings.findChildViewById(rootView, id);
      if (attachHeader == null) {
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

      // Worked case: if the layout lacks budget, the six lookups before it succeed and id is set
      // to R.id.budget. This lookup then returns null and the break leaves the block. The
      // exception message ends with the resource name for budget, of the form package:id/budget.
      id = R.id.budget;
      DecimalEditText budget = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.checklistItem;
      AppCompatEditText checklistItem = ViewBindings.findChildViewById(rootView, id);
      if (checklistItem == null) {
        break missingId;
      }

      id = R.id.collection;
      RecyclerView collection = ViewBindings.findChildViewById(rootView, id);
      if (collection == null) {
        break missingId;
      }

      id = R.id.collectionDivider;
      View collectionDivider = ViewBindings.findChildViewById(rootView, id);
      if (collectionDivider == null) {
        break missingId;
      }

      id = R.id.description;
      AppCompatEditText description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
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

      id = R.id.emptyAttach;
      AppCompatTextView emptyAttach = ViewBindings.findChildViewById(rootView, id);
      if (emptyAttach == null) {
        break missingId;
      }

      id = R.id.emptyDueDate;
      AppCompatTextView emptyDueDate = ViewBindings.findChildViewById(rootView, id);
      if (emptyDueDate == null) {
        break missingId;
      }

      id = R.id.emptyMembers;
      AppCompatTextView emptyMembers = ViewBindings.findChildViewById(rootView, id);
      if (emptyMembers == null) {
        break missingId;
      }

      id = R.id.emptyStartDate;
      AppCompatTextView emptyStartDate = ViewBindings.findChildViewById(rootView, id);
      if (emptyStartDate == null) {
        break missingId;
      }

      id = R.id.emptySupervisionDateTV;
      AppCompatTextView emptySupervisionDateTV = ViewBindings.findChildViewById(rootView, id);
      if (emptySupervisionDateTV == null) {
        break missingId;
      }

      id = R.id.emptySupervisorMembers;
      AppCompatTextView emptySupervisorMembers = ViewBindings.findChildViewById(rootView, id);
      if (emptySupervisorMembers == null) {
        break missingId;
      }

      id = R.id.emptyTag;
      AppCompatTextView emptyTag = ViewBindings.findChildViewById(rootView, id);
      if (emptyTag == null) {
        break missingId;
      }

      id = R.id.estimatedTime;
      AppCompatEditText estimatedTime = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.listSelectorContainer;
      LinearLayout listSelectorContainer = ViewBindings.findChildViewById(rootView, id);
      if (listSelectorContainer == null) {
        break missingId;
      }

      id = R.id.listSelectorSP;
      AppCompatSpinner listSelectorSP = ViewBindings.findChildViewById(rootView, id);
      if (listSelectorSP == null) {
        break missingId;
      }

      // Looked up from rootView like every other view, not from inside any container found
      // earlier. Views nested in mainContainer are therefore still searched for from the root.
      id = R.id.mainContainer;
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

      id = R.id.projectAddChecklistLL;
      LinearLayout projectAddChecklistLL = ViewBindings.findChildViewById(rootView, id);
      if (projectAddChecklistLL == null) {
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
      AppCompatEditText spentTime = ViewBindings.findChildViewById(rootView, id);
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

      id = R.id.supervisionDateContainerLL;
      LinearLayout supervisionDateContainerLL = ViewBindings.findChildViewById(rootView, id);
      if (supervisionDateContainerLL == null) {
        break missingId;
      }

      id = R.id.supervisionDateOVV;
      OvalValueView supervisionDateOVV = ViewBindings.findChildViewById(rootView, id);
      if (supervisionDateOVV == null) {
        break missingId;
      }

      id = R.id.supervisorMembersContainer;
      LinearLayout supervisorMembersContainer = ViewBindings.findChildViewById(rootView, id);
      if (supervisorMembersContainer == null) {
        break missingId;
      }

      id = R.id.supervisorMembersRV;
      RecyclerView supervisorMembersRV = ViewBindings.findChildViewById(rootView, id);
      if (supervisorMembersRV == null) {
        break missingId;
      }

      id = R.id.supervisorMembersRootLL;
      LinearLayout supervisorMembersRootLL = ViewBindings.findChildViewById(rootView, id);
      if (supervisorMembersRootLL == null) {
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

      id = R.id.tagsNotEmptyContainer;
      LinearLayout tagsNotEmptyContainer = ViewBindings.findChildViewById(rootView, id);
      if (tagsNotEmptyContainer == null) {
        break missingId;
      }

      id = R.id.titleET;
      AppCompatEditText titleET = ViewBindings.findChildViewById(rootView, id);
      if (titleET == null) {
        break missingId;
      }

      id = R.id.unreadBadge;
      AppCompatTextView unreadBadge = ViewBindings.findChildViewById(rootView, id);
      if (unreadBadge == null) {
        break missingId;
      }

      id = R.id.weight;
      AppCompatEditText weight = ViewBindings.findChildViewById(rootView, id);
      if (weight == null) {
        break missingId;
      }

      id = R.id.weightContainer;
      LinearLayout weightContainer = ViewBindings.findChildViewById(rootView, id);
      if (weightContainer == null) {
        break missingId;
      }

      // Last lookup. Passing its null check means all 63 views were found, and the block falls
      // through to the return.
      id = R.id.weightHint;
      AppCompatTextView weightHint = ViewBindings.findChildViewById(rootView, id);
      if (weightHint == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the block. rootView is cast to ConstraintLayout
      // here, so binding a root of another class throws ClassCastException even though every child
      // was found. The arguments follow the constructor's parameter order one for one.
      return new ProjectTaskEditFragmentBinding((ConstraintLayout) rootView, addAttach,
          addChecklistItem, attachCounter, attachHeader, attachment, attachmentContainer, budget,
          budgetContainer, budgetHint, checkListPercent, checkListTitle, checklist,
          checklistContainer, checklistItem, collection, collectionDivider, description, dueDate,
          dueDateContainer, emptyAttach, emptyDueDate, emptyMembers, emptyStartDate,
          emptySupervisionDateTV, emptySupervisorMembers, emptyTag, estimatedTime,
          estimatedTimeContainer, estimatedTimeHint, listSelectorContainer, listSelectorSP,
          mainContainer, members, membersContainer, progress, progressContainer, progressPercent,
          progressTitle, projectAddChecklistLL, projectStatusBT, projectTaskDetailsTV,
          projectTaskNoTV, showChat, showChatBg, showChatContainer, spentTime, spentTimeContainer,
          spentTimeHint, startDate, startDateContainer, supervisionDateContainerLL,
          supervisionDateOVV, supervisorMembersContainer, supervisorMembersRV,
          supervisorMembersRootLL, tags, tagsContainer, tagsNotEmptyContainer, titleET, unreadBadge,
          weight, weightContainer, weightHint);
    }
    // Reached only through a break. getResourceName turns the numeric id into its readable
    // resource name, so the message names the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Raised as NullPointerException. A caller that catches it gets the missing id's name in the
    // message, and no partial binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
