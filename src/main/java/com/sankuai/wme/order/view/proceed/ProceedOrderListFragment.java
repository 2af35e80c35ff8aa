/*
 * Base fragment for paged order lists that fills an OrderAdapter from server responses and a sync
 * call, and redraws rows on an in-app broadcast. OrderListCallback takes each paged response,
 * replaces or appends the adapter rows by load type, then reports back to the PagingLoader.
 * loadOrders starts a sync through OrderStore, keeps it in syncSubscription, ends the refresh when
 * the chain is unsubscribed, and reports to the same PagingLoader. The broadcast receiver lives
 * with the view: it is registered in onCreateView and removed in onDestroyView. Most methods first
 * let PatchProxy take the call through changeQuickRedirect and skip their own body when it does.
 */
package com.sankuai.wme.order.view.proceed;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.base.networkerror.NetworkErrorAlertType;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.baseui.widget.recycleview.HeaderFooterAdapter;
import com.sankuai.wme.baseui.widget.recycleview.DelegateManager;
import com.sankuai.wme.fragment.page.PagingLoader;
import com.sankuai.wme.order.base.OrderAdapter;
import com.sankuai.wme.order.view.base.OrderRefreshListFragment;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.bean.OrderStore;
import com.sankuai.wme.orderapi.bean.common.SyncOrderSummary;
import com.sankuai.wme.orderapi.bean.SyncOrderInfo;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.LogUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;
import rx.functions.Action0;

