/*
 * Keeps one shared bounds rectangle and one shared corner-radius array and feeds them into four
 * drawer layers: border, fill, corner radius and shadow. Each layer has a bean that is created on
 * its first update. An update method copies bounds, radii and its own color or size values into
 * its bean and passes the bean to its drawer. A draw method draws only once its layer exists, so
 * drawing before the matching update draws nothing. Border, fill and shadow pick up radii only
 * when the array already has eight entries, which updateCornerRadius provides through
 * obtainCornerRadii.
 */
package com.sankuai.waimai.irmo.widget;

import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.Log;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.waimai.irmo.render.bean.anim.draw.AnimDrawer;
import com.sankuai.waimai.irmo.render.bean.anim.draw.BorderDrawer;
import com.sankuai.waimai.irmo.render.bean.anim.draw.CornerRadiusDrawer;
import com.sankuai.waimai.irmo.render.bean.anim.draw.FillDrawer;
import com.sankuai.waimai.irmo.render.bean.anim.draw.ShadowDrawer;
import com.sankuai.waimai.irmo.render.bean.anim.draw.bean.BorderBean;
import com.sankuai.waimai.irmo.render.bean.anim.draw.bean.CornerRadiusBean;
import com.sankuai.waimai.irmo.render.bean.anim.draw.bean.FillBean;
import com.sankuai.waimai.irmo.render.bean.anim.draw.bean.ShadowBean;

import java.util.Arrays;

public final class BorderAnimRenderer {
    /**
     * Every PatchProxy.isSupport check in this class reads this field; when a check succeeds, the
     * dispatched call runs in place of the method body, which then returns.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once, when the class is initialized, before any instance exists.
        Paladin.record(3857161916334686754L);
    }

    public AnimDrawer<BorderBean> borderLayer;
    public AnimDrawer<CornerRadiusBean> cornerRadiusLayer;
    public AnimDrawer<FillBean> fillLayer;
    public AnimDrawer<ShadowBean> shadowLayer;
    public BorderBean borderBean;
    public FillBean fillBean;
    /**
     * Each bean's bounds field is assigned this same object, and setBounds edits it in place, so
     * new coordinates reach every bean that already holds the reference.
     */
    public RectF bounds = new RectF();
    /**
     * Filled by obtainCornerRadii; the other update methods pass it on only when it has exactly
     * eight entries.
     */
    public float[] cornerRadii;
    public CornerRadiusBean cornerRadiusBean;
    public ShadowBean shadowBean;

    public BorderAnimRenderer() {
        // 保证类加载
        if (System.currentTimeMillis() % 10L == 1L) {
            String borderTag = BorderDrawer.TAG;
            new BorderDrawer();
            String fillTag = FillDrawer.TAG;
            String cornerRadiusTag = CornerRadiusDrawer.TAG;
            new CornerRadiusDrawer();
            String shadowTag = ShadowDrawer.TAG;
            new ShadowDrawer();
            String borderBeanTag = BorderBean.TAG;
            String fillBeanTag = FillBean.TAG;
            String shadowBeanTag = ShadowBean.TAG;
            new ShadowBean();
            new BorderBean();
        }
    }

