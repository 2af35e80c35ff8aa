/*
 * Serializable send-panel settings made of an int display type and a list of SendPannelButtonInfo,
 * each with a plain getter and setter; SessionConfig holds one of these.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class SendPannelConfigInfo implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * A fixed version id keeps streams written before a compatible field change readable.
     */
    public static final long serialVersionUID = 7349026877397555477L;

    static {
        Paladin.record(-6657370363990705493L);
    }

    public int displayType;
    /**
     * 按钮列表
     */
    public List<SendPannelButtonInfo> buttonList;

    public int getDisplayType() {
        return displayType;
    }

    public void setDisplayType(int displayType) {
        this.displayType = displayType;
    }

    public List<SendPannelButtonInfo> getButtonList() {
        return buttonList;
    }

    public void setButtonList(List<SendPannelButtonInfo> buttonList) {
        this.buttonList = buttonList;
    }
}
