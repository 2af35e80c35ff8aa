/*
 * Abstract sticker shape holding its untransformed rectangle corners, a Matrix, and the corners
 * mapped through that matrix, which it turns into a closed outline Path. Callers change matrix,
 * then call transformPoints to refresh mappedPoints, then buildPath to get the outline. Subclasses
 * give the size through getWidth and getHeight and render in draw. copy and clone return a shape
 * with its own matrix, path and mappedPoints.
 */
package com.sankuai.meituan.retail.view.widget;

import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Path;
import android.support.annotation.NonNull;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.AppLogger;

/**
 * @description 贴纸抽象类
 */

public abstract class BaseShape implements Cloneable {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * @description true代表贴纸还在编辑状态，false代表贴纸不在编辑状态
     */
    public boolean enabled;
    /**
     * @description 贴纸名称
     */
    public String name;
    /**
     * @description 贴纸四个角点
     */
    public float[] corners;
    /**
     * @description 贴纸变换后的四个角点
     */
    public float[] mappedPoints;
    /**
     * @description 贴纸锚点
     */
    public float[] anchors;
    /**
     * @description 贴纸绘制路径
     */
    public Path path;
    /**
     * 贴纸缩放比例
     */
    public float scale;
    /**
     * @description 贴纸变换矩阵
     */
    public Matrix matrix;

    @Override
    public Object clone() throws CloneNotSupportedException {
        // Delegates to copy, which catches CloneNotSupportedException itself, so a failed clone
        // yields null here rather than an exception.
        return this.copy();
    }

    /**
     * Must run before transformPoints or buildPath, which dereference matrix, corners,
     * mappedPoints and path. Corners are x,y pairs clockwise from top-left: width 100 and height
     * 50 give {0,0, 100,0, 100,50, 0,50}, and anchors then hold the centre (50,25) and the
     * bottom-left (0,50).
     */
    protected void init(int width, int height, String name) {
        this.name = name;
        // 初始化矩阵
        matrix = new Matrix();
        // 贴纸的四个角点
        corners = new float[]{0, 0, width, 0, width, height, 0, height,};
        // 贴纸的四个角点的锚点
        anchors = new float[]{width / 2f, height / 2f, 0, height};
        // 初始化贴纸的四个角点绘制路径
        mappedPoints = new float[8];
        path = new Path();
    }


    private float getScale() {
        return scale;
    }

    private void setScale(float scale) {
        this.scale = scale;
    }

    private boolean isEnabled() {
        return enabled;
    }

    private void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    private Matrix getMatrix() {
        return matrix;
    }


    public abstract int getWidth();

    public abstract int getHeight();

    private float getAspectRatio() {
        // Uses float division, so width 100 and height 50 give 2.0; a zero height yields Infinity
        // or NaN rather than an exception.
        return (float) getWidth() / getHeight();
    }

    private float[] getMappedPoints() {
        return mappedPoints;
    }

    private float[] getAnchors() {
        return anchors;
    }

    /**
     * @description 设置贴纸变换后的四个角点
     */
    public final void transformPoints() {
        // Writes all 8 corner coordinates through the current matrix into mappedPoints; repeat
        // after every matrix change, since buildPath reads only mappedPoints.
        matrix.mapPoints(mappedPoints, corners);
    }

    private String getName() {
        return name;
    }

    private void setName(String name) {
        this.name = name;
    }

    /**
     * @description 创建用于绘制贴纸的路径
     */
    public final Path buildPath() {
        // The same Path object is reset and refilled on every call, so a caller keeping an earlier
        // result sees it change.
        path.reset();
        path.moveTo(mappedPoints[0], mappedPoints[1]);
        path.lineTo(mappedPoints[2], mappedPoints[3]);
        path.lineTo(mappedPoints[4], mappedPoints[5]);
        path.lineTo(mappedPoints[6], mappedPoints[7]);
        // Returning to the first corner closes the quadrilateral.
        path.lineTo(mappedPoints[0], mappedPoints[1]);
        return path;
    }

    /**
     * @description 深拷贝
     */
    public final BaseShape copy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "6151a2736f52aac3168260debe176175", 4611686018427387904L)) {
            return (BaseShape) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2,
                    false, "6151a2736f52aac3168260debe176175");
        }
        BaseShape copy = null;
        try {
            // Object.clone copies fields shallowly; matrix, path and mappedPoints are replaced
            // below, while corners, anchors and name stay shared with the original.
            copy = (BaseShape) super.clone();
            copy.matrix = new Matrix(this.matrix);
            // Calling buildPath here also rebuilds this shape's own path from its current
            // mappedPoints.
            copy.path = new Path(this.buildPath());
            copy.mappedPoints = this.mappedPoints.clone();
        } catch (CloneNotSupportedException e) {
            AppLogger.logThrowableWithTag(e);
        }
        return copy;
    }

    /**
     * @description 用于绘制贴纸
     */
    public abstract void draw(@NonNull Canvas canvas);
}
