/*
 * Hosts an embedded Flutter page as one section of a product edit screen and keeps the section's
 * height in step with the Flutter surface. When the view is created, the fragment is built from a
 * fixed route URI, the container is sized to an initial height, and only then is the fragment
 * added to the activity's fragment manager. resize converts a value to pixels with
 * DisplayUtil2.dpToPx, sets it as the root view's layout height, asks the fragment to resize its
 * surface to screen width by that height, and remembers the result in currentHeight. Two LiveData
 * fields, stored through observeTextChanges and setEditStateData, are set to true by
 * markSuppressNextChange and isFoldedClosed.
 */
package com.sankuai.meituan.retail.framework.component;

import android.arch.lifecycle.MutableLiveData;
import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bubble.EditPageDegrade;
import com.sankuai.meituan.retail.bubble.RetailFlutterDynamicFragment;
import com.sankuai.meituan.retail.controller.AbstractDynamicViewController;
import com.sankuai.meituan.retail.controller.EditPageController;
import com.sankuai.meituan.retail.framework.model.base.DynamicAttrBean;
import com.sankuai.meituan.retail.framework.component.base.DynamicAttrComponent2;
import com.sankuai.mtflutter.mt_flutter_route.container.FlutterRouteFragment;
import com.sankuai.wme.utils.DisplayUtil2;

import io.flutter.Log;

