package com.meituan.fd.xiaodai.ocr;

import android.app.Activity;
import android.content.Context;

import com.meituan.fd.xiaodai.ocr.model.OCRRecord;
import com.meituan.fd.xiaodai.ocr.ui.PhotoSelectorActivity;

/**
 * State of the ID-card OCR flow shared by its screens: the directory configuration set by
 * XDComponent.init and the record of the current verification.
 */
public class OcrManager {

    private static volatile OcrManager sInstance;

    private final OCRRecord record = new OCRRecord();
    private Context context;
    private OcrConfig config;

    public static OcrManager getInstance() {
        if (sInstance == null) {
            synchronized (OcrManager.class) {
                if (sInstance == null) {
                    sInstance = new OcrManager();
                }
            }
        }
        return sInstance;
    }

    public void init(Context context, OcrConfig config) {
        this.context = context.getApplicationContext();
        this.config = config;
    }

    /**
     * The configuration from init; null before init.
     */
    public OcrConfig getConfig() {
        return config;
    }

    public OCRRecord getRecord() {
        return record;
    }

    /**
     * Opens the photo picker for up to maxCount photos; the paths come back to the activity's
     * onActivityResult under requestCode.
     */
    public void startAlbum(Activity activity, int maxCount, int requestCode) {
        PhotoSelectorActivity.startActivityForResult(activity, maxCount, requestCode);
    }
}
