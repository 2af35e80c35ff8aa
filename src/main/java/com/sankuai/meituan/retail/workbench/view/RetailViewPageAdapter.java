/*
 * Builds the page fragment for each order tab, picking the fragment class from the tab's type and
 * filling the fragment's arguments and listeners. The host sets the tab list through the base
 * class. It sets the listener, page handler, visibility checker and shared argument bundle through
 * the setters here. getItem reads those fields only when it builds a page, so a value set later
 * reaches only pages built afterwards. resolveTabIndex adds one stream-to-tab mapping on top of
 * the base class's table. Apart from the four setters, each method first asks PatchProxy whether a
 * patch handles the call and, if so, runs the patch instead of its own body.
 */
package com.sankuai.meituan.retail.workbench.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.workbench.view.base.PageChangeListener;
import com.sankuai.meituan.retail.workbench.view.base.PagingController;
import com.sankuai.meituan.retail.workbench.view.base.RetailOrderView;
import com.sankuai.meituan.retail.workbench.view.base.VisibilityChecker;
import com.sankuai.wme.fragment.RefreshListFragment;
import com.sankuai.wme.fragment.refresh.RefreshCompleteListener;
import com.sankuai.wme.tab.PageTab;

public class RetailViewPageAdapter extends ViewPageAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tab type that getItem turns into RetailOrderPickUpFragment; it must stay equal to the case
     * 13 label there.
     */
    public static final int PICK_UP_TAB_TYPE = 13;
    /**
     * Given to every page that is a RefreshListFragment, RetailPreOrderFragment or
     * PagingController; passed on as null if never set.
     */
    private RefreshCompleteListener refreshListener;
    /**
     * Given only to RetailPreOrderFragment pages, as their page listener.
     */
    private PageChangeListener refreshHandler;
    /**
     * Given to every page that implements RetailOrderView, null if never set.
     */
    private VisibilityChecker visibilityChecker;
    /**
     * Null means getItem adds nothing beyond tabType and, for types 2 and 3, filter_type.
     */
    private Bundle adapterParams;

    static {
        com.meituan.android.paladin.b.a("e5c3967f69dae57d58c6e0864d9836c3");
    }

    public RetailViewPageAdapter(FragmentManager fm, Context context) {
        super(fm, context);
        Object[] objArr = {fm, context};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The base constructor has already stored the context before this check, so a patch here
        // cannot skip that setup.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f73ce275fbe5271a8af0007056aae24b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f73ce275fbe5271a8af0007056aae24b");
        }
    }

    public final void setRefreshListener(RefreshCompleteListener refreshListener2) {
        this.refreshListener = refreshListener2;
    }

    public final void setRefreshHandler(PageChangeListener handler) {
        this.refreshHandler = handler;
    }

    /** Host arguments copied into every page's arguments in getItem. */
    public final void setAdapterParams(Bundle params) {
        // Only the reference is kept, so changes made to the bundle later still reach pages built
        // after them.
        this.adapterParams = params;
    }

    public final void setVisibilityChecker(VisibilityChecker checker) {
        this.visibilityChecker = checker;
    }

    @Override
    public Fragment getItem(int position) {
        Object[] objArr = {Integer.valueOf(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "2d9832098bf9201f73f65eca1a1fa2a1", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "2d9832098bf9201f73f65eca1a1fa2a1");
        }
        // position comes from the pager, which asks only for indexes below getCount, the size of
        // this list.
        PageTab.TabItem tab = this.tabs.get(position);
        Bundle bundle = new Bundle();
        // Every page records its tab type under the key the base class's getItemPosition reads,
        // which is how a page is matched to its tab after setTabs.
        bundle.putInt("tabType", tab.type);
        Fragment fragment = null;
        // Types 2 and 3 build the same logistics page and differ only by filter_type, 6 versus 2.
        // Types 10 and 11 and any unknown type fall to default and get the new-order page.
        switch (tab.type) {
            case 1:
                fragment = createNewOrderFragment();
                break;
            case 2:
                bundle.putInt("filter_type", 6);
                fragment = createLogisticsFragment();
                break;
            case 3:
                bundle.putInt("filter_type", 2);
                fragment = createLogisticsFragment();
                break;
            case 4:
                // Cases 4 to 7 repeat inline the patch checks of createReminderListFragment,
                // createNeedRefundFragment, createCompensateFragment and
                // createAbnormalLogisticsFragment with the same key strings, so one patch entry
                // covers both the helper and its case here.
                Object[] objArr2 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "f930d18fe817ff76f400658780409b89", 4611686018427387904L)) {
                    fragment = (Fragment) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "f930d18fe817ff76f400658780409b89");
                    break;
                } else {
                    fragment = new RetailReminderListFragment();
                    break;
                }
            case 5:
                Object[] objArr3 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect4 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr3, this, changeQuickRedirect4, false, "38afae8924ac71840586f2f447547d39", 4611686018427387904L)) {
                    fragment = (Fragment) PatchProxy.accessDispatch(objArr3, this, changeQuickRedirect4, false, "38afae8924ac71840586f2f447547d39");
                    break;
                } else {
                    fragment = new RetailNeedRefundFragment();
                    break;
                }
            case 6:
                Object[] objArr4 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect5 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr4, this, changeQuickRedirect5, false, "9532fef8dade99f38a3dfbb6d6c1a8bd", 4611686018427387904L)) {
                    fragment = (Fragment) PatchProxy.accessDispatch(objArr4, this, changeQuickRedirect5, false, "9532fef8dade99f38a3dfbb6d6c1a8bd");
                    break;
                } else {
                    fragment = new RetailOrderCompensateFragment();
                    break;
                }
            case 7:
                Object[] objArr5 = new Object[0];
                ChangeQuickRedirect changeQuickRedirect6 = changeQuickRedirect;
                // Same check as the cases above with the branches swapped: without a patch the
                // fragment is built directly.
                if (!PatchProxy.isSupport(objArr5, this, changeQuickRedirect6, false, "24fb43ca610c139bbb06f8c539b47441", 4611686018427387904L)) {
                    fragment = new RetailOrderAbnormalLogisticsFragment();
                    break;
                } else {
                    fragment = (Fragment) PatchProxy.accessDispatch(objArr5, this, changeQuickRedirect6, false, "24fb43ca610c139bbb06f8c539b47441");
                    break;
                }
            case 8:
                fragment = new RetailResponsibilityFragment();
                break;
            case 9:
                fragment = new RetailOrderProcessingFragment();
                break;
            case 12:
                fragment = new RetailPreOrderFragment();
                break;
            case 13:
                fragment = new RetailOrderPickUpFragment();
                break;
            default:
                fragment = createNewOrderFragment();
                break;
        }
        // Host parameters go in last and overwrite keys set above. A host bundle holding
        // filter_type 0 would turn a type-2 page's 6 into 0, and one holding tabType would change
        // which tab getItemPosition matches the page to.
        if (this.adapterParams != null) {
            bundle.putAll(this.adapterParams);
        }
        fragment.setArguments(bundle);
        // Only the first matching branch runs, so a page that is both a RefreshListFragment and a
        // PagingController is wired once; pages of none of these types get no refresh listener.
        if (fragment instanceof RefreshListFragment) {
            ((RefreshListFragment) fragment).setRefreshListener(this.refreshListener);
        } else if (fragment instanceof RetailPreOrderFragment) {
            RetailPreOrderFragment retailPreOrderFragment = (RetailPreOrderFragment) fragment;
            retailPreOrderFragment.setRefreshListener(this.refreshListener);
            retailPreOrderFragment.setPageListener(this.refreshHandler);
        } else if (fragment instanceof PagingController) {
            ((PagingController) fragment).setRefreshListener(this.refreshListener);
        }
        // Checked separately from the chain above, so a page can receive both a refresh listener
        // and the visibility checker.
        if (fragment instanceof RetailOrderView) {
            ((RetailOrderView) fragment).setVisibilityChecker(this.visibilityChecker);
        }
        return fragment;
    }

    @NonNull
    private Fragment createNewOrderFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5d9a7f8abf9d04030e02072ce13cd46b", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5d9a7f8abf9d04030e02072ce13cd46b");
        }
        return new RetailNewOrderFragment();
    }

    @NonNull
    private Fragment createCompensateFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9532fef8dade99f38a3dfbb6d6c1a8bd", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9532fef8dade99f38a3dfbb6d6c1a8bd");
        }
        return new RetailOrderCompensateFragment();
    }

    @NonNull
    private Fragment createNeedRefundFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "38afae8924ac71840586f2f447547d39", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "38afae8924ac71840586f2f447547d39");
        }
        return new RetailNeedRefundFragment();
    }

    @NonNull
    private Fragment createReminderListFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f930d18fe817ff76f400658780409b89", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f930d18fe817ff76f400658780409b89");
        }
        return new RetailReminderListFragment();
    }

    @NonNull
    private Fragment createAbnormalLogisticsFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "24fb43ca610c139bbb06f8c539b47441", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "24fb43ca610c139bbb06f8c539b47441");
        }
        return new RetailOrderAbnormalLogisticsFragment();
    }

    @NonNull
    private Fragment createLogisticsFragment() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "da701af3eb23872c8766d0431843b3d9", 4611686018427387904L)) {
            return (Fragment) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "da701af3eb23872c8766d0431843b3d9");
        }
        return new RetailOrderLogisticsFragment();
    }

    @Override
    public final int resolveTabIndex(int streamType) {
        Object[] objArr = {Integer.valueOf(streamType)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4815025dd86b0d2565d1166b30c51fe0", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4815025dd86b0d2565d1166b30c51fe0")).intValue();
        }
        // Stream type 17 goes to the type-9 tab here instead of the base class's type-1 fallback.
        // With tabs of types [1, 2] it returns -1, with no fallback to type 1.
        if (streamType != 17) {
            return super.resolveTabIndex(streamType);
        }
        return indexOfTabType(9, this.tabs);
    }
}
