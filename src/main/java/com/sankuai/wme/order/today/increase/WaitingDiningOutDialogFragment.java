/*
 * Shows, in a dialog, the orders that the activity-wide NeedPrepareViewModel reports, and lets the
 * user mark each one ready or jump to a scan page. onCreateView observes the view model's
 * prepare-food data and hands each list to DiningOutAdapter, which diffs it against the previous
 * list and binds each row with a title, a count-up or count-down timer, a logistics status text
 * and a loading button. Tapping a row's button sends a SendPrepareOrderService request whose
 * PrepareOrderCallback either re-queries the view model or resets the button. The scan button goes
 * through PermissionAspect's camera check before navigationAroundBody0 routes away. close, dismiss
 * and dismissAllowingStateLoss empty the adapter, and onDetach cancels requests sent under this
 * fragment's tag.
 */
package com.sankuai.wme.order.today.increase;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.aspectj.annotation.PermissionCheck;
import com.sankuai.meituan.aspectj.aspect.PermissionAspect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderData;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.request.SendPrepareOrderService;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.prepare_food.NeedPrepareViewModel;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.prepare_food.PrepareFoodUtils;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.customview.LoadingComponent;
import com.sankuai.wme.baseui.fragment.BaseDialogFragment;
import com.sankuai.wme.baseui.widget.countview.CustomCountDownView;
import com.sankuai.wme.baseui.widget.countview.CustomCountUpView;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.recycleview.EmptyRecyclerView;
import com.sankuai.wme.common.AppContext;
import com.sankuai.wme.common.DateUtils2;
import com.sankuai.wme.flutter.R;
import com.sankuai.wme.logistics.LogisticsListener;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.ContextTagUtils;
import com.sankuai.wme.utils.LinearLayoutManagerWrapper;
import com.sankuai.wme.utils.LogUtils2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.DrawableUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

import rx.functions.Action0;
import rx.functions.Action1;

@Keep
public class WaitingDiningOutDialogFragment extends BaseDialogFragment {
    /**
     * Handed to every PatchProxy.isSupport guard in this class; when a guard reports support,
     * PatchProxy.accessDispatch runs instead and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tag for LogUtils2 lines and for the FragmentMonitor report in show.
     */
    private static final String TAG = "WaitingDiningOutDialogFragment";
    /**
     * Static description of navigation(Activity), filled by initJoinPoints in the static
     * initializer and combined with each call's target and argument by Factory.makeJP; it stays
     * null if the initializer takes the dispatch branch.
     */
    private static JoinPoint.StaticPart navigationJoinPoint = null;
    /**
     * Shown only while the list is empty, through the EmptyCallback set in onCreateView; null
     * until ButterKnife.bind runs there.
     */
    @BindView(R.id.image_food)
    public EmptyView emptyView;

    /**
     * Receives the adapter and layout manager in onCreateView and reports emptiness changes to the
     * callback that toggles emptyView.
     */
    @BindView(R.id.ll_modify_nick_name)
    public EmptyRecyclerView recyclerView;
    /**
     * Created in onCreateView; the observer, close, dismiss and dismissAllowingStateLoss all use
     * it, so they need onCreateView to have run first.
     */
    private DiningOutAdapter adapter;
    /**
     * Scoped to the host activity by ViewModelProviders.of, so anything else in that activity
     * asking for it gets the same instance; it stays null when getActivity returned null in
     * onCreateView, which is why later uses check it.
     */
    NeedPrepareViewModel mNeedPrepareViewModel;

