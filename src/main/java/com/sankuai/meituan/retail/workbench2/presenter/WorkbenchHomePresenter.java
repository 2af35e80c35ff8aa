/*
 * Drives the retail workbench home screen. Attaching a view fills its first-level tabs and menu
 * grid from the retail shop info cached by RestaurantManager, then requests the shop's settle
 * status, which a callback hands back to the view. When the shop has no menu config, the menu
 * falls back to a default list built from string resources. loadStatus and refreshBadges register
 * a RetailPoiPresenter or a SafeCardUseCase with PresenterManager, keyed by the view's poi id.
 * Every method first asks PatchProxy whether a redirect is registered and, if so, dispatches there
 * and skips its own body.
 */
package com.sankuai.meituan.retail.workbench2.presenter;

import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ModelCallback;
import com.sankuai.meituan.retail.common.arch.mvp.ValueBox;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.poi.MenuConfig;
import com.sankuai.meituan.retail.common.poi.RetailMenuConfig;
import com.sankuai.meituan.retail.common.poi.RetailPoiInfo;
import com.sankuai.meituan.retail.common.poi.RetailPoiPresenter;
import com.sankuai.meituan.retail.workbench2.model.SettleStatus;
import com.sankuai.meituan.retail.workbench2.usecase.SafeCardUseCase;
import com.sankuai.meituan.retail.workbench2.usecase.SettleStatusUseCase;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.ArrayList;
import java.util.List;

public final class WorkbenchHomePresenter extends BasePresenter2<WorkbenchContract2.View2> implements WorkbenchContract2.Presenter {
    /**
     * Static redirect hook read by every PatchProxy.isSupport check in this class, including those
     * in the anonymous callback.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tabs last passed to showTabs: null until init first runs with a view, and replaced only when
     * a new list differs in size.
     */
    public List<MenuConfig> firstTabs;

    static {
        Paladin.record(-4996628305052094150L);
    }

