/*
 * Launches the system camera so that it writes a photo to a Uri the caller supplies. Launch
 * failures become log entries and exception reports instead of reaching the caller.
 */
package com.sankuai.waimai.gallery.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

public final class CameraIntentUtils {
    static {
        Paladin.record(7504657737618037598L);
    }

    public final static String TAG = "StartSystemAppUtil";
    public static ChangeQuickRedirect changeQuickRedirect;

    public static void startCameraCapture(Activity activity, Uri imageUri, int requestCode) {
        // A null or empty output Uri is dropped silently, because the capture intent would have
        // nowhere to write the photo.
        if (activity == null || imageUri == null || Uri.EMPTY.equals(imageUri)) {
            return;
        }
        try {
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            // With EXTRA_OUTPUT set, the photo is written to imageUri. The activity gets only a
            // completion callback through onActivityResult under requestCode.
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
            // This branch covers the case where no app handles the capture action. Only here is
            // the user told that the camera is unavailable; the general catch below just logs and
            // reports.
            ToastUtils2.showToast((Context) activity, "你的相机不可用");
        } catch (Exception e) {
            AppLogger.logExceptionWithTag(TAG, e);
            MonitorManager2.getInstance().reportException(e, TAG);
        }
    }
}
