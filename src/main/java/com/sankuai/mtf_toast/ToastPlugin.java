/*
 * Shows toasts requested over the "mtf_toast" Flutter channel. onAttachedToEngine registers the
 * channel and stores the application context, and the ActivityAware callbacks track the current
 * activity. showToast first hands the message to an optional business reporter. It then posts to
 * the main thread either a platform Toast built from the context or a CustomToast anchored to the
 * activity's content view. Platform toasts replace one another through the shared toast field, and
 * Dart gets its reply as soon as the work is posted. onDetachedFromEngine clears the stored
 * references, so a platform toast posted after that finds no context and is skipped.
 */
package com.sankuai.mtf_toast;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.serviceloader.ServiceLoader;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.embedding.engine.plugins.activity.ActivityAware;
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding;
import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.List;

public final class ToastPlugin implements MethodChannel.MethodCallHandler, 
        ActivityAware, FlutterPlugin {
    static {
        Paladin.record(4877783252550429125L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public MethodChannel channel;

    public static final String CHANNEL_NAME = "mtf_toast";

    public Context context;

    /**
     * Main-looper handler; both kinds of toast are created and shown through it, on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The last platform Toast shown, kept so that the next one can cancel it first.
     */
    public Toast toast;

    /**
     * Current activity from the ActivityAware callbacks; while it is null, every toast is a
     * platform Toast.
     */
    public Activity activity;

    /**
     * Cached result of getReporter; it stays null until ServiceLoader provides an implementation.
     */
    public IFlutterToastReport reporter;

    @Override
    public void onMethodCall(MethodCall call, MethodChannel.Result result) {
        if (call.method.equals("getPlatformVersion")) {
            result.success("Android " + android.os.Build.VERSION.RELEASE);
        } else if (call.method.equals("showToast")) {
            final String msg = call.argument("msg");
            final String length = call.argument("length");
            final String position = call.argument("position");
            final String type = call.argument("type");

            // An empty or missing msg is answered as a success carrying a note, not as an error,
            // and nothing is reported or shown.
            if (TextUtils.isEmpty(msg)) {
                result.success("msg is empty");
                return;
            }
            // Only the exact string "long" selects LENGTH_LONG; null or any other value gives
            // LENGTH_SHORT.
            final int duration = "long".equals(length) ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT;
            // -1 marks an unrecognised position. For example, "left" or null leaves -1, so the
            // platform Toast keeps its default gravity and the custom toast uses CENTER.
            int _position = -1;
            if ("center".equals(position)) {
                _position = Gravity.CENTER;
            } else if ("top".equals(position)) {
                _position = Gravity.TOP;
            } else if ("bottom".equals(position)) {
                _position = Gravity.BOTTOM;
            }
            final int gravity = _position;
            // Reporting runs before the toast is shown, and its exceptions are only logged, so an
            // exception from the reporter never stops the toast.
            try {
                if (getReporter() != null) {
                    getReporter().report(msg);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // A non-empty type, whatever its value, or no attached activity selects the platform
            // Toast; otherwise the custom toast is used.
            if (!TextUtils.isEmpty(type) || activity == null) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // Context is cleared when the engine detaches, so a toast posted after
                        // that is dropped.
                        if (context == null) {
                            return;
                        }
                        // Cancelling the previous Toast makes the new message replace it instead
                        // of waiting behind it.
                        if (toast != null) {
                            toast.cancel();
                        }
                        toast = Toast.makeText(context, msg, duration);
                        if (gravity != -1) {
                            toast.setGravity(gravity, 0, 0);
                        }
                        toast.show();
                    }
                });
            } else {
                // The content view is looked up before posting and captured for the runnable.
                final View view = activity.findViewById(android.R.id.content);
                final int gravityValue = gravity == -1 ? Gravity.CENTER : gravity;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // A missing content view means no toast is shown.
                        if (view != null) {
                            CustomToast.make(view, msg, -1).setGravity(gravityValue).show();
                        }
                    }
                });
            }
            // Sent right after posting, so "Success" means the toast was scheduled, not that it
            // appeared.
            result.success("Success");
        } else {
            result.notImplemented();
        }
    }

    /**
     * Looks the reporter up lazily under the key "toast_report" and caches the list's first
     * element when it is non-null. While none is found, each call repeats the lookup and returns
     * null.
     */
    private IFlutterToastReport getReporter() {
        // Robust hot-patch hook
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = ToastPlugin.changeQuickRedirect;
        // When a patch is installed for this method, it supplies the reporter instead of the
        // lookup below.
        if (PatchProxy.isSupport(args, this, redirect, false, "eb501188dc76295ea8ff4b7836dd2e33",
                4611686018427387904L)) {
            return (IFlutterToastReport) PatchProxy.accessDispatch(args, this, redirect, false,
                    "eb501188dc76295ea8ff4b7836dd2e33");
        }
        if (reporter == null) {
            List<IFlutterToastReport> list = ServiceLoader
                    .createServices(IFlutterToastReport.class, "toast_report", new Object[0]);
            if (list != null && list.size() > 0 && list.get(0) != null) {
                reporter = list.get(0);
            }
        }
        return reporter;
    }

    @Override
    public void onAttachedToActivity(@NonNull ActivityPluginBinding binding) {
        // Robust hot-patch hook
        Object[] args = {binding};
        ChangeQuickRedirect redirect = ToastPlugin.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a4689ab4106131c676b2a1fe1555592a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a4689ab4106131c676b2a1fe1555592a");
            return;
        }
        // Storing the activity enables the CustomToast path in showToast.
        activity = binding.getActivity();
    }

    /**
     * The current activity stays set; onReattachedToActivityForConfigChanges replaces it with the
     * new one.
     */
    @Override
    public void onDetachedFromActivityForConfigChanges() {

    }

    @Override
    public void onReattachedToActivityForConfigChanges(@NonNull ActivityPluginBinding binding) {
        activity = binding.getActivity();
    }

    @Override
    public void onDetachedFromActivity() {
        // From here on, showToast uses platform Toasts only.
        activity = null;
    }
    
    @Override
    public void onDetachedFromEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // The handler is removed before the references are dropped, so no further calls arrive
        // that would read the fields cleared below.
        channel.setMethodCallHandler(null);
        this.channel = null;
        this.context = null;
        this.toast = null;
        this.activity = null;
    }
    
    @Override
    public void onAttachedToEngine(@NonNull FlutterPlugin.FlutterPluginBinding binding) {
        // Robust hot-patch hook
        Object[] args = {binding};
        ChangeQuickRedirect redirect = ToastPlugin.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "16f104fe7dae3db36e3dff6d08e7c902",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "16f104fe7dae3db36e3dff6d08e7c902");
            return;
        }
        // The channel name has to match the one the Dart side opens.
        channel = new MethodChannel(binding.getBinaryMessenger(), CHANNEL_NAME);
        channel.setMethodCallHandler(this);

        // The application context, not an activity, backs the platform Toasts.
        this.context = binding.getApplicationContext();
    }
}
