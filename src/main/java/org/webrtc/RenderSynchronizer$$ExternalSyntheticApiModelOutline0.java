/*
 * Static one-line wrappers, each passing its arguments to a single Android, JDK or SDK call and
 * returning that call's result, so call sites reach those APIs through these methods. They share
 * no state and need no call order. Several overloads share the name m and differ only in their
 * parameter types.
 */
package org.webrtc;

import android.app.Notification;
import android.app.PictureInPictureParams;
import android.content.ComponentName;
import android.media.AudioRecord;
import android.telecom.DisconnectCause;
import android.telecom.PhoneAccountHandle;
import android.view.WindowManager;

import java.util.StringJoiner;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.StampedLock;

import org.jitsi.meet.sdk.ConnectionService;
import org.jitsi.meet.sdk.JitsiMeetOngoingConferenceService;

public final /* synthetic */ class RenderSynchronizer$$ExternalSyntheticApiModelOutline0 {
    public static /* synthetic */ StringJoiner m(CharSequence delimiter, CharSequence prefix, CharSequence suffix) {
        return new StringJoiner(delimiter, prefix, suffix);
    }

    /**
     * Returns a read view of the given lock. m$1 gives the write view of the same StampedLock, and
     * m_3 creates one.
     */
    public static /* synthetic */ Lock m(StampedLock stampedLock) {
        return stampedLock.asReadLock();
    }

    public static /* synthetic */ StampedLock m_3() {
        return new StampedLock();
    }

    /**
     * Does nothing, so calls to it have no effect.
     */
    public static /* synthetic */ void m_4() {
    }

    /**
     * Writes the cutout mode straight into the caller's params object and changes nothing else.
     */
    public static /* synthetic */ void m(WindowManager.LayoutParams layoutParams, int layoutInDisplayCutoutMode) {
        layoutParams.layoutInDisplayCutoutMode = layoutInDisplayCutoutMode;
    }

    /**
     * Promotes the service to the foreground, passing the notification id, notification and
     * service type unchanged.
     */
    public static /* synthetic */ void m(JitsiMeetOngoingConferenceService jitsiMeetOngoingConferenceService, int id, Notification notification, int foregroundServiceType) {
        jitsiMeetOngoingConferenceService.startForeground(id, notification, foregroundServiceType);
    }

    public static /* synthetic */ Lock m$1(StampedLock stampedLock) {
        return stampedLock.asWriteLock();
    }

    public static /* synthetic */ PictureInPictureParams.Builder m() {
        return new PictureInPictureParams.Builder();
    }

    public static /* synthetic */ AudioRecord.Builder m_2() {
        return new AudioRecord.Builder();
    }

    public static /* synthetic */ DisconnectCause m(int code) {
        return new DisconnectCause(code);
    }

    public static /* synthetic */ PhoneAccountHandle m(ComponentName componentName, String id) {
        return new PhoneAccountHandle(componentName, id);
    }

    /**
     * Returns the service as Object, so the caller must cast it to the requested class.
     */
    public static /* synthetic */ Object m(ConnectionService connectionService, Class serviceClass) {
        return connectionService.getSystemService(serviceClass);
    }
}
