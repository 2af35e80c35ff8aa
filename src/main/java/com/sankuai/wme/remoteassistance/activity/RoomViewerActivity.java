/*
 * Shows the remote screen of an assistance session as the viewer and turns the viewer's touches on
 * that video into gesture messages. onCreate builds the views and enters an RTC room. The nested
 * RtcEventListener reacts to room events, and once video is available it computes the video's
 * on-screen rectangle in initScreenInfo, picks the gesture mode in initGestureConfig and starts
 * the remote view. TouchListener passes each touch to the down, move and up handlers. These
 * convert view coordinates to fractions of the video rectangle and send them through
 * ViewerService, either point by point or as one start-to-end swipe. The overridden event
 * callbacks open or close the floating ball, enable the text keyboard per container type, show
 * authorization text and finish the activity when the room ends; onDestroy leaves the room.
 */
package com.sankuai.wme.remoteassistance.activity;

import android.Manifest;
import android.app.AppOpsManager;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.Settings;
import android.support.annotation.Keep;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloud;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloudFactory;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCCloudListener;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCDef;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCStatistics;
import com.sankuai.meituan.mtlive.mtrtc.library.MTRTCVideoView;
import com.sankuai.meituan.mtlive.mtrtc.library.model.VideoEncodeParam;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;
import com.sankuai.wme.remoteassistance.bean.GestureConfig;
import com.sankuai.wme.remoteassistance.bean.RoomInfo;
import com.sankuai.wme.remoteassistance.constant.GestureSendType;
import com.sankuai.wme.remoteassistance.constant.MotionCode;
import com.sankuai.wme.remoteassistance.constant.NodeType;
import com.sankuai.wme.remoteassistance.constant.RTCSDKCode;
import com.sankuai.wme.remoteassistance.constant.RoomError;
import com.sankuai.wme.remoteassistance.constant.RoomParam;
import com.sankuai.wme.remoteassistance.constant.RuntimeConfig;
import com.sankuai.wme.remoteassistance.constant.TouchType;
import com.sankuai.wme.remoteassistance.event.CodeEvent;
import com.sankuai.wme.remoteassistance.event.RoomState;
import com.sankuai.wme.remoteassistance.event.RoomStateEvent;
import com.sankuai.wme.remoteassistance.service.BadNetToastManager;
import com.sankuai.wme.remoteassistance.service.KeyboardIgnorable;
import com.sankuai.wme.remoteassistance.service.RemoteAssistService;
import com.sankuai.wme.remoteassistance.service.RemoteAssistanceHornManager;
import com.sankuai.wme.remoteassistance.service.impl.ViewerService;
import com.sankuai.wme.remoteassistance.signal.Command;
import com.sankuai.wme.remoteassistance.signal.TouchMessage;
import com.sankuai.wme.remoteassistance.util.DeviceUtil2;
import com.sankuai.wme.utils.DisplayUtils;
import com.sankuai.wme.remoteassistance.util.PermissionUtils;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceLogger;
import com.sankuai.wme.remoteassistance.util.RemoteAssistanceTracker;
import com.sankuai.wme.remoteassistance.util.Utils;
import com.sankuai.wme.remoteassistance.view.InputKeyboardLayout;
import com.sankuai.wme.remoteassistance.view.RoomFloatingBallView;
import com.sankuai.wme.remoteassistance.view.ToastUtil2;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Most state sits in public fields shared by the activity, its touch listener and the RTC
 * callbacks. The geometry fields are written only by initScreenInfo and are read by every gesture
 * send.
 */
@Keep
public class RoomViewerActivity extends StateActivity implements KeyboardIgnorable {

    public static final String TAG = "[RA]RoomViewerActivity";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * enterRoom picks one of these two ids based on RemoteAssistanceManager's debuggable flag.
     */
    private static final int DEBUG_SDK_APP_ID = 0;
    private static final int RELEASE_SDK_APP_ID = 0;

    static {
        Paladin.record(5031690374025300629L);
    }

    /**
     * Holds authorization text: onAuthorizeMessage appends to it and onFirstVideoFrame hides it.
     * It is looked up after enterRoom, so every use checks it for null.
     */
    public TextView viewerAuthorizeText;
    /**
     * These six fields are used only in full-gesture mode. handleActionDown sets both start and
     * end to the down point and stamps currentMS, handleActionMove moves the end point and updates
     * moveTime, and handelActionUp sends one swipe from start to end lasting moveTime
     * milliseconds.
     */
    public float endX = 0;
    public float endY = 0;
    public float startX = 0;
    public float startY = 0;
    public long currentMS = 0;
    public long moveTime = 0;

    /**
     * These hold the pixel size of the scaled video inside the preview view and the empty margin
     * to its left and above it. All four are set by initScreenInfo and stay 0 until video becomes
     * available. Every gesture send divides by the two sizes.
     */
    public int previewWidth;
    public int previewHeight;
    public float videoLeftPadding;
    public float videoTopPadding;

    /**
     * Both times come from elapsedRealtime, not wall-clock time. The room start time is stamped on
     * a successful enter and handed to the floating ball. The first-frame time is stamped in
     * onFirstVideoFrame and read by exitRoomViewer.
     */
    public long mRoomStartTime;
    public long mRecvFirstVideoFrameTime;
    public ViewerService mViewServiceImpl;
    public MTRTCVideoView mRemotePreviewView;

    public RemoteAssistService mRaService;
    public RoomFloatingBallView mFloatingView;
    /**
     * Holds the video and audio settings saved by recordSdkParams during enterRoom. The map is
     * attached to every network-quality report.
     */
    public HashMap<String, Object> mSdkParams = new HashMap<>();

