/*
 * Serializable page of platform messages: msgList holds the entries, pageNum and pageSize describe
 * the page, and no check ties the list length to pageSize.
 */
package com.sankuai.meituan.retail.domain.bean;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class IMPlatformMessageResponse implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<IMPlatformMessageBean> msgList;
    public int pageNum;
    public int pageSize;

    static {
        Paladin.record(-2859693865459309321L);
    }
}
