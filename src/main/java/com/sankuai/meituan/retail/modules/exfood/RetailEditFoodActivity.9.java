package com.sankuai.meituan.retail.modules.exfood;

import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.common.util.AnalyticsReporter;
import com.sankuai.meituan.retail.modules.exfood.adapter.SingleProductFormatAdapter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.PhotoContract;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.data.PhotoUploadData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.CategoryValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoPopupListener;
import com.sankuai.meituan.retail.modules.exfood.util.CategoryNameUtil;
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
import com.sankuai.meituan.retail.util.FoodEditNavigator;
import com.sankuai.meituan.retail.util.PicErrorDialogs;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.dialog.BaseDialog;
import com.sankuai.wme.picture.PictureChoiceController;

/**
 * 编辑商品Activity
 */
public class RetailEditFoodActivity extends RetailTitleBackActivity implements ViewTreeObserver.OnGlobalLayoutListener, ExfoodListenerHolder.ExfoodListener, SingleProductFormatAdapter.FormatAdapterListenerA, SingleProductFormatAdapter.FormatAdapterListenerB, PhotoContract.PhotoContractListener, PhotoPopupListener, FoodEditBottomView.BottomActionListener, FoodEditBottomView.ShelfStatusProvider, FoodEditBottomView.SaveListener, FoodEditBottomView.TitleEditChecker, RetailBrandView.OceanBrandListener, RetailFoodAttributeShowView.OnAttrShowReportListener, RetailFoodDescriptionView.OnDescReportListener, RetailFoodEditAdditionView.OnAdditionReportListener, RetailFoodEditAttrView.OceanEditAttrListener, RetailNameView.OnNameChangeListener, RetailPictureView.PicReportListener, RetailProductCategoryView.ReportListener, RetailProductCategoryView.SuggestionListener, RetailProductFormatShowView.FormatShowReportListener, RetailShopCategoryView.OceanTagListener, RetailTitleView.CombineTitleListener, RetailTitleView.TitleActionListener , RetailTopHintView.HintClickListener , RetailUpccodeView.OceanReporter , RetailUpccodeView.CreateFromSpListener, RetailUpccodeView.UpcChangeListener, WeightView.FoodEditListener, FoodDelegateHolder.FoodDelegateListener {
    public static ChangeQuickRedirect changeQuickRedirect;

    private BaseDialog mShowValidPicDialog;

    /**
     * Mode 1 selects one set of page and event ids. Every other value selects the second set.
     */
    private int mMode;
    private long mProductId;

    private PhotoContract.PhotoPresenter uploadPhotoPresenter;
    private String picNameStr;
    private int    picType; /** 0 : 从相册 1: 拍照，2: 更换在线图库图片 */
    boolean isShowValidDialog;

    @BindView(R.id.additional_fee) public RetailUpccodeView mUpcView;
    @BindView(com.sankuai.wme.flutter.R.id.switch_edit_delivery_team_auto_push) public RetailPictureView mPictureView;

    RetailEditProductValueData mProductValueData;


    @Override
    public void startUploadPhoto(int selectorType, int guidelineDpi) {
        AnalyticsReporter.a(mMode == 1 ? "c_rqzhovbq" : "c_rysx78qa",
                "b_k459qkou")
                .a("spu_id", mProductId)
                .a();
    }

    @Override
    public void onUploadPhotoSuccess(PhotoUploadData provider, int selectorType, int guidelineDpi) {
        // upload_size joins both arguments with an asterisk. For example, selectorType 2 and
        // guidelineDpi 800 give "2*800".
        AnalyticsReporter.a(mMode == 1 ? "c_rqzhovbq" : "c_rysx78qa",
                "b_2y0te6gf")
                .a("spu_id", mProductId)
                .a("upload_size", selectorType + "*" + guidelineDpi)
                .a();

        // The event above is sent even when the upload is skipped because the data or the provider
        // is null.
        if (mProductValueData == null || provider == null){
            return;
        }

        String picName = provider.a();
        // The second argument is 1 when mUpcView.e() is true, otherwise 0.
        uploadPhotoPresenter.a(picName, mUpcView.e() ? 1 : 0);
    }



