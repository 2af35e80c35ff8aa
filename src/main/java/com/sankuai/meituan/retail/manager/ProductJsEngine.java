/*
 * Singleton wrapper around one JSExecutor that runs a product validation script. The constructor
 * queues engine setup on a private single-thread executor, and loadBundle runs either a downloaded
 * script, accepted only when its MD5 matches the value stored under "dynamic_js_md5", or the
 * bundled raw resource. validate packs a field value, a product Value and config into arguments
 * for the script's validate function and decodes a VerifyResult, which showVerifyError or
 * showVerifyResultText render onto a TextView. Product changes and teardown go through the same
 * executor, while validate and initialize call jsExecutor directly on the caller's thread.
 */
package com.sankuai.meituan.retail.manager;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.dianping.jscore.JSExecutor;
import com.dianping.jscore.Value;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.eh.component.service.utils.Md5Utils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.VerifyResult;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.config.ProductConfig;
import com.sankuai.meituan.retail.framework.utils.js.DynamicViewBatchResultInterface;
import com.sankuai.meituan.retail.framework.utils.js.DynamicViewResultInterface;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.VerifyJsUtil;
import com.sankuai.meituan.retail.util.sniffer.ModuleSniffer;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.json.JSONArray;
import org.json.JSONObject;

public class ProductJsEngine {
    /**
     * Prefix for the thread-name log line written by validate, recording which thread called into
     * the script.
     */
    public static final String JS_THREAD_TAG = "js_thread_process";

