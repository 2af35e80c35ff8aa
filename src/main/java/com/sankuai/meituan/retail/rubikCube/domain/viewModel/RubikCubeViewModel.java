/*
 * Holds the state of the product selection page as LiveData, on top of the selection holders that
 * BaseSelectViewModel provides. Six holders are fields here; each getter creates its field on
 * first call, sets its starting value, and returns it unchanged afterwards. The remaining methods
 * are aliases. Each returns what one of the base getters (getListViewModel, getResultLiveData,
 * getSelectViewModel or getFilterViewModel) hands out, or this class's badge holder. Several names
 * can therefore lead to one holder.
 */
package com.sankuai.meituan.retail.rubikCube.domain.viewModel;

import android.arch.lifecycle.MutableLiveData;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.base.BaseSelectViewModel;
import com.sankuai.meituan.retail.domain.model.TaggedValue;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.HashSetLiveData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.IntLiveData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LinkedHashSetLiveData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.LongLiveData;
import com.sankuai.meituan.retail.mvp.domain.viewmodel.StringLiveData;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikCubeProduct;
import com.sankuai.meituan.retail.rubikCube.domain.bean.RubikTabItem;
import com.sankuai.meituan.retail.util.ContextUtil;

import java.util.List;

/**
 * Selection logic itself lives in BaseSelectViewModel; this class adds page fields and further
 * names for its holders.
 */
public class RubikCubeViewModel extends BaseSelectViewModel<RubikCubeProduct> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These fields are public and stay null until their getter runs, so code that reads them
     * directly must allow for null.
     */
    public MutableLiveData<List<RubikTabItem>> tabList;
    public MutableLiveData<RubikTabItem> selectedTab;
    public MutableLiveData<Integer> selectedIndex;
    public StringLiveData hideOnSaleSwitch;
    public IntLiveData badgeViewModel;
    public LongLiveData categoryViewModel;

    static {
        Paladin.record(8914642800599763880L);
    }

    public final MutableLiveData<List<RubikTabItem>> getTabList() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RubikCubeViewModel.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "fcdd97a652cb59c3338b992fea0f4be8",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "fcdd97a652cb59c3338b992fea0f4be8");
        }
        // A MutableLiveData created with no argument starts without a value, so observers are not
        // called until something is set.
        if (tabList == null) {
            tabList = new MutableLiveData<>();
        }
        return tabList;
    }

    public final MutableLiveData<RubikTabItem> getSelectedTab() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RubikCubeViewModel.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "e8c9128b28cce906adaff45ad316f1ab",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "e8c9128b28cce906adaff45ad316f1ab");
        }
        if (selectedTab == null) {
            selectedTab = new MutableLiveData<>();
        }
        return selectedTab;
    }

    public final MutableLiveData<Integer> getSelectedIndex() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RubikCubeViewModel.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "8a92cca30c88da0ec91709ff09322e78",
                4611686018427387904L)) {
            return (MutableLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "8a92cca30c88da0ec91709ff09322e78");
        }
        if (selectedIndex == null) {
            // selectedIndex starts empty, not at 0, so readers of getValue must handle null before
            // the first index is set.
            selectedIndex = new MutableLiveData<>();
        }
        return selectedIndex;
    }

    public final StringLiveData getHideOnSaleSwitch() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RubikCubeViewModel.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "7388e9c284ef975b58d545acb4277886",
                4611686018427387904L)) {
            return (StringLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "7388e9c284ef975b58d545acb4277886");
        }
        if (hideOnSaleSwitch == null) {
            // Starts from the text of the string resource, read through ContextUtil at the first
            // call rather than when the view model is built.
            hideOnSaleSwitch = new StringLiveData(ContextUtil.getString(R.string.retail_hide_on_sale_products));
        }
        return hideOnSaleSwitch;
    }

    public final IntLiveData getBadgeViewModel() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RubikCubeViewModel.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "d739daf180c8452f2a6291d5438a027d",
                4611686018427387904L)) {
            return (IntLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "d739daf180c8452f2a6291d5438a027d");
        }
        if (badgeViewModel == null) {
            // Starts at 0, which getPageMode also returns, since it hands out this same holder.
            badgeViewModel = new IntLiveData(0);
        }
        return badgeViewModel;
    }

    public final LongLiveData getCategoryViewModel() {
        Object[] os = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = RubikCubeViewModel.changeQuickRedirect;
        if (PatchProxy.isSupport(os, this, changeQuickRedirect, false, "551810178c62d9d1a6c5b27685c11b75",
                4611686018427387904L)) {
            return (LongLiveData) PatchProxy.accessDispatch(os, this, changeQuickRedirect, false,
                    "551810178c62d9d1a6c5b27685c11b75");
        }
        if (categoryViewModel == null) {
            // Starts at 0L until a category id is set.
            categoryViewModel = new LongLiveData(0L);
        }
        return categoryViewModel;
    }

    /**
     * The selection: the list view model under the names the blocks use for it.
     */
    public final LinkedHashSetLiveData<RubikCubeProduct> getSelectedProducts() {
        // Calls the same base getter as getSelectedProductsData and getSelectedProductsLiveData,
        // so all three names lead to whatever holder getListViewModel hands out.
        return getListViewModel();
    }

    public final LinkedHashSetLiveData<RubikCubeProduct> getSelectedProductsData() {
        return getListViewModel();
    }

    /**
     * Products already put on shelf from this page (stock); shown as chosen and not selectable.
     */
    public final LinkedHashSetLiveData<RubikCubeProduct> getSelectedProductsLiveData() {
        return getListViewModel();
    }

    /**
     * Selection changes posted by the task cube list (same live data as getSelectEvent).
     */
    public final MutableLiveData<TaggedValue<RubikCubeProduct>> getSetProductsLiveData() {
        // Goes through the same base getter as getSelectEvent, so both names reach the holder that
        // getResultLiveData returns.
        return getResultLiveData();
    }

    /**
     * Products the task cube list leaves out: the stock set below (GUESS: the set the
     * task cube list names excluded is taken to be this one).
     */
    public final HashSetLiveData<RubikCubeProduct> getExcludedProducts() {
        // getExcludedProducts, getBadgeProducts and getChosenProducts all return the result of
        // getSelectViewModel, so the three names cannot hold different sets unless that getter
        // does.
        return getSelectViewModel();
    }

    public final HashSetLiveData<RubikCubeProduct> getBadgeProducts() {
        return getSelectViewModel();
    }

    public final HashSetLiveData<RubikCubeProduct> getChosenProducts() {
        return getSelectViewModel();
    }

    /**
     * Products handed on as recommendations from this page; left out of the lists.
     */
    public final HashSetLiveData<RubikCubeProduct> getRecommendedProducts() {
        // Shares the base getter with getLockedProducts, so recommended and locked products come
        // from the one holder that getFilterViewModel returns.
        return getFilterViewModel();
    }

    public final HashSetLiveData<RubikCubeProduct> getLockedProducts() {
        return getFilterViewModel();
    }

    /**
     * Selection changes, tagged with the block that made them.
     */
    public final MutableLiveData<TaggedValue<RubikCubeProduct>> getSelectEvent() {
        return getResultLiveData();
    }

    /**
     * The page's mode (source type), which the activity stores in the badge view model.
     */
    public final IntLiveData getPageMode() {
        // Not a separate holder: the page mode and the badge count are one lazily created
        // IntLiveData, so setting either changes both.
        return getBadgeViewModel();
    }
}
