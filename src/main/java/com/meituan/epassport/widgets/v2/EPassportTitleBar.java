/*
 * A ConstraintLayout title bar that places a back-arrow image in its top-left corner and lets
 * callers attach a click handler to it. Each constructor first creates the ImageView and then
 * calls init. init calls initDefaultView, which styles the image and hands it to addLeftView.
 * addLeftView records it as leftView and adds it with fixed dp-based size and margins.
 * setLeftOnClickListener only has an effect once that chain has set leftView.
 */
package com.meituan.epassport.widgets.v2;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.support.constraint.Constraints;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class EPassportTitleBar extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created in every constructor before init, because initDefaultView dereferences it without a
     * null check; it is public, so callers can change its image after construction.
     */
    public ImageView BACK_VIEW;
    /**
     * Set by addLeftView, so it stays null if the constructor's patch dispatch skips init.
     */
    private View leftView;

    static {
        b.a("0a855a72bbdccc5bfecf84367cb00e2c");
    }

    public EPassportTitleBar(Context context) {
        super(context);
        Object[] os = {context};
        ChangeQuickRedirect changeQuickRedirect = EPassportTitleBar.changeQuickRedirect;
        // If a replacement is registered, the call is forwarded and the rest is skipped, leaving
        // BACK_VIEW null and no arrow added.
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "044c7b4916732fb3e1a31dcc0e612853",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "044c7b4916732fb3e1a31dcc0e612853");
            return;
        }
        // Must come before init, which reads BACK_VIEW through initDefaultView.
        BACK_VIEW = new ImageView(getContext());
        init();
    }

    public EPassportTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] os = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = EPassportTitleBar.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "79be317fbd35e78375c6353d65a7e584",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "79be317fbd35e78375c6353d65a7e584");
            return;
        }
        BACK_VIEW = new ImageView(getContext());
        init();
    }

    public EPassportTitleBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] os = {context, attrs, Integer.valueOf(defStyleAttr)};
        ChangeQuickRedirect changeQuickRedirect = EPassportTitleBar.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "cef20fb2a87264e9c6bbb6f48cc2039a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "cef20fb2a87264e9c6bbb6f48cc2039a");
            return;
        }
        BACK_VIEW = new ImageView(getContext());
        init();
    }

    /**
     * Does nothing while leftView is null, so it must be called after construction has set up the
     * default view.
     */
    public void setLeftOnClickListener(OnClickListener listener) {
        Object[] os = {listener};
        ChangeQuickRedirect changeQuickRedirect = EPassportTitleBar.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "c49235b90b976b81ac33707adb5ab29a",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "c49235b90b976b81ac33707adb5ab29a");
            return;
        }
        if (leftView != null) {
            leftView.setOnClickListener(listener);
        }
    }

    private void init() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportTitleBar.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "3a48fdff9f551269f090d709150940f0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "3a48fdff9f551269f090d709150940f0");
            return;
        }
        initDefaultView();
    }

    private void initDefaultView() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EPassportTitleBar.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "ecf69f3ad0943a37f02a35be53daeae7",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "ecf69f3ad0943a37f02a35be53daeae7");
            return;
        }
        // CENTER_INSIDE scales the arrow down to fit the 24dp box if needed, but never enlarges
        // it.
        BACK_VIEW.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        BACK_VIEW.setImageResource(R.mipmap.arrow_left);
        addLeftView(BACK_VIEW);
    }

    private void addLeftView(View view) {
        Object[] os = {view};
        ChangeQuickRedirect changeQuickRedirect = EPassportTitleBar.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "1552e3376c7237669e2eefb709247dd5",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(os, this, changeQuickRedirect, false, "1552e3376c7237669e2eefb709247dd5");
            return;
        }
        // leftView is recorded even when the view ends up not added, so click listeners can still
        // attach to it.
        leftView = view;
        LayoutParams lp = null;
        // Only an ImageView gets layout params; any other view leaves lp null and is skipped by
        // the addView guard below.
        if (view instanceof ImageView) {
            lp = new Constraints.LayoutParams(dp2px(24), dp2px(24));
            // anchor to the parent's top-left corner
            lp.leftToLeft = 0;
            lp.topToTop = 0;
            lp.startToStart = 0;
            // Both margins are 10dp, converted the same way as the 24dp size, so the arrow sits
            // 10dp in from the top and left edges.
            lp.topMargin = lp.leftMargin = dp2px(10);
        }
        if (view != null && lp != null) {
            addView(view, lp);
        }
    }

    /**
     * Converts dp to pixels by multiplying by the screen density and adding 0.5 before the int
     * cast, which rounds to the nearest pixel. For example, 10dp at density 2.75 gives 27.5 + 0.5
     * = 28, while 10dp at 2.625 gives 26.25 + 0.5 = 26.75, which truncates to 26.
     */
    private int dp2px(int dp) {
        Object[] os = {Integer.valueOf(dp)};
        ChangeQuickRedirect changeQuickRedirect = EPassportTitleBar.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "821f9fad252b7d3fd791b75c2efbf5d5",
                4611686018427387904L)) {
            // A patched replacement supplies the pixel value instead of the density calculation
            // below.
            return (Integer) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "821f9fad252b7d3fd791b75c2efbf5d5");
        }
        float density = getContext().getResources().getDisplayMetrics().density;
        return (int) (dp * density + 0.5f);
    }
}
