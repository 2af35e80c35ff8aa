/*
 * Shows a two-level category tree as one flat RecyclerView list: top-level tags have parentId 0,
 * and an expanded parent's sub-tags are inserted into tagList right after it. Expanding copies the
 * parent's subWmProductTagVos into the list, and collapsing removes that many entries after the
 * parent. selectTag records the tag and its parent, then syncSubTags expands the selected parent
 * and collapses the others. It then reports the new flat index and redraws. Row clicks drive these
 * steps and call tagListener. Refreshes after insertion or removal are posted to the main thread.
 */
package com.sankuai.wme.im.chat.goods.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.wme.im.chat.goods.bean.WmProductTagVo;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.text.TextHighlightUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 品类树形view Adapter.
 */
public class IMFoodCategoryTreeAdapter extends RecyclerView.Adapter<IMFoodCategoryTreeAdapter.ViewHolder> {

	static {
		Paladin.record(-8226714872019038289L);
	}

	/**
	 * Id of the parent whose sub-tag is selected, or 0 when a top-level tag without sub-tags was
	 * chosen by ensureSelection.
	 */
	public long selectedParentId;
	public WmProductTagVo selectedTag;
	/**
	 * Flat index last found by findSelectedPosition; getSelectedTag falls back to it once the
	 * selected tag has left the list.
	 */
	public int selectedPosition;
	/**
	 * Expanding and collapsing mutate this list in place, and the constructor and initTags keep
	 * the caller's list object rather than a copy.
	 */
	public List<WmProductTagVo> tagList;

	public Context context;

	public IMFoodCategoryTreeAdapter.TagSelectListener tagListener;
	@Nullable
	public PositionChangeListener positionListener;

	public Handler mainHandler;

	public IMFoodCategoryTreeAdapter(Context context, List<WmProductTagVo> tagList) {
		mainHandler = new Handler(Looper.getMainLooper());
		this.context = context;
		this.tagList = tagList == null ? new ArrayList<>() : tagList;
	}

	private void setTagListener(IMFoodCategoryTreeAdapter.TagSelectListener listener) {
		this.tagListener = listener;
	}

	private void setPositionListener(PositionChangeListener listener) {
		this.positionListener = listener;
	}

	private List<WmProductTagVo> getTagList() {
		return tagList == null ? new ArrayList<>() : tagList;
	}

	public final void initTags(List<WmProductTagVo> list) {
		// ensureSelection may insert the first parent's sub-tags before the synchronous refresh
		// below.
		this.tagList = list == null ? new ArrayList<>() : list;
		ensureSelection();
		notifyDataSetChanged();
	}

	/**
	 * 确保选择的项目的有效性
	 */
	public final boolean ensureSelection() {
		// With an empty list, the only question is whether an earlier selection survives. With no
		// selection, the first entry is chosen. Example: [A(subs a1,a2), B] becomes [A, a1, a2,
		// B], with a1 selected and selectedParentId set to A's id. Otherwise selectedTag is
		// re-pointed to the list entry with the same id (the last match wins), and if none matches
		// the old object is kept.
		if (tagList == null || tagList.size() == 0) {
			return selectedTag != null;
		}
		if (selectedTag == null) {
			WmProductTagVo topTag = tagList.get(0);
			if (topTag.subWmProductTagVos != null && topTag.subWmProductTagVos.size() > 0) {
				selectedParentId = topTag.id;
				selectedTag = topTag.subWmProductTagVos.get(0);
				addSubTags(topTag.subWmProductTagVos, 1);
				return selectedTag != null;
			}
			selectedParentId = 0L;
			selectedTag = topTag;
			return true;
		}
		for (int i = 0; i < tagList.size(); i++) {
			if (selectedTag.id == tagList.get(i).id) {
				selectedTag = tagList.get(i);
			}
		}
		return selectedTag != null;
	}

	/**
	 * 选择新的tag项目
	 */
	public final void selectTag(WmProductTagVo selectedTag) {
		this.selectedTag = selectedTag;
		// Reads parentId, so a null argument throws. Expansion is synced before the position
		// lookup because insertions and removals shift indices.
		this.selectedParentId = selectedTag.parentId;
		syncSubTags();
		if (positionListener != null) positionListener.onPositionChanged(findSelectedPosition());
		notifyDataSetChanged();
	}

