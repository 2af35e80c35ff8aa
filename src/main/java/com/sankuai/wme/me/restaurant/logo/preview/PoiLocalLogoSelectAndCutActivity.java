/*
 * Lets the user pick a gallery image, crops it to a configured aspect ratio, checks the cropped
 * image's pixel size and returns its file path to the caller as a JSON extra. onCreate checks
 * storage permission on a thread pool. It then either opens the picker through chooseLogoImage or
 * finishes with a message. onActivityResult handles two steps in order: the picker's result starts
 * the crop and keeps the activity open, and the crop's result is checked by isImageSizeRight
 * before setResult. mCropAspectX and mCropAspectY, read from the intent in chooseLogoImage, set
 * both the crop ratio and the minimum width.
 */
package com.sankuai.wme.me.restaurant.logo.preview;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.dianping.titans.offline.util.ThreadUtil;
import com.meituan.android.privacy.aop.PrivacyAspect;
import com.meituan.android.privacy.interfaces.Privacy;
import com.meituan.android.privacy.interfaces.PermissionResultCallback;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.ToastUtils2;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * 本地Logo选择及裁剪
 */
public class PoiLocalLogoSelectAndCutActivity extends BaseTitleBackActivity {
    static {
        com.meituan.android.paladin.Paladin.record(-4221082019991542226L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public static final String TAG = "PoiLocalLogoSelectAndCutActivity";
    public static final int REQUEST_CODE_PICK_LOCAL_IMAGE = 1001;
    public static final int REQUEST_STORAGE_AND_CAMERA_PERMISSION = 10000;

    public static final String CROP_ASPECT_X = "cropAspectX";
    public static final String CROP_ASPECT_Y = "cropAspectY";
    /**
     * Crop ratio width and height, 4:3 unless the launching intent carries both cropAspectX and
     * cropAspectY as numeric strings. A 1:1 ratio also triggers the page-view event after picking.
     */
    public int mCropAspectX = 4;
    public int mCropAspectY = 3;

    /**
     * Minimum height in pixels of the cropped image; the minimum width is derived from it and the
     * crop ratio in the crop-result branch.
     */
    public static final double MIN_HEIGHT = 240;
    public static final String PRIVACY_TOKEN = "dj-7e974c84ad8344e0";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The permission check runs on a pool thread, and a result above zero counts as granted.
        // If the request is then denied, the activity finishes with a message instead of opening
        // the picker.
        ThreadUtil.getInstance().executeOnThreadPool(new Runnable() {
            @Override
            public void run() {
                if (Privacy.createPermissionGuard().checkPermission(PoiLocalLogoSelectAndCutActivity.this, "Storage.write", PRIVACY_TOKEN) > 0) {
                    chooseLogoImage();
                } else {
                    Privacy.createPermissionGuard().requestPermission(PoiLocalLogoSelectAndCutActivity.this,
                            "Storage.write",
                            PRIVACY_TOKEN,
                            new PermissionResultCallback() {
                                @Override
                                public void onResult(String permission, int result) {
                                    if (result > 0) {
                                        chooseLogoImage();
                                    } else {
                                        failCallbackWithoutPermisson();
                                    }
                                }
                            });
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // beforeActivityResult is paired with afterActivityResult on every exit, including the
        // early return for a non-OK result. That early return closes the activity without
        // returning data.
        PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            finish();
            PrivacyAspect.afterActivityResult();
            return;
        }
        switch (requestCode) {
            case REQUEST_CODE_PICK_LOCAL_IMAGE:
                if (data != null) {
                    Uri uri = data.getData();
                    if (uri != null) {
                        String path = PictureProcessController.findRealPath(this, uri);
                        if (!TextUtils.isEmpty(path)) {
                            // Starts the crop with the current ratio. The break below skips the
                            // finish() after the if-chain, so the activity stays open for the crop
                            // result.
                            PictureProcessController.cropImageSafely(PictureProcessController.class.getSimpleName(), this, path, mCropAspectX, mCropAspectY);
                            // Only for square crops, sends a page-view event carrying the poi id
                            // from the intent extra, or an empty string when the extra is missing.
                            if (mCropAspectX == mCropAspectY) {
                                String poiId = "";
                                if (getIntent().getStringExtra("poiId") != null) {
                                    poiId = getIntent().getStringExtra("poiId");
                                }
                                Map<String, String> logoLabPvParams = new HashMap<>();
                                logoLabPvParams.put("poi_id", poiId);
                                OceanBuilder.forPageWithIds(this, "c_lzk6fbf8", "b_waimai_e_ntzftbqc_mv").withLab(logoLabPvParams).asView().send();
                            }
                            break;
                        } else {
                            // Each failure case (no path, no uri, no intent data) shows the same
                            // unsupported-picture toast and reports which value was missing. Each
                            // then falls through to finish().
                            showToast(getString(R.string.your_phone_not_support_pic, PoiLabelHelper.getLabel(0)));
                            PhotoReporter.reportPhotoEvent(this, "error", "path is null in findRealPath()", TAG, "REQUEST_CODE_PICK_IMAGE");
                        }
                    } else {
                        showToast(getString(R.string.your_phone_not_support_pic, PoiLabelHelper.getLabel(0)));
                        PhotoReporter.reportPhotoEvent(this, "error", "uri is null", TAG, "REQUEST_CODE_PICK_IMAGE");
                    }
                } else {
                    showToast(getString(R.string.your_phone_not_support_pic, PoiLabelHelper.getLabel(0)));
                    PhotoReporter.reportPhotoEvent(this, "error", "data is null", TAG, "REQUEST_CODE_PICK_IMAGE");
                }
                finish();
                break;
            // crop result
            case 1003:
                // The crop result is read from getCropPicPath, not from the returned intent.
                try {
                    // Worked example: with the default 4:3 ratio, 240 / 3 * 4 = 320, so the crop
                    // must be at least 320x240; for 1:1 it is 240x240. The math is in double, so a
                    // Y of zero with a positive X gives an infinite width that no image meets.
                    double minWidth = MIN_HEIGHT / mCropAspectY * mCropAspectX;
                    File file = new File(PictureProcessController.getCropPicPath(this));
                    if (!isImageSizeRight(file, minWidth, MIN_HEIGHT)) {
                        // The (int) casts drop any fraction of the derived width for display, e.g.
                        // 320.0 shows as 320.
                        showToast(String.format("图片最小分辨率需为%s*%s", Integer.toString((int) minWidth), Integer.toString((int) MIN_HEIGHT)));
                        finish();
                        break;
                    }

                    Intent intent = new Intent();
                    Map<String, String> map = new HashMap<>();
                    map.put("url", file.getAbsolutePath());
                    // The caller receives the cropped file's absolute path as a JSON object under
                    // the key url, inside the resultData extra.
                    intent.putExtra("resultData", JsonUtils2.toJson(map));
                    setResult(RESULT_OK, intent);
                    finish();
                } catch (Exception e) {
                    e.printStackTrace();
                    hideProgress();
                    showToast(getString(R.string.your_phone_not_support_pic, PoiLabelHelper.getLabel(0)));
                    PhotoReporter.reportPhotoEvent(this, "error", "Exception：" + e, TAG, "REQUEST_CODE_CROP_IMAGE");
                    finish();
                } catch (OutOfMemoryError e) {
                    e.printStackTrace();
                    hideProgress();
                    showToast(getString(R.string.memory_not_enough));
                    PhotoReporter.reportPhotoEvent(this, "error", "OutOfMemoryError", TAG, "REQUEST_CODE_CROP_IMAGE");
                    finish();
                }
                break;
            // Any other request code just closes the activity.
            default:
                finish();
                break;
        }
        PrivacyAspect.afterActivityResult();
    }

    /**
     * Decodes only the image header and returns true when both width and height are at or above
     * the minimums; a size exactly equal to a minimum passes.
     */
    private boolean isImageSizeRight(File file, double minWidth, double minHeight) {
        // When a patch is registered on changeQuickRedirect, the call is handed to it and the body
        // below does not run. The same guard opens the other private methods.
        if (PatchProxy.isSupport(new Object[]{file, new Double(minWidth), new Double(minHeight)}, this, changeQuickRedirect, false, "de787caf822b73ba8f0fa10d22526ef4", 4611686018427387904L)) {
            return (boolean)PatchProxy.accessDispatch(new Object[]{file,new Double(minWidth), new Double(minHeight)}, this, changeQuickRedirect, false, "de787caf822b73ba8f0fa10d22526ef4");
        }
        String path = file.getAbsolutePath();
        BitmapFactory.Options option = new BitmapFactory.Options();
        option.inPreferredConfig = Bitmap.Config.ARGB_8888;
        // only the bounds are read
        option.inJustDecodeBounds = true;
        ImageUtil2.decodeFileWithOptions(path, option);
        AppLogger.error(TAG, "option.outWidth:" + option.outWidth + " option.outHeight:" + option.outHeight);
        return !(option.outWidth < minWidth || option.outHeight < minHeight);
    }

    private void failCallbackWithoutPermisson() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bfe5b260ada03a61304aaeb118d79f7a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bfe5b260ada03a61304aaeb118d79f7a");
            return;
        }
        // Reached when storage permission is denied; no result is set for the caller on this path.
        ToastUtils2.finishWithMessage(this, "上传图片需要授予访问相册权限");
    }

    /**
     * 从相册选择图片
     */
    private void chooseLogoImage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bf52fd0b505f4b100e7b23dcf405771", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bf52fd0b505f4b100e7b23dcf405771");
            return;
        }
        try {
            // Both ratio extras must be present for either to apply. A non-numeric value throws
            // NumberFormatException, which the catch logs before closing the activity.
            if (getIntent() != null && getIntent().getStringExtra(CROP_ASPECT_X) != null && getIntent().getStringExtra(CROP_ASPECT_Y) != null) {
                mCropAspectX = Integer.parseInt(getIntent().getStringExtra(CROP_ASPECT_X));
                mCropAspectY = Integer.parseInt(getIntent().getStringExtra(CROP_ASPECT_Y));
            }

            // Opens the system gallery picker limited to images. Its answer comes back to
            // onActivityResult under REQUEST_CODE_PICK_LOCAL_IMAGE.
            Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            intent.setType("image/*");
            startActivityForResult(intent, REQUEST_CODE_PICK_LOCAL_IMAGE);
        } catch (Exception e) {
            AppLogger.logException(e);
            finish();
        }
    }
}
