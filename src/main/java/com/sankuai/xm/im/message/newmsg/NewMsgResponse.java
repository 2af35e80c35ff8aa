/*
 * Holds one batch of messages for a single category: the full server lists, the filtered lists
 * that drive session-list ordering, and a random UUID string generated per instance.
 */
package com.sankuai.xm.im.message.newmsg;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class NewMsgResponse {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-9140412392159915289L);
    }

    // 类型：IMMessage.CATEGORY_UNKNOWN 未知，IMMessage.CATEGORY_SINGLE 个聊，IMMessage.CATEGORY_GROUP 群聊，IMMessage.CATEGORY_PUBLIC 公众号
    public int mCategory;

    // IM服务器下发的所有消息列表
    public List<IMMessage> mAllMessages;

    // 包括这部分数据：SDK内部的普通消息 + 群聊发送给PA消息 + PA的群发消息
    // 这部分会在会话列表排序更新
    public List<IMMessage> mMessages;

    // IM服务器下发的所有撤回列表
    public List<IMMessage> mAllCancelMessages;

    // 单聊和群聊的撤回消息（就是单聊和群聊的撤回消息） + 群聊发送给PA的撤回消息 + PA的群发撤回消息
    // （当前没有公众号撤回发送给IM的撤回消息）
    // 这部分会在会话列表排序更新
    public List<IMMessage> mCancelMessages;

    // 生成一个id
    public String mID = UUID.randomUUID().toString();

    public NewMsgResponse(int category) {
        mCategory = category;
        // Only the two filtered lists start empty; mAllMessages and mAllCancelMessages stay null
        // until a caller assigns them, so readers must allow for null there.
        mMessages = new ArrayList<>();
        mCancelMessages = new ArrayList<>();
    }
}
