/*
 * Lets the user pan and zoom a picture behind a fixed crop frame, then saves the framed part as a
 * new image. onCreate reads the picture address, the frame ratio and the scale type from the query
 * of the launching Intent's data URI. It sizes the frame with initViewHeightAndWidth, which also
 * picks an overlay through initCropViewVisible, hands that rect to the PhotoView and starts
 * loading through loadPic. cropRect is the shared state: it is set once in onCreate and read again
 * by onSaveClicked, which renders the view, cuts out that rect and returns the saved file's URI
 * with RESULT_OK.
 */
package com.meituan.doraemon.api.component.imagepicker.views;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.meituan.android.paladin.b;
import com.meituan.doraemon.api.component.imagepicker.impls.ImageLoader;
import com.meituan.doraemon.api.component.imagepicker.widgets.photoview.PhotoView;
import com.meituan.doraemon.api.component.imagepicker.widgets.photoview.PhotoViewAttacher;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.utils.BitmapUtil;
import com.meituan.doraemon.api.utils.MCToastUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.File;

public class ImageCropActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Keys 35 to 38 name query parameters of the launching Intent's data URI, not Intent extras.
     */
    public static final String INTENT_IMG_URL = "imgUrl";
    public static final String INTENT_IMG_W_SCALE = "widthScale";
    public static final String INTENT_IMG_H_SCALE = "heightScale";
    public static final String INTENT_IMG_SCALE_TYPE = "scaleType";
    /**
     * Unlike the query keys, the save path is read as a plain Intent extra.
     */
    public static final String INTENT_SAVE_PATH = "savePath";
    /**
     * Extra key under which the saved image's URI string is returned to the caller.
     */
    public static final String INTENT_RESULT_PATH = "filePath";
    /**
     * Passed to each PatchProxy check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private PhotoView photoView;
    private View mCropBGV, mCropBGH;
    private View mCropContentV, mCropContentH;
    /**
     * Crop frame in display pixels, computed in onCreate and reused by onSaveClicked to cut the
     * result out of the rendered view.
     */
    private Rect cropRect;

    static {
        b.a("ec1532e4bfd3eebbe871cf3759502518");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // When PatchProxy.isSupport reports a redirect, the call goes to accessDispatch and the
        // body below is skipped; most methods here open with this guard.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "686819597e22a7c82724d083447819db", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "686819597e22a7c82724d083447819db");
            return;
        }
        super.onCreate(savedInstanceState);
        // The frame is sized from the full display metrics, so the window is made fullscreen and
        // the action bar is hidden before the layout is set.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        // Without a data URI there are no parameters to read, so the activity closes without
        // setting a result and the caller sees RESULT_CANCELED.
        if (getIntent() == null || getIntent().getData() == null) {
            finish();
            return;
        }
        setContentView(b.a(R.layout.mc_api_imagecrop_activity));

        photoView = (PhotoView) findViewById(R.id.photo_image);
        mCropBGV = findViewById(R.id.crop_content_vertical);
        mCropBGH = findViewById(R.id.crop_content_horizontal);
        mCropContentV = findViewById(R.id.hollow_frame_vertical);
        mCropContentH = findViewById(R.id.hollow_frame_horizontal);

        String imgUrl = getIntent().getData().getQueryParameter(INTENT_IMG_URL);
        String widthScale = getIntent().getData().getQueryParameter(INTENT_IMG_W_SCALE);
        String heightScale = getIntent().getData().getQueryParameter(INTENT_IMG_H_SCALE);
        // Only the exact string "true" enables this; a missing or different value gives false.
        boolean isScaleTypeTrue = TextUtils.equals(getIntent().getData().getQueryParameter(INTENT_IMG_SCALE_TYPE), "true");
        photoView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        // Besides returning the frame, this call shows the matching overlay; the rect also becomes
        // the PhotoView's threshold rect.
        cropRect = initViewHeightAndWidth(heightScale, widthScale);
        photoView.setThresholdRect(cropRect);
        findViewById(R.id.cancel).setOnClickListener(this);
        findViewById(R.id.save).setOnClickListener(this);
        loadPic(isScaleTypeTrue, imgUrl);

    }

    @Override
    public void onClick(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "c722e985d686c1bf16074f230854be0c", 4611686018427387906L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "c722e985d686c1bf16074f230854be0c");
            return;
        }
        int clickId = view.getId();
        if (clickId == R.id.cancel) {
            // No result is set, so the caller receives the default RESULT_CANCELED.
            finish();
        } else if (clickId == R.id.save) {
            onSaveClicked();
        }
    }

    private void onSaveClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "917a6455a5f03cce20be469379e9c7b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "917a6455a5f03cce20be469379e9c7b9");
            return;
        }
        // The rect is in the view's own coordinates, starting at its top-left corner.
        Rect photoImageRect = new Rect(0, 0, photoView.getWidth(), photoView.getHeight());
        // A view that has not been laid out has zero size, and Bitmap.createBitmap rejects zero
        // dimensions, so the crop is cancelled instead.
        if (photoImageRect.width() <= 0 || photoImageRect.height() <= 0) {
            MCLog.codeLog("ImageCropActivity: ", "photoRect width or height is invalid");
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        // Renders the view's current pan and zoom into an offscreen bitmap the size of the view.
        Bitmap bitmap = Bitmap.createBitmap(photoImageRect.width(), photoImageRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        photoView.draw(canvas);
        Bitmap finalImage = Bitmap.createBitmap(cropRect.width(), cropRect.height(), Bitmap.Config.ARGB_8888);
        Canvas canvas1 = new Canvas(finalImage);
        // Copies the cropRect region 1:1 to the origin of finalImage; cropRect is in display
        // pixels and is used unchanged as view coordinates. With the rect (0,420,1080,1500) the
        // result is a 1080x1080 image.
        canvas1.drawBitmap(bitmap, cropRect, new Rect(0, 0, cropRect.width(), cropRect.height()), null);
        bitmap.recycle();
        String savePath = getIntent().getStringExtra(INTENT_SAVE_PATH);
        // An absent or empty save path falls back to a file named "photo" in the cache directory.
        Uri uri = BitmapUtil.saveBitmap(finalImage, TextUtils.isEmpty(savePath) ? BitmapUtil.getCacheDirectory(this) + File.separator + "photo" : savePath);
        // On failure a toast is shown and the activity stays open, so the user can try again or
        // cancel.
        if (uri == null) {
            MCToastUtil.showShortToast(this, "保存图片失败");
            return;
        }
        Intent intent = new Intent();
        intent.putExtra(INTENT_RESULT_PATH, uri.toString());
        setResult(RESULT_OK, intent);
        finish();
        return;
    }

    /**
     * Returns the frame that fits the display at a height:width ratio of heightScale/widthScale. A
     * scale that is missing, zero or not a number counts as 1. For example, on a 1080x1920 display
     * with both scales at 1, the ratio is 1, which is below 1920/1080. That gives a 1080x1080
     * frame with top = (1920-1080)/2 = 420, so the rect is (0,420,1080,1500).
     */
    private Rect initViewHeightAndWidth(String heightScaleStr, String widthScaleStr) {
        if (PatchProxy.isSupport(new Object[]{heightScaleStr, widthScaleStr}, this, changeQuickRedirect, false, "a8c59170a3d32d623bc14e6a2709f47a", 4611686018427387904L)) {
            return (Rect) PatchProxy.accessDispatch(new Object[]{heightScaleStr, widthScaleStr}, this, changeQuickRedirect, false, "a8c59170a3d32d623bc14e6a2709f47a");
        }
        // These defaults survive a failed parse: Float.valueOf throws NullPointerException for a
        // missing parameter and NumberFormatException for text that is not a number, and both are
        // caught.
        float widthScale = 1.0f;
        float heightScale = 1.0f;
        try {
            widthScale = Float.valueOf(widthScaleStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            heightScale = Float.valueOf(heightScaleStr);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (widthScale == 0) {
            widthScale = 1.0f;
        }
        if (heightScale == 0) {
            heightScale = 1.0f;
        }
        float cropRatio = heightScale / widthScale;
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        int height = displayMetrics.heightPixels;
        int width = displayMetrics.widthPixels;
        float screenRatio = (float) height / (float) width;
        int hollowWidth = 0, hollowHeight = 0, hollowLeft = 0, hollowTop = 0;
        // A frame at least as tall, relative to its width, as the screen fills the height. With
        // heightScale 2 and widthScale 1 on 1080x1920, 2 >= 1.778 gives a 960x1920 frame with left
        // = (1080-960)/2 = 60.
        if (cropRatio >= screenRatio) {
            hollowHeight = height;
            // The cast truncates, so the width can be up to one pixel short.
            hollowWidth = (int) (height / cropRatio);
            hollowLeft = (width - hollowWidth) / 2;
            initCropViewVisible(true, hollowWidth, hollowHeight);
        } else {
            hollowWidth = width;
            hollowHeight = (int) (width * cropRatio);
            hollowTop = (height - hollowHeight) / 2;
            initCropViewVisible(false, hollowWidth, hollowHeight);
        }
        return new Rect(hollowLeft, hollowTop, hollowLeft + hollowWidth, hollowTop + hollowHeight);
    }

    /**
     * Shows one of two overlay groups and sizes its hollow frame to width x height; true shows the
     * H views and hides the V ones, false does the reverse.
     */
    private void initCropViewVisible(boolean isHorizontal, int width, int height) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isHorizontal ? (byte) 1 : (byte) 0), Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, "5983b71d0bcd91de4f14bfc2322b6271", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isHorizontal ? (byte) 1 : (byte) 0), Integer.valueOf(width), Integer.valueOf(height)}, this, changeQuickRedirect, false, "5983b71d0bcd91de4f14bfc2322b6271");
            return;
        }
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(width, height);
        if (isHorizontal) {
            mCropBGH.setVisibility(View.VISIBLE);
            mCropBGV.setVisibility(View.GONE);
            mCropContentH.setLayoutParams(lp);
        } else {
            mCropBGH.setVisibility(View.GONE);
            mCropBGV.setVisibility(View.VISIBLE);
            mCropContentV.setLayoutParams(lp);
        }

    }

    /**
     * Works out the zoom at which the fit-centered picture fills the screen along one axis. It
     * raises the PhotoView's maximum scale if needed and applies that zoom once the image has
     * loaded.
     */
    private void loadPic(boolean isScaleTypeTrue, String imgUrl) {
        if (PatchProxy.isSupport(new Object[]{new Byte(isScaleTypeTrue ? (byte) 1 : (byte) 0), imgUrl}, this, changeQuickRedirect, false, "95e80bb2851f04d996b4af0d792f0da4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(isScaleTypeTrue ? (byte) 1 : (byte) 0), imgUrl}, this, changeQuickRedirect, false, "95e80bb2851f04d996b4af0d792f0da4");
            return;
        }
        // Without an address nothing is loaded, but the frame and buttons stay usable.
        if (imgUrl == null) {
            return;
        }
        Uri imgUri = Uri.parse(imgUrl);
        //to resize image to fit screen
        DisplayMetrics displayMetrics = getResources().getDisplayMetrics();
        // Guards the division below against a zero display size.
        if (displayMetrics.heightPixels == 0 || displayMetrics.widthPixels == 0) {
            return;
        }
        float screenRatio = displayMetrics.heightPixels * 1f / displayMetrics.widthPixels;
        // Only the picture's bounds are read here; a zero width or height means they could not be
        // determined, and loading stops.
        BitmapFactory.Options boundOptions = BitmapUtil.getBoundOptionByUri(this, imgUri);
        if (boundOptions.outHeight == 0 || boundOptions.outWidth == 0) {
            return;
        }
        float imgRatio = boundOptions.outHeight * 1f / boundOptions.outWidth;

        final float imgShowRatio, imgShowHeight, imgShowWidth;
        // Mirrors FIT_CENTER. On 1080x1920 (ratio 1.778), a 1000x1000 picture (ratio 1) is shown
        // at 1080x1080, and a 2000x4000 picture (ratio 2) at 960x1920.
        if (screenRatio > imgRatio) {
            imgShowWidth = displayMetrics.widthPixels;
            imgShowHeight = imgShowWidth * imgRatio;
        } else {
            imgShowHeight = displayMetrics.heightPixels;
            imgShowWidth = imgShowHeight / imgRatio;
        }
        // True zooms so the picture fills the screen height, false so it fills the width. For the
        // 1080x1080 case that gives 1920/1080 = 1.778 or 1080/1080 = 1; for 960x1920 it gives 1 or
        // 1080/960 = 1.125.
        if (isScaleTypeTrue) {
            imgShowRatio = displayMetrics.heightPixels / imgShowHeight;
        } else {
            imgShowRatio = displayMetrics.widthPixels / imgShowWidth;
        }
        if (photoViewisAttacherNotNull()) {
            PhotoViewAttacher attacher = photoView.getAttacher();
            // Only ever raises the limit, so the zoom applied after loading is not above the
            // attacher's maximum.
            if (imgShowRatio > attacher.getMaximumScale()) {
                attacher.setMaximumScale(imgShowRatio);
            }
        }
        ImageLoader.with(this, photoView, new RequestListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                if (PatchProxy.isSupport(new Object[]{resource, model, target, new Byte(isFromMemoryCache ? (byte) 1 : (byte) 0), new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8712c4fa25a95c7bede9f26119496586", 4611686018427387904L)) {
                    return (Boolean) PatchProxy.accessDispatch(new Object[]{resource, model, target, new Byte(isFromMemoryCache ? (byte) 1 : (byte) 0), new Byte(isFirstResource ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "8712c4fa25a95c7bede9f26119496586");
                }
                if (photoView != null) {
                    // Zooms to the computed ratio with animation once the picture has loaded.
                    photoView.setScale(imgShowRatio, true);
                }
                // Returning false lets Glide set the resource on its target as usual.
                return false;
            }

            @Override
            public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                // Load failures get no handling here; false leaves them to Glide's default
                // behaviour.
                return false;
            }
        }).load(imgUrl, 0);

    }

    /**
     * Guards the getAttacher call in loadPic against a missing view or attacher.
     */
    private boolean photoViewisAttacherNotNull() {
        return photoView != null && photoView.getAttacher() != null;
    }
}
