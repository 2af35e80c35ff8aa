/*
 * Shows an outgoing remote-assistance call as a strip at the top of the screen while the other
 * side has not yet answered. The strip shows the avatar and name from the intent, and changes its
 * text on CONNECTING. It closes on CONNECTED, on event code 10001, or when the user cancels. The
 * switch button hands the call to a floating view through the assistant service, asking for
 * overlay permission first where the system requires it. A 15-second tip is scheduled on create
 * and cancelled on destroy.
 */
package com.sankuai.wme.remoteassistance.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.bumptech.glide.Glide;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.constant.MotionCode;
import com.sankuai.wme.remoteassistance.constant.NodeType;
import com.sankuai.wme.remoteassistance.event.CodeEvent;
import com.sankuai.wme.remoteassistance.event.State;
import com.sankuai.wme.remoteassistance.event.StateEvent;
import com.sankuai.wme.remoteassistance.signal.Role;
import com.sankuai.wme.remoteassistance.util.Utils;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceRouter;
import com.sankuai.wme.remoteassistance.view.ToastUtil2;

@Keep
public class CallRequestActivity extends StateActivity implements View.OnClickListener {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(1730715563459161343L);
    }

    public static final String TAG = "[RA]CallRequestActivity";
    public ImageView mIvAvatar;
    public ImageView mIvSwitch;
    public TextView mTvTitle;
    public TextView mTvName;
    public TextView mTvTip;
    /**
     * Posted 15 s after onCreate by startNotAcceptTip and removed in onDestroy. It shows a long
     * toast.
     */
    public Runnable notAcceptRunnable = new Runnable() {
        @Override
        public void run() {
            Toast.makeText(getApplicationContext(), "", Toast.LENGTH_LONG).show();
        }
    };
    public View mViewCancel;
    public String mAvatarUrl;
    public String mName;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Pins the window to the top centre. setLayout(-1, -2) then makes it full width
        // (MATCH_PARENT) and only as tall as its content (WRAP_CONTENT).
        getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        setContentView(Paladin.trace(R.layout.activity_call_request));
        getWindow().setLayout(-1, -2);
        mIvAvatar = findViewById(R.id.iv_call_request_avatar);
        mIvSwitch = findViewById(R.id.iv_call_request_switch);
        mTvTitle = findViewById(R.id.tv_call_request_title);
        mTvName = findViewById(R.id.tv_call_request_name);
        mTvTip = findViewById(R.id.tv_call_request_tip);
        mViewCancel = findViewById(R.id.v_call_request_cancel);
        mViewCancel.setOnClickListener(this);
        mIvSwitch.setOnClickListener(this);
        // init writes into the views, so it must follow the findViewById calls above.
        init();
        startNotAcceptTip();
    }

    private void init() {
        mAvatarUrl = getIntent().getStringExtra("poiImage");
        // No image load is started when the poiImage extra is missing or empty.
        if (!TextUtils.isEmpty(mAvatarUrl)) {
            Glide.with(getApplicationContext()).load(mAvatarUrl).into(mIvAvatar);
        }
        mName = getIntent().getStringExtra("poiName");
        mTvName.setText(mName);
        // If the task is already CONNECTING when the page opens, the connecting text is shown at
        // once rather than waiting for onStateChange.
        if (RemoteAssistanceManager.getInstance().taskService.getState() == State.CONNECTING) {
            mTvTitle.setText(R.string.caller_connecting_title);
            mTvTip.setText(R.string.call_connecting_tip);
        }
        // For the ANCHOR role the tip line is hidden.
        if (RemoteAssistanceManager.getInstance().role == Role.ANCHOR) {
            mTvTip.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        //无操作
    }

    private void startNotAcceptTip() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1b619aeb00f3d19f75918ad466049b06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1b619aeb00f3d19f75918ad466049b06");
            return;
        }
        // 15 * 1000 = 15000 ms before the not-accepted tip runs.
        Utils.postDelayed(notAcceptRunnable, 15 * 1000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels the pending tip so no toast appears after the page is gone.
        Utils.handler.removeCallbacks(notAcceptRunnable);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.v_call_request_cancel) {
            RemoteAssistanceLogger.logInfo(TAG, "主动取消远程协助呼叫");
            // Records the viewer hang-up node before the session call, the toast and finish.
            RemoteAssistanceTracker.reportNode(MotionCode.VIEWER_HANGOUT.getValue(), NodeType.MOTION.getValue());
            // The call is hung up before the page finishes, so leaving the page also ends the
            // call.
            // resumeSession carries the service's hang-up: CANCEL and HELP_FINISHED, then IDLE.
            RemoteAssistanceManager.getInstance().taskService.resumeSession();
            ToastUtil2.showToast(R.string.hang_off);
            finish();
        } else if (v.getId() == R.id.iv_call_request_switch) {
            requestDrawOverLays();
        }
    }

    private void requestDrawOverLays() {
        // Overlay permission is checked only above API 24. For example, on API 26 without
        // permission the settings screen opens with request code 1234 and onActivityResult handles
        // the answer; on API 24 the floating view is requested directly.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
            if (!Settings.canDrawOverlays(this)) {
                Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
                startActivityForResult(intent, 1234);
            } else {
                showFloatingView();
            }
        } else {
            showFloatingView();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every path through this method must reach PrivacyAspect.afterActivityResult, so an early return placed
        // between enter and exit would skip it.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Only the overlay request is handled here. A denial leaves this page open with a toast; a
        // grant goes on to showFloatingView.
        if (requestCode == 1234) {
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.N) {
                if (!Settings.canDrawOverlays(this)) {
                    Toast.makeText(getApplicationContext(), "请在设置-权限设置里打开悬浮窗权限", Toast.LENGTH_SHORT).show();
                } else {
                    showFloatingView();
                }
            } else {
                showFloatingView();
            }
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * The bundle keys callback, poiImage, poiName and key match the extras CallFloatingActivity
     * reads. Setting key to this class's simple name makes that activity's dismiss listener call
     * onRoomEvent.
     */
    private void showFloatingView() {
        Bundle floatBundle = new Bundle();
        // callback is this page's router URL with the avatar and name appended as query text. A
        // null value is appended as the text null.
        floatBundle.putString("callback",
                RemoteAssistanceRouter.buildUrl("/remoteAssistance/callRequest")
                        + "?poiImage=" + mAvatarUrl + "&poiName=" + mName);
        floatBundle.putString("poiImage", mAvatarUrl);
        floatBundle.putString("poiName", mName);
        floatBundle.putString("key", CallRequestActivity.class.getSimpleName());
        RemoteAssistanceManager.getInstance().service.onRoomData(floatBundle);
        // The request page closes as soon as the data has been handed to the service.
        finish();
    }

    @Override
    public boolean onStateChange(StateEvent event) {
        if (event.state == State.CONNECTING) {
            RemoteAssistanceLogger.logInfo(TAG, "收到接听消息并开始接通");
            // The text change is posted with runOnUiThread so the views are touched on the UI
            // thread, whichever thread sends the event.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitle.setText(R.string.caller_connecting_title);
                    mTvTip.setText(R.string.call_connecting_tip);
                }
            });
        } else if (event.state == State.CONNECTED) {
            RemoteAssistanceLogger.logInfo(TAG, "收到已经接通成功消息，关闭呼叫页面");
            // Once connected this page closes. States other than CONNECTING and CONNECTED are
            // ignored, and false is returned for all of them.
            finish();
        }
        return false;
    }

    @Override
    public boolean onAction(CodeEvent event) {
        // close the call request page
        if (event.eventCode == 10001) {
            // Only event 10001 shows the hang-off toast and closes the page; other codes are
            // ignored, and false is returned either way.
            RemoteAssistanceLogger.logInfo(TAG, "收到关闭呼叫页面通知");
            ToastUtil2.showToast(R.string.hang_off);
            finish();
        }
        return false;
    }

}
