/*
 * Shows a paged list of pre-orders for a time window and a tab position, both passed in as
 * fragment arguments, on top of the shared OrderListFragment list. onStart copies begin_time,
 * end_time and position out of the arguments and reloads the paging loader, and onDismiss reloads
 * it again. Page requests go through PreOrderTimeUtil.requestPreOrderList with the stored window,
 * and the loading flag lets only one request per fragment run at a time; both result callbacks
 * clear that flag. After each result the empty-view text is replaced with a first-position message
 * when position is 0, a general message otherwise, or an error message. Most methods first ask
 * PatchProxy whether to dispatch the call elsewhere, and run their own body only when it says no.
 */
package com.sankuai.wme.order.find.pre;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.fragment.DismissListener;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.fragment.page.PagingResultListener;
import com.sankuai.wme.order.base.OrderListFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.seed.SeedManager;

import java.util.ArrayList;

public class PreOrderListFragment extends OrderListFragment<DelegateManager, Order> implements DismissListener {

    /**
     * Redirect hook read by the PatchProxy.isSupport checks in this class. Each anonymous class
     * declares its own field with the same name, and that field shadows this one inside it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Equals the literal 0 that the success callbacks compare position with when picking the
     * first-position empty text.
     */
    public static final int FIRST_POSITION = 0;

    /**
     * Start and end of the requested window, in the same units as TimeRange.startMillis/endMillis.
     * Filled from the begin_time/end_time arguments in onStart or from setTimeRange, and sent with
     * every page request.
     */
    public long beginTime;
    public long endTime;
    /**
     * True while a page request is outstanding. loadPage and loadOrders return at once while it is
     * set, and both result callbacks clear it.
     */
    public boolean loading;
    /**
     * Index taken from the position argument. Only 0 selects the first-position empty text.
     */
    public int position;