    /**
     * Creates the drawer and bean on first use, so repeated calls reuse the same pair and only
     * overwrite the bean's fields before pushing it to the drawer.
     */
    private void updateBorder(int argb, float lineWidth, float aspect) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(argb), Float.valueOf(lineWidth), Float.valueOf(aspect)}, this, changeQuickRedirect, false, "ad0da57ca10694a46d154aa677e3948b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(argb), Float.valueOf(lineWidth), Float.valueOf(aspect)}, this, changeQuickRedirect, false, "ad0da57ca10694a46d154aa677e3948b");
            return;
        }
        if (borderLayer == null) {
            borderLayer = new BorderDrawer();
        }
        if (this.borderBean == null) {
            this.borderBean = new BorderBean();
        }

        this.borderBean.bounds = bounds;
        // A null radii array, or one of any other length, is skipped, and the bean keeps whatever
        // radii it held before.
        if (cornerRadii != null && cornerRadii.length == 8) {
            this.borderBean.cornerRadii = cornerRadii;
        }
        this.borderBean.color = argb;
        this.borderBean.lineWidth = lineWidth;
        this.borderBean.aspect = aspect;
        borderLayer.update(borderBean);
    }

    /**
     * Works like updateBorder without a line width: it reuses or creates the pair, copies bounds,
     * radii when valid, color and aspect, then pushes the bean.
     */
    private void updateFill(int argb, float aspect) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(argb), Float.valueOf(aspect)}, this, changeQuickRedirect, false, "aa60c9ee66e5a810979a280f5ba98a6a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(argb), Float.valueOf(aspect)}, this, changeQuickRedirect, false, "aa60c9ee66e5a810979a280f5ba98a6a");
            return;
        }
        if (fillLayer == null) {
            fillLayer = new FillDrawer();
        }
        if (this.fillBean == null) {
            this.fillBean = new FillBean();
        }

        fillBean.bounds = bounds;
        if (cornerRadii != null && cornerRadii.length == 8) {
            this.fillBean.cornerRadii = cornerRadii;
        }
        this.fillBean.color = argb;
        this.fillBean.aspect = aspect;

        fillLayer.update(fillBean);
    }

    /**
     * Unlike the other updates, always sets radii, taking them from obtainCornerRadii, which also
     * stores them in cornerRadii so that later border, fill and shadow updates reuse the same
     * values.
     */
    private void updateCornerRadius(float radius) {
        if (PatchProxy.isSupport(new Object[]{Float.valueOf(radius)}, this, changeQuickRedirect, false, "598718e5fc833c31911e9635a02a66f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Float.valueOf(radius)}, this, changeQuickRedirect, false, "598718e5fc833c31911e9635a02a66f1");
            return;
        }
        if (cornerRadiusLayer == null) {
            cornerRadiusLayer = new CornerRadiusDrawer();
        }
        if (this.cornerRadiusBean == null) {
            this.cornerRadiusBean = new CornerRadiusBean();
        }
        cornerRadiusBean.bounds = bounds;
        cornerRadiusBean.cornerRadii = obtainCornerRadii(radius);
        cornerRadiusLayer.update(cornerRadiusBean);
    }

    /**
     * Shadow radius and color go into the bean alongside the shared bounds and, when the array is
     * valid, the shared corner radii.
     */
    private void updateShadow(int color, float radius) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(color), Float.valueOf(radius)}, this, changeQuickRedirect, false, "38fec76c8e0b6ec070bffe4ce9afc656", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(color), Float.valueOf(radius)}, this, changeQuickRedirect, false, "38fec76c8e0b6ec070bffe4ce9afc656");
            return;
        }
        if (shadowLayer == null) {
            shadowLayer = new ShadowDrawer();
        }
        if (this.shadowBean == null) {
            this.shadowBean = new ShadowBean();
        }

        this.shadowBean.bounds = bounds;
        if (cornerRadii != null && cornerRadii.length == 8) {
            this.shadowBean.cornerRadii = cornerRadii;
        }
        this.shadowBean.radius = radius;
        this.shadowBean.color = color;
        shadowLayer.update(shadowBean);
    }

    /**
     * Draws nothing until updateBorder has created borderLayer; this method has no PatchProxy
     * check.
     */
    private void drawBorder(Canvas canvas) {
        if (borderLayer != null) {
            borderLayer.draw(canvas);
        }
    }

    /**
     * Draws nothing until updateFill has created fillLayer.
     */
    private void drawFill(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "46923bb1e24a236225c4ebaaa7f2c1fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "46923bb1e24a236225c4ebaaa7f2c1fa");
            return;
        }
        if (fillLayer != null) {
            fillLayer.draw(canvas);
        }
    }

    /**
     * Draws nothing until updateCornerRadius has created cornerRadiusLayer.
     */
    private void drawCornerRadius(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[]{canvas}, this, changeQuickRedirect, false, "d8ad4d14e1c00a43ed85c11173c271e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{canvas}, this, changeQuickRedirect, false, "d8ad4d14e1c00a43ed85c11173c271e2");
            return;
        }
        if (cornerRadiusLayer != null) {
            cornerRadiusLayer.draw(canvas);
        }
    }

    /**
     * Draws nothing until updateShadow has created shadowLayer; this method has no PatchProxy
     * check.
     */
    private void drawShadow(Canvas canvas) {
        if (shadowLayer != null) {
            shadowLayer.draw(canvas);
        }
    }

    /**
     * The int coordinates are widened to float and written into the existing RectF rather than a
     * new one, so beans holding the reference see the change; for example (0, 0, 100, 50) gives a
     * 100 by 50 rectangle.
     */
    private void setBounds(int left, int top, int right, int bottom) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, changeQuickRedirect, false, "450b16a922a67248258f6cb43f53894c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(left), Integer.valueOf(top), Integer.valueOf(right), Integer.valueOf(bottom)}, this, changeQuickRedirect, false, "450b16a922a67248258f6cb43f53894c");
            return;
        }
        if (this.bounds == null) {
            this.bounds = new RectF();
        }
        this.bounds.left = left;
        this.bounds.top = top;
        this.bounds.right = right;
        this.bounds.bottom = bottom;
        // Logs every call at debug level, so each bounds change appears in the log.
        Log.d("IRMO_BASE_ANIM", "rect: " + this.bounds.toString());
    }

    /**
     * Returns the shared field itself, not a copy. A null array or one not of length eight is
     * replaced by a new array of eight copies of radius. Otherwise the array is refilled only when
     * entry 0 differs from radius: with all entries at 4, a radius of 4 returns the array
     * unchanged and a radius of 6 sets all eight to 6. Because the check reads only entry 0, the
     * other entries are not compared.
     */
    private float[] obtainCornerRadii(float radius) {
        if (PatchProxy.isSupport(new Object[]{Float.valueOf(radius)}, this, changeQuickRedirect, false, "2e10209d8dc77e52047230e0b85e9148", 4611686018427387904L)) {
            return (float[]) PatchProxy.accessDispatch(new Object[]{Float.valueOf(radius)}, this, changeQuickRedirect, false, "2e10209d8dc77e52047230e0b85e9148");
        }
        if (cornerRadii == null || cornerRadii.length != 8) {
            cornerRadii = new float[]{radius, radius, radius, radius, radius, radius, radius, radius};
        } else if (cornerRadii[0] != radius) {
            Arrays.fill(cornerRadii, radius);
        }
        return cornerRadii;
    }

}
