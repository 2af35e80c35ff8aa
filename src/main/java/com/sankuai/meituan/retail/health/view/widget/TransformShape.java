/*
 * Base for shapes that are moved, rotated and scaled on a canvas through one Matrix, keeping the
 * shape's box in local coordinates alongside its transformed outline. Subclasses supply draw and
 * their size, and fill label, matrix, corners, anchors, mappedCorners and path the way init does.
 * The working order is to update matrix, call transformCorners to map the four corners into
 * mappedCorners, then call buildPath to join them into a closed outline in the same Path object.
 * copy gives an independent matrix, path and mapped corners, while corners, anchors and label stay
 * shared with the original.
 */
package com.sankuai.meituan.retail.health.view.widget;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

public abstract class TransformShape implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Two local points, the box centre followed by the bottom-left corner; a 100 by 40 box gives
     * {50, 20, 0, 40}.
     */
    public float[] anchors;
    /**
     * Four x,y pairs in order top-left, top-right, bottom-right, bottom-left, for example {0,0,
     * 100,0, 100,40, 0,40}.
     */
    public float[] corners;
    public boolean dirty;
    public String label;
    public Matrix matrix;
    /**
     * Output buffer for transformCorners, with the same 8-float layout as corners; all zeros until
     * the first mapping.
     */
    public float[] mappedCorners;
    /**
     * Reused by buildPath, so the object it returns changes on the next call.
     */
    public Path path;
    public float scale;

    public abstract void draw(@NonNull Canvas canvas);

    public abstract int getHeight();

    public abstract int getWidth();

    @Override // java.lang.Object
    public Object clone() throws CloneNotSupportedException {
        return copy();
    }

    private void init(int width, int height, String label2) {
        Object[] objArr = {new Integer(width), new Integer(height), label2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4dbafa658a9f2189d442992c392b08ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4dbafa658a9f2189d442992c392b08ca");
            return;
        }
        this.label = label2;
        this.matrix = new Matrix();
        this.corners = new float[]{0.0f, 0.0f, (float) width, 0.0f, (float) width, (float) height, 0.0f, (float) height};
        this.anchors = new float[]{((float) width) / 2.0f, ((float) height) / 2.0f, 0.0f, (float) height};
        this.mappedCorners = new float[8];
        this.path = new Path();
    }

    private float getScale() {
        return this.scale;
    }

    private void setScale(float scale2) {
        this.scale = scale2;
    }

    private boolean isDirty() {
        return this.dirty;
    }

    private void setDirty(boolean dirty2) {
        this.dirty = dirty2;
    }

    private Matrix getMatrix() {
        return this.matrix;
    }

    private float getAspectRatio() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2150970ac7d73bb2157fad6f47fc4f03", 4611686018427387904L)) {
            return ((Float) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2150970ac7d73bb2157fad6f47fc4f03")).floatValue();
        }
        // Float division: 100 by 40 gives 2.5, and a zero height gives infinity or NaN rather than
        // an exception.
        return ((float) getWidth()) / ((float) getHeight());
    }

    private float[] getMappedCorners() {
        return this.mappedCorners;
    }

    private float[] getAnchors() {
        return this.anchors;
    }

    public final void transformCorners() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0da815bbf858657ef8091a8cfe4b879b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0da815bbf858657ef8091a8cfe4b879b");
            return;
        }
        // Maps all four corners through the current matrix; it must run again after any matrix
        // change, because buildPath reads only mappedCorners.
        this.matrix.mapPoints(this.mappedCorners, this.corners);
    }

    private String getLabel() {
        return this.label;
    }

    private void setLabel(String label2) {
        this.label = label2;
    }

    public final Path buildPath() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fddeedadfa9c2b1200bd13fefcf20f69", 4611686018427387904L)) {
            return (Path) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fddeedadfa9c2b1200bd13fefcf20f69");
        }
        // reset discards the previous outline before the quadrilateral is traced and closed back
        // at the first corner.
        this.path.reset();
        this.path.moveTo(this.mappedCorners[0], this.mappedCorners[1]);
        this.path.lineTo(this.mappedCorners[2], this.mappedCorners[3]);
        this.path.lineTo(this.mappedCorners[4], this.mappedCorners[5]);
        this.path.lineTo(this.mappedCorners[6], this.mappedCorners[7]);
        this.path.lineTo(this.mappedCorners[0], this.mappedCorners[1]);
        return this.path;
    }

    public final TransformShape copy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "16dea5a1de6165f235db8455cc11443f", 4611686018427387904L)) {
            return (TransformShape) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "16dea5a1de6165f235db8455cc11443f");
        }
        try {
            // Object.clone copies fields shallowly, so the lines below replace the mutable members
            // that must not be shared between copies.
            TransformShape clone = (TransformShape) super.clone();
            clone.matrix = new Matrix(this.matrix);
            // buildPath rebuilds this shape's own path from mappedCorners before it is copied, so
            // the original's path is refreshed as a side effect.
            clone.path = new Path(buildPath());
            clone.mappedCorners = this.mappedCorners.clone();
            return clone;
        } catch (CloneNotSupportedException e) {
            AppLogger.logThrowableWithTag(e);
            return null;
        }
    }
}
