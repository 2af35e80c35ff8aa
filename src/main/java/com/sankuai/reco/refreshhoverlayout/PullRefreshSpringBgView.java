/*
 * Draws a solid-color background whose visible height follows how far a PullRefreshHoverLayout has
 * been pulled inside a CoordinatorLayout. The view supplies its own behavior, which watches the
 * hover layout and turns its top/bottom offset into springHeight. setSpringHeight stores that
 * height and invalidates, and draw then sizes the background drawable to full width by
 * springHeight before normal drawing runs. The drawable refuses any bottom edge at or past a limit
 * taken from the view's last layout bottom, and keeps its previous bottom instead.
 */
package com.sankuai.reco.refreshhoverlayout;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CoordinatorLayout;
import android.util.AttributeSet;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PullRefreshSpringBgView extends View implements CoordinatorLayout.AttachedBehavior{
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-1774737447815158901L);
    }

    /**
     * Makes the spring view depend on a PullRefreshHoverLayout, so CoordinatorLayout calls
     * onDependentViewChanged whenever that layout moves; generic so subclasses of the view can
     * reuse it.
     */
    protected static class BaseBehavior<T extends PullRefreshSpringBgView> extends CoordinatorLayout.Behavior<T> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public BaseBehavior() {
        }

        public BaseBehavior(Context context, AttributeSet attrs) {
            super(context, attrs);
            // When PatchProxy reports a patch for this method it dispatches to it; otherwise the
            // constructor adds nothing beyond the base Behavior.
            if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c1b4d2ae1948c1a6cc127494f5f792a2", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "c1b4d2ae1948c1a6cc127494f5f792a2");
            }
        }

        @Override
        public boolean layoutDependsOn(CoordinatorLayout parent, T child, View dependency) {
            // With a patch present, its answer is returned in place of the check below.
            if (PatchProxy.isSupport(new Object[]{parent, child, dependency}, this, changeQuickRedirect, false, "0f009e697eaf3dbf499ef8c7db326f22", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{parent, child, dependency}, this, changeQuickRedirect, false, "0f009e697eaf3dbf499ef8c7db326f22");
            }
            // Any other kind of dependency falls back to the base Behavior's answer.
            return dependency instanceof PullRefreshHoverLayout ? true : super.layoutDependsOn(parent, child, dependency);
        }

        @Override
        public boolean onDependentViewChanged(CoordinatorLayout parent, T child, View dependency) {
            if (PatchProxy.isSupport(new Object[]{parent, child, dependency}, this, changeQuickRedirect, false, "b565e35b4bc7fd95b85cdf69cf63d602", 4611686018427387904L)) {
                return (boolean) PatchProxy.accessDispatch(new Object[]{parent, child, dependency}, this, changeQuickRedirect, false, "b565e35b4bc7fd95b85cdf69cf63d602");
            }
            if (dependency instanceof PullRefreshHoverLayout) {
                PullRefreshHoverLayout hoverLayout = (PullRefreshHoverLayout) dependency;
                int headOffsetHeight = hoverLayout.getRefreshHeaderOffset();
                int offset = hoverLayout.getTopBottomOffset();
                // This compares against the current springHeight. setSpringHeight is
                // skipped when the two already match.
                int clipHeight = child.springHeight;
                // The background appears only once the layout is pulled past the refresh header's
                // offset, and otherwise collapses to zero. Example: header offset 120 and offset
                // 180 give a height of 180; offset 100 gives 0.
                int newHeight = offset > headOffsetHeight ? offset : 0;
                if (clipHeight != newHeight) {
                    ((PullRefreshSpringBgView) child).setSpringHeight(newHeight);
                }
            }
            // False tells CoordinatorLayout that this behavior did not move or resize the child;
            // the height change takes effect at draw time.
            return false;
        }
    }

    public static final class SpringDrawable extends ColorDrawable {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Bottom edge, as the parent's coordinate passed to onLayout, at or beyond which setBounds
         * keeps the old bottom.
         */
        public int limit = 0;

        public SpringDrawable(int color) {
            super(color);
        }

        private void setLimit(int limit) {
            this.limit = limit;
        }

        @Override
        public final void setBounds(int left, int top, int right, int bottom) {
            // Example: with limit 600 and a current bottom of 300, a bottom of 450 is applied as
            // given, while 600 or 700 keeps 300. Being final, this rule covers every setBounds
            // call on the drawable, including those View makes for its background.
            bottom = bottom >= limit ? getBounds().bottom : bottom;
            super.setBounds(left, top, right, bottom);
        }
    }

    /**
     * Taken from spring_bg_color, or white when the attribute is absent.
     */
    public int backgroundColor;
    /**
     * Height in pixels of the painted background, written only through setSpringHeight; 0 paints
     * nothing.
     */
    public int springHeight = 0;
    public SpringDrawable springDrawable;

    public PullRefreshSpringBgView(Context context) {
        this(context, null);
    }

    public PullRefreshSpringBgView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PullRefreshSpringBgView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Single-attribute array, so index 0 below is spring_bg_color.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{R.attr.spring_bg_color});
        backgroundColor = a.getColor(0, Color.WHITE);
        a.recycle();

        springDrawable = new SpringDrawable(backgroundColor);
        // Before the first layout getBottom() returns 0, so until onLayout raises the limit every
        // non-negative bottom is refused and the drawable keeps its old bounds.
        springDrawable.setLimit(getBottom());
        setBackground(springDrawable);
    }

    @Override
    public void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        // Updated on each layout so the limit tracks where the view now ends.
        springDrawable.setLimit(bottom);
    }

    @Override
    @NonNull
    public CoordinatorLayout.Behavior<PullRefreshSpringBgView> getBehavior() {
        // CoordinatorLayout asks for this only when the view's layout params carry no behavior;
        // each call builds a new instance.
        return new Behavior();
    }

    @Override
    public void draw(Canvas canvas) {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "533eb46332effb5eb2afd6a3ecf3ae28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "533eb46332effb5eb2afd6a3ecf3ae28");
        } else {
            // Bounds must be set before super.draw paints the background, or the paint would use
            // whatever bounds were set last.
            applyBounds();
        }
        super.draw(canvas);
    }

    private void applyBounds() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "533eb46332effb5eb2afd6a3ecf3ae28", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "533eb46332effb5eb2afd6a3ecf3ae28");
            return;
        }
        int bottom = springHeight;
        int right = getWidth();
        if (getBackground() != null) {
            // Full width and springHeight tall from the top; SpringDrawable still keeps its old
            // bottom when springHeight reaches its limit.
            getBackground().setBounds(0, 0, right, bottom);
        }
    }

    private void setSpringHeight(int height) {
        if (PatchProxy.isSupport(new Object[]{height}, this, changeQuickRedirect, false, "26b20d607550cf677b96dbebfb61758d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{height}, this, changeQuickRedirect, false, "26b20d607550cf677b96dbebfb61758d");
            return;
        }
        springHeight = height;
        // The new height reaches the drawable only in the draw pass that invalidate schedules.
        invalidate();
    }

    /**
     * Concrete behavior returned by getBehavior; its two-argument constructor also lets a layout
     * name it as a behavior.
     */
    public static class Behavior extends BaseBehavior<PullRefreshSpringBgView> {
        public static ChangeQuickRedirect changeQuickRedirect;

        public Behavior() {
        }

        public Behavior(Context context, AttributeSet attrs) {
            super(context, attrs);
            if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0e0d6b16a30d86a3458d4eab339c50ca", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "0e0d6b16a30d86a3458d4eab339c50ca");
            }
        }
    }
}
