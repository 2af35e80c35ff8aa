package com.sankuai.wme.remoteassistance.activity;

import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v7.app.AppCompatActivity;

import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloud;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloudFactory;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloudListener;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCDef;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCVideoView;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.view.ToastUtil2;

/**
 * Hand-in-hand RTC call page (route /hand_in_hand_rtc), opened by WelcomeActivity with roomId,
 * userId, sdkAppid and userSig: it enters the room with the microphone on and shows the video of
 * the remote user. Leaving the page leaves the room.
 */
@Keep
public class RTCActivity extends AppCompatActivity {

    public static final String TAG = "[RA]RTCActivity";

    public MTRTCCloud rtcCloud;
    public MTRTCVideoView remoteView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        remoteView = new MTRTCVideoView(this);
        setContentView(remoteView);

        rtcCloud = MTRTCCloudFactory.create(getApplicationContext(), 0);
        rtcCloud.setListener(new MTRTCCloudListener() {
            @Override
            public void onEnterRoom(long result) {
                // A negative result is the error code of a failed entry.
                if (result < 0) {
                    RemoteAssistanceLogger.logError(TAG, "enter room failed: " + result);
                    ToastUtil2.showToast("进入房间失败[" + result + "]");
                    finish();
                }
            }

            @Override
            public void onUserVideoAvailable(String userId, boolean available) {
                if (available) {
                    rtcCloud.startRemoteView(userId, remoteView);
                }
            }

            @Override
            public void onRemoteUserLeaveRoom(String userId, int reason) {
                ToastUtil2.showToast("对方已离开");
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
        rtcCloud.startLocalAudio();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        rtcCloud.stopLocalAudio();
        rtcCloud.stopAllRemoteView();
        rtcCloud.exitRoom();
        rtcCloud.setListener(null);
        rtcCloud.destroy();
    }
}
