/*
 * Checks the cropped picture produced by PictureProcessController against a minimum pixel size and
 * uploads it if it passes. checkAndUpload reads the crop path for the context and measures only
 * the image bounds. It then either shows a size tip toast or calls upload, which passes the file
 * to the common PictureUploader's a method with a callback that forwards the returned URL to the
 * UploadCallback. Failures at each stage show a toast and are reported through PhotoReporter, and
 * success reports the elapsed upload time.
 */
package com.sankuai.wme.decoration.picture.list;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;

public class PictureUploader
{

    public static final String TAG;
    public static final int DEFAULT_WIDTH = 600;
    public static final int DEFAULT_HEIGHT = 400;
    public Context context;
    /**
     * Receives the uploaded URL; when it is null an upload still runs, but its result is only
     * reported.
     */
    public UploadCallback callback;
    /**
     * Minimum pixel dimensions; a zero in either is replaced by the 600x400 defaults the first
     * time isLargeEnough runs, and the fields keep those values afterwards.
     */
    public int minWidth;
    public int minHeight;

    public View hostView;

    static
    {
        TAG = PictureUploader.class.getSimpleName();
    }


    public PictureUploader(Context context, int minWidth, int minHeight)
    {
        this.context = context;
        this.minWidth = minWidth;
        this.minHeight = minHeight;

    }

    private void setCallback(UploadCallback callback)
    {
        this.callback = callback;
    }

    /**
     * With inJustDecodeBounds set, decoding fills only outWidth and outHeight without allocating
     * pixels. Both sides must reach the minimum: an 800x300 image passes against 720x240 but fails
     * on height against the 600x400 default.
     */
    private boolean isLargeEnough(File imgFile)
    {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        ImageUtil2.decodeFileWithOptions(imgFile.getAbsolutePath(), options);
        if (minHeight == 0 || minWidth == 0)
        {
            minHeight = DEFAULT_HEIGHT;
            minWidth = DEFAULT_WIDTH;
        }
        return options.outWidth >= minWidth && options.outHeight >= minHeight;
    }

    /**
     * 裁剪成功后，检测裁剪后的图片，是否满足prview的要求.
     * <p>
     * 检测成功，则上传，失败提示
     */
    public final void checkAndUpload()
    {
        // Without a context there is no crop path to read and no toast to show, so the call does
        // nothing.
        if (context == null)
        {
            return;
        }
        try
        {
            final String imgPath = PictureProcessController.getCropPicPath(context);
            if (TextUtils.isEmpty(imgPath))
            {
                return;
            }
            if (!isLargeEnough(new File(imgPath)))
            {
                // This exact pair picks a different tip string; both strings are formatted with
                // the minimum width and height.
                if (minWidth == 720 && minHeight == 240)
                {
                    ToastUtils2.showToast(context.getResources().getString(R.string.error_album_image_tip, minWidth, minHeight));
                } else
                {
                    ToastUtils2.showToast(context.getResources().getString(R.string.error_image_size_tip, minWidth, minHeight));
                }
                AppLogger.logDebug(TAG, "IMG size too small");
                return;
            }
            upload(imgPath);
        } catch (Exception e)
        {
            e.printStackTrace();
            ToastUtils2.showToast(context.getString(R.string.your_phone_not_support));
            PhotoReporter.reportPhotoEvent(context, "error", "Exception:" + e,
                    TAG, "REQUEST_CODE_CROP_IMAGE");
        } catch (OutOfMemoryError e)
        {
            e.printStackTrace();
            ToastUtils2.showToast(
                    context.getString(R.string.memory_not_enough));
            PhotoReporter.reportPhotoEvent(context, "error", "OutOfMemoryError",
                    TAG, "REQUEST_CODE_CROP_IMAGE");
        }
    }


    /**
     * 图片上传
     *
     * @param filepath
     */
    public final void upload(final String filepath)
    {
        // Captured before the call so that onSuccess can report the elapsed milliseconds.
        final long startTime = System.currentTimeMillis();
        com.sankuai.wme.common.PictureUploader.a(TAG, new File(filepath), String.valueOf(1048576), new com.sankuai.wme.common.PictureUploader.UploadCallback()
        {

            @Override
            public void onSuccess(String sancURL)
            {
                if (callback != null)
                {
                    callback.onUploaded(sancURL);
                }
                final long nowTime = System.currentTimeMillis();
                PhotoReporter.reportPhotoEvent(context, "success", "uploadTime:" + (nowTime - startTime),
                        TAG, "UploadTask");
            }

            @Override
            public void onError(String errMsg, long errCode)
            {
                //上传服务器出错
                ToastUtils2.showToast(context.getString(R.string.piture_load_error));
                AppLogger.logDebug("upload food img error ,json = " + errMsg + "id = " + errCode);
                PhotoReporter.reportPhotoEvent(context, "error", "onError:" + errMsg,
                        TAG, "UploadTask");

            }

            @Override
            public void onProgress(float progress, long length)
            {

            }
        });
    }

    /**
     * Implemented by callers to receive the URL returned by a successful upload.
     */
    static public interface UploadCallback
    {
        void onUploaded(String url);
    }
}
