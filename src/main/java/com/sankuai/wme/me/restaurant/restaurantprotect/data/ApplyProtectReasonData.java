/*
 * Holds the list of reasons offered when applying for closure protection. Each ProtectReason pairs
 * an id and text with a selected flag, and OTHER_REASON_ID gives callers a fixed id of -1 to
 * compare against.
 */
package com.sankuai.wme.me.restaurant.restaurantprotect.data;

import android.support.annotation.Keep;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;

import java.util.ArrayList;

/**
 * 申请闭店保护原因列表
 */
@Keep
public class ApplyProtectReasonData {
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final int OTHER_REASON_ID = -1;

    public ArrayList<ProtectReason> mReasonList;

    public static final class ProtectReason {
        public static ChangeQuickRedirect changeQuickRedirect;
        public boolean selected = false;
        public int reasonId;
        public String reasonText;
    }

    static{
        b.a("04e00d17ad1e93f9eaa76a1b7edd765e");
    }
}
