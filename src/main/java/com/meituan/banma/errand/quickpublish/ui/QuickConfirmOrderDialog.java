/*
 * Bottom-sheet fragment that warns a bill has already been ordered and lets the user confirm
 * anyway, cancel, or open the earlier orders. newInstance puts the bill and its related orders
 * straight into fields, and onSaveInstanceState and onCreate carry them through recreation as
 * Serializable bundle entries. onViewCreated binds the views, fills in the notice and order
 * summary, and registers the show listener that expands the sheet. The three buttons lead to
 * gotoOrderPage, dismiss and confirmOrder. Throughout, whether relatedOrders holds more than one
 * entry decides between list behaviour and single-order behaviour.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.android.common.statistics.utils.AppUtil;
import com.meituan.android.paladin.PaladinResolver;
import com.meituan.banma.errand.common.log.AppLog;
import com.meituan.banma.errand.quickpublish.bean.OrderDetail;
import com.meituan.banma.errand.quickpublish.model.OrderEditor;
import com.meituan.banma.matrix.utils.DateFormatUtils;
import com.meituan.banma.errand.quickpublish.utility.PageTracker;
import com.meituan.peisong.paotui.capture.bean.BillBean;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;

/**
 * 确认下单dialog
 */
public class QuickConfirmOrderDialog extends BottomSheetDialogFragment {
    /**
     * Patch hook read by every PatchProxy guard in this class, and also by the cancel button's
     * listener.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private static final String TAG = "QuickConfirmOrderDialog";
    /**
     * The keys are shared by onSaveInstanceState, which writes them, and onCreate, which reads
     * them, so both sides must use the same strings.
     */
    private static final String KEY_BILL_BEAN = "key_bill_bean";
    private static final String KEY_RELATED_ORDERS = "key_related_orders";
    /**
     * Set in onAttach and never cleared. It serves only the analytics calls, while navigation uses
     * getContext().
     */
    @Nullable
    private Context context;
    /**
     * View references that initViews assigns. They stay null until onViewCreated runs.
     */
    public TextView noticeText;
    public View orderInfoContainer;
    public TextView orderTimeText;
    public TextView orderStatusText;
    public TextView gotoOrderButton;

    /**
     * Set in onAttach only when the host context implements ConfirmListener, and nulled in
     * onDetach.
     */
    @Nullable
    private ConfirmListener confirmListener;
    @Nullable
    private BillBean billBean;
    /**
     * Earlier orders for the same bill. One entry selects detail mode and more than one selects
     * list mode.
     */
    @Nullable
    private ArrayList<OrderDetail> relatedOrders;

    static {
        // 注册类标识
        PaladinResolver.register("9035a4a8d00cd8b3cff8951cf45aa933");
    }

