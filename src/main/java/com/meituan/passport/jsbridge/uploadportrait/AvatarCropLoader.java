/*
 * Takes a bitmap loaded at a requested target size and uploads it as the user's portrait through
 * PortraitUploader. applyImage hands the target size to the loader's callback, and onBitmapLoaded
 * receives the result. onLoadFailed handles a failed load. Outcomes go to the CropResultListener
 * as success or as a negative code: -10 for too large, -11 for a load failure, -8 for an empty
 * upload result, or the server's code on upload failure. Each public method first lets PatchProxy
 * dispatch to a replacement and return early.
 */
package com.meituan.passport.jsbridge.uploadportrait;

import android.graphics.Bitmap;
import android.support.v4.app.FragmentActivity;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.passport.addifun.information.PortraitUploader;
import com.meituan.passport.api.ICallbackBase;
import com.meituan.passport.exception.ApiException;
import com.meituan.passport.exception.skyeyemonitor.module.ChangePortraitReport;
import com.meituan.passport.plugins.ImageHandler;
import com.meituan.passport.pojo.User;
import com.meituan.passport.utils.LogUtils3;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.picasso.ah;

/**
 * 加载裁剪后的头像图片并上传，结果通过 CropResultListener 回调。
 */
public final class AvatarCropLoader extends ImageHandler {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-6481915657786425578L);
    }

    public FragmentActivity activity;
    public CropResultListener listener;
    public int targetWidth;
    public int targetHeight;

    public AvatarCropLoader(FragmentActivity activity, int width, int height, CropResultListener listener) {
        super();
        Object[] args = {activity, new Integer(width), new Integer(height), listener};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy takes the call, the assignments below are skipped and the four fields
        // keep their defaults of null and 0.
        if (PatchProxy.isSupport(args, this, redirect, false, "1ca4b520c5d258a0e1489baa9905cb86",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1ca4b520c5d258a0e1489baa9905cb86");
            return;
        }

        this.targetWidth = width;
        this.targetHeight = height;
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public final void applyImage(final ah callback) {
        Object[] args = {callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5e90c1333a64f24acf2a20bac544a953",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5e90c1333a64f24acf2a20bac544a953");
            return;
        }
        // Passes the width and height given to the constructor unchanged to the callback.
        callback.a(targetWidth, targetHeight);
    }

    @Override
    public final void onBitmapLoaded(final Bitmap bitmap) {
        Object[] args = {bitmap};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5666fa423371d3f8d17a1400a0fa5002",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5666fa423371d3f8d17a1400a0fa5002");
            return;
        }
        // If the activity is gone or finishing, the method returns without any listener call.
        // Checking here also guards the activity.getString calls and the upload below.
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (bitmap == null) {
            return;
        }
        // Pixel bytes are row bytes times height. With 2048 row bytes and 512 rows, that is
        // 1,048,576 bytes, and 1,048,576 / 1024 = 1024, which passes. With 513 rows it is
        // 1,050,624 bytes, which gives 1026 and is rejected with -10. Because of integer division,
        // rejection starts at 1,049,600 bytes.
        final int bitmapSize = bitmap.getRowBytes() * bitmap.getHeight();
        if (bitmapSize / 1024 > 1024) {
            if (listener != null) {
                listener.onCropError(-10, activity.getString(R.string.passport_pic_too_large));
            }
            return;
        }
        // Only bitmaps that pass the null and size checks reach here. The upload gets the
        // callback, the activity and the bitmap.
        PortraitUploader.upload(new ICallbackBase<User>() {
            @Override
            public void onFailed(Throwable t) {
                // Takes the ApiException from the throwable or its direct cause. Otherwise it
                // reports -999 with an empty message. Failures go to the listener, whose error
                // path also reports them, or to the report when there is no listener.
                ApiException e = t instanceof ApiException ? (ApiException) t : (t != null && t.getCause() instanceof ApiException) ? (ApiException) t.getCause() : null;
                // Without an ApiException, the code falls back to -999 and the message to an empty
                // string.
                int code = e != null ? e.code : -999;
                String message = e != null ? e.getMessage() : "";
                if (listener != null) {
                    listener.onCropError(code, message);
                } else {
                    ChangePortraitReport.reportChangePortraitFailed(code, message);
                }
            }

            @Override
            public void onSuccess(final User user) {
                handleUser(user);
            }

            // A null listener drops the result silently. A null user counts as an abnormal
            // portrait result (-8), and any other user counts as success.
            private void handleUser(final User user) {
                if (listener == null) {
                    return;
                }
                if (user == null) {
                    listener.onCropError(-8, activity.getString(R.string.passport_portrait_abnormal));
                } else {
                    listener.onCropSuccess();
                }
            }
        }, activity, bitmap);
    }

    @Override
    public final void onLoadFailed() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "60bfd2b3dfd415142aff73968e530d90",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "60bfd2b3dfd415142aff73968e530d90");
            return;
        }
        // A load failure is logged and sent to Sniffer even when there is no listener; only the
        // -11 callback depends on the listener.
        LogUtils3.e("ReSizeDownload.onLoadFailed", "crop image load failed", "");
        Sniffer.smell("default", "homepage", "avatar", "裁剪失败", "图片加载失败");
        if (listener != null) {
            listener.onCropError(-11, "裁剪图片加载失败");
        }
    }

    /**
     * onCropSuccess is called only after the upload returns a non-null user. onCropError carries
     * every failure code listed for this class.
     */
    interface CropResultListener {
        void onCropSuccess();

        void onCropError(int errorCode, String msg);
    }
}
