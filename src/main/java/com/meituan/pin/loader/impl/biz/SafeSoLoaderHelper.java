/*
 * Fetches a server description of a native library, then reuses a copy already loaded, loads it
 * again with a key decrypted through RsaDecryptor, or downloads the package and loads it,
 * reporting metrics and callback events along the way. loadSo is the entry point: it queues work
 * on TaskExecutor, which calls checkAndLoadInternal. That method sorts the server reply from
 * fetchResource into a LoadResult and passes any resource on to handleResponse. Most outcomes end
 * in notifyFailure or notifySuccessCallback, which call the LoadCallback, clear the per-name flag
 * in LoadingRegistry and use up the shared static startTime. Per-name state (key, alias, path,
 * version, ufid) lives in DynamicStorage; a download writes it and the next request reads it.
 */
package com.meituan.pin.loader.impl.biz;

import android.content.Context;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Pair;

import com.meituan.android.cipstorage.CIPStorageCenter;
import com.meituan.pin.loader.DexInjector;
import com.meituan.pin.loader.LoadReporter;
import com.meituan.pin.loader.LoaderController;
import com.meituan.pin.loader.diff.PatchFileManager;
import com.meituan.pin.loader.impl.LoaderBootstrap;
import com.meituan.pin.loader.impl.VersionStore;
import com.meituan.pin.loader.impl.bean.BaseResponse;
import com.meituan.pin.loader.impl.bean.SafeSoLoaderRequest;
import com.meituan.pin.loader.impl.bean.SafeSoLoaderResponse;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.FileUtils2;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.SoInfo;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.crypto.Base64Decoder;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.crypto.RsaDecryptor;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.download.SoDownloader;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.download.bean.DownloadCallback;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.download.bean.DownloadException;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.download.bean.DownloadResource;
import com.meituan.pin.loader.impl.biz.qqdynloader.utils.download.bean.FileInfo2;
import com.meituan.pin.loader.impl.exception.ErrorInfo2;
import com.meituan.pin.loader.impl.report.MetricReporter;
import com.meituan.pin.loader.impl.utils.net.SoLoaderNetwork;
import com.meituan.pin.loader.impl.utils.net.SoNetworkHolder;
import com.sankuai.common.utils.NetworkUtils2;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Response;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stateless apart from the static startTime and the shared registries it touches, so every entry
 * point is a static method taking the same isLocal, soName, request and callback arguments.
 */
public final class SafeSoLoaderHelper {

    /**
     * Prefix for the persistent per-library failure counter; the library name is appended, so each
     * library keeps its own count under this key plus soName.
     */
    public static final String soLoadErrorTimesKey = "so_load_error_times";
    /**
     * Value sent with every counter-style metric; only key_so_load_duration sends a measured time
     * instead.
     */
    public static final float defaultReportValue = 2f;
    /**
     * One timer shared by every load in the process; checkAndLoadInternal sets it and the first
     * notifyFailure or notifySuccessCallback after that reads it and resets it to 0, so
     * overlapping loads of different libraries overwrite each other's start.
     */
    public static long startTime;

    /**
     * onSuccess and onError are required; onEvent defaults to doing nothing, so a callback that
     * ignores progress events needs only the two terminal methods.
     */
    public static abstract class LoadCallback {

        public abstract void onSuccess();

        public abstract void onError(ErrorInfo2 errorInfo);

        public void onEvent(Map<String, Object> map){}
    }

    /**
     * Public entry to notifyFailure, so the anonymous download callback and outside code reach the
     * private reporting path.
     */
    public static void notifyError(boolean isLocal, LoadCallback callback, int errCode, String msg, String soName, String loader, SafeSoLoaderRequest request){
        notifyFailure(isLocal, callback, errCode, msg, soName, loader, request);
    }

    /**
     * Public entry to notifySuccessCallback; it also reports key_all_success, clears the loading
     * flag and uses up startTime.
     */
    public static void notifySuccess(boolean isLocal, LoadCallback callback, String soName, String loader, SafeSoLoaderRequest request){
        notifySuccessCallback(isLocal, callback,  soName,  loader, request);
    }

