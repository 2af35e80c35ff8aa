/*
 * Entry screen for a remote-assistance session. It reads room, peer and uuid values from the
 * launching intent, copies them onto the IMSender singleton, and registers a listener that
 * re-sends incoming IM data messages as local broadcasts. sdkAppId and userSig are fetched over
 * HTTP on a background thread, keyed by a user id derived from the clock; once they arrive, the
 * requested role decides whether screen sharing or the RTC call starts. Each start path first
 * makes sure RTC factory index 0 is initialized, then validates the form, launches the next
 * activity with the collected values and finishes this one.
 */
package com.sankuai.wme.remoteassistance.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtlive.core.LiveCoreHolder;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloudFactory;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.monitor.UploadManager;
import com.sankuai.wme.remoteassistance.signal.IMSender;
import com.sankuai.wme.remoteassistance.signal.SignalEventListener;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.xm.coredata.bean.DataMessage;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

@Keep
public class WelcomeActivity extends AppCompatActivity {

    /**
     * Prefix for every logger call in this class.
     */
    public static final String TAG = "[RA]WelcomeActivity";
    static {
        Paladin.record(7523357076631445333L);
    }

    public Button mBtUseDesc;
    public EditText mInputRoomId;
    public EditText mInputServer;
    /**
     * Eight-digit id from initUserId, set in onCreate before initData so the credential request
     * can include it.
     */
    public String mUserId;
    /**
     * Only overwritten when the intent has a non-null "uuid" extra; otherwise it stays null and is
     * passed on as null.
     */
    public String mToUuid;
    public String mControlUuid;
    public String mHelpUuid;
    /**
     * Peer uid from "from_uid"; also the target of the failure command sent when the credential
     * fetch throws.
     */
    public String mFromUid;
    /**
     * Created lazily by getSignalEventListener, so repeated calls return the same instance.
     */
    public SignalEventListener mOnSignalEventListener;
    public TextView tvRequest, tvOffer;
    /**
     * Written by the fetch thread and read by the start methods and onResume. It stays 0 if the
     * response has no "sdkAppId".
     */
    public int sdkAppId;
    /**
     * Null until a response is parsed; optString turns a missing key into an empty string, which
     * onResume still counts as arrived.
     */
    public String userSig;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getSupportActionBar().hide();
        setContentView(Paladin.trace(R.layout.activity_hand_in_hand_main));
        // Order matters: the user id must exist before initData starts the fetch, and initView
        // must bind mInputRoomId before initData writes the room id into it.
        mUserId = initUserId();
        initView();
        initData();
    }

    private void initUserSig(String role) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                HttpURLConnection connection = null;
                BufferedReader reader = null;
                try {
                    URL url = new URL("https://faas.example/api/function/java/handinhand?user_id="+mUserId);
                    connection = (HttpURLConnection) url.openConnection();
                    connection.setRequestMethod("GET");
                    // A connect or read timeout of 8 s throws, which lands in the catch block
                    // below.
                    connection.setConnectTimeout(8000);
                    connection.setReadTimeout(8000);
                    InputStream in = connection.getInputStream();
                    reader = new BufferedReader(new InputStreamReader(in));

                    StringBuilder response = new StringBuilder();
                    String line;
                    // Lines are joined with no separators, which is harmless for a JSON body.
                    while ((line = reader.readLine()) != null) {
                        response.append(line);
                    }
                    JSONObject jsonObject = new JSONObject(response.toString());
                    sdkAppId = jsonObject.optInt("sdkAppId");
                    userSig = jsonObject.optString("userSig");
                    RemoteAssistanceLogger.logInfo(TAG, "---->>jsonObject received");
                    RemoteAssistanceLogger.logInfo(TAG, "---->>sdkAppId: " + sdkAppId);
                    // Only whether the signature is empty is logged, never its value.
                    RemoteAssistanceLogger.logInfo(TAG, "---->>userSig: " + (TextUtils.isEmpty(userSig) ? "empty" : "***"));

                    // A null role only fetches credentials and opens nothing; a matching role
                    // calls openScreen or openRtc on this worker thread. Any other value is
                    // ignored.
                    if (role != null) {
                        if (role.equals("screen")) {
                            openScreen();
                        }
                        if (role.equals("rtc")) {
                            openRtc();
                        }
                    }

                } catch (Exception e) {
                    // Network errors, HTTP error statuses surfacing from getInputStream, and JSON
                    // parse errors all end here. The exception text is sent to the peer as an
                    // "initUserSig" command.
                    RemoteAssistanceLogger.logWarn(TAG, "---->>run: " + e.toString());
                    IMSender.getInstance().sendCommand("initUserSig", e.toString(), mFromUid);
                } finally {
                    // Runs on success and on failure: the reader is closed first, then the
                    // connection.
                    if (reader != null) {
                        try {
                            reader.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                    if (connection != null) {
                        connection.disconnect();
                    }
                }

            }
        }).start();
    }

    /**
     * Does nothing with the intent if it is null, but still registers the signal listener.
     */
    private void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            String roomId = intent.getStringExtra("room_id");
            if (intent.getStringExtra("uuid") != null) {
                mToUuid = intent.getStringExtra("uuid");
            }
            mFromUid = intent.getStringExtra("from_uid");
            RemoteAssistanceLogger.logInfo(TAG, "---->>mFromUid: " + mFromUid);
            mControlUuid = intent.getStringExtra("controlUuid");
            mHelpUuid = intent.getStringExtra("helpUuid");
            // These are assignments to the singleton's public fields, so values left there by an
            // earlier session are replaced.
            IMSender.getInstance().controlUuid = mControlUuid;
            IMSender.getInstance().helpUuid = mHelpUuid;
            RemoteAssistanceLogger.logInfo(TAG, "---->>mControlUuid=" + mControlUuid + ", mHelpUuid=" + mHelpUuid);
            IMSender.getInstance().peerUid = mFromUid;
            IMSender.getInstance().uuid = mToUuid;
            // A missing or empty room id leaves the field as it is, and the user must type one
            // before checkInput passes.
            if (!TextUtils.isEmpty(roomId)) {
                mInputRoomId.setText(roomId);
            }

            RemoteAssistanceLogger.logInfo(TAG, "---->>roomId: " + roomId);
            // The role extra is handed straight to initUserSig, so an intent with a role starts
            // the matching session as soon as credentials arrive.
            String role = intent.getStringExtra("role");
            initUserSig(role);
        }

        IMSender.getInstance().addListener(getSignalEventListener());
    }

    private SignalEventListener getSignalEventListener() {
        if (mOnSignalEventListener == null) {
            mOnSignalEventListener = new SignalEventListener("") {

                @Override
                public void onCommand(String command, String uid) {
                    RemoteAssistanceLogger.logInfo(TAG, "---->>onRoomFull: " + command);
                }

                @Override
                public void handleLeave(String remoteDescription) {
                    // A leave signal from the peer closes this screen.
                    finish();
                }

                @Override
                public void onReceiveMessage(List<DataMessage> messages, boolean iscache) {
                    // Each message body is decoded with the platform default charset, parsed as
                    // JSON and re-broadcast locally under action "com.wme.handinhand.receivemsg"
                    // with extra "msg".
                    for (int i = 0; i < messages.size(); i++) {
                        DataMessage dataMessage = messages.get(i);
                        try {
                            JSONObject jsonObject = new JSONObject(new String(dataMessage.getData()));

                            LocalBroadcastManager.getInstance(WelcomeActivity.this).sendBroadcast(new Intent("com.wme.handinhand.receivemsg").putExtra("msg", jsonObject.toString()));
                        } catch (JSONException e) {
                            // A body that is not valid JSON is skipped for broadcasting, but is
                            // still logged raw below.
                            RemoteAssistanceLogger.logWarnThrowable(TAG, e);
                        }
                        RemoteAssistanceLogger.logInfo(TAG, "---->>dev - onReceiveMessage IMBroadcast onIMDATAChanged:" + new String(dataMessage.getData()));
                    }
                }
            };
        }
        return mOnSignalEventListener;
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the manager is already initialized and the credentials have arrived, this goes
        // straight to screen sharing on resume. That still passes through checkInput.
        RemoteAssistanceLogger.logInfo(TAG, "---->>onResume: " +  RemoteAssistanceManager.initialized);
        // After a role-less launch whose fetch succeeded, returning to this screen starts screen
        // sharing without a tap.
        if(RemoteAssistanceManager.initialized && userSig != null) {
            startEnterScreenActivity();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void initView() {
        tvRequest = findViewById(R.id.tv_request);
        tvOffer = findViewById(R.id.tv_offer);
        mInputRoomId = findViewById(R.id.et_input_room_id);
        mInputServer = findViewById(R.id.et_input_server);
        mBtUseDesc = findViewById(R.id.bt_use_desc);

        tvRequest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new HTTP fetch; the screen path opens only after that request
                // succeeds.
                initUserSig("screen");

            }
        });

        tvOffer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                initUserSig("rtc");

            }
        });

        mBtUseDesc.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The help page needs neither credentials nor form input, only an initialized
                // factory 0. If init fails, the tap has no visible effect.
                if (MTRTCCloudFactory.isInitialized(0)) {
                    startEnterWebViewActivity();
                } else {
                    MTRTCCloudFactory.init(0, new LiveCoreHolder.InitListener() {
                        @Override
                        public void onInitialSucceed() {
                            startEnterWebViewActivity();
                        }

                        @Override
                        public void onInitialFailed() {

                        }
                    });
                }
            }
        });
    }

    /**
     * Same pattern as openScreen: start at once if factory 0 is ready, otherwise init first and
     * start on success; failure does nothing.
     */
    private void openRtc() {
        if (MTRTCCloudFactory.isInitialized(0)) {
            startEnterRTCActivity();
        } else {
            MTRTCCloudFactory.init(0, new LiveCoreHolder.InitListener() {
                @Override
                public void onInitialSucceed() {
                    startEnterRTCActivity();
                }

                @Override
                public void onInitialFailed() {

                }
            });
        }
    }

    private void openScreen() {
        if (MTRTCCloudFactory.isInitialized(0)) {
            startEnterScreenActivity();
        } else {
            MTRTCCloudFactory.init(0, new LiveCoreHolder.InitListener() {
                @Override
                public void onInitialSucceed() {
                    startEnterScreenActivity();
                }

                @Override
                public void onInitialFailed() {

                }
            });
        }
    }

    private void startEnterWebViewActivity(){
        UploadManager.getInstance().reportUseType("instructionForUse");
        startActivity(new Intent(this, WebviewActivity.class));
        // Finishing removes this screen from the back stack, so Back does not return here.
        finish();
    }

    private void startEnterRTCActivity() {
        // checkInput returns true for invalid input, so true means abort; the toast has already
        // been shown.
        if (checkInput()) {
            return;
        }



        UploadManager.getInstance().reportUseType("remoteAssistance");
        Intent intent = new Intent(this, RTCActivity.class);
        intent.putExtra("roomId", mInputRoomId.getText().toString().trim());
        intent.putExtra("userId", mUserId);
        intent.putExtra("uuid", mToUuid);
        intent.putExtra("controlUuid", mControlUuid);
        intent.putExtra("helpUuid", mHelpUuid);
        // Key spelled "sdkAppid"; the receiving activity must read the same keys.
        intent.putExtra("sdkAppid",sdkAppId);
        intent.putExtra("userSig",userSig);
        startActivity(intent);
        finish();
    }

    /**
     * 进入共享屏幕界面
     */
    private void startEnterScreenActivity() {
        if (checkInput()) {
            return;
        }



        UploadManager.getInstance().reportUseType("screenShare");
        Intent intent = new Intent(this, ScreenActivity.class);
        intent.putExtra("roomId", mInputRoomId.getText().toString().trim());
        intent.putExtra("userId", mUserId);
        intent.putExtra("uuid", mToUuid);
        intent.putExtra("controlUuid", mControlUuid);
        intent.putExtra("helpUuid", mHelpUuid);
        intent.putExtra("sdkAppid",sdkAppId);
        intent.putExtra("userSig",userSig);
        startActivity(intent);
        finish();
    }

    private boolean checkInput() {
        // Returns true if the user id, the trimmed room id or the trimmed server field is empty.
        // The server value is only checked here and is not put into any extra.
        if (TextUtils.isEmpty(mUserId) || TextUtils.isEmpty(mInputRoomId.getText().toString().trim())
                || TextUtils.isEmpty(mInputServer.getText().toString().trim())) {
            ToastUtils2.show(getString(R.string.screen_room_input_error_tip));
            return true;
        }
        return false;
    }

    private String initUserId() {
        // Keeps the last eight digits of the clock, leading zeros included: for 1234567890123 ms
        // the string is "1234567890123", and the result is "67890123".
        String random = String.valueOf(System.currentTimeMillis());
        return random.substring(random.length() - 8);
    }
}
