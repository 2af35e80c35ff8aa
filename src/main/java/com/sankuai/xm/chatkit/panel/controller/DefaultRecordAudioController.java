/*
 * Drives a hold-to-talk record button and its popup. Touches on the record view start, stop or
 * cancel recording through Callback, and the recorder reports back through the RecordNotifier
 * built in the constructor. A press selects the view and posts a 200 ms prepare step; the
 * recorder's start report switches the popup to the volume display and schedules both the timeout
 * and the countdown tip. All delayed work shares one main-looper Handler, and resumeInitState
 * cancels the prepare, timeout and countdown work and hides the popup. Views stay null until
 * onAttached looks them up, so it must run before notifier or touch calls.
 */
package com.sankuai.xm.chatkit.panel.controller;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.sankuai.xm.chatkit.R;
import com.sankuai.xm.chatkit.panel.RecordAudioController;
import com.sankuai.xm.chatkit.panel.RecordPopWindow;
import com.sankuai.xm.log.MLog;
import com.sankuai.xm.monitor.ui.SessionClick;

/**
 * 默认的录音按钮实现类
 * @see com.sankuai.xm.chatkit.panel.RecordAudioController
 */
public class DefaultRecordAudioController extends RecordAudioController {
    private Callback mCallback;
    /**
     * Seconds before the limit at which the countdown replaces the volume image; start() skips the
     * countdown when this is zero or less.
     */
    private int mCountdownTipSecond = 10;
    /**
     * With the defaults the countdown is posted (180 - 10) * 1000 = 170000 ms after the recorder
     * reports start.
     */
    private int mMaxSecondDuration = 3 * 60;//second
    /**
     * Bound to the main looper, so every runnable here touches views on the UI thread, and
     * onDestroy can clear them all at once.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());
    private Runnable mPrepareRunnable = new Runnable() {
        @Override
        public void run() {
            // Runs 200 ms after a press unless a release or the recorder's start report removes it
            // first.
            log("prepare");
            mRecordPopWindow.show();//预录音，展示录音界面信息
            getRecordView().setSelected(true);//mRecordView为按钮
            mVolumeLayout.setVisibility(View.VISIBLE);//mVolumeLayout为录音动态音量标识界面
            mPrepareView.setVisibility(View.VISIBLE);//mPrepareView为准备录音界面
            mWarnTipsView.setVisibility(View.GONE);//mWarnTipsView为提示文本
            mVolumnView.setVisibility(View.GONE);//mVolumnView动态音量大小图片
            mWarnLayout.setVisibility(View.GONE);//mWarnLayout录音时长提示界面
            mCancelLayout.setVisibility(View.GONE);//mCancelLayout取消录音界面
        }
    };
    //录音达到最大时长后，执行该方法
    private Runnable mTimeoutRunnable = new Runnable() {
        @Override
        public void run() {
            mVolumeLayout.setVisibility(View.GONE);
            mCancelLayout.setVisibility(View.GONE);
            mWarnLayout.setVisibility(View.VISIBLE);
            mWarnTipsView.setText(R.string.xmui_voice_recording_too_long);
            // Disables further use of the button for the one second before the idle state is
            // restored.
            getRecordView().getRecordLayout().setEnabled(false);
            if (mRemainTimeTip != null) {
                mRemainTimeTip.stop();
            }
            // No reference to this runnable is kept, so resumeInitState cannot remove it; only
            // onDestroy clears it.
            mHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resumeInitState();
                    if (mCallback != null) {
                        mCallback.onRecordTimeout(DefaultRecordAudioController.this);
                    }
                }
            }, 1000);
        }
    };
    private RecordPopWindow mRecordPopWindow;
    private RecordNotifier mNotifier;

    private TextView mPrepareView;
    private ImageView mVolumnView;
    private View mWarnLayout;
    private View mVolumeLayout;
    private TextView mWarnTipsView;
    private RemainTimeTip mRemainTimeTip;
    private View mCancelLayout;

    public DefaultRecordAudioController(Context context, RecordPopWindow recordPopWindow) {
        super(context);
        mRecordPopWindow = recordPopWindow;
        // Every notifier method ignores the call when no popup was given, since the views it would
        // update do not exist.
        mNotifier = new RecordNotifier() {
            @Override
            public void notifyRecordResourceStart() {
                if (mRecordPopWindow != null) {
                    onRecordResourceStartNotify();
                }
            }

            @Override
            public void notifyRecordResourceFinished() {
                if (mRecordPopWindow != null) {
                    onRecordResourceFinishedNotify();
                }
            }

            @Override
            public void notifyRecordResourceError() {
                if (mRecordPopWindow != null) {
                    onRecordResourceErrorNotify();
                }
            }

            @Override
            public void notifyChangeAmplitude(int newAmplitude) {
                if (mRecordPopWindow != null) {
                    onChangedAmplitude(newAmplitude);
                }
            }
        };
    }

    public RecordNotifier getRecordNotifier() {
        return mNotifier;
    }

    public DefaultRecordAudioController setCallback(Callback listener) {
        mCallback = listener;
        return this;
    }

    /**
     * Read by the next RemainTimeTip.start() and stop(), not by a countdown already running.
     */
    public DefaultRecordAudioController setCountdownTip(int second) {
        mCountdownTipSecond = second;
        return this;
    }

