/*
 * Binds AddSignboardThemeActivity's views and click handlers and clears them again, ButterKnife
 * style. The two-argument constructor fills eight fields from the given view. It attaches a
 * listener that calls onBoughtClicked() to the buy view and one that calls goToNext() to the next
 * view. Only the next view has no field. buyView and nextView keep the clicked views so unbind can
 * detach their listeners after nulling the fields. The one-argument constructor binds against the
 * window's decor view. Every method and listener defers to a registered Robust patch through
 * PatchProxy before its own body. unbind may run only once.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.signboard.add.online;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;

import pnf.this_.object.does.not.Exist;

public class AddSignboardThemeActivity_ViewBinding implements Unbinder {
    /**
     * Robust patch hook checked by PatchProxy at the start of each method in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private AddSignboardThemeActivity target;
    /**
     * Same view as mSignboardThemeBuy, kept so unbind can remove the onBoughtClicked listener.
     */
    private View buyView;
    /**
     * The only reference this class holds to the next button, since that view has no field on the
     * activity.
     */
    private View nextView;

    @UiThread
    private AddSignboardThemeActivity_ViewBinding(AddSignboardThemeActivity addSignboardThemeActivity) {
        // The delegated constructor runs before the patch check, as Java requires, so binding
        // happens even when a patch is registered for this constructor.
        this(addSignboardThemeActivity, addSignboardThemeActivity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{addSignboardThemeActivity}, this, changeQuickRedirect, false, "2d05af858b790a868bfb9279ace11d52", 6917529027641081856L, new Class[]{AddSignboardThemeActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addSignboardThemeActivity}, this, changeQuickRedirect, false, "2d05af858b790a868bfb9279ace11d52", new Class[]{AddSignboardThemeActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public AddSignboardThemeActivity_ViewBinding(final AddSignboardThemeActivity addSignboardThemeActivity, View view) {
        if (PatchProxy.isSupport(new Object[]{addSignboardThemeActivity, view}, this, changeQuickRedirect, false, "8a1c70d7ce206326d89054150b70eb9e", 6917529027641081856L, new Class[]{AddSignboardThemeActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{addSignboardThemeActivity, view}, this, changeQuickRedirect, false, "8a1c70d7ce206326d89054150b70eb9e", new Class[]{AddSignboardThemeActivity.class, View.class}, Void.TYPE);
            return;
        }
        // Left null if a patch took over the constructor, in which case an unpatched unbind
        // throws.
        this.target = addSignboardThemeActivity;
        // Each required lookup throws IllegalStateException naming the field when the id is absent
        // under the given view, and fails when the view is not of the given class.
        addSignboardThemeActivity.mSignboardThemeTv = Utils.findRequiredViewAsType(view, R.id.signboard_theme_tv, "field 'mSignboardThemeTv'", TextView.class);
        addSignboardThemeActivity.mSignboardThemeImage = Utils.findRequiredViewAsType(view, R.id.signboard_theme_image, "field 'mSignboardThemeImage'", ImageView.class);
        addSignboardThemeActivity.mSignboardThemeTab = Utils.findRequiredViewAsType(view, R.id.signboard_theme_tab, "field 'mSignboardThemeTab'", TabLayout.class);
        // A single lookup serves both the mSignboardThemeBuy field and the onBoughtClicked click
        // target, and the description names both uses.
        View findRequiredView = Utils.findRequiredView(view, R.id.signboard_theme_buy, "field 'mSignboardThemeBuy' and method 'onBoughtClicked'");
        addSignboardThemeActivity.mSignboardThemeBuy = Utils.castView(findRequiredView, R.id.signboard_theme_buy, "field 'mSignboardThemeBuy'", TextView.class);
        this.buyView = findRequiredView;
        // The listener captures the activity through the final parameter until unbind clears it.
        // Debouncing drops repeat clicks until it re-arms on a later main-thread pass, so a double
        // tap buys once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                // A registered patch runs instead of onBoughtClicked. It does not run in addition
                // to it.
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "77202714dc673a406e7db2141e36395b", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "77202714dc673a406e7db2141e36395b", new Class[]{View.class}, Void.TYPE);
                } else {
                    addSignboardThemeActivity.onBoughtClicked();
                }
            }
        });
        // The list, empty and refresh views use the baseui widget classes, so the layout must
        // declare those classes or a subclass.
        addSignboardThemeActivity.mSignboardThemeRecycle = Utils.findRequiredViewAsType(view, R.id.signboard_theme_recycle, "field 'mSignboardThemeRecycle'", EmptyRecyclerView.class);
        addSignboardThemeActivity.mSignboardThemeEmpty = Utils.findRequiredViewAsType(view, R.id.signboard_theme_empty, "field 'mSignboardThemeEmpty'", EmptyView.class);
        // Taken as a plain View, so any view class in the layout is accepted.
        addSignboardThemeActivity.mThemeBoughtIndicator = Utils.findRequiredView(view, R.id.theme_bought_indicator, "field 'mThemeBoughtIndicator'");
        addSignboardThemeActivity.mRefreshLy = Utils.findRequiredViewAsType(view, R.id.refresh_ly, "field 'mRefreshLy'", PullToRefreshView.class);
        // Bound for its click only. The description mentions just the method, and no field is
        // assigned.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.signboard_theme_next, "method 'goToNext'");
        this.nextView = findRequiredView2;
        // Same debounced pattern as the buy button, forwarding to goToNext() unless a patch is
        // registered.
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View view) {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "75c563457d9972f4a6a821051d68c5a6", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "75c563457d9972f4a6a821051d68c5a6", new Class[]{View.class}, Void.TYPE);
                } else {
                    addSignboardThemeActivity.goToNext();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0fb274db64f19eb1c131a595b5dad8e7", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0fb274db64f19eb1c131a595b5dad8e7", new Class[0], Void.TYPE);
            return;
        }
        AddSignboardThemeActivity addSignboardThemeActivity = this.target;
        // Null means bindings were already cleared or never made, so a second call fails instead
        // of passing silently.
        if (addSignboardThemeActivity == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Clearing target first guarantees the check above rejects any later call. The activity's
        // eight view fields are then released.
        this.target = null;
        addSignboardThemeActivity.mSignboardThemeTv = null;
        addSignboardThemeActivity.mSignboardThemeImage = null;
        addSignboardThemeActivity.mSignboardThemeTab = null;
        addSignboardThemeActivity.mSignboardThemeBuy = null;
        addSignboardThemeActivity.mSignboardThemeRecycle = null;
        addSignboardThemeActivity.mSignboardThemeEmpty = null;
        addSignboardThemeActivity.mThemeBoughtIndicator = null;
        addSignboardThemeActivity.mRefreshLy = null;
        // Detaching both listeners stops the views from keeping the captured activity alive.
        // Dropping buyView and nextView then releases the views from this binding.
        this.buyView.setOnClickListener(null);
        this.buyView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
    }
}
