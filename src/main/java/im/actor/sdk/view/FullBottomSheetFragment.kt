/*
 * Opens its bottom sheet fully expanded and skips the half-open state. Subclasses supply the
 * binding through the base fragment.
 */
package im.actor.sdk.view

import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import im.actor.sdk.controllers.activity.BottomSheetFragment

/**
 * A bottom sheet built on a view binding that opens at its full height.
 */
abstract class FullBottomSheetFragment<B : ViewBinding> : BottomSheetFragment<B>() {

    override fun onStart() {
        super.onStart()
        (dialog as? BottomSheetDialog)?.behavior?.apply {
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }
}
