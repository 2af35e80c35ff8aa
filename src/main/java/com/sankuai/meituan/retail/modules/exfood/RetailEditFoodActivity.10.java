package com.sankuai.meituan.retail.modules.exfood;

import android.graphics.Rect;
import android.support.annotation.NonNull;
import android.text.style.ClickableSpan;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.common.util.AnalyticsReporter;
import com.sankuai.meituan.retail.common.widget.ObservableScrollview;
import com.sankuai.meituan.retail.modules.exfood.adapter.SingleProductFormatAdapter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.PhotoContract;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoPopupListener;
import com.sankuai.meituan.retail.modules.exfood.view.FoodEditBottomView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailBrandView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodAttributeShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodDescriptionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAdditionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAttrView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailNameView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailPictureView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductFormatShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailShopCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTitleView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTopHintView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailUpccodeView;
import com.sankuai.meituan.retail.modules.exfood.weight.WeightView;
import com.sankuai.meituan.retail.modules.food.delegate.FoodDelegateHolder;
import com.sankuai.meituan.retail.product.util.FoodUtil;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.WmeRouter;
import com.sankuai.wme.utils.ToastUtils2;

import pnf.this_.object.does.not.Exist;

public class RetailEditFoodActivity extends RetailTitleBackActivity implements ViewTreeObserver.OnGlobalLayoutListener,
        ExfoodListenerHolder.ExfoodListener,
        SingleProductFormatAdapter.FormatAdapterListenerA,
        SingleProductFormatAdapter.FormatAdapterListenerB,
        PhotoContract.PhotoContractListener,
        PhotoPopupListener,
        FoodEditBottomView.BottomActionListener,
        FoodEditBottomView.ShelfStatusProvider,
        FoodEditBottomView.SaveListener,
        FoodEditBottomView.TitleEditChecker,
        RetailBrandView.OceanBrandListener,
        RetailFoodAttributeShowView.OnAttrShowReportListener,
        RetailFoodDescriptionView.OnDescReportListener,
        RetailFoodEditAdditionView.OnAdditionReportListener,
        RetailFoodEditAttrView.OceanEditAttrListener,
        RetailNameView.OnNameChangeListener,
        RetailPictureView.PicReportListener,
        RetailProductCategoryView.ReportListener,
        RetailProductCategoryView.SuggestionListener,
        RetailProductFormatShowView.FormatShowReportListener,
        RetailShopCategoryView.OceanTagListener,
        RetailTitleView.CombineTitleListener,
        RetailTitleView.TitleActionListener,
        RetailTopHintView.HintClickListener,
        RetailUpccodeView.OceanReporter,
        RetailUpccodeView.CreateFromSpListener,
        RetailUpccodeView.UpcChangeListener ,
        WeightView.FoodEditListener,
        FoodDelegateHolder.FoodDelegateListener{

    private ExfoodListenerHolder.ExfoodPresenter mEditFooePresenter;

    private boolean isShowKeyBoard;

    private long mProductId;

    private long mCurrentTag;

    private int mMode;

    RetailEditProductValueData mProductValueData;

    @BindView(R.id.activity_fee)
    public LinearLayout layoutBody;

    @BindView(R.id.additional_fee_help)
    public ObservableScrollview mScroller;

    private BaseDialog mDeleteDialog;

    private BaseDialog mBackDialog;




    @Override
    public void oceanEditAdditionReport(int type, Object object) {
        Exist.b(Exist.a() ? 1 : 0);
        if (type == R.id.layoutSaleTime) {
            AnalyticsReporter.create("b_4tfloszu").put("spu_id", mProductId).send();
        } else if (type == R.id.tvLabelSign) {
            // A null status skips the event entirely instead of sending it without a status.
            if (object != null) {
                AnalyticsReporter.create("b_pomqz8vr").put("spu_id", mProductId).put("status", object).send();
            }
        }
    }

    @Override
    public void onPause() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onPause();
        // Keyboard tracking stops while paused; isShowKeyBoard keeps its last value until this
        // listener is registered again.
        getWindow().getDecorView().getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onDestroy();
        // Dialogs and the scroller may never have been created, so each is checked for null before
        // being released or dismissed.
        if (mScroller != null) {
            mScroller.release();
        }
        if (mDeleteDialog != null) {
            // Dismissing here keeps an open dialog from outliving the destroyed activity's window.
            mDeleteDialog.dismiss();
        }
        if (mBackDialog != null) {
            mBackDialog.dismiss();
        }
    }

    @Override
    public void onGlobalLayout() {
        Exist.b(Exist.a() ? 1 : 0);
        // Worked example: a root height of 1920 and a visible frame bottom of 1100 leave 820 px
        // covered, so the keyboard counts as shown; equal values give 0 and count as hidden.
        int height = layoutBody.getRootView().getHeight();
        Rect r = new Rect();
        layoutBody.getWindowVisibleDisplayFrame(r);
        // the keyboard counts as shown when the visible frame ends above the root view's bottom
        isShowKeyBoard = height - r.bottom > 0;
    }






    @Override
    public void oceanUpcReport(int type) {
        Exist.b(Exist.a() ? 1 : 0);
        if (type == R.id.tvDescOfProductLib) {
            AnalyticsReporter.create("b_1mdfyi2c").send();
        }
    }

    @Override
    public String getCid() {
        Exist.b(Exist.a() ? 1 : 0);
        // Mode 1 reports under its own page id; every other mode shares the second one.
        if (mMode == 1) {
            return "c_rqzhovbq";
        }else{
            return "c_rysx78qa";
        }
    }
    @Override
    public void onImageHelpClick() {
        Exist.b(Exist.a() ? 1 : 0);
        AnalyticsReporter.createWithCid(getCid(),"b_shangou_online_e_a7pwx7e1_mc").send();
        // The help page gets both the page type and mMode, so it can tell which edit mode opened
        // it.
        WmeRouter.getInstance().build("/retail/shop/help").putExtra("type", getPageHelperType())
                .putExtra("edit_food_type", mMode).start(this);

    }


    @Override
    public void onCurrentItemDeleteTypeClick() {
        Exist.b(Exist.a() ? 1 : 0);
        // Without loaded product data there is nothing to delete, so no progress is shown and no
        // request is sent.
        if (null == mProductValueData) {
            return;
        }
        showProgress(R.string.retail_loading_request_data);
        // Sends mCurrentTag along with the product id, unlike onSpDeleteTypeClick, which sends
        // only the id.
        mEditFooePresenter.deleteFromTag(mProductValueData.getId(), mCurrentTag, new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                Exist.b(Exist.a() ? 1 : 0);
                // Progress is hidden on both paths so the screen is never left blocked; the screen
                // closes only on success, so after an error the user stays on it.
                hideProgress();
                ToastUtils2.show(R.string.retail_food_delete_success);
                finish();
            }

            @Override
            public void onError(@NonNull ResponseError responseError) {
                Exist.b(Exist.a() ? 1 : 0);
                // The default error handling runs first, then the progress shown before the
                // request is cleared.
                super.onError(responseError);
                hideProgress();
            }
        });
    }

    @Override
    public void onSpDeleteTypeClick() {
        Exist.b(Exist.a() ? 1 : 0);
        // Same guard as onCurrentItemDeleteTypeClick: no data means no progress and no request.
        if (null == mProductValueData) {
            return;
        }
        showProgress(R.string.retail_loading_request_data);
        // The single id is passed through FoodUtil.createProductSpuIdStrs before the call rather
        // than sent as a raw long.
        mEditFooePresenter.deleteProducts(FoodUtil.createProductSpuIdStrs(String.valueOf(mProductValueData.getId())), new ResponseCallback<StringResponse>() {
            @Override
            public void onSuccess(StringResponse response) {
                Exist.b(Exist.a() ? 1 : 0);
                hideProgress();
                ToastUtils2.show(R.string.retail_food_delete_success);
                finish();
            }

            @Override
            public void onError(@NonNull ResponseError responseError) {
                Exist.b(Exist.a() ? 1 : 0);
                super.onError(responseError);
                hideProgress();
            }
        });
    }

    /**
     * Cancelling needs no action here, because no request has been sent and no progress is shown
     * yet.
     */
    @Override
    public void onDeleteCancel() {

    }


    /** A span that forwards clicks to the wrapped listener. */
    private static final class ClickableLinkSpan extends ClickableSpan implements View.OnClickListener{

        private View.OnClickListener listener;

        public ClickableLinkSpan(View.OnClickListener listener){
            this.listener = listener;
        }

        @Override
        public void onClick(View widget) {
            Exist.b(Exist.a() ? 1 : 0);
            // A null listener makes the click a no-op instead of throwing.
            if(null != listener){
                listener.onClick(widget);
            }
        }
    }


}
