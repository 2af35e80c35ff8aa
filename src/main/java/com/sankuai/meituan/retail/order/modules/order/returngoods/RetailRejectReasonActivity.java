/*
 * Lets the user pick a reason for rejecting a return or refund request and submits it. The static
 * start method packs order ids into the Intent. onCreate reads them back, builds a footer with a
 * free-text editor and a submit button, and fills the list with one of two preset reason lists
 * chosen by source type. Row taps update the shared mSelectPosition and redraw the list, and the
 * last row unlocks the editor. On submit, returns go through OrderRefundHelper with a string map
 * and refunds go through RejectRefundUseCase via PresenterManager; each path closes the screen on
 * success.
 */
package com.sankuai.meituan.retail.order.modules.order.returngoods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.RetailBaseActivity;
import com.sankuai.meituan.retail.order.modules.order.model.Reason;
import com.sankuai.meituan.retail.order.modules.order.refund.domain.usecase.RejectRefundUseCase;
import com.sankuai.meituan.retail.order.modules.order.server.OrderRefundHelper;
import com.sankuai.meituan.retail.order.modules.order.widget.MaxInputCountEditView;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class RetailRejectReasonActivity extends RetailBaseActivity {

    /**
     * Source types carried under KEY_SOURCE_TYPE; isReturnReject treats any value other than
     * SOURCE_TYPE_RETURN as a refund rejection.
     */
    public static final int SOURCE_TYPE_RETURN = 0;
    public static final int SOURCE_TYPE_REFUND = 1;

    public static final String KEY_SOURCE_TYPE = "SOURCE_TYPE";
    public static final String KEY_ORDER_VIEW_ID = "KEY_ORDER_VIEW_ID";
    public static final String KEY_ORDER_REFUND_VIEW_ID = "KEY_ORDER_REFUND_VIEW_ID";
    public static final String KEY_ORDER_SERVICE_TYPE = "KEY_ORDER_SERVICE_TYPE";
    public static final String KEY_ORDER_REFUND_TYPE = "KEY_ORDER_REFUND_TYPE";


    static {
        Paladin.record(-3388270411131727582L);
    }

    @BindView(R.id.retail_reject_reason_list)
    public ListView mListView;
    /**
     * Not bound by ButterKnife; it is looked up from the footer layout in addFooter.
     */
    public TextView mTvSubmit;

    @BindView(R.id.retail_reject_tv_tip)
    public TextView mTipTV;

    /**
     * Index of the selected reason row, or -1 when nothing is selected; the last index,
     * mReasons.size() - 1, is the free-text option.
     */
    public int mSelectPosition = -1;

    public int mSourceType;   // 0：退货拒单，1：退款拒单

    public long mOrderViewId;

    public int mApplyRefundType;

    public long mRefundViewId;
    public int mServiceType;

    public List<Reason> mReasons;
    public OrderRefundHelper mRepository = new OrderRefundHelper();

    public ReasonAdapter mReasonAdapter = new ReasonAdapter();

    public MaxInputCountEditView mEtInputReason;

    /**
     * A null context makes this a no-op. Refund view id and service type are only added when
     * order.refundOtherInfos exists; otherwise handleIntent falls back to 0 for both.
     */
    public static void start(
            Context context, Order order, int sourceType
    ) {
        if (context == null) {
            return;
        }
        Intent intent = new Intent(context, RetailRejectReasonActivity.class)
                                .putExtra(KEY_SOURCE_TYPE, sourceType)
                                .putExtra(KEY_ORDER_VIEW_ID, order.view_id);
        intent.putExtra(KEY_ORDER_REFUND_TYPE, order.apply_refund_type);
        if (order.refundOtherInfos != null) {
            intent.putExtra(KEY_ORDER_REFUND_VIEW_ID, order.refundOtherInfos.getRefundViewId());
            intent.putExtra(KEY_ORDER_SERVICE_TYPE, order.refundOtherInfos.getServiceType());
        }
        context.startActivity(intent);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Paladin.trace(R.layout.retail_order_activity_reject_reason));
        // Binding must follow setContentView so that mListView and mTipTV exist before
        // handleIntent sets the tip text and addFooter adds to the list.
        ButterKnife.bind(this);
        handleIntent();
        // The footer is added before setAdapter because older Android versions of ListView reject
        // addFooterView once an adapter is set.
        addFooter();
        initAdapter();

    }

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        super.onInitActionBar(actionBar);
        actionBar.setTitle(R.string.retail_order_please_select_reject_reason);
    }

    private void handleIntent() {
        // Missing extras default to the return source type and to 0 ids, which are later sent as
        // the string "0".
        mSourceType = getIntent().getIntExtra(KEY_SOURCE_TYPE, SOURCE_TYPE_RETURN);
        mOrderViewId = getIntent().getLongExtra(KEY_ORDER_VIEW_ID, 0);
        mRefundViewId = getIntent().getLongExtra(KEY_ORDER_REFUND_VIEW_ID, 0);
        mServiceType = getIntent().getIntExtra(KEY_ORDER_SERVICE_TYPE, 0);
        mApplyRefundType = getIntent().getIntExtra(KEY_ORDER_REFUND_TYPE, 0);
        mTipTV.setText(isReturnReject() ? R.string.retail_please_select_reject_return_reason
                                        : R.string.retail_please_select_reject_refund_reason);
    }

    private void addFooter() {
        View view =
                View.inflate(
                        this, Paladin.trace(R.layout.retail_order_layout_reject_footer), null);
        mEtInputReason = (MaxInputCountEditView) view.findViewById(R.id.et_input_reason);
        mTvSubmit = (TextView) view.findViewById(R.id.tv_submit);
        // As a footer, the view sits after the last row but is not counted by the adapter, so row
        // positions still match indexes into mReasons.
        mListView.addFooterView(view);
        // The editor stays disabled until ReasonClickListener sees the last reason row selected.
        mEtInputReason.editText.setEnabled(false);
    }

    /**
     * 初始化Adapter
     */
    private void initAdapter() {
        // 来源是退货
        if (isReturnReject()) {
            mReasons = mRepository.buildRefundReasons();
        } else {
            mReasons = mRepository.buildRejectReasons();
        }
        // The adapter and onClickSubmit share this list, so a row position means the same entry in
        // both.
        mReasonAdapter.setReasons(mReasons);
        mListView.setAdapter(mReasonAdapter);
    }

    public void onClickSubmit(View view) {
        // Worked case with four reasons: if row 3 is tapped, the editor must hold text and reason
        // becomes that text; if row 1 is tapped, mReasons.get(1).remark is sent instead.
        if (mSelectPosition == -1) {
            showToast(R.string.retail_order_please_select_reject_reason);
            return;
        }

        if (mSelectPosition == mReasons.size() - 1
                && TextUtils.isEmpty(mEtInputReason.getText())) {
            showToast(R.string.retail_please_input_reject_reason);
            return;
        }

        String reason =
                mSelectPosition == mReasons.size() - 1
                        ? mEtInputReason.getText()
                        : mReasons.get(mSelectPosition).remark;

        // Progress is shown before either request. In the return branch the callback hides it
        // whatever the outcome, while the toast and finish happen only on success.
        showProgress(R.string.retail_order_progress_waiting);
        if (isReturnReject()) {
            OrderRefundHelper.Callback2 callback  = new OrderRefundHelper.Callback2() {
                @Override
                public void onResult(boolean success, BaseResponse<JSONObject> response) {
                    hideProgress();
                    if (success) {
                        ToastUtils2.showToastRes(
                                isReturnReject() ? R.string.retail_already_reject_return
                                                 : R.string.retail_already_reject_refund);
                        finish();
                    }
                }
            };

            // Return rejection sends its three values as strings in a map; ids absent from the
            // Intent go out as "0".
            HashMap<String, String> map = new HashMap<>();
            map.put("orderViewId", String.valueOf(mOrderViewId));
            map.put("rejectReason", reason);
            map.put("refundViewId", String.valueOf(mRefundViewId));
            mRepository.rejectReturn(this, map, callback);
        } else {
            RejectRefundUseCase.RejectRefundParam param = new RejectRefundUseCase.RejectRefundParam();
            param.orderViewId = String.valueOf(mOrderViewId);
            param.rejectReason = reason;
            param.refundViewId = String.valueOf(mRefundViewId);
            param.applyRefundType = String.valueOf(mApplyRefundType);
            param.serviceType = String.valueOf(mServiceType);
            // Refund rejection also sends the refund type and service type, which the return
            // branch does not. onResult shows the success toast and closes the screen.
            PresenterManager.getInstance(). attach(new RejectRefundUseCase(this), param,
                    new BasePresenter3.PresenterCallback<EmptyResponse2>() {
                        @Override
                        public void onResult(@NonNull EmptyResponse2 response) {
                            showToast(R.string.retail_already_reject_refund);
                            finish();
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    private boolean isReturnReject() {
        return mSourceType == SOURCE_TYPE_RETURN;
    }

    /**
     * Inner class so that getView can read mSelectPosition when drawing the check marks.
     */
    final class ReasonAdapter extends BaseAdapter {

        public List<Reason> reasons;

        private void setReasons(List<Reason> reason) {
            this.reasons = reason;
        }

        @Override
        public int getCount() {
            // setReasons must run before the list is attached, because this reads reasons
            // directly.
            return reasons.size();
        }

        @Override
        public Object getItem(int position) {
            // Out-of-range positions return null instead of throwing.
            if (reasons != null && reasons.size() > position) {
                return reasons.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            View view;
            // Recycled row views are reused, and the ViewHolder kept in the tag avoids repeated
            // findViewById calls.
            if (convertView == null) {
                viewHolder = new ViewHolder();
                view =
                        View.inflate(
                                RetailRejectReasonActivity.this,
                                Paladin.trace(R.layout.retail_order_adapter_reject_item),
                                null);
                viewHolder.check = (ImageView) view.findViewById(R.id.cb_check);
                viewHolder.reason = (TextView) view.findViewById(R.id.tv_reason);
                view.setTag(viewHolder);
            } else {
                view = convertView;
                viewHolder = (ViewHolder) view.getTag();
            }

            // A row is marked when its position equals mSelectPosition, so notifyDataSetChanged
            // redraws the marks after each tap.
            viewHolder.check.setSelected(position == mSelectPosition);
            viewHolder.reason.setText(reasons.get(position).remark);

            // A new listener is attached on each bind so a reused view carries its current
            // position.
            view.setOnClickListener(new ReasonClickListener(position, this));
            return view;
        }

        final class ViewHolder {
            public ImageView check;
            public TextView reason;
        }
    }

    /**
     * Handles a row tap by toggling the selection and switching the free-text editor on or off.
     */
    final class ReasonClickListener implements View.OnClickListener {

        public int position;
        public BaseAdapter adapter;

        public ReasonClickListener(int position1, BaseAdapter adapter1) {
            this.position = position1;
            this.adapter = adapter1;
        }

        @Override
        public void onClick(View view) {
            // Tapping the already selected row clears the selection back to -1, which then takes
            // the else branch below.
            if (mSelectPosition == position) {
                mSelectPosition = -1;
            } else {
                mSelectPosition = position;
            }

            // 选中的是最后一项布局，展开可编辑控件
            if (mSelectPosition == mReasons.size() - 1) {
                mEtInputReason.editText.setEnabled(true);
                // Focus is requested before the soft keyboard is toggled, so the keyboard opens
                // for the editor.
                mEtInputReason.editText.requestFocus();
                InputMethodManager imm = (InputMethodManager) mEtInputReason.editText.getContext()
                                                 .getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null) {
                    imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                }
            } else {
                // 选中的不是最后一项布局，关闭可编辑控件并收起键盘
                mEtInputReason.editText.setText("");
                mEtInputReason.editText.setEnabled(false);
                InputMethodManager imm = (InputMethodManager) mEtInputReason.editText.getContext()
                                                 .getSystemService(INPUT_METHOD_SERVICE);
                if (imm != null && imm.isActive() && mEtInputReason.editText != null) {
                    imm.hideSoftInputFromWindow(mEtInputReason.editText.getWindowToken(), 0);
                }
            }
            // Redraws all rows so the previous check mark clears and the new one shows.
            adapter.notifyDataSetChanged();
        }
    }
}
