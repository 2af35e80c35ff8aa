package com.sankuai.wme.remoteassistance.activity;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v7.app.AppCompatActivity;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloud;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloudFactory;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloudListener;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCDef;
import com.sankuai.wme.remoteassistance.service.RemoteAssistanceHornManager;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.view.ToastUtil2;

/**
 * Hand-in-hand screen sharing page (route /hand_in_hand_screen), opened by WelcomeActivity with
 * roomId, userId, sdkAppid and userSig: it enters the room and shares the screen with the encoder
 * settings of RemoteAssistanceHornManager until the stop button or leaving the page.
 */
@Keep
public class ScreenActivity extends AppCompatActivity {

    public static final String TAG = "[RA]ScreenActivity";

    public MTRTCCloud rtcCloud;
    public TextView stateView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setGravity(Gravity.CENTER);
        stateView = new TextView(this);
        stateView.setText("正在进入房间");
        layout.addView(stateView);
        Button stopButton = new Button(this);
        stopButton.setText("结束共享");
        stopButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        layout.addView(stopButton);
        setContentView(layout);

        rtcCloud = MTRTCCloudFactory.create(getApplicationContext(), 0);
        rtcCloud.setListener(new MTRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                if (result < 0) {
                    RemoteAssistanceLogger.logError(TAG, "enter room failed: " + result);
                    ToastUtil2.showToast("进入房间失败[" + result + "]");
                    finish();
                    return;
                }
                rtcCloud.startScreenCapture(RemoteAssistanceHornManager.getInstance().getVideoConfig(), new MTRTCDef.ScreenShareParams());
            }

            @Override
            public void onScreenCaptureStarted() {
                stateView.setText("屏幕共享中");
            }

            @Override
            public void onScreenCaptureStopped(int reason) {
                stateView.setText("屏幕共享已停止");
            }

            @Override
            public void onError(int errCode, String errMsg, Bundle extraInfo) {
                RemoteAssistanceLogger.logError(TAG, "onError: " + errMsg + "[" + errCode + "]");
            }
        });

        MTRTCDef.RoomParams params = new MTRTCDef.RoomParams();
        params.sdkAppId = getIntent().getIntExtra("sdkAppid", 0);
        params.userId = getIntent().getStringExtra("userId");
        params.userSig = getIntent().getStringExtra("userSig");
        try {
            params.roomId = Integer.parseInt(getIntent().getStringExtra("roomId"));
        } catch (NumberFormatException e) {
            ToastUtil2.showToast("房间号不正确");
            finish();
            return;
        }
        rtcCloud.enterRoom(params, 0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rtcCloud.stopScreenCapture();
        rtcCloud.exitRoom();
        rtcCloud.setListener(null);
        rtcCloud.destroy();
    }
}
