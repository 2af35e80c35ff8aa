/*
 * Shows an incoming remote-assistance call as a full-width banner at the top of the screen, filled
 * from the intent's poiImage, poiName and poiDesc extras, and lets the user accept or reject it.
 * On creation it calls onConnect on the task service shared through RemoteAssistanceManager and
 * starts vibration, which is stopped again in onPause. Accepting checks the network status from
 * RemoteAssistanceHornManager: BAD or OFFLINE first asks the user to confirm in a dialog, and any
 * other status tells the service UNKNOWN at once. After that the page only reacts to events:
 * CONNECTING switches to the connecting texts, and CONNECTED or action code 10002 closes the page.
 */
package com.sankuai.wme.remoteassistance.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.constant.BadNetReportStatus;
import com.sankuai.wme.remoteassistance.constant.BadNetReportType;
import com.sankuai.wme.remoteassistance.constant.MotionCode;
import com.sankuai.wme.remoteassistance.constant.NodeType;
import com.sankuai.wme.remoteassistance.event.CodeEvent;
import com.sankuai.wme.remoteassistance.event.ErrorEvent;
import com.sankuai.wme.remoteassistance.event.State;
import com.sankuai.wme.remoteassistance.event.StateEvent;
import com.sankuai.wme.remoteassistance.service.RemoteAssistService;
import com.sankuai.wme.remoteassistance.service.RemoteAssistanceHornManager;
import com.sankuai.wme.remoteassistance.signal.Role;
import com.sankuai.wme.remoteassistance.util.AppUtil2;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;
import com.sankuai.wme.remoteassistance.util.ViewEventReporter;
import com.sankuai.wme.remoteassistance.view.CommonDialog2;

/**
 * 呼入页面
 */
@Keep
public class IncommingCallActivity extends StateActivity implements View.OnClickListener {

    public static final String TAG = "[RA]IncommingCallActivity";

    static {
        Paladin.record(1436965796296719476L);
    }

    public ImageView mIvAvatar;
    public ImageView mIvSwitch;

    public TextView mTvTitle;
    public TextView mTvName;
    public TextView mTvTip;

    public View mViewAccept;
    public View mViewReject;

    /**
     * Copied from the intent extras in init; each is null when its extra is absent, and a null or
     * empty avatar URL skips the image load.
     */
    public String mAvatarUrl;
    public String mName;
    public String mDesc;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Top gravity together with the full-width, wrap-content layout below makes the window a
        // banner the height of its content instead of a full screen.
        getWindow().setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        setContentView(Paladin.trace(R.layout.activity_incomming_call));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mIvAvatar = (ImageView) findViewById(R.id.iv_incomming_call_avatar);
        mIvSwitch = (ImageView) findViewById(R.id.iv_incomming_call_switch);
        mTvTitle = (TextView) findViewById(R.id.tv_incomming_call_title);
        mTvName = (TextView) findViewById(R.id.tv_incomming_call_name);
        mTvTip = (TextView) findViewById(R.id.tv_incomming_call_tip);
        mViewAccept = findViewById(R.id.v_incomming_call_accept);
        mViewReject = findViewById(R.id.v_incomming_call_reject);

        mViewAccept.setOnClickListener(this);
        mViewReject.setOnClickListener(this);

        // Runs after the views are looked up, because init writes into them.
        init();

