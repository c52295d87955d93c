/*
 * Runs an incoming meeting call as a foreground service. onStartCommand reads a JSON-encoded
 * JitsiMeetData and a peer unique id from the start intent, then either shows an incoming-call
 * notification with ringing or rejects the meeting through the Jitsi module. The notification's
 * decline action restarts this same service with ACTION_END_CALL. Its answer action opens the join
 * intent from CustomJitsiMeetActivity, and tapping the body opens JitsiIncomingCallActivity. The
 * main-thread timeout, the ringing thread and the notification code share
 * isForegroundServiceRunning, the ringtone and the vibrator, and killService and onDestroy reset
 * all three.
 */
package im.actor.core.modules.jitsi

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.ServiceInfo
import android.media.Ringtone
import android.media.RingtoneManager
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.os.VibrationEffect
import android.os.Vibrator
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.widget.RemoteViews

import androidx.core.app.NotificationCompat
import androidx.core.app.Person

import com.google.gson.Gson

import im.actor.core.entity.Peer
import im.actor.core.entity.PeerType
import im.actor.core.modules.jitsi.model.JitsiMeetData
import im.actor.core.viewmodel.UserVM
import im.actor.runtime.Runtime.postDelayedToMainThread
import im.actor.sdk.ActorStyle
import im.actor.sdk.R
import im.actor.sdk.util.ActorSDKMessenger.groups
import im.actor.sdk.util.ActorSDKMessenger.messenger
import im.actor.sdk.util.ActorSDKMessenger.users
import im.actor.sdk.util.Screen
import im.actor.sdk.util.getAvatarBitmap
import im.actor.sdk.util.getColorCompat

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.cancel

/**
 * onBind returns null, so the service is only started, never bound, and each start intent carries
 * its whole payload in extras.
 */
class JitsiService : Service() {

    /**
     * The same extra keys are put on the activity and decline intents built in
     * getIncomingNotification, so the decline path arrives back here with the same meeting JSON
     * and peer id.
     */
    companion object {
        const val ACTION_END_CALL = "im.actor.core.modules.jitsi.ACTION_END_CALL"
        const val STATE_INCOME_CALL = "im.actor.core.modules.jitsi.STATE_INCOME_CALL"
        const val EXTRA_MEET_DATA = "im.actor.core.modules.jitsi.EXTRA_MEET_DATA"
        const val EXTRA_IS_ANSWERED = "im.actor.core.modules.jitsi.EXTRA_IS_ANSWERED"
        const val EXTRA_MEET_PEER_UNIQUE_ID = "im.actor.core.modules.jitsi.EXTRA_MEET_PEER_UNIQUE_ID"
        /**
         * startForeground and notify both use this id, so a later showNotification replaces the
         * foreground notification instead of adding a second one.
         */
        private const val FOREGROUND_SERVICE_ID = 103
        private const val INCOME_CHANNEL_ID = "income_jitsi_meet_channel"
        private const val RETURN_CALL_CHANNEL_ID = "return_jitsi_meet_channel"
    }

