package com.sankuai.wme.remoteassistance.activity;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.Keep;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.launcher.homepage.io.RemoteAssistanceAsyncTask;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.bean.LabelCount;
import com.sankuai.wme.remoteassistance.bean.PushRecordInfo;
import com.sankuai.wme.remoteassistance.bean.RemoteAssistRequest;
import com.sankuai.wme.remoteassistance.constant.MotionCode;
import com.sankuai.wme.remoteassistance.constant.NodeType;
import com.sankuai.wme.remoteassistance.net.RemoteAssistanceNetwork;
import com.sankuai.wme.remoteassistance.service.KeyboardIgnorable;
import com.sankuai.wme.remoteassistance.service.RemoteAssistService;
import com.sankuai.wme.remoteassistance.signal.Command;
import com.sankuai.wme.remoteassistance.signal.Role;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;
import com.sankuai.wme.remoteassistance.view.CommonDialog2;

/**
 * 远程协助Push消息的跳转页
 */
@Keep
public class RemoteAssistanceRouterActivity extends BaseActivity implements KeyboardIgnorable {
    static {
        Paladin.record(-5066317001548793000L);
    }

    public static final String TAG = "[RA]Router";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // This page has no layout of its own. It only reads the push extras and finishes itself,
        // whatever the action and even when there are no extras (after the call dialog's answer
        // when the dialog shows over this page).
        super.onCreate(savedInstanceState);

        RemoteAssistanceLogger.logInfo(TAG, "远程协助路由页面");
        // The work runs on a new thread. Only the dialog is posted back to the UI thread, and
        // finish() is called from this thread, or by the dialog.
        new Thread(new Runnable() {
            public void run() {
                // On a cold start this page opens before the homepage start tasks have set remote
                // assistance up; the same set-up runs here then.
                if (RemoteAssistanceManager.getInstance().service == null) {
                    new RemoteAssistanceAsyncTask("RemoteAssistanceTask").execute(getApplication());
                }
                Bundle bundle = getIntent().getExtras();
                if (bundle != null) {
                    String action = bundle.getString("action");
                    RemoteAssistanceLogger.logInfo(TAG, "***** 远程协助路由:" + bundle);
                    if ("callWithParam".equalsIgnoreCase(action)) {
                        RemoteAssistanceRouterActivity.this.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                showCallAlertDialog(bundle);
                            }
                        });
                        // The dialog finishes this page (see showCallAlertDialog).
                        return;
                    } else if ("onReceiveCallRequest".equalsIgnoreCase(action)) {
                        RemoteAssistanceTracker.reportNode(MotionCode.PUSH_CLICK.getValue(), NodeType.MOTION.getValue());

                        final String roomId = bundle.getString("roomId");
                        // A missing or non-numeric buType falls back to 0. Integer.parseInt throws
                        // NumberFormatException for null as well, so both cases take the catch.
                        int buType = 0;
                        try {
                            buType = Integer.parseInt(bundle.getString("buType"));
                        } catch (NumberFormatException e) {
                            RemoteAssistanceLogger.logError(TAG, "----- buType错误：" + bundle.getString("buType"));
                        }
                        LabelCount roomLabel = new LabelCount();
                        roomLabel.label = roomId;
                        roomLabel.count = buType;
                        // The callback may run after the router has finished. It only uses the
                        // manager's task service and the captured roomId, never this activity.
                        RemoteAssistanceNetwork.getPushRecordInfo(roomLabel, new RemoteAssistanceNetwork.NetworkCallback<PushRecordInfo>() {
                            @Override
                            public void onSuccess(PushRecordInfo data) {
                                startCallFromRecord(data);
                            }

                            private void startCallFromRecord(PushRecordInfo pushRecordInfo) {
                                RemoteAssistService taskService = RemoteAssistanceManager.getInstance().taskService;
                                taskService.onMotion(taskService.buildSignal(Command.CALL,
                                        pushRecordInfo.anchorId, pushRecordInfo.viewerId, roomId), MotionCode.PUSH_CALL);
                            }

                            @Override
                            public void onFailure() {
                                RemoteAssistanceLogger.logError(TAG, "----- 查询push记录信息失败");
                            }
                        });
                    }
                }
                finish();
            }
        }).start();
    }

    /**
     * Any role other than ANCHOR gets the viewer title and message. The dialog is not cancelable,
     * so the user has to choose one of the two buttons. It is attached to the main screen from the
     * lifecycle monitor, and this page finishes at once; on a cold start there is no main screen,
     * so it shows over this page, which finishes once the dialog is answered.
     */
    private void showCallAlertDialog(final Bundle bundle) {
        Role role = RemoteAssistanceManager.getInstance().role;
        Activity mainScreen = RemoteAssistanceManager.getInstance().service.getTopActivity();
        CommonDialog2 dialog = new CommonDialog2(mainScreen != null ? mainScreen : this);
        dialog.setTitle(role == Role.ANCHOR ? R.string.anchor_call_dialog_title : R.string.viewer_call_dialog_title);
        dialog.setMessage(role == Role.ANCHOR ? R.string.anchor_call_dialog_message : R.string.viewer_call_dialog_message);
        dialog.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RemoteAssistanceLogger.logInfo(TAG, "不发起远程协助");
                finish();
            }
        });
        dialog.setPositiveButton(R.string.dialog_call, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RemoteAssistanceLogger.logInfo(TAG, "发起远程协助请求");
                RemoteAssistRequest remoteAssistRequest = RemoteAssistRequest.fromBundle(bundle);
                //获取设备id
                remoteAssistRequest.deviceUUID = RemoteAssistanceManager.getInstance().uuid;
                // Both device fields get the same manager uuid.
                remoteAssistRequest.deviceId = RemoteAssistanceManager.getInstance().uuid;
                RemoteAssistanceManager.getInstance().taskService.onAssistInfo(remoteAssistRequest);
                finish();
            }
        });
        dialog.setCancelable(false);
        dialog.show();
        if (mainScreen != null) {
            finish();
        }
    }
}
