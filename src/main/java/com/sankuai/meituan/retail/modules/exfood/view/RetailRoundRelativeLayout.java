/*
 * Clips a RelativeLayout and its children to a rounded rectangle whose corner radius defaults to 4
 * dp. Every constructor leads into the three-argument one, which installs a RoundOutlineProvider
 * with the current radius and turns on outline clipping. setRadius replaces the provider with one
 * that holds the new value.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.DisplayUtil2;

public class RetailRoundRelativeLayout extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-4626834820414613083L);
    }

    public RetailRoundRelativeLayout(Context context) {
        this(context, null);
    }

    public RetailRoundRelativeLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RetailRoundRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr){
        super(context, attrs, defStyleAttr);
        // Field initializers run right after super returns, so radius already holds its 4 dp
        // default when the outline is applied here.
        applyRoundOutline();
    }

    /**
     * The radius to apply to the rounded-corner outline to be drawn for this field
     */
    public int radius = DisplayUtil2.dpToPx(4f);

    /**
     * 给控件设置圆形(圆角)遮罩层
     */
    private void applyRoundOutline() {
        setOutlineProvider(new RoundOutlineProvider(radius));
        setClipToOutline(true);
    }

    /**
     * 圆形(圆角)遮罩轮廓提供类
     */
    private static final class RoundOutlineProvider extends ViewOutlineProvider {

        /**
         * The radius to apply to the rounded-corner outline to be drawn for this field
         */
        public final int radius;

        public RoundOutlineProvider(int radius){
            this.radius = radius;
        }

        @Override
        public void getOutline(View view, Outline outline) {
            // The rectangle is taken from the view's size each time the outline is queried, so it
            // follows resizes without a new provider, while the radius stays fixed for each
            // provider.
            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
        }
    }

    /**
     * 外部传递圆形(圆角)半径
     *
     * @param radius
     */
    public void setRadius(int radius) {
        if (PatchProxy.isSupport(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, "af92f72d6643869b46196d40587deaa3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(radius)}, this, changeQuickRedirect, false, "af92f72d6643869b46196d40587deaa3");
            return;
        }
        this.radius = radius;
        // The provider keeps its own copy of the radius, so changing the field alone would leave
        // the outline unchanged; a new provider is installed to apply it.
        applyRoundOutline();
    }
}
