/*
 * Serves the video method channel for Flutter. onMethodCall checks the method name against the
 * constants in a fixed order and answers through the Result. Some answers come straight from the
 * local video loader or per-store preferences; others are handed to VideoChannelUtils together
 * with this plugin's thread pool. The ActivityAware callbacks set and clear the activity field.
 * The permission and navigation calls need that activity and reply false when it is null,
 * finishing or destroyed. The channel can be bound through the Registrar path or the engine
 * callbacks, but only the engine path keeps a reference for unbinding.
 */
package com.sankuai.meituan.retail.flutter;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.IPermissionGuard;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.LocalVideoLoader;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.utils.VideoChannelUtils;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.flutter.IFlutterPlugin;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import io.flutter.plugin.common.PluginRegistry;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class RetailVideoFlutterPlugin implements IFlutterPlugin, MethodChannel.MethodCallHandler, ActivityAware {
    public static final String CHANNEL_NAME = "com.smb.nativeVideo/plugin";
    public static final String METHOD_LOAD_NATIVE_VIDEO = "loadNativeVideo";
    public static final String METHOD_LOAD_LOCAL_VIDEO_PERMISSION = "loadLocalVideoPermission";
    public static ChangeQuickRedirect changeQuickRedirect;
    public static final String METHOD_START_PRODUCT_DETAIL_PAGE = "startProductDetailPage";
    public static final String METHOD_GET_VIDEO_BIND_PRODUCT_MAX_COUNT = "getVideoBindProductMaxCount";
    public static final String METHOD_HAS_VIDEO_AUTH = "hasVideoAuth";
    public static final String METHOD_HAS_SP_VIDEO_AUTH = "hasSpVideoAuth";

    public MethodChannel methodChannel;
    /**
     * Null whenever no activity is attached, including between the detach and reattach of a
     * configuration change.
     */
    @Nullable public Activity activity;

    /**
     * Core and maximum size are both 10, so up to ten threads are created on demand and then kept.
     * The queue is unbounded, so extra tasks wait instead of being rejected. The 60 ms keep-alive
     * covers only threads above the core size, and none can exist.
     */
    public final ExecutorService executor = new ThreadPoolExecutor(10, 10, 60, TimeUnit.MILLISECONDS, new LinkedBlockingQueue<Runnable>(), new NamedThreadFactory("VideoFlutterPlugin"));

    static {
        Paladin.record(-9204834346983184637L);
    }

    @Override
    public void onMethodCall(@NonNull MethodCall call, @NonNull MethodChannel.Result rawResult) {
        if (TextUtils.equals(METHOD_LOAD_NATIVE_VIDEO, call.method)) {
            // Replies with whatever LocalVideoLoader currently holds, as JSON; nothing is loaded
            // by this call.
            rawResult.success(LocalVideoLoader.getInstance().getVideoListJson());

        } else if (TextUtils.equals(METHOD_LOAD_LOCAL_VIDEO_PERMISSION, call.method)) {
            // The finishing and destroyed checks keep a permission prompt off an activity that is
            // going away.
            if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                replyWithStoragePermission(activity, rawResult);
            } else {
                rawResult.success(false);
            }
        } else if (VideoChannelUtils.handleMethodCall(call, rawResult, executor)) {
            // the call was answered by the shared video channel handler
            return;
        } else if (TextUtils.equals(METHOD_START_PRODUCT_DETAIL_PAGE, call.method)) {
            // Reached only when VideoChannelUtils declined the call, so any method name it handles
            // takes precedence over this branch and those after it.
            openProductDetailPage(call, rawResult);

        } else if (TextUtils.equals(METHOD_GET_VIDEO_BIND_PRODUCT_MAX_COUNT, call.method)) {
            // Replies with the stored limit as it is, with no conversion.
            rawResult.success(RetailInfoHelper.getLocalSPForPoi().getVideoRelSpuLimit());

        } else if (TextUtils.equals(METHOD_HAS_VIDEO_AUTH, call.method)) {
            // Booleans are sent as 1 or 0, not true or false, so the Dart side receives ints.
            rawResult.success(RetailInfoHelper.getLocalSPForPoi().hasVideoAuth() ? 1 : 0);

        } else if (TextUtils.equals(METHOD_HAS_SP_VIDEO_AUTH, call.method)) {
            rawResult.success(RetailInfoHelper.getLocalSPForPoi().hasSpVideoAuth() ? 1 : 0);

        } else {
            // A notImplemented reply makes the Dart call fail with MissingPluginException.
            rawResult.notImplemented();
        }
    }

    private void openProductDetailPage(@NonNull MethodCall call, @NonNull MethodChannel.Result rawResult) {
        if (PatchProxy.isSupport(new Object[]{call, rawResult}, this, changeQuickRedirect, false, "63fd83bd45286c747ef2741cc0499ccf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{call, rawResult}, this, changeQuickRedirect, false, "63fd83bd45286c747ef2741cc0499ccf");
            return;
        }
        // Both arguments are cast to String, so an argument of another type throws
        // ClassCastException.
        String uri = (String) call.argument("RoutePath");
        String selectVideoJsonKey = (String) call.argument("select_video_json_key");
        // A missing argument or an unusable activity gives false and no navigation. A reply of
        // true only means the route was started.
        if (TextUtils.isEmpty(uri) || TextUtils.isEmpty(selectVideoJsonKey) || activity == null || activity.isFinishing() || activity.isDestroyed()) {
            rawResult.success(false);
        } else {
            // The route carries is_back_start_type 3 and passes the selected-video key through
            // unchanged for the target page.
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                            uri)
                    .withInt("is_back_start_type", 3)
                    .withString("select_video_json_key", selectVideoJsonKey)
                    .start(activity);
            rawResult.success(true);
        }
    }

    private void replyWithStoragePermission(Activity context, MethodChannel.Result rawResult) {
        if (PatchProxy.isSupport(new Object[]{context, rawResult}, this, changeQuickRedirect, false, "676ca506111a6ce7cc87080331947b1a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, rawResult}, this, changeQuickRedirect, false, "676ca506111a6ce7cc87080331947b1a");
            return;
        }
        // Replies once, with the result of the immediate check; a permission request made inside
        // ensureStoragePermission does not lead to a second reply.
        boolean success = ensureStoragePermission(context);
        rawResult.success(success);
    }


    private boolean ensureStoragePermission(Activity context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "74fe19fe4a93211441f79612efbbaa33",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "74fe19fe4a93211441f79612efbbaa33");
        }
        boolean success = false;
        final IPermissionGuard permissionGuard = Privacy.createPermissionGuard();
        if (context != null && permissionGuard != null) {
            int permissionStatus = permissionGuard.checkPermission(context, "Storage.write", "dj-57ac9f87587049fd");
            // A status above zero counts as granted; zero or below triggers a request instead.
            if (permissionStatus > 0) {
                success = true;
            } else {
                // The callback body is empty, so the user's answer never reaches this method,
                // which returns false on this path. Flutter has to call again to see a grant.
                permissionGuard.requestPermission(context,
                        "Storage.write",
                        "dj-57ac9f87587049fd",
                        new PermissionResultCallback() {
                            @Override
                            public final void onResult(String permission, int result) {
                            }
                        });
            }
        }
        // Also false when the context or the permission guard is null.
        return success;
    }

    public RetailVideoFlutterPlugin() {
    }

    @Override
    public final void registerWith(PluginRegistry.Registrar registrar) {
        // On this path the channel is not stored, so onDetachedFromEngine cannot clear this
        // handler.
        new MethodChannel(registrar.messenger(), CHANNEL_NAME).setMethodCallHandler(this);
    }

    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Kept in a field so onDetachedFromEngine can remove the handler.
        methodChannel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        methodChannel.setMethodCallHandler(this);
    }

    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        if (methodChannel != null) {
            // Once the handler is cleared, Flutter calls on this channel no longer reach this
            // instance.
            methodChannel.setMethodCallHandler(null);
            methodChannel = null;
        }
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivityForConfigChanges() {
        // Cleared during a configuration change, so activity-dependent calls reply false until
        // onReattachedToActivityForConfigChanges supplies the new activity.
        activity = null;
    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        // From here on, the permission and product-page calls reply false.
        activity = null;
    }
}
