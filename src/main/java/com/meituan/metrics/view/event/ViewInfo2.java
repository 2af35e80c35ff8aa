/*
 * Holds layout and identity data for one view: several position points, pivot and scale, size,
 * visibility, an index and three strings. It is a plain data holder. Its methods only read or
 * write fields, and setSize is the only one that writes two at once.
 */
package com.meituan.metrics.view.event;

import android.graphics.Point;
import android.graphics.PointF;

import com.meituan.robust.ChangeQuickRedirect;

public final class ViewInfo2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    public Point anchor;
    public Point center;
    public int height;
    public String tag;
    public String name;
    public String title;
    public Point origin;
    public Point offset;
    public PointF pivot;
    public PointF scale;
    public int width;
    public boolean visible;
    public int index;

    /**
     * Each point field gets its own (0,0) object, so readers never find null there. The strings
     * stay null, width, height and index stay 0, and visible is false.
     */
    public ViewInfo2() {

        this.origin = new Point(0, 0);
        this.offset = new Point(0, 0);
        this.scale = new PointF(0, 0);
        this.pivot = new PointF(0, 0);
        this.center = new Point(0, 0);
        this.anchor = new Point(0, 0);
    }

    private void setVisible(boolean z) {
        this.visible = z;
    }

    /**
     * Stores the given object itself, not a copy, so later changes to that Point show through this
     * info. The other point setters behave the same way.
     */
    private void setOrigin(Point point) {
        this.origin = point;
    }

    private void setOffset(Point point) {
        this.offset = point;
    }

    private Point getOrigin() {
        return this.origin;
    }

    private Point getOffset() {
        return this.offset;
    }

    private void setPivot(PointF pointF) {
        this.pivot = pointF;
    }

    private void setScale(PointF scale) {
        this.scale = scale;
    }

    private PointF getPivot() {
        return this.pivot;
    }

    private PointF getScale() {
        return this.scale;
    }

    private void setCenter(Point center) {
        this.center = center;
    }

    private Point getCenter() {
        return this.center;
    }

    private void setAnchor(Point point) {
        this.anchor = point;
    }

    private Point getAnchor() {
        return this.anchor;
    }

    private void setIndex(int i) {
        this.index = i;
    }

    private int getIndex() {
        return this.index;
    }

    private void setName(String str) {
        this.name = str;
    }

    private String getName() {
        return this.name;
    }

    private String getTag() {
        return this.tag;
    }

    private String getTitle() {
        return this.title;
    }

    private void setTitle(String str) {
        this.title = str;
    }

    /**
     * Sets width and height in one call. The first argument is width and the second is height.
     */
    public final void setSize(int i, int i2) {
        this.width = i;
        this.height = i2;
    }

    private int getWidth() {
        return this.width;
    }

    private int getHeight() {
        return this.height;
    }

    private void setTag(String str) {
        this.tag = str;
    }
}
