/*
 * Serializable holder that pairs a group notice model with a page of group files. The getters and
 * setters read and write the two public fields directly, without copying or null checks.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.im.domain.model.SGGroupNoticeModel;

import java.io.Serializable;

public class IMGroupSpaceBean implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The fields are public, so direct assignment and the setters write the same storage, and
     * either one can leave a field null.
     */
    public SGGroupNoticeModel mAnnouncementModel;
    public IMGroupSpaceFileBean mFilesModel;

    static {
        Paladin.record(-2562178416172629650L);
    }

    public SGGroupNoticeModel getAnnouncementModel() {
        return this.mAnnouncementModel;
    }

    public void setAnnouncementModel(SGGroupNoticeModel announcementModel) {
        this.mAnnouncementModel = announcementModel;
    }

    public IMGroupSpaceFileBean getFilesModel() {
        return this.mFilesModel;
    }

    public void setFilesModel(IMGroupSpaceFileBean filesModel) {
        this.mFilesModel = filesModel;
    }
}
