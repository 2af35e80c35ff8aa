/*
 * Collects a reason for rejecting a refund on an order and hands it to the presenter for
 * submission. The order arrives as a serializable intent extra, and the presenter later calls
 * setData with the list of reasons, which fills a ListView whose footer holds a free-text input
 * and a submit button. Row clicks toggle the shared mSelectPosition, which both the row rendering
 * and the submit check read. The last reason in the list acts as the free-text option: choosing it
 * enables the input and raises the keyboard, and submitting it requires non-empty text.
 */
package com.sankuai.meituan.retail.order.modules.order.refund;

import android.content.Context;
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
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.order.modules.order.refund.domain.model.RetailRejectRefundReason;
import com.sankuai.meituan.retail.order.modules.order.refund.presenter.RefundContract;
import com.sankuai.meituan.retail.order.modules.order.refund.presenter.RefundPresenterImpl;
import com.sankuai.meituan.retail.order.modules.order.widget.MaxInputCountEditView;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

@PresenterProvider(RefundPresenterImpl.class)
public class RetailRejectRefundReasonActivity extends RetailMVPActivity<RefundPresenterImpl> implements RefundContract.RefundView {

    public static final String EXTRA_ORDER = "extra_order";

    public ListView mLvList;
    public List<RetailRejectRefundReason> mReasons = new ArrayList<>();
    /**
     * Index into mReasons of the chosen row, or -1 when nothing is chosen; clicking the same row
     * again returns it to -1.
     */
    public int mSelectPosition = -1;
    public ReasonAdapter mAdapter;

    public TextView mTvSubmit;
    //退款理由
    public MaxInputCountEditView mEtInputReason;

    /**
     * Stays null when the intent carries no EXTRA_ORDER, in which case getOrderViewId returns an
     * empty string.
     */
    public Order mOrder;

    static {
        Paladin.record(-7360366746641458647L);
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_order_act_reject_reason);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        mOrder = (Order) getIntent().getSerializableExtra(EXTRA_ORDER);
        mLvList = (ListView) findViewById(R.id.list);

        // The footer is added here, before setData attaches any adapter, so the input and submit
        // button always sit after the last reason row.
        View footer = View.inflate(this, Paladin.trace(R.layout.retail_order_layout_reject_footer), null);
        mLvList.addFooterView(footer);
        mTvSubmit = footer.findViewById(R.id.tv_submit);
        // These footer views are only assigned here, so setData, which uses both, must not run
        // before onActivityCreated.
        mEtInputReason = footer.findViewById(R.id.et_input_reason);
    }

    @Override
    public String getOrderViewId() {
        if(mOrder!=null) {
            return String.valueOf(mOrder.view_id);
        }
        return "";
    }

    @Override
    public void setData(@NonNull List<RetailRejectRefundReason> reasons) {
        // The reasons are copied into the activity's own list and any earlier ones are dropped, so
        // adapter positions always index this list.
        mReasons.clear();
        mReasons.addAll(reasons);
        mAdapter = new ReasonAdapter();
        mLvList.setAdapter(mAdapter);
        mTvSubmit.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // With 4 reasons, position 3 is the free-text option and passes only if
                        // text was typed; positions 0 to 2 pass at once; -1 always falls to the
                        // toast.
                        if (mSelectPosition != -1 && (mSelectPosition != mReasons.size() - 1 || !TextUtils.isEmpty(mEtInputReason.getText()))) {
                            String mReason;
                            if (mSelectPosition == mReasons.size() - 1) {
                                AppLogger.logDebug("RejectReason", "choose other reason");
                                // For the free-text option the typed text is sent instead of that
                                // row's reason field.
                                mReason = mEtInputReason.getText();
                            } else {
                                mReason = mReasons.get(mSelectPosition).reason;
                            }
                            // Without a presenter the click neither submits nor shows a toast.
                            if(getPresenter()!=null) {
                                getPresenter().submitRefund(mOrder,mReason);
                            }
                        } else {
                            showToast(R.string.retail_order_please_select_reject_reason);
                        }
                    }
                }
        );
        // The input stays disabled until the last row is chosen, so text can only be typed for the
        // free-text option.
        mEtInputReason.editText.setEnabled(false);
    }

    final class ReasonAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mReasons.size();
        }

        @Override
        public Object getItem(int position) {
            // Only the upper bound is checked, so a position past the end yields null instead of
            // an exception.
            if (mReasons != null && mReasons.size() > position) {
                return mReasons.get(position);
            }
            return null;
        }

        @Override
        public long getItemId(int position) {
            // Row ids are just positions, matching the index stored in mSelectPosition.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ReasonViewHolder holder;
            if (convertView == null) {
                holder = new ReasonViewHolder();
                convertView = View.inflate(RetailRejectRefundReasonActivity.this, Paladin.trace(R.layout.retail_order_adapter_reject_item), null);
                holder.checkBox = convertView.findViewById(R.id.cb_check);
                holder.reasonText = convertView.findViewById(R.id.tv_reason);
                holder.recommendText = convertView.findViewById(R.id.tv_recommend);
                convertView.setTag(holder);
            } else {
                holder = (ReasonViewHolder) convertView.getTag();
            }
            RetailRejectRefundReason reason = mReasons.get(position);
            // A null entry returns the view without binding text, selection or a click listener.
            if (reason == null) {
                return convertView;
            }
            // Selection is drawn through the ImageView's selected state, so exactly the row at
            // mSelectPosition looks checked.
            holder.checkBox.setSelected(position == mSelectPosition);
            holder.reasonText.setText(reason.reason);
            if (reason.isRecommend) {
                holder.recommendText.setVisibility(View.VISIBLE);
            } else {
                holder.recommendText.setVisibility(View.GONE);
            }
            // A new listener is set on each bind so a recycled view always reports its current
            // position.
            convertView.setOnClickListener(new ReasonClickListener(position));
            return convertView;
        }

        final class ReasonViewHolder {
            public ImageView checkBox;
            public TextView reasonText;
            public TextView recommendText;
        }

        /**
         * 选择拒绝理由
         */
        private final class ReasonClickListener implements View.OnClickListener {

            public int position;

            public ReasonClickListener(int position) {
                this.position = position;
            }

            @Override
            public void onClick(View v) {
                if (mSelectPosition == position) {
                    mSelectPosition = -1;
                } else {
                    mSelectPosition = position;
                }
                // This check uses the value after the toggle, so deselecting the last row leads to
                // the else branch and disables the input.
                if (mSelectPosition == mReasons.size() - 1) {
                    mEtInputReason.editText.setEnabled(true);
                    mEtInputReason.editText.requestFocus();
                    InputMethodManager service = (InputMethodManager) mEtInputReason.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (service != null)
                        service.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
                } else {
                    // Leaving the free-text option clears the typed text and hides the keyboard,
                    // so a later return to it starts empty.
                    mEtInputReason.editText.setText("");
                    mEtInputReason.editText.setEnabled(false);
                    InputMethodManager service = (InputMethodManager) mEtInputReason.editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                    if (service != null && service.isActive())
                        service.hideSoftInputFromWindow(mEtInputReason.editText.getWindowToken(), 0);
                }
                // Redraws every row so the previously checked row loses its selected state.
                notifyDataSetChanged();
            }
        }
    }

}
