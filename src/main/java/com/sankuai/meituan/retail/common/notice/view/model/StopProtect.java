/*
 * Holds a stop-protect message payload: a picture, a title and a list of text entries. Each entry
 * can name substrings to highlight.
 */
package com.sankuai.meituan.retail.common.notice.view.model;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.common.im.message.model.DataMsgModel;

import java.io.Serializable;
import java.util.List;

public class StopProtect extends DataMsgModel.Data {
    public static ChangeQuickRedirect changeQuickRedirect;
    public String pic;
    public String title;
    public List<CommonNotice> contentList;

    static {
        Paladin.record(9088417329120839369L);
    }

    /**
     * CommonNotice does not override toString, so each entry in contentList prints as its class
     * name and hash.
     */
    @Override
    public String toString() {
        return "StopProtect{" +
                "pic='" + pic + '\'' +
                ", title='" + title + '\'' +
                ", contentList=" + contentList +
                '}';
    }

    public static class CommonNotice implements Serializable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String content;// String	消息内容
        /**
         * Substrings of content to mark out; may be null when nothing is highlighted.
         */
        public List<String> highlight; // Array	命中规则
    }
}