    /**
     * Set by the setup task on the worker thread and null until that task has run; loadBundle,
     * validate and initialize use it without a null check and rely on their catch blocks if it is
     * still missing, while the change and destroy paths skip the call when it is null.
     */
    public JSExecutor jsExecutor;
    /**
     * Runs queued tasks one at a time in submission order on one thread, so the setup task queued
     * by the constructor always runs before any change notification or destroy queued later.
     */
    public final ExecutorService executor = Executors.newSingleThreadExecutor();
    /**
     * Volatile so the unsynchronized first read in getInstance never sees a partly built engine.
     */
    public static volatile ProductJsEngine instance = null;
    /**
     * Patch hook read by PatchProxy.isSupport at the top of most methods; when isSupport returns
     * true the call is handed to accessDispatch and the method's own body is skipped, so
     * everything described below applies only when no redirect is active.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-760984414627305698L);
    }

    // 供引擎线程中的Runnable读取js引擎
    public static JSExecutor getJsExecutor(ProductJsEngine engine) {
        return engine.jsExecutor;
    }

    // 供引擎线程中的Runnable设置js引擎
    public static JSExecutor setJsExecutor(ProductJsEngine engine, JSExecutor executor) {
        engine.jsExecutor = executor;
        return executor;
    }

    /**
     * Double-checked locking: only the first caller constructs the engine, which queues setup and
     * returns at once, so the returned instance may not yet have a loaded script.
     */
    public static ProductJsEngine getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ccdd2388cdaf7581e9c7fae9fe3dde07", 4611686018427387904L)) {
            return (ProductJsEngine) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ccdd2388cdaf7581e9c7fae9fe3dde07");
        }
        if (instance == null) {
            synchronized (ProductJsEngine.class) {
                if (instance == null) {
                    instance = new ProductJsEngine();
                }
            }
        }
        return instance;
    }

    /**
     * Only queues the setup task; the executor, the script and the registered interfaces all
     * appear later on the worker thread.
     */
    public ProductJsEngine() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63fa019f3ace271d83404bfeb3f3057d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63fa019f3ace271d83404bfeb3f3057d");
            return;
        }
        executor.execute(new ProductJsEngine$1(this));
    }

    /**
     * Queues the same setup task as the constructor; each run creates a new JSExecutor and loads
     * the script into it, replacing the field.
     */
    private void initEngine() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63fa019f3ace271d83404bfeb3f3057d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63fa019f3ace271d83404bfeb3f3057d");
            return;
        }

        executor.execute(new ProductJsEngine$1(this));
    }

    private JSExecutor currentExecutor() {
        return jsExecutor;
    }

    private boolean isDynamicEnabled() {
        return false;
    }

    /**
     * Chooses which script to run: the downloaded file is used only when readFile returns text
     * whose MD5 equals the hash stored under "dynamic_js_md5"; otherwise the raw bundle resource
     * runs. For example, with no cached file readFile returns "" and the bundle runs; with a
     * cached file but no stored hash, equals(null) is false and the bundle runs too.
     */
    public final void loadBundle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e8b58401b4df7f1004da25666283af9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e8b58401b4df7f1004da25666283af9");
            return;
        }
        try {
            String dynaJSStr = readFile(VerifyJsUtil.getVerifyJsDir());
            if (TextStyleUtils.isEmptyOrNull(dynaJSStr)) {
                jsExecutor.execJS(readRawResource(R.raw.bundle), "jsonFile");
            } else {
                String md5 = Md5Utils.md5(dynaJSStr);
                if (md5.equals(SpManager.getInstance().getString("dynamic_js_md5", (String) null))) {
                    jsExecutor.execJS(dynaJSStr, "dynamicJsFile");
                } else {
                    jsExecutor.execJS(readRawResource(R.raw.bundle), "jsonFile");
                }
            }
            // Reached after either branch, so success is reported for the bundled script as well
            // as the downloaded one.
            ModuleSniffer.reportRenderJsSuccess();
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            ModuleSniffer.reportRenderJsFailure(e.getMessage());
            // On any failure the dynamic switch is turned off and the bundled script is tried once
            // more; if that also throws, the error is only logged and the executor is left without
            // a loaded script.
            SpManager.getInstance().putBoolean("verify_dynamic_switch", false);
            try {
                jsExecutor.execJS(readRawResource(R.raw.bundle), "jsonFile");
            } catch (Exception e1) {
                AppLogger.logThrowableWithTag(e1);
            }
        }
    }

    /**
     * Exposes two Java result handlers to the script under the names handleConfigChange and
     * handleConfigChanges; the setup task performs the same two registrations inline right after
     * loadBundle.
     */
    private void registerJsInterfaces() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b6fdb41d956ec19727ef3def0d39000e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b6fdb41d956ec19727ef3def0d39000e");
            return;
        }
        try {
            jsExecutor.addJavaScriptInterface("handleConfigChange", new DynamicViewResultInterface());
            jsExecutor.addJavaScriptInterface("handleConfigChanges", new DynamicViewBatchResultInterface());
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
    }

    /**
     * Reads the cached script from jsdir; the file name is the MD5 of
     * ProductConfig.getDynamicJsUrl() plus ".js", so each script URL maps to its own file. A
     * missing file reports a cache exception, turns off "verify_dynamic_switch" and returns "". A
     * read error is reported the same way but returns whatever text was collected before it, which
     * loadBundle still hashes and compares.
     */
    private String readFile(String jsdir) {
        if (PatchProxy.isSupport(new Object[]{jsdir}, this, changeQuickRedirect, false, "7c8b77eae20d5d8cc49ff039514fee06", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{jsdir}, this, changeQuickRedirect, false, "7c8b77eae20d5d8cc49ff039514fee06");
        }
        StringBuilder fileData = new StringBuilder();
        BufferedReader reader = null;
        FileInputStream is = null;
        try {
            File file = new File(jsdir, Md5Utils.md5(ProductConfig.getDynamicJsUrl()) + ".js");
            if (!file.isFile()) {
                ModuleSniffer.reportRenderCacheException();
                SpManager.getInstance().putBoolean("verify_dynamic_switch", false);
                return "";
            }
            is = new FileInputStream(file);
            reader = new BufferedReader(new InputStreamReader(is));
            String line;
            // available() only sizes the buffer up front; reading continues until readLine returns
            // null.
            fileData.ensureCapacity(is.available());
            while ((line = reader.readLine()) != null) {
                fileData.append(line);
                // readLine drops line terminators, so each line is rejoined with '\n', including
                // after the last one; the MD5 compared in loadBundle is taken over this rebuilt
                // text, not over the raw bytes of the file.
                fileData.append('\n');
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            ModuleSniffer.reportRenderJsFileException(e.getMessage());
            SpManager.getInstance().putBoolean("verify_dynamic_switch", false);
        } finally {
            // Each close is guarded separately so a failure closing one stream is logged and the
            // other is still closed.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
            if (reader != null) {
                try {
                    reader.close();
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }

            }
        }
        return fileData.toString();
    }

    /**
     * Reads a raw resource as text with the same '\n' rejoining as readFile; on a read error it
     * logs and returns the lines collected so far, possibly "", which loadBundle passes to execJS
     * unchanged.
     */
    private String readRawResource(int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "fc45789ffa07a69804f221381a472c4f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "fc45789ffa07a69804f221381a472c4f");
        }
        StringBuilder fileData = new StringBuilder();
        InputStream ins = null;
        try {
            String line;
            ins = AppEnv.getApplication().getResources().openRawResource(resId);
            BufferedReader reader = new BufferedReader(new InputStreamReader(ins));
            fileData.ensureCapacity(ins.available());
            while ((line = reader.readLine()) != null) {
                fileData.append(line);
                fileData.append('\n');
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        } finally {
            if (ins != null) {
                try {
                    ins.close();
                } catch (Exception e) {
                    AppLogger.logThrowableWithTag(e);
                }
            }
        }
        return fileData.toString();
    }

    /**
     * Calls the script's validate function on the caller's thread with three arguments: the field
     * value as a string, the product Value, and a param object. param nests {"required": required}
     * under "nodeConfig", puts the nodeConfig argument under "product" and env under "sku". For
     * example required=true and env=null give {"nodeConfig":{"required":true},"product":{...}},
     * since JSONObject.put with a null value leaves the key out. Any exception, including a null
     * jsExecutor before setup, is reported and yields null.
     */
    public final VerifyResult validate(@NonNull String jsonObj, @NonNull Value product, @NonNull JSONObject nodeConfig, JSONObject env, boolean required) {
        if (PatchProxy.isSupport(new Object[]{jsonObj, product, nodeConfig, env, new Byte(required ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d8a93fe9e27e5e0da9ba1cf8d5d796d2", 4611686018427387904L)) {
            return (VerifyResult) PatchProxy.accessDispatch(new Object[]{jsonObj, product, nodeConfig, env, new Byte(required ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "d8a93fe9e27e5e0da9ba1cf8d5d796d2");
        }
        try {
            JSONObject config = new JSONObject();
            config.put("required", required);
            JSONObject param = new JSONObject();
            param.put("nodeConfig", config);
            param.put("product", nodeConfig);
            param.put("sku", env);
            Value[] args = new Value[]{new Value(jsonObj), product, new Value(param)};
            AppLogger.logError(JS_THREAD_TAG + Thread.currentThread().getName());
            byte[] result = jsExecutor.invokeMethod(null, "validate", args);
            Value value = new Value(result);
            return value.object(VerifyResult.DECODER);
        } catch (Exception e) {
            ModuleSniffer.reportJsVerifyFailure(e.getMessage());
            AppLogger.logThrowableWithTag(e);
        }
        return null;
    }

    /**
     * Maps a VerifyResult to the view and returns true only when an error was shown: code 1 posts
     * focus and setError with msg, code 0 returns false, code -1 is reported as a script default
     * pass and returns false, and any other code or a null result also returns false.
     */
    private boolean showVerifyError(VerifyResult verifyResult, final TextView textView) {
        if (PatchProxy.isSupport(new Object[]{verifyResult, textView}, this, changeQuickRedirect, false, "a8f2ba797db8e87afa78b3df6e8de6ab", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{verifyResult, textView}, this, changeQuickRedirect, false, "a8f2ba797db8e87afa78b3df6e8de6ab");
        }
        if (verifyResult == null) return false;
        try {
            switch (verifyResult.code) {
                case -1:
                    ModuleSniffer.reportJsVerifyException("js校验默认成功客户端直接校验通过");
                    break;
                case 1:
                    // Posted so the view changes run on the view's UI thread, whatever thread
                    // validate was called on.
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (textView != null) {
                                textView.setFocusableInTouchMode(true);
                                textView.requestFocus();
                                textView.setError(verifyResult.msg);
                            }
                        }
                    });
                    // Sent for code 1 as well as code 0, so it counts completed checks rather than
                    // passed fields.
                    ModuleSniffer.reportVerifySuccess();
                    return true;
                case 0:
                    ModuleSniffer.reportVerifySuccess();
                    return false;
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            ModuleSniffer.reportJsVerifyFailure(e.getMessage());
        }
        return false;
    }

    /**
     * Same code handling as showVerifyError, but shows msg as visible text instead of a field
     * error, and on code 0 also clears and hides the text so a message from an earlier check
     * disappears.
     */
    private boolean showVerifyResultText(VerifyResult verifyResult, final TextView textView) {
        if (PatchProxy.isSupport(new Object[]{verifyResult, textView}, this, changeQuickRedirect, false, "c6d6fd49e894cba8f9cf6b9475a460a4", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{verifyResult, textView}, this, changeQuickRedirect, false, "c6d6fd49e894cba8f9cf6b9475a460a4");
        }
        if (verifyResult == null) return false;
        try {
            switch (verifyResult.code) {
                case -1:
                    ModuleSniffer.reportJsVerifyException("js校验默认成功客户端直接校验通过");
                    break;
                case 1:
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (textView != null) {
                                textView.setFocusableInTouchMode(true);
                                textView.setText(verifyResult.msg);
                                textView.setVisibility(View.VISIBLE);
                            }
                        }
                    });
                    ModuleSniffer.reportVerifySuccess();
                    return true;
                case 0:
                    ModuleSniffer.reportVerifySuccess();
                    textView.post(new Runnable() {
                        @Override
                        public void run() {
                            if (textView != null) {
                                textView.setText("");
                                textView.setVisibility(View.GONE);
                            }
                        }
                    });
                    return false;
            }
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
            ModuleSniffer.reportJsVerifyFailure(e.getMessage());
        }
        return false;
    }

    /**
     * Checks with no node config and no env, so param carries only the required flag, and shows
     * the outcome as a field error.
     */
    private boolean validateWithView2(@NonNull String jsonObj, @NonNull Value product, boolean required, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{jsonObj, product, new Byte(required ? (byte) 1 : (byte) 0), textView}, this, changeQuickRedirect, false, "0901b87717318bfecdeead388ecff9ac", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{jsonObj, product, new Byte(required ? (byte) 1 : (byte) 0), textView}, this, changeQuickRedirect, false, "0901b87717318bfecdeead388ecff9ac");
        }
        return showVerifyError(validate(jsonObj, product, null, null, required), textView);
    }

    /**
     * Field-error variant with node config but no env, so param gets no "sku" key.
     */
    public final boolean validateWithView(@NonNull String jsonObj, @NonNull Value product, @NonNull JSONObject nodeConfig, boolean required, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{jsonObj, product, nodeConfig, new Byte(required ? (byte) 1 : (byte) 0), textView}, this, changeQuickRedirect, false, "d34467bca495a3461508efbdbfb6449c", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{jsonObj, product, nodeConfig, new Byte(required ? (byte) 1 : (byte) 0), textView}, this, changeQuickRedirect, false, "d34467bca495a3461508efbdbfb6449c");
        }
        return showVerifyError(validate(jsonObj, product, nodeConfig, null, required), textView);
    }

    /**
     * The one validateWithView overload that shows the outcome as the TextView's visible text,
     * hiding it again when the check passes; no node config or env is sent.
     */
    public final boolean validateWithView(@NonNull String jsonObj, @NonNull Value product, boolean required, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{jsonObj, product, new Byte(required ? (byte) 1 : (byte) 0), textView}, this, changeQuickRedirect, false, "23e76ff48f8baba45904dd49500d80ce", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{jsonObj, product, new Byte(required ? (byte) 1 : (byte) 0), textView}, this, changeQuickRedirect, false, "23e76ff48f8baba45904dd49500d80ce");
        }
        return showVerifyResultText(validate(jsonObj, product, null, null, required), textView);
    }

    /**
     * Full variant passing node config and env through to validate and showing the outcome as a
     * field error.
     */
    public final boolean validateWithView(@NonNull String jsonObj, @NonNull Value product, @NonNull JSONObject nodeConfig, JSONObject env, boolean required, TextView textView) {
        if (PatchProxy.isSupport(new Object[]{jsonObj, product, nodeConfig, env, new Byte(required ? (byte) 1 : (byte) 0), textView}, this, changeQuickRedirect, false, "f96073a1a35a569f7ba9108d6e32ea9a", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{jsonObj, product, nodeConfig, env, new Byte(required ? (byte) 1 : (byte) 0), textView}, this, changeQuickRedirect, false, "f96073a1a35a569f7ba9108d6e32ea9a");
        }
        return showVerifyError(validate(jsonObj, product, nodeConfig, env, required), textView);
    }

    /**
     * Sends one product change to the script: handleChanges gets a JSON string of three flags read
     * from RetailInfoHelper.getLocalSPForPoi() plus the data, then handleChange gets
     * "productDetail", the type and the data, in that order. Called on the worker thread by
     * ProductJsEngine$7. A null executor skips both calls; a script failure is only logged, while
     * a failure building the flags goes to failFastException.
     */
    public static void notifyProductChange(ProductJsEngine engine, String productType, String productData) {
        if (PatchProxy.isSupport(new Object[]{productType, productData}, engine, changeQuickRedirect, false, "2263818171f55bf9ac471a79f426ee9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productType, productData}, engine, changeQuickRedirect, false, "2263818171f55bf9ac471a79f426ee9b");
            return;
        }
        try {
            JSONObject globalObj = new JSONObject();
            globalObj.put("searchVisible", RetailInfoHelper.getLocalSPForPoi().getSearchVisible());
            globalObj.put("videoAuth", RetailInfoHelper.getLocalSPForPoi().hasVideoAuth());
            globalObj.put("categoryAttrSwitch", RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch());
            Value[] args = new Value[]{new Value(globalObj.toString()), new Value(productData)};
            Value[] argsDetail = new Value[]{new Value("productDetail"), new Value(productType), new Value(productData)};
            try {
                if (engine.jsExecutor != null) {
                    engine.jsExecutor.invokeMethod(null, "handleChanges", args);
                    engine.jsExecutor.invokeMethod(null, "handleChange", argsDetail);
                }
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
    }

    /**
     * Queues the change for the worker thread and returns at once; changes reach the script in
     * call order, after setup.
     */
    public void notifyProductChangeAsync(String productType, String productData) {
        if (PatchProxy.isSupport(new Object[]{productType, productData}, this, changeQuickRedirect, false, "4bbce594ad228cee80b7c1a7b44444a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productType, productData}, this, changeQuickRedirect, false, "4bbce594ad228cee80b7c1a7b44444a7");
            return;
        }
        if (executor == null) return;
        executor.execute(new ProductJsEngine$7(this, productType, productData));
    }

    /**
     * spu转json
     */
    private JSONObject spuToJson(WmProductSpuVo wmProductSpuVo) {
        if (PatchProxy.isSupport(new Object[]{wmProductSpuVo}, this, changeQuickRedirect, false, "df1ac929d4f6f2d7a177df0c958e505a", 4611686018427387904L)) {
            return (JSONObject) PatchProxy.accessDispatch(new Object[]{wmProductSpuVo}, this, changeQuickRedirect, false, "df1ac929d4f6f2d7a177df0c958e505a");
        }
        JSONObject product = new JSONObject();
        try {
            product.put("title", wmProductSpuVo.name);
            product.put("name", wmProductSpuVo.spName);
            product.put("upc", wmProductSpuVo.upcCode);
            product.put("brandName", wmProductSpuVo.brandName);
            product.put("originName", wmProductSpuVo.originPlace);
            product.put("flavor", wmProductSpuVo.flavor);
            product.put("tagName", wmProductSpuVo.tagName);
            product.put("categoryName", wmProductSpuVo.categoryName);
            if (wmProductSpuVo.wmProductPicVos != null) {
                int size = wmProductSpuVo.wmProductPicVos.size();
                if (size > 0) {
                    String[] picList = new String[size];
                    for (int i = 0; i < wmProductSpuVo.wmProductPicVos.size(); i++) {
                        picList[i] = wmProductSpuVo.wmProductPicVos.get(i).getPicLargeUrl();
                    }
                    product.put("picture", picList);
                }
            }
            product.put("minOrderCount", wmProductSpuVo.minOrderCount);
            product.put("description", wmProductSpuVo.description);
            product.put("skus",skusToJson(wmProductSpuVo.wmProductSkuVos));
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
        return product;
    }

    /**
     * sku转json
     */
    public final JSONArray skusToJson(List<WmProductSkuVo> wmProductSkuVos) {
        if (PatchProxy.isSupport(new Object[]{wmProductSkuVos}, this, changeQuickRedirect, false, "a6023c3005bf26662740c2badb2b4d45", 4611686018427387904L)) {
            return (JSONArray) PatchProxy.accessDispatch(new Object[]{wmProductSkuVos}, this, changeQuickRedirect, false, "a6023c3005bf26662740c2badb2b4d45");
        }
        JSONArray skus = new JSONArray();
        if (wmProductSkuVos != null) {
            for (int i = 0, size = wmProductSkuVos.size(); i < size; i++) {
                WmProductSkuVo wmProductSkuVo = wmProductSkuVos.get(i);
                JSONObject sku = new JSONObject();
                try {
                    sku.put("name", wmProductSkuVo.spec);
                    sku.put("price", wmProductSkuVo.price);
                    sku.put("unit", wmProductSkuVo.unit);
                    // Concatenation sends weight as a string rather than a number.
                    sku.put("weight", wmProductSkuVo.weight + "");
                    sku.put("weightUnit", wmProductSkuVo.weightUint);
                    sku.put("stock", wmProductSkuVo.stock);
                    sku.put("boxPrice", wmProductSkuVo.ladderPrice);
                    sku.put("boxNum", wmProductSkuVo.ladderNum);
                    sku.put("upc", wmProductSkuVo.upcCode);
                    sku.put("code", wmProductSkuVo.skuCode);
                    sku.put("shelfCode", wmProductSkuVo.locatorCode);
                    skus.put(sku);
                } catch (Exception e) {
                    AppLogger.failFastException(e);
                }
            }
        }
        return skus;
    }

    /**
     * 调用js的init方法并返回其结果
     */
    public final String initialize() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4f35ef17da438ae024ffd0ba67b58600", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4f35ef17da438ae024ffd0ba67b58600");
        }
        try {
            byte[] result = jsExecutor.invokeMethod(null, "init", null);
            Value value = new Value(result);
            String unArchived = value.getUnarchived().readString();
            return unArchived;
        } catch (Exception e) {
            AppLogger.logThrowableWithTag(e);
        }
        return "";
    }

    /**
     * destroy engine
     */
    public void destroy() {
        if (executor == null) return;
        executor.execute(new ProductJsEngine$5(this));
    }

    /**
     * 通知js外层变化
     */
    private void dispatchChanges(Value[] values) {
        if (PatchProxy.isSupport(new Object[]{values}, this, changeQuickRedirect, false, "262502f639e2f0c8810a15895171a38d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{values}, this, changeQuickRedirect, false, "262502f639e2f0c8810a15895171a38d");
            return;
        }
        if (executor == null) return;
        executor.execute(new Runnable() {
            @Override
            public void run() {

                AppLogger.logError("thread" + Thread.currentThread().getName());
                try {
                    if (jsExecutor != null) {
                        jsExecutor.invokeMethod(null, "handleChanges", values);
                    }
                } catch (Exception e) {
                    AppLogger.failFastException(e);
                }
            }
        });
    }

    /**
     * Same two script calls as notifyProductChange, but made directly on this instance from the
     * calling thread instead of through the worker.
     */
    private void pushProductChange(String productType, String productData) {
        if (PatchProxy.isSupport(new Object[]{productType, productData}, this, changeQuickRedirect, false, "2263818171f55bf9ac471a79f426ee9b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{productType, productData}, this, changeQuickRedirect, false, "2263818171f55bf9ac471a79f426ee9b");
            return;
        }
        try {
            JSONObject globalObj = new JSONObject();
            globalObj.put("searchVisible", RetailInfoHelper.getLocalSPForPoi().getSearchVisible());
            globalObj.put("videoAuth", RetailInfoHelper.getLocalSPForPoi().hasVideoAuth());
            globalObj.put("categoryAttrSwitch", RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch());
            Value[] args = new Value[]{new Value(globalObj.toString()), new Value(productData)};
            Value[] argsDetail = new Value[]{new Value("productDetail"), new Value(productType), new Value(productData)};
            try {
                if (jsExecutor != null) {
                    jsExecutor.invokeMethod(null, "handleChanges", args);
                    jsExecutor.invokeMethod(null, "handleChange", argsDetail);
                }
            } catch (Exception e) {
                AppLogger.logThrowableWithTag(e);
            }
        } catch (Exception e) {
            AppLogger.failFastException(e);
        }
    }

    /**
     * Keeps only the low 16 bits of String.hashCode, giving "0x" and one to four lowercase hex
     * digits; for example "a" hashes to 97, giving "0x61", and "ab" to 3105, giving "0xc21". A
     * null key throws.
     */
    private String hexHashCode(String key) {
        if (PatchProxy.isSupport(new Object[]{key}, this, changeQuickRedirect, false, "9a221a64de03711da4a96dacca9bd6f3", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{key}, this, changeQuickRedirect, false, "9a221a64de03711da4a96dacca9bd6f3");
        }
        return "0x" + Integer.toHexString(key.hashCode() & 0xffff);
    }
}
