/*
 * Shows a full-screen translucent voice-input dialog. It starts speech recognition on show(),
 * streams partial results into a bubble, and ends by passing the text, or null, to a
 * ResultCallback. A caller drives it with setState while the finger moves and with handleRelease
 * when the finger lifts: the recording state is the cancel area, the editing state opens an
 * editable bubble with the keyboard, and idle sends. AsrManager callbacks are moved onto the main
 * thread, where they share flags such as isStopPending, isHoldFinished and isFinished with
 * handler-posted runnables. Those runnables wait for a final result, enforce a 60-second limit and
 * cancel when the host pauses. The finishing paths call dismiss(), which removes the timers, the
 * lifecycle and layout listeners and the recognizer listener.
 */
package com.sankuai.wme.voice_new.ui;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Vibrator;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.voice_new.AsrManager;

/**
 * 语音输入Dialog
 * 支持录音态和编辑态
 */
public final class ClawVoiceDialog extends Dialog implements AsrManager.AsrListener {

    /**
     * When PatchProxy.isSupport reports a redirect through this field, each guarded method below
     * hands its call to PatchProxy.accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-1217166916737390430L);
    }

    /**
     * Receives the recognized or edited text once the dialog finishes; cancels, failures and empty
     * results deliver null instead.
     */
    public interface ResultCallback {
        void onResult(@Nullable String text);
    }

    /**
     * Drag-area states passed to setState and handleRelease: applyState treats RECORDING as
     * hovering the cancel button, EDITING as hovering the edit button and IDLE as the send
     * position.
     */
    public static final int STATE_IDLE = 0;
    public static final int STATE_RECORDING = 1;
    public static final int STATE_EDITING = 2;
    public static final String EVENT_PAGE = "";
    public static final String EVENT_CANCEL = "";
    public static final String EVENT_EDIT = "";
    public static final String EVENT_SEND = "";
    public static final String EVENT_SEND_EMPTY = "";
    /**
     * After a release with no final result yet, onRecordReleased waits this long for onResult
     * before stopRecordingRunnable carries on with the partial text.
     */
    public static final long HOLD_STOP_DELAY_MS = 500L;
    public static final int VIBRATE_START_MS = 30;
    public static final int VIBRATE_TICK_MS = 15;
    /**
     * countdownStartRunnable runs this long after show(), then ticks COUNTDOWN_START_SECONDS times
     * at COUNTDOWN_STEP_MS: 51000 + 9 × 1000 = 60000 ms after show() the count reaches zero and
     * the text is sent.
     */
    public static final long AUTO_DISMISS_MS = 51000;
    public static final long SHORT_HINT_DELAY_MS = 1500;
    public static final long SPEECH_RETRY_DELAY_MS = 500;
    public static final long COUNTDOWN_STEP_MS = 1000;
    /**
     * A release less than this many milliseconds after show() counts as too short and ends with a
     * hint instead of a result.
     */
    public static final long SHORT_SPEECH_THRESHOLD_MS = 1000;
    public static final int COUNTDOWN_START_SECONDS = 9;
    /**
     * Bottom margins in dp, converted by dpToPx. The EXPANDED values apply while the keyboard is
     * visible, with the button margin added on top of the keyboard height; the COLLAPSED and
     * BUBBLE_BOTTOM values apply otherwise.
     */
    public static final int COLLAPSED_BOTTOM_MARGIN_DP = 128;
    public static final int EXPANDED_BOTTOM_MARGIN_DP = 20;
    public static final int BUBBLE_BOTTOM_MARGIN_DP = 82;
    public static final int BUBBLE_EXPANDED_MARGIN_DP = 30;

    public Activity activity;

    /**
     * Set through setResultCallback; every exit path that reports a result checks it for null
     * first.
     */
    @Nullable
    public ResultCallback resultCallback;

