/*
 * Turns a chosen picture into an uploaded product photo and then checks it on the server. Activity
 * or fragment results, or a given path, are sized with isValidPhotoSize: a passing picture goes to
 * uploadPhoto, and a failing one goes to the clip screen for result 11002. uploadPhoto shows
 * progress and UploadCallback hides it, handing the view either the returned URL or a toast
 * message. showErrorMessage and updatePhotoPath then take an uploaded URL through a validation
 * request or a bar-code check that ends in the view's picture dialog or a mismatch dialog. The
 * view comes from the base presenter, and productBarUseCase is created lazily and kept.
 */
package com.sankuai.meituan.retail.modules.exfood.correct.contract.photo;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.util.NumberUtils;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.dialog.DialogManager;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogConfig;
import com.sankuai.meituan.retail.contract.BaseObtainPresenter;
import com.sankuai.meituan.retail.modules.exfood.ClipImageActivity;
import com.sankuai.meituan.retail.modules.exfood.api.ApiService;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data.UploadPhotoData;
import com.sankuai.meituan.retail.modules.exfood.data.ValidPic;
import com.sankuai.meituan.retail.usecase.ProductBarRecognitionUseCase;
import com.sankuai.meituan.retail.util.ContextUtil;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.meituan.retail.util.ImageCropUtils;
import com.sankuai.meituan.retail.util.ImageDimensions;
import com.sankuai.meituan.retail.util.PoiLabelUtil;
import com.sankuai.meituan.retail.util.sniffer.ImageUploadSniffer;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ImageUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.io.File;
import java.util.HashMap;

import org.json.JSONException;
import org.json.JSONObject;

