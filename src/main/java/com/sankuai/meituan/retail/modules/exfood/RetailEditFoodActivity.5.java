package com.sankuai.meituan.retail.modules.exfood;

import android.content.Intent;
import android.view.ViewTreeObserver;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.common.widget.ObservableScrollview;
import com.sankuai.meituan.retail.modules.exfood.adapter.SingleProductFormatAdapter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.UploadPhotoContract;
import com.sankuai.meituan.retail.modules.exfood.correct.data.StockItemMapData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.BindRelationshipExportData;
import com.sankuai.meituan.retail.modules.exfood.correct.data.pagedata.StockDataPageExportData;
import com.sankuai.meituan.retail.modules.exfood.data.CorrectData;
import com.sankuai.meituan.retail.modules.exfood.data.RetailReplacePrincipleData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoPopupListener;
import com.sankuai.meituan.retail.modules.exfood.util.ProductReplaceUtil;
import com.sankuai.meituan.retail.modules.exfood.view.FoodEditBottomView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailBrandView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodAttributeShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodDescriptionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAdditionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAttrView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailNameView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailPictureView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailPlaceView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductFormatShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailShopCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailSubTitleView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTitleView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTopHintView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailUpccodeView;
import com.sankuai.meituan.retail.modules.exfood.weight.WeightView;
import com.sankuai.meituan.retail.modules.food.delegate.FoodDelegateHolder;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.meituan.retail.util.StringUtils;
import com.sankuai.meituan.retail.util.stock.StockDataUtil;
import com.sankuai.meituan.retail.util.stock.StockPageDataUtil;
import java.util.ArrayList;
import java.util.List;

/**
 * 单品编辑(创建)页面
 */
