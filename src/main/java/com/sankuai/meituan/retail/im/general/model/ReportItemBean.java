/*
 * Serializable holder for share content (title, name, description, image URL and link URL), so it
 * can pass through APIs that accept Serializable values, such as Intent extras or Bundles.
 */
package com.sankuai.meituan.retail.im.general.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;

import java.io.Serializable;

@Keep
public class ReportItemBean implements Serializable {

    public String shareTitle;

    public String shareName;

    public String shareDesc;

    public String shareImgUrl;

    public String linkUrl;

    static {
        Paladin.record(8230944319956012751L);
    }

}