public final class PhotoPresenter extends BaseObtainPresenter<UploadPhotoContract.UploadPhotoView> implements
    UploadPhotoContract.Navigator {

  /**
   * Simple name of the runtime class, used as the log tag when an upload response cannot be parsed
   * as JSON.
   */
  public String className;

  static {
    Paladin.record(1991368316974440102L);
  }

  /**
   * Created by updatePhotoPath on first use and reused for later bar-code checks; it is bound to
   * the view's network tag at creation.
   */
  public ProductBarRecognitionUseCase productBarUseCase;

  public PhotoPresenter(UploadPhotoContract.UploadPhotoView view) {
    super(view);
    className = getClass().getSimpleName();
  }

  /**
   * Package-private so the dialog listeners in this package can reach the view after a button
   * click.
   */
  UploadPhotoContract.UploadPhotoView getPhotoView() {
    return view;
  }

  /**
   * Shows progress and passes the picture's width and height to the view before the upload starts.
   * A missing file returns before any of this, so callers get no progress and no toast in that
   * case.
   */
  private void uploadPhoto(File file, String changeTag, String callbackTag) {
    if (!file.exists()) {
      return;
    }

    view.showProgress(R.string.retail_edit_photo_uploading);
    view.startUploadPhoto(getImageWidth(file), getImageHeight(file));
    // The callback keeps the file so onSuccess can read its dimensions again for the view.
    UploadCallback callback = new UploadCallback(file, callbackTag);

    uploadPhotoWithCallback(callback, changeTag, file);
  }

  /**
   * 上传图片的回调类
   */
  private final class UploadCallback implements ImageUploadTask2.UploadCallback {

    public File file;
    public String callbackTag;

    public UploadCallback(File file, String callbackTag) {
      this.file = file;
      this.callbackTag = callbackTag;
    }

    @Override
    public void onProgress(float current, long total) {

    }

    /**
     * A code of 0 hands the view data.url together with the file's dimensions; any other code
     * shows the server's msg field as a toast. Both onSuccess and onError hide progress first,
     * which pairs them with showProgress in uploadPhoto.
     */
    @Override
    public void onSuccess(String body, long total) {
      view.hideProgress();
      try {
        JSONObject jsonObject = new JSONObject(body);
        int code = jsonObject.optInt("code");
        if (code == 0) {
          ImageUploadSniffer.reportUploadSuccess();
          JSONObject data = jsonObject.optJSONObject("data");
          String photoPath = data.optString("url");

          UploadPhotoData uploadData = new UploadPhotoData();
          uploadData.photoPath = photoPath;
          view.onUploadPhotoSuccess(uploadData, getImageWidth(file), getImageHeight(file));
        } else {
          ImageUploadSniffer.reportApiError();
          showToast2(callbackTag, jsonObject.optString("msg"));
        }
      } catch (JSONException e) {
        // A body that is not valid JSON is counted as an API error and shown to the user as the
        // literal text JSONException.
        AppLogger.logExceptionWithTag(className, e);
        ImageUploadSniffer.reportApiError();
        showToast2(callbackTag, "JSONException");
      }
    }

    @Override
    public void onError(String errMsg, long total) {
      view.hideProgress();
      ImageUploadSniffer.reportNetError();
      showToast2(callbackTag, errMsg);
    }
  }

  /**
   * Describes the request for ImageUploadTask2. It holds the upload endpoint under the current
   * base host, a fixed imgSize value and, only when changeTag is non-empty, a type entry; the file
   * path goes under the imageFile key.
   */
  private void uploadPhotoWithCallback(ImageUploadTask2.UploadCallback callback, String changeTag, File file) {
    ImageUploadTask2 uploadTask = new ImageUploadTask2(callback, false, 1L);
    HashMap<String, String> headMap = new HashMap<>();
    headMap.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
    headMap.put("imgSize", String.valueOf(1048576));
    if (!TextUtils.isEmpty(changeTag)) {
      headMap.put("type", changeTag);
    }

    UserParams userParams = UserParams.getInstance();
    HashMap<String, String> filesMap = null;
    if (!TextUtils.isEmpty(file.toString())) {
      filesMap = new HashMap<>();
      filesMap.put("imageFile", file.toString());
    }
    //noinspection unchecked
    uploadTask.execute(headMap, userParams, filesMap);
  }

  /**
   * 处理图片选择的结果
   */
  private void handlePickedImage(Activity activity, Intent data, String callbackTag) {
    // The same toast covers an intent with no URI and a URI that cannot be resolved to a path. A
    // resolved path goes straight to cropping, with no size check at this step.
    String toastMsg = PoiLabelUtil
        .formatLabel(AppEnv.getApplication().getString(R.string.retail_your_phone_not_support_pic), Toast.LENGTH_SHORT);
    if (data != null && data.getData() != null) {
      String imagePath = PictureProcessController.findRealPath(activity, data.getData());
      if (TextUtils.isEmpty(imagePath)) {
        showToast2(callbackTag, toastMsg);
      } else {
        PictureProcessController.cropImage(activity, imagePath);
      }
    } else {
      showToast2(callbackTag, toastMsg);
    }
  }

  /**
   * 处理图片选择的结果
   */
  private void handlePickedImageFragment(Fragment fragment, Intent data, String callbackTag) {

    Context context = null;

    // A null fragment, or one without a context, ends the call with no toast.
    if (fragment != null) {
      context = fragment.getContext();
    }
    if (context == null) {
      return;
    }

    String toastMsg = PoiLabelUtil
        .formatLabel(AppEnv.getApplication().getString(R.string.retail_your_phone_not_support_pic), Toast.LENGTH_SHORT);
    if (data != null && data.getData() != null) {
      // The fragment's context is cast to Activity for the path lookup, so the fragment must be
      // attached to an Activity. Cropping is started through the fragment so that the result
      // returns to it.
      String imagePath = PictureProcessController.findRealPath((Activity) context, data.getData());
      if (TextUtils.isEmpty(imagePath)) {
        showToast2(callbackTag, toastMsg);
      } else {
        ImageCropUtils.cropImage(fragment, imagePath);
      }
    } else {
      showToast2(callbackTag, toastMsg);
    }

  }

  @Override
  public void launchActivityForResult(final int requestCode, final Activity activity, final Intent data,
      final String changeTag, final String callbackTag) {
    // Delegates with needCheckWhiteBg false, so pictures that pass isValidPhotoSize upload
    // directly.
    launchActivityForResultWithFlag(requestCode, activity, data, changeTag, callbackTag, false);
  }

  @Override
  public void launchActivityForResultWithFlag(int requestCode, final Activity activity, final Intent data,
      final String changeTag, final String callbackTag, boolean needCheckWhiteBg) {
    // Dispatches on the request code. 10002 reads the temp picture path, 10001 sends the intent to
    // handlePickedImage for cropping, and 11001 resolves the intent's URI. Any other code,
    // including 11002 returned by the clip screen, does nothing here.
    if (requestCode == 10002) {
      String picPath = PictureProcessController.getTempPicPath(activity);
      // A true needCheckWhiteBg always opens the clip screen, even for a picture that would pass
      // the size check. For example, an 800 by 800 picture uploads directly only when the flag is
      // false.
      if (!needCheckWhiteBg && isValidPhotoSize(picPath)) {
        uploadPhoto(new File(picPath), changeTag, callbackTag);
      } else {
        startClipActivity(picPath, activity, callbackTag, needCheckWhiteBg);
      }
    } else if (requestCode == 10001) {
      handlePickedImage(activity, data, callbackTag);
    } else if (requestCode == 11001) {
      // An 11001 result without a URI is ignored with no toast.
      if (data != null && data.getData() != null) {
        String picPath = PictureProcessController.findRealPath(activity, data.getData());
        if (!needCheckWhiteBg && isValidPhotoSize(picPath)) {
          uploadPhoto(new File(picPath), changeTag, callbackTag);
        } else {
          startClipActivity(picPath, activity, callbackTag, needCheckWhiteBg);
        }
      }
    }
  }

  /**
   * Tells the view about the clip first, then opens ClipImageActivity by route for result 11002.
   * It passes callbackTag as product_id and forwards the white-background flag.
   */
  private void startClipActivity(String picPath, Activity activity, String callbackTag, boolean needCheckWhiteBg) {
    view.startClip("", picPath);
    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/exfood/ClipImageActivity")
        .withString("retail_product_image", picPath)
        .withBoolean("need_check_white_bg", needCheckWhiteBg)
        .withString("product_id", callbackTag)
        .startForResult(activity, 11002);
  }

  @Override
  public void launchFragmentForResult(final int requestCode, final Fragment fragment, final Intent data,
      final String changeTag, final String callbackTag) {

    // Fragment counterpart of launchActivityForResultWithFlag, with no white-background flag: the
    // size check alone decides between uploading and clipping. A missing context drops the result.
    Context context = null;
    if (fragment != null) {
      context = fragment.getContext();
    }
    if (context == null) {
      return;
    }
    if (requestCode == 10002) {
      String picPath = PictureProcessController.getTempPicPath(context);
      if (isValidPhotoSize(picPath)) {
        uploadPhoto(new File(picPath), changeTag, callbackTag);
      } else {
        view.startClip("", picPath);
        startClipActivityForFragment(fragment, 11002, picPath, callbackTag);
      }
    } else if (requestCode == 10001) {

      handlePickedImageFragment(fragment, data, callbackTag);

    } else if (requestCode == 11001) {
      if (data != null && data.getData() != null) {
        Uri uri = data.getData();
        // Casting the context to Activity requires the fragment to be attached to an Activity.
        String picPath = PictureProcessController.findRealPath((Activity) context, uri);
        if (isValidPhotoSize(picPath)) {
          uploadPhoto(new File(picPath), changeTag, callbackTag);
        } else {
          view.startClip("", picPath);
          startClipActivityForFragment(fragment, 11002, picPath, callbackTag);
        }
      }
    }
  }

  /**
   * Fragment跳转到裁剪界面
   */
  private void startClipActivityForFragment(@NonNull Fragment fragment, int requestCode, String picPath,
      String callbackTag) {
    // Uses an explicit intent rather than the route in startClipActivity, so need_check_white_bg
    // is never set and the result returns to the fragment.
    Intent intent = new Intent(fragment.getContext(), ClipImageActivity.class);
    intent.putExtra("retail_product_image", picPath);
    intent.putExtra("product_id", callbackTag);
    fragment.startActivityForResult(intent, requestCode);
  }

  @Override
  public void reportPhotoEvent(String picPath, final String changeTag, final String callbackTag) {
    if (TextStyleUtils.isEmptyOrNull(picPath)) {
      return;
    }

    // Stays empty on the upload path, so the final check shows no toast after a successful size
    // check.
    String toastMsg = "";
    Context context = AppEnv.getApplication();
    try {
      File file = new File(picPath);

      float ratio = ImageDimensions.getAspectRatio(picPath);
      boolean willUpload = isValidPhotoSize(picPath);
      if (willUpload) {
        uploadPhoto(file, changeTag, callbackTag);
      } else {
        // A size failure picks its text by the ratio from ImageDimensions: a ratio equal to 1
        // gives retail_food_error_image_size_four, and any other ratio gives
        // retail_food_error_image_size_one.
        ImageUploadSniffer.reportSizeBelowMin();
        toastMsg = context.getString(
            NumberUtils.floatEquals(ratio, 1f) ? R.string.retail_food_error_image_size_four
                : R.string.retail_food_error_image_size_one);
      }
    } catch (Exception e) {
      AppLogger.logThrowableWithTag(e);
      ImageUploadSniffer.reportPhoneNotSupported();
      toastMsg = context.getString(R.string.retail_your_phone_not_support_pic);
      toastMsg = PoiLabelUtil.formatLabel(toastMsg, Toast.LENGTH_SHORT);
    } catch (OutOfMemoryError e) {
      AppLogger.logThrowableWithTag(e);
      ImageUploadSniffer.reportOutOfMemory();
      toastMsg = context.getString(R.string.retail_photo_insufficient_memory);
    }
    if (ProductUtil.isNotEmpty(toastMsg)) {
      showToast2(callbackTag, toastMsg);
    }
  }

  /**
   * Asks ImageUtil2 for a bounds-only decode, then accepts a picture whose height-to-width ratio
   * is 1 or 0.75 and whose width is at least 600.
   */
  private boolean isValidPhotoSize(String imagePath) {
    if (TextUtils.isEmpty(imagePath)) {
      return false;
    }

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    options.inJustDecodeBounds = true;

    ImageUtil2.decodeFileWithOptions(imagePath, options);
    float ratio = (float) options.outHeight / options.outWidth;

    // Because && binds tighter than ||, this is !((ratio≠1 && ratio≠0.75) || width<600). So 800
    // wide by 600 high gives ratio 0.75 and passes, 600 wide by 800 high gives about 1.33 and
    // fails, and 500 by 500 fails on width.
    return !(!NumberUtils.floatEquals(ratio, 1f) && !NumberUtils.floatEquals(ratio, 0.75f) || options.outWidth < 600);
  }

  private boolean isWidthLargeEnough(String imagePath) {
    if (TextUtils.isEmpty(imagePath)) {
      return false;
    }

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    options.inJustDecodeBounds = true;

    ImageUtil2.decodeFileWithOptions(imagePath, options);

    return !(options.outWidth < 600);
  }

  private boolean isValidImageFile(File file) {
    if (file == null) {
      return false;
    }

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    options.inJustDecodeBounds = true;

    ImageUtil2.decodeFileWithOptions(file.getAbsolutePath(), options);

    return !(options.outWidth < 600 || options.outHeight < 450);
  }

  /**
   * With a null view the message is dropped, so a failure then reaches the user in no other way.
   */
  private void showToast2(String callbackTag, String message) {
    if (view != null) {
      view.showToast(message);
    }
  }

  private String getImageSize(File file) {
    if (file == null) {
      return "";
    }

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    options.inJustDecodeBounds = true;

    ImageUtil2.decodeFileWithOptions(file.getAbsolutePath(), options);

    return options.outWidth + "*" + options.outHeight;
  }

  /**
   * Each call decodes the file's bounds again, and a null file gives 0. uploadPhoto and onSuccess
   * each call this together with getImageHeight.
   */
  private int getImageWidth(File file) {
    if (file == null) {
      return 0;
    }

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    options.inJustDecodeBounds = true;

    ImageUtil2.decodeFileWithOptions(file.getAbsolutePath(), options);

    return options.outWidth;
  }

  private int getImageHeight(File file) {
    if (file == null) {
      return 0;
    }

    BitmapFactory.Options options = new BitmapFactory.Options();
    options.inPreferredConfig = Bitmap.Config.RGB_565;
    options.inJustDecodeBounds = true;

    ImageUtil2.decodeFileWithOptions(file.getAbsolutePath(), options);

    return options.outHeight;
  }

  @Override
  public void showErrorMessage(String picUrl, int filterType) {
    // With no view or an empty URL, the call returns before showing progress.
    if (view == null || TextUtils.isEmpty(picUrl)) {
      return;
    }
    view.showProgress(ContextUtil.getString(R.string.retail_edit_photo_uploading));
    AppLogger.logError("hasFragmentAdded",
        view.hasFragmentAdded() + "------------执行到这里了-------------");
    // Asks the server to validate picUrl with filterType, tagged with the view's network tag.
    // Success opens the picture dialog with code 0. An error that carries a response opens it with
    // that response's code, and an error without a response only hides progress after the base
    // handling.
    WMNetwork.request(WMNetwork.getService(ApiService.class).validpic(picUrl, filterType),
        new ResponseSubscriber<BaseResponse<ValidPic>>() {
          @Override
          public void onSuccess(@NonNull BaseResponse<ValidPic> baseResponse) {

            view.hideProgress();

            view.showPicSkillDialog(0, picUrl);
          }

          @Override
          public void handleError(@NonNull ResponseWrapper<BaseResponse<ValidPic>> exception) {
            view.hideProgress();

            super.handleError(exception);

            if (exception.response == null) {
              return;
            }
            int code = exception.response.code;

            view.showPicSkillDialog(code, picUrl);
          }
        }, view.getNetWorkTag());
  }

  @Override
  public void updatePhotoPath(final String picUrl, String productName) {
    // With no view or an empty URL, the call returns before any progress or bar-code request.
    if (view == null || TextUtils.isEmpty(picUrl)) {
      return;
    }

    view.showProgress("");

    if (productBarUseCase == null) {
      productBarUseCase = new ProductBarRecognitionUseCase(view.getNetWorkTag());
    }

    // 执行条形码识别请求
    ProductBarRecognitionUseCase.BarRecognitionRequest request =
        new ProductBarRecognitionUseCase.BarRecognitionRequest(picUrl, productName);

    // The view is cast to FragmentActivity to tie the callback to its lifecycle, so this method
    // requires the view to be one.
    productBarUseCase.execute(request, new LifecycleCallback<ProductBarRecognitionUseCase.BarRecognitionResult>(
        (FragmentActivity) view) {
      @Override
      public void handleResult(@NonNull ProductBarRecognitionUseCase.BarRecognitionResult result) {
        view.hideProgress();
        // A bar-code match goes straight to the picture dialog with code 0, and a mismatch opens
        // the confirmation dialog with the server's toastMsg. A null response only hides progress.
        if (result.response != null) {
          if (result.response.isBarMatch()) {
            view.showPicSkillDialog(0, picUrl);
          } else {
            showBarMatchDialog(result.response.toastMsg, picUrl);
          }
        }
      }

      @Override
      public void handleComplete() {
        view.hideProgress();
      }
    });
  }

  /**
   * Builds the bar-code mismatch dialog. The secondary button, with confirm text, goes to
   * ConfirmDialogListener. The primary button, with cancel text, goes to CancelDialogListener,
   * which carries picUrl so it can open the picture dialog with code 0.
   */
  private void showBarMatchDialog(String toastMsg, String picUrl) {
    DialogConfig config = new DialogConfig();
    config.title = TextResources.getString(R.string.retail_product_bar_recognition_dialog_title);
    config.subtitle = toastMsg;
    config.type = 3;
    config.setSecondary(TextResources.getString(R.string.retail_product_bar_recognition_dialog_confirm),
        new ConfirmDialogListener(this));
    config.setPrimary(TextResources.getString(R.string.retail_product_bar_recognition_dialog_cancel),
        new CancelDialogListener(this, picUrl));
    // The view is cast to FragmentActivity to host the dialog under the tag productBarMatchDialog,
    // so the same requirement as in updatePhotoPath holds here.
    DialogManager.getInstance().showListDialog(config, (FragmentActivity) view, "productBarMatchDialog");
  }
}
