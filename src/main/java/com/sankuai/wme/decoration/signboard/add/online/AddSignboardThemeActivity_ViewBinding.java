/*
 * Connects the signboard theme screen to its layout. The constructor looks up each required view
 * by id under the given root, assigns eight of them to activity fields, and attaches debounced
 * click listeners that call onBoughtClicked() and goToNext(). The views that carry listeners are
 * also kept here so unbind() can detach them. unbind() nulls the activity's fields, removes both
 * listeners and clears target; a second call throws IllegalStateException.
 */
package com.sankuai.wme.decoration.signboard.add.online;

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

public class AddSignboardThemeActivity_ViewBinding<T extends AddSignboardThemeActivity> implements Unbinder {
    /**
     * Consulted by PatchProxy in the constructor, unbind() and each click handler; a supported
     * redirect replaces that body entirely.
     */
    public static ChangeQuickRedirect patchRedirect;
    protected T target;
    private View buyView;
    /**
     * The next button has no field on the activity, so this is the only reference through which
     * unbind() can remove its listener.
     */
    private View nextView;

    static {
        com.meituan.android.paladin.b.a("c7bbb4ffd768a452748c3a1876212d33");
    }

    @UiThread
    public AddSignboardThemeActivity_ViewBinding(final T t, View view) {
        Object[] objArr = {t, view};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // If the redirect handles construction, no field is bound and target stays null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "816e6fcfd1691a8a34967bc0a6dc3e3c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "816e6fcfd1691a8a34967bc0a6dc3e3c");
            return;
        }
        this.target = t;
        // Each findRequiredViewAsType call throws when the id is absent or the view has another
        // type, and the quoted field name appears in that error.
        t.mSignboardThemeTv = Utils.findRequiredViewAsType(view, R.id.signboard_theme_tv, "field 'mSignboardThemeTv'", TextView.class);
        t.mSignboardThemeImage = Utils.findRequiredViewAsType(view, R.id.signboard_theme_image, "field 'mSignboardThemeImage'", ImageView.class);
        t.mSignboardThemeTab = Utils.findRequiredViewAsType(view, R.id.signboard_theme_tab, "field 'mSignboardThemeTab'", TabLayout.class);
        // The buy view is found once and used twice: it is cast to TextView for mSignboardThemeBuy
        // and serves as the click source for onBoughtClicked().
        View findRequiredView = Utils.findRequiredView(view, R.id.signboard_theme_buy, "field 'mSignboardThemeBuy' and method 'onBoughtClicked'");
        t.mSignboardThemeBuy = Utils.castView(findRequiredView, R.id.signboard_theme_buy, "field 'mSignboardThemeBuy'", TextView.class);
        this.buyView = findRequiredView;
        // Debouncing drops repeat taps until the listener re-enables, so a quick double tap
        // triggers onBoughtClicked() once.
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "05cff0f6ac1216d6eef949889a9f7ba1", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "05cff0f6ac1216d6eef949889a9f7ba1");
                } else {
                    // Invokes the activity captured at bind time; this holds until unbind()
                    // removes the listener.
                    t.onBoughtClicked();
                }
            }
        });
        t.mSignboardThemeRecycle = Utils.findRequiredViewAsType(view, R.id.signboard_theme_recycle, "field 'mSignboardThemeRecycle'", EmptyRecyclerView.class);
        t.mSignboardThemeEmpty = Utils.findRequiredViewAsType(view, R.id.signboard_theme_empty, "field 'mSignboardThemeEmpty'", EmptyView.class);
        // Bound as a plain View without a cast, so any widget under this id is accepted.
        t.mThemeBoughtIndicator = Utils.findRequiredView(view, R.id.theme_bought_indicator, "field 'mThemeBoughtIndicator'");
        t.mRefreshLy = Utils.findRequiredViewAsType(view, R.id.refresh_ly, "field 'mRefreshLy'", PullToRefreshView.class);
        // Only a click method is bound here, which is why the error text names just goToNext and
        // no field is assigned.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.signboard_theme_next, "method 'goToNext'");
        this.nextView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void doClick(View view2) {
                Object[] objArr2 = {view2};
                ChangeQuickRedirect changeQuickRedirect2 = patchRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "ab89618e32ae8b43a687a93f8a252918", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "ab89618e32ae8b43a687a93f8a252918");
                } else {
                    t.goToNext();
                }
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c0259d3fd6f85f13989bde32be4dcd2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c0259d3fd6f85f13989bde32be4dcd2e");
            return;
        }
        T t = this.target;
        // A null target means unbind() already ran or construction was redirected; either way the
        // clearing below is not repeated.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mSignboardThemeTv = null;
        t.mSignboardThemeImage = null;
        t.mSignboardThemeTab = null;
        t.mSignboardThemeBuy = null;
        t.mSignboardThemeRecycle = null;
        t.mSignboardThemeEmpty = null;
        t.mThemeBoughtIndicator = null;
        t.mRefreshLy = null;
        // Listeners go first because each one holds the activity; left on the views, they would
        // keep the activity reachable.
        this.buyView.setOnClickListener(null);
        this.buyView = null;
        this.nextView.setOnClickListener(null);
        this.nextView = null;
        // Clearing target last makes the null check above reject any later call.
        this.target = null;
    }
}
