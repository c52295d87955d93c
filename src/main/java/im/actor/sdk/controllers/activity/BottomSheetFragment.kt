package im.actor.sdk.controllers.activity

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StringRes
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import im.actor.runtime.promise.Promise
import im.actor.sdk.R
import im.actor.sdk.controllers.executePromise
import im.actor.sdk.controllers.showToast

/**
 * A bottom sheet built on a view binding.
 */
abstract class BottomSheetFragment<B : ViewBinding> : BottomSheetDialogFragment() {

    lateinit var binding: B
        private set

    abstract fun onCreateViewBinding(inflater: LayoutInflater, container: ViewGroup?,
                                     savedInstanceState: Bundle?): B

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View {
        binding = onCreateViewBinding(inflater, container, savedInstanceState)
        return binding.root
    }

    fun toast(@StringRes text: Int) = showToast(text)

    protected fun <T> execute(promise: Promise<T>): Promise<T> =
        executePromise(promise, R.string.progress_common)
}
