/*
 * Connects the Dart channel "mt_flutter_knb" to KnbBridgeRegistry. Only the "invoke" method is
 * handled: it picks a target Activity from the plugin binding, then the registry's stack top, then
 * reflection, and either invokes the bridge or queues the call. The current ActivityPluginBinding
 * is tracked so activity-result and permission listeners can be registered on it and their results
 * forwarded to the bridge of the bound Activity. Events raised by bridges return to Dart as
 * "onEvent" calls.
 */
package com.sankuai.mtflutterknb;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.meituan.android.paladin.Paladin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

/** Flutter 宿主容器插件，处理 MethodChannel 调用 */
public final class MtFlutterKnbPlugin implements MethodChannel.MethodCallHandler, FlutterPlugin,
                                                 ActivityAware {
  static {
    Paladin.record(-6921631895840359053L);
  }

  // Flutter 宿主容器注册名称
  public static final String CHANNEL_NAME = "mt_flutter_knb";
  // Flutter 宿主容器 MethodChannel，用于与 Dart 端通信
  public MethodChannel channel;
  // Flutter 生命周期变化绑定，用于监听 Activity 生命周期
  public ActivityPluginBinding activityBinding;

  // ActivityResultListener，用于在 Activity 结果回调时分发给 KNB Handler
  public final PluginRegistry.ActivityResultListener activityResultListener =
      new PluginRegistry.ActivityResultListener() {
        @Override
        public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
          Log.d(KnbBridgeRegistry.LOG_TAG, "[onActivityResult] resultCode: " + resultCode +
                                               "- data: " + data);
          // Dispatch runs on the main thread 200 ms later, and the binding is checked again at
          // that point because the plugin may have been detached during the delay; the Activity
          // used is the one bound when the delay ends.
          if (activityBinding != null) {
            // 延迟 200ms 后在主线程分发
            new Handler(Looper.getMainLooper()).postDelayed(() -> {
              if (activityBinding != null) {
                KnbBridgeRegistry.dispatchActivityResult(
                    activityBinding.getActivity(), requestCode, resultCode, data);
              }
            }, 200);
          }
          // Returning false leaves the result unconsumed so other listeners still receive it.
          return false;
        }
      };

  // RequestPermissionsResultListener，用于在权限请求结果回调时分发给 KNB Handler
  public final PluginRegistry.RequestPermissionsResultListener permissionsResultListener =
      new PluginRegistry.RequestPermissionsResultListener() {
        @Override
        public boolean onRequestPermissionsResult(int requestCode, String[] permissions,
                                                  int[] grantResults) {
          if (activityBinding != null) {
            KnbBridgeRegistry.dispatchPermissionsResult(
                activityBinding.getActivity(), requestCode, permissions, grantResults);
          }
          // Not consumed, for the same reason as the activity-result listener.
          return false;
        }
      };

  // 事件回调，用于在 JS 事件触发时通过方法通信回调给 Dart 端
  public final KnbBridgeRegistry.EventCallback2 eventCallback =
      new KnbBridgeRegistry.EventCallback2() {
        @Override
        public void onEvent(String eventName, Object eventData) {
          // Only eventData reaches Dart, eventName is not sent, and events are dropped once the
          // channel is cleared on engine detach.
          if (channel != null) {
            channel.invokeMethod("onEvent", eventData);
          }
        }
      };

  @Override
  public void onMethodCall(MethodCall call, MethodChannel.Result result) {
    if (call.method.equals("invoke")) {
      // Both arguments are read as strings from the Dart call.
      String invokeMethod = call.argument("method");
      String params = call.argument("params");
      Log.d(KnbBridgeRegistry.LOG_TAG,
            "[invoke] method: " + invokeMethod + " - params: " + params);
      Activity targetActivity = null;
      if (activityBinding != null) {
        targetActivity = activityBinding.getActivity();
      }
      // A bound Activity that is finishing is skipped in favour of the registry's top Activity.
      if (targetActivity == null || targetActivity.isFinishing()) {
        targetActivity = KnbBridgeRegistry.getTopActivity();
      }
      if (targetActivity == null) {
        targetActivity = KnbBridgeRegistry.findCurrentActivity();
      }
      // With no Activity found, the call waits in the registry and its result is answered later.
      if (targetActivity == null) {
        KnbBridgeRegistry.enqueueCall(invokeMethod, params, eventCallback, result);
      } else {
        KnbBridgeRegistry.invokeOnActivity(
            targetActivity, invokeMethod, params, eventCallback, result);
      }
    } else {
      result.notImplemented();
    }
  }

  @Override
  public void onAttachedToEngine(FlutterPlugin.FlutterPluginBinding flutterPluginBinding) {
    // 初始化注册插件与原生 MethodChannel 通信
    Log.d(KnbBridgeRegistry.LOG_TAG, "onAttachedToEngine");
    // The channel name must match the Dart side or calls never arrive.
    channel = new MethodChannel(flutterPluginBinding.getBinaryMessenger(), CHANNEL_NAME);
    channel.setMethodCallHandler(this);
    // Registry init is a no-op after the first success, so attaching to several engines registers
    // lifecycle callbacks only once.
    KnbBridgeRegistry.init(flutterPluginBinding.getApplicationContext());
  }

  @Override
  public void onDetachedFromEngine(FlutterPlugin.FlutterPluginBinding binding) {
    // 移除 channel 事件监听
    Log.d(KnbBridgeRegistry.LOG_TAG, "onDetachedFromEngine ");
    if (channel != null) {
      channel.setMethodCallHandler(null);
      // Nulling the channel also stops eventCallback from sending further events.
      channel = null;
    }
  }

  @Override
  public void onAttachedToActivity(ActivityPluginBinding binding) {
    Log.d(KnbBridgeRegistry.LOG_TAG, "onAttachedToActivity " + binding.getActivity());
    attachBinding(binding);
  }

  @Override
  public void onDetachedFromActivityForConfigChanges() {
    // 配置更改时临时释放当前 Activity 绑定
    Log.d(KnbBridgeRegistry.LOG_TAG, "onDetachedFromActivityForConfigChanges");
    // Listeners are removed now; onReattachedToActivityForConfigChanges registers them on the new
    // binding.
    clearBinding();
  }

  @Override
  public void onReattachedToActivityForConfigChanges(ActivityPluginBinding binding) {
    // 配置重建后重新绑定新的 Activity
    Log.d(KnbBridgeRegistry.LOG_TAG, "onReattachedToActivityForConfigChanges");
    attachBinding(binding);
  }

  @Override
  public void onDetachedFromActivity() {
    // Activity 销毁或跳出宿主容器时移除相关组件
    Log.d(KnbBridgeRegistry.LOG_TAG, "onDetachedFromActivity");
    clearBinding();
  }

  private void clearBinding() {
    // 取消注册结果监听并解除 Activity 引用
    if (activityBinding != null) {
      activityBinding.removeActivityResultListener(activityResultListener);
      activityBinding.removeRequestPermissionsResultListener(permissionsResultListener);
    }
    activityBinding = null;
  }

  private void attachBinding(ActivityPluginBinding binding) {
    // Passing the same binding again is ignored so listeners are not registered twice.
    if (activityBinding == binding) {
      return;
    }
    // The old binding's listeners are removed before the new ones are added, so results are never
    // dispatched from two bindings.
    clearBinding();
    // 注册结果监听并保留最新绑定
    binding.addActivityResultListener(activityResultListener);
    binding.addRequestPermissionsResultListener(permissionsResultListener);
    activityBinding = binding;
  }
}