    static {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "6e51b0d367c72674aec651a27bc95558", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "6e51b0d367c72674aec651a27bc95558", new Class[0], Void.TYPE);
        } else {
            // Must run before any navigation call, because navigation reads navigationJoinPoint.
            initJoinPoints();
        }
    }

    /**
     * Only the PatchProxy guard; all view and adapter setup happens later in onCreateView.
     */
    public WaitingDiningOutDialogFragment() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecc1709b265b8eef0c8d7973929703d5", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecc1709b265b8eef0c8d7973929703d5", new Class[0], Void.TYPE);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "f0c76e8469f400ebd16f72520c8c0ea6", 4611686018427387904L, new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "f0c76e8469f400ebd16f72520c8c0ea6", new Class[]{LayoutInflater.class, ViewGroup.class, Bundle.class}, View.class);
        }
        // attachToRoot is false because the returned view is attached by the dialog fragment, not
        // by this call.
        View view = inflater.inflate(com.sankuai.wme.order.R.layout.fragment_dialog_waiting_dining_out, container, false);
        // Fills emptyView and recyclerView and wires close and scanCode to their clicks; every
        // line below that touches those fields depends on this call.
        ButterKnife.bind(this, view);
        emptyView.setEmptyTextImage(com.sankuai.wme.order.R.drawable.ic_no_search_order, DrawableUtils.getString(com.sankuai.wme.order.R.string.wait_dining_out_dialog_fragment_no_need_prepare_order));
        // 16777215 is 0x00FFFFFF as an ARGB color int, so its alpha is zero and the empty layout's
        // background becomes fully transparent.
        emptyView.getEmptyLayout().setBackgroundColor(16777215);
        // The adapter keeps this fragment for click tracking and request tags until clear drops
        // it.
        adapter = new DiningOutAdapter(this);

        recyclerView.setAdapter(adapter);
        recyclerView.setLayoutManager(new LinearLayoutManagerWrapper(getContext()));
        // The callback reads emptyView through the outer instance; onDestroyView removes it so it
        // does not outlive the view.
        recyclerView.setEmptyCallback(new EmptyRecyclerView.EmptyCallback() {
            public static ChangeQuickRedirect changeQuickRedirect;


            @Override
            public final void onEmptyChanged(EmptyRecyclerView emptyRecyclerView, boolean isEmpty) {
                if (PatchProxy.isSupport(new Object[]{emptyRecyclerView, new Byte(isEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a1d93fc28bcf7cae3734fb99b72192df", 4611686018427387904L, new Class[]{EmptyRecyclerView.class, Boolean.TYPE}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{emptyRecyclerView, new Byte(isEmpty ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "a1d93fc28bcf7cae3734fb99b72192df", new Class[]{EmptyRecyclerView.class, Boolean.TYPE}, Void.TYPE);
                } else if (isEmpty) {
                    WaitingDiningOutDialogFragment.this.emptyView.setVisibility(View.VISIBLE);
                } else {
                    WaitingDiningOutDialogFragment.this.emptyView.setVisibility(View.GONE);
                }
            }
        });
        FragmentActivity fragmentActivity = getActivity();
        if (fragmentActivity != null) {
            // Only reached with a live activity; without one the list never receives data.
            mNeedPrepareViewModel = ViewModelProviders.of(fragmentActivity).get(NeedPrepareViewModel.class);
            // With this fragment as lifecycle owner, LiveData delivers only while the fragment is
            // active; each delivery replaces the adapter's list.
            mNeedPrepareViewModel.getPrepareFoodData().observe(this, new Observer() {
                public static ChangeQuickRedirect changeQuickRedirect;


                @Override
                public final void onChanged(@Nullable Object data) {
                    PrepareFoodUtils.NeedPrepareFoodListData needPrepareFoodListData = (PrepareFoodUtils.NeedPrepareFoodListData) data;
                    if (PatchProxy.isSupport(new Object[]{needPrepareFoodListData}, this, changeQuickRedirect, false, "4e70657d4aca35b2dca74ec27501b5f5", 4611686018427387904L, new Class[]{PrepareFoodUtils.NeedPrepareFoodListData.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{needPrepareFoodListData}, this, changeQuickRedirect, false, "4e70657d4aca35b2dca74ec27501b5f5", new Class[]{PrepareFoodUtils.NeedPrepareFoodListData.class}, Void.TYPE);
                        return;
                    }
                    LogUtils2.log(WaitingDiningOutDialogFragment.TAG, "getNeedPrepareFoodListDataMutableLiveData change");
                    // A null delivery becomes a null list, which setOrders treats like an empty
                    // one: rows and loading states are cleared.
                    List<Order> orders = needPrepareFoodListData == null ? null : needPrepareFoodListData.prepareFoodList;
                    // The current Dialog is passed so the row buttons can later show toasts on it.
                    adapter.setOrders(orders,WaitingDiningOutDialogFragment.this.getDialog());
                }
            });
            // Paired with setVisible(false) in onDestroyView.
            mNeedPrepareViewModel.setVisible(true);
        }

        LogUtils2.log(TAG, "onCreateView");
        return view;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eea934d2e7457935af9a62a462b60cf8", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eea934d2e7457935af9a62a462b60cf8", new Class[0], Void.TYPE);
            return;
        }
        super.onResume();
        // Sends a page-view event on every resume, not only the first.
        OceanTracker.create(this, "c_v2kpydyt", "b_waimai_e_zy6p1rxz_mv").build().sendView();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // A plain dialog built with this fragment's theme.
        return PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4c61068b3c00cafc2d86dd045bd9a031", 4611686018427387904L, new Class[]{Bundle.class}, Dialog.class) ? (Dialog) PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "4c61068b3c00cafc2d86dd045bd9a031", new Class[]{Bundle.class}, Dialog.class) : new Dialog(getContext(), getTheme());
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4ac57c04a1d40c0d3c9cc329b3681fac", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4ac57c04a1d40c0d3c9cc329b3681fac", new Class[0], Void.TYPE);
            return;
        }
        // Removing the callback before super.onDestroyView stops it from touching emptyView after
        // the view is gone.
        recyclerView.setEmptyCallback(null);
        LogUtils2.log(TAG, "onDestroyView");
        // mNeedPrepareViewModel is null when onCreateView ran without an activity.
        if (mNeedPrepareViewModel != null) {
            mNeedPrepareViewModel.setVisible(false);
        }
        super.onDestroyView();
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.isSupport(new Object[]{manager, tag}, this, changeQuickRedirect, false, "ce847d87cd59e6bb11867076ae7d4c4c", 4611686018427387904L, new Class[]{FragmentManager.class, String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{manager, tag}, this, changeQuickRedirect, false, "ce847d87cd59e6bb11867076ae7d4c4c", new Class[]{FragmentManager.class, String.class}, Void.TYPE);
            return;
        }
        LogUtils2.log(TAG, "show");
        // FragmentManager rejects a commit after its state is saved, so show is skipped then; an
        // exception from the real show is reported to FragmentMonitor instead of propagating, so
        // callers cannot tell whether the dialog appeared.
        if (!manager.isStateSaved()) {
            LogUtils2.log(TAG, "real show");
            try {
                super.show(manager, tag);
            } catch (Exception e) {
                FragmentMonitor.getInstance().report(e, TAG);
            }
        }
    }

    @OnClick(R.id.image_scan_code_close)
    public void close() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "53f47796c31a472df834416bbbacce63", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "53f47796c31a472df834416bbbacce63", new Class[0], Void.TYPE);
            return;
        }
        // Dismisses the Dialog directly rather than through DialogFragment, then empties the
        // adapter; clear also drops the adapter's fragment, so row buttons tapped afterwards do
        // nothing.
        getDialog().dismiss();
        adapter.clear();
    }

    @OnClick(R.id.view_scan_code_button)
    public void scanCode() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c83d7dc1727118fc919ebfbbed8d8e9a", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c83d7dc1727118fc919ebfbbed8d8e9a", new Class[0], Void.TYPE);
            return;
        }
        // The click is tracked before the permission check, so it is logged even when the check
        // stops navigation.
        OceanTracker.create(this, "c_v2kpydyt", "b_waimai_e_nzvn28sd_mc").build().sendClick();
        navigation(this.getActivity());
    }

    /**
     * The permission list, deny message, rationale and requestCode 1 are data for
     * PermissionAspect; the method body never reads them.
     */
    @PermissionCheck(permissions = {Manifest.permission.CAMERA}, denyMessage = "相机权限必须开通，才可以正常使用相机", rationale = "拍照前需要您授予相机权限,否则拍照功能不可用，请到开启权限后再使用\n\n设置路径：系统设置—>示例应用—>权限", requestCode = 1)
    private void navigation(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "14b3eae4f78e91b9c465bb06362a6a42", 4611686018427387904L, new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "14b3eae4f78e91b9c465bb06362a6a42", new Class[]{Activity.class}, Void.TYPE);
            return;
        }
        // the permission aspect decides whether navigationAroundBody0 runs
        try {
            // The closure's state order, this, activity and join point, must match the casts in
            // WaitingDiningOutDialogFragment$NavigationClosure.run; Factory.makeJP ties the static
            // part to this call's target and argument.
            PermissionAspect.aspectOf().checkPermission(new WaitingDiningOutDialogFragment$NavigationClosure(new Object[]{this, activity, Factory.makeJP(navigationJoinPoint, this, this, activity)}).linkClosureAndJoinPoint(69648));
        } catch (Throwable th) {
            // rethrow lets a checked Throwable from the aspect leave this method unchanged without
            // a throws clause.
            throw rethrow(th);
        }
    }

    /**
     * Runs the navigation body once the aspect lets it through, routing to /orderScanDelivery with
     * the fragment's context; the activity and join point arguments are not read. It is public and
     * static so WaitingDiningOutDialogFragment$NavigationClosure can call it.
     */
    public static final void navigationAroundBody0(WaitingDiningOutDialogFragment this_, Activity activity, JoinPoint rcv$) {
        Router.getInstance().build("/orderScanDelivery").navigate(this_.getContext());
    }

    private static void initJoinPoints() {
        // The Factory and the method-execution signature describe navigation(Activity) by strings,
        // so renaming that method or changing its parameters or return type needs these strings
        // changed too.
        Factory factory = new Factory("WaitingDiningOutDialogFragment.java", WaitingDiningOutDialogFragment.class);
        navigationJoinPoint = factory.makeSJP("method-execution", factory.makeMethodSig("2", "navigation", "com.sankuai.wme.order.today.increase.WaitingDiningOutDialogFragment", "android.app.Activity", "activity", "", "void"), 165);
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0def9cd0ec9b9a26bac9b73b022c3d0b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0def9cd0ec9b9a26bac9b73b022c3d0b", new Class[0], Void.TYPE);
            return;
        }
        // Like close, this dismisses only the underlying Dialog rather than calling the superclass
        // dismiss, and then empties the adapter.
        getDialog().dismiss();
        adapter.clear();
    }

    @Override
    public void dismissAllowingStateLoss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3027298aaa852c785e4cfebe908e6f6", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3027298aaa852c785e4cfebe908e6f6", new Class[0], Void.TYPE);
            return;
        }
        // Behaves exactly like dismiss; it does not call the superclass version either.
        getDialog().dismiss();
        adapter.clear();
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "82fb6dca6b030c8a8d53f21437040d07", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "82fb6dca6b030c8a8d53f21437040d07", new Class[0], Void.TYPE);
            return;
        }

        // Cancels the requests sent with this fragment's context tag, the same tag the row buttons
        // use for their prepare requests, before the fragment leaves its activity.
        WMNetwork.cancelRequests(ContextTagUtils.getTag(this));
        super.onDetach();
    }

    // rethrows any throwable without declaring it
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast is unchecked, so at run time the original Throwable is thrown as is; callers
        // write throw rethrow(th), so the compiler sees a RuntimeException and needs no throws
        // clause.
        throw (T) thrown;
    }

    /**
     * Handles the reply to one prepare request; as an inner class it reaches the outer fragment's
     * mNeedPrepareViewModel, and its adapter, order and dialog are those captured when the row's
     * button was tapped.
     */
    final class PrepareOrderCallback extends ResponseCallback {
        public static ChangeQuickRedirect changeQuickRedirect;
        private DiningOutAdapter adapter;
        private Order order;
        private Dialog dialog;

        public PrepareOrderCallback(DiningOutAdapter adapter, Order order, Dialog dialog) {
            if (PatchProxy.isSupport(new Object[]{WaitingDiningOutDialogFragment.this, adapter, order, dialog}, this, changeQuickRedirect, false, "3c75a55c5cab0a110da02a0138c35a1c", 6917529027641081856L, new Class[]{WaitingDiningOutDialogFragment.class, DiningOutAdapter.class, Order.class, Dialog.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{WaitingDiningOutDialogFragment.this, adapter, order, dialog}, this, changeQuickRedirect, false, "3c75a55c5cab0a110da02a0138c35a1c", new Class[]{WaitingDiningOutDialogFragment.class, DiningOutAdapter.class, Order.class, Dialog.class}, Void.TYPE);
            } else {
                this.adapter = adapter;
                this.order = order;
                this.dialog = dialog;
            }
        }

        @Override
        public final void onSuccess(@NonNull BaseResponse baseResponse) {
            SendPrepareOrderResponse sendPrepareOrderResponse = (SendPrepareOrderResponse) baseResponse;
            if (PatchProxy.isSupport(new Object[]{sendPrepareOrderResponse}, this, changeQuickRedirect, false, "5b129ffc03a82749d14eea39ee4c10ef", 4611686018427387904L, new Class[]{SendPrepareOrderResponse.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{sendPrepareOrderResponse}, this, changeQuickRedirect, false, "5b129ffc03a82749d14eea39ee4c10ef", new Class[]{SendPrepareOrderResponse.class}, Void.TYPE);
                return;
            }
            // With a null data payload nothing else happens here, and loadingStates keeps the
            // value 2 set at tap time for this order.
            if (sendPrepareOrderResponse.data != null) {
                // The server's order view is merged into the local order; the refresh below runs
                // whatever Boolean the action receives, since that value is only handed to the
                // guard.
                Order.updateOrderStatus(sendPrepareOrderResponse.data.wmOrderVo, order, AppContext.getContext(), new Action1() {
                    public static ChangeQuickRedirect changeQuickRedirect;


                    @Override
                    public final void call(Object o) {
                        Boolean result = (Boolean) o;
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "bc08523f6742bb013d90ccd3d5a27f14", 4611686018427387904L, new Class[]{Boolean.class}, Void.TYPE)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "bc08523f6742bb013d90ccd3d5a27f14", new Class[]{Boolean.class}, Void.TYPE);
                            return;
                        }
                        //刷新数据
                        if (mNeedPrepareViewModel != null) {
                            // Re-queries the view model's data; the Action0 passed here only shows
                            // the food-ready toast, and only while the dialog captured at tap time
                            // is still showing.
                            mNeedPrepareViewModel.queryData(new Action0() {
                                public static ChangeQuickRedirect changeQuickRedirect;


                                @Override
                                public final void call() {
                                    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0365678bce20528325510f07f083ec96", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0365678bce20528325510f07f083ec96", new Class[0], Void.TYPE);
                                        return;
                                    }
                                    if (dialog.isShowing()) {
                                        ToastUtils2.show(dialog, DrawableUtils.getString(com.sankuai.wme.order.R.string.food_ready));
                                    }
                                }
                            });
                        }
                    }
                });
            }
        }

        @Override
        public final void onError(@NonNull ResponseError responseError) {
            if (PatchProxy.isSupport(new Object[]{responseError}, this, changeQuickRedirect, false, "4ecb4464150a75db28643d547bd39dbb", 4611686018427387904L, new Class[]{ResponseError.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{responseError}, this, changeQuickRedirect, false, "4ecb4464150a75db28643d547bd39dbb", new Class[]{ResponseError.class}, Void.TYPE);
                return;
            }
            // A null response gets the generic network-error text; otherwise the body is read as
            // SendPrepareOrderResponse and its msg is shown.
            if (responseError.response == null) {
                ToastUtils2.show(dialog, DrawableUtils.getString(com.sankuai.wme.order.R.string.network_error_toast));

            } else {
                SendPrepareOrderResponse response = (SendPrepareOrderResponse) responseError.response;
                ToastUtils2.show(dialog, response.msg);
            }
            // Putting 0 back and rebinding every row returns this order's button to the state a
            // row without an entry gets, so it can be tapped again.
            adapter.loadingStates.put(order, 0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Binds the order list to rows and remembers each order's button state across rebinds; as an
     * inner class it reads TAG and builds PrepareOrderCallback for the outer fragment.
     */
    class DiningOutAdapter extends RecyclerView.Adapter implements LogisticsListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Used for tracking and request tags; only the constructor sets it, and clear sets it to
         * null, after which getFragment gates every button click off.
         */
        private Fragment fragment;
        /**
         * Set by setOrders only for a non-empty list and cleared by clear; passed to each
         * PrepareOrderCallback for its toasts.
         */
        private Dialog dialog;
        /**
         * Replaced by reference in setOrders, so it may be the same list object the view model
         * delivered.
         */
        public List<Order> orders;

        private int normalColor;
        private int overtimeColor;

        /**
         * Button state per order, keyed by Order objects, so lookups depend on Order's equals and
         * hashCode; this file writes 2 on tap and 0 on a failed request, and a missing entry binds
         * as 0.
         */
        public HashMap<Order, Integer> loadingStates;

        public DiningOutAdapter(Fragment fragment) {
            if (PatchProxy.isSupport(new Object[]{WaitingDiningOutDialogFragment.this, fragment}, this, changeQuickRedirect, false, "6fc176e892ad000c89a803642b418b6c", 6917529027641081856L, new Class[]{WaitingDiningOutDialogFragment.class, Fragment.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{WaitingDiningOutDialogFragment.this, fragment}, this, changeQuickRedirect, false, "6fc176e892ad000c89a803642b418b6c", new Class[]{WaitingDiningOutDialogFragment.class, Fragment.class}, Void.TYPE);
            } else {
                this.orders = new ArrayList<>();
                loadingStates = new HashMap<>();
                // normalColor is used for timers within their limit, overtimeColor for rows past
                // it.
                normalColor = Color.parseColor("#36394D");
                overtimeColor = Color.parseColor("#FF5E59");
                this.fragment = fragment;
            }
        }



        /**
         * A null or empty list clears rows and all loading states with a full notify. Otherwise a
         * copy of the current list becomes the old side, the incoming list is kept as is, and
         * DiffUtil without move detection dispatches only inserts, removals and changes. Example:
         * old [view_id 1, view_id 2] and new [view_id 2 with another logistics_status] give one
         * removal and one change. This branch does not prune loadingStates.
         */
        public final void setOrders(List<Order> orders,Dialog dialog) {
            if (PatchProxy.isSupport(new Object[]{orders,dialog}, this, changeQuickRedirect, false, "16cd5ae1aa312e3a29ff969c25cae04c", 4611686018427387904L, new Class[]{List.class,Dialog.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{orders, dialog}, this, changeQuickRedirect, false, "16cd5ae1aa312e3a29ff969c25cae04c", new Class[]{List.class,Dialog.class}, Void.TYPE);
                return;
            }
            LogUtils2.log(TAG, "DiningOutAdapter refresh" + CollectionUtils2.describe(orders));
            if (orders == null || orders.size() == 0) {
                this.orders.clear();
                loadingStates.clear();
                DiningOutAdapter.this.notifyDataSetChanged();
            } else {
                // The copy keeps the old contents for the diff after this.orders is replaced
                // below.
                List<Order> olds = new ArrayList<>(this.orders);
                this.orders = orders;
                this.dialog = dialog;
                OrderDiffCallback diffCallback = new OrderDiffCallback(this.orders, olds);
                DiffUtil.DiffResult result = DiffUtil.calculateDiff(diffCallback, false);
                result.dispatchUpdatesTo(this);
            }
        }

        public void clear() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "328843edb9a82ad5864c6881cd9b924f", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "328843edb9a82ad5864c6881cd9b924f", new Class[0], Void.TYPE);
                return;
            }
            // After this the adapter holds no fragment or dialog; a later setOrders with data sets
            // the dialog again, but nothing here sets the fragment again.
            orders = new ArrayList<>();
            loadingStates.clear();
            dialog = null;
            fragment = null;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
            // The real work is in createDiningOutViewHolder; its redirect check uses the same key as this
            // method.
            return PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "b61ea29d8793df11b538ff6a18906187", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, DiningOutViewHolder.class) ? (DiningOutViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "b61ea29d8793df11b538ff6a18906187", new Class[]{ViewGroup.class, Integer.TYPE}, DiningOutViewHolder.class) : createDiningOutViewHolder(viewGroup, i);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
            // Every holder comes from createDiningOutViewHolder, so the cast holds; the work is in
            // bindViewHolder.
            bindViewHolder((DiningOutViewHolder) viewHolder, i);
        }

        @Override
        public int getItemCount() {
            // orders is set non-null by the constructor, clear and the non-empty branch of
            // setOrders.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "18aacc7cd9161bbe311e72abd360101a", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "18aacc7cd9161bbe311e72abd360101a", new Class[0], Integer.TYPE)).intValue() : orders.size();
        }

        @NonNull
        private DiningOutViewHolder createDiningOutViewHolder(@NonNull ViewGroup viewGroup, int i) {
            if (PatchProxy.isSupport(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "b61ea29d8793df11b538ff6a18906187", 4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE}, DiningOutViewHolder.class)) {
                return (DiningOutViewHolder) PatchProxy.accessDispatch(new Object[]{viewGroup, new Integer(i)}, this, changeQuickRedirect, false, "b61ea29d8793df11b538ff6a18906187", new Class[]{ViewGroup.class, Integer.TYPE}, DiningOutViewHolder.class);
            }
            // Inflates one row with the parent for layout parameters but without attaching; the
            // holder then binds its views.
            View itemView = LayoutInflater.from(viewGroup.getContext()).inflate(com.sankuai.wme.order.R.layout.fragment_dialog_waiting_dining_out_item, viewGroup, false);
            DiningOutViewHolder viewHolder = new DiningOutViewHolder(itemView);
            return viewHolder;
        }

        /**
         * Picks one of three displays: pre-orders show the booked delivery time with both timers
         * stopped; SLA orders with foodDoneInfo count down to the send-out deadline or show the
         * overtime count-up; other orders with foodDoneInfo count up from confirmation and switch
         * to overtimeColor past a minute limit. An order that fits none of these leaves title and
         * timers as the recycled holder last had them. Then it sets the logistics text, the button
         * state and a new click listener.
         */
        private void bindViewHolder(@NonNull DiningOutViewHolder viewHolder, int i) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, "88685d7627cab980a6357c898bbce07e", 4611686018427387904L, new Class[]{DiningOutViewHolder.class, Integer.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, new Integer(i)}, this, changeQuickRedirect, false, "88685d7627cab980a6357c898bbce07e", new Class[]{DiningOutViewHolder.class, Integer.TYPE}, Void.TYPE);
                return;
            }
            Order order = orders.get(i);
            viewHolder.num.setText(String.valueOf(order.order_num));

            if (order.isPreOrder()) {
                viewHolder.title.setText(String.format(DrawableUtils.getString(com.sankuai.wme.order.R.string.order_logistics_pre_time), order.delivery_btime_fmt));
                // Both timers are stopped, not just hidden, because holders are recycled and an
                // earlier binding may have started one.
                viewHolder.countUpView.setVisibility(View.GONE);
                viewHolder.countUpView.stop();
                viewHolder.countDownView.setVisibility(View.GONE);
                viewHolder.countDownView.stop();
            } else if (order.isSlaOrder() && order.foodDoneInfo != null) {
                // The deadline is in seconds, so it is multiplied by 1000 before comparing with
                // the current milliseconds. Example: deadline 1,000 s and now 999,400 ms give
                // 1,000,000 > 999,400, so the countdown runs for the 600 ms left.
                boolean beforeTime = order.foodDoneInfo.foodSendOutTimeDeadline * 1000L > DateUtils2.currentTimeMillis();
                if (beforeTime) {
                    viewHolder.title.setText(com.sankuai.wme.order.R.string.wait_dining_out_dialog_fragment_dining_timer_down);
                    viewHolder.countUpView.setVisibility(View.GONE);
                    viewHolder.countUpView.stop();

                    viewHolder.countDownView.setVisibility(View.VISIBLE);
                    viewHolder.countDownView.setFormat(0);
                    viewHolder.countDownView.setTextColor(normalColor);
                    // A new listener per binding replaces the old one, so a finished countdown
                    // switches this holder to the overtime display for the order bound here.
                    viewHolder.countDownView.setCustomDownCountListener(new CustomCountDownView.CountDownListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onTick(long millis) {
                        }

                        @Override
                        public final void onFinish() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "760b914d558406ce419663d686496b29", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "760b914d558406ce419663d686496b29", new Class[0], Void.TYPE);
                            } else {
                                showOutTime(viewHolder, order);
                            }
                        }
                    });
                    viewHolder.countDownView.startTimer(order.foodDoneInfo.foodSendOutTimeDeadline * 1000L - DateUtils2.currentTimeMillis());
                } else {
                    // The deadline has already passed, so the row goes straight to the overtime
                    // count-up.
                    showOutTime(viewHolder, order);
                }
            } else if (order.foodDoneInfo != null) {
                viewHolder.title.setText(com.sankuai.wme.order.R.string.food_prepare_title);
                viewHolder.countUpView.setVisibility(View.VISIBLE);
                viewHolder.countUpView.setTextColor(normalColor);
                viewHolder.countUpView.setFormat(0);
                // Counts up from the confirm time converted to milliseconds.
                viewHolder.countUpView.startTimer(order.confirmTime * 1000L);
                viewHolder.countDownView.setVisibility(View.GONE);
                viewHolder.countDownView.stop();
                // over_minutes is the limit before the count-up turns overtimeColor; 0 means no
                // limit.
                int over_minutes = 0;
                // When the isMeituanLogistics check passes, the order's diningMinutes applies only
                // if it switched to self logistics or its logistics_status is 0, 5, 10, 15, 100 or
                // 200, otherwise the limit stays 0; codes failing the check use 30 minutes.
                if (LogisticsUtils.isMeituanLogistics(order.orderLogistics.code)) {
                    if (order.isChangeToSelfLogistics()
                            || order.logistics_status == 0
                            || order.logistics_status == 5
                            || order.logistics_status == 10
                            || order.logistics_status == 15
                            || order.logistics_status == 100
                            || order.logistics_status == 200) {
                        if (order.foodDoneInfo != null) {
                            over_minutes = order.foodDoneInfo.diningMinutes;
                        }
                    }


                } else {
                    over_minutes = 30;
                }
                if (over_minutes > 0) {
                    // Example: confirmTime 1,000 s and now 2,900,000 ms give timeDiff 1,900,000
                    // ms, which exceeds 30 minutes (1,800,000 ms), so the count-up turns
                    // overtimeColor.
                    long timeDiff = DateUtils2.currentTimeMillis() - order.confirmTime * 1000L;

                    if (timeDiff > TimeUnit.MINUTES.toMillis(over_minutes)) {
                        viewHolder.countUpView.setTextColor(overtimeColor);
                    } else {
                        viewHolder.countUpView.setTextColor(normalColor);
                    }
                } else {
                    viewHolder.countUpView.setTextColor(normalColor);
                }
            }

            //订单物流状态
            switch (order.logistics_status) {
                // Statuses 0 and 5, and 10 and 15, share a text each; 200 and any unlisted status
                // clear the text, so a recycled holder does not keep a previous order's text.
                case -1:
                    viewHolder.logistStatus.setText(com.sankuai.wme.order.R.string.wait_dining_out_dialog_fragment_logistics_status_init);
                    break;
                case 0:
                case 5:
                    viewHolder.logistStatus.setText(
                            com.sankuai.wme.order.R.string.wait_dining_out_dialog_fragment_logistics_status_delivery);
                    break;
                case 10:
                case 15:
                    viewHolder.logistStatus.setText(
                            com.sankuai.wme.order.R.string.wait_dining_out_dialog_fragment_logistics_status_confirm);
                    break;
                case 100:
                    viewHolder.logistStatus.setText(
                            com.sankuai.wme.order.R.string.union_delivery_status_cancel);
                    break;
                default:
                    viewHolder.logistStatus.setText("");
                    break;
            }

            // A missing entry binds as state 0, the same value onError restores.
            Integer stateValue = loadingStates.get(order);
            if (stateValue == null) {
                viewHolder.loadingButton.setState(0);
            } else {
                viewHolder.loadingButton.setState(stateValue);
            }

            // Each bind installs a new listener that captures this holder and order, replacing the
            // previous binding's listener.
            viewHolder.loadingButton.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1bc67afef6b6fa6263540c5630c96bf9", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1bc67afef6b6fa6263540c5630c96bf9", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // getFragment is null after clear, so taps after close or dismiss do nothing.
                    if (getFragment() != null) {
                        OceanTracker.create(getFragment(), "c_v2kpydyt", "b_waimai_e_f61r8aa4_mc").build().sendClick();
                        // The state goes to the holder at once and into loadingStates so it
                        // survives any rebind, such as the notifyDataSetChanged in onError.
                        viewHolder.loadingButton.setState(2);
                        loadingStates.put(order, 2);

                        SendPrepareOrderService sendPrepareOrderService = WMNetwork.getService(SendPrepareOrderService.class);
                        // Sends the order's view_id as a string with an empty second argument,
                        // tagged with the fragment's context tag so onDetach can cancel it.
                        WMNetwork.sendRequest(sendPrepareOrderService.request(String.valueOf(order.view_id), ""), new PrepareOrderCallback(DiningOutAdapter.this, order, dialog), ContextTagUtils.getTag(getFragment()));
                    }
                }
            });
        }

        /**
         * Shows the overtime count-up starting from the send-out deadline in milliseconds; it
         * reads order.foodDoneInfo without a check, so callers must pass an order whose
         * foodDoneInfo is set, as both SLA-branch calls do.
         */
        private void showOutTime(DiningOutViewHolder viewHolder, Order order) {
            if (PatchProxy.isSupport(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "fb5696fb48543975c8ddf6e2047c1c93", 4611686018427387904L, new Class[]{DiningOutViewHolder.class, Order.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{viewHolder, order}, this, changeQuickRedirect, false, "fb5696fb48543975c8ddf6e2047c1c93", new Class[]{DiningOutViewHolder.class, Order.class}, Void.TYPE);
                return;
            }
            viewHolder.title.setText(com.sankuai.wme.order.R.string.wait_dining_out_dialog_fragment_out_time);
            viewHolder.countUpView.setVisibility(View.VISIBLE);
            viewHolder.countUpView.setTextColor(overtimeColor);
            viewHolder.countUpView.setFormat(0);
            viewHolder.countUpView.startTimer(order.foodDoneInfo.foodSendOutTimeDeadline * 1000L);

            viewHolder.countDownView.setVisibility(View.GONE);
            viewHolder.countDownView.stop();
        }

        /**
         * Null once clear has run.
         */
        public Fragment getFragment() {
            return fragment;
        }
    }

    /**
     * Static, so a row holder keeps no reference to the fragment; ButterKnife.bind in the
     * constructor fills the public view fields that bindViewHolder writes to.
     */
    static class DiningOutViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.tv_nick_name)
        public CustomCountUpView countUpView;

        @BindView(R.id.line_name)
        public CustomCountDownView countDownView;

        @BindView(com.sankuai.wme.order.R.id.tv_voice_tip)
        public LoadingComponent loadingButton;

        @BindView(R.id.ll_voice_remind)
        public TextView num;

        @BindView(R.id.im_title)
        public TextView logistStatus;

        @BindView(R.id.ll_im_open_tips)
        public TextView title;

        public DiningOutViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /**
     * Tells DiffUtil that two orders are the same row when their view_id matches, and that a row
     * needs rebinding only when view_id or logistics_status differs.
     */
    static final class OrderDiffCallback extends DiffUtil.Callback {
        public static ChangeQuickRedirect changeQuickRedirect;
        public List<Order> olds;
        public List<Order> news;

        /**
         * Takes the new list first and the old list second; either may be null and then counts as
         * empty in the size methods.
         */
        public OrderDiffCallback(@Nullable List<Order> newList, @Nullable List<Order> oldList) {
            if (PatchProxy.isSupport(new Object[]{newList, oldList}, this, changeQuickRedirect, false, "f9173416f82eb4c8ed3f8e8d8e44cde7", 6917529027641081856L, new Class[]{List.class, List.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{newList, oldList}, this, changeQuickRedirect, false, "f9173416f82eb4c8ed3f8e8d8e44cde7", new Class[]{List.class, List.class}, Void.TYPE);
            } else {
                this.news = newList;
                this.olds = oldList;
            }
        }

        @Override
        public final int getOldListSize() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ef6022bdf540cc5dec66037b873a5831", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ef6022bdf540cc5dec66037b873a5831", new Class[0], Integer.TYPE)).intValue() : this.olds != null ? this.olds.size() : 0;
        }

        @Override
        public final int getNewListSize() {
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83ba5e9db9b97127364db4753aedeb9c", 4611686018427387904L, new Class[0], Integer.TYPE) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83ba5e9db9b97127364db4753aedeb9c", new Class[0], Integer.TYPE)).intValue() : this.news != null ? this.news.size() : 0;
        }

        @Override
        public final boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
            // Compares view_id with ==; DiffUtil passes positions within the sizes reported above.
            return PatchProxy.isSupport(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, changeQuickRedirect, false, "0b4c9336ba3448c59b7cc6785e93403c", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, changeQuickRedirect, false, "0b4c9336ba3448c59b7cc6785e93403c", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue() : this.olds.get(oldItemPosition).view_id == this.news.get(newItemPosition).view_id;
        }

        @Override
        public final boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
            if (PatchProxy.isSupport(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, changeQuickRedirect, false, "3b47ce641172aa4106aa869e40de49b6", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)) {
                return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(oldItemPosition), new Integer(newItemPosition)}, this, changeQuickRedirect, false, "3b47ce641172aa4106aa869e40de49b6", new Class[]{Integer.TYPE, Integer.TYPE}, Boolean.TYPE)).booleanValue();
            }
            Order oldItem = olds.get(oldItemPosition);
            Order newItem = news.get(newItemPosition);

            // A change in any other field, such as the timer data, does not rebind the row.
            return oldItem.view_id == newItem.view_id && oldItem.logistics_status == newItem.logistics_status;
        }
    }
}
