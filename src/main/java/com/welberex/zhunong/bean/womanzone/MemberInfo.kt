/*
 * Holds the member header of the women's zone: avatar, open flag and card balance, with the
 * balance styled for display.
 */
package com.welberex.zhunong.bean.womanzone

import android.text.SpannableString
import android.text.style.RelativeSizeSpan
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * 女性专区：会员信息
 */
class MemberInfo(
    @SerializedName("head_image")
    var headerImage: String = "",
    @SerializedName("goddess_equity")
    var open: String = "", // 是否开通，1：是
    @SerializedName("goddess_card_balance")
    var balance: String = ""
) : Serializable {
    /**
     * Only the exact string "1" counts as open.
     */
    val isOpen get() = "1" == open

    /**
     * 余额
     */
    val formatBalance: CharSequence
        get() {
            var result: CharSequence
            // A balance without a dot is returned as the plain string, unstyled.
            val index = balance.indexOf(".")
            if (index == -1) {
                result = balance
            } else {
                result = SpannableString(balance)
                val sizeSpan = RelativeSizeSpan(0.84f)
                // For "12.50" the dot is at 2, so characters 3 to 5 ("50") draw at 0.84 size.
                result.setSpan(sizeSpan, index + 1, balance.length, SpannableString.SPAN_INCLUSIVE_EXCLUSIVE)
            }
            return result
        }

}
