/*
 * Defines the contract for a provider that returns network report entries recorded between two
 * timestamps, each entry pairing a parameter map with a JSON object of extra information.
 */
package com.meituan.metrics;

import android.support.annotation.Keep;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

@Keep
public abstract class AbsNetReportProvider {

    public static ChangeQuickRedirect changeQuickRedirect;

    public abstract List<ReportEntry> getByTimeRange(long startTimestamp, long endTimestamp);

    public static final class ReportEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        // 参数
        public Map<String, Object> params;
        // 扩展信息
        public JSONObject extras;

        /**
         * When the Robust patch redirect accepts this constructor, the patched code runs instead
         * and the early return leaves both fields unassigned; otherwise the given references are
         * stored as passed.
         */
        public ReportEntry(Map<String, Object> params, JSONObject extras) {
            Object[] args = {params, extras};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "20e9634303baaf737450373fe6002256",
                    6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "20e9634303baaf737450373fe6002256");
                return;
            }
            this.params = params;
            this.extras = extras;
        }
    }
}
