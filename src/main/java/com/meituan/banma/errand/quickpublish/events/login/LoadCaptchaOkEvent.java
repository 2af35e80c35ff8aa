package com.meituan.banma.errand.quickpublish.events.login;

import android.graphics.Bitmap;

/**
 * The captcha image for the mobile login was loaded.
 */
public class LoadCaptchaOkEvent {
    public Bitmap bitmap;

    public LoadCaptchaOkEvent(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