    /**
     * Latest recognized text, read by hasText and sent by finishWithCurrentText; null inputs are
     * stored as an empty string, so later reads need no null check.
     */
    public String currentText = "";
    /**
     * Set by enterEditMode; while true, setState and handleRelease return early, and partial
     * results no longer overwrite the bubble.
     */
    public boolean isEditing = false;
    /**
     * True once a final onResult has arrived, so a later release can proceed without waiting.
     */
    public boolean isHoldFinished = false;
    /**
     * True from a release that stopped the recognizer until a finish path or enterEditMode clears
     * it; it blocks a second release and tells onResult and stopRecordingRunnable that a release
     * is waiting.
     */
    public boolean isStopPending = false;
    /**
     * Guards finishWithHint and finishWithCurrentText so that only the first of them to run
     * reports and delivers a result.
     */
    public boolean isFinished = false;
    /**
     * Written by LayoutChangeListener on each layout and re-read by DeferredArrowAlignRunnable a
     * frame later.
     */
    public boolean isKeyboardShown = false;
    public long pressStartTime = 0;
    public int vibrateState = STATE_IDLE;  // 振动状态缓存，避免重复震动
    public int countdownSeconds = COUNTDOWN_START_SECONDS;
    /**
     * Set by finishWithHint; it stops the countdown from sending and makes later onError calls do
     * nothing.
     */
    public boolean isFailed = false;

    /**
     * Bound to the main looper, so delayed runnables and recognizer callbacks from other threads
     * run on the same thread as the view code.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Posted by show() after AUTO_DISMISS_MS; shows the countdown from 9 and schedules the first
     * tick one second later.
     */
    public final Runnable countdownStartRunnable = new Runnable() {

        @Override
        public void run() {
            countdownSeconds = COUNTDOWN_START_SECONDS;
            if (countdownView != null) {
                countdownView.setVisibility(View.VISIBLE);
                countdownView.setText(activity.getString(R.string.claw_voice_countdown, countdownSeconds));
            }
            handler.postDelayed(countdownTickRunnable, COUNTDOWN_STEP_MS);
        }
    };

    /**
     * Decrements once per second and reposts itself. With a start of 9, the bubble shows 8, 7 … 1,
     * and on the ninth tick the value reaches 0 and the else branch runs.
     */
    public final Runnable countdownTickRunnable = new Runnable() {

        @Override
        public void run() {
            countdownSeconds--;
            if (countdownSeconds > 0) {
                if (countdownView != null) {
                    countdownView.setText(activity.getString(R.string.claw_voice_countdown, countdownSeconds));
                }
                handler.postDelayed(this, COUNTDOWN_STEP_MS);
            } else {
                if (countdownView != null) {
                    countdownView.setVisibility(View.GONE);
                }
                // Edit mode and an earlier failure both end the timer without sending anything.
                if (!isEditing && !isFailed && isShowing()) {
                    finishWithCurrentText();
                }
            }
        }
    };

    /**
     * Cancels with a null result and closes the dialog; dismiss() removes any pending post of it.
     */
    public final Runnable dismissRunnable = new Runnable() {

        @Override
        public void run() {
            reportEvent("");
            if (resultCallback != null) {
                resultCallback.onResult(null);
            }
            dismiss();
        }
    };

    /**
     * Posted by onRecordReleased. After HOLD_STOP_DELAY_MS, if the release is still pending and
     * the dialog is showing, it proceeds with whatever text currentText holds.
     */
    public final Runnable stopRecordingRunnable = new Runnable() {

        @Override
        public void run() {
            if (isStopPending && isShowing()) {
                onHoldReleased();
            }
        }
    };

    /**
     * Posted by onHoldReleased with a 1000 ms delay, then sends currentText; any result that
     * arrives during that second updates currentText before it is sent.
     */
    public final Runnable shortSpeechRunnable = new Runnable() {

        @Override
        public void run() {
            if (!isShowing()) {
                return;
            }
            finishWithCurrentText();
        }
    };

    /**
     * Registered on the Application in show() and kept here so that the same instance can be
     * unregistered later.
     */
    public Application.ActivityLifecycleCallbacks lifecycleCallbacks;
    @Nullable
    public ViewTreeObserver.OnGlobalLayoutListener layoutListener;

    public ClawBubbleView bubbleView;
    public ClawVoiceButtonView voiceButtonView;
    public TextView countdownView;
    public View releaseArcView;
    public ImageView releaseMicView;
    public TextView sendHintView;
    public View rootView;

    public ClawVoiceDialog(@NonNull Activity activity) {
        // The translucent, untitled theme keeps the host activity visible behind the full-screen
        // dialog.
        super(activity, android.R.style.Theme_Translucent_NoTitleBar);
        this.activity = activity;
    }

