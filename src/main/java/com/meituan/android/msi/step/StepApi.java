/*
 * Exposes step counting through three MSI methods: a one-shot query and a start/stop pair for live
 * updates. A query first runs the permission task, then on success the step-count task, and
 * answers with one GetStepResponse entry or with an error mapped by reportStepError. Live updates
 * keep one StepSensorListener per scene token in stepUpdateTasks, guarded by that map's monitor.
 * Start reuses or creates and registers the listener, stop removes and unregisters it, and
 * onDestroy unregisters and clears all of them. Both tasks are fetched from StepManager on first
 * use and kept for later calls.
 */
package com.meituan.android.msi.step;

import android.os.Build;

import com.meituan.android.base.util.DateTimeUtils;
import com.meituan.android.paladin.Paladin;
import com.meituan.msi.annotations.MsiApiMethod;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.IRequirePermissionApi;
import com.meituan.msi.api.IMsiApi;
import com.meituan.msi.bean.MsiCallback;
import com.meituan.msi.lifecycle.Lifecycle2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.titans.submodule.step.core.AbsStepCountTask;
import com.sankuai.titans.submodule.step.core.IStepCountCallback;
import com.sankuai.titans.submodule.step.core.IStepPermissionCallback;
import com.sankuai.titans.submodule.step.core.StepManager;
import com.sankuai.titans.submodule.step.core.params.GetStepCountParam;
import com.sankuai.titans.submodule.step.core.params.RequestPermissionParam;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class StepApi implements IMsiApi, IRequirePermissionApi, Lifecycle2 {

    /**
     * API names; the change-event name equals the literal that StepSensorListener dispatches its
     * updates under.
     */
    public static final String GET_USER_STEP_COUNT = "getUserStepCount";
    public static final String START_USER_STEP_COUNT_UPDATE = "startUserStepCountUpdate";
    public static final String STOP_USER_STEP_COUNT_UPDATE = "stopUserStepCountUpdate";
    public static final String USER_STEP_COUNT_CHANGE_EVENT = "userStepCountChangeEvent";

    /**
     * MSI error codes: 20002 for failures reported by the step module, 20003 when the failure came
     * from a caught exception (code -1).
     */
    public static final int ERROR_CODE_STEP_COUNT = 20002;
    public static final int ERROR_CODE_STEP_UNKNOWN = 20003;

    static {
        Paladin.record(8714896833696507189L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Fetched from StepManager on the first query and reused by every later one.
     */
    public AbsStepCountTask<RequestPermissionParam, IStepPermissionCallback> permissionTask = null;

    public AbsStepCountTask<GetStepCountParam, IStepCountCallback> stepCountTask = null;

    /**
     * Maps a scene token to its live-update listener; every read and write of this map happens
     * inside synchronized (stepUpdateTasks).
     */
    public final Map<String, StepSensorListener> stepUpdateTasks = new HashMap<>();


    @Override
    public String[] requirePermissions(String apiName, Object params) {
        // Only the three step APIs need the "Motion" permission, and only on Android Q (API 29)
        // and later; any other name or an older release gets an empty array.
        if ((GET_USER_STEP_COUNT.equals(apiName)
                || START_USER_STEP_COUNT_UPDATE.equals(apiName)
                || STOP_USER_STEP_COUNT_UPDATE.equals(apiName))
                && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return new String[]{"Motion"};
        }
        return new String[0];
    }

    /**
     * Declares the callback-style event for live updates; the body is empty because
     * StepSensorListener dispatches the events itself through the caller's EventDispatcher.
     */
    @MsiApiMethod(name = USER_STEP_COUNT_CHANGE_EVENT, isCallback = true, response = UserStepCountChangeInfo.class)
    public void onUserStepCountChange(MsiCallback callback) {

    }

    @MsiApiMethod(name = GET_USER_STEP_COUNT, request = GetStepParam.class, response = GetStepResponse.class)
    public void getUserStepCount(final GetStepParam param, final MsiCallback callback) {
        Object[] objArr = {param, callback};
        ChangeQuickRedirect changeQuickRedirect = StepApi.changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the patch runs instead and the body
        // below is skipped; the same guard opens each patched method here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "274607529753f5731b049086c9310c4e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "274607529753f5731b049086c9310c4e");
            return;
        }

        if(permissionTask == null) {
            permissionTask = StepManager.getInstance().getStepCountPermissionTask();
        }

        // param is dereferenced, so it must be non-null; without _mt the default token is used.
        String sceneToken = "";
        if(param._mt != null) {
            sceneToken = param._mt.sceneToken;
        }

        // Permission comes first, and the count is read only from onSuccess, so a denied or failed
        // request never reaches fetchStepCount and goes to reportStepError instead.
        permissionTask.exec(callback.pageContext.getActivity(),
                new RequestPermissionParam(false, sceneToken),
                new IStepPermissionCallback() {
                    @Override
                    public void onSuccess() {
                        fetchStepCount(callback, param);
                    }

                    @Override
                    public void onFail(int code, String errorMsg) {
                        reportStepError(code, errorMsg, callback);
                    }
                });
    }


    private void fetchStepCount(final MsiCallback callback, GetStepParam param) {
        Object[] objArr = {callback, param};
        ChangeQuickRedirect changeQuickRedirect = StepApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "05115b366b318c5d49b64ef196b982c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "05115b366b318c5d49b64ef196b982c4");
            return;
        }

        // Lazily fetched and kept, like permissionTask.
        if (stepCountTask == null) {
            stepCountTask = StepManager.getInstance().getStepCountTask();
        }
        try {
            String sceneToken = "";
            if(param._mt != null) {
                sceneToken = param._mt.sceneToken;
            }
            // The try covers only exceptions thrown synchronously while building the param or
            // starting exec; failures the task reports later arrive through onFail.
            GetStepCountParam countParam = new GetStepCountParam(sceneToken);
            stepCountTask.exec(callback.pageContext.getActivity(), countParam, new IStepCountCallback() {
                @Override
                public void onSuccess(int count) {
                    GetStepResponse response = new GetStepResponse();
                    GetStepResponse.StepInfo info = new GetStepResponse.StepInfo();
                    // The timestamp is DateTimeUtils.getDayStartMillis of the time the result
                    // arrived, not of any sensor reading, and the int count widens to long.
                    info.timestamp = DateTimeUtils.getDayStartMillis(System.currentTimeMillis());
                    info.step = count;
                    response.addStepInfo(info);
                    callback.onSuccess(response);
                }

                @Override
                public void onFail(int code, String errorMsg) {
                    reportStepError(code, errorMsg, callback);
                }
            });
        } catch (Exception e) {
            // Code -1 selects ERROR_CODE_STEP_UNKNOWN in reportStepError; a null message is
            // formatted as "null".
            reportStepError(-1, e.getMessage(), callback);
        }
    }

    private void reportStepError(int code, String errorMsg, MsiCallback callback) {
        Object[] objArr = {code, errorMsg, callback};
        ChangeQuickRedirect changeQuickRedirect = StepApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3fe5c4262f97fc480d3b1bd63519be89", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3fe5c4262f97fc480d3b1bd63519be89");
            return;
        }

        // Example: code 7 with message "x" gives "Step ErrorCode: 7, Msg: x", status 500 and error
        // 20002; code 544 gives status 401 with permission error 59995; code -1 gives status 500
        // and error 20003.
        String msg = String.format("Step ErrorCode: %d, Msg: %s", code, errorMsg);
        int statusCode = 500;
        // 544 from the step module is reported as unauthorized
        if(code == 544) {
            statusCode = 401;
        }

        // The -1 test comes first, so a caught exception always maps to the unknown error.
        ApiError msiError = code == -1 ? ApiError.error(ERROR_CODE_STEP_UNKNOWN)
                : (statusCode == 401 ? ApiError.permissionError(59995) : ApiError.error(ERROR_CODE_STEP_COUNT));
        callback.onError(statusCode, msg, msiError);
    }


    @MsiApiMethod(name = START_USER_STEP_COUNT_UPDATE, request = UserStepCountUpdateParam.class)
    public void startUserStepCountUpdate(UserStepCountUpdateParam param, MsiCallback callback) {
        Object[] objArr = {param, callback};
        ChangeQuickRedirect changeQuickRedirect = StepApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f1f50a3e4106b79a90a9df6547e2edb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f1f50a3e4106b79a90a9df6547e2edb3");
            return;
        }

        // Requests without _mt all use the default token, so they share one map entry and one
        // listener.
        String sceneToken = "";
        if(param._mt != null) {
            sceneToken = param._mt.sceneToken;
        }

        StepSensorListener listener;
        synchronized (stepUpdateTasks) {
            // A repeated start for an existing token keeps the first listener and its original
            // callback; the new callback only receives the success answer below.
            if (stepUpdateTasks.containsKey(sceneToken)) {
                listener = stepUpdateTasks.get(sceneToken);
            } else {
                listener = new StepSensorListener(sceneToken, callback);
                stepUpdateTasks.put(sceneToken, listener);
            }

            // register runs under the map lock too, so a stop or onDestroy that takes the
            // listener out of the map cannot unregister it before this register and leave it
            // registered. register is itself synchronized and returns early once started, so a
            // repeated start for the same token does not register twice.
            if(listener != null) {
                listener.register();
            }
        }
        // Answers success once the listener exists; a register error is reported separately
        // through the callback stored in the listener.
        callback.onSuccess(null);
    }

    @MsiApiMethod(name = STOP_USER_STEP_COUNT_UPDATE, request = UserStepCountUpdateParam.class)
    public void stopUserStepCountUpdate(UserStepCountUpdateParam param, MsiCallback callback) {
        Object[] objArr = {param, callback};
        ChangeQuickRedirect changeQuickRedirect = StepApi.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "22f22977097200eb76a41b0abf7850d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "22f22977097200eb76a41b0abf7850d4");
            return;
        }

        String sceneToken = "";
        if(param._mt != null) {
            sceneToken = param._mt.sceneToken;
        }

        StepSensorListener listener;
        synchronized (stepUpdateTasks) {
           // The entry is removed under the lock and unregister runs after the lock is released;
           // unregister is synchronized on the listener itself.
           listener = stepUpdateTasks.remove(sceneToken);
        }
        // An unknown token leaves nothing to unregister and still answers success.
        if(listener != null) {
           listener.unregister();
        }
        callback.onSuccess(null);
    }

    /**
     * The start, stop and resume hooks do nothing, so a registered listener keeps running until
     * stop or onDestroy.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onResume() {
    }

    @Override
    public final void onDestroy() {
        // Releases the step-count task only if a query ever created it.
        if(stepCountTask != null) {
            stepCountTask.onDestroy();
        }

        synchronized (stepUpdateTasks) {
            // Removing through the iterator avoids ConcurrentModificationException while clearing
            // the map, and each listener is unregistered before its entry is dropped.
            for (Iterator<Map.Entry<String, StepSensorListener>> it = stepUpdateTasks.entrySet().iterator(); it.hasNext(); ) {
                Map.Entry<String, StepSensorListener> item = it.next();
                item.getValue().unregister();
                it.remove();
            }
        }
    }
}
