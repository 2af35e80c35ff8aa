package com.sankuai.xm.base.util.voicemail;

import android.media.MediaPlayer;
import android.media.MediaRecorder;
import android.os.SystemClock;

import com.sankuai.xm.base.voicemail.IAudioPlayListener;
import com.sankuai.xm.base.voicemail.IRecordListener;

import java.io.File;

/**
 * Records voice messages to AMR files with MediaRecorder and plays them with MediaPlayer. One
 * recording and one playback at a time; a recording stops by itself at the maximum duration.
 */
public class VoiceMailEngine {

    private static final String RECORD_TYPE_AMR = "amr";

    private int mMaxRecordDuration;
    private MediaRecorder mRecorder;
    private IRecordListener mRecordListener;
    private File mRecordFile;
    private long mRecordStart;
    private MediaPlayer mPlayer;

    public VoiceMailEngine(int maxRecordDuration) {
        mMaxRecordDuration = maxRecordDuration;
    }

    public synchronized void setMaxRecordDuration(int maxRecordDuration) {
        mMaxRecordDuration = maxRecordDuration;
    }

    /**
     * Starts recording into path; the listener hears onStart, then onFinish with the file when
     * stopped (or the maximum duration is reached), or onError.
     */
    public synchronized void startRecordVoice(String path, IRecordListener listener) {
        cancelRecordVoice();
        mRecordListener = listener;
        mRecordFile = new File(path);
        MediaRecorder recorder = new MediaRecorder();
        try {
            recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
            recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
            recorder.setOutputFile(path);
            recorder.setMaxDuration(mMaxRecordDuration);
            recorder.setOnInfoListener(new MediaRecorder.OnInfoListener() {
                @Override
                public void onInfo(MediaRecorder mr, int what, int extra) {
                    if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
                        stopRecordVoice();
                    }
                }
            });
            recorder.prepare();
            recorder.start();
        } catch (Exception e) {
            recorder.release();
            mRecordListener = null;
            if (listener != null) {
                listener.onError(e.toString());
            }
            return;
        }
        mRecorder = recorder;
        mRecordStart = SystemClock.elapsedRealtime();
        if (listener != null) {
            listener.onStart(RECORD_TYPE_AMR);
        }
    }

    /**
     * Stops the recording and hands the file to the listener.
     */
    public synchronized void stopRecordVoice() {
        MediaRecorder recorder = mRecorder;
        IRecordListener listener = mRecordListener;
        File file = mRecordFile;
        if (recorder == null) {
            return;
        }
        mRecorder = null;
        mRecordListener = null;
        long duration = SystemClock.elapsedRealtime() - mRecordStart;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            recorder.release();
            if (file != null) {
                file.delete();
            }
            if (listener != null) {
                listener.onError(e.toString());
            }
            return;
        }
        recorder.release();
        if (listener != null) {
            listener.onFinish(duration, file == null ? 0 : file.length(), file);
        }
    }

    /**
     * Stops the recording and deletes its file, without telling the listener.
     */
    public synchronized void cancelRecordVoice() {
        MediaRecorder recorder = mRecorder;
        if (recorder == null) {
            return;
        }
        mRecorder = null;
        mRecordListener = null;
        try {
            recorder.stop();
        } catch (RuntimeException e) {
            // nothing was recorded
        }
        recorder.release();
        if (mRecordFile != null) {
            mRecordFile.delete();
        }
    }

    /**
     * Plays the file on the given audio stream; the listener hears prepared, completion and error.
     */
    public synchronized void playVoiceMail(String path, final IAudioPlayListener listener, int streamType) {
        stopPlayVoiceMail();
        final MediaPlayer player = new MediaPlayer();
        try {
            player.setAudioStreamType(streamType);
            player.setDataSource(path);
            player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mp.start();
                    if (listener != null) {
                        listener.onPrepared(mp);
                    }
                }
            });
            player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
                @Override
                public void onCompletion(MediaPlayer mp) {
                    if (listener != null) {
                        listener.onCompletion(mp);
                    }
                    releasePlayer(mp);
                }
            });
            player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    boolean handled = listener != null && listener.onError(mp, what, extra);
                    releasePlayer(mp);
                    return handled;
                }
            });
            mPlayer = player;
            player.prepareAsync();
        } catch (Exception e) {
            mPlayer = null;
            player.release();
            if (listener != null) {
                listener.onError(player, MediaPlayer.MEDIA_ERROR_UNKNOWN, 0);
            }
        }
    }

    public synchronized void stopPlayVoiceMail() {
        MediaPlayer player = mPlayer;
        mPlayer = null;
        if (player != null) {
            try {
                player.stop();
            } catch (IllegalStateException e) {
                // not started yet
            }
            player.release();
        }
    }

    private synchronized void releasePlayer(MediaPlayer player) {
        if (mPlayer == player) {
            mPlayer = null;
        }
        player.release();
    }

    public synchronized void release() {
        cancelRecordVoice();
        stopPlayVoiceMail();
    }
}
