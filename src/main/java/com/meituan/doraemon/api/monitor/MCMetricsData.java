/*
 * Collects one metric record, with string tags, float-list values and an optional extra text, and
 * hands it to MCMonitor for sending. Callers chain obtain(), the tag and value setters and finally
 * send(); every setter returns this. Each instance builds its own MetricMonitor in the
 * constructor, carrying the app-wide base tags, and send() copies this record's maps onto it.
 * obtain() creates a new instance on every call.
 */
package com.meituan.doraemon.api.monitor;

import android.os.DeadObjectException;
import android.text.TextUtils;

import com.dianping.monitor.impl.MetricMonitor;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.sdk.utils.CommonUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MCMetricsData {
    private static final String TAG = "MCMetricsData";
    public static ChangeQuickRedirect changeQuickRedirect;
    private String mExtraInfo;
    /**
     * Keyed by tag name; putting an existing name again replaces the earlier value. Null values
     * are kept here but skipped when sent.
     */
    private Map<String, String> mMetricsTags;
    /**
     * Each value key maps to a list of samples, a single-element list when set through addValue.
     */
    private Map<String, List<Float>> mMetricsValues;
    private MetricMonitor mMetricMonitor;

    static {
        b.a("dc943cdcb8f5edf50b5221eab18102b1");
    }

    public MCMetricsData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "13c69809338df81a1308283344b444e7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "13c69809338df81a1308283344b444e7");
            return;
        }
        this.mMetricsTags = new HashMap();
        this.mMetricsValues = new HashMap();
        // The monitor is built here from APIEnviroment's app context and settings, not at send
        // time.
        this.mMetricMonitor = MCMonitor.newMetricMonitorService(APIEnviroment.getInstance().getAppContext());
    }

    public static MCMetricsData obtain() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c8dff3932dd7ab966b42b738ce6af32a", 4611686018427387904L)) {
            return (MCMetricsData) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c8dff3932dd7ab966b42b738ce6af32a");
        }
        return new MCMetricsData();
    }

    public MCMetricsData setMiniAppKey(String biz, String miniAppId) {
        Object[] objArr = {biz, miniAppId};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ca4427dbc9d7dada3397742bb5346f8a", 4611686018427387904L)) {
            return (MCMetricsData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ca4427dbc9d7dada3397742bb5346f8a");
        }
        // Stored under bundle_name, the same key as MCMonitorTag.BUNDLE_NAME, with the value built
        // from biz and miniAppId by CommonUtils.convertToBundleName.
        this.mMetricsTags.put("bundle_name", CommonUtils.convertToBundleName(biz, miniAppId));
        return this;
    }

    public MCMetricsData setMiniAppVersion(String miniAppVersion) {
        Object[] objArr = {miniAppVersion};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "21c7596b7256a8b5627cf7df3a86f8da", 4611686018427387904L)) {
            return (MCMetricsData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "21c7596b7256a8b5627cf7df3a86f8da");
        }
        this.mMetricsTags.put("bundle_version", miniAppVersion);
        return this;
    }

    public MCMetricsData addTag(String name, String tag) {
        Object[] objArr = {name, tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c25f66fdbcd1e9ace13eebfdea0fa96", 4611686018427387904L)) {
            return (MCMetricsData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c25f66fdbcd1e9ace13eebfdea0fa96");
        }
        // Empty or null names are ignored; a null tag value is kept in the map but dropped by
        // MCMonitor when sending.
        if (!TextUtils.isEmpty(name)) {
            this.mMetricsTags.put(name, tag);
        }
        return this;
    }

    public MCMetricsData addTag(String name, boolean tag) {
        Object[] objArr = {name, new Byte(tag ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "63e61f900b3f78ad2d4fcb1370d748dc", 4611686018427387904L)) {
            return (MCMetricsData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "63e61f900b3f78ad2d4fcb1370d748dc");
        }
        // String concatenation turns the flag into "true" or "false".
        addTag(name, "" + tag);
        return this;
    }

    public MCMetricsData addValue(String valueTag, int value) {
        Object[] objArr = {valueTag, new Integer(value)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac68432918bfbdba999d7525306e9bc0", 4611686018427387904L)) {
            return (MCMetricsData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac68432918bfbdba999d7525306e9bc0");
        }
        if (!TextUtils.isEmpty(valueTag)) {
            // int to float is exact only up to 2^24, so 16777217 is stored as 16777216.0. The list
            // from Collections.singletonList is immutable.
            this.mMetricsValues.put(valueTag, Collections.singletonList(Float.valueOf((float) value)));
        }
        return this;
    }

    public MCMetricsData addValues(String valueTag, List<Float> value) {
        Object[] objArr = {valueTag, value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "353a0119e4179b924249eccf0540c40c", 4611686018427387904L)) {
            return (MCMetricsData) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "353a0119e4179b924249eccf0540c40c");
        }
        if (!TextUtils.isEmpty(valueTag)) {
            // Stores the caller's list reference, so changes to that list before send() are seen;
            // a null list is stored but skipped when sending.
            this.mMetricsValues.put(valueTag, value);
        }
        return this;
    }

    public MCMetricsData addExtra(String extra) {
        // Replaces any earlier extra; only a non-empty extra is forwarded on send.
        this.mExtraInfo = extra;
        return this;
    }

    public String getExtraInfo() {
        return this.mExtraInfo;
    }

    public Map<String, String> getMetricsTags() {
        return this.mMetricsTags;
    }

    public Map<String, List<Float>> getMetricsValues() {
        return this.mMetricsValues;
    }

    public void send() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d26a5091398dddb0df1f67c3ca4415ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d26a5091398dddb0df1f67c3ca4415ed");
            return;
        }
        // A record without values is only logged; it is still sent with its tags alone.
        if (this.mMetricsValues.isEmpty()) {
            MCLog.e(TAG, "You must call addValue() before send.");
        }
        try {
            MCMonitor.sendWithMetricsData(this);
        } catch (DeadObjectException e) {
            MCLog.codeLog(TAG, e);
        }
    }

    public MetricMonitor getMetricMonitor() {
        return this.mMetricMonitor;
    }
}
