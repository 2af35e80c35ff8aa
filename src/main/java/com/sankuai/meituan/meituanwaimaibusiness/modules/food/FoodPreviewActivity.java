/*
 * Shows a list of food photos in a swipeable pager and lets the user replace or delete the photo
 * on the current page, then hands the edited list back to the calling screen. onCreate reads the
 * list and start page from the Intent, builds one indicator dot per photo and keeps
 * mSelectPosition in step with the pager. A replacement comes from the camera, the album or an
 * online gallery. Camera and album images go through cropping, a size check and an upload, and the
 * returned URL is written into the current item. Gallery picks are written in directly. Every exit
 * path goes through backActivity, which returns the list, picType and mSearchWord as the result.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.FoodMultiPreviewAdapter;
import com.sankuai.wme.wmproduct.food.data.MultiPhotoData;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.dialog.ActionSheetDialog;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.photo.PhotoTracker;
import com.sankuai.wme.baseui.widget.viewpager.ViewPagerFixed;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureChoiceController;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AsyncUploader;
import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.ImageFileUtils;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils;
import com.sankuai.wme.utils.UrlConfig;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class FoodPreviewActivity extends BaseTitleBackActivity {
    /**
     * When PatchProxy.isSupport reports a redirect through this field, each guarded method passes
     * its arguments to PatchProxy.accessDispatch and returns at once, so the body below the guard
     * does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = FoodPreviewActivity.class.getSimpleName();
    public static final String IS_EDIT_FOOD = "edit_food";

    /**
     * ButterKnife assigns these five views in onCreate, right after setContentView; before that
     * call they are null.
     */
    @BindView(com.sankuai.meituan.shell.R.id.complain_content_edit)
    public ViewPagerFixed viewPager;
    @BindView(com.sankuai.meituan.shell.R.id.id_complain_business_manage_pic)
    public TextView mTvMultiUpload;
    @BindView(R.id.complain_content)
    public RelativeLayout mRlFoodMultiLayout;
    @BindView(R.id.textView7)
    public ImageView mIvMultiDelete;
    @BindView(com.sankuai.meituan.shell.R.id.complain_content_text_length)
    public LinearLayout mLlIndicate;

    /**
     * Pager adapter, and the only place the list is pushed to the screen; setData creates it again
     * if it is ever null.
     */
    private FoodMultiPreviewAdapter mFoodMultiPreviewAdapter;
    /**
     * Page to open first, read from the "startIndex" extra; defaults to 0.
     */
    private int mPosition;
    /**
     * Working list shown by the adapter; deletes and replacements change it in place, and
     * backActivity returns it under "urls".
     */
    public ArrayList<MultiPhotoData> mMultiPhotoList;
    /**
     * Index of the page the user is on, set by onPageSelected; upload, delete and updateData all
     * act on this index.
     */
    private int mSelectPosition;
    /**
     * Index of the dot that is currently enabled, so the next page change knows which dot to
     * switch off.
     */
    private int preDotPosition = 0;
    /**
     * Search word sent back by the online gallery, returned unchanged under "foodNameBackFill".
     */
    private String mSearchWord;
    /**
     * Sent back with the result under "picBeginTime".
     */
    private long picBeginTime = 0;
    // Source of the first picture: -1 none, 0 album, 1 camera, 2 online gallery
    private int picType = -1;
    /**
     * Food name from the "foodname" extra; it is passed to the online gallery when that source is
     * opened.
     */
    private String mFoodName;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Same redirect guard as on every method here; when it applies, the rest of onCreate,
        // including setContentView, is skipped.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "88e206df89c6ba9b0301ca667a82e849", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "88e206df89c6ba9b0301ca667a82e849", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        // The layout must be set before ButterKnife.bind, or the bound views would not be found.
        setContentView(R.layout.activity_food_multi_preview);
        ButterKnife.bind(this);
        // Must run before the empty check below, because it is what fills mMultiPhotoList.
        handleIntent();
        // With no photos there is nothing to preview, so the screen closes without setting a
        // result.
        if (mMultiPhotoList == null || mMultiPhotoList.size() <= 0) {
            finish();
            return;
        }
        mFoodName = getIntent().getStringExtra("foodname");
        // Dots are only built for two or more photos; with a single photo the indicator stays
        // empty.
        if (mMultiPhotoList.size() > 1) {
            for (int i = 0; i < mMultiPhotoList.size(); i++) {
                View child = new View(this);
                child.setBackgroundResource(R.drawable.dot_bg_selector);
                // Each dot is 20 by 20 pixels, with a 10 dp left margin converted to pixels for
                // the current screen density.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                params.leftMargin = DensityUtils.dip2px(this, 10.0f);
                child.setEnabled(false);
                child.setLayoutParams(params);
                mLlIndicate.addView(child);
            }
            // Marks the start page's dot; this assumes startIndex is below the list size.
            mLlIndicate.getChildAt(mPosition).setEnabled(true);
        }
        // The adapter is attached before it gets data; updateData then supplies the list it shows.
        mFoodMultiPreviewAdapter = new FoodMultiPreviewAdapter(this);
        viewPager.setAdapter(mFoodMultiPreviewAdapter);
        mFoodMultiPreviewAdapter.updateData(mMultiPhotoList);
        // Registered before setCurrentItem, so that if the jump to mPosition changes the page,
        // onPageSelected records it and moves the dot.
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onPageScrollStateChanged(int state) {
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {
            }

            @Override
            public void onPageSelected(int position) {
                if (PatchProxy.isSupport(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "0ea1ce20277fe29d1abd7f96e37522c7", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{new Integer(position)}, this, changeQuickRedirect, false, "0ea1ce20277fe29d1abd7f96e37522c7", new Class[]{Integer.TYPE}, Void.TYPE);
                    return;
                }
                // Keeps the shared index in step with the pager, so later actions target the
                // visible photo.
                mSelectPosition = position;
                LogUtils.logInfo(TAG, "onPageScrollStateChanged: " + position);
                // Dot lookups may return null, for example when a single photo left the indicator
                // empty, so both steps are null-checked.
                View preDot = mLlIndicate.getChildAt(preDotPosition);
                if (preDot != null) {
                    preDot.setEnabled(false);
                }
                View currentDot = mLlIndicate.getChildAt(position);
                if (currentDot != null) {
                    currentDot.setEnabled(true);
                }
                // For example, moving from page 0 to page 2 disables dot 0, enables dot 2, and
                // remembers 2 for the next change.
                preDotPosition = position;
            }
        });
        viewPager.setCurrentItem(mPosition);
    }

    private void handleIntent() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2f3216c67141764096fff9f275c82db6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2f3216c67141764096fff9f275c82db6", new Class[0], Void.TYPE);
            return;
        }
        // The "urls" extra must hold a serialized list of MultiPhotoData; if it is missing the
        // list is null and onCreate finishes.
        mMultiPhotoList = (ArrayList) getIntent().getSerializableExtra("urls");
        mPosition = getIntent().getIntExtra("startIndex", 0);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "82b40e402009fb7913a426d145f1253b", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "82b40e402009fb7913a426d145f1253b", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // Any result code other than -1 is ignored, so a cancelled camera, album, crop or gallery
        // screen changes nothing.
        if (resultCode != -1) {
            return;
        }
        switch (requestCode) {
            // Cropped image ready
            case 1003:
                try {
                    // The cropper writes its output to a fixed path, so the file is found again
                    // from that path and not from the returned Intent.
                    File file = new File(PictureProcessController.getCropPicPath(this));
                    // The file is only uploaded if it passes the size check; otherwise a size
                    // error toast is shown and the list is left as it is.
                    if (isImageSizeRight(file)) {
                        showProgress(getString(R.string.string_image_uploading_tips));
                        // The progress shown here is hidden by whichever upload callback runs,
                        // success or failure.
                        uploadAndEncode(file);
                        return;
                    } else {
                        ToastUtils.showToast(this, R.string.food_error_image_size);
                        return;
                    }
                } catch (Exception e) {
                    LogUtils.logError(TAG, e);
                    hideProgress();
                    showToast(getString(R.string.your_phone_not_support_pic, PoiLabelHelper.getLabel(0)));
                    PhotoTracker.report(this, "error", "Exception：" + e, TAG, "REQUEST_CODE_CROP_IMAGE");
                    return;
                } catch (OutOfMemoryError e2) {
                    LogUtils.logError(TAG, e2);
                    hideProgress();
                    showToast(getString(R.string.memory_not_enough));
                    PhotoTracker.report(this, "error", "OutOfMemoryError", TAG, "REQUEST_CODE_CROP_IMAGE");
                    return;
                }
            // Image picked from the album
            case 10001:
                // Each failure step (no Intent, no Uri, no file path) shows the same
                // unsupported-picture toast but sends a different reason to PhotoTracker.
                if (data == null) {
                    showToast(getString(R.string.your_phone_not_support_pic, PoiLabelHelper.getLabel(0)));
                    PhotoTracker.report(this, "error", "data is null", TAG, "REQUEST_CODE_PICK_IMAGE");
                    return;
                }
                Uri uri = data.getData();
                if (uri == null) {
                    showToast(getString(R.string.your_phone_not_support_pic, PoiLabelHelper.getLabel(0)));
                    PhotoTracker.report(this, "error", "uri is null", TAG, "REQUEST_CODE_PICK_IMAGE");
                    return;
                }
                // The content Uri is turned into a file path because cropImage takes a path; an
                // empty path stops the flow here.
                String path = PictureProcessController.findRealPath(this, uri);
                if (TextUtils.isEmpty(path)) {
                    showToast(getString(R.string.your_phone_not_support_pic, PoiLabelHelper.getLabel(0)));
                    PhotoTracker.report(this, "error", "path is null in findRealPath()", TAG, "REQUEST_CODE_PICK_IMAGE");
                    return;
                }
                // The cropped result comes back later through request code 1003, which checks the
                // size and uploads it.
                PictureProcessController.cropImage(this, path);
                return;
            // Photo taken with the camera
            case 10002:
                try {
                    // The camera wrote to the temp path, so that file is passed straight to the
                    // cropper, which then returns through 1003.
                    PictureProcessController.cropImage(this, PictureProcessController.getTempPicPath(this));
                    return;
                } catch (Exception e3) {
                    LogUtils.logError(TAG, e3);
                    PhotoTracker.report(this, "error", "Exception：" + e3, TAG, "REQUEST_CODE_CAPTURE_CAMERA");
                    return;
                }
            // Picture chosen from the online gallery
            case 10005:
                // Gallery pictures already have a server URL, so they skip cropping, the size
                // check and the upload.
                PicUrls picUrls = (PicUrls) data.getParcelableExtra("picUrls");
                this.mSearchWord = data.getStringExtra("foodNameBackFill");
                if (picUrls != null) {
                    // The large URL is stored both as the large image URL and as the shown URL of
                    // the current item.
                    updateData(picUrls.getPicLargeUrl(), picUrls.getPicLargeUrl());
                    return;
                }
                return;
            default:
                return;
        }
    }

    private boolean isImageSizeRight(File file) {
        if (PatchProxy.isSupport(new Object[]{file}, this, changeQuickRedirect, false, "7178857b07b9808b6fbcf061bdf628dd", 4611686018427387904L, new Class[]{File.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{file}, this, changeQuickRedirect, false, "7178857b07b9808b6fbcf061bdf628dd", new Class[]{File.class}, Boolean.TYPE)).booleanValue();
        }
        // inJustDecodeBounds makes the decode fill only outWidth and outHeight, without loading
        // the pixels into memory.
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.ARGB_8888;
        options.inJustDecodeBounds = true;
        ImageFileUtils.decodeFile(file.getAbsolutePath(), options);
        // Both sides must meet their minimum: 800 by 450 passes, while 599 by 1000 fails on width.
        return options.outWidth >= 600 && options.outHeight >= 450;
    }

    private void uploadAndEncode(File imageFile) {
        if (PatchProxy.isSupport(new Object[]{imageFile}, this, changeQuickRedirect, false, "db1c0726a3a88aa2d8ef277503dbba07", 4611686018427387904L, new Class[]{File.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{imageFile}, this, changeQuickRedirect, false, "db1c0726a3a88aa2d8ef277503dbba07", new Class[]{File.class}, Void.TYPE);
            return;
        }
        // Start time captured by the callback below to report how long the upload took.
        long uploadTime = System.currentTimeMillis();
        AsyncUploader.UploadCallback uploadCallback = new AsyncUploader.UploadCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onProgress(float percentage, long taskId) {
            }

            @Override
            public final void onSuccess(String json, long taskId) {
                if (PatchProxy.isSupport(new Object[]{json, new Long(taskId)}, this, changeQuickRedirect, false, "cb4a4da566f4f832bcf13c7f60c0d672", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{json, new Long(taskId)}, this, changeQuickRedirect, false, "cb4a4da566f4f832bcf13c7f60c0d672", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                    return;
                }
                // The progress is hidden before parsing, so it goes away even if the JSON is
                // rejected.
                hideProgress();
                try {
                    JSONObject jsonObject = new JSONObject(json);
                    // A code of 0 means success; any other code shows and reports the server's
                    // "msg" text.
                    int code = jsonObject.optInt("code");
                    if (code == 0) {
                        JSONObject data = jsonObject.optJSONObject("data");
                        final String bigPicURL = data.optString("url");
                        // Only the large URL is set here; the shown URL of the current item is set
                        // to null.
                        updateData(bigPicURL, null);
                        ToastUtils.showToast(FoodPreviewActivity.this, R.string.food_upload_success);
                        long currentTime = System.currentTimeMillis();
                        // For example, an upload started at time t that succeeds at t + 1500 is
                        // reported as "uploadTime:1500".
                        PhotoTracker.report(FoodPreviewActivity.this, "success", "uploadTime:" + (currentTime - uploadTime), FoodPreviewActivity.TAG, "UploadTask");
                    } else {
                        String msg = jsonObject.optString("msg");
                        ToastUtils.showToastText(FoodPreviewActivity.this, msg);
                        PhotoTracker.report(FoodPreviewActivity.this, "error", msg, FoodPreviewActivity.TAG, "UploadTask");
                    }
                } catch (JSONException e) {
                    // Unparseable JSON is only logged and reported; no toast tells the user.
                    LogUtils.logError(FoodPreviewActivity.TAG, e);
                    PhotoTracker.report(FoodPreviewActivity.this, "error", "JSONException", FoodPreviewActivity.TAG, "UploadTask");
                }
                LogUtils.logMessage("upload food img success ,json = " + json + "id = " + taskId);
            }

            @Override
            public final void onFailure(String json, long taskId) {
                if (PatchProxy.isSupport(new Object[]{json, new Long(taskId)}, this, changeQuickRedirect, false, "897976defb7ae8346d401553613ce168", 4611686018427387904L, new Class[]{String.class, Long.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{json, new Long(taskId)}, this, changeQuickRedirect, false, "897976defb7ae8346d401553613ce168", new Class[]{String.class, Long.TYPE}, Void.TYPE);
                    return;
                }
                hideProgress();
                LogUtils.logMessage("upload food img error ,json = " + json + "id = " + taskId);
                // The raw failure text from the uploader is shown to the user as the toast.
                ToastUtils.showToastText(FoodPreviewActivity.this, json);
                PhotoTracker.report(FoodPreviewActivity.this, "error", "onError:" + json, FoodPreviewActivity.TAG, "UploadTask");
            }
        };
        // The callback is passed to the uploader, which calls onSuccess or onFailure with the
        // response text and task id.
        AsyncUploader uploader = new AsyncUploader(uploadCallback, false, 1L);
        HashMap<String, String> params2 = new HashMap<>();
        // The upload address is built from the configured base URL, and "imgSize" is sent next to
        // it as a plain string.
        params2.put("url", UrlConfig.getBaseUrl() + "api/product/upload");
        params2.put("imgSize", "1048576");
        UserParams userParams = UserParams.getInstance();
        HashMap<String, String> headers = null;
        // The local file path travels in the headers map under "imageFile"; when the path is
        // empty, headers stays null.
        if (!TextUtils.isEmpty(imageFile.toString())) {
            headers = new HashMap<>();
            headers.put("imageFile", imageFile.toString());
        }
        uploader.execute(params2, userParams, headers);
    }

    @OnClick({com.sankuai.meituan.shell.R.id.id_complain_business_manage_pic})
    public void onClickMultiUpload() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "de96ca90955508eb27aa02dc4c964452", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "de96ca90955508eb27aa02dc4c964452", new Class[0], Void.TYPE);
            return;
        }
        // Builds an action sheet with camera, album and cancel items; each pick result comes back
        // through onActivityResult.
        ActionSheetDialog actionSheet = new ActionSheetDialog(this).setFirstItem(getString(R.string.select_from_take_photo), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "1a27a5ef69980045f646452df46fbaaf", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "1a27a5ef69980045f646452df46fbaaf", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                PictureChoiceController.getImageFromCamera(FoodPreviewActivity.this);
                // picType is set as soon as an option is tapped, before any picture returns, and
                // only when the first photo is being replaced.
                if (mSelectPosition == 0) {
                    picType = 1;
                }
            }
        }).setSecondItem(getString(R.string.select_from_photo_album), new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "b50c5ca40d7f2057bd2838e663d86cfc", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "b50c5ca40d7f2057bd2838e663d86cfc", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                PictureChoiceController.getImageFromGallery(FoodPreviewActivity.this);
                if (mSelectPosition == 0) {
                    picType = 0;
                }
            }
        }).setCancelItem(getString(R.string.cancel), null);
        // The online gallery is only offered for the first picture
        if (mSelectPosition == 0) {
            actionSheet.setExtraItem(getString(R.string.select_from_online_gallery), new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "862dd2a3be0a2315b342ccb589117a5f", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "862dd2a3be0a2315b342ccb589117a5f", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    PictureChoiceController.getImageFromOnLineFoodGallery(FoodPreviewActivity.this, mFoodName);
                    // Needs no index check, because this item is only added when the current page
                    // is 0.
                    picType = 2;
                }
            });
        }
        // The sheet is shown anchored on the root layout.
        actionSheet.show(mRlFoodMultiLayout);
    }

    @OnClick({R.id.textView7})
    public void onClickMultiDelete() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "625c643d8fae913cca48a1247dc840c8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "625c643d8fae913cca48a1247dc840c8", new Class[0], Void.TYPE);
        } else {
            // Deletion waits for the user to confirm in a dialog; cancel just closes it.
            new CommonDialog.Builder(this).setMessage(getString(R.string.preview_confirm_deletion_picture)).setNegativeButton(getString(R.string.cancel), null).setPositiveButton(getString(R.string.alert_ok), new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "dc3fa5741a4e23c0e43308c06fdd02dd", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, changeQuickRedirect, false, "dc3fa5741a4e23c0e43308c06fdd02dd", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                    } else if (mMultiPhotoList != null && mSelectPosition < mMultiPhotoList.size()) {
                        // Removing the first photo also clears its recorded source, since that
                        // picture is gone.
                        if (mSelectPosition == 0) {
                            picType = -1;
                        }
                        mMultiPhotoList.remove(mSelectPosition < 0 ? 0 : mSelectPosition);
                        // Moves the index back after removing the last page: with 3 photos on
                        // index 2, the list shrinks to 2 and the index becomes 1; with 1 photo,
                        // the list becomes empty and the index becomes 0.
                        if (mSelectPosition == mMultiPhotoList.size()) {
                            mSelectPosition = mMultiPhotoList.size() - 1 > 0 ? mMultiPhotoList.size() - 1 : 0;
                        }
                        // Passes true because the photo count changed, so the dots must be
                        // rebuilt.
                        setData(true);
                    }
                }
            }).create().show();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (PatchProxy.isSupport(new Object[]{item}, this, changeQuickRedirect, false, "4864899712d7f602300a8432af6e55ba", 4611686018427387904L, new Class[]{MenuItem.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{item}, this, changeQuickRedirect, false, "4864899712d7f602300a8432af6e55ba", new Class[]{MenuItem.class}, Boolean.TYPE)).booleanValue();
        }
        // One item id is handled by returning the result through backActivity; any other id goes
        // to the parent class.
        switch (item.getItemId()) {
            case 16908332:
                backActivity();
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    private void updateData(String largeUrl, String url) {
        if (PatchProxy.isSupport(new Object[]{largeUrl, url}, this, changeQuickRedirect, false, "4919e1bee3378923bef0acc2d8eb5056", 4611686018427387904L, new Class[]{String.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{largeUrl, url}, this, changeQuickRedirect, false, "4919e1bee3378923bef0acc2d8eb5056", new Class[]{String.class, String.class}, Void.TYPE);
        } else if (mMultiPhotoList != null && mSelectPosition < mMultiPhotoList.size()) {
            // The setters chain, each returning the item; a negative index is clamped to 0.
            mMultiPhotoList.get(mSelectPosition < 0 ? 0 : mSelectPosition).setShowLargeImageUrl(largeUrl).setShowImageUrl(url);
            // Passes false: the photo count is unchanged, so the dots stay as they are.
            setData(false);
        }
    }

    private void setData(boolean updateDot) {
        if (PatchProxy.isSupport(new Object[]{new Byte(updateDot ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "8b27f84361a562aef01fec4d86cfafe7", 4611686018427387904L, new Class[]{Boolean.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(updateDot ? (byte) 1 : 0)}, this, changeQuickRedirect, false, "8b27f84361a562aef01fec4d86cfafe7", new Class[]{Boolean.TYPE}, Void.TYPE);
            return;
        }
        if (mFoodMultiPreviewAdapter == null) {
            mFoodMultiPreviewAdapter = new FoodMultiPreviewAdapter(this);
        }
        mFoodMultiPreviewAdapter.updateData(mMultiPhotoList);
        // Once the last photo is deleted, the screen closes and returns the now empty list.
        if (mMultiPhotoList.size() <= 0) {
            backActivity();
        } else if (mLlIndicate != null && updateDot) {
            // Rebuilding from scratch keeps one dot per photo after a delete.
            mLlIndicate.removeAllViews();
            if (mMultiPhotoList.size() > 1) {
                mLlIndicate.setVisibility(View.VISIBLE);
                for (int i = 0; i < mMultiPhotoList.size(); i++) {
                    View child = new View(this);
                    child.setBackgroundResource(R.drawable.dot_bg_selector);
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(20, 20);
                    params.leftMargin = DensityUtils.dip2px(this, 10.0f);
                    child.setEnabled(false);
                    child.setLayoutParams(params);
                    mLlIndicate.addView(child);
                }
                // Records the enabled dot so the next onPageSelected disables the right one.
                preDotPosition = mSelectPosition;
                if (mLlIndicate.getChildAt(mSelectPosition) != null) {
                    mLlIndicate.getChildAt(mSelectPosition).setEnabled(true);
                    return;
                }
                return;
            }
            // With one photo left, a dot row has no meaning, so the indicator is hidden.
            mLlIndicate.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0684a68be295aceecce791a409bd2658", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0684a68be295aceecce791a409bd2658", new Class[0], Void.TYPE);
        } else {
            // Back is routed through backActivity instead of the parent class, so the edited list
            // is returned on every exit.
            backActivity();
        }
    }

    private void backActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "58e2e771495e72167fce90e670d09173", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "58e2e771495e72167fce90e670d09173", new Class[0], Void.TYPE);
            return;
        }
        Intent intent = new Intent();
        // Sends back the whole edited list along with the source type and the gallery search word.
        intent.putExtra("urls", mMultiPhotoList);
        intent.putExtra("picBeginTime", picBeginTime);
        intent.putExtra("picType", picType);
        intent.putExtra("foodNameBackFill", mSearchWord);
        // The result is always set with code -1, whether or not anything was changed.
        setResult(-1, intent);
        finish();
    }
}
