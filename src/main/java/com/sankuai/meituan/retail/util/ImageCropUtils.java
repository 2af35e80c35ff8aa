/*
 * Launches a system image-crop activity for a local image file from a fragment. cropImage proceeds
 * only when the fragment has a context, and it fixes the aspect ratio at 4:3. cropImageWithAspect
 * rejects an empty path and turns any exception from the launch into a fail-fast log plus a photo
 * event report. startCropActivity builds the crop intent, points its output at the inherited
 * getCropPicPath, and starts it for a result. The fragment later receives that result in
 * onActivityResult with request code 1003.
 */
package com.sankuai.meituan.retail.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.io.File;

public class ImageCropUtils extends PictureProcessController {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in the static block to the simple class name, and passed by cropImage as the source
     * label when a crop failure is reported.
     */
    public static final String TAG;

    static {
        Paladin.record(-2867767974394149898L);
        TAG = ImageCropUtils.class.getSimpleName();
    }

    public static void cropImage(Fragment fragment, String str) {
        Object[] objArr = {fragment, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "972459d974991a05218d6095cde97b85", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "972459d974991a05218d6095cde97b85");
        } else if ((fragment != null ? fragment.getContext() : null) != null) {
            // default 4:3 crop
            cropImageWithAspect(TAG, fragment, str, 4, 3);
        }
    }

    /**
     * str is used only as a label in the error report, str2 is the image path, and i and i2 are
     * the aspect ratio. The fragment and context checks repeat those in cropImage.
     */
    private static void cropImageWithAspect(String str, Fragment fragment, String str2, int i, int i2) {
        Object[] objArr = {str, fragment, str2, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a7259dc560b1026a5299ae6e9b6c336a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a7259dc560b1026a5299ae6e9b6c336a");
            return;
        }
        Context context = fragment != null ? fragment.getContext() : null;
        if (context != null && !TextUtils.isEmpty(str2) && fragment != null) {
            try {
                startCropActivity(fragment, str2, i, i2);
            } catch (Exception e) {
                AppLogger.failFastException(e);
                // The report text includes the exception's toString, so both its class name and
                // its message appear.
                PhotoReporter.reportPhotoEvent(context, "error", "Exception thrown during PictureChoiceController.cropImage: " + e, str, "cropImage");
            }
        }
    }

    private static void startCropActivity(Fragment fragment, String str, int i, int i2) {
        Object[] objArr = {fragment, str, Integer.valueOf(i), Integer.valueOf(i2)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "801c610755321dd3e6303d9cbe8c1df6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "801c610755321dd3e6303d9cbe8c1df6");
            return;
        }
        Context context = fragment != null ? fragment.getContext() : null;
        // Nothing is launched, and no error is reported, when the context is gone, the path is
        // empty, or getShareUri returns null.
        if (context != null && !TextHighlightUtils.isEmptyOrNullText(str)) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            // The crop activity reads the source through this share uri, while the output set
            // below is a plain file uri.
            Uri shareUri = FileUtil2.getShareUri(context, new File(str), intent);
            if (shareUri != null) {
                intent.setDataAndType(shareUri, "image/*");
                // aspectX and aspectY carry i and i2, for example 4 and 3 from cropImage, so the
                // crop frame is 4 units wide for every 3 high.
                intent.putExtra("crop", "true").putExtra("aspectX", i).putExtra("aspectY", i2);
                intent.putExtra("scale", true);
                // grant read permission on the source uri
                intent.addFlags(1);
                // The cropped picture is requested as a JPEG in the file at getCropPicPath, and
                // return-data false asks for no bitmap in the result intent.
                intent.putExtra("output", Uri.fromFile(new File(getCropPicPath(context))));
                intent.putExtra("return-data", false);
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true);
                // 1003 is the request code the fragment sees in onActivityResult for this crop.
                fragment.startActivityForResult(intent, 1003);
            }
        }
    }
}
