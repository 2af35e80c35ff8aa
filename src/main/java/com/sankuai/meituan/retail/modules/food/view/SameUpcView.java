/*
 * Shows a product summary with an image, a title, one line of spec and weight details, and the UPC
 * code. All three constructors inflate the layout and look up the four child views.
 * setEditProductData fills them from a RetailEditProductValueDataNew. It hides the whole view when
 * there is no product or no UPC entry. Otherwise it sets the UPC text and hides each optional part
 * whose data is absent.
 */
package com.sankuai.meituan.retail.modules.food.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.RetailEditProductValueDataNew;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuNewValueData;
import com.sankuai.meituan.retail.product.model.PicValue;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.List;
import java.util.Locale;

public class SameUpcView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(5088930334199709359L);
    }

    public ImageView iconIV;

    public TextView titleTV;

    public TextView skusTV;

    public TextView upcTV;

    public SameUpcView(Context context) {
        super(context);
        initViews();
    }

    public SameUpcView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SameUpcView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Called from every constructor, so the four view fields are non-null once construction
     * finishes.
     */
    private void initViews() {
        View view = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_product_same_upc_dialog_content), this);
        iconIV = (ImageView) view.findViewById(R.id.icon);
        titleTV = (TextView) view.findViewById(R.id.title);
        skusTV = (TextView) view.findViewById(R.id.skus);
        upcTV = (TextView) view.findViewById(R.id.upc);
    }

    public void setEditProductData(@Nullable RetailEditProductValueDataNew product) {
        if (PatchProxy.isSupport(new Object[]{product}, this, changeQuickRedirect, false, "7d102bfd78b193603e8b300eb45d2275", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{product}, this, changeQuickRedirect, false, "7d102bfd78b193603e8b300eb45d2275");
            return;
        }

        // A null product or a missing UPC entry hides this view and all four children, then
        // returns before any text is set.
        if (product == null || product.getUpcCode() == null) {
            setVisibility(View.GONE);
            iconIV.setVisibility(View.GONE);
            titleTV.setVisibility(View.GONE);
            skusTV.setVisibility(View.GONE);
            upcTV.setVisibility(View.GONE);
            return;
        }

        String upc = product.getUpcCode().getValue();
        // The UPC value is inserted into a localized string resource.
        upcTV.setText(TextResources.getFormattedString(R.string.retail_complete_page_item_basic_upc, upc));

        // Only the first picture is used. A missing entry, a null or empty list, or a null first
        // item hides the icon.
        if (product.getPic() == null
            || product.getPic().getValue() == null || product.getPic().getValue().isEmpty()
            || product.getPic().getValue().get(0) == null) {
            iconIV.setVisibility(View.GONE);
        } else {
            PicValue picValue = product.getPic().getValue().get(0);
            ProductUtil.loadImage(iconIV, picValue.getPicUrl());
        }

        // The title is hidden when its entry is null or its value counts as empty according to
        // TextHighlightUtils.
        if (product.getTitle() == null
            || TextHighlightUtils.isEmptyOrNullText(product.getTitle().getValue())
            ) {
            titleTV.setVisibility(View.GONE);
        } else {
            titleTV.setText(product.getTitle().getValue());
        }

        // All SKUs go into one string. Null entries are skipped, and each SKU adds its spec and/or
        // weight parts.
        if (product.getSkus() == null || CollectionUtils2.isEmpty(product.getSkus())) {
            skusTV.setVisibility(View.GONE);
        } else {
            List<SkuNewValueData> skus = product.getSkus();
            StringBuilder skusString = new StringBuilder();
            for (SkuNewValueData sku : skus) {
                if (sku == null) {
                    continue;
                }

                // parse spec
                if (sku.getSpec() != null) {
                    String spec = sku.getSpec().getValue();
                    // The spec gets its label in front and a trailing space. For spec "500g", this
                    // appends "规格 500g ".
                    skusString.append("规格 ")
                        .append(spec)
                        .append(" ");
                }

                // parse weight
                if (sku.getWeight() != null && sku.getWeightUnit() != null) {
                    // Weight is added only when both weight and unit are present, formatted to two
                    // decimals in the default locale. For example, 1.5 with unit "kg" gives "重量
                    // 1.50kg", and a comma-decimal locale gives "1,50".
                    skusString.append("重量 ")
                        .append(String.format(Locale.getDefault(), "%.2f", sku.getWeight().getValue()))
                        .append(sku.getWeightUnit().getValue());
                }
            }
            // Nothing separates one SKU's text from the next in the single string shown.
            skusTV.setText(skusString.toString());
        }
    }
}
