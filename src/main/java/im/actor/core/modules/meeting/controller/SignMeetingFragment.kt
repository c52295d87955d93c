/*
 * Shows a bottom sheet asking the user to sign a meeting, with a description built from the
 * meeting title and date passed in as fragment arguments. The sign button runs the optional
 * constructor callback and then dismisses the sheet, while cancel only dismisses it.
 */
package im.actor.core.modules.meeting.controller

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import im.actor.sdk.R
import im.actor.sdk.controllers.activity.BottomSheetFragment
import im.actor.sdk.databinding.SignMeetingFragmentBinding

class SignMeetingFragment(private val onSigningClick: (() -> Unit)? = null): BottomSheetFragment<SignMeetingFragmentBinding>() {

    private var meetingTitle: String? = null
    private var meetingDate: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without a bundle; a missing key only
        // leaves the field null.
        meetingTitle = requireArguments().getString("meetingTitle")
        meetingDate = requireArguments().getString("meetingDate")
    }
    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): SignMeetingFragmentBinding {
        return SignMeetingFragmentBinding.inflate(inflater, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If the title or the date is absent, the description keeps its layout text and neither
        // button gets a listener, so tapping either one does nothing.
        if(meetingDate != null && meetingTitle != null) {
            // The title and then the date fill the format arguments of signing_meeting_desc, in
            // that order.
            binding.signDescription.text = requireContext().getString(R.string.signing_meeting_desc, meetingTitle, meetingDate)

            binding.signBTN.setOnClickListener {
                onSigningClick?.invoke()
                dismiss()
            }
            binding.cancelBtn.setOnClickListener {
               dismiss()
            }
        }
    }
}
