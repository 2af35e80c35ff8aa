/*
 * Renders Android bitmaps used as line and marker textures. The core createLineBitmap centres a
 * vertical stripe of the line colour in a transparent power-of-two square. It can add coloured
 * edge strips and a scaled, centred arrow image, then returns the bitmap with its side length. Its
 * shorter overloads only supply defaults for alpha and fitSize. Separate helpers draw a solid
 * rectangle, a rectangle with an inset rectangle of another colour, and a filled circle. All
 * methods are static and share no state besides the log tag.
 */
package com.sankuai.meituan.mapsdk.maps.business;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.Pair;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.mapsdk.mapcore.utils.LogUtil;

public class LineTextureFactory {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Prefix for every LogUtil.b message here, set to the simple class name in the static block.
     */
    public static final String logTag;
    static {
        Paladin.record(-1056086516010523748L);
        logTag = LineTextureFactory.class.getSimpleName();
    }

    /***
     *
     * @param lineWidth 线宽
     * @param textureSpacing 纹理之间间距
     * @param arrowBitmap 填充的纹理箭头,可空
     * @param lineColor 线的填充颜色
     * @param borderSize 填充的纹理箭头两侧diff色线的宽度
     * @param borderColor 填充的纹理箭头两侧diff色线颜色
     * @param alpha 透明度 取值范围：[0, 255]
     * @param fitSize   是否自适应
     * @return 纹理位图及其尺寸，lineWidth 不大于 0 时返回 null
     */
    private static Pair<Bitmap, Float> createLineBitmap(int lineWidth,
                                                 int textureSpacing,
                                                 Bitmap arrowBitmap,
                                                 int lineColor,
                                                 float borderSize,
                                                 int borderColor,
                                                 int alpha,
                                                 boolean fitSize) {
        LogUtil.b(logTag + " createBitmap start ==================================");
        LogUtil.b(logTag + " createBitmap --> lineWidth: " + lineWidth
                + ", textureSpacing: " + textureSpacing
                + ", arrowTexture: " + (arrowBitmap == null)
                + ", borderWidth: " + borderSize);
        // A non-positive width produces no texture, and callers get null instead of a Pair, so
        // they must check for it.
        if (lineWidth <= 0) {
            LogUtil.b(logTag + " createBitmap lineWidth is 0 return null ");
            return null;
        }
        // An out-of-range alpha falls back to fully opaque rather than being clamped to the
        // nearest bound. This includes values from the float overload when its fraction lies
        // outside 0..1.
        if (alpha< 0 || alpha > 255){
            alpha = 255;
        }
        int height;
        // Both sizes are capped at 128, and the spacing is raised to at least the line width so
        // the square can hold the whole stripe.
        lineWidth = Math.min(lineWidth, 128);
        textureSpacing = Math.min(Math.max(lineWidth, textureSpacing), 128);

        // Rounds the spacing up to a power of two. For example, lineWidth 20 with spacing 10 gives
        // spacing 20, log2 about 4.32, ceiling 5, so the square side is 32.
        double log2Nums = Math.ceil(Math.log(textureSpacing) / Math.log(2));
        height = (int)Math.pow(2.0D, log2Nums);
        LogUtil.b(logTag + " createBitmap --> squareLength: " + height);

        // With fitSize the square is halved while it exceeds 2.5 times the line width. For
        // example, lineWidth 10 with spacing 100 starts at 128 and shrinks through 64 and 32 to 16
        // (ratio 1.6). Each halving starts from a side above 2.5 times the width, so the side
        // never drops below the line width.
        if (fitSize){
            float scaleSquareLength = 1.0f;
            scaleSquareLength = height * 1.0f / lineWidth;
            while (scaleSquareLength > 2.5f){ //超过指定的倍数需要缩小了
                log2Nums -= 1;
                height = (int)Math.pow(2.0D, log2Nums);
                scaleSquareLength = height * 1.0f / lineWidth;
                LogUtil.b(logTag + " createBitmap --> squareLength is too large, adjust squareLength: " + height);
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(height, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.TRANSPARENT);
        RectF rectF = new RectF();
        // Centres the stripe horizontally and runs it over the full height; for side 32 and width
        // 20 it spans x 6 to 26.
        rectF.left = Math.max((height - lineWidth) / 2f, 0);
        rectF.top = 0;
        rectF.right = rectF.left + lineWidth;
        rectF.bottom = height;

        //内部填充 lineWidth
        Paint paint = new Paint();
        paint.setColor(lineColor);
        // setAlpha replaces the colour's own alpha. It is skipped for a transparent line colour,
        // because applying it would turn the stripe opaque black.
        if (lineColor != Color.TRANSPARENT) {
            paint.setAlpha(alpha);
        }
        canvas.drawRect(rectF, paint);
        LogUtil.b(logTag + " createBitmap --> rect: " + rectF.toString());

        // Edge strips are drawn only for a positive size and a non-transparent colour, and they
        // use the same alpha as the stripe.
        if(borderSize > 0 && borderColor != 0 && borderColor != Color.TRANSPARENT){
            paint.reset();
            paint.setColor(borderColor);
            paint.setAlpha(alpha);
            paint.setStrokeWidth(borderSize);
            //画线
            //左
            float startX = rectF.left + borderSize/2;
            float startY = rectF.top;
            float stopX = rectF.left + borderSize / 2;
            float stopY = rectF.bottom;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            LogUtil.b(logTag + " createBitmap --> leftLine: (" + startX + ":" + startY + ", " + stopX + ":" + stopY + ")");
            //右
            startX = rectF.right - borderSize/2;
            startY = rectF.top;
            stopX = startX;
            stopY = rectF.bottom;
            canvas.drawLine(startX, startY, stopX, stopY, paint);
            LogUtil.b(logTag + " createBitmap --> rightLine: (" + startX + ":" + startY + ", " + stopX + ":" + stopY + ")");

        }

        if (arrowBitmap != null){
            paint.reset();

            int originBitmapWidth = arrowBitmap.getWidth();
            int originBitmapHeight = arrowBitmap.getHeight();
            float tScaleBitmap = (originBitmapWidth * 1.0f) / originBitmapHeight;
            LogUtil.b(logTag + " createBitmap --> originBitmapWidth: " + originBitmapWidth +
                    ", originBitmapHeight: " + originBitmapHeight +
                    ", tScaleBitmap: " + tScaleBitmap);

            float targetBitmapWidth;  //目标bitmap宽度
            float targetBitmapHeight; //目标bitmap高度
            // The arrow's longer side becomes 0.75 × lineWidth, cut down to the room between the
            // two edge strips. If the strips leave no room, it reverts to 0.75 × lineWidth. For
            // example, lineWidth 20, borderSize 2 and a 10×20 arrow give height min(15, 16) = 15
            // and width 7.5.
            if (tScaleBitmap < 1){
                //原图片的width<height
                targetBitmapHeight = 0.75f * lineWidth;
                targetBitmapHeight = Math.min(lineWidth - 2*borderSize, targetBitmapHeight);
                if (targetBitmapHeight <= 0){
                    targetBitmapHeight = 0.75f * lineWidth;
                }
                targetBitmapWidth = targetBitmapHeight * tScaleBitmap;
            }else {
                //原图片的width>height或者width=height
                //为了使targetBitmapHeight/targetBitmapWidth = originBitmapHeight/originBitmapWidth
                targetBitmapWidth = 0.75f * lineWidth;
                targetBitmapWidth = Math.min(lineWidth - 2*borderSize, targetBitmapWidth);
                if (targetBitmapWidth <= 0){
                    targetBitmapWidth = 0.75f * lineWidth;
                }
                targetBitmapHeight = targetBitmapWidth / tScaleBitmap;
            }
            LogUtil.b(logTag + " createBitmap --> targetBitmapWidth: " + targetBitmapWidth +
                    ", targetBitmapHeight: " + targetBitmapHeight);

            // Centres the scaled arrow in the square; the example above in a 32 square lands at
            // left 12.25, top 8.5.
            float left = (height - targetBitmapWidth)/2;
            float top = (height - targetBitmapHeight)/2;
            Matrix matrix = new Matrix();
            // One uniform factor keeps the arrow's aspect ratio: 7.5/10 = 0.75 scales the height
            // of 20 to 15. Scaling is applied before translating, so the offset itself is not
            // scaled.
            float scale  = targetBitmapWidth / originBitmapWidth;
            LogUtil.b(logTag + " createBitmap --> left: " + left + ", top: " + top + ", scale: " + scale);
            matrix.postScale(scale, scale);
            matrix.postTranslate(left, top);
            canvas.drawBitmap(arrowBitmap, matrix, paint);
        }
        LogUtil.b(logTag + " createBitmap end ==================================");
        return new Pair<>(bitmap, (float) Math.max(height, lineWidth));
    }

    /**
     * Full opacity and no size fitting.
     */
    private static Pair<Bitmap, Float> createLineBitmap(int lineWidth,
                                                  int textureSpacing,
                                                  Bitmap arrowBitmap,
                                                  int lineColor,
                                                  float borderWidth,
                                                  int borderColor) {
        return createLineBitmap(lineWidth, textureSpacing, arrowBitmap, lineColor, borderWidth, borderColor,255,false);
    }

    /**
     * Full opacity; fitSize is passed through.
     */
    private static Pair<Bitmap, Float> createLineBitmap(int lineWidth,
                                                int textureSpacing,
                                                Bitmap arrowBitmap,
                                                int lineColor,
                                                float borderWidth,
                                                int borderColor,
                                                boolean fitSize) {
        return createLineBitmap(lineWidth, textureSpacing, arrowBitmap, lineColor, borderWidth, borderColor,255,fitSize);
    }

    /**
     * Takes alpha as a 0..1 fraction and converts it to 0..255; for example, 0.5 rounds to 128.
     */
    private static Pair<Bitmap, Float>createLineBitmap(int lineWidth,
                                                  int textureSpacing,
                                                  Bitmap arrowBitmap,
                                                  int lineColor,
                                                  float borderWidth,
                                                  int borderColor,
                                                  float alpha) {
        return createLineBitmap(lineWidth, textureSpacing, arrowBitmap, lineColor, borderWidth, borderColor,Math.round(255 * alpha),false);
    }

    /**
     * Fills the whole width × height bitmap with one anti-aliased colour. Sizes are not checked,
     * so non-positive values reach Bitmap.createBitmap, which rejects them.
     */
    private static Bitmap createSolidBitmap(int color, int width, int height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRect(rect, paint);
        return bitmap;
    }

    /**
     * Fills the bitmap with contentColor, then paints borderColor over an inner rectangle inset by
     * borderWidth on every side. As a result, contentColor remains only as a frame of that
     * thickness.
     */
    private static Bitmap createBorderedBitmap(int borderColor, int contentColor, int width, int height) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(contentColor);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        RectF rect = new RectF(0, 0, width, height);
        canvas.drawRect(rect, paint);

        paint.setColor(borderColor);
        // The inset is a twentieth of the shorter side, kept within 1..5. For example, 200×100
        // gives 5, 40×40 gives 2, and 10×10 gives 0, which becomes 1.
        int borderWidth = Math.min(width, height) / 20;
        if (borderWidth > 5) {
            borderWidth = 5;
        }
        if (borderWidth <= 0) {
            borderWidth = 1;
        }
        rect.left = borderWidth;
        rect.top = borderWidth;
        rect.right = width - borderWidth;
        rect.bottom = height - borderWidth;
        canvas.drawRect(rect, paint);
        return bitmap;
    }

    /**
     * Draws a filled anti-aliased circle touching all four edges of a square with side 2·radius.
     * The corners stay transparent because a new ARGB_8888 bitmap starts cleared.
     */
    public static Bitmap createCircleBitmap(int color, int radius) {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(color);
        Bitmap bitmap = Bitmap.createBitmap(radius * 2, radius * 2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawCircle(radius, radius, radius, paint);
        return bitmap;
    }
}
