/*
 * Shows a top-of-screen panel during a remote-assistance room that lets the user go back to the
 * session or hang up, with the avatar and name taken from the shared task service. Continue, the
 * switch icon and the back key all dispatch container type 10010 to RemoteAssistanceManager and
 * close the panel. Hang-off first asks for confirmation; confirming reports whether the session
 * was connected, calls resumeSession, dispatches ROOM_STATUS_NONE and removes the whole task. A
 * room state of NONE or FAILED, or action code 100013, also closes the panel.
 */
package com.sankuai.wme.remoteassistance.activity;

import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.constant.MotionCode;
import com.sankuai.wme.remoteassistance.constant.NodeType;
import com.sankuai.wme.remoteassistance.event.CodeEvent;
import com.sankuai.wme.remoteassistance.event.ErrorEvent;
import com.sankuai.wme.remoteassistance.event.RoomState;
import com.sankuai.wme.remoteassistance.event.RoomStateEvent;
import com.sankuai.wme.remoteassistance.service.KeyboardIgnorable;
import com.sankuai.wme.remoteassistance.service.RemoteAssistService;
import com.sankuai.wme.remoteassistance.signal.Role;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;
import com.sankuai.wme.remoteassistance.util.ViewEventReporter;
import com.sankuai.wme.remoteassistance.view.CommonDialog2;

/**
 * 呼出的挂断浮窗页面
 */
public class RoomPopupActivity extends StateActivity implements View.OnClickListener, KeyboardIgnorable {

    public static final String TAG = "[RA] RoomPopupActivity";

    static {
        Paladin.record(6447572800526237202L);
    }

    public ImageView mIvAvatar;
    public ImageView mIvSwitch;

    public TextView mTvName;
    public TextView mTvTip;

    public View mViewContinue;
    public View mViewHangOff;

    /**
     * Read once in init and used only for the tip text; the hang-off dialog reads the role from
     * the manager again.
     */
    public Role mRole;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.TOP);
        setContentView(Paladin.trace(R.layout.activity_anchor_popup));
        getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);

        mIvAvatar = (ImageView) findViewById(R.id.iv_room_anchor_popup_avatar);
        mIvSwitch = (ImageView) findViewById(R.id.iv_room_anchor_popup_switch);
        mTvName = (TextView) findViewById(R.id.iv_room_anchor_popup_poi_name);
        mTvTip = (TextView) findViewById(R.id.iv_room_anchor_popup_tip);
        mViewContinue = findViewById(R.id.v_room_anchor_popup_continue);
        mViewHangOff = findViewById(R.id.v_room_anchor_popup_hang_off);

        mIvSwitch.setOnClickListener(this);
        mViewContinue.setOnClickListener(this);
        mViewHangOff.setOnClickListener(this);

        init();
    }

    private void init() {
        mRole = RemoteAssistanceManager.getInstance().role;
        // These empty defaults stay when taskService is null, so the avatar load is skipped and
        // the name line is empty.
        String poiImage = "";
        String poiName = "";
        RemoteAssistService taskService = RemoteAssistanceManager.getInstance().taskService;
        if (taskService != null) {
            poiImage = taskService.getAvatarUrl();
            // The name line shows the service's getToken() value.
            poiName = taskService.getToken();
        }
        if (!TextUtils.isEmpty(poiImage)) {
            com.bumptech.glide.Glide.with(getApplicationContext()).load(poiImage).into(mIvAvatar);
        }
        mTvName.setText(poiName);

        // Only VIEWER changes the tip; every other role keeps the layout's default text.
        if (mRole == Role.VIEWER) {
            mTvTip.setText(R.string.viewer_room_popup_message);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        // Dispatches 10010 before the default back handling, the same as the continue and switch
        // buttons.
        RemoteAssistanceManager.getInstance().dispatchContainerType(10010);
        super.onBackPressed();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.v_room_anchor_popup_hang_off) {
            showHangOffAlertDialog();
        } else if (view.getId() == R.id.v_room_anchor_popup_continue) {
            RemoteAssistanceLogger.logInfo(TAG, "继续远程协助请求");
            RemoteAssistanceManager.getInstance().dispatchContainerType(10010);
            finish();
        } else if (view.getId() == R.id.iv_room_anchor_popup_switch) {
            RemoteAssistanceLogger.logInfo(TAG, "切回浮窗");
            RemoteAssistanceManager.getInstance().dispatchContainerType(10010);
            finish();
        }
    }

    @Override
    public boolean onRoomStateChange(RoomStateEvent roomStateEvent) {
        if (roomStateEvent.roomState == RoomState.ROOM_STATUS_NONE || roomStateEvent.roomState == RoomState.ROOM_STATUS_FAILED) {
            // Uses finishAndRemoveTask rather than finish, so the whole task goes away and not
            // just this panel.
            finishAndRemoveTask();
        }
        return false;
    }

    @Override
    public boolean onAction(final CodeEvent codeEvent) {
        // 关闭挂断面板的通知
        if (codeEvent.eventCode == 100013) {
            RemoteAssistanceLogger.logInfo(TAG, "收到关闭挂断面板通知");
            finish();
        }
        return false;
    }

    @Override
    public boolean onError(ErrorEvent errorEvent) {
        return super.onError(errorEvent);
    }

    /**
     * 帮助商家挂断前弹窗给商家
     */
    private void showHangOffAlertDialog() {
        CommonDialog2 dialog = new CommonDialog2(this);
        dialog.setTitle(R.string.hang_off_dialog_title);
        dialog.setMessage(R.string.hang_off_dialog_message);
        // Cancelling only logs; the panel stays open and the session is left as it was.
        dialog.setNegativeButton(R.string.dialog_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RemoteAssistanceLogger.logInfo(TAG, "继续远程协助请求");
            }
        });
        dialog.setPositiveButton(R.string.dialog_hang_off, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                RemoteAssistanceLogger.logInfo(TAG, "挂断远程协助请求");
                RemoteAssistService taskService = RemoteAssistanceManager.getInstance().taskService;
                if (RemoteAssistanceManager.getInstance().role == Role.ANCHOR) {
                    // Here this is the dialog's click listener object, not the activity.
                    ViewEventReporter.writeModelClick(this, "b_waimai_e_b73k9gey_mc", "c_waimai_e_bpqta2za");
                }

                // A missing service counts the same as one that is not connected, and both report
                // FINISH_HELP_SCREEN_UNCAPTURED.
                if (taskService != null && taskService.isConnected()) {
                    RemoteAssistanceTracker.reportNode(MotionCode.FINISH_HELP_SCREEN_CAPTURED.getValue(), NodeType.MOTION.getValue());
                } else {
                    RemoteAssistanceTracker.reportNode(MotionCode.FINISH_HELP_SCREEN_UNCAPTURED.getValue(), NodeType.MOTION.getValue());
                }
                if (taskService != null) {
                    taskService.resumeSession();
                }
                // The room state is dispatched before the task is removed, so listeners see
                // ROOM_STATUS_NONE even when taskService is null.
                RemoteAssistanceManager.getInstance().dispatchRoomState(RoomState.ROOM_STATUS_NONE);
                finishAndRemoveTask();
            }
        });
        dialog.setCancelable(true);
        dialog.show();
    }
}