    @Override
    public void showPicSkillDialog(int code, String url) {
        // This snapshot is used only on the no-dialog path. The confirm callback below reads
        // mProductValueData again when it is clicked.
        RetailEditProductValueData data = mProductValueData;
        // Codes 0 and 5 both count as success here. Any other code is an error and may lead to the
        // check dialog below.
        boolean isError = code != 0 && code != 5;
        // 无需提示时直接使用该图片，否则弹出图片校验对话框
        if (!isShowValidDialog || !isError){
            mPictureView.a(url, isError);
            // The slot index is one less than mPictureView.d(). The URL is passed twice, and the
            // same isError flag is stored with it.
            CategoryNameUtil.a(data, mPictureView.d() - 1, url, url, isError);
            // Pictures are rebound and the SPU data refreshed only after both the view and
            // mProductValueData hold the new URL, so the two stay in step.
            bindPics();
            getSpudate();
            return;
        }

        String pageCode = mMode == 1 ? "c_rqzhovbq" : "c_rysx78qa";
        AnalyticsReporter.a(pageCode, "b_1ysc19vc").a("spu_id", mProductId).a("type", mUpcView.e() ? 1 : 0).a("error_type", code).b();
        mShowValidPicDialog = PicErrorDialogs.a(this, code,
                (dialog, which) -> {
                    mPictureView.e();
                },
                (dialog, which) -> {
                    mPictureView.a(url, isError);
                    CategoryNameUtil.a(mProductValueData, mPictureView.d() - 1, url, url, isError);
                    bindPics();
                    getSpudate();
                },
                new ClickableLinkSpan(v -> {
                    AnalyticsReporter.a(pageCode, "b_dajtdjd2").a("spu_id", mProductId).a();
                    FoodEditNavigator.a( mShowValidPicDialog, RetailEditFoodActivity.this );
                    Router.a()
                            .a("http://help.example/post/detail/1415")
                            .a(RetailEditFoodActivity.this);
                }))
        ;
    }
    @NonNull
    public String getPhotoReportOceanBid() {
        // This only picks the event id. No picker is opened.
        return mMode == 1 ? "b_jj92fnw6" : "b_0dtdt0bu";
    }

    @NonNull
    public String getPhotoFromCamera() {
        String reportCode = "";
        reportCode = mMode == 1 ? "b_c0kfcq3x" : "b_6ho44ybe";
        picType = 1;
        // The camera result comes back under request code 10002, so result handling must use the
        // same number.
        PictureChoiceController.getImageFromCamera(this, 10002);
        return reportCode;
    }

    @NonNull
    public String getPhotoFromAlbum() {
        String reportCode;
        reportCode = mMode == 1 ? "b_d19vw3gw" : "b_4zsb537g";
        picType = 0;
        // The gallery result comes back under request code 11001.
        PictureChoiceController.getImageFromGallery(this, 11001);
        return reportCode;
    }

    @NonNull
    public String getPhotoFromOnline() {
        String reportCode;
        reportCode = mMode == 1 ? "b_39n7p97b" : "b_w1mm703k";
        picType = 2;
        PictureChoiceController.getImageFromOnLineFoodGallery(this, picNameStr);
        return reportCode;
    }

    @Override
    public void oceanSkuReport(View view, int status, boolean isShow, @NonNull SkuValueData data) {
        // Only the in-stock switch is reported. status is sent as 1 when isShow is false.
        if (view.getId() == R.id.switch_in_stock)
            AnalyticsReporter.a(mMode == 1 ? "b_v4ikg5yj" : "b_x0gqhvzu").a("index", status).a("sku_id", data.getId()).a("status", !isShow ? 1 : 0).a();
    }