    /**
     * Public wrappers around the private dispatch methods; they add nothing and only widen access.
     */
    public static void reportTimedCodeEvent(boolean isLocal, String type, String soName, long costTime, int code, String message, boolean isPike, LoadCallback callback) {
        dispatchTimedCodeEvent(isLocal, type, soName, costTime, code, message, isPike, callback);
    }

    public static void reportTimedMapEvent(boolean isLocal, String type, String soName, long costTime, Map map, boolean isPike, LoadCallback callback) {
        dispatchTimedMapEvent(isLocal, type, soName, costTime, map, isPike, callback);
    }

    public static void reportMapEvent(boolean isLocal, String type, String soName, Map map, boolean isPike, LoadCallback callback) {
        dispatchMapEvent(isLocal, type, soName, map, isPike, callback);
    }

    /**
     * Runs the whole fetch-and-load path on the calling thread; true means a resource came back
     * and handleResponse was started, not that the library has finished loading.
     */
    public static boolean checkAndLoadSo(final Context context, boolean isLocal, String soName, SafeSoLoaderRequest request, String source, LoadCallback callback) {

        return checkAndLoadInternal(context, isLocal, soName, request, source, callback);

    }

    /**
     * Asynchronous entry point; only the missing-appContext failure is reported on the caller's
     * thread, and everything else runs on the executor.
     */
    public static void loadSo(boolean isLocal, final Context context, final String soName, final SafeSoLoaderRequest request, final String source, LoadCallback callback) {
        // Taken before the task is queued, so the cost reported on the risk path includes time the
        // task waited in the executor.
        final long downloadTime = SystemClock.elapsedRealtime();

        // Without the application context later steps cannot open storage or load, so the call
        // fails at once with code 1801 and never reaches the executor.
        if(LoaderBootstrap.appContext == null) {
            notifyFailure(isLocal, callback, 1801, "", soName, source, request);
            // The pike session event is sent only for remote pike requests; this pattern repeats
            // on each exit path below.
            if (!isLocal && request.isPike) {
                SoNetworkHolder.getInstance().network.reportEvent(request.sessionId, soName, request.resourceInfo.abiType);
            }
            return;
        }

        TaskExecutor.getExecutor().execute(new Runnable() {
            @Override
            public void run() {
                // Sets the HTTP retry switch on the plain network client for this request; it is a
                // global setting, so it also affects any other request running at the same time.
                SoLoaderNetwork.setEnabled(request.openHttpRetry);
                reportStatWithRequest(context, "key_check_times", defaultReportValue, soName, source, "", request);
                // a risk tag left by an earlier check fails the load right away
                if (ResultTags.currentTag == null || !ResultTags.currentTag.equals("")) {
                    // The boolean result of checkAndLoadSo is dropped; failures have already been
                    // reported through the callback inside it.
                    reportStat(null, "key_local_no_risk_res", defaultReportValue, soName, source, "");
                    SafeSoLoaderHelper.checkAndLoadSo(context, isLocal, soName, request, source, callback);
                    // Sent once checkAndLoadSo returns, whatever the outcome, so it can come
                    // before callbacks that the download delivers later.
                    if (!isLocal && request.isPike) {
                        SoNetworkHolder.getInstance().network.reportEvent(request.sessionId, soName, request.resourceInfo.abiType);
                    }
                } else {
                    reportStat(null, "key_risk_error", defaultReportValue, soName, source, "");
                    reportStat(null, "key_risk_error_local_check", defaultReportValue, soName, source, "");
                    // Elapsed time from before queuing to this check, reported with code 1000
                    // before the error callback runs.
                    long costTime = SystemClock.elapsedRealtime() - downloadTime;
                    SafeSoLoaderHelper.reportTimedCodeEvent(isLocal, "", soName, costTime, 1000, "", request.isPike, callback);
                    SafeSoLoaderHelper.notifyError(isLocal, callback, 1000, "", soName, source, request);
                    if (!isLocal && request.isPike) {
                        SoNetworkHolder.getInstance().network.reportEvent(request.sessionId, soName, request.resourceInfo.abiType);
                    }
                }
            }
        });
    }

