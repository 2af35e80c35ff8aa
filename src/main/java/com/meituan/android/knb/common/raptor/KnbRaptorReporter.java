/*
 * Records monitoring data for one KNB page by feeding a Raptor linker through two channels: global
 * tags, via sendApiRequest, and timestamped event points, via sendRaptorEvent. The constructor
 * creates a trace id and sends the page's identifying tags, so every later tag and event from the
 * same instance carries that id. The public report methods check their arguments and then funnel
 * into sendRaptorEvent, with errors going through buildErrorMap and reportErrorMap. Both channels
 * are skipped when the remote common config exists and has raptorSwitch off; a missing config
 * leaves reporting on.
 */
package com.meituan.android.knb.common.raptor;

import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.config.KnbCommonConfig;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.raptor.constants.RaptorEvents;
import com.meituan.android.knb.core.utils.IdUtils;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.protocol.KnbPageParams;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.raptor.linker.ContainerLinker;
import com.meituan.android.raptor.linker.HornConfigManager;
import com.meituan.android.raptor.linker.LinkerManager;
import com.meituan.android.raptor.linker.PendingPoint;
import com.meituan.android.raptor.linker.RaptorLog2;
import com.meituan.android.raptor.linker.RaptorTag;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class KnbRaptorReporter {

    /**
     * When this is set and PatchProxy.isSupport accepts a method's signature, that method's whole
     * call goes to PatchProxy.accessDispatch and the body after the check is skipped; every method
     * here starts with this check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String BUSINESS_KNB = "knb";
    /**
     * Comma-joined list of distinct strategy names, built only by appendStrategy; null until the
     * first append, and the constructor never reads it.
     */
    public String performanceStrategies;
    /**
     * Created once in the constructor and passed into every RaptorTag and RaptorLog2 this instance
     * builds, so its tags and events share one id.
     */
    public String traceId;
    /**
     * Resolved from the page params and url in the constructor; setMonitorId replaces it
     * afterwards.
     */
    public String monitorId;

    private String getTraceId() {
        return this.traceId;
    }

    private String getMonitorId() {
        return this.monitorId;
    }

    /**
     * The field is overwritten even with an empty value, but a tag is sent only for a non-empty
     * id, under both knbMonitorId and project.
     */
    public void setMonitorId(String monitorId) {
        if (PatchProxy.isSupport(new Object[]{monitorId}, this, changeQuickRedirect, false, "6b72c36a1f0c5d376f459bdfb196af97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{monitorId}, this, changeQuickRedirect, false, "6b72c36a1f0c5d376f459bdfb196af97");
            return;
        }
        this.monitorId = monitorId;
        if (!TextUtils.isEmpty(this.monitorId)) {
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("knbMonitorId", this.monitorId);
            hashMap.put("project", this.monitorId);
            sendApiRequest(hashMap);
        }
    }

    static {
        Paladin.record(5720353079737982459L);
    }

    /**
     * traceId is assigned before any tag is sent because sendApiRequest reads it; the optional
     * keys go in only when non-empty, while traceId, knbEnv and performanceStrategy are always
     * present, so the map is never empty.
     */
    public KnbRaptorReporter(KnbPageParams knbPageParams, String str) {
        Object[] objArr = {knbPageParams, str};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "84dff714d90a735841621822369059a7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "84dff714d90a735841621822369059a7");
            return;
        }
        this.traceId = IdUtils.generateUUID();
        HashMap<String, Object> hashMap = new HashMap<>();
        this.monitorId = MonitorIdResolver.getMonitorId(knbPageParams, str);
        if (!TextUtils.isEmpty(this.monitorId)) {
            hashMap.put("knbMonitorId", this.monitorId);
            hashMap.put("project", this.monitorId);
        }
        if (knbPageParams != null) {
            String scheme = knbPageParams.getScheme();
            if (!TextUtils.isEmpty(scheme)) {
                hashMap.put("businessTag", scheme);
            }
        }
        if (!TextUtils.isEmpty(str)) {
            hashMap.put("url", str);
        }
        hashMap.put("traceId", this.traceId);
        hashMap.put("knbEnv", "standardKNB");
        // A fixed placeholder; buildStrategyMap returns the real accumulated list but does not
        // send it.
        hashMap.put("performanceStrategy", "performanceStrategyEmpty");
        sendApiRequest(hashMap);
    }

    /**
     * A null name is ignored. The two onCreate events are sent with their mapping list as the
     * pending points. Any other name is sent with no tags.
     */
    public final void reportEvent(String str) {
        Object[] objArr = {str};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1e27fedef8a7c9cb66615ee20b464527", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1e27fedef8a7c9cb66615ee20b464527");
        } else if (str == null) {
        } else {
            if (str.equals("knb.load.container.onCreate")) {
                sendRaptorEvent(str, RaptorEvents.PAGE_EVENT_MAPPINGS, null);
            } else if (str.equals("knb.load.web.view.onCreate")) {
                sendRaptorEvent(str, RaptorEvents.VIEW_EVENT_MAPPINGS, null);
            } else {
                // reportHashTags checks for null again and sends the name with null extras, so the
                // event has no tags.
                reportHashTags(str, (HashMap<String, Object>) null);
            }
        }
    }

    /**
     * Wraps a single pair in a new map; a null key is allowed by HashMap, while a null event name
     * is dropped by reportTags.
     */
    public final void reportValue(String str, String str2, Object obj) {
        Object[] objArr = {str, str2, obj};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "101d39c50421b91f3f5b8dd62898f904", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "101d39c50421b91f3f5b8dd62898f904");
            return;
        }
        Map<String, Object> hashMap = new HashMap<>();
        hashMap.put(str2, obj);
        reportTags(str, hashMap);
    }

    /**
     * A null name sends nothing; a null map sends the event without extras.
     */
    public final void reportTags(String str, Map<String, Object> map) {
        Object[] objArr = {str, map};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d198e49c81d20069063ad0b99a5d85c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d198e49c81d20069063ad0b99a5d85c5");
        } else if (str == null) {
        } else {
            sendRaptorEvent(str, null, map);
        }
    }

    /**
     * Behaves the same as reportTags but takes only a HashMap.
     */
    @Deprecated
    public final void reportHashTags(String str, HashMap<String, Object> hashMap) {
        Object[] objArr = {str, hashMap};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bf1b20ed6cd4b39213e7485fa1d8d487", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bf1b20ed6cd4b39213e7485fa1d8d487");
        } else if (str == null) {
        } else {
            sendRaptorEvent(str, null, hashMap);
        }
    }

    /**
     * Unlike reportErrorWithTags, this drops the report when the error is null.
     */
    public final void reportError(String str, KnbError knbError) {
        Object[] objArr = {str, knbError};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "90586895e454fdaa319319f97e73aeeb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "90586895e454fdaa319319f97e73aeeb");
        } else if (str == null || knbError == null) {
        } else {
            reportErrorWithTags(str, knbError, null);
        }
    }

    /**
     * Only the name is checked here, so a null error still sends a knb.error event, with the empty
     * map that buildErrorMap returns, and the caller's tags are lost.
     */
    public final void reportErrorWithTags(String str, KnbError knbError, Map<String, Object> map) {
        Object[] objArr = {str, knbError, map};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0ab45c47cc0b123708243f3cef44c8fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0ab45c47cc0b123708243f3cef44c8fc");
        } else if (str == null) {
        } else {
            reportErrorMap(buildErrorMap(str, knbError, map));
        }
    }

    /**
     * Sends one key/value pair as a global tag rather than as an event.
     */
    private void reportKeyValue(String str, Object obj) {
        Object[] objArr = {str, obj};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ccc302e2442feb09de63f482bdecd105", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ccc302e2442feb09de63f482bdecd105");
            return;
        }
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put(str, obj);
        sendApiRequest(hashMap);
    }

    /**
     * Synchronized, so global tags from one instance are built and handed over one at a time; a
     * null config lets the tag through, a null map sends nothing.
     */
    public final synchronized void sendApiRequest(HashMap<String, Object> hashMap) {
        Object[] objArr = {hashMap};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8a094dc1a442157b6ec5bd715a796496", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8a094dc1a442157b6ec5bd715a796496");
            return;
        }
        KnbCommonConfig knbCommonConfig = KnbRemoteConfigManager.getInstance().getConfig(KnbCommonConfig.class);
        if (knbCommonConfig != null && !knbCommonConfig.raptorSwitch) {
            return;
        }
        if (hashMap == null) {
            return;
        }
        try {
            RaptorTag raptorTag = new RaptorTag("knb", this.traceId, hashMap);
            LinkerManager.getInstance();
            // The tag goes to the linker only when the compo switch is on and the tag's name,
            // group and values are all non-empty; otherwise it is silently not sent.
            if (HornConfigManager.getInstance().isCompoEnabled() && !TextUtils.isEmpty(raptorTag.name) && !TextUtils.isEmpty(raptorTag.group) && raptorTag.values != null && !raptorTag.values.isEmpty()) {
                ContainerLinker containerLinker = ContainerLinker.getInstance();
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = RaptorTag.changeQuickRedirect;
                // the linker receives a copy of the tag
                containerLinker.addGlobalTag(PatchProxy.isSupport(objArr2, raptorTag, changeQuickRedirect2, false, "a3547d888f8100f22a3e2290962097ad", 4611686018427387904L) ? (RaptorTag) PatchProxy.accessDispatch(objArr2, raptorTag, changeQuickRedirect2, false, "a3547d888f8100f22a3e2290962097ad") : new RaptorTag(raptorTag.group, raptorTag.name, new HashMap<>(raptorTag.values)));
            }
        } catch (Exception unused) {
            // Any exception while building or adding the tag is logged and swallowed, so reporting
            // never throws to the caller.
            KnbLog.d("RaptorLinkerAPI", "Raptor", "apiRequest is null");
        }
    }

    /**
     * Synchronized because the read and the concatenation of performanceStrategies must not
     * interleave between threads.
     */
    private synchronized void appendStrategy(String str) {
        Object[] objArr = {str};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2b495e4aa5b98311750e38b60a303afa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2b495e4aa5b98311750e38b60a303afa");
        } else if (this.performanceStrategies != null && !this.performanceStrategies.isEmpty()) {
            // Wrapping both sides in commas matches whole names only: with "prefetch,cache",
            // adding "cache" finds ",cache," and changes nothing, while adding "pre" finds no
            // ",pre," and gives "prefetch,cache,pre".
            if (!("," + this.performanceStrategies + ",").contains("," + str + ",")) {
                this.performanceStrategies += "," + str;
            }
        } else {
            this.performanceStrategies = str;
        }
    }

    /**
     * Returns the cumulative list, not just str: after appending "a" then "b" it returns
     * {performanceStrategy=a,b}.
     */
    public final HashMap buildStrategyMap(String str) {
        Object[] objArr = {str};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dbdaa4cece6619331868a2d1988e18a3", 4611686018427387904L)) {
            return (HashMap) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dbdaa4cece6619331868a2d1988e18a3");
        }
        appendStrategy(str);
        HashMap hashMap = new HashMap();
        hashMap.put("performanceStrategy", this.performanceStrategies);
        return hashMap;
    }

    /**
     * The event is stamped with the current time and this instance's traceId; list and map are
     * copied so the caller can change them after the call without affecting the stored point.
     */
    private void sendRaptorEvent(String str, List<PendingPoint> list, Map<String, Object> map) {
        Object[] objArr = {str, list, map};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "df9a527def066ebb8c93605fb692303c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "df9a527def066ebb8c93605fb692303c");
            return;
        }
        KnbCommonConfig knbCommonConfig = KnbRemoteConfigManager.getInstance().getConfig(KnbCommonConfig.class);
        if (knbCommonConfig != null && !knbCommonConfig.raptorSwitch) {
            return;
        }
        if (str == null) {
            return;
        }
        try {
            RaptorLog2 raptorLog2 = new RaptorLog2("knb", str, System.currentTimeMillis(), this.traceId, null, null);
            // Null list or map leaves spans or extras as passed to the RaptorLog2 constructor,
            // here null.
            if (list != null) {
                raptorLog2.spans = new ArrayList<>(list);
            }
            if (map != null) {
                raptorLog2.extras = new HashMap<>(map);
            }
            LinkerManager.getInstance().addNativePoint(raptorLog2);
        } catch (Exception unused) {
            // Failures are logged and swallowed like those in sendApiRequest.
            KnbLog.d("RaptorLinkerAPI", "Raptor", "setRaptorGlobalTags failed");
        }
    }

    /**
     * Every error goes out under the fixed event name knb.error; the map may be null, which sends
     * no extras.
     */
    public void reportErrorMap(Map<String, Object> map) {
        Object[] objArr = {map};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "95c1e51ce2218edb26b3564f769a9084", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "95c1e51ce2218edb26b3564f769a9084");
        } else {
            sendRaptorEvent("knb.error", null, map);
        }
    }

    /**
     * Caller tags are copied first, so the error keys sec_category, category and errorCode
     * overwrite any same-named caller entries.
     */
    private Map<String, Object> buildErrorMap(String str, KnbError knbError, Map<String, Object> map) {
        Object[] objArr = {str, knbError, map};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5f23f03e730be9e91ff903fe02035d4a", 4611686018427387904L)) {
            return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5f23f03e730be9e91ff903fe02035d4a");
        } else if (str == null || knbError == null) {
            return new HashMap<>();
        } else {
            Map<String, Object> hashMap = new HashMap<>();
            if (map != null) {
                hashMap.putAll(map);
            }
            try {
                String valueOf = String.valueOf(knbError.getErrorCode());
                // A null message becomes "unknown_error": an error with code 5 and no message
                // gives errorCode "5" and sec_category "unknown_error".
                String errorMessage = knbError.getErrorMessage() != null ? knbError.getErrorMessage() : "unknown_error";
                hashMap.put("sec_category", errorMessage);
                hashMap.put("category", str);
                hashMap.put("errorCode", valueOf);
            } catch (Exception unused) {
                // Keys put before the exception stay in the map; errorCode is set to "-1" and an
                // error key is added.
                hashMap.put("errorCode", "-1");
                hashMap.put("error", "Conversion failed");
            }
            return hashMap;
        }
    }
}
