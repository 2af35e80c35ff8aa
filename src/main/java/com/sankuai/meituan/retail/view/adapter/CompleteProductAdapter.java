/*
 * Binds a list of product records to RecyclerView rows, where each row shows a name, picture, UPC,
 * shop-category tags, spec, price, stock and weight inputs, and a submit button. onBindViewHolder
 * runs five binding passes in a fixed order: the spec pass sets the spec star, spec text and field
 * visibility, and the final row pass reads all of them to decide whether submit is enabled. Edits
 * in the price, stock and weight widgets re-run that check through value-change callbacks. Row
 * actions go to a CompleteItemListener with the row position and the record at that position. The
 * integer mode switches labels, name locking and layout between two behaviours, and applyConfig
 * supplies limits that take effect at the next bind.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.NonNull;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.NumberUtils;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.domain.bean.RetailCompleteProductValueData;
import com.sankuai.meituan.retail.domain.usecase.CompleteConfigUseCase;
import com.sankuai.meituan.retail.framework.model.CategoryAttrAndValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.view.vh.CompleteViewHolder;
import com.sankuai.meituan.retail.view.widget.GoodsAttrBasicView;
import com.sankuai.meituan.retail.view.widget.GoodsAttrStockView;
import com.sankuai.meituan.retail.view.widget.GoodsAttrWeightView;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DisplayUtil2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class CompleteProductAdapter extends RecyclerView.Adapter<CompleteViewHolder> {
    /**
     * Shared by all instances. Most methods first ask PatchProxy whether it supports the call for
     * this field; when it does, the call is dispatched there and the body below is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Handed to each view holder in bindViews on every bind.
     */
    public FragmentActivity activity;
    /**
     * Starts at 50 in the constructor and is replaced by applyConfig. bindViews passes it to each
     * row's stock view.
     */
    public int defaultStock;
    public String hint;
    public CompleteItemListener listener;
    /**
     * Recommendation entry of the page (set by CompleteInfoPresenter), 0 when not opened from one.
     */
    public int oceanRecommendEntryType;
    /**
     * Passed to the price view on every bind. It stays 0 until applyConfig sets it.
     */
    public int maxInputPrice;
    public int maxSpuNameLength;
    /**
     * Input ceiling for the weight view, taken from config. bindViews also sets a separate
     * per-shop maximum from local preferences alongside it.
     */
    public int maxWeight;
    /**
     * Only 0 and 1 get distinct handling. Mode 1 adds group labels and lets records already in the
     * shop skip the special-product rules, and the two modes use different submit text. Other
     * values leave the sp tag, submit text and spec layout untouched.
     */
    public int mode;
    /**
     * Held by reference, not copied. Positions captured by the click listeners index into whatever
     * this list holds at click time.
     */
    public List<RetailCompleteProductValueData> products;
    public int selectedPosition;

    /**
     * Receives every row action. Each callback gets the holder, the position captured at bind
     * time, and the record found at that position when the action fires.
     */
    public interface CompleteItemListener {
        void onItemDelete(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData);

        void onItemEdit(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData);

        void onShopCategoryClick(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData);

        /**
         * The last argument is a SKU index: 0 from the row's spec area, or the tapped row's index
         * from the multi-spec list built in bindSkus.
         */
        void onSpecClick(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData, int i2);

        void onSpecValueChanged(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData, String str, int i2);

        void onSubmitClick(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData);

        // No caller or implementer in the tree; a no-op default so listeners may skip it.
        default void onItemClick(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData, FragmentActivity activity, int pageType) {
        }
    }

    static {
        Paladin.record(-173854454739092668L);
    }

    /**
     * Keeps the caller's list instance, so later changes the caller makes to it show up here once
     * rows are rebound or the adapter is notified.
     */
    public CompleteProductAdapter(List<RetailCompleteProductValueData> list, CompleteItemListener completeItemListener, FragmentActivity fragmentActivity, int i) {
        Object[] objArr = {list, completeItemListener, fragmentActivity, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When the redirect handles construction, none of the assignments below run, so products
        // stays null and defaultStock stays 0.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "00b788f4d53671ef4342148e77f6acb9", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "00b788f4d53671ef4342148e77f6acb9");
            return;
        }
        // The empty list and the zero mode are overwritten a few lines below. defaultStock keeps
        // 50 until applyConfig replaces it.
        this.products = new ArrayList<>();
        this.mode = 0;
        this.selectedPosition = 0;
        this.defaultStock = 50;
        this.products = list;
        this.listener = completeItemListener;
        this.activity = fragmentActivity;
        this.mode = i;
    }

    /**
     * Copies limits from a config response into fields that bindViews reads. Rows already on
     * screen keep their old limits until they are rebound. A null responseBean throws on the first
     * field access.
     */
    public final void applyConfig(CompleteConfigUseCase.ResponseBean responseBean) {
        Object[] objArr = {responseBean};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "34442666308110282383862d39302981", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "34442666308110282383862d39302981");
            return;
        }
        // The hint and the name-length limit are stored here, but no binding method in this class
        // reads them.
        this.hint = responseBean.hint;
        this.maxSpuNameLength = responseBean.maxSpuNameLength;
        this.maxWeight = responseBean.maxWeight;
        this.maxInputPrice = responseBean.maxInputPrice;
        this.defaultStock = responseBean.defaultStock;
    }

    private void setSelectedPosition(int i) {
        this.selectedPosition = i;
    }

    @Override
    @NonNull
    public CompleteViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a96c341e13bc59b3d88f43d88745a31c", 4611686018427387904L)) {
            return (CompleteViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a96c341e13bc59b3d88f43d88745a31c");
        }
        return new CompleteViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(getLayoutId(), viewGroup, false));
    }

    /**
     * Public and not final, so a subclass can return a different row layout for onCreateViewHolder
     * to inflate.
     */
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "589d8d3646302d1b0477f10f63163a06", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "589d8d3646302d1b0477f10f63163a06")).intValue() : Paladin.trace(R.layout.retail_layout_complete_item);
    }

    @Override
    public void onBindViewHolder(@NonNull CompleteViewHolder completeViewHolder, int i) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "567bb6c641144f35978bfa6832c6bf0f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "567bb6c641144f35978bfa6832c6bf0f");
            return;
        }
        // A null record returns early, leaving the recycled holder showing whatever it last
        // displayed.
        RetailCompleteProductValueData retailCompleteProductValueData = this.products.get(i);
        if (retailCompleteProductValueData == null) {
            return;
        }
        // Order matters. bindSpec sets ivSpecStar, tvSpecContent and the visibility of the price,
        // stock and weight views, and bindRow's submit check reads all of them, so bindRow must
        // stay after bindSpec.
        bindGroupLabel(completeViewHolder, i, retailCompleteProductValueData);
        bindContent(completeViewHolder, i, retailCompleteProductValueData);
        bindTags(completeViewHolder, i, retailCompleteProductValueData);
        bindSpec(completeViewHolder, i, retailCompleteProductValueData);
        // bindRow also installs the submit click listener, which writes widget values back into
        // the record on tap.
        bindRow(completeViewHolder, i, retailCompleteProductValueData);
    }

    public void bindSpTag(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        TextView textView;
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fdff577ab6745671364a59d3ed63b679", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fdff577ab6745671364a59d3ed63b679");
            return;
        }
        // Mode 0 always hides the tag. Mode 1 shows it only for records whose isSp is not 1. Any
        // other mode returns without touching the view, so it keeps its recycled visibility.
        int i2 = this.mode;
        int visibility = 8;
        if (i2 == 0) {
            textView = completeViewHolder.tvItemSpTag;
        } else {
            if (i2 != 1) {
                return;
            }
            textView = completeViewHolder.tvItemSpTag;
            if (retailCompleteProductValueData.getIsSp() != 1) {
                visibility = 0;
            }
        }
        textView.setVisibility(visibility);
    }

    public void bindContent(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cbcc74e77ea7cfbc97347b461f9682a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cbcc74e77ea7cfbc97347b461f9682a6");
            return;
        }
        if (retailCompleteProductValueData != null) {
            // A null title leaves the name text from the previous binding of this holder.
            if (retailCompleteProductValueData.getTitle() != null) {
                completeViewHolder.tvGoodsName.setText(retailCompleteProductValueData.getTitle().getValue());
            }
            // The image is loaded only when the first picture has a non-empty large URL. Otherwise
            // the view is reset to the default picture.
            if (retailCompleteProductValueData.getPic() != null && retailCompleteProductValueData.getPic().getValue() != null && retailCompleteProductValueData.getPic().getValue().size() > 0 && retailCompleteProductValueData.getPic().getValue().get(0) != null && !TextUtils.isEmpty(retailCompleteProductValueData.getPic().getValue().get(0).getPicLargeUrl())) {
                // The image is center-cropped and not animated, and the default food picture is
                // used as the placeholder while loading.
                ImageConfig.ImageRequestBuilder createConfig = ImageLoaderConfig.createConfig();
                createConfig.context = completeViewHolder.ivGoodsPic.getContext();
                ImageConfig.ImageRequestBuilder load = createConfig.load(retailCompleteProductValueData.getPic().getValue().get(0).getPicLargeUrl());
                load.centerCrop = true;
                load.dontAnimate = true;
                load.placeholderResId = Paladin.trace(R.drawable.retail_ic_food_default);
                load.into(completeViewHolder.ivGoodsPic);
            } else {
                completeViewHolder.ivGoodsPic.setImageResource(Paladin.trace(R.drawable.retail_ic_food_default));
            }
            // UPC text is cleared explicitly when the code is missing or empty, so a recycled row
            // never shows another product's code.
            if (retailCompleteProductValueData.getUpcCode() == null || TextUtils.isEmpty(retailCompleteProductValueData.getUpcCode().getValue())) {
                completeViewHolder.tvBasicUpc.setText("");
            } else {
                completeViewHolder.tvBasicUpc.setText(TextResources.getFormattedString(R.string.retail_complete_page_item_basic_upc, retailCompleteProductValueData.getUpcCode().getValue()));
            }
            // The weight and spec summary lines come from the first SKU only, and only when
            // isStandardInfoShown holds, for example a special product in mode 0.
            if (!CollectionUtils2.isEmpty(retailCompleteProductValueData.getSkus()) && isStandardInfoShown(retailCompleteProductValueData)) {
                SkuNewValueData skuNewValueData = retailCompleteProductValueData.getSkus().get(0);
                if (skuNewValueData != null) {
                    if (!(skuNewValueData.getWeight() == null || skuNewValueData.getWeightUnit() == null || skuNewValueData.getUnit() == null)) {
                        // The weight is a Double, so String.valueOf keeps the decimal. Example:
                        // weight 500, weight unit g and unit bag format as 500.0g/bag.
                        completeViewHolder.tvBasicWeight.setText(TextResources.getFormattedString(R.string.retail_complete_page_item_basic_weight, String.valueOf(skuNewValueData.getWeight().getValue()) + skuNewValueData.getWeightUnit().getValue() + "/" + skuNewValueData.getUnit().getValue()));
                    }
                    if (skuNewValueData.getSpec() != null) {
                        completeViewHolder.tvBasicSpec.setText(TextResources.getFormattedString(R.string.retail_complete_page_item_basic_spec, skuNewValueData.getSpec().getValue()));
                    }
                }
            }
            // These three checks depend on mode and on whether the product is special, so they run
            // on every bind rather than once per holder.
            bindSpTag(completeViewHolder, i, retailCompleteProductValueData);
            bindEditName(completeViewHolder, i, retailCompleteProductValueData);
            bindDeleteButton(completeViewHolder, i, retailCompleteProductValueData);
        }
    }

    /**
     * Only mode 1 shows group labels. Row 0 always shows its label, and a later row shows it only
     * when its isExistInPoi differs from the previous row's. Example: flags true, true, false show
     * labels on rows 0 and 2, reading the exist label and then the new label.
     */
    private void bindGroupLabel(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6a678c93cb34f7d727e3cfe0f6d7ee34", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6a678c93cb34f7d727e3cfe0f6d7ee34");
        } else if (retailCompleteProductValueData != null && this.mode == 1) {
            if (i == 0) {
                completeViewHolder.tv_group.setVisibility(View.VISIBLE);
                completeViewHolder.tv_group.setText(getExistLabel(retailCompleteProductValueData.isExistInPoi()));
            } else {
                completeViewHolder.tv_group.setVisibility(View.GONE);
                // The text is set even while the label is hidden, so visibility alone decides what
                // the user sees.
                completeViewHolder.tv_group.setText(getExistLabel(retailCompleteProductValueData.isExistInPoi()));
                int i2 = i - 1;
                // The previous index is bounds-checked. A null previous record keeps this row's
                // label hidden.
                if (CollectionUtils2.isValidIndex(this.products, i2)) {
                    RetailCompleteProductValueData retailCompleteProductValueData2 = this.products.get(i2);
                    if (retailCompleteProductValueData2 != null && retailCompleteProductValueData.isExistInPoi() != retailCompleteProductValueData2.isExistInPoi()) {
                        completeViewHolder.tv_group.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    /**
     * Chooses between the exist and new string resources. The boolean is boxed as a byte only to
     * fill the PatchProxy argument array.
     */
    private String getExistLabel(boolean z) {
        Object[] objArr = {Byte.valueOf(z ? (byte) 1 : 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e0f13aa85630bb98aa94ef21e868acd", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e0f13aa85630bb98aa94ef21e868acd") : TextResources.getString(z ? R.string.retail_complete_page_item_group_label_exist : R.string.retail_complete_page_item_group_label_new);
    }

    private void bindEditName(@NonNull final CompleteViewHolder completeViewHolder, final int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "3cd04230f651a6613828bb73d2458895", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "3cd04230f651a6613828bb73d2458895");
            return;
        }
        // The listener reads products.get(i) at click time after a bounds check, so a tap does
        // nothing if the list has since shrunk below i plus one.
        View.OnClickListener editListener = new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (CompleteProductAdapter.this.listener != null && CollectionUtils2.isValidIndex(CompleteProductAdapter.this.products, i)) {
                    CompleteProductAdapter.this.listener.onItemEdit(completeViewHolder, i, CompleteProductAdapter.this.products.get(i));
                }
            }
        };
        // Locked rows clear the listeners on both the name and the icon, because a recycled holder
        // may still carry the edit listener from an editable row.
        if (isNameLocked(retailCompleteProductValueData)) {
            completeViewHolder.ivEditName.setVisibility(View.GONE);
            completeViewHolder.tvGoodsName.setOnClickListener((View.OnClickListener) null);
            completeViewHolder.ivEditName.setOnClickListener((View.OnClickListener) null);
            return;
        }
        // The name text and the pencil icon share one listener, so tapping either one opens the
        // same edit callback.
        completeViewHolder.ivEditName.setVisibility(View.VISIBLE);
        completeViewHolder.tvGoodsName.setOnClickListener(editListener);
        completeViewHolder.ivEditName.setOnClickListener(editListener);
    }

    private void bindDeleteButton(@NonNull final CompleteViewHolder completeViewHolder, final int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "03f31fcad24e5f4d64af375870737518", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "03f31fcad24e5f4d64af375870737518");
        } else {
            // The listener is set on every bind so the captured position matches this row. The
            // bounds check keeps a tap from reaching the listener once the list is too short for
            // i.
            completeViewHolder.ivDeleteItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (CompleteProductAdapter.this.listener != null && CollectionUtils2.isValidIndex(CompleteProductAdapter.this.products, i)) {
                        CompleteProductAdapter.this.listener.onItemDelete(completeViewHolder, i, CompleteProductAdapter.this.products.get(i));
                    }
                }
            });
        }
    }

    private void bindTags(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d4d44485f9d806dac3ea4874e59515e1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d4d44485f9d806dac3ea4874e59515e1");
        } else if (retailCompleteProductValueData != null && retailCompleteProductValueData.getTagList() != null) {
            bindTagInfo(completeViewHolder, i, retailCompleteProductValueData);
            bindShopCategory(completeViewHolder, i, retailCompleteProductValueData);
        }
    }

    public void bindTagInfo(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1a32647f16f63f8fcf652eb690b141a6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1a32647f16f63f8fcf652eb690b141a6");
            return;
        }
        // Requires getTagList() to be non-null, which bindTags checks before calling. INVISIBLE
        // keeps the star's space in the layout when the tags are optional.
        completeViewHolder.ivShopCategoryStar.setVisibility(retailCompleteProductValueData.getTagList().isRequire() ? View.VISIBLE : View.INVISIBLE);
        setShopCategoryText(completeViewHolder, formatTags(retailCompleteProductValueData.getTagList().getValue()));
    }

    public void bindShopCategory(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "47f75f6153f1924d692c8137eaefbf91", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "47f75f6153f1924d692c8137eaefbf91");
            return;
        }
        // Only delegates to bindShopCategoryClick.
        bindShopCategoryClick(completeViewHolder, i, retailCompleteProductValueData);
    }

    public final void bindShopCategoryClick(@NonNull final CompleteViewHolder completeViewHolder, final int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd775c001add1cef26739e13509a166b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd775c001add1cef26739e13509a166b");
            return;
        }
        // Tapping the shop-category area reports this row only when the list still has an entry at
        // i and a listener is set.
        completeViewHolder.clShopCategory.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (CompleteProductAdapter.this.listener != null && CollectionUtils2.isValidIndex(CompleteProductAdapter.this.products, i)) {
                    CompleteProductAdapter.this.listener.onShopCategoryClick(completeViewHolder, i, CompleteProductAdapter.this.products.get(i));
                }
            }
        });
    }

    private void bindSpec(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d29af6e6763685e016a37f4e54324244", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d29af6e6763685e016a37f4e54324244");
        } else if (retailCompleteProductValueData != null) {
            // The spec star shows when any sale-category attribute has require equal to 1.
            // isSubmitValid later reads this visibility to decide whether an empty spec text
            // blocks submit.
            completeViewHolder.ivSpecStar.setVisibility(hasRequiredAttr(retailCompleteProductValueData.getSaleCategoryAttr()) ? View.VISIBLE : View.INVISIBLE);
            // bindViews sets limits and listeners first. bindSkus then fills field contents and,
            // through setSpecMode, picks which fields are visible.
            bindViews(completeViewHolder, i, retailCompleteProductValueData);
            bindSkus(completeViewHolder, retailCompleteProductValueData, i);
            bindSpecListener(completeViewHolder, i, retailCompleteProductValueData);
            bindWeightChangeListener(completeViewHolder, i, retailCompleteProductValueData);
        }
    }

    /**
     * Called by bindViews at the start of every bind, before any field values are set.
     */
    public void enableEditing(@NonNull CompleteViewHolder completeViewHolder) {
        Object[] objArr = {completeViewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "792eec92b5512cc93a21a53c91067db1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "792eec92b5512cc93a21a53c91067db1");
        } else {
            completeViewHolder.setFocusCheckEnabled(true);
        }
    }

    public void bindViews(@NonNull final CompleteViewHolder completeViewHolder, final int i, final RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9e75df49cc409b2490e95dc2a1a846e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9e75df49cc409b2490e95dc2a1a846e");
        } else if (completeViewHolder != null && retailCompleteProductValueData != null) {
            enableEditing(completeViewHolder);
            completeViewHolder.setFragmentActivity(this.activity);
            // When the holder reports a change in empty status, the submit button is recomputed
            // for this row's record.
            GoodsAttrBasicView.EmptyStatusChangeCallback emptyStatusCallback = new GoodsAttrBasicView.EmptyStatusChangeCallback() {
                @Override
                public final void onEmptyStatusChanged() {
                    // The anonymous callback checks the redirect using the adapter's shared static
                    // field.
                    Object[] objArr = new Object[0];
                    ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                    if (!PatchProxy.isSupport(objArr, this, changeQuickRedirect3, false, "e4b221295658f2f288ae1f59a3882fcd", 4611686018427387904L)) {
                        CompleteProductAdapter.this.updateSubmitEnabled(completeViewHolder, retailCompleteProductValueData);
                    } else {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect3, false, "e4b221295658f2f288ae1f59a3882fcd");
                    }
                }
            };
            completeViewHolder.setEmptyStatusChangeCallback(emptyStatusCallback);
            bindWeightListener(completeViewHolder, i, retailCompleteProductValueData);
            bindStockListener(completeViewHolder, i, retailCompleteProductValueData);
            bindPriceListener(completeViewHolder, i, retailCompleteProductValueData);
            // The stock ceiling comes from per-shop local preferences, while the default stock
            // comes from the config set by applyConfig.
            completeViewHolder.stockView.setMaxLimitStock(RetailInfoHelper.getLocalSPForPoi().getMaxLimitStock());
            completeViewHolder.stockView.setDefaultStock(this.defaultStock);
            // Rise and floor prices are passed to the price view only when present. Their values
            // are unboxed, so a present wrapper with a null value would throw.
            if (retailCompleteProductValueData.getRisePrice() != null) {
                completeViewHolder.priceView.setMaxPrice(retailCompleteProductValueData.getRisePrice().getValue().doubleValue());
            }
            if (retailCompleteProductValueData.getFloorPrice() != null) {
                completeViewHolder.priceView.setMinPrice(retailCompleteProductValueData.getFloorPrice().getValue().doubleValue());
            }
            // Always passed, so rows bound before applyConfig get 0 here.
            completeViewHolder.priceView.setMaxInputPrice(this.maxInputPrice);
            if (retailCompleteProductValueData.getSuggestPrice() != null) {
                completeViewHolder.priceView.setSuggestPrice(retailCompleteProductValueData.getSuggestPrice().getValue().doubleValue());
            }
            completeViewHolder.weigtView.setMaxWeight(RetailInfoHelper.getLocalSPForPoi().getMaxWeight());
            completeViewHolder.weigtView.setMaxInputWeight(this.maxWeight);
            // The weight star is off only when there is exactly one non-null SKU whose weight is
            // present and marked not required. An empty list, two or more SKUs, a null SKU or a
            // missing weight all turn it on. Example: two SKUs give true even if neither weight is
            // required.
            completeViewHolder.weigtView.setStarStatus(CollectionUtils2.isEmpty(retailCompleteProductValueData.getSkus()) || retailCompleteProductValueData.getSkus().size() != 1 || retailCompleteProductValueData.getSkus().get(0) == null || retailCompleteProductValueData.getSkus().get(0).getWeight() == null || retailCompleteProductValueData.getSkus().get(0).getWeight().isRequire());
        }
    }

    private void bindPriceListener(@NonNull final CompleteViewHolder completeViewHolder, int i, final RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e714515788f10c2f9a471a2a8915a28e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e714515788f10c2f9a471a2a8915a28e");
            return;
        }
        // Each price change recomputes the submit button for the record captured at bind time.
        completeViewHolder.priceView.setOnValueChangeListener(new GoodsAttrBasicView.ValueChangeListener() {
            @Override
            public final void onValueChanged() {
                CompleteProductAdapter.this.updateSubmitEnabled(completeViewHolder, retailCompleteProductValueData);
            }
        });
    }

    private void bindStockListener(@NonNull final CompleteViewHolder completeViewHolder, int i, final RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "376acf19791cc70bb3fb80bbeacec53e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "376acf19791cc70bb3fb80bbeacec53e");
            return;
        }
        // Stock edits trigger the same submit recomputation as price edits.
        completeViewHolder.stockView.setOnValueChangeListener(new GoodsAttrBasicView.ValueChangeListener() {
            @Override
            public final void onValueChanged() {
                CompleteProductAdapter.this.updateSubmitEnabled(completeViewHolder, retailCompleteProductValueData);
            }
        });
    }

    private void bindWeightListener(@NonNull final CompleteViewHolder completeViewHolder, int i, final RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5a62f63fd8a1bf3a9ab2e5733275ef6c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5a62f63fd8a1bf3a9ab2e5733275ef6c");
            return;
        }
        // Weight edits trigger the same submit recomputation as price and stock edits.
        completeViewHolder.weigtView.setOnValueChangeListener(new GoodsAttrBasicView.ValueChangeListener() {
            @Override
            public final void onValueChanged() {
                CompleteProductAdapter.this.updateSubmitEnabled(completeViewHolder, retailCompleteProductValueData);
            }
        });
    }

    private void bindSpecListener(@NonNull final CompleteViewHolder completeViewHolder, final int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5efb20adcee61f9a1abc074ed9f96096", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5efb20adcee61f9a1abc074ed9f96096");
        } else {
            // Taps on the spec area always report SKU index 0. The rows built in bindSkus report
            // their own index instead.
            completeViewHolder.llSpec.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    if (CompleteProductAdapter.this.listener != null && CollectionUtils2.isValidIndex(CompleteProductAdapter.this.products, i)) {
                        CompleteProductAdapter.this.listener.onSpecClick(completeViewHolder, i, CompleteProductAdapter.this.products.get(i), 0);
                    }
                }
            });
        }
    }

    private void bindWeightChangeListener(@NonNull CompleteViewHolder completeViewHolder, final int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7de073cbf75b869afd2ee2d495f926d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7de073cbf75b869afd2ee2d495f926d");
        } else {
            completeViewHolder.weigtView.setWeightChangeListener(new GoodsAttrWeightView.WeightChangeListener() {
                @Override
                public final void onWeightUnitChanged(String unit) {
                }

                @Override
                public final void onUnitChanged(String unit) {
                }
            });
        }
    }

    private void bindRow(@NonNull CompleteViewHolder completeViewHolder, int i, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c28f5b3a51b4a7aa8b7f1632e52c2f2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c28f5b3a51b4a7aa8b7f1632e52c2f2");
            return;
        }
        // The text is set first, then the enabled state, then the click listener. The enabled
        // check relies on everything bindSpec set earlier in onBindViewHolder.
        bindSubmitText(completeViewHolder, retailCompleteProductValueData);
        // This gives the initial state. Later changes come from the value-change and empty-status
        // callbacks, and from updateTags and updateSkuAttrs.
        updateSubmitEnabled(completeViewHolder, retailCompleteProductValueData);
        bindSubmitClick(completeViewHolder, i, retailCompleteProductValueData);
    }

    public void bindSubmitClick(@NonNull final CompleteViewHolder completeViewHolder, final int i, final RetailCompleteProductValueData data) {
        Object[] objArr = {completeViewHolder, Integer.valueOf(i), data};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "755a6e358f93d42138043275a7c665b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "755a6e358f93d42138043275a7c665b6");
            return;
        }
        // On tap, values typed into the widgets are written back into the record's single SKU
        // before any dialog or listener call, so the listener sees the edited values.
        completeViewHolder.tvSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (CompleteProductAdapter.this.listener != null && CollectionUtils2.isValidIndex(CompleteProductAdapter.this.products, i)) {
                    List<SkuNewValueData> skus = data.getSkus();
                    boolean z = true;
                    // Write-back happens only when there is exactly one SKU and it is non-null.
                    // With zero or several SKUs, nothing is copied here.
                    if (!(skus == null || data.getSkus().size() != 1 || data.getSkus().get(0) == null)) {
                        SkuNewValueData skuNewValueData = data.getSkus().get(0);
                        if (skuNewValueData.getPrice() != null && completeViewHolder.priceView != null) {
                            // Unparsable price text is stored as the 0.0 fallback.
                            skuNewValueData.getPrice().setValue(NumberUtils.parseDouble(completeViewHolder.priceView.getContent(), 0.0d));
                        }
                        if (skuNewValueData.getWeight() != null && completeViewHolder.weigtView != null) {
                            // Empty weight text is stored as -1.0. Any other text is parsed with
                            // 0.0 as the fallback. Example: an empty field gives -1.0, and 2.5
                            // gives 2.5.
                            skuNewValueData.getWeight().setValue(TextUtils.isEmpty(completeViewHolder.weigtView.getContent()) ? -1.0d : NumberUtils.parseDouble(completeViewHolder.weigtView.getContent(), 0.0d));
                        }
                        if (skuNewValueData.getWeightUnit() != null && completeViewHolder.weigtView != null) {
                            // The selected weight unit and sales unit are copied from the weight
                            // view only when the SKU already has holders for them.
                            skuNewValueData.getWeightUnit().setValue(completeViewHolder.weigtView.getWeightUnit());
                        }
                        if (skuNewValueData.getUnit() != null && completeViewHolder.weigtView != null) {
                            skuNewValueData.getUnit().setValue(completeViewHolder.weigtView.getUnit());
                        }
                        if (skuNewValueData.getStock() != null && completeViewHolder.stockView != null) {
                            // Stock text is parsed with 0 as the fallback.
                            skuNewValueData.getStock().setValue(NumberUtils.parseInt(completeViewHolder.stockView.getContent(), 0));
                        }
                    }
                    // If the weight field had focus and holds a valid weight, a confirmation
                    // dialog opens and this tap ends without calling onSubmitClick. The SKU values
                    // written above stay in the record.
                    if (completeViewHolder.weigtView != null && completeViewHolder.weigtView.getSaveHasFocus() && completeViewHolder.weigtView.isValidWeight()) {
                        completeViewHolder.weigtView.showWeightConfirmDialog(completeViewHolder.weigtView.getContent());
                        return;
                    }
                    // z starts true and stays true only when the stock view exists and had focus.
                    if (completeViewHolder.stockView == null || !completeViewHolder.stockView.getSaveHasFocus()) {
                        z = false;
                    }
                    if (z) {
                        GoodsAttrStockView goodsAttrStockView = completeViewHolder.stockView;
                        Object[] stockArgs = new Object[0];
                        ChangeQuickRedirect stockRedirect = GoodsAttrStockView.changeQuickRedirect;
                        // The zero-stock test goes through GoodsAttrStockView's own redirect
                        // first, which can supply the result instead of the local check.
                        if (PatchProxy.isSupport(stockArgs, goodsAttrStockView, stockRedirect, false, "6fa6dc54c622760de00217e149a30a9e", 4611686018427387904L)) {
                            z = ((Boolean) PatchProxy.accessDispatch(stockArgs, goodsAttrStockView, stockRedirect, false, "6fa6dc54c622760de00217e149a30a9e")).booleanValue();
                        } else if (!TextUtils.isEmpty(goodsAttrStockView.getContent())) {
                            // Only an explicitly entered stock of zero needs confirmation.
                            z = NumberUtils.parseInt(goodsAttrStockView.getContent(), -1) == 0;
                        } else {
                            // Empty stock text never triggers the zero-stock dialog.
                            z = false;
                        }
                        // A stock of exactly zero shows a dialog and ends the tap without
                        // submitting. Example: content 0 stops here, while empty text or 5 falls
                        // through to submit.
                        if (z) {
                            completeViewHolder.stockView.showZeroStockDialog();
                            return;
                        }
                    }
                    // The record passed on is read again from the list at position i, not the data
                    // object captured when the row was bound.
                    CompleteProductAdapter.this.listener.onSubmitClick(completeViewHolder, i, CompleteProductAdapter.this.products.get(i));
                }
            }
        });
    }

    public void bindSubmitText(@NonNull CompleteViewHolder completeViewHolder, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fc791b11544a0d48f065af381855dee1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fc791b11544a0d48f065af381855dee1");
            return;
        }
        // Modes other than 0 and 1 leave the button text from the holder's previous binding.
        int i = this.mode;
        if (i == 0) {
            completeViewHolder.tvSubmit.setText(TextResources.getString(R.string.retail_complete_page_item_btn_complete));
        } else if (i == 1) {
            completeViewHolder.tvSubmit.setText(TextResources.getString(R.string.retail_complete_page_item_btn_edit));
        }
    }

    /**
     * Updates the record at position i and the given holder directly, without notifying the
     * adapter. A null list or an invalid index does nothing.
     */
    public final void updateTags(@NonNull List<TagValue> list, int i, CompleteViewHolder completeViewHolder) {
        Object[] objArr = {list, Integer.valueOf(i), completeViewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40ab0e63b5711e570795aa179fdf1248", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40ab0e63b5711e570795aa179fdf1248");
        } else if (list != null && CollectionUtils2.isValidIndex(this.products, i)) {
            RetailCompleteProductValueData retailCompleteProductValueData = this.products.get(i);
            if (retailCompleteProductValueData != null && retailCompleteProductValueData.getTagList() != null) {
                // A null value list is replaced with a new one so clear and addAll have a target.
                // Otherwise the existing list instance is reused and its contents replaced.
                if (retailCompleteProductValueData.getTagList().getValue() == null) {
                    retailCompleteProductValueData.getTagList().setValue(new ArrayList<>());
                }
                // Clearing first means the result is exactly the passed list, with no tags merged
                // from before.
                retailCompleteProductValueData.getTagList().getValue().clear();
                retailCompleteProductValueData.getTagList().getValue().addAll(list);
                setShopCategoryText(completeViewHolder, formatTags(retailCompleteProductValueData.getTagList().getValue()));
                updateSubmitEnabled(completeViewHolder, retailCompleteProductValueData);
            }
        }
    }

    /**
     * Replaces the SKUs and sale-category attributes of the record at i, then rebinds only the
     * parts of the given holder that depend on them.
     */
    public final void updateSkuAttrs(List<SkuNewValueData> list, List<CategoryAttrAndValue> list2, int i, CompleteViewHolder completeViewHolder) {
        Object[] objArr = {list, list2, Integer.valueOf(i), completeViewHolder};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "66ed170d74f44c0d672a59ce370d97d8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "66ed170d74f44c0d672a59ce370d97d8");
        } else if (CollectionUtils2.isValidIndex(this.products, i)) {
            RetailCompleteProductValueData retailCompleteProductValueData = this.products.get(i);
            if (retailCompleteProductValueData != null) {
                // Null inputs are stored as empty lists rather than nulls.
                retailCompleteProductValueData.setSaleCategoryAttr(list2 == null ? new ArrayList<>() : list2);
                if (list == null) {
                    list = new ArrayList<>();
                }
                retailCompleteProductValueData.setSkus(list);
                // bindSkus redraws the spec text, multi-spec rows and field visibility before the
                // submit check reads them.
                bindSkus(completeViewHolder, retailCompleteProductValueData, i);
                updateSubmitEnabled(completeViewHolder, retailCompleteProductValueData);
            }
        }
    }

    /**
     * Joins tag names with semicolons and returns an empty string for a null or empty list.
     * Example: a level-1 tag Fruit and a level-2 tag Apple under Fresh give Fruit;Fresh>Apple.
     */
    private String formatTags(List<TagValue> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4169bc43007c10e1823a2ab3c16a14f9", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4169bc43007c10e1823a2ab3c16a14f9");
        } else if (CollectionUtils2.isEmpty(list)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (TagValue next : list) {
                if (next != null) {
                    // Tags at level 2 or deeper show as parent>name. Shallower tags show only
                    // their own name.
                    sb.append(next.level >= 2 ? next.parentName + ">" + next.name : next.name);
                    sb.append(";");
                }
            }
            // Drops the trailing semicolon. The builder is empty only when every tag was null.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
    }

    /**
     * A null holder is ignored, so updateTags can pass any holder without checking it first.
     */
    private void setShopCategoryText(CompleteViewHolder completeViewHolder, String str) {
        Object[] objArr = {completeViewHolder, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c90ff8a625551bcb19019e75e61df52", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c90ff8a625551bcb19019e75e61df52");
            return;
        }
        if (completeViewHolder != null) {
            completeViewHolder.tvShopCategoryContent.setText(str);
        }
    }

    /**
     * Fills the single-SKU input views. Stars follow each field's require flag.
     */
    private void bindSkuValues(@NonNull CompleteViewHolder completeViewHolder, @NonNull SkuNewValueData skuNewValueData) {
        Object[] objArr = {completeViewHolder, skuNewValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fb4f1509a09b2b6243f0e476fba53c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fb4f1509a09b2b6243f0e476fba53c4");
            return;
        }
        String str = "";
        if (skuNewValueData.getStock() != null) {
            completeViewHolder.stockView.setStarStatus(skuNewValueData.getStock().isRequire());
            // Only negative stock is blanked, so a stock of 0 shows as 0.
            completeViewHolder.stockView.setContent(skuNewValueData.getStock().getValue().intValue() > -1 ? String.valueOf(skuNewValueData.getStock().getValue()) : str);
        }
        if (skuNewValueData.getPrice() != null) {
            completeViewHolder.priceView.setStarStatus(skuNewValueData.getPrice().isRequire());
            // Price is blanked unless it is above zero. Example: 0.0 shows an empty field and 3.5
            // shows 3.5.
            completeViewHolder.priceView.setContent(skuNewValueData.getPrice().getValue().doubleValue() > 0.0d ? String.valueOf(skuNewValueData.getPrice().getValue()) : str);
        }
        // str is reused for the weight. It stays empty for a missing or non-positive weight.
        if (skuNewValueData.getWeight() != null && skuNewValueData.getWeight().getValue().doubleValue() > 0.0d) {
            str = String.valueOf(skuNewValueData.getWeight().getValue());
        }
        if (skuNewValueData.getWeightUnit() != null) {
            // The weight-unit list is set before the selected unit, and the weight text is passed
            // together with the unit.
            completeViewHolder.weigtView.setWeightUnitList(skuNewValueData.getWeightUnit().getUnit());
            completeViewHolder.weigtView.setWeightUnit(skuNewValueData.getWeightUnit().getValue(), str);
        }
        if (skuNewValueData.getUnit() != null) {
            completeViewHolder.weigtView.setUnitList(skuNewValueData.getUnit().getUnit());
            completeViewHolder.weigtView.setUnit(skuNewValueData.getUnit().getValue());
        }
        // The weight content and star are set last, after both unit lists are in place.
        if (skuNewValueData.getWeight() != null) {
            completeViewHolder.weigtView.setStarStatus(skuNewValueData.getWeight().isRequire());
            completeViewHolder.weigtView.setContent(str);
        }
    }

    /**
     * Shows the spec summary, then either builds one detail row per SKU or fills the single-SKU
     * inputs, and finally picks the layout through setSpecMode.
     */
    private void bindSkus(final CompleteViewHolder completeViewHolder, RetailCompleteProductValueData retailCompleteProductValueData, final int i) {
        Object[] objArr = {completeViewHolder, retailCompleteProductValueData, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "aab23a716cbc9c5334b9d6c420806d69", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "aab23a716cbc9c5334b9d6c420806d69");
        } else if (completeViewHolder != null && retailCompleteProductValueData != null && retailCompleteProductValueData.getSkus() != null) {
            // The summary is set for any non-null SKU list. An empty list yields an empty string.
            setSpecContent(completeViewHolder, joinSpecs(retailCompleteProductValueData.getSkus()));
            if (CollectionUtils2.getSize(retailCompleteProductValueData.getSkus()) > 1) {
                // Rows are rebuilt on every bind because a recycled holder's container may still
                // hold another product's rows.
                completeViewHolder.llMultiSpec.removeAllViews();
                int i2 = 0;
                while (i2 < retailCompleteProductValueData.getSkus().size()) {
                    SkuNewValueData skuNewValueData = retailCompleteProductValueData.getSkus().get(i2);
                    if (skuNewValueData != null) {
                        View inflate = LayoutInflater.from(completeViewHolder.llMultiSpec.getContext()).inflate(Paladin.trace(R.layout.retail_layout_complete_item_multi_spec_detail), (ViewGroup) null, false);
                        TextView textView = (TextView) inflate.findViewById(R.id.tv_multi_spec_name_label);
                        TextView textView2 = (TextView) inflate.findViewById(R.id.tv_multi_spec_name_content);
                        TextView textView3 = (TextView) inflate.findViewById(R.id.tv_multi_spec_price_content);
                        TextView textView4 = (TextView) inflate.findViewById(R.id.tv_multi_spec_stock_content);
                        ImageView imageView = (ImageView) inflate.findViewById(R.id.iv_price_star);
                        ImageView imageView2 = (ImageView) inflate.findViewById(R.id.iv_stock_star);
                        // Labels are numbered from 1. Example: the third SKU is labelled with 3
                        // while its click reports index 2.
                        textView.setText(TextResources.getFormattedString(R.string.retail_complete_page_item_multi_spec_name, Integer.valueOf(i2 + 1)));
                        textView2.setText(skuNewValueData.getSpec().getValue());
                        if (skuNewValueData.getPrice() != null) {
                            imageView.setVisibility(skuNewValueData.getPrice().getVisible());
                            // The price text always starts with the currency sign. A non-positive
                            // price shows only the sign.
                            textView3.setText("￥" + (skuNewValueData.getPrice().getValue().doubleValue() > 0.0d ? String.valueOf(skuNewValueData.getPrice().getValue()) : ""));
                        }
                        if (skuNewValueData.getStock() != null) {
                            imageView2.setVisibility(skuNewValueData.getStock().getVisible());
                            // Unlike bindSkuValues, a stock of 0 shows as blank here, because only
                            // values above zero are printed.
                            textView4.setText(skuNewValueData.getStock().getValue().intValue() > 0 ? String.valueOf(skuNewValueData.getStock().getValue()) : "");
                        }
                        // Every row after the first gets match-parent width, wrap-content height
                        // and an 8dp top margin.
                        if (i2 != 0) {
                            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-1, -2);
                            layoutParams.setMargins(0, DisplayUtil2.dpToPx(8.0f), 0, 0);
                            inflate.setLayoutParams(layoutParams);
                        }
                        completeViewHolder.llMultiSpec.addView(inflate);
                        // Copied into a final local so each row's listener reports its own SKU
                        // index, not the loop's final value.
                        final int i3 = i2;
                        inflate.findViewById(R.id.ll_multi_spec_name).setOnClickListener(new View.OnClickListener() {
                            @Override
                            public final void onClick(View view) {
                                if (CompleteProductAdapter.this.listener != null && CollectionUtils2.isValidIndex(CompleteProductAdapter.this.products, i)) {
                                    CompleteProductAdapter.this.listener.onSpecClick(completeViewHolder, i, CompleteProductAdapter.this.products.get(i), i3);
                                }
                            }
                        });
                    }
                    i2++;
                }
            } else if (!CollectionUtils2.isEmpty(retailCompleteProductValueData.getSkus())) {
                // With exactly one SKU, its values go straight into the price, stock and weight
                // inputs.
                SkuNewValueData skuNewValueData3 = retailCompleteProductValueData.getSkus().get(0);
                if (skuNewValueData3 != null) {
                    bindSkuValues(completeViewHolder, skuNewValueData3);
                }
            }
            // Runs last so the visibility matches the SKU list just bound.
            setSpecMode(completeViewHolder, retailCompleteProductValueData);
        }
    }

    /**
     * Chooses between the single-spec layout and the regular visibility rules based on mode and
     * the product's state.
     */
    public void setSpecMode(CompleteViewHolder completeViewHolder, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8161ddbc6f6726ebaa80b2636ede248a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8161ddbc6f6726ebaa80b2636ede248a");
            return;
        }
        // Mode 0: special products get the single-spec layout. Mode 1: only a special product not
        // already in the shop gets it, and products already in the shop follow the regular rules.
        // Other modes change nothing.
        int i = this.mode;
        if (i == 0) {
            if (isSpecialProduct(retailCompleteProductValueData)) {
                showSingleSpecLayout(completeViewHolder, retailCompleteProductValueData);
            } else {
                updateSpecVisibility(completeViewHolder, retailCompleteProductValueData);
            }
        } else if (i != 1) {
        } else {
            if (retailCompleteProductValueData.isExistInPoi() || !isSpecialProduct(retailCompleteProductValueData)) {
                updateSpecVisibility(completeViewHolder, retailCompleteProductValueData);
            } else {
                showSingleSpecLayout(completeViewHolder, retailCompleteProductValueData);
            }
        }
    }

    /**
     * Used for special products, so the user edits price and stock but not the spec or weight.
     */
    public final void showSingleSpecLayout(CompleteViewHolder completeViewHolder, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5f413594b0647d9da48b71f1c8a9cc2f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5f413594b0647d9da48b71f1c8a9cc2f");
            return;
        }
        // Only price and stock stay visible. The spec group, weight and multi-spec list are
        // hidden.
        completeViewHolder.gSpec.setVisibility(View.GONE);
        completeViewHolder.priceView.setVisibility(View.VISIBLE);
        completeViewHolder.stockView.setVisibility(View.VISIBLE);
        completeViewHolder.weigtView.setVisibility(View.GONE);
        completeViewHolder.llMultiSpec.setVisibility(View.GONE);
    }

    /**
     * Picks one of three layouts from the SKU count, the per-shop attribute switch and whether a
     * required attribute exists.
     */
    public final void updateSpecVisibility(CompleteViewHolder completeViewHolder, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1c92d2c2a62dc86dadce06b35a954af7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1c92d2c2a62dc86dadce06b35a954af7");
            return;
        }
        boolean hasRequiredAttr = hasRequiredAttr(retailCompleteProductValueData.getSaleCategoryAttr());
        List<SkuNewValueData> skus = retailCompleteProductValueData.getSkus();
        // Two or more SKUs show the spec group and the multi-spec list, and hide the single
        // inputs.
        if (CollectionUtils2.getSize(skus) > 1) {
            completeViewHolder.gSpec.setVisibility(View.VISIBLE);
            completeViewHolder.priceView.setVisibility(View.GONE);
            completeViewHolder.stockView.setVisibility(View.GONE);
            completeViewHolder.weigtView.setVisibility(View.GONE);
            completeViewHolder.llMultiSpec.setVisibility(View.VISIBLE);
        } else if (RetailInfoHelper.getLocalSPForPoi().getCategoryAttrSwitch() == 1 && hasRequiredAttr) {
            // hasSkuAttr looks only at the first SKU.
            if (hasSkuAttr(skus)) {
                completeViewHolder.gSpec.setVisibility(View.VISIBLE);
                completeViewHolder.priceView.setVisibility(View.GONE);
                completeViewHolder.stockView.setVisibility(View.GONE);
                completeViewHolder.weigtView.setVisibility(View.GONE);
                completeViewHolder.llMultiSpec.setVisibility(View.VISIBLE);
                return;
            }
            completeViewHolder.gSpec.setVisibility(View.VISIBLE);
            completeViewHolder.priceView.setVisibility(View.GONE);
            completeViewHolder.stockView.setVisibility(View.GONE);
            completeViewHolder.weigtView.setVisibility(View.GONE);
            completeViewHolder.llMultiSpec.setVisibility(View.GONE);
        } else {
            completeViewHolder.gSpec.setVisibility(View.VISIBLE);
            completeViewHolder.priceView.setVisibility(View.VISIBLE);
            completeViewHolder.stockView.setVisibility(View.VISIBLE);
            completeViewHolder.weigtView.setVisibility(View.VISIBLE);
            completeViewHolder.llMultiSpec.setVisibility(View.GONE);
        }
    }

    /**
     * Decides whether bindContent fills the weight and spec summary lines.
     */
    public boolean isStandardInfoShown(@NonNull RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a8aba031389c2fbd559a730f86f9ab80", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a8aba031389c2fbd559a730f86f9ab80")).booleanValue();
        }
        // Mode 0 and unknown modes defer to isSpecialProduct. Mode 1 returns false for records
        // already in the shop.
        int i = this.mode;
        if (i == 0) {
            return isSpecialProduct(retailCompleteProductValueData);
        }
        if (i != 1) {
            return isSpecialProduct(retailCompleteProductValueData);
        }
        if (retailCompleteProductValueData.isExistInPoi()) {
            return false;
        }
        return isSpecialProduct(retailCompleteProductValueData);
    }

    /**
     * Decides whether bindEditName hides the edit icon and removes the name's click listeners.
     */
    public boolean isNameLocked(@NonNull RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ed455e7d25f3c706ed9514d405e934e5", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ed455e7d25f3c706ed9514d405e934e5")).booleanValue();
        }
        // Uses the same rule as isStandardInfoShown: records already in the shop are never locked
        // in mode 1, and otherwise only special products are locked.
        int i = this.mode;
        if (i == 0) {
            return isSpecialProduct(retailCompleteProductValueData);
        }
        if (i != 1) {
            return isSpecialProduct(retailCompleteProductValueData);
        }
        if (retailCompleteProductValueData.isExistInPoi()) {
            return false;
        }
        return isSpecialProduct(retailCompleteProductValueData);
    }

    /**
     * Shared by the layout, locking and summary decisions above.
     */
    public final boolean isSpecialProduct(@NonNull RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ff81ee8c5a2e2ec4b7966ce43eea734c", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ff81ee8c5a2e2ec4b7966ce43eea734c")).booleanValue();
        }
        // Both a positive spId and an isSp of 1 are required. Example: spId 12 with isSp 0 is not
        // special.
        if (retailCompleteProductValueData.getSpId() <= 0 || retailCompleteProductValueData.getIsSp() != 1) {
            return false;
        }
        return true;
    }

    /**
     * Decides the spec star in bindSpec and one branch of updateSpecVisibility.
     */
    private boolean hasRequiredAttr(List<CategoryAttrAndValue> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "137910d49bd8f97dfbb1f1288046b199", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "137910d49bd8f97dfbb1f1288046b199")).booleanValue();
        }
        // A null or empty list counts as having no required attribute. The first entry with
        // require equal to 1 ends the scan.
        if (CollectionUtils2.isEmpty(list)) {
            return false;
        }
        for (CategoryAttrAndValue require : list) {
            if (require.getRequire() == 1) {
                return true;
            }
        }
        return false;
    }

    /**
     * Used only in updateSpecVisibility when there is at most one SKU.
     */
    private boolean hasSkuAttr(List<SkuNewValueData> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "42ad8e009b6c8c3ee0d1aecda6226caf", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "42ad8e009b6c8c3ee0d1aecda6226caf")).booleanValue();
        } else if (CollectionUtil.isEmpty(list) || list.get(0) == null) {
            return false;
        } else {
            if (list.get(0).getSkuAttr() == null || list.get(0).getSkuAttr().size() <= 0) {
                return false;
            }
            return true;
        }
    }

    /**
     * Joins the spec values of all SKUs with commas and skips null SKUs or specs. Example: specs
     * 500g, null and 1kg give 500g,1kg.
     */
    private String joinSpecs(List<SkuNewValueData> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a1797a30d73afb6da8577fa668ad114f", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a1797a30d73afb6da8577fa668ad114f");
        } else if (CollectionUtils2.isEmpty(list)) {
            return "";
        } else {
            StringBuilder sb = new StringBuilder();
            for (SkuNewValueData next : list) {
                // A null entry is skipped without leaving a gap, so no empty item appears between
                // commas.
                if (!(next == null || next.getSpec() == null || next.getSpec().getValue() == null)) {
                    sb.append(next.getSpec().getValue());
                    sb.append(",");
                }
            }
            // Drops the trailing comma left by the loop.
            if (sb.length() > 0) {
                sb.deleteCharAt(sb.length() - 1);
            }
            return sb.toString();
        }
    }

    private void setSpecContent(CompleteViewHolder completeViewHolder, String str) {
        Object[] objArr = {completeViewHolder, str};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c05fd5b67f2df3743ed6f5422974cb75", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c05fd5b67f2df3743ed6f5422974cb75");
            return;
        }
        if (completeViewHolder != null) {
            completeViewHolder.tvSpecContent.setText(str);
        }
    }

    /**
     * Called from bind, from every value-change callback and after tag or SKU updates. A null
     * holder or record leaves the button as it was.
     */
    public final void updateSubmitEnabled(CompleteViewHolder completeViewHolder, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c7a44c7e99055cea9b14c2b2b8b36e98", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c7a44c7e99055cea9b14c2b2b8b36e98");
        } else if (retailCompleteProductValueData != null && completeViewHolder != null) {
            completeViewHolder.tvSubmit.setEnabled(isSubmitValid(completeViewHolder, retailCompleteProductValueData));
        }
    }

    /**
     * Public and not final, so a subclass can change the rule that enables the submit button.
     */
    public boolean isSubmitValid(CompleteViewHolder completeViewHolder, RetailCompleteProductValueData retailCompleteProductValueData) {
        Object[] objArr = {completeViewHolder, retailCompleteProductValueData};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "28ab07d715a8c15081496f47ca572ae2", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "28ab07d715a8c15081496f47ca572ae2")).booleanValue();
        } else if (retailCompleteProductValueData == null || completeViewHolder == null) {
            return false;
        } else {
            // The checks run in order and the first failure returns false. A blank title always
            // blocks submit.
            if (retailCompleteProductValueData.getTitle() == null || TextStyleUtils.isEmptyOrNull(retailCompleteProductValueData.getTitle().getValue())) {
                return false;
            }
            // A tag list blocks submit only when it is marked required and its values are null or
            // empty.
            if (retailCompleteProductValueData.getTagList() != null && retailCompleteProductValueData.getTagList().isRequire() && CollectionUtils2.isEmpty(retailCompleteProductValueData.getTagList().getValue())) {
                return false;
            }
            // A visible spec star with empty summary text blocks submit. This reads view state set
            // by bindSpec and bindSkus, so both must run before this check.
            if (completeViewHolder.ivSpecStar.getVisibility() != View.VISIBLE || !TextStyleUtils.isEmptyOrNull(completeViewHolder.tvSpecContent.getText().toString())) {
                // With no SKU list, or any count other than exactly one, no per-field check
                // applies and submit is allowed.
                if (retailCompleteProductValueData.getSkus() == null || retailCompleteProductValueData.getSkus().size() != 1) {
                    return true;
                }
                // For exactly one SKU, a visible, starred and empty price, weight or stock field
                // blocks submit. Hidden or unstarred fields are ignored; for example, a starred
                // weight hidden by the single-spec layout does not count.
                if (completeViewHolder.priceView.getVisibility() == View.VISIBLE && completeViewHolder.priceView.starStatus && TextStyleUtils.isEmptyOrNull(completeViewHolder.priceView.getContent())) {
                    return false;
                }
                if (completeViewHolder.weigtView.getVisibility() == View.VISIBLE && completeViewHolder.weigtView.starStatus && TextStyleUtils.isEmptyOrNull(completeViewHolder.weigtView.getContent())) {
                    return false;
                }
                // Stock is the last field checked, so it returns true directly unless it too is
                // visible, starred and empty.
                if (completeViewHolder.stockView.getVisibility() != View.VISIBLE || !completeViewHolder.stockView.starStatus || !TextStyleUtils.isEmptyOrNull(completeViewHolder.stockView.getContent())) {
                    return true;
                }
                return false;
            }
            return false;
        }
    }

    private CompleteItemListener getListener() {
        return this.listener;
    }

    private void setListener(CompleteItemListener completeItemListener) {
        this.listener = completeItemListener;
    }

    private List<RetailCompleteProductValueData> getProducts() {
        return this.products;
    }

    /**
     * Replaces the list reference without notifying the adapter, so rows on screen keep the old
     * data until they are rebound.
     */
    private void setProducts(List<RetailCompleteProductValueData> list) {
        this.products = list;
    }

    private int getMode() {
        return this.mode;
    }

    /**
     * A new mode takes effect only for rows bound after the change.
     */
    private void setMode(int i) {
        this.mode = i;
    }

    @Override
    public int getItemCount() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // Reads the live list size on every call, so it reflects the caller's changes to the
        // shared list.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "add3ed12de7271a119997a783f26f50e", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "add3ed12de7271a119997a783f26f50e")).intValue() : this.products.size();
    }
    // Accessors used by the listener pieces (CompleteProductAdapter$N).
    public static List<RetailCompleteProductValueData> getDataList(CompleteProductAdapter adapter) {
        // Returns the live list held by the adapter, not a copy.
        return adapter.products;
    }

    /**
     * May be null, since the constructor stores whatever listener it receives.
     */
    public static CompleteItemListener getItemListener(CompleteProductAdapter adapter) {
        return adapter.listener;
    }

    /**
     * Returns the activity stored by the constructor.
     */
    public static FragmentActivity getActivity(CompleteProductAdapter adapter) {
        return adapter.activity;
    }

    /**
     * Returns the mode field, the same value that setSpecMode and the other mode checks read.
     */
    public static int getPageType(CompleteProductAdapter adapter) {
        return adapter.mode;
    }
}