public abstract class ProceedOrderListFragment<VH extends DelegateManager, D extends Order> extends OrderRefreshListFragment<VH, D>
        implements FragmentVisibilityCallback {
    /**
     * Patch hook read by every PatchProxy check in this class; while no patch applies, each method
     * runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set by loadOrders to the running sync and cancelled in onStop; null until the first sync
     * starts.
     */
    @Nullable
    public Subscription syncSubscription;
    /**
     * Full class name taken in the constructor, so each subclass logs its sync steps under its own
     * name.
     */
    private String logTag;

    /**
     * Created and registered with the view in onCreateView, and cleared in onDestroyView, so at
     * most one receiver belongs to this fragment per view.
     */
    private BroadcastReceiver receiver;

    /** The button above the list (R.id.top_button), set in onCreateView. */
    public TextView topButton;

    /**
     * Shape of a paged list response that OrderListCallback needs: only the rows from getOrders
     * are read.
     */
    @Keep
    public abstract static class AbsOrderListResponseInfo<D> {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * May return null or an empty list; OrderListCallback treats both as a page with no rows.
         */
        public abstract ArrayList<D> getOrders();
    }


    @Override
    public int getLayoutId() {
        // When a patch claims this method, its result is returned and the body below is skipped;
        // the same pattern repeats in the methods below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "781122223d1bc6b7f9dfaf2145fc395d", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "781122223d1bc6b7f9dfaf2145fc395d");
        }
        // The layout id goes through PaladinResolver rather than being returned directly.
        return PaladinResolver.resolve(R.layout.fragment_list_v5);
    }

    public ProceedOrderListFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cedb0c748ab506a5a54a5f77e94b61af", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cedb0c748ab506a5a54a5f77e94b61af");
            return;
        }
        // getClass() gives the runtime subclass, not this abstract class.
        logTag = getClass().getName();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, @Nullable Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "7a0a2f9e271f0eec16b81987380332bd", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{layoutInflater, viewGroup, bundle}, this, changeQuickRedirect, false, "7a0a2f9e271f0eec16b81987380332bd");
        }
        // The base class builds the view first, so the top button can be looked up in it.
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        this.topButton = (TextView) onCreateView.findViewById(R.id.top_button);
        // Registered once per created view; onDestroyView undoes it before the base class tears
        // the view down.
        registerReceiver3();
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e0acf9d6cc5699e898a7dfc1e39dc6f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e0acf9d6cc5699e898a7dfc1e39dc6f7");
        } else {
            // Unregistering comes before super.onDestroyView so no broadcast reaches the adapter
            // while the view is being destroyed.
            unregisterReceiver3();
            super.onDestroyView();
        }
    }

    /**
     * Holds its fragment only weakly, so staying registered with LocalBroadcastManager does not
     * keep the fragment in memory.
     */
    private static class OrderListBroadcastReceiver<T extends ProceedOrderListFragment> extends BroadcastReceiver {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Cleared by the garbage collector once the fragment is no longer in use; onReceive then
         * does nothing.
         */
        private WeakReference<T> fragmentRef;

        public OrderListBroadcastReceiver(T t) {
            if (PatchProxy.isSupport(new Object[]{t}, this, changeQuickRedirect, false, "3968794204c9556db58eaf29efc7aa01", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{t}, this, changeQuickRedirect, false, "3968794204c9556db58eaf29efc7aa01");
                return;
            }
            // Only a weak reference is kept; a strong one would tie the fragment's life to the
            // receiver's registration.
            this.fragmentRef = new WeakReference<>(t);
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (PatchProxy.isSupport(new Object[]{context, intent}, this, changeQuickRedirect, false, "6089108d41ee9b267e85d2c8e17aea28", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{context, intent}, this, changeQuickRedirect, false, "6089108d41ee9b267e85d2c8e17aea28");
                return;
            }
            String action = intent.getAction();
            // Null once the fragment has been collected; every later broadcast is then ignored.
            ProceedOrderListFragment proceedOrderListFragment = fragmentRef.get();
            // Only a new IM message refreshes the list items
            if (proceedOrderListFragment != null && !"com.sankuai.meituan.meituanwaimaibusiness.ACTION_TIME_CHANGED".equals(action) && "com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message".equals(action) && (proceedOrderListFragment.adapter instanceof OrderAdapter)) {
                // Rebinds every visible row without changing the data, so rows can show the new
                // state; the time-changed action passes the filter but takes no branch here.
                proceedOrderListFragment.adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Does nothing when the fragment has no activity; receiver then stays null.
     */
    private void registerReceiver3() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2ec931bd0fa0b131bb337e9deae34b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2ec931bd0fa0b131bb337e9deae34b3");
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity != null) {
            // Passing this fragment lets the receiver reach the adapter without holding the
            // fragment strongly.
            this.receiver = new OrderListBroadcastReceiver(this);
            IntentFilter intentFilter = new IntentFilter("com.sankuai.meituan.meituanwaimaibusiness.ACTION_TIME_CHANGED");
            intentFilter.addAction("com.sankuai.meituan.meituanwaimaibusiness.action_im_new_message");
            // LocalBroadcastManager delivers only broadcasts sent inside this app's process.
            LocalBroadcastManager.getInstance(activity).registerReceiver(this.receiver, intentFilter);
        }
    }

    private void unregisterReceiver3() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d47f5bdbe40ce3f398cf528a4f946afc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d47f5bdbe40ce3f398cf528a4f946afc");
            return;
        }
        // Without an activity there is no LocalBroadcastManager to ask, so only the field is
        // reset.
        FragmentActivity activity = getActivity();
        if (activity != null) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(this.receiver);
            this.receiver = null;
            return;
        }
        // The field is cleared on both paths so a later registerReceiver3 starts from a fresh
        // receiver.
        this.receiver = null;
    }

    private boolean isLoadingEnabled() {
        return false;
    }

    @Override
    public final String getFragmentName() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "11f69c8538b1a19d00f639b09d4b413d", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "11f69c8538b1a19d00f639b09d4b413d");
        }
        // The simple runtime class name, e.g. a subclass named PendingListFragment yields
        // "PendingListFragment"; createAdapter passes it to OrderAdapter.
        return getClass().getSimpleName();
    }

    /** Shows or hides the footer text under the list. */
    public final void setFooterEnabled(boolean enabled) {
        this.footView.setVisibility(enabled ? View.VISIBLE : View.GONE);
    }

    /** Base step of a reload: drops the shown rows; pages then restart their paging. */
    public void reloadData() {
        this.adapter.setData(null);
    }

    /**
     * Passed as the type argument to OrderAdapter in createAdapter; subclasses override it to pick
     * another value.
     */
    public int getDefaultType() {
        return 0;
    }

    private void reset() {
    }

    /**
     * Inner (non-static) class, so each callback writes into the adapter and PagingLoader of the
     * fragment that made it.
     */
    public final class OrderListCallback<T extends AbsOrderListResponseInfo> extends ResponseCallback<BaseResponse<T>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Decides whether a successful page replaces the rows or is appended to them.
         */
        private PagingLoader.PagingLoadType loadType;

        private OrderListCallback(PagingLoader.PagingLoadType pagingLoadType) {
            if (PatchProxy.isSupport(new Object[]{ProceedOrderListFragment.this, pagingLoadType}, this, changeQuickRedirect, false, "03c62caea775327cad5f04187c523944", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ProceedOrderListFragment.this, pagingLoadType}, this, changeQuickRedirect, false, "03c62caea775327cad5f04187c523944");
                return;
            }
            this.loadType = pagingLoadType;
        }

        /**
         * Same as the one-argument constructor, but the alert type is handed on to
         * ResponseCallback.
         */
        private OrderListCallback(NetworkErrorAlertType networkErrorAlertType, PagingLoader.PagingLoadType pagingLoadType) {
            super(networkErrorAlertType);
            if (PatchProxy.isSupport(new Object[]{ProceedOrderListFragment.this, networkErrorAlertType, pagingLoadType}, this, changeQuickRedirect, false, "2c05771cfdf1aca5e869b96b46a676ef", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{ProceedOrderListFragment.this, networkErrorAlertType, pagingLoadType}, this, changeQuickRedirect, false, "2c05771cfdf1aca5e869b96b46a676ef");
                return;
            }
            this.loadType = pagingLoadType;
        }

        @Override
        public final void onSuccess(BaseResponse<T> baseResponse) {
            if (PatchProxy.isSupport(new Object[]{baseResponse}, this, changeQuickRedirect, false, "42d5dfd42ada85219b13ae3216211f17", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{baseResponse}, this, changeQuickRedirect, false, "42d5dfd42ada85219b13ae3216211f17");
                return;
            }
            // A response without data gives a null list, which is handled like a page with no
            // rows.
            List list = baseResponse.data == null ? null : (List) baseResponse.data.getOrders();
            // Any load type except LOAD_MORE replaces the rows, even with null, so a refresh
            // returning no data empties the list.
            if (this.loadType != PagingLoader.PagingLoadType.LOAD_MORE) {
                ProceedOrderListFragment.this.adapter.setData((List<D>) list);
            } else if (list != null && list.size() > 0) {
                // The adapter may hold no list yet; a new one is created so the page can still be
                // appended.
                List c = ProceedOrderListFragment.this.adapter.getData();
                if (c == null) {
                    c = new ArrayList();
                }
                // Example: 3 rows shown and a LOAD_MORE page of 2 gives 5 rows, set back on the
                // adapter in the next line.
                c.addAll(list);
                ProceedOrderListFragment.this.adapter.setData(c);
            }
            // The flag is true only for a non-empty page, e.g. a LOAD_MORE page of 0 rows reports
            // false to the PagingLoader.
            ProceedOrderListFragment.this.getPagingLoader().finishLoading(this.loadType, list != null && list.size() > 0);
        }

        @Override
        public final void onFailure(@NonNull ResponseError<BaseResponse<T>> responseError) {
            if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "a237d7c0ac307a705da58b6f3a7e5d38", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "a237d7c0ac307a705da58b6f3a7e5d38");
                return;
            }
            // ResponseCallback handles the error first; the PagingLoader is then always told this
            // load ended with no rows.
            super.onFailure(responseError);
            ProceedOrderListFragment.this.getPagingLoader().finishLoading(this.loadType, false);
        }
    }

    @Override
    public HeaderFooterAdapter<VH, D> createAdapter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "63aba4df573c95b2d5f26aa424c95135", 4611686018427387904L)) {
            return (HeaderFooterAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "63aba4df573c95b2d5f26aa424c95135");
        }
        // The fragment passes itself along with its name and default type, so subclasses change
        // the adapter through getFragmentName's runtime class and getDefaultType.
        return new OrderAdapter(getActivity(), getFragmentName(), getDefaultType(), this, null);
    }

    @Override
    public void onStop() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "05fc5934b162075e532f0f25ae7a1788", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "05fc5934b162075e532f0f25ae7a1788");
            return;
        }
        super.onStop();
        // Cancelling here also runs the doOnUnsubscribe action in loadOrders, which ends the
        // refresh state.
        if (syncSubscription != null && !syncSubscription.isUnsubscribed()) {
            syncSubscription.unsubscribe();
        }
    }

    /**
     * Runs one sync for the given load type and reports its end to the PagingLoader; it loads no
     * rows into the adapter itself.
     */
    private void loadOrders(final PagingLoader.PagingLoadType pagingLoadType) {
        if (PatchProxy.isSupport(new Object[]{pagingLoadType}, this, changeQuickRedirect, false, "282969ad05cea0bd5a891324e259cbf2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{pagingLoadType}, this, changeQuickRedirect, false, "282969ad05cea0bd5a891324e259cbf2");
        } else if (getActivity() != null) {
            LogUtils.log(this.logTag, "syncOrder");
            // onTerminateDetach drops the references between the source and this subscriber once
            // the chain ends or is cancelled, so a late emission cannot reach the fragment.
            this.syncSubscription = OrderStore.getInstance().getApi().syncOrder().onTerminateDetach().doOnUnsubscribe(new Action0() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void call() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "95e4666788de090326f29c7651b3ce90", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "95e4666788de090326f29c7651b3ce90");
                        return;
                    }
                    // Runs whenever the chain is unsubscribed, including a cancel from onStop, so
                    // the refresh state ends on success, error or cancel alike.
                    ProceedOrderListFragment.this.finishRefreshing();
                    LogUtils.log(ProceedOrderListFragment.this.logTag, "syncOrder stopLoading");
                }
            }).subscribe(new Subscriber() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onCompleted() {
                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "06a07d9ce0db4a8fa96d34f6f5a5c0f0", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "06a07d9ce0db4a8fa96d34f6f5a5c0f0");
                        return;
                    }
                    LogUtils.log(ProceedOrderListFragment.this.logTag, "syncOrder complete");
                }

                @Override
                public final void onError(Throwable th) {
                    if (PatchProxy.isSupport(new Object[]{th}, this, changeQuickRedirect, false, "1b2380e2070691ff437e697e439fd695", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{th}, this, changeQuickRedirect, false, "1b2380e2070691ff437e697e439fd695");
                        return;
                    }
                    LogUtils.log(ProceedOrderListFragment.this.logTag, "syncOrder error" + th);
                    // The refresh state is ended by the doOnUnsubscribe action, not here; this
                    // only reports a failed load.
                    ProceedOrderListFragment.this.getPagingLoader().finishLoading(pagingLoadType, false);
                }

                @Override
                public final void onNext(Object obj) {
                    SyncOrderSummary summary = (SyncOrderSummary) obj;
                    if (PatchProxy.isSupport(new Object[]{summary}, this, changeQuickRedirect, false, "904a726b4e130362b23210b509c07cb1", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{summary}, this, changeQuickRedirect, false, "904a726b4e130362b23210b509c07cb1");
                        return;
                    }
                    // A sync counts as having news when it reports changed or new orders. A null
                    // summary counts as no news.
                    boolean z = summary != null && (summary.changeCount > 0 || summary.newCount > 0);
                    // Example: a REFRESH whose summary has changeCount 0 and newCount 0 shows the
                    // no-more-data toast; newCount 2 shows none, and other load types never show
                    // it.
                    if (pagingLoadType == PagingLoader.PagingLoadType.REFRESH && !z) {
                        ToastUtils2.show(R.string.order_no_more_data);
                    }
                    // Each summary reports success to the PagingLoader, whether or not it had
                    // news.
                    ProceedOrderListFragment.this.getPagingLoader().finishLoading(pagingLoadType, true);
                }
            });
        }
    }
}
