/*
 * Launches the picture sources used while editing a food item, along with the steps that follow
 * them. The camera, the system gallery, an in-app online food gallery and a 4:3 crop are each
 * started with startActivityForResult, so their results return to the calling activity's
 * onActivityResult under the request codes declared below. The camera and the crop both write to
 * one temp file whose path getTempPicPath works out once and keeps in a static field. findRealPath
 * turns a gallery content Uri into a file path, uploadPicture sends a file on a worker thread and
 * reports through EventBus, and a popup previews the item. Each public method except uploadPicture
 * and the preview first offers the call to PatchProxy, and skips its own body when PatchProxy
 * dispatches it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import com.sankuai.meituan.meituanwaimaibusiness.db.green.FoodInfo;
import com.sankuai.meituan.meituanwaimaibusiness.control.upload.ImageUploader;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event.PicEvent;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.event.PicExEvent;
import de.greenrobot.event.EventBus;
import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.CursorLoader;
import android.text.TextUtils;
import android.widget.Toast;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.pictures.FoodGalleryActivity;

import java.io.File;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;
import com.sankuai.wme.utils.ToastUtils;

/**
 * 编辑菜品时调用第三方应用程序的controller
 * 从相机获取图片，从图库获取图片，从在线菜品图库选择图片，裁剪图片
 */
public class EditFoodInfoController {
    /**
     * Passed to every PatchProxy check in this class, together with a per-method key string.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Request codes for startActivityForResult. The launchers below pass the same numbers as
     * literals (10001 gallery, 10002 camera, 1003 crop, 10005 online gallery), so a change here
     * must be made there too.
     */
    public static final int REQUEST_CODE_PICK_IMAGE = 10001;
    public static final int REQUEST_CODE_CAPTURE_CAMERA = 10002;
    public static final int REQUEST_CODE_CROP_IMAGE = 1003;
    public static final int REQUEST_CODE_RETURN_BITMAP = 10005;
    public static final String EXTRA_PICTURE_PATH = "extra_picture_path";
    public static final String EXTRA_PICTURE_NAME = "extra_picture_name";
    public static final String EXTRA_FOOD_ID = "extra_food_id";
    public static final String ACTION_UPLOAD_PICTURE = "com.sankuai.meituan.meituanwaimaibusiness.control.upload.action.UPLOAD_PICTURE";
    /**
     * Name of the single temp picture that getTempPicPath places in the public Downloads
     * directory.
     */
    private static final String TEMP_PIC_NAME = "wm_food_pic.jpg";
    /**
     * Cached full path of that temp file. It is null until getTempPicPath succeeds; after that,
     * every call returns this value without checking storage again.
     */
    private static String TEMP_PIC_PATH = null;
    /**
     * Static description of getImageFromCamera's execution, built once in initJoinPoints and
     * wrapped per call by Factory.makeJP.
     */
    private static JoinPoint.StaticPart getImageFromCameraJoinPoint = null;

