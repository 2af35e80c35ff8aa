/*
 * Lists first-level categories. Each row shows the name, plus an arrow when the tag has sub-tags.
 * A row whose tag already exists is disabled and has no click handler. Any other row reflects
 * `hasClicked` and `hasChecked` through selected states, and on click reports its position, tag
 * and current `hasChecked` to `categoryListener`. The adapter never changes those flags itself;
 * callers update them and hand a list back through `setTagValues`, which redraws every row.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.content.res.ColorStateList;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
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
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.FirstCategoryClickListener;
import com.sankuai.meituan.retail.product.model.TagValue;

import java.util.List;

public final class FirstCategoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

	static {
		Paladin.record(185364278957166562L);
	}

	public Context context;
	public List<TagValue> tagValues;
	public FirstCategoryClickListener categoryListener;

	public FirstCategoryAdapter(Context context, List<TagValue> tagValues, FirstCategoryClickListener listener) {
		this.context = context;
		this.tagValues = tagValues;
		this.categoryListener = listener;
	}

	/**
	 * The click handler goes through this getter, so it reads the list current at click time
	 * rather than the one seen at bind time.
	 */
	private List<TagValue> currentTagValues() {
		return tagValues;
	}

	/**
	 * There is no diffing: every replacement rebinds all rows.
	 */
	public final void setTagValues(List<TagValue> tagValues) {
		this.tagValues = tagValues;
		notifyDataSetChanged();
	}

	@NonNull
	@Override
	public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, final int viewType) {
		// The parent is passed only for layout params; RecyclerView attaches the row itself.
		View itemView = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_shop_category_first_category_item), parent, false);
		return new CategoryViewHolder(itemView);
	}

	@Override
	public final void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, int position) {
		// The position is within range because getItemCount reports the same list's size.
		TagValue tagValue = currentTagValues().get(position);
		CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
		holder.tvCategoryName.setText(tagValue.name);
		// A null and an empty sub-tag list both hide the arrow.
		if (tagValue.mSubTagValues != null && tagValue.mSubTagValues.size() != 0) {
			holder.ivRightArrow.setVisibility(View.VISIBLE);
		} else {
			holder.ivRightArrow.setVisibility(View.GONE);
		}
		//已存在的类目不可选
		if (tagValue.hasExist) {
			// Existing categories can't be chosen: the row is unselected, the name is disabled and
			// any click handler left from an earlier bind is cleared.
			holder.rlCategoryLayout.setSelected(false);
			holder.tvCategoryName.setEnabled(false);
			holder.rlCategoryLayout.setOnClickListener(null);
		} else {
			holder.rlCategoryLayout.setSelected(true);
			holder.tvCategoryName.setEnabled(true);
			// The row's final selected state is hasClicked, while the name's selected state
			// follows hasChecked, so the two can differ.
			holder.rlCategoryLayout.setSelected(tagValue.hasClicked);
			//根据标志位，判断是否被选中，hasChecked为true表示已选
			holder.tvCategoryName.setSelected(tagValue.hasChecked);
			// 类目项的click事件
			holder.rlCategoryLayout.setOnClickListener(v -> {
				// 当前被click类目的index
				int index = viewHolder.getAdapterPosition();
				// The adapter position can be -1 while a row is being removed, or out of range
				// after a shorter list is set; such clicks are dropped.
				if (!CollectionUtils2.isValidIndex(currentTagValues(), index)) {
					return;
				}
				TagValue tagValue1 = currentTagValues().get(index);
				//回调外部方法，处理类目的逻辑
				if (categoryListener != null) {
					// hasChecked is passed as it stood before the click; the listener decides the
					// new state.
					categoryListener.onFirstCategoryClick(viewHolder.getAdapterPosition(), tagValue1, tagValue1.hasChecked);
				}
			});
		}
	}

	@Override
	public final int getItemCount() {
		// A null list shows no rows instead of throwing.
		return tagValues != null ? tagValues.size() : 0;
	}

	class CategoryViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.rl_category_layout)
		public RelativeLayout rlCategoryLayout;
		@BindView(R.id.tv_category_name)
		public TextView tvCategoryName;
		@BindView(R.id.iv_right_arrow)
		public ImageView ivRightArrow;

		public CategoryViewHolder(View view) {
			super(view);
			ButterKnife.bind(this, view);
			// A state selector lets the name's colour follow the enabled and selected states set
			// in onBindViewHolder.
			ColorStateList colorStateList = view.getResources().getColorStateList(R.color.retail_shop_category_item_text_color_selector);
			tvCategoryName.setTextColor(colorStateList);
		}
	}
}
