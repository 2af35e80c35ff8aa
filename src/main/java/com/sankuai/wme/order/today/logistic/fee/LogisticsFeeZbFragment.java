/*
 * Shows a delivery-fee breakdown (base fee, extra fee, tip, coupon, activity discount and totals)
 * above a grid of selectable prices, and forwards every tap to a LogisticsFeePresenter. The
 * presenter is built in onCreate with this fragment as its view and the fragment arguments.
 * onCreateView then binds the views, sets up the grid and asks the presenter to load data. The
 * show methods only render the values they are passed, and the inner adapter keeps the price list
 * and selection for the grid. Each patchable method first runs a PatchProxy check and, when it
 * passes, returns the dispatched result instead of running its own body.
 */
package com.sankuai.wme.order.today.logistic.fee;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.utils.PriceUtils;

import java.util.List;

public class LogisticsFeeZbFragment extends BaseFragment implements LogisticsFeeContract.LogisticsFeeView {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Set in onCreate and null before it; the adapter inflates its rows with it and getFeeContext
     * hands it out.
     */
    public Context context;
    public LogisticsFeePresenter presenter;
    /**
     * Built at field initialisation as an inner-class instance, so it can reach presenter, context
     * and formatPrice of this fragment, and it outlives any one view hierarchy.
     */
    public LogisticsFeeAdapter feeAdapter = new LogisticsFeeAdapter();

    static {
        com.meituan.android.paladin.b.a("e48b687586236147bdfb350120d2bfbc");
    }

    @BindView(R.dimen.dp_262)
    public TextView mBaseLogisticsFee;

    @BindView(R.dimen.dp_190)
    public TextView mAdditionalFee;

    @BindView(R.dimen.dp_18)
    public TextView mActivityFee;

    @BindView(R.dimen.sp_15)
    public TextView mCompensateFee;

    @BindView(R.dimen.dp_180)
    public View mActivityFeeArrow;

    @BindView(R.dimen.sp_16)
    public View mCompensateFeeArrow;

    @BindView(R.id.tv_tips)
    public TextView mTipFee;

    @BindView(R.id.tv_real_fee)
    public TextView mTotalRealFee;

    @BindView(R.dimen.dp_179)
    public View mActivityDivider;

    @BindView(R.dimen.dp_192)
    public View mAdditionalFeeLayout;

    @BindView(R.dimen.dp_181)
    public View mActivityLayout;

    @BindView(R.dimen.default_row_padding)
    public TextView mFeeTotal;

    @BindView(R.dimen.default_margin_size)
    public TextView mFeeCoupon;

    @BindView(R.id.recycleView)
    public RecyclerView mRecycleView;

    @BindView(R.dimen.dp_minus_4)
    public Button mCommitFee;

    @BindView(R.dimen.dp_182)
    public TextView mActivityName;

