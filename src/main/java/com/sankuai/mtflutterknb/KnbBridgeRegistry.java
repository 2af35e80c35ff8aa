/*
 * Routes bridge calls coming from Flutter to one FlutterJsBridge per Activity and tracks the live
 * Activities that can receive them. init registers lifecycle callbacks once. Created Activities
 * are pushed onto activityRefs and removed when destroyed, and calls that arrived while no
 * Activity was found wait in pendingCalls until the next Activity is created or resumed.
 * invokeOnActivity runs the KNB init callback if needed and builds the bridge on first use, and
 * the dispatch methods forward permission and activity results to an existing bridge.
 * getTopActivity and findCurrentActivity supply fallback Activities.
 */
package com.sankuai.mtflutterknb;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.dianping.titans.js.BridgeManager;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.android.knb.KNBInitCallback;
import com.sankuai.meituan.android.knb.KNBWebManager;

import io.flutter.plugin.common.MethodChannel;

import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * KNB 桥接注册表，管理 Activity 生命周期和 BridgeManager 实例
 */
public class KnbBridgeRegistry {

  static {
    Paladin.record(1019466255033478130L);
  }

  public static final String LOG_TAG = "mt_flutter_knb";

  // 当前维护在栈的 Activity，存储以便栈顶丢失时自恢复
  public static final List<WeakReference<Activity>> activityRefs = new ArrayList<>(30);
  // 等待初始化完成的 invoke 队列
  public static final List<PendingCall> pendingCalls = new ArrayList<>();
  // Activity 与 BridgeManager 一对多, 利用 WeakHashMap 避免 Activity 内存泄露
  public static final Map<Activity, FlutterJsBridge> bridgesByActivity =
      Collections.synchronizedMap(new WeakHashMap<Activity, FlutterJsBridge>());
  // 是否已初始化
  public static boolean initialized = false;

  /**
   * 初始化注册表，注册 Activity 生命周期监听。
   *
   * @param context 宿主上下文
   */
  public static void init(Context context) {
    // Fast path outside the lock; the check is repeated inside so that concurrent callers register
    // the lifecycle callbacks only once.
    if (initialized) {
      return;
    }
    synchronized (KnbBridgeRegistry.class) {
      if (initialized) {
        return;
      }
      // The KNB init callback is cleared after running, so neither this method nor
      // invokeOnActivity runs it a second time.
      KNBInitCallback initCallback = KNBWebManager.getInitCallback();
      if (initCallback != null) {
        initCallback.init(context);
        KNBWebManager.setInitCallback(null);
      }
      // The callbacks must be registered on the Application, so the context's application context
      // is required to be an Application instance.
      Application app = (Application) context.getApplicationContext();
      app.registerActivityLifecycleCallbacks(lifecycleCallbacks);
      initialized = true;
    }
  }

  /**
   * Keeps activityRefs in creation order, with the newest Activity last, and drains pendingCalls
   * when an Activity appears.
   */
  public static final Application.ActivityLifecycleCallbacks lifecycleCallbacks =
      new Application.ActivityLifecycleCallbacks() {

        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
          // 首先将当前 Activity 添加到栈
          activityRefs.add(new WeakReference<>(activity));
          // 其次，检查是否有 pending 的调用，如果有先执行
          if (pendingCalls.size() > 0) {
            // Replays queued calls in arrival order on the new Activity, then empties the queue so
            // none runs twice.
            for (PendingCall pc : pendingCalls) {
              invokeOnActivity(activity, pc.method, pc.params, pc.callback, pc.result);
            }
            pendingCalls.clear();
          }
        }

        @Override
        public void onActivityStarted(Activity activity) {}

        @Override
        public void onActivityResumed(Activity activity) {
          // 检查是否有 pending 的调用，如果有先执行
          if (pendingCalls.size() > 0) {
            // The same drain on resume picks up calls queued after the Activity was created.
            for (PendingCall pc : pendingCalls) {
              invokeOnActivity(activity, pc.method, pc.params, pc.callback, pc.result);
            }
            pendingCalls.clear();
          }
        }

        @Override
        public void onActivityPaused(Activity activity) {}

        @Override
        public void onActivityStopped(Activity activity) {}

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {}

