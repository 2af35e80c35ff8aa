/*
 * Bridges a Flutter task-center screen and native Android. A method channel handles
 * "popToCurrentVC" by finishing the top activity and, after a Flutter page, a web view left
 * beneath it. An event channel streams fixed string events to Dart. When Dart listens, onListen
 * resolves the host activity, builds broadcast receivers and an observer that all push into the
 * same sink, and registers them; onCancel unregisters them through the same currentActivity, so
 * the two calls pair up. Attachment comes through registerWith or onAttachedToEngine, and
 * onDetachedFromEngine drops the channels and calls onCancel.
 */
package com.sankuai.meituan.retail.home.taskcenter2.flutter;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.flutter.IFlutterPlugin;
import com.sankuai.wme.knb.KNBWebViewActivity;
import com.sankuai.wme.polling.BootBroadcastReceiver;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import io.flutter.embedding.android.FlutterActivity;
import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.EventChannel;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.Observable;
import java.util.Observer;

public class NewShopTaskFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware, EventChannel.StreamHandler {

    /**
     * Both registration paths build their channels from these names, so they must match the names
     * the Dart side opens.
     */
    public static final String METHOD_CHANNEL = "com.wme.taskCenter/plugin";
    public static final String EVENT_CHANNEL = "com.wme.taskCenter.event/plugin";
    
    /**
     * Set only in registerWith; onListen uses its activity only when activityBinding is null.
     */
    public PluginRegistry.Registrar registrar;
    public MethodChannel methodChannel;
    public EventChannel eventChannel;
    /**
     * Non-null only between an attach or reattach callback and the next detach callback, including
     * while a configuration change is in progress.
     */
    public ActivityPluginBinding activityBinding;


    static {
        Paladin.record(-6576215345038341497L);
    }

    /**
     * The PoiInfo observer calls this when each update arrives, so it sees currentActivity as it
     * is then, not as it was when the observer was built.
     */
    public static Activity getActivity(NewShopTaskFlutterPlugin plugin) {
        return plugin.currentActivity;
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        this.registrar = registrar;
        new MethodChannel(registrar.messenger(), METHOD_CHANNEL).setMethodCallHandler(this);
        new EventChannel(registrar.messenger(), EVENT_CHANNEL).setStreamHandler(this);
    }

