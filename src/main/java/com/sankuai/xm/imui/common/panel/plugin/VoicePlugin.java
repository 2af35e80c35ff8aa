package com.sankuai.xm.imui.common.panel.plugin;

import android.content.Context;
import android.media.MediaRecorder;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.IMConstant;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.R;

import java.io.File;

/**
 * Voice input: while open, the panel shows a button that records while held and sends the
 * recording as an audio message when released.
 */
public class VoicePlugin extends Plugin {

    private boolean mReverse;
    private MediaRecorder mRecorder;
    private File mAudioFile;
    private long mStartTime;

    public VoicePlugin(Context context) {
        super(context);
    }

    public VoicePlugin(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VoicePlugin(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * Swaps the icon's levels, so that the icon shows the keyboard while closed and the voice
     * sign while open.
     */
    public void setReverse(boolean reverse) {
        mReverse = reverse;
        updateIconViewImageLevel(mReverse ? 1 : 0);
    }

    @Override
    public void onOpen() {
        updateIconViewImageLevel(mReverse ? 0 : 1);
    }

    @Override
    public void onClose() {
        updateIconViewImageLevel(mReverse ? 1 : 0);
    }

    @Override
    public View onCreateOptionView(LayoutInflater inflater, ViewGroup parent) {
        TextView button = new TextView(getContext());
        button.setText(R.string.xm_sdk_voice_hold_to_talk);
        button.setGravity(android.view.Gravity.CENTER);
        button.setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        startRecord();
                        return true;
                    case MotionEvent.ACTION_UP:
                        stopRecord(true);
                        return true;
                    case MotionEvent.ACTION_CANCEL:
                        stopRecord(false);
                        return true;
                    default:
                        return true;
                }
            }
        });
        return button;
    }

    private void startRecord() {
        File folder = new File(IMClient.getInstance().getMediaFolder(IMConstant.Message.TYPE_AUDIO));
        folder.mkdirs();
        mAudioFile = new File(folder, "voice_" + System.currentTimeMillis() + ".amr");
        mRecorder = new MediaRecorder();
        try {
            mRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mRecorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            mRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            mRecorder.setOutputFile(mAudioFile.getAbsolutePath());
            mRecorder.prepare();
            mRecorder.start();
            mStartTime = System.currentTimeMillis();
        } catch (Exception e) {
            mRecorder.release();
            mRecorder = null;
            mAudioFile.delete();
            mAudioFile = null;
            ToastUtils.showToast(getContext(), R.string.recording_failed_plz_retry);
        }
    }

    private void stopRecord(boolean send) {
        if (mRecorder == null) {
            return;
        }
        boolean recorded = true;
        try {
            mRecorder.stop();
        } catch (RuntimeException e) {
            recorded = false;
        }
        mRecorder.release();
        mRecorder = null;
        int duration = (int) ((System.currentTimeMillis() - mStartTime) / 1000);
        if (send && recorded && duration > 0) {
            AudioMessage message = new AudioMessage();
            message.setPath(mAudioFile.getAbsolutePath());
            message.setDuration((short) duration);
            IMUIManager.getInstance().sendMessage(message, false);
        } else if (mAudioFile != null) {
            mAudioFile.delete();
        }
        mAudioFile = null;
    }
}