	private int findSelectedPosition() {
		// Matches by id and updates selectedPosition only on a hit; a miss returns -1 and keeps
		// the old value.
		if (CollectionUtil.isEmpty(tagList)) return -1;
		for (int i = 0; i < tagList.size(); i++) {
			if (selectedTag.id == tagList.get(i).id) {
				selectedPosition = i;
				return selectedPosition;
			}
		}
		return -1;
	}

	/**
	 * 同步所有需要的子项目
	 */
	private void syncSubTags() {
		// For each parent with sub-tags, the entry after it decides the action: end of list or
		// another parent means collapsed, a child means expanded. Example: [A,a1,a2,B], where B is
		// selected and has subs b1 and b2. At i=0, A is expanded but not selected, so two entries
		// are removed, giving [A,B]. At i=1, B is last and selected, so [b1,b2] is appended.
		for (int i = 0; i < tagList.size(); i++) {
			WmProductTagVo parent = tagList.get(i);
			if (parent.parentId == 0 && parent.subWmProductTagVos != null
					&& parent.subWmProductTagVos.size() > 0) {
				int position = i + 1;
				if (position == tagList.size()) {
					if (parent.id == selectedParentId) {
						addSubTags(parent.subWmProductTagVos, position);
					}
				} else if (tagList.get(position).parentId == 0 && parent.id == selectedParentId) {
					addSubTags(parent.subWmProductTagVos, position);
				} else if (tagList.get(position).parentId != 0 && parent.id != selectedParentId) {
					removeSubTags(position, parent.subWmProductTagVos.size());
				}
			}
		}
	}

