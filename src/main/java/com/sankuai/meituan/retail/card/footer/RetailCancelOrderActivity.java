/*
 * Runs the screen for cancelling one retail order, which is passed in the intent as a serialized
 * Order. Once the presenter exists, the screen shows a refund tip and asks the presenter for
 * cancel reasons, which fill a RecyclerView through CancelReasonAdapter. Tapping a reason goes
 * through ReasonClickListener: some reasons open a dialog and cancel the order as soon as it is
 * confirmed, while others only become the selection. The selection is held in the presenter's
 * cancelReason field, which the list clicks, the confirm button and the product dialog all read
 * and write. Each cancelOrder call carries a reasonType code set just before the call.
 */
package com.sankuai.meituan.retail.card.footer;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.bean.CancelReason;
import com.sankuai.meituan.retail.card.footer.presenter.CancelOrderContract;
import com.sankuai.meituan.retail.card.footer.presenter.CancelOrderPresenter;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.order.modules.order.utils.OrderUtils;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

import org.jetbrains.annotations.NotNull;

@PresenterProvider(CancelOrderPresenter.class)
public class RetailCancelOrderActivity extends RetailMVPActivity<CancelOrderPresenter> implements CancelOrderContract.CancelView {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Hint line above the reason list, bound in onActivityCreated; it shows either a cycle-order
     * refund tip built locally or a message from the presenter.
     */
    public TextView tipTV;
    public RecyclerView contentRV;
    /**
     * Created in the constructor so it exists before getRetailMultiAdapter registers it; its
     * selectedId is what the list treats as the chosen reason.
     */
    public CancelReasonAdapter reasonBinder;
    /**
     * Sold-out product picker, created lazily on the first sold-out confirm and then reused, so
     * its listener and food list are set only once.
     */
    public ChooseProductDialog dialog;
    /**
     * Read from the "extra_order" intent extra; it stays null only when the screen finishes at
     * once.
     */
    public Order order;

    static {
        Paladin.record(1550825108408434970L);
    }

