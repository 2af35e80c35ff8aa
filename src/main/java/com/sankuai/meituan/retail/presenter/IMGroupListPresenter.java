/*
 * Drives a group-manage screen: it loads accounts in and out of a group and pushes both lists to a
 * GroupManageContract.View2, and it sends an edited account list back to be saved. attachView
 * starts the first load; requestGroupSync serialises the chosen accounts to JSON and submits them,
 * and the reply refreshes the same two lists. Both requests go through PresenterManager with a
 * LifecycleCallback bound to the view's lifecycle owner. Each callback reaches the presenter's
 * view only through the static helpers at the bottom, which check for a null view. Every method
 * first asks PatchProxy.isSupport and, when it answers true, hands the call to
 * PatchProxy.accessDispatch and skips its own body.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.GroupManageContract.View2;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.domain.bean.IMGroupItem;
import com.sankuai.meituan.retail.domain.usecase.GroupAccountListLoader;
import com.sankuai.meituan.retail.domain.usecase.GroupAccountUpdater;
import com.sankuai.wme.json.JsonUtils2;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter for the group-manage screen: it loads the in-group and out-of-group account lists and
 * pushes them to a GroupManageContract.View2, and it sends a changed account list back.
 */
public final class IMGroupListPresenter extends BasePresenter2 {
    /**
     * Redirect checked by every method here together with a per-method key string; the keys must
     * stay unchanged, and methods that share a key share one dispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * getSizeCategory repeats this value and the SIZE_ constants as plain literals, so a change
     * here must be made there too.
     */
    public static final int LARGE_GROUP_THRESHOLD = 10;
    public static final int SIZE_SMALL = 0;
    public static final int SIZE_LARGE = 1;
    public static final int SIZE_NULL = -1;

    static {
        Paladin.record(7054570142387334263L);
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        // The host must implement View2; any other ViewHost fails this cast before anything else
        // runs.
        final View2 view = (View2) viewHost;
        if (PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect, false, "e912814bd88e4549aeaeff4889f6879f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect, false, "e912814bd88e4549aeaeff4889f6879f");
        } else {
            super.attachView(view, bundle);
            // loadIMGroups does nothing while this.view is null, so it is called only after the
            // base attach has run.
            loadIMGroups();
        }
    }

