/*
 * Lets the user crop a picture to a 4:3 frame, with the frame placed ahead of time from an
 * on-device object detection model. The crop comes back either through setResult or, when the
 * screen was opened from a web page, as JSON in shared storage. onCreate inflates the layout,
 * binds the crop views, loads the input URI and lays a clickable blocking view over the crop area.
 * When the image finishes loading, the listener shows the done action, runs detection and, when
 * the gray query hits, uploads the uncropped bitmap. The detection box, the upload URL and the
 * model flag stay in fields that setResultUri packs into the result after the done action crops
 * the image.
 */
package com.sankuai.wme.wmproduct.food.view.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.ActionBar;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.app.AppCompatDelegate;
import android.support.v7.content.res.AppCompatResources;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.waimaib.account.UserParams;
import com.sankuai.waimai.alita.bundle.load.BundleLoader;
import com.sankuai.waimai.alita.core.mlmodel.predictor.JsonCallback;
import com.sankuai.waimai.alita.core.mlmodel.predictor.ModelPredictor;
import com.sankuai.waimai.alita.core.mlmodel.predictor.bean.TensorBuffer;
import com.sankuai.waimai.alita.imageprocess.CVRect;
import com.sankuai.waimai.foundation.utils.StringUtils2;
import com.sankuai.wme.baseui.photo.PhotoReporter;
import com.sankuai.wme.camera.util.ImageHelper;
import com.sankuai.wme.host.HostHelper;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.picture.PictureProcessController;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.FileUtil2;
import com.sankuai.wme.utils.ImageUploadTask2;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.wmproduct.food.view.crop.callback.CropResultCallback;
import com.sankuai.wme.wmproduct.food.view.crop.util.FileTypeUtils;
import com.sankuai.wme.wmproduct.food.view.crop.util.ImageCropUtils;
import com.sankuai.wme.wmproduct.food.view.crop.util.UriFileUtils;
import com.sankuai.wme.wmproduct.food.view.crop.view.AutoCropView;
import com.sankuai.wme.wmproduct.food.view.crop.view.GestureCropImageView;
import com.sankuai.wme.wmproduct.food.view.crop.view.OverlayView;
import com.sankuai.wme.wmproduct.food.view.crop.view.TransformImageView;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executor;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 裁剪activity
 */
public class AutoCropActivity extends AppCompatActivity {

  static {
    Paladin.record(-7460972653011585342L);
  }

  /**
   * JPEG at quality 90 is what cropAndSaveImage passes to the crop view unless the fields below
   * are changed.
   */
  public static final int DEFAULT_COMPRESS_QUALITY = 90;
  public static final Bitmap.CompressFormat DEFAULT_COMPRESS_FORMAT = Bitmap.CompressFormat.JPEG;
  public static ChangeQuickRedirect changeQuickRedirect;

  public final String TAG = getClass().getSimpleName();
  public AutoCropView mAutoCropView;
  public GestureCropImageView mGestureCropImageView;
  public OverlayView mOverlayView;
  /**
   * Starts true so onPrepareOptionsMenu hides the done action until onLoadComplete clears it;
   * cropAndSaveImage sets it again to hide the action while saving.
   */
  public boolean mShowLoader = true;
  public Bitmap.CompressFormat mCompressFormat = DEFAULT_COMPRESS_FORMAT;
  public int mCompressQuality = DEFAULT_COMPRESS_QUALITY;

  /**
   * Holds the first detected box as left, top, right, bottom in the pixel space of the bitmap
   * given to the model. It stays empty when detection finds nothing or fails. setResultUri casts
   * it to ArrayList, which holds because the field is only ever this ArrayList, cleared and
   * refilled.
   */
  public List<Integer> alitaResult = new ArrayList<>(); // 摆放位置信息
  /**
   * Filled by the upload callback, with an empty string when the response has no url. It stays
   * null if the result is built before the upload succeeds or when no upload runs.
   */
  public String originalPicUrl; // 原图url

  public RelativeLayout mCropPhotoBox;
  public View mBlockingView;

