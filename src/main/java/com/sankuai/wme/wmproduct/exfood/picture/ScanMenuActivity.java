/*
 * Shows a chosen menu photo under a looping scan-line animation, checks the image, uploads it for
 * recognition, and then either routes to a result page or shows a failure dialog. onCreate reads
 * the intent extras and loads the image. The first onWindowFocusChanged starts the animation and
 * calls uploadAndEncode. uploadAndEncode runs checkPicture, which may replace mPicturePath with a
 * downscaled, compressed copy, and then uploads that path through ImageUploadTask2. Failures go to
 * judgeDataChange, which builds the failure dialog. Results under request codes 10006 (album) and
 * 10007 (camera) set a new mPicturePath and run the upload again; 10009 re-shows the dialog after
 * the rule page.
 */
package com.sankuai.wme.wmproduct.exfood.picture;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig.ImageRequestBuilder;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.chainmonitor.ChainMonitorManager2;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.wmproduct.exfood.picture.common.FoodOcrLogger;
import com.sankuai.wme.wmproduct.food.foodinfo.model.WmAuditStatus;
import com.sankuai.wme.wmproduct.util.FoodUtil;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class ScanMenuActivity extends BaseTitleBackActivity {

    @BindView(R.id.image)
    public ImageView mImage;
    @BindView(R.id.scan_image)
    public ImageView mScanImage;
    @BindView(R.id.roodView)
    public FrameLayout mRoodView;
    // 执行编码的时候
    public boolean mAnimator = false;
    /**
     * Scan-line animation, created once in onWindowFocusChanged and cancelled in onDestroy; it
     * repeats until it is cancelled.
     */
    public ObjectAnimator animator;

    /**
     * Set to this in onCreate; the upload callback and dialog listeners use it to start routes and
     * open the picture popup.
     */
    public Context mContext;

    // 数据变量
    public long mTagId;
    /**
     * Starts as the intent extra. checkPicture may point it at a compressed copy, and
     * onActivityResult replaces it with a newly picked or taken picture, so the upload always
     * reads the current value.
     */
    public String mPicturePath;
    public String mTagName;
    public WmAuditStatus mWmAuditStatus;

    // 新建一个Dialog,发生错误的时候显示
    public WmAlertDialog mFailureDialog;

    // 图片文件大小10KB ~ 10MB
    public static final int MIX_SIZE = 10 * 1024;
    /**
     * 10 MB, that is 10,485,760 bytes. It is the upper limit for the file that gets uploaded and
     * also the size passed to compressAndSave.
     */
    public static final int MAX_SIZE = 10 * 1024 * 1024;
    // 图片宽 大于640 px，高 大于480 px
    public static final int MIN_WIDTH = 640;
    /**
     * An image is rejected if its width is below 640 or its height is below 480.
     */
    public static final int MIN_HEIGHT = 480;
    // 最佳图片宽1280px，高960px，比例4 : 3
    public static final double BEST_WIDTH = 1280d;
    /**
     * An image larger than 1280 by 960 in both dimensions is scaled down toward this size before
     * upload.
     */
    public static final double BEST_HEIGHT = 960d;

    static {
        Paladin.record(2488724514328291422L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recognize);
        ButterKnife.bind(this);
        mContext = this;
        mPicturePath = getIntent().getStringExtra(PictureIntentConstants.EXTRA_PICTURE_PATH);
        // Tag id defaults to 0 when the extra is missing, and that value is sent as tagId in the
        // upload.
        mTagId = getIntent().getLongExtra(PictureIntentConstants.EXTRA_TAG_ID, 0);
        mTagName = getIntent().getStringExtra(PictureIntentConstants.EXTRA_TAG_NAME);
        mWmAuditStatus = (WmAuditStatus) getIntent().getSerializableExtra("auditStatus");
        ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
        builder.context = this;
        ImageRequestBuilder request = builder.load(mPicturePath);
        request.useMemoryCache = false;
        request.into(mImage);
    }

    /**
     * Decodes the whole file at path into a Bitmap. It returns null when the file is missing or
     * cannot be decoded, and it closes the stream in finally on every path.
     */
    public static Bitmap getBitmap(String path) {
        Bitmap bmp = null;
        FileInputStream fis = null;
        try {
            fis = new FileInputStream(path);
            bmp = BitmapFactory.decodeStream(fis);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } finally {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return bmp;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        // The flag makes this block run only once per instance, whatever hasFocus is. Later focus
        // changes, such as the failure dialog opening or closing, therefore neither restart the
        // animation nor repeat the upload.
        if (!mAnimator) {
            mAnimator = true;
            DisplayMetrics dm = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(dm);
            int height = dm.heightPixels;
            // Moves the scan line from the top down by the full screen height every 1.5 s. On a
            // 1920-pixel-tall screen it travels 0 to 1920 px and then restarts.
            animator = ObjectAnimator.ofFloat(mScanImage, "translationY", 0, height);
            animator.setDuration(1500).setRepeatCount(ObjectAnimator.INFINITE);
            animator.start();
            uploadAndEncode();
        }
    }

    /**
     * 图片检验
     */
    private boolean checkPicture() {
        // Checks run in order: MIME type, file existence, minimum byte size, minimum dimensions,
        // optional downscale, and the final 10 MB limit. The method returns true only if every
        // check passes. It rewrites mPicturePath when downscaling happens. Only decode bounds are
        // read here; no pixels are decoded.
        BitmapFactory.Options options = new BitmapFactory.Options();
        // 设置工程model下的inJustDecodeBounds值为true，BitmapFactory类就只解析图片的宽高信息，并不去真正的解析图片
        options.inJustDecodeBounds = true;
        // 得到图片的宽、高信息
        BitmapFactory.decodeFile(mPicturePath, options);
        // 得到图片的尺寸类型：image/jpg ： image/png
        String imageType = options.outMimeType;
        // BitmapFactory leaves outMimeType null when it cannot read the header, for example for a
        // missing or non-image file.
        if (TextUtils.isEmpty(imageType)) {
            judgeDataChange(getResources().getString(R.string.scan_food_menu_tip1));
            return false;
        }
        // 去掉 "image/" 前缀
        String subType = imageType.substring(6, imageType.length());
        // 校验图片尺寸
        boolean imageTypeChecked = ("jpeg".equals(subType) || "jpg".equals(subType) || ("png".equals(subType)));
        // Any other type, for example "image/gif" giving "gif", returns false without calling
        // judgeDataChange, so no dialog appears and the scan line stays visible.
        if (!imageTypeChecked) {
            return false;
        }
        File file = new File(mPicturePath);
        if (!file.exists() || !file.isFile()) {
            judgeDataChange(getResources().getString(R.string.scan_food_menu_tip5));
            return false;
        }
        // The byte-size floor is checked on the original file, before any scaling. A file of 8,000
        // bytes is below 10,240 and is rejected.
        if (file.length() < MIX_SIZE) {
            judgeDataChange(getResources().getString(R.string.scan_food_menu_tip4));
            return false;
        }
        // 宽 >=640 高 >= 480
        if (options.outWidth < MIN_WIDTH || options.outHeight < MIN_HEIGHT) {
            judgeDataChange(getResources().getString(R.string.scan_food_menu_tip2));
            return false;
        }
        // 宽 >= 1280 高 >= 960,按实际比率缩放.
        if (options.outWidth > BEST_WIDTH && options.outHeight > BEST_HEIGHT) {
            // The smaller of the two ratios is used, so one side lands on its best size and the
            // other stays at or above its own. 4000x3000 gives min(3.125, 3.125), which is
            // 1280x960. 4000x2000 gives min(3.125, 2.083), which is 1920x960. Because both sides
            // must exceed the best size, 1280x2000 is left unscaled.
            double scale = Math.min((options.outWidth / BEST_WIDTH), (options.outHeight / BEST_HEIGHT));
            int newWidth = (int) (options.outWidth / scale);
            int newHeight = (int) (options.outHeight / scale);
            Bitmap bitmap = ImageUtil2.loadScaledBitmap(mPicturePath, newWidth, newHeight);
            if (bitmap == null) {
                judgeDataChange(getResources().getString(R.string.scan_food_menu_tip5));
                return false;
            }
            // From here on, mPicturePath points to the compressed copy, so the later checks and
            // the upload use it instead of the original.
            File compressFile = ImageUtil2.compressAndSave(bitmap, MAX_SIZE);
            if (compressFile == null) {
                judgeDataChange(getResources().getString(R.string.scan_food_menu_tip5));
                return false;
            }
            mPicturePath = compressFile.getAbsolutePath();
        }
        // The existence check and the 10 MB limit apply to the file that will actually be
        // uploaded. After scaling, only the compressed copy has to fit under the limit, not the
        // original.
        File uploadFile = new File(mPicturePath);
        if (!uploadFile.exists() || !uploadFile.isFile()) {
            judgeDataChange(getResources().getString(R.string.scan_food_menu_tip5));
            return false;
        }
        // 大于10M 时
        if (uploadFile.length() > MAX_SIZE) {
            judgeDataChange(getResources().getString(R.string.scan_food_menu_tip3));
            return false;
        }
        return true;
    }

    /**
     * Runs only when checkPicture passes. The picture at mPicturePath is posted to
     * api/product/menuInfo on the current base URL, together with the user params plus tagId. The
     * callback then either routes away and finishes, or reports the failure.
     */
    private void uploadAndEncode() {
        if (!checkPicture()){
            return ;
        }
        // 上传图片
        final long startTime = System.currentTimeMillis();
        // Built after checkPicture so that it picks up any compressed path checkPicture stored.
        File uploadFile = new File(mPicturePath);
        ImageUploadTask2.UploadCallback callback = new ImageUploadTask2.UploadCallback() {
            @Override
            public void onProgress(float progress, long totalBytes) {

            }

            @Override
            public void onSuccess(String successResult, long totalBytes) {
                hideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(successResult);
                    int code = jsonObject.optInt("code");
                    // Code 0 means success. The response's "data" string goes to the OCR result
                    // route as result_json, along with the tag name and id. This screen then
                    // finishes. The elapsed time is logged in whole seconds, so 3,750 ms logs as
                    // 3.
                    if (code == 0) {
                        // 新的页面
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=goods_ocr&flap_entry=GoodsOCRResultPage&moduleName=waimai_e_flutter_goods").
                                putExtra("result_json", jsonObject.optString("data")).
                                putExtra("tag_name", mTagName).putExtra("tag_id", mTagId).
                                start(mContext);
                        finish();
                        ChainMonitorManager2.reportNormal(new ChainCompleteReportInfo("business_food", "food_pic_analysis", "type_recognize_success", null));
                        FoodOcrLogger.logOcrSubmitSuccess((System.currentTimeMillis() - startTime) / 1000);
                    } else {
                        // A non-zero code shows the server's msg in the failure dialog, so the
                        // user can retry or read the rules.
                        String jsonMsg = jsonObject.optString("msg");
                        judgeDataChange(jsonMsg);
                        FoodOcrLogger.logOcrSubmitError();
                        ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_food", "food_pic_analysis", "type_recognize_fail_code_not_zero", "http code not 0 msg " + jsonMsg));
                    }
                } catch (JSONException e) {
                    // A response body that is not valid JSON shows the exception message as a
                    // toast and closes the screen.
                    AppLogger.logThrowableWithTag(e);
                    ToastUtils2.showToast(ScanMenuActivity.this, e.getMessage());
                    finish();
                    ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_food", "food_pic_analysis", "type_josn_exception", e.toString()));
                    FoodOcrLogger.logOcrSubmitError();
                }
            }

            @Override
            public void onError(String failureResult, long totalBytes) {
                // A network failure hides the scan line and logs the error, but opens no dialog,
                // so the screen stays on the image.
                hideProgress();
                mScanImage.setVisibility(View.GONE);
                FoodOcrLogger.logOcrSubmitError();
                ChainMonitorManager2.reportException(new ChainCompleteReportInfo("business_food", "food_pic_analysis", "type_recognize_fail_net_error", "net error" + failureResult));
            }
        };
        ImageUploadTask2 uploadImageTask = new ImageUploadTask2(callback, false, 1);
        HashMap<String, String> params = new HashMap();
        params.put("url", HostHelper.getCurrentBaseUrl() + "api/product/menuInfo");
        params.put("imgSize", String.valueOf(1048576));
        // The HashMap copy constructor gives a separate map, so adding tagId does not change the
        // map that UserParams returns.
        HashMap<String, String> userInfo = new HashMap(UserParams.getInstance());
        userInfo.put("tagId", String.valueOf(mTagId));

        HashMap<String, String> file = null;
        // The file map stays null only when the path string is empty.
        if (!TextUtils.isEmpty(uploadFile.toString())) {
            file = new HashMap<>();
            file.put("imageFile", uploadFile.toString());
        }
        uploadImageTask.execute(params, userInfo, file);

    }

    /**
     * Hides the scan line and builds a non-cancelable dialog with three buttons. Retry opens the
     * picture popup. Rules opens the help page with request code 10009 and passes the tag id and
     * name. Back finishes the screen. The dialog is kept in mFailureDialog so the 10009 result can
     * show it again.
     */
    private void judgeDataChange(String tip) {
        mScanImage.setVisibility(View.GONE);
        WmAlertDialog.Builder builder = new WmAlertDialog.Builder(ScanMenuActivity.this, true)
                .setTitleRes(R.string.add_food_fail)
                .setMessage(tip)
                .setCancelable(false)
                .setPositiveButtonRes(R.string.add_food_retry, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        FoodUtil.uploadMenuPicturePopup(mContext, mRoodView);
                    }
                })
                .setNegativeButtonRes(R.string.add_food_rule, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), PictureIntentConstants.ADD_PICTURE_HELP_ROUTE).
                                putExtra(PictureIntentConstants.EXTRA_TAG_ID, mTagId).putExtra(PictureIntentConstants.EXTRA_TAG_NAME, mTagName).startForResult(mContext, 10009);
                    }
                });
        mFailureDialog = builder.setNeutralButton(builder.context.getString(R.string.add_food_back),new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).create();
        // The dialog is not shown while the activity is finishing, but it is still stored and its
        // buttons are still colored.
        if (!isFinishing()) {
            mFailureDialog.show();
        }
        // Colors are applied after show(). setBtnTextColor skips any button that getButton returns
        // as null.
        setBtnTextColor(mFailureDialog.getButton(DialogInterface.BUTTON_NEGATIVE),
                TextResources.getColor(R.color.yellow_F89800));
        setBtnTextColor(mFailureDialog.getButton(DialogInterface.BUTTON_POSITIVE),
                TextResources.getColor(R.color.gray_3F4156));
        setBtnTextColor(mFailureDialog.getButton(DialogInterface.BUTTON_NEUTRAL),
                TextResources.getColor(R.color.gray_3F4156));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // PrivacyAspect calls bracket the whole result handling, and every case breaks out to the
        // after-call.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // 从相册选择图片
            case 10006:
                // No data or no URI, as when the user picks nothing, just reopens the picture
                // popup. The result code is not checked in this case.
                if (null == data || null == data.getData()) {// 可能是没选择图片或者文件不存在
                    FoodUtil.uploadMenuPicturePopup(mContext, mRoodView);
                    break;
                }
                Uri selectedImage = data.getData();
                // A URI that cannot be resolved to a file path gives null and leads to the tip5
                // dialog.
                mPicturePath = PictureProcessController.findRealPath(this, selectedImage);
                if (null != mPicturePath) {
                    ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
                    builder.context = this;
                    ImageRequestBuilder request = builder.load(mPicturePath);
                    request.useMemoryCache = false;
                    request.into(mImage);
                    // The animator keeps running from the first focus change, so making the scan
                    // line visible again is enough to restart the scan effect before the new
                    // upload.
                    mScanImage.setVisibility(View.VISIBLE);
                    uploadAndEncode();
                } else {
                    judgeDataChange(getResources().getString(R.string.scan_food_menu_tip5));
                }
                break;
            // 拍照
            case 10007:
                try {
                    // A cancelled or failed capture reopens the picture popup instead of
                    // uploading.
                    if (resultCode != RESULT_OK) {
                        FoodUtil.uploadMenuPicturePopup(mContext, mRoodView);
                        break;
                    }
                    // The camera result is read from the temporary picture path, not from the
                    // returned intent.
                    mPicturePath = PictureProcessController.getTempPicPath(this);
                    if (null != mPicturePath) {
                        ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
                        builder.context = this;
                        ImageRequestBuilder request = builder.load(mPicturePath);
                        request.useMemoryCache = false;
                        request.into(mImage);
                        mScanImage.setVisibility(View.VISIBLE);
                        uploadAndEncode();
                    } else {
                        judgeDataChange(getResources().getString(R.string.scan_food_menu_tip5));
                    }
                } catch (Exception e) {
                    // Any exception in the camera branch is only printed. The screen stays as it
                    // is and no dialog is shown.
                    e.printStackTrace();
                }
                break;
            // 从规则页返回时重新显示失败弹窗
            case 10009:
                // On return from the rule page, the stored failure dialog is shown again unless it
                // is already showing.
                if (null != mFailureDialog && !mFailureDialog.isShowing()) {
                    mFailureDialog.show();
                }
                break;
            default:

                break;
        }
        PrivacyAspect.afterActivityResult();
    }

    @Override
    public void onBackPressed() {
        // The back press is logged before the default back handling runs.
        FoodOcrLogger.logOcrBackClick();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (animator != null) {
            // Cancelling here stops the infinitely repeating animation from running on after the
            // screen is gone.
            animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case android.R.id.home:
                // The toolbar home button behaves like back: it logs the click and finishes.
                FoodOcrLogger.logOcrBackClick();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * 设置对话框按钮文字颜色
     */
    private void setBtnTextColor(Button btn, int color) {
        // A null button is ignored, so a missing dialog button causes no error.
        if (null != btn) {
            btn.setTextColor(color);
        }
    }
}
