/*
 * Lets the user pick a food picture from the camera, the photo gallery or an online sample
 * gallery, then crops it, checks its size, uploads it and returns the resulting URL to the caller
 * as the activity result. Intent extras decide whether the upload menu appears and which picture
 * is shown first in the preview. A menu tap opens a choice dialog whose listener records the
 * source and start time and then launches the chosen picker. onActivityResult chains a gallery or
 * camera result into a crop, and the crop result into a size check and upload. A successful upload
 * and an online-gallery pick each set the result, refresh the preview and finish the activity.
 */
package com.sankuai.meituan.retail.modules.food;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.util.PoiLabelUtil;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodUploadActivity extends RetailBaseActivity {
    /**
     * Assigned in the static block below and passed as the source tag in every photo event report.
     */
    public static final String TAG;
    /**
     * Intent extra key read in handleIntent; only when it is true does onCreateOptionsMenu add the
     * upload menu.
     */
    public static final String IS_EDIT_FOOD = "edit_food";
    /**
     * Checked at the top of several methods: when PatchProxy reports support, the call is handed
     * to the dispatcher and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(R.layout.retail_order_health_header)
    public ImageView mImgPic;

    /**
     * Starts as the "url" extra, is replaced by the uploaded URL on success, and is sent back
     * under the "url" key.
     */
    public String mUrl;

    /**
     * Stays false when the intent has no extras or lacks the flag, which leaves the options menu
     * without the upload item.
     */
    public boolean isEditFoodPic = false;
    public String mFoodName; //选择菜品的名

    /**
     * Set each time a source is chosen in the dialog and returned to the caller as "picBeginTime".
     */
    public long picBeginTime = 0;//选取图片的时间戳
    /**
     * Stays -1 until a source is chosen, then becomes 1 for camera, 0 for gallery or 2 for online
     * gallery, and is returned as "picType".
     */
    public int picType = -1; //图片来源

    static {
        Paladin.record(-6393780367381932845L);
        TAG = FoodUploadActivity.class.getSimpleName();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_upload_food_layout));
        ButterKnife.bind(this);
        // Runs after ButterKnife.bind because it may load an image into mImgPic, which binding has
        // to set first.
        handleIntent();
        // Read only here and used only when the online gallery is opened, where it is passed as
        // the search input.
        mFoodName = getIntent().getStringExtra("foodname");
    }

    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "54ede04f8e789e5334c8752c30194c69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "54ede04f8e789e5334c8752c30194c69");
            return;
        }

        Bundle bundle = getIntent().getExtras();
        // With no extras at all there is no URL to preview and edit mode is off.
        if (bundle == null) {
            isEditFoodPic = false;
            return;
        }
        mUrl = bundle.getString("url");
        isEditFoodPic = bundle.getBoolean(FoodUploadActivity.IS_EDIT_FOOD, false);
        // An empty or missing URL leaves the preview unchanged.
        if (!TextUtils.isEmpty(mUrl)) {
            updateUploadImageUrl(mUrl);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        if (!isEditFoodPic) {
            return super.onCreateOptionsMenu(menu);
        }
        // The item's listener is attached here, not in onOptionsItemSelected, so a tap goes
        // straight to the picture-source dialog.
        getMenuInflater().inflate(R.menu.retail_men_upload, menu);
        MenuItem menuItem = menu.findItem(R.id.men_upload);
        if (null != menuItem) {
            menuItem.setOnMenuItemClickListener(new MenuItem.OnMenuItemClickListener() {
                public boolean onMenuItemClick(MenuItem item) {
                    showDialog();
                    return true;
                }
            });
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void showDialog() {
        // The order of these labels is significant: the tapped index is what
        // PictureChoiceClickListener switches on (0 camera, 1 gallery, 2 online gallery).
        String[] selectPictureItems = new String[] {"用手机拍照", "从相册选取", "示例在线图库"};
        AlertDialog dialog =
                new AlertDialog.Builder(this).setTitle(R.string.retail_title_activity_edit_food_info_choose_food_picture)
                        .setItems(selectPictureItems, new FoodUploadActivity.PictureChoiceClickListener())
                        .setNegativeButton(R.string.retail_common_cancel, new DialogInterface.OnClickListener() {
                            @Override
                            public final void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        })
                        .create();
        dialog.show();
    }

    private final class PictureChoiceClickListener implements DialogInterface.OnClickListener {
        @Override
        public final void onClick(DialogInterface dialog, int which) {
            // The timestamp is taken before the picker launches, so the reported time covers
            // picking, cropping and uploading.
            picBeginTime = System.currentTimeMillis();
            // Example: tapping the second label gives which = 1, so picType becomes 0 and the
            // gallery opens; index 0, the camera, is handled by default.
            switch (which) {
                case 1:
                    picType = 0;
                    PictureChoiceController.getImageFromGallery(FoodUploadActivity.this, "dj-183f53d12cfca43d");
                    break;
                case 2:
                    picType = 2;
                    PictureChoiceController.getImageFromOnLineFoodGallery(FoodUploadActivity.this, mFoodName);
                    break;
                default:
                    picType = 1;
                    PictureChoiceController.getImageFromCamera(FoodUploadActivity.this, "dj-63b0c2034a15ea8c");
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Every path out of this method calls afterActivityResult, including the early return
        // below, so each before call has a matching after call.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker, camera or crop ends here with no message.
        if (resultCode != Activity.RESULT_OK) {
            PrivacyAspect.afterActivityResult();
            return;
        }

        // 10001 (gallery) and 10002 (camera) both lead to cropImage, whose result comes back as
        // 1003; 10005 is the online gallery, which returns finished URLs and is never uploaded.
        switch (requestCode) {
            //在相册选择
            case 10001:
                if (null != data) {
                    Uri uri = data.getData();
                    if (null != uri) {
                        // The gallery URI is turned into a file path for the cropper; each of the
                        // three failure points shows the same toast but reports a different
                        // reason.
                        String path = PictureProcessController.findRealPath(this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            PictureProcessController.cropImage(FoodUploadActivity.this, path);
                        } else {
                            showToast(PoiLabelUtil.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                            PhotoReporter.reportPhotoEvent(FoodUploadActivity.this, "error", "path is null in findRealPath()", TAG, "REQUEST_CODE_PICK_IMAGE");
                        }
                    } else {
                        showToast(PoiLabelUtil.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                        PhotoReporter.reportPhotoEvent(FoodUploadActivity.this, "error", "uri is null ", TAG, "REQUEST_CODE_PICK_IMAGE");
                    }
                } else {
                    showToast(PoiLabelUtil.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                    PhotoReporter.reportPhotoEvent(FoodUploadActivity.this, "error", "data is null", TAG, "REQUEST_CODE_PICK_IMAGE");
                }
                break;
            //从相机拍照
            case 10002:
                try {
                    // The camera writes to the temp picture path, so the crop reads the photo from
                    // there; a failure is logged and reported but no toast is shown.
                    PictureProcessController.cropImage(FoodUploadActivity.this,
                            PictureProcessController.getTempPicPath(FoodUploadActivity.this));
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                    PhotoReporter.reportPhotoEvent(FoodUploadActivity.this, "error", "Exception：" + e, TAG, "REQUEST_CODE_CAPTURE_CAMERA");
                }
                break;
            //裁剪图片
            case 1003:
                try {
                    // The progress dialog opens only after the size check passes, so a picture
                    // that is too small gets the size toast and no upload begins.
                    File cropFile = new File(PictureProcessController.getCropPicPath(FoodUploadActivity.this));
                    if (isImageSizeRight(cropFile)) {
                        showProgress("图片上传中");
                        uploadAndEncode(cropFile);
                    } else {
                        ToastUtils2.show(FoodUploadActivity.this, R.string.retail_food_error_image_size);
                    }
                } catch (Exception e) {
                    AppLogger.logThrowable(e);
                    hideProgress();
                    showToast(PoiLabelUtil.formatLabel("你的手机可能不支持添加%1$s图片", 0));
                    PhotoReporter.reportPhotoEvent(FoodUploadActivity.this, "error", "Exception：" + e, TAG, "REQUEST_CODE_CROP_IMAGE");
                } catch (OutOfMemoryError e) {
                    AppLogger.logThrowable(e);
                    hideProgress();
                    showToast("你的手机可能内存不足,无法显示图片");
                    PhotoReporter.reportPhotoEvent(FoodUploadActivity.this, "error", "OutOfMemoryError", TAG, "REQUEST_CODE_CROP_IMAGE");
                }
                break;
            case 10005:
                // Forwards the picked URLs, any food name to fill back in, and the timing fields;
                // if no PicUrls came back, nothing happens and the activity stays open.
                PicUrls picurls = data.getParcelableExtra("picUrls");
                String foodName = data.getStringExtra("foodNameBackFill");
                if (picurls != null) {
                    String picUrl = picurls.getPicUrl();
                    Intent intent = new Intent();
                    intent.putExtra("picUrls", (Parcelable) picurls);
                    intent.putExtra("foodNameBackFill", foodName);
                    intent.putExtra("picBeginTime", picBeginTime);
                    intent.putExtra("picType", picType);
                    setResult(Activity.RESULT_OK, intent);
                    updateUploadImageUrl(picUrl);
                    finish();
                }
                break;
            default:
                break;
        }
        PrivacyAspect.afterActivityResult();
    }

    private boolean isImageSizeRight(File imgFile) {
        if (PatchProxy.isSupport(new Object[]{imgFile}, this, changeQuickRedirect, false, "375ce88ce83ae313676bd678c5b0d690", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[]{imgFile}, this, changeQuickRedirect, false, "375ce88ce83ae313676bd678c5b0d690");
        }

        // inJustDecodeBounds makes decodeFile read only the image header and fill outWidth and
        // outHeight, so no pixel memory is allocated.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(imgFile.getAbsolutePath(), options);
        // Example: an 800×400 crop fails on height, while 600×450 passes; if the file cannot be
        // decoded, Android sets outWidth to -1, so it is rejected too.
        if (options.outWidth < 600 || options.outHeight < 450) {
            return false;
        }
        return true;
    }

    //传入文件并上传
    private void uploadAndEncode(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "7006c76319243dbba1dd4a21d2a084f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, "7006c76319243dbba1dd4a21d2a084f5");
            return;
        }
        // Captured before the task starts so a successful upload can report the elapsed time in
        // milliseconds.
        final long startTime = System.currentTimeMillis();
        ImageUploadTask2.UploadCallback callback = new ImageUploadTask2.UploadCallback() {
            @Override
            public void onProgress(float percent, long id) {
            }

            // Hides the progress dialog first, then treats "code" 0 as accepted; any other code
            // shows the server's "msg" and keeps the activity open so the user can choose again. A
            // body that is not valid JSON is only logged and reported. The closing info log runs
            // in all three cases.
            @Override
            public void onSuccess(String json, long id) {
                hideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    int ret = jsonObject.optInt("code");
                    if (ret == 0) {
                        mUrl = jsonObject.optJSONObject("data").optString("url");
                        Intent intent = new Intent();
                        intent.putExtra("url", mUrl);
                        intent.putExtra("picBeginTime", picBeginTime);
                        intent.putExtra("picType", picType);
                        // The result must be set before finish for the caller to receive the URL
                        // and timing fields.
                        setResult(Activity.RESULT_OK, intent);
                        updateUploadImageUrl(mUrl);
                        ToastUtils2.show(FoodUploadActivity.this, R.string.retail_food_upload_success);
                        long endTime = System.currentTimeMillis();
                        PhotoReporter.reportPhotoEvent(FoodUploadActivity.this, "success", "uploadTime:" + (endTime - startTime), TAG, "UploadTask");
                        finish();
                    } else {
                        String msg = jsonObject.optString("msg");
                        ToastUtils2.show((Context) FoodUploadActivity.this, msg);
                        PhotoReporter.reportPhotoEvent(FoodUploadActivity.this, "error", msg, TAG, "UploadTask");
                    }
                } catch (JSONException e) {
                    AppLogger.logThrowable(e);
                    PhotoReporter.reportPhotoEvent(FoodUploadActivity.this, "error", "JSONException", TAG, "UploadTask");
                }
                AppLogger.logInfo("upload food img success ," + "json = " + json + "id = " + id);
            }

            // Failure leaves the activity open with the progress dialog hidden and the error text
            // shown.
            @Override
            public void onError(String info, long id) {
                hideProgress();
                AppLogger.logInfo("upload food img error ," + "json = " + info + "id = " + id);
                ToastUtils2.show((Context) FoodUploadActivity.this, info);
            }
        };
        ImageUploadTask2 task = new ImageUploadTask2(callback, false, 1L);
        HashMap<String, String> urlMap = new HashMap<>();
        // The endpoint follows the host's current base URL, so it changes together with the app's
        // environment.
        urlMap.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
        urlMap.put("imgSize", String.valueOf(1048576));

        // The request carries the shared user parameters from UserParams as its form fields.
        HashMap<String, String> paramsMap = UserParams.getInstance();

        HashMap<String, String> fileMap = null;
        // file.toString() is the file's path; fileMap stays null only if that path string is
        // empty.
        if (!TextUtils.isEmpty(file.toString())) {
            fileMap = new HashMap<>();
            fileMap.put("imageFile", file.toString());
        }
        task.execute(urlMap, paramsMap, fileMap);
    }

    //更新UI
    private void updateUploadImageUrl(String url) {
        if (PatchProxy.isSupport(new Object[]{url}, this, changeQuickRedirect, false, "0f133a7651843b09f3b4423f159f3996", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url}, this, changeQuickRedirect, false, "0f133a7651843b09f3b4423f159f3996");
            return;
        }
        // Shared by the initial "url" extra, a successful upload and an online-gallery pick; the
        // image is fitted centred with animation into mImgPic.
        ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
        builder.context = this;
        ImageConfig.Builder loadBuilder = builder.load(url);
        loadBuilder.fitCenter = true;
        loadBuilder.animate = true;
        loadBuilder.into(mImgPic);
    }
}
