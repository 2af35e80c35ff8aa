package com.sankuai.wme.adapter;

import android.content.Context;

import com.sankuai.meituan.meituanwaimaibusiness.control.push.db.PushMessage;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * pushMessage的相关处理Interface
 */

public interface IPushMessager extends AdapterModule {
    /**
     * 保存pushMessage
     * @param context context
     * @param pushMessage 消息体
     */
    void savePushMessage(Context context, PushMessage pushMessage);

    /**
     * 保存一组pushMessage
     * @param pushMessages 消息列表
     */
    void savePushMessages(ArrayList<PushMessage> pushMessages);

    /**
     * 设置push state
     * @param pushEnabled push state
     */
    void setPushEnabled(boolean pushEnabled);

    /**
     * Reports the flag last passed to setPushEnabled.
     */
    boolean isPushEnabled();

    /**
     * Separate from getPushMessages below, so the two lists need not match.
     */
    ArrayList<PushMessage> getPendingMessages();

    /**
     * Turns the given list into JSON. Only the argument is read, not the stored messages.
     */
    JSONArray toJsonArray(ArrayList<PushMessage> pushMessages);

    /**
     * 取出消息信息
     */
    ArrayList<PushMessage> getPushMessages();
}
