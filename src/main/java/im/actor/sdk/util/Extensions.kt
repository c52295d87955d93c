/*
 * Builds chat avatar bitmaps. The peer's name comes from the shared messenger, a decoded local
 * image is used if one is available, and otherwise initials are painted on a circle. There are
 * also helpers to crop a bitmap into a circular drawable and to rasterise a drawable into a square
 * bitmap.
 */
package im.actor.sdk.util

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.RoundedBitmapDrawable
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import im.actor.core.entity.GroupType
import im.actor.core.entity.Peer
import im.actor.core.entity.PeerType
import java.io.File

// Avatars drawn by the app: the picture at an avatar's local path, else initials on a colour of
// the peer's own.

private val AVATAR_COLORS = intArrayOf(0xFF1E88E5.toInt(), 0xFF43A047.toInt(), 0xFFE53935.toInt(),
    0xFF8E24AA.toInt(), 0xFFFB8C00.toInt(), 0xFF00897B.toInt())

/**
 * floorMod keeps the index in 0..5 even for negative ids. For example, id 13 picks colour 1 and id
 * -7 picks colour 5, so the same peer always gets the same colour.
 */
fun avatarColor(id: Long): Int = AVATAR_COLORS[Math.floorMod(id, AVATAR_COLORS.size.toLong()).toInt()]

/**
 * Takes the first letter of at most two words and uppercases it; empty pieces from repeated spaces
 * are dropped. "ann  lee smith" gives "AL", while null or blank input gives "".
 */
fun avatarInitials(name: String?): String =
    name.orEmpty().split(' ').filter { it.isNotEmpty() }.take(2).joinToString("") { it.first().uppercase() }

fun drawAvatar(canvas: Canvas, width: Float, height: Float, color: Int, initials: String, textSize: Float) {
    canvas.drawCircle(width / 2, height / 2, minOf(width, height) / 2, Paint(Paint.ANTI_ALIAS_FLAG).apply { this.color = color })
    val text = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = Color.WHITE
        this.textSize = textSize
        textAlign = Paint.Align.CENTER
    }
    // ascent is negative, so subtracting half of descent+ascent moves the baseline down until the
    // glyphs are centred. With ascent -30 and descent 8, the baseline sits 11 px below the middle.
    canvas.drawText(initials, width / 2, height / 2 - (text.descent() + text.ascent()) / 2, text)
}

fun getAdjustedAvatarBitmap(peer: Peer, context: Context, avatarDescriptor: String?, name: String?,
                            groupType: GroupType, sizePx: Int): Bitmap? {
    // A path is used only if the file exists and decodes. The image is scaled to a sizePx square
    // without keeping its aspect ratio; if decoding fails, the drawn fallback below is used.
    avatarDescriptor?.takeIf { File(it).exists() }?.let { path ->
        BitmapFactory.decodeFile(path)?.let { return Bitmap.createScaledBitmap(it, sizePx, sizePx, true) }
    }
    return Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888).also {
        // The text size is a fixed share of the side, so a 100 px avatar gets 40 px letters.
        drawAvatar(Canvas(it), sizePx.toFloat(), sizePx.toFloat(), avatarColor(peer.uniqueId), avatarInitials(name), sizePx / 2.5f)
    }
}

fun getRoundedBitmapDrawable(context: Context, bitmap: Bitmap?, sizePx: Int): RoundedBitmapDrawable =
    RoundedBitmapDrawableFactory.create(context.resources, bitmap).apply {
        // isCircular clips the bitmap to a circle, and the bounds fix its drawn size at sizePx
        // square.
        isCircular = true
        setBounds(0, 0, sizePx, sizePx)
    }

fun getSquaredBitmap(drawable: Drawable, sizePx: Int): Bitmap =
    Bitmap.createBitmap(sizePx, sizePx, Bitmap.Config.ARGB_8888).also {
        // The drawable's bounds are set to the full square first, so draw fills the whole new
        // bitmap.
        drawable.setBounds(0, 0, sizePx, sizePx)
        drawable.draw(Canvas(it))
    }

/** The avatar of a chat: its user's or its group's. */
fun getAvatarBitmap(peer: Peer, context: Context, sizePx: Int): Bitmap? {
    // PRIVATE peers are looked up among users and all others among groups. An unknown id gives a
    // null name and so blank initials.
    val name = if (peer.peerType == PeerType.PRIVATE) ActorSDKMessenger.users().getOrNull(peer.peerId.toLong())?.name?.get()
    else ActorSDKMessenger.groups().getOrNull(peer.peerId.toLong())?.name?.get()
    // Passing no descriptor means this path always paints initials on the peer's colour.
    return getAdjustedAvatarBitmap(peer, context, null, name, GroupType.OTHER, sizePx)
}
