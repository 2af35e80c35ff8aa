/*
 * Collects the results of one offline message pull for a single category. The results are split
 * into normal, cancelled and data messages, plus notices.
 */
package com.sankuai.xm.im.message.offline;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.im.message.bean.DataMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.notice.bean.IMNotice;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class OfflineMessageResponse {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<IMMessage> mAllMessages;
    public List<IMMessage> mCancelMessages;
    public int mCategory;
    public List<DataMessage> mDataMessages;
    /**
     * Each response gets its own random UUID when it is constructed, so separate responses can be
     * told apart.
     */
    public String mID = UUID.randomUUID().toString();
    public List<IMMessage> mMessages;
    public List<IMNotice> mNotices;

    /**
     * Starts the four lists empty. mAllMessages is not created here and stays null until something
     * assigns it.
     */
    public OfflineMessageResponse(int category) {
        this.mCategory = category;
        this.mMessages = new ArrayList<>();
        this.mNotices = new ArrayList<>();
        this.mCancelMessages = new ArrayList<>();
        this.mDataMessages = new ArrayList<>();
    }
}
