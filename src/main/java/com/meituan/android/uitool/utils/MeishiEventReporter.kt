package com.meituan.android.uitool.utils

import com.meituan.android.common.statistics.Statistics
import com.meituan.android.common.statistics.channel.Channel
import com.meituan.android.common.statistics.entity.EventInfo
import com.meituan.android.common.statistics.entity.EventName
import com.meituan.android.uitool.biz.uitest.utils.MockConfig
import java.util.LinkedHashMap

object MeishiEventReporter {
    @JvmField
    val channel: Channel = Statistics.getChannel(CHANNEL_NAME)
    const val CHANNEL_NAME = "meishi"
    const val CATEGORY_ID = "c_meishi_6i6ywb53"

    /**
     * 自动化上报点击事件
     *
     * @param bid 点击事件埋点唯一id
     */
    @JvmOverloads
    @JvmStatic
    fun reportClick(bid: String, lab: MutableMap<String, Any> = mutableMapOf()) {
        // 获取 mock 的 misID
        val userId = MockConfig.getMockMisId()
        // Writes into the caller's map, overwriting any user_id already in it. The default
        // argument gives each call a fresh map.
        lab["user_id"] = userId

        val eventInfo = EventInfo()
        eventInfo.nm = EventName.CLICK // 点击事件标识
        eventInfo.val_cid = CATEGORY_ID
        eventInfo.val_bid = bid // 使用传入的 BID
        eventInfo.val_lab = lab // 将 lab 设置到 EventInfo
        eventInfo.isAuto = 7 // 设置 isAuto 为 7
        channel.writeEvent(CATEGORY_ID, eventInfo)
    }

    /**
     * 自动化上报模块曝光事件
     *
     * @param bid 曝光事件埋点唯一id
     */
    @JvmOverloads
    @JvmStatic
    fun reportModelView(bid: String, lab: MutableMap<String, Any> = mutableMapOf()) {
        // 获取 mock 的 misID
        val userId = MockConfig.getMockMisId()
        lab["user_id"] = userId
        val eventInfo = EventInfo()
        // Same payload as reportClick except for the event name.
        eventInfo.nm = EventName.MODEL_VIEW
        eventInfo.val_cid = CATEGORY_ID
        eventInfo.val_bid = bid
        eventInfo.val_lab = lab // 将 lab 设置到 EventInfo
        eventInfo.isAuto = 7 // 设置 isAuto 为 7
        channel.writeEvent(CATEGORY_ID, eventInfo)
    }
}
