/*
 * Base screen for picking goods: it inflates a shared layout, builds a SelectGoodsViewController
 * inside it and forwards lifecycle, back-press and confirm events to that controller. Subclasses
 * supply the data source through createSelectGoodsApi, which createSelectGoodsControllerBuilder
 * hands to the builder together with the activity and the container view. onCreate must set the
 * content view before the builder runs, because the builder looks up the container with
 * findViewById. The built controller lives in mSelectGoodsViewController, which onStop,
 * onBackPressed and confirmGoods all use.
 */
package com.sankuai.wme.decoration.base;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.MenuItem;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

public abstract class BaseSelectGoodsActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect = null;
    private static final String TAG = "BaseSelectGoodsActivity";

    /**
     * Called from createSelectGoodsControllerBuilder each time it runs, and its result becomes the
     * controller's goods source, so it must not return null.
     */
    @NonNull
    public abstract SelectGoodsViewController.GoodsDataSource createSelectGoodsApi();

    @Override
    public void onCreate(@Nullable Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44594f776cb23db8e99f5b8618f27ed1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "44594f776cb23db8e99f5b8618f27ed1");
            return;
        }
        super.onCreate(bundle);
        // Must come before the builder is created: createSelectGoodsControllerBuilder calls
        // findViewById for boss_select_container, which returns null until this layout is set.
        setContentView(Paladin.trace(R.layout.activity_boss_select_goods));
        this.mSelectGoodsViewController = createSelectGoodsControllerBuilder().build();
        // Confirm events from the controller are routed back to confirmGoods, so a subclass can
        // override confirmGoods to act on the chosen list.
        this.mSelectGoodsViewController.setSelectionCallback(new SelectGoodsViewController.SelectionCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // com.sankuai.wme.decoration.base.SelectGoodsViewController.SelectionCallback
            public final void onConfirm(ArrayList<WmProductSpuVo> arrayList) {
                Object[] objArr2 = {arrayList};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "7a1905e022ced17694384a62ab8a7cf7", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "7a1905e022ced17694384a62ab8a7cf7");
                } else {
                    BaseSelectGoodsActivity.this.confirmGoods(arrayList);
                }
            }
        });
        // These two calls go to the fully built controller only after its selection callback is
        // attached; loadCategories comes last.
        this.mSelectGoodsViewController.updateSelectedDesc();
        this.mSelectGoodsViewController.loadCategories();
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c4f8d1a12a54fd86cba8e7356556ec4d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c4f8d1a12a54fd86cba8e7356556ec4d");
        } else {
            super.onStart();
        }
    }

    @Override
    public void onStop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "44f56194d246e05adf427175f6360cc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "44f56194d246e05adf427175f6360cc4");
            return;
        }
        super.onStop();
        // The null check covers onStop running when onCreate returned early through PatchProxy and
        // no controller was built.
        if (this.mSelectGoodsViewController != null) {
            this.mSelectGoodsViewController.hideSelectedList();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        Object[] objArr = {menuItem};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "67111176cfdd865e6ee31f509e92ae4f", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "67111176cfdd865e6ee31f509e92ae4f");
        } else if (menuItem.getItemId() != android.R.id.home) {
            return super.onOptionsItemSelected(menuItem);
        } else {
            onBackPressed();
            return true;
        }
    }

    @Override
    public void onBackPressed() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "125865511ca557ebc82df69a3e283e20", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "125865511ca557ebc82df69a3e283e20");
        } else if (this.mSelectGoodsViewController.handleBackPressed()) {
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Set in onCreate and null before that; onBackPressed and confirmGoods use it without a null
     * check, so they rely on onCreate having built it.
     */
    protected SelectGoodsViewController mSelectGoodsViewController;

    @NonNull
    public SelectGoodsControllerBuilder createSelectGoodsControllerBuilder() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ef03af682267e142247c6f30c4568782", 4611686018427387904L) ? (SelectGoodsControllerBuilder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ef03af682267e142247c6f30c4568782") : new SelectGoodsControllerBuilder().setActivity(this).setApi(createSelectGoodsApi()).setContainer(findViewById(R.id.boss_select_container));
    }

    public void confirmGoods(ArrayList<WmProductSpuVo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9780e594e6f21d9a2c1d2e9f8d1a9b36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9780e594e6f21d9a2c1d2e9f8d1a9b36");
            return;
        }
        // Closes the selected list first, then writes a click event to the seed store; an override
        // that skips super loses both steps.
        this.mSelectGoodsViewController.hideSelectedList();
        SeedManager.getInstance().getSeedStore().savePmLog("50009971", "click_make_sure_product_for_boss_recommend", "click");
    }
}
