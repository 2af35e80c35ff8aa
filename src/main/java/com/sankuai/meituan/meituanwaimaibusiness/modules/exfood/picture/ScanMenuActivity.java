/*
 * Shows a picture picked for menu recognition, checks its format, file size and dimensions,
 * shrinks large ones, and uploads it with the tag id while a scan line sweeps over it. onCreate
 * reads the path and tag from the intent and shows the image. The first gain of window focus
 * starts the animation and calls uploadAndEncode, which runs checkPicture and then the
 * asynchronous upload. A success code sends the result JSON to the result screen and closes this
 * one. Check failures and non-zero codes go through judgeDataChange, whose dialog offers help or a
 * new pick; a new pick returns through onActivityResult, which repeats the check and upload, and
 * all of these steps share mPicturePath, mTagId and mTagName.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture;

import android.view.View;
import com.sankuai.wme.wmproduct.exfood.picture.PictureIntentConstants;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.exfood.picture.common.PictureCommonHelper;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.Router;
import com.sankuai.wme.utils.ConvertUtils;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.chainmonitor.ChainMonitor;
import com.sankuai.wme.chainmonitor.info.ChainCompleteReportInfo;
import com.sankuai.wme.imageloader.ImageLoader;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AsyncUploader;
import com.sankuai.wme.utils.ImageFileUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.UrlConfig;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Most methods start with the same PatchProxy check. When it reports a replacement for that
 * method, the call goes there with the same arguments and the body below is skipped; where the
 * method has a result, the dispatched result is returned. onDestroy and the empty onProgress have
 * no such check.
 */
public class ScanMenuActivity extends BaseTitleBackActivity {
    /**
     * A static field that stays null unless something assigns it; every PatchProxy check in this
     * class is given this value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final int MIN_WIDTH = 640;
    private static final int MIN_HEIGHT = 480;
    private static final double BEST_WIDTH = 1280.0;
    private static final double BEST_HEIGHT = 960.0;
    private static final int MIX_SIZE = 10 * 1024;
    private static final int MAX_SIZE = 10 * 1024 * 1024;
    /**
     * The scan line moved by the animator. It is hidden on every failure path and made visible
     * again when a new picture arrives.
     */
    @BindView(com.sankuai.meituan.shell.R.id.ll_labels_pro)
    public ImageView mScanImage;
    /**
     * Passed to FoodUtil.uploadMenuPicturePopup each time the picture popup is reopened.
     */
    @BindView(com.sankuai.meituan.shell.R.id.recycler_labels_request)
    public FrameLayout mRoodView;
    /**
     * Shows the current picture. It is reloaded when a new picture is picked, but not when
     * checkPicture swaps in a compressed copy.
     */
    @BindView(R.id.scrollable)
    public ImageView mImage;
    /**
     * Starts as the intent extra. checkPicture may replace it with a compressed copy, and
     * onActivityResult may replace it with a newly picked file; the upload always sends whatever
     * it holds at that moment.
     */
    private String mPicturePath;
    /**
     * Set on the first gain of focus, so the animation and the first upload start once per
     * instance.
     */
    private boolean mAnimator;
    /**
     * Is 0 when the intent carries no tag id. It is sent as tagId and passed on to both follow-up
     * screens.
     */
    private long mTagId;
    private String mTagName;
    /**
     * Kept so that onDestroy can stop the endlessly repeating animation.
     */
    private ObjectAnimator animator;
    /**
     * Same object as this. The inner callbacks use it for navigation and for the popup.
     */
    private Context mContext;

