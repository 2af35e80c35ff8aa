package com.meituan.android.paybase.idcard;

import android.app.IntentService;
import android.content.Intent;

import com.meituan.robust.ChangeQuickRedirect;

import java.io.File;

/**
 * Started when the ID-card OCR flow ends (IdCardOcrDemoActivity.finish): deletes the captured
 * photos OcrCaptureActivity saved in its default folder, cacheDir/meituan_idcard_ocr/pic.
 */
public class CleanOcrCacheService extends IntentService {
    public static ChangeQuickRedirect changeQuickRedirect;

    public CleanOcrCacheService() {
        super("CleanOcrCacheService");
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        File[] files = new File(getCacheDir(), "meituan_idcard_ocr/pic").listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isFile()) {
                file.delete();
            }
        }
    }
}
