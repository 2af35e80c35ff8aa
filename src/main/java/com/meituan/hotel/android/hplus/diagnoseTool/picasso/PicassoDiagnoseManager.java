/*
 * Provides a single shared manager for Picasso page diagnosis, with callbacks for activity
 * creation, global layout, diagnose start and end, unsupported views, template keys and a diagnose
 * info provider. Most callbacks only write a debug log under logTag, and the ones tagged
 * 【trimVersion】 also print their arguments. State is static: the eagerly built instance and a
 * template key that starts as null. Every instance method and both static helpers are private, so
 * only this class can call them.
 */
package com.meituan.hotel.android.hplus.diagnoseTool.picasso;

import android.app.Activity;
import android.util.Log;

import com.meituan.hotel.android.hplus.diagnoseTool.DiagnoseInfoProvider;

public final class PicassoDiagnoseManager {

    /**
     * Static and non-final, so every log line from this class uses whatever value this holds at
     * call time.
     */
    public static String logTag = PicassoDiagnoseManager.class.getSimpleName();

    /**
     * Created when the class is initialized, so getInstance finds it already set unless something
     * has assigned null to this public field.
     */
    public static PicassoDiagnoseManager instance = new PicassoDiagnoseManager();

    public static String templateKey = null;

    private static PicassoDiagnoseManager getInstance() {
        // The unsynchronized null check rebuilds the instance only if the public field was
        // cleared; concurrent callers after such a clear could each create one.
        if (instance == null) {
            instance = new PicassoDiagnoseManager();
        }
        return instance;
    }



    private void onActivityCreated(Activity activity) {
    }

    private void onPageGlobalLayout() {
        Log.d(logTag, "onPageGlobalLayout() called");
    }

    /**
     * 开始进行诊断
     *
     * @param url 需要诊断的url
     */
    private void onDiagnoseStart(String url) {
        Log.d(logTag, "【trimVersion】onDiagnoseStart() called with: url = [" + url + "]");
    }

    /**
     * 结束诊断
     *
     * @param fmpType 通过哪种类型结束
     * @param fmp     此次页面计算出的FMP时间
     */
    private void onDiagnoseEnd(String fmpType, double fmp) {
        // The double fmp is appended with Java's default double-to-string formatting, for example
        // 1234.5 prints as 1234.5.
        Log.d(logTag, "【trimVersion】onDiagnoseEnd() called with: fmpType = [" + fmpType + "], fmp = [" + fmp + "]");
    }

    /**
     * @param viewName 不支持的viewName
     */
    private void reportUnsupportView(String viewName) {
        Log.d(logTag, "reportUnsupportView() called with: viewName = [" + viewName + "]");
    }

    /**
     * 将此页面的模板上报
     */
    private void reportTemplateKey(String templateKey) {
        Log.d(logTag, "reportTemplateKey() called with: templateKey = [" + templateKey + "]");
    }

    private void setDiagnoseInfoProvider(DiagnoseInfoProvider diagnoseInfoProvider) {
        Log.d(logTag, "【trimVersion】setDiagnoseInfoProvider called");
    }

    private void reportEvent(PicassoDiagnoseEvent diagnoseEvent) {
    }

    private static void logMessage(String message) {
    }

    private static String getTemplateKey() {
        return null;
    }

    private static boolean isEnabled() {
        return false;
    }

    private void reset() {
    }
}