    /**
     * Written by onListen and cleared by onCancel; both register and unregister through it, so
     * unregistering relies on the same activity that registration saw.
     */
    public Activity currentActivity;

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result result) {
        try {
            if ("popToCurrentVC".equals(call.method)) {
                // The top activity known to ActivityStackTracker, which may be null.
                Activity currentActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
                if (currentActivity instanceof FlutterActivity) {
                    currentActivity.finish();
                    // Once the Flutter page is finished, the tracker is read again after 600 ms so
                    // it can report the page beneath; if that page is a KNBWebViewActivity it is
                    // finished too. The Handler uses the looper of the calling thread, which is
                    // the main thread for channel calls.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Activity rootActivity = ActivityStackTracker.getCurrentActivityIfIncluded();
                            if (rootActivity instanceof KNBWebViewActivity) {
                                rootActivity.finish();
                            }
                        }
                    }, 600);
                } else {
                    if (null != currentActivity) {
                        currentActivity.finish();
                    }
                }
                // Success is reported even when no activity was found to finish.
                result.success(null);
            } else {
                result.notImplemented();
            }
        } catch (Exception e) {
            // Only the message is logged; no error result is sent back over the channel.
            AppLogger.logError(e.toString());
        }
    }
    
    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Here the channels are kept in fields so that onDetachedFromEngine can remove their
        // handlers.
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), METHOD_CHANNEL);
        methodChannel.setMethodCallHandler(this);
        eventChannel = new EventChannel(binding.getBinaryMessenger(), EVENT_CHANNEL);
        eventChannel.setStreamHandler(this);
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Stays null until onReconfigured reattaches, so an onListen call in that window falls
        // back to registrar.
        this.activityBinding = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        this.activityBinding = binding;
    }

    @Override
    public void onDetachedFromActivity() {
        this.activityBinding = null;
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (methodChannel != null) {
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
        if (eventChannel != null) {
            eventChannel.setStreamHandler(null);
            eventChannel = null;
        }
        // Passing null releases any receivers still registered when the engine detaches before
        // Dart cancels the stream.
        onCancel(null);
        AppLogger.log("kaka","onDetachedFromEngine", new Object[0]);
    }

    /**
     * Kept in fields so onCancel unregisters the exact instances that onListen registered.
     */
    public BroadcastReceiver customReturnReceiver;
    public BroadcastReceiver printerReceiver;
    public Observer pickPoiObserver;
    public BroadcastReceiver tabChangeReceiver;

    @Override
    public void onListen(Object arguments, EventChannel.EventSink events) {
        // The activity binding comes first and registrar.activity() second; if both are absent,
        // currentActivity becomes null.
        Activity activity = null;
        if(activityBinding != null){
            activity = activityBinding.getActivity();
        }else if(registrar != null){
            activity = registrar.activity();
        }
        currentActivity = activity;

        // Each factory captures this listen call's sink, so every receiver and observer built here
        // emits to this sink only.
        customReturnReceiver = createCustomReturnReceiver(events);
        IntentFilter customReturnFilter = new IntentFilter();
        customReturnFilter.addAction("custom_return");
        customReturnFilter.addAction("custom_return_school");

        printerReceiver = createPrinterReceiver(events);
        IntentFilter printerFilter = new IntentFilter();
        printerFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action.printer.connected.task.complete");

        pickPoiObserver = createPickPoiObserver(events);
        
        Observer webviewObserver = createTabObserver(events);
        
        tabChangeReceiver = createTabChangeReceiver(events);
        IntentFilter tabChangeFilter = new IntentFilter();
        tabChangeFilter.addAction("tab_change_task");
        // With no activity, no receiver is registered, but the PoiInfo observer below still is.
        // The custom-return receiver goes on the application context, so it hears global
        // broadcasts. The printer and tab-change receivers go through LocalBroadcastManager, so
        // they hear only in-process local broadcasts.
        if (currentActivity != null) {
            currentActivity.getApplication().registerReceiver(customReturnReceiver, customReturnFilter);
            LocalBroadcastManager.getInstance(currentActivity).registerReceiver(printerReceiver, printerFilter);
            LocalBroadcastManager.getInstance(currentActivity).registerReceiver(tabChangeReceiver, tabChangeFilter);
        }
        // Registers pickPoiObserver for PoiInfo on the object that SpManager.clearObservers()
        // returns.
        SpManager.clearObservers().observe(PoiInfo.class, pickPoiObserver);
    }

    @Override
    public void onCancel(Object arguments) {
        // Because currentActivity is nulled here, a second onCancel, such as the one from
        // onDetachedFromEngine, skips the unregister calls.
        if (currentActivity != null) {
            currentActivity.getApplication().unregisterReceiver(customReturnReceiver);
            LocalBroadcastManager.getInstance(currentActivity).unregisterReceiver(printerReceiver);
            LocalBroadcastManager.getInstance(currentActivity).unregisterReceiver(tabChangeReceiver);
            currentActivity = null;
        }
        if (pickPoiObserver != null) {
            SpManager.clearObservers().observeList(PoiInfo.class, pickPoiObserver);
        }
    }

    private BroadcastReceiver createPrinterReceiver(EventChannel.EventSink events) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Both the intent and the context must be non-null before an event is sent.
                if (intent == null || context == null) {
                    return;
                }
                String action = intent.getAction();
                if ("com.sankuai.meituan.meituanwaimaibusiness.action.printer.connected.task.complete".equals(action)) {
                    // The printer-connected action reaches Dart as "printerConnectTask".
                    events.success("printerConnectTask");
                } else if ("com.sankuai.meituan.meituanwaimaibusiness.action.auto.accept.task.complete".equals(action)) {

                }
            }
        };
    }

    private BroadcastReceiver createCustomReturnReceiver(EventChannel.EventSink events) {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || context == null) {
                    return;
                }
                String action = intent.getAction();
                // "custom_return" maps to "didReceiveRuleH5Back" and "custom_return_school" maps
                // to "didReceiveOrderH5Back"; any other action is ignored.
                if ("custom_return".equals(action)) {
                    if (events != null){
                        events.success("didReceiveRuleH5Back");
                    }
                } else if ("custom_return_school".equals(action)){
                    if (events != null){
                        events.success("didReceiveOrderH5Back");
                    }
                }
            }
        };
    }

    private Observer createPickPoiObserver(EventChannel.EventSink events) {
        return new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                // Once onCancel has cleared currentActivity, PoiInfo updates send no event.
                if (getActivity(NewShopTaskFlutterPlugin.this)== null) {
                    return;
                }
                // Observer updates may arrive off the main thread, and Flutter channel messages
                // must be sent from the platform thread, so the emit is posted to the UI thread.
                getActivity(NewShopTaskFlutterPlugin.this).runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if(events != null){
                            events.success("receivePickPoi");
                        }
                    }
                });
            }
        };
    }
    
    private Observer createTabObserver(EventChannel.EventSink events) {
        return new Observer() {
            @Override
            public void update(Observable o, Object arg) {
                if(events != null){
                    // Sends the same event name as the tab-change receiver, so Dart cannot tell
                    // which of the two sources fired.
                    events.success("tabBarSelectedItemChanged");
                }
            }
        };
    }
    
    private BroadcastReceiver createTabChangeReceiver(EventChannel.EventSink events) {
        // onReceive is overridden without calling super, so only this handler runs for the
        // tab-change broadcast.
        return new BootBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent == null || context == null) {
                    return;
                }
                String action = intent.getAction();
                // "tab_change_task" is forwarded to Dart as "tabBarSelectedItemChanged".
                if ("tab_change_task".equals(action)) {
                    if(events != null){
                        events.success("tabBarSelectedItemChanged");
                    }
                }
            }
        };
    }
    
}
