/*
 * Shows the breakdown of a delivery fee for one order: base fee, extra fee, tip choices, coupon
 * compensation, activity discount and totals, plus an optional banner carousel. onCreate builds a
 * RetailLogisticsFeeZbPresenter and copies the order, distribution info, sent flag and current tip
 * from the arguments into it. onCreateView binds the views, sets up the tip grid and asks the
 * presenter to refresh and fetch delivery info. The presenter then fills the screen through the
 * DeliveryContract.View2 callbacks. Clicks are forwarded back to the presenter, and onDestroy
 * unregisters the presenter's receiver through the context captured in onCreate.
 */
package com.sankuai.meituan.retail.card.logistics;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.R2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.card2.logistics.LogisticsActivityConfig.ActivityModuleView;
import com.sankuai.meituan.retail.card2.logistics.LogisticsBannerPresenter;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.order.modules.OrderBitmapTransformer;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.ixvoza.roodesign.widgets.carousel.RooCarouselView;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.orderapi.bean.Order;
import com.sankuai.wme.router.RouterHelper;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.NumberFormatUtils;

import java.util.List;

/**
 * Description: 配送费fragment
 */
public class RetailLogisticsFeeZbFragment extends BaseFragment implements DeliveryContract.View2 {
    /**
     * Redirect slot checked by every PatchProxy.isSupport call on this class; when a check
     * succeeds, the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        // Registers the class with Paladin once, when the class is loaded.
        Paladin.record(-6168333609603222208L);
    }

    /**
     * Created with the fragment, so showTipOptions can store fees even before the RecyclerView is
     * bound and given this adapter.
     */
    public LogisticsFeeAdapter feeAdapter = new LogisticsFeeAdapter();

    @BindView(R2.id.recycle_view)
    public RecyclerView mRecycleView;

    @BindView(R2.id.additional_fee)
    public TextView mAdditionalFee;

    @BindView(R2.id.compensate_fee)
    public TextView mCompensateFee;

    @BindView(R2.id.activity_fee)
    public TextView mActivityFee;

    @BindView(R2.id.total_real_fee)
    public TextView mTotalRealFee;

    @BindView(R2.id.activity_name)
    public TextView mActivityName;

    @BindView(R2.id.activity_divider)
    public View mActivityDivider;

    @BindView(R2.id.activity_layout)
    public View mActivityLayout;

    @BindView(R2.id.fee_coupon)
    public TextView mFeeCoupon;

    @BindView(R2.id.fee_total)
    public TextView mFeeTotal;

    @BindView(R2.id.tip_fee)
    public TextView mTipFee;

    @BindView(R2.id.base_logistics_fee)
    public TextView mBaseLogisticsFee;

    @BindView(R2.id.additional_fee_layout)
    public View mAdditionalFeeLayout;

    @BindView(R2.id.activity_fee_arrow)
    public View mActivityFeeArrow;

    @BindView(R2.id.compensate_fee_arrow)
    public View mCompensateFeeArrow;

    @BindView(R2.id.commitFee)
    public Button mCommitFee;
    /**
     * Captured once in onCreate and returned by getContext4. It is used for adapter inflation,
     * toasts and unregistering the receiver.
     */
    public Context context;

    /**
     * Looked up by hand in onCreateView instead of through ButterKnife; hideLoading and
     * showCompensateItems rely on it being set.
     */
    public RooCarouselView carouselView;
    /**
     * The single presenter for this fragment, created in onCreate; the adapter reaches it through
     * getPresenter.
     */
    public RetailLogisticsFeeZbPresenter presenter;

    /**
     * Static accessor the inner adapter's click listener uses to reach the presenter of its
     * enclosing fragment.
     */
    public static RetailLogisticsFeeZbPresenter getPresenter(RetailLogisticsFeeZbFragment fragment) {
        return fragment.presenter;
    }

    @Override
    public void setPresenter(DeliveryContract.Presenter presenter) {
        attachPresenter(presenter);
    }

    private void attachPresenter(DeliveryContract.Presenter presenter) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stored before the presenter is built, so getContext4 already returns a value while the
        // presenter is set up.
        context = getContext();

