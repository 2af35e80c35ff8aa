/*
 * Lets script-side callers open, replace and close pages, and exchange results with pages they
 * open. invoke sends each method name to a private handler. navigateTo and redirectTo go through
 * startActivityWithCallback, which builds a route from targetUrl with MCPageRouter, tags it with
 * the mini-app id and reports success or error 3800. navigateToForResult takes a request code from
 * a rotating table and stores the caller's own code and callback under it. onActivityResult later
 * looks that entry up, removes it and answers the stored callback; the map is created lazily,
 * guarded by the module's monitor, and dropped by onDestroy.
 */
package com.meituan.doraemon.api.modules;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.SparseArray;

import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.MCAPIConstants;
import com.meituan.doraemon.api.basic.ErrorCodeMsg;
import com.meituan.doraemon.api.basic.IModuleMethodArgumentMap;
import com.meituan.doraemon.api.basic.IModuleResultCallback;
import com.meituan.doraemon.api.basic.MCBaseModule;
import com.meituan.doraemon.api.basic.MCContext;
import com.meituan.doraemon.api.basic.ModuleArgumentType;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.mrn.ArgumentsWrapper;
import com.meituan.doraemon.api.router.MCPageRouter;
import com.meituan.doraemon.api.router.MCPageRouterUtil;

/**
 * 页面跳转类JSCall
 */
public final class MCPageRouterModule extends MCBaseModule {
    static {
        b.a("d09e6e7eadf37e303e78b7d0e0c8b1c6");
    }

    private static final String TAG = "MCPageRouterModule";

    private static final int DEFAULT_REQUEST_CODE = 1;

    /**
     * Index into MCAPIConstants.REQUEST_CODE_FREE_FOR_RESULT_RANKS; it is only incremented inside
     * synchronized (this), so concurrent navigateToForResult calls take distinct slots.
     */
    private int requestCodeFreeForResultIndex;

    /**
     * Keyed by the request code actually given to the router. It is created on the first
     * navigateToForResult, set to null by onDestroy, and each entry is removed when its result
     * arrives.
     */
    private SparseArray<RequestCodeAndCallbackData> navigateToForResultCallbackSparseArray;

    public MCPageRouterModule(MCContext context) {
        super(context);
        requestCodeFreeForResultIndex = 0;
    }

    @Override
    public final void invoke(String method, IModuleMethodArgumentMap args,
                       IModuleResultCallback callback) {
        // Any unrecognised name gets the not-exist error and is logged with a Throwable so its
        // stack is recorded.
        switch (method) {
            case "navigateTo":
                navigateTo(args, callback);
                break;
            case "redirectTo":
                redirectTo(args, callback);
                break;
            case "quit":
                quit(callback);
                break;
            case "navigateToForResult":
                navigateToForResult(args, callback);
                break;
            case "setResult":
                setResult(args, callback);
                break;

            default:
                ErrorCodeMsg.notExistFunctionCallBack(method, callback);
                MCLog.codeLog(getModuleName(), new Throwable("MethodKey:" + method));
                break;
        }
    }

    @NonNull
    @Override
    public final String getModuleName() {
        return TAG;
    }

    @Override
    public final int getScheduleMode() {
        return 1;
    }

    private void navigateTo(IModuleMethodArgumentMap args, IModuleResultCallback callback) {
        // A missing or empty targetUrl fails with a params error before the activity is checked.
        String finalUrl = getTargetUrlByMap(args);
        if (TextUtils.isEmpty(finalUrl)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity == null) {
            ErrorCodeMsg.contextErrorCallBack(callback);
            return;
        }
        startActivityWithCallback(activity, finalUrl, callback);
    }

