package com.meituan.doraemon.api.share;

import android.app.Activity;

import com.meituan.doraemon.api.basic.IModuleResultCallback;

/**
 * Host-supplied share entry: shows the share UI for shareInfo from activity and reports the
 * outcome through callback.
 */
public interface IShareAdapter {
    void toShare(Activity activity, MCShareInfo shareInfo, IModuleResultCallback callback);
}
