/*
 * Lets the user choose a reason for rejecting an order's refund and submits it. onCreate reads the
 * order id and refund type from string extras, then fills mReasons, either from a network request
 * when PoiLicenseHelper.isDessertPoi() is true or from stored or built-in texts. It calls setData
 * only once that list is filled, and setData attaches the adapter and the submit handler. The last
 * entry in mReasons is treated as the free-text option, which switches the footer input on and
 * off. On a successful submit, rejectRefund updates the refund count, stores the returned order,
 * notifies listeners, broadcasts the order view id and closes the screen.
 */
package com.sankuai.wme.order.today.partrefund.reject;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapter.RefundResponseInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.RefundReasonConfig;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.model.RejectRefundReason;
import com.sankuai.meituan.meituanwaimaibusiness.modules.pay.controller.RefundOrderCounter;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.RefundApi;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.textview.MaxInputCountEditView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.data.OrderRepository;
import com.sankuai.wme.data.syncreason.RejectReasons;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.orderapi.OrderApi;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ToastUtil2;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class RejectReasonActivity extends BaseTitleBackActivity {
    public static final String TAG = RejectReasonActivity.class.getSimpleName();
    /**
     * The adapter, the submit check and the row click handler all read this list, and each treats
     * its last element as the free-text option.
     */
    public List<RejectRefundReason> mReasons = new ArrayList<>();
    public ReasonAdapter mAdapter;

    /**
     * Set from the "orderId" extra and left at 0 when that extra is missing or empty.
     */
    public long mOrderViewId;
    /**
     * Set from the "refundBy" extra, 0 when it is missing, and passed unchanged to
     * RefundApi.rejectRefund2.
     */
    public int mOrderRefundType;

    /**
     * Index of the selected row, or -1 for no selection; tapping the selected row again resets it
     * to -1.
     */
    public int mSelectPosition = -1;
    public ListView mLvList;
    public TextView mTvSubmit;
    public MaxInputCountEditView mEtInputReason;

    public static final String EXTRA_ORDER = "extra_order";

    static {
        Paladin.record(-5337515401071058591L);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getIntent().getExtras();
        if (bundle != null) {
            String orderId = bundle.getString("orderId");
            if (!TextUtils.isEmpty(orderId)) {
                // Long.parseLong throws NumberFormatException if the extra is not a plain number,
                // and the same holds for the refund type below.
                mOrderViewId = Long.parseLong(orderId);
            }
            String refundType = bundle.getString("refundBy");
            if (!TextUtils.isEmpty(refundType)) {
                mOrderRefundType = Integer.parseInt(refundType);
            }
        }
        setContentView(Paladin.trace(R.layout.act_reject_reason));
        mLvList = (ListView)findViewById(R.id.list);

        // The submit button and input box sit in a list footer so they scroll after the reasons;
        // it is added here, before setData calls setAdapter, which older ListView versions
        // require.
        View footerView = View.inflate(this, Paladin.trace(R.layout.layout_reject_footer), null);
        mLvList.addFooterView(footerView);
        mTvSubmit = (TextView)footerView.findViewById(R.id.tv_submit);
        mEtInputReason = (MaxInputCountEditView)footerView.findViewById(R.id.et_input_reason);

        if (PoiLicenseHelper.isDessertPoi()) {
            showProgress(getString(R.string.loading));
            // Both callbacks leave mReasons filled before setData runs. An empty response body or
            // any error falls back to the built-in list from RefundReasonConfig, so the screen
            // always gets reasons to show.
            ResponseSubscriber callback = new ResponseSubscriber<BaseResponse<ArrayList<RejectRefundReason>>>() {
                @Override
                public final void onSuccess(@NonNull BaseResponse<ArrayList<RejectRefundReason>> response) {
                    hideProgress();
                    mReasons.clear();
                    if (response.data != null) {
                        mReasons.addAll(response.data);
                    } else {
                        mReasons.addAll(RefundReasonConfig.buildRejectRefundReasons());
                    }
                    setData();
                }

                @Override
                public final void handleError(@NonNull ResponseWrapper<BaseResponse<ArrayList<RejectRefundReason>>> wrapper) {
                    hideProgress();
                    if (wrapper.response != null) {
                        AppLogger.logInfo(TAG, "onErrorResponse: " + wrapper.response.msg);
                    } else if (wrapper.error != null) {
                        AppLogger.logInfo(TAG, "onErrorResponse: " + wrapper.error.getLocalizedMessage());
                    }
                    mReasons.clear();
                    mReasons.addAll(RefundReasonConfig.buildRejectRefundReasons());
                    setData();
                }
            };

            // The id is sent as its decimal string, so 12345 becomes "12345"; the key is left out
            // only when the id equals -1.
            HashMap<String,String>map = new HashMap<>();
            if (mOrderViewId != -1) {
                map.put("orderId", mOrderViewId + "");
            }
            WMNetwork.request(WMNetwork.getService(RefundApi.RefundService.class).fetchRejectRefundReason(map)
                    , callback, getNetWorkTag());
        } else {
            // Stored reasons are copied with their remark as the text; if none are stored,
            // REASON_TEXTS is used. Neither path marks a reason as recommended.
            RejectReasons rejectReasons = SpManager.getInstance().load(RejectReasons.class);
            if (rejectReasons != null && rejectReasons.reasons != null) {
                for (int i = 0; i < rejectReasons.reasons.size(); i++){
                    RejectRefundReason tmp = new RejectRefundReason();
                    tmp.reason = rejectReasons.reasons.get(i).remark;
                    tmp.isRecommend = false;
                    mReasons.add(tmp);
                }
            } else {
                for (int i = 0; i < RefundReasonConfig.REASON_TEXTS.length; i++) {
                    RejectRefundReason tmp = new RejectRefundReason();
                    tmp.reason = RefundReasonConfig.REASON_TEXTS[i];
                    tmp.isRecommend = false;
                    mReasons.add(tmp);
                }
            }
            setData();
        }
    }

    /**
     * Creates a new adapter on each call and installs the submit handler, so it must run after
     * mReasons is filled.
     */
    private void setData() {
        mAdapter = new ReasonAdapter();
        mLvList.setAdapter(mAdapter);

        mTvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(final View view) {
                // 校验：只要用户没选中 或者选中最后一个，但是输入框为空则提示错误
                if (mSelectPosition == -1
                        || (mSelectPosition == mReasons.size() - 1
                                && TextUtils.isEmpty(mEtInputReason.getText()))) {
                    ToastUtil2.showToast(RejectReasonActivity.this, "请选择拒绝理由", true);
                    return;
                }

                String reason;
                if (mSelectPosition == mReasons.size() - 1) {
                    AppLogger.logDebug("RejectReason", "choose other reason");
                    reason = mEtInputReason.getText();
                } else {
                    reason = mReasons.get(mSelectPosition).reason;
                }

                rejectRefund(reason);
            }
        });

        // The input stays disabled until the row click handler selects the last row.
        mEtInputReason.editText.setEnabled(false);
    }

    /**
     * Shows a progress dialog, sends the rejection with the order id and refund type, then logs
     * the click right after the request is sent. The screen closes only on success with a non-null
     * body.
     */
    private void rejectRefund(final String reason) {
        showProgress("请稍后");
        ResponseSubscriber callback = new ResponseSubscriber<BaseResponse<RefundResponseInfo>>() {
            @Override
            public final void onSuccess(final BaseResponse<RefundResponseInfo> response) {
                hideProgress();
                // A success response with no data only hides the progress and leaves the screen
                // open.
                if (response.data == null) {
                    return;
                }

                RefundResponseInfo data = response.data;
                int refundCount = data.refundCount;
                int hasAppealRefundOrder = data.hasAppealRefundOrder;
                // 更新orderrefundcount
                RefundOrderCounter.setRefundCount(RejectReasonActivity.this, refundCount);

                // The returned order replaces the local copy, so lists that read OrderRepository
                // show its new state after notifyOrderUpdated.
                Order order = data.orderVo;
                // 更新当前orderList
                OrderRepository.getInstance().insertOrUpdateOrder(order);
                // 通知订单变更
                OrderApi.getOrderOperations().notifyOrderUpdated(RejectReasonActivity.this);
                // 拒绝退单结果发送广播给flutter
                Intent refundIntent = new Intent("waimai_e_flutter/reject_refund");
                // Setting the package limits delivery of the broadcast to receivers inside this
                // app.
                refundIntent.setPackage(AppEnv.getApplication().getPackageName());
                refundIntent.putExtra("data", String.valueOf(order.view_id));
                AppEnv.getApplication().sendBroadcast(refundIntent);
                finish();
            }

            @Override
            public void handleError(@NonNull ResponseWrapper<BaseResponse<RefundResponseInfo>> responseBaseWrapper) {
                // The parent's default error handling runs first, and then the dialog is hidden;
                // the screen stays open so the user can try again.
                super.handleError(responseBaseWrapper);
                hideProgress();
            }
        };
        RefundApi.rejectRefund2(getNetWorkTag(), mOrderViewId, reason, mOrderRefundType, callback);
        SeedManager.getInstance().logger.saveLog("30000023", "click_reject_refund");
    }

    /**
     * Reads mReasons directly, so notifyDataSetChanged after a selection change is enough to
     * redraw the check marks.
     */
    final class ReasonAdapter extends BaseAdapter {

        @Override
        public final int getCount() {
            return mReasons.size();
        }

        @Override
        public final Object getItem(final int position) {
            RejectRefundReason ret = null;
            // An out-of-range position gives null here instead of throwing, although getView
            // indexes the list directly.
            if (mReasons != null && mReasons.size() > position) {
                ret = mReasons.get(position);
            }
            return ret;
        }

        @Override
        public final long getItemId(final int position) {
            return position;
        }

        @Override
        public final View getView(final int position, final View convertView, final ViewGroup parent) {
            ReasonViewHolder holder;
            View v = convertView;
            // Rows are inflated only when there is no recycled view; a reused view brings back its
            // holder from the tag.
            if (v == null) {
                holder = new ReasonViewHolder();
                v = View.inflate(RejectReasonActivity.this, Paladin.trace(R.layout.adapter_reject_item), null);
                holder.checkIcon = (ImageView)v.findViewById(R.id.cb_check);
                holder.reasonText = (TextView)v.findViewById(R.id.tv_reason);
                holder.recommendText = (TextView)v.findViewById(R.id.tv_recommend);
                v.setTag(holder);
            } else {
                holder = (ReasonViewHolder)v.getTag();
            }

            final RejectRefundReason reason = mReasons.get(position);
            if (reason == null) {
                return v;
            }

            // Only the row whose index equals mSelectPosition shows as checked.
            holder.checkIcon.setSelected(position == mSelectPosition);
            holder.reasonText.setText(reason.reason);
            if (reason.isRecommend) {
                holder.recommendText.setVisibility(View.VISIBLE);
            } else {
                holder.recommendText.setVisibility(View.GONE);
            }

            // The listener is set again on each bind, so a recycled view always acts on the
            // position it currently shows.
            v.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(final View view) {
                    if (mSelectPosition == position) {
                        mSelectPosition = -1;
                    } else {
                        mSelectPosition = position;
                    }

                    // Deselecting the last row sets the selection to -1 and so falls into the else
                    // branch, which clears and disables the input.
                    if (mSelectPosition == mReasons.size() - 1) {
                        mEtInputReason.editText.setEnabled(true);
                        mEtInputReason.editText.requestFocus();
                        InputMethodManager inputManager = (InputMethodManager)mEtInputReason.editText.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // toggleSoftInput opens the keyboard for the now-focused input when it is
                        // hidden.
                        inputManager.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                    } else {
                        mEtInputReason.editText.setText("");
                        mEtInputReason.editText.setEnabled(false);
                        InputMethodManager inputManager = (InputMethodManager)mEtInputReason.editText.getContext()
                                .getSystemService(Context.INPUT_METHOD_SERVICE);
                        // The keyboard is hidden only when the input method manager reports it is
                        // active.
                        if (inputManager.isActive()) {
                            inputManager.hideSoftInputFromWindow(mEtInputReason.editText.getWindowToken(), 0);
                        }
                    }

                    // Redraws every row so that only the new selection appears checked.
                    notifyDataSetChanged();
                }
            });
            return v;
        }

        final class ReasonViewHolder {
            public ImageView checkIcon;
            public TextView reasonText;
            public TextView recommendText;
        }
    }
}
