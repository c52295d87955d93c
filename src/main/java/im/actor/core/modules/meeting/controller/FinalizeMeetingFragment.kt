/*
 * Shows a bottom sheet that confirms finalizing a meeting: the finalize button runs the optional
 * callback given to the constructor and then dismisses the sheet, while cancel only dismisses it.
 */
package im.actor.core.modules.meeting.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import im.actor.sdk.controllers.activity.BottomSheetFragment
import im.actor.sdk.databinding.FinalizeMeetingFragmentBinding

class FinalizeMeetingFragment(private val onFinalizeClick: (() -> Unit)? = null) : BottomSheetFragment<FinalizeMeetingFragmentBinding>() {

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FinalizeMeetingFragmentBinding {
        return FinalizeMeetingFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.finalizeBTN.setOnClickListener {
            // With a null callback, the finalize button only dismisses the sheet.
            onFinalizeClick?.invoke()
            dismiss()
        }
        binding.cancelBtn.setOnClickListener {
            dismiss()
        }
    }
}