    public DefaultRecordAudioController setMaxSecondDuration(int second) {
        // Zero or negative limits are ignored and the previous limit stays.
        if (second > 0) {
            mMaxSecondDuration = second;
        }
        return this;
    }

    public boolean handleTouchEvent(MotionEvent motionEvent) {
        boolean handled = false;
        // An invalid controller returns false so the event is left unhandled.
        if (isValid()) {
            handled = onTouchEvent(motionEvent);
        }
        return handled;
    }

    public boolean isValid() {
        boolean handled = false;
        // True only when a popup exists and the record view is visible, despite the variable name.
        if (mRecordPopWindow != null && getRecordView().isVisible()) {
            handled = true;
        }
        return handled;
    }

    @Override
    public void onAttached() {
        if (mRecordPopWindow != null) {
            mWarnLayout = findViewById(R.id.record_warn);//录音时长提示界面
            mVolumeLayout = findViewById(R.id.record_volume);//录音音量动态大小图标界面
            mCancelLayout = findViewById(R.id.record_cancel);//取消录音界面
            mVolumnView = (ImageView) findViewById(R.id.volume);
            mWarnTipsView = (TextView) findViewById(R.id.warn_tips);//录音时长提示
            mPrepareView = (TextView) findViewById(R.id.prepare);//准备录音界面
            mRemainTimeTip = new RemainTimeTip();
            // Puts the popup and button into the idle state as soon as the views are found.
            resumeInitState();
        }
    }

    @Override
    public void onDestroy() {
        // Drops pending prepare, timeout and countdown ticks plus the delayed timeout callback.
        mHandler.removeCallbacksAndMessages(null);//清除队列中所有的Message
        if (mRemainTimeTip != null) {
            mRemainTimeTip.stop();
        }
    }

    private View findViewById(int id) {
        return mRecordPopWindow.findViewById(id);
    }

    private void onRecordResourceStartNotify() {
        // A start report that arrives after the press was released or cancelled finds the view
        // unselected and is ignored.
        if (getRecordView().isSelected()) {
            // Removing the prepare step keeps it from later switching the popup back to the
            // prepare view.
            mHandler.removeCallbacks(mPrepareRunnable);
            mRecordPopWindow.show();
            mVolumeLayout.setVisibility(View.VISIBLE);
            mPrepareView.setVisibility(View.GONE);
            mWarnTipsView.setVisibility(View.VISIBLE);
            mVolumnView.setVisibility(View.VISIBLE);
            mWarnLayout.setVisibility(View.GONE);
            mCancelLayout.setVisibility(View.GONE);
            // The default 180 seconds schedule the timeout 180000 ms from now.
            mHandler.postDelayed(mTimeoutRunnable, mMaxSecondDuration * 1000);
            if (mRemainTimeTip == null) {
                mRemainTimeTip = new RemainTimeTip();
            }
            mRemainTimeTip.start();
        }
    }

    private void onRecordResourceFinishedNotify() {
        resumeInitState();
    }

    private void onRecordResourceErrorNotify() {
        resumeInitState();
    }

    private void resumeInitState() {
        // Shared exit path for attach, finish, error, stop, cancel and timeout, so each leaves the
        // same idle state.
        mHandler.removeCallbacks(mTimeoutRunnable);
        mHandler.removeCallbacks(mPrepareRunnable);
        mRecordPopWindow.hide();
        if (mRemainTimeTip != null) {
            mRemainTimeTip.stop();
        }
        mWarnLayout.setVisibility(View.GONE);
        mCancelLayout.setVisibility(View.GONE);
        // Re-enables the layout that the timeout disabled.
        getRecordView().getRecordLayout().setEnabled(true);
        getRecordView().setSelected(false);
    }

    private void onChangedAmplitude(int newAmplitude) {
        if (mVolumnView.isShown()) {//正在录音界面展示
            // The level is applied only while the volume image is shown, so amplitude reports
            // during the countdown are dropped.
            mVolumnView.setImageLevel(newAmplitude);
        }
    }

