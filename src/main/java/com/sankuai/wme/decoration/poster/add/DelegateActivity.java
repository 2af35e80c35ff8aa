/*
 * Acts as a pass-through page: it receives an image path and an aspect ratio as JSON, launches the
 * system crop action on that image, and returns the cropped file's path to its caller. onCreate
 * parses the "data" extra and calls cropImage, which writes its output to a file named from the
 * static index. onActivityResult rebuilds the same path from index and returns it under
 * "resultData". Both steps rely on getFileName and getCropPicPath giving the same answer, so index
 * must not change between launch and result. A cancelled crop, a parse error or a null source URI
 * finishes the page without setting a result.
 */
package com.sankuai.wme.decoration.poster.add;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.utils.CacheUtils;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;

import org.json.JSONObject;

/**
 * Description: 裁切图片用的页面
 */

public class DelegateActivity extends BaseActivity {
    private static final String TAG = "DelegateActivity";
        public static ChangeQuickRedirect changeQuickRedirect;

        static {
            b.a("dadcb8714b6ff57cfc4e2f9f6d4ef43f");
        }
    /**
     * Static, so one value is shared by every instance; it picks the output file name, for example
     * index 3 gives wm_crop_pic_3.jpg.
     */
    private static int index = 0;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b1de73f9acb150597c7d7b2cebae4230", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "b1de73f9acb150597c7d7b2cebae4230");
            return;
        }
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        if (intent != null) {
            String data = intent.getStringExtra("data");
            if (!TextUtils.isEmpty(data)) {
                try {
                    JSONObject json = new JSONObject(data);
                    // Missing keys fall back to org.json defaults: an empty string for filePath
                    // and 0 for the aspect values and index.
                    String filePath = json.optString("filePath");
                    int aspectX = json.optInt("aspectX");
                    int aspectY = json.optInt("aspectY");
                    // index must be stored before cropImage runs, because getFileName reads it to
                    // build the output path.
                    index = json.optInt("index");
                    cropImage(DelegateActivity.this, filePath, aspectX, aspectY);
                } catch (Exception e) {
                    // A parse or launch failure is printed and the page closes without a result.
                    e.printStackTrace();
                    finish();
                }
            }
        } else {
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "3af8c799df423c002f39548a4ca7fd2a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "3af8c799df423c002f39548a4ca7fd2a");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A non-OK result finishes without setResult, so the caller receives RESULT_CANCELED.
        if (resultCode != RESULT_OK) {
            finish();
            return;
        }
        switch (requestCode) {
            case 1003: {
                // Recomputes the path that cropImage passed as EXTRA_OUTPUT, using the current
                // index. The value is null if external storage is unavailable at this point, and
                // it is still returned as resultData.
                String path = getCropPicPath(this, getFileName());
                Intent intent = new Intent();
                intent.putExtra("resultData", path);
                setResult(RESULT_OK, intent);
                finish();
            }
            break;
            default:
                break;
        }
    }

    /**
     * Description: 裁切图片
     */
    private static void cropImage(Activity activity, String filePath, int aspectX, int aspectY) throws Exception {
        if (PatchProxy.isSupport(new Object[]{activity, filePath, new Integer(aspectX), new Integer(aspectY)}, null, changeQuickRedirect, true, "8f50c556dbbfecf95b3288a477c421b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{activity, filePath, new Integer(aspectX), new Integer(aspectY)}, null, changeQuickRedirect, true, "8f50c556dbbfecf95b3288a477c421b9");
            return;
        }
        if (activity == null) {
            return;
        }
        Intent intent = new Intent("com.android.camera.action.CROP");

        // CacheUtils receives the intent as well as the file when it builds the source URI; a null
        // URI ends the page with no result.
        Uri uri = CacheUtils.getUriForFile(activity, new File(filePath), intent);

        if (uri == null) {
            activity.finish();
            return;
        }
        intent.setDataAndType(uri, "image/*");

        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", aspectX);
        intent.putExtra("aspectY", aspectY);
        intent.putExtra("scale", true);
        // The crop app runs in another process, so it needs this grant to read the input URI.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

        // The output target is a plain file URI built from getCropPicPath. If that path is null,
        // new File(null) throws NullPointerException, which reaches the catch in onCreate and
        // finishes the page.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(new File(getCropPicPath(activity, getFileName()))));
        // return-data false asks the cropper to write its result to EXTRA_OUTPUT instead of
        // returning a bitmap in the result intent.
        intent.putExtra("return-data", false);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);

        // Request code 1003 must match the case handled in onActivityResult.
        activity.startActivityForResult(intent, 1003);
    }

    @NonNull
    private static String getFileName() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "fefdea70189c564405be5b7a9b68ed2c", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "fefdea70189c564405be5b7a9b68ed2c");
        }
        // Example: after onCreate stores index 2, this returns wm_crop_pic_2.jpg for both the crop
        // output and the returned path.
        return "wm_crop_pic_" + index + ".jpg";
    }

    /**
     * Description: 裁切图片存储路径
     */
    public static String getCropPicPath(Context context, String fileName) {
        if (PatchProxy.isSupport(new Object[]{context, fileName}, null, changeQuickRedirect, true, "d526a51f9a6e9168aaac364c9bd0638d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, fileName}, null, changeQuickRedirect, true, "d526a51f9a6e9168aaac364c9bd0638d");
        }

        // Without mounted external storage, the user sees a toast and the method returns null, so
        // every caller must handle null.
        String sdStatus = Environment.getExternalStorageState();
        if (!sdStatus.equals(Environment.MEDIA_MOUNTED)) {
            ToastUtils2.showToast(context, "找不到SD卡，请插入SD卡后重试");
            return null;
        }
        // Files go in the shared public Downloads directory; a missing directory is created, and a
        // failed mkdirs returns null.
        File dirPath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        if (dirPath == null) {
            return null;
        }
        if (!dirPath.exists()) {
            if (!dirPath.mkdirs()) {
                return null;
            }
        }
        // For index 0, the result is the Downloads directory path followed by /wm_crop_pic_0.jpg.
        return dirPath.getPath() + "/" + fileName;
    }
}
