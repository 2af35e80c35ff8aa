package com.sankuai.meituan.retail.modules.exfood;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.loader.ImageLoader2;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.retail.activity.RetailTitleBackActivity;
import com.sankuai.meituan.retail.bean.RetailEditProductValueData;
import com.sankuai.meituan.retail.common.util.DoubleUtil;
import com.sankuai.meituan.retail.common.util.ViewVisibilityUtil;
import com.sankuai.meituan.retail.modules.exfood.adapter.SingleProductFormatAdapter;
import com.sankuai.meituan.retail.modules.exfood.correct.contract.photo.PhotoContract;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.BaseCharacterValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.exfood.popup.photo.PhotoPopupListener;
import com.sankuai.meituan.retail.modules.exfood.util.AttributeValueUtil;
import com.sankuai.meituan.retail.modules.exfood.util.CategoryNameUtil;
import com.sankuai.meituan.retail.modules.exfood.view.FoodEditBottomView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailBrandView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodAttributeShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodDescriptionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAdditionView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodEditAttrView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailFoodFormatView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailNameView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailPictureView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailProductFormatShowView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailShopCategoryView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTitleView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailTopHintView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailUpccodeView;
import com.sankuai.meituan.retail.modules.exfood.view.RetailVideoUploadView;
import com.sankuai.meituan.retail.modules.exfood.weight.WeightView;
import com.sankuai.meituan.retail.modules.food.delegate.FoodDelegate;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.product.model.WmProductSpuVo;
import com.sankuai.wme.imageloader.DefaultBitmapTransformation;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pnf.this_.object.does.not.Exist;

/**
 * Screen for editing one retail product. It implements the callback interfaces of its child views
 * and registers itself with each view while binding, so every view reports back to this activity.
 */
public class RetailEditFoodActivity extends RetailTitleBackActivity implements ViewTreeObserver.OnGlobalLayoutListener, EditFoodContract.ExfoodListener, SingleProductFormatAdapter.FormatAdapterListenerA, SingleProductFormatAdapter.FormatAdapterListenerB, PhotoContract.PhotoContractListener, PhotoPopupListener, FoodEditBottomView.BottomActionListener, FoodEditBottomView.ShelfStatusProvider, FoodEditBottomView.SaveListener, FoodEditBottomView.TitleEditChecker, RetailBrandView.OceanBrandListener, RetailFoodAttributeShowView.OnAttrShowReportListener, RetailFoodDescriptionView.OnDescReportListener, RetailFoodEditAdditionView.OnAdditionReportListener, RetailFoodEditAttrView.OceanEditAttrListener, RetailNameView.OnNameChangeListener, RetailPictureView.PicReportListener, RetailProductCategoryView.ReportListener, RetailProductCategoryView.SuggestionListener, RetailProductFormatShowView.FormatShowReportListener, RetailShopCategoryView.OceanTagListener, RetailTitleView.CombineTitleListener, RetailTitleView.TitleActionListener, RetailTopHintView.HintClickListener, RetailUpccodeView.OceanReporter, RetailUpccodeView.CreateFromSpListener, RetailUpccodeView.UpcChangeListener, WeightView.FoodEditListener, FoodDelegate.FoodDelegateListener {
    /**
     * Every guarded method first asks PatchProxy about this field. When that returns true, the
     * call goes to PatchProxy.accessDispatch and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @BindView(com.sankuai.meituan.retail.R.id.activity_fee)
    public LinearLayout layoutBody;
    @BindView(com.sankuai.wme.flutter.R.id.auto_switch_logistics)
    public RetailProductCategoryView mCategoryView;
    @BindView(com.sankuai.wme.flutter.R.id.logistics_update_des)
    public RetailFoodEditAdditionView mFoodEditAdditionAttrView;
    @BindView(com.sankuai.wme.flutter.R.id.logistics_update_action)
    public RetailFoodEditAttrView mFoodEditAttrView;
    @BindView(com.sankuai.wme.flutter.R.id.auto_logistics_divider)
    public FoodEditBottomView mFoodEditBottomView;
    @BindView(com.sankuai.wme.flutter.R.id.logistic_teams)
    public RetailProductFormatShowView mLlFoodFormatShowView;
    @BindView(com.sankuai.meituan.retail.R.id.compensate_fee_arrow)
    public RetailFoodFormatView mLlFoodFormatView;
    @BindView(com.sankuai.meituan.retail.R.id.fee_total)
    public LinearLayout mLlMultiFomats;
    private int mMode;
    @BindView(com.sankuai.wme.flutter.R.id.id_meal_time_statices_week)
    public RetailNameView mNameView;
    @BindView(com.sankuai.wme.flutter.R.id.switch_edit_delivery_team_auto_push)
    public RetailPictureView mPictureView;
    /**
     * The data for every bind method. While it is null, nothing is bound and layoutBody keeps its
     * initial visibility.
     */
    RetailEditProductValueData mProductValueData;
    @BindView(com.sankuai.wme.flutter.R.id.root_meal_time_statistics_item)
    public RetailBrandView mRetailBrandView;
    @BindView(com.sankuai.wme.flutter.R.id.auto_logistics_info)
    public RetailShopCategoryView mRetailShopCategoryView;
    @BindView(com.sankuai.meituan.retail.R.id.additional_fee_layout)
    public RetailTopHintView mRetailTopHintView;
    WmProductSpuVo mSpuVo;
    @BindView(com.sankuai.wme.flutter.R.id.auto_logistics_title)
    public RetailTitleView mTitleView;
    @BindView(com.sankuai.wme.flutter.R.id.auto_logistics_desc)
    public RetailVideoUploadView mVideoView;
    private String picNameStr;
    @BindView(com.sankuai.wme.flutter.R.id.logistics_update)
    public View tvFoodEditAttrViewLabel;
    private boolean isTitleConnected = false;
    /**
     * Passed to the top hint view as its hint type.
     */
    private int mTitleContentEnum = 0;
    private String titleModifyBefore;
    /**
     * Passed to the bottom view as its source mode.
     */
    private int seedRelevanceType = 0;
    /**
     * Only ever set, never cleared here. Once a bad local picture is seen, it stays true across
     * later rebinds.
     */
    private boolean isHasPicBad = false;
    /**
     * These two counts are filled in by image-load callbacks after resetPicScaleCount returns.
     * Code that reads them right after binding may see partial counts.
     */
    private int countPicScaleOne = 0;
    private int countPicScaleFour = 0;
    private ArrayList<TagValue> mOriginTagList;

