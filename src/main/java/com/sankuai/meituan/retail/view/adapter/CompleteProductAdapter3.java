/*
 * Adapts the complete-product list from SuggestCompleteAdapter so that it hides the shop-category
 * suggestion tip, binds only the shop-category click, labels the submit button by mode, and locks
 * the name and shows standard info only for items whose getCubeProductStatus() is 1 and that
 * isSpecialProduct accepts. A submit click checks completeness from the row's visible views. An
 * incomplete row only moves focus onto the button. A complete row first writes its single sku's
 * price, weight, units and stock back from the views. It then hands the product to the listener,
 * or shows a weight confirmation dialog instead. Most methods first ask PatchProxy whether
 * changeQuickRedirect holds a replacement for their key, and if it does they return what
 * accessDispatch gives and skip their own body.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;

public final class CompleteProductAdapter3 extends SuggestCompleteAdapter {
    /**
     * Handed to PatchProxy by every guard in this class, and no code here assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(2778810473911536843L);
    }

    /**
     * The int i goes to the superclass unchanged, and this class reads the inherited mode field in
     * bindSubmitText but never assigns it.
     */
    public CompleteProductAdapter3(List<RetailCompleteProductValueData> list, CompleteProductAdapter.CompleteItemListener completeItemListener, FragmentActivity fragmentActivity, int i) {
        super(list, completeItemListener, fragmentActivity, i);
        Object[] objArr = {list, completeItemListener, fragmentActivity, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // super has already run at this point, so a dispatched replacement cannot skip the
        // superclass constructor.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d73740eb7d0bc5a8e149ca856ad105ef", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d73740eb7d0bc5a8e149ca856ad105ef");
        }
    }

    @Override
    public final void bindTagInfo(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, new Integer(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70ce53bac611459c72142a802af99ccd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "70ce53bac611459c72142a802af99ccd");
            return;
        }
        // super binds first and the tip is hidden afterwards; with the two lines swapped, super
        // could show the tip again.
        super.bindTagInfo(completeViewHolder, i, retailCompleteProductValueData);
        completeViewHolder.tvShopCategorySuggestTips.setVisibility(View.GONE);
    }

    @Override
    public final void bindShopCategory(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, new Integer(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ac781f759897fcbb6b4c087aa0bfd390", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ac781f759897fcbb6b4c087aa0bfd390");
        } else {
            // super.bindShopCategory is not called, so for these rows only the click binding takes
            // place.
            bindShopCategoryClick(completeViewHolder, i, retailCompleteProductValueData);
        }
    }

    @Override
    public final void bindSubmitText(@NonNull CompleteViewHolder completeViewHolder, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c6a5e9ee2a53ca759b7775c5fbf4edfd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c6a5e9ee2a53ca759b7775c5fbf4edfd");
        } else if (this.mode == 1 || this.mode == 2) {
            completeViewHolder.tvSubmit.setText(TextResources.getString13(R.string.retail_complete_page_item_btn_complete));
        } else {
            completeViewHolder.tvSubmit.setText(TextResources.getString13(R.string.retail_complete_page_item_btn_cube));
        }
    }

    @Override
    public final void setSpecMode(CompleteViewHolder completeViewHolder, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "171a092f15107b224b13d22bf66ab298", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "171a092f15107b224b13d22bf66ab298");
        } else if (retailCompleteProductValueData.getCubeProductStatus() == 1) {
            if (isSpecialProduct(retailCompleteProductValueData)) {
                showSingleSpecLayout(completeViewHolder, retailCompleteProductValueData);
            } else {
                updateSpecVisibility(completeViewHolder, retailCompleteProductValueData);
            }
        } else {
            updateSpecVisibility(completeViewHolder, retailCompleteProductValueData);
        }
    }

    @Override
    public final boolean isNameLocked(@NonNull RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Locked only when getCubeProductStatus() is 1 and isSpecialProduct agrees; any other
        // status returns false without calling isSpecialProduct.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0ab8134dcce9828202fa83927fc5b918", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0ab8134dcce9828202fa83927fc5b918")).booleanValue() : retailCompleteProductValueData.getCubeProductStatus() == 1 ? isSpecialProduct(retailCompleteProductValueData) : false;
    }

    @Override
    public final boolean isStandardInfoShown(@NonNull RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Uses the same test as isNameLocked, so standard info is shown for exactly the rows whose
        // name is locked.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "edd763030e964bb3ba6c3059e02fa27d", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "edd763030e964bb3ba6c3059e02fa27d")).booleanValue() : retailCompleteProductValueData.getCubeProductStatus() == 1 ? isSpecialProduct(retailCompleteProductValueData) : false;
    }

    @Override
    public final boolean isSubmitValid(CompleteViewHolder completeViewHolder, RetailCompleteProductValueData retailCompleteProductValueData) {
        // Always true for this adapter; completeness is checked in the submit click handler
        // through isAllFilled.
        return true;
    }

    // True when the title, required tags, spec and the single sku's visible required fields are filled in.
    private boolean isComplete(@NonNull CompleteViewHolder completeViewHolder, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Makes the same tests as isAllFilled as one negated disjunction that stops at the first
        // missing field; a sku field is tested only when its view exists, is VISIBLE and has
        // starStatus set.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9b833289df29e83829569468c264936e", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9b833289df29e83829569468c264936e")).booleanValue() : !(retailCompleteProductValueData == null || retailCompleteProductValueData.getTitle() == null || TextStyleUtils.isEmptyOrNull(retailCompleteProductValueData.getTitle().getValue()) || (retailCompleteProductValueData.getTagList() != null && retailCompleteProductValueData.getTagList().isRequire() && CollectionUtils2.isEmpty(retailCompleteProductValueData.getTagList().getValue())) || (completeViewHolder.ivSpecStar != null && completeViewHolder.tvSpecContent != null && completeViewHolder.ivSpecStar.getVisibility() == View.VISIBLE && TextStyleUtils.isEmptyOrNull(completeViewHolder.tvSpecContent.getText().toString())) || (retailCompleteProductValueData.getSkus() != null && retailCompleteProductValueData.getSkus().size() == 1 && ((completeViewHolder.priceView != null && completeViewHolder.priceView.getVisibility() == View.VISIBLE && completeViewHolder.priceView.starStatus && TextStyleUtils.isEmptyOrNull(completeViewHolder.priceView.getContent())) || (completeViewHolder.weigtView != null && completeViewHolder.weigtView.getVisibility() == View.VISIBLE && completeViewHolder.weigtView.starStatus && TextStyleUtils.isEmptyOrNull(completeViewHolder.weigtView.getContent())) || (completeViewHolder.stockView != null && completeViewHolder.stockView.getVisibility() == View.VISIBLE && completeViewHolder.stockView.starStatus && (TextStyleUtils.isEmptyOrNull(completeViewHolder.stockView.getContent()) || NumberUtils.parseInt(completeViewHolder.stockView.getContent(), -1) == 0)))));
    }

    @Override
    public final void bindSubmitClick(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, new Integer(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e1c563fb95919a645560a31b00c9175e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e1c563fb95919a645560a31b00c9175e");
        } else {
            // Each bind sets a new listener that captures this bind's holder, position and item,
            // replacing the one from the row's previous bind.
            completeViewHolder.tvSubmit.setOnClickListener(new View.OnClickListener() {
                // Separate from the outer class's field, and onClick runs no PatchProxy guard.
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    // Incomplete rows are not submitted: focus moves onto the submit button and
                    // nothing is written back to the item.
                    if (!CompleteProductAdapter3.isAllFilled(CompleteProductAdapter3.this, completeViewHolder, retailCompleteProductValueData)) {
                        view.setFocusable(true);
                        view.setFocusableInTouchMode(true);
                        view.requestFocus();
                    } else if (CompleteProductAdapter3.this.listener != null && CollectionUtils2.isValidIndex(CompleteProductAdapter3.this.products, i)) {
                        // Values are copied from the views only when there is exactly one sku;
                        // with zero or several skus the item goes out unchanged.
                        if (retailCompleteProductValueData.getSkus() != null && retailCompleteProductValueData.getSkus().size() == 1) {
                            SkuNewValueData skuNewValueData = retailCompleteProductValueData.getSkus().get(0);
                            if (skuNewValueData != null) {
                                if (!(skuNewValueData.getPrice() == null || completeViewHolder.priceView == null)) {
                                    // 0.0 is the fallback handed to NumberUtils.parseDouble for
                                    // price text it cannot read.
                                    skuNewValueData.getPrice().setValue(NumberUtils.parseDouble(completeViewHolder.priceView.getContent(), 0.0d));
                                }
                                if (!(skuNewValueData.getWeight() == null || completeViewHolder.weigtView == null)) {
                                    // Empty weight text is stored as -1.0, while text that fails
                                    // to parse gets the 0.0 fallback; for example "" gives -1.0,
                                    // "abc" gives 0.0 and "2.5" gives 2.5.
                                    double d = TextUtils.isEmpty(completeViewHolder.weigtView.getContent()) ? -1.0d : NumberUtils.parseDouble(completeViewHolder.weigtView.getContent(), 0.0d);
                                    skuNewValueData.getWeight().setValue(d);
                                }
                                if (!(skuNewValueData.getWeightUnit() == null || completeViewHolder.weigtView == null)) {
                                    skuNewValueData.getWeightUnit().setValue(completeViewHolder.weigtView.getWeightUnit());
                                }
                                if (!(skuNewValueData.getUnit() == null || completeViewHolder.weigtView == null)) {
                                    skuNewValueData.getUnit().setValue(completeViewHolder.weigtView.getUnit());
                                }
                                if (!(skuNewValueData.getStock() == null || completeViewHolder.stockView == null)) {
                                    // The stock parse falls back to 0 here, but isAllFilled falls
                                    // back to -1 and rejects only a parsed 0, so "abc" passes the
                                    // check yet is stored as 0.
                                    skuNewValueData.getStock().setValue(NumberUtils.parseInt(completeViewHolder.stockView.getContent(), 0));
                                }
                            }
                        }
                        // Submission goes ahead unless the weight view exists, reports saved focus
                        // and accepts the weight; in that case only the confirmation dialog is
                        // shown and onSubmitClick is not called here.
                        if (completeViewHolder.weigtView == null || !completeViewHolder.weigtView.getSaveHasFocus() || !completeViewHolder.weigtView.isValidWeight()) {
                            // The item is re-read from products at i rather than taken from the
                            // captured one, so the listener gets whatever the list holds there at
                            // click time.
                            RetailCompleteProductValueData retailCompleteProductValueData = CompleteProductAdapter3.this.products.get(i);
                            CompleteProductAdapter3.this.listener.onSubmitClick(completeViewHolder, i, retailCompleteProductValueData);
                            return;
                        }
                        completeViewHolder.weigtView.showWeightConfirmDialog(completeViewHolder.weigtView.getContent());
                    }
                }
            });
        }
    }

    // True when the title, required tags, spec and the single sku's visible required fields are filled in.
    public static boolean isAllFilled(CompleteProductAdapter3 completeProductAdapter3, CompleteViewHolder completeViewHolder, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // False when the item is null, the title is missing or empty, a required tag list is
        // empty, the spec star is visible over empty spec text, or, with exactly one sku, a
        // visible starred price, weight or stock view is empty. Stock also fails when it parses to
        // 0, while unreadable stock falls back to -1 and passes ("0" fails, "abc" passes). The
        // holder's views are read, so the result follows what the row currently shows.
        return PatchProxy.isSupport(objArr, completeProductAdapter3, changeQuickRedirect2, false, "9b833289df29e83829569468c264936e", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, completeProductAdapter3, changeQuickRedirect2, false, "9b833289df29e83829569468c264936e")).booleanValue() : retailCompleteProductValueData == null || retailCompleteProductValueData.getTitle() == null || TextStyleUtils.isEmptyOrNull(retailCompleteProductValueData.getTitle().getValue()) || (retailCompleteProductValueData.getTagList() != null && retailCompleteProductValueData.getTagList().isRequire() && CollectionUtils2.isEmpty(retailCompleteProductValueData.getTagList().getValue())) || !(completeViewHolder.ivSpecStar == null || completeViewHolder.tvSpecContent == null || completeViewHolder.ivSpecStar.getVisibility() != View.VISIBLE || !TextStyleUtils.isEmptyOrNull(completeViewHolder.tvSpecContent.getText().toString())) || (retailCompleteProductValueData.getSkus() != null && retailCompleteProductValueData.getSkus().size() == 1 && !((completeViewHolder.priceView == null || completeViewHolder.priceView.getVisibility() != View.VISIBLE || !completeViewHolder.priceView.starStatus || !TextStyleUtils.isEmptyOrNull(completeViewHolder.priceView.getContent())) && (completeViewHolder.weigtView == null || completeViewHolder.weigtView.getVisibility() != View.VISIBLE || !completeViewHolder.weigtView.starStatus || !TextStyleUtils.isEmptyOrNull(completeViewHolder.weigtView.getContent())) && (completeViewHolder.stockView == null || completeViewHolder.stockView.getVisibility() != View.VISIBLE || !completeViewHolder.stockView.starStatus || !(TextStyleUtils.isEmptyOrNull(completeViewHolder.stockView.getContent()) || NumberUtils.parseInt(completeViewHolder.stockView.getContent(), -1) == 0)))) ? false : true;
    }
}