    static {
        Exist.b(Exist.a() ? 1 : 0);
        // Unless a patch takes over class setup, builds the join point and clears the cached path,
        // so the first getTempPicPath call computes it.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "3ca8ae22c3d9437b47b4387c90760c36", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "3ca8ae22c3d9437b47b4387c90760c36", new Class[0], Void.TYPE);
        } else {
            initJoinPoints();
            TEMP_PIC_PATH = null;
        }
    }

    public EditFoodInfoController() {
        // The class holds no instance state because every member is static, so the constructor
        // does nothing beyond the patch check.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8eb6ac5ccba1864b186bb6eb8898cb8b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8eb6ac5ccba1864b186bb6eb8898cb8b", new Class[0], Void.TYPE);
        }
    }

    private static void initJoinPoints() {
        Exist.b(Exist.a() ? 1 : 0);
        Factory factory = new Factory("EditFoodInfoController.java", EditFoodInfoController.class);
        // Modifier string "9" is public plus static in java.lang.reflect.Modifier bits, followed
        // by the declaring type, the parameter type and name, no exceptions and a void return.
        getImageFromCameraJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("9", "getImageFromCamera", "com.sankuai.meituan.meituanwaimaibusiness.modules.food.foodinfo.EditFoodInfoController", "android.app.Activity", "mActivity", "", "void"), 87);
    }

    public static void getImageFromCamera(Activity mActivity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mActivity}, null, changeQuickRedirect, true, "9609726b1a5413414e177c824dc8e777", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mActivity}, null, changeQuickRedirect, true, "9609726b1a5413414e177c824dc8e777", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // The join point has no this or target and only the activity as its argument. The camera
        // is actually launched inside the advice body.
        JoinPoint makeJP = Factory.makeJP(getImageFromCameraJoinPoint, null, null, mActivity);
        getImageFromCameraWithAdvice(mActivity, makeJP, PermissionAspect.aspectOf(), (ProceedingJoinPoint) makeJP);
    }

    // 权限检查切面织入的逻辑：记录后执行拍照
    private static final Object getImageFromCameraWithAdvice(Activity mActivity, JoinPoint joinPoint, PermissionAspect aspect, ProceedingJoinPoint proceedingJoinPoint) {
        Exist.b(Exist.a() ? 1 : 0);
        AppLogger.trace("PermissionCheck");
        doGetImageFromCamera(mActivity, proceedingJoinPoint);
        // Returns null because the advised method is void.
        return null;
    }

    public static String getTempPicPath(Context context) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context}, null, changeQuickRedirect, true, "d20481888368f06610ec3ffe40a6b780", 4611686018427387904L, new Class[]{Context.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context}, null, changeQuickRedirect, true, "d20481888368f06610ec3ffe40a6b780", new Class[]{Context.class}, String.class);
        }
        // Reuses the cached path, so the camera output and the crop output always name the same
        // file.
        if (!TextUtils.isEmpty(TEMP_PIC_PATH)) {
            return TEMP_PIC_PATH;
        }
        // "mounted" is the value of Environment.MEDIA_MOUNTED. Any other state shows a toast and
        // returns null.
        if (!Environment.getExternalStorageState().equals("mounted")) {
            ToastUtils.showToast(context, "找不到SD卡，请插入SD卡后重试");
            return null;
        }
        File file = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        // A null directory, or one that neither exists nor can be created, returns null without a
        // toast and without caching, so the next call tries again.
        if (file == null || !(file.exists() || file.mkdirs())) {
            return null;
        }
        // Example: if the Downloads directory is /sdcard/Download, the cached path becomes
        // /sdcard/Download/wm_food_pic.jpg.
        TEMP_PIC_PATH = file.getPath() + "/" + TEMP_PIC_NAME;
        return TEMP_PIC_PATH;
    }

    private static final void doGetImageFromCamera(Activity mActivity, JoinPoint joinPoint) {
        Exist.b(Exist.a() ? 1 : 0);
        // Returns silently when no temp path can be had; any toast came from getTempPicPath.
        if (!TextUtils.isEmpty(getTempPicPath(mActivity))) {
            try {
                Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
                // The "output" extra (MediaStore.EXTRA_OUTPUT) makes the camera write the full
                // image into the temp file, so the picture must be read from that path rather than
                // from the result intent.
                intent.putExtra("output", Uri.fromFile(new File(getTempPicPath(mActivity))));
                mActivity.startActivityForResult(intent, 10002);
            } catch (ActivityNotFoundException e) {
                // Thrown when no app handles IMAGE_CAPTURE; the user gets the string-resource
                // toast instead of a crash.
                Toast.makeText(mActivity, mActivity.getString(R.string.toast_camera_is_exit), Toast.LENGTH_SHORT).show();
                e.printStackTrace();
            }
        }
    }

    public static void getImageFromGallery(Activity mActivity) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mActivity}, null, changeQuickRedirect, true, "b29de928c4697a191e4fe31234dc53aa", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mActivity}, null, changeQuickRedirect, true, "b29de928c4697a191e4fe31234dc53aa", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        try {
            // Picks from the external images MediaStore, so the result carries a content Uri,
            // which findRealPath can convert to a file path. Any failure is only printed.
            mActivity.startActivityForResult(new Intent("android.intent.action.PICK", MediaStore.Images.Media.EXTERNAL_CONTENT_URI), 10001);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void getImageFromOnLineFoodGallery(Activity mActivity, String foodName) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{mActivity, foodName}, null, changeQuickRedirect, true, "4f8a9bef63c415f0113e9ad4adb89484", 4611686018427387904L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{mActivity, foodName}, null, changeQuickRedirect, true, "4f8a9bef63c415f0113e9ad4adb89484", new Class[]{Activity.class, String.class}, Void.TYPE);
            return;
        }
        Intent intent = new Intent(mActivity, FoodGalleryActivity.class);
        // The food name goes under the key "foodname" for FoodGalleryActivity, and the pick comes
        // back under 10005.
        intent.putExtra("foodname", foodName);
        mActivity.startActivityForResult(intent, 10005);
    }

    public static void cropImage(Activity activity, String picPath) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity, picPath}, null, changeQuickRedirect, true, "e2fba0cb94160edc0181a0fb12bdfb91", 4611686018427387904L, new Class[]{Activity.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, picPath}, null, changeQuickRedirect, true, "e2fba0cb94160edc0181a0fb12bdfb91", new Class[]{Activity.class, String.class}, Void.TYPE);
        } else if (!TextUtils.isEmpty(picPath) && activity != null) {
            Uri uri = Uri.fromFile(new File(picPath));
            try {
                cropImage(activity, uri);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private static void cropImage(Activity activity, Uri uri) throws Exception {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{activity, uri}, null, changeQuickRedirect, true, "f096a3ac626bb16a17d081c13fe5783a", 4611686018427387904L, new Class[]{Activity.class, Uri.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity, uri}, null, changeQuickRedirect, true, "f096a3ac626bb16a17d081c13fe5783a", new Class[]{Activity.class, Uri.class}, Void.TYPE);
        } else if (uri != null && activity != null) {
            Intent intent = new Intent("com.android.camera.action.CROP");
            intent.setDataAndType(uri, "image/*");
            intent.putExtra("crop", "true");
            // aspectX 4 and aspectY 3 fix a 4:3 selection, for example 800 by 600 or 400 by 300.
            intent.putExtra("aspectX", 4);
            intent.putExtra("aspectY", 3);
            intent.putExtra("scale", true);
            // Output goes to the shared temp file, so cropping the camera's own temp picture
            // overwrites it in place. Because return-data is false, the cropped image is read from
            // that file, not from the result intent.
            intent.putExtra("output", Uri.fromFile(new File(getTempPicPath(activity))));
            intent.putExtra("return-data", false);
            intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
            intent.putExtra("noFaceDetection", true);
            activity.startActivityForResult(intent, 1003);
        }
    }

    public static String findRealPath(Activity myself, Uri fileUrl) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{myself, fileUrl}, null, changeQuickRedirect, true, "9905ba5408ef2837aa734f0feb3f86b3", 4611686018427387904L, new Class[]{Activity.class, Uri.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{myself, fileUrl}, null, changeQuickRedirect, true, "9905ba5408ef2837aa734f0feb3f86b3", new Class[]{Activity.class, Uri.class}, String.class);
        } else if (myself == null || fileUrl == null) {
            return null;
        } else {
            Cursor cursor = null;
            try {
                String[] proj = new String[]{MediaStore.Images.Media.DATA};
                // Calling loadInBackground directly runs the query synchronously on the calling
                // thread.
                cursor = new CursorLoader(myself, fileUrl, proj, null, null, null).loadInBackground();
                if (cursor != null) {
                    // Only the first row is read, and its DATA column holds the image's file path.
                    cursor.moveToFirst();
                    int column_index = cursor.getColumnIndex(proj[0]);
                    String realPath = cursor.getString(column_index);
                    // Null and empty strings both give null. Any exception is logged and also
                    // gives null, and the finally block closes the cursor on every path.
                    if (realPath != null && realPath.length() > 0) {
                        return realPath;
                    }
                }
                return null;
            } catch (Exception e) {
                AppLogger.error("Exception thrown during EditFoodInfoController.findRealPath");
                return null;
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
    }

    /**
     * Uploads the picture file of the uri (a file uri, e.g. the cropped temp picture) for the food
     * item off the main thread; PicEvent is posted when the server took it, PicExEvent otherwise.
     * The image upload request carries the picture only, not the food id.
     */
    public static void uploadPicture(final Uri uri, final Activity activity, final String foodId) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                String result = null;
                try {
                    // getPath names a real file only for file Uris. A content Uri leads readFile
                    // to throw an IOException.
                    String path = uri.getPath();
                    byte[] bytes = readFile(new File(path));
                    result = ImageUploader.uploadPicture(path, bytes, 0, null);
                } catch (IOException e) {
                    e.printStackTrace();
                }
                // result stays null when reading fails, so a missing or unreadable file also ends
                // in PicExEvent. Both events are posted from this worker thread.
                if (result != null) {
                    EventBus.getDefault().post(new PicEvent(null));
                } else {
                    EventBus.getDefault().post(new PicExEvent(null));
                }
            }
        }).start();
    }

    private static byte[] readFile(File file) throws IOException {
        // Reads the whole file into memory in 8192-byte chunks. A 20000-byte file takes reads of
        // 8192, 8192 and 3616 bytes before read returns -1. The stream is closed in finally even
        // when a read fails.
        FileInputStream in = new FileInputStream(file);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int count;
            while ((count = in.read(buffer)) != -1) {
                out.write(buffer, 0, count);
            }
            return out.toByteArray();
        } finally {
            in.close();
        }
    }

    /**
     * Previews the food item as customers would see it: a popup over the screen with its picture
     * (the default picture when bitmap is null), name and description; a tap outside closes it.
     */
    public static void initPreviewFoodInfoPoupWindow(Activity activity, View anchor, FoodInfo foodInfo, Bitmap bitmap) {
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(Color.WHITE);
        // Converts 16 dp to pixels: density 2.0 gives 32 px on each side, and 1.5 gives 24 px.
        int padding = (int) (16 * activity.getResources().getDisplayMetrics().density);
        content.setPadding(padding, padding, padding, padding);
        ImageView picture = new ImageView(activity);
        // Lets the view's bounds follow the picture's aspect ratio.
        picture.setAdjustViewBounds(true);
        if (bitmap != null) {
            picture.setImageBitmap(bitmap);
        } else {
            picture.setImageResource(R.drawable.img_food_info_default_big);
        }
        content.addView(picture);
        TextView name = new TextView(activity);
        // A null foodInfo leaves the name and description views empty instead of throwing.
        name.setText(foodInfo == null ? null : foodInfo.getName());
        content.addView(name);
        TextView description = new TextView(activity);
        description.setText(foodInfo == null ? null : foodInfo.getDescription());
        content.addView(description);
        // Full width, with height wrapped to the content. Passing true makes the popup focusable,
        // so it takes touches and the back key.
        PopupWindow popupWindow = new PopupWindow(content, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        // A non-null background lets the outside-touch setting take effect. It is transparent so
        // only the white content shows.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popupWindow.setOutsideTouchable(true);
        // anchor only supplies the window token; Gravity.CENTER with zero offsets centres the
        // popup on the screen.
        popupWindow.showAtLocation(anchor, Gravity.CENTER, 0, 0);
    }
}
