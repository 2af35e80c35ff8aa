/*
 * Turns network results, Ocean blacklist and download responses, database failures, table drops
 * and ad report status into pv4 events on a lazily created CatMonitorService. Each report method
 * builds a command name and an extra string, usually JSON, and calls one of the two monitor
 * overloads, which post the pv4 call to mCatExecutorService. While the service is null, monitor
 * drops the event and calls initCatIfNecessary, which looks for an app id through CatConfig or
 * reflection and passes it to initCat, so events reported before setup are lost. The getInstance
 * singleton owns the service, the executor and the sampling Random.
 */
package com.meituan.android.common.statistics.cat;

import android.content.Context;
import android.text.TextUtils;

import com.dianping.monitor.impl.CatConfig;
import com.google.gson.Gson;
import com.meituan.android.common.statistics.Statistics;
import com.meituan.android.common.statistics.ad.MidasData;
import com.meituan.android.common.statistics.cache.ICacheHandler;
import com.meituan.android.common.statistics.network.NetworkController;
import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.common.statistics.utils.LogUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.c;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ak;
import com.sankuai.meituan.retrofit2.ap;

import java.lang.reflect.Field;
import java.net.URL;
import java.util.List;
import java.util.Random;
import java.util.concurrent.ExecutorService;

import org.json.JSONObject;

public class LxMonitorManager {

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final int UNKNOWN_ERROR_CODE = -201;

    public static final String COMMAND = "lx_api";

    /**
     * watch ocean error point
     */
    public static final String OCEAN_DOWNLOAD_FAILED = "lxdownloadfailed";
    public static final String OCEAN_BLACK_LIST_FAILED = "lxblacklistfailed";
    public static final String OCEAN_BLACK_LIST = "lxblacklist";
    public static final String OCEAN_DOWNLOAD = "lxdownload";

    public static final String LX_DB_GET_FAILED = "lxgetrowfailed";
    public static final String DB_DELETE_FAILED = "lxdeleterowfailed";

    /**
     * 统计 ad 上报相关数据
     */
    public static final String AD_REPORT_STATUS = "adreportstatus";

    /**
     * 数据库响应错误
     */
    public static final String LX_DB_GET_COUNT_FAILED = "lxgetcountfailed";
    public static final String LX_DB_INSERT_FAILED = "lxinsertrowfailed";
    public static final String LX_DB_DELETE_FAILED = "lxdeleterowfailed";

    /**
     * 升级过程错误
     */
    public static final String LX_DB_UPGRADE_FAILED = "lxupgradefailed";
    
    /**
     * 删除表事件
     */
    public static final String LX_DROP_TABLE = "lx_droptable";

    /**
     * cip set error point
     */
    public static final String LX_CIP_SET_FAILED = "lxcipsetfailed";

    /**
     * Source of the draw in reportNetworkResult; nextInt(1001) yields 0 to 1000 inclusive.
     */
    public final Random mRandom = new Random();

    public static LxMonitorManager instance;

    /**
     * Null until initCat succeeds; while it is null, every monitor call drops its event and starts
     * another initialization attempt.
     */
    public CatMonitorService lxMonitorService;

    /**
     * Each pv4 call runs as a task on this executor, off the caller's thread; it is created once
     * along with this instance.
     */
    public ExecutorService mCatExecutorService = c.a("cat_monitor");