    private boolean onTouchEvent(MotionEvent event) {
        // Never changes, so every event reaching here returns true.
        boolean handled = true;
        int[] location = new int[2];
        //获取按钮在屏幕上的位置
        getRecordView().getRecordLayout().getLocationOnScreen(location);
        int recordLayoutX = location[0];//按钮左上角x边界点
        int recordLayoutY = location[1];//按钮左上角y边界点
        /**
         * 按下时开始录音需满足：
         * 1)录音按钮为未选中状态
         * 2)事件点x和y均大于按钮起始点
         */

        if (event.getAction() == MotionEvent.ACTION_DOWN && !getRecordView().isSelected()) {
            // Reported for any press on an unselected button, before the bounds check below can
            // reject it.
            SessionClick.reportSendPanelPlugin(SessionClick.PLUGIN_PRESS_TALK);
            MLog.i("session_click", "%s::onTouchEvent::%s %s", "DefaultRecordAudioController",
                    SessionClick.PLUGIN_PRESS_TALK, "PLUGIN_PRESS_TALK");
            // Only the top-left corner is checked; a press exactly on that edge starts nothing but
            // still returns true.
            if(event.getRawX() > recordLayoutX && event.getRawY() > recordLayoutY) {
                startRecord();
                return handled;
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP && getRecordView().isSelected()) {
            //y值小于按钮y起始值，cancelRecord(为向上滑动操作，为取消语音)
            if(event.getRawY() < recordLayoutY) {
                cancelRecord();
            } else {//stopRecord(为正常停止录音)
                stopRecord();
            }
        } else if (event.getAction() == MotionEvent.ACTION_CANCEL && getRecordView().isSelected()) {
            // A system cancel is treated like sliding off: the recording is discarded.
            cancelRecord();
        }

        // After UP or CANCEL resumeInitState has cleared selection, so this runs only while held;
        // with the button top at y=1500, a finger at y=1400 shows the cancel layout and at y=1600
        // the volume layout.
        if(getRecordView().isSelected()) {
            //cancel
            if(event.getRawY() < recordLayoutY) {
                mWarnLayout.setVisibility(View.GONE);
                mVolumeLayout.setVisibility(View.GONE);
                mCancelLayout.setVisibility(View.VISIBLE);
            } else {
                mWarnLayout.setVisibility(View.GONE);
                mCancelLayout.setVisibility(View.GONE);
                mVolumeLayout.setVisibility(View.VISIBLE);
            }
        }

        return handled;
    }

    private void startRecord() {
        // Selection is set at once so a release within 200 ms reaches stopRecord, whose
        // resumeInitState removes this prepare step before the popup appears.
        mHandler.postDelayed(mPrepareRunnable, 200);
        getRecordView().setSelected(true);
        if (mCallback != null) {
            mCallback.onStartRecord(this);
        }
    }

    private void stopRecord() {
        // The UI is reset before the callback, so the callback sees the idle state.
        resumeInitState();
        if (mCallback != null) {
            mCallback.onStopRecord(this);
        }
    }

    private void cancelRecord() {
        // Same order as stopRecord, but the callback is told to discard the recording.
        resumeInitState();
        if (mCallback != null) {
            mCallback.onCancelRecord(this);
        }
    }

    /**
     * Countdown shown in the last seconds before the limit; once started it reposts itself each
     * second until stop() is called.
     */
    private class RemainTimeTip implements Runnable {
        private boolean mStarted;
        private int mCountDown;
        private View mRemainTipView;
        private TextView mRemainTimeView;

        public RemainTimeTip() {
            // Looks up views through the popup, so it can only be built after the popup is set and
            // attached.
            mRemainTipView = findViewById(R.id.remain_time_tip);
            mRemainTimeView = (TextView) findViewById(R.id.remain_time);
        }

        public void stop() {
            // Does nothing unless started, so resumeInitState may call it freely; it restores the
            // volume image the ticks hid.
            if (mStarted) {
                mStarted = false;
                mHandler.removeCallbacks(this);
                mCountDown = mCountdownTipSecond;
                mVolumnView.setVisibility(View.VISIBLE);
                mRemainTipView.setVisibility(View.GONE);
                mRemainTimeView.setVisibility(View.GONE);
            }
        }

        public void start() {
            if (mStarted) {
                // Restarting first clears the old schedule so two countdowns never run together.
                stop();
            }
            if (mCountdownTipSecond > 0) {
                mStarted = true;
                mCountDown = mCountdownTipSecond;
                // With a 60 second limit and a 10 second tip, the first tick comes 50000 ms after
                // start.
                mHandler.postDelayed(this, (mMaxSecondDuration - mCountdownTipSecond) * 1000);
            }
        }

        @Override
        public void run() {
            if (mVolumnView.getVisibility() != View.GONE) {
                mVolumnView.setVisibility(View.GONE);
            }
            if (mRemainTipView.getVisibility() != View.VISIBLE) {
                mRemainTipView.setVisibility(View.VISIBLE);
            }
            if (mRemainTimeView.getVisibility() != View.VISIBLE) {
                mRemainTimeView.setVisibility(View.VISIBLE);
            }
            // Shows the current count before decrementing: with 10 the ticks read 10, 9, 8 and
            // onward until stop().
            mRemainTimeView.setText(String.valueOf(mCountDown));
            mCountDown--;
            mHandler.postDelayed(this, 1000);
        }
    }

    /**
     * Events sent to the owner; each passes this controller as sender.
     */
    public interface Callback {
        void onRecordTimeout(DefaultRecordAudioController sender);

        void onStartRecord(DefaultRecordAudioController sender);

        void onStopRecord(DefaultRecordAudioController sender);

        void onCancelRecord(DefaultRecordAudioController sender);
    }

    /**
     * Handed to the recorder through getRecordNotifier so it can report start, finish, error and
     * amplitude.
     */
    public interface RecordNotifier {
        void notifyRecordResourceStart();

        void notifyRecordResourceFinished();

        void notifyRecordResourceError();

        void notifyChangeAmplitude(int newAmplitude);
    }

}
