/*
 * Uploads finished event log files from one folder to an HTTP endpoint and deletes each file once
 * the server accepts it. The constructor works out the name of the log file still being written,
 * so run can skip it. run lists the folder through init and puts it in order. For every other
 * non-empty file, getJson builds one JSON body from the file's name and lines, and run posts it.
 * Uploads are spaced 15 seconds apart.
 */
package com.sankuai.xm.monitor.elephant;

import com.sankuai.xm.monitor.ElephantEnvInfo;
import android.os.Build;
import android.text.TextUtils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.FileUtils;
import com.github.kevinsawicki.http.HttpRequest;
import com.sankuai.xm.base.util.JSONObjectWrapper;
import com.sankuai.xm.log.MLog;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日志上报线程
 */
public class LogReportTask implements Runnable {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Files over 1 MiB (1,048,576 bytes) are deleted after any non-empty response, whatever its
     * rescode, so they are not sent again.
     */
    private static final long DELETE_FILE_LIMIT = 1024 * 1024;
    private static final long REPORT_FILE_INTERVAL = 15 * 1000;
    /**
     * Folder entries filled by init and reordered by run; run reads them only after init has
     * returned true.
     */
    private File[] mFiles;
    private String mPath;
    private ElephantEnvInfo mEnv;
    /**
     * Holds only the file name, not a path, because run compares it with each entry's getName.
     */
    private String mCurrLogFile;

