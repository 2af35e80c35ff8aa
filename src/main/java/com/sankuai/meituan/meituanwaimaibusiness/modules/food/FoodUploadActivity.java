/*
 * Lets the user pick a food picture from the camera, the gallery or an online library, checks and
 * uploads the cropped image, and returns the resulting picture URL to the caller. onCreate binds
 * the view and reads the intent's url and edit flag. The options menu offers the picture-source
 * dialog only when that flag is set, and the dialog records picType and picBeginTime before
 * launching the chooser. onActivityResult routes each returned request code: picked and captured
 * images go to cropping, the cropped file is size-checked and passed to uploadAndEncode, and a
 * ready picture from request 10005 is returned directly. Both success paths put url or picUrls
 * plus picBeginTime and picType into a RESULT_OK intent, show the image in mImgPic and finish.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.photo.PhotoTracker;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AsyncUploader;
import com.sankuai.wme.utils.ImageFileUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.UrlConfig;
import com.sankuai.wme.utils.ToastUtils;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodUploadActivity extends BaseTitleBackActivity {

    /**
     * Same value as the literal key that handleIntent reads for the edit flag.
     */
    public static final String IS_EDIT_FOOD = "edit_food";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned in the static block below and passed as the tag of every PhotoTracker report.
     */
    private static String TAG;
    /**
     * Stays false unless the launching intent's "edit_food" extra is true, and onCreateOptionsMenu
     * checks it to decide whether to offer the upload menu.
     */
    private boolean isEditFoodPic;
    private String mFoodName;
    /**
     * FoodUploadActivity_ViewBinding looks this view up and assigns it. updateUploadImageUrl draws
     * into it, so it must be bound before any URL is loaded.
     */
    @BindView(R.id.tv_save_desc)
    public ImageView mImgPic;
    /**
     * Starts as the intent's "url" extra and is replaced by the uploaded URL or by
     * picUrls.getPicUrl() before the result is returned.
     */
    private String mUrl;
    /**
     * Zero until the user picks a source in the dialog, then the wall-clock time of that choice,
     * sent back as the "picBeginTime" extra.
     */
    private long picBeginTime;
    /**
     * -1 until a source is chosen: 1 for the camera, 0 for the gallery, 2 for the online library,
     * and 1 again for the fallback branch.
     */
    private int picType;

    /**
     * Every method here first asks PatchProxy.isSupport and, when it returns true, runs
     * PatchProxy.accessDispatch and returns instead of running the body; otherwise the constructor
     * sets the three fields' starting values.
     */
    public FoodUploadActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "045efa3ad57d5e8a1d3da4e71c02bd49", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "045efa3ad57d5e8a1d3da4e71c02bd49", new Class[0], Void.TYPE);
            return;
        }
        this.isEditFoodPic = false;
        this.picBeginTime = 0L;
        this.picType = -1;
    }

    static {
        // TAG is only assigned on the non-dispatched path, so when the static redirect is taken it
        // stays null.
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "a85de4c835c4cf93a76a674dc919b8bb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "a85de4c835c4cf93a76a674dc919b8bb", new Class[0], Void.TYPE);
        } else {
            TAG = FoodUploadActivity.class.getSimpleName();
        }
    }

    @Override // android.app.Activity
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "2398577fc9b42c2a95219f72a2e4f523", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "2398577fc9b42c2a95219f72a2e4f523", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.upload_food_layout);
        ButterKnife.bind(this);
        handleIntent();
        this.mFoodName = getIntent().getStringExtra("foodname");
    }

    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2070a7696657c03e3ac2f4068cf5c572", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2070a7696657c03e3ac2f4068cf5c572", new Class[0], Void.TYPE);
            return;
        }
        // The launching intent must carry an extras bundle, because getExtras() is dereferenced
        // directly for both values.
        this.mUrl = getIntent().getExtras().getString("url");
        this.isEditFoodPic = getIntent().getExtras().getBoolean("edit_food", false);
        // A null or empty url skips the preview, leaving mImgPic as the layout defines it.
        if (!TextUtils.isEmpty(this.mUrl)) {
            updateUploadImageUrl(this.mUrl);
        }
    }

    @Override // android.app.Activity
    public boolean onCreateOptionsMenu(Menu menu) {
        if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "c81a8ce1fad369eddb578715fc000d56", 4611686018427387904L, new Class[]{Menu.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "c81a8ce1fad369eddb578715fc000d56", new Class[]{Menu.class}, Boolean.TYPE)).booleanValue();
        }
        // Outside edit mode no upload menu is inflated at all.
        if (!this.isEditFoodPic) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.men_upload, menu);
        // The click listener is attached only on API 11 and above; on older versions the item is
        // inflated without it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            MenuItem findItem = menu.findItem(R.id.men_upload);
            if (findItem != null) {
                findItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUploadActivity.1
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override // android.view.MenuItem.OnMenuItemClickListener
                    public final boolean onMenuItemClick(MenuItem menuItem) {
                        if (PatchProxy.isSupport(new Object[]{menuItem}, this, changeQuickRedirect, false, "5679ed3d9f52b2d424aab922abb1d688", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
                            return ((Boolean) PatchProxy.accessDispatch(new Object[]{menuItem}, this, changeQuickRedirect, false, "5679ed3d9f52b2d424aab922abb1d688", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
                        }
                        // The position of each label must match the switch below: index 0 is the
                        // camera, 1 the gallery, 2 the online library.
                        String[] strArr = {"用手机拍照", "从相册选取", "美团在线图库"};
                        new AlertDialog.Builder(FoodUploadActivity.this).setTitle(R.string.title_activity_edit_food_info_choose_food_picture).setItems(strArr, new DialogInterface.OnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUploadActivity.1.1
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.content.DialogInterface.OnClickListener
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "12907db0828b24762a3d0e2d64ce4823", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "12907db0828b24762a3d0e2d64ce4823", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                    return;
                                }
                                // Recording the time here means picBeginTime marks when the source
                                // was chosen, not when the result came back.
                                FoodUploadActivity.this.picBeginTime = System.currentTimeMillis();
                                switch (i) {
                                    case 0:
                                        FoodUploadActivity.this.picType = 1;
                                        PictureChoiceController.getImageFromCamera(FoodUploadActivity.this);
                                        return;
                                    case 1:
                                        FoodUploadActivity.this.picType = 0;
                                        PictureChoiceController.getImageFromGallery(FoodUploadActivity.this);
                                        return;
                                    case 2:
                                        FoodUploadActivity.this.picType = 2;
                                        PictureChoiceController.getImageFromOnLineFoodGallery(FoodUploadActivity.this, FoodUploadActivity.this.mFoodName);
                                        return;
                                    // Any index other than 0–2 falls back to the camera, with
                                    // picType 1.
                                    default:
                                        FoodUploadActivity.this.picType = 1;
                                        PictureChoiceController.getImageFromCamera(FoodUploadActivity.this);
                                        return;
                                }
                            }
                        }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() { // from class: com.sankuai.meituan.meituanwaimaibusiness.modules.food.FoodUploadActivity.1.2
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override // android.content.DialogInterface.OnClickListener
                            public final void onClick(DialogInterface dialogInterface, int i) {
                                if (PatchProxy.isSupport(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "26a4c82c7d0a36eda1b9b616fe68e14e", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                    PatchProxy.accessDispatch(new Object[]{dialogInterface, new Integer(i)}, this, changeQuickRedirect, false, "26a4c82c7d0a36eda1b9b616fe68e14e", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                } else {
                                    // Cancel only closes the dialog; picType and picBeginTime keep
                                    // their previous values.
                                    dialogInterface.dismiss();
                                }
                            }
                        }).create().show();
                        // Returning true marks the menu click as handled.
                        return true;
                    }
                });
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override // android.app.Activity
    public void onActivityResult(int i, int i2, Intent intent) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "48835e29f86044e18682e454cf870c2f", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2), intent}, this, changeQuickRedirect, false, "48835e29f86044e18682e454cf870c2f", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(i, i2, intent);
        // -1 is Activity.RESULT_OK, so cancelled or failed child activities are ignored for every
        // request code.
        if (i2 == -1) {
            switch (i) {
                // The crop step leaves its output at getCropPicPath. An image under the minimum
                // size is rejected with a toast before any progress is shown; otherwise the
                // progress indicator stays up until the upload callback hides it.
                case 1003:
                    try {
                        File file = new File(PictureProcessController.getCropPicPath(this));
                        if (!isImageSizeRight(file)) {
                            ToastUtils.showToast(this, R.string.food_error_image_size);
                            return;
                        } else {
                            showProgress("图片上传中");
                            uploadAndEncode(file);
                            return;
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        hideProgress();
                        showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                        PhotoTracker.report(this, "error", "Exception：" + e, TAG, "REQUEST_CODE_CROP_IMAGE");
                        return;
                    } catch (OutOfMemoryError e2) {
                        e2.printStackTrace();
                        hideProgress();
                        showToast("你的手机可能内存不足,无法显示图片");
                        PhotoTracker.report(this, "error", "OutOfMemoryError", TAG, "REQUEST_CODE_CROP_IMAGE");
                        return;
                    }
                // A gallery pick is turned into a file path and sent to cropping. A missing
                // intent, a null URI or an empty resolved path all show the same toast but send
                // different report messages, so the three cases stay distinguishable in the logs.
                case 10001:
                    if (intent != null) {
                        Uri data = intent.getData();
                        if (data != null) {
                            String path = PictureProcessController.findRealPath(this, data);
                            if (!TextUtils.isEmpty(path)) {
                                PictureProcessController.cropImage(this, path);
                                return;
                            }
                            showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                            PhotoTracker.report(this, "error", "path is null in findRealPath()", TAG, "REQUEST_CODE_PICK_IMAGE");
                            return;
                        }
                        showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                        PhotoTracker.report(this, "error", "uri is null ", TAG, "REQUEST_CODE_PICK_IMAGE");
                        return;
                    }
                    showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                    PhotoTracker.report(this, "error", "data is null", TAG, "REQUEST_CODE_PICK_IMAGE");
                    return;
                // The camera result is not read from the intent; the image is taken from the temp
                // path given by getTempPicPath and sent straight to cropping.
                case 10002:
                    try {
                        PictureProcessController.cropImage(this, PictureProcessController.getTempPicPath(this));
                        return;
                    } catch (Exception e3) {
                        e3.printStackTrace();
                        PhotoTracker.report(this, "error", "Exception：" + e3, TAG, "REQUEST_CODE_CAPTURE_CAMERA");
                        return;
                    }
                // This result carries a finished PicUrls object, so no upload happens. A null
                // picUrls leaves the activity open without setting a result.
                case 10005:
                    PicUrls picUrls = (PicUrls) intent.getParcelableExtra("picUrls");
                    String stringExtra = intent.getStringExtra("foodNameBackFill");
                    if (picUrls != null) {
                        this.mUrl = picUrls.getPicUrl();
                        Intent intent2 = new Intent();
                        intent2.putExtra("picUrls", (Parcelable) picUrls);
                        intent2.putExtra("foodNameBackFill", stringExtra);
                        intent2.putExtra("picBeginTime", this.picBeginTime);
                        intent2.putExtra("picType", this.picType);
                        // foodNameBackFill is forwarded unchanged alongside the picture data.
                        setResult(-1, intent2);
                        updateUploadImageUrl(this.mUrl);
                        finish();
                        return;
                    }
                    return;
                default:
                    return;
            }
        }
    }

    /**
     * Only the bounds are decoded (inJustDecodeBounds), so no pixel memory is allocated. The image
     * must be at least 600 wide and 450 high: 800×600 passes, 600×450 passes, 599×800 fails.
     */
    private boolean isImageSizeRight(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "3cddca058c96901126d1f0750cd928a9", 4611686018427387904L, new Class[]{File.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, "3cddca058c96901126d1f0750cd928a9", new Class[]{File.class}, Boolean.TYPE)).booleanValue();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        ImageFileUtils.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth >= 600 && options.outHeight >= 450;
    }

    private void uploadAndEncode(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "7af1d28e0490f688981e02d8bf7cbd1d", 4611686018427387904L, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, "7af1d28e0490f688981e02d8bf7cbd1d", new Class[]{File.class}, Void.TYPE);
            return;
        }
        // Captured before the upload starts so onSuccess can report the elapsed upload time.
        final long currentTimeMillis = System.currentTimeMillis();
        AsyncUploader asyncUploader = new AsyncUploader(new AsyncUploader.UploadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.wme.utils.AsyncUploader.UploadCallback
            public final void onProgress(float f, long j) {
            }

            // Parses the server reply as JSON; code 0 means success, and any other code shows and
            // reports the server's "msg".
            @Override // com.sankuai.wme.utils.AsyncUploader.UploadCallback
            public final void onSuccess(String str2, long j) {
                if (PatchProxy.isSupport(new Object[]{str2, new Long(j)}, this, changeQuickRedirect, false, "5167cdd14840a0f98ac776228a947001", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str2, new Long(j)}, this, changeQuickRedirect, false, "5167cdd14840a0f98ac776228a947001", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                    return;
                }
                // Progress is hidden before parsing so the indicator clears on success, server
                // error and parse failure alike.
                FoodUploadActivity.this.hideProgress();
                try {
                    JSONObject jSONObject = new JSONObject(str2);
                    if (jSONObject.optInt("code") == 0) {
                        FoodUploadActivity.this.mUrl = jSONObject.optJSONObject("data").optString("url");
                        Intent intent = new Intent();
                        intent.putExtra("url", FoodUploadActivity.this.mUrl);
                        intent.putExtra("picBeginTime", FoodUploadActivity.this.picBeginTime);
                        intent.putExtra("picType", FoodUploadActivity.this.picType);
                        FoodUploadActivity.this.setResult(-1, intent);
                        FoodUploadActivity.this.updateUploadImageUrl(FoodUploadActivity.this.mUrl);
                        ToastUtils.showToast(FoodUploadActivity.this, R.string.food_upload_success);
                        // Elapsed time is end minus start; for example, a start of 1000 and an end
                        // of 3500 give "uploadTime:2500".
                        long currentTimeMillis2 = System.currentTimeMillis();
                        PhotoTracker.report(FoodUploadActivity.this, "success", "uploadTime:" + (currentTimeMillis2 - currentTimeMillis), FoodUploadActivity.TAG, "UploadTask");
                        FoodUploadActivity.this.finish();
                    } else {
                        String optString = jSONObject.optString("msg");
                        ToastUtils.showMessage(FoodUploadActivity.this, optString);
                        PhotoTracker.report(FoodUploadActivity.this, "error", optString, FoodUploadActivity.TAG, "UploadTask");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    PhotoTracker.report(FoodUploadActivity.this, "error", "JSONException", FoodUploadActivity.TAG, "UploadTask");
                }
                // Runs after every branch above, logging the raw reply and the id.
                LogUtils.log("upload food img success ,json = " + str2 + "id = " + j);
            }

            @Override // com.sankuai.wme.utils.AsyncUploader.UploadCallback
            public final void onFailure(String str2, long j) {
                if (PatchProxy.isSupport(new Object[]{str2, new Long(j)}, this, changeQuickRedirect, false, "ac4222707c8ab8c3ab5f43b2ac317c22", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{str2, new Long(j)}, this, changeQuickRedirect, false, "ac4222707c8ab8c3ab5f43b2ac317c22", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                    return;
                }
                FoodUploadActivity.this.hideProgress();
                LogUtils.log("upload food img error ,json = " + str2 + "id = " + j);
                ToastUtils.showMessage(FoodUploadActivity.this, str2);
            }
        }, false, 1L);
        // The first map holds request settings: the endpoint built from UrlConfig.getBaseUrl() and
        // the imgSize value.
        HashMap hashMap = new HashMap();
        hashMap.put("url", UrlConfig.getBaseUrl() + "api/product/upload");
        hashMap.put("imgSize", "1048576");
        UserParams instance = UserParams.getInstance();
        // The file map stays null when the file's path string is empty, so the uploader then
        // receives no file entry.
        HashMap hashMap2 = null;
        if (!TextUtils.isEmpty(file.toString())) {
            hashMap2 = new HashMap();
            hashMap2.put("imageFile", file.toString());
        }
        asyncUploader.execute(hashMap, instance, hashMap2);
    }

    private void updateUploadImageUrl(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "eeb06bee3ebeb9c29d90e8c49fe55890", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "eeb06bee3ebeb9c29d90e8c49fe55890", new Class[]{String.class}, Void.TYPE);
        } else {
            // The image is cached in memory and on disk, and drawn into the bound mImgPic.
            ImageLoader.getInstance().with(this).load(str).cacheInMemory(true).cacheOnDisk(true).into(this.mImgPic);
        }
    }
}
