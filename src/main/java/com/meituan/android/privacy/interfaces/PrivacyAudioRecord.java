package com.meituan.android.privacy.interfaces;

import android.media.AudioRecord;

import com.meituan.robust.ChangeQuickRedirect;

/**
 * A recorder made by Privacy.createAudioRecord, which makes one only while the microphone
 * permission is granted.
 */
public class PrivacyAudioRecord {

    public static ChangeQuickRedirect changeQuickRedirect;

    public final AudioRecord record;

    public final String token;

    public PrivacyAudioRecord(AudioRecord record, String token) {
        this.record = record;
        this.token = token;
    }

    public void startRecording() {
        record.startRecording();
    }

    public int read(byte[] audioData, int offsetInBytes, int sizeInBytes) {
        return record.read(audioData, offsetInBytes, sizeInBytes);
    }

    public void stop() {
        record.stop();
    }

    public void release() {
        record.release();
    }
}