    public LogReportTask(String path, ElephantEnvInfo info) {
        if (PatchProxy.isSupport(new Object[]{path, info}, this, changeQuickRedirect, false, "676e5a12e37750b2aa6a6238cba173a7", 4611686018427387904L, new Class[]{String.class, ElephantEnvInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{path, info}, this, changeQuickRedirect, false, "676e5a12e37750b2aa6a6238cba173a7", new Class[]{String.class, ElephantEnvInfo.class}, Void.TYPE);
            return;
        }
        mPath = path;
        mEnv = info;
        // An empty app version falls back to "1.0". For example, release "9", SDK version "2.1",
        // app version "" and uid 42 give "9_2.1_1.0_42_curr.txt". getJson splits names of this
        // shape back into those fields.
        String appVersion = TextUtils.isEmpty(mEnv.mAppVersion) ? "_1.0" : "_" + mEnv.mAppVersion;
        mCurrLogFile = Build.VERSION.RELEASE + "_" + mEnv.mSdkVersion + appVersion + "_" + mEnv.mUid + "_curr.txt";
    }

    @Override
    public void run() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0f8529457089dc66ad5192e6079d9d2f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0f8529457089dc66ad5192e6079d9d2f", new Class[0], Void.TYPE);
            return;
        }
        if (!init() || mEnv == null) {
            return;
        }
        boolean first = true;
        // With more than two entries, the folder is sorted by FileUtils.sortFiles and the result
        // is copied back into mFiles, so uploads follow that order.
        if (mFiles.length > 2) {
            List<File> list = FileUtils.sortFiles(mPath);
            if (list != null && !list.isEmpty()) {
                list.toArray(mFiles);
            }
        }
        for (File file : mFiles) {
            // Zero-length files hold no events, so they are removed without a request.
            if (file.length() == 0) {
                FileUtils.deleteFile(file.getAbsolutePath());
            } else if (!TextUtils.equals(mCurrLogFile, file.getName())) {
                try {
                    // Every attempt after the first waits 15 s. A file whose body is null does not
                    // count as an attempt, because continue skips setting first to false.
                    if (!first) {
                        Thread.sleep(REPORT_FILE_INTERVAL);
                    }
                    JSONObject json = getJson(file);
                    // This is null when the file cannot be turned into a body, for example a name
                    // without an extension or a line that is not JSON. The file is then kept.
                    if (json == null) {
                        MLog.i(this, "LogReportTask.run, no log data");
                        continue;
                    }
                    // keepAlive is a static, process-wide setting of the HTTP library, not a
                    // per-request option.
                    HttpRequest.keepAlive(true);
                    // The whole file goes out as one JSON body, with a 5 s connect timeout and a
                    // 10 s read timeout; body() blocks until the response has been read.
                    HttpRequest request = HttpRequest.post("https://api.events.example/events/api/sdk/v1/xm")
                            .readTimeout(10000).connectTimeout(5000)
                            .header("Content-Type", "application/json").send(json.toString());
                    String body = request.body();
                    // An empty response leaves the file in place for a later run.
                    if (!TextUtils.isEmpty(body)) {
                        MLog.i(this, "LogReportTask.run.response = " + body);
                        JSONObjectWrapper res = new JSONObjectWrapper(body);
                        if (res.getInt("rescode") == 0 || file.length() > DELETE_FILE_LIMIT) {
                            FileUtils.deleteFile(file.getAbsolutePath());
                        }
                    }
                } catch (Exception e) {
                    // A network error, a bad response or an interrupted sleep is logged. The file
                    // stays, and the loop goes on to the next file.
                    MLog.e(this, "LogReportTask.run.e = " + e.getMessage());
                } catch (OutOfMemoryError e) {
                    MLog.e(this, "LogReportTask.run,OutOfMemoryError，e=" + e.getMessage());
                }
                first = false;
            }
        }
    }

    /**
     * Returns true when the path exists and, for a directory, lists at least one entry. listFiles
     * gives null on an I/O error, which also yields false.
     */
    private boolean init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3277ed8f692449bcfb8e0f5f4b6a419b", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3277ed8f692449bcfb8e0f5f4b6a419b", new Class[0], Boolean.TYPE);
        }
        File file = new File(mPath);
        if (file.exists()) {
            if (file.isDirectory()) {
                mFiles = file.listFiles();
                return !(mFiles == null || mFiles.length == 0);
            }
            return true;
        }
        return false;
    }

    /**
     * Builds the upload body from three sources: device and app fields from mEnv, version fields
     * and uid from the file name, and one events entry per line. Any parse or read failure returns
     * null, so run keeps the file; only an IOException from closing the reader escapes.
     */
    private JSONObject getJson(File file) throws IOException {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "313b97bbf025f413cfb9be420baf04a9", 4611686018427387904L, new Class[]{File.class}, JSONObject.class)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, "313b97bbf025f413cfb9be420baf04a9", new Class[]{File.class}, JSONObject.class);
        }
        BufferedReader reader = null;
        JSONObject result = null;
        try {
            // Drops the extension and splits on underscores; for example, "9_2.1_3.4_42.txt" gives
            // ["9","2.1","3.4","42"]. A name with no dot makes substring throw, and fewer than two
            // parts makes fileInfo[1] throw; both cases reach the catch and return null.
            String[] fileInfo = file.getName().substring(0, file.getName().lastIndexOf(".")).split("_");
            result = new JSONObject();
            result.put("ai",mEnv.mAppId);
            result.put("did", mEnv.mDeviceId);
            result.put("dm", mEnv.mDeviceModel);
            result.put("dtk", "");
            result.put("pv", fileInfo[0]);
            result.put("pt", "Android");
            result.put("manuf", Build.MANUFACTURER);
            result.put("sv", fileInfo[1]);
            // The third and fourth fields are optional; without them, the app version and uid come
            // from mEnv.
            result.put("av", fileInfo.length > 2 ? fileInfo[2] : mEnv.mAppVersion);
            result.put("an", mEnv.mAppName);

            long uid = mEnv.mUid;
            // Only the uid is lenient here; any other parse error rejects the whole file.
            try {
                if (fileInfo.length > 3) {
                    uid = Long.valueOf(fileInfo[3]);
                }
            } catch (Exception e) {
                // keep the uid from the environment
            }
            JSONArray array = new JSONArray();
            reader = new BufferedReader(new FileReader(file));
            String val = null;
            while ((val = reader.readLine()) != null) {
                // Each line must be one whole JSON object, or the entire file is rejected. The uid
                // is written into the line's own "val" object; a line without "val" gets a
                // detached object and is sent unchanged.
                JSONObject obj = new JSONObject(val);
                JSONObject valObect = obj.has("val") ? obj.getJSONObject("val") : new JSONObject();
                valObect.put("uid", uid);
                array.put(obj);
            }
            result.put("events", array);
            return result;
        } catch (Exception e) {
            MLog.e(this, "LogReportTask.run.getJson,e=" + e.getMessage());
        } catch (OutOfMemoryError e) {
            MLog.e(this, "LogReportTask.run.getJson,OutOfMemoryError，e=" + e.getMessage());
        } finally {
            if (reader != null) {
                reader.close();
            }
        }
        return null;
    }
}
