/*
 * Connects an IMFoodSelectActionBar to the views inside a source view. The constructor looks up
 * the title text and image and stores them into the target's fields. It then wraps each of the
 * three tap areas in a debouncing listener that calls the target's matching on...Click method. It
 * keeps the target and the three clickable views so that unbind can detach the listeners and null
 * the target's fields. Unbind may run only once after binding; a second call throws
 * IllegalStateException. Both constructors first offer the call to PatchProxy.
 */
package com.sankuai.meituan.retail.widgets;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IMFoodSelectActionBar_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    public IMFoodSelectActionBar target;
    public View titleView;
    public View closeView;
    public View searchView;
    static {
        Paladin.record(4375329176830149246L);
    }

    /**
     * Uses the bar itself as the source view, so the lookups search the bar's own children.
     */
    @UiThread
    private IMFoodSelectActionBar_ViewBinding(IMFoodSelectActionBar target) {
        // this(target, target) runs the full binding before the patch check below, and that check
        // does not return early.
        this(target, target);
        Object[] objArr = {target};
        ChangeQuickRedirect changeQuickRedirect = IMFoodSelectActionBar_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "0772f40bee23121be5897b3ed5e0b5c1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "0772f40bee23121be5897b3ed5e0b5c1");
        }
    }

    @UiThread
    public IMFoodSelectActionBar_ViewBinding(final IMFoodSelectActionBar target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect = IMFoodSelectActionBar_ViewBinding.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5616f2a88e6e239360e19280df6cfdd2", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5616f2a88e6e239360e19280df6cfdd2");
            return;
        }
        this.target = target;
        // findRequiredViewAsType throws if the id is absent from source or the view has a
        // different type; the quoted text names the field in that error.
        target.mTitleView = Utils.findRequiredViewAsType(source, R.id.tv_food_title, "field 'mTitleView'", TextView.class);
        target.mTitleImage = Utils.findRequiredViewAsType(source, R.id.iv_food_img, "field 'mTitleImage'", ImageView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.searchView, "method 'onSearchClick'");
        searchView = view;
        // ButterKnife's DebouncingOnClickListener ignores clicks that arrive in quick succession,
        // so a rapid double tap reaches onSearchClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.onSearchClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.closeView, "method 'onBackClick'");
        closeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.onBackClick(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.Rl_food_title, "method 'onTitleClick'");
        titleView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View v) {
                target.onTitleClick(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        IMFoodSelectActionBar target = this.target;
        // Reached on a second unbind. It is also reached when PatchProxy took over the
        // constructor, because target was then never set.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mTitleView = null;
        target.mTitleImage = null;
        // Each anonymous listener holds the target, so removing the listeners stops these views
        // from referencing the bar through them.
        searchView.setOnClickListener(null);
        searchView = null;
        closeView.setOnClickListener(null);
        closeView = null;
        titleView.setOnClickListener(null);
        titleView = null;
    }
}
