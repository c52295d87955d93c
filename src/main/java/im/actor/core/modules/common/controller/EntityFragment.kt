package im.actor.core.modules.common.controller

import android.os.Bundle
import androidx.viewbinding.ViewBinding
import im.actor.core.entity.Peer
import im.actor.core.modules.common.ProcessorModule
import im.actor.core.viewmodel.GroupVM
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

    override fun onCreate(savedInstanceState: Bundle?) {
        peer = Peer.fromUniqueId(requireActivity().intent.getLongExtra(EXTRA_PEER, 0))
        groupVM = ActorSDKMessenger.groups().get(peer.peerId.toLong())
        super.onCreate(savedInstanceState)
    }

    companion object {
        const val EXTRA_PEER = "peer"
    }
}