	@Override
	public IMFoodCategoryTreeAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		return new ViewHolder(LayoutInflater.from(context).inflate(Paladin.trace(R.layout.layout_im_food_treerecycler_item), parent, false));
	}

	@Override
	public void onBindViewHolder(IMFoodCategoryTreeAdapter.ViewHolder holder, final int position) {
		if (tagList == null || tagList.size() == 0) {
			return;
		}
		final WmProductTagVo productTag = tagList.get(position);
		if (productTag == null) {
			return;
		}

		// Selection can be created lazily during binding, which may insert rows; the refresh for
		// them is posted.
		if (selectedTag == null && !ensureSelection()) return;


		if (productTag.parentId == 0) {
			holder.categoryChild.setVisibility(View.GONE);
			holder.categoryParent.setVisibility(View.VISIBLE);
			WmProductTagVo wmProductTagVo = tagList.get(position);
			holder.parent_name.setText(wmProductTagVo.name);
			if (wmProductTagVo.subWmProductTagVos != null && wmProductTagVo.subWmProductTagVos.size() > 0) {
				holder.imgArrow.setVisibility(View.VISIBLE);
			} else {
				holder.imgArrow.setVisibility(View.INVISIBLE);
			}
			//展开状态
			if (hasChildrenAfter(position)) {
				holder.itemView.setBackgroundResource(R.color.white);
				holder.imgArrow.setImageResource(Paladin.trace(R.drawable.category_arrow_up));
			} else {
				holder.itemView.setBackgroundResource(R.color.gray_F4F4F5);
				holder.imgArrow.setImageResource(Paladin.trace(R.drawable.category_arrow_down));
			}

			//选中状态
			if (productTag.id == selectedTag.parentId || productTag.id == selectedTag.id) {
				holder.viewSeletedFlag.setVisibility(View.VISIBLE);
				if (productTag.id == selectedTag.id) {
					holder.itemView.setBackgroundResource(R.color.white);
					holder.parent_name.setTextColor(context.getResources().getColor(R.color.gray_36394D));
					holder.parent_name.setTypeface(Typeface.DEFAULT_BOLD);
				} else {
					holder.parent_name.setTextColor(context.getResources().getColor(R.color.gray_91949E));
					holder.parent_name.setTypeface(Typeface.DEFAULT);
				}
			} else {
				holder.parent_name.setTextColor(context.getResources().getColor(R.color.gray_91949E));
				holder.parent_name.setTypeface(Typeface.DEFAULT);
				holder.viewSeletedFlag.setVisibility(View.INVISIBLE);
			}
			// The count is shown only when countOfStatus is nonzero and isDessertPoi() is true.
			if (productTag.countOfStatus != 0 && PoiLicenseHelper.isDessertPoi()) {
				holder.tvSuspendedCount.setVisibility(View.VISIBLE);
				holder.tvSuspendedCount.setText(String.valueOf(productTag.countOfStatus));
			} else {
				holder.tvSuspendedCount.setVisibility(View.GONE);
			}
		} else {
			holder.tvSuspendedCount.setVisibility(View.GONE);
			holder.categoryParent.setVisibility(View.GONE);
			holder.categoryChild.setVisibility(View.VISIBLE);
			WmProductTagVo wmProductTagVo = tagList.get(position);
			holder.child_name.setText(wmProductTagVo.name);
			//选中状态
			if (productTag.id == selectedTag.id) {
				holder.child_name.setTextColor(context.getResources().getColor(R.color.gray_36394D));
				TextHighlightUtils.setCompoundDrawableAt(holder.child_name, Paladin.trace(R.drawable.dot_green), 1);
			} else {
				holder.child_name.setTextColor(context.getResources().getColor(R.color.gray_CBCCD1));
				TextHighlightUtils.setCompoundDrawableAt(holder.child_name, Paladin.trace(R.drawable.dot_category_tree), 1);
			}
			holder.itemView.setBackgroundResource(R.color.white);
			// The connector line is hidden on the last child of a group.
			int visibility = isNotFollowedByChild(position) ? View.GONE : View.VISIBLE;
			holder.categoryChildLine.setVisibility(visibility);
		}

		// Without a tagListener, rows get no click handler at all.
		if (tagListener != null) {
			holder.itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The position is read at click time because rows may have shifted since
					// binding; an index past the list is logged and ignored.
					int pos = holder.getLayoutPosition();
					if (pos >= tagList.size()) {
						AppLogger.logError("IMFoodCategoryTreeAdapter", "out of index of List.");
						return;
					}

					if (productTag.parentId == 0) {
						final WmProductTagVo tagVo = tagList.get(pos);
						if (tagVo.subWmProductTagVos != null && tagVo.subWmProductTagVos.size() > 0) {
							pos++;
							//需要收起
							if (pos != tagList.size() && tagList.get(pos).parentId != 0) {
								if (tagList.get(pos).parentId != 0) {
									removeSubTags(pos, tagVo.subWmProductTagVos.size());
								}
							} else {  //需要展开
								addSubTags(tagVo.subWmProductTagVos, pos);
								onParentTagClicked(tagVo);
							}
						} else {
							int spuCount = tagVo.spuCount;
							// For a leaf, the listener is told before the adapter's own selection
							// changes.
							tagListener.onTagSelected(tagVo);
							selectTag(tagVo);
						}
					} else {
						final WmProductTagVo tagVo = tagList.get(pos);
						tagListener.onTagSelected(tagVo);
						selectTag(tagVo);
					}
				}
			});
		}
	}

	/**
	 * 指定父项目的顺位是否展开状态
	 */
	private boolean hasChildrenAfter(int position) {
		// A parent counts as expanded when the next row is a child; the last row never does.
		return position < tagList.size() - 1
				&& tagList.get(position).parentId == 0
				&& tagList.get(position + 1).parentId != 0;
	}

	/**
	 * 子项目的下一项是否是父项目
	 */
	private boolean isNotFollowedByChild(int position) {
		// The last row counts as not followed by a child.
		return position >= tagList.size() - 1 || tagList.get(position + 1).parentId == 0;
	}

	/**
	 * 添加出子项目
	 *
	 * @param subTags 子项目list
	 * @param pos     插入顺位
	 */
	private void addSubTags(List<WmProductTagVo> subTags, int pos) {
		// Inserts the parent's own sub-tag objects starting at pos; pos equal to the list size
		// appends.
		tagList.addAll(pos, subTags);
		//通过主线程Handler延后刷新
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * 移除子项目
	 *
	 * @param pos        移除顺位
	 * @param childCount 子项目数量
	 */
	public final void removeSubTags(int pos, int childCount) {
		// Removes repeatedly at the same index because each removal shifts the following entries
		// left; childCount entries must follow pos.
		for (int i = 0; i < childCount; i++) {
			tagList.remove(pos);
		}
		//通过主线程Handler延后刷新
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				notifyDataSetChanged();
			}
		});
	}

	/**
	 * 选中一项父项目的子项目
	 *
	 * @param parentTag 选中的父项目
	 */
	private void onParentTagClicked(WmProductTagVo parentTag) {
		//分两种情况
		if (selectedParentId != parentTag.id) {  //还没有展开过这个父项目(selectedId非该项的Id).只选中第一个子项目
			selectedParentId = parentTag.id;
			selectTag(parentTag.subWmProductTagVos.get(0));
			tagListener.onTagSelected(parentTag.subWmProductTagVos.get(0));
		} else {      //已经展开过
			//只需要重新选中
			selectTag(selectedTag);
			tagListener.onTagSelected(selectedTag);
		}
	}

	/**
	 * 选中的品类项目
	 */
	public final
	@Nullable
	WmProductTagVo getSelectedTag() {
		// With no selection, the first entry's first sub-tag is returned, or the entry itself. In
		// the dessert case, a tag no longer in the list falls back to the saved position. Example:
		// size 3 and selectedPosition 5 give index 2.
		if (selectedTag == null) {
			return getSelectableTagAt(0);
		}
		if (PoiLicenseHelper.isDessertPoi()) {
			if (containsTag(selectedTag)) {//包含，说明还选择的是当前的分类
				return selectedTag;
			}
			return getSelectableTagAt(selectedPosition);
		} else {
			return selectedTag;
		}
	}

	private boolean containsTag(WmProductTagVo productTagVo) {
		if (CollectionUtil.isEmpty(tagList)) return false;
		for (int i = 0; i < tagList.size(); i++) {
			if (productTagVo.id == tagList.get(i).id) {
				return true;
			}
		}
		return false;
	}

	private void clearSelection() {
		this.selectedTag = null;
	}
	public final
	@Nullable
	WmProductTagVo findTagById(long tagId) {
		// Each entry's getTagVoById is asked in list order, and the first non-null result wins.
		if (!CollectionUtil.isEmpty(tagList)) {
			for (WmProductTagVo parent : tagList) {
				WmProductTagVo child = parent.getTagVoById(tagId);
				if (child != null) return child;
			}
		}
		return null;
	}
	private
	@Nullable
	WmProductTagVo getSelectableTagAt(int pos) {
		if (CollectionUtil.isEmpty(tagList)) return null;
		// Positions past the end are clamped to the last entry, and a parent with sub-tags yields
		// its first sub-tag.
		int len = tagList.size();
		if (pos >= len) {
			pos = len - 1;
		}
		WmProductTagVo parent = tagList.get(pos);
		if (!CollectionUtil.isEmpty(parent.subWmProductTagVos)) {
			return parent.subWmProductTagVos.get(0);
		} else {
			return parent;
		}
	}

	@Override
	public int getItemCount() {
		// Counts the flat rows, including any inserted sub-tags.
		return tagList.size();
	}

	protected static class ViewHolder extends RecyclerView.ViewHolder {

		@BindView(R.id.fl_itemview)
		public View itemView;
		@BindView(R.id.img_category_arrow)
		public ImageView imgArrow;
		@BindView(R.id.parent_name)
		public TextView parent_name;
		@BindView(R.id.category_parent)
		public View categoryParent;
		@BindView(R.id.category_child)
		public View categoryChild;
		@BindView(R.id.child_name)
		public TextView child_name;
		@BindView(R.id.view_select_flag)
		public View viewSeletedFlag;
		@BindView(R.id.category_line)
		public View categoryLine;
		@BindView(R.id.category_child_line)
		public View categoryChildLine;
		@BindView(R.id.goods_recommend_count)
		public TextView goodsRecommendCount;
		@BindView(R.id.tv_suspended_count)
		public TextView tvSuspendedCount;

		public ViewHolder(View view) {
			super(view);
			// Fills the @BindView fields through the generated binding class.
			ButterKnife.bind(this, view);
		}
	}


	public interface TagSelectListener {
		void onTagSelected(WmProductTagVo productTag);
	}

	public interface PositionChangeListener {
		/**
		 * Receives the selected tag's flat index, or -1 when it is not found.
		 */
		void onPositionChanged(int position);
	}
}
