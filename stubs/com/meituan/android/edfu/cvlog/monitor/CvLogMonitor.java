// Stand-in for Edfu's CV log monitor (com.meituan.android.edfu.cvlog.monitor, not in the tree): only the calls the card scanner's uploaders make (not the original).
package com.meituan.android.edfu.cvlog.monitor;

import android.content.Context;

import com.meituan.android.edfu.cvlog.monitor.config.CvLogRecordBuilder;
import com.meituan.android.edfu.edfucamera.argorithm.RawImage;

/** One monitor per process; it keeps the record settings it is given. The image-upload service is not in the tree, so frames handed to it are not sent anywhere. */
public class CvLogMonitor {

    private static volatile CvLogMonitor instance;

    private final Context context;
    private CvLogRecordBuilder.Config config;

    private CvLogMonitor(Context context) {
        this.context = context;
    }

    public static CvLogMonitor getInstance(Context context) {
        if (instance == null) {
            synchronized (CvLogMonitor.class) {
                if (instance == null) {
                    instance = new CvLogMonitor(context == null ? null : context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void init(CvLogRecordBuilder.Config config) {
        this.config = config;
    }

    /** Drops the settings; uploading again needs another init. */
    public void release() {
        this.config = null;
    }

    /** Would send the frame at once, with its extra info; not sent here. */
    public void uploadImmediately(RawImage image, Object extraInfo) {
    }

    /** Would queue the frame for a later batch upload; not sent here. */
    public void upload(RawImage image, Object extraInfo) {
    }
}
