/*
 * Turns download callbacks into ModuleSniffer reports. onToggled(false) calls
 * reportDownloadSuccess. onStatusChanged calls reportDownloadException for 0 and
 * reportDownloadMinSdcard for 1. onStart calls reportDownloadTimeout. Count and range updates are
 * ignored.
 */
package com.sankuai.meituan.retail.config;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.callback.OperationCallback;
import com.sankuai.meituan.retail.util.sniffer.ModuleSniffer;

/**
 * 商品动态化资源下载回调
 */

public final class DynamicJsSyncCallback implements OperationCallback {
    public static ChangeQuickRedirect changeQuickRedirect;

    @Override
    public final void onToggled(boolean b) {
        // When a patch is registered, it handles the call and the body is skipped. The boolean is
        // boxed as a Byte 1 or 0 for dispatch.
        if (PatchProxy.isSupport(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cce2bc739832b6281639a5459ab24ee4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(b ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "cce2bc739832b6281639a5459ab24ee4");
            return;
        }

        // Only false leads to a report; true does nothing.
        if (!b) {
            ModuleSniffer.reportDownloadSuccess();
        }
    }

    @Override
    public final void onStatusChanged(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ab5507942c243d6cbb569705f949a0e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "ab5507942c243d6cbb569705f949a0e9");
            return;
        }

        // Status values other than 0 and 1 produce no report.
        if (i == 0) {
            ModuleSniffer.reportDownloadException();
        } else if (i == 1) {
            ModuleSniffer.reportDownloadMinSdcard();
        }
    }

    @Override
    public final void onStart() {
        ModuleSniffer.reportDownloadTimeout();
    }

    /**
     * Progress counts and ranges are not reported.
     */
    @Override
    public final void onCountChanged(long l) {

    }

    @Override
    public final void onRangeChanged(long l, long l1) {

    }
}
