/*
 * Implements the image watermark call: it loads an image from a resolved path, renders it through
 * an inflated view tree holding the scaled picture, an optional panel of icon-and-text items and a
 * global text layer, saves the rendered bitmap as a JPEG in the cache directory and reports a URL
 * for it. Each failure ends the call after a single onError; success goes through onSuccess.
 * addWatermark drives these steps, createWatermarkBitmap builds and renders the views, and
 * layoutWatermarkItems fills the item panel in one or two columns.
 */
package com.meituan.msi.api.image.watermark;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.image.WaterMaskParam;
import com.meituan.msi.api.image.WaterMaskResponse;
import com.meituan.msi.bean.MsiContext;
import com.meituan.msi.log.MsiLogger;
import com.meituan.msi.provider.StorageProvider;
import com.meituan.msi.util.AppRuntime;
import com.meituan.msi.util.ColorUtils2;
import com.meituan.msi.util.DensityUtil2;
import com.meituan.msi.util.file.FileUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.io.File;
import java.util.Iterator;
import java.util.List;
import java.util.UUID;

/**
 * 给图片添加水印
 */
public final class WatermarkProcessor {

    /**
     * 路径转换错误
     */
    public static final int ERROR_PATH_CONVERT = 20001;

    /**
     * 加载图片失败
     */
    public static final int ERROR_LOAD_IMAGE = 20002;

    /**
     * 生成水印图片失败
     */
    public static final int ERROR_GENERATE_IMAGE = 20003;

    /**
     * 写入本地失败
     */
    public static final int ERROR_WRITE_FILE = 20004;

    /**
     * Only 1 and 2 are accepted for spanCount; 2 lets two items share a row.
     */
    public static final int SPAN_COUNT_ONE = 1;
    public static final int SPAN_COUNT_TWO = 2;
    public static final int ERROR_TYPE_GENERATE_IMAGE = 3;
    public static final int ERROR_TYPE_WRITE_FILE = 4;
    public static final int ERROR_TYPE_SPAN_COUNT = 5;

    static {
        Paladin.record(-5617944820811539229L);
    }

    /**
     * 给一张图片增加水印
     *
     * @param msiContext 请求上下文
     * @param param      水印参数
     */
    public void addWatermark(MsiContext msiContext, WaterMaskParam param) {
        // Rejected before any storage access, with code 29999 rather than one of the constants
        // above.
        if (param.spanCount < SPAN_COUNT_ONE || param.spanCount > SPAN_COUNT_TWO) {
            msiContext.onError("spanCount只能是1或者2", ApiError.error(29999));
            return;
        }
        StorageProvider storageProvider = msiContext.getStorageProvider();
        // Maps the caller's src to a local file path; an empty result means it could not be
        // mapped.
        String path = storageProvider.resolvePath(param.src);
        if (TextUtils.isEmpty(path)) {
            msiContext.onError(String.format("路径转换错误: %s", param.src), ApiError.error(ERROR_PATH_CONVERT));
            return;
        }

        Bitmap bitBitmap = null;
        // decodeFile returns null for a missing or undecodable file, and any thrown error, such as
        // an OutOfMemoryError, is logged and ends up in the same null check.
        try {
            bitBitmap = BitmapFactory.decodeFile(path);
        } catch (Throwable t) {
            MsiLogger.log(t.getMessage());
        }

        if (bitBitmap == null) {
            msiContext.onError(String.format("加载图片失败，路径: %s图片不存在", param.src), ApiError.error(ERROR_LOAD_IMAGE));
            return;
        }

        Bitmap bm = null;
        // Without an Activity no watermark is built and the call fails with ERROR_GENERATE_IMAGE.
        Activity activity = msiContext.pageContext.getActivity();
        if (activity != null) {
            bm = createWatermarkBitmap(activity, bitBitmap, param);
        }
        if (bm == null) {
            msiContext.onError("生成图片水印失败", ApiError.error(ERROR_GENERATE_IMAGE));
            return;
        }

        // A random UUID name gives each call its own output file, which is then placed under the
        // cache directory.
        String path2 = storageProvider.resolvePathWithFlags(UUID.randomUUID().toString() + ".jpg", 0);

        File p = new File(storageProvider.getCacheDir(), path2);
        String filepath2 = p.getAbsolutePath();
        // Always JPEG at the highest quality, whatever the source format, matching the .jpg name.
        boolean saved = FileUtils2.saveBitmap(bm, p, Bitmap.CompressFormat.JPEG, 100);
        // Recycled right after writing, before the result is checked; the bitmap is not used again
        // on any path.
        bm.recycle();
        if (!saved) {
            msiContext.onError("生成水印图片后，写入本地失败", ApiError.error(ERROR_WRITE_FILE));
            return;
        }

        // Runs only after a successful save, so both files exist when their sizes are read.
        MsiLogger.log("加水印原图文件大小:" + FileUtils2.getFileSize(path) + ", 加水印后文件大小:" + FileUtils2.getFileSize(filepath2));
        // Once saved, success depends on toUrl giving a non-empty URL for the cached name; that URL,
        // not the absolute path, is returned as tempFilePath.
        String fp = storageProvider.toUrl(path2);

        if (!TextUtils.isEmpty(fp)) {
            WaterMaskResponse response = new WaterMaskResponse();
            response.tempFilePath = fp;
            msiContext.onSuccess(response);
        } else {
            msiContext.onError("生成水印图片后，写入本地失败", ApiError.error(ERROR_WRITE_FILE));
        }
    }