    public RetailCancelOrderActivity() {
        // When the static redirect is set and PatchProxy reports support, the call goes to
        // PatchProxy.accessDispatch and the body is skipped; most methods here start with this
        // same guard.
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "065a58c0a94c730cbc714551185ab4e4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "065a58c0a94c730cbc714551185ab4e4");
            return;
        }
        reasonBinder = new CancelReasonAdapter();
    }

    /**
     * Layout id for the screen, passed through Paladin.trace before it is returned.
     */
    @Override
    public int getLayoutId() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "384150c5b1605a2347d4ef91685b1f2e", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "384150c5b1605a2347d4ef91685b1f2e");
        }
        return Paladin.trace(R.layout.retail_order_activity_cancel);
    }

    /**
     * Reads the order first, because everything after it, including the confirm handler, depends
     * on it. Views are bound only once an order is present, so a non-null order also means tipTV
     * and contentRV are set.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e752fd320ce6420c5b96836a5685c955", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "e752fd320ce6420c5b96836a5685c955");
            return;
        }
        if (getIntent() != null) {
            order = (Order) getIntent().getSerializableExtra("extra_order");
        }
        //没有订单时直接关闭当前界面
        if (order == null) {
            finish();
            return;
        }

        tipTV = (TextView) findViewById(R.id.tv_tip);
        contentRV = (RecyclerView) findViewById(R.id.rv_list);
        // The adapter is attached before any reasons arrive; onGetReasons later finds it by
        // checking the type of contentRV's adapter.
        contentRV.setAdapter(getRetailMultiAdapter());

        // Confirm takes the reason chosen in the presenter: none selected shows a toast, sold out
        // opens the product picker, and anything else cancels at once with reasonType "0" and the
        // reason's own remark.
        findViewById(R.id.tv_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                if (getPresenter() == null) {
                    return;
                }
                CancelReason reason = getPresenter().cancelReason;
                if (reason == null) {
                    //没有选择取消原因
                    ToastUtils2.showToastRes(R.string.retail_order_please_select_reason);
                    return;
                }
                if (reason.soldOut()) {
                    //取消原因是 缺货
                    showChooseProductDialog();
                } else {
                    reason.reasonType = "0";
                    getPresenter().cancelOrder(reason, order, reason.remark);
                }
            }
        });
    }

    /**
     * Builds an adapter that maps CancelReason items to reasonBinder, and gives the binder a click
     * listener that holds the same adapter so a selection change can refresh the whole list.
     */
    @NotNull
    private DefaultMultiTypeAdapter getRetailMultiAdapter() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c80d6d10653da98aba40c8a26363f77", 4611686018427387904L)) {
            return (DefaultMultiTypeAdapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c80d6d10653da98aba40c8a26363f77");
        }
        DefaultMultiTypeAdapter multiTypeAdapter = new DefaultMultiTypeAdapter();
        reasonBinder.setClickListener(new ReasonClickListener(multiTypeAdapter));
        multiTypeAdapter.registerViewType(CancelReason.class, reasonBinder);
        return multiTypeAdapter;
    }

    /**
     * Returns early without an order, since tipTV is bound only when an order was found. The tip
     * request goes out only for non-cycle orders, but the reasons are requested in every case.
     */
    @Override
    public void onPresenterCreated() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a5bfda0aef99336072c031e7e70a03e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a5bfda0aef99336072c031e7e70a03e");
            return;
        }
        if (order == null) {
            return;
        }
        if (OrderUtils.isCycleOrder(order)) {
            // A cycle order shows a local tip only when it has a positive cycle count; with no
            // cycleBuy or a count of zero, the tip is hidden and nothing is requested.
            if (order.cycleBuy != null && order.cycleBuy.totalCycleCount > 0) {
                tipTV.setVisibility(View.VISIBLE);
                tipTV.setTextColor(getResources().getColor(R.color.retail_order_color_black_222222));
                // The count is formatted into a short string, which is then placed inside the full
                // tip and drawn in the orange highlight colour; for a count of 4, the highlighted
                // part is the container text formatted with 4.
                String containerStr = getString(R.string.retail_order_cycle_refund_tip_container, order.cycleBuy.totalCycleCount);
                String tip = getString(R.string.retail_order_cycle_refund_tip, containerStr);
                tipTV.setText(TextStyleUtils.buildHighlightedText(tip, containerStr, getResources().getColor(R.color.retail_order_color_orange)));
            } else {
                tipTV.setVisibility(View.GONE);
            }
        } else {
            getPresenter().requestTip(order.view_id);
        }

        getPresenter().requestReasons();
    }

    /**
     * An empty or null message hides the tip. Any other message only replaces the text and leaves
     * the view's visibility as it was.
     */
    @Override
    public void onGetTip(String message) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{message}, this, changeQuickRedirect, false, "b0ae08dc86a7cb8a3c0d73656e8ffe1d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{message}, this, changeQuickRedirect, false, "b0ae08dc86a7cb8a3c0d73656e8ffe1d");
            return;
        }
        if (TextUtils.isEmpty(message)) {
            tipTV.setVisibility(View.GONE);
            return;
        }
        tipTV.setText(message);
    }

    /**
     * Fills the list, then preselects the first sold-out reason found by storing it in the
     * presenter and marking it in the binder; if no reason is sold out, nothing is selected.
     */
    @Override
    public void onGetReasons(List<CancelReason> reasons) {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{reasons}, this, changeQuickRedirect, false, "c735f5ae674e9d98253313bf1e244c48", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reasons}, this, changeQuickRedirect, false, "c735f5ae674e9d98253313bf1e244c48");
            return;
        }
        if (contentRV.getAdapter() instanceof DefaultMultiTypeAdapter) {
            ((DefaultMultiTypeAdapter) contentRV.getAdapter()).setItems(reasons);
        }
        if (!CollectionUtil.isEmpty(reasons)) {
            for (CancelReason reason : reasons) {
                if (reason != null && reason.soldOut()) {
                    if (getPresenter() != null) {
                        getPresenter().cancelReason = reason;
                    }
                    // Sets the binder's selection to a fixed constant instead of reason.id, and
                    // unlike applyReason it does not call notifyDataSetChanged.
                    reasonBinder.selectedId = 338;
                    break;
                }
            }
        }
    }

    /**
     * The first call creates the picker, wires its confirm callback and loads order.foodList.
     * Later calls only show it again when its inner dialog is missing or not already showing, so
     * repeated taps on confirm do not stack dialogs.
     */
    private void showChooseProductDialog() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1bd8593c0dad3299fa8d4b421f6066d5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1bd8593c0dad3299fa8d4b421f6066d5");
            return;
        }
        if (dialog == null) {
            dialog = new ChooseProductDialog(getContext());
            // On confirm, the presenter's current reason is sent with reasonType "2" and the
            // picker's reasonData string; if no reason is selected by then, nothing is sent.
            dialog.listener = new ChooseProductDialog.OnConfirmListener() {
                @Override
                public final void onConfirm(String reasonData) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{reasonData}, this, changeQuickRedirect, false, "f7015a7baae29391b315d2e135c4b9f8", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{reasonData}, this, changeQuickRedirect, false, "f7015a7baae29391b315d2e135c4b9f8");
                        return;
                    }
                    if (getPresenter() == null) {
                        return;
                    }
                    CancelReason reason = getPresenter().cancelReason;
                    if (reason != null) {
                        reason.reasonType = "2";
                        reason.reasonData = reasonData;
                        getPresenter().cancelOrder(reason, order, reason.remark);
                    }
                }
            };
            dialog.updateFoods(order.foodList);
            dialog.show();
        } else if (dialog.dialog == null || !dialog.dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Only shows a success toast; the screen itself stays open.
     */
    @Override
    public void cancelSuccess() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3929689351ea04fd313823d3112fd3d1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3929689351ea04fd313823d3112fd3d1");
            return;
        }
        ToastUtils2.showToast(this, "已成功取消订单");
    }

    /**
     * Shared failure callback: it only shows a retry toast and changes no state.
     */
    @Override
    public void onGetFailed() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0461b1878de99e84ee3d75ebd20b30ae", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0461b1878de99e84ee3d75ebd20b30ae");
            return;
        }
        ToastUtils2.showToast(this, "请求失败，请重试");
    }

    /**
     * Exposes the picker's inner Dialog for the presenter's side of the contract; this is null
     * until the picker has been created the first time.
     */
    @Override
    public Dialog getChooseDialog() {
        if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "38ee0b859221cee8f5dd107f2ddc5d79", 4611686018427387904L)) {
            return (Dialog) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "38ee0b859221cee8f5dd107f2ddc5d79");
        }
        return dialog == null ? null : dialog.dialog;
    }

    /**
     * Handles taps on reason tags. It holds the list adapter so that applyReason can redraw the
     * list after the selection changes.
     */
    final class ReasonClickListener extends TagClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        public DefaultMultiTypeAdapter adapter;

        public ReasonClickListener(DefaultMultiTypeAdapter adapter) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{RetailCancelOrderActivity.this, adapter}, this, changeQuickRedirect, false, "cd0b9e3a96810fdad9479d279f234884", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailCancelOrderActivity.this, adapter}, this, changeQuickRedirect, false, "cd0b9e3a96810fdad9479d279f234884");
                return;
            }
            this.adapter = adapter;
        }

        /**
         * The item is cast to CancelReason before the guard. A tap on the reason that is already
         * selected, compared by id, does nothing. Shop-close, other and shop-busy reasons each
         * open a dialog first, and any other reason is only selected.
         */
        @Override
        public final void onTagClick(View view, @Nullable Object item) {
            CancelReason reason = (CancelReason) item;
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{view, reason}, this, changeQuickRedirect, false, "d251626d24f84bf540cf1561951f167b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{view, reason}, this, changeQuickRedirect, false, "d251626d24f84bf540cf1561951f167b");
                return;
            }

            if (getPresenter() == null || reason == null) {
                return;
            }
            if (getPresenter() != null && getPresenter().cancelReason != null && getPresenter().cancelReason.id == reason.id) {
                return;
            }

            if (reason.shopClose()) {
                showShopCloseDialog(reason);
            } else if (reason.otherReason()) {
                showOtherReasonDialog(reason);
            } else if (reason.shopBusy()) {
                showShopBusyDialog(reason);
            } else {
                applyReason(reason);
            }
        }

        /**
         * Asks how long the shop should rest. The chosen minutes select this reason and cancel the
         * order straight away with reasonType "1".
         */
        private void showShopBusyDialog(@NonNull final CancelReason reason) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, "8bd2547c33628a4472fcb8f42f267c22", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{reason}, this, changeQuickRedirect, false, "8bd2547c33628a4472fcb8f42f267c22");
                return;
            }
            CancelTimeDialog dialog = new CancelTimeDialog(getContext());
            dialog.listener = new CancelTimeDialog.OnTimeSelectedListener() {
                @Override
                public final void onTimeSelected(int minutes) {
                    if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{minutes}, this, changeQuickRedirect, false, "121a577dc776ff3730730d7595da8f52", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(new Object[]{minutes}, this, changeQuickRedirect, false, "121a577dc776ff3730730d7595da8f52");
                        return;
                    }
                    applyReason(reason);
                    if (getPresenter() != null) {
                        reason.reasonType = "1";
                        // Builds a small JSON object by hand, so 30 minutes gives {"restTime":30}.
                        reason.reasonData = "{\"restTime\":" + minutes + "}";
                        getPresenter().cancelOrder(reason, order, reason.remark);
                    }
                }
            };
            dialog.show();
        }

        /**
         * Asks for confirmation that the shop should close. Confirm selects this reason and
         * cancels at once with reasonType "3" and no reasonData; Cancel leaves the selection as it
         * was.
         */
        private void showShopCloseDialog(@NonNull final CancelReason reason) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, "28b1cfa1eae7fcf81a8fa294227cfe46", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{reason}, this, changeQuickRedirect, false, "28b1cfa1eae7fcf81a8fa294227cfe46");
                return;
            }
            new WmAlertDialog.Builder(getContext())
                    .setMessage("是否打烊")
                    .setNegativeButton("取消", null)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (getPresenter() != null) {
                                applyReason(reason);
                                reason.reasonType = "3";
                                getPresenter().cancelOrder(reason, order, reason.remark);
                            }
                        }
                    })
                    .create()
                    .show();
        }

        /**
         * Opens a free-text dialog. A non-empty entry selects this reason and cancels with
         * reasonType "0", passing the typed text as the remark instead of reason.remark.
         */
        private void showOtherReasonDialog(@NonNull final CancelReason reason) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, "df6fc32ec4221f5e13f172be4c9250ce", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{reason}, this, changeQuickRedirect, false, "df6fc32ec4221f5e13f172be4c9250ce");
                return;
            }
            View customView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_order_view_edit_text), null);
            final EditText text = (EditText) customView.findViewById(R.id.et_view_edit_text);
            new AlertDialog.Builder(getContext())
                    .setTitle(getString(R.string.retail_order_adapter_order_input_cancel_reason))
                    .setIcon(Paladin.trace(R.drawable.retail_order_ic_order_help))
                    //设置View
                    .setView(customView)
                    .setPositiveButton(getString(R.string.retail_common_confirm), new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            String value;
                            if (text.getText() != null) {
                                value = text.getText().toString();
                            } else {
                                value = null;
                            }
                            // A null or empty entry only shows a toast, so neither the selection
                            // nor the order changes.
                            if (TextUtils.isEmpty(value)) {
                                ToastUtils2.showToast(getContext(), "取消原因不能为空");
                                return;
                            }
                            applyReason(reason);
                            if (getPresenter() != null) {
                                reason.reasonType = "0";
                                getPresenter().cancelOrder(reason, order, value);
                            }
                        }
                    })
                    .setNegativeButton(getString(R.string.retail_common_cancel), null)
                    .create()
                    .show();
        }

        /**
         * Makes a reason the current selection in three places, the product picker, the binder and
         * the presenter, then redraws every row so that the old highlight is cleared.
         */
        private void applyReason(CancelReason reason) {
            if (changeQuickRedirect != null && PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, "2089bb24e3460e8831de0e68dc286af5", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{reason}, this, changeQuickRedirect, false, "2089bb24e3460e8831de0e68dc286af5");
                return;
            }
            // This is the activity's ChooseProductDialog field, not the local dialogs above; it is
            // rebuilt only after it has been created once.
            if (dialog != null) {
                dialog.buildDialog();
            }
            reasonBinder.selectedId = reason.id;
            if (getPresenter() != null) {
                getPresenter().cancelReason = reason;
            }
            // A full refresh is used because both the old and the new selected rows need to be
            // drawn again.
            adapter.notifyDataSetChanged();
        }
    }
}