    public ScanMenuActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4eefa4635394d8bd3060c2d20f47a559", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4eefa4635394d8bd3060c2d20f47a559", new Class[0], Void.TYPE);
        } else {
            this.mAnimator = false;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4a61f812b0c797ff624c92f8eaeb8493", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4a61f812b0c797ff624c92f8eaeb8493", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recognize);
        // Binding must follow setContentView, because it looks up the annotated views in the
        // layout that was just set.
        ButterKnife.bind(this);
        this.mContext = this;
        this.mPicturePath = getIntent().getStringExtra(PictureIntentConstants.EXTRA_PICTURE_PATH);
        this.mTagId = getIntent().getLongExtra(PictureIntentConstants.EXTRA_TAG_ID, 0L);
        this.mTagName = getIntent().getStringExtra(PictureIntentConstants.EXTRA_TAG_NAME);
        // Only displays the picture. The check and upload wait until onWindowFocusChanged.
        ImageLoader.getInstance().with(this).load(this.mPicturePath).animate(false).into(this.mImage);
    }

    /**
     * Decodes the whole file at full size, with no sampling. It returns null when the file is
     * missing (after printing the stack trace) or when BitmapFactory cannot decode the data. The
     * stream is closed on every path; if decoding throws, the throwable is rethrown after the
     * close.
     */
    public static Bitmap getBitmap(String imagePath) {
        if (PatchProxy.isSupport(new Object[]{imagePath}, null, changeQuickRedirect, true, "75129a0c05baa821e7c7e3095fba211b", 4611686018427387904L, new Class[]{String.class}, Bitmap.class)) {
            return (Bitmap) PatchProxy.accessDispatch(new Object[]{imagePath}, null, changeQuickRedirect, true, "75129a0c05baa821e7c7e3095fba211b", new Class[]{String.class}, Bitmap.class);
        }
        Bitmap bitmap = null;
        FileInputStream fis = null;
        try {
            try {
                fis = new FileInputStream(imagePath);
                bitmap = BitmapFactory.decodeStream(fis);
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            } catch (FileNotFoundException e2) {
                e2.printStackTrace();
                if (fis != null) {
                    try {
                        fis.close();
                    } catch (IOException e3) {
                        e3.printStackTrace();
                    }
                }
            }
            return bitmap;
        } catch (Throwable th) {
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e4) {
                    e4.printStackTrace();
                }
            }
            throw th;
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        if (PatchProxy.isSupport(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0bfdba487391c25ced566773ae9cb3f7", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(hasFocus ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "0bfdba487391c25ced566773ae9cb3f7", new Class[]{Boolean.TYPE}, Void.TYPE);
        } else if (!this.mAnimator) {
            this.mAnimator = true;
            // The screen height in pixels of the default display sets how far the line travels.
            DisplayMetrics metric = new DisplayMetrics();
            getWindowManager().getDefaultDisplay().getMetrics(metric);
            int height = metric.heightPixels;
            // Endless scan line moving from the top to the bottom of the screen
            this.animator = ObjectAnimator.ofFloat(this.mScanImage, "translationY", 0.0f, height);
            // A repeat count of -1 is ValueAnimator.INFINITE, and each pass covers the full screen
            // height in 1.5 s. The animator runs until the screen is destroyed, so a later picture
            // only needs the line made visible again.
            this.animator.setDuration(1500L).setRepeatCount(-1);
            this.animator.start();
            // The line is already moving while checkPicture decides, so a refused picture shows it
            // briefly before judgeDataChange hides it.
            uploadAndEncode();
        }
    }

    /**
     * Returns true only when the file at mPicturePath may be uploaded. The tests run in this
     * order: format, existence, minimum file size, minimum dimensions, then either a size cap or
     * shrinking. Each refusal except an unsupported format calls judgeDataChange with a message
     * chosen for that reason.
     */
    private boolean checkPicture() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1c5369e1804dd3a8eea17cf9bac3e37", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1c5369e1804dd3a8eea17cf9bac3e37", new Class[0], Boolean.TYPE)).booleanValue();
        }
        BitmapFactory.Options op = new BitmapFactory.Options();
        // With this flag only the header is read: outMimeType, outWidth and outHeight are filled
        // and no pixels are allocated. decodeFile then returns null, which is why its result is
        // ignored.
        op.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(this.mPicturePath, op);
        String mimeType = op.outMimeType;
        // An empty mime type means the header could not be read, for example a missing or
        // non-image file; the tip1 message is shown.
        if (TextUtils.isEmpty(mimeType)) {
            judgeDataChange(getResources().getString(R.string.scan_food_menu_tip1));
            return false;
        }
        // outMimeType has the form "image/png", so dropping the first six characters, "image/",
        // leaves "png".
        String format = mimeType.substring(6, mimeType.length());
        // Any other format falls through to the final return false, and no dialog is shown.
        if ("jpeg".equals(format) || "jpg".equals(format) || "png".equals(format)) {
            if (!new File(this.mPicturePath).exists() || !new File(this.mPicturePath).isFile()) {
                judgeDataChange(getResources().getString(R.string.scan_food_menu_tip5));
                return false;
            } else if (new File(this.mPicturePath).length() < 10240) {
                judgeDataChange(getResources().getString(R.string.scan_food_menu_tip4));
                return false;
            } else {
                int width = op.outWidth;
                int height = op.outHeight;
                // A picture is refused as too small when either side is under the minimum, so
                // 800x300 or 600x500 fails this check.
                if (width < 640 || height < 480) {
                    judgeDataChange(getResources().getString(R.string.scan_food_menu_tip2));
                    return false;
                } else if (width <= 1280.0d || height <= 960.0d) {
                    if (new File(this.mPicturePath).exists() && new File(this.mPicturePath).isFile()) {
                        if (10485760 < new File(this.mPicturePath).length()) {
                            judgeDataChange(getResources().getString(R.string.scan_food_menu_tip3));
                            return false;
                        }
                        return true;
                    }
                    judgeDataChange(getResources().getString(R.string.scan_food_menu_tip5));
                    return false;
                } else {
                    // Scale the image down so its smaller side fits the best size
                    double radio = Math.min(width / 1280.0d, height / 960.0d);
                    Bitmap bitmap = ImageFileUtils.decodeScaledBitmap(this.mPicturePath, (int) (width / radio), (int) (height / radio));
                    if (bitmap == null) {
                        judgeDataChange(getResources().getString(R.string.scan_food_menu_tip5));
                        return false;
                    }
                    // Given the same 10 MB figure that is checked against the new file afterwards.
                    // A null result means no file came out, and tip5 is shown.
                    File newImg = ImageFileUtils.compressToFile(bitmap, 10485760);
                    if (newImg == null) {
                        judgeDataChange(getResources().getString(R.string.scan_food_menu_tip5));
                        return false;
                    }
                    // From here on, the upload sends the compressed copy, while mImage still shows
                    // the original.
                    this.mPicturePath = newImg.getAbsolutePath();
                    if (new File(this.mPicturePath).exists() && new File(this.mPicturePath).isFile()) {
                        if (10485760 < new File(this.mPicturePath).length()) {
                            judgeDataChange(getResources().getString(R.string.scan_food_menu_tip3));
                            return false;
                        }
                        return true;
                    }
                    judgeDataChange(getResources().getString(R.string.scan_food_menu_tip5));
                    return false;
                }
            }
        }
        return false;
    }

    private void uploadAndEncode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a11c6bde305836a25b25c859875f93dd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a11c6bde305836a25b25c859875f93dd", new Class[0], Void.TYPE);
        } else if (checkPicture()) {
            // Captured before the upload starts, so onSuccess can log the total time.
            final long startTime = System.currentTimeMillis();
            final File imgFile = new File(this.mPicturePath);
            AsyncUploader.UploadCallback cb = new AsyncUploader.UploadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onProgress(float total, long current) {
                }

                @Override
                public final void onSuccess(String res, long currentSize) {
                    if (PatchProxy.isSupport(new Object[]{res, new Long(currentSize)}, this, changeQuickRedirect, false, "81dcaf1a9fc45ec8c95fef1c4b0b1cb5", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{res, new Long(currentSize)}, this, changeQuickRedirect, false, "81dcaf1a9fc45ec8c95fef1c4b0b1cb5", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    // The progress display is cleared before parsing, so every outcome of the
                    // response clears it.
                    ScanMenuActivity.this.hideProgress();
                    try {
                        JSONObject jsonObject = new JSONObject(res);
                        // optInt returns 0 when "code" is missing, so a response without a code
                        // takes the success path.
                        if (jsonObject.optInt("code") == 0) {
                            // The "data" field goes on as a raw string (optString gives "" when it
                            // is absent), together with the tag name and id. This screen then
                            // finishes, so pressing back does not return to it.
                            Router.getInstance().build("/exfood/piture/RecognizeResultActivity").putString("result_json", jsonObject.optString("data")).putString("tag_name", ScanMenuActivity.this.mTagName).putLong("tag_id", ScanMenuActivity.this.mTagId).navigate(ScanMenuActivity.this.mContext);
                            ScanMenuActivity.this.finish();
                            ChainCompleteReportInfo info = new ChainCompleteReportInfo("business_food", "food_pic_analysis", "type_recognize_success", null);
                            ChainMonitor.reportSuccess(info);
                            // Integer division gives whole seconds, for example 3700 ms becomes 3.
                            long useTime = (System.currentTimeMillis() - startTime) / 1000;
                            // The same dispatch pattern, but checked against PictureCommonHelper's
                            // field. Otherwise the elapsed seconds are logged as a string.
                            if (PatchProxy.isSupport(new Object[]{new Long(useTime)}, null, PictureCommonHelper.changeQuickRedirect, true, "fc9317547a054abb8c7d04f74937848a", 4611686018427387904L, new Class[]{Long.TYPE}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{new Long(useTime)}, null, PictureCommonHelper.changeQuickRedirect, true, "fc9317547a054abb8c7d04f74937848a", new Class[]{Long.TYPE}, Void.TYPE);
                                return;
                            } else {
                                SeedManager.getInstance().getSeedStore().savePmLogWithInfo("50009922", "submit_food_ocr_success", "submit", ConvertUtils.longToString(useTime), "", new String[0]);
                                return;
                            }
                        }
                        // For a non-zero code, the server's msg appears in the failure dialog,
                        // which offers help or a new pick.
                        String msg = jsonObject.optString("msg");
                        ScanMenuActivity.this.judgeDataChange(msg);
                        PictureCommonHelper.onRecognizeFailed();
                        ChainCompleteReportInfo info2 = new ChainCompleteReportInfo("business_food", "food_pic_analysis", "type_recognize_fail_code_not_zero", "http code not 0 msg " + msg);
                        ChainMonitor.reportFailure(info2);
                    } catch (JSONException e) {
                        LogUtils.printError(e);
                        ToastUtils.show(ScanMenuActivity.this, e.getMessage());
                        ScanMenuActivity.this.finish();
                        ChainCompleteReportInfo info3 = new ChainCompleteReportInfo("business_food", "food_pic_analysis", "type_josn_exception", e.toString());
                        ChainMonitor.reportFailure(info3);
                        PictureCommonHelper.onRecognizeFailed();
                    }
                }

                @Override
                public final void onFailure(String s, long currentSize) {
                    if (PatchProxy.isSupport(new Object[]{s, new Long(currentSize)}, this, changeQuickRedirect, false, "d011aa623cd9c3c07ef956e31ad1794d", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{s, new Long(currentSize)}, this, changeQuickRedirect, false, "d011aa623cd9c3c07ef956e31ad1794d", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                        return;
                    }
                    // On an upload failure the scan line is hidden and the failure is reported. No
                    // dialog is opened, so the screen stays on the picture.
                    ScanMenuActivity.this.hideProgress();
                    ScanMenuActivity.this.mScanImage.setVisibility(View.GONE);
                    PictureCommonHelper.onRecognizeFailed();
                    ChainCompleteReportInfo info = new ChainCompleteReportInfo("business_food", "food_pic_analysis", "type_recognize_fail_net_error", "net error" + s);
                    ChainMonitor.reportFailure(info);
                }
            };
            AsyncUploader asyncUploader = new AsyncUploader(cb, false, 1L);
            HashMap<String, String> reqParams = new HashMap<>();
            reqParams.put("url", UrlConfig.getBaseUrl() + "api/product/menuInfo");
            reqParams.put("imgSize", "1048576");
            // Copied so that adding tagId leaves the UserParams instance itself unchanged.
            HashMap<String, String> baseParams = new HashMap<>(UserParams.getInstance());
            baseParams.put("tagId", String.valueOf(this.mTagId));
            HashMap<String, String> reqFile = null;
            // reqFile stays null only for an empty path. After checkPicture has passed, the path
            // names an existing file.
            if (!TextUtils.isEmpty(imgFile.toString())) {
                reqFile = new HashMap<>();
                reqFile.put("imageFile", imgFile.toString());
            }
            asyncUploader.execute(reqParams, baseParams, reqFile);
        }
    }

    /**
     * Shows the failure dialog with msg as its text. Its two buttons either open help and leave,
     * or reopen the picture popup.
     */
    private void judgeDataChange(String msg) {
        if (PatchProxy.isSupport(new Object[]{msg}, this, changeQuickRedirect, false, "6b0feb22500f6c8deb186f4a55bfb368", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{msg}, this, changeQuickRedirect, false, "6b0feb22500f6c8deb186f4a55bfb368", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Hidden first, so the line no longer sweeps over the picture while the dialog is up.
        this.mScanImage.setVisibility(View.GONE);
        CommonDialog dialog = new CommonDialog.Builder(this).setTitle(R.string.add_food_fail).setMessage(msg).setCancelable(false).setPositiveButton(R.string.add_food_rule, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialog2, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog2, new Integer(which)}, this, changeQuickRedirect, false, "feea657f0d1620181983b4550c2936a5", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog2, new Integer(which)}, this, changeQuickRedirect, false, "feea657f0d1620181983b4550c2936a5", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Help is opened with the same tag id and name, and this screen finishes.
                Router.getInstance().build("/exfood/picture/AddPictureHelpActivity").putLong(PictureIntentConstants.EXTRA_TAG_ID, ScanMenuActivity.this.mTagId).putString(PictureIntentConstants.EXTRA_TAG_NAME, ScanMenuActivity.this.mTagName).navigate(ScanMenuActivity.this.mContext);
                ScanMenuActivity.this.finish();
            }
        }).setNegativeButton(R.string.add_food_retry, new DialogInterface.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(DialogInterface dialog2, int which) {
                if (PatchProxy.isSupport(new Object[]{dialog2, new Integer(which)}, this, changeQuickRedirect, false, "db26152db15cdfe3f265571720024c37", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{dialog2, new Integer(which)}, this, changeQuickRedirect, false, "db26152db15cdfe3f265571720024c37", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                } else {
                    // Reopens the picture popup. A pick made there comes back through
                    // onActivityResult.
                    com.sankuai.wme.wmproduct.util.FoodUtil.uploadMenuPicturePopup(ScanMenuActivity.this.mContext, ScanMenuActivity.this.mRoodView);
                }
            }
        }).create();
        // The dialog is not shown if the screen is already finishing, for example when a failure
        // arrives after the screen has begun to close.
        if (!isFinishing()) {
            dialog.show();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "bc448a35502bfe329246502d5c934702", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "bc448a35502bfe329246502d5c934702", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 10006:
                // No data or no Uri, as when the picker is cancelled, reopens the popup so the
                // user can pick again.
                if (data == null || data.getData() == null) {
                    com.sankuai.wme.wmproduct.util.FoodUtil.uploadMenuPicturePopup(this.mContext, this.mRoodView);
                    return;
                }
                // Resolves the Uri to a file path. A null result shows the tip5 dialog instead of
                // uploading.
                this.mPicturePath = PictureProcessController.findRealPath(this, data.getData());
                if (this.mPicturePath != null) {
                    ImageLoader.getInstance().with(this).load(this.mPicturePath).animate(false).into(this.mImage);
                    // Both request codes run the same sequence: show the new picture, make the
                    // scan line visible, then rerun the check and upload.
                    this.mScanImage.setVisibility(View.VISIBLE);
                    uploadAndEncode();
                    return;
                }
                judgeDataChange(getResources().getString(R.string.scan_food_menu_tip5));
                return;
            case 10007:
                try {
                    // -1 is Activity.RESULT_OK. Any other result reopens the popup.
                    if (resultCode != -1) {
                        com.sankuai.wme.wmproduct.util.FoodUtil.uploadMenuPicturePopup(this.mContext, this.mRoodView);
                        return;
                    }
                    // The path comes from the controller's temporary picture, not from data.
                    this.mPicturePath = PictureProcessController.getTempPicPath(this);
                    if (this.mPicturePath != null) {
                        ImageLoader.getInstance().with(this).load(this.mPicturePath).animate(false).into(this.mImage);
                        this.mScanImage.setVisibility(View.VISIBLE);
                        uploadAndEncode();
                        return;
                    }
                    judgeDataChange(getResources().getString(R.string.scan_food_menu_tip5));
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
            // Other request codes are ignored after the superclass has seen them.
            default:
                return;
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d171e1ee7db2016e1cf84ddc6925dcbb", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d171e1ee7db2016e1cf84ddc6925dcbb", new Class[0], Void.TYPE);
            return;
        }
        // The cancellation is reported before the normal back handling closes the screen.
        PictureCommonHelper.onRecognizeCanceled();
        super.onBackPressed();
    }

    @Override
    public void onDestroy() {
        if (this.animator != null) {
            // The animator repeats forever, so it is stopped here before the views go away.
            this.animator.cancel();
        }
        super.onDestroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "f0ff22cd220f2311fb00f0902e100b38", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "f0ff22cd220f2311fb00f0902e100b38", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        switch (item.getItemId()) {
            // The toolbar's home arrow is treated like back: the cancellation is reported and the
            // screen finishes.
            case android.R.id.home:
                PictureCommonHelper.onRecognizeCanceled();
                finish();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }
}
