/*
 * Drives the pick, crop and upload flow for a food image from an Activity's onActivityResult. A
 * gallery pick (10001) or camera capture (10002) resolves a file path, and uploadImage runs a gray
 * check to choose between AutoCropActivity and the regular cropper. The crop result (1003) is
 * size-checked and sent by ImageUploadTask2 with an UploadFoodCallback. Along the way, public
 * fields record crop positions, picture size, pick type and time spent cropping;
 * reportUploadQuality sends them as one analytics event when the upload ends, then resets them.
 * Results for 10005 and 10008 skip the upload and go straight to the ResultCallback through
 * notifyResult.
 */
package com.sankuai.wme.wmproduct.food.uploadquality;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.wme.baseui.ProgressIndicator;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.picture.PicUrls;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.BroadcastUtil;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;
import com.sankuai.wme.wmproduct.food.view.crop.AutoCropActivity;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class UploadFoodImageHelper {
  public static final String pictureOptiScene = "wmb_goods_home_voice_add_upload_image_goods_picture_opti";
  /**
   * Intent extra keys read back for request code 10008.
   */
  public static final String resultUrlKey = "result_url";
  public static final String resultNameKey = "result_name";
  public int pendingState = 0;

  public interface ResultCallback {
    void onResult(@Nullable String sceneId, PicUrls picUrls);
  }

  static {
    Paladin.record(-82294823462198919L);
  }

  /**
   * Held weakly so a pending upload or gray check does not keep the Activity reachable; every use
   * goes through getActivity, which yields null once it is gone.
   */
  @Nullable
  public WeakReference<Activity> activityRef;
  public String tag;
  /**
   * Receives the final PicUrls; when null, notifyResult does nothing and case 10008 is ignored.
   */
  @Nullable
  public ResultCallback callback;
  /**
   * When non-empty, notifyResult hands the callback null as its scene id instead of the value it
   * was given.
   */
  @Nullable
  public String sceneId;

  public boolean enabled = true;
  /**
   * Gates only showProgress; hideProgress runs regardless of this flag.
   */
  public boolean showProgress = true;

  //上传图片质量分数对比参数
  public String beforeCropUrl;
  /**
   * Position lists come from the 1003 result's extras; reportUploadQuality substitutes four zeros
   * when either is null or empty.
   */
  public List<Integer> mobilePosition;
  public List<Integer> finalPosition;
  public int originalWidth = 0;
  public int originalHeight = 0;
  /**
   * Set to 0 for gallery, 1 for camera and 2 for a 10005 result, then copied onto the PicUrls
   * built after a successful upload.
   */
  public int picType = -1;
  public int positionAdjustFlag = -1;
  public boolean useObjectDetect = false;
  /**
   * 0 for gallery, 1 for camera, -1 when unset or after a reset.
   */
  public int imagePickType = -1;
  /**
   * launchTime is stamped just before a cropper opens; for example, opened at 1000 ms with the
   * result arriving at 4500 ms gives a stayTimeMillis of 3500.
   */
  public long launchTime = 0;
  public long stayTimeMillis = 0;
  public int runModel = 0;

  /**
   * Must run before results arrive, because without an Activity onActivityResult ignores every
   * request code.
   */
  public final UploadFoodImageHelper setActivity(@Nullable Activity activity) {
    this.activityRef = new WeakReference<>(activity);
    return this;
  }

  @Nullable
  private Activity getActivity() {
    return this.activityRef != null ? this.activityRef.get() : null;
  }

  private UploadFoodImageHelper setTag(String tag) {
    this.tag = tag;
    return this;
  }

  private UploadFoodImageHelper setCallback(@Nullable ResultCallback callback) {
    this.callback = callback;
    return this;
  }

  private void setPendingState(int pendingState) {this.pendingState = pendingState;}

  private void setEnabled(boolean enabled) {this.enabled = enabled;}

  /**
   * Any result other than RESULT_OK, or a missing Activity, drops the call and leaves all recorded
   * fields untouched.
   */
  public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    if(resultCode != Activity.RESULT_OK) return;
    final Activity activity = getActivity();
    if(activity == null) return;
    switch (requestCode) {
      // Missing data, a null Uri and an unresolved real path each show the same unsupported-phone
      // toast, report which step failed, and stop before cropping.
      case 10001:
        picType = 0;
        if(data == null){
          ToastUtils2.showToast(PoiLabelHelper.formatLabel(TextResources.getString(R.string.your_phone_not_support_pic), 0));
          PhotoReporter.reportPhotoEvent(activity, "error", "data is null", "EditFoodActivity", "REQUEST_CODE_PICK_IMAGE");
          break;
        }
        Uri uri = data.getData();
        if(uri == null){
          ToastUtils2.showToast(PoiLabelHelper.formatLabel(TextResources.getString(R.string.your_phone_not_support_pic), 0));
          PhotoReporter.reportPhotoEvent(activity, "error", "uri is null", "EditFoodActivity", "REQUEST_CODE_PICK_IMAGE");
          break;
        }
        String path = PictureProcessController.findRealPath(activity, uri);
        if(TextUtils.isEmpty(path)){
          ToastUtils2.showToast(PoiLabelHelper.formatLabel(TextResources.getString(R.string.your_phone_not_support_pic), 0));
          PhotoReporter.reportPhotoEvent(activity, "error", "path is null in findRealPath()", "EditFoodActivity", "REQUEST_CODE_PICK_IMAGE");
          break;
        }
        imagePickType = 0;
        uploadImage(uri, path, activity);
        break;
      case 10002:
        picType = 1;
        try {
          // The camera wrote to a temp file whose path comes from PictureProcessController; an
          // empty path ends the flow with no message.
          String path1 = PictureProcessController.getTempPicPath(activity);
          if(!TextUtils.isEmpty(path1)) {
            imagePickType = 1;
            uploadImage(Uri.fromFile(new File(path1)), path1, activity);
          }
        } catch (Exception e) {
          e.printStackTrace();
          PhotoReporter.reportPhotoEvent(activity, "error", "Exception：" + e, tag, "REQUEST_CODE_CAPTURE_CAMERA");
        }
        break;
      case 1003:
        // Measured first so that stayTimeMillis is recorded even if the checks below return early.
        stayTimeMillis = System.currentTimeMillis() - launchTime;
        final String imgPath;
        try {
          imgPath = PictureProcessController.getCropPicPath(activity);
          // An empty crop path returns without a toast, a progress change or a quality report.
          if (TextUtils.isEmpty(imgPath)) return;
          File imgFile = new File(imgPath);
          //判断图片大小是否过小，若过小则不进行图片上传。
          if (!ImageUtil2.isLargeImage(imgFile)) {
            // With object detection on, the too-small error goes out as a broadcast instead of a
            // toast; either way nothing is uploaded or reported.
            if (useObjectDetect) {
              BroadcastUtil.sendMapBroadcast("food_error_image_size", null);
            } else {
              ToastUtils2.showToastById(activity, R.string.food_error_image_size);
            }
            AppLogger.logDebug("EditFoodActivity", "IMG size too small");
            return;
          }

          // Extras are read only when data is present; otherwise the fields keep their current
          // values, which are the defaults after a resetState. beforeCropUrl is read only in the
          // object-detect flow.
          if(data != null){
            if (useObjectDetect) {
              beforeCropUrl = data.getStringExtra("picurl_before_crop");
            }
            mobilePosition = data.getIntegerArrayListExtra("product_position_mobile_inf");
            finalPosition = data.getIntegerArrayListExtra("product_position_final");
            positionAdjustFlag = data.getIntExtra("product_position_adjust_flag", -1);
            originalWidth = data.getIntExtra("pic_original_width", 0);
            originalHeight = data.getIntExtra("pic_original_height", 0);
            runModel = data.getIntExtra("is_run_model", 0);
          }

          // Progress shown here is hidden by UploadFoodCallback when the upload finishes, or by
          // the catch blocks below.
          String uploadPicText = TextResources.getString(R.string.food_basic_photo_upload);
          showProgress(uploadPicText);
          if (getActivity() != null) {
            long startUploadTime = System.currentTimeMillis();
            ImageUploadTask2.UploadCallback uploadCallback = new UploadFoodCallback(this, startUploadTime);

            // The task receives three maps in order: the request params (endpoint URL, and imgSize
            // 1048576 from 1024 * 1024), the UserParams instance, and the file map, which stays
            // null when the path string is empty.
            ImageUploadTask2 it = new ImageUploadTask2(uploadCallback, false, 1L);
            HashMap<String, String> params = new HashMap<>();
            params.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
            params.put("imgSize", String.valueOf(1024 * 1024));
            UserParams userParams = UserParams.getInstance();
            HashMap<String, String> fileParams = null;
            if (!TextUtils.isEmpty(imgFile.toString())) {
              fileParams = new HashMap<>();
              fileParams.put("imageFile", imgFile.toString());
            }
            it.execute(new HashMap[]{params, userParams, fileParams});
          }
        } catch (Exception e) {
          // An Exception or OutOfMemoryError here hides progress and reports a distinct event; no
          // quality report is sent, so the recorded fields are not reset.
          AppLogger.logThrowableWithTag(e);
          hideProgress();
          ToastUtils2.showToast(PoiLabelHelper.formatLabel(TextResources.getString(R.string.your_phone_not_support_pic), 0));
          PhotoReporter.reportPhotoEvent(activity, "error", "Exception：" + e, "EditFoodActivity", "REQUEST_CODE_CROP_IMAGE");
        } catch (OutOfMemoryError error) {
          AppLogger.logThrowableWithTag(error);
          hideProgress();
          ToastUtils2.showToast(TextResources.getString(R.string.retail_photo_insufficient_memory));
          PhotoReporter.reportPhotoEvent(activity, "error", "OutOfMemoryError", "EditFoodActivity", "REQUEST_CODE_CROP_IMAGE");
        }
        break;
      case 10005:
        // A returned PicUrls is forced to picType 2 and forwarded with the food name as the scene
        // id argument; a null PicUrls ends silently.
        PicUrls picUrls = data.getParcelableExtra("picUrls");
        String foodName = data.getStringExtra("foodNameBackFill");
        if (picUrls == null) return;
        picType = 2;
        picUrls.setPicType(picType);
        notifyResult(foodName, picUrls);
        break;
      case 10008:
        // Unlike 10005, this checks data for null and requires a callback, and it leaves picType
        // unchanged.
        if(callback != null && data != null) {
          PicUrls picUrls2 = data.getParcelableExtra(resultUrlKey);
          String foodName2 = data.getStringExtra(resultNameKey);
          if(picUrls2 != null){
            notifyResult(foodName2, picUrls2);
          }
        }
        break;
      default:
        break;
    }
  }

  /**
   * 根据灰度配置选择自动裁剪或普通裁剪
   */
  private void uploadImage(Uri fileUri, String filePath, Activity activity) {
    // On a gray hit, AutoCropActivity is used only when both stored flags are true and a crop
    // output path exists. Every other outcome, including a gray miss, falls back to the regular
    // cropper with a null intent.
    CommonGrayManager.queryGrayToken("800bcdef-fc31-4607-bc99-fc8b09f24a51",
        ObjectIdentity.identityOf(activity), new CommonGrayManager.GrayHitCallback() {
          @Override
          public void onGrayHit(CommonGrayManager.GrayData grayData) {
            boolean inited = SpManager.getInstance().getBoolean("key_init_alita_sdk", false);
            boolean enable = SpManager.getInstance().getBoolean("key_is_support_object_detect_bundle", false);
            if (inited && enable) {
              Intent intent = new Intent(activity, AutoCropActivity.class);
              Bundle bundle = new Bundle();
              bundle.putParcelable("com.sankuai.wme.wmproduct.input", fileUri);
              String path = PictureProcessController.getCropPicPath(activity);
              if (path == null) {
                launchPicker(filePath, activity, null);
                AppLogger.logInfo("UploadFoodImageHelper", "output uri is null");
              } else {
                // Set before launchPicker, which needs it to take the auto-crop branch; it later
                // also selects the analytics ids and the model_version field.
                useObjectDetect = true;
                bundle.putParcelable("com.sankuai.wme.wmproduct.output", Uri.fromFile(new File(path)));
                intent.putExtras(bundle);
                launchPicker(filePath, activity, intent);
              }
            } else {
              launchPicker(filePath, activity, null);
            }
          }

          @Override
          public void onGrayMiss() {
            launchPicker(filePath, activity, null);
          }
        });
  }

  /**
   * Both branches stamp launchTime, so the 1003 handler can measure stay time whichever cropper
   * was used.
   */
  private void launchPicker(final String filePath, final Activity activity, @Nullable Intent intent) {
    if (useObjectDetect && intent != null) {
      launchTime = System.currentTimeMillis();
      activity.startActivityForResult(intent, 1003);
    } else {
      launchTime = System.currentTimeMillis();
      PictureProcessController.cropImage(activity, filePath);
    }
  }

  private void uploadFile(final File imgFile) {
    if (getActivity() == null) {
      return;
    }

    long startUploadTime = System.currentTimeMillis();
    ImageUploadTask2.UploadCallback uploadCallback = new UploadFoodCallback(this, startUploadTime);

    ImageUploadTask2 it = new ImageUploadTask2(uploadCallback, false, 1L);
    HashMap<String, String> params = new HashMap<>();
    params.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
    params.put("imgSize", String.valueOf(1024 * 1024));
    UserParams userParams = UserParams.getInstance();
    HashMap<String, String> fileParams = null;
    if (!TextUtils.isEmpty(imgFile.toString())) {
      fileParams = new HashMap<>();
      fileParams.put("imageFile", imgFile.toString());
    }
    it.execute(new HashMap[]{params, userParams, fileParams});
  }

  /**
   * With this.sceneId empty, notifyResult("x", p) passes "x"; with this.sceneId equal to "s", it
   * passes null.
   */
  private void notifyResult(String sceneId, PicUrls picUrls) {
    if(callback != null) {
      callback.onResult(!TextUtils.isEmpty(this.sceneId) ? null : sceneId, picUrls);
    }
  }

  /**
   * Nothing appears unless the Activity implements ProgressIndicator.
   */
  private void showProgress(String msg) {
    Activity activity = getActivity();
    if (showProgress && activity instanceof ProgressIndicator) {
      ((ProgressIndicator) activity).showProgress(msg);
    }
  }

  private void hideProgress() {
    Activity activity = getActivity();
    if (activity instanceof ProgressIndicator) {
      ((ProgressIndicator) activity).hideProgress();
    }
  }

  private UploadFoodImageHelper setSceneId(String sceneId) {
    this.sceneId = sceneId;
    return this;
  }

  /**
   * Returns every comparison field to its default so the next pick starts from scratch; picType,
   * sceneId, tag and callback are kept.
   */
  private void resetState() {
    //上传图片质量分数对比参数
    beforeCropUrl = "";
    mobilePosition = null;
    finalPosition = null;
    positionAdjustFlag = -1;
    useObjectDetect = false;
    launchTime = 0L;
    stayTimeMillis = 0L;
    originalWidth = 0;
    originalHeight = 0;
    imagePickType = -1;
    runModel = 0;
  }

  /**
   * Called once per finished upload from UploadFoodCallback, with an empty URL when the upload
   * failed.
   */
  private void reportUploadQuality(String afterCropUrl) {
    Activity activity = getActivity();
    if (activity == null) {
      return;
    }

    if (mobilePosition == null || mobilePosition.isEmpty()) {
      mobilePosition = Arrays.asList(0, 0, 0, 0);
    }
    if (finalPosition == null || finalPosition.isEmpty()) {
      finalPosition = Arrays.asList(0, 0, 0, 0);
    }
    // Packs width, height and a fixed 20 into one list; for example, 1080 by 1920 gives [1080,
    // 1920, 20].
    List<Integer> picOriginalSize = Arrays.asList(originalWidth, originalHeight, 20);

    Map<String, Object> params = new HashMap<>();
    params.put("picurl_before_crop", TextUtils.isEmpty(beforeCropUrl) ? "" : beforeCropUrl);
    params.put("picurl_after_crop", TextUtils.isEmpty(afterCropUrl) ? "" : afterCropUrl);
    params.put("product_position_mobile_inf", mobilePosition);
    params.put("product_position_final", finalPosition);
    params.put("product_position_adjust_flag", positionAdjustFlag);
    // A zero stay time, as after a reset, is sent as an empty string rather than "0".
    params.put("module_stay_time", stayTimeMillis != 0L ? String.valueOf(stayTimeMillis) : "");
    params.put("pic_original_size", picOriginalSize);
    params.put("image_pick_type", imagePickType);
    params.put("is_run_model", runModel);
    // The model version comes from a stored value, with the bundle name used as the default.
    if (useObjectDetect) {
      params.put("model_version", SpManager.getInstance().getString("key_object_detect_bundle_name",
          "alitamodel_waimaie-goods-object_detect"));
    }

    // The object-detect flag picks which pair of page and event ids is sent.
    String cid = useObjectDetect ? "c_waimai_e_vm0oyk1g" : "c_waimai_e_mmngqpc7";
    String bid = useObjectDetect ? "b_waimai_e_gote1a9m_mc" : "b_waimai_e_es9568fp_mc";
    OceanBuilder.forPageWithIds(activity, cid, bid)
        .withParams(params).build().send();

    // Reset after sending so this upload's values cannot carry into the next report.
    resetState();
  }

  /**
   * These static bridges let UploadFoodCallback reach the helper's private methods and fields.
   */
  public static void reportQuality(UploadFoodImageHelper helper, String url) {
    helper.reportUploadQuality(url);
  }

  public static Activity getActivity(UploadFoodImageHelper helper) {
    return helper.getActivity();
  }

  public static void hideUploadProgress(UploadFoodImageHelper helper) {
    helper.hideProgress();
  }

  public static String getTag(UploadFoodImageHelper helper) {
    return helper.tag;
  }

  public static int getPicType(UploadFoodImageHelper helper) {
    return helper.picType;
  }

  public static String getSceneId(UploadFoodImageHelper helper) {
    return helper.sceneId;
  }

  public static void notifyResult(UploadFoodImageHelper helper, String sceneId, PicUrls picUrls) {
    helper.notifyResult(sceneId, picUrls);
  }
}