    @Override
    public boolean hasTitleEdit() {
        Exist.b(Exist.a() ? 1 : 0);
        // Stays false unless the title switch is on, a pre-edit title exists and the current title
        // differs from it.
        boolean z = false;
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d6bb510515486286546c5e6fe4cfe859", 4611686018427387904L, new Class[0], Boolean.TYPE)) {
            z = ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d6bb510515486286546c5e6fe4cfe859", new Class[0], Boolean.TYPE)).booleanValue();
        } else {
            RetailTitleView mTitleView = this.mTitleView;
            // the title only counts as edited while it is combined and differs from the title before editing
            if ((PatchProxy.isSupport(new Object[0], mTitleView, RetailTitleView.changeQuickRedirect, false, "dc9a1adaa9949ec80e194b199dfcca49", 4611686018427387904L, new Class[0], Boolean.TYPE)
                    ? ((Boolean) PatchProxy.accessDispatch(new Object[0], mTitleView, RetailTitleView.changeQuickRedirect, false, "dc9a1adaa9949ec80e194b199dfcca49", new Class[0], Boolean.TYPE)).booleanValue()
                    : mTitleView.mSwitchCombineTitle.isChecked()) && !TextUtils.isEmpty(this.titleModifyBefore)) {
                // With no product data, the comparison is against "". Because titleModifyBefore is
                // non-empty at this point, the title then counts as edited.
                String value = this.mProductValueData != null ? this.mProductValueData.getTitle().getTypedValue() : "";
                if (!this.titleModifyBefore.equals(value)) {
                    z = true;
                }
            }
        }
        return z;
    }

    private void bindTopHint() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "444e3fe1fbe06323807121cd49885d88", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "444e3fe1fbe06323807121cd49885d88", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            this.mRetailTopHintView.setHintType(this.mTitleContentEnum).setHintListener(this).setProductValue(this.mProductValueData).updateView();
        }
    }

    /**
     * Binds every section from mProductValueData. The body is only made visible once data exists.
     * The bottom button is bound last, after all other sections are set up.
     */
    private void bindData() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "77ee653887f7f5b3b4a2691e4e982bdd", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "77ee653887f7f5b3b4a2691e4e982bdd", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            this.layoutBody.setVisibility(View.VISIBLE);
            bindHeadTips();
            bindTopHint();
            bindCategory();
            bindSku();
            bindPics();
            bindVideo();
            bindUpc();
            bindShopCategory();
            bindFoodName();
            bindBrand();
            bindPlaceOfOrigin();
            bindFoodTaste();
            bindTitle();
            bindDescription();
            bindAttrView();
            // The addition view is bound inline. It has no bind method of its own.
            this.mFoodEditAdditionAttrView.setReportListener(this).bindProductValue(this.mProductValueData);
            bindBottomButton();
        }
    }

    private void bindHeadTips() {
        Exist.b(Exist.a() ? 1 : 0);
        if (this.mProductValueData == null) {
        }
    }

    private void bindCategory() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3c8f9dad2631c7ce995cfa25a29ac39b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3c8f9dad2631c7ce995cfa25a29ac39b", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            this.mCategoryView.setReportListener((RetailProductCategoryView.ReportListener) this).setSuggestionListener((RetailProductCategoryView.SuggestionListener) this)
                    .setCategoryData(this.mProductValueData.getCategory()).setSuggestedCategory(this.mProductValueData.getSuggestCategory())
                    .setEdited(CategoryNameUtil.isCategoryEdited(this.mProductValueData)).refresh();
        }
    }

    /**
     * The attribute label is shown only when the product has attributes. The attribute view is
     * still bound either way.
     */
    private void bindAttrView() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "533a326e19dcaab799b8866e346dcfaa", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "533a326e19dcaab799b8866e346dcfaa", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            View tvFoodEditAttrViewLabel = this.tvFoodEditAttrViewLabel;
            RetailEditProductValueData mProductValueData = this.mProductValueData;
            ViewVisibilityUtil.setVisible(tvFoodEditAttrViewLabel,
                    PatchProxy.isSupport(new Object[]{mProductValueData}, null, AttributeValueUtil.changeQuickRedirect, true, "b0bbc7cc1ecff979a27c4867194239f0", 4611686018427387904L, new Class[]{RetailEditProductValueData.class}, Boolean.TYPE)
                            ? ((Boolean) PatchProxy.accessDispatch(new Object[]{mProductValueData}, null, AttributeValueUtil.changeQuickRedirect, true, "b0bbc7cc1ecff979a27c4867194239f0", new Class[]{RetailEditProductValueData.class}, Boolean.TYPE)).booleanValue()
                            : AttributeValueUtil.hasAttributes(mProductValueData.getAttributes()));
            this.mFoodEditAttrView.setOceanAttrListener(this);
            this.mFoodEditAttrView.refreshAttrList(this.mProductValueData.getAttributes()).updateViews();
            this.mFoodEditAttrView.setOceanAttrShowListener(this);
        }
    }

    private void bindBottomButton() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eeb5c6dfc29a0250b2166bd053204bba", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eeb5c6dfc29a0250b2166bd053204bba", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            // Receives the edit mode and seedRelevanceType. This activity acts as its action
            // listener, shelf-status provider, save listener and title-edit checker.
            this.mFoodEditBottomView.setEditMode(this.mMode).setProduct(this.mProductValueData).setSourceMode(this.seedRelevanceType).setActionListener(this).setShelfProvider(this).setSaveListener(this).setTitleEditChecker(this).submit();
        }
    }

    private void bindVideo() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7a3630bb1c25f96a976abc6e77d844ce", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7a3630bb1c25f96a976abc6e77d844ce", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            // A missing spu is passed as id 0.
            this.mVideoView.bindData(this.mProductValueData.getVideo(), this.mSpuVo == null ? 0L : this.mSpuVo.id);
        }
    }

    /**
     * Called again whenever the picture data must be rebound. Each call restarts the aspect-ratio
     * count from zero.
     */
    final void bindPics() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c7cf132ec37efb81231298e041b058c1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c7cf132ec37efb81231298e041b058c1", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            BaseCharacterValueData spName = this.mProductValueData.getSpName();
            this.picNameStr = (String) (PatchProxy.isSupport(new Object[]{spName}, null, CategoryNameUtil.changeQuickRedirect, true, "83cba8f90f66f19cc101ffb8f0ed3b35", 4611686018427387904L, new Class[]{BaseCharacterValueData.class}, Serializable.class)
                    ? (Serializable) PatchProxy.accessDispatch(new Object[]{spName}, null, CategoryNameUtil.changeQuickRedirect, true, "83cba8f90f66f19cc101ffb8f0ed3b35", new Class[]{BaseCharacterValueData.class}, Serializable.class)
                    : spName == null ? null : spName.getValue());
            // From here on picNameStr is never null. A missing name becomes "".
            if (this.picNameStr == null) {
                this.picNameStr = "";
            }
            if (this.mProductValueData.getPic() != null && this.mProductValueData.getPic().getTypedValue() != null) {
                for (PicValue picValue : this.mProductValueData.getPic().getTypedValue()) {
                    // The flag is OR-ed, so a single bad picture is enough to set it. Later good
                    // pictures never clear it.
                    this.isHasPicBad = this.isHasPicBad || picValue.isLocalBad();
                }
            }
            resetPicScaleCount();
            this.mPictureView.setProductName(CategoryNameUtil.getValueOrDefault(this.mProductValueData.getSpName(), "")).setProductId(String.valueOf(this.mProductValueData.getId())).setPicReportListener((RetailPictureView.PicReportListener) this).setPhotoPopupListener((PhotoPopupListener) this).setPicData(this.mProductValueData.getPic()).updateVisibility();
        }
    }

    /**
     * Expects mProductValueData to be non-null; bindPics checks this before calling. It zeroes
     * both counts and then starts one asynchronous load per picture. A list that is null or empty
     * leaves both counts at 0.
     */
    private void resetPicScaleCount() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "118011c94fbeeb7290cbe371a0cbb72f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "118011c94fbeeb7290cbe371a0cbb72f", new Class[0], Void.TYPE);
        } else {
            this.countPicScaleOne = 0;
            this.countPicScaleFour = 0;
            if (this.mProductValueData.getPic() != null && this.mProductValueData.getPic().getTypedValue() != null
                    && !this.mProductValueData.getPic().getTypedValue().isEmpty()) {
                // load every picture to count the ones with a 1:1 and a 3:4 aspect ratio
                for (PicValue picValue : this.mProductValueData.getPic().getTypedValue()) {
                    // The memory cache is skipped for these loads. The result only feeds the
                    // counts and is not displayed here.
                    ImageLoader2.getInstance().with(this).asBitmap(true).transform(new BitmapTransformation[]{new DefaultBitmapTransformation()}).skipMemoryCache(true).load(picValue.getPicLargeUrl()).into(new ImageConfig.BitmapCallback() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onBitmapLoaded(Bitmap bitmap) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (PatchProxy.isSupport(new Object[]{bitmap}, this, changeQuickRedirect, false, "cfedfd889d7c1772e1cb87190d278f58", 4611686018427387904L, new Class[]{Bitmap.class}, Void.TYPE)) {
                                PatchProxy.accessDispatch(new Object[]{bitmap}, this, changeQuickRedirect, false, "cfedfd889d7c1772e1cb87190d278f58", new Class[]{Bitmap.class}, Void.TYPE);
                            } else if (bitmap != null && bitmap.getWidth() > 0) {
                                // This is height over width. An 800×800 image gives 1.0 and counts
                                // as scale one. An image 800 wide and 600 high gives 0.75 and
                                // counts as scale four. Any other ratio counts in neither.
                                double height = ((double) bitmap.getHeight()) / bitmap.getWidth();
                                if (DoubleUtil.isEqual(height, 1.0d)) {
                                    RetailEditFoodActivity.this.countPicScaleOne = RetailEditFoodActivity.this.countPicScaleOne + 1;
                                } else if (DoubleUtil.isEqual(height, 0.75d)) {
                                    RetailEditFoodActivity.this.countPicScaleFour = RetailEditFoodActivity.this.countPicScaleFour + 1;
                                }
                            }
                        }

                        @Override
                        public final void onLoadFailed() {
                        }
                    });
                }
            }
        }
    }

    /**
     * Expects mProductValueData to be non-null; bindData checks this before calling. It is also
     * re-entered from the delete callback below, which rebinds the whole SKU section.
     */
    private void bindSku() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9b3fe387e16771d73d49b8b5cc8d51f", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9b3fe387e16771d73d49b8b5cc8d51f", new Class[0], Void.TYPE);
            return;
        }
        this.mLlFoodFormatView.setListener(this).bindSkus(this.mMode, this, this, this.mProductValueData.getSkus());
        this.mLlFoodFormatShowView.setData(this.mProductValueData.getSkus());
        this.mLlFoodFormatShowView.setDeleteItemListener(new RetailProductFormatShowView.DeleteListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onItemDeleted() {
                Exist.b(Exist.a() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0a25b37647ac2a98c8da1007b4c3b68d", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0a25b37647ac2a98c8da1007b4c3b68d", new Class[0], Void.TYPE);
                    return;
                }
                // The show view holds the SKU list after the deletion. It is written back to the
                // product data before rebinding, so both views read the same list.
                List<SkuValueData> list = RetailEditFoodActivity.this.mLlFoodFormatShowView.getSkuValues();
                RetailEditFoodActivity.this.mProductValueData.setSkus(list);
                // Rebinding also replaces this delete listener with a fresh one.
                RetailEditFoodActivity.this.bindSku();
                // The title view is refreshed after every SKU deletion.
                RetailEditFoodActivity.this.mTitleView.refreshTitle();
            }
        });
        this.mLlFoodFormatShowView.setReportListener(this);
        // With more than one SKU, only the summary list is shown. With one or none, the
        // single-format editor is shown. For example, 3 SKUs show the list, and 1 SKU shows the
        // editor.
        if (this.mProductValueData.getSkus().size() > 1) {
            this.mLlFoodFormatView.setVisibility(8);
            this.mLlFoodFormatShowView.setVisibility(0);
        } else {
            this.mLlFoodFormatView.setVisibility(0);
            this.mLlFoodFormatShowView.setVisibility(8);
        }
        // The multi-format layout is hidden only when there is exactly one SKU. With 0 SKUs it is
        // visible alongside the single-format editor.
        ViewVisibilityUtil.setVisible(this.mLlMultiFomats, this.mProductValueData.getSkus().size() != 1);
    }

    private void bindTitle() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "83179a41dd2829755eefa2715fce12a0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "83179a41dd2829755eefa2715fce12a0", new Class[0], Void.TYPE);
            return;
        }
        // The switch listener is set even when there is no product data.
        this.mTitleView.setSwitchTitleListener(this);
        if (this.mProductValueData != null) {
            // The full bind happens only the first time, and only then is isTitleConnected
            // applied. Later calls just push the new data and refresh.
            if (!this.mTitleView.isDataBound()) {
                this.mTitleView.setTitleConnected(this.isTitleConnected).setProductValue(this.mProductValueData).bindView();
            } else {
                this.mTitleView.setProductValue(this.mProductValueData).refreshTitle();
            }
            // The category's edited flag is recomputed after the title is bound, from the same
            // data.
            this.mCategoryView.setEdited(CategoryNameUtil.isCategoryEdited(this.mProductValueData));
        }
    }

    private void bindFoodName() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69e6d8c18c462069bf31b9bc5fcdd017", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69e6d8c18c462069bf31b9bc5fcdd017", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            this.mNameView.setCombineTitleListener((RetailTitleView.CombineTitleListener) this).setNameChangeListener(this).setSpecData(this.mProductValueData.getSpName()).bindData();
        }
    }

    private void bindBrand() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5cb42e03c786275723e3cbd012491994", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5cb42e03c786275723e3cbd012491994", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            this.mRetailBrandView.setBrandValue(this.mProductValueData.getBrand()).bindData();
        }
    }

    private void bindShopCategory() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6eb3aa614d4ef94ee1881e7debfe8a1b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6eb3aa614d4ef94ee1881e7debfe8a1b", new Class[0], Void.TYPE);
        } else if (this.mProductValueData != null) {
            // Both the current tag list and mOriginTagList are passed. The current title text is
            // used as the tag name.
            this.mRetailShopCategoryView.setTagValueListData(this.mProductValueData.getTagList()).setOriginTagValues(this.mOriginTagList).setTagName(this.mProductValueData.getTitle().getTypedValue()).updateView();
        }
    }
}
