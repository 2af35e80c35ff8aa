/*
 * Shows the partial-refund screen for a cycle-buy order: it reads the order id and refund preview
 * from the launching intent, lays out one list of cycle rows plus an amount summary and one list
 * of refund reasons, and lets the shared presenter own selection, cycle data and the refund
 * amount. onActivityCreated must run first, since it builds the adapters and finishes early on bad
 * input, and onPresenterCreated then hands the preview to the presenter, registers row delegates
 * and fills the lists. productList and moreExpand are mutated in place by the expand and collapse
 * handlers, which then notify the adapter. apply checks the amount and the reason, asking for
 * typed text when the reason needs it, before passing control back to the presenter.
 */
package com.sankuai.meituan.retail.card2.cycle.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.card2.cycle.bean.PartRefundPreviewVO;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundFoodCycleDetailResVo;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundFoodDetailVO;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundReasonVO;
import com.sankuai.meituan.retail.card2.cycle.bean.ReasonOption;
import com.sankuai.meituan.retail.card2.cycle.bean.RefundAmount;
import com.sankuai.meituan.retail.card2.cycle.presenter.RefundCycleContract;
import com.sankuai.meituan.retail.card2.cycle.presenter.RefundFoodCyclePresenter;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.TagClickListener;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.shangou.roodesign.widgets.button.BRooButton;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;
import com.sankuai.wme.order.gray.OrderRetailGrayManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.GsonProvider2;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;
import java.util.List;

@PresenterProvider(RefundFoodCyclePresenter.class)
public class CycleBuyRefundActivity extends RetailMVPActivity<RefundFoodCyclePresenter> implements RefundCycleContract.RefundCycleView {

    /**
     * Read as a JSON string when the order gray switch is on, otherwise as a Serializable extra.
     */
    public static final String EXTRA_PART_REFUND_PREVIEW_VO = "EXTRA_PART_REFUND_PREVIEW_VO";
    /**
     * May arrive as a long or as a numeric string; onActivityCreated accepts both.
     */
    public static final String EXTRA_ORDER_ID = "EXTRA_ORDER_ID";

    static {
        Paladin.record(2986940535339912680L);
    }

    public DefaultMultiTypeAdapter productAdapter;
    public DefaultMultiTypeAdapter reasonAdapter;
    /**
     * Rows for productAdapter in display order: an optional previous-cycle link, cycle details,
     * the optional more-cycles toggle and the amount summary last.
     */
    public List<Object> productList;
    public BRooButton applyBtn;
    /**
     * 部分退款预览数据
     */
    public PartRefundPreviewVO previewVO;
    /**
     * 订单 ID
     */
    public long orderId;
    /**
     * Toggle row for the presenter's extra cycles; checked means those cycles are currently
     * inserted just above it.
     */
    public ReasonOption moreExpand;

    public CycleBuyRefundActivity() {
        productList = new ArrayList<>();
    }

    @Override
    public int getLayoutId() {
        return Paladin.trace(R.layout.retail_order_cycle_buy_refund);
    }

    @Override
    public void setRetailOldTheme() {

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // -1 marks a missing long extra, which triggers the string fallback below; if parsing also
        // fails, orderId stays -1.
        orderId = getIntent().getLongExtra(EXTRA_ORDER_ID, -1);
        if (orderId < 0) {
            try {
                orderId = Long.parseLong(getIntent().getStringExtra(EXTRA_ORDER_ID));
            } catch (Exception e) {
                AppLogger.logInfo("CycleBuyRefundActivity", "onActivityCreated: ", e);
            }
        }
        if (OrderRetailGrayManager.getInstance().isOrderRetailInGray()) {
            try {
                String previewData = getIntent().getStringExtra(EXTRA_PART_REFUND_PREVIEW_VO);
                previewVO = GsonProvider2.getGson().fromJson(previewData, PartRefundPreviewVO.class);
            } catch (Exception e) {
                AppLogger.logInfo("CycleBuyRefundActivity", "onActivityCreated: ", e);
            }
        } else {
            previewVO = (PartRefundPreviewVO) getIntent().getSerializableExtra(EXTRA_PART_REFUND_PREVIEW_VO);
        }

        // Either list being empty leaves nothing to select, so the screen closes before any view
        // setup and the adapters stay null.
        if (previewVO == null || CollectionUtils2.isEmpty(previewVO.detailList) || CollectionUtils2.isEmpty(previewVO.reasons)) {
            finish();
            return;
        }

        RecyclerView productRv = findViewById(R.id.lv_part_refund);
        RecyclerView reasonRv = findViewById(R.id.lv_part_refund_reason);
        applyBtn = findViewById(R.id.button);

        productAdapter = new DefaultMultiTypeAdapter();
        productRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        productRv.setAdapter(productAdapter);
        // Nested scrolling is turned off so both lists can sit in the one page and scroll with it.
        productRv.setNestedScrollingEnabled(false);
        productRv.setHasFixedSize(true);

        reasonAdapter = new DefaultMultiTypeAdapter();
        reasonRv.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        reasonRv.setAdapter(reasonAdapter);
        reasonRv.setNestedScrollingEnabled(false);
        reasonRv.setHasFixedSize(true);
    }