    @Override
    public final void attachView(WorkbenchContract2.View2 view2, @Nullable Bundle bundle) {
        Object[] objArr = {view2, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "844bb20f1811a595ae2dbd9791a8e470", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "844bb20f1811a595ae2dbd9791a8e470");
            return;
        }
        // init, refresh and getView each do nothing while this.view is null, so they come after
        // the base class has handled the attach.
        super.attachView(view2, bundle);
        init();
        refresh();
        getView();
    }

    @Override
    public final void init() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "291ab7ebd47b34ebe6f193d796f6a868", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "291ab7ebd47b34ebe6f193d796f6a868");
        } else if (this.view != null) {
            List<MenuConfig> newFirstTabs = RestaurantManager.getRetailPoiInfo().get1stTab();
            // Only the count is compared. With 3 cached tabs, a new list of 3 different tabs is
            // not shown, while a new list of 4 replaces firstTabs and is pushed to the view.
            if (this.firstTabs == null || this.firstTabs.size() != newFirstTabs.size()) {
                this.firstTabs = newFirstTabs;
                this.view.showTabs(this.firstTabs);
            }
        }
    }

    @Override
    public final void refresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "303cfcd1d43821f2b50f0c756f5e1195", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "303cfcd1d43821f2b50f0c756f5e1195");
        } else if (this.view != null) {
            RetailPoiInfo retailPoiInfo = RestaurantManager.getRetailPoiInfo();
            // An empty menu config is replaced by buildDefaultMenu; otherwise the shop's own list
            // is shown as it is.
            if (CollectionUtil.isEmpty(retailPoiInfo.getMenuConfig())) {
                this.view.showMenus(buildDefaultMenu());
            } else {
                this.view.showMenus(retailPoiInfo.getMenuConfig());
            }
        }
    }

    @Override
    public final void getView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a947cf4aa1de2b889f979bdee2dbb4e2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a947cf4aa1de2b889f979bdee2dbb4e2");
        } else if (this.view != null) {
            // Builds a settle-status use case for the view's poi id and gives it a callback that
            // forwards the loaded SettleStatus to showSettleStatus.
            new SettleStatusUseCase(this.view.getPoiId()).setCallback(new ModelCallback(this) {
                public static ChangeQuickRedirect changeQuickRedirect;

                // Forwards the boxed status to the view, as handleResult does.
                private void showStatus(@NonNull ValueBox<SettleStatus> valueBox) {
                    Object[] objArr = {valueBox};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6941be9e3e62bad58009ca96d6aeb300", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6941be9e3e62bad58009ca96d6aeb300");
                    } else {
                        WorkbenchHomePresenter.this.view.showSettleStatus(valueBox.value);
                    }
                }

                @Override
                public final void handleResult(@NonNull Object obj) {
                    // The result must be a ValueBox holding a SettleStatus; any other type fails
                    // the casts with ClassCastException.
                    Object[] objArr = {(ValueBox) obj};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6941be9e3e62bad58009ca96d6aeb300", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6941be9e3e62bad58009ca96d6aeb300");
                    } else {
                        WorkbenchHomePresenter.this.view.showSettleStatus((SettleStatus) ((ValueBox) obj).value);
                    }
                }

                // No completion work is needed, because the status is shown as soon as
                // handleResult receives it.
                @Override
                public final void handleComplete() {
                }
            });
        }
    }

    @NonNull
    private List<RetailMenuConfig> buildDefaultMenu() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "05507c6128070b23610efd9a094850e9", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "05507c6128070b23610efd9a094850e9");
        }
        // Returns the shop's own menu config when it has entries, so the default list below is
        // built only when that config is empty.
        List<RetailMenuConfig> menuConfig = RestaurantManager.getRetailPoiInfo().getMenuConfig();
        if (!CollectionUtil.isEmpty(menuConfig)) {
            return menuConfig;
        }
        // Reads resources through the view's context, so this.view must be set; refresh calls this
        // only after checking it.
        Resources resources = this.view.getContext().getResources();
        // The name, icon and url arrays are parallel: index i of each describes the same entry,
        // and the loop is bounded by the name array alone.
        String[] stringArray = resources.getStringArray(R.array.retail_order_home_menu_name);
        String[] stringArray2 = resources.getStringArray(R.array.retail_order_home_menu_icon);
        String[] stringArray3 = resources.getStringArray(R.array.retail_order_home_menu_url);
        // When no PoiInfo is available, the tag check below cannot match and every default entry
        // is kept.
        PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
        ArrayList arrayList = new ArrayList();
        for (int i = 0; i < stringArray.length; i++) {
            // The second default entry is left out for shops whose first tag id is 22.
            if (i != 1 || poiInfo == null || poiInfo.firstTagId != 22) {
                // Ids follow the resource index, not the output position. With 4 names and first
                // tag id 22, index 1 is skipped, so the ids are 101, 103 and 104.
                RetailMenuConfig retailMenuConfig = new RetailMenuConfig(101 + i);
                retailMenuConfig.title = stringArray[i];
                retailMenuConfig.url = stringArray3[i];
                retailMenuConfig.iconUrl = stringArray2[i];
                arrayList.add(retailMenuConfig);
            }
        }
        return arrayList;
    }

    @Override
    public final void loadStatus() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "25af919a2b3418cdbae3fc08b035e498", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "25af919a2b3418cdbae3fc08b035e498");
            return;
        }
        // Registers a RetailPoiPresenter for the current poi id, passing an empty string as the id
        // when no view is attached.
        PresenterManager.getInstance().attach(new RetailPoiPresenter(this.view == null ? "" : this.view.getPoiId()));
    }

    @Override
    public final void refreshBadges() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ace67d8b0c48641a08d50365cb5fcb11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ace67d8b0c48641a08d50365cb5fcb11");
            return;
        }
        // Registers a SafeCardUseCase with PresenterManager, using the same poi-id fallback as
        // loadStatus.
        PresenterManager.getInstance().attach(new SafeCardUseCase(this.view == null ? "" : this.view.getPoiId()));
    }
}