    private var ringtone: Ringtone? = null
    private var vibrator: Vibrator? = null
    /**
     * The ringing thread reads this flag after its sleep while the main thread sets it, so the
     * write must be visible across threads.
     */
    @Volatile
    private var isForegroundServiceRunning: Boolean = false
    private var handler: Handler? = null
    /**
     * Kept so a repeated incoming call or onDestroy can remove the pending timeout before it
     * fires.
     */
    private var callTimeoutRunnable: Runnable? = null
    private val serviceScope = CoroutineScope(Dispatchers.Default)

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        val jitsiMeetModelJson: String? = intent?.getStringExtra(EXTRA_MEET_DATA)
        // getLongExtra defaults to 0, so 0 means the id is missing. A null intent, which a sticky
        // restart delivers, also yields 0 here.
        val peerUniqueId: Long = intent?.getLongExtra(EXTRA_MEET_PEER_UNIQUE_ID, 0) ?: 0L
        if (jitsiMeetModelJson.isNullOrEmpty() || peerUniqueId == 0L) {
            // The service is put in the foreground with a placeholder before it stops, which keeps
            // the startForeground rule if the caller used startForegroundService.
            getDummyNotification()?.let(::showNotification)
            killService()
            return START_NOT_STICKY
        }
        val peer = Peer.fromUniqueId(peerUniqueId)
        val jitsiMeetDataModel: JitsiMeetData = Gson().fromJson(jitsiMeetModelJson, JitsiMeetData::class.java)
        // START_STICKY lets the system recreate the service after it is killed, and such a restart
        // brings a null intent that takes the empty-extras branch above.
        when (intent?.action) {
            ACTION_END_CALL -> {
                endCall(peer)
                return START_STICKY
            }
            STATE_INCOME_CALL -> {
                incomeCall(jitsiMeetDataModel, peer)
                return START_STICKY
            }
            else -> return super.onStartCommand(intent, flags, startId)
        }
    }

    private fun outgoingCall(jitsiMeetDataModel: JitsiMeetData) {

    }

    /**
     * If the notification is null because channel creation failed, nothing is shown and nothing
     * rings, but the one-minute timeout below is still scheduled.
     */
    private fun incomeCall(jitsiMeetDataModel: JitsiMeetData, peer: Peer) {
        getIncomingNotification(jitsiMeetDataModel, peer)?.let {
            showNotification(it)
            ringing()
        }
        // The handler is on the main looper, so the timeout's endCall runs on the main thread.
        // That is 60 * 1000 = 60000 ms after the call arrives.
        // A repeated incoming call drops the earlier call's timeout, so only the newest one runs.
        callTimeoutRunnable?.let { handler?.removeCallbacks(it) }
        handler = Handler(Looper.getMainLooper())
        // Reject the call automatically if it is not answered within a minute
        callTimeoutRunnable = Runnable { endCall(peer) }
        handler?.postDelayed(callTimeoutRunnable!!, (60 * 1000).toLong())
        postDelayedToMainThread({ messenger().getConnectionState().updateConnection(true) }, 1000)
    }

    /**
     * Both the decline action and the timeout end here: the meeting is rejected for this peer
     * first, then ringing and the foreground state are torn down.
     */
    private fun endCall(peer: Peer){
        messenger().getJitsiModule().rejectMeet(peer)
        killService()
    }

    /**
     * stopRinging must run before the references are cleared, or a playing ringtone or looping
     * vibration would lose its only handle and keep going.
     */
    private fun killService() {
        stopRinging()
        ringtone = null
        vibrator = null
        // Clearing the flag lets a ringing thread that is still in its 1100 ms sleep return
        // without playing, and makes the next showNotification call startForeground again.
        isForegroundServiceRunning = false
        // STOP_FOREGROUND_REMOVE on N and later and stopForeground(true) below both remove the
        // notification along with the foreground state.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N)
            stopForeground(STOP_FOREGROUND_REMOVE)
        else
            stopForeground(true)
        stopSelf()
    }

    /**
     * The first call promotes the service to the foreground. Later calls only post under the same
     * id, which updates the visible notification.
     */
    private fun showNotification(notification: Notification) {
        if (isForegroundServiceRunning) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(FOREGROUND_SERVICE_ID, notification)
        } else {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
                // On Tiramisu and later the foreground service type is passed explicitly. It has
                // to be one the manifest declares for this service, or startForeground throws.
                startForeground(FOREGROUND_SERVICE_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MEDIA_PLAYBACK)
            else
                startForeground(FOREGROUND_SERVICE_ID, notification)
            isForegroundServiceRunning = true
        }
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    private fun ringing() {
        // The ringtone and vibration start on a separate thread after a 1100 ms pause, so
        // incomeCall returns at once. A call that ended during the pause rings no more.
        object : Thread() {
            override fun run() {
                try {
                    sleep(1100)
                    if (!isForegroundServiceRunning) return
                    // A second incoming call would otherwise overwrite the ringtone field while
                    // the earlier ringtone is still playing.
                    stopRinging()
                    val defaultUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
                    // getRingtone returns null when the URI cannot be resolved, and the safe call
                    // below then skips play while vibration still starts.
                    ringtone = RingtoneManager.getRingtone(this@JitsiService, defaultUri)
                    ringtone?.run {
                        play()
                    }
                    continuesWaveVibrate()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }.start()
    }

    private fun stopRinging() {
        ringtone?.stop()
        vibrator?.cancel()
    }

    private fun oneShotVibrate() {
        vibrator?.cancel()
        vibrator = (this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator?.vibrate(VibrationEffect.createOneShot(150, VibrationEffect.DEFAULT_AMPLITUDE))
        else
            vibrator?.vibrate(150)
    }

    private fun continuesWaveVibrate() {
        vibrator = (this.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator)
        vibrator?.cancel()
        // The pattern waits 0 ms, vibrates 1000 ms, then pauses 1000 ms. Repeat index 0 loops it
        // from the start until cancel is called.
        val pattern = longArrayOf(0, 1000, 1000)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            vibrator?.vibrate(VibrationEffect.createWaveform(pattern, 0))
        else
            vibrator?.vibrate(pattern, 0)
    }

    /**
     * Returns null, and also calls stopSelf, when channel setup throws. incomeCall then shows
     * nothing and does not ring.
     */
    private fun getIncomingNotification(jitsiMeetDataModel: JitsiMeetData, peer: Peer): Notification? {
        val mBuilder = NotificationCompat.Builder(this, INCOME_CHANNEL_ID)
        try {
            createIncomeChannel(mBuilder)
        } catch (e: Exception) {
            stopSelf()
            return null
        }

        val resultIntent = Intent(this, JitsiIncomingCallActivity::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            putExtra(EXTRA_MEET_DATA, Gson().toJson(jitsiMeetDataModel))
            putExtra(EXTRA_MEET_PEER_UNIQUE_ID, peer.uniqueId)
        }
        val resultPendingIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // peer.peerId is the request code, so each peer gets its own PendingIntent, and
            // FLAG_UPDATE_CURRENT refreshes the extras for a repeat call from the same peer.
            // FLAG_IMMUTABLE exists only from M on.
            PendingIntent.getActivity(this, peer.peerId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        } else {
            PendingIntent.getActivity(this, peer.peerId, resultIntent, PendingIntent.FLAG_UPDATE_CURRENT)
        }

        val endCallIntent = Intent(this, JitsiService::class.java)
        endCallIntent.setAction(ACTION_END_CALL)
        endCallIntent.putExtra(EXTRA_MEET_DATA, Gson().toJson(jitsiMeetDataModel))
        endCallIntent.putExtra(EXTRA_MEET_PEER_UNIQUE_ID, peer.uniqueId)
        var endCallText: CharSequence = getString(R.string.notifications_decline_action)
        // The colored action label needs N or later. Older versions keep the plain string.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val endCallTextSpan = SpannableString(endCallText)
            endCallTextSpan.setSpan(
                ForegroundColorSpan(getColorCompat(this, R.color.material_red_primary)),
                0, endCallTextSpan.length, 0
            )
            endCallText = endCallTextSpan
        }
        val pendingEndCallIntent: PendingIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            // A service PendingIntent is matched apart from the activity one above, so reusing
            // peer.peerId as the request code does not collide.
            PendingIntent.getService(this, peer.peerId, endCallIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        else
            PendingIntent.getService(this, peer.peerId, endCallIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        val joinIntent = CustomJitsiMeetActivity.getJoinIntent(this, peer,jitsiMeetDataModel)
        val pendingAnswerIntent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            PendingIntent.getActivity(this, 0, joinIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE)
        else
            PendingIntent.getActivity(this, 0, joinIntent, PendingIntent.FLAG_UPDATE_CURRENT)

        var answerText: CharSequence = getString(R.string.notifications_answer_action)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            val answerTextSpan = SpannableString(answerText)
            answerTextSpan.setSpan(
                ForegroundColorSpan(getColorCompat(this, R.color.material_green_primary)),
                0, answerTextSpan.length, 0
            )
            answerText = answerTextSpan
        }

        // isVideoOff true picks the voice-call title. For example, a meeting with video on shows
        // the video-call title.
        val titleRes = if (jitsiMeetDataModel.isVideoOff)
            R.string.call_voice_incoming
        else
            R.string.call_video_incoming

        // The avatar is rendered at 55 dp converted to pixels and serves as the large icon and in
        // both custom layouts.
        val photoBitmap = getAvatarBitmap(peer, this, Screen.dp(55f))
        // The expanded layout wires its own answer and decline buttons to the same PendingIntents
        // as the notification actions, so both routes act the same way.
        val notificationLayout = RemoteViews(packageName, R.layout.income_call_notification_layout_expand).apply {
            setTextViewText(R.id.name, getCallName(peer))
            setTextViewText(R.id.title, getString(titleRes))
            setTextViewText(R.id.answer_text, getString(R.string.notifications_answer_action))
            setTextViewText(R.id.decline_text, getString(R.string.notifications_decline_action))
            setImageViewBitmap(R.id.photo, photoBitmap)
            setOnClickPendingIntent(R.id.answer_btn, pendingAnswerIntent)
            setOnClickPendingIntent(R.id.decline_btn, pendingEndCallIntent)
        }

        // The compact layout has no buttons. Answering from it goes through the actions or the
        // expanded view.
        val notificationLayoutMini = RemoteViews(packageName, R.layout.call_notification_layout_small).apply {
            setTextViewText(R.id.name, getCallName(peer))
            setTextViewText(R.id.title, getString(titleRes))
            setImageViewBitmap(R.id.photo, photoBitmap)
        }

        // An empty vibration pattern keeps the notification itself from vibrating, because
        // ringing() drives vibration separately.
        mBuilder.setColor(ActorStyle.getPrimaryColor(this)).setVibrate(LongArray(0))
            .setCategory(NotificationCompat.CATEGORY_CALL)

        // A Person is built only for private chats whose user is loaded. Groups and unknown users
        // get null, which selects the fallback layout further down.
        val person: Person? = if (peer.peerType == PeerType.PRIVATE) {
            getUser(peer)?.let { userVM ->
                Person.Builder()
                    .setName(userVM.completeName.get())
                    .setBot(userVM.isBot)
                    .setKey(userVM.id.toString())
                    .apply {
                        // A tel URI is attached only for contacts that have a phone, and it uses
                        // the first number in the list.
                        if (userVM.isContact().get() && userVM.phones.get().isNotEmpty()) {
                            setUri("tel:${userVM.phones.get()[0]}")
                        }
                    }
                    .build()
            }
        } else null

        mBuilder.addPerson(person)

        mBuilder
            .setContentTitle(getString(titleRes))
            .setContentText(getCallName(peer))
            .setSmallIcon(R.drawable.ic_app_notify)
            .setContentIntent(resultPendingIntent)
            .setFullScreenIntent(resultPendingIntent, true)
            .setCategory(NotificationCompat.CATEGORY_CALL)
            .setPriority(NotificationCompat.PRIORITY_MAX)
            .setOngoing(true)
            .setAutoCancel(false)
            .setShowWhen(false)
            .setLargeIcon(photoBitmap)


        // CallStyle.forIncomingCall needs a non-null Person, so below S or without one the
        // notification uses explicit decline and answer actions with the custom views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && person != null) {
            mBuilder.setStyle(NotificationCompat.CallStyle.forIncomingCall(person, pendingEndCallIntent, pendingAnswerIntent))
        } else {
            mBuilder
                .addAction(NotificationCompat.Action.Builder(R.drawable.ic_hangup_red, endCallText, pendingEndCallIntent).build())
                .addAction(NotificationCompat.Action.Builder(R.drawable.ic_phone_green, answerText, pendingAnswerIntent).build())
                .setCustomBigContentView(notificationLayout)
                .setCustomHeadsUpContentView(notificationLayout)
                .setCustomContentView(notificationLayoutMini)
        }

        return mBuilder.build()
    }

    /**
     * A minimal notification on the call channel, used only to satisfy the foreground requirement
     * just before the service stops.
     */
    private fun getDummyNotification(): Notification? {
        val mBuilder = NotificationCompat.Builder(this, INCOME_CHANNEL_ID)
        try {
            createIncomeChannel(mBuilder)
        } catch (e: Exception) {
            stopSelf()
            return null
        }

        mBuilder
            .setContentTitle(getString(R.string.chat_menu_call))
            .setContentText(getString(R.string.call_connecting))
            .setSmallIcon(R.drawable.ic_app_notify)
        return mBuilder.build()
    }

    /**
     * An app cannot change a channel's importance, sound or vibration after the channel exists. To
     * enforce a silent high-importance channel it deletes and recreates it: an existing channel at
     * IMPORTANCE_DEFAULT (3), below IMPORTANCE_HIGH (4), is replaced.
     */
    private fun createIncomeChannel(builder: NotificationCompat.Builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            // A channel with another fixed id is removed if present, so only the current call
            // channel remains.
            notificationManager.getNotificationChannel("Balonet Call")?.let {
                notificationManager.deleteNotificationChannel("Balonet Call")
            }
            val oldChannel = notificationManager.getNotificationChannel(INCOME_CHANNEL_ID)
            // Recreate the channel unless it is already high-importance and silent
            if (oldChannel == null
                || oldChannel.importance < NotificationManager.IMPORTANCE_HIGH
                || oldChannel.vibrationPattern != null
                || oldChannel.shouldVibrate()
            ) {
                if (oldChannel != null) {
                    notificationManager.deleteNotificationChannel(INCOME_CHANNEL_ID)
                }
                val channel = NotificationChannel(INCOME_CHANNEL_ID, getString(R.string.notification_name_call), NotificationManager.IMPORTANCE_HIGH)
                // The channel has no sound and no vibration because ringing() plays the ringtone
                // and vibrates itself. Channel sound would play on top of it.
                channel.setSound(null, null)
                channel.enableVibration(false)
                channel.enableLights(false)
                notificationManager.createNotificationChannel(channel)
            }
            // Below O there are no channels, so the builder keeps the id given to its constructor
            // and this step is skipped.
            builder.setChannelId(INCOME_CHANNEL_ID)
        }
    }

    private fun createReturnToCallChannel(builder: NotificationCompat.Builder) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager
            val channel = NotificationChannel(RETURN_CALL_CHANNEL_ID, getString(R.string.notification_name_return_call), NotificationManager.IMPORTANCE_DEFAULT)
            channel.enableVibration(false)
            channel.enableLights(false)
            channel.description = getString(R.string.notification_desc_call)
            notificationManager.createNotificationChannel(channel)
            builder.setChannelId(RETURN_CALL_CHANNEL_ID)
        }
    }

    /**
     * Returns an empty string when the user or group is not loaded or when the peer is of another
     * type.
     */
    private fun getCallName(peer: Peer): String {
        if (peer.peerType == PeerType.PRIVATE) {
            getUser(peer)?.let { userModel ->
                return userModel.completeName.get()
            }
        } else if (peer.peerType == PeerType.GROUP) {
            groups().getOrNull(peer.peerId.toLong())?.let { groupModel ->
                return groupModel.getName().get()
            }
        }
        return ""
    }

    private fun getUser(peer: Peer): UserVM? {
        return users().getOrNull(peer.peerId.toLong())
    }

    /**
     * A stop from outside the service still removes the pending timeout, so endCall cannot reject
     * the meeting after the service is gone. Ringing is also stopped and the shared state reset
     * here.
     */
    override fun onDestroy() {
        super.onDestroy()
        callTimeoutRunnable?.let { handler?.removeCallbacks(it) }
        serviceScope.cancel()
        stopRinging()
        ringtone = null
        vibrator = null
        isForegroundServiceRunning = false
    }
}