    /**
     * Scales the source to screen width, fills the item panel and picks its background, sets the
     * tiled text, then measures, lays out and draws the root into a new bitmap. Returns null on
     * any throwable or an empty measurement, which the caller reports as ERROR_GENERATE_IMAGE.
     */
    private Bitmap createWatermarkBitmap(Context context, Bitmap srcBitmap,
                                         WaterMaskParam param) {
        String text = param.watermarkText;
        List<WatermarkInfo> watermarkInfoList = param.watermarkInfoArray;

        try {
            // 将原始图片按照屏幕宽度缩放
            int bitmapWidth = srcBitmap.getWidth();
            int bitmapHeight = srcBitmap.getHeight();
            // One factor for both axes keeps the aspect ratio; a 2160x3840 image on a
            // 1080-pixel-wide screen scales by 0.5 to 1080x1920.
            float widthScale = (float) DensityUtil2.getScreenWidth(context) / (float) bitmapWidth;
            float heightScale = widthScale;
            Matrix matrix = new Matrix();
            matrix.postScale(widthScale, heightScale);
            Bitmap bgBitmap = Bitmap.createBitmap(srcBitmap, 0, 0, bitmapWidth, bitmapHeight, matrix, true);
            // 原始图片大小改成已经缩放之后的
            bitmapWidth = bgBitmap.getWidth();
            bitmapHeight = bgBitmap.getHeight();

            View waterMarkRoot = View.inflate(context, Paladin.trace(R.layout.watermark_layout), null);
            ((ImageView) waterMarkRoot.findViewById(R.id.watermark_bg)).setImageBitmap(bgBitmap);
            LinearLayout watermarkContainer = waterMarkRoot.findViewById(R.id.watermark_container);
            View globalWatermark = waterMarkRoot.findViewById(R.id.global_watermark);
            // Only the exact string "dark" selects the dark style; any other value, null included,
            // is light.
            boolean isDark = TextUtils.equals(param.style, "dark");

            int layoutHeight = layoutWatermarkItems(context, bitmapWidth, watermarkContainer, watermarkInfoList, isDark,
                    param.spanCount);
            // A zero height means no item was added, so the panel gets no background.
            if (layoutHeight != 0) {
                // Dark style uses a mostly transparent black mask, light style a mostly opaque
                // white one.
                String colorString = isDark ? "#33000000" : "#E6FFFFFF";
                int maskColor = ColorUtils2.parseColor(colorString);
                if (param.blurMode) {

                    // Takes the bottom layoutHeight rows of the scaled image as the blur source;
                    // with a 1920-pixel-high image and a 300-pixel panel that is rows 1620 to
                    // 1919. A panel taller than the image makes createBitmap throw, and the catch
                    // below turns that into null.
                    Bitmap blurBitmap = Bitmap.createBitmap(bgBitmap, 0, bitmapHeight - layoutHeight, bitmapWidth, layoutHeight);
                    blurBitmap = AppRuntime.blur(context, blurBitmap, 6);

                    // The mask is drawn over the blurred strip, giving the same tint as the solid
                    // background case.
                    watermarkContainer.setBackground(new BlurredBackgroundDrawable(blurBitmap, maskColor));
                } else {
                    //实体背景，区分下暗黑模式
                    watermarkContainer.setBackground(new ColorDrawable(maskColor));
                }
            }

            // An empty watermarkText hides the global layer instead of tiling.
            this.setWatermarkText(globalWatermark, text);

            // Exact specs force the root to the scaled image size whatever its children ask for.
            waterMarkRoot.measure(View.MeasureSpec.makeMeasureSpec(bitmapWidth, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(bitmapHeight, View.MeasureSpec.EXACTLY));
            if (waterMarkRoot.getMeasuredHeight() <= 0 || waterMarkRoot.getMeasuredWidth() <= 0) {
                // 测量结果无效，返回null
                return null;
            }

            // Layout must come after measure and before draw so every child has a position inside
            // the bitmap.
            waterMarkRoot.layout(0, 0, waterMarkRoot.getMeasuredWidth(), waterMarkRoot.getMeasuredHeight());

            // RGB_565 has no alpha channel and takes half the memory of ARGB_8888; the result is
            // saved as JPEG, which stores no alpha.
            Bitmap finalBitmap = Bitmap.createBitmap(waterMarkRoot.getMeasuredWidth(), waterMarkRoot.getMeasuredHeight(), Bitmap.Config.RGB_565);
            waterMarkRoot.draw(new Canvas(finalBitmap));

            return finalBitmap;
        } catch (Throwable t) {
            return null;
        }

    }

    /**
     * The config sets only the text, so color, alpha, size and rotation all take their defaults.
     */
    private void setWatermarkText(View v, String text) {
        if (TextUtils.isEmpty(text)) {
            v.setVisibility(View.GONE);
            return;
        }

        WatermarkConfig config = new WatermarkConfig.Builder().setText(text).build();
        v.setBackground(new TiledTextDrawable(config));
    }

    /**
     * Adds one view per item with a non-empty desc and returns the container's measured height, or
     * 0 when nothing is shown. With spanCount 2, two consecutive items share a row only if both
     * fit a column; otherwise an item takes a full row.
     */
    private int layoutWatermarkItems(Context context, int width, LinearLayout watermarkContainer,
                                     List<WatermarkInfo> watermarkInfoList, boolean isDark, int spanCount) {
        //过滤文案为空的
        if (watermarkInfoList == null) {
            return 0;
        }
        // Removes empty items from the caller's list itself, so param.watermarkInfoArray is
        // changed; going through the iterator avoids a ConcurrentModificationException.
        Iterator<WatermarkInfo> it = watermarkInfoList.iterator();
        while (it.hasNext()) {
            WatermarkInfo w = it.next();
            if (TextUtils.isEmpty(w.desc)) {
                it.remove();
            }
        }

        if (watermarkInfoList.isEmpty()) {
            return 0;
        }

        int padding = DensityUtil2.dpToPx(16);
        int itemBottomMargin = DensityUtil2.dpToPx(10);
        int itemSpace = DensityUtil2.dpToPx(12);
        // Column width is half of what remains after padding on both sides and the gap; at a
        // density where 16dp is 48 px and 12dp is 36 px, a 1080 px width gives (1080 - 96 - 36) /
        // 2 = 474.
        int itemMaxWidth = (width - padding * 2 - itemSpace) / 2;

        boolean layoutSpanTwo = false;
        if (spanCount == SPAN_COUNT_TWO) {
            layoutSpanTwo = true;
        }

        int i = 0;
        while (i < watermarkInfoList.size()) {
            WatermarkInfo info = watermarkInfoList.get(i);
            View infoView = createItemView(context, info, isDark);
            int infoViewWidth = measureWidth(infoView);
            // The last item cannot start a pair, and an item wider than a column falls through to
            // a full row.
            if (layoutSpanTwo && infoViewWidth <= itemMaxWidth && i + 1 != watermarkInfoList.size()) {
                //两边不为空，且两边注入信息的宽度满足双列的条件，加入横向列表
                WatermarkInfo rightInfo = watermarkInfoList.get(i + 1);
                View rightInfoView = createItemView(context, rightInfo, isDark);
                int rightInfoViewWidth = measureWidth(rightInfoView);

                // If the right item is too wide, the left one gets a row alone and the right one
                // is rebuilt and measured on the next pass.
                if (rightInfoViewWidth <= itemMaxWidth) {
                    LinearLayout lineContainer = new LinearLayout(context);
                    LinearLayout.LayoutParams item1Params = new LinearLayout.LayoutParams(itemMaxWidth,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    lineContainer.addView(infoView, item1Params);

                    View spaceView = new View(context);
                    // Spacer width itemSpace separates the columns; its height of 5 is in raw
                    // pixels.
                    lineContainer.addView(spaceView, new LinearLayout.LayoutParams(itemSpace, 5));

                    LinearLayout.LayoutParams item2Params = new LinearLayout.LayoutParams(itemMaxWidth,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    lineContainer.addView(rightInfoView, item2Params);

                    LinearLayout.LayoutParams containerParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
                    containerParams.setMargins(0, 0, 0, itemBottomMargin);
                    watermarkContainer.addView(lineContainer, containerParams);
                    // Both paired items are consumed.
                    i = i + 2;
                    continue;
                }
            }

            addItemView(watermarkContainer, infoView, itemBottomMargin);
            i++;
        }

        // Measured with no size limits; this height decides in the caller whether the panel gets a
        // background and how tall the blur strip is.
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        watermarkContainer.measure(widthMeasureSpec, heightMeasureSpec);

        return watermarkContainer.getMeasuredHeight();
    }

    /**
     * Adds a full-width row with the same bottom margin as paired rows.
     */
    private void addItemView(LinearLayout watermarkContainer, View infoView, int itemBottomMargin) {
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, itemBottomMargin);
        watermarkContainer.addView(infoView, params);
    }

    /**
     * Icon and text are white in dark style and black otherwise; an icon that
     * AppRuntime.decodeBitmap cannot decode is hidden.
     */
    private View createItemView(Context context, WatermarkInfo info, boolean isDark) {
        View itemRoot = View.inflate(context, Paladin.trace(R.layout.watermark_item), null);
        ImageView iconView = itemRoot.findViewById(R.id.watermark_icon);
        TextView descView = itemRoot.findViewById(R.id.watermark_desc);

        int infoColor = isDark ? Color.WHITE : Color.BLACK;
        Bitmap icon = AppRuntime.decodeBitmap(info.icon);
        if (icon != null) {
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageBitmap(icon);
            iconView.setColorFilter(infoColor);
        } else {
            iconView.setVisibility(View.GONE);
        }

        descView.setText(info.desc);
        descView.setTextColor(infoColor);
        return itemRoot;
    }

    /**
     * Returns the view's natural width under no constraints, used to test whether an item fits a
     * column.
     */
    private int measureWidth(View v) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthMeasureSpec, heightMeasureSpec);

        return v.getMeasuredWidth();
    }

    /**
     * Same as measureWidth but returns the natural height.
     */
    private int measureHeight(View v) {
        int widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        v.measure(widthMeasureSpec, heightMeasureSpec);

        return v.getMeasuredHeight();
    }

}
