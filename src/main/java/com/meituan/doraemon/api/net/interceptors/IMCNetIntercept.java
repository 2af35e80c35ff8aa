/*
 * Defines hooks that let a plugin layer see and change network traffic, in two parallel sets: one
 * for ordinary requests and one for MAPI requests. Each set has a request intercept, a success
 * hook and a failure hook. MCNetIntercept implements every hook by delegating to a
 * ContainerPluginManager. It wraps the caller's IRequestCallback in ProxyRequestCallback so the
 * manager can report through its own PluginContract.RequestCallback type. The success and failure
 * hooks return the manager's result when it is non-null and the unchanged input otherwise, so a
 * manager returning null leaves the response or failure as it was.
 */
package com.meituan.doraemon.api.net.interceptors;

import com.meituan.doraemon.api.net.request.IRequestCallback;
import com.meituan.doraemonpluginframework.sdk.ContainerPluginManager;
import com.meituan.doraemonpluginframework.sdk.contract.PluginContract;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import org.json.JSONObject;

public interface IMCNetIntercept {
    public static final String TAG = "IMCNetIntercept";

    public static class MCNetIntercept implements IMCNetIntercept {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Every hook dereferences this field, so the instance must be constructed with a non-null
         * manager.
         */
        private ContainerPluginManager containerPluginManager;

