/*
 * Wires a NewCommentActivity to its layout by finding a bottom navigation bar and four buttons
 * under the given root view and storing them in the activity's fields. Each button gets a click
 * listener that calls the matching activity method. The four button views are also kept here so
 * that unbind can later detach their listeners. unbind releases the activity's fields, the
 * listeners and the target, and a second call throws.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class NewCommentActivity_ViewBinding<T extends NewCommentActivity> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The bound activity; each click listener below captures the constructor's target parameter
     * and calls its methods directly rather than through this field.
     */
    protected T target;
    /**
     * Each of these four holds the raw view whose listener was set, so unbind can remove that
     * listener even though it nulls the activity's button fields first.
     */
    private View customerCommentView;
    private View customerAnalyseView;
    private View customerPortraitView;
    private View accurateMarketingView;

    static {
        PaladinResolver.register("8e00b4f8c4703f8bae57d3c8b63dcc95");
    }

    @UiThread
    public NewCommentActivity_ViewBinding(final T target, View source) {
        Object[] objArr = {target, source};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If PatchProxy reports a patch for this constructor, the patch runs in its place, no
        // views are bound and target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "48ef18b2773ae3371b5b19d21a3d272f", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "48ef18b2773ae3371b5b19d21a3d272f");
            return;
        }
        this.target = target;
        // Throws IllegalStateException if the view is missing or not a LinearLayout; the quoted
        // text names the field in that message.
        target.mBottomNavBar = Utils.findRequiredViewAsType(source, R.id.id_fragment_comment_user_bottom_nav, "field 'mBottomNavBar'", LinearLayout.class);
        // Found as a plain View first because the same view backs both the mCustomerComment field
        // and the click binding; the description names both for the error message.
        View view = Utils.findRequiredView(source, R.id.id_fragment_comment_user_customer_comment, "field 'mCustomerComment' and method 'clickCustomerComment'");
        // castView checks that the view already found is a Button, again naming the field if the
        // cast fails.
        target.mCustomerComment = Utils.castView(view, R.id.id_fragment_comment_user_customer_comment, "field 'mCustomerComment'", Button.class);
        this.customerCommentView = view;
        // The debouncing listener drops a click that arrives while an earlier one is still being
        // handled, so a quick double tap normally reaches clickCustomerComment once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] objArr2 = {v};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                // As in the constructor, an installed patch for this handler replaces the call to
                // the activity method.
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "90f3e8258379b8f2df754eabb6f2b17a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "90f3e8258379b8f2df754eabb6f2b17a");
                } else {
                    target.clickCustomerComment();
                }
            }
        });
        // Same find, cast, remember and listen sequence as the comment button, here for the
        // analyse button and clickCustomerAnalyse.
        View view2 = Utils.findRequiredView(source, R.id.id_fragment_comment_user_customer_analyse, "field 'mCustomerAnalyse' and method 'clickCustomerAnalyse'");
        target.mCustomerAnalyse = Utils.castView(view2, R.id.id_fragment_comment_user_customer_analyse, "field 'mCustomerAnalyse'", Button.class);
        this.customerAnalyseView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] objArr2 = {v};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "75bdd9f3547aefb0813970effbfda681", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "75bdd9f3547aefb0813970effbfda681");
                } else {
                    target.clickCustomerAnalyse();
                }
            }
        });
        // Same sequence for the portrait button, routed to clickCustomerPortrait.
        View view3 = Utils.findRequiredView(source, R.id.id_fragment_comment_user_customer_portrait, "field 'mCustomerPortrait' and method 'clickCustomerPortrait'");
        target.mCustomerPortrait = Utils.castView(view3, R.id.id_fragment_comment_user_customer_portrait, "field 'mCustomerPortrait'", Button.class);
        this.customerPortraitView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] objArr2 = {v};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "62cc9dcf83269bb1338a78c037de67d9", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "62cc9dcf83269bb1338a78c037de67d9");
                } else {
                    target.clickCustomerPortrait();
                }
            }
        });
        // Same sequence for the marketing button, routed to clickAccurateMarketing; construction
        // stops at the first of the four buttons missing from the layout.
        View view4 = Utils.findRequiredView(source, R.id.id_fragment_comment_user_accurate_marketing, "field 'mAccurateMarketing' and method 'clickAccurateMarketing'");
        target.mAccurateMarketing = Utils.castView(view4, R.id.id_fragment_comment_user_accurate_marketing, "field 'mAccurateMarketing'", Button.class);
        this.accurateMarketingView = view4;
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Object[] objArr2 = {v};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "44fe3fd7edea5316ff216db91d04865a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "44fe3fd7edea5316ff216db91d04865a");
                } else {
                    target.clickAccurateMarketing();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0d5e5e75cd48dff47aa2ccad4e5b3fba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0d5e5e75cd48dff47aa2ccad4e5b3fba");
            return;
        }
        // A non-null target means the bindings are still live, and target is set to null last, so
        // this guard makes the method single-use.
        T t = this.target;
        if (t != null) {
            t.mBottomNavBar = null;
            t.mCustomerComment = null;
            t.mCustomerAnalyse = null;
            t.mCustomerPortrait = null;
            t.mAccurateMarketing = null;
            // Clearing each listener drops the view's reference to the anonymous listener, which
            // holds the activity, before the stored view reference is cleared.
            this.customerCommentView.setOnClickListener(null);
            this.customerCommentView = null;
            this.customerAnalyseView.setOnClickListener(null);
            this.customerAnalyseView = null;
            this.customerPortraitView.setOnClickListener(null);
            this.customerPortraitView = null;
            this.accurateMarketingView.setOnClickListener(null);
            this.accurateMarketingView = null;
            this.target = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
