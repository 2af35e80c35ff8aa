/*
 * Sets up the support action bar for titled screens once BaseActivity's onCreate has run, and lets
 * subclasses replace the title with a custom view. mIsHomeButtonEnabled decides whether the bar
 * shows the up arrow with the back drawable. Both initActionBar and setCustomTitleView read it, so
 * setHomeButtonEnabled must be called before onCreate to affect the initial bar. initActionBar
 * stores the bar in mActionBar, and the later title methods use that field.
 */
package com.sankuai.meituan.base.activity;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewParent;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.R;

import com.sankuai.meituan.meituanwaimaibusiness.util.ViewInflater;

public class BaseTitleActivity extends BaseActivity {

    public static ChangeQuickRedirect changeQuickRedirect;
    private ActionBar mActionBar;
    /**
     * Defaults to false. It is read when the bar is initialised and again on each
     * setCustomTitleView call; changing it does not update a bar that is already configured.
     */
    private boolean mIsHomeButtonEnabled;

    public BaseTitleActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "557f37d14328181f52e3e70d2af26f46", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "557f37d14328181f52e3e70d2af26f46", new Class[0], Void.TYPE);
        } else {
            this.mIsHomeButtonEnabled = false;
        }
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "d8bca3288ef3a53e60d083d0bbb2cc85", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "d8bca3288ef3a53e60d083d0bbb2cc85", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        // The action bar is looked up at the end of this onCreate, before a subclass's onCreate
        // continues past its super call.
        initActionBar();
    }

    /**
     * Only stores the flag; it takes effect the next time initActionBar or setCustomTitleView
     * runs.
     */
    public void setHomeButtonEnabled(boolean z) {
        this.mIsHomeButtonEnabled = z;
    }

    public void initActionBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7da2f0c64baa4a1630af6abbbaea81b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7da2f0c64baa4a1630af6abbbaea81b", new Class[0], Void.TYPE);
            return;
        }
        // When no bar is returned, nothing is configured and hideTitleView later does nothing.
        this.mActionBar = getSupportActionBar();
        if (this.mActionBar != null) {
            // The subclass hook runs before the home-button settings, so the settings below
            // override anything the hook sets for those same properties.
            onInitActionBar(this.mActionBar);
            if (this.mIsHomeButtonEnabled) {
                this.mActionBar.setHomeButtonEnabled(true);
                this.mActionBar.setDisplayHomeAsUpEnabled(true);
                this.mActionBar.setHomeAsUpIndicator(R.drawable.ic_actionbar_back);
            } else {
                this.mActionBar.setHomeButtonEnabled(false);
                this.mActionBar.setDisplayHomeAsUpEnabled(false);
            }
            // Shows the bar explicitly, which undoes any earlier hide.
            this.mActionBar.show();
        }
    }

    /**
     * Empty hook for subclasses, called only when an action bar exists.
     */
    public void onInitActionBar(ActionBar actionBar) {
    }

    public void setCustomTitleView(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "dd6055cab26b93265de9704002d9c073", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "dd6055cab26b93265de9704002d9c073", new Class[]{Integer.TYPE}, Void.TYPE);
        } else {
            // Inflates the layout through ViewInflater and passes the result to the View overload.
            setCustomTitleView(ViewInflater.inflate(this, i));
        }
    }

    /**
     * Has no effect when initActionBar found no bar.
     */
    public void hideTitleView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8100f56c08b97c823512bb3abb4cb7b6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8100f56c08b97c823512bb3abb4cb7b6", new Class[0], Void.TYPE);
        } else if (this.mActionBar != null) {
            this.mActionBar.hide();
        }
    }

    public void setCustomTitleView(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "3bf30c56d7cbcc77f6f26b30e40ef8a7", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "3bf30c56d7cbcc77f6f26b30e40ef8a7", new Class[]{View.class}, Void.TYPE);
        } else {
            // A null layoutParams makes the two-argument overload fall back to full-size params.
            setCustomTitleView(view, null);
        }
    }

    public void setCustomTitleView(View view, ActionBar.LayoutParams layoutParams) {
        if (PatchProxy.isSupport(new Object[]{view, layoutParams}, this, changeQuickRedirect, false, "446dbc34231807b17bf151be89499486", 4611686018427387904L, new Class[]{View.class, ActionBar.LayoutParams.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{view, layoutParams}, this, changeQuickRedirect, false, "446dbc34231807b17bf151be89499486", new Class[]{View.class, ActionBar.LayoutParams.class}, Void.TYPE);
            return;
        }
        // A null view leaves the bar untouched. Otherwise mActionBar must already have been set by
        // initActionBar, because it is used without a null check.
        if (view != null) {
            // Turns off the title text, title display and home icon, so only the custom view
            // remains, plus the up arrow when it is enabled.
            this.mActionBar.setTitle("");
            this.mActionBar.setDisplayShowTitleEnabled(false);
            this.mActionBar.setDisplayShowHomeEnabled(false);
            if (this.mIsHomeButtonEnabled) {
                this.mActionBar.setHomeButtonEnabled(true);
                this.mActionBar.setDisplayHomeAsUpEnabled(true);
                this.mActionBar.setHomeAsUpIndicator(R.drawable.ic_actionbar_back);
            } else {
                this.mActionBar.setHomeButtonEnabled(false);
                this.mActionBar.setDisplayHomeAsUpEnabled(false);
            }
            this.mActionBar.setDisplayShowCustomEnabled(true);
            ActionBar actionBar = this.mActionBar;
            if (layoutParams == null) {
                // -1 by -1 is MATCH_PARENT in both directions, so the custom view fills the bar.
                layoutParams = new ActionBar.LayoutParams(-1, -1);
            }
            actionBar.setCustomView(view, layoutParams);
            // 去掉Toolbar默认的左右内边距，让自定义标题铺满
            ViewParent parent = view.getParent();
            // Insets are reset only when the custom view is attached directly to a Toolbar.
            if (parent instanceof Toolbar) {
                ((Toolbar) parent).setContentInsetsAbsolute(0, 0);
            }
        }
    }
}