    private void navigateToForResult(IModuleMethodArgumentMap args, IModuleResultCallback callback) {
        String finalUrl = getTargetUrlByMap(args);
        if (TextUtils.isEmpty(finalUrl)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity == null) {
            ErrorCodeMsg.contextErrorCallBack(callback);
            return;
        }
        // The caller's code defaults to 1 when requestCode is absent or not a Number; it is only
        // echoed back in the result and is never given to the router.
        int requestCodeFromJSSide = DEFAULT_REQUEST_CODE;
        if (args != null && args.hasKey("requestCode")
                && args.getType("requestCode") == ModuleArgumentType.Number) {
            requestCodeFromJSSide = args.getInt("requestCode");
        }
        int requestCodeToStartActivityForResult;
        // 分配一个空闲的 requestCode，并记录 JS 侧的 requestCode 与回调
        synchronized (this) {
            if (navigateToForResultCallbackSparseArray == null) {
                navigateToForResultCallbackSparseArray = new SparseArray<>();
            }
            // Codes rotate through the table by index modulo its length: with a four-entry table,
            // the fifth call (index 4) reuses the first code. SparseArray.append with a key
            // already present replaces the earlier entry.
            requestCodeToStartActivityForResult = MCAPIConstants.REQUEST_CODE_FREE_FOR_RESULT_RANKS[(requestCodeFreeForResultIndex++) % MCAPIConstants.REQUEST_CODE_FREE_FOR_RESULT_RANKS.length];
            navigateToForResultCallbackSparseArray.append(requestCodeToStartActivityForResult, new RequestCodeAndCallbackData(requestCodeFromJSSide, callback));
        }
        boolean startActivityResult = MCPageRouter.getInstance()
                .build(finalUrl)
                .withRequestCode(requestCodeToStartActivityForResult)
                .from(getMiniAppEvn().getMiniAppId())
                .start(activity);
        // No success is sent here, because a started page answers through onActivityResult; a
        // failed start reports 3800, as startActivityWithCallback does.
        if (!startActivityResult) {
            ErrorCodeMsg.errorCallBack(3800, callback);
        }
    }

    private void setResult(IModuleMethodArgumentMap args, IModuleResultCallback callback) {
        if (getCurrentActivity() == null) {
            ErrorCodeMsg.contextErrorCallBack(callback);
            return;
        }
        // 处理用户传递过来的 jsonParams 和 resultCode
        int resultCode = -1;
        // resultCode defaults to -1, the value of Activity.RESULT_OK, so a call without it reports
        // success to the opener; jsonParams stays null when absent.
        if (args != null && args.hasKey("resultCode")) {
            resultCode = args.getInt("resultCode");
        }
        String jsonParams = null;
        if (args != null && args.hasKey("jsonParams")) {
            jsonParams = args.getString("jsonParams");
        }
        // Result data has to be set before finish() for Android to deliver it to the opening
        // activity.
        MCPageRouterUtil.setResultData(getCurrentActivity(), resultCode, jsonParams);
        getCurrentActivity().finish();
        ErrorCodeMsg.defSuccessCallBack(callback);
    }

    private void redirectTo(IModuleMethodArgumentMap args, IModuleResultCallback callback) {
        String targetUrl = getTargetUrlByMap(args);
        if (TextUtils.isEmpty(targetUrl)) {
            ErrorCodeMsg.paramsErrorCallBack(callback);
            return;
        }
        Activity activity = getCurrentActivity();
        if (activity == null) {
            ErrorCodeMsg.contextErrorCallBack(callback);
            return;
        }
        // The current page is closed only after the new one starts, so a failed redirect leaves
        // the user where they were; the callback was already answered inside
        // startActivityWithCallback.
        if (startActivityWithCallback(activity, targetUrl, callback)) {
            activity.finish();
        }
    }

    /**
     * Starts the route without a request code and answers the callback either way. It returns
     * whether the start succeeded, so redirectTo can decide whether to finish.
     */
    private boolean startActivityWithCallback(Activity activity, String targetUrl, IModuleResultCallback callback) {
        boolean startActivityResult = MCPageRouter.getInstance().build(targetUrl)
                .from(getMiniAppEvn().getMiniAppId())
                .start(activity);
        if (startActivityResult) {
            ErrorCodeMsg.defSuccessCallBack(callback);
        } else {
            ErrorCodeMsg.errorCallBack(3800, callback);
        }
        return startActivityResult;
    }