    @Override
    public void switchCombineChanged(boolean isChecked) {
        // In mode 1 the event carries no spu_id. In other modes it does.
        if (mMode == 1){
            AnalyticsReporter.a("b_k6oxiek2")
                    .a("status", isChecked ? 1 : 0)
                    .a();
        } else {
            AnalyticsReporter.a("b_vayluhk2")
                    .a("status", isChecked ? 1 : 0)
                    .a("spu_id", mProductId)
                    .a();
        }
    }

    @Override
    public void oceanBrandReport() {
        if (mMode == 1)
        {
            AnalyticsReporter.a("b_pa04lpim")
                    .a();
        }
        else
        {
            AnalyticsReporter.a("b_jmbuba8m")
                    .a("spu_id",mProductId)
                    .a();
        }
    }

    @Override
    public void oceanEditCategoryReport(int viewId) {
        // Only these two views report. The suggestion-change event id is the same in both modes.
        if (viewId == R.id.tvSugCategoryChange)
        {
            AnalyticsReporter.a("b_ixvoza_online_e_rvd65t93_mc")
                    .a("spu_id", mProductId)
                    .a();
        }else if (viewId == R.id.rlProductCategory){
            AnalyticsReporter.a(mMode == 1 ? "b_odtmpym0" : "b_kv40aptg")
                    .a("spu_id", mProductId)
                    .a();
        }
    }

    @Override
    public void onClickSugCategory(CategoryValue value) {
        // If either the value or the product data is null, nothing changes and the top hint keeps
        // its current state.
        if (value == null) return;
        if (mProductValueData == null) return;
        CategoryNameUtil.a(mProductValueData, value);
        // The hint is rebound after the category is written so that it reflects the new value.
        bindTopHint();
    }

    @Override
    public void oceanTagReport() {
        if (mMode == 1)
        {
            AnalyticsReporter.a("b_c54x7xy6").a();
        }
        else
        {
            AnalyticsReporter.a("b_vgbqya0w").a("spu_id",mProductId).a();
        }
    }

    @Override
    public void oceanEditAttrReport() {
        AnalyticsReporter.a("b_bd0mrwim").a("spu_id",mProductId).a();
    }

    @Override
    public void onPhotoSelectorClick(int selectorType) {
        // Types 1 to 3 set picType and launch a picker before the event is sent. Type 4 only picks
        // an id. Any other type leaves reportCode empty, and the event is still sent.
        String reportCode = "";
        switch (selectorType){
            case 1:
                reportCode = getPhotoFromOnline();
                break;
            case 2:
                reportCode = getPhotoFromAlbum();
                break;
            case 3:
                reportCode = getPhotoFromCamera();
                break;
            case 4:
                reportCode = getPhotoReportOceanBid();
                break;

                default:
                    break;
        }
        AnalyticsReporter.a(reportCode).a("spu_id",mProductId).a();
    }


    @Override
    public void oceanPicReport(int status) {
        // Only statuses 1 and 2 are reported, each under its own event. Other values send nothing.
        if (status == 2)
        {
            AnalyticsReporter.a("b_f9zgpxgc").a("spu_id", mProductId).a();
        } else if (status == 1)
        {
            AnalyticsReporter.a("b_g8uqw9p2").a("spu_id", mProductId).a();
        }
    }

    @Override
    public void oceanDescReport() {
        AnalyticsReporter.a("b_37jfa4lf").a("spu_id",mProductId).a();
    }

    @Override
    public void oceanFormatShowReport(int productViewId, int clickViewId, long skuId) {
        AnalyticsReporter.a("b_abgigi14")
                .a("spu_id",mProductId)
                .a("sku_id",skuId)
                .a("index",clickViewId)
                .a();
    }

    @Override
    public void oceanAttrShowReport(int status, int index) {
        AnalyticsReporter.a("b_mcz9ngfi")
                .a("spu_id", mProductId)
                .a("index", status)
                .a();
    }

}
