/*
 * Splits and joins the comma-separated values that file elements store. An entry counts as a sent
 * document exactly when it parses as a Long: "12, /a.pdf,,34" splits into ids 12 and 34 and the
 * path /a.pdf. Blank entries are dropped.
 */
package im.actor.core.modules.form.util

import im.actor.core.entity.Peer
import im.actor.core.entity.content.DocumentContent
import im.actor.sdk.util.ActorSDKMessenger

/**
 * A file element's value: its files separated by commas, each a sent document's id or the path of
 * a file on this device not sent yet.
 */
object FilesUtil {

    /** The value's sent document ids, then its local paths. */
    fun getRemoteAndLocal(value: String): Pair<List<String>, List<String>> =
        value.split(',').map { it.trim() }.filter { it.isNotEmpty() }.partition { it.toLongOrNull() != null }

    /**
     * Null when the server does not know the id.
     */
    fun getRemoteDocContent(fileId: Long, peer: Peer?): DocumentContent? =
        ActorSDKMessenger.messenger().getDocument(fileId)

    /**
     * The value of these ids and paths; more files than maxCount fail with "MAX_FILE_COUNT_ERROR",
     * and with checkEmpty, none fails with "EMPTY_FILE_ERROR".
     */
    fun mergeRemoteAndLocal(remoteIds: List<Long>, localPaths: List<String>, maxCount: Int?, checkEmpty: Boolean): String {
        // The limit is checked before emptiness. For example, ids [12] and paths ["/a"] with
        // maxCount 1 give a count of 2 and fail. A null maxCount means no limit.
        val count = remoteIds.size + localPaths.size
        if (maxCount != null && count > maxCount) throw Exception("MAX_FILE_COUNT_ERROR")
        if (checkEmpty && count == 0) throw Exception("EMPTY_FILE_ERROR")
        // Ids come first, so splitting the value again with getRemoteAndLocal keeps each group's
        // order.
        return (remoteIds.map { it.toString() } + localPaths).joinToString(",")
    }
}