public class RetailEditFoodActivity extends RetailTitleBackActivity implements
        ViewTreeObserver.OnGlobalLayoutListener,
        ExfoodListenerHolder.ExfoodListener,
        SingleProductFormatAdapter.FormatChangeListener,
        SingleProductFormatAdapter.FormatActionListener,
        UploadPhotoContract.PhotoContractListener,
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
        RetailUpccodeView.UpcChangeListener,
        WeightView.FoodEditListener,
        FoodDelegateHolder.FoodDelegateListener{

    /**
     * Each method first asks PatchProxy whether the call is redirected. When it is, accessDispatch
     * handles the call and the method body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    ////////////////View////////////////////
    @BindView(com.sankuai.meituan.retail.R.id.additional_fee_help)
    public ObservableScrollview mScroller;
    @BindView(com.sankuai.wme.flutter.R.id.auto_logistics_title)
    public RetailTitleView mTitleView;
    @BindView(com.sankuai.wme.flutter.R.id.id_meal_time_statices_summary)
    public RetailSubTitleView mSubTitleView;
    @BindView(com.sankuai.wme.flutter.R.id.divider_auto_delivery_time)
    public RetailFoodDescriptionView mFoodDescriptionView;
    @BindView(com.sankuai.wme.flutter.R.id.txt_no_logistics_scope)
    public RetailPlaceView mPlaceView;

    /**
     * This is the product model being edited. Most bind and return handlers do nothing while it is
     * null.
     */
    RetailEditProductValueData mProductValueData;

    WmProductSpuVo mSpuVo;
    private int mMode;

    /**
     * 标记校正的单品
     */
    public int mIsSaveCorrectMsg;

    /**
     * 单品的关联类型，扫码或绑定商品带回后更新
     */
    private int seedRelevanceType = 0;

    private UploadPhotoContract.ExfoodUpdateService uploadPhotoPresenter;

    /**
     * The current picture type is passed as a string to the photo presenter when a picture result
     * comes back.
     */
    private int picType;

    /**
     * This is set by the return handlers (102, 103 or a resolved value) before the page is
     * rebound.
     */
    private int mTitleContentEnum;

    private void bindDescription() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "114a189cda0080c59b6e16ce7e8296fa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "114a189cda0080c59b6e16ce7e8296fa", new Class[0], Void.TYPE);
        } else if (mProductValueData != null) {
            mFoodDescriptionView.setDescriptionData(mProductValueData.getDescription()).setReportListener(this).refreshView();
        }
    }

    private void bindFoodTaste() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4665ad83d529aaa948f1c60bf5ff9e22", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4665ad83d529aaa948f1c60bf5ff9e22", new Class[0], Void.TYPE);
        } else if (mProductValueData != null) {
            mSubTitleView.setCombineListener(this).setFlavourValue(mProductValueData.getFlavour()).updateView();
        }
    }

    private void bindPlaceOfOrigin() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5eb9dbfdbb2c12a181b69fbeb4c4f3ee", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5eb9dbfdbb2c12a181b69fbeb4c4f3ee", new Class[0], Void.TYPE);
        } else if (mProductValueData != null) {
            // The title listener is attached only while the view has no origin data. Later calls
            // just refresh the value.
            if (!mPlaceView.hasOriginData()) {
                mPlaceView.setOriginNameValue(mProductValueData.getOriginName()).setTitleListener(this).refresh();
            } else {
                mPlaceView.setOriginNameValue(mProductValueData.getOriginName()).refresh();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (PatchProxy.isSupport(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "527c54b4d625bca7517d93a6a51c13d5", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(requestCode), new Integer(resultCode), data}, this, changeQuickRedirect, false, "527c54b4d625bca7517d93a6a51c13d5", new Class[]{Integer.TYPE, Integer.TYPE, Intent.class}, Void.TYPE);
            return;
        }
        super.onActivityResult(requestCode, resultCode, data);
        // A canceled or failed result changes nothing, and getSpudate is skipped as well.
        if (resultCode != RESULT_OK) {
            return;
        }
        // This runs for every OK result, before the request-specific handling below, whatever the
        // request code is.
        getSpudate();
        switch (requestCode) {
            case 100:
                backUpcCode(data);
                break;
            case 1001:
                if (mProductValueData != null) {
                    ArrayList<SkuValueData> skuValueData = data.getParcelableArrayListExtra("food_format_list");
                    // The returned format list replaces the whole sku list, and the title is
                    // refreshed afterwards.
                    mProductValueData.setSkus(skuValueData);
                    bindSku();
                    mTitleView.refreshTitle();
                }
                break;
            case 1002:
                mProductValueData.getAttributes().setValue(data.getParcelableArrayListExtra("food_attributes_list"));
                bindAttrView();
                break;
            case 1004:
                backCodeUpload(data);
                break;
            case 10005:
                backCodeReturnBitMap(data);
                break;
            case 1005:
                if (data != null && data.getExtras() != null) {
                    ArrayList resultList = data.getParcelableArrayListExtra("food_tag_array");
                    // The tag list is replaced only when a list came back and the product already
                    // has a tag. Otherwise the old tags stay.
                    if (resultList != null
                            && mProductValueData != null && mProductValueData.getTag() != null) {
                        mProductValueData.getTagList().setValue(resultList);
                        bindShopCategory();
                    }
                }
                break;
            case 1006:
                backShippingTimex(data);
                break;
            case 1008:
                backProductCategoryNormal(data);
                break;
            case 1009:
                if (data != null && data.getExtras() != null) {
                    backFoodBrand(data);
                    mTitleView.refreshTitle();
                }
                break;
            case 1010:
                if (data != null && data.getExtras() != null) {
                    String desc = data.getStringExtra("description");
                    if (mProductValueData != null && mProductValueData.getDescription() != null) {
                        // The returned description is trimmed before it is stored.
                        mProductValueData.getDescription().setValue(StringUtils.trimText(desc));
                        bindDescription();
                    }
                }
                break;
            case 1011:
                if (data != null && data.getExtras() != null) {
                    backFromFoodCorrect(data);
                }
                break;
            case 1012:
                // The seed relevance is cleared before the info update is applied, so a relevance
                // left by an earlier bind is dropped.
                seedRelevanceType = 0;
                backFromInfoUpdate(data);
                break;
            case 1013:
            case 1015:
                RetailEditProductValueData newProductValueData =
                        data.getParcelableExtra("edit_product_value_data");
                if (newProductValueData != null && mProductValueData != null) {
                    StockDataUtil.mergeProductValue(mProductValueData, newProductValueData, false);
                    // The reset runs after the merge, so the merged stock value of the first sku
                    // is always overwritten with -2. It is skipped when there are no skus or the
                    // first sku has no stock field.
                    if (mProductValueData.getSkus() != null && !mProductValueData.getSkus().isEmpty() && mProductValueData.getSkus().get(0) != null && mProductValueData.getSkus().get(0).getStock() != null) {
                        mProductValueData.getSkus().get(0).getStock().setValue(-2);
                    }
                    bindData();
                    // The scroll back to the top is posted 200 ms later on the scroller, after
                    // bindData has returned. It does not run inside the rebinding.
                    mScroller.postDelayed(new Runnable() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void run() {
                            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "dee5d26fb46a065f90a2a90d6e37eae8", 4611686018427387904L, new Class[0], Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "dee5d26fb46a065f90a2a90d6e37eae8", new Class[0], Void.TYPE);
                            } else {
                                mScroller.smoothScrollTo(0, 0);
                            }
                        }
                    }, 200L);
                }
                break;
            case 1017:
                backBindRelationshipAndReplace(data);
                break;
            case 10001:
            case 10002:
            case 11001:
                // Picture results go to the presenter, along with the current picture type as a
                // string and the ids of pictures already on the product.
                uploadPhotoPresenter.handleActivityResult(requestCode, this, data, String.valueOf(picType), StringUtils.getPicIds(mProductValueData));
                break;
            case 11002:
                if (data != null) {
                    String fileName = data.getStringExtra("retail_product_image");
                    // This result carries only a file name under "retail_product_image", so it is
                    // handed over as a URL-style result instead of a full intent.
                    uploadPhotoPresenter.handlePhotoUrl(fileName, String.valueOf(picType), StringUtils.getPicIds(mProductValueData));
                }
                break;
        }
    }

    private void backUpcCode(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "3457c1ef1163c06e5c7bc99cd71cab4a", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "3457c1ef1163c06e5c7bc99cd71cab4a", new Class[]{Intent.class}, Void.TYPE);
        } else if (data != null && data.getExtras() != null) {
            RetailEditProductValueData newProductValueData =
                    data.getParcelableExtra("edit_product_value_data");
            if (newProductValueData != null) {
                // A scanned code clears any earlier binding, so both relevance types drop to 0
                // before the merge.
                seedRelevanceType = 0;
                mSpuVo.relevanceType = 0;
                StockDataUtil.mergeProductValue(mProductValueData, newProductValueData, false);
                // The first sku's stock is reset only when mMode is 1. The reset comes after the
                // merge, so it overrides any stock value the merge brought in.
                if (mMode == 1) {
                    // 重置首个规格的库存值
                    if (mProductValueData.getSkus() != null && !mProductValueData.getSkus().isEmpty() && mProductValueData.getSkus().get(0) != null && mProductValueData.getSkus().get(0).getStock() != null) {
                        mProductValueData.getSkus().get(0).getStock().setValue(-2);
                    }
                }
                bindData();
                mTitleView.refreshTitle();
            }

        }
    }

    public void backBindRelationshipAndReplace(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "b9345a41aa325c38f5b85e2d333f6985", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "b9345a41aa325c38f5b85e2d333f6985", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        BindRelationshipExportData dataExport;
        if (PatchProxy.isSupport(new Object[]{data}, null, StockPageDataUtil.changeQuickRedirect, true, "cbc6c8cd78d78088b4ee4ac46ca65b61", 4611686018427387904L, new Class[]{Intent.class}, BindRelationshipExportData.class)) {
            dataExport = (BindRelationshipExportData) PatchProxy.accessDispatch(new Object[]{data}, null, StockPageDataUtil.changeQuickRedirect, true, "cbc6c8cd78d78088b4ee4ac46ca65b61", new Class[]{Intent.class}, BindRelationshipExportData.class);
        } else if (data == null) {
            dataExport = null;
        } else {
            dataExport = data.getParcelableExtra("PageExportData");
        }
        // Returning with no extra, or without "PageExportData", leaves the page untouched.
        if (data == null || dataExport == null) {
            return;
        }
        int clickEnum = dataExport.getClickEnum();
        // A click type of 3 only switches the top hint. It performs no merge and leaves both
        // relevance types unchanged.
        if (3 == clickEnum) {
            mTitleContentEnum = 102;
            bindTopHint();
        } else {
            // Values the user has typed into the sku views are pulled into the model before the
            // merge. Otherwise bindData would redraw the views from a model that lacks those
            // edits.
            updateSkuListFromView();
            RetailEditProductValueData productValueData = mProductValueData;
            if (PatchProxy.isSupport(new Object[]{productValueData, dataExport}, null, StockPageDataUtil.changeQuickRedirect, true, "3e517d48f08d071bda74abd9af15a43e", 4611686018427387904L, new Class[]{RetailEditProductValueData.class, BindRelationshipExportData.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{productValueData, dataExport}, null, StockPageDataUtil.changeQuickRedirect, true, "3e517d48f08d071bda74abd9af15a43e", new Class[]{RetailEditProductValueData.class, BindRelationshipExportData.class}, Void.TYPE);
            } else if (productValueData != null && dataExport.getClickEnum() != 3) {
                RetailEditProductValueData newValueData = dataExport.getNewValueData();
                // A click type of 1 merges without replaceAll and later gives relevance type 2;
                // any other type except 3 replaces everything and gives type 1. For example,
                // clickEnum 1 keeps the existing fields the merge does not override, while
                // clickEnum 2 replaces everything and marks the product as replaced.
                boolean replaceAll = dataExport.getClickEnum() != 1;
                StockDataUtil.mergeProductValue(productValueData, newValueData, replaceAll);
                // A full replace also flags the first sku and the whole product as replaced. A
                // partial merge (click type 1) flags nothing.
                if (replaceAll) {
                    if (PatchProxy.isSupport(new Object[]{productValueData, new Byte((byte) 1)}, null, StockDataUtil.changeQuickRedirect, true, "53341b2dd4723908b635a8f832504935", 4611686018427387904L, new Class[]{RetailEditProductValueData.class, Boolean.TYPE}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{productValueData, new Byte((byte) 1)}, null, StockDataUtil.changeQuickRedirect, true, "53341b2dd4723908b635a8f832504935", new Class[]{RetailEditProductValueData.class, Boolean.TYPE}, Void.TYPE);
                    } else {
                        List<SkuValueData> skus = productValueData.getSkus();
                        if (skus != null && !skus.isEmpty()) {
                            StringUtils.markSkuReplaced(skus.get(0), true);
                        }
                        StringUtils.markProductReplaced(productValueData, true);
                    }
                }
            }
            // 点击类型为 1 时关联类型为 2，否则为 1
            int seedType;
            if (PatchProxy.isSupport(new Object[]{new Integer(clickEnum)}, null, StockPageDataUtil.changeQuickRedirect, true, "0c4eb9a0097bc99def5c59392df50d5f", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                seedType = (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(clickEnum)}, null, StockPageDataUtil.changeQuickRedirect, true, "0c4eb9a0097bc99def5c59392df50d5f", new Class[]{Integer.TYPE}, Integer.TYPE);
            } else {
                seedType = clickEnum == 1 ? 2 : 1;
            }
            // The seed relevance and the spu relevance are both derived from the same click type,
            // so they are kept equal after a bind.
            seedRelevanceType = seedType;
            int relevanceType;
            if (PatchProxy.isSupport(new Object[]{new Integer(clickEnum)}, null, StockPageDataUtil.changeQuickRedirect, true, "96e5d949f0012b384e2d52aab0a2303a", 4611686018427387904L, new Class[]{Integer.TYPE}, Integer.TYPE)) {
                relevanceType = (Integer) PatchProxy.accessDispatch(new Object[]{new Integer(clickEnum)}, null, StockPageDataUtil.changeQuickRedirect, true, "96e5d949f0012b384e2d52aab0a2303a", new Class[]{Integer.TYPE}, Integer.TYPE);
            } else {
                relevanceType = clickEnum == 1 ? 2 : 1;
            }
            mSpuVo.relevanceType = relevanceType;
            mTitleContentEnum = 103;
            bindData();
        }
    }

    private void backFromInfoUpdate(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "0569bc6421f345868344ed7aa2d2de23", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "0569bc6421f345868344ed7aa2d2de23", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        StockDataPageExportData stockPageExportData = StockPageDataUtil.parsePageExportData(data);
        if (data == null || stockPageExportData == null) {
            return;
        }
        // Current sku view edits are copied into the model first, so the merge and the correction
        // below work on what is on screen.
        updateSkuListFromView();
        RetailEditProductValueData productValueData = mProductValueData;
        if (PatchProxy.isSupport(new Object[]{productValueData, stockPageExportData}, null, StockPageDataUtil.changeQuickRedirect, true, "59fb3784b34c02a01a856253daa5963a", 4611686018427387904L, new Class[]{RetailEditProductValueData.class, StockDataPageExportData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{productValueData, stockPageExportData}, null, StockPageDataUtil.changeQuickRedirect, true, "59fb3784b34c02a01a856253daa5963a", new Class[]{RetailEditProductValueData.class, StockDataPageExportData.class}, Void.TYPE);
        } else if (productValueData != null) {
            int replaceWmInfoEnum = stockPageExportData.getReplaceWmInfoEnum();
            boolean replaceWmInfo = StockDataUtil.isReplaceWmInfo(replaceWmInfoEnum);
            StockItemMapData stockItemMapData = stockPageExportData.getStockItemMapData();
            CorrectData correctData = stockPageExportData.getCorrectData();
            RetailEditProductValueData newValueData = stockPageExportData.getProductValueData();
            RetailReplacePrincipleData principleData = new RetailReplacePrincipleData(stockPageExportData.getReplaceWmInfoEnum());
            // The full merge with replaceAll happens only for a product with no sp id (0) and a
            // non-zero replace enum. A product that has an sp id gets only the stock item map
            // merged, under the replace principle. An enum of 0 skips both, and only the
            // correction data is applied.
            if (productValueData.getSpId() == 0L && replaceWmInfoEnum != 0) {
                ProductReplaceUtil.prepareReplaceData(newValueData, replaceWmInfo);
                StockDataUtil.mergeProductValue(productValueData, newValueData, true);
            } else if (replaceWmInfoEnum != 0) {
                StockDataUtil.mergeStockItemMap(productValueData, stockItemMapData, principleData);
            }
            // Correction data is applied whenever a product model exists, whatever the replace
            // enum is.
            StockDataUtil.applyCorrectData(productValueData, correctData);
        }
        // The correction status and the title enum are updated even when mProductValueData is
        // null; only the merge steps are skipped.
        mIsSaveCorrectMsg = stockPageExportData.getSaveCorrectStatus();
        mTitleContentEnum = StockPageDataUtil.resolveTitleEnum(stockPageExportData);
        bindData();
    }

    private void backFromFoodCorrect(Intent data) {
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "306c2d7b8d15b8592b0face500db203f", 4611686018427387904L, new Class[]{Intent.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "306c2d7b8d15b8592b0face500db203f", new Class[]{Intent.class}, Void.TYPE);
            return;
        }
        StockDataPageExportData stockPageExportData = StockPageDataUtil.parsePageExportData(data);
        if (data == null || stockPageExportData == null) {
            return;
        }
        updateSkuListFromView();
        // This return applies only correction data and never merges product values.
        mIsSaveCorrectMsg = stockPageExportData.getSaveCorrectStatus();
        StockDataUtil.applyCorrectData(mProductValueData, stockPageExportData.getCorrectData());
        bindData();
    }

}
