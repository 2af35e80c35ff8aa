/*
 * Serializable session list result that pairs the chatDataList of IMSessionInfo entries with a
 * separate list of user uids, held as Long values in laterUserUids.
 */
package com.sankuai.meituan.retail.domain.bean;

import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

@Keep
public class IMSessionInfoV2 implements Serializable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public List<IMSessionInfo> chatDataList;
    public List<Long> laterUserUids;

    static {
        Paladin.record(4926246064950980456L);
    }
}