        public MCNetIntercept(ContainerPluginManager containerPluginManager) {
            Object[] objArr = {containerPluginManager};
            ChangeQuickRedirect changeQuickRedirect = MCNetIntercept.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0ad073d6e760895ad51b6a266b050928", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0ad073d6e760895ad51b6a266b050928");
                return;
            }
            this.containerPluginManager = containerPluginManager;
        }

        /**
         * The boolean comes straight from interceptRequest. A new ProxyRequestCallback is made per
         * call, so results the manager reports reach this request's own callback.
         */
        @Override
        public boolean onRequestIntercept(JSONObject jsonObject, IRequestCallback requestCallback) {
            Object[] objArr = {jsonObject, requestCallback};
            ChangeQuickRedirect changeQuickRedirect = MCNetIntercept.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5d09af145688edd5ca13c05949fccd42", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5d09af145688edd5ca13c05949fccd42");
            }
            return this.containerPluginManager.interceptRequest(jsonObject, new ProxyRequestCallback(requestCallback));
        }

        /**
         * When handleResponseSuccess returns null the original response is returned, otherwise the
         * manager's JSONObject replaces it.
         */
        @Override
        public JSONObject onResponseSuccess(JSONObject request, JSONObject response) {
            Object[] objArr = {request, response};
            ChangeQuickRedirect changeQuickRedirect = MCNetIntercept.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "89f9e63791a6ded2a72bd9a361b3c0f8", 4611686018427387904L)) {
                return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "89f9e63791a6ded2a72bd9a361b3c0f8");
            }
            return defIfNull(this.containerPluginManager.handleResponseSuccess(request, response), response);
        }

        /**
         * Same fallback for failures: a null from handleResponseFail keeps the original
         * FailResult. The result is therefore null only if failResult itself was null.
         */
        @Override
        public PluginContract.FailResult onResponseFail(JSONObject request, PluginContract.FailResult failResult) {
            Object[] objArr = {request, failResult};
            ChangeQuickRedirect changeQuickRedirect = MCNetIntercept.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "016b67fe47273bd589efe95ac62bca19", 4611686018427387904L)) {
                return (PluginContract.FailResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "016b67fe47273bd589efe95ac62bca19");
            }
            return defIfNull(this.containerPluginManager.handleResponseFail(request, failResult), failResult);
        }

        /**
         * MAPI counterpart of onRequestIntercept, routed to interceptMAPIRequest with its own
         * wrapped callback. MAPI and ordinary requests thus reach separate manager entry points.
         */
        @Override
        public boolean onMAPIRequestIntercept(JSONObject jsonObject, IRequestCallback requestCallback) {
            Object[] objArr = {jsonObject, requestCallback};
            ChangeQuickRedirect changeQuickRedirect = MCNetIntercept.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "aafeb4232773dd886c2726a987ab0e48", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "aafeb4232773dd886c2726a987ab0e48");
            }
            return this.containerPluginManager.interceptMAPIRequest(jsonObject, new ProxyRequestCallback(requestCallback));
        }

        /**
         * Falls back to the given response when handleMAPIResponseSuccess returns null.
         */
        @Override
        public JSONObject onMAPIResponseSuccess(JSONObject request, JSONObject response) {
            Object[] objArr = {request, response};
            ChangeQuickRedirect changeQuickRedirect = MCNetIntercept.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d08dd3e6eeb7c449e84bf0cfd5895f5e", 4611686018427387904L)) {
                return (JSONObject) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d08dd3e6eeb7c449e84bf0cfd5895f5e");
            }
            return defIfNull(this.containerPluginManager.handleMAPIResponseSuccess(request, response), response);
        }

        /**
         * Falls back to the given failResult when handleMAPIResponseFail returns null.
         */
        @Override
        public PluginContract.FailResult onMAPIResponseFail(JSONObject request, PluginContract.FailResult failResult) {
            Object[] objArr = {request, failResult};
            ChangeQuickRedirect changeQuickRedirect = MCNetIntercept.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1ce41b5a1314343bd795fe2ce44f3723", 4611686018427387904L)) {
                return (PluginContract.FailResult) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1ce41b5a1314343bd795fe2ce44f3723");
            }
            return defIfNull(this.containerPluginManager.handleMAPIResponseFail(request, failResult), failResult);
        }

        /**
         * Returns value unless it is null. For example, defIfNull(null, r) gives r and
         * defIfNull(x, r) gives x, so the result is null only when both arguments are.
         */
        private static <DATA> DATA defIfNull(DATA value, DATA defVal) {
            return value == null ? defVal : value;
        }
    }

    /**
     * Adapts the container's IRequestCallback to the PluginContract.RequestCallback the manager
     * expects. It forwards onSuccess results and onFail codes and messages unchanged.
     */
    public static class ProxyRequestCallback implements PluginContract.RequestCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        private IRequestCallback requestCallback;

        public ProxyRequestCallback(IRequestCallback requestCallback) {
            Object[] objArr = {requestCallback};
            ChangeQuickRedirect changeQuickRedirect = ProxyRequestCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d1b7c1f0c51a294e7c3c01250a183423", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d1b7c1f0c51a294e7c3c01250a183423");
                return;
            }
            // Stored as given; a null callback throws NullPointerException as soon as the manager
            // reports a result.
            this.requestCallback = requestCallback;
        }

        @Override
        public void onSuccess(JSONObject result) {
            Object[] objArr = {result};
            ChangeQuickRedirect changeQuickRedirect = ProxyRequestCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f0b01a38bb161447c1218eb5bf6ce073", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f0b01a38bb161447c1218eb5bf6ce073");
                return;
            }
            this.requestCallback.onSuccess(result);
        }

        @Override
        public void onFail(int error, String msg) {
            Object[] objArr = {new Integer(error), msg};
            ChangeQuickRedirect changeQuickRedirect = ProxyRequestCallback.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "018c3f4f74f4dfe487ee9a49f1ec4a06", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "018c3f4f74f4dfe487ee9a49f1ec4a06");
                return;
            }
            this.requestCallback.onFail(error, msg);
        }
    }

    /**
     * MAPI hooks. Each mirrors one of the ordinary-request hooks below with the same argument
     * shapes.
     */
    boolean onMAPIRequestIntercept(JSONObject request, IRequestCallback callback);

    PluginContract.FailResult onMAPIResponseFail(JSONObject request, PluginContract.FailResult failResult);

    JSONObject onMAPIResponseSuccess(JSONObject request, JSONObject response);

    boolean onRequestIntercept(JSONObject request, IRequestCallback callback);

    PluginContract.FailResult onResponseFail(JSONObject request, PluginContract.FailResult failResult);

    JSONObject onResponseSuccess(JSONObject request, JSONObject response);
}