    public static synchronized LxMonitorManager getInstance(){
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the body is skipped; each named method of this class starts with the same guard.
        if(PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "55ff84d88d4880dd5f9d9fa47e044912", 6917529027641081856L)){
            return (LxMonitorManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "55ff84d88d4880dd5f9d9fa47e044912");
        }
        // The class-level lock of this synchronized static method guards lazy creation, so
        // concurrent first calls share one instance.
        if(instance == null){
            instance = new LxMonitorManager();
        }
        return instance;
    }

    public synchronized void initCat(int appId) {
        if(PatchProxy.isSupport(new Object[]{new Integer(appId)}, this, changeQuickRedirect, false, "3ac38f954f3365913bd957dbc3334f1d", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{new Integer(appId)}, this, changeQuickRedirect, false, "3ac38f954f3365913bd957dbc3334f1d");
            return;
        }
        Context context = Statistics.getContext();
        // Creates the service at most once: a null context or a non-positive app id leaves it
        // null, and a later call with a different app id does not replace it.
        if (context!=null && appId > 0 && lxMonitorService == null) {
            lxMonitorService = new CatMonitorService(context, appId);
        }
    }

    /**
     * Full-detail variant used by reportNetworkResult and the Ocean reports; the timestamp is read
     * when the task runs, not when monitor is called.
     */
    private void monitor(final String command, final int tunnel, final int code, final int requestBytes,final int responseBytes,final int responseTime, final String extra, final int sampleRate) {
        if(PatchProxy.isSupport(new Object[]{command, new Integer(tunnel), new Integer(code), new Integer(requestBytes), new Integer(responseBytes), new Integer(responseTime), extra, new Integer(sampleRate)}, this, changeQuickRedirect, false, "930acd95783c1dcc60dedb84b69afa43", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{command, new Integer(tunnel), new Integer(code), new Integer(requestBytes), new Integer(responseBytes), new Integer(responseTime), extra, new Integer(sampleRate)}, this, changeQuickRedirect, false, "930acd95783c1dcc60dedb84b69afa43");
            return;
        }
        if (lxMonitorService!=null) {
            if (mCatExecutorService!=null) {
                mCatExecutorService.execute(new Runnable() {

                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        // Arguments go in the order command, 0, tunnel, code, request size,
                        // response size, response time, empty string, extra, sampleRate; the short
                        // overload uses the same layout with fixed values.
                        lxMonitorService.pv4(System.currentTimeMillis(), command, 0, tunnel,
                                code, requestBytes, responseBytes, responseTime, "", extra, sampleRate);
                    }
                });
            }
        } else {
            // The event is neither queued nor retried; only service setup is attempted, so that
            // later events can be sent.
            initCatIfNecessary();
        }
    }

    /**
     * Reports a plain event with code 200 and zero tunnel, sizes and time, so only command, extra
     * and sampleRate vary.
     */
    public void monitor(final String command, final String extra, final int sampleRate) {
        if(PatchProxy.isSupport(new Object[]{command, extra, new Integer(sampleRate)}, this, changeQuickRedirect, false, "247e8d4cb89c685e76cd4fdc012ac1d6", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{command, extra, new Integer(sampleRate)}, this, changeQuickRedirect, false, "247e8d4cb89c685e76cd4fdc012ac1d6");
            return;
        }
        if (lxMonitorService!=null) {
            if (mCatExecutorService!=null) {
                mCatExecutorService.execute(new Runnable() {

                    public ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void run() {
                        lxMonitorService.pv4(System.currentTimeMillis(), command, 0, 0,
                                200, 0, 0, 0, "", extra, sampleRate);
                    }
                });
            }
        } else {
            initCatIfNecessary();
        }
    }

    /**
     * Synchronized on this instance, like initCat, so concurrent callers do not race to create the
     * service.
     */
    private synchronized void initCatIfNecessary() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "28f78b137105a23d940bd89464671af8", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "28f78b137105a23d940bd89464671af8");
            return;
        }
        // Prefers the app id from CatConfig; a value of zero or less falls back to the object that
        // AppUtil.reflectField returns for the static field monitorService of the named class.
        int aid = CatConfig.getAppId();
        if (aid > 0) {
            initCat(aid);
        } else {
            String className = "com.dianping.monitor.impl.CatMonitorService";
            String catFieldName = "monitorService";

            Object catInstance = AppUtil.reflectField(className, catFieldName);
            if (catInstance != null) {
                try {
                    // Reads that object's declared appId field after making it accessible; a
                    // missing field, a non-Integer value or any other reflection error is
                    // swallowed and leaves the service uncreated.
                    final Field appIdField = catInstance.getClass().getDeclaredField("appId");
                    appIdField.setAccessible(true);

                    Object appId = appIdField.get(catInstance);
                    if (appId != null) {
                        // initCat still rejects an app id of zero or less, so a reflected value
                        // does not bypass that check.
                        initCat((Integer) appId);
                    }
                } catch (Exception e) {
                    // ignore
                }
            }
        }
    }

    /**
     * record raptor event when network tunnel result
     *
     * @param url Ocean url, used tunnel
     * @param requestBody request content
     * @param response Ocean response
     * @param costTime http reqeust cost time
     * @param status http request result
     * @param sampleRate sampleRate, like 10 when 1/10
     */
    public void reportNetworkResult(String url, ak requestBody, Response<NetworkController.RealResponse> response,
                                     long costTime, JSONObject status, double sampleRate) {
        if(PatchProxy.isSupport(new Object[]{url, requestBody, response, new Long(costTime), status, new Double(sampleRate)}, this, changeQuickRedirect, false, "101895ab32f352a4dcf3501d675d5981", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{url, requestBody, response, new Long(costTime), status, new Double(sampleRate)}, this, changeQuickRedirect, false, "101895ab32f352a4dcf3501d675d5981");
            return;
        }
        // Scales the percentage-like rate to the 0..1000 range of the draw: sampleRate 10 becomes
        // 100, so r values 0..100 pass, which is 101 of 1001 outcomes or about 10 percent; a rate
        // of 100 or more always reports.
        sampleRate = 10 * sampleRate;
        int r = mRandom.nextInt(1001);
        if (r > sampleRate) {
            LogUtil.log("reportNetworkResult don't report Raptor, status=" + status.optString("status")
                    + ",r=" + r + ", tempSampleRate=" + sampleRate);
            return;
        }
        LogUtil.log("reportNetworkResult !!!report Raptor, status=" + status.optString("status")
                + ",r=" + r + ", tempSampleRate=" + sampleRate);
        int code;
        int responseBytes = 0;
        // Without a response, code becomes UNKNOWN_ERROR_CODE (-201) and responseBytes stays 0;
        // otherwise code comes from response.b(), and responseBytes counts the characters of the
        // string form of response.e(), not its bytes.
        if (response != null) {
            code = response.b();
            if (response.e() != null) {
                responseBytes = response.e().toString().length();
            }
        } else {
            code = UNKNOWN_ERROR_CODE;
        }
        int requestBytes = 0;
        if(requestBody != null){
            try{
                // contentLength is narrowed to int, and any Throwable it throws is treated as an
                // empty body.
                requestBytes = (int)requestBody.contentLength();
            }catch(Throwable e){
                requestBytes = 0;
            }
        }
        // Sampling has already been applied above, so the event is forwarded with rate 100;
        // costTime is narrowed to int and the whole status JSON becomes the extra.
        monitor(
                COMMAND, getTunnel(url),
                code, requestBytes,
                responseBytes, (int) costTime,
                status.toString(), 100
        );
    }

    /**
     * 统计ad上报请求
     * @param success
     * @param headerExtra
     */
    public void reportADReportStatus(boolean success, MidasData headerExtra, String reportProcess) {
        if(PatchProxy.isSupport(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), headerExtra, reportProcess}, this, changeQuickRedirect, false, "e61cd3034fb9174fe47afa401161fe31", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{new Byte(success ? (byte) 1 : (byte) 0), headerExtra, reportProcess}, this, changeQuickRedirect, false, "e61cd3034fb9174fe47afa401161fe31");
            return;
        }
        // Synchronized on this instance, so concurrent ad reports are built and posted one at a
        // time.
        synchronized (this) {
            JSONObject jsonObject = new JSONObject();
            try {
                String unionId = Statistics.getUnionId();
                // A null or empty union id is stored as an empty string; if any put throws, the
                // fields added so far are still sent.
                jsonObject.put("unionid", TextUtils.isEmpty(unionId) ? "" : unionId);//登录 unionid
                jsonObject.put("status", success);
                jsonObject.put("content", new Gson().toJson(headerExtra));
                jsonObject.put("process", reportProcess);
            } catch (Throwable e) {
                // ignore
            }
            monitor(AD_REPORT_STATUS, jsonObject.toString(), 100);
        }
    }

    public void reportDeleteDbLogFailed(
            List<ICacheHandler.Event> ids) {
        if(PatchProxy.isSupport(new Object[]{ids}, this, changeQuickRedirect, false, "c3d68041714efb01ca1b060477481682", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{ids}, this, changeQuickRedirect, false, "c3d68041714efb01ca1b060477481682");
            return;
        }
        String unionId = null;
        // Only the first event's environment is used, and its union_id becomes the extra; a null
        // list, a null first element, a null environment or a non-String value gives null instead.
        ICacheHandler.Event event = ids != null ? ids.get(0) : null;
        try{
            unionId = (String) (event != null ? event.getEnvironment().get("union_id") : null);
        }catch(Exception e){
            unionId = null;
        }
        monitor(LX_DB_DELETE_FAILED, unionId, 100);
    }

    public void sendOceanBlackListRequest(Response<ap> response) {
        if(PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "d72a1b2e53b246d6c59ac34d2253b4d2", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "d72a1b2e53b246d6c59ac34d2253b4d2");
            return;
        }
        // Successful blacklist responses pass rate 1, while the failure variant passes 100; a null
        // response is reported as UNKNOWN_ERROR_CODE, with tunnel, sizes and time all 0.
        monitor(OCEAN_BLACK_LIST,
                0,
                response == null ? UNKNOWN_ERROR_CODE : response.b(),
                0, 0, 0, "", 1
        );
    }

    public void sendOceanBlackListFailedRequest(Response<ap> response) {
        if(PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "3d20f2c8a030929fe8dc476133cc50ab", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "3d20f2c8a030929fe8dc476133cc50ab");
            return;
        }
        monitor(OCEAN_BLACK_LIST_FAILED,
                0,
                response == null ? UNKNOWN_ERROR_CODE : response.b(),
                0, 0, 0, "", 100
        );
    }


    /**
     * Same layout as the blacklist reports: rate 1 here and 100 in sendOceanDownloadFailedRequest,
     * with a null response mapped to UNKNOWN_ERROR_CODE.
     */
    public void sendOceanDownloadRequest(Response<ap> response) {
        if(PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "54bc9dd693faf9a15b064145cc257ac5", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "54bc9dd693faf9a15b064145cc257ac5");
            return;
        }
        monitor(OCEAN_DOWNLOAD,
                0,
                response == null ? UNKNOWN_ERROR_CODE : response.b(),
                0, 0, 0, "", 1
        );
    }

    public void sendOceanDownloadFailedRequest(Response<ap> response) {
        if(PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "fd9295a2313a6b732fbe2bf2d1c42d88", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "fd9295a2313a6b732fbe2bf2d1c42d88");
            return;
        }
        monitor(OCEAN_DOWNLOAD_FAILED,
                0,
                response == null ? UNKNOWN_ERROR_CODE : response.b(),
                0, 0, 0, "", 100
        );
    }

    public void sendDBFailed(String eventId, String errorMsg) {
        if(PatchProxy.isSupport(new Object[]{eventId, errorMsg}, this, changeQuickRedirect, false, "814112c14d89837ee221f7d58afc53db", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{eventId, errorMsg}, this, changeQuickRedirect, false, "814112c14d89837ee221f7d58afc53db");
            return;
        }
        // eventId becomes the command unchanged; errorMsg and the current union id go into the
        // JSON extra.
        JSONObject jsonObject = new JSONObject();
        try{
            jsonObject.put("errorMsg", errorMsg);
            jsonObject.put("union_id", Statistics.getUnionId());
        }catch (Exception e){
            LogUtil.logE(e);
        }
        // If building the JSON fails, the error is logged and the partly built object is still
        // sent.
        monitor(eventId, jsonObject.toString(), 100);
    }
    
    public void resetDB3d(String headerExtra) {
        if(PatchProxy.isSupport(new Object[]{headerExtra}, this, changeQuickRedirect, false, "8f8b5da7cdcf60371287a7187e7e903e", 6917529027641081856L)){
            PatchProxy.accessDispatch(new Object[]{headerExtra}, this, changeQuickRedirect, false, "8f8b5da7cdcf60371287a7187e7e903e");
            return;
        }
        // headerExtra is logged and then sent untouched as the extra of an LX_DROP_TABLE event at
        // rate 100.
        LogUtil.log("DDManager raptor reset DB extra json=" + headerExtra);
        monitor(LX_DROP_TABLE, headerExtra, 100);
    }

    /**
     * Maps the URL scheme to a tunnel number: http gives 0, https gives 8, and any other scheme or
     * an unparsable or null URL also gives 0.
     */
    private int getTunnel(String ocean) {
        if(PatchProxy.isSupport(new Object[]{ocean}, this, changeQuickRedirect, false, "c4e577427e4a29af882acfe8eee259a5", 6917529027641081856L)){
            return (int) PatchProxy.accessDispatch(new Object[]{ocean}, this, changeQuickRedirect, false, "c4e577427e4a29af882acfe8eee259a5");
        }
        int tunnel = 0;
        try {
            URL url = new URL(ocean);
            if ("http".equalsIgnoreCase(url.getProtocol())) {
                tunnel = 0;
            } else if ("https".equalsIgnoreCase(url.getProtocol())) {
                tunnel = 8;
            }
        } catch (Throwable t) {
            // ignore
        }
        return tunnel;
    }
}
