/*
 * Screen where the user picks why an order is being cancelled and then submits the cancellation.
 * onCreate reads the Order from the intent and builds the list with a tip header.
 * loadReasonAndTips then fills the list from stored reasons once the tip request returns. Tapping
 * a row records the selection in CancelReasonAdapter and, for some codes, opens a follow-up screen
 * or dialog that ends in cancelOrder. Otherwise the menu's confirm action submits the selected
 * reason.
 */
package com.sankuai.meituan.retail.card.footer;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card.footer.usecase.CancelOrderUseCase;
import com.sankuai.meituan.retail.card.footer.usecase.CancelOrderTipUseCase;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.common.arch.mvp.LongRequest;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.data.syncreason.CancelReason;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class RetailCancelReasonActivity extends RetailBaseActivity {

    public static final String EXTRA_ORDER = "extra_order";

    public static ChangeQuickRedirect changeQuickRedirect;

    public ListView mLvList;

    /**
     * Reasons in display order. The adapter holds this same list, so a selected adapter position
     * is also an index here.
     */
    public List<CancelReason> mReasons;

    public CancelReasonAdapter mAdapter;

    public TextView mTvTip;

    /**
     * The order being cancelled, taken from EXTRA_ORDER. Its view_id keys both the tip request and
     * the cancel request.
     */
    public Order mOrder;

    /**
     * Tip text from the tip response; an empty value removes the header.
     */
    public String mTips;

    static {
        Paladin.record(-2046489381427476720L);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        mOrder = (Order) intent.getSerializableExtra(EXTRA_ORDER);
        setContentView(Paladin.trace(R.layout.retail_order_act_cancel_reason));
        mLvList = (ListView) findViewById(R.id.list);
        // The tip view is built in code and added as a header before setAdapter, since older
        // ListView versions reject addHeaderView once an adapter is set.
        mTvTip = new TextView(this);
        mTvTip.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        mTvTip.setPadding(20, 20, 20, 20);
        mTvTip.setTextColor(Color.parseColor("#f89800"));
        mTvTip.setBackgroundColor(Color.parseColor("#fffaf1"));
        mLvList.addHeaderView(mTvTip);
        // The adapter starts with no list, so the screen shows no rows until a tip callback hands
        // it mReasons.
        mAdapter = new CancelReasonAdapter(this);
        mLvList.setAdapter(mAdapter);

        loadReasonAndTips();
    }

    private void loadReasonAndTips() {
        // PatchProxy guard: if a redirect is installed for this method, the call is dispatched
        // there and the body below is skipped. The same pattern recurs in the other guarded
        // methods.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dd5b19031aaf1ce265c14b5db6bdc60d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dd5b19031aaf1ce265c14b5db6bdc60d");
            return;
        }
        // Reasons come from locally stored data, not from the tip request. A null result becomes
        // an empty list, so the adapter and the menu confirm never see null.
        List<CancelReason> reasons = SpManager.getInstance().getList(CancelReason.class);
        mReasons = reasons != null ? reasons : new ArrayList<>();

        showProgress("");
        LongRequest param = new LongRequest();
        param.value = mOrder.view_id;
        PresenterManager.getInstance().attach(new CancelOrderTipUseCase(getNetWorkTag()),
                param, new LifecycleCallback<CancelOrderTipUseCase.CancelOrderTipResult>(this) {

                    @Override
                    public void handleResult(@NonNull CancelOrderTipUseCase.CancelOrderTipResult result) {
                        if (PatchProxy.isSupport(new Object[]{result}, this, changeQuickRedirect, false, "f07218c67ce34e32e936e751678c06ea", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[]{result}, this, changeQuickRedirect, false, "f07218c67ce34e32e936e751678c06ea");
                            return;
                        }
                        hideProgress();

                        mTips = result.text;

                        // A null or empty tip removes the header instead of leaving an empty band
                        // above the rows.
                        if (TextUtils.isEmpty(mTips)) {
                            mLvList.removeHeaderView(mTvTip);
                        } else {
                            mTvTip.setText(mTips);
                        }

                        // Rows are filled only after the tip arrives, so the header and the rows
                        // appear together.
                        mAdapter.setCancelReasons(mReasons);
                    }

                    @Override
                    public void handleComplete() {
                        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4b51d50f46fc9ddae96d386a9d1be124", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4b51d50f46fc9ddae96d386a9d1be124");
                            return;
                        }
                        hideProgress();

                        // This callback also fills the list, so reasons show even without a tip
                        // result, and it drops the header because there is no tip to show.
                        mAdapter.setCancelReasons(mReasons);
                        mLvList.removeHeaderView(mTvTip);
                    }
                });
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        getMenuInflater().inflate(R.menu.retail_order_cancel_reason, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        // Confirm submits the selected row with cancel type "0"; -1 means nothing is selected and
        // only produces a toast. Example: selectedPosition 2 sends the code and remark of
        // mReasons.get(2).
        if (item.getItemId() == R.id.action_confirm) {
            if (mAdapter.getSelectedPosition() != -1) {
                CancelReason reason = mReasons.get(mAdapter.getSelectedPosition());
                cancelOrder(reason.code, reason.remark, "0");
            } else {
                ToastUtils2.showToast(this, "请选择取消原因");
            }
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, Intent data) {
        // The privacy hooks bracket all of the result handling, so new logic belongs between them.
        com.meituan.android.privacy.aop.PrivacyAspect.beforeActivityResult();
        super.onActivityResult(requestCode, resultCode, data);
        // Any OK result closes this screen, whatever its request code. Other results clear the
        // selection so the tapped row is no longer ticked.
        if (resultCode == RESULT_OK) {
            finish();
        } else {
            if (mAdapter != null) {
                mAdapter.setSelectedPosition(-1);
                mAdapter.notifyDataSetChanged();
            }
        }
        com.meituan.android.privacy.aop.PrivacyAspect.afterActivityResult();
    }

    /**
     * Common end point of every cancel path: the menu confirm, CancelOrderClickListener and
     * CustomReasonClickListener. cancelType travels to CancelOrderUseCase as extraInfo.
     */
    final void cancelOrder(String reasonCode, String reasonText, String cancelType) {
        if (PatchProxy.isSupport(new Object[]{reasonCode, reasonText, cancelType}, this, changeQuickRedirect, false, "aba083418daf86733f43d3f54d4b773f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{reasonCode, reasonText, cancelType}, this, changeQuickRedirect, false, "aba083418daf86733f43d3f54d4b773f");
            return;
        }
        showProgress("正在取消订单…");
        CancelOrderUseCase.CancelOrderParams param = new CancelOrderUseCase.CancelOrderParams();
        param.orderId = mOrder.view_id;
        param.reasonCode = reasonCode;
        param.reasonText = reasonText;
        param.extraInfo = cancelType;
        // A result closes the screen. handleComplete only hides progress, so the screen stays open
        // with its selection unchanged.
        PresenterManager.getInstance().attach(new CancelOrderUseCase(this, mOrder), param, new LifecycleCallback<BasePresenter3.Response2>(this) {

            @Override
            public void handleResult(@NonNull BasePresenter3.Response2 response) {
                hideProgress();
                finish();
            }

            @Override
            public void handleComplete() {
                hideProgress();
            }
        });
    }

    /**
     * Adapter over the reason list that also owns the single-choice selection. selectedPosition
     * indexes cancelReasons, and -1 means none. As an inner class it can reach the activity and
     * mOrder for dialogs and launches.
     */
    final class CancelReasonAdapter extends BaseAdapter {
        public Context context;

        public List<CancelReason> cancelReasons;

        public int selectedPosition;

        public CancelReasonAdapter(final Context c) {
            if (PatchProxy.isSupport(new Object[]{RetailCancelReasonActivity.this, c}, this, changeQuickRedirect, false, "d66e123f72398ef9a7ec51de2780c385", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailCancelReasonActivity.this, c}, this, changeQuickRedirect, false, "d66e123f72398ef9a7ec51de2780c385");
                return;
            }
            // -1 is the no-selection value that the dismiss listener, onActivityResult and the
            // menu confirm all reset to or compare against.
            this.selectedPosition = -1;
            this.context = c;
        }

        public final void setCancelReasons(List<CancelReason> cancelReasons) {
            if (PatchProxy.isSupport(new Object[]{cancelReasons}, this, changeQuickRedirect, false, "347914d9a982c4a29d30717416820c0f", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{cancelReasons}, this, changeQuickRedirect, false, "347914d9a982c4a29d30717416820c0f");
                return;
            }
            // The list is stored by reference, which keeps it aligned with the activity's
            // mReasons.
            this.cancelReasons = cancelReasons;
            notifyDataSetChanged();
        }

        @Override
        public final int getCount() {
            return cancelReasons == null ? 0 : cancelReasons.size();
        }

        @Override
        public final Object getItem(final int i) {
            return cancelReasons.get(i);
        }

        @Override
        public final long getItemId(final int i) {
            return 0;
        }

        @Override
        public final View getView(final int position, final View view, final ViewGroup parent) {
            // Recycled row views are reused, and every field is set again below, so a reused row
            // shows no stale title or tick.
            View v = view;
            if (v == null) {
                v = LayoutInflater.from(context).
                        inflate(Paladin.trace(R.layout.retail_order_item_cancel_reason), null);
            }

            TextView tvTitle = (TextView) v.findViewById(R.id.tv_title);
            tvTitle.setText("商品列表");
            ImageView cbCheck = (ImageView) v.findViewById(R.id.cb_check);

            final CancelReason reason = (CancelReason) getItem(position);
            tvTitle.setText(reason.remark);
            // The tick follows selectedPosition, so changing it and calling notifyDataSetChanged
            // redraws every row correctly.
            cbCheck.setSelected(position == selectedPosition);
            // A new listener is set on each bind, capturing this row's position and reason.
            // Because the listener sits on the row view, positions are adapter positions and do
            // not count the header.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    // Tapping the selected row clears it; tapping any other row takes the
                    // selection. Example: with row 1 selected, tapping row 1 gives -1 and tapping
                    // row 3 gives 3.
                    if (selectedPosition == position) {
                        selectedPosition = -1;
                    } else {
                        selectedPosition = position;
                    }
                    // handleReason runs on every tap, including one that clears the selection.
                    handleReason(reason);
                    notifyDataSetChanged();
                }
            });
            return v;
        }

        int getSelectedPosition() {
            return selectedPosition;
        }

        void setSelectedPosition(final int selectedPosition) {
            this.selectedPosition = selectedPosition;
        }

        private void handleReason(CancelReason reason) {
            if (PatchProxy.isSupport(new Object[]{reason}, this, changeQuickRedirect, false, "ff078645453a5e96d4132e61945069bd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{reason}, this, changeQuickRedirect, false, "ff078645453a5e96d4132e61945069bd");
                return;
            }
            // The code picks the follow-up. Four codes open the operation screen, two ask for
            // confirmation and two ask for free text. Any other code only records the selection
            // for the menu confirm.
            String code = reason.code;

            // Both dialogs share one dismiss listener, so the selection resets whichever button
            // closes them.
            DialogInterface.OnDismissListener dismissListener = new CancelReasonDismissListener(this);

            if ("12002".equals(code) || "335".equals(code) || "12001".equals(code) || "338".equals(code)) {
                // The whole order and its foods JSON go to the next screen. Its result comes back
                // to onActivityResult, which finishes this screen on RESULT_OK.
                Intent intent = new Intent();
                intent.setClass(getActivity(), RetailOrderCancelOperationActivity.class);
                intent.putExtra("extra_order_view_id", mOrder.view_id);
                intent.putExtra("extra_reason_code", reason.code);
                intent.putExtra("extra_remark", reason.remark);
                intent.putExtra("extra_foods", mOrder.order_foods_json);
                intent.putExtra("extra_order", mOrder);
                getActivity().startActivityForResult(intent, 1);

            } else if ("12003".equals(code) || "337".equals(code)) {
                // Confirming cancels with the reason's own remark through
                // CancelOrderClickListener. The negative button has no handler and just closes the
                // dialog.
                WmAlertDialog dialog = new WmAlertDialog.Builder(getActivity())
                        .setMessage("是否打烊")
                        .setNegativeButton("取消", null)
                        .setPositiveButton("确定", new CancelOrderClickListener(this, reason))
                        .create();
                dialog.setOnDismissListener(dismissListener);
                dialog.show();
            } else if ("12999".equals(code) || "358".equals(code)) {
                View viewEditText = LayoutInflater.from(RetailCancelReasonActivity.this).inflate(Paladin.trace(R.layout.retail_order_view_edit_text), null);
                // The EditText is handed to the listener, which reads it only when the positive
                // button is pressed.
                EditText et = (EditText) viewEditText.findViewById(R.id.et_view_edit_text);
                AlertDialog dialog = new AlertDialog.Builder(getActivity())
                        .setTitle(getActivity().getString(R.string.retail_order_adapter_order_input_cancel_reason))
                        .setIcon(Paladin.trace(R.drawable.retail_order_ic_order_help))
                        .setView(viewEditText)
                        .setPositiveButton(getActivity().getString(R.string.retail_common_confirm), new CustomReasonClickListener(this, et, code))
                        .setNegativeButton(getActivity().getString(R.string.retail_common_cancel), null)
                        .create();
                // An AlertDialog button press also dismisses the dialog, so the selection is
                // cleared after a submission and after an empty-text toast too.
                dialog.setOnDismissListener(dismissListener);
                dialog.show();
            }
        }

        /**
         * Gives the listener classes the outer activity, which they use for cancelOrder and for
         * toasts.
         */
        RetailCancelReasonActivity getActivity() {
            return RetailCancelReasonActivity.this;
        }
    }

}
