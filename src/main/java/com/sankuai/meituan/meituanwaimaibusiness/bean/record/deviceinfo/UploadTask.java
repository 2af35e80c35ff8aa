/*
 * Runs one upload batch. doInBackground prunes samples older than seven days and loads the rest.
 * onPostExecute builds the endpoint from the configured host, serializes the list with Gson and
 * posts it through ReportDeviceInfoService. UploadResponseSubscriber then deletes the sent rows on
 * success and releases the upload flag on both success and error; a null list releases it here
 * instead.
 */
package com.sankuai.meituan.meituanwaimaibusiness.bean.record.deviceinfo;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.List;

public final class UploadTask extends ThreadManager.ThreadTask<Void, List<DeviceReportInfo>> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Host from stored settings, already checked to be non-empty by uploadDeviceInfo.
     */
    public final String baseUrl;
    public UploadTask(String host) {
        baseUrl = host;
    }

    @Override
    public final void onPostExecute(List<DeviceReportInfo> deviceReportInfos) {
        Object[] objArr = {deviceReportInfos};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f42babc3a8cf0da79837a967e2ff9f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f42babc3a8cf0da79837a967e2ff9f9");
            return;
        }
        // A null list clears the flag and sends nothing. An empty, non-null list is still posted,
        // as the JSON array "[]".
        if (deviceReportInfos != null) {
            AppLogger.logInfo(DeviceReportInfoUtils.TAG, "upload count:" + deviceReportInfos.size());

            // A slash is added only when the host lacks one: "abc" and "abc/" both give
            // "abc/api/poi/device/setting/m/record".
            String url = new StringBuilder(baseUrl)
                    .append(baseUrl.endsWith("/")?"":"/")
                    .append("api/poi/device/setting/m/record")
                    .toString();
            // The subscriber gets the same list object that was serialized, so success deletes
            // exactly the rows that were sent.
            WMNetwork.sendRequest(WMNetwork.createService(ReportDeviceInfoService.class)
                    .report(url, new Gson().toJson(deviceReportInfos)),
                    new UploadResponseSubscriber(this, NetworkErrorAlertType.NONE, deviceReportInfos), null);
        } else {
            DeviceReportInfoUtils.clearUploadingFlag();
            AppLogger.logInfo(DeviceReportInfoUtils.TAG, "upload empty");
        }
    }

    @Override
    public final List<DeviceReportInfo> doInBackground(Void aVoid) {
        Object[] objArr = {aVoid};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a4e2ae785ce8a3f458bc003bacf83ea", 4611686018427387904L) ? (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a4e2ae785ce8a3f458bc003bacf83ea") : loadRecords(aVoid);
    }

    private List<DeviceReportInfo> loadRecords(Void value) {
        Object[] objArr = {value};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7a4e2ae785ce8a3f458bc003bacf83ea", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7a4e2ae785ce8a3f458bc003bacf83ea");
        }
        // Pruning first keeps expired rows out of the batch, so they are neither sent nor counted.
        DeviceReportInfoDbUtil.deleteOldRecords();
        return DeviceReportInfoDbUtil.loadRecords();
    }

    private void uploadRecords(List<DeviceReportInfo> deviceReportInfos) {
        Object[] objArr = {deviceReportInfos};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7f42babc3a8cf0da79837a967e2ff9f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7f42babc3a8cf0da79837a967e2ff9f9");
            return;
        }
        if (deviceReportInfos != null) {
            AppLogger.logInfo(DeviceReportInfoUtils.TAG, "upload count:" + deviceReportInfos.size());

            String url = new StringBuilder(baseUrl)
                    .append(baseUrl.endsWith("/")?"":"/")
                    .append("api/poi/device/setting/m/record")
                    .toString();
            WMNetwork.sendRequest(WMNetwork.createService(ReportDeviceInfoService.class)
                    .report(url, new Gson().toJson(deviceReportInfos)),
                    new UploadResponseSubscriber(this, NetworkErrorAlertType.NONE, deviceReportInfos), null);
        } else {
            DeviceReportInfoUtils.clearUploadingFlag();
            AppLogger.logInfo(DeviceReportInfoUtils.TAG, "upload empty");
        }
    }

}
