/*
 * Base activity that ties a presenter to the activity lifecycle through a PresenterHolder and sets
 * up the layout, a progress dialog and an optional custom title bar. The holder is built in the
 * constructor from getPresenterFactory, attached in onCreate, given the outgoing bundle in
 * onSaveInstanceState, and detached in onDestroy. onCreate calls the subclass hooks in a fixed
 * order: layout, dialog, title bar, onActivityCreated, holder attach, then onPresenterCreated.
 */
package com.sankuai.meituan.retail.common.arch.mvp;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.CallSuper;
import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.ProgressDialog2;

public abstract class RetailMVPActivity<P extends BasePresenter2> extends RetailSupportOceanActivity implements ViewHost {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Built in the constructor and used by getPresenter, attach, restoreState and detach.
     */
    public PresenterHolder<P> mDelegate;
    public View sgActionBar;
    public ProgressDialog2 mDialog;

    public RetailMVPActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "281e3c8cb30486a0521d7c0a6c8039c9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "281e3c8cb30486a0521d7c0a6c8039c9");
        } else {
            // getPresenterFactory is called from the constructor, before onCreate and before
            // subclass fields are initialized, so an override must not depend on views, intent
            // extras or its own instance fields; the default returns null.
            this.mDelegate = new PresenterHolder<>(getPresenterFactory());
        }
    }

    @Override
    @CallSuper
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "88fc7734f55d05d1ce1ad59796fcde46", 4611686018427387904L)) {
            super.onCreate(savedInstanceState);
            int layoutId = getLayoutId();
            // A layout id of 0 skips inflation; when getContentView also returns a view, that view
            // replaces the inflated layout because it is set second.
            if (0 != layoutId) {
                setContentView(layoutId);
            }
            View contentView = getContentView();
            if (contentView != null) {
                setContentView(contentView);
            }
            // Created after the content view so the dialog already exists when onActivityCreated
            // and the holder's attach run.
            this.mDialog = getProgressDialog();
            if (useSGCustomTitleView()) {
                createSGCustomActionBar();
            }
            // Runs after views and the dialog exist but before the holder is attached;
            // onPresenterCreated is the hook that follows the attach.
            onActivityCreated(savedInstanceState);
            this.mDelegate.attach(this, savedInstanceState);
            onPresenterCreated();
            return;
        }
        // Reached only when PatchProxy reports a redirect; none of the setup above runs then.
        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "88fc7734f55d05d1ce1ad59796fcde46");
    }

    public boolean useSGCustomTitleView() {
        return false;
    }

    private void createSGCustomActionBar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89e8cf5139ccb418c1a8193b15a2753e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89e8cf5139ccb418c1a8193b15a2753e");
            return;
        }
        // Inflated without a parent and handed to setCustomTitleView; the layout must contain a
        // view with id back, whose click finishes the activity.
        this.sgActionBar = LayoutInflater.from(this).inflate(getActionBarLayout(), null);
        setHomeButtonEnabled(false);
        this.sgActionBar.findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                RetailMVPActivity.this.finish();
            }
        });
        setCustomTitleView(this.sgActionBar);
    }

    @LayoutRes
    public int getActionBarLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24fb43a3b743fbb3df5ccd3ec895a995", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24fb43a3b743fbb3df5ccd3ec895a995")).intValue();
        }
        // Subclasses may return another layout for the custom title bar, but it must still contain
        // the back view.
        return Paladin.trace(R.layout.retail_common_action_bar_layout);
    }

    public View getSGActionBarView() {
        return this.sgActionBar;
    }

    public Context getContext() {
        return this;
    }

    /**
     * Called once from onCreate; an override that returns null makes the show and hide helpers do
     * nothing.
     */
    public ProgressDialog2 getProgressDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7ea340c54d10432d3fa49db1ca9df2c8", 4611686018427387904L)) {
            return (ProgressDialog2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7ea340c54d10432d3fa49db1ca9df2c8");
        }
        return new ProgressDialog2(this);
    }

    /**
     * Delegates to the holder; the result is marked nullable, so callers must check it.
     */
    @Nullable
    public P getPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "360f2082093bfaf7e7e0e3f6cb55aee3", 4611686018427387904L)) {
            return (P) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "360f2082093bfaf7e7e0e3f6cb55aee3");
        }
        return this.mDelegate.getPresenter();
    }

    public PresenterProvider2<P> getPresenterFactory() {
        return null;
    }

    public void onPresenterCreated() {
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Object[] objArr = {outState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "474e94ca0cd1e50b6ddf165c3df5c75b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "474e94ca0cd1e50b6ddf165c3df5c75b");
            return;
        }
        super.onSaveInstanceState(outState);
        // Hands the outgoing bundle to the holder after the framework has added its own entries;
        // onCreate later passes the saved bundle to the holder's attach.
        this.mDelegate.restoreState(outState);
    }

    @Override
    public void onDestroy() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a6ba5a6319b64ea42487dca08618cf2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a6ba5a6319b64ea42487dca08618cf2e");
            return;
        }
        super.onDestroy();
        // Dismisses any open dialog before the holder detaches, so the dialog does not stay
        // attached to the finished activity's window.
        hiddenProgressDialog();
        this.mDelegate.detach();
    }

    public void onActivityCreated(Bundle savedInstanceState) {
    }

    /**
     * Returning a view here, with or without a layout id, makes onCreate use it as the content.
     */
    public View getContentView() {
        return null;
    }

    public void showProgressDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "655ff27dd59fa3a00d885981c396e982", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "655ff27dd59fa3a00d885981c396e982");
            return;
        }
        ProgressDialog2 progressDialog2 = this.mDialog;
        if (progressDialog2 != null) {
            progressDialog2.show();
        }
    }

    public void hiddenProgressDialog() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6496a9e61be2b4c9d2f7b482c43ae54a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6496a9e61be2b4c9d2f7b482c43ae54a");
            return;
        }
        ProgressDialog2 progressDialog2 = this.mDialog;
        if (progressDialog2 != null) {
            progressDialog2.dismiss();
        }
    }

    /**
     * Return 0 to build the screen only from getContentView.
     */
    @LayoutRes
    public abstract int getLayoutId();
}
