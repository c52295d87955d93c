/*
 * The base screen for a group entity. onCreate decodes the peer from the activity's intent and
 * fetches its GroupVM, which subclasses then read through peer and groupVM. bind ties two
 * observable values to one listener for the life of the fragment's view, so subclasses render from
 * live group state without removing subscriptions themselves.
 */
package im.actor.core.modules.common.controller

import android.os.Bundle
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.viewbinding.ViewBinding
import im.actor.core.entity.Peer
import im.actor.core.modules.common.ProcessorModule
import im.actor.core.viewmodel.GroupVM
import im.actor.runtime.mvvm.ValueChangedListener
import im.actor.runtime.mvvm.ValueModel
import im.actor.sdk.controllers.BaseViewBindingFragment
import im.actor.sdk.util.ActorSDKMessenger

/**
 * A screen of one group, the peer its activity was opened for (extra [EXTRA_PEER], the peer's
 * unique id), run by the module that keeps that kind of group.
 */
abstract class EntityFragment<M : ProcessorModule<M>, B : ViewBinding>(
    protected val module: ProcessorModule<M>,
    protected val isAdminScreen: Boolean
) : BaseViewBindingFragment<B>() {

    lateinit var peer: Peer
        private set
    lateinit var groupVM: GroupVM
        private set

    /** The group's owner, who ranks above its admins. */
    val isSuperAdmin: Boolean
        get() = groupVM.ownerId.get() == ActorSDKMessenger.myUid()

    override fun onCreate(savedInstanceState: Bundle?) {
        // A missing extra reads as 0, which decodes as a private peer with id 0. Only the peer's
        // id is used to look up the group.
        peer = Peer.fromUniqueId(requireActivity().intent.getLongExtra(EXTRA_PEER, 0))
        groupVM = ActorSDKMessenger.groups().get(peer.peerId.toLong())
        // The group's name is the title until the screen gives its own.
        title = groupVM.name.get()
        // peer, groupVM and title are set before the base onCreate runs, so code it calls can
        // already read them.
        super.onCreate(savedInstanceState)
    }

    /**
     * Calls the listener with both values now and whenever either changes, while the view lives.
     */
    fun <T1, T2> bind(
        value1: ValueModel<T1>, value2: ValueModel<T2>,
        listener: (T1, ValueModel<T1>, T2, ValueModel<T2>) -> Unit
    ) {
        // One shared callback re-reads both values, so a change to either one passes the current
        // pair, not just the changed value.
        val onChange = { listener(value1.get(), value1, value2.get(), value2) }
        val listener1 = ValueChangedListener<T1> { _, _ -> onChange() }
        val listener2 = ValueChangedListener<T2> { _, _ -> onChange() }
        value1.subscribe(listener1, false)
        value2.subscribe(listener2, false)
        // Runs once now, so the listener starts from the current values.
        onChange()
        // Uses the view's lifecycle, so bind must be called while a view exists. Both
        // subscriptions end with the view, not with the fragment.
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                value1.unsubscribe(listener1)
                value2.unsubscribe(listener2)
            }
        })
    }

    fun <T1, T2> bind(value1: ValueModel<T1>, value2: ValueModel<T2>, listener: (T1, T2) -> Unit) =
        bind(value1, value2) { v1, _, v2, _ -> listener(v1, v2) }

    companion object {
        const val EXTRA_PEER = "peer"
    }
}