  public String objectDetectBundleName = "alitamodel_waimaie-goods-object_detect"; // 模型名称
  /**
   * Set to 1 in processImage only once a bitmap is available to feed the model, whatever the
   * prediction outcome.
   */
  public int isRunModel = 0; // 是否运行模型（0-否，1-是）
  public boolean isFromH5 = false; // 是否从H5跳转过来
  public String mReturnType = null; // 返回数据类型，图片路径-path，图片base64格式的字符串-base64

  /**
   * Posts every runnable to the main handler, so the prediction callbacks in processImage run on
   * the UI thread, where they change views.
   */
  public final Executor executor = new Executor() {
    public static ChangeQuickRedirect changeQuickRedirect;

    // 通过Handler投递执行
    @Override
    public final void execute(@NonNull Runnable runnable) {
      ImageHelper.getMainHandler().post(runnable);
    }
  };

  static {
    // Lets AppCompat inflate vector drawables from resources, which the toolbar and menu icons
    // rely on.
    AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // The order matters: the layout must exist before setupViews looks up views. setupViews must
    // run before setImageData, whose processOptions configures mOverlayView. setInitialState runs
    // after setImageData, so its scale setting replaces the one setImageData chose.
    super.onCreate(savedInstanceState);

    Intent intent = getIntent();
    setContentView(Paladin.trace(R.layout.crop_activity_photobox));

    initData();
    setupViews();
    setImageData(intent);
    setInitialState();
    addBlockingView();
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.crop_menu_activity, menu);
    MenuItem menuItemCrop = menu.findItem(R.id.menu_crop);
    // The icon is mutated before tinting so that the color filter applies only to this copy and
    // not to every user of the shared drawable resource.
    Drawable menuItemCropDrawable = ContextCompat.getDrawable(this, Paladin.trace(R.drawable.crop_ic_done));
    if (menuItemCropDrawable != null) {
      menuItemCropDrawable.mutate();
      menuItemCropDrawable.setColorFilter(ContextCompat.getColor(this, R.color.crop_color_toolbar_widget),
          PorterDuff.Mode.SRC_ATOP);
      menuItemCrop.setIcon(menuItemCropDrawable);
    }
    return true;
  }

  @Override
  public boolean onPrepareOptionsMenu(Menu menu) {
    if (PatchProxy.isSupport(new Object[]{menu}, this, changeQuickRedirect, false, "3b52f3b435df1fb1077e240c97a22980", 4611686018427387904L)) {
      return (boolean) PatchProxy.accessDispatch(new Object[]{menu}, this, changeQuickRedirect, false, "3b52f3b435df1fb1077e240c97a22980");
    }
    // Keeps the done action hidden while loading or saving; supportInvalidateOptionsMenu calls
    // elsewhere make this method run again when mShowLoader changes.
    menu.findItem(R.id.menu_crop).setVisible(!mShowLoader);
    return super.onPrepareOptionsMenu(menu);
  }

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    if (item.getItemId() == R.id.menu_crop) {
      cropAndSaveImage();
      return true;
    } else if (item.getItemId() == android.R.id.home) {
      onBackPressed();
      return true;
    }
    return super.onOptionsItemSelected(item);
  }

  @Override
  public void onStop() {
    super.onStop();
    // Stops running matrix animations once the screen is no longer visible.
    if (mGestureCropImageView != null) {
      mGestureCropImageView.cancelAnimations();
    }
  }

  @Override
  public void onBackPressed() {
    // Every exit, including load and crop failures, goes through closeActivity, so the custom exit
    // transition always plays.
    closeActivity();
  }

  private void initData() {
    // The model bundle name can be overridden in preferences; the fallback equals the field's
    // initial value.
    objectDetectBundleName = SpManager.getInstance().getString("key_object_detect_bundle_name", "alitamodel_waimaie-goods-object_detect");
  }

  /**
   * Extracts image URI from intent and sets it to the ImageView.
   */
  public void setImageData(@NonNull Intent intent) {
    if (PatchProxy.isSupport(new Object[]{intent}, this, changeQuickRedirect, false, "99fc838720d368eaa586da505b42b9f4", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{intent}, this, changeQuickRedirect, false, "99fc838720d368eaa586da505b42b9f4");
      return;
    }

    Uri inputUri;
    Uri outputUri;
    // The web page path is chosen only when the extra is exactly the string "1". It then reads a
    // plain file path and writes to the crop path from PictureProcessController. The other path
    // takes both URIs as parcelable extras.
    isFromH5 = "1".equals(intent.getStringExtra("isFromH5"));
    mReturnType = intent.getStringExtra("returnType");
    if (isFromH5) {
      String imagePath = intent.getStringExtra("imageUrl");
      String path = PictureProcessController.getCropPicPath(this);
      outputUri = Uri.fromFile(new File(path));
      inputUri = Uri.fromFile(new File(imagePath));
    } else {
      inputUri = intent.getParcelableExtra("com.sankuai.wme.wmproduct.input");
      outputUri = intent.getParcelableExtra("com.sankuai.wme.wmproduct.output");
    }

    // Options are applied before the image URI is set, so the overlay and limits are in place when
    // loading starts.
    processOptions();
    try {
      // A missing URI is turned into an exception so that it ends in the same close path as a
      // failure inside setImageUri.
      if (inputUri == null || outputUri == null) {
        throw new NullPointerException("Both input and output URIs must be specified");
      }
      boolean canTouch = canTouch(inputUri);
      mGestureCropImageView.setScaleEnabled(canTouch);
      mGestureCropImageView.setImageUri(inputUri, outputUri);
    } catch (Exception e) {
      onBackPressed();
    }

  }

  /**
   * 根据输入图片类型判断是否允许手势操作
   */
  private boolean canTouch() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "475a40d610db43d7d29ec1090bdb637e", 4611686018427387904L)) {
      return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "475a40d610db43d7d29ec1090bdb637e");
    }
    Uri inputUri = getIntent().getParcelableExtra("com.sankuai.wme.wmproduct.input");
    // Reads the parcelable input extra again, rather than the URI chosen in setImageData, and
    // allows touch when that extra is absent.
    return inputUri == null || canTouch(inputUri);
  }

  /**
   * 根据输入图片类型判断是否允许手势操作
   */
  private boolean canTouch(Uri inputUri) {
    if (PatchProxy.isSupport(new Object[]{inputUri}, this, changeQuickRedirect, false, "b63de5cab2f4d347f06c1a27ef7144a1", 4611686018427387904L)) {
      return (boolean) PatchProxy.accessDispatch(new Object[]{inputUri}, this, changeQuickRedirect, false, "b63de5cab2f4d347f06c1a27ef7144a1");
    }

    if (inputUri == null) {
      return true;
    }

    String contentType = FileTypeUtils.getMimeType(this, inputUri);
    Log.i(TAG, "canTouch: " + inputUri);
    if (contentType.endsWith("image/*")) {
      contentType = FileTypeUtils.detectMimeType(UriFileUtils.resolve(this, inputUri));
    }

    return !FileTypeUtils.isScaleDisabledType(contentType);
  }

  /**
   * Sets up crop image view and overlay view options.
   */
  private void processOptions() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d10bc260e259dc58781f818bbbf7b631", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d10bc260e259dc58781f818bbbf7b631");
      return;
    }

    // The quality is reset here, so any earlier change to mCompressQuality is lost each time
    // setImageData runs.
    mCompressQuality = DEFAULT_COMPRESS_QUALITY;

    // Crop image view options
    mOverlayView.setDimmedBorderColor(getResources().getColor(R.color.crop_color_default_crop_frame));
    mOverlayView.setDimmedStrokeWidth(1);
    mGestureCropImageView.setMaxBitmapSize(0);
    // Users can zoom up to ten times the base scale. When the image is let go outside the frame,
    // it animates back to cover the crop bounds over 500 ms.
    mGestureCropImageView.setMaxScaleMultiplier(10.0F);
    mGestureCropImageView.setImageToWrapCropBoundsAnimDuration(500);

    // Overlay view options
    mOverlayView.setDimmedColor(getResources().getColor(R.color.crop_color_default_dimmed));
    mOverlayView.setShowCropFrame(true);
    mOverlayView.setCropFrameColor(getResources().getColor(R.color.crop_color_default_crop_frame));
    mOverlayView.setCropFrameStrokeWidth(getResources()
        .getDimensionPixelSize(R.dimen.crop_default_crop_frame_stoke_width));
    mOverlayView.setShowCropGrid(true);
    // Two rows and two columns of grid lines are drawn inside the crop frame.
    mOverlayView.setCropGridRowCount(2);
    mOverlayView.setCropGridColumnCount(2);
    mOverlayView.setCropGridColor(getResources().getColor(R.color.crop_color_default_crop_grid));
    mOverlayView.setCropGridStrokeWidth(getResources()
        .getDimensionPixelSize(R.dimen.crop_default_crop_grid_stoke_width));

    // Target aspect ratio 4:3
    float aspectRatio = (float) 4 / (float) 3;
    // The frame height follows from the ratio: a frame 400 px wide is 300 px tall.
    mOverlayView.setTargetAspectRatio(aspectRatio);
  }

  /**
   * Sets up the app bar and the root views.
   */
  public void setupViews() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "30675fabfc07e1d2338b484a333ae965", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "30675fabfc07e1d2338b484a333ae965");
      return;
    }

    setupAppBar();
    initiateRootViews();
  }

  private void setupAppBar() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d4846585a540042ed99f013aeec7b61", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d4846585a540042ed99f013aeec7b61");
      return;
    }
    // The toolbar title is shown through the custom toolbar_title TextView, so the action bar's
    // own title is turned off below to avoid showing two titles.
    final Toolbar toolbar = findViewById(R.id.toolbar);

    // Set all of the Toolbar coloring
    toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.crop_color_toolbar));
    toolbar.setTitleTextColor(ContextCompat.getColor(this, R.color.crop_color_toolbar_widget));

    // Color buttons inside the Toolbar
    TextView text = toolbar.findViewById(R.id.toolbar_title);
    text.setTextColor(ContextCompat.getColor(this, R.color.crop_color_toolbar_widget));
    text.setText("裁剪");
    // Mutated before tinting for the same reason as the menu icon: the color filter must not leak
    // into other users of the drawable.
    Drawable drawable = AppCompatResources.getDrawable(this, Paladin.trace(R.drawable.crop_ic_cross)).mutate();
    drawable.setColorFilter(ContextCompat.getColor(this, R.color.crop_color_toolbar_widget),
        PorterDuff.Mode.SRC_ATOP);
    toolbar.setNavigationIcon(drawable);

    setSupportActionBar(toolbar);
    final ActionBar actionBar = getSupportActionBar();
    if (actionBar != null) {
      actionBar.setDisplayShowTitleEnabled(false);
    }
  }

  private void initiateRootViews() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f16a372bd3f9c03a6a3f67152a632d29", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f16a372bd3f9c03a6a3f67152a632d29");
      return;
    }

    mCropPhotoBox = findViewById(R.id.crop_photobox);

    mAutoCropView = findViewById(R.id.crop);
    // Both inner views come from the AutoCropView container, and every later call on
    // mGestureCropImageView or mOverlayView depends on these assignments.
    mGestureCropImageView = mAutoCropView.getCropImageView();
    mOverlayView = mAutoCropView.getOverlayView();

    // The listener must be attached here, before setImageData starts loading, or onLoadComplete
    // would be missed and the screen would stay blocked.
    mGestureCropImageView.setTransformImageListener(mImageListener);

    ((ImageView) findViewById(R.id.image_view_logo)).setColorFilter(
        ContextCompat.getColor(this, R.color.crop_color_default_logo), PorterDuff.Mode.SRC_ATOP);

    findViewById(R.id.crop_frame).setBackgroundColor(ContextCompat.getColor(this, R.color.crop_color_crop_background));
  }

  public void setInitialState() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "444805702a73542efdc7c3499764afb3", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "444805702a73542efdc7c3499764afb3");
      return;
    }

    // Scaling stays off after load until something re-enables it; touches are mostly gated by the
    // blocking view instead.
    mGestureCropImageView.setScaleEnabled(false);
  }

  public void addBlockingView() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b198133c6fe7964e5ba58a51eb3800a5", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b198133c6fe7964e5ba58a51eb3800a5");
      return;
    }

    // Add a transparent view to block cropping.
    if (mBlockingView == null) {
      mBlockingView = new View(this);
      RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
          ViewGroup.LayoutParams.MATCH_PARENT,
          ViewGroup.LayoutParams.MATCH_PARENT);
      lp.addRule(RelativeLayout.BELOW, R.id.toolbar);
      mBlockingView.setLayoutParams(lp);
      mBlockingView.setClickable(true);
    }

    ((RelativeLayout) findViewById(R.id.crop_photobox)).addView(mBlockingView);
  }

  public void cropAndSaveImage() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "720c174d48aec221ad01d8a7ac6b74ed", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "720c174d48aec221ad01d8a7ac6b74ed");
      return;
    }

    // block UI
    mBlockingView.setClickable(true);
    mShowLoader = true;
    supportInvalidateOptionsMenu();

    mGestureCropImageView.cropAndSaveImage(mCompressFormat, mCompressQuality, new CropResultCallback() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public final void onCropped(@NonNull Uri resultUri, @NonNull RectF cropRect) {
        if (PatchProxy.isSupport(new Object[]{resultUri, cropRect}, this, changeQuickRedirect, false, "bf88fc8c4ae00d9e168746c684ef9ce8", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[]{resultUri, cropRect}, this, changeQuickRedirect, false, "bf88fc8c4ae00d9e168746c684ef9ce8");
          return;
        }
        // The result is set before closing, so it is in place when finish takes effect.
        setResultUri(resultUri, cropRect);
        onBackPressed();
      }

      @Override
      public final void onCropError(@NonNull Throwable t) {
        if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "bd66455bb1e06e17490fe406fded238f", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "bd66455bb1e06e17490fe406fded238f");
          return;
        }
        // No result is set on error, so the caller gets no crop data.
        onBackPressed();
      }
    });
  }

  public void setResultUri(Uri uri, RectF crop) {
    if (PatchProxy.isSupport(new Object[]{uri, crop}, this, changeQuickRedirect, false, "b0191254f1467f8ee00cbae94eef4d9f", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{uri, crop}, this, changeQuickRedirect, false, "b0191254f1467f8ee00cbae94eef4d9f");
      return;
    }

    // The crop rect is truncated to ints in left, top, right, bottom order; a rect of 10.7, 20.2,
    // 110.9, 70.5 gives [10, 20, 110, 70]. A null rect gives an empty list.
    List<Integer> cropResult = new ArrayList<>();
    if (crop != null) {
      cropResult.add((int) crop.left);
      cropResult.add((int) crop.top);
      cropResult.add((int) crop.right);
      cropResult.add((int) crop.bottom);
    }

    // 从h5跳转过来则返回path或base64格式的结果
    if (isFromH5) {
      JSONObject jsonObject = new JSONObject();
      try {
        String imageUrl = uri.getPath();
        // Only "base64" selects encoding; any other or missing returnType returns the file path.
        // When encoding yields nothing, the inner object stays empty rather than carrying an empty
        // key.
        if ("base64".equals(mReturnType)) {
          String imageUrlB64 = fileToBase64(imageUrl);
          if (!StringUtils2.isEmpty(imageUrlB64)) {
            jsonObject.put("base64String", imageUrlB64);
          }
        } else {
          jsonObject.put("cropImagePath", imageUrl);
        }
        JSONObject result = new JSONObject();
        // resultData holds the inner object as a JSON string, not as a nested object, so readers
        // must parse it a second time.
        result.put("resultData", jsonObject.toString());
        StorageUtil.putSharedValue(this, "___wmb_route_result", result.toString(), 1);
      } catch (JSONException e) {
        AppLogger.log(TAG, "setResultUri: JSONException", e);
      }
    }
    // 否则通过setResult返回裁剪结果
    else {
      // The adjust flag is 1 when AutoCropView recorded a gesture. The original size comes from
      // the displayed drawable's intrinsic size, so this needs the image to have loaded. It always
      // holds here, because cropping is only offered after onLoadComplete.
      setResult(RESULT_OK, new Intent()
          .putExtra("picurl_before_crop", originalPicUrl)
          .putExtra("com.sankuai.wme.wmproduct.output", uri)
          .putExtra("product_position_adjust_flag", mAutoCropView.gestureActive ? 1 : 0)
          .putIntegerArrayListExtra("product_position_mobile_inf", (ArrayList<Integer>) alitaResult)
          .putIntegerArrayListExtra("product_position_final", (ArrayList<Integer>) cropResult)
          .putExtra("pic_original_width", mGestureCropImageView.getDrawable().getIntrinsicWidth())
          .putExtra("pic_original_height", mGestureCropImageView.getDrawable().getIntrinsicHeight())
          .putExtra("is_run_model", isRunModel)
          .putExtra("cropImagePath", uri.getPath())
      );
    }
  }

  public void closeActivity() {
    // The transition is overridden after finish so that it applies to this activity's exit.
    finish();
    exitAnimation();
  }

  public void exitAnimation() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "fb24f797eb372fd3a2a8cb16a8d6254f", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "fb24f797eb372fd3a2a8cb16a8d6254f");
      return;
    }
    overridePendingTransition(R.anim.wm_crop_anim_fade_in, R.anim.wm_crop_close);
  }

  public TransformImageView.TransformImageListener mImageListener = new TransformImageView.TransformImageListener() {
    public static ChangeQuickRedirect changeQuickRedirect;
    @Override
    public final void onLoadComplete() {
      if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d58f858a7858393ce7e25da290e207ac", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d58f858a7858393ce7e25da290e207ac");
        return;
      }

      // Fades the crop view in. mShowLoader is cleared before the menu is refreshed at the end, so
      // the done action appears once detection and upload have been started.
      mAutoCropView.animate().alpha(1).setDuration(300)
          .setInterpolator(new AccelerateInterpolator());
      mShowLoader = false;
      BundleLoader.removeBundle("waimaieCrop");
      processImage();
      uploadImage();
      supportInvalidateOptionsMenu();
    }

    @Override
    public final void onLoadFailure(@NonNull Exception e) {
      if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "4f4e357c4659d254e03f33ce0ebcc93e", 4611686018427387904L)) {
        PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "4f4e357c4659d254e03f33ce0ebcc93e");
        return;
      }

      // A load failure closes the screen without setting a result.
      onBackPressed();
    }
  };


  private void uploadImage() {
    // 获取灰度结果
    CommonGrayManager.queryGrayToken("1e6e5101-a934-4054-980e-2915d9d57456", ObjectIdentity.identityOf(this), new CommonGrayManager.GrayHitCallback() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public final void onGrayMiss() {
      }

      @Override
      public final void onGrayHit(CommonGrayManager.GrayData grayData) {
        if (PatchProxy.isSupport(new Object[]{grayData}, this, changeQuickRedirect, false, "d50e29d554df68b9deec8b90b643a643", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[]{grayData}, this, changeQuickRedirect, false, "d50e29d554df68b9deec8b90b643a643");
          return;
        }
        Bitmap originalImgBitmap = mGestureCropImageView.getViewBitmap();
        if (originalImgBitmap == null) {
          return;
        }

        File originalFile = FileUtil2.createPhotoFile();
        // The view bitmap is written to a new photo file as JPEG at quality 100. On any write
        // error the file reference is dropped and the upload is skipped.
        try (OutputStream outputStream = new FileOutputStream(originalFile)) {
          originalImgBitmap.compress(Bitmap.CompressFormat.JPEG, 100, outputStream);
          outputStream.flush();
        } catch (Exception e) {
          e.printStackTrace();
          AppLogger.log(TAG, "上传原图失败");
          originalFile = null;
        }

        if (originalFile == null) {
          return;
        }

        // 取时间戳
        final long startTime = System.currentTimeMillis();

        // 准备请求参数
        final ImageUploadTask2.UploadCallback uploadCallback = new ImageUploadTask2.UploadCallback() {
          public static ChangeQuickRedirect changeQuickRedirect;
          @Override
          public final void onSuccess(String json, long id) {
            Activity activity = getActivity();
            try {
              JSONObject jsonObject = new JSONObject(json);
              int uploadJsonCode = jsonObject.optInt("code");
              // A response code of 0 counts as success, and only then is data.url read. A missing
              // data object or url stores an empty string.
              boolean uploadOK = uploadJsonCode == 0;

              if (uploadOK) {
                JSONObject jsonData = jsonObject.optJSONObject("data");
                String pictureUrl = (jsonData == null) ? null : jsonData.optString("url");

                if (!TextUtils.isEmpty(pictureUrl)) {
                  originalPicUrl = pictureUrl;
                } else {
                  originalPicUrl = "";
                }
                StringBuilder description = new StringBuilder();
                // The reported time runs from just after the file was written to the arrival of
                // the response, in milliseconds.
                description.append("uploadTime:" + (System.currentTimeMillis() - startTime));
                PhotoReporter.reportPhotoEvent(activity, "success", description.toString(), TAG, "UploadTask");
              } else {
                String errorMessage = jsonObject.optString("msg");
                ToastUtils2.showToast(errorMessage);
                PhotoReporter.reportPhotoEvent(activity, "error", errorMessage, TAG, "UploadTask");
              }
            } catch (JSONException e) {
              e.printStackTrace();
              PhotoReporter.reportPhotoEvent(activity, "error", "JSONException", TAG, "UploadTask");
            }
          }

          @Override
          public final void onError(String json, long id) {
            Activity activity = getActivity();
            AppLogger.print("upload food img error ,json = " + json + "id = " + id);
            // The raw error payload is shown to the user as the toast text.
            ToastUtils2.showToast(json);
            PhotoReporter.reportPhotoEvent(activity, "error", "onError:" + json, TAG, "UploadTask");
          }

          @Override
          public final void onProgress(float progress, long id) {
          }
        };

        ImageUploadTask2 imageUploadTask = new ImageUploadTask2(uploadCallback, false, 1L);

        HashMap<String, String> prop = new HashMap<>();
        prop.put("url", HostHelper.getCurrentBaseUrl() + "api/product/upload");
        // 1048576 equals 1024 × 1024 and is passed as a string property to the upload task.
        prop.put("imgSize", String.valueOf(1048576));

        UserParams userParams = UserParams.getInstance();

        // The task takes three maps in this order: request properties, user parameters, then image
        // data holding the file path.
        final HashMap<String, Object> imageData = TextUtils.isEmpty(originalFile.toString()) ? null : new HashMap<>();
        if (imageData != null) {
          imageData.put("imageFile", originalFile.toString());
        }
        imageUploadTask.execute(new HashMap[]{prop, userParams, imageData});
      }
    });
  }

  /**
   * 模型调用--运行目标检测模型
   */
  private void processImage() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "927051679939d503b224b77931a24398", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "927051679939d503b224b77931a24398");
      return;
    }

    Bitmap originalImgBitmap = mGestureCropImageView.getViewBitmap();
    // Without a bitmap the model is skipped. The blocking view is still released when touch is
    // allowed, so the screen does not stay locked.
    if (originalImgBitmap == null) {
      mBlockingView.setClickable(!canTouch());
      return;
    }
    isRunModel = 1;

    final TensorBuffer tensorBuffer = new TensorBuffer();
    tensorBuffer.data = ImageCropUtils.bitmapToRgbBytes(originalImgBitmap);
    // The offset and length fields carry the bitmap width and height. The same pair is later used
    // to clamp the detected rect.
    tensorBuffer.offset = originalImgBitmap.getWidth();
    tensorBuffer.length = originalImgBitmap.getHeight();

    // 调用模型运行预测
    ModelPredictor.getInstance().predict(executor, objectDetectBundleName, tensorBuffer, new JsonCallback() {
      public static ChangeQuickRedirect changeQuickRedirect;
      @Override
      public final void onSuccess(@Nullable JSONObject jsonObj) {
        try {
          if (jsonObj != null) {
            // Only the first rectangle is used. Its corners are computed as x+width and y+height;
            // for example x=10, y=20, w=100, h=50 gives [10, 20, 110, 70].
            List<CVRect> cvRectList = CVRect.fromJsonArray(jsonObj.getJSONArray("output"));
            if (!cvRectList.isEmpty()) {
              alitaResult.clear();
              alitaResult.add(cvRectList.get(0).x);
              alitaResult.add(cvRectList.get(0).y);
              alitaResult.add(cvRectList.get(0).x + cvRectList.get(0).width);
              alitaResult.add(cvRectList.get(0).y + cvRectList.get(0).height);

              RectF viewRect = new RectF(cvRectList.get(0).x, cvRectList.get(0).y, cvRectList.get(0).x + cvRectList.get(0).width, cvRectList.get(0).y + cvRectList.get(0).height);
              // The box is first adjusted in bitmap pixels against the bitmap size. The current
              // image matrix then maps it to on-screen coordinates, so the overlay frame and crop
              // rect line up with the displayed image.
              viewRect.set(ImageCropUtils.adjustCropRect(viewRect, tensorBuffer.offset,
                  tensorBuffer.length));
              mGestureCropImageView.getCurrentImageMatrix().mapRect(viewRect);
              mOverlayView.setCropViewRect(viewRect);
              mGestureCropImageView.setCropRect(viewRect);
            }
          }
        } catch (JSONException e) {
          e.printStackTrace();
        } finally {
          // In finally, so touch is restored after success, an empty result or a JSON error alike.
          // The blocking view stays clickable only when the input type disables scaling.
          mBlockingView.setClickable(!canTouch());
        }
      }

      @Override
      public final void onError(@Nullable Exception e) {
        Log.i(TAG, "onFailed: " + e);
        // On prediction failure the frame keeps its default place and touch is restored the same
        // way.
        mBlockingView.setClickable(!canTouch());
      }
    });
  }

  /**
   * 本地图片转换为base格式字符串
   */
  private String fileToBase64(String filePath) {
    if (PatchProxy.isSupport(new Object[]{filePath}, this, changeQuickRedirect, false, "2995792cba0a73215083dcbc008aebc8", 4611686018427387904L)) {
      return (String) PatchProxy.accessDispatch(new Object[]{filePath}, this, changeQuickRedirect, false, "2995792cba0a73215083dcbc008aebc8");
    }

    if (TextUtils.isEmpty(filePath)) {
      AppLogger.log(TAG, "fileToBase64: filePath is empty");
      return null;
    }

    File file = new File(filePath);
    if (!file.exists()) {
      AppLogger.log(TAG, "fileToBase64: file not exists: " + filePath);
      return null;
    }

    try (FileInputStream fileInputStream = new FileInputStream(file)) {
      // The buffer is sized from the file length, so the whole file is read into memory in one
      // call. NO_WRAP gives one unbroken string with no line breaks.
      byte[] buffer = new byte[(int) file.length()];
      fileInputStream.read(buffer);
      String imgBase64 = Base64.encodeToString(buffer, Base64.NO_WRAP);
      return imgBase64;
    } catch (Exception e) {
      AppLogger.log(TAG, "fileToBase64: Exception", e);
    }

    // Null covers an empty path, a missing file and any read failure; the caller then omits the
    // base64 key.
    return null;
  }

  @Override
  public void onResume() {
    // The page name is configured before super.onResume, so it is already set when the resume
    // callbacks run.
    OceanBuilder.configurePageName(AutoCropActivity.this, "c_waimai_e_vm0oyk1g");
    super.onResume();
  }

  private Activity getActivity() {
    // Gives the anonymous upload callbacks a way to reach this activity, since this inside them is
    // the callback itself.
    return this;
  }
}