    /**
     * Uses the same dispatch key as notifyDataLoaded, and it also does nothing when no view is
     * attached.
     */
    private void showLoadedData(List<IMGroupItem> list, List<IMGroupItem> list2) {
        Object[] objArr = {list, list2};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "401aa5479aae69ddee7398e56a55d1f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "401aa5479aae69ddee7398e56a55d1f4");
        } else if (this.view != null) {
            ((View2) this.view).onLoadData(list, list2);
        }
    }

    private void hideLoading() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ba33cef4209991a0675a39dbac039a40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ba33cef4209991a0675a39dbac039a40");
        } else if (this.view != null) {
            ((View2) this.view).hideProgress();
        }
    }

    /**
     * Starts the account-list load, tagged with the view's network tag; nothing is sent when no
     * view is attached at call time.
     */
    public final void loadIMGroups() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b53b8d84807204fd885243222b7cff2e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b53b8d84807204fd885243222b7cff2e");
        } else if (this.view == null) {
        } else {
            PresenterManager.getInstance().attach(
                    new GroupAccountListLoader(((View2) this.view).getNetWorkTag()), new LifecycleCallback(((View2) this.view).getLifeCycleOwner()) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void handleResult(@NonNull Object obj) {
                            // The loader's result must be a LoadedGroupAccounts; any other type
                            // fails this cast.
                            GroupAccountListLoader.LoadedGroupAccounts loadedGroupAccounts = (GroupAccountListLoader.LoadedGroupAccounts) obj;
                            if (PatchProxy.isSupport(new Object[]{loadedGroupAccounts}, this, changeQuickRedirect, false, "5e6314e23ecee02d8e08f902b29944b6", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{loadedGroupAccounts}, this, changeQuickRedirect, false, "5e6314e23ecee02d8e08f902b29944b6");
                                return;
                            }
                            // The in-group list goes first and the out-of-group list second,
                            // matching onLoadData's parameter order.
                            IMGroupListPresenter.notifyDataLoaded(IMGroupListPresenter.this, loadedGroupAccounts.inGroupList, loadedGroupAccounts.outGroupList);
                            IMGroupListPresenter.hideProgressSafely(IMGroupListPresenter.this);
                        }

                        @Override
                        public final void handleComplete() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "bea87c3eec8359e879604f363969f744", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "bea87c3eec8359e879604f363969f744");
                            } else {
                                // The progress indicator is hidden here as well as after a result,
                                // so it also closes when no result arrives; a repeat call is
                                // harmless because the helper only checks for a view.
                                IMGroupListPresenter.hideProgressSafely(IMGroupListPresenter.this);
                            }
                        }
                    });
        }
    }

    /**
     * Sends the given list as the group's new membership; the reply carries fresh in-group and
     * out-of-group lists, which replace those on screen.
     */
    public void requestGroupSync(List<IMGroupItem> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "5b095c00a3df852881ee97398bb0eea6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "5b095c00a3df852881ee97398bb0eea6");
        } else {
            String accountsJson;
            // This uses the same key as buildAccountsJson, so a redirect for that method also
            // replaces the JSON built here.
            if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "1f8f71e5907b66106b49a5a0ae0f7712", 4611686018427387904L)) {
                accountsJson = (String) PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "1f8f71e5907b66106b49a5a0ae0f7712");
            } else {
                List accounts = new ArrayList<>();
                // A null or empty list gives an empty array; null items are skipped, so [a, null,
                // b] sends only the account values of a and b.
                if (!CollectionUtils2.isEmpty(list)) {
                    int size = list.size();
                    for (int i = 0; i < size; i++) {
                        if (list.get(i) != null) {
                            accounts.add(list.get(i).account);
                        }
                    }
                }
                accountsJson = JsonUtils2.toJson(accounts);
            }
            // The JSON is built first, but nothing is sent and no progress is shown when no view
            // is attached.
            if (this.view == null) {
                return;
            }
            ((View2) this.view).showProgress(R.string.retail_loading_base);
            GroupAccountUpdater.UpdateGroupAccountRequest updateGroupAccountRequest = new GroupAccountUpdater.UpdateGroupAccountRequest(accountsJson);
            PresenterManager.getInstance().attach(
                    new GroupAccountUpdater(((View2) this.view).getNetWorkTag()), updateGroupAccountRequest, new LifecycleCallback(((View2) this.view).getLifeCycleOwner()) {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void handleResult(@NonNull Object obj) {
                            // The updater's result must be an UpdatedGroupAccounts; any other type
                            // fails this cast.
                            GroupAccountUpdater.UpdatedGroupAccounts updatedGroupAccounts = (GroupAccountUpdater.UpdatedGroupAccounts) obj;
                            if (PatchProxy.isSupport(new Object[]{updatedGroupAccounts}, this, changeQuickRedirect, false, "9b47ddf872a7971901159434b1b5bdd1", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{updatedGroupAccounts}, this, changeQuickRedirect, false, "9b47ddf872a7971901159434b1b5bdd1");
                                return;
                            }
                            // Progress is hidden before the lists are pushed here, which is the
                            // reverse of the order used after the first load.
                            IMGroupListPresenter.hideProgressSafely(IMGroupListPresenter.this);
                            IMGroupListPresenter.notifyDataLoaded(IMGroupListPresenter.this, updatedGroupAccounts.inGroupList, updatedGroupAccounts.outGroupList);
                        }

                        @Override
                        public final void handleComplete() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6646cab0ccf433bd5ec229c5998f98db", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6646cab0ccf433bd5ec229c5998f98db");
                            } else {
                                IMGroupListPresenter.hideProgressSafely(IMGroupListPresenter.this);
                            }
                        }
                    });
        }
    }

    /**
     * Builds the same JSON array of account values that requestGroupSync builds inline.
     */
    private String buildAccountsJson(List<IMGroupItem> list) {
        Object[] objArr = {list};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1f8f71e5907b66106b49a5a0ae0f7712", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1f8f71e5907b66106b49a5a0ae0f7712");
        }
        // Null items are skipped
        List accounts = new ArrayList<>();
        if (!CollectionUtils2.isEmpty(list)) {
            int size = list.size();
            for (int i = 0; i < size; i++) {
                if (list.get(i) != null) {
                    accounts.add(list.get(i).account);
                }
            }
        }
        return JsonUtils2.toJson(accounts);
    }

    // SIZE_NULL for a null list, SIZE_LARGE from LARGE_GROUP_THRESHOLD items on, else SIZE_SMALL
    private int getSizeCategory(List<IMGroupItem> list) {
        Object[] objArr = {list};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9dd90267cd8529887bdc268ff8c6a250", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9dd90267cd8529887bdc268ff8c6a250")).intValue();
        } else if (list == null) {
            return -1;
        } else {
            // Example: 9 items gives 0 (SIZE_SMALL) and 10 items gives 1 (SIZE_LARGE); an empty
            // list also gives SIZE_SMALL.
            return list.size() >= 10 ? 1 : 0;
        }
    }

    /**
     * Static so the anonymous callbacks can reach the outer presenter explicitly; it uses the same
     * dispatch key as hideLoading and does nothing without a view.
     */
    public static void hideProgressSafely(IMGroupListPresenter iMGroupListPresenter) {
        if (PatchProxy.isSupport(new Object[0], iMGroupListPresenter, changeQuickRedirect, false, "ba33cef4209991a0675a39dbac039a40", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], iMGroupListPresenter, changeQuickRedirect, false, "ba33cef4209991a0675a39dbac039a40");
        } else if (iMGroupListPresenter.view != null) {
            ((View2) iMGroupListPresenter.view).hideProgress();
        }
    }

    /**
     * Untyped lists are passed straight to onLoadData; it uses the same dispatch key as
     * showLoadedData and does nothing when the view is null.
     */
    public static void notifyDataLoaded(IMGroupListPresenter iMGroupListPresenter, List list, List list2) {
        Object[] objArr = {list, list2};
        if (PatchProxy.isSupport(objArr, iMGroupListPresenter, changeQuickRedirect, false, "401aa5479aae69ddee7398e56a55d1f4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, iMGroupListPresenter, changeQuickRedirect, false, "401aa5479aae69ddee7398e56a55d1f4");
        } else if (iMGroupListPresenter.view != null) {
            ((View2) iMGroupListPresenter.view).onLoadData(list, list2);
        }
    }
}