    @Override
    public void onPresenterCreated() {
        super.onPresenterCreated();
        // A null productAdapter means onActivityCreated returned early or has not set up the
        // lists, so nothing is bound.
        if (getPresenter() == null || productAdapter == null) {
            return;
        }
        // The presenter must receive the preview before loadData, because initProductData reads
        // its currentCycleDetail, cycleDetailList and refundAmount.
        getPresenter().applyPreview(previewVO, orderId);
        setView(getPresenter());
        loadData();
    }

    /**
     * Reason rows are rebound from the same previewVO.reasons list, so selection changes made
     * through the presenter show up here.
     */
    @Override
    public void updateReasonList() {
        reasonAdapter.notifyDataSetChanged();
    }

    /**
     * Each row class maps to its own delegate; the presenter is shared so cycle, summary and
     * reason rows all update the same selection and amount.
     */
    private void setView(@NonNull RefundFoodCyclePresenter presenter) {
        productAdapter.registerViewType(ReasonOption.class, new RefundExpandItemDelegate());
        productAdapter.registerViewType(RefundFoodCycleDetailResVo.class, new RefundCycleItemDelegate(presenter));
        productAdapter.registerViewType(RefundAmount.class, new CycleRefundSummaryAdapter(presenter));
        reasonAdapter.registerViewType(RefundReasonVO.class, new RefundReasonAdapter(presenter));

        applyBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                apply();
            }
        });
    }

    private void loadData() {
        initProductData();
        reasonAdapter.setItems(previewVO.reasons);
    }

    /**
     * Builds the visible window of cycles around the presenter's current cycle, then appends the
     * more-cycles toggle and the amount summary.
     */
    private void initProductData() {
        if (getPresenter() == null || previewVO == null || CollectionUtils2.isEmpty(previewVO.detailList)) {
            return;
        }
        productList.clear();
        RefundFoodCycleDetailResVo currentDetail = getPresenter().currentCycleDetail;
        // With no current cycle, or the current one first, up to three cycles are shown from the
        // start; with five details that is detail 0, 1 and 2.
        if (currentDetail == null || previewVO.detailList.indexOf(currentDetail) == 0) {
            for (int i = 0; i < 3 && i < previewVO.detailList.size(); i++) {
                productList.add(previewVO.detailList.get(i));
            }
            currentDetail = previewVO.detailList.get(0);
        } else {
            int index = previewVO.detailList.indexOf(currentDetail);
            int preIndex = index - 1;
            // The link is only added when cycles before preIndex remain hidden, so at index 1 it
            // is left out.
            if (preIndex > 0) {
                productList.add(new ReasonOption(getString(R.string.retail_order_cycle_pre_cycle), new TagClickListener() {
                    @Override
                    public final void onTagClick(View view, @Nullable Object data) {
                        showPreCycle();
                    }
                }));
            }
            if (preIndex >= 0) {
                RefundFoodCycleDetailResVo preDetail = previewVO.detailList.get(preIndex);
                productList.add(preDetail);
                productList.add(currentDetail);
                // From here currentDetail points at the cycle shown just before the current one,
                // and that is the one whose first food is checked below.
                currentDetail = preDetail;
            } else {
                productList.add(currentDetail);
            }
            int nextIndex = index + 1;
            if (nextIndex < previewVO.detailList.size()) {
                productList.add(previewVO.detailList.get(nextIndex));
            }
        }

        if (currentDetail != null) {
            if (!CollectionUtils2.isEmpty(currentDetail.foodInfoList)) {
                RefundFoodDetailVO f = currentDetail.foodInfoList.get(0);
                if (f != null) {
                    f.checked = true;
                }
                // Cycle loading only starts when the chosen cycle has foods; cycleDetailList is
                // read right after this, so the toggle depends on what the presenter holds at that
                // point.
                getPresenter().loadCycles();
            }
        }

        final List<RefundFoodCycleDetailResVo> cycleDetails = getPresenter().cycleDetailList;
        if (!CollectionUtils2.isEmpty(cycleDetails)) {
            moreExpand = new ReasonOption(new TagClickListener() {
                @Override
                public final void onTagClick(View view, @Nullable Object data) {
                    ReasonOption option = (ReasonOption) data;
                    if (view != null && option != null) {
                        if (option.checked) {
                            hideMoreCycle();
                        } else {
                            showMoreCycle();
                        }
                    }
                }
            });
            // The label carries the count of extra cycles, and hideMoreCycle restores the same
            // text.
            moreExpand.text = getString(R.string.retail_order_cycle_more_cycle, cycleDetails.size());
            moreExpand.checked = false;
            productList.add(moreExpand);
        }

        // count is the total number of cycles in the preview, not the number of rows shown.
        getPresenter().refundAmount.count = previewVO.detailList.size();
        productList.add(getPresenter().refundAmount);
        productAdapter.setItems(productList);
    }

    /**
     * Reveals one more earlier cycle per tap. It relies on row 0 being the link and row 1 the
     * earliest shown cycle; with the link above detail 1, a tap inserts detail 0 and removes the
     * link, since nothing earlier remains.
     */
    private void showPreCycle() {
        if (productList.size() < 2 || !(productList.get(0) instanceof ReasonOption)) {
            return;
        }
        RefundFoodCycleDetailResVo refundCycle = (RefundFoodCycleDetailResVo) productList.get(1);
        int index = previewVO.detailList.indexOf(refundCycle) - 1;
        if (index < 0) {
            return;
        }
        RefundFoodCycleDetailResVo preCycle = previewVO.detailList.get(index);
        productList.add(1, preCycle);
        if (index == 0) {
            productList.remove(0);
        }
        productAdapter.notifyDataSetChanged();
    }

    private void showMoreCycle() {
        if (getPresenter() == null) {
            return;
        }
        // The extra cycles go in just above the toggle, so the toggle and summary stay at the
        // bottom.
        int index = productList.indexOf(moreExpand);
        List<RefundFoodCycleDetailResVo> cycleDetails = getPresenter().cycleDetailList;
        if (index < 0 || CollectionUtils2.isEmpty(cycleDetails)) {
            return;
        }
        moreExpand.checked = true;
        moreExpand.text = getString(R.string.retail_list_unexpand);
        productList.addAll(index, cycleDetails);
        productAdapter.notifyDataSetChanged();
    }

    private void hideMoreCycle() {
        if (getPresenter() == null) {
            return;
        }
        int index = productList.indexOf(moreExpand);
        final List<RefundFoodCycleDetailResVo> cycleDetails = getPresenter().cycleDetailList;
        if (index < 0 || CollectionUtils2.isEmpty(cycleDetails)) {
            return;
        }
        moreExpand.checked = false;
        moreExpand.text = getString(R.string.retail_order_cycle_more_cycle, cycleDetails.size());
        // Removal is by element equality rather than by position, so the rows come out wherever
        // they were inserted.
        productList.removeAll(cycleDetails);
        productAdapter.notifyDataSetChanged();
    }

    @Override
    public void updateAmount() {
        // Presenter callbacks can arrive after the screen starts closing, when there is no point
        // redrawing.
        if (isFinishing()) {
            return;
        }
        // The summary row is the presenter's refundAmount object, so a full refresh rebinds it
        // with the new values.
        productAdapter.notifyDataSetChanged();
    }

    private void apply() {
        if (getPresenter() == null) {
            return;
        }
        // Zero or negative amount means no food is selected for refund.
        if (getPresenter().refundAmount.amount <= 0) {
            ToastUtils2.showToast((Context) this, "退款商品不能为空！");
            return;
        }
        if (getPresenter().selectedReason == null) {
            ToastUtils2.showToast((Context) this, "退款原因不能为空！");
            return;
        }
        // Reasons that need typed text open an input dialog first; the text is saved on the
        // selected reason before control returns to the presenter.
        if (getPresenter().selectedReason.otherReason()) {
            final View view = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_order_view_edit_text), null);
            final EditText editText = view.findViewById(R.id.et_view_edit_text);
            // The dialog uses the RooDesign theme through a wrapper, so it is styled apart from
            // the activity's own theme.
            DialogBuilder.AlertDialogBuilder builder = new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(getActivity(), R.style.Theme_RooDesign));
            builder.params.iconResId = Paladin.trace(R.drawable.retail_order_ic_order_help);
            builder.setTitle(R.string.retail_order_adapter_order_input_refund_reason)
                    .setView(view)
                    .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                        @Override
                        public final void onClick(DialogInterface dialog, int which) {
                            String reason = null;
                            if (editText.getText() != null) {
                                reason = editText.getText().toString();
                            }
                            // Empty input only shows a toast, and the reason text is not saved.
                            if (TextUtils.isEmpty(reason)) {
                                ToastUtils2.showToast((Context) CycleBuyRefundActivity.this, "退款原因不能为空");
                            } else {
                                if (getPresenter() != null && getPresenter().selectedReason != null) {
                                    getPresenter().selectedReason.otherReason = reason;
                                    getPresenter().getView();
                                }
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        }
                    }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public final void onClick(DialogInterface dialog, int which) {
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                }
            }).show();
        } else {
            getPresenter().getView();
        }
    }

    @Override
    public void onResume() {
        // The page info is set before super.onResume so the page is identified when the base
        // resume logic runs.
        AnalyticsHelper.updatePageInfo(CycleBuyRefundActivity.this, "c_ixvoza_online_e_duaqrig2");
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Clears any progress indicator the presenter may have left showing when the activity is
        // torn down.
        hideProgress();
    }

    @Override
    public RetailMVPActivity getActivity() {
        return this;
    }
}
