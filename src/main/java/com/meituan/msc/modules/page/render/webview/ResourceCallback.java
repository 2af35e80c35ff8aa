/*
 * Callback delivering either a Bitmap or a text value, each paired with a string.
 */
package com.meituan.msc.modules.page.render.webview;

import android.graphics.Bitmap;

public interface ResourceCallback {
    void onBitmap(String string, Bitmap bitmap);

    void onText(String string, String string2);
}
