/*
 * Wraps one chat-list entry from the IM SDK together with up to three optional data sources: a
 * conversation lookup result, an order's customer display, and an extension. Display getters
 * resolve each field by a fixed fallback order, usually conversationResult first, then orderInfo,
 * then extension, with defaults when none is present. All fields are public and mutable, so
 * callers may attach sources after construction. cachedText and pending are carried alongside, but
 * nothing in this class reads or sets them except the pending accessors.
 */
package com.sankuai.wme.im.chat.model;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.orderapi.CustomerDisplay;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.ui.entity.UIChatlistInfo;

import javax.annotation.Nonnull;

public final class ChatListItem {

    /**
     * Required; several getters read it without a null check.
     */
    @Nonnull
    public UIChatlistInfo chatInfo;

    /**
     * When set, it wins over the other sources for rider name, display name, tail number, day
     * sequence and anonymity.
     */
    @Nullable
    public IMApi.ImConversationResult conversationResult;

    @Nullable
    public Extension extension;

    /**
     * Second-priority source; its phone is used as the tail number and its type as the order day
     * sequence.
     */
    @Nullable
    public CustomerDisplay orderInfo;

    @Nullable
    public String extraUserId;

    @Nullable
    public String cachedText;

    public boolean pending;

    static {
        Paladin.record(5_902_918_686_622_458_324L);
    }

    public ChatListItem(@Nonnull UIChatlistInfo chatInfo,
                        @Nullable Extension extension) {
        this.chatInfo = chatInfo;
        this.extension = extension;
    }

    public final String getRiderName() {
        return conversationResult == null ? null : conversationResult.riderName;
    }

    @Nullable
    public final String getDisplayName() {
        String displayName;
        // A non-null conversationResult is returned as is, even when its userName is null; no
        // later source is tried.
        if (conversationResult != null) {
            displayName = conversationResult.userName;
        } else if (orderInfo != null && orderInfo.customerName != null) {
            // Mask the name, keeping only its first character
            displayName = orderInfo.customerName.substring(0, 1) + "**";
        } else if (extension != null) {
            displayName = extension.c_name;
        } else {
            // Default label used when no source is attached.
            displayName = TextResources.getString(R.string.im_role_name_client_default);
        }
        return displayName;
    }

    public final String getTailNumber() {
        String tailNumber = null;
        if (conversationResult != null) {
            tailNumber = conversationResult.tailNumber;
        } else if (orderInfo != null) {
            // The phone is passed through unchanged, not trimmed to a tail.
            tailNumber = orderInfo.phone;
        } else if (extension != null) {
            tailNumber = extension.tailNumber;
        }
        return tailNumber;
    }

    public final int getOrderDaySeq() {
        // Stays 0 when neither source is attached; extension is not consulted here.
        int orderDaySeq = 0;
        if (conversationResult != null) {
            orderDaySeq = conversationResult.orderDaySeq;
        } else if (orderInfo != null) {
            orderDaySeq = orderInfo.type;
        }
        return orderDaySeq;
    }

    public final boolean isRead() {
        // A zero or negative unread count counts as read.
        return chatInfo.unread <= 0;
    }

    public final boolean isUnReplied() {
        // An entry with unread messages is never unreplied; for example, unread 2 gives false
        // whatever the extension says.
        if (!isRead())
            return false;
        if (extension != null && extension.isUnReply()) {
            return true;
        }
        return false;
    }

    public final String getFavoritePoi() {
        return extension != null ? extension.is_favorite_poi : null;
    }

    public final boolean isAnonymous() {
        boolean isAnonymous;
        // The extension's flag applies only when no conversationResult exists; otherwise
        // conversationType 1 alone marks it anonymous.
        if (conversationResult == null) {
            isAnonymous = extension != null && extension.isAnonymous();
        } else {
            isAnonymous = conversationResult.conversationType == 1;
        }
        return isAnonymous;
    }

    public final String buildChatKey() {
        // The key format depends on the channel: 1025 uses the chat id, and 1001 uses the account
        // id and user id joined by "_".
        boolean isCustomer = chatInfo != null && chatInfo.channel == 1025;
        boolean isRider = chatInfo != null && chatInfo.channel == 1001;
        StringBuilder builder = new StringBuilder();
        if (isCustomer) {
            builder.append(chatInfo.chatId);
        } else if (isRider) {
            builder.append(PoiLicenseHelper.getAccountId()).append("_").append(getUserId());
        }
        return builder.toString();
    }

    private void setExtension(@Nullable Extension extension) {
        this.extension = extension;
    }

    private void setConversationResult(@Nullable IMApi.ImConversationResult conversationResult) {
        this.conversationResult = conversationResult;
    }

    private void setOrderInfo(@Nullable CustomerDisplay orderInfo) {
        this.orderInfo = orderInfo;
    }

    private boolean isUnmatchedPlatformChat() {
        // True for a channel-1025 chat that has no conversationResult attached yet.
        return chatInfo.channel == 1025 && conversationResult == null;
    }

    private boolean isUnboundUserChat() {
        // True for a channel-1001 chat that has a user id but no order info.
        return !TextUtils.isEmpty(getUserId()) && chatInfo.channel == 1001 && orderInfo == null;
    }

    private boolean isPlatformChannel() {
        return chatInfo != null && chatInfo.channel == 1025;
    }

    private boolean isSecondaryChannel() {
        return chatInfo != null && chatInfo.channel == 1001;
    }

    private boolean isRider() {
        return conversationResult != null && conversationResult.isRider == 1;
    }

    public final String getPoiOrderCount() {
        return extension != null ? extension.poi_order_count : null;
    }

    private void setExtraUserId(@Nullable String extraUserId) {
        this.extraUserId = extraUserId;
    }

    @Nullable
    private String getExtraUserId() {
        return extraUserId;
    }

    private long getChatId() {
        return chatInfo.chatId;
    }

    private int getChannel() {
        return chatInfo.channel;
    }

    private boolean isPending() {
        return pending;
    }

    private void setPending(boolean pending) {
        this.pending = pending;
    }

    public final String getUserId() {
        return extension != null ? extension.user_id : null;
    }

    private String getOrderId() {
        // Unlike the other getters, the extension takes precedence here, and its order_id is
        // returned even if null. Without either source, the result is "-1".
        return extension != null ? extension.order_id : conversationResult == null ? "-1" : String.valueOf(conversationResult.orderId);
    }

    private String getCommentContent() {
        // Falls back to an empty string when no conversationResult is attached.
        return conversationResult == null ? "" : conversationResult.commentContent;
    }

    private long getCommentId() {
        // Falls back to 0 when no conversationResult is attached.
        return conversationResult == null ? 0 : conversationResult.commentId;
    }

    private String getMsgUuid() {
        return chatInfo == null ? null : chatInfo.msgUuid;
    }

    private int getUnread() {
        return chatInfo.unread;
    }

    private long getStamp() {
        return chatInfo.stamp;
    }

    private IMMessage getBody() {
        return chatInfo.body;
    }
}