    public InputKeyboardLayout inputKeyboardLayout;
    public View toggleKeyboardBtn;
    public GestureConfig gestureConfig;
    /**
     * Starts as FULL_GESTURE and is switched to REAL_TIME_GESTURE only in initGestureConfig.
     */
    public GestureSendType sendType = GestureSendType.FULL_GESTURE;
    /**
     * touchIndex numbers the points of one real-time gesture and returns to 0 on lift.
     * lastSendTime and spaceTime, in milliseconds, throttle move messages. In real-time mode
     * spaceTime is replaced by the configured time.
     */
    public long touchIndex = 0;
    public long lastSendTime = 0;
    public int spaceTime = 50;

    /**
     * Created in enterRoom and set back to null in exitRoomViewer. showFloatingView treats null as
     * "no room".
     */
    public MTRTCCloud mTRTCCloud;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stops the window from resizing or panning when the soft keyboard opens, so the video
        // view keeps the geometry that the gesture fractions were computed for.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);
        updateStartUse("remoteAssistance");
        setContentView(Paladin.trace(R.layout.activity_room_viewer));

        // Must be set before initView, because the room callbacks registered there call
        // mRaService.
        mRaService = RemoteAssistanceManager.getInstance().taskService;

        initView();
    }

    private void initGestureConfig() {
        // When PatchProxy.isSupport returns true, the call goes to accessDispatch and the rest of
        // the method is skipped. The same guard opens most methods in this file.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8dc71493c9e5d72f22d594a1f74a832", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8dc71493c9e5d72f22d594a1f74a832");
            return;
        }
        GestureConfig config = RemoteAssistanceHornManager.getInstance().getGestureConfig();
        // Real-time mode needs both a gesture config and a service frame rate equal to the
        // REAL_TIME_GESTURE type value. Otherwise the full-gesture default and the 50 ms spacing
        // stay in place.
        if (config != null && mRaService.getFrameRate() == GestureSendType.REAL_TIME_GESTURE.getType()) {
            sendType = GestureSendType.REAL_TIME_GESTURE;
            spaceTime = config.time;
        }
    }


    /**
     * Shows the keyboard toggle for a container that accepts text. The work is posted to the UI
     * thread because it changes views.
     */
    private void enableKeyboardLayout(final int containerType) {
        if (PatchProxy.isSupport(new Object[]{containerType}, this, changeQuickRedirect, false, "7e184de17d414fa1693e4d30b591b579", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{containerType}, this, changeQuickRedirect, false, "7e184de17d414fa1693e4d30b591b579");
            return;
        }
        runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                RemoteAssistanceTracker.reportNode(MotionCode.KEYBOARD_ENABLE.getValue(), NodeType.MOTION.getValue());
                if (toggleKeyboardBtn != null) {
                    toggleKeyboardBtn.setVisibility(View.VISIBLE);
                    // Each call replaces the click listener, so the containerType from the most
                    // recent call is the one that typed text is sent with.
                    toggleKeyboardBtn.setOnClickListener(new View.OnClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onClick(View view) {
                            RemoteAssistanceTracker.reportNode(MotionCode.KEYBOARD_SHOW.getValue(), NodeType.MOTION.getValue());
                            if (inputKeyboardLayout != null) {
                                inputKeyboardLayout.showKeyboard();
                                // A fresh send listener is installed on every click. It forwards
                                // the typed text together with the captured containerType, and
                                // only while mViewServiceImpl exists.
                                inputKeyboardLayout.setOnSendClickListener(new InputKeyboardLayout.SendListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public final void onSend(String inputContent) {
                                        if (PatchProxy.isSupport(new Object[]{inputContent}, this, changeQuickRedirect, false, "1157e1840c21c3e5f8a897953e9f1a93", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(new Object[]{inputContent}, this, changeQuickRedirect, false, "1157e1840c21c3e5f8a897953e9f1a93");
                                            return;
                                        }
                                        if (mViewServiceImpl != null) {
                                            mViewServiceImpl.sendKeyboardMessage(containerType, inputContent);
                                        }
                                    }
                                });
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Reverses enableKeyboardLayout on the UI thread: hides the toggle and the keyboard and drops
     * both listeners, so stale text can no longer be sent.
     */
    private void disableKeyboardLayout() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e5b15a883c4d11e918b3f17d95ffa453", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e5b15a883c4d11e918b3f17d95ffa453");
            return;
        }
        runOnUiThread(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void run() {
                if (toggleKeyboardBtn != null) {
                    toggleKeyboardBtn.setVisibility(View.GONE);
                    toggleKeyboardBtn.setOnClickListener(null);
                }
                if (inputKeyboardLayout != null) {
                    inputKeyboardLayout.hideKeyboard();
                    inputKeyboardLayout.setOnSendClickListener(null);
                }
            }
        });
    }

    /**
     * Left empty, so the back key does not close the activity. It ends through finishAndRemoveTask
     * in onRoomStateChange or onAction.
     */
    @Override
    public void onBackPressed() {
    }

    @Override
    public void onDestroy() {
        // Reports the use time, hides the floating ball, then leaves the room. exitRoomViewer
        // returns at once if no room was ever created.
        super.onDestroy();
        RemoteAssistanceLogger.logError(TAG, "---->>onDestroy: ");
        uploadUseCost("remoteAssistance");
        dismissFloatingView();
        exitRoomViewer();
    }

    /**
     * Works out where the remote video sits inside the viewer area. It fits the anchor screen
     * inside that area with its aspect ratio kept, then centers it; the gesture senders use the
     * results to map touches to fractions.
     */
    private void initScreenInfo() {
        int toolBarHeight = DeviceUtil2.getStatusBarHeight(this);
        RemoteAssistanceLogger.logInfo(TAG, "StatusBarHeight" + toolBarHeight);

        int virtualBarHeight = DeviceUtil2.getVirtualBarHeight(this);
        RemoteAssistanceLogger.logInfo(TAG, "VirtualBarHeight" + virtualBarHeight);

        int viewerScreenHeight;
        int viewerScreenWidth;
        // When the service reports muted, the preview view's measured size is used. Otherwise the
        // area is the full screen minus the status bar and virtual bar heights.
        if (mRaService.isMuted()) {
            viewerScreenHeight = mRemotePreviewView.getHeight();
            viewerScreenWidth = mRemotePreviewView.getWidth();
        } else {
            viewerScreenHeight = DisplayUtils.getScreenHeight(this) - toolBarHeight - virtualBarHeight;
            viewerScreenWidth = DisplayUtils.getScreenWidth(this);
        }
        RemoteAssistanceLogger.logInfo(TAG, "当前Viewer屏幕高度: " + viewerScreenHeight + "当前Viewer屏幕宽度: " + viewerScreenWidth);
        int anchorScreenHeight = mRaService.getVideoWidth();
        int anchorScreenWidth = mRaService.getVideoHeight();

        // If either anchor dimension is 0, the viewer size is used instead. Both scales are then 1
        // and both paddings 0.
        if (anchorScreenHeight == 0 || anchorScreenWidth == 0) {
            RemoteAssistanceLogger.logInfo(TAG, "未从service中获取当前Anchor屏幕高度和宽度");
            anchorScreenHeight = viewerScreenHeight;
            anchorScreenWidth = viewerScreenWidth;
        } else {
            RemoteAssistanceLogger.logInfo(TAG, "从service中获取当前Anchor屏幕高度: " + anchorScreenHeight + "当前Anchor屏幕宽度: " + anchorScreenWidth);
        }
        // Example: viewer 1080 wide and 2000 high, anchor 720 wide and 1280 high. The scales are
        // 1.5 and 1.5625, so scale is 1.5, the preview is 1080 by 1920, the left padding is 0 and
        // the top padding is 40.
        float widthScale = (float) viewerScreenWidth / anchorScreenWidth;
        float heightScale = (float) viewerScreenHeight / anchorScreenHeight;
        float scale = Math.min(widthScale, heightScale);
        RemoteAssistanceLogger.logInfo(TAG, "当前widthScale: " + widthScale + "当前heightScale: " + heightScale);
        RemoteAssistanceLogger.logInfo(TAG, "当前scale: " + scale);
        previewHeight = (int) (anchorScreenHeight * scale);
        previewWidth = (int) (anchorScreenWidth * scale);
        videoLeftPadding = (viewerScreenWidth - previewWidth) / 2f;
        videoTopPadding = (viewerScreenHeight - previewHeight) / 2f;
        RemoteAssistanceLogger.logInfo(TAG, "当前previewHeight: " + previewHeight + "当前previewWidth " + previewWidth);
        RemoteAssistanceLogger.logInfo(TAG, "当前videoLeftPadding: " + videoLeftPadding + "当前videoTopPadding " + videoTopPadding);
    }

    /**
     * Order matters here. The floating ball view, the preview and ViewerService must exist before
     * enterRoom, because room callbacks and state notifications use them.
     */
    private void initView() {
        mFloatingView = new RoomFloatingBallView(this, Paladin.trace(R.layout.layout_room_floating_ball));
        mRemotePreviewView = (MTRTCVideoView) findViewById(R.id.trtc_tc_cloud_viewer_remote);
        // The view is made clickable so it consumes the whole touch even though TouchListener
        // returns false. This keeps MOVE and UP events arriving after DOWN.
        mRemotePreviewView.setClickable(true);
        mRemotePreviewView.setBackgroundColor(Color.WHITE);
        mRemotePreviewView.setOnTouchListener(new TouchListener());
        // Must exist before enterRoom, which reports ROOM_STATUS_CREATING through it.
        mViewServiceImpl = new ViewerService();

        //进入房间
        enterRoom(getApplicationContext());

        // These views are looked up after entering the room, so the code that uses them checks
        // them for null.
        toggleKeyboardBtn = findViewById(R.id.btn_show_keyboard);
        inputKeyboardLayout = (InputKeyboardLayout) findViewById(R.id.input_layout);
        viewerAuthorizeText = (TextView) findViewById(R.id.viewer_authorize_text);
    }

    /**
     * Passes each touch on the preview to the handler for its phase. Every path returns false and
     * leaves the event to the view itself.
     */
    private final class TouchListener implements View.OnTouchListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final boolean onTouch(View view, MotionEvent motionEvent) {
            // getAction is not masked, so only the plain values 0, 1 and 2 (MotionEvent
            // ACTION_DOWN, ACTION_UP, ACTION_MOVE) reach a handler. Cancel and secondary-pointer
            // actions fall through and are ignored.
            switch (motionEvent.getAction()) {
                case 0: // 表示按着
                    handleActionDown(motionEvent);
                    return false;

                case 1: // 表示抬起
                    handelActionUp(motionEvent);
                    return false;

                case 2://表示拖着
                    handleActionMove(motionEvent);
                    return false;
            }
            return false;
        }
    }

    /**
     * In real-time mode sends a DOWN point at once. Otherwise it only records the start point and
     * time of the swipe.
     */
    private void handleActionDown(MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "21078d94777f0cc490bab57b2bfe0e0b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "21078d94777f0cc490bab57b2bfe0e0b");
            return;
        }
        //按下起始时间
        if (sendType == GestureSendType.REAL_TIME_GESTURE) {
            // The DOWN point carries the current touchIndex, which is 0 after the previous lift.
            sendRealTimeGestureMsg(motionEvent.getX(), motionEvent.getY(), touchIndex, TouchType.ACTION_DOWN.getValue());
        } else {
            endX = startX = motionEvent.getX();
            endY = startY = motionEvent.getY();
            currentMS = System.currentTimeMillis();
        }
    }

    private void handleActionMove(MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "4eff34873c057983dd2f52c3b20e1878", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "4eff34873c057983dd2f52c3b20e1878");
            return;
        }
        // Moves are throttled to at most one per spaceTime milliseconds. lastSendTime starts at 0,
        // so the first move always sends. Example with 50 ms: a send at t, then moves at t+30 and
        // t+60 send only the one at t+60.
        if (sendType == GestureSendType.REAL_TIME_GESTURE) {
            long currentTime = System.currentTimeMillis();
            if (currentTime - lastSendTime >= spaceTime) {
                lastSendTime = currentTime;
                // The index is incremented before sending, so sent moves are numbered 1, 2, 3
                // after a DOWN at 0.
                sendRealTimeGestureMsg(motionEvent.getX(), motionEvent.getY(), ++touchIndex, TouchType.ACTION_MOVE.getValue());
            }
        } else {
            // Only the last move position is kept, so the swipe sent on lift is a straight line
            // from start to this point.
            endX = motionEvent.getX();
            endY = motionEvent.getY();
            moveTime = System.currentTimeMillis() - currentMS;
        }
    }

    private void handelActionUp(MotionEvent motionEvent) {
        if (PatchProxy.isSupport(new Object[]{motionEvent}, this, changeQuickRedirect, false, "3183b260dfe739fe47e72edc2f9acba6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{motionEvent}, this, changeQuickRedirect, false, "3183b260dfe739fe47e72edc2f9acba6");
            return;
        }
        if (sendType == GestureSendType.REAL_TIME_GESTURE) {
            // The lift is sent as touchIndex + 1 and the counter is reset. Example: DOWN 0, sent
            // moves 1 and 2, UP 3, then touchIndex is 0 again.
            sendRealTimeGestureMsg(motionEvent.getX(), motionEvent.getY(), touchIndex + 1, TouchType.ACTION_UP.getValue());
            touchIndex = 0;
        } else {
            // moveTime is recomputed at lift, so a swipe that pauses before lifting includes the
            // pause.
            moveTime = System.currentTimeMillis() - currentMS;
            RemoteAssistanceLogger.logInfo(TAG, "-----> mRemotePreviewView." + "ACTION_UP");
            sendMsg(startX, startY, endX, endY, moveTime);
        }
    }


    /**
     * 发送实时手势
     *
     * @param endX      手指x轴位置
     * @param endY      手指y轴位置
     * @param pointerId 触摸id
     * @param type      UP、DOWN、MOVE
     */
    private void sendRealTimeGestureMsg(float endX, float endY, long pointerId, int type) {
        if (PatchProxy.isSupport(new Object[]{endX, endY, pointerId, type}, this, changeQuickRedirect, false, "6bc738e7e1a1f9573c437342cff8704e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{endX, endY, pointerId, type}, this, changeQuickRedirect, false, "6bc738e7e1a1f9573c437342cff8704e");
            return;
        }
        // Converts view pixels to fractions of the video rectangle, then clamps them. Example:
        // with top padding 40 and height 1920, a touch at y 1000 gives (1000 - 40) / 1920 = 0.5. A
        // touch at y 20 in the margin gives a negative value, which becomes 0.
        double endPercentX = (endX - videoLeftPadding) / previewWidth;
        double endPercentY = (endY - videoTopPadding) / previewHeight;
        endPercentX = formatPercent(endPercentX);
        endPercentY = formatPercent(endPercentY);
        mViewServiceImpl.sendRealTimeGestureMessage("RealTimeGesture", endPercentX, endPercentY, pointerId, type);
    }

    private void sendMsg(float x1, float y1, float x2, float y2, long moveTime) {
        if (PatchProxy.isSupport(new Object[]{x1, y1, x2, y2, moveTime}, this, changeQuickRedirect, false, "a8f0b46521650ddf7cfb50bb1c3c8479", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{x1, y1, x2, y2, moveTime}, this, changeQuickRedirect, false, "a8f0b46521650ddf7cfb50bb1c3c8479");
            return;
        }
        // A tap lifted within the same millisecond gives 0. It is raised to 1 so the sent duration
        // is always positive.
        if (moveTime <= 0) {
            moveTime = 1;
        }

        // The start and end points go through the same padding, size and clamping rules as
        // real-time points.
        double startPercentX = (x1 - videoLeftPadding) / previewWidth;
        startPercentX = formatPercent(startPercentX);
        double startPercentY = (y1 - videoTopPadding) / previewHeight;
        startPercentY = formatPercent(startPercentY);

        double endPercentX = (x2 - videoLeftPadding) / previewWidth;
        endPercentX = formatPercent(endPercentX);
        double endPercentY = (y2 - videoTopPadding) / previewHeight;
        endPercentY = formatPercent(endPercentY);

        RemoteAssistanceLogger.logInfo(TAG, "--------------------> 发送手势命令");
        RemoteAssistanceLogger.logInfo(TAG, "-----> startX=" + x1 + ", startPercentX=" + startPercentX);
        RemoteAssistanceLogger.logInfo(TAG, "-----> startY=" + y1 + ", startPercentY=" + startPercentY);
        RemoteAssistanceLogger.logInfo(TAG, "-----> endX=" + x2 + ", endPercentX=" + endPercentX);
        RemoteAssistanceLogger.logInfo(TAG, "-----> endY=" + y2 + ", endPercentY=" + endPercentY);
        // Sends the whole swipe as one message: start fractions, end fractions and duration.
        mViewServiceImpl.sendGestureMessage("Gesture", startPercentX, startPercentY, endPercentX, endPercentY, moveTime);
    }

    /**
     * 进入房间
     *
     * @param context context
     */
    public void enterRoom(final Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "cd159cef272a73a1749f46517c608a71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "cd159cef272a73a1749f46517c608a71");
            return;
        }
        // Without room info nothing is created and mTRTCCloud stays null, so exitRoomViewer later
        // does nothing.
        RoomInfo roomInfo = RemoteAssistanceManager.getInstance().taskService.getRoomInfo();
        if (roomInfo == null) {
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "远程协助服务Viewer开始创建房间");
        mViewServiceImpl.notifyRoomState(RoomState.ROOM_STATUS_CREATING);
        // The listener is attached before enterRoom so the enter result reaches
        // RtcEventListener.onEnterRoom.
        mTRTCCloud = MTRTCCloudFactory.create(context, 0);
        mTRTCCloud.setListener(new RtcEventListener());
        MTRTCDef.RoomParams roomParam = new MTRTCDef.RoomParams();

        if (RemoteAssistanceManager.getInstance().debuggable) {
            roomParam.sdkAppId = DEBUG_SDK_APP_ID;
        } else {
            roomParam.sdkAppId = RELEASE_SDK_APP_ID;
        }

        roomParam.userId = String.valueOf(roomInfo.viewerId);
        // Integer.parseInt throws NumberFormatException if the room id is not a decimal int.
        roomParam.roomId = Integer.parseInt(roomInfo.roomId);
        roomParam.userSig = roomInfo.userSig;
        roomParam.role = 20;
        mTRTCCloud.enterRoom(roomParam, 0);
        RemoteAssistanceTracker.reportNode(MotionCode.ENTER_ROOM.getValue(), NodeType.MOTION.getValue());
        // Local audio is started right after entering, so the viewer's microphone is sent into the
        // room.
        mTRTCCloud.startLocalAudio();
        RemoteAssistanceLogger.logInfo(TAG, "远程协助服务Viewer投屏， Video_Degrade=" + RuntimeConfig.counter);

        //根据Horn配置视频配置项
        VideoEncodeParam videoConfig = RemoteAssistanceHornManager.getInstance().getVideoConfig();
        MTRTCDef.AudioParams audioConfig = new MTRTCDef.AudioParams();
        audioConfig.preference = 1;

        //设置音频配置
        mTRTCCloud.setAudioParams(audioConfig);
        // Records the settings before the encoder is configured, so every later network-quality
        // report carries them.
        recordSdkParams(videoConfig.videoResolution, videoConfig.videoFps, videoConfig.videoBitrate, audioConfig.preference);

        //设置质量配置
        mTRTCCloud.setVideoEncoderParams(videoConfig);
    }

    /**
     * Stores four settings under fixed keys. A later call overwrites the previous values.
     */
    private void recordSdkParams(int videoResolution, int videoFps, int videoBitRate, int audioPreference) {
        if (PatchProxy.isSupport(new Object[]{videoResolution, videoFps, videoBitRate, audioPreference}, this, changeQuickRedirect, false, "7ee7289ab0c21aa2bf313cd33a8dedc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{videoResolution, videoFps, videoBitRate, audioPreference}, this, changeQuickRedirect, false, "7ee7289ab0c21aa2bf313cd33a8dedc2");
            return;
        }
        mSdkParams.put("videoResolution", videoResolution);
        mSdkParams.put("videoFps", videoFps);
        mSdkParams.put("videoBitrate", videoBitRate);
        mSdkParams.put("preference", audioPreference);
    }

    /**
     * 退出房间
     */
    public void exitRoomViewer() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "090ddde88069106c6991a7bcf286b292", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "090ddde88069106c6991a7bcf286b292");
            return;
        }
        // Returns if no room exists, so a second call after teardown is harmless.
        if (mTRTCCloud == null) {
            return;
        }
        // Teardown order: stop the microphone and remote views, leave the room, detach the
        // listener so no callbacks arrive during destroy, then drop the reference.
        mTRTCCloud.stopLocalAudio();
        mTRTCCloud.stopAllRemoteView();
        mTRTCCloud.exitRoom();
        if (mTRTCCloud != null) {
            mTRTCCloud.setListener((MTRTCCloudListener) null);
            mTRTCCloud.destroy();
        }
        mTRTCCloud = null;
        // Only after the RTC objects are released are the service and listeners told the room is
        // gone.
        mRaService.onReady();
        mViewServiceImpl.notifyRoomState(RoomState.ROOM_STATUS_NONE);
        // Measures the time since the first video frame on the elapsedRealtime clock. The service
        // state is cleared only when that value is positive.
        long duration = SystemClock.elapsedRealtime() - mRecvFirstVideoFrameTime;
        RemoteAssistanceLogger.logInfo(TAG, "duration no problem");
        if (duration > 0) {
            RemoteAssistanceLogger.logInfo(TAG, "duration > 0");
            mRaService.clearState();
        }
    }

    /**
     * Receives RTC room events and maps them onto room states, the gesture setup and tracking
     * reports. networkQualityHistory collects local quality samples that are reported in batches
     * of five.
     */
    private final class RtcEventListener extends MTRTCCloudListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<Integer> networkQualityHistory;

        public RtcEventListener() {
            if (PatchProxy.isSupport(new Object[]{RoomViewerActivity.this}, this, changeQuickRedirect, false, "5321ea8f5106c96648eda0994333666b", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RoomViewerActivity.this}, this, changeQuickRedirect, false, "5321ea8f5106c96648eda0994333666b");
                return;
            }
            this.networkQualityHistory = new ArrayList<>();
        }

        /**
         * 主播连接
         */
        @Override
        public final void onRemoteUserEnterRoom(String userId) {
            super.onRemoteUserEnterRoom(userId);
            RemoteAssistanceLogger.logInfo(TAG, "---->>onRemoteUserEnterRoom: " + userId);
            // The anchor joining moves the room to the assisting state.
            mViewServiceImpl.notifyRoomState(RoomState.ROOM_STATUS_ASSISTING);
        }

        /**
         * 主播断开
         */
        @Override
        public final void onRemoteUserLeaveRoom(String userId, int reasonCode) {
            super.onRemoteUserLeaveRoom(userId, reasonCode);
            RemoteAssistanceLogger.logInfo(TAG, "---->>onRemoteUserLeaveRoom: " + userId + ", 原因：" + reasonCode);
            // The anchor leaving drops the state back to created and dispatches container type
            // -1004.
            mViewServiceImpl.notifyRoomState(RoomState.ROOM_STATUS_CREATED);
            RemoteAssistanceManager.getInstance().dispatchContainerType(-1004);
        }

        /**
         * 进房回调
         */
        @Override
        public final void onEnterRoom(long cost) {
            super.onEnterRoom(cost);
            // A positive cost means the enter succeeded and is the time it took in milliseconds.
            // Any other value is logged as the enter error code.
            if (cost > 0) {
                mRoomStartTime = SystemClock.elapsedRealtime();
                mRaService.reconnect();
                mViewServiceImpl.notifyRoomState(RoomState.ROOM_STATUS_CREATED);
                // Starts the permission chain: microphone permission first, then the floating ball
                // through showFloatingBall.
                getAudioPermission();
                ToastUtil2.showToast(R.string.get_through_wait_screen);
                // HELP_BEGIN is sent 300 ms after entering rather than right away.
                Utils.postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        //延迟300ms发送命令
                        mRaService.sendCommand(Command.HELP_BEGIN);
                    }
                }, 300);
                RemoteAssistanceLogger.logInfo(TAG, "远程协助服务Viewer进入房间花费时间：" + cost + " ms");
            } else {
                RemoteAssistanceLogger.logError(TAG, "远程协助服务Viewer进入房间失败，进房错误码：" + cost);
            }
        }

        /**
         * 用户有无视频流可以观看
         */
        @Override
        public final void onUserVideoAvailable(String userId, boolean available) {
            super.onUserVideoAvailable(userId, available);
            RemoteAssistanceLogger.logInfo(TAG, "---->>onUserVideoAvailable: " + userId + ", 是否可用：" + available);
            // Nothing happens when video becomes unavailable; the remote view is neither stopped
            // nor rebuilt.
            if (available) {
                // The geometry and the gesture mode are computed before the remote view starts, so
                // touches on the new video use current values.
                initScreenInfo();
                initGestureConfig();
                mRaService.setActive(true);
                mTRTCCloud.setRemoteViewMode(userId, 1);
                mTRTCCloud.startRemoteView(userId, mRemotePreviewView);
            }
        }

        @Override
        public final void onError(int errCode, String errMsg, Bundle extraInfo) {
            super.onError(errCode, errMsg, extraInfo);
            RemoteAssistanceLogger.logError(TAG, "HIH_Error_Code_Msg 远程协助服务onError: " + errMsg + "[" + errCode + "]");
            // Every error is logged and reported. Only the missing-microphone error skips the
            // toast, since the microphone denial has its own toast in getAudioPermission.
            RTCSDKCode code = RTCSDKCode.valueOf(errCode);
            switch (code) {
                case ERR_NO_MICRO_PERMISSION:
                    break;

                default:
                    ToastUtil2.showToast("" + "远程协助出现错误onError: " + errMsg + "[" + errCode + "]");
                    break;
            }
            RemoteAssistanceTracker.reportRoomError(RoomError.ERROR.getValue(), errCode, errMsg);
        }

        @Override
        public final void onWarning(int errCode, String errMsg, Bundle extraInfo) {
            if (PatchProxy.isSupport(new Object[]{new Integer(errCode), errMsg, extraInfo}, this, changeQuickRedirect, false, "5b43e4eb3f3c11cb5985a57d8acbbff9", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{new Integer(errCode), errMsg, extraInfo}, this, changeQuickRedirect, false, "5b43e4eb3f3c11cb5985a57d8acbbff9");
                return;
            }
            super.onWarning(errCode, errMsg, extraInfo);
            RemoteAssistanceLogger.logWarn(TAG,
                "HIH_Warning_Code_Msg " + "远程协助服务onWarning, code=" + errCode + ", msg=" + errMsg + "[" + extraInfo + "]");

            // Only the out-of-memory warning and the encoder-switch warning show a toast. Every
            // warning is still reported.
            switch (RTCSDKCode.valueOf(errCode)) {
                case WARNING_OUT_OF_MEMORY:
                    ToastUtil2.showToast(R.string.out_of_memory);
                    break;
                case WARNING_VIDEO_ENCODER_SW_TO_HW:
                    ToastUtil2.showToast(R.string.out_of_cpu);
                    break;
                default:
                    break;
            }
            RemoteAssistanceTracker.reportRoomError(RoomError.WARNING.getValue(), errCode, errMsg);
        }

        /**
         * MTRTC SDK回调
         */
        @Override
        public final void onStatistics(MTRTCStatistics statis) {
            if (PatchProxy.isSupport(new Object[]{statis}, this, changeQuickRedirect, false, "04d4497b3b37a22fdf44d042f2d81c7e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{statis}, this, changeQuickRedirect, false, "04d4497b3b37a22fdf44d042f2d81c7e");
                return;
            }
            super.onStatistics(statis);
            ArrayList<MTRTCStatistics.RemoteStatistics> arrayList = statis.remoteStatistics;
            for (int i = 0; i < arrayList.size(); i++) {
                MTRTCStatistics.RemoteStatistics remstatis = arrayList.get(i);
            }
        }

        @Override
        public final void onNetworkQuality(MTRTCDef.Quality networkQuality, ArrayList<MTRTCDef.Quality> remoteNetworkQuality) {
            super.onNetworkQuality(networkQuality, remoteNetworkQuality);
            //动态更新卡顿预警的参数
            if (!remoteNetworkQuality.isEmpty()) {
                BadNetToastManager.getInstance().onLatencySample(remoteNetworkQuality.get(0).quality);
            }
            // Local quality samples are collected until there are five, then sent as one
            // comma-separated string. concatenateAndClear empties the list, so the next batch
            // starts from zero. Example: samples 1, 2, 2, 3, 1 are reported as "1,2,2,3,1".
            networkQualityHistory.add(networkQuality.quality);
            if (networkQualityHistory.size() == 5) {
                RemoteAssistanceTracker.reportRoomParams(RoomParam.NETWORK_QUALITY.getValue(), concatenateAndClear(networkQualityHistory), mSdkParams);
            }
        }

        @Override
        public final void onFirstVideoFrame(final String userId, final int width, final int height,
            int streamType) {
            if (PatchProxy.isSupport(new Object[]{userId, new Integer(width), new Integer(height), new Integer(streamType)}, this, changeQuickRedirect, false, "ff6dc7f5ee1d3978608c425317fff909", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{userId, new Integer(width), new Integer(height), new Integer(streamType)}, this, changeQuickRedirect, false, "ff6dc7f5ee1d3978608c425317fff909");
                return;
            }
            super.onFirstVideoFrame(userId, width, height, streamType);
            // This stamp is what exitRoomViewer measures the session duration from.
            mRecvFirstVideoFrameTime = SystemClock.elapsedRealtime();
            RemoteAssistanceTracker.reportNode(MotionCode.FIRST_VIDEO_RECEIVE.getValue(), NodeType.MOTION.getValue());
            if (viewerAuthorizeText != null) {
                // The callback may not run on the UI thread, so hiding the text is posted there.
                runOnUiThread(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        viewerAuthorizeText.setVisibility(View.GONE);
                    }
                });
            }
        }

        @Override
        public final void onFirstAudioFrame(String userId) {
            if (PatchProxy.isSupport(new Object[]{userId}, this, changeQuickRedirect, false, "e4a69b5c29ba7ece0efa7bc908c320ec", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{userId}, this, changeQuickRedirect, false, "e4a69b5c29ba7ece0efa7bc908c320ec");
                return;
            }
            super.onFirstAudioFrame(userId);
            // Only reports that the first remote audio frame arrived.
            RemoteAssistanceTracker.reportNode(MotionCode.FIRST_AUDIO_RECEIVE.getValue(), NodeType.MOTION.getValue());
        }

        @Override
        public final void onSendFirstLocalAudioFrame() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8b1bfe6d8932a2f5419096b15cb3b4da", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8b1bfe6d8932a2f5419096b15cb3b4da");
                return;
            }
            super.onSendFirstLocalAudioFrame();
            // Only reports that the first local audio frame was sent.
            RemoteAssistanceTracker.reportNode(MotionCode.FIRST_AUDIO_SEND.getValue(), NodeType.MOTION.getValue());
        }
    }

    /**
     * 拼接并清空数组
     */
    private String concatenateAndClear(ArrayList<Integer> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "c4155d2fa4739e4287a128a4874e05ac", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "c4155d2fa4739e4287a128a4874e05ac");
        } else {
            // Joins the items with commas, trims the trailing comma and empties the list. An empty
            // list gives "".
            StringBuilder sb = new StringBuilder();
            for (Integer item : list) {
                sb.append(item);
                sb.append(",");
            }
            if (sb.length() > 0) {
                sb.setLength(sb.length() - 1);
            }
            list.clear();
            return sb.toString();
        }

    }

    @Override
    public boolean onRoomStateChange(RoomStateEvent event) {
        // The activity closes when the room reaches NONE or FAILED. Other states leave it open.
        if (event.roomState == RoomState.ROOM_STATUS_NONE || event.roomState == RoomState.ROOM_STATUS_FAILED) {
            finishAndRemoveTask();
        }
        return false;
    }

    @Override
    public boolean onAction(CodeEvent event) {
        // 10010 asks for the floating ball and 10011 hides it. -1004 means the other side is
        // unreachable and closes the activity, and 100016 only shows a toast. Every code returns
        // false.
        if (event.eventCode == 10010) {
            RemoteAssistanceLogger.logInfo(TAG, "收到打开悬浮窗通知");
            requestDrawOverLays();
        } else if (event.eventCode == 10011) {
            RemoteAssistanceLogger.logInfo(TAG, "收到关闭悬浮窗通知");
            dismissFloatingView();
        } else if (event.eventCode == -1004) {
            RemoteAssistanceLogger.logInfo(TAG, "对方不可达");
            finishAndRemoveTask();
        } else if (event.eventCode == 100016) {
            RemoteAssistanceLogger.logInfo(TAG, "商家已退出界面，如需继续协助，请提醒商家打开商家端");
            ToastUtil2.showToast(R.string.anchor_stop_screen_capture);
        }
        return false;
    }

    @Override
    public boolean onContainerInfoMessage(TouchMessage msg) {
        Log.i(TAG, "观众端处理");
        // A null message, or one arriving while the activity is finishing, is ignored.
        if (msg == null || isFinishing()) {
            return false;
        }
        // The container type decides whether the text keyboard is offered. An unsupported type
        // hides any keyboard already shown.
        boolean isKeyboardSupported = RemoteAssistanceManager.getInstance().isKeyboardSupported(msg.containerType);
        if (isKeyboardSupported) {
            enableKeyboardLayout(msg.containerType);
        } else {
            disableKeyboardLayout();
        }
        return false;
    }

    @Override
    public boolean onAuthorizeMessage(TouchMessage message) {
        if (PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "789d6273ea17a7708791de80566ce882", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "789d6273ea17a7708791de80566ce882");
        }
        // An empty authorization string is skipped. Otherwise it is appended on a new line after
        // any existing text, so "A" followed by "B" shows "A\nB".
        if (!TextUtils.isEmpty(message.authorizeStr)) {
            runOnUiThread(new Runnable() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void run() {
                    if (viewerAuthorizeText != null) {
                        String originText = viewerAuthorizeText.getText().toString();
                        String text;
                        if (TextUtils.isEmpty(originText)) {
                            text = message.authorizeStr;
                        } else {
                            text = originText + "\n" + message.authorizeStr;
                        }
                        RemoteAssistanceLogger.logInfo(TAG, "最终文本: " + text);
                        viewerAuthorizeText.setText(text);
                    }
                }
            });
        }
        // The result comes from the parent's handler, whatever the text update did.
        return super.onAuthorizeMessage(message);
    }

    private void showFloatingBall() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5dc658953fdbfc24a06281c6243775ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5dc658953fdbfc24a06281c6243775ba");
            return;
        }
        // From API 23 the overlay permission must be granted before the floating ball is enabled;
        // on older versions it is enabled directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(this)) {
            getFloatingPermission();
        } else {
            mViewServiceImpl.enableFloatingBall();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.M)
    private void getFloatingPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "446f32ddb0e4eec22f38d06490cc7e31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "446f32ddb0e4eec22f38d06490cc7e31");
            return;
        }
        // Both callbacks decide whether to enable the ball. The request itself is tracked after it
        // is made.
        PermissionUtils.requestPermission(new PermissionUtils.PermissionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onGranted() {
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ee7a8ab9fa586604ec9152da4e8e69b2", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ee7a8ab9fa586604ec9152da4e8e69b2");
                    return;
                }
                RemoteAssistanceLogger.logInfo(TAG, "悬浮窗权限获取成功");
                mViewServiceImpl.enableFloatingBall();
            }

            @Override
            public final void onDenied() {
                // On API 26 and up, a denied request is checked again through AppOps. MODE_ALLOWED
                // or MODE_IGNORED still enables the ball; any other mode is reported as denied.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    AppOpsManager appOpsManager = (AppOpsManager) getSystemService(Context.APP_OPS_SERVICE);
                    if (null != appOpsManager) {
                        int mode = appOpsManager.checkOpNoThrow(AppOpsManager.OPSTR_SYSTEM_ALERT_WINDOW,
                            android.os.Process.myUid(), getPackageName());
                        if (mode == AppOpsManager.MODE_ALLOWED || mode == AppOpsManager.MODE_IGNORED) {
                            mViewServiceImpl.enableFloatingBall();
                        } else {
                            RemoteAssistanceTracker.reportNode(MotionCode.FLOATING_PERMISSION_DENIED.getValue(), NodeType.MOTION.getValue());
                        }
                    }
                } else {
                    RemoteAssistanceTracker.reportNode(MotionCode.FLOATING_PERMISSION_DENIED.getValue(), NodeType.MOTION.getValue());
                }
                // The failure log and toast appear on every denied path, including when AppOps
                // then enabled the ball.
                RemoteAssistanceLogger.logInfo(TAG, "悬浮窗权限获取失败");
                ToastUtil2.showToast(getString(R.string.screen_permission_overlay));
            }
        });
        RemoteAssistanceTracker.reportNode(MotionCode.GET_FLOATING_PERMISSION.getValue(), NodeType.MOTION.getValue());
    }

    public void requestDrawOverLays() {
        // Without overlay permission on API 23 and up, this only logs. It does not ask for
        // permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.isOverlayGranted()) {
            RemoteAssistanceLogger.logInfo(TAG, "悬浮窗权限未允许");
        } else {
            showFloatingView();
        }
    }

    private void showFloatingView() {
        // Shows the ball only if it is hidden and a room exists, and passes the room start time.
        if (mFloatingView != null && !mFloatingView.isShown() && mTRTCCloud != null) {
            mFloatingView.show(mRoomStartTime);
        }
    }

    private void dismissFloatingView() {
        // Only hides a ball that is currently shown, so it is safe to call twice, as from onAction
        // and onDestroy.
        if (mFloatingView != null && mFloatingView.isShown()) {
            mFloatingView.hide();
        }
    }

    private void getAudioPermission() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0e1f35f3be0100d20f7c3db6179732c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0e1f35f3be0100d20f7c3db6179732c5");
            return;
        }
        RemoteAssistanceLogger.logInfo(TAG, "开始申请麦克风权限");
        // Every path ends in showFloatingBall: granted, denied, already held, or below API 23.
        // Microphone denial only adds a toast and a tracking report.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.hasPermission(Manifest.permission_group.MICROPHONE)) {
                PermissionUtils permission = PermissionUtils.createPermissionRequest(Manifest.permission_group.MICROPHONE);
                permission.callback = new PermissionUtils.PermissionCallback() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onGranted() {
                        RemoteAssistanceLogger.logInfo(TAG, "麦克风权限已开启");
                        showFloatingBall();
                    }

                    @Override
                    public final void onDenied() {
                        RemoteAssistanceLogger.logInfo(TAG, "麦克风权限已拒绝");
                        ToastUtil2.showToast(R.string.screen_permission_error_tip_bd);
                        RemoteAssistanceTracker.reportNode(MotionCode.AUDIO_PERMISSION_DENIED.getValue(), NodeType.MOTION.getValue());
                        showFloatingBall();
                    }
                };
                permission.request();
                RemoteAssistanceTracker.reportNode(MotionCode.GET_AUDIO_PERMISSION.getValue(), NodeType.MOTION.getValue());
            } else {
                showFloatingBall();
            }
        } else {
            showFloatingBall();
        }
    }

    /**
     * 格式化百分比，解决边界值问题
     *
     * @param percent 百分比
     * @return 格式化后百分比
     */
    private double formatPercent(double percent) {
        if (PatchProxy.isSupport(new Object[]{percent}, this, changeQuickRedirect, false, "0c73c960489714e0eb3c2ac32d693bd4", 4611686018427387904L)) {
            return (double) PatchProxy.accessDispatch(new Object[]{percent}, this, changeQuickRedirect, false, "0c73c960489714e0eb3c2ac32d693bd4");
        } else if (percent < 0) {
            percent = 0.0;
        } else if (percent > 1) {
            percent = 0.995;
        }
        return percent;
    }
}
