/*
 * Shows a list of product specifications as child views of this LinearLayout. setData stores the
 * list, and rebuildItemViews clears the children and regenerates them: for each spec, one header
 * row followed by one row per detail field that passes its checks. buildDetailItems turns a spec
 * into title, value and tip rows, which BaseView displays. HeaderView shows the numbered spec
 * title and, for every spec after the first, a delete control that removes the entry from the
 * shared skuValues list, rebuilds all views and then notifies the delete listener. Nearly every
 * non-trivial method first asks PatchProxy whether a dispatch applies and, if so, hands the call
 * to accessDispatch and skips its own body.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.common.util.StringUtil;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.SkuValueData;
import com.sankuai.meituan.retail.modules.food.foodinfo.model.WmProductSkuVo;
import com.sankuai.meituan.retail.util.ProductUtil;
import com.sankuai.wme.seed.SeedManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps the displayed spec list and two optional callbacks. Child views are never updated in
 * place; every change to the list goes through rebuildItemViews, which regenerates all rows from
 * skuValues.
 */
public class RetailProductFormatShowView extends LinearLayout {
    /**
     * Passed to each PatchProxy check in this class; nothing in this class assigns it.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Notified after a spec has been removed and the rows rebuilt; may be null, in which case
     * deletes happen silently.
     */
    private DeleteListener deleteListener;
    /**
     * Receives the view id, position and spec id when a delete control is clicked, before the
     * entry is removed; may be null, which skips reporting but not the delete.
     */
    private FormatShowReportListener reportListener;
    /**
     * 根布局的inflater
     */
    private LayoutInflater inflater;
    /**
     * 页面展示数据
     */
    private List<SkuValueData> skuValues;
    /**
     * 详情数据
     */
    private List<WmProductSkuVo> productSkus;

    /**
     * Called at most once per click, and only when an entry was actually removed, after the list
     * has shrunk and the views have been regenerated.
     */
    public interface DeleteListener {
        void onItemDeleted();
    }

    /**
     * viewId is the id of the clicked delete view, salePosition the zero-based spec index, and
     * saleSpecId the spec's id, or 0 when the index is outside 1 to size-1.
     */
    public interface FormatShowReportListener {
        void oceanFormatShowReport(int viewId, int salePosition, long saleSpecId);
    }

    /**
     * Replaces any previous listener; passing null stops delete notifications.
     */
    public void setDeleteItemListener(DeleteListener deleteItemListener) {
        this.deleteListener = deleteItemListener;
    }

    /**
     * Returns this so the call can be chained right after construction.
     */
    public final RetailProductFormatShowView setReportListener(FormatShowReportListener reportListener) {
        this.reportListener = reportListener;
        return this;
    }

