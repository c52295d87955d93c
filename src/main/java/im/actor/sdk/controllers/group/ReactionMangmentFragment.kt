/*
 * Lets the user pick a group's reaction policy and saves it. When the view is created, init reads
 * the group's "meta-reaction" ext, checks the matching radio button and enables any stored codes
 * in reactionItems. The adapter, the radio listener and the save path all read or change those
 * same reactionItems objects. The Next menu item writes "ALL", "NONE" or a JSON array of enabled
 * codes back through addExt, then finishes the activity.
 */
package im.actor.sdk.controllers.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import im.actor.core.api.ApiStringValue
import im.actor.sdk.R
import im.actor.sdk.controllers.BaseViewBindingFragment
import im.actor.sdk.controllers.group.view.ReactionSelectionAdapter
import im.actor.sdk.databinding.FragmentReactionManagementBinding
import im.actor.sdk.util.ActorSDKMessenger.messenger
import im.actor.sdk.util.invisible
import im.actor.sdk.util.visible
import im.actor.sdk.view.emoji.smiles.SmilesData

class ReactionMangmentFragment : BaseViewBindingFragment<FragmentReactionManagementBinding>() {
    private var chatId: Int = 0

    /**
     * Holds one entry per SmilesData.reactions code, each disabled at first. The entries stay in
     * that order, and the saved list and notifyItemChanged(0) both rely on it.
     */
    var reactionItems = SmilesData.reactions.map { ReactionSelection(it) }

    init {
        isRootFragment = true
        setHomeAsUp(true)
        setShowHome(true)
    }

    override fun onCreateViewBinding(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): FragmentReactionManagementBinding =
        FragmentReactionManagementBinding.inflate(layoutInflater, container, false)

    override fun onCreate(saveInstance: Bundle?) {
        super.onCreate(saveInstance)
        setTitle(R.string.reaction)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.next, menu)
        super.onCreateOptionsMenu(menu, inflater)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.next) {
            // Only the three radio ids are matched. If none is checked, nothing is saved, the
            // activity stays open and true is still returned.
            when (binding.ReactionTypeRG.checkedRadioButtonId) {
                binding.AllReactionRadioRB.id -> {
                    messenger().moduleContext.groupsModule.apply {
                        addExt(
                            chatId,
                            "meta-reaction",
                            ApiStringValue("ALL")
                        )
                    }
                    finishActivity()
                }

                binding.NoneReactionRadioRB.id -> {
                    messenger().moduleContext.groupsModule.apply {
                        addExt(
                            chatId,
                            "meta-reaction",
                            ApiStringValue("NONE")
                        )
                    }
                    finishActivity()
                }

                binding.SomeReactionRadioRB.id -> {
                    messenger().moduleContext.groupsModule
                        .addExt(chatId,
                            "meta-reaction",
                            ApiStringValue(
                                Gson().toJson(reactionItems.filter { it.enable }
                                    .map { it.code }))
                        )
                    finishActivity()
                }
            }

            return true
        }
        return super.onOptionsItemSelected(item)
    }

    private fun init() {
        // A missing extra yields 0, so the lookup below then uses group id 0.
        chatId = requireActivity().intent.getIntExtra("group_id", 0)
        val group = messenger().moduleContext.groupsModule.groups().getValue(chatId)
        // An absent ext makes type null, and its null text is what getValue receives.
        val type = messenger().moduleContext.groupsModule.getExt(group, "meta-reaction")
            as ApiStringValue?
        when (ReactionUsageType.getValue(type?.text)) {
            ReactionUsageType.ALL -> {
                binding.AllReactionRadioRB.isChecked = true
            }

            ReactionUsageType.NONE -> {
                binding.NoneReactionRadioRB.isChecked = true
            }

            null -> {
                // meaning the reactions should be available for all
                // but we store what is selected
                binding.AllReactionRadioRB.isChecked = true
                reactionItems.forEach { it.enable = true }
            }

            else -> {
                binding.SomeReactionRadioRB.isChecked = true
                // Any text other than the ALL and NONE cases is parsed as a JSON string array, the
                // form the Some branch saves.
                val list: List<String> = Gson().fromJson(
                    type?.text,
                    object : TypeToken<List<String>>() {}.type
                )
                if (list.isNotEmpty())
                    // A stored code that reactionItems lacks, such as one of another version, is skipped.
                    list.forEach { r -> reactionItems.firstOrNull { it.code == r }?.enable = true }
                visible(binding.ReactionRV)
            }
        }

        // The callback checks None; when the adapter calls it is decided inside
        // ReactionSelectionAdapter.
        val adapter = ReactionSelectionAdapter(reactionItems) {
            binding.NoneReactionRadioRB.isChecked = true
        }
        binding.ReactionRV.adapter = adapter
        // Sets how many off-screen rows RecyclerView keeps before recycling, so with this size
        // nearly every row's view is kept bound.
        binding.ReactionRV.setItemViewCacheSize(10000)

        // The listener is attached only after init has set the starting check, so that first
        // selection does not run it and does not change ReactionRV's visibility.
        binding.ReactionTypeRG.setOnCheckedChangeListener { radioGroup, checked ->
            when (checked) {
                binding.AllReactionRadioRB.id,
                binding.NoneReactionRadioRB.id -> {
                    invisible(binding.ReactionRV)
                }
                else -> {
                    // Entering Some with nothing selected enables the first reaction, so the list
                    // is never empty when it appears.
                    if (adapter.getSelectedCount() == 0) {
                        reactionItems.first().enable = true
                        adapter.notifyItemChanged(0)
                    }
                    visible(binding.ReactionRV)
                }
            }
        }
    }

}
