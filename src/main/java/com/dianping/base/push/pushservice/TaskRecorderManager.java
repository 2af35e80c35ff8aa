/*
 * Offers static entry points for recording multi-step tasks, such as starting the service or
 * opening the long connection, by forwarding each call to the task recorder held by
 * Push.environment. The constants name two tasks and the steps recorded within them. Calls for one
 * task share its taskId string; create, recordStep, report and remove are separate calls, and
 * nothing here enforces their order. Apart from the PatchProxy check, each method only forwards
 * its arguments and does nothing when no recorder is present, so this class keeps no state of its
 * own.
 */
package com.dianping.base.push.pushservice;

import android.app.Activity;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class TaskRecorderManager {

    /**
     * Service-start task: its steps mark Service#onCreate and onStartCommand and the work that
     * follows each.
     */
    public static final String TASK_ID_START_SERVICE_COMPLETELY = "task_start_service_completely"; // 启动Service全过程任务Id
    public static final String STEP_NAME_SERVICE_ON_CREATE = "step_service_on_create"; // Service#onCreate()
    public static final String STEP_NAME_SERVICE_ON_CREATE_FINISH = "step_service_on_create_finish"; // Service#onCreate()方法后续流程
    public static final String STEP_NAME_SERVICE_ON_START_COMMAND = "step_service_on_start_command"; // Service#onStartCommand()
    public static final String STEP_NAME_SERVICE_ON_START_COMMAND_FINISH = "step_service_on_start_command_finish"; // Service#onStartCommand()方法后续流程

    /**
     * Connection task: the steps below come in START and FINISH pairs for load balancing,
     * connecting, registering and logging in.
     */
    public static final String TASK_ID_START_CONNECTION_COMPLETELY = "task_start_connection_completely";    // 启动长链接全过程任务Id
    public static final String STEP_NAME_LOAD_BALANCE_START = "step_load_balance_start"; // 负载均衡服务请求开始
    public static final String STEP_NAME_LOAD_BALANCE_FINISH = "step_load_balance_finish"; // 负载均衡服务请求结束

    public static final String STEP_NAME_CONNECTION_START = "step_connection_start"; // 连接开始
    public static final String STEP_NAME_CONNECTION_FINISH = "step_connection_finish"; // 连接结束

    public static final String STEP_NAME_REGISTER_START = "step_register_start"; // 注册开始
    public static final String STEP_NAME_REGISTER_FINISH = "step_register_finish"; // 注册结束

    public static final String STEP_NAME_LOGIN_START = "step_login_start"; // 登陆开始
    public static final String STEP_NAME_LOGIN_FINISH = "step_login_finish"; // 登陆结束

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4426249369184645478L);
    }

    public static void createTaskRecorder(String taskId) {
        // If PatchProxy supports this call, accessDispatch runs in its place and the method
        // returns without touching the recorder.
        Object[] args = {taskId};
        ChangeQuickRedirect changeQuickRedirect = TaskRecorderManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "4a8dcf8bd1fd9418334302d0e1cb0ac3",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "4a8dcf8bd1fd9418334302d0e1cb0ac3");
            return;
        }
        // With no recorder configured the call is silently dropped, so task recording can be left
        // out without the callers changing.
        if (Push.environment.getTaskRecorder() != null) {
            Push.environment.getTaskRecorder().createTaskRecorder(taskId);
        }
    }

    /**
     * 移除指定任务task记录器
     */
    public static void removeTaskRecorder(String taskId) {
        Object[] args = {taskId};
        ChangeQuickRedirect changeQuickRedirect = TaskRecorderManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "cf5a0cc2f8c71fb8b942502403e2a8b9",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "cf5a0cc2f8c71fb8b942502403e2a8b9");
            return;
        }
        // Only the id is forwarded; what happens to steps not yet reported is decided by the
        // recorder.
        if (Push.environment.getTaskRecorder() != null) {
            Push.environment.getTaskRecorder().removeTaskRecorder(taskId);
        }
    }

    /**
     * 记录任务中的一个步骤Step
     */
    public static void recordStep(String taskId, String stepName) {
        // taskId picks which task receives the step, for example
        // recordStep(TASK_ID_START_CONNECTION_COMPLETELY, STEP_NAME_LOGIN_START) adds the login
        // start to the connection task.
        Object[] args = {taskId, stepName};
        ChangeQuickRedirect changeQuickRedirect = TaskRecorderManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ad7b69be51f51939498922a89001cf3f",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "ad7b69be51f51939498922a89001cf3f");
            return;
        }
        if (Push.environment.getTaskRecorder() != null) {
            Push.environment.getTaskRecorder().recordStep(taskId, stepName);
        }
    }

    /**
     * 上报指定任务
     */
    public static void report(String taskId) {
        // Unlike the other methods, report has no PatchProxy check, so it always goes straight to
        // the recorder when one is present.
        if (Push.environment.getTaskRecorder() != null) {
            Push.environment.getTaskRecorder().report(taskId);
        }
    }

    /**
     * 开始采样任务
     */
    public static void startSampling(Activity activity) {
        // Sampling is keyed by Activity rather than by taskId, and the activity is passed to the
        // recorder as given.
        Object[] args = {activity};
        ChangeQuickRedirect changeQuickRedirect = TaskRecorderManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "6e95fee71173f93b6e9bc0fe81f01d38",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "6e95fee71173f93b6e9bc0fe81f01d38");
            return;
        }
        if (Push.environment.getTaskRecorder() != null) {
            Push.environment.getTaskRecorder().startSampling(activity);
        }
    }

    /**
     * 结束采样任务
     */
    public static void stopSampling(Activity activity) {
        // Pair each stopSampling with a startSampling for the same activity; since this class
        // holds no state, any matching of the two is left to the recorder.
        Object[] args = {activity};
        ChangeQuickRedirect changeQuickRedirect = TaskRecorderManager.changeQuickRedirect;
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "8a20f47c876436b4c9e2c5d291ef0e44",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "8a20f47c876436b4c9e2c5d291ef0e44");
            return;
        }
        if (Push.environment.getTaskRecorder() != null) {
            Push.environment.getTaskRecorder().stopSampling(activity);
        }
    }
}
