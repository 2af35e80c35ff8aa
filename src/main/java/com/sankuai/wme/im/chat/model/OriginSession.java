/*
 * Wraps one chat list entry and, at construction, parses the entry's JSON extension into an
 * Extension. The constructor is marked to run on a worker thread. The private helpers use the raw
 * entry and the parsed extension to tell whether the session is read, in robot reply, or unreplied
 * today, and to build a ChatListItem.
 */
package com.sankuai.wme.im.chat.model;

import android.support.annotation.Nullable;
import android.support.annotation.WorkerThread;

import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.im.bean.Extension;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.ui.entity.UIChatlistInfo;

import java.text.SimpleDateFormat;
import java.util.Date;

import javax.annotation.Nonnull;

public final class OriginSession {
    @Nonnull
    public UIChatlistInfo chatInfo;
    @Nullable
    public Extension extension;

    static {
        Paladin.record(8639748579112924161L);
    }

    @WorkerThread
    public OriginSession(@Nonnull UIChatlistInfo chatInfo) {
        this.chatInfo = chatInfo;
        try {
            // If parsing throws, the exception is logged and extension stays null. Each helper
            // that reads extension checks it for null first.
            extension = JsonUtils2.fromJson20(this.chatInfo.extension, Extension.class);
        } catch (Exception ex) {
            AppLogger.logExceptionWithTag("OriginSession", ex);
        }
    }

    /**
     * @return 是否已读
     */
    private boolean isRead() {
        // An unread count of zero or below counts as read.
        return chatInfo.unread <= 0;
    }

    /**
     * @return 是否进入机器应答
     */
    private boolean isRobotReplying() {
        return extension != null && extension.isInRobotReply();
    }

    private int getUnread() {
        return chatInfo.unread;
    }

    /**
     * Returns true only when the extension marks the session as unreplied and the stamp falls on
     * today's calendar date. Because whole dates are compared, a stamp from 23:59 yesterday gives
     * false even one minute later.
     */
    private boolean isUnReplyToday() {
        if (extension != null && extension.isUnReply()) {
            long stamp = chatInfo.stamp;
            Date strtodate = new Date(stamp);
            // Both dates are formatted with the default time zone, so "today" means the device's
            // local day.
            SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
            String nowDate = formatter.format(new Date());
            String stampDate = formatter.format(strtodate);
            if (stampDate.equals(nowDate)) {
                return true;
            }
        }
        return false;
    }

    private ChatListItem createSessionItem() {
        return new ChatListItem(chatInfo, extension);
    }

    /**
     * Makes the same local-date comparison for any millisecond stamp, returning true when it falls
     * on today's date.
     */
    private boolean isToday(long stamp) {
        Date strtodate = new Date(stamp);
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
        String nowDate = formatter.format(new Date());
        String stampDate = formatter.format(strtodate);
        if (stampDate.equals(nowDate)) {
            return true;
        }
        return false;
    }
}