    @Override
    public final void attachModel(Object o) {
        LogisticsFeeContract.FeeModel model = (LogisticsFeeContract.FeeModel) o;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getContext();
        // The presenter must exist before onCreateView, which calls loadFeeData; the Fragment
        // lifecycle runs onCreate first.
        presenter = new LogisticsFeePresenter(this);
        presenter.initData(getArguments());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // presenter is always non-null here because onCreate assigned it before any destroy can
        // happen.
        presenter.unregisterLocationReceiver();
    }


    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View contentView = inflater.inflate(com.meituan.android.paladin.b.a(R.layout.fragment_logistics_fee_new), container, false);
        // Binding must come before initRecyclerView and loadFeeData, since both touch the bound
        // views.
        ButterKnife.bind(this, contentView);
        initRecyclerView();
        // Data is requested last, so any callback into the show methods finds the views bound and
        // the adapter attached.
        presenter.loadFeeData();
        return contentView;
    }

    //初始化recycleView
    private void initRecyclerView() {
        // Four prices per row; for example six prices lay out as one full row of four and a second
        // row of two.
        int columns = 4;
        GridLayoutManager layoutManager = new GridLayoutManager(context, columns);
        mRecycleView.setLayoutManager(layoutManager);
        mRecycleView.setAdapter(feeAdapter);
    }


    @Override
    public final void showFeeList(List<Double> prices, int selectedIndex, double selectedPrice) {
        // When PatchProxy reports support, the call is dispatched through it and the body below is
        // skipped; the other patchable methods follow the same shape.
        if (PatchProxy.isSupport(new Object[]{prices, selectedIndex, selectedPrice}, this, changeQuickRedirect, false, "fbc8f577b39fbe952584c03841d2c6b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{prices, selectedIndex, selectedPrice}, this, changeQuickRedirect, false, "fbc8f577b39fbe952584c03841d2c6b3");
            return;
        }
        feeAdapter.update(prices, selectedIndex, selectedPrice);

    }

    @Override
    public final void showTotalFees(ZbDistributionInfo info, boolean alreadySend, double currentTipFee) {
        if (PatchProxy.isSupport(new Object[]{info, Byte.valueOf(alreadySend ? (byte) 1 : (byte) 0), currentTipFee}, this, changeQuickRedirect, false, "05970596298660aa5bd87c4621bd23b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info, Byte.valueOf(alreadySend ? (byte) 1 : (byte) 0), currentTipFee}, this, changeQuickRedirect, false, "05970596298660aa5bd87c4621bd23b9");
            return;
        }
        // Every amount is shown with a currency sign in front of the text from formatPrice.
        mBaseLogisticsFee.setText("¥" + formatPrice(info.shippingFeeBase));
        // A zero extra fee hides the whole row, and a non-zero one shows it again.
        if (!PriceUtils.isZero(info.extraFee)) {
            mAdditionalFeeLayout.setVisibility(View.VISIBLE);
            mAdditionalFee.setText("¥" + formatPrice(info.extraFee));
        } else {
            mAdditionalFeeLayout.setVisibility(View.GONE);
        }
        // showPayAmount writes this same label with tip plus new-user discount, so whichever of
        // the two runs last decides the shown tip.
        mTipFee.setText("¥" + formatPrice(currentTipFee));
        // Only the true case touches the button; with false the label keeps whatever text it
        // already had.
        if (alreadySend) {
            mCommitFee.setText(R.string.fee_commit);
        }
    }

    @Override
    public final void showCouponFee(ZbDistributionInfo info, boolean alreadySend) {
        if (PatchProxy.isSupport(new Object[]{info, Byte.valueOf(alreadySend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "238e7aab646ed2d9b2d9431068dd74be", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info, Byte.valueOf(alreadySend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "238e7aab646ed2d9b2d9431068dd74be");
            return;
        }
        // Three outcomes: no amount and no coupons shows the no-coupon text in grey; a non-zero
        // amount shows it as a red negative sum; a zero amount with coupons, e.g. couponCount 3,
        // shows the hint formatted with 3 in grey.
        if (PriceUtils.isZero(info.couponAmount) && info.couponCount <= 0) {
            mCompensateFee.setTextColor(0xFF333333);
            mCompensateFee.setText(R.string.no_coupon);
        } else {
            if (!PriceUtils.isZero(info.couponAmount)) {
                mCompensateFee.setText("-￥" + formatPrice(info.couponAmount));
                mCompensateFee.setTextColor(0xFFFF7474);
            } else {
                mCompensateFee.setTextColor(0xFF333333);
                mCompensateFee.setText(getString(R.string.have_coupon_hint, info.couponCount));
            }
        }
        // Once the fee has been sent the arrow is hidden, whichever coupon branch ran above.
        mCompensateFeeArrow.setVisibility(alreadySend ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void showActivityFee(ZbDistributionInfo info, boolean alreadySend) {
        if (PatchProxy.isSupport(new Object[]{info, Byte.valueOf(alreadySend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "daafc89d712bf9333f8f0950aa30c14e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info, Byte.valueOf(alreadySend ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "daafc89d712bf9333f8f0950aa30c14e");
            return;
        }
        // Tracks whether the activity row is visible, so the arrow below appears only for a
        // non-zero activity amount that has not been sent.
        boolean showActivityAmount = true;
        if (PriceUtils.isZero(info.activityAmount)) {
            mActivityLayout.setVisibility(View.GONE);
            mActivityDivider.setVisibility(View.GONE);
            showActivityAmount = false;
        } else {
            mActivityLayout.setVisibility(View.VISIBLE);
            mActivityDivider.setVisibility(View.VISIBLE);
            mActivityFee.setText("-￥" + formatPrice(info.activityAmount));
            // The activity name is only written when there is an amount to show.
            mActivityName.setText(info.activityName);
            mActivityFee.setTextColor(0xFFFF7474);
        }
        mActivityFeeArrow.setVisibility(showActivityAmount && !alreadySend ? View.VISIBLE : View.GONE);

    }

    @Override
    public final void showPayAmount(ZbDistributionInfo info, double tipAmount, double newUserDiscount) {
        if (PatchProxy.isSupport(new Object[]{info, tipAmount, newUserDiscount}, this, changeQuickRedirect, false, "eafc07971b7aa6c034f8290aaeeb38f9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{info, tipAmount, newUserDiscount}, this, changeQuickRedirect, false, "eafc07971b7aa6c034f8290aaeeb38f9");
            return;
        }
        // The tip label adds the new-user discount, e.g. tipAmount 3.0 and newUserDiscount 2.0
        // show the formatted 5.0.
        mTipFee.setText("¥" + formatPrice(tipAmount + newUserDiscount));
        // Both total lines hide together when totalCouponAmount is zero; otherwise the total adds
        // the new-user discount, e.g. totalAmount 10.0 and discount 2.0 show 12.0.
        if (PriceUtils.isZero(info.totalCouponAmount)) {
            mFeeCoupon.setVisibility(View.GONE);
            mFeeTotal.setVisibility(View.GONE);
        } else {
            mFeeCoupon.setVisibility(View.VISIBLE);
            mFeeTotal.setVisibility(View.VISIBLE);
            mFeeTotal.setText(getString(R.string.total_amount, formatPrice(info.totalAmount + newUserDiscount)));
            mFeeCoupon.setText(getString(R.string.total_coupon_amount, formatPrice(info.totalCouponAmount)));
        }
        // Unlike the other amounts this one has no currency sign, and it also adds the new-user
        // discount to payAmount.
        mTotalRealFee.setText(formatPrice(info.payAmount + newUserDiscount));

    }


    /**
     * All money text goes through PriceUtils.format here, so every label shares one number format.
     */
    private String formatPrice(double price) {
        return PriceUtils.format(price);
    }

    /**
     * The click handlers change no view state themselves; the presenter decides what happens and
     * calls back into the show methods.
     */
    @OnClick(R.id.additional_fee_help)
    public void onClickAdditionalFeeHelp(View v) {
        presenter.onShowAdditionalHelp();
    }

    @OnClick(R.id.cl_coupon)
    public void onClickCompensateFeeLayout() {
        presenter.onCompensateClick();
    }

    @OnClick(R.id.activity_layout)
    public void onClickActivityLayout() {
        presenter.onActivityClick();
    }

    @OnClick(R.id.commitFee)
    public void onClickCommitFee(View v) {
        presenter.onCommitClick();
    }


    @Override
    public final void showLoading(String message) {
        showProgress(message);
    }

    @Override
    public final void hideLoading() {
        hideProgress();
    }

    @Override
    public final BaseTitleBackActivity getBaseActivity() {
        // Returns null both when the host is another activity type and when the fragment is
        // detached, since a null activity fails the instanceof test.
        FragmentActivity activity = getActivity();
        if (activity instanceof BaseTitleBackActivity) {
            return (BaseTitleBackActivity) activity;
        } else {
            return null;
        }
    }

    @Override
    public final Context getFeeContext() {
        return context;
    }

    //adapter
    final class LogisticsFeeAdapter extends RecyclerView.Adapter<FeeItemHolder> {
        /**
         * Held by reference as handed to update; while it is null the grid has no items and
         * getPrice returns 0.0.
         */
        public List<Double> prices;

        /**
         * The selection is given both as an index and as a price, and each is matched on its own
         * in onBindViewHolder.
         */
        public int selectedIndex;
        public double selectedPrice;
        public static ChangeQuickRedirect changeQuickRedirect;

        private LogisticsFeeAdapter() {
            if (PatchProxy.isSupport(new Object[]{LogisticsFeeZbFragment.this}, this, changeQuickRedirect, false, "555a661910bcc7832ee7500406e77239", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{LogisticsFeeZbFragment.this}, this, changeQuickRedirect, false, "555a661910bcc7832ee7500406e77239");
            }
        }

        private void update(List<Double> prices, int selectedIndex, double selectedPrice) {
            if (PatchProxy.isSupport(new Object[]{prices, selectedIndex, selectedPrice}, this, changeQuickRedirect, false, "5e4f9c0e4f2f89a8dd2350dfb8cf5397", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{prices, selectedIndex, selectedPrice}, this, changeQuickRedirect, false, "5e4f9c0e4f2f89a8dd2350dfb8cf5397");
                return;
            }
            // The list and selection are replaced as one step, then notifyDataSetChanged rebinds
            // every visible row.
            this.prices = prices;
            this.selectedIndex = selectedIndex;
            this.selectedPrice = selectedPrice;
            notifyDataSetChanged();
        }

        @Override
        public final FeeItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (PatchProxy.isSupport(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "d53961dade8bfe374dd527ef30287a51", 4611686018427387904L)) {
                return (FeeItemHolder) PatchProxy.accessDispatch(new Object[]{parent, viewType}, this, changeQuickRedirect, false, "d53961dade8bfe374dd527ef30287a51");
            }
            // Rows are inflated with the fragment's stored context rather than the parent's.
            return new FeeItemHolder(LayoutInflater.from(context).inflate(com.meituan.android.paladin.b.a(R.layout.logistic_fee_item_layout), parent, false));
        }

        @Override
        public final void onBindViewHolder(FeeItemHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, position}, this, changeQuickRedirect, false, "a9d36b4c0e1f1c2ce8e9c53d005c3a7c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, position}, this, changeQuickRedirect, false, "a9d36b4c0e1f1c2ce8e9c53d005c3a7c");
                return;
            }
            final double price = getPrice(position);
            // The listener captures the position at bind time; after an update the full rebind
            // attaches fresh listeners with current positions.
            holder.itemLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    presenter.selectFee(position);
                }
            });
            // The price flag uses exact double equality, so with prices [5.0, 5.0], selectedIndex
            // 0 and selectedPrice 5.0 both rows get a true price flag but only row 0 gets a true
            // index flag.
            holder.bind(formatPrice(price), selectedIndex == position, selectedPrice == price);
        }

        @Override
        public final int getItemCount() {
            // A null list counts as zero items, so the grid stays empty before the first update.
            return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "861ef452796381fddf41ae3f364b8924", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "861ef452796381fddf41ae3f364b8924")).intValue() : prices != null ? prices.size() : 0;
        }

        private double getPrice(int position) {
            if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "b4e6ed10db8a3927ca1055a9d867ed2d", 4611686018427387904L)) {
                return ((Double) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "b4e6ed10db8a3927ca1055a9d867ed2d")).doubleValue();
            }
            // The list entry is unboxed from Double, so a null element would throw a
            // NullPointerException here rather than fall back to 0.0.
            return null == prices ? 0.0 : prices.get(position);
        }
    }
}
