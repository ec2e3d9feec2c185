/*
 * Models one picture post for list display: it carries the server fields, plus helper methods that
 * data-binding layouts call for visibility flags, drawable ids, paddings and formatted text. The
 * Parcel constructor and writeToParcel must handle the fields in the same order, so that CREATOR
 * can rebuild an instance passed between Android components. Nullable Int fields travel through
 * writeValue/readValue, while non-null Ints use writeInt/readInt. The padding helpers read
 * position, which is not declared in this class.
 */
package com.tornenix.tornenix.bean

import android.databinding.ObservableField
import android.databinding.ObservableInt
import android.os.Parcel
import android.os.Parcelable
import android.text.SpannableString
import android.view.View
import com.talrelin.fastkotlin.helper.TimeHelper
import com.talrelin.fastkotlin.list.BaseItem
import com.talrelin.fastkotlin.utils.StringUtils
import com.tornenix.android.R
import kotlin.jvm.JvmField

data class Picture(
        val week: Int? = 0,
        val city: String? = "",
        val updateAt: Int = 0,
        val userId: Int = 0, val url: String = "", val content: String? = "",
        var likeNum: String? = "", val createdAt: String? = null,
        val face: String? = "", var width: Int = 0, val isJury: String? = "",
        val nickname: String? = "",
        val id: Int = 0, var liked: Int? = null,
        var height: Int = 0, val rank: Int? = 0,
        val redPacketLeftNum: Int? = 0,
        val voiceUrl: String? = "", val voiceLen: Int? = 0, var rewardType: Int? = 0
) : BaseItem(), Parcelable {

    /** 打赏类型：3=现金 */
    val rewardTypeMoney = 3

    /** 打赏-红包icon  URL */
    val iconRedPacket = "https://assets.example/app/00-app/icon_red_packet.gif"

    /**
     * Declared in the class body, so it is neither parcelled nor part of the data-class equals,
     * hashCode or copy; it starts hidden.
     */
    var clickNumVisible = ObservableInt(View.GONE)
    var clickNum = ObservableField(SpannableString(""))

    /**
     * Only the item at position 0 gets 32 of top padding; every other item gets 0.
     */
    fun paddingTop(): Int {
        return if (position == 0) 32 else 0
    }

    fun voiceVisible(): Int {
        // A null voiceLen counts as 0, so the voice control shows only with a positive length and
        // a non-empty voiceUrl.
        return if ((voiceLen ?: 0) > 0 && !StringUtils.isEmpty(voiceUrl)) View.VISIBLE else View.GONE
    }

    fun voiceLen(): String {
        // A voiceLen of 12 gives "12'", and a null voiceLen gives "null'".
        return "${voiceLen}'"
    }

    fun redPacketVisible(): Int {
        // Stays hidden for cash rewards (type 3) even while packets remain; a null count counts as
        // 0.
        return if ((redPacketLeftNum ?: 0) > 0 && (rewardType != rewardTypeMoney)) View.VISIBLE else View.GONE
    }

    fun marginForBigPic(): Int {
        return if (position == 0) 20 else 0
    }

    fun contentVisible(): Int {
        // The literal text "null", a null value and an empty string are all treated as no content.
        return if ("null" == content || (content?.length ?: 0) < 1) View.GONE else View.VISIBLE
    }

    fun createAt(): String? = TimeHelper.format(createdAt, "yyyy.MM.dd HH:mm")

    fun vipVisible(): Int = if ("check_y" == isJury) View.VISIBLE else View.GONE

    /**
     * A null week maps to -1, so download stays hidden; shareVisible always returns the opposite.
     */
    fun downloadVisible(): Int = if ((week ?: -1) > 0) View.VISIBLE else View.GONE

    fun shareVisible(): Int = if ((week ?: -1) > 0) View.GONE else View.VISIBLE

    /**
     * Keeps the aspect ratio with integer math: height 600, width 400 and w 200 give 300. Needs a
     * non-zero width.
     */
    fun height(w: Int): Int = height * w / width

    fun likeIcon(): Int = if ((liked ?: 0) > 0) R.drawable.icon_main_like else
        R.drawable.icon_main_unlike

    /**
     * Reads the fields in the exact order writeToParcel writes them, so any change to one side
     * must be mirrored on the other.
     */
    constructor(source: Parcel) : this(
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readInt(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readString(),
            source.readString(),
            source.readInt(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readInt(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readString(),
            source.readValue(Int::class.java.classLoader) as Int?,
            source.readValue(Int::class.java.classLoader) as Int?
    ) {
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeValue(week)
            writeString(city)
            writeInt(updateAt)
            writeInt(userId)
            writeString(url)
            writeString(content)
            writeString(likeNum)
            writeString(createdAt)
            writeString(face)
            writeInt(width)
            writeString(isJury)
            writeString(nickname)
            writeInt(id)
            writeValue(liked)
            writeInt(height)
            writeValue(rank)
            writeValue(redPacketLeftNum)
            writeString(voiceUrl)
            writeValue(voiceLen)
            writeValue(rewardType)
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Picture> = object : Parcelable.Creator<Picture> {
            override fun createFromParcel(source: Parcel): Picture = Picture(source)
            override fun newArray(size: Int): Array<Picture?> = arrayOfNulls(size)
        }
    }
}