    public PreOrderListFragment() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a redirect, the call goes to accessDispatch and the defaults
        // below are not applied, so loading stays false and position stays at Java's default of 0
        // rather than -1.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false, "4b184a88e99b35639311c3522616ce6a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false,
                    "4b184a88e99b35639311c3522616ce6a");
            return;
        }
        this.loading = false;
        this.position = -1;
    }

    /**
     * Static accessor the anonymous callbacks use to read position; it returns the raw value,
     * which is -1 when the constructor ran and no argument has set it.
     */
    public static int getPosition(PreOrderListFragment preOrderListFragment) {
        return preOrderListFragment.position;
    }

    // Static counterpart of loadOrders, called from the paging listener.
    public static void loadPage(PreOrderListFragment preOrderListFragment, int i, PagingLoader.PagingLoadType pagingLoadType) {
        // Arguments are boxed into an array so PatchProxy can forward them unchanged if this call
        // is redirected.
        Object[] objArr = {new Integer(i), pagingLoadType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, preOrderListFragment, changeQuickRedirect2, false,
                "803e67a2ff47cb4a9ddfcd59491418a0", 4611686018427387904L)) {
            // Skips the request when the fragment has no activity, is not added, or already has a
            // request running; in that case nothing is sent and no callback will fire for this
            // page.
            if (preOrderListFragment.getActivity() == null || !preOrderListFragment.isAdded() || preOrderListFragment.loading) {
                return;
            }
            // The flag is set before the request goes out, so a second paging event that arrives
            // before the reply is ignored.
            preOrderListFragment.loading = true;
            preOrderListFragment.setEmptyText(preOrderListFragment.getString(R.string.loading_data));
            // Requests page i for the stored beginTime and endTime, passing the network tag and
            // the fragment's toString(). Because this method is static, the base class's inner
            // PagingResponseCallback is built with preOrderListFragment.new, given the ALERT error
            // type and the load type this method received.
            PreOrderTimeUtil.requestPreOrderList(preOrderListFragment.getNetWorkTag(), i, preOrderListFragment.beginTime, preOrderListFragment.endTime, preOrderListFragment.toString(), preOrderListFragment.new PagingResponseCallback<PreOrderListResponse>(NetworkErrorAlertType.ALERT, pagingLoadType) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse<PreOrderListResponse> baseResponse) {
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (!PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect2, false, "2ddf14871c1c7f90340c35a2cb47a798", 4611686018427387904L)) {
                        // The base handler runs first, then the empty text is replaced: with
                        // position 0 the text becomes empty_pre_order_first, and with position 3
                        // or -1 it becomes empty_pre_order.
                        super.onSuccess(baseResponse);
                        Activity activity = preOrderListFragment.getActivity();
                        // getActivity() is null if the fragment detached while the request was
                        // running; the hint is then skipped, but the loading flag is still cleared
                        // below.
                        if (activity != null) {
                            if (PreOrderListFragment.getPosition(preOrderListFragment) == 0) {
                                PreOrderListFragment.showEmptyFirstHint(preOrderListFragment, activity.getString(R.string.empty_pre_order_first));
                            } else {
                                PreOrderListFragment.showEmptyHint(preOrderListFragment, activity.getString(R.string.empty_pre_order));
                            }
                        }
                        // Clearing the flag lets the next paging event start a request; if it
                        // stayed set, every later load would return at the guard.
                        PreOrderListFragment.setLoading(preOrderListFragment, false);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect2, false, "2ddf14871c1c7f90340c35a2cb47a798");
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<PreOrderListResponse>> responseWrapper) {
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (!PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect2, false, "41d1f80b029dcb16de7d808952fb30ff", 4611686018427387904L)) {
                        // Base error handling runs before the error text is shown, and loading is
                        // reset just as on success.
                        super.handleError(responseWrapper);
                        Activity activity = preOrderListFragment.getActivity();
                        if (activity != null) {
                            PreOrderListFragment.showErrorHint(preOrderListFragment, activity.getString(R.string.order_empty_data_error));
                        }
                        PreOrderListFragment.setLoading(preOrderListFragment, false);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect2, false, "41d1f80b029dcb16de7d808952fb30ff");
                }
            });
        } else {
            PatchProxy.accessDispatch(objArr, preOrderListFragment, changeQuickRedirect2, false,
                    "803e67a2ff47cb4a9ddfcd59491418a0");
        }
    }

    /**
     * All three hint helpers write the same empty-view text, so whichever result arrives last
     * decides what is shown.
     */
    public static void showEmptyFirstHint(PreOrderListFragment preOrderListFragment, String str) {
        preOrderListFragment.setEmptyText(str);
    }

    public static void showEmptyHint(PreOrderListFragment preOrderListFragment, String str) {
        preOrderListFragment.setEmptyText(str);
    }

    public static void showErrorHint(PreOrderListFragment preOrderListFragment, String str) {
        preOrderListFragment.setEmptyText(str);
    }

    /**
     * Returns the value it stored, not the previous one.
     */
    public static boolean setLoading(PreOrderListFragment preOrderListFragment, boolean z) {
        preOrderListFragment.loading = z;
        return z;
    }

    /**
     * Builds the listener for paging results. Each call starts a page request through loadPage and
     * records a click event, with one event id for LOAD_MORE and another for every other load
     * type.
     */
    @Override
    @Nullable
    public final PagingResultListener createPagingCallback() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false,
                "baddfe076d0593b453fc830bbb3793e2", 4611686018427387904L)) {
            return new PagingResultListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.wme.fragment.page.PagingResultListener
                public final void onPagingLoadResult(int i, PagingLoader.PagingLoadType pagingLoadType, boolean z) {
                    // The boolean is boxed as a Byte so it can sit in the PatchProxy argument
                    // array.
                    Object[] objArr = {new Integer(i), pagingLoadType, new Byte(z ? (byte) 1 : (byte) 0)};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "214db4b8b27b75ea3c8a6e65a311c08f", 4611686018427387904L)) {
                        PreOrderListFragment.loadPage(PreOrderListFragment.this, i, pagingLoadType);
                        // Logging runs whether or not loadPage actually sent a request, because
                        // loadPage returns nothing and may have stopped at its loading guard.
                        if (pagingLoadType == PagingLoader.PagingLoadType.LOAD_MORE) {
                            SeedManager.getInstance().seedStore.saveLog("30000077", "load_more_pre_order", "click");
                        } else {
                            SeedManager.getInstance().seedStore.saveLog("30000076", "load_pre_order", "click");
                        }
                    } else {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "214db4b8b27b75ea3c8a6e65a311c08f");
                    }
                }
            };
        }
        return (PagingResultListener) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false,
                "baddfe076d0593b453fc830bbb3793e2");
    }

    /**
     * Reloads the list with the current window and position when the DismissListener callback
     * fires.
     */
    @Override // com.sankuai.wme.baseui.fragment.DismissListener
    public final void onDismiss() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false,
                "0289ba13c51fac9140bdc07d2e1b4037", 4611686018427387904L)) {
            this.pagingLoader.reload();
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false,
                    "0289ba13c51fac9140bdc07d2e1b4037");
        }
    }

    /**
     * Adds only the redirect check; otherwise the base class behaviour runs.
     */
    @Override
    public void onDestroyView() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false,
                "d9be8c3afe3c576a2a49a693f54a3e09", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false,
                    "d9be8c3afe3c576a2a49a693f54a3e09");
            return;
        }
        super.onDestroyView();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Object[] objArr = {layoutInflater, viewGroup, bundle};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "4f1c375dadb619a177521b2bd29e4f19", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "4f1c375dadb619a177521b2bd29e4f19");
        }
        // The base view is built first, so emptyView and refreshView exist before they are
        // configured. The first-position text and image are set here, before onStart has read any
        // position.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.emptyView.setEmptyTextImage(Paladin.trace(R.drawable.ic_order_empty_one),
                getString(R.string.empty_pre_order_first));
        // For a retail POI, pull-down header refresh is turned off, including for an empty list,
        // and the empty view is disabled. The other branch enables both but does not touch
        // setHeaderRefreshableListEmpty, so that setting keeps its previous value.
        if (PoiLicenseHelper.isRetailPoi()) {
            this.refreshView.setHeaderRefreshable(false);
            this.refreshView.setHeaderRefreshableListEmpty(false);
            this.emptyView.setEnabled(false);
        } else {
            this.refreshView.setHeaderRefreshable(true);
            this.emptyView.setEnabled(true);
        }
        return onCreateView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle bundle) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[]{view, bundle}, this, changeQuickRedirect2,
                false, "d8be2c175082f7b67125f44c7e3ef5ed", 4611686018427387904L)) {
            // After the base setup, the same redirect key and body as startHeaderRefresh run
            // inline, so the loading text shows until the first result replaces it.
            super.onViewCreated(view, bundle);
            ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
            if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect3, false,
                    "d1a02a71a898aae79b5011193d2b70c7", 4611686018427387904L)) {
                setEmptyText(getString(R.string.loading_data));
                return;
            } else {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect3, false,
                        "d1a02a71a898aae79b5011193d2b70c7");
                return;
            }
        }
        PatchProxy.accessDispatch(new Object[]{view, bundle}, this, changeQuickRedirect2, false,
                "d8be2c175082f7b67125f44c7e3ef5ed");
    }

    /**
     * Shows the loading text in the empty view; it shares its redirect key with the inline block
     * in onViewCreated.
     */
    private void startHeaderRefresh() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false,
                "d1a02a71a898aae79b5011193d2b70c7", 4611686018427387904L)) {
            setEmptyText(getString(R.string.loading_data));
        } else {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false,
                    "d1a02a71a898aae79b5011193d2b70c7");
        }
    }

    @Override
    public void onStart() {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[0], this, changeQuickRedirect2, false,
                "c477b47c13b48e43e357facd0b5b8c39", 4611686018427387904L)) {
            super.onStart();
            // Arguments are read again on every onStart, so coming back to the fragment refreshes
            // the fields and reloads. A missing key keeps the earlier value, and a null bundle
            // skips both the reads and the reload.
            Bundle arguments = getArguments();
            if (arguments != null) {
                if (arguments.containsKey("begin_time")) {
                    this.beginTime = arguments.getLong("begin_time");
                }
                if (arguments.containsKey("end_time")) {
                    this.endTime = arguments.getLong("end_time");
                }
                if (arguments.containsKey("position")) {
                    // getInt falls back to -1, the same value the constructor sets.
                    this.position = arguments.getInt("position", -1);
                }
                // The reload runs after all three fields are set, so the first request carries the
                // new window and position.
                this.pagingLoader.reload();
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect2, false,
                "c477b47c13b48e43e357facd0b5b8c39");
    }

    /**
     * Copies both ends from the TimeRange but does not reload, so the new window applies only from
     * the next request.
     */
    private void setTimeRange(PreOrderTimeUtil.TimeRange timeRange) {
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(new Object[]{timeRange}, this, changeQuickRedirect2,
                false, "66729eb5f36d0a241829d67001073ab6", 4611686018427387904L)) {
            this.beginTime = timeRange.startMillis;
            this.endTime = timeRange.endMillis;
            return;
        }
        PatchProxy.accessDispatch(new Object[]{timeRange}, this, changeQuickRedirect2, false,
                "66729eb5f36d0a241829d67001073ab6");
    }

    /**
     * Instance twin of loadPage, with the same guard, redirect key and callbacks. Here the
     * callback is an ordinary inner class and reaches the fragment through
     * PreOrderListFragment.this.
     */
    private void loadOrders(int i, PagingLoader.PagingLoadType pagingLoadType) {
        Object[] objArr = {new Integer(i), pagingLoadType};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false,
                "803e67a2ff47cb4a9ddfcd59491418a0", 4611686018427387904L)) {
            if (getActivity() == null || !isAdded() || this.loading) {
                return;
            }
            this.loading = true;
            setEmptyText(getString(R.string.loading_data));
            PreOrderTimeUtil.requestPreOrderList(getNetWorkTag(), i, this.beginTime, this.endTime, toString(), new PagingResponseCallback<PreOrderListResponse>(NetworkErrorAlertType.ALERT, pagingLoadType) {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(BaseResponse<PreOrderListResponse> baseResponse) {
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (!PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect2, false, "2ddf14871c1c7f90340c35a2cb47a798", 4611686018427387904L)) {
                        super.onSuccess(baseResponse);
                        Activity activity = PreOrderListFragment.this.getActivity();
                        if (activity != null) {
                            if (PreOrderListFragment.getPosition(PreOrderListFragment.this) == 0) {
                                PreOrderListFragment.showEmptyFirstHint(PreOrderListFragment.this, activity.getString(R.string.empty_pre_order_first));
                            } else {
                                PreOrderListFragment.showEmptyHint(PreOrderListFragment.this, activity.getString(R.string.empty_pre_order));
                            }
                        }
                        PreOrderListFragment.setLoading(PreOrderListFragment.this, false);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect2, false, "2ddf14871c1c7f90340c35a2cb47a798");
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<PreOrderListResponse>> responseWrapper) {
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (!PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect2, false, "41d1f80b029dcb16de7d808952fb30ff", 4611686018427387904L)) {
                        super.handleError(responseWrapper);
                        Activity activity = PreOrderListFragment.this.getActivity();
                        if (activity != null) {
                            PreOrderListFragment.showErrorHint(PreOrderListFragment.this, activity.getString(R.string.order_empty_data_error));
                        }
                        PreOrderListFragment.setLoading(PreOrderListFragment.this, false);
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect2, false, "41d1f80b029dcb16de7d808952fb30ff");
                }
            });
        } else {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false,
                    "803e67a2ff47cb4a9ddfcd59491418a0");
        }
    }

    @Keep
    public static class PreOrderListResponse extends OrderListFragment.AbsOrderListResponseInfo {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ArrayList<Order> preOrders;

        @Override // com.sankuai.wme.order.base.OrderListFragment.AbsOrderListResponseInfo
        public ArrayList<Order> getOrders() {
            return this.preOrders;
        }
    }

    static {
        // Runs once when the class is loaded, passing a fixed id to Paladin.record.
        Paladin.record(-6675456657153567360L);
    }
}
