/*
 * Runs one fast location attempt at a time on a background task. It first collects Wi-Fi and, when
 * configured, cell scan data, then asks the location cache for a match under thresholds read once
 * from FastLocationConfig2. If the cache returns a valid latitude and longitude, that location is
 * the result. Otherwise, when the device has a network connection, a JSON request with tower data
 * is posted through a new LocateContextHolder. Whatever the task returns, null included, is
 * submitted to FastLocationManager, and the shared requesting flag is then cleared so locate can
 * start again. The timestamp fields are written by the task to mark when each phase began.
 */
package com.meituan.android.common.locate.locator;

import android.content.Context;
import android.os.Bundle;

import com.meituan.android.common.locate.GearsLocationState;
import com.meituan.android.common.locate.MtLocation;
import com.meituan.android.common.locate.cache.LocationCache;
import com.meituan.android.common.locate.fusionlocation.FastLocationManager;
import com.meituan.android.common.locate.platform.logs.LogUtils2;
import com.meituan.android.common.locate.protocal.RequestExtras;
import com.meituan.android.common.locate.provider.CellInfoProvider;
import com.meituan.android.common.locate.provider.FingerprintAgeController;
import com.meituan.android.common.locate.provider.WifiInfoProvider;
import com.meituan.android.common.locate.repo.request.RequestParamsHelper;
import com.meituan.android.common.locate.repo.response.ResponseExtrasParser;
import com.meituan.android.common.locate.reporter.FastLocationConfig2;
import com.meituan.android.common.locate.util.ConfigUtils;
import com.meituan.android.common.locate.util.LocateAsyncTask;
import com.meituan.android.common.locate.util.LocationUtils;
import com.meituan.android.common.locate.util.LogUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

import org.json.JSONObject;

/*
 * 冷启动快速定位：先匹配定位缓存，未命中时发起网络定位
 */
public class FastGearsLocator{
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by locate and cleared only after the task's result is reported. While it is set, further
     * locate calls do nothing.
     */
    public volatile AtomicBoolean requesting = new AtomicBoolean(false);
    public final LocationCache locationCache;
    public LocateContextHolder requestTask;
    public Context context;
    public final ResponseExtrasParser responseRepo;
    /**
     * Built during field initialization, before the constructor body runs. It is given to each
     * LocateContextHolder the network request creates.
     */
    public final MtLocation defaultLocation = createDefaultLocation();
    /**
     * The thresholds are read once at construction, so later config changes do not reach this
     * instance.
     */
    public final LocationCache.CacheConfig cacheConfig;
    /**
     * Created empty and passed to each network request. Nothing in this class adds to it.
     */
    public Map<String, String> extraInfo = new HashMap<String, String>();
    /**
     * Each of the three timestamps holds System.currentTimeMillis as a string and stays empty
     * until the first task run. This one marks the task start, cacheTimestamp marks the cache
     * lookup and networkTimestamp marks the network phase.
     */
    public String startTimestamp = "";
    public String networkTimestamp = "";
    public String cacheTimestamp = "";

    static {
        Paladin.record(-1691979337560556615L);
    }

    public FastGearsLocator(Context context) {
        locationCache = LocationCache.getInstance(context);
        this.context = context;
        responseRepo = new ResponseExtrasParser();
        cacheConfig = new LocationCache.CacheConfig(FastLocationConfig2.getInstance(context).getDbMatchCount()
                , FastLocationConfig2.getInstance(context).getMinWifiNum()
                , FastLocationConfig2.getInstance(context).getMinSimilarityNum()
                , FastLocationConfig2.getInstance(context).getMinSimilarityRatio()
                ,FastLocationConfig2.getInstance(context).getWifiFilterAge()
        );

    }

    public void locate(){
        // Only the caller that flips the flag from false to true starts a task. A concurrent
        // caller returns at once and gets no result from that call.
        if (!requesting.compareAndSet(false, true)) {
            return;
        }
        requestLocation();
    }

