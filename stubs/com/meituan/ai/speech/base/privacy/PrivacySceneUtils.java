// Stand-in for the Meituan speech SDK's PrivacySceneUtils (a Kotlin object): written from the app's calls (not the original).
package com.meituan.ai.speech.base.privacy;

import android.content.Context;
import android.media.AudioRecord;

import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PrivacyAudioRecord;

/**
 * Microphone access for speech under a privacy scene token: the permission check and the one
 * recorder the SDK keeps, made through the privacy layer.
 */
public final class PrivacySceneUtils {
    public static final PrivacySceneUtils INSTANCE = new PrivacySceneUtils();

    private PrivacySceneUtils() {
    }

    private volatile PrivacyAudioRecord audioRecord;

    /**
     * The privacy layer's answer for the microphone under the token: above 0 means granted.
     */
    public int checkRecordPermission(Context context, String privacySceneToken) {
        return Privacy.createPermissionGuard().checkPermission(context, "Microphone", privacySceneToken);
    }

    /**
     * Makes the recorder; it stays absent when the privacy layer refuses one.
     */
    public void createMtAudioRecord(String privacySceneToken, int audioSource, int sampleRateInHz,
                                    int channelConfig, int audioFormat, int bufferSizeInBytes) {
        audioRecord = Privacy.createAudioRecord(privacySceneToken, audioSource, sampleRateInHz, channelConfig,
                audioFormat, bufferSizeInBytes);
    }

    /** Whether a recorder exists and initialised. */
    public boolean checkInitMtAudioRecord() {
        PrivacyAudioRecord record = audioRecord;
        return record != null && record.record.getState() == AudioRecord.STATE_INITIALIZED;
    }

    public void startMtAudioRecord() {
        audioRecord.startRecording();
    }

    /** Reads 16-bit samples; AudioRecord.ERROR_INVALID_OPERATION without a recorder. */
    public int readMtAudioRecord(short[] audioData, int offsetInShorts, int sizeInShorts) {
        PrivacyAudioRecord record = audioRecord;
        if (record == null) {
            return AudioRecord.ERROR_INVALID_OPERATION;
        }
        return record.record.read(audioData, offsetInShorts, sizeInShorts);
    }

    public void stopMtAudioRecord() {
        PrivacyAudioRecord record = audioRecord;
        if (record != null) {
            record.stop();
        }
    }

    public void releaseMtAudioRecord() {
        PrivacyAudioRecord record = audioRecord;
        audioRecord = null;
        if (record != null) {
            record.release();
        }
    }
}
