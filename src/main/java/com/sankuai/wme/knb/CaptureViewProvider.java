/*
 * Declares one method through which an implementer hands back a Bitmap.
 */
package com.sankuai.wme.knb;

import android.graphics.Bitmap;

public interface CaptureViewProvider {
    Bitmap getKnbCaptureView();
}
