/*
 * Shows a list of reasons for rejecting a refund request and sends the chosen one to the server.
 * Reasons come from persisted RejectReasons when present, otherwise from RefundReasonConfig. The
 * last row is the free-text option and works with the footer's input box. mSelectPosition is
 * shared by ReasonAdapter, which changes it on row taps, and the submit listener, which reads it
 * to pick the reason text. A successful reply saves the returned order, refetches new orders and
 * closes the screen.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.order;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.RefundReasonConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordercenter.NewOrderFetcher;
import com.sankuai.wme.data.syncreason.RejectReasons;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.RefundApi;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.BaseListener;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.GetNewOrderListener;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.wme.baseui.widget.textview.MaxInputCountEditView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import com.sankuai.wme.utils.AppLogger;
import com.sankuai.meituan.meituanwaimaibusiness.util.EventTracker;
import com.sankuai.meituan.meituanwaimaibusiness.modules.pay.controller.RefundController;
import com.sankuai.wme.utils.ToastUtil2;

/**
 * 拒绝退单理由
 */
public class RejectReasonActivity extends BaseTitleBackActivity {
    /**
     * Intent key for the Order being handled; rejectRefund reads its view_id and
     * apply_refund_type, so the caller has to put an Order here.
     */
    public static final String EXTRA_ORDER = "extra_order";

    /**
     * List view.
     */
    private ListView mLvList;
    /**
     * Adapter.
     */
    private ReasonAdapter mAdapter;
    /**
     * List data.
     */
    private List<String> mReasons = new ArrayList<>();
    private TextView mTvSubmit;
    private MaxInputCountEditView mEtInputReason;

    /**
     * 选中
     */
    private int mSelectPosition = -1;

    private Order mOrder;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mOrder = (Order) getIntent().getSerializableExtra(EXTRA_ORDER);
        setContentView(R.layout.act_reject_reason);

        mLvList = (ListView) findViewById(R.id.list);
        // The inflated layout is attached as a list footer, so the input box and submit button
        // scroll below the last reason.
        View header = View.inflate(this, R.layout.layout_reject_footer, null);
        mLvList.addFooterView(header);

        mTvSubmit = (TextView) header.findViewById(R.id.tv_submit);
        mEtInputReason = (MaxInputCountEditView) header.findViewById(R.id.et_input_reason);