public final class FlutterDynamicComponent extends DynamicAttrComponent2<DynamicAttrBean> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stored by observeTextChanges; markSuppressNextChange writes true into it, and does nothing
     * while it is null.
     */
    public MutableLiveData<Boolean> displayStateData;
    /**
     * Assigned only through setEditStateData; isFoldedClosed does nothing while it is null.
     */
    public MutableLiveData<Boolean> editStateData;
    /**
     * Built in onViewCreated before the first resize, so that resize can forward the new height to
     * its surface.
     */
    public RetailFlutterDynamicFragment flutterFragment;
    /**
     * Last pixel height applied by resize; starting at 0 means the first call always applies its
     * height, unless the converted height is itself 0.
     */
    public int currentHeight = 0;

    static {
        Paladin.record(-7204972577912457772L);
    }

    @Override
    public final void observeTextChanges(MutableLiveData<Boolean> liveValue) {
        // Keeps the caller's LiveData instead of observing it; markSuppressNextChange later writes
        // into it.
        this.displayStateData = liveValue;
    }

    @Override
    @Nullable
    public final View[] getEditableViews() {
        // An empty array rather than null, so callers can iterate it without a null check.
        return new View[0];
    }

    @Override
    public final void onVisibilityObserved(MutableLiveData<Boolean> liveValue) {
    }

    private void setEditStateData(MutableLiveData<Boolean> liveValue) {
        this.editStateData = liveValue;
    }

    @Override
    public final void updateHighlight(boolean z) {
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0c3edad4557f7e55e7ae84938cba4923", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0c3edad4557f7e55e7ae84938cba4923")).intValue() : Paladin.trace(R.layout.retail_product_flutter_dynamic_view);
    }

    @Override
    public final AbstractDynamicViewController createController(DynamicAttrBean dynamicAttrBean) {
        Object[] objArr = {dynamicAttrBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Any bean, whatever it holds, gets an EditPageController bound to this component.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "82d888ff18d96e5792924ca91f894502", 4611686018427387904L) ? (AbstractDynamicViewController) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "82d888ff18d96e5792924ca91f894502") : new EditPageController(this);
    }

    @Override
    public final void onViewCreated(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fd6d7f9e5e9f306c273f6f2489b6df16", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fd6d7f9e5e9f306c273f6f2489b6df16");
            return;
        }
        // The order of the steps below matters: the fragment must exist before resize so the
        // height reaches its surface, and resize runs before the fragment is attached.
        super.onViewCreated(view);
        Log.setLogLevel(2);
        this.flutterFragment = buildFragment();
        // With currentHeight still 0, this call applies the height and forwards it to the new
        // fragment, unless the degrade check matches or the converted height is 0.
        resize(50.0f);
        // commitAllowingStateLoss lets the add go through even after the activity has saved its
        // state, at the cost of this transaction being lost if that state is restored.
        this.activity.getSupportFragmentManager().beginTransaction().add(R.id.flutter_fragment_container, this.flutterFragment).commitAllowingStateLoss();
    }

    private RetailFlutterDynamicFragment buildFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "36228e0bbb394078179263b1a9a97ad3", 4611686018427387904L)) {
            return (RetailFlutterDynamicFragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "36228e0bbb394078179263b1a9a97ad3");
        }
        FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(RetailFlutterDynamicFragment.class);
        // The page content is chosen by this route URI, not by a page name.
        builder.uri = Uri.parse("itakeawaybiz://routes.app.example/mtf?mtf_page=flap&flap_id=retail_product_edit_page&flap_entry=EditPageWidget&moduleName=reco_sc_e_flutter");
        return (RetailFlutterDynamicFragment) builder.build();
    }

    @NonNull
    private Fragment buildPageFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18aeb0d5007b32d86df7cff21e830179", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18aeb0d5007b32d86df7cff21e830179");
        }
        // Builds the same fragment class addressed by page name instead of URI, and returns it as
        // a plain Fragment.
        FlutterRouteFragment.FlutterRouteFragmentBuilder builder = new FlutterRouteFragment.FlutterRouteFragmentBuilder(RetailFlutterDynamicFragment.class);
        builder.pageName = "retail/product/edit_page";
        return builder.build();
    }

    public void isFoldedClosed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4ca8c90ae3bcf123a8a2198ce41e0d38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4ca8c90ae3bcf123a8a2198ce41e0d38");
            return;
        }
        // Read into a local so the null check and setValue act on the same reference;
        // MutableLiveData.setValue must run on the main thread, so this method and
        // markSuppressNextChange must too.
        MutableLiveData<Boolean> liveValue = this.editStateData;
        if (liveValue != null) {
            liveValue.setValue(true);
        }
    }

    public void markSuppressNextChange() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c700cb761f9bf24cde1844b7c72dd1ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c700cb761f9bf24cde1844b7c72dd1ba");
            return;
        }
        MutableLiveData<Boolean> liveValue = this.displayStateData;
        if (liveValue != null) {
            liveValue.setValue(true);
        }
    }

    public final void resize(float f) {
        Object[] objArr = {new Float(f)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "485e99d5f5829833b9dd1a3d4be9b886", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "485e99d5f5829833b9dd1a3d4be9b886");
            return;
        }
        // When the degrade switch matches this key, resize leaves both the layout height and
        // currentHeight untouched.
        if (EditPageDegrade.getInstance().matches("productPicture")) {
            return;
        }
        int dpToPx = DisplayUtil2.dpToPx(f);
        // Returns before any layout or surface work when the pixel height is unchanged, so
        // repeated calls with the same value cost nothing.
        if (this.currentHeight == dpToPx) {
            return;
        }
        ViewGroup.LayoutParams layoutParams = this.rootView.getLayoutParams();
        // A root view without layout params gets new ones whose width matches the parent.
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(-1, dpToPx);
        } else {
            layoutParams.height = dpToPx;
        }
        this.rootView.setLayoutParams(layoutParams);
        android.util.Log.e("FlutterTextureView", "view sizeChanged");
        // If the fragment is not built yet, the surface resize is skipped, but the root view still
        // takes the new height and currentHeight is still updated.
        if (this.flutterFragment != null && layoutParams.height != this.currentHeight) {
            android.util.Log.e("FlutterTextureView", "start ChangedSize height=" + layoutParams.height + " oldHeight=" + this.currentHeight);
            // The surface is sized to the full screen width by the new pixel height.
            this.flutterFragment.resizeSurface(DisplayUtil2.getScreenWidth(this.activity), layoutParams.height);
            android.util.Log.e("FlutterTextureView", "end ChangedSize");
        }
        // Recorded last, so a later call with the same value returns early at the equality check.
        this.currentHeight = dpToPx;
    }
}
