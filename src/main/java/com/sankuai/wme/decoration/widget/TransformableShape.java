/*
 * Base for a shape that can be moved and transformed on a canvas; subclasses supply size and
 * drawing. applyMatrix maps srcPoints through matrix into dstPoints, and buildPath turns dstPoints
 * into a closed outline. applyMatrix therefore has to run after each matrix change and before
 * buildPath, or the outline will not match what draw shows. copy and clone give the new shape its
 * own matrix, path and mapped corners.
 */
package com.sankuai.wme.decoration.widget;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

public abstract class TransformableShape implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Matrix matrix;
    public Path path;
    // Untransformed corners: top-left, top-right, bottom-right, bottom-left
    public float[] srcPoints;
    public float scale;
    public boolean visible;
    // Corners after the matrix is applied
    public float[] dstPoints;
    public String url;
    /**
     * Two x, y pairs: the box centre and the bottom-left corner.
     */
    public float[] pivotPoints;

    public abstract void draw(@NonNull Canvas canvas);

    public abstract int getHeight();

    public abstract int getWidth();

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    private void init(int width, int height, String str) {
        this.url = str;
        this.matrix = new Matrix();
        this.srcPoints = new float[]{0.0f, 0.0f, (float) width, 0.0f, (float) width, (float) height, 0.0f, (float) height};
        this.pivotPoints = new float[]{((float) width) / 2.0f, ((float) height) / 2.0f, 0.0f, (float) height};
        this.dstPoints = new float[8];
        this.path = new Path();
    }

    private float getScale() {
        return this.scale;
    }

    private void setScale(float f) {
        this.scale = f;
    }

    private boolean isVisible() {
        return this.visible;
    }

    private void setVisible(boolean z) {
        this.visible = z;
    }

    private Matrix getMatrix() {
        return this.matrix;
    }

    private float getAspectRatio() {
        // Float division, so 100 x 60 gives about 1.667; a height of 0 gives infinity or NaN
        // instead of throwing.
        return ((float) getWidth()) / ((float) getHeight());
    }

    public final void applyMatrix() {
        this.matrix.mapPoints(this.dstPoints, this.srcPoints);
    }

    private float[] getDstPoints() {
        return this.dstPoints;
    }

    private float[] getPivot() {
        return this.pivotPoints;
    }

    private String getUrl() {
        return this.url;
    }

    private void setUrl(String str) {
        this.url = str;
    }

    public final Path buildPath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "101b26dec20c9501ca922e5e947354e1", 4611686018427387904L)) {
            return (Path) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "101b26dec20c9501ca922e5e947354e1");
        }
        // The same Path object is reused and returned on every call, so it is reset first.
        this.path.reset();
        Path path2 = this.path;
        float[] fArr = this.dstPoints;
        path2.moveTo(fArr[0], fArr[1]);
        Path path3 = this.path;
        float[] fArr2 = this.dstPoints;
        path3.lineTo(fArr2[2], fArr2[3]);
        Path path4 = this.path;
        float[] fArr3 = this.dstPoints;
        path4.lineTo(fArr3[4], fArr3[5]);
        Path path5 = this.path;
        float[] fArr4 = this.dstPoints;
        path5.lineTo(fArr4[6], fArr4[7]);
        Path path6 = this.path;
        float[] fArr5 = this.dstPoints;
        // Closes the outline with a line back to the first mapped corner instead of close().
        path6.lineTo(fArr5[0], fArr5[1]);
        return this.path;
    }

    public final TransformableShape copy() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "12c96882341979b8372fa63b811c3d3c", 4611686018427387904L)) {
            return (TransformableShape) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "12c96882341979b8372fa63b811c3d3c");
        }
        try {
            // super.clone is shallow, so the lines below give the copy its own matrix, path and
            // dstPoints; the srcPoints and pivotPoints arrays stay shared with the original.
            TransformableShape transformableShape = (TransformableShape) super.clone();
            transformableShape.matrix = new Matrix(this.matrix);
            // buildPath also rebuilds this shape's own path from its current dstPoints before the
            // path is copied.
            transformableShape.path = new Path(buildPath());
            transformableShape.dstPoints = this.dstPoints.clone();
            return transformableShape;
        } catch (CloneNotSupportedException e) {
            AppLogger.logThrowableWithTag(e);
            // Logs and returns null, so clone can also return null instead of throwing.
            return null;
        }
    }
}
