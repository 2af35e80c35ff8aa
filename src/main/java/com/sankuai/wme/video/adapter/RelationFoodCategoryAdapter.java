/*
 * Feeds a list of product categories (tags) to an AdapterView, one row per tag, marking the row at
 * selectedIndex as current and showing beside each tag how many of the chosen products carry that
 * tag's id. Callers push state in through setData, setSelectedIndex and setSelectedProducts. Each
 * of these stores its argument and calls notifyDataSetChanged, so getView redraws the visible rows
 * from the new fields. getView reuses the CategoryHolder kept in a row's tag, and countSpusForTag
 * scans the whole product set once for each row drawn.
 */
package com.sankuai.wme.video.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public final class RelationFoodCategoryAdapter extends BaseAdapter {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Position in tags of the highlighted row. It starts at 0, so the first category is
     * highlighted before any call to setSelectedIndex, and getSelectedTag returns null while it
     * points past the end.
     */
    public int selectedIndex = 0;
    public Context context;
    /**
     * Products counted per tag in getView. It starts empty, so no row shows a count badge until
     * setSelectedProducts is called. The set passed in is stored by reference, so later changes by
     * the caller show up on the next redraw.
     */
    public Set<WmProductSpuVo> spus = new HashSet<>();
    /**
     * Stays null until setData is called, and getCount treats null as zero rows.
     */
    public List<WmProductTagVo> tags;

    static {
        Paladin.record(-2748581280565019423L);
    }

    public RelationFoodCategoryAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<WmProductTagVo> tags) {
        Object[] objArr = {tags};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement for this method, the call is dispatched there and
        // the body below is skipped; the same guard opens the other guarded methods here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "779b3bbb8143a25aa4786204cc316fc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "779b3bbb8143a25aa4786204cc316fc2");
            return;
        }
        this.tags = tags;
        // The notify makes the view ask for getCount and getView again; without it the list keeps
        // drawing the old rows.
        notifyDataSetChanged();
    }

    public final void setSelectedIndex(int selectedIndex) {
        Object[] objArr = {Integer.valueOf(selectedIndex)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cb344f83bcb5792a31cc86559ac141c1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cb344f83bcb5792a31cc86559ac141c1");
            return;
        }
        this.selectedIndex = selectedIndex;
        notifyDataSetChanged();
    }

    public void setSelectedProducts(Set<WmProductSpuVo> spus) {
        Object[] objArr = {spus};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b107e00477b3896e3af7a96b680adfe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b107e00477b3896e3af7a96b680adfe");
            return;
        }
        this.spus = spus;
        notifyDataSetChanged();
    }

    private int getSelectedIndex() {
        return selectedIndex;
    }

    public final WmProductTagVo getSelectedTag() {
        Object[] objArr = {};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0bf843a913060e6ebe136a7aa33c352", 4611686018427387904L)) {
            return (WmProductTagVo) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0bf843a913060e6ebe136a7aa33c352");
        }
        // Returns null instead of throwing when no list is set or the index is past the end, e.g.
        // three tags with selectedIndex 3.
        if (tags == null || tags.size() <= selectedIndex) {
            return null;
        }
        return tags.get(selectedIndex);
    }

    @Override // android.widget.Adapter
    public final int getCount() {
        if (tags == null) {
            return 0;
        }
        return tags.size();
    }

    @Override // android.widget.Adapter
    public final Object getItem(int position) {
        return tags.get(position);
    }

    @Override // android.widget.Adapter
    public final long getItemId(int position) {
        // The position doubles as the id, so an id names a slot rather than a particular tag once
        // the list is replaced.
        return position;
    }

    @Override // android.widget.Adapter
    public final View getView(int position, View convertView, ViewGroup parent) {
        CategoryHolder categoryHolder;
        View view;
        // A new row is inflated and its four child views are looked up once and cached in a
        // CategoryHolder on the view's tag; a recycled convertView skips the lookups and reads
        // that holder back.
        if (convertView == null) {
            categoryHolder = new CategoryHolder();
            view = View.inflate(context, com.meituan.android.paladin.Paladin.trace(R.layout.adapter_releation_food_category), null);
            categoryHolder.itemLayout = view.findViewById(R.id.rl_item_category);
            categoryHolder.selectFlag = view.findViewById(R.id.view_select_flag);
            categoryHolder.nameView = view.findViewById(R.id.tv_category_name);
            categoryHolder.selectedCountView = view.findViewById(R.id.tv_selected_count);
            view.setTag(categoryHolder);
        } else {
            view = convertView;
            categoryHolder = (CategoryHolder) view.getTag();
        }
        WmProductTagVo pickRequirementCategoryVO = tags.get(position);
        // Both branches set the flag visibility, the selected state and the background, because a
        // recycled view still carries the look of the row it showed before.
        if (position == selectedIndex) {
            categoryHolder.selectFlag.setVisibility(View.VISIBLE);
            categoryHolder.nameView.setSelected(true);
            categoryHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.white));
        } else {
            categoryHolder.selectFlag.setVisibility(View.INVISIBLE);
            categoryHolder.nameView.setSelected(false);
            categoryHolder.itemLayout.setBackgroundColor(context.getResources().getColor(R.color.food_sales_stop_bg));
        }
        categoryHolder.nameView.setText(pickRequirementCategoryVO.name);

        int countSpusForTag = countSpusForTag(pickRequirementCategoryVO);
        // A zero count hides the badge with GONE so it takes no space; e.g. two chosen products
        // whose tagId matches this tag's id show "2".
        if (countSpusForTag == 0) {
            categoryHolder.selectedCountView.setVisibility(View.GONE);
        } else {
            categoryHolder.selectedCountView.setVisibility(View.VISIBLE);
            categoryHolder.selectedCountView.setText(String.valueOf(countSpusForTag));
        }
        return view;
    }

    private int countSpusForTag(WmProductTagVo tag) {
        Object[] objArr = {tag};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "50302ed758809f2cef1aecc596e4be33", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "50302ed758809f2cef1aecc596e4be33")).intValue();
        }
        int i = 0;
        // Each row drawn costs one full pass over spus, so n rows mean n passes.
        for (WmProductSpuVo pickRequirementFoodVO : spus) {
            if (pickRequirementFoodVO.tagId == tag.id) {
                i++;
            }
        }
        return i;
    }

    /**
     * Caches the child views of one row so getView looks them up only when the row is first
     * inflated.
     */
    static final class CategoryHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public RelativeLayout itemLayout;
        public TextView nameView;
        public TextView selectedCountView;
        public View selectFlag;

        public CategoryHolder() {
        }
    }
}
