/*
 * Describes a guide by id, type, name and entrance image, plus its list of MindBean entries.
 */
package com.sankuai.wme.asg.model;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.List;

@Keep
public class AsgMindModel {
    public static ChangeQuickRedirect changeQuickRedirect;

    public String asgId;
    public String asgType;
    public String asgName;
    public String entranceUrl;  //入口图片
    public boolean showCover;
    /**
     * entries is a List reference and can be null, not just empty.
     */
    public List<MindBean> entries;

    static {
        Paladin.record(1348734062821685390L);
    }
}