        // Called after init, so the CONNECTING check in init sees the service state from before
        // onConnect.
        RemoteAssistanceManager.getInstance().taskService.onConnect();
        // Nothing restarts vibration in onResume, so once the page is paused the vibration stays
        // off.
        AppUtil2.startVibration();
    }

    private void init() {
        mAvatarUrl = getIntent().getStringExtra("poiImage");
        if (!TextUtils.isEmpty(mAvatarUrl)) {
            com.bumptech.glide.Glide.with(getApplicationContext()).load(mAvatarUrl).into(mIvAvatar);
        }
        mName = getIntent().getStringExtra("poiName");
        mTvName.setText(mName);
        mDesc = getIntent().getStringExtra("poiDesc");

        // Covers a service that is already CONNECTING when the page opens; later changes arrive
        // through onStateChange.
        if (RemoteAssistanceManager.getInstance().taskService.getState() == State.CONNECTING) {
            mTvTitle.setText(R.string.callee_connecting_title);
            mTvTip.setText(R.string.call_connecting_tip);
        }
        // Runs after the CONNECTING check and overwrites its tip. An ANCHOR in CONNECTING state
        // therefore sees the connecting title with poiDesc as the tip, or the anchor default tip
        // when poiDesc is empty.
        if (RemoteAssistanceManager.getInstance().role == Role.ANCHOR) {
            if (!TextUtils.isEmpty(mDesc)) {
                mTvTip.setText(mDesc);
            } else {
                mTvTip.setText(R.string.call_request_tip_anchor);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        AppUtil2.cancelNotification();
        ViewEventReporter.writeModelView(this, "b_waimai_e_bt7tmp4r_mv", "c_waimai_e_bpqta2za");
    }

    @Override
    public void onPause() {
        super.onPause();
        AppUtil2.cancelVibration();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.v_incomming_call_accept) {
            RemoteAssistanceLogger.logInfo(TAG, "点击接通按钮");
            RemoteAssistanceTracker.reportNode(MotionCode.ACCEPT_CLICK.getValue(), NodeType.MOTION.getValue());
            ViewEventReporter.writeModelClick(this, "b_waimai_e_7sj60fxb_mc", "c_waimai_e_bpqta2za");

            // The cancel listener uses this captured service, but the confirm listener reads
            // taskService from the manager again when it is clicked.
            final RemoteAssistService service = RemoteAssistanceManager.getInstance().taskService;
            NetMonitorStatus status = RemoteAssistanceHornManager.getInstance().getNetStatus();
            // A null status matches neither constant and takes the else branch, so the call is
            // answered without a dialog.
            if (status == NetMonitorStatus.BAD || status == NetMonitorStatus.OFFLINE) {
                final NetMonitorStatus finalStatus = status;
                CommonDialog2 dialog = new CommonDialog2(this);
                dialog.setTitle(R.string.bad_network_title);
                RemoteAssistanceHornManager hornManager = RemoteAssistanceHornManager.getInstance();
                // 配置了弱网提示且在生效范围内时使用配置的文案，否则使用默认文案
                String message = hornManager.getBadNetDetection();
                dialog.messageView.setText(message);
                // The wait button only logs and reports the cancel. The call is not answered and
                // the page stays open, so accept can be pressed again.
                dialog.setNegativeButton(R.string.bad_network_wait, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RemoteAssistanceLogger.logInfo(TAG, "暂不接听");
                        RemoteAssistanceTracker.reportBadNet(BadNetReportType.DIALOG.getValue(),
                                BadNetReportStatus.CANCEL.getValue(), service.getSessionDuration());
                    }
                });
                dialog.setPositiveButton(R.string.bad_network_continue, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        RemoteAssistanceLogger.logInfo(TAG, "继续接听");
                        RemoteAssistService taskService = RemoteAssistanceManager.getInstance().taskService;
                        // Confirming passes the real bad status type (BAD or OFFLINE) to
                        // onStateChanged, while a good network passes UNKNOWN.
                        taskService.onStateChanged(finalStatus.getType());
                        RemoteAssistanceTracker.reportBadNet(BadNetReportType.DIALOG.getValue(),
                                BadNetReportStatus.CONFIRM.getValue(), taskService.getSessionDuration());
                    }
                });
                dialog.setCancelable(true);
                dialog.show();
            } else {
                service.onStateChanged(NetMonitorStatus.UNKNOWN.getType());
            }
        } else if (view.getId() == R.id.v_incomming_call_reject) {
            RemoteAssistanceLogger.logInfo(TAG, "拒绝远程协助请求");
            RemoteAssistanceTracker.reportNode(MotionCode.REJECT_CLICK.getValue(), NodeType.MOTION.getValue());
            // Reject only calls onDisconnect and reports the click. The page is not finished here.
            RemoteAssistanceManager.getInstance().taskService.onDisconnect();
        }
    }

    @Override
    public boolean onStateChange(StateEvent stateEvent) {
        if (stateEvent.state == State.CONNECTING) {
            RemoteAssistanceLogger.logInfo(TAG, "收到接听消息并开始接通");
            // The text change is posted to the UI thread because views may only be touched there,
            // while the CONNECTED branch calls finish() directly.
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mTvTitle.setText(R.string.callee_connecting_title);
                    mTvTip.setText(R.string.call_connecting_tip);
                }
            });
        } else if (stateEvent.state == State.CONNECTED) {
            RemoteAssistanceLogger.logInfo(TAG, "收到已经接通成功消息，关闭呼叫页面");
            finish();
        }
        return false;
    }

    @Override
    public boolean onAction(final CodeEvent codeEvent) {
        // 关闭来电页面的通知
        if (codeEvent.eventCode == 10002) {
            RemoteAssistanceLogger.logInfo(TAG, "收到关闭来电页面通知");
            finish();
        }
        return false;
    }

    @Override
    public boolean onError(ErrorEvent errorEvent) {
        return super.onError(errorEvent);
    }
}