    private void requestLocation(){
        new LocateAsyncTask<Void, Void, MtLocation>() {
            public GearsLocator.ScanData locatorResult;
            public ConcurrentHashMap<String, String> collectedData = new ConcurrentHashMap<String, String>();
            public long fingerprintAge = 0L;

            public MtLocation locateInBackground(Void... params) {
                collectedData.clear();
                // Captured separately from startTimestamp and passed to the network request as its
                // start time.
                String requestStartTime = String.valueOf(System.currentTimeMillis());
                startTimestamp = String.valueOf(System.currentTimeMillis());
                locatorResult = collectLocatorData(collectedData);
                fingerprintAge = FingerprintAgeController.getInstance().getCellFirstAge(locatorResult.getCellInfo());

                cacheTimestamp = String.valueOf(System.currentTimeMillis());
                // A cache hit with a valid latitude and longitude ends the task here, with no
                // network check or request.
                MtLocation cacheLocation = locationCache.getCachedLocation(locatorResult, cacheConfig);
                if(LocationUtils.isValidLatLon(cacheLocation)){
                    return cacheLocation;
                }

                networkTimestamp = String.valueOf(System.currentTimeMillis());
                // With no connection the task returns null, and that null is still reported and
                // clears the requesting flag.
                if (!LocationUtils.isNetworkConnected(context)) {
                    LogUtils2.log(" FastGearsLocatorV3::network is not connected", 3);
                    return null;
                }
                JSONObject loratoparams = new JSONObject();
                try {
                    fillRequest(loratoparams);
                } catch (Throwable t) {
                    LogUtils.logError(getClass(), t);
                    LocationUtils.logMessage("get parameters exception: " + t.getMessage());
                    LogUtils2.log(" isAutoLocate but have no track points throwable e=" + t.getMessage(), 3);
                    return null;
                }
                // The request is sent only when fillRequest put a wifi_towers or cell_towers key.
                // A request with neither is logged and skipped.
                if (checkTowerInfo(loratoparams)) {
                    GearsLocationState.setState(GearsLocationState.State.NETWORK_POST);
                    // A new holder is created for each request and stored in requestTask,
                    // replacing any earlier one.
                    requestTask = new LocateContextHolder(context, responseRepo, defaultLocation);
                    return requestTask.request(loratoparams, extraInfo, requestStartTime);
                } else {
                    LogUtils.log("error: no hasRadioInfo or hasWifiInfo,so no request");
                    LocationUtils.logMessage("no radioInfo and wifiInfo");
                    LocationUtils.logParams(loratoparams);
                    LogUtils2.log(" no radioInfo and wifiInfo ", 3);
                    return null;
                }
            }

            // prepareRequest runs first and completeRequest last, with the Wi-Fi data, optional
            // cell data and extras added in between. If the extras cannot be added, the request
            // goes ahead without them.
            private void fillRequest(JSONObject loratoparams) {
                RequestParamsHelper.prepareRequest(loratoparams);
                WifiInfoProvider.getInstance(context).appendWifiInfo(loratoparams, locatorResult, cacheConfig);
                if (FastLocationConfig2.getInstance(context).isNeedCell()) {
                    CellInfoProvider.getInstance(context).appendCellInfo(loratoparams, locatorResult);
                }
                try {
                    RequestExtras param = new RequestExtras();
                    param.fastLocate = true;
                    param.reuseCount = true;
                    loratoparams.put("extras", param.toJson());
                } catch (Exception ignored) {
                }
                RequestParamsHelper.completeRequest(loratoparams);
            }

            // Submits the location, even a null one, with source code 5, then clears the
            // requesting flag so the next locate call can start a task.
            public void reportResult(MtLocation location){
                FastLocationManager.getInstance().submitLocation(location, 5);
                resetRequesting();
            }

            @Override
            public void onPostExecute(MtLocation result) {
                reportResult(result);
            }

            @Override
            public MtLocation doInBackground(Void... params) {
                return locateInBackground(params);
            }

        }.execute();
    }

    private void resetRequesting() {
        // Clears the flag only if it is set, and leaves an already cleared flag unchanged.
        if (!requesting.get()) {
            return;
        }
        requesting.set(false);
    }

    /**
     * Each source is read in its own try block, so one failing read leaves only its field at the
     * default while the rest are still collected. Config and cell fields are gathered only when
     * FastLocationConfig2 says cell data is needed, which matches the cell check in fillRequest.
     */
    private GearsLocator.ScanData collectLocatorData(ConcurrentHashMap<String, String> collectedData) {
        Object[] args = {collectedData};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c932896df7e8572a12c38c55737c5022", 4611686018427387904L)) {
            return (GearsLocator.ScanData) PatchProxy.accessDispatch(args, this, redirect, false, "c932896df7e8572a12c38c55737c5022");
        }
        GearsLocator.ScanData result = new GearsLocator.ScanData();
        try {
            result.wifiData = WifiInfoProvider.getInstance(context).getWifiData(collectedData);
        } catch (Throwable t) {
            LogUtils2.log(" GearsLocatorV3:: Throwable t = " + t.getMessage(), 3);
            LogUtils.logThrowable(t);
        }
        try {
            result.connectionInfo = WifiInfoProvider.getInstance(context).getConnectionInfo();
        } catch (Throwable t) {
            LogUtils.logThrowable(t);
        }
        try {
            result.wifiStatus = WifiInfoProvider.getInstance(context).getWifiStatus();
        } catch (Throwable t) {
            LogUtils.logThrowable(t);
        }
        if(FastLocationConfig2.getInstance(context).isNeedCell()) {
            try {
                result.config = ConfigUtils.getConfig(context);
            } catch (Throwable t) {
                LogUtils.logThrowable(t);
            }
            try {
                result.cellData = CellInfoProvider.getInstance(context).getCellData();
            } catch (Throwable t) {
                LogUtils.logThrowable(t);
            }

            try {
                result.currentCell = CellInfoProvider.getInstance(context).getCurrentCell();
            } catch (Throwable t) {
                LogUtils.logThrowable(t);
            }
            try {
                result.cellList = CellInfoProvider.getInstance(context).getCellList();
            } catch (Throwable t) {
                LogUtils.logThrowable(t);
            }
        }

        return result;
    }

    private boolean checkTowerInfo(JSONObject loratoparams) {
        Object[] args = {loratoparams};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "9c9f8892f1d91745713c10b54d0b416a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "9c9f8892f1d91745713c10b54d0b416a");
        }
        // A null request counts as having no tower data.
        if (loratoparams == null) {
            return false;
        }
        boolean hasWifiInfo = loratoparams.has("wifi_towers");
        boolean hasRadioInfo = loratoparams.has("cell_towers");
        return hasWifiInfo || hasRadioInfo;
    }

    /**
     * Builds the fallback location with extras step=1 and type=1. If the Bundle cannot be set, the
     * error is logged and the location is returned without extras.
     */
    private MtLocation createDefaultLocation() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "832c492c44296a3e27926764953cc101", 4611686018427387904L)) {
            return (MtLocation) PatchProxy.accessDispatch(args, this, redirect, false, "832c492c44296a3e27926764953cc101");
        }
        MtLocation defaultLocation = new MtLocation("");
        try {
            Bundle b = new Bundle();
            b.putInt("step", 1);
            b.putInt("type", 1);
            defaultLocation.setExtras(b);
        } catch (Throwable t) {
            LogUtils.logError(getClass(), t);
        }
        LogUtils2.log(" GearsLocatorV3::getDefaultLocation ", 3);

        return defaultLocation;
    }
}