    /**
     * Fields are written directly instead of through fragment arguments, so after recreation they
     * come back only from the saved-state bundle.
     */
    public static QuickConfirmOrderDialog newInstance(@NonNull BillBean billBean, @NonNull ArrayList<OrderDetail> relatedOrders) {
        // Every method begins with this guard: if isSupport reports a patch, accessDispatch runs
        // it and the body is skipped. Here the target is null because the method is static.
        if (PatchProxy.isSupport(new Object[]{billBean, relatedOrders}, null, changeQuickRedirect, true, "34b37cd6f891669bd0edb2a9e1c66229", 4611686018427387904L)) {
            return (QuickConfirmOrderDialog) PatchProxy.accessDispatch(new Object[]{billBean, relatedOrders}, null, changeQuickRedirect, true, "34b37cd6f891669bd0edb2a9e1c66229");
        } else {
            QuickConfirmOrderDialog dialog = new QuickConfirmOrderDialog();
            dialog.billBean = billBean;
            dialog.relatedOrders = relatedOrders;
            return dialog;
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0262c3d4fdcfa464df684609e1fc0f83", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "0262c3d4fdcfa464df684609e1fc0f83");
            return;
        }
        super.onCreate(savedInstanceState);
        // A fresh creation has no saved state, so the fields keep whatever newInstance set.
        if (savedInstanceState == null) {
            return;
        }
        try {
            // Only null fields are filled, so values already on this instance take precedence over
            // saved ones.
            if (billBean == null) {
                billBean = (BillBean) savedInstanceState.getSerializable(KEY_BILL_BEAN);
            }
            if (relatedOrders == null) {
                relatedOrders = (ArrayList<OrderDetail>) savedInstanceState.getSerializable(KEY_RELATED_ORDERS);
            }
        } catch (Exception e) {
            // A failed restore is logged and the field stays null. onViewCreated then skips the
            // matching UI update.
            AppLog.log(TAG, "onCreate error => " + e.getLocalizedMessage());
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "cdae4862953fa89851379aad9718fd56", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "cdae4862953fa89851379aad9718fd56");
        }
        // The layout id passes through PaladinResolver.resolveLayout before inflation, and false
        // leaves attaching the view to the fragment framework.
        return inflater.inflate(PaladinResolver.resolveLayout(R.layout.errand_qp_dialog_quick_confirm_order), container, false);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        if (PatchProxy.isSupport(new Object[]{outState}, this, changeQuickRedirect, false, "9e6adaced4d7f0f0806dce25a6179137", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{outState}, this, changeQuickRedirect, false, "9e6adaced4d7f0f0806dce25a6179137");
            return;
        }
        super.onSaveInstanceState(outState);
        if (outState == null) {
            return;
        }
        try {
            // A null field is simply not written, so getSerializable in onCreate returns null for
            // its key.
            if (billBean != null) {
                outState.putSerializable(KEY_BILL_BEAN, billBean);
            }
            if (relatedOrders != null) {
                outState.putSerializable(KEY_RELATED_ORDERS, relatedOrders);
            }
        } catch (Exception e) {
            AppLog.log(TAG, "onSaveInstanceState error => " + e.getLocalizedMessage());
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        if (PatchProxy.isSupport(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "46ca7c06ad6b96a18a50a6a4b62a1942", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, savedInstanceState}, this, changeQuickRedirect, false, "46ca7c06ad6b96a18a50a6a4b62a1942");
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        // initViews must run first, because the updates below use the view fields it assigns.
        initViews(view);
        if (billBean != null) {
            // For example, a daySn of 12 shows as "#12已经下过单，是否下单？".
            noticeText.setText(String.format("#%d已经下过单，是否下单？", billBean.daySn));
        }
        if (relatedOrders != null) {
            // With several orders the button offers the list and the single-order summary is
            // hidden. INVISIBLE keeps the summary's space in the layout.
            if (relatedOrders.size() > 1) {
                gotoOrderButton.setText("查看订单列表");
                orderInfoContainer.setVisibility(View.INVISIBLE);
            } else {
                // Any size that is not above one lands here and reads element 0, so this branch
                // expects a non-empty list.
                OrderDetail detail = relatedOrders.get(0);
                gotoOrderButton.setText("查看详情");
                orderInfoContainer.setVisibility(View.VISIBLE);
                // createTime is scaled from seconds to milliseconds, so 90 becomes 90000. The long
                // literal keeps the multiplication in long arithmetic.
                String orderTime = DateFormatUtils.formatTime(detail.createTime * 1000L, "yyyy-MM-dd HH:mm");
                orderTimeText.setText("发单：" + orderTime);
                orderStatusText.setText("状态：" + detail.getOrderStatusString());
            }
        }
        setCancelable(true);
        // getDialog() is already available by this point, and the listener it receives expands the
        // sheet each time the dialog is shown.
        setShowListener();
    }