        Bundle args = getArguments();
        // The presenter must exist before onCreateView runs, because that method calls onRefresh
        // and fetchDeliveryInfo on it.
        presenter = new RetailLogisticsFeeZbPresenter(this);
        // read the order and fee details passed in the arguments
        if (PatchProxy.isSupport(new Object[]{args}, presenter, RetailLogisticsFeeZbPresenter.changeQuickRedirect, false, "66fdadef52eb94a989da85feda364e49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{args}, presenter, RetailLogisticsFeeZbPresenter.changeQuickRedirect, false, "66fdadef52eb94a989da85feda364e49");
        } else if (args != null) {
            presenter.order = (Order) args.getSerializable("EXTRA_ORDER");
            presenter.distributionInfo = (RetailZbDistributionInfo) args.getSerializable("EXTRA_ZBDISTRIBUTIONINFO");
            presenter.alreadySent = args.getBoolean("EXTRA_ALREADY_SEND", false);
            presenter.currentTipFee = args.getDouble("EXTRA_CURRENT_TIP_FEE", 0.0);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Uses the context captured in onCreate, so the receiver is unregistered from the same
        // context getContext4 handed out.
        presenter.view.getContext4().unregisterReceiver(presenter.receiver);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        final int layoutId = Paladin.trace(R.layout.retail_order_fragment_logistics_fee_new);
        final View view = inflater.inflate(layoutId, container, false);
        // Found before the ButterKnife bind; this lookup does not depend on the binding.
        carouselView = view.findViewById(R.id.roo_carouse_view);
        // The bind must come before setupRecyclerView, which dereferences mRecycleView.
        ButterKnife.bind(RetailLogisticsFeeZbFragment.this,view);

        // Attaches the layout manager and adapter before the presenter starts pushing data into
        // the views.
        setupRecyclerView();
        presenter.onRefresh();
        // load the banner when enabled, otherwise hide the carousel
        // Same steps as RetailLogisticsFeeZbPresenter.fetchDeliveryInfo (the decompiled copy here
        // reached members the presenter does not have).
        presenter.fetchDeliveryInfo();
        return view;
    }

    private void setupRecyclerView() {
        // Four columns, so tip options fill rows of four; for example, seven fees take two rows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(context, 4);
        mRecycleView.setLayoutManager(gridLayoutManager);
        mRecycleView.setAdapter(feeAdapter);
    }

    @Override
    public final void showTipOptions(List<Double> fees, int selectPos) {
        // Like every isSupport check here, a true result passes the boxed arguments to
        // accessDispatch in parameter order instead of running the body.
        if (PatchProxy.isSupport(new Object[]{fees, new Integer(selectPos)},this,changeQuickRedirect,false,"4c390a3691178cbd5811224b30dca75d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{fees, new Integer(selectPos)},this,changeQuickRedirect,false,"4c390a3691178cbd5811224b30dca75d");
        } else {
            // Replaces the whole tip list and the highlighted index, then redraws every cell.
            feeAdapter.setFees(fees, selectPos);
        }
    }

    @Override
    public final void showDistributionWithFee(RetailZbDistributionInfo mDistributionInfo, boolean readyOnly, double currentTipFee) {
        // Booleans are boxed as a Byte of 1 or 0 for the dispatch array; the same encoding appears
        // in the other boolean-taking callbacks.
        if (PatchProxy.isSupport(new Object[]{mDistributionInfo, new Byte(readyOnly ? (byte) 1 : (byte) 0), new Double(currentTipFee)},this,changeQuickRedirect,false,"97ebff594b51c68d9ad8b2b2b4b6c52b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{mDistributionInfo, new Byte(readyOnly ? (byte) 1 : (byte) 0), new Double(currentTipFee)},this,changeQuickRedirect,false,"97ebff594b51c68d9ad8b2b2b4b6c52b");
            return;
        }
        mBaseLogisticsFee.setText("￥" + NumberFormatUtils.formatTwoDecimals(mDistributionInfo.shippingFeeBase));
        // The extra fee row is shown with a non-zero extra fee and hidden otherwise.
        if (!NumberFormatUtils.isWithinTolerance(mDistributionInfo.extraFee)){
            mAdditionalFeeLayout.setVisibility(View.VISIBLE);
            mAdditionalFee.setText("￥" + NumberFormatUtils.formatTwoDecimals(mDistributionInfo.extraFee));
        } else {
            mAdditionalFeeLayout.setVisibility(View.GONE);
        }
        // The tip row shows the current tip passed in, not a value taken from the distribution
        // info.
        mTipFee.setText("￥" + NumberFormatUtils.formatTwoDecimals(currentTipFee));
        // The commit button text only changes when readyOnly is true; otherwise it keeps whatever
        // it already shows.
        if (readyOnly){
            mCommitFee.setText(R.string.retail_order_fee_commit);
        }
    }

    @Override
    public final void showDistribution(RetailZbDistributionInfo distributionInfo, boolean readOnly) {
        if (PatchProxy.isSupport(new Object[]{distributionInfo, new Byte(readOnly ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,"dd0d91be2f0e774014534d744201420a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{distributionInfo, new Byte(readOnly ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,"dd0d91be2f0e774014534d744201420a");
            return;
        }
        // There are three outcomes. With no coupon amount and no coupons, it shows the grey "no
        // coupon" text. With a non-zero amount, it shows a red negative amount. With a zero amount
        // but a positive count, it shows the hint with the count in the grey colour.
        if (NumberFormatUtils.isWithinTolerance(distributionInfo.couponAmount) && distributionInfo.couponCount <= 0) {
            mCompensateFee.setTextColor(0xff333333);
            mCompensateFee.setText(R.string.retail_order_no_coupon);
        } else if (!NumberFormatUtils.isWithinTolerance(distributionInfo.couponAmount)){
            mCompensateFee.setText("-￥" + NumberFormatUtils.formatTwoDecimals(distributionInfo.couponAmount));
            mCompensateFee.setTextColor(0xffFF7474);
        } else {
            mCompensateFee.setTextColor(0xff333333);
            // The coupon count is the format argument, so a zero amount with three coupons shows
            // the hint filled with 3.
            mCompensateFee.setText(getString(R.string.retail_order_have_coupon_hint,
                    distributionInfo.couponCount));
        }
        // The arrow only invites a tap when the screen is editable; the compensate layout click
        // itself is bound either way.
        mCompensateFeeArrow.setVisibility(readOnly ? View.GONE : View.VISIBLE);
    }

    @Override
    public final void showSendStatus(RetailZbDistributionInfo distributionInfo, boolean readOnly) {
        if (PatchProxy.isSupport(new Object[]{distributionInfo, new Byte(readOnly ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,"cedfe14f1848624984853ea01e1946eb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{distributionInfo, new Byte(readOnly ? (byte) 1 : (byte) 0)},this,changeQuickRedirect,false,"cedfe14f1848624984853ea01e1946eb");
            return;
        }

        // The activity amount counts as absent when isWithinTolerance reports it as zero, and the
        // same test decides the arrow below.
        boolean hasActivity = !NumberFormatUtils.isWithinTolerance(distributionInfo.activityAmount);
        if (hasActivity) {
            mActivityLayout.setVisibility(View.VISIBLE);
            mActivityDivider.setVisibility(View.VISIBLE);
            mActivityFee.setText("-￥" + NumberFormatUtils.formatTwoDecimals(distributionInfo.activityAmount));
            mActivityName.setText(distributionInfo.activityName);
            mActivityFee.setTextColor(0xffFF7474);
        } else {
            // The layout and divider are hidden here and shown again when there is an activity.
            mActivityLayout.setVisibility(View.GONE);
            mActivityDivider.setVisibility(View.GONE);
        }
        // The arrow needs both an activity and an editable screen; with readOnly true it stays
        // hidden even when the activity row shows.
        mActivityFeeArrow.setVisibility(hasActivity && !readOnly ? View.VISIBLE : View.GONE);
    }

    @Override
    public final void showDistanceFee(RetailZbDistributionInfo distributionInfo, double distanceFee, double baseFee) {
        if (PatchProxy.isSupport(new Object[]{distributionInfo, new Double(distanceFee), new Double(baseFee)},this,changeQuickRedirect,false,"2765b44cd43215594e99005a02a270c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{distributionInfo, new Double(distanceFee), new Double(baseFee)},this,changeQuickRedirect,false,"2765b44cd43215594e99005a02a270c5");
            return;
        }
        // The tip row is overwritten with base plus distance fee; for example, base 5 and distance
        // 2.5 format the sum 7.5.
        mTipFee.setText("￥" + formatPrice(baseFee + distanceFee));

        // The coupon and total rows appear only when the total coupon amount is non-zero and are
        // hidden together otherwise.
        if (NumberFormatUtils.isWithinTolerance(distributionInfo.totalCouponAmount)) {
            mFeeCoupon.setVisibility(View.GONE);
            mFeeTotal.setVisibility(View.GONE);
        } else {
            mFeeCoupon.setVisibility(View.VISIBLE);
            mFeeTotal.setVisibility(View.VISIBLE);
            // The shown total adds the base fee to the distribution total; a totalAmount of 10
            // with baseFee 3 formats 13.
            mFeeTotal.setText(getString(R.string.retail_order_total_amount,
                    formatPrice(distributionInfo.totalAmount + baseFee)));
            mFeeCoupon.setText(getString(R.string.retail_order_total_coupon_amount,
                    formatPrice(distributionInfo.totalCouponAmount)));
        }
        // The amount to pay also has the base fee added; a payAmount of 8 with baseFee 3 shows the
        // formatted value 11.
        mTotalRealFee.setText(formatPrice(distributionInfo.payAmount + baseFee));
    }

    /**
     * Static helper for the inner adapter; it ignores the fragment argument and only formats the
     * fee.
     */
    public static String formatFee(RetailLogisticsFeeZbFragment fragment, double fee) {
        return NumberFormatUtils.formatTwoDecimals(fee);
    }

    /**
     * Same formatting as formatFee, for use inside this fragment's own callbacks.
     */
    private String formatPrice(double price) {
        return NumberFormatUtils.formatTwoDecimals(price);
    }

    @OnClick(R2.id.button_help)
    public void onClickAdditionalFeeHelp(View view) {
        if (PatchProxy.isSupport(new Object[]{view},this,changeQuickRedirect,false,"45da3b917d009447fed0278723dbe502", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view},this,changeQuickRedirect,false,"45da3b917d009447fed0278723dbe502");
            return;
        }
        // show why the additional fee is charged
        if (PatchProxy.isSupport(new Object[0], presenter, RetailLogisticsFeeZbPresenter.changeQuickRedirect, false, "4635ca2698f2cc4cf80dbc6ea4cdc7a7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], presenter, RetailLogisticsFeeZbPresenter.changeQuickRedirect, false, "4635ca2698f2cc4cf80dbc6ea4cdc7a7");
        } else {
            // Shows the extra fee reason stored on the presenter's distribution info as a toast in
            // the fragment's captured context.
            ToastUtils2.show(presenter.view.getContext4(), presenter.distributionInfo.extraFeeReason);
        }
    }
    @OnClick(R2.id.compensate_fee_layout)
    public void onClickCompensateFeeLayout() {
        // A tap on the compensate row is forwarded to presenter.onSendNotice.
        presenter.onSendNotice();
    }

    @OnClick(R2.id.activity_layout)
    public void onClickActivityLayout() {
        // A tap on the activity row is forwarded to presenter.onPhoneClick.
        presenter.onPhoneClick();
    }

    @OnClick(R2.id.commitFee)
    public void onClickCommitFee(View view) {
        if (PatchProxy.isSupport(new Object[]{view},this,changeQuickRedirect,false,"a5e1a2ddfa742f1811ed95f7abe94214", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view},this,changeQuickRedirect,false,"a5e1a2ddfa742f1811ed95f7abe94214");
            return;
        }
        // The commit button is forwarded to presenter.onResume.
        presenter.onResume();
    }

    @Override
    public final void onUploaded(String orderId) {
        // Forwards the order id to showProgress.
        showProgress(orderId);
    }

    @Override
    public final void showLoading() {
        // Calls hideProgress.
        hideProgress();
    }

    @Override
    public final BaseTitleBackActivity onConfirm2() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"61c1eb80f2875ae26d938ff86c866c8c", 4611686018427387904L)) {
            return (BaseTitleBackActivity) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"61c1eb80f2875ae26d938ff86c866c8c");
        } else {
            FragmentActivity activity = getActivity();
            // Returns the host activity only when it is a BaseTitleBackActivity, and null for any
            // other host or when the fragment is detached.
            return activity instanceof BaseTitleBackActivity ? (BaseTitleBackActivity) activity : null;
        }
    }

    @Nullable
    @Override
    public final String getPageName() {
        // The same page identifier is passed as the first analytics argument in
        // showCompensateItems.
        return "c_ixvoza_online_e_l880ftw3";
    }

    @Override
    public final Context getContext4() {
        return context;
    }

    @Override
    public final void hideLoading() {
        if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"d2caa81487e751ccfcc697e098b7afda", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"d2caa81487e751ccfcc697e098b7afda");
        } else {
            // Only hides the banner carousel; carouselView must already be set by onCreateView.
            carouselView.setVisibility(View.GONE);
        }
    }

    @Override
    public final void showCompensateItems(List<String> urls, final List<ActivityModuleView> moduleViews) {
        if (PatchProxy.isSupport(new Object[]{urls,moduleViews},this,changeQuickRedirect,false,"eb321a6feb6ebd6ced41899e044ee727", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{urls,moduleViews},this,changeQuickRedirect,false,"eb321a6feb6ebd6ced41899e044ee727");
        } else {
            // Logs one view event each time the banner is shown, under this fragment's page name.
            AnalyticsHelper
                    .createBuilder("c_ixvoza_online_e_l880ftw3", "b_ixvoza_online_e_qljo12s8_mv")
                    .sendView();
            carouselView.setVisibility(View.VISIBLE);
            // The urls list feeds the images; moduleViews is only read on click, so the two lists
            // are matched by the position mapping below.
            carouselView.setCarouselUrls(urls,
                    new RooCarouselView.ItemBinder() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void bind(ImageView imageView, String str) {
                            if (PatchProxy.isSupport(new Object[]{imageView,str},this,changeQuickRedirect,false,"55e8dd2e3984e4d62d27308dcdfcd3f6",4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{imageView,str},this,changeQuickRedirect,false,"55e8dd2e3984e4d62d27308dcdfcd3f6");
                            } else {
                                // Clears padding before loading so the image fills the cell; each
                                // URL passes through OrderBitmapTransformer before display.
                                imageView.setPadding(0, 0, 0, 0);
                                ImageLoaderConfig.createConfig()
                                        .load(str)
                                        .transform(new BitmapTransformation[]{new OrderBitmapTransformer()})
                                        .into(imageView);
                            }
                        }
                    }, new RooCarouselView.ItemClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onItemClick(ImageView imageView, int position) {
                            if (PatchProxy.isSupport(new Object[]{imageView,new Integer(position)},this,changeQuickRedirect,false,"0b1f0ac8db1bef0386f4de3a44fa572c",4611686018427387904L)) {
                                PatchProxy.accessDispatch(new Object[]{imageView,new Integer(position)},this,changeQuickRedirect,false,"0b1f0ac8db1bef0386f4de3a44fa572c");
                            } else {
                                AnalyticsHelper.createBuilder("c_ixvoza_online_e_l880ftw3",
                                        "b_ixvoza_online_e_qljo12s8_mc").sendClick();
                                // With one module every click opens it. Otherwise position p opens
                                // moduleViews[p-1] for p from 1 to size, and other positions give
                                // null. For three modules, position 2 opens index 1 and position 0
                                // opens nothing.
                                ActivityModuleView moduleView = moduleViews.size() == 1 ?
                                        moduleViews.get(0) :
                                        ((position > 0) && (position < (moduleViews.size() + 1)) ?
                                                moduleViews.get(position - 1) : null);
                                // Nothing opens unless the chosen module has view data with a
                                // non-empty click URL.
                                if (moduleView != null && moduleView.viewData != null &&
                                        !TextUtils.isEmpty(moduleView.viewData.clickUrl)) {
                                    RouterHelper.openUrl(getContext(), moduleView.viewData.clickUrl, null);
                                }
                            }
                        }
                    });
        }
    }

    /**
     * Inner adapter for the tip grid. It reads the enclosing fragment's context and presenter, so
     * it cannot outlive that fragment.
     */
    final class LogisticsFeeAdapter extends RecyclerView.Adapter {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Set only through setFees; null until then, which makes the grid empty.
         */
        public List<Double> fees;
        /**
         * Index of the highlighted tip; a value outside the list highlights nothing.
         */
        public int selectedPosition;

        private void setFees(List<Double> fees, int selectedPosition) {
            if (PatchProxy.isSupport(new Object[]{fees, new Integer(selectedPosition)},this,changeQuickRedirect,false,"8ee514323792784eb1b53685ffed9c4b",4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{fees, new Integer(selectedPosition)},this,changeQuickRedirect,false,"8ee514323792784eb1b53685ffed9c4b");
            } else {
                this.fees = fees;
                this.selectedPosition = selectedPosition;
                // A full rebind is used, so both the old and the new selected cells redraw.
                notifyDataSetChanged();
            }
        }

        private FeeViewHolder newViewHolder(ViewGroup root, int viewType) {
            if (PatchProxy.isSupport(new Object[]{root, new Integer(viewType)},this,changeQuickRedirect,false,"6984c854ac9907c38c1cc6a990d2107c",4611686018427387904L)) {
                return (FeeViewHolder) PatchProxy.accessDispatch(new Object[]{root, new Integer(viewType)},this,changeQuickRedirect,false,"6984c854ac9907c38c1cc6a990d2107c");
            } else {
                // Inflates with the fragment's context and the parent passed in without attaching,
                // so the parent supplies layout params while adding the view stays with
                // RecyclerView.
                return new FeeViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_order_logistic_fee_item_layout), root, false));
            }
        }

        private void bindViewHolder(final FeeViewHolder holder, final int position) {
            if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)},this,changeQuickRedirect,false,"7ff0ac7a1ac72ee59f5be4990b1a12db",4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)},this,changeQuickRedirect,false,"7ff0ac7a1ac72ee59f5be4990b1a12db");
            } else {
                // Each cell shows its formatted fee and is marked selected only when its index
                // equals selectedPosition.
                holder.setFee(formatFee(RetailLogisticsFeeZbFragment.this, getFee(position)), selectedPosition == position);
                holder.feeText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reports the bound index to the presenter; the adapter does not change
                        // selectedPosition itself, so the highlight moves only when setFees runs
                        // again.
                        getPresenter(RetailLogisticsFeeZbFragment.this).onTipFeeSelected(position);
                    }
                });
            }
        }

        private double getFee(int position) {
            if (PatchProxy.isSupport(new Object[]{new Integer(position)},this,changeQuickRedirect,false,"5188fb1ddcddf6a916536ad9be93088f",4611686018427387904L)) {
                return (Double) PatchProxy.accessDispatch(new Object[]{new Integer(position)},this,changeQuickRedirect,false,"5188fb1ddcddf6a916536ad9be93088f");
            }
            // Returns 0.0 when no list is set; getItemCount returns 0 in that case, so binding
            // does not reach this branch.
            return fees == null ? 0.0 : fees.get(position);
        }

        /**
         * Private, so only the enclosing fragment creates it, via the feeAdapter field
         * initializer; without a redirect the constructor does nothing.
         */
        private LogisticsFeeAdapter(){
            if (PatchProxy.isSupport(new Object[]{RetailLogisticsFeeZbFragment.this},this,changeQuickRedirect,false,"7436365d832f4ef227fe2381b009d54a",6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{RetailLogisticsFeeZbFragment.this},this,changeQuickRedirect,false,"7436365d832f4ef227fe2381b009d54a");
            }
        }

        @Override
        public final int getItemCount() {
            if (PatchProxy.isSupport(new Object[0],this,changeQuickRedirect,false,"380fbb2f3b92fb86a03ebee235a1ef8e",4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(new Object[0],this,changeQuickRedirect,false,"380fbb2f3b92fb86a03ebee235a1ef8e");
            } else {
                // Zero until setFees provides a list.
                return fees == null ? 0 : fees.size();
            }
        }

        @Override
        public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            // Holders are always built by newViewHolder, which is what lets onBindViewHolder cast
            // to FeeViewHolder.
            return newViewHolder(parent, viewType);
        }

        @Override
        public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            bindViewHolder((FeeViewHolder) holder, position);
        }
    }
}