    private void setResultCallback(@Nullable ResultCallback callback) {
        resultCallback = callback;
    }

    /**
     * Widens the window to full screen with FLAG_LAYOUT_NO_LIMITS and keeps the keyboard hidden
     * for recording; enterEditMode later reverses both. The dialog is made non-cancelable so back
     * presses and outside taps cannot close it during recording.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.claw_voice_dialog));

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            params.flags |= WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;
            window.setAttributes(params);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        setCanceledOnTouchOutside(false);
        setCancelable(false);

        // Most methods null-check these views, but applyState and enterEditMode use bubbleView and
        // voiceButtonView directly, so the layout must provide both ids.
        bubbleView = findViewById(R.id.claw_voice_bubble);
        voiceButtonView = findViewById(R.id.claw_voice_button_bar);
        countdownView = findViewById(R.id.claw_voice_countdown_text);
        releaseArcView = findViewById(R.id.claw_voice_release_arc);
        releaseMicView = findViewById(R.id.claw_voice_release_mic);
        sendHintView = findViewById(R.id.claw_voice_hint_send);
        rootView = findViewById(R.id.claw_voice_dialog_root);
    }

    @Override
    public final void show() {
        // super.show() runs onCreate on the first show, so the views are bound before they are
        // reset below.
        super.show();
        // 震动反馈
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            // A pattern of {0, 30} means no delay, then 30 ms of vibration; a repeat index of -1
            // plays it once.
            long[] pattern = {0, VIBRATE_START_MS}; // 立即震动30ms
            vibrator.vibrate(pattern, -1);
        }
        // 初始化语音识别
        if (!AsrManager.getInstance().isReady()) {
            // init() runs only when the recognizer is not ready; this dialog then replaces any
            // previous listener before listening starts.
            AsrManager.getInstance().init();
        }
        AsrManager.getInstance().listener = this;
        AsrManager.getInstance().startListening();
        // 记录按下时间
        pressStartTime = System.currentTimeMillis();

        if (bubbleView != null) {
            bubbleView.setState(0);
            bubbleView.setText("");
        }
        if (voiceButtonView != null) {
            voiceButtonView.hideHints();
            voiceButtonView.setEditEnabled(hasText());
        }
        if (sendHintView != null) {
            sendHintView.setVisibility(View.VISIBLE);
        }
        if (releaseArcView != null) {
            releaseArcView.setVisibility(View.VISIBLE);
        }
        if (releaseMicView != null) {
            releaseMicView.setVisibility(View.VISIBLE);
        }
        // Per-session flags are reset so that a reshown dialog starts fresh, and stop or send
        // posts left from an earlier session are removed.
        isFailed = false;
        isHoldFinished = false;
        isStopPending = false;
        isFinished = false;
        isKeyboardShown = false;
        handler.removeCallbacks(stopRecordingRunnable);
        handler.removeCallbacks(shortSpeechRunnable);

        // 监听activity生命周期，弹窗打开后切后台时关闭弹窗并取消
        Activity dialogActivity = activity;
        if (dialogActivity != null) {
            lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {

                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                }

                @Override
                public void onActivityPaused(Activity activity) {
                    // Pausing the host activity cancels the session: it reports the cancel,
                    // delivers null and closes. The isShowing check makes a pause after the dialog
                    // has closed do nothing.
                    if (activity == dialogActivity && isShowing()) {
                        reportEvent("");
                        if (resultCallback != null) {
                            resultCallback.onResult(null);
                        }
                        dismiss();
                    }
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    // Unregisters first so the Application no longer holds this callback; any
                    // exception from dismissing at this point is ignored.
                    if (activity == dialogActivity) {
                        unregisterLifecycleCallbacks();
                        try {
                            dismiss();
                        } catch (Throwable ignored) {
                        }
                    }
                }
            };
            dialogActivity.getApplication().registerActivityLifecycleCallbacks(lifecycleCallbacks);
        }

        // Starts the 60-second limit described at AUTO_DISMISS_MS.
        handler.postDelayed(countdownStartRunnable, AUTO_DISMISS_MS);
    }

    /**
     * Repeated calls do nothing after the first, because the field is nulled once the callback is
     * unregistered.
     */
    private void unregisterLifecycleCallbacks() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        if (lifecycleCallbacks != null && activity != null) {
            activity.getApplication().unregisterActivityLifecycleCallbacks(lifecycleCallbacks);
            lifecycleCallbacks = null;
        }
    }

    /**
     * Removes the lifecycle callback, timers and layout listener, then hides the keyboard and
     * stops the recognizer. The recognizer listener is cleared so that later callbacks no longer
     * reach this dialog. Errors from the keyboard or the recognizer are caught so that
     * super.dismiss() still runs.
     */
    @Override
    public final void dismiss() {
        unregisterLifecycleCallbacks();
        hideCountdown();
        handler.removeCallbacks(dismissRunnable);
        handler.removeCallbacks(stopRecordingRunnable);
        handler.removeCallbacks(shortSpeechRunnable);
        isStopPending = false;
        removeLayoutListener();
        try {
            if (bubbleView != null) {
                bubbleView.hideSoftKeyboard();
            }
        } catch (Throwable ignored) {
        }
        try {
            AsrManager.getInstance().stopListening();
            AsrManager.getInstance().listener = null;
        } catch (Throwable ignored) {
        }
        super.dismiss();
    }

    private String getCurrentText() {
        return currentText;
    }

    private ClawBubbleView getBubbleView() {
        return bubbleView;
    }

    private ClawVoiceButtonView getVoiceButtonView() {
        return voiceButtonView;
    }

    private View getReleaseArcView() {
        return releaseArcView;
    }

    // ========== 状态管理 ==========

    public final void setState(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "");
            return;
        }
        if (isEditing) {
            return;
        }
        if (state == STATE_EDITING && !hasText()) {
            state = STATE_IDLE;
        }
        applyState(state);
        vibrateOnStateChange(state);
    }

    /**
     * IDLE selects the release arc and mic and shows the send hint, with the arrow centered
     * between both buttons. RECORDING hovers cancel, shows its hint, sets bubble style 1 and
     * points the arrow at cancel. EDITING hovers edit, shows the edit hint only when there is
     * text, and points the arrow at edit.
     */
    private void applyState(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "");
            return;
        }
        boolean isRecording = state == STATE_RECORDING;
        boolean isIdle = state == STATE_IDLE;
        boolean isEditState = state == STATE_EDITING;
        boolean hasText = hasText();

        if (releaseArcView != null) {
            releaseArcView.setSelected(isIdle);
        }
        if (releaseMicView != null) {
            releaseMicView.setSelected(isIdle);
        }
        voiceButtonView.setCancelHovered(isRecording);
        voiceButtonView.setEditEnabled(hasText);
        voiceButtonView.setEditHovered(isEditState);
        if (sendHintView != null) {
            sendHintView.setVisibility(isIdle ? View.VISIBLE : View.GONE);
        }

        if (isRecording) {
            voiceButtonView.showCancelHint();
        } else if (isEditState && hasText) {
            voiceButtonView.showEditHint();
        } else {
            voiceButtonView.hideHints();
        }

        if (isRecording) {
            bubbleView.setState(1);
            alignArrowToButton(true);
        } else if (isEditState) {
            bubbleView.setState(0);
            alignArrowToButton(false);
        } else {
            bubbleView.setState(0);
            alignArrowToCenter();
        }

    }

    /**
     * 松手时根据所在区域处理：取消、进入编辑或结束录音
     */
    public final void handleRelease(int state) {
        if (PatchProxy.isSupport(new Object[]{state}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{state}, this, changeQuickRedirect, false, "");
            return;
        }
        if (isEditing) {
            return;
        }
        switch (state) {
            case STATE_RECORDING:
                reportEvent("");
                if (resultCallback != null) {
                    resultCallback.onResult(null);
                }
                dismiss();
                break;
            case STATE_EDITING:
                if (hasText()) {
                    enterEditMode();
                } else {
                    onRecordReleased();
                }
                break;
            default:
                onRecordReleased();
                break;
        }
    }

    /**
     * Returns true only when the margin actually changed, so callers request layout once.
     * Unchanged margins skip setLayoutParams, which lets repeated calls from the global layout
     * listener settle. A null view or params without margins also return false.
     */
    private static boolean setBottomMargin(View view, int bottomMargin) {
        if (PatchProxy.isSupport(new Object[]{view, bottomMargin}, null, changeQuickRedirect, true, "",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{view, bottomMargin}, null, changeQuickRedirect, true,
                    "");
        }
        if (view == null || !(view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams)) {
            return false;
        }
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) view.getLayoutParams();
        if (params.bottomMargin == bottomMargin) {
            return false;
        }
        params.bottomMargin = bottomMargin;
        view.setLayoutParams(params);
        return true;
    }

    /**
     * Any previous listener is removed first, so at most one LayoutChangeListener stays attached
     * to the root view.
     */
    private void addLayoutListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        if (rootView == null) {
            return;
        }
        removeLayoutListener();
        layoutListener = new LayoutChangeListener(this);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(layoutListener);
    }

    /**
     * Calling removeOnGlobalLayoutListener on a ViewTreeObserver that is no longer alive throws
     * IllegalStateException, so it is called only on a live observer; the field is cleared either
     * way.
     */
    private void removeLayoutListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        if (rootView == null || layoutListener == null) {
            return;
        }
        ViewTreeObserver observer = rootView.getViewTreeObserver();
        if (observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(layoutListener);
        }
        layoutListener = null;
    }

    /**
     * With the keyboard visible, the button sits keyboardHeight + 20 dp above the bottom and the
     * bubble 30 dp; at density 3 with a 900 px keyboard, that is 900 + 60 = 960 px. Otherwise the
     * button sits at 128 dp and the bubble at 82 dp, and the release views are offset.
     */
    private void layoutViews(int keyboardHeight, boolean isVisible) {
        if (PatchProxy.isSupport(new Object[]{keyboardHeight, new Byte(isVisible ? (byte) 1 : (byte) 0)}, this,
                changeQuickRedirect, false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{keyboardHeight, new Byte(isVisible ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, "");
            return;
        }
        if (voiceButtonView == null) {
            return;
        }

        int buttonMargin = isVisible ? keyboardHeight + dpToPx(EXPANDED_BOTTOM_MARGIN_DP)
                : dpToPx(COLLAPSED_BOTTOM_MARGIN_DP);
        boolean layoutChanged = setBottomMargin(voiceButtonView, buttonMargin);

        if (bubbleView != null) {
            int bubbleMargin = isVisible ? dpToPx(BUBBLE_EXPANDED_MARGIN_DP) : dpToPx(BUBBLE_BOTTOM_MARGIN_DP);
            layoutChanged |= setBottomMargin(bubbleView, bubbleMargin);

            if (!isVisible) {
                offsetReleaseViews();
            }

            if (layoutChanged) {
                bubbleView.requestLayout();
            }
            // The arrow is realigned on a post, after the margin changes above have been laid out.
            postArrowRealign();
        }
    }

    /**
     * Fixed offsets for collapsed edit mode: a negative 90 dp bottom margin for the arc and 46 dp
     * for the mic.
     */
    private void offsetReleaseViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        setBottomMargin(releaseArcView, -dpToPx(90));
        setBottomMargin(releaseMicView, dpToPx(46));
    }

    /**
     * Posts to the bubble so the edit button's rect is read after the pending layout; in edit mode
     * the arrow always points at the edit button.
     */
    private void postArrowRealign() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        if (bubbleView == null) {
            return;
        }
        bubbleView.post(new Runnable() {
            @Override
            public void run() {
                alignArrowToButton(false);
            }
        });
    }

    /**
     * Rounds to the nearest pixel by adding 0.5 before truncating: 82 dp at density 2.75 gives
     * 225.5 + 0.5, which becomes 226 px.
     */
    private int dpToPx(int dp) {
        return (int) (dp * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    /**
     * Both the start and the tick runnables are removed so the countdown cannot resume; dismiss,
     * enterEditMode and both finish paths call this.
     */
    private void hideCountdown() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        handler.removeCallbacks(countdownStartRunnable);
        handler.removeCallbacks(countdownTickRunnable);
        if (countdownView != null) {
            countdownView.setVisibility(View.GONE);
        }
    }

    // ========== 语音识别回调 ==========

    @Override
    public final void onOvertime() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (!isEditing && isShowing()) {
                    finishWithCurrentText();
                }
            }
        });
    }

    @Override
    public final void onTempResult(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "");
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                setTextIfNotEditing(text);
            }
        });
    }

    @Override
    public final void onResult(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "");
            return;
        }
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                updateRecognizedText(text);
                isHoldFinished = true;
                if (isStopPending) {
                    onHoldReleased();
                }
            }
        });
    }

    @Override
    public final void onError(int code, String message) {
        runOnMainThread(new Runnable() {
            @Override
            public void run() {
                if (isFailed) {
                    return;
                }
                finishWithHint(R.string.claw_voice_asr_error);
            }
        });
    }

    // ========== 识别结果处理 ==========

    private void updateRecognizedText(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "");
            return;
        }
        String previousText = currentText != null ? currentText : "";
        String recognizedText = text != null ? text : "";
        if (isEditing) {
            String beforeEditText = bubbleView == null ? null : bubbleView.getEditedText();
            currentText = recognizedText;
            if (bubbleView != null && TextUtils.equals(beforeEditText, previousText)) {
                bubbleView.updateEditText(currentText);
            }
            return;
        }
        currentText = recognizedText;
        if (bubbleView != null) {
            bubbleView.setText(currentText);
        }
    }

    /**
     * Also refreshes whether the edit button is enabled, since the text may switch between empty
     * and non-empty.
     */
    private void setTextIfNotEditing(String text) {
        if (PatchProxy.isSupport(new Object[]{text}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{text}, this, changeQuickRedirect, false, "");
            return;
        }
        if (isEditing) {
            return;
        }
        currentText = text != null ? text : "";
        if (bubbleView != null) {
            bubbleView.setText(currentText);
        }
        if (voiceButtonView != null && !isEditing) {
            voiceButtonView.setEditEnabled(hasText());
        }
    }

    // ========== 操作处理 ==========

    private void onRecordReleased() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        if (isStopPending) {
            return;
        }
        if (isShortSpeech()) {
            finishWithHint(R.string.claw_voice_short_speech_hint);
            return;
        }
        if (isHoldFinished) {
            onHoldReleased();
            return;
        }

        // The flag makes onResult continue as soon as the final text arrives; removeCallbacks
        // keeps only one timeout pending.
        isStopPending = true;
        try {
            AsrManager.getInstance().stopListening();
        } catch (Throwable ignored) {
        }
        handler.removeCallbacks(stopRecordingRunnable);
        handler.postDelayed(stopRecordingRunnable, HOLD_STOP_DELAY_MS);
    }

    /**
     * For example, pressStartTime 10000 and now 10800 give 800 ms, below the 1000 ms threshold, so
     * the hold counts as short.
     */
    private boolean isShortSpeech() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        }
        long holdTime = System.currentTimeMillis() - pressStartTime;
        return holdTime < SHORT_SPEECH_THRESHOLD_MS;
    }

    /**
     * Empty text ends the session with resId 0, so no toast is shown and the result is null.
     * Otherwise sending is delayed 1000 ms through shortSpeechRunnable, which is reposted so
     * repeated calls keep a single pending send.
     */
    private void onHoldReleased() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        if (TextUtils.isEmpty(currentText)) {
            finishWithHint(0);
            return;
        }
        handler.removeCallbacks(shortSpeechRunnable);
        handler.postDelayed(shortSpeechRunnable, 1000L);
    }

    /**
     * One-shot failure exit. A resId of 0 skips the toast. Setting isFailed stops the countdown
     * from sending and makes onError ignore later errors.
     */
    private void finishWithHint(@StringRes int resId) {
        if (PatchProxy.isSupport(new Object[]{resId}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{resId}, this, changeQuickRedirect, false, "");
            return;
        }
        if (isFinished) {
            return;
        }
        isFinished = true;
        isStopPending = false;
        isFailed = true;
        handler.removeCallbacks(stopRecordingRunnable);
        handler.removeCallbacks(shortSpeechRunnable);
        hideCountdown();
        if (resId != 0) {
            ClawVoiceToast.showHint(activity, resId);
        }
        reportEvent("");
        if (resultCallback != null) {
            resultCallback.onResult(null);
        }
        dismiss();
    }

    /**
     * One-shot success exit: non-empty text is delivered, and empty text delivers null.
     */
    private void finishWithCurrentText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        if (isFinished) {
            return;
        }
        isFinished = true;
        isStopPending = false;
        handler.removeCallbacks(stopRecordingRunnable);
        handler.removeCallbacks(shortSpeechRunnable);
        hideCountdown();
        boolean hasText = !TextUtils.isEmpty(currentText);
        reportEvent(hasText ? "" : "");
        if (resultCallback != null) {
            resultCallback.onResult(hasText ? currentText : null);
        }
        dismiss();
    }

    /**
     * Switches from recording to typing: it stops the recognizer and timers, then clears
     * FLAG_LAYOUT_NO_LIMITS and sets ADJUST_RESIZE so the keyboard shrinks the visible frame that
     * LayoutChangeListener measures. The views are laid out collapsed first, and the listener then
     * expands them when the keyboard appears.
     */
    private void enterEditMode() {
        if (isEditing) {
            return;
        }
        reportEvent("");
        isEditing = true;
        isKeyboardShown = false;
        isStopPending = false;
        handler.removeCallbacks(stopRecordingRunnable);
        hideCountdown();

        try {
            AsrManager.getInstance().stopListening();
        } catch (Throwable ignored) {
        }

        Window window = getWindow();
        if (window != null) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
                    | WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        }

        bubbleView.startEditing(currentText);
        if (releaseArcView != null) {
            releaseArcView.setVisibility(View.VISIBLE);
        }
        if (releaseMicView != null) {
            releaseMicView.setVisibility(View.VISIBLE);
        }
        if (sendHintView != null) {
            sendHintView.setVisibility(View.GONE);
        }

        layoutViews(0, false);
        addLayoutListener();
        voiceButtonView.setupConfirmMode();
        postArrowRealign();

        // In confirm mode the edit button submits the edited text and the cancel button delivers
        // null.
        voiceButtonView.setClickAction(new ClawVoiceButtonView.ClickAction() {

            @Override
            public void onEdit() {
                submitEditedText();
            }

            @Override
            public void onCancel() {
                reportEvent("");
                if (resultCallback != null) {
                    resultCallback.onResult(null);
                }
                dismiss();
            }
        });
        // The back key can now cancel the dialog; the cancel listener reports the cancel and
        // delivers null, and Dialog closes itself through dismiss(), which runs the cleanup above.
        setCancelable(true);
        setOnCancelListener(new OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                reportEvent("");
                if (resultCallback != null) {
                    resultCallback.onResult(null);
                }
            }
        });
    }

    /**
     * Sends the content of the edit box rather than currentText, so the user's changes win; an
     * empty box delivers null.
     */
    private void submitEditedText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        String text = bubbleView == null ? null : bubbleView.getEditedText();
        boolean hasText = !TextUtils.isEmpty(text);
        reportEvent(hasText ? "" : "");
        if (resultCallback != null) {
            resultCallback.onResult(hasText ? text : null);
        }
        dismiss();
    }

    /**
     * Runs inline when already on the main thread, which keeps the caller's order; otherwise the
     * runnable is queued on the main-thread handler.
     */
    private void runOnMainThread(@NonNull Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            handler.post(runnable);
        }
    }

    /**
     * Errors from the analytics report are caught, so they cannot stop the close that usually
     * follows.
     */
    private void reportEvent(String eventCode) {
        if (PatchProxy.isSupport(new Object[]{eventCode}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{eventCode}, this, changeQuickRedirect, false, "");
            return;
        }
        try {
            OceanBuilder.forPageWithIds(activity, "", eventCode).build().report();
        } catch (Throwable ignored) {
        }
    }

    /**
     * isCancel picks the cancel or the edit button. Before the buttons have been measured, the
     * rect width is 0, so the call retries on the bubble's next post until the width is positive.
     */
    private void alignArrowToButton(boolean isCancel) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isCancel ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect,
                false, "", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isCancel ? (byte) 1 : (byte) 0)}, this,
                    changeQuickRedirect, false, "");
            return;
        }
        if (bubbleView == null || voiceButtonView == null) {
            return;
        }
        Rect rect = new Rect();
        if (isCancel) {
            voiceButtonView.getCancelButtonRect(rect);
        } else {
            voiceButtonView.getEditButtonRect(rect);
        }
        if (rect.width() <= 0) {
            bubbleView.post(new Runnable() {
                @Override
                public void run() {
                    alignArrowToButton(isCancel);
                }
            });
            return;
        }
        setArrowCenterX(rect.centerX());
    }

    /**
     * Places the arrow at the midpoint of the two buttons: centers at 200 and 880 give 540. While
     * either button is unmeasured, -1 is passed to the bubble and the call retries on a post.
     */
    private void alignArrowToCenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
            return;
        }
        if (bubbleView == null || voiceButtonView == null) {
            return;
        }
        Rect cancelRect = new Rect();
        Rect editRect = new Rect();
        voiceButtonView.getCancelButtonRect(cancelRect);
        voiceButtonView.getEditButtonRect(editRect);
        if (cancelRect.width() <= 0 || editRect.width() <= 0) {
            bubbleView.setArrowCenterX(-1);
            bubbleView.post(new Runnable() {
                @Override
                public void run() {
                    alignArrowToCenter();
                }
            });
            return;
        }
        float centerX = (cancelRect.centerX() + editRect.centerX()) / 2f;
        setArrowCenterX(centerX);
    }

    /**
     * Converts an x position into the bubble's own coordinates by subtracting the bubble's left
     * edge on screen: a center of 540 with the bubble at 32 gives 508. A bubble of zero width gets
     * -1 instead.
     */
    private void setArrowCenterX(float centerX) {
        if (PatchProxy.isSupport(new Object[]{centerX}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{centerX}, this, changeQuickRedirect, false, "");
            return;
        }
        int[] location = new int[2];
        bubbleView.getLocationOnScreen(location);
        if (bubbleView.getWidth() <= 0) {
            bubbleView.setArrowCenterX(-1);
        } else {
            bubbleView.setArrowCenterX(centerX - location[0]);
        }
    }

    private boolean hasText() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "");
        }
        return !TextUtils.isEmpty(currentText);
    }

    /**
     * vibrateState starts at IDLE, so an initial setState(IDLE) does not buzz; each later change
     * plays one 15 ms tick.
     */
    private void vibrateOnStateChange(int newState) {
        if (PatchProxy.isSupport(new Object[]{newState}, this, changeQuickRedirect, false, "",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{newState}, this, changeQuickRedirect, false, "");
            return;
        }
        if (vibrateState == newState) {
            return;
        }
        vibrateState = newState;
        Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            long[] pattern = {0, VIBRATE_TICK_MS};  // 0ms延迟，立即震动15ms
            vibrator.vibrate(pattern, -1);
        }
    }

    /**
     * Holds the dialog explicitly and works only in edit mode. It takes the keyboard height as the
     * root height minus the bottom of the visible frame and treats more than a fifth of the root
     * height as a keyboard. For example, a root of 2400 and a frame bottom of 1500 give 900, which
     * is above 480, so layoutViews(900, true) runs.
     */
    static final class LayoutChangeListener implements ViewTreeObserver.OnGlobalLayoutListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final ClawVoiceDialog dialog;

        LayoutChangeListener(ClawVoiceDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onGlobalLayout() {
            if (!dialog.isEditing || dialog.rootView == null) {
                return;
            }
            Rect rect = new Rect();
            dialog.rootView.getWindowVisibleDisplayFrame(rect);
            int screenHeight = dialog.rootView.getRootView().getHeight();
            int keyboardHeight = screenHeight - rect.bottom;
            boolean visible = keyboardHeight > screenHeight / 5;
            dialog.isKeyboardShown = visible;
            if (visible) {
                dialog.layoutViews(keyboardHeight, true);
            } else {
                // The hidden case is deferred by one post and re-checked there, so a keyboard that
                // reappears in between is not collapsed.
                dialog.rootView.post(new DeferredArrowAlignRunnable(this));
            }
        }
    }

    /**
     * Collapses the layout only if, when it runs, the dialog is still editing and the keyboard is
     * still hidden.
     */
    static final class DeferredArrowAlignRunnable implements Runnable {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final LayoutChangeListener listener;

        DeferredArrowAlignRunnable(LayoutChangeListener listener) {
            this.listener = listener;
        }

        @Override
        public void run() {
            if (listener.dialog.isEditing && !listener.dialog.isKeyboardShown) {
                listener.dialog.layoutViews(0, false);
            }
        }
    }
}
