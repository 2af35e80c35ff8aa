/*
 * Lets the user view a food picture and, when opened in edit mode, replace it by taking a photo,
 * choosing one from the gallery or picking from an online gallery. onCreate binds the view and
 * reads the starting URL, edit flag and food name from the intent; the options menu opens a source
 * chooser that records picType and picBeginTime. onActivityResult sends camera and gallery images
 * to cropping, checks the cropped file's size and uploads it, or takes an online-gallery result
 * directly. On success the new URL and the recorded timing fields go back to the caller through
 * setResult before the activity finishes.
 */
package com.sankuai.wme.wmproduct.food;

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

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.photo.PhotoReport;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.BitmapUtil;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.UploadTask;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodUploadActivity extends BaseTitleBackActivity {

    /**
     * Used as the tag in every PhotoReport call, so reports can be traced to this screen.
     */
    private static final String TAG;
    /**
     * Intent extra key; when true, handleIntent enables the upload menu.
     */
    public static final String IS_EDIT_FOOD = "edit_food";
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int REQUEST_CODE_PICK_IMAGE = 10001;
    private static final int REQUEST_CODE_CAPTURE_CAMERA = 10002;
    private static final int REQUEST_CODE_CROP_IMAGE = 1003;
    /**
     * 1024 * 1024 = 1048576, sent to the upload as the "imgSize" value.
     */
    private static final int IMAGE_UPLOAD_SIZE_LIMIT = 1024 * 1024;

    @BindView(R.id.img_pic)
    public ImageView mImgPic;

    /**
     * URL of the picture on screen: set from the intent, then replaced by an online-gallery pick
     * or an upload response.
     */
    private String mUrl;
    private String mFoodName;
    private boolean isEditFoodPic;
    /**
     * Time in milliseconds when a picture source was chosen, returned to the caller in the result
     * intent.
     */
    private long picBeginTime;
    /**
     * Source code returned in the result: 1 for camera (also the default branch), 0 for gallery, 2
     * for the online gallery.
     */
    private int picType;

    static {
        PaladinResolver.trace("57ed7bf46b24864e30a12e3ea2c9e07b");
        TAG = FoodUploadActivity.class.getSimpleName();
    }

    /**
     * When PatchProxy reports a patch through changeQuickRedirect, the call is handed to it and
     * the body is skipped; every method here starts with this same check. Otherwise picType starts
     * at -1 until a source is chosen in the dialog.
     */
    public FoodUploadActivity() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b7a13ee8d030cee6423467f4c5922433",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b7a13ee8d030cee6423467f4c5922433");
            return;
        }
        isEditFoodPic = false;
        picBeginTime = 0;
        picType = -1;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] args = {savedInstanceState};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "183c55a2eedefcc3d9a4e0df4ca67fa4",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "183c55a2eedefcc3d9a4e0df4ca67fa4");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.upload_food_layout));
        ButterKnife.bind(this);
        // Must run after ButterKnife.bind, because updateUploadImageUrl draws into mImgPic, which
        // is null until binding.
        handleIntent();
    }

    private void handleIntent() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "347fa771312ea2fbb519a5b52be115fb",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "347fa771312ea2fbb519a5b52be115fb");
            return;
        }
        // With no extras, mUrl and mFoodName stay null and edit mode stays off, so only an empty
        // screen is shown.
        if (getIntent().getExtras() == null) {
            return;
        }
        mUrl = getIntent().getExtras().getString("url");
        isEditFoodPic = getIntent().getExtras().getBoolean(IS_EDIT_FOOD, false);
        if (!TextUtils.isEmpty(mUrl)) {
            // An empty or missing URL is skipped, leaving the view blank.
            updateUploadImageUrl(mUrl);
        }
        // Read with getStringExtra rather than through the extras bundle. It is later passed to
        // the online gallery as a search or label hint.
        mFoodName = getIntent().getStringExtra("foodname");
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        Object[] args = {menu};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c54b728eaa647f1c10b2475d3fcd4637",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "c54b728eaa647f1c10b2475d3fcd4637");
        }
        // Without edit mode no upload menu is inflated, so the picture is view-only.
        if (!isEditFoodPic) {
            return super.onCreateOptionsMenu(menu);
        }
        getMenuInflater().inflate(R.menu.men_upload, menu);
        // The click listener is only attached on HONEYCOMB or later. On older versions the item is
        // inflated but this code adds no handler.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            MenuItem menuItem = menu.findItem(R.id.men_upload);
            if (menuItem != null) {
                menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // Builds a three-item chooser. The item index passed to onClick decides the
                    // picture source, so the order of strings must match the switch cases below.
                    public boolean onMenuItemClick(MenuItem item) {
                        Object[] itemArgs = {item};
                        ChangeQuickRedirect itemRedirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(itemArgs, this, itemRedirect, false, "944ba079bf9ea245b11401a6926f8eb6",
                                4611686018427387904L)) {
                            return (Boolean) PatchProxy.accessDispatch(itemArgs, this, itemRedirect, false,
                                    "944ba079bf9ea245b11401a6926f8eb6");
                        }
                        String[] strings = {
                                "用手机拍照"
                                , "从相册选取"
                                , "示例在线图库"
                        };

                        AlertDialog.Builder builder = new AlertDialog.Builder(FoodUploadActivity.this);
                        builder.setTitle(R.string.title_activity_edit_food_info_choose_food_picture).setItems(strings,
                                new DialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Object[] clickArgs = {dialog, which};
                                        ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                                        if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false,
                                                "12bf860c6c40f486505ff69f46c808ec", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false,
                                                    "12bf860c6c40f486505ff69f46c808ec");
                                            return;
                                        }
                                        // Timing starts when the user picks a source, before the
                                        // picker or camera opens.
                                        picBeginTime = System.currentTimeMillis();
                                        switch (which) {
                                            case 0:
                                                // 摄像头
                                                picType = 1;
                                                PictureChoiceController.getImageFromCamera(FoodUploadActivity.this);
                                                break;
                                            case 1:
                                                // 相册
                                                picType = 0;
                                                PictureChoiceController.getImageFromGallery(FoodUploadActivity.this);
                                                break;
                                            case 2:
                                                // 在线图库
                                                picType = 2;
                                                PictureChoiceController.getImageFromOnLineFoodGallery(FoodUploadActivity.this, mFoodName);
                                                break;
                                            // An index outside 0..2 falls back to the camera, the
                                            // same as index 0.
                                            default:
                                                // 默认调用相机拍照
                                                picType = 1;
                                                PictureChoiceController.getImageFromCamera(FoodUploadActivity.this);
                                                break;
                                        }
                                    }
                                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                    public static ChangeQuickRedirect changeQuickRedirect;

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        Object[] clickArgs = {dialog, which};
                                        ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                                        if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false,
                                                "cd25bf6d26d275c8658380ebb02ce462", 4611686018427387904L)) {
                                            PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false,
                                                    "cd25bf6d26d275c8658380ebb02ce462");
                                            return;
                                        }
                                        dialog.dismiss();
                                    }
                                }).create().show();
                        // Returning true marks the click as handled.
                        return true;
                    }
                });
            }
        }
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Object[] args = {requestCode, resultCode, data};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "357c1cb21bf049fb7541c51b91664b3a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "357c1cb21bf049fb7541c51b91664b3a");
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, and the previous picture and fields are left
        // unchanged.
        if (resultCode != RESULT_OK) {
            return;
        }

        switch (requestCode) {
            case REQUEST_CODE_CAPTURE_CAMERA:
                try {
                    // The camera result is read from the temp path, not from data, so a null
                    // intent here is not a problem.
                    String path = PictureProcessController.getTempPicPath(this);
                    // Both camera and gallery images go through cropping. The cropped file arrives
                    // later under REQUEST_CODE_CROP_IMAGE.
                    PictureProcessController.cropImage(this, path);
                } catch (final Exception e) {
                    e.printStackTrace();
                    PhotoReport.report(this, "error", "Exception：" + e, TAG, "REQUEST_CODE_CAPTURE_CAMERA");
                }
                break;
            case REQUEST_CODE_PICK_IMAGE:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        // Turns the content Uri into a file path for the cropper. An empty path
                        // takes the same toast-and-report route as a missing data or uri.
                        String path = PictureProcessController.findRealPath(this, uri);

                        if (!TextUtils.isEmpty(path)) {
                            PictureProcessController.cropImage(this, path);
                        } else {
                            showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                            PhotoReport.report(this, "error", "path is null in findRealPath()", TAG, "REQUEST_CODE_PICK_IMAGE");
                        }
                    } else {
                        showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                        PhotoReport.report(this, "error", "uri is null ", TAG, "REQUEST_CODE_PICK_IMAGE");
                    }
                } else {
                    showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                    PhotoReport.report(this, "error", "data is null", TAG, "REQUEST_CODE_PICK_IMAGE");
                }
                break;

            // This result carries a PicUrls under "picUrls". It is forwarded unchanged with the
            // back-filled food name and timing fields, and the activity finishes without cropping
            // or uploading.
            case 10005: {
                PicUrls picUrls = data.getParcelableExtra("picUrls");
                String foodNameBackFill = data.getStringExtra("foodNameBackFill");
                // If picUrls is absent, nothing is returned and the activity stays open.
                if (picUrls != null) {
                    mUrl = picUrls.getPicUrl();
                    Intent intent = new Intent();
                    intent.putExtra("picUrls", (Parcelable) picUrls);
                    intent.putExtra("foodNameBackFill", foodNameBackFill);
                    intent.putExtra("picBeginTime", picBeginTime);
                    intent.putExtra("picType", picType);
                    setResult(RESULT_OK, intent);

                    updateUploadImageUrl(mUrl);
                    finish();
                }
            }
            break;
            case REQUEST_CODE_CROP_IMAGE: {
                try {
                    // Reads the cropped output from the fixed crop path, not from data.
                    final File file = new File(PictureProcessController.getCropPicPath(this));

                    // A small image returns early, before showProgress, so no progress dialog
                    // needs hiding.
                    if (!isImageSizeRight(file)) {
                        ToastUtils2.show(this, R.string.food_error_image_size);
                        return;
                    }
                    // The progress shown here is hidden in the upload callback or in the catch
                    // blocks below.
                    showProgress("图片上传中");
                    uploadAndEncode(file);
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgress();
                    showToast(PoiLabelHelper.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                    PhotoReport.report(this, "error", "Exception：" + e, TAG, "REQUEST_CODE_CROP_IMAGE");
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    hideProgress();
                    showToast("你的手机可能内存不足,无法显示图片");
                    PhotoReport.report(this, "error", "OutOfMemoryError", TAG, "REQUEST_CODE_CROP_IMAGE");
                }
            }
            break;
        }
    }

    /**
     * Returns whether the image is at least 600 wide and 450 high. For example, 800x600 passes and
     * 600x449 fails.
     */
    private boolean isImageSizeRight(File file) {
        Object[] args = {file};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "04b94370ef38fc6852241478e6d5f27c",
                4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false,
                    "04b94370ef38fc6852241478e6d5f27c");
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // With inJustDecodeBounds only the dimensions are read into outWidth and outHeight, and no
        // pixel memory is allocated. An undecodable file leaves them at -1, so it fails the check.
        options.inJustDecodeBounds = true;
        BitmapUtil.decodeFile(file.getAbsolutePath(), options);
        return options.outWidth >= 600 && options.outHeight >= 450;
    }


    /**
     * Uploads the file to the product upload endpoint and handles the JSON reply in the callback.
     */
    private void uploadAndEncode(final File file) {
        Object[] args = {file};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "65d64bda8c1ab8e5b32d132c1b237971",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "65d64bda8c1ab8e5b32d132c1b237971");
            return;
        }
        // Captured by onSuccess to report how long the upload took.
        long uploadStartTime = System.currentTimeMillis();
        final UploadTask.UploadCallback uploadCallback = new UploadTask.UploadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onProgress(final float progress, final long currentThread) {
            }

            @Override
            public void onSuccess(final String result, long currentThread) {
                Object[] callbackArgs = {result, currentThread};
                ChangeQuickRedirect callbackRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(callbackArgs, this, callbackRedirect, false,
                        "b95aec04c3be1155db09fdad7037cacb", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callbackArgs, this, callbackRedirect, false,
                            "b95aec04c3be1155db09fdad7037cacb");
                    return;
                }
                // Hidden before parsing, so the progress dialog closes even if the reply is
                // malformed or reports an error.
                hideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // A missing "code" reads as 0 through optInt and is treated as success.
                    if (0 == jsonObject.optInt("code")) {
                        // Sets mUrl, returns it to the caller with picBeginTime and picType, shows
                        // it, then finishes.
                        mUrl = jsonObject.optJSONObject("data").optString("url");
                        Intent intent = new Intent();
                        intent.putExtra("url", mUrl);
                        intent.putExtra("picBeginTime", picBeginTime);
                        intent.putExtra("picType", picType);
                        setResult(RESULT_OK, intent);
                        updateUploadImageUrl(mUrl);
                        ToastUtils2.show(FoodUploadActivity.this, R.string.food_upload_success);
                        long uploadSucessTime = System.currentTimeMillis();
                        PhotoReport.report(FoodUploadActivity.this, "success", "uploadTime:" + (uploadSucessTime - uploadStartTime), TAG, "UploadTask");
                        finish();
                    } else {
                        String errorMsg = jsonObject.optString("msg");
                        ToastUtils2.showText(FoodUploadActivity.this, errorMsg);
                        PhotoReport.report(FoodUploadActivity.this, "error", errorMsg, TAG, "UploadTask");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    PhotoReport.report(FoodUploadActivity.this, "error", "JSONException", TAG, "UploadTask");
                }

                // Logged whether the reply succeeded, failed or could not be parsed.
                LogUtils.info("upload food img success ,json = " + result + "id = " + currentThread);
            }

            @Override
            public void onFailure(String errorMsg, long currentTaskId) {
                Object[] callbackArgs = {errorMsg, currentTaskId};
                ChangeQuickRedirect callbackRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(callbackArgs, this, callbackRedirect, false,
                        "cb67782c4cd717a132814775011f1f9f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(callbackArgs, this, callbackRedirect, false,
                            "cb67782c4cd717a132814775011f1f9f");
                    return;
                }
                // A transport failure only hides progress and shows the message. No result is set,
                // and the activity stays open.
                hideProgress();
                LogUtils.info("upload food img error ,json = " + errorMsg + "id = " +
                        currentTaskId);
                ToastUtils2.showText(FoodUploadActivity.this, errorMsg);
            }
        };
        UploadTask uploadTask = new UploadTask(uploadCallback, false, 1L);
        HashMap<String, String> urlPath = new HashMap<>();
        urlPath.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
        urlPath.put("imgSize", String.valueOf(IMAGE_UPLOAD_SIZE_LIMIT));

        UserParams reqParam = UserParams.getInstance();

        HashMap<String, String> uploadFile = null;
        // The map stays null if the path is empty, and the task then gets a null entry in the
        // third slot.
        if (!TextUtils.isEmpty(file.toString())) {
            uploadFile = new HashMap<>();
            uploadFile.put("imageFile", file.toString());
        }

        @SuppressWarnings("unchecked")
        HashMap<String, String>[] params = new HashMap[]{urlPath, reqParam, uploadFile};
        uploadTask.execute(params);
    }

    /**
     * Loads the given URL into mImgPic, not the mUrl field, which this parameter hides. The image
     * is cached in memory and on disk.
     */
    private void updateUploadImageUrl(String mUrl) {
        Object[] args = {mUrl};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "badf885c4aa407cb34ed42506d10c8ec",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "badf885c4aa407cb34ed42506d10c8ec");
            return;
        }
        ImageLoader2.getInstance().with(this).load(mUrl)
                .cacheInMemory(true)
                .cacheOnDisk(true).into(mImgPic);
    }
}
