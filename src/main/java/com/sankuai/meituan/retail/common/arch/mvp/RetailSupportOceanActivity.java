/*
 * Sends page info to analytics each time the activity resumes. onResume runs the superclass
 * resume, then doOceanReport. The report goes ahead only when isSupportOcean is true, reportPage
 * is non-null and reportOceanCid is non-empty; it then passes the cid and reportOceanParams to
 * AnalyticsHelper.updatePageInfo. Subclasses override these hooks, and since the default cid is
 * empty, nothing is sent until a subclass supplies one.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.common.sniffer.RetailSniffer;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.wme.utils.AppLogger;

import java.util.Map;

/**
 * Activity基类，在onResume时通过{@link AnalyticsHelper}上报Ocean页面信息
 */
public class RetailSupportOceanActivity extends RetailSupportActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(7791323145822951075L);
    }

    @Override
    public void onResume() {
        // An exception from either super.onResume or the report is caught here, handed to
        // AppLogger.failFastException and then recorded through RetailSniffer.smell5 with the
        // exception's message.
        try {
            super.onResume();
            doOceanReport();
        } catch (Exception e) {
            AppLogger.failFastException(e);
            RetailSniffer.smell5("waimai_b_retail_common",
                    "ocean_resume_report_pv",
                    "ocean_resume_report_fail",
                    "ActivityRecord 为null",
                    e.getMessage()
            );
        }
    }

    public void doOceanReport(){
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "82cdab2b7f88b8335dcd9854a4509b52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "82cdab2b7f88b8335dcd9854a4509b52");
            return;
        }
        if (!isSupportOcean()) {
            return;
        }
        Object page = reportPage();
        if (page == null) {
            return;
        }
        String cid = reportOceanCid();
        if (TextUtils.isEmpty(cid)) {
            return;
        }
        // The second argument is always null here, and params may be null, which is what the
        // default reportOceanParams returns.
        AnalyticsHelper.updatePageInfo(this, null, cid, reportOceanParams());
    }

    public boolean isSupportOcean() {
        return true;
    }

    /**
     * Returning an empty or null cid suppresses the report.
     */
    public String reportOceanCid() {
        if (PatchProxy.isSupport(new Object[]{}, this, changeQuickRedirect, false, "155060b029399aab424def65433eb101", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{}, this, changeQuickRedirect, false, "155060b029399aab424def65433eb101");
        }
        return "";
    }

    public Map<String, Object> reportOceanParams() {
        return null;
    }

    /**
     * Any non-null object lets the report go ahead; returning null suppresses it.
     */
    public Object reportPage() {
        return this;
    }


}