    private String getTargetUrlByMap(IModuleMethodArgumentMap args) {
        if (args != null && args.hasKey("targetUrl")) {
            return args.getString("targetUrl");
        }
        return null;
    }

    private void quit(IModuleResultCallback callback) {
        if (getCurrentActivity() != null) {
            getCurrentActivity().finish();
            ErrorCodeMsg.defSuccessCallBack(callback);
        } else {
            ErrorCodeMsg.contextErrorCallBack(callback);
        }
    }

    @Override
    public final void onDestroy() {
        // Clearing the map under the same lock used for allocation means that results arriving
        // after destroy find no entry and call no callback.
        synchronized (this) {
            navigateToForResultCallbackSparseArray = null;
        }
        super.onDestroy();
    }

    @Override
    public final void onActivityResult(final Activity activity, final int requestCode, int resultCode, Intent data) {
        // Every result goes to MCPageRouterUtil first, including ones this module did not start;
        // only codes found in the map lead on to a callback.
        MCPageRouterUtil.onPreActivityResult(activity, requestCode, resultCode, data);
        final RequestCodeAndCallbackData dataOfStartActivityForResult = getAndRemoveCallbackDataForStartActivityResult(requestCode, navigateToForResultCallbackSparseArray);
        if (dataOfStartActivityForResult != null) {
            IModuleResultCallback callback = dataOfStartActivityForResult.callback;
            int rawRequestCode = dataOfStartActivityForResult.rawRequestCode;
            // On RESULT_OK with data, resultContent is the resultData string extra if present (an
            // empty string if its value is null), else the whole extras Bundle as a map, else an
            // empty string. Any other outcome, such as a cancelled page with resultCode 0, still
            // calls success, with an empty resultContent and the real code.
            if (data != null && resultCode == Activity.RESULT_OK) {
                IModuleMethodArgumentMap args = getModuleArgumentFactory().createMethodArgumentMapInstance();
                if (data.hasExtra("resultData")) {
                    String resultData = data.getStringExtra("resultData");
                    if (resultData != null) {
                        args.putString("resultContent", resultData);
                    } else {
                        args.putString("resultContent", "");
                        MCLog.codeLog(TAG, "resultData is null");
                    }
                } else {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        args.putMap("resultContent", ArgumentsWrapper.fromBundle(bundle));
                    } else {
                        args.putString("resultContent", "");
                    }
                }
                // The caller's own request code is reported here, not the rotated one used to
                // start the page.
                args.putInt("requestCode", rawRequestCode);
                args.putInt("resultCode", Activity.RESULT_OK);
                callback.success(args);
            } else {
                callback.success(
                        getModuleArgumentFactory().createMethodArgumentMapInstance()
                                .putInt("requestCode", rawRequestCode)
                                .putInt("resultCode", resultCode)
                                .putString("resultContent", "")
                );
            }
        }
    }

    /**
     * Takes the map as a parameter and tolerates null, which is what onDestroy leaves behind.
     * Lookup and delete share the lock, so each entry is handed out at most once.
     */
    private synchronized RequestCodeAndCallbackData getAndRemoveCallbackDataForStartActivityResult(int actualRequestCode, SparseArray<RequestCodeAndCallbackData> sparseArray) {
        RequestCodeAndCallbackData dataOfStartActivityForResult = null;
        if (sparseArray != null) {
            dataOfStartActivityForResult = sparseArray.get(actualRequestCode);
            if (dataOfStartActivityForResult != null) {
                sparseArray.delete(actualRequestCode);
            }
        }
        return dataOfStartActivityForResult;
    }

    /**
     * Pairs the request code the caller chose with the callback to answer; it is stored under the
     * code the router actually used.
     */
    public static class RequestCodeAndCallbackData {
        private int rawRequestCode;
        private IModuleResultCallback callback;

        public RequestCodeAndCallbackData(int rawRequestCode, IModuleResultCallback callback) {
            this.rawRequestCode = rawRequestCode;
            this.callback = callback;
        }
    }

}
