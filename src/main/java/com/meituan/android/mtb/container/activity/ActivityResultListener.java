/*
 * Receives activity results that a host Activity forwards to each registered listener.
 */
package com.meituan.android.mtb.container.activity;

import android.content.Intent;
import android.support.annotation.Nullable;

public interface ActivityResultListener {
    void dispatchActivityResult(int requestCode, int resultCode, @Nullable Intent data);
}
