/*
 * Fills a form entry with one block per SKU of a product instead of a single text value.
 * setMultiContentWithTips hides the parent's single-value views and error text, clears llContent,
 * and for each SKU inflates an item view. Four private helpers then fill that view's header, stock
 * line, weight unit views and box price, and a 20dp spacer goes before every item except the
 * first. The class keeps no state of its own beyond the static changeQuickRedirect; it writes to
 * views inherited from EditFoodFormEntry. Each method first asks PatchProxy whether the call
 * should be dispatched elsewhere.
 */
package com.sankuai.wme.wmproduct.food.edit.entry;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.textview.TextViewDrawable;
import com.sankuai.wme.utils.DensityUtils2;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;

import java.util.List;

/**
 * A form entry that lists specs; all three constructors only pass their arguments to the matching
 * parent constructor.
 */
public class EditFoodSpecEntry extends EditFoodFormEntry {
    /**
     * Passed to every PatchProxy.isSupport and accessDispatch call in this class together with
     * that call's arguments.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("8317ca6fa13dfc116fd2f695bf37ab9c");
    }

    public EditFoodSpecEntry(@NonNull Context context) {
        super(context);
        Object[] args = {context};
        // When PatchProxy reports support, accessDispatch handles the call and the constructor
        // returns, but super has already run by then.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "72f932e202671c0cd4e7e0c8b5a286a7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "72f932e202671c0cd4e7e0c8b5a286a7");
            return;
        }
    }

    public EditFoodSpecEntry(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Object[] args = {context, attrs};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "203b48d4650ec2c5c336e609b57344b4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "203b48d4650ec2c5c336e609b57344b4");
            return;
        }
    }

    public EditFoodSpecEntry(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] args = {context, attrs, new Integer(defStyleAttr)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "32a9a4c080cd49da835e7cf4ee75d59e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "32a9a4c080cd49da835e7cf4ee75d59e");
            return;
        }
    }


    /**
     * 根据sku列表设置content组件
     *
     * @param wmProductSkuVoList 商品的sku列表
     */
    public void setMultiContentWithTips(@NonNull List<WmProductSkuVo> wmProductSkuVoList) {
        Object[] args = {wmProductSkuVoList};
        // When PatchProxy reports support, accessDispatch handles the call and none of the view
        // binding below runs.
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "91b81939d9a32f74a787f91c04906f49", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "91b81939d9a32f74a787f91c04906f49");
            return;
        }
        // Only llContent stays visible, so the single-value content, tips, action and edit field
        // do not show next to the SKU list.
        llContent.setVisibility(VISIBLE);
        tvContent.setVisibility(GONE);
        tvHighlightAction.setVisibility(GONE);
        tvHighlightTip.setVisibility(GONE);
        tvTip.setVisibility(GONE);
        editContent.setVisibility(GONE);
        hideErrorMsg();
        // Clearing first makes a repeated call replace the list; without it, blocks from the
        // previous call would stay and new ones would be appended.
        llContent.removeAllViews();
        // With exactly one SKU the header omits the spec name. An empty list skips the loop and
        // leaves llContent visible but with no children.
        final boolean isSingle = wmProductSkuVoList.size() == 1; // 标记是否是单规格
        for (WmProductSkuVo wmProductSkuVo : wmProductSkuVoList) {
            // attachToRoot is false because the view is added by addView only after the optional
            // spacer, which keeps the spacer above it.
            View view = LayoutInflater.from(getContext()).inflate(b.a(R.layout.edit_food_form_spec_content_item), llContent, false);
            TextView tvSubHeader = view.findViewById(R.id.sub_header);
            TextView tvHeader = view.findViewById(R.id.header);
            setSpecHeader(isSingle, wmProductSkuVo, tvHeader);
            bindStockText(wmProductSkuVo, tvSubHeader);
            bindWeightViews(wmProductSkuVo, view);
            bindBoxPrice(wmProductSkuVo, view);
            // The child count is zero only before the first item is added. For three SKUs the
            // children become item, spacer, item, spacer, item, which is five views.
            if (llContent.getChildCount() > 0) {
                //不是第一条记录 需要加分割线
                View view1 = new View(getContext());
                // The width is 0 and the height is 20dp converted to pixels, so the plain View
                // adds only a gap.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(0, DensityUtils2.dp2px(getContext(), 20.0F));
                llContent.addView(view1, layoutParams);
            }
            llContent.addView(view);
        }
    }

    private void setSpecHeader(boolean isSingle, WmProductSkuVo wmProductSkuVo, TextView tvHeader) {
        Object[] args = {new Byte(isSingle ? (byte) 1 : (byte) 0), wmProductSkuVo, tvHeader};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "ae7789b8cb545782b636bdc00e2684f7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "ae7789b8cb545782b636bdc00e2684f7");
            return;
        }
        // The single form formats only the price, and the multi form formats spec then price. For
        // example, a price of 12.5 becomes the string "12.5" in either template.
        String header = isSingle ? getContext().getString(R.string.edit_food_spec_content_head_single, String.valueOf(wmProductSkuVo.price)) :
                getContext().getString(R.string.edit_food_spec_content_head, wmProductSkuVo.spec, String.valueOf(wmProductSkuVo.price));
        // The long header is cut using the ellipsize setting inherited as contentEllipsize.
        tvHeader.setEllipsize(contentEllipsize);
        tvHeader.setText(header);
        tvHeader.setVisibility(VISIBLE);
    }

    private void bindStockText(WmProductSkuVo wmProductSkuVo, TextView tvSubHeader) {
        Object[] args = {wmProductSkuVo, tvSubHeader};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "15a2a4b772fb98657e968e051dac3c9d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "15a2a4b772fb98657e968e051dac3c9d");
            return;
        }
        // The stock line is built as current/max, with the auto-refresh tip appended when
        // isAutoRefresh is true, for example "10/100". It is then prefixed with the stock label
        // and a colon; without stock data the line is hidden.
        if (wmProductSkuVo.containsStock()) {
            // 显示库存
            String str = wmProductSkuVo.readableStockStr() + "/" + wmProductSkuVo.readableMaxStockStr() + (wmProductSkuVo.isAutoRefresh() ? getContext().getString(R.string.edit_food_spec_auto_refresh_tip) : "");
            tvSubHeader.setText(getContext().getString(R.string.string_stock) + ": " + str);
            tvSubHeader.setVisibility(VISIBLE);
        } else {
            tvSubHeader.setVisibility(GONE);
        }
    }

    private void bindWeightViews(WmProductSkuVo wmProductSkuVo, View view) {
        Object[] args = {wmProductSkuVo, view};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "b50325b909b3545cda0c0ef3cf53cd29", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "b50325b909b3545cda0c0ef3cf53cd29");
            return;
        }
        TextView unitTv = view.findViewById(R.id.weight_unit);
        TextView weightUnstandardTv = view.findViewById(R.id.weight_unstandard);
        TextViewDrawable weightEmptyTv = view.findViewById(R.id.weight_empty);
        TextView tvImperfectNotice = view.findViewById(R.id.tvImperfectNotice);
        // Both notices start hidden here, and only the history branches below turn the imperfect
        // notice back on.
        tvImperfectNotice.setVisibility(View.GONE);
        weightUnstandardTv.setVisibility(View.GONE);
        // Weight -2 shows the custom unit only when weightUint is non-empty. When weight is -2 but
        // weightUint is empty, the value falls through to the history check and then to the
        // standard branch.
        if (wmProductSkuVo.weight == -2 && !TextUtils.isEmpty(wmProductSkuVo.weightUint)) {
            // 自定义的重量单位
            unitTv.setText(wmProductSkuVo.weightUint);
            unitTv.setVisibility(VISIBLE);
            weightEmptyTv.setVisibility(GONE);
        } else if (wmProductSkuVo.isHistoryWeight()) {
            //有历史规格数据
            if (TextUtils.isEmpty(wmProductSkuVo.unit)) {
                weightEmptyTv.setVisibility(VISIBLE);
                tvImperfectNotice.setVisibility(View.VISIBLE);
                unitTv.setVisibility(GONE);
            } else if (!wmProductSkuVo.standard) {
                //提示
                tvImperfectNotice.setVisibility(View.VISIBLE);
                weightEmptyTv.setVisibility(GONE);
                unitTv.setVisibility(View.VISIBLE);
                unitTv.setText(wmProductSkuVo.unit);
            } else {
                unitTv.setText(wmProductSkuVo.unit);
                unitTv.setVisibility(VISIBLE);
                weightEmptyTv.setVisibility(GONE);
            }
        } else {
            // 是标准的秤重商品
            unitTv.setText(wmProductSkuVo.weight + wmProductSkuVo.weightUint);
            unitTv.setVisibility(VISIBLE);
            weightUnstandardTv.setVisibility(GONE);
            weightEmptyTv.setVisibility(GONE);
        }
    }

    private void bindBoxPrice(WmProductSkuVo wmProductSkuVo, View view) {
        Object[] args = {wmProductSkuVo, view};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "6702940c2a8819f0f659fd87f7cdc519", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "6702940c2a8819f0f659fd87f7cdc519");
            return;
        }
        TextView boxPriceView = view.findViewById(R.id.box_price);
        // The ladder text is used only when the ladder object is non-null and its status is 1.
        // Otherwise the flat boxPrice is shown after "¥", with zero or negative values shown as
        // "0", so -1 gives "¥0" and 1.5 gives "¥1.5".
        String boxPrice = wmProductSkuVo.wmProductLadderBoxPriceVo != null && wmProductSkuVo.wmProductLadderBoxPriceVo.status == 1 ?
                getContext().getString(R.string.string_box_desc4, wmProductSkuVo.wmProductLadderBoxPriceVo.ladderNum, String.valueOf(wmProductSkuVo.wmProductLadderBoxPriceVo.ladderPrice))
                :
                "¥" + (wmProductSkuVo.boxPrice > 0 ? String.valueOf(wmProductSkuVo.boxPrice) : "0");
        // The final text is the box price label, a colon and a space, then the price chosen above.
        boxPriceView.setText(getContext().getString(R.string.add_food_item_view_box_price_v3) + ": " + boxPrice);
        boxPriceView.setVisibility(VISIBLE);
    }

}