        @Override
        public void onActivityDestroyed(Activity activity) {
          // The bridge leaves the map and releases its bridges before the stack entry is removed.
          FlutterJsBridge bridge = bridgesByActivity.remove(activity);
          if (bridge != null) {
            bridge.destroyAllBridges();
          }
          if (activityRefs.isEmpty()) return;
          int target = -1;
          // Scans from the top down and removes only the newest reference to this Activity; with
          // refs [A, B, C] and B destroyed, target is 1 and the list becomes [A, C]. References
          // cleared by GC are left in place.
          for (int i = activityRefs.size() - 1; i >= 0; i--) {
            WeakReference<Activity> ref = activityRefs.get(i);
            if (ref != null && ref.get() == activity) {
              target = i;
              break;
            }
          }
          if (target >= 0) {
            activityRefs.remove(target);
          }
        }
      };

  /**
   * Queued calls leave their Dart result unanswered until an Activity is created or resumed.
   */
  public static void enqueueCall(String method, String params, EventCallback2 callback,
                                 MethodChannel.Result result) {
    pendingCalls.add(new PendingCall(method, params, callback, result));
  }

  public static void invokeOnActivity(Activity targetActivity, String method, String params,
                                      EventCallback2 callback, MethodChannel.Result result) {
    // Reports the failure to Dart with error code "500" instead of throwing.
    if (targetActivity == null) {
      Log.e(LOG_TAG, "invoke: activity is null, method = " + method);
      result.error("500", "Activity is null", null);
      return;
    }
    // If KNB has no JS performer yet, the pending init callback runs with this Activity instead of
    // the application context.
    if (BridgeManager.getJSBPerformer() == null) {
      KNBInitCallback initCallback = KNBWebManager.getInitCallback();
      if (initCallback != null) {
        initCallback.init(targetActivity);
        KNBWebManager.setInitCallback(null);
      }
    }
    // Creates one bridge per Activity on first use and reuses it afterwards; init does nothing
    // after its first successful run.
    FlutterJsBridge bridge = bridgesByActivity.get(targetActivity);
    if (bridge == null) {
      init(targetActivity.getApplicationContext());
      bridge = new FlutterJsBridge(targetActivity);
      bridgesByActivity.put(targetActivity, bridge);
    }
    bridge.invokeBridge(method, params, callback, result);
  }

  /**
   * Reads ActivityThread internals by reflection: the first record whose paused flag is false
   * wins, otherwise the first Activity not yet destroyed, both in the iteration order of
   * mActivities. Any reflection or cast failure is caught and yields null.
   */
  public static Activity findCurrentActivity() {
    // 通过反射从 ActivityThread 中获取
    try {
      Class<?> activityThreadClass = Class.forName("android.app.ActivityThread");
      Method currentActivityThreadMethod = activityThreadClass.getMethod("currentActivityThread");
      Object currentActivityThread = currentActivityThreadMethod.invoke(null);
      Field mActivitiesField = activityThreadClass.getDeclaredField("mActivities");
      mActivitiesField.setAccessible(true);
      Map mActivities = (Map) mActivitiesField.get(currentActivityThread);
      // 优先选择未 paused 的 Activity
      for (Object activityRecord : mActivities.values()) {
        Class<?> activityRecordClass = activityRecord.getClass();
        Field pausedField = activityRecordClass.getDeclaredField("paused");
        pausedField.setAccessible(true);
        if (!pausedField.getBoolean(activityRecord)) {
          Field activityField = activityRecordClass.getDeclaredField("activity");
          activityField.setAccessible(true);
          Activity activity = (Activity) activityField.get(activityRecord);
          return activity;
        }
      }
      // 回退，返回第一个未销毁的 Activity
      for (Object activityRecord : mActivities.values()) {
        Class<?> activityRecordClass = activityRecord.getClass();
        Field activityField = activityRecordClass.getDeclaredField("activity");
        activityField.setAccessible(true);
        Activity activity = (Activity) activityField.get(activityRecord);
        if (!activity.isDestroyed()) {
          return activity;
        }
      }
    } catch (Throwable t) {
      t.printStackTrace();
    }
    return null;
  }

  // 事件回调接口类定义
  public interface EventCallback2 {
    void onEvent(String method, Object data);
  }

  // 待执行调用的数据结构封装类
  private static final class PendingCall {
    public String method;
    public String params;
    public EventCallback2 callback;
    public MethodChannel.Result result;

    private PendingCall(String method, String params, EventCallback2 callback,
                        MethodChannel.Result result) {
      this.method = method;
      this.params = params;
      this.callback = callback;
      this.result = result;
    }
  }

  /**
   * Results for an Activity that has no bridge are dropped.
   */
  public static synchronized void dispatchPermissionsResult(Activity activity, int requestCode, String[] permissions, int[] grantResults) {
    FlutterJsBridge bridge = bridgesByActivity.get(activity);
    if (bridge != null) {
      bridge.dispatchPermissionResult(requestCode, permissions, grantResults);
    }
  }

  public static synchronized void dispatchActivityResult(Activity activity, int requestCode, int resultCode, Intent data) {
    FlutterJsBridge bridge = bridgesByActivity.get(activity);
    if (bridge != null) {
      bridge.dispatchActivityResult(requestCode, resultCode, data);
    }
  }

  /**
   * Returns the most recently created Activity; if that reference has been cleared, this returns
   * null without looking further down the stack.
   */
  public static Activity getTopActivity() {
    // 获取当前栈顶的 Activity 弱引用对象
    if (activityRefs.isEmpty()) {
      return null;
    }
    return activityRefs.get(activityRefs.size() - 1).get();
  }
}
