package im.actor.sdk.controllers.group

import android.os.Bundle
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import im.actor.sdk.R
import im.actor.sdk.util.ActorSDKMessenger

/** Lists the members of the group given as the "groupId" extra; the one picked becomes its owner. */
class GroupOwnershipPickerActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val groupId = intent.getIntExtra("groupId", 0)
        val messenger = ActorSDKMessenger.messenger()
        val members = messenger.moduleContext.groupsModule.groups().getValue(groupId)?.memberIds.orEmpty()
            .filter { it != messenger.myUid() }
        title = messenger.getGroup(groupId).name.get()
        setContentView(ListView(this).apply {
            adapter = ArrayAdapter(this@GroupOwnershipPickerActivity, android.R.layout.simple_list_item_1,
                members.map { ActorSDKMessenger.users().get(it.toLong()).name.get() })
            setOnItemClickListener { _, _, position, _ ->
                messenger.transferOwnership(groupId, members[position])
                    .then { finish() }
                    .failure { Toast.makeText(this@GroupOwnershipPickerActivity, R.string.error, Toast.LENGTH_SHORT).show() }
            }
        })
    }
}
