package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import java.io.Serializable;

/**
 * One button of the IM send panel, from SendPannelConfigInfo.buttonList. type selects the action
 * (6 video, 7 product select, others open link); desc is the label, icon the image url, and the
 * badge shows when badgeIcon is set and showBadge is 1.
 */
@Keep
public class SendPannelButtonInfo implements Serializable {
    public int type;
    public String desc;
    public String link;
    public String icon;
    public String badgeIcon;
    public int showBadge;

    public int getType() {
        return type;
    }

    public String getDesc() {
        return desc;
    }

    public String getLink() {
        return link;
    }

    public String getIcon() {
        return icon;
    }

    public String getBadgeIcon() {
        return badgeIcon;
    }

    public int getShowBadge() {
        return showBadge;
    }
}
