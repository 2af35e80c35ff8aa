/*
 * Renders a list of product attributes in a LinearLayout, one inflated row per item, and lets the
 * user delete rows. setData stores the caller's list and the deletable flag, then redraws every
 * row. Each row gets a holder that fills an index label, the name and the comma-joined tag values.
 * The row's delete click reports its position and, when deletable, removes that index from the
 * same list and redraws. The list is shared: getAttributeValues returns it directly, and clear
 * empties it without redrawing.
 */
package com.sankuai.meituan.retail.modules.exfood.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.sankuai.meituan.retail.R;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.AttributeValue;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.WmProductSpuSubAttrVo;
import com.sankuai.meituan.retail.util.ProductUtil;

import java.util.ArrayList;
import java.util.List;

public class RetailFoodAttributeShowView extends LinearLayout {
    /**
     * Holds one row's text views; binding happens in the constructor, so a holder is ready to use
     * as soon as it is built.
     */
    static class ViewHolder {

        @BindView(com.sankuai.meituan.shell.R.id.scroll_view)
        public TextView mTvAttrNum;

        @BindView(com.sankuai.meituan.shell.R.id.flow_selected_items)
        public TextView mTvDelete;

        @BindView(com.sankuai.meituan.shell.R.id.ll_dna)
        public TextView mTvFormatName;

        @BindView(com.sankuai.meituan.shell.R.id.pb_dna)
        public TextView mTvFormatTag;

        public ViewHolder(View view) {

            // ButterKnife finds the binding class named after this nested class and fills the
            // fields from the row view.
            ButterKnife.bind(this, view);
        }
    }

    private List<AttributeValue> attributeValues = new ArrayList<>();
    private LayoutInflater inflater;
    private boolean deletable;
    private OnAttrShowReportListener reportListener;

    public RetailFoodAttributeShowView(Context context) {
        super(context);
        initInflater();
    }

    public RetailFoodAttributeShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initInflater();
    }

    public RetailFoodAttributeShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initInflater();
    }

    private void initInflater() {
        inflater = LayoutInflater.from(getContext());
    }

    public interface OnAttrShowReportListener {
        /**
         * position is the row index, and delete carries the ID of the clicked view.
         */
        public void oceanAttrShowReport(int position, int delete);
    }

    public final RetailFoodAttributeShowView setReportListener(OnAttrShowReportListener reportListener) {
        this.reportListener = reportListener;
        return this;
    }

    public void setData(List<AttributeValue> values, boolean deletable) {
        // The list is kept as passed, with no copy, so a delete click removes the item from the
        // caller's own list.
        attributeValues = values;
        this.deletable = deletable;
        renderItems();
    }

    private void renderItems() {
        // All old rows are removed first, so every render rebuilds the view from the current list;
        // a null list leaves the layout empty.
        removeAllViews();
        if (attributeValues != null) {
            for (int i = 0; i < attributeValues.size(); i++) {
                // With a null parent the row's own layout params are dropped, and addView applies
                // the LinearLayout defaults.
                View itemView = inflater.inflate(R.layout.retail_edit_food_attri_view_item, null);
                AttributeValue values = attributeValues.get(i);
                bindItem(itemView, i, values);
                addView(itemView);
            }
        }
    }

    @SuppressLint("SetTextI18n")
    private void bindItem(View view, final int position, AttributeValue values) {
        ViewHolder holder = new ViewHolder(view);
        // Labels count from one, so index 0 shows 属性1.
        holder.mTvAttrNum.setText("属性" + (position + 1));
        holder.mTvFormatName.setText("属性名称:" + ProductUtil.toStringOrEmpty((CharSequence) values.getName()));
        holder.mTvFormatTag.setText("属性标签:" + ProductUtil.toStringOrEmpty((CharSequence) joinTags(values.getWmProductSpuSubAttrVos())));
        holder.mTvDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (reportListener != null) {
                    // The report fires before any delete, using the index captured at the last
                    // render.
                    reportListener.oceanAttrShowReport(position, view.getId());
                }
                // Only removable lists drop the item and redraw
                if (deletable) {
                    final List<AttributeValue> attributes = getAttributeValues();
                    // The captured index is still valid because each delete re-renders and
                    // re-captures positions: deleting index 1 of three items leaves two rows,
                    // relabelled 属性1 and 属性2.
                    attributes.remove(position);
                    setData(attributes, deletable);
                }
            }
        });
    }

    private String joinTags(List<WmProductSpuSubAttrVo> relations) {
        if (relations == null) return "";
        StringBuilder builder = new StringBuilder();
        for (WmProductSpuSubAttrVo subValue : relations) {
            // Each value gets a trailing comma, so tags a and b build "a,b," before the trim
            // below.
            builder.append(ProductUtil.toStringOrEmpty((CharSequence) subValue.value) + ",");
        }
        // The last character is trimmed only when something was appended, so an empty list gives
        // "".
        if (builder.length() > 0) {
            builder.deleteCharAt(builder.length() - 1);
        }
        return builder.toString();
    }

    public final List<AttributeValue> getAttributeValues() {
        return attributeValues;
    }

    /**
     * Empties the shared list in place, but the existing rows stay on screen until setData runs
     * again.
     */
    public final void clear() {
        if (attributeValues != null) {
            attributeValues.clear();
        }
    }
}