        // Stored reasons take precedence, with each stored entry adding its remark; the static
        // text array is used only when nothing is persisted.
        RejectReasons rejectReasons = PersistenceManager.getInstance().get(RejectReasons.class);
        if (rejectReasons == null) {
            for (int i = 0; i < RefundReasonConfig.REASON_TEXTS.length; i++) {
                mReasons.add(RefundReasonConfig.REASON_TEXTS[i]);
            }
        } else {
            for (int i = 0; i < rejectReasons.reasons.size(); i++) {
                mReasons.add(rejectReasons.reasons.get(i).remark);
            }
        }
        mAdapter = new ReasonAdapter();
        mLvList.setAdapter(mAdapter);

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                // Blocks submission when nothing is chosen, or when the last (free-text) row is
                // chosen but the box is empty. With 5 reasons, position 4 and empty text shows the
                // toast; position 2 sends mReasons.get(2).
                if (mSelectPosition == -1 || (mSelectPosition == mReasons.size() - 1 && TextUtils.isEmpty(mEtInputReason.getText()))) {
                    ToastUtil2.show(RejectReasonActivity.this, "请选择拒绝理由", true);
                } else {
                    String reason = "";
                    if (mSelectPosition == mReasons.size() - 1) {
                        AppLogger.log("RejectReason", "choose other reason");
                        reason = mEtInputReason.getText();
                    } else {
                        reason = mReasons.get(mSelectPosition);
                    }

                    rejectRefund(mOrder, reason);
                }
            }
        });

        // The box stays disabled until the adapter enables it for the last row, so its text can
        // only count when that row is chosen.
        mEtInputReason.editText.setEnabled(false);
    }

    /**
     * 申请拒绝退款接口
     */
    private void rejectRefund(final Order order, String reason) {
        // Progress stays up until hideProgress runs in onSuccess or onError.
        showProgress("请稍后");

        RefundApi.rejectApplyRefund(getNetWorkTag(), this, order.view_id, reason, order.apply_refund_type, new BaseListener(this) {
            @Override
            public void onSuccess(JsonResponse jsonResponse) {
                RejectReasonActivity.this.hideProgress();
                super.onSuccess(jsonResponse);
                // The reply's orderVo replaces the stored copy of this order before new orders are
                // refetched and the screen closes.
                JSONObject data = (JSONObject) jsonResponse.data;
                Order responseOrder = Order.createFromJSON(data.optJSONObject("orderVo"));
                OrderRepository.getInstance().insertOrUpdateOrder(responseOrder);
                NewOrderFetcher.requestNewOrders(RejectReasonActivity.this.getNetWorkTag(), context,
                        new GetNewOrderListener(RejectReasonActivity.this.getNetWorkTag(), context));
                RejectReasonActivity.this.finish();
            }

            @Override
            public void onError(VolleyError volleyError) {
                super.onError(volleyError);
                RejectReasonActivity.this.hideProgress();
            }

            @Override
            public boolean onParse(JSONObject response, JsonResponse out) {
                // Only after base parsing succeeds are the refund counters forwarded. A missing
                // refundCount becomes 0, and hasAppealRefundOrder counts as true only when it
                // equals 1.
                if (super.onParse(response, out)) {
                    JSONObject data = response.optJSONObject("data");
                    int refundCount = data.optInt("refundCount", 0);
                    boolean hasAppeal = data.optInt("hasAppealRefundOrder", 0) == 1;
                    RefundController.updateRefundCount(RejectReasonActivity.this, refundCount, hasAppeal);
                    return true;
                }
                return false;
            }
        });

        // Runs as soon as the request is queued, so the event is logged on every submit whatever
        // the server replies.
        EventTracker.track("30000023", "click_reject_refund");
    }

    final class ReasonAdapter extends BaseAdapter {
        @Override
        public final int getCount() {
            return mReasons.size();
        }

        @Override
        public final Object getItem(int position) {
            // Positions past the end give null instead of throwing.
            return (mReasons != null && mReasons.size() > position) ? mReasons.get(position) : null;
        }

        @Override
        public final long getItemId(int position) {
            return position;
        }

        @Override
        public final View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder = null;

            if (convertView == null) {
                viewHolder = new ViewHolder();
                convertView = View.inflate(RejectReasonActivity.this, R.layout.adapter_reject_item, null);
                viewHolder.checkBox = (ImageView) convertView.findViewById(R.id.cb_check);
                viewHolder.reasonText = (TextView) convertView.findViewById(R.id.tv_reason);

                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }

            // Selected state is set again on every bind, so a recycled row never keeps a stale
            // checkmark from another position.
            viewHolder.checkBox.setSelected(position == mSelectPosition);
            viewHolder.reasonText.setText(mReasons.get(position));

            // A new listener is attached on each bind so it captures this row's current position.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View v) {
                    // Tapping the chosen row clears the choice; tapping any other row moves the
                    // choice there.
                    if (mSelectPosition == position) {
                        mSelectPosition = -1;
                    } else {
                        mSelectPosition = position;
                    }

                    // Checks the selection after the toggle. Tapping the last row once enables the
                    // box; tapping it again sets -1 and falls into the else branch, which clears
                    // and disables the box.
                    if (mSelectPosition == mReasons.size() - 1) {
                        mEtInputReason.editText.setEnabled(true);
                        mEtInputReason.editText.requestFocus();
                        InputMethodManager imm = (InputMethodManager) mEtInputReason.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput flips the keyboard's visibility rather than forcing it
                        // open.
                        imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        mEtInputReason.editText.setText("");
                        mEtInputReason.editText.setEnabled(false);
                        InputMethodManager imm = (InputMethodManager) mEtInputReason.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                        // Hides the keyboard only while the input method reports itself active.
                        if (imm.isActive()) {
                            imm.hideSoftInputFromWindow(mEtInputReason.editText.getWindowToken(), 0);
                        }
                    }

                    // Rebinds every visible row so the old checkmark clears and the new one
                    // appears.
                    notifyDataSetChanged();
                }
            });
            return convertView;
        }

        /**
         * Cached in each row's tag so recycled rows skip findViewById.
         */
        final class ViewHolder {

            public ImageView checkBox;

            public TextView reasonText;

        }
    }

}
