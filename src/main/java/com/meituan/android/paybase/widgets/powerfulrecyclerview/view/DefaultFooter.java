/*
 * Supplies the bottom loading indicator for a pull-to-refresh list. Construction inflates a footer
 * layout into this FrameLayout and keeps its spinner. startLoading hands the work to that spinner,
 * while reset leaves it untouched. Each method with a PatchProxy check first lets PatchProxy take
 * the call when it reports a redirect through changeQuickRedirect, and then skips its own body.
 */
package com.meituan.android.paybase.widgets.powerfulrecyclerview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.android.paybase.widgets.CommonSpinLoadingView;
import com.meituan.android.paybase.widgets.powerfulrecyclerview.listener.RefreshFooter;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DefaultFooter extends FrameLayout implements RefreshFooter {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("ce4b7db79f2a2e42da53e6b783c7e346");
    }

    /**
     * Spinner found by id in the inflated footer layout. It is null until initView has run, and
     * startLoading dereferences it.
     */
    private CommonSpinLoadingView loadingView;

    /**
     * The one- and two-argument constructors chain down to the three-argument one, so every
     * creation path ends there and calls initView.
     */
    public DefaultFooter(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "99b2f20667e2943d3bc93aba1c53b0c7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "99b2f20667e2943d3bc93aba1c53b0c7");
            return;
        }
    }

    public DefaultFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "85a81520e915657eb7c97abc695dc828", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "85a81520e915657eb7c97abc695dc828");
            return;
        }
    }

    public DefaultFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "37bb7830a99261ccfa816fb048683936", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "37bb7830a99261ccfa816fb048683936");
            return;
        }
        initView();
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7176cbe85fd4daae1bedc27b819e76a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7176cbe85fd4daae1bedc27b819e76a4");
            return;
        }
        // Inflating with this as the root attaches the layout's views as children of the footer,
        // which is why the findViewById on the next line can reach the spinner.
        inflate(getContext(), PaladinResolver.resolve(R.layout.paybase__pull_to_refresh_default_footer), this);
        loadingView = (CommonSpinLoadingView) findViewById(R.id.refreshing_icon);
    }

    @Override
    public final void startLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bf5dea35a848ae317cc1c5065bc24b1c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bf5dea35a848ae317cc1c5065bc24b1c");
            return;
        }
        loadingView.startLoading();
    }

    /**
     * Does nothing, so a spinner started by startLoading is not stopped here.
     */
    @Override
    public final void reset() {
    }
}