    private void initViews(View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "6955aaaf31d3651a4a7e54ac67d7ec78", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "6955aaaf31d3651a4a7e54ac67d7ec78");
            return;
        }
        noticeText = (TextView) view.findViewById(R.id.quick_order_info_notice);
        orderInfoContainer = view.findViewById(R.id.order_info_container);
        orderTimeText = (TextView) view.findViewById(R.id.order_time);
        orderStatusText = (TextView) view.findViewById(R.id.order_status);
        gotoOrderButton = (TextView) view.findViewById(R.id.btn_goto_order);
        // Each listener holds this dialog and calls back into it, so the buttons work only while
        // this instance is alive.
        gotoOrderButton.setOnClickListener(new QuickConfirmOrderDialog$1(this));
        view.findViewById(R.id.btn_cancel_quick_order).setOnClickListener(new QuickConfirmOrderDialog$2(this));
        view.findViewById(R.id.btn_confirm_quick_order).setOnClickListener(new QuickConfirmOrderDialog$3(this));
    }

    /**
     * 跳转到订单列表或订单详情页
     */
    public final void gotoOrderPage() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8cb7e70798f3873a0c3786c42400c081", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8cb7e70798f3873a0c3786c42400c081");
            return;
        }
        // The dialog closes before navigation in every branch, including when relatedOrders is
        // null.
        dismiss();
        Context context = getContext();
        if (relatedOrders == null) {
            return;
        }
        // Several orders open the related-order list with the whole list, and a single order opens
        // the detail page for that order's orderId.
        if (relatedOrders.size() > 1) {
            // Tracking uses the field saved in onAttach, while startActivity uses the local
            // getContext() result. The event id differs by branch.
            PageTracker.trackClick(this.context, "b_8uofge5t", "paotui_b_okordlst_sw");
            context.startActivity(RelatedQuickOrderListActivity.createIntent(context, relatedOrders));
        } else {
            PageTracker.trackClick(this.context, "b_0uyvlqz4", "paotui_b_okordlst_sw");
            OrderEditor.openOrderDetail(context, relatedOrders.get(0).orderId, 1);
        }
    }

    /**
     * 取消下单
     */
    private void cancelOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "497ebe6f1ae69f7641f5e38ceae23fbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "497ebe6f1ae69f7641f5e38ceae23fbc");
            return;
        }
        dismiss();
    }

    /**
     * 确认下单
     */
    public final void confirmOrder() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a3f97ef68b1755250fabd45418c63762", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a3f97ef68b1755250fabd45418c63762");
            return;
        }
        // The sheet is asked to close before the callback runs, so the host receives the bill
        // after dismissal has begun.
        dismiss();
        // 回调
        if (confirmListener != null && billBean != null) {
            confirmListener.onConfirm(billBean);
        }
        if (relatedOrders == null) {
            return;
        }
        // This branch only picks the click event id and does not change the confirm flow.
        if (relatedOrders.size() > 1) {
            PageTracker.trackClick(context, "b_ds5gra7a", "paotui_b_okordlst_sw");
        } else {
            PageTracker.trackClick(context, "b_5w88gl5x", "paotui_b_okordlst_sw");
        }
    }

    @Override
    public void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4d0848f970fecf95aafcee41438c11ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4d0848f970fecf95aafcee41438c11ea");
            return;
        }
        // DialogFragment.dismiss can throw, for example once state is saved. Any exception is
        // ignored here, so a button press never crashes but may leave the sheet open.
        try {
            super.dismiss();
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroyView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "091bbcde3295ff85bb3c6077da2c6ec0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "091bbcde3295ff85bb3c6077da2c6ec0");
            return;
        }
        super.onDestroyView();
    }

    @Override
    public void onAttach(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "988faf887fe1910c2250c73a4131ec38", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "988faf887fe1910c2250c73a4131ec38");
            return;
        }
        super.onAttach(context);
        // The context is stored before the interface check, so the tracking calls have a context
        // even when the host is not a listener.
        this.context = context;
        if (context instanceof ConfirmListener) {
            confirmListener = (ConfirmListener) context;
        }
    }

    @Override
    public void onDetach() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1115f8c95ee376e9cd3adc17dbf23957", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1115f8c95ee376e9cd3adc17dbf23957");
            return;
        }
        super.onDetach();
        // Clearing the listener stops onConfirm from reaching a host the fragment has left.
        confirmListener = null;
    }

    @Override
    public void onResume() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4225b7313833710244e495242f0be9e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4225b7313833710244e495242f0be9e9");
            return;
        }
        super.onResume();
        // A view event is recorded on every resume. Its id depends on list or single mode, and its
        // page key is built from the stored context.
        if (relatedOrders == null) {
            return;
        }
        if (relatedOrders.size() > 1) {
            PageTracker.trackView(AppUtil.generatePageInfoKey(context), "b_m0s3yek8", "paotui_b_okordlst_sw");
        } else {
            PageTracker.trackView(AppUtil.generatePageInfoKey(context), "b_6g8gjfw5", "paotui_b_okordlst_sw");
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        if (PatchProxy.isSupport(new Object[]{manager, tag}, this, changeQuickRedirect, false, "bd961a1c9bc413b4d1a7a678d9b67782", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{manager, tag}, this, changeQuickRedirect, false, "bd961a1c9bc413b4d1a7a678d9b67782");
            return;
        }
        // An exception from super.show is ignored, so a failed show leaves the dialog unshown
        // without a crash.
        try {
            super.show(manager, tag);
        } catch (Exception e) {
        }
    }

    /**
     * dialog设置show监听。dialog show的时候设置展开状态
     */
    private void setShowListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3ce5523a9bf3f01ed4630697b5429c7d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3ce5523a9bf3f01ed4630697b5429c7d");
            return;
        }
        // getDialog() returns null when the fragment is not acting as a dialog, and then no expand
        // listener is set.
        Dialog dialog = getDialog();
        if (dialog == null) {
            return;
        }
        dialog.setOnShowListener(new QuickConfirmOrderDialog$4(this));
    }

    /**
     * Implemented by the host context to receive the bill when the user confirms. onAttach looks
     * it up through an instanceof check.
     */
    interface ConfirmListener {
        void onConfirm(BillBean billBean);
    }
}
