/*
 * Sends log-related HTTP requests through the shared LoganHttpClient: it uploads a log file to
 * "/logger/upload2.file", posts an upload status body to "/logger/kick.json", and asks
 * "/logger/upload.query" whether an upload is allowed. getInstance returns one lazily created
 * instance. That instance reads the app version once at construction, and buildHeaders adds it to
 * the client, app id, protocol and build headers used for file uploads. Response2 turns a JSON
 * reply into success, code and task id fields. Each method first checks changeQuickRedirect, and
 * when a redirect handles the call its result is returned and the body is skipped.
 */
package com.dianping.networklog;

import android.support.annotation.VisibleForTesting;
import android.text.TextUtils;

import com.dianping.networklog.report.StatusReporter;
import com.dianping.networklog.util.DebugLog;
import com.dianping.networklog.util.DeviceInfo2;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handling network communication
 */
public class LoganService {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(8183266432803830984L);
    }

    /**
     * The JVM initializes this holder only on the first getInstance call, so the single instance
     * is built lazily and exactly once.
     */
    private static class InstanceHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public static final LoganService INSTANCE = new LoganService();
    }

    /**
     * Read from Logan.getContext() once in the constructor, so a context set after the instance
     * exists is not reflected here.
     */
    public final String appVersion;

    public static LoganService getInstance() {
        return InstanceHolder.INSTANCE;
    }

    @VisibleForTesting
    public LoganService() {
        appVersion = DeviceInfo2.getAppVersionCodeString(Logan.getContext());
    }

    /**
     * Upload a file
     *
     * @param file the log file
     * @param extraParams extra parameters
     * @return null if the file is not found, the raw response otherwise.
     */
    public String sendFile(File file, Map<String, String> extraParams) {
        if (PatchProxy.isSupport(new Object[]{file, extraParams}, this, changeQuickRedirect, false, "4f1a7002eba2500765b28b2ce092d5ef", 6917529027641081856L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{file, extraParams}, this, changeQuickRedirect, false, "4f1a7002eba2500765b28b2ce092d5ef");
        }
        try {
            // A fresh map is built on each call, and extraParams is applied after the defaults, so
            // a caller can override keys such as Content-Type or appVersion.
            Map<String, String> headers = buildHeaders();
            if (extraParams != null) {
                headers.putAll(extraParams);
            }
            DebugLog.log("LoganService", "LoganService -> sendFile: header - " + headers.toString());
            String response;
            // Only a FileNotFoundException from opening the file is caught, which turns into a
            // null return; any other exception propagates to the caller.
            FileInputStream fis = new FileInputStream(file);
            // The config flag only picks the local-buffer posting variant; both branches send the
            // same stream and headers to the same path.
            if (LoganConfig2.fixFileUploadContentError) {
                response = LoganHttpClient.getInstance().doPostRequestWithLocalBuffer("/logger/upload2.file", fis, headers);
            } else {
                response = LoganHttpClient.getInstance().doPostRequest("/logger/upload2.file", fis, headers);
            }
            DebugLog.log("LoganService", "LoganService -> sendFile: response - " + response);
            return response;
        } catch (FileNotFoundException e) {
            return null;
        }
    }

    /**
     * Send status of uploading
     *
     * @param status the status
     * @param extraParams extra parameters
     */
    public void sendStatus(byte[] status, Map<String, String> extraParams) {

        if (PatchProxy.isSupport(new Object[]{status, extraParams}, this, changeQuickRedirect, false, "4a753653c093335ae011158d16179d3b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{status, extraParams}, this, changeQuickRedirect, false, "4a753653c093335ae011158d16179d3b");
            return;
        }
        ByteArrayInputStream bis = new ByteArrayInputStream(status);

        // Status posts use a form-urlencoded content type and not buildHeaders, so app and build
        // headers are sent only if extraParams carries them.
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/x-www-form-urlencoded");
        if (extraParams != null) {
            headers.putAll(extraParams);
        }
        DebugLog.log("LoganService", "LoganService -> sendLoganStatus: requestData - " + new String(status));
        DebugLog.log("LoganService", "LoganService -> sendLoganStatus: header - " + headers.toString());

        // The reply is only logged and parsed, and a malformed JSON body is silently ignored.
        String response = LoganHttpClient.getInstance().doPostRequest("/logger/kick.json", bis, headers);
        if (!TextUtils.isEmpty(response)) {
            try {
                DebugLog.log("LoganService", "LoganService -> sendLoganStatus: response - " + response);
                JSONObject jsonResponse = new JSONObject(response);
                jsonResponse.optBoolean("success", false);
            } catch (JSONException ignored) {
            }
        }
    }

    /**
     * Send a request to the server to check if able to upload.
     * @param extraParams extra parameters
     * @return Whether upload
     */
    public boolean permitsUpload(Map<String, String> extraParams) {
        if (PatchProxy.isSupport(new Object[]{extraParams}, this, changeQuickRedirect, false, "aa13900c0d25ecdcdc1043d5b7d7d75c", 6917529027641081856L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{extraParams}, this, changeQuickRedirect, false, "aa13900c0d25ecdcdc1043d5b7d7d75c");
        }

        // Starts as allowed, so an empty reply or unparseable JSON still permits the upload; only
        // a parsed code other than 200 refuses it.
        boolean success = true;
        DebugLog.log("LoganService", "LoganService -> permitsUpload: header - " + extraParams.toString());

        // There is no request body, and extraParams is passed as the request headers.
        String response = LoganHttpClient.getInstance().doPostRequest("/logger/upload.query", null, extraParams);

        if (!TextUtils.isEmpty(response)) {
            try {
                DebugLog.log("LoganService", "LoganService -> permitsUpload: response - " + response);
                JSONObject jsonResponse = new JSONObject(response);
                // When "code" is missing, optInt yields 0, which is not 200 and so refuses the
                // upload.
                int result = jsonResponse.optInt("code");
                if (result != 200) {
                    success = false;
                }
                // An allowed result reports 200, and a refused one reports its code plus 1000, so
                // a refusal with code 429 is reported as 1429 and the two cases stay apart.
                StatusReporter.getInstance().reportPermitResult(success ? result : result + 1000);
            } catch (JSONException ignored) {
            }
        } else {
            // An empty reply is reported as -500, yet the method still returns true.
            StatusReporter.getInstance().reportPermitResult(-500);
        }
        return success;
    }

    @VisibleForTesting
    public Map<String, String> buildHeaders() {
        // Used for file uploads only: the body is sent as a binary stream, and "rv" is fixed at
        // "2".
        Map<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "binary/octet-stream");
        headers.put("client", "android");
        headers.put("appId", String.valueOf(Logan.appid));
        headers.put("rv", "2");
        headers.put("buildID", Logan.getBuildId());
        headers.put("appVersion", appVersion);

        return headers;
    }

    public static class Response2 {

        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Never returns null: for empty or malformed input the result keeps success false, code -1
         * and taskId null.
         */
        public static Response2 parse(String response) {
            if (PatchProxy.isSupport(new Object[]{response}, null, changeQuickRedirect, true, "de6d5bb4c93abed1a052e44028857269", 6917529027641081856L)) {
                return (Response2) PatchProxy.accessDispatch(new Object[]{response}, null, changeQuickRedirect, true, "de6d5bb4c93abed1a052e44028857269");
            }
            Response2 result = new Response2();
            if (!TextUtils.isEmpty(response)) {
                try {
                    JSONObject obj = new JSONObject(response);
                    result.success = obj.optBoolean("success");
                    // The default code depends on success: {"success":true} gives code 0 and
                    // {"success":false} gives -1. Fields set before a later parse error are kept.
                    result.code = obj.optInt("code", result.success ? 0 : -1);
                    // "data" is read as a string and parsed again; for a nested JSON object,
                    // optString returns its JSON text, so both forms work.
                    String data = obj.optString("data");
                    if (!TextUtils.isEmpty(data)) {
                        JSONObject dataObj = new JSONObject(data);
                        result.taskId = dataObj.optString("taskid", null);
                    }
                } catch (JSONException ignored) {
                }
            }
            return result;
        }

        public boolean success;

        public int code = -1;

        public String taskId;

        /**
         * Only code 403 counts as forbidden, so the default -1 from a failed parse is treated as
         * not forbidden.
         */
        public boolean isNotForbidden() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "33c61161a3213f5dc647e6f5d337e3cc", 6917529027641081856L)) {
                return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "33c61161a3213f5dc647e6f5d337e3cc");
            }
            return code != 403;
        }

        /**
         * Success maps to 0 whatever code the server sent, and otherwise the parsed or default
         * code is returned.
         */
        public int getResultCode() {
            return success ? 0 : code;
        }
    }
}
