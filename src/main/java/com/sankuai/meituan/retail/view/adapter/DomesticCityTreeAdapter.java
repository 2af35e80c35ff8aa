/*
 * Shows cities as rows of a tree list and marks the row whose admin code matches the chosen city.
 * setSelectedCity stores the choice and redraws all rows, while setItems drops any choice before
 * loading new items. Each row holder binds the name and selected state in bindData. It switches
 * the name width between itemWidth and wrap-content as the row is expanded or collapsed.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.meituan.retail.treelist.TreeListAdapter;

import java.util.List;

/**
 * 国内城市列表 适配器
 */
public final class DomesticCityTreeAdapter extends TreeListAdapter {
    static {
        Paladin.record(5717747207846859499L);
    }

    /**
     * Compared by admin_code in isSameCity; while null, no row is shown as selected.
     */
    public CityBean selectedCity;
    /**
     * Width given to the name when a row is expanded; layout parameter widths are in pixels.
     */
    public int itemWidth;

    public DomesticCityTreeAdapter(int itemWidth) {
        this.itemWidth = itemWidth;
    }

    public final void setSelectedCity(CityBean selectedCity) {
        this.selectedCity = selectedCity;
        notifyDataSetChanged();
    }

    @Override
    public final void setItems(final List items) {
        // Reset so that a city chosen from the old list is not highlighted in the new one.
        selectedCity = null;
        super.setItems(items);
    }

    private CityBean getSelectedCity() {
        return selectedCity;
    }

    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, int viewType) {
        return new CityItemHolder(LayoutInflater
                .from(parent.getContext())
                .inflate(Paladin.trace(R.layout.retail_product_city_search_result_item), parent, false));
    }

    public class CityItemHolder extends TreeListAdapter.ItemHolder {
        @BindView(R.id.cityName)
        public TextView mCityName;
        @BindView(R.id.selectIcon)
        public ImageView mSelectIcon;

        public ColorStateList nameColors;

        public CityItemHolder(final View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            Resources resources = itemView.getResources();
            nameColors = resources.getColorStateList(R.color.retail_product_city_name_color_selector);
        }

        @Override
        public final void bindData(final int position) {
            // The cast assumes every item given to setItems is a CityBean.
            final CityBean item = (CityBean) DomesticCityTreeAdapter.this.getItem(position);
            mCityName.setText(item.name);
            // The color state list resolves against the view's state, which the setSelected calls
            // below change.
            mCityName.setTextColor(nameColors);
            boolean isSelected = isSameCity(item);
            itemView.setSelected(isSelected);
            mCityName.setSelected(isSelected);
        }

        @Override
        public final void bindExpanded(final int position) {
            // The cast requires the name view's parent in the row layout to be a RelativeLayout.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCityName.getLayoutParams();
            layoutParams.width = itemWidth;
            mCityName.setLayoutParams(layoutParams);
        }

        @Override
        public final void bindCollapsed(final int position) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mCityName.getLayoutParams();
            layoutParams.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            mCityName.setLayoutParams(layoutParams);
        }
    }

    /**
     * Two cities match only when both are non-null and both have a non-empty, equal admin_code;
     * for example codes "A1" and "A1" match, while two beans with empty codes never do.
     */
    private boolean isSameCity(CityBean cityBean) {
        return selectedCity != null &&
                cityBean != null &&
                !TextUtils.isEmpty(selectedCity.admin_code) &&
                !TextUtils.isEmpty(cityBean.admin_code) &&
                selectedCity.admin_code.equals(cityBean.admin_code);
    }
}
