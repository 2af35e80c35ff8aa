/*
 * Photo-channel uploader. Given a captured bitmap and its inspection result, it marks the attempt
 * failed if any part has a nonzero code and, when the config allows, uploads the image immediately
 * with the result's log message.
 */
package com.meituan.android.edfu.cardscanner.upload;

import android.graphics.Bitmap;

import com.meituan.android.edfu.cardscanner.config.RecognizeConfig;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.MultiInspectResult;
import com.meituan.android.edfu.cardscanner.inspect.multiinspect.PartInspectResult;
import com.meituan.android.edfu.cardscanner.utils.EdfuLogWrapper;
import com.meituan.android.edfu.cardscanner.utils.ImageCodec;
import com.meituan.android.edfu.edfucamera.argorithm.RawImage;
import com.meituan.android.paladin.Paladin;

import java.util.Map;

public final class PhotoUploader extends BaseUploader {
    static {
        Paladin.record(-1450860114421622635L);
    }

    public PhotoUploader(RecognizeConfig recognizeConfig) {
        super(recognizeConfig);
    }

    @Override
    public final String getType() {
        return "photo";
    }

    @Override
    public final void onInspectResult(Object data, MultiInspectResult result) {
        // data must be a Bitmap; the cast fails for any other type.
        checkAndUpload((Bitmap) data, result);
    }

    private void checkAndUpload(Bitmap data, MultiInspectResult result) {
        // A null or empty result map counts as success.
        boolean success = true;
        if (result.result != null) {
            for (Map.Entry<Integer, PartInspectResult> entry : result.result.entrySet()) {
                if (entry.getValue().code != 0) {
                    success = false;
                    break;
                }
            }
        }
        if (shouldUpload(success)) {
            // Follows the same steps as uploadDirectly, with the result's log message as extra
            // info.
            RawImage image = ImageCodec.bitmapToRawImage(data);
            String msgForCvLog = result.getMsgForCvLog();
            EdfuLogWrapper.logTagged(tag, "upload directly");
            monitor.uploadImmediately(image, msgForCvLog);
        }
    }
}
