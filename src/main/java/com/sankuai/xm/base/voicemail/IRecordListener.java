package com.sankuai.xm.base.voicemail;

import java.io.File;

/**
 * Told how a voice recording goes: started (with the audio format), finished with its length
 * (ms), size and file, or failed.
 */
public interface IRecordListener {

    void onStart(String recordType);

    void onFinish(long duration, long fileSize, File file);

    void onError(String message);
}