    /**
     * Loads the stored key, version and ufid for this library into the request, so the server sees
     * what the device already has. It then runs one blocking call and sorts the reply. Order
     * matters: a positive response code means retry even if resourceInfo is present, no data is
     * checked before the HTTP status, and any throwable is caught, so the method never throws.
     */
    private static LoadResult fetchResource(boolean isLocal, String soName, SafeSoLoaderRequest request) {
        request.encryptKey = DynamicStorage.getRPb(soName);
        request.resourceInfo.version = DynamicStorage.getSoVersion(soName);
        request.resourceInfo.ufid = DynamicStorage.getSoUfid(soName);

        try {
            // Pike requests go through the network object held by SoNetworkHolder and others
            // through the SoLoaderNetwork singleton; both return the same Call type.
            Call<BaseResponse<SafeSoLoaderResponse>> call = request.isPike ? SoNetworkHolder.getInstance().network.requestSoLoader(request, isLocal) :  SoLoaderNetwork.getInstance().requestSoLoader(request, isLocal);
            Response<BaseResponse<SafeSoLoaderResponse>> responseWrapper = call.execute();
            if (responseWrapper != null && responseWrapper.body() != null) {
                // resource
                if (responseWrapper.body().hasData() && responseWrapper.code() != 204) {
                    SafeSoLoaderResponse response = responseWrapper.body().data;
                    // Checked before resourceInfo, so a reply carrying both a positive code and a
                    // resource is treated as retry.
                    if (response.code > 0) {
                        return LoadResult.ofRetry();
                    }
                    if (response.resourceInfo != null) {
                        return LoadResult.ofResponse(response);
                    }
                }
                // Also reached when the body has data but the HTTP status is 204, or when data
                // exists with no resourceInfo; only code 102 or a null data field count as no data
                // here.
                if (responseWrapper.body().code == 102 || responseWrapper.body().data == null) {
                    return LoadResult.ofNoData();
                }
                // Only replies with non-null data that were not used above arrive here; a status
                // outside 200–299 or any error body becomes an exception result, e.g. a 500 with
                // body x gives the message code=500,err=x.
                if (responseWrapper.errorBody() != null || responseWrapper.code() >= 300 || responseWrapper.code() < 200) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("code=").append(responseWrapper.code());
                    if (responseWrapper.errorBody() != null) {
                        sb.append(",err=").append(responseWrapper.errorBody().string());
                    }
                    return LoadResult.ofException(new IllegalStateException(sb.toString()));
                }
                // A 2xx reply with no error body, non-null data, no resourceInfo and a body code
                // other than 102 ends up here.
                return LoadResult.ofMessage("unknown code=" + responseWrapper.code());
            } else {
                return LoadResult.ofMessage("resp null");
            }
        } catch (IOException e) {
            return LoadResult.ofException(e);
        } catch (Throwable e) {
            return LoadResult.ofError(e);
        }
    }


    /**
     * Starts the shared timer, sends progress events, fetches once and acts on the result type.
     * Only a resource result, directly or after the no-data reset, goes on to handleResponse and
     * returns true. Every other branch calls notifyFailure before returning false.
     */
    private static boolean checkAndLoadInternal(Context context, boolean isLocal, String soName, SafeSoLoaderRequest request, String source, LoadCallback callback) {
        startTime = SystemClock.elapsedRealtime();

        dispatchMapEvent(isLocal, "", soName, new HashMap(), request.isPike, callback);
        reportStatWithRequest(context, "key_internal_check", defaultReportValue, soName, source, "", request);
        dispatchMapEvent(isLocal, "", soName, new HashMap(), request.isPike, callback);

        LoadResult loadResult = fetchResource(isLocal, soName, request);
        // Measures the first fetch only; the second fetch in the no-data branch is not included in
        // the cost reported there.
        long costTime = SystemClock.elapsedRealtime() - startTime;
        switch (loadResult.type) {
            // Message results fail with 1600; the text is built from LoadResult.toString, e.g.
            // ofMessage("resp null") gives unknown_resp null.
            case LoadResult.TYPE_MESSAGE:
                dispatchTimedMapEvent(isLocal, "", soName, costTime, null, request.isPike, callback);
                notifyFailure(isLocal, callback, 1600, "unknown_" + loadResult, soName, source, request);
                return false;

            // Only IOExceptions and non-2xx or error-body replies reach here, failing with 1500.
            case LoadResult.TYPE_EXCEPTION:
                dispatchTimedMapEvent(isLocal, "", soName, costTime, null, request.isPike, callback);
                notifyFailure(isLocal, callback, 1500, "IO error_" + loadResult, soName, source, request);
                return false;

            // Sets the shared ResultTags value that loadSo checks on later calls before failing
            // with 1000.
            case LoadResult.TYPE_RETRY:
                ResultTags.currentTag = "";
                dispatchTimedCodeEvent(isLocal, "", soName, costTime, 1000, "error1000_" + loadResult, request.isPike, callback);
                notifyFailure(isLocal, callback, 1000, "error1000_" + loadResult, soName, source, request);
                return false;

            // The server has nothing for the current state, so stored key, file, version and ufid
            // are all wiped and the request is reset to version -1 with no key. Then exactly one
            // more fetch is made. Only a resource result is accepted; retry, message, exception or
            // no data again all fail with 1000 and resinv.
            case LoadResult.TYPE_NO_DATA:
                DynamicStorage.setRPb(soName, "");
                DynamicStorage.deleteFileAndPath(soName);
                DynamicStorage.setSoVersion(soName, "-1");
                DynamicStorage.setSoUfid(soName, "");
                request.encryptKey = null;
                request.resourceInfo.version = "-1";
                LoadResult result = fetchResource(isLocal, soName, request);
                if (result.type == LoadResult.TYPE_RESOURCE) {
                    ResultTags.currentTag = "";
                    dispatchTimedMapEvent(isLocal, "", soName, costTime, null, request.isPike, callback);
                    handleResponse(context, isLocal, soName, callback, source, request, result.response);
                    return true;
                }
                dispatchTimedCodeEvent(isLocal, "", soName, costTime, 1000, "resinv", request.isPike, callback);
                notifyFailure(isLocal, callback, 1000, "resinv", soName, source, request);
                return false;
            case LoadResult.TYPE_RESOURCE:
                ResultTags.currentTag = "";
                dispatchTimedMapEvent(isLocal, "", soName, costTime, null, request.isPike, callback);
                handleResponse(context, isLocal, soName, callback, source, request, loadResult.response);
                return true;
            default:
                return false;
        }
    }

    /**
     * Decides among three paths using the stored version, whether LoaderController reports the
     * library loaded, and whether the reply carries a download token. With no token and already
     * loaded, it reuses stored key material. Otherwise, or after repeated load failures, it
     * deletes outdated files and downloads. The remote path also saves next-request values before
     * doing anything else.
     */
    private static void handleResponse(Context context, boolean isLocal, String soName, LoadCallback callback, String source, SafeSoLoaderRequest request, SafeSoLoaderResponse response) {
        String textra = response.resourceInfo.textra;
        String fileUrl = response.resourceInfo.token;
        String version = response.resourceInfo.version;

        String nextUfid = null;

        if(!isLocal) {
            // Any throwable here, such as a null extInfo, ends the call with code 1101 before any
            // file or flag is touched.
            try {
                DynamicStorage.setRpbNext(response.resourceInfo.name, response.extInfo.energy);
                DynamicStorage.setAliasNext(response.resourceInfo.name, response.extInfo.aerial);

                //如果patch成功，相当于so文件产生，那么本次ufid应该走patch中的ufid，将其存在待使用的地方(memory)。
                String patchFileUfid = response.extInfo.patchSuccessUfid;
                nextUfid = TextUtils.isEmpty(patchFileUfid) ? response.extInfo.nextUfid : patchFileUfid;
                DynamicStorage.putMemoryValue(response.resourceInfo.name, nextUfid);
            } catch (Throwable e) {
                notifyFailure(isLocal, callback, 1101, e.getMessage(), soName, source, request);
                return;
            }
        }

        // Read before a download can overwrite it, so the comparisons below use the version the
        // device held when this reply arrived.
        String oldVersion = DynamicStorage.getSoVersion(soName);
        boolean soLoadSuccess = LoaderController.isLoaded(soName, 1);
        // With patching enabled the version comparison is skipped, so only the missing token and
        // the loaded state decide the fast path.
        boolean statusPatch = PatchFileManager.getEnabled() ? true : (TextUtils.equals(oldVersion, response.resourceInfo.version));
        if (statusPatch && TextUtils.isEmpty(response.resourceInfo.token) && soLoadSuccess) {
            // A local request that is already loaded succeeds at once without decrypting or
            // loading again.
            if(isLocal){
                notifySuccessCallback(isLocal, callback,  soName,  source, request);
                return;
            }else{
                long downloadTime = SystemClock.elapsedRealtime();
                String energy = response.extInfo.deliver;
                // The alias was saved from downloadResource.filePath by the last successful
                // download, so this path decrypts the same material the download path uses, with
                // the fresh deliver value from this reply.
                byte[] pureAES = com.meituan.pin.loader.impl.biz.qqdynloader.utils.crypto.Base64Decoder.decodeBase64(DynamicStorage.getAlias(soName));
                byte[] editBinary = com.meituan.pin.loader.impl.biz.qqdynloader.utils.crypto.Base64Decoder.decodeBase64(energy);
                try {
                    byte[] computer = com.meituan.pin.loader.impl.biz.qqdynloader.utils.crypto.RsaDecryptor.decryptRsa(pureAES,editBinary);
                    LoadReporter reporter = new LoadReporter() {
                        @Override
                        public void report(String name, String type, Map<String, Object> reportData) {
                            reportMapEvent(isLocal, name, type, reportData, request.isPike, callback);
                        }
                    };
                    boolean b = LoaderController.load(LoaderBootstrap.appContext, soName, computer, request.getCls(), response, request.isPike, request.sessionId, request.resourceInfo.abiType, reporter);
                    if (b) {
                        long costTime = SystemClock.elapsedRealtime() - downloadTime;
                        SafeSoLoaderHelper.reportStat(null, "key_so_load_duration", costTime, soName, source, "");
                        reportStatWithRequest(null, "key_load_success", defaultReportValue, soName, source, "", request);
                        // A successful load resets the persistent failure counter for this library
                        // to 0.
                        CIPStorageCenter.instance(LoaderBootstrap.appContext, "qq_dynloader_sf").setInteger(soLoadErrorTimesKey + soName, 0);

                        // Both branches send the same success callback and load report; non-pike
                        // calls the callback first, while pike reports first and then calls back.
                        if(!request.isPike){
                            notifySuccessCallback(isLocal, callback, soName, source, request);
                            LoaderController.reportLoadInfo(request.sessionId, soName, textra, request.isPike, reporter);
                        }else{
                            LoaderController.reportLoadInfo(request.sessionId, soName, textra, request.isPike, reporter);
                            notifySuccessCallback(isLocal, callback,  soName,  source, request);
                        }
                        return;
                    }

                    reportStatWithRequest(null, "key_load_error_local", defaultReportValue, soName, source, "", request);

                    // Counts consecutive failed reloads: stored values 0, 1 and 2 each fail with
                    // 1100 and increment; at 3 the counter resets to 0 and the code falls through
                    // to delete files and download again.
                    int count = CIPStorageCenter.instance(LoaderBootstrap.appContext, "qq_dynloader_sf").getInteger(soLoadErrorTimesKey + soName, 0);
                    if (count < 3) {
                        CIPStorageCenter.instance(LoaderBootstrap.appContext, "qq_dynloader_sf").setInteger(soLoadErrorTimesKey + soName, count + 1);
                        notifyFailure(isLocal, callback, 1100, "load error", soName, source, request);
                        return;
                    }
                    //开始第二次下载
                    reportStat(context, "key_re_download", defaultReportValue, soName, source, "");
                    // 重置状态
                    CIPStorageCenter.instance(LoaderBootstrap.appContext, "qq_dynloader_sf").setInteger(soLoadErrorTimesKey + soName, 0);
                    // After this cleanup there is no return, so control continues to the version
                    // check and download below.
                    VersionStore.deletePath(DexInjector.libRootDir + File.separator + "lib" + soName + "");
                    DynamicStorage.setRPb(soName, "");
                    FileUtils2.deleteFile(DynamicStorage.getPath(soName));
                } catch (Throwable e) {
                    reportStatWithRequest(LoaderBootstrap.appContext, "key_load_error_local", defaultReportValue, soName, source, e.getMessage(), request);
                    notifyFailure(isLocal, callback, 1100, e.getMessage(), soName, source, request);
                }
            }

        }
        // A changed version makes the old library directory and stored file stale, so both are
        // removed before the download.
        if (!TextUtils.equals(oldVersion, response.resourceInfo.version)) {
            VersionStore.deletePath(DexInjector.libRootDir + File.separator + "lib" + soName + "");
            DynamicStorage.deleteFileAndPath(soName);
        }

        // While another load of this library is in flight (flag set below, cleared by the notify
        // methods), this call only reports a metric and returns; its callback is not called.
        if (LoadingRegistry.loadingStates.get(soName) != null
                && LoadingRegistry.loadingStates.get(soName)) {
            reportStat(context, "key_all_success", defaultReportValue, soName,source, "");
            return;
        }

        // Set before any download starts; every notifyFailure or notifySuccessCallback for this
        // name sets it back to false.
        LoadingRegistry.loadingStates.put(soName, true);
        String soFilePath = DynamicStorage.getPath(soName);
        String tmpPath;
        // With no stored file a new temp directory is created; otherwise the existing file's
        // directory is reused with a trailing separator, e.g. /a/b/lib.so gives /a/b/.
        if (TextUtils.isEmpty(soFilePath)) {
            tmpPath = FileUtils2.createTempDir();
            if (TextUtils.isEmpty(tmpPath)) {
                notifyFailure(isLocal, callback, 1100, "fail to create", soName, source, request);
                return;
            }
        } else {
            tmpPath = new File(soFilePath).getParent() + File.separator;
        }

        final long downloadTime = SystemClock.elapsedRealtime();
        dispatchMapEvent(isLocal, "", soName, new HashMap(), request.isPike, callback);
        // Holds the token from this reply as the file URL, together with the version and textra
        // that the callback stores after the download.
        final SoInfo soInfo = new SoInfo(soName, textra, fileUrl, version, request.isPike, request.sessionId);
        final String finalVersion = version;
        final String finalTextra = textra;
        LoadReporter reporter = new LoadReporter() {
            @Override
            public void report(String name, String type, Map<String, Object> reportData){
                reportMapEvent(isLocal, name, type, reportData, request.isPike, callback);
            }
        };
        // The callback first saves path, alias, key URL, version and checksum-based ufid, so the
        // next request and the fast path can use them even if the load then fails.
        SoDownloader.downloadPackage(context, soInfo, tmpPath, isLocal, new DownloadCallback() {
            @Override
            public void onSuccess(FileInfo2 file, DownloadResource downloadResource) {
                long costTime = SystemClock.elapsedRealtime() - downloadTime;
                dispatchTimedMapEvent(isLocal, "", soName, costTime, new HashMap(), request.isPike, callback);
                DynamicStorage.setPath(soName, file.fileName);
                DynamicStorage.setAlias(soName, downloadResource.filePath);
                DynamicStorage.setRPb(soName, downloadResource.url);
                DynamicStorage.setSoVersion(soName, finalVersion);
                //记录ufid
                DynamicStorage.setSoUfid(soName, downloadResource.checksum);

                if (!isLocal) {
                    try {
                        // The key is decrypted from the downloaded resource's filePath together
                        // with this reply's deliver value, matching the fast path's use of the
                        // saved alias.
                        byte[] encodeKey = Base64Decoder.decodeBase64(downloadResource.filePath);
                        byte[] packageKey = Base64Decoder.decodeBase64(response.extInfo.deliver);
                        byte[] key = RsaDecryptor.decryptRsa(encodeKey,packageKey);

                        boolean b = LoaderController.load(context, soName, key, request.getCls(), response, request.isPike, request.sessionId, request.resourceInfo.abiType, reporter);
                        if (b) {
                            if(!request.isPike){
                                notifySuccess(isLocal, callback,  soName,  source, request);
                                LoaderController.reportLoadInfo(request.sessionId, soName, finalTextra, request.isPike, reporter);
                            }else{
                                LoaderController.reportLoadInfo(request.sessionId, soName, finalTextra, request.isPike, reporter);
                                notifySuccess(isLocal, callback,  soName,  source, request);
                            }
                        } else {
                            notifyError(isLocal, callback, 1100, "load error", soName, source, request);
                        }
                    } catch (Throwable e) {
                        notifyError(isLocal, callback, 1100, "load error" + e.getMessage(), soName, source, request);
                    }
                } else {
                    // A local request counts as successful once the file is downloaded; the
                    // library is not loaded here.
                    notifySuccess(isLocal, callback, soName, source, request);
                }

            }

            @Override
            public void onFailure(DownloadException e) {
                long costTime = SystemClock.elapsedRealtime() - downloadTime;
                dispatchTimedMapEvent(isLocal, "", soName, costTime, new HashMap(), request.isPike, callback);
                reportStatWithRequest(context, "key_download_error", defaultReportValue, soName, source, e.getMessage(), request);
                notifyError(isLocal, callback, 1300, "" + e.getMessage(), soName, source, request);
            }
        });
    }

    /**
     * Adds the network class only when a context is given; callers that pass null send an empty
     * network tag.
     */
    public static void reportStat(Context context, String key, float value, String soName, String source, String errMsg){
        String name = key;
        String network = context == null ? "" : String.valueOf(NetworkUtils2.getNetworkClass("", context));
        MetricReporter.reportMetric(name, value, new Pair("soName", soName),
                new Pair("network", network), new Pair("source", source), new Pair("error_msg", errMsg));
    }

    /**
     * Same as reportStat plus the request's two HTTP switches, so request must not be null.
     */
    public static void reportStatWithRequest(Context context, String key, float value, String soName, String source, String errMsg, SafeSoLoaderRequest request){
        String name = key;
        String network = context == null ? "" : String.valueOf(NetworkUtils2.getNetworkClass("", context));
        MetricReporter.reportMetric(name, value,
                new Pair("soName", soName),
                new Pair("network", network),
                new Pair("source", source),
                new Pair("http_retry", String.valueOf(request.openHttpRetry)),
                new Pair("http_download_so", String.valueOf(request.openHttpDownload)),
                new Pair("error_msg", errMsg));
    }

    /**
     * Calls callback.onError directly, unlike the dispatch methods that check for null, so every
     * caller must supply a callback. It clears the loading flag after the callback. Then it sends
     * a timed event whose cost comes from startTime if that is still set; the reset to 0 means a
     * second notification in the same run reports -1 and leaves the cost out.
     */
    private static void notifyFailure(boolean isLocal, LoadCallback callback, int code, String msg, String soName, String loader, SafeSoLoaderRequest request) {
        reportStatWithRequest(null, "key_all_error", defaultReportValue, soName, loader, msg, request);
        callback.onError(new ErrorInfo2(code, msg, soName));
        LoadingRegistry.loadingStates.put(soName, false);

        Map<String, Object> errorMap = new HashMap<>();
        errorMap.put("", msg);
        errorMap.put("", code);
        long costTime = -1;
        if (startTime > 0) {
            costTime = SystemClock.elapsedRealtime() - startTime;
            startTime = 0;
        }
        dispatchTimedMapEvent(isLocal,"", soName, costTime, errorMap, request.isPike, callback);
    }

    /**
     * Same order as notifyFailure: metric, callback, clear the loading flag, then the timed event
     * that uses up startTime.
     */
    private static void notifySuccessCallback(boolean isLocal, LoadCallback callback, String soName, String loader, SafeSoLoaderRequest request) {
        reportStatWithRequest(null, "key_all_success", defaultReportValue, soName, loader, "", request);
        callback.onSuccess();
        LoadingRegistry.loadingStates.put(soName, false);

        long costTime = -1;
        if (startTime > 0) {
            costTime = SystemClock.elapsedRealtime() - startTime;
            startTime = 0;
        }
        dispatchTimedMapEvent(isLocal ,"", soName, costTime, new HashMap(), request.isPike, callback);
    }

    /**
     * Writes into the caller's map when one is given, so a map passed in is changed; a null map is
     * replaced by a new one, and a null callback makes the call do nothing.
     */
    private static void dispatchMapEvent(boolean isLocal,String type, String soName, Map<String, Object> map, boolean isPike, LoadCallback callback) {
        if (callback != null) {
            Map<String, Object> report;
            if (map == null) {
                report = new HashMap<>();
            } else {
                report = map;
            }
            report.put("", isLocal);
            report.put("", type);
            report.put("", soName);
            report.put("", true);
            report.put("", isPike ? 1 : 0);
            callback.onEvent(report);
        }
    }

    /**
     * Same as dispatchMapEvent, but adds the cost only when it is zero or more, so the -1 from a
     * startTime already reset leaves the cost out.
     */
    private static void dispatchTimedMapEvent(boolean isLocal,String type, String soName, long costTime, Map<String, Object> map, boolean isPike, LoadCallback callback) {
        if (callback != null) {
            Map<String, Object> report;
            if (map == null) {
                report = new HashMap<>();
            } else {
                report = map;
            }
            report.put("", isLocal);
            report.put("", type);
            report.put("", soName);
            report.put("", true);
            report.put("",isPike ? 1 : 0);
            if (costTime >= 0) {
                report.put("", costTime);
            }
            callback.onEvent(report);
        }
    }

    /**
     * Always builds a new map, so no caller map is changed; the code and message are added next to
     * the same fields the other dispatch methods send.
     */
    private static void dispatchTimedCodeEvent(boolean isLocal,String type, String soName, long costTime, int code, String msg, boolean isPike, LoadCallback callback) {
        if (callback != null) {
            Map<String, Object> report = new HashMap<>();
            report.put("", code);
            report.put("", msg);
            report.put("", isLocal);
            report.put("", type);
            report.put("", soName);
            report.put("", true);
            report.put("", isPike ? 1 : 0);
            if (costTime >= 0) {
                report.put("", costTime);
            }
            callback.onEvent(report);
        }
    }

    /**
     * Result of one fetch: the type selects the branch in checkAndLoadInternal, and only the field
     * matching the factory used is set (response, error or message).
     */
    static final class LoadResult {
        public static final int TYPE_RESOURCE = 1;
        public static final int TYPE_RETRY = 2;
        public static final int TYPE_NO_DATA = 3;
        public static final int TYPE_EXCEPTION = 4;
        public static final int TYPE_MESSAGE = 5;

        public final int type;
        public SafeSoLoaderResponse response;
        public Throwable error;
        public String message;

        public LoadResult(int type) {
            this.type = type;
        }

        private static LoadResult ofResponse(SafeSoLoaderResponse response) {
            LoadResult result = new LoadResult(TYPE_RESOURCE);
            result.response = response;
            return result;
        }

        private static LoadResult ofRetry() {
            return new LoadResult(TYPE_RETRY);
        }

        private static LoadResult ofNoData() {
            return new LoadResult(TYPE_NO_DATA);
        }

        public static LoadResult ofException(Throwable error) {
            LoadResult result = new LoadResult(TYPE_EXCEPTION);
            result.error = error;
            return result;
        }

        public static LoadResult ofMessage(String message) {
            LoadResult result = new LoadResult(TYPE_MESSAGE);
            result.message = message;
            return result;
        }

        /**
         * Typed as a message result while keeping the throwable, so a non-IO failure leads to code
         * 1600 and its text comes from the error's message.
         */
        private static LoadResult ofError(Throwable error) {
            LoadResult result = new LoadResult(TYPE_MESSAGE);
            result.error = error;
            return result;
        }

        @Override
        public final String toString() {
            StringBuilder sb = new StringBuilder();
            if (error != null) {
                sb.append("").append(error.getMessage());
            }
            if (response != null) {
                if (sb.length() > 0) sb.append(" ");
                sb.append("code=").append(response.code);
            }
            if (!TextUtils.isEmpty(message)) {
                if (sb.length() > 0) sb.append(" ");
                sb.append(message);
            }

            return sb.toString();
        }
    }

}
