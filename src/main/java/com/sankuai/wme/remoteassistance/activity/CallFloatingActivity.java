/*
 * Shows a floating call window over other apps and keeps a translucent, title-less activity behind
 * it. onCreate reads the callback extras, builds the floating view and adds it to WindowManager as
 * an overlay. Dismissing the view, or receiving event code 10004, removes the view and finishes
 * the activity. On dismiss, the key extra decides whether the assistant service gets reportStatus
 * or onRoomEvent.
 */
package com.sankuai.wme.remoteassistance.activity;

import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.util.Log;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.event.CodeEvent;
import com.sankuai.wme.remoteassistance.service.AssistantCallback;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.view.CallFloatingView;

@Keep
public class CallFloatingActivity extends StateActivity {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6850398562791719254L);
    }

    public static final String TAG = "[RA]CallFloat";

    public CallFloatingView mFloatingView;
    /**
     * These extras use the same keys that CallRequestActivity puts in the bundle it gives to
     * service.onRoomData. Here callback is only logged.
     */
    public String mCallbackPath;

    public String mCallbackKey;
    public String mCallbackAvatar;
    public String mCallbackName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Android accepts window features only before content is set, so this request runs ahead
        // of super.onCreate.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//无标题
        super.onCreate(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        getWindow().setFormat(PixelFormat.TRANSLUCENT);
        mCallbackPath = getIntent().getStringExtra("callback");
        mCallbackKey = getIntent().getStringExtra("key");
        mCallbackAvatar = getIntent().getStringExtra("poiImage");
        mCallbackName = getIntent().getStringExtra("poiName");
        RemoteAssistanceLogger.logInfo(TAG, "悬浮窗返回路径：" + mCallbackPath);
        mFloatingView = new CallFloatingView(getApplicationContext(), Paladin.trace(R.layout.layout_incoming_call_floating));
        mFloatingView.setOnDismissListener(new CallFloatingView.DismissListener() {
            @Override
            public void onDismiss() {
                RemoteAssistanceLogger.logInfo(TAG, "关闭悬浮窗，并跳转回:" + mCallbackPath);
                dismissFloatingView();
                AssistantCallback service = RemoteAssistanceManager.getInstance().service;
                // A case-insensitive match on IncommingCallActivity's simple name sends
                // reportStatus with an empty last argument. Any other key goes to onRoomEvent,
                // including CallRequestActivity's name or a missing key (equalsIgnoreCase(null) is
                // false).
                if (IncommingCallActivity.class.getSimpleName().equalsIgnoreCase(mCallbackKey)) {
                    service.reportStatus(mCallbackAvatar,
                            mCallbackName, "");
                } else {
                    service.onRoomEvent(mCallbackAvatar,
                            mCallbackName);
                }
            }
        });
        showFloatingView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.e(TAG, "---->>onDestroy: ");
        // Dismisses the view if it is still shown when the activity is destroyed by some route
        // other than the dismiss listener.
        if (mFloatingView != null && mFloatingView.isShown()) {
            mFloatingView.dismiss();
        }
    }

    /**
     * Back is ignored, so this page closes through the dismiss listener or event 10004.
     */
    @Override
    public void onBackPressed() {
        //无操作
    }

    private void showFloatingView() {
        if (mFloatingView != null && !mFloatingView.isShown()) {
            // attached keeps the view from being added to WindowManager twice. It is set after
            // addView, and nothing in this class clears it.
            if (!mFloatingView.attached) {
                mFloatingView.windowManager = (WindowManager) mFloatingView.context.getSystemService(Context.WINDOW_SERVICE);
                // overlay window type depends on the system version
                int type = WindowManager.LayoutParams.TYPE_TOAST;
                // Example: API 28 gets TYPE_APPLICATION_OVERLAY, API 25 gets TYPE_PHONE, and API
                // 24 or lower keeps TYPE_TOAST.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    type = WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY;
                } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                    type = WindowManager.LayoutParams.TYPE_PHONE;
                }
                mFloatingView.layoutParams = new WindowManager.LayoutParams(type);
                mFloatingView.layoutParams.gravity = Gravity.TOP | Gravity.RIGHT;
                // Not focusable, so input focus stays with the window underneath. The next line
                // adds outside-touch reporting on top of that.
                mFloatingView.layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                mFloatingView.layoutParams.flags |= WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH;
                mFloatingView.layoutParams.format = PixelFormat.TRANSLUCENT;
                mFloatingView.layoutParams.width = WindowManager.LayoutParams.WRAP_CONTENT;
                mFloatingView.layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
                mFloatingView.windowManager.addView(mFloatingView, mFloatingView.layoutParams);
            }
            mFloatingView.attached = true;
        }
    }

    /**
     * finish() runs even when the view was never shown, so this always closes the activity.
     */
    private void dismissFloatingView() {
        if (mFloatingView != null && mFloatingView.isShown()) {
            mFloatingView.dismiss();
        }
        finish();
    }

    @Override
    public boolean onAction(CodeEvent event) {
        // close the waiting floating window
        if (event.eventCode == 10004) {
            // Posted to the UI thread so the view removal and finish run there, whichever thread
            // delivers the event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    RemoteAssistanceLogger.logInfo(TAG, "收到关闭等待接听悬浮窗通知");
                    dismissFloatingView();
                }
            });
            // False is returned in every case, even after handling 10004.
            return false;
        }
        return false;
    }
}
