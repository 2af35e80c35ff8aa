/*
 * Paints a linear gradient filling a rounded rectangle the size of the view, configured from React
 * arrays. Each setter stores its value and rebuilds the shader; radius and size changes also
 * rebuild the clip path first. Start and end points are fractions of the pixel size recorded in
 * onSizeChanged, so the gradient only spans the view correctly once a size is known. onDraw fills
 * the rounded path, or the whole canvas if no path has been built yet.
 */
package com.meituan.android.mrn.component.lineargradient;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.view.View;

import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.uimanager.PixelUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public class LinearGradientView extends View {
    /**
     * When PatchProxy.isSupport reports a redirect registered here, each method hands its
     * arguments to PatchProxy.accessDispatch and returns without running its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("ee1f2468b9199212d5eac6e6d17309cf");
    }

    private Paint paint;
    private LinearGradient gradient;
    /**
     * Eight values, an x and a y radius per corner, as Path.addRoundRect reads them; all zeros
     * give square corners.
     */
    private float[] borderRadii;
    /**
     * Width and height in pixels from the last onSizeChanged; while still {0, 0}, both gradient
     * endpoints scale to the origin.
     */
    private int[] viewSize;
    private Path path;
    private RectF rect;

    /**
     * Fractions of width and height; the defaults {0, 0} to {0, 1} run the gradient from top to
     * bottom.
     */
    private float[] startPosition;
    private float[] endPosition;
    private int[] colors;
    /**
     * While null, LinearGradient spaces the colors evenly along the line.
     */
    private float[] locations;

    public LinearGradientView(Context context) {
        super(context);
        Object[] args = {context};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b8fe6a4da923e57ac42143faee809bf6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b8fe6a4da923e57ac42143faee809bf6");
            return;
        }
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        startPosition = new float[]{0, 0};
        endPosition = new float[]{0, 1};
        viewSize = new int[]{0, 0};
        borderRadii = new float[]{0, 0, 0, 0, 0, 0, 0, 0};
    }

    /**
     * start-position of gradient
     */
    public void setStartPosition(ReadableArray floatArray) {
        Object[] args = {floatArray};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bc411bc1af272603a57b2635b9f86894", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bc411bc1af272603a57b2635b9f86894");
            return;
        }
        // Only the first two entries are read, as x then y.
        startPosition = new float[]{(float) floatArray.getDouble(0), (float) floatArray.getDouble(1)};
        updateShader();
    }

    /**
     * end-position of gradient
     */
    public void setEndPosition(ReadableArray floatArray) {
        Object[] args = {floatArray};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "bc550e294883612aad4503bb2dff3bcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "bc550e294883612aad4503bb2dff3bcf");
            return;
        }
        endPosition = new float[]{(float) floatArray.getDouble(0), (float) floatArray.getDouble(1)};
        updateShader();
    }

    /**
     * colors for each segment of the gradient line. should contain
     * the same number of items as `locations`
     */
    public void setColors(ReadableArray array) {
        Object[] args = {array};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "3fe861752d6e089b312d267fb2a03b1a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "3fe861752d6e089b312d267fb2a03b1a");
            return;
        }
        int[] colorArray = new int[array.size()];
        for (int i = 0; i < colorArray.length; i++) {
            // Each entry is taken as a packed ARGB color int.
            colorArray[i] = array.getInt(i);
        }
        this.colors = colorArray;
        updateShader();
    }

    /**
     * locations for each segment of the gradient line.
     * should contain the same number of items as `colors`
     */
    public void setLocations(ReadableArray array) {
        Object[] args = {array};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b38ce51887c566b949eee7bc9481b69d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b38ce51887c566b949eee7bc9481b69d");
            return;
        }
        float[] floatArray = new float[array.size()];
        for (int i = 0; i < floatArray.length; i++) {
            floatArray[i] = (float) array.getDouble(i);
        }
        this.locations = floatArray;
        updateShader();
    }

    /**
     * border radii of the view bounds
     */
    public void setBorderRadii(ReadableArray array) {
        Object[] args = {array};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4d0d8955ab59d8cdcc3cbf661e42279b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4d0d8955ab59d8cdcc3cbf661e42279b");
            return;
        }
        float[] floatArray = new float[array.size()];
        for (int i = 0; i < floatArray.length; i++) {
            // Converted from dp to pixels so the radii share units with viewSize, which the path
            // is built from.
            floatArray[i] = PixelUtil.toPixelFromDIP((float) array.getDouble(i));
        }
        this.borderRadii = floatArray;
        // The path is rebuilt before updateShader, whose invalidate() then redraws with the new
        // corners.
        updatePath();
        updateShader();
    }

    @Override
    public void onSizeChanged(int w, int h, int ow, int oh) {
        Object[] args = {w, h, ow, oh};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4e9c1672db80cd602a404f3d4947a97f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4e9c1672db80cd602a404f3d4947a97f");
            return;
        }
        // Both the path and the shader read viewSize, so it is stored before either is rebuilt.
        viewSize = new int[]{w, h};
        updatePath();
        updateShader();
    }

    private void updateShader() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "fcf82a770c3a739d79e2b40072e2a761", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "fcf82a770c3a739d79e2b40072e2a761");
            return;
        }
        // LinearGradient rejects fewer than two colors or a positions array of a different length,
        // so such states are skipped and the previous shader, if any, stays on the paint. Setting
        // colors and locations one at a time can pass through such a state.
        if (colors == null || colors.length < 2 || (locations != null && colors.length != locations.length)) {
            return;
        }
        // scale the relative start and end points to the view size
        float x0 = startPosition[0] * viewSize[0];
        // Example: start {0, 0}, end {0, 1} on a 200 x 100 view give (0, 0) to (0, 100), a
        // vertical gradient over the full height.
        float y0 = startPosition[1] * viewSize[1];
        float x1 = endPosition[0] * viewSize[0];
        float y1 = endPosition[1] * viewSize[1];
        // CLAMP repeats the end colors beyond the two endpoints instead of tiling.
        gradient = new LinearGradient(x0, y0, x1, y1, colors, locations, Shader.TileMode.CLAMP);
        paint.setShader(gradient);

        // Requests a redraw so onDraw picks up the new shader.
        invalidate();
    }

    private void updatePath() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ef3ce02b6c3dead81fca66e4fc635f19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ef3ce02b6c3dead81fca66e4fc635f19");
            return;
        }
        // Path and rect are created on first use and reused afterwards; path stays null until a
        // size change or radii arrive, which onDraw checks.
        if (path == null) {
            path = new Path();
            rect = new RectF();
        }
        path.reset();
        rect.set(0, 0, viewSize[0], viewSize[1]);
        // The rectangle covers the whole view from (0, 0) to its width and height.
        path.addRoundRect(rect, borderRadii, Path.Direction.CW);
    }

    @Override
    public void onDraw(Canvas canvas) {
        Object[] args = {canvas};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "f2935f9a014babdd10529f4fd586057a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "f2935f9a014babdd10529f4fd586057a");
            return;
        }
        super.onDraw(canvas);
        if (path == null) {
            // Without a path, the gradient fills the entire canvas with no rounded corners.
            canvas.drawPaint(paint);
        } else {
            canvas.drawPath(path, paint);
        }
    }
}
