/*
 * Notice payload holding a server time and a list of NoticeItem entries. Each item carries its id,
 * category, display flags, target page ids, title, content, an optional version range and buttons.
 * The nested classes are Serializable, and their toString methods give compact log output.
 */
package com.sankuai.meituan.retail.common.notice.view.model;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;
import com.sankuai.meituan.retail.common.notice.NoticeConstants;

import java.io.Serializable;
import java.util.List;

import javax.annotation.Nullable;

public class NoticeBean extends DataMsgModel.Data {
    static {
        Paladin.record(7703563903421110233L);
    }

    public long serverTime;
    public List<NoticeItem> pageMsgList;

    @Override
    public String toString() {
        return "NoticeBean{" +
                "time=" + serverTime +
                ", pageMsgList=" + pageMsgList +
                '}';
    }

    public static class NoticeItem implements Serializable {
        public long id;
        public int categoryCode;
        public String categoryName;
        public String categoryUrl;
        public int isCloseable;

        /**
         * Limited to the constants of NoticeConstants.NoticeShowOnceType.
         */
        @NoticeConstants.NoticeShowOnceType
        public int showOnce;

        /**
         * Holds several page ids, so one item can target more than one page.
         */
        public List<Integer> pageIdList;
        public int msgType;

        public String title;

        // 星标
        public int starLabel;

        public int isTimingRemind;
        public int timingRemindLabel;
        public int disableRecoverTime;

        public int contentType;
        public String context;
        /**
         * May be absent. Even when present, either bound can be null.
         */
        @Nullable
        public VersionControl versionControl;
        public List<NoticeButtonInfo> buttonList;

        /**
         * Leaves out category, flag, timing and version fields to keep log lines short.
         */
        @Override
        public String toString() {
            return "NoticeItem{" +
                    "pageIdList=" + pageIdList +
                    ", id=" + id +
                    ", msgType=" + msgType +
                    ", showOnce=" + showOnce +
                    ", title='" + title + '\'' +
                    ", context='" + context + '\'' +
                    ", buttonInfo=" + buttonList +
                    '}';
        }
    }

    /**
     * Both bounds are nullable strings, so one or both ends of the range can be open.
     */
    public static class VersionControl implements Serializable {
        @Nullable
        public String lowVersion;
        @Nullable
        public String highVersion;
    }

    public static class NoticeButtonInfo implements Serializable {

        public String name;

        /**
         * Limited to the constants of NoticeConstants.NoticeActionType.
         */
        @NoticeConstants.NoticeActionType
        public int action;

        public String url;

        @Override
        public String toString() {
            return "NoticeButtonInfo{" +
                    "name='" + name + '\'' +
                    ", action=" + action +
                    ", url='" + url + '\'' +
                    '}';
        }
    }


}