    /**
     * All three constructors end in initInflater unless the dispatch takes over, so inflater is
     * ready before BaseView or HeaderView, which read it in their constructors, are created.
     */
    public RetailProductFormatShowView(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "c46bd3e3a2f098fef8b460238b21b933", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "c46bd3e3a2f098fef8b460238b21b933", new Class[]{Context.class}, Void.TYPE);
        } else {
            initInflater();
        }
    }

    public RetailProductFormatShowView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "5b7d40b900022a543926dbdd1c5ea51a", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "5b7d40b900022a543926dbdd1c5ea51a", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        } else {
            initInflater();
        }
    }

    public RetailProductFormatShowView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "fe502a4be3a25b86ae8252bdef432784", 6917529027641081856L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "fe502a4be3a25b86ae8252bdef432784", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
        } else {
            initInflater();
        }
    }

    private void initInflater() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f4b87125afacd0daba08e55775241881", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f4b87125afacd0daba08e55775241881", new Class[0], Void.TYPE);
            return;
        }
        // Bound to this view's context, so rows inflated later use the same resources and theme as
        // the host.
        inflater = LayoutInflater.from(getContext());
    }

    /**
     * A null list is ignored, leaving the previous data and rows in place. The list is kept by
     * reference, not copied, so deletes made through the header controls also remove entries from
     * the caller's list.
     */
    public void setData(List<SkuValueData> skuValueDatas) {
        if (PatchProxy.isSupport(new Object[]{skuValueDatas}, this, changeQuickRedirect, false, "0ec00770dd9cdba0a628b831c516eb25", 4611686018427387904L, new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{skuValueDatas}, this, changeQuickRedirect, false, "0ec00770dd9cdba0a628b831c516eb25", new Class[]{List.class}, Void.TYPE);
            return;
        }
        if (skuValueDatas != null) {
            this.skuValues = skuValueDatas;
            rebuildItemViews();
        }
    }

    /**
     * 重构列表中的每一项，根据规格个数动态生成
     */
    private void rebuildItemViews() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b7b9c675315ea954c0cc48476c585d69", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b7b9c675315ea954c0cc48476c585d69", new Class[0], Void.TYPE);
            return;
        }
        // Clears every child first, so repeated calls never duplicate rows; an empty list leaves
        // the view with no children.
        removeAllViews();
        if (skuValues != null) {
            for (int i = 0; i < skuValues.size(); i++) {
                SkuValueData data = skuValues.get(i);
                // The loop index becomes the spec's display number and decides whether its header
                // gets a delete control.
                addSkuViews(i, data);
            }
        }
    }

    /**
     * Appends one header and then the detail rows for a single spec; because views are added in
     * call order, specs appear in list order with their details directly below them.
     */
    private void addSkuViews(int position, SkuValueData skuValueData) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), skuValueData}, this, changeQuickRedirect, false, "a14e089a3a9767a57fb7154beefce681", 4611686018427387904L, new Class[]{Integer.TYPE, SkuValueData.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), skuValueData}, this, changeQuickRedirect, false, "a14e089a3a9767a57fb7154beefce681", new Class[]{Integer.TYPE, SkuValueData.class}, Void.TYPE);
            return;
        }
        //添加头部视图
        HeaderView headerView = new HeaderView(getContext());
        String itemTitle;
        // Builds the title with the same logic and dispatch identifier as buildHeaderText. A spec
        // with a non-zero id shows that id, and a null spec or id 0 shows the not-generated text;
        // for position 2 and id 5001, the format string receives 3 and "5001".
        if (PatchProxy.isSupport(new Object[]{skuValueData, new Integer(position)}, this, changeQuickRedirect, false, "4f2a87de2a1b12916ed92780b9196279", 4611686018427387904L, new Class[]{SkuValueData.class, Integer.TYPE}, String.class)) {
            itemTitle = (String) PatchProxy.accessDispatch(new Object[]{skuValueData, new Integer(position)}, this, changeQuickRedirect, false, "4f2a87de2a1b12916ed92780b9196279", new Class[]{SkuValueData.class, Integer.TYPE}, String.class);
        } else if (skuValueData != null && skuValueData.getId() != 0) {
            itemTitle = String.format(getResources().getString(R.string.retail_product_create_edit_item_label_spec_no_code), (position + 1), String.valueOf(skuValueData.getId()));
        } else {
            itemTitle = String.format(getResources().getString(R.string.retail_product_create_edit_item_label_spec_no_code), (position + 1), getResources().getString(R.string.retail_product_create_edit_item_code_not_generate));
        }
        headerView.setAttr(itemTitle);
        // The first spec never gets a delete listener, so it cannot be removed from this view.
        if (position != 0) {
            // The index is captured per header; since every delete rebuilds all headers, each new
            // listener holds the index that matches the shortened list.
            final int finalPosition = position;
            headerView.setDelete(new OnClickListener() {
                public ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0d84fd2120e1f0d58ea86d819383f29a", 4611686018427387906L, new Class[]{View.class}, Void.TYPE)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0d84fd2120e1f0d58ea86d819383f29a", new Class[]{View.class}, Void.TYPE);
                        return;
                    }
                    // Reports before removal so the id is read from the entry that is about to be
                    // deleted; an index of 0 or at or beyond the current size reports id 0.
                    if (reportListener != null) {
                        long itemId = skuValues != null && finalPosition > 0 && finalPosition < skuValues.size() ? skuValues.get(finalPosition).getId() : 0;
                        reportListener.oceanFormatShowReport(v.getId(), finalPosition, itemId);
                    }
                    // Logged on every click, including clicks where the index check below fails
                    // and nothing is removed.
                    SeedManager.getInstance().getSeedStore().saveLog("30000051", "click_delete_food_spec");
                    // Guards against a stale index: position 0 and any index at or past the
                    // current size are skipped, with no removal and no delete callback.
                    if (skuValues != null && finalPosition > 0 && finalPosition < skuValues.size()) {
                        skuValues.remove(finalPosition);
                        // setData rebuilds every row and renumbers the remaining specs; with three
                        // specs, deleting position 1 leaves two headers numbered 1 and 2.
                        setData(skuValues);
                        if (deleteListener != null) {
                            deleteListener.onItemDeleted();
                        }
                    }
                }
            });
        }
        // The header is added before the detail rows so it sits above them in this layout.
        addView(headerView);
        //添加每项数据
        List<ItemRow> itemDatas = buildDetailItems(skuValueData);
        // Null rows are skipped; the local createDetailItem always returns a row, so this only
        // filters results that come back through the dispatch.
        for (ItemRow item : itemDatas) {
            if (item != null) {
                //为每项创建ItemView
                BaseView baseView = new BaseView(getContext());
                baseView.setTips(item.tipsText);
                baseView.setTitle(item.titleText);
                baseView.setValue(item.valueText);
                addView(baseView);
            }
        }
    }

    /**
     * Returns rows in a fixed order: UPC, spec, price, weight, stock, packing, item number, shelf
     * number. Single-field rows need the field present and visible; grouped rows need all their
     * fields present and at least one visible; the last two need only be present. skuData must not
     * be null, since its getters are called unguarded.
     */
    private List<ItemRow> buildDetailItems(SkuValueData skuData) {
        List<ItemRow> items;
        if (PatchProxy.isSupport(new Object[]{skuData}, this, changeQuickRedirect, false, "c7b457aa441e6ee7a02ee00dfde674c4", 4611686018427387904L, new Class[]{SkuValueData.class}, List.class)) {
            return (List) PatchProxy.accessDispatch(new Object[]{skuData}, this, changeQuickRedirect, false, "c7b457aa441e6ee7a02ee00dfde674c4", new Class[]{SkuValueData.class}, List.class);
        } else {
            items = new ArrayList<>();
            if (skuData.getUpcCode() != null && skuData.getUpcCode().isVisible()) {
                items.add(createDetailItem(R.string.retail_product_create_edit_item_label_upc_code, skuData.getUpcCode().getValue(), null));
            }
            if (skuData.getSpec() != null && skuData.getSpec().isVisible()) {
                items.add(createDetailItem(R.string.retail_product_format_spec_name_title, skuData.getSpec().getValue(), null));
            }

            if (skuData.getPrice() != null && skuData.getPrice().isVisible()) {
                // The only row given a tip. The price value is turned into text and passed to the
                // price-unit format, so a price of 12.5 becomes the argument "12.5".
                items.add(createDetailItem(R.string.retail_product_format_price_unit_title, String.format(resolveString(R.string.retail_product_format_price_unit_value), String.valueOf(skuData.getPrice().getValue())), resolveString(R.string.retail_edit_food_price_tips)));
            }
            if (skuData.getWeight() != null && skuData.getWeightUnit() != null && skuData.getUnit() != null) {
                if (skuData.getWeightUnit().isVisible() || skuData.getWeight().isVisible() || skuData.getUnit().isVisible()) {
                    // A negative weight shows only the weight unit's value. Otherwise the weight,
                    // its unit, "/" and the checked sale unit are joined, so 500.0, "g" and "bag"
                    // give "500.0g/" followed by ProductUtil.getValidUnit("bag").
                    items.add(createDetailItem(R.string.retail_food_total_weight, skuData.getWeight().getValue().doubleValue() < 0 ? skuData.getWeightUnit().getValue() : String.valueOf(skuData.getWeight().getValue()).concat(skuData.getWeightUnit().getValue()).concat("/").concat(ProductUtil.getValidUnit(skuData.getUnit().getValue())), null));
                }
            }
            if (skuData.getLimitStock() != null && skuData.getStock() != null) {
                if (skuData.getLimitStock().isVisible() || skuData.getStock().isVisible()) {
                    // When isLimitStock() is true, the unlimited text is shown, and a negative
                    // stock shows the same text. Otherwise the count is formatted, so a stock of
                    // 20 passes "20" to the count format and a stock of -1 shows unlimited.
                    items.add(createDetailItem(R.string.retail_product_format_stork_title, skuData.getLimitStock().isLimitStock() ? resolveString(R.string.retail_product_format_stork_value_unlimited) : skuData.getStock().getValue().intValue() < 0 ? resolveString(R.string.retail_product_format_stork_value_unlimited) : String.format(resolveString(R.string.retail_product_format_stork_count), String.valueOf(skuData.getStock().getValue())), null));
                }
            }

            if (skuData.getBoxNum() != null && skuData.getBoxPrice() != null) {
                if (skuData.getBoxNum().isVisible() || skuData.getBoxPrice().isVisible()) {
                    // The format receives price first and count second, so a box price of 0.5 and
                    // a count of 2 pass "0.5" and then "2".
                    items.add(createDetailItem(R.string.retail_product_create_edit_item_label_pack_setting_colon, String.format(resolveString(R.string.retail_food_box_setting), String.valueOf(skuData.getBoxPrice().getValue()), String.valueOf(skuData.getBoxNum().getValue())), null));
                }
            }
            // Item number and shelf number are shown whenever present, with no visibility check.
            if (skuData.getItemNum() != null) {
                items.add(createDetailItem(R.string.retail_product_create_edit_item_label_sku_colon, skuData.getItemNum().getValue(), null));
            }
            if (skuData.getShelfNum() != null) {
                items.add(createDetailItem(R.string.retail_product_create_edit_item_label_location_colon, skuData.getShelfNum().getValue(), null));
            }
        }
        return items;
    }

    /**
     * @param skuData 规格数据
     * @param index   规格索引
     */
    private String buildHeaderText(SkuValueData skuData, int index) {
        if (PatchProxy.isSupport(new Object[]{skuData, new Integer(index)}, this, changeQuickRedirect, false, "4f2a87de2a1b12916ed92780b9196279", 4611686018427387904L, new Class[]{SkuValueData.class, Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{skuData, new Integer(index)}, this, changeQuickRedirect, false, "4f2a87de2a1b12916ed92780b9196279", new Class[]{SkuValueData.class, Integer.TYPE}, String.class);
        }
        // Display numbers are one-based, so index 0 formats as 1. A null spec or an id of 0 is
        // treated as not yet generated and shows the fixed text in place of an id.
        if (skuData != null && skuData.getId() != 0) {
            return String.format(getResources().getString(R.string.retail_product_create_edit_item_label_spec_no_code), (index + 1), String.valueOf(skuData.getId()));
        } else {
            return String.format(getResources().getString(R.string.retail_product_create_edit_item_label_spec_no_code), (index + 1), getResources().getString(R.string.retail_product_create_edit_item_code_not_generate));
        }
    }

    /**
     * 封装抽取条目
     */
    private ItemRow createDetailItem(@StringRes int resId, String value, String tips) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId), value, tips}, this, changeQuickRedirect, false, "25131f2e55bf917ee5f4f07359309077", 4611686018427387904L, new Class[]{Integer.TYPE, String.class, String.class}, ItemRow.class)) {
            return (ItemRow) PatchProxy.accessDispatch(new Object[]{new Integer(resId), value, tips}, this, changeQuickRedirect, false, "25131f2e55bf917ee5f4f07359309077", new Class[]{Integer.TYPE, String.class, String.class}, ItemRow.class);
        } else {
            // The title is resolved from the resource now; the value and tips are stored as given
            // and may be null.
            ItemRow row = new ItemRow();
            row.setTitle(resolveString(resId));
            row.setValue(value);
            row.setTips(tips);
            return row;
        }
    }

    private String resolveString(@StringRes int resId) {
        if (PatchProxy.isSupport(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "18fd05da43e22c0b6a0a8be7d9a81863", 4611686018427387904L, new Class[]{Integer.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Integer(resId)}, this, changeQuickRedirect, false, "18fd05da43e22c0b6a0a8be7d9a81863", new Class[]{Integer.TYPE}, String.class);
        }
        // Resolved through the view's context, so the text follows that context's current
        // resources.
        return getContext().getString(resId);
    }

    /**
     * Returns the live list held by this view, including any deletions made through the header
     * controls; it stays null until setData is given a non-null list.
     */
    public final List<SkuValueData> getSkuValues() {
        return skuValues;
    }

    /**
     * 自定义规格条目
     */
    class BaseView extends LinearLayout {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView titleView;
        private TextView valueView;
        private TextView tipsView;

        /**
         * Inflates the row layout into itself at full width and wrap-content height (-1 and -2)
         * using the outer view's inflater, then keeps the title, value and tip views for the
         * setters.
         */
        public BaseView(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{RetailProductFormatShowView.this, context}, this, changeQuickRedirect, false, "b7bef7308307d60a05222b1c4869c925", 6917529027641081856L, new Class[]{RetailProductFormatShowView.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{RetailProductFormatShowView.this, context}, this, changeQuickRedirect, false, "b7bef7308307d60a05222b1c4869c925", new Class[]{RetailProductFormatShowView.class, Context.class}, Void.TYPE);
            } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea971812dbde9862836f86b792602cab", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea971812dbde9862836f86b792602cab", new Class[0], Void.TYPE);
            } else {
                setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                inflater.inflate(R.layout.retail_product_format_show_list_item, this);
                titleView = findViewById(R.id.tvTitle);
                valueView = findViewById(R.id.tvValue);
                tipsView = findViewById(R.id.tvTips);
            }
        }

        /**
         * Repeats the constructor's setup under the same dispatch identifier; each call inflates
         * the row layout into this view and reads the three text views again.
         */
        private void initViews() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ea971812dbde9862836f86b792602cab", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ea971812dbde9862836f86b792602cab", new Class[0], Void.TYPE);
                return;
            }
            setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            inflater.inflate(R.layout.retail_product_format_show_list_item, this);
            titleView = findViewById(R.id.tvTitle);
            valueView = findViewById(R.id.tvValue);
            tipsView = findViewById(R.id.tvTips);
        }

        /**
         * Does nothing when the layout lacks the expected id; otherwise it sets the text and
         * forces the view visible, whatever the layout's default is.
         */
        public void setTitle(String title) {
            if (PatchProxy.isSupport(new Object[]{title}, this, changeQuickRedirect, false, "94af7fab67d35a3dccde61737a971b3a", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{title}, this, changeQuickRedirect, false, "94af7fab67d35a3dccde61737a971b3a", new Class[]{String.class}, Void.TYPE);
            } else if (titleView != null) {
                titleView.setText(title);
                titleView.setVisibility(VISIBLE);
            }
        }

        /**
         * Like setTitle, the value view is made visible on every call, including when the value is
         * null.
         */
        public void setValue(String value) {
            if (PatchProxy.isSupport(new Object[]{value}, this, changeQuickRedirect, false, "c53d8b847cbd831667553907c0aa1744", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{value}, this, changeQuickRedirect, false, "c53d8b847cbd831667553907c0aa1744", new Class[]{String.class}, Void.TYPE);
            } else if (valueView != null) {
                valueView.setText(value);
                valueView.setVisibility(VISIBLE);
            }
        }

        /**
         * When StringUtil.isEmpty reports the tips as empty, the tip line becomes GONE and takes
         * no space; any other text is shown and made visible.
         */
        public void setTips(String tips) {
            if (PatchProxy.isSupport(new Object[]{tips}, this, changeQuickRedirect, false, "0485aaec12d0fb9d32f8940a492490db", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{tips}, this, changeQuickRedirect, false, "0485aaec12d0fb9d32f8940a492490db", new Class[]{String.class}, Void.TYPE);
            } else if (tipsView != null) {
                if (StringUtil.isEmpty(tips)) {
                    tipsView.setVisibility(GONE);
                } else {
                    tipsView.setText(tips);
                    tipsView.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * 规格列表的头部
     */
    class HeaderView extends LinearLayout {
        public static ChangeQuickRedirect changeQuickRedirect;
        private TextView attrView;
        private TextView deleteView;


        /**
         * Inflates the header layout at full width and wrap-content height and keeps the spec
         * label and delete control for setAttr and setDelete.
         */
        public HeaderView(Context context) {
            super(context);
            if (PatchProxy.isSupport(new Object[]{RetailProductFormatShowView.this, context}, this, changeQuickRedirect, false, "9f033d27481780d9b64a77eed7571344", 6917529027641081856L, new Class[]{RetailProductFormatShowView.class, Context.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{RetailProductFormatShowView.this, context}, this, changeQuickRedirect, false, "9f033d27481780d9b64a77eed7571344", new Class[]{RetailProductFormatShowView.class, Context.class}, Void.TYPE);
            } else if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d27c5ff6849b7f3c3504eb089de4af7e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d27c5ff6849b7f3c3504eb089de4af7e", new Class[0], Void.TYPE);
            } else {
                setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
                inflater.inflate(R.layout.retail_product_format_show_list_head, this);
                attrView = findViewById(R.id.tvAttrNum);
                deleteView = findViewById(R.id.tvDelete);
            }
        }

        /**
         * Repeats the constructor's setup under the same dispatch identifier, inflating the header
         * layout into this view again on each call.
         */
        private void initViews() {
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d27c5ff6849b7f3c3504eb089de4af7e", 4611686018427387904L, new Class[0], Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d27c5ff6849b7f3c3504eb089de4af7e", new Class[0], Void.TYPE);
                return;
            }
            setLayoutParams(new LinearLayout.LayoutParams(-1, -2));
            inflater.inflate(R.layout.retail_product_format_show_list_head, this);
            attrView = findViewById(R.id.tvAttrNum);
            deleteView = findViewById(R.id.tvDelete);
        }

        /**
         * Only sets the text; the label's visibility stays as the layout defines it.
         */
        public void setAttr(String attr) {
            if (PatchProxy.isSupport(new Object[]{attr}, this, changeQuickRedirect, false, "56add376019ec744cce62978741cdba1", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{attr}, this, changeQuickRedirect, false, "56add376019ec744cce62978741cdba1", new Class[]{String.class}, Void.TYPE);
            } else if (attrView != null) {
                attrView.setText(attr);
            }
        }

        /**
         * A null listener hides the delete control and a non-null one shows it. addSkuViews never
         * calls this for the first spec, so that header's control keeps the visibility set in the
         * layout.
         */
        public void setDelete(OnClickListener onClickListener) {
            if (PatchProxy.isSupport(new Object[]{onClickListener}, this, changeQuickRedirect, false, "e48e061d9fc5035bb54165cc3595492f", 4611686018427387904L, new Class[]{OnClickListener.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{onClickListener}, this, changeQuickRedirect, false, "e48e061d9fc5035bb54165cc3595492f", new Class[]{OnClickListener.class}, Void.TYPE);
            } else if (deleteView != null) {
                deleteView.setOnClickListener(onClickListener);
                if (onClickListener == null) {
                    deleteView.setVisibility(GONE);
                } else {
                    deleteView.setVisibility(VISIBLE);
                }
            }
        }
    }

    /**
     * 详情的每一项内容
     */
    class ItemRow {

        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * These public fields are read directly by addSkuViews, while the private setters are
         * called from createDetailItem, which the outer class is allowed to reach.
         */
        public String titleText;
        public String valueText;
        public String tipsText;

        /**
         * Does no setup of its own beyond the dispatch check; all fields start null until
         * createDetailItem fills them.
         */
        public ItemRow() {
            if (PatchProxy.isSupport(new Object[]{RetailProductFormatShowView.this}, this, changeQuickRedirect, false, "36d37b64ce87321b87aefd8461ef7cc3", 6917529027641081856L, new Class[]{RetailProductFormatShowView.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{RetailProductFormatShowView.this}, this, changeQuickRedirect, false, "36d37b64ce87321b87aefd8461ef7cc3", new Class[]{RetailProductFormatShowView.class}, Void.TYPE);
            }
        }

        private String getTitle() {
            return titleText;
        }

        private void setTitle(String titleText) {
            this.titleText = titleText;
        }

        private String getValue() {
            return valueText;
        }

        private void setValue(String valueText) {
            this.valueText = valueText;
        }

        private String getTips() {
            return tipsText;
        }

        private void setTips(String tipsText) {
            this.tipsText = tipsText;
        }
    }

}
