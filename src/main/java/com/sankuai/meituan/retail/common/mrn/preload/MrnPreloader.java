/*
 * Preloads data for an MRN page described by the inherited uri. execute finds the bundle from the
 * mrn_biz and mrn_entry query parameters on the calling thread. On the IO executor it then reads a
 * JSON array from the bundle path plus mrn_component + ".json" and dispatches each element. An
 * enabled element is enriched with uri values and the bundle version, then keyed by
 * PreloadParamsParser. It is sent through MrnPreloader2 only if PreloadManager accepts it as
 * processing, and the result returns via PreloadCallback.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

import com.facebook.react.bridge.ReactApplicationContext;
import com.meituan.android.mrn.engine.MRNBundle;
import com.meituan.android.mrn.engine.MRNBundleManager;
import com.meituan.android.paladin.Paladin;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MrnPreloader extends PreloadRequestBase {
    static {
        Paladin.record(1364122270896961747L);
    }

    /**
     * Each instance builds its own React context from the application context, and requester is
     * constructed with that context.
     */
    public ReactApplicationContext reactContext = new ReactApplicationContext(AppEnv.getAppContext());
    public MrnPreloader2 requester = new MrnPreloader2(reactContext);

    @Override
    public final void execute() {
        if (uri == null) {
            return;
        }

        MRNBundle bundle = findBundle();
        if (bundle == null) {
            return;
        }

        // File reading and JSON parsing run off the calling thread. A JSONException for one
        // element is logged, and the loop moves on to the next element.
        PreloadExecutor.getInstance().execute(new Runnable() {
            @Override
            public final void run() {
                JSONArray preloadJsonArray = readComponentJson(bundle);
                if (preloadJsonArray == null) {
                    return;
                }

                for (int i = 0; i < preloadJsonArray.length(); i++) {
                    try {
                        dispatchPreload(preloadJsonArray.getJSONObject(i), bundle);
                    } catch (JSONException e) {
                        AppLogger.logThrowable(e);
                    }
                }
            }
        });
    }

    /**
     * A disabled entry or any failure in prepareParams ends the dispatch with nothing sent. A
     * false result from markProcessing also skips the request, so a callback is created only for
     * accepted requests.
     */
    private void dispatchPreload(JSONObject jsonObj, MRNBundle bundle) {
        PreloadRequest request = PreloadRequest.create();
        JSONObject params = null;
        try {
            params = prepareParams(jsonObj, bundle);
        } catch (Throwable t) {
            AppLogger.logThrowable(t);
        }
        if (params == null) {
            return;
        }
        request.key = PreloadParamsParser.parse(params);

        if (PreloadManager.getInstance().markProcessing(request)) {
            requester.preload(params, new PreloadCallback(this, request));
        }
    }

    /**
     * Mutates jsonObj in place and returns it, and an entry without "enable": true is dropped. For
     * a bundle named rn_shop_home at version 1.2.0, params gets rn_bundle_version
     * "rn_shop_home_1.2.0". An entry with no params object gets no version.
     */
    private JSONObject prepareParams(JSONObject jsonObj, MRNBundle bundle) throws Throwable {
        if (!jsonObj.optBoolean("enable", false)) {
            return null;
        }
        ParamInjector.inject(jsonObj, this.uri);
        JSONObject paramsObj = jsonObj.optJSONObject("params");
        if (paramsObj != null) {
            paramsObj.put("rn_bundle_version", bundle.name + "_" + bundle.version);
        }
        jsonObj.put("contentType", "form");
        return jsonObj;
    }

    private MRNBundle findBundle() {
        if (this.uri == null) {
            return null;
        }

        MRNBundle b = null;
        String bizName = this.uri.getQueryParameter("mrn_biz");
        String componentName = this.uri.getQueryParameter("mrn_entry");

        MRNBundleManager manager = null;
        try {
            manager = MRNBundleManager.sharedInstance();
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }

        if (manager != null) {
            // A missing query parameter is null and concatenates as the text "null", giving a name
            // such as rn_null_home. A failure to obtain the manager is logged and treated as no
            // bundle.
            b = manager.getBundle("rn_" + bizName + "_" + componentName);
        }

        return b;
    }

    /**
     * Returns null when uri is null, when the file lies outside the bundle directory or is absent,
     * when the file is empty, or when its content does not parse as a JSON array. Read and close
     * errors are logged, not thrown.
     */
    public final JSONArray readComponentJson(MRNBundle bundle) {
        if (this.uri == null) {
            return null;
        }

        String componentName = this.uri.getQueryParameter("mrn_component");
        ByteArrayOutputStream bos = null;
        BufferedInputStream bis = null;

        try {
            File baseDir = new File(bundle.getBundlePath());
            File file = new File(bundle.getBundlePath() + File.separator + componentName + ".json");
            // Rejects component names such as "../other" whose canonical path resolves outside the
            // bundle directory.
            if (!isInsideDir(baseDir, file)) {
                return null;
            }
            if (!file.exists()) {
                //no config file for dynamic preload
                return null;
            }

            bos = new ByteArrayOutputStream();
            bis = new BufferedInputStream(new FileInputStream(file));

            byte[] tmp = new byte[4096];
            int len;
            while ((len = bis.read(tmp)) != -1) {
                bos.write(tmp, 0, len);
            }
            bos.flush();

        } catch (Throwable t) {
            AppLogger.logThrowable(t);

        } finally {
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                    AppLogger.logThrowable(e);
                }
            }
            if (bos != null) {
                try {
                    bos.close();
                } catch (IOException e) {
                    AppLogger.logThrowable(e);
                }
            }
        }

        JSONArray jsonArray = null;

        // An empty file leaves bos at size 0, so null is returned without attempting a parse.
        if (bos != null && bos.size() != 0) {
            try {
                jsonArray = new JSONArray(bos.toString());
            } catch (Throwable t) {
                AppLogger.logThrowable(t);
            }
        }

        return jsonArray;
    }

    /**
     * Compares canonical paths with a trailing separator on the base. For base /data/b, the path
     * /data/bx/c.json is rejected while /data/b/c.json passes, and the directory itself does not
     * count as inside.
     */
    private static boolean isInsideDir(File dir, File file) throws IOException {
        String base = dir.getCanonicalPath();
        String path = file.getCanonicalPath();
        return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }
}
