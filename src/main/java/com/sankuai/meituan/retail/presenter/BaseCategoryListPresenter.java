/*
 * Runs a two-level category list in the page's RecyclerView. Level-1 rows fold or unfold to hide
 * or show their level-2 rows, one tag is highlighted as selected, and rows show badges built from
 * product groups keyed by tag id. attachView creates the layout manager and adapter, then reads
 * the initial tags and selection from the page arguments; the adapter must exist first, because
 * setTags feeds it. tagList is the flat list actually displayed: unfolding inserts a parent's
 * children right after it, folding removes them, and isFisrtCategoryFold on the parent records
 * which state holds. Row clicks change selectedTag, refresh the adapter, scroll the selected row
 * or its parent to the top and report the choice through onTagSelected. Most methods start with a
 * PatchProxy check that, when it accepts, dispatches the call elsewhere and skips the body.
 */
package com.sankuai.meituan.retail.presenter;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.LongSparseArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.ViewHost;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.common.widget.SmoothScrollLayoutManager;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2.DataConverter;
import com.sankuai.meituan.retail.common.widget.recyclerview.MultiTypeAdapter2.Item;
import com.sankuai.meituan.retail.domain.bean.TagProductGroup;
import com.sankuai.meituan.retail.product.model.TagValue;
import com.sankuai.meituan.retail.view.RetailViewContract;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextResources;

import java.util.ArrayList;
import java.util.List;

public class BaseCategoryListPresenter extends BasePresenter2 implements RetailViewContract.RetailBaseView, RetailViewContract.TagSelectListener {
    /**
     * View types registered with the adapter; they equal TagValue.level, which the converter in
     * setupAdapter uses as each row's type.
     */
    public static final int TYPE_FIRST = 1;
    public static final int TYPE_SECOND = 2;
    /**
     * Static hook read by the PatchProxy checks at the top of the methods below; while isSupport
     * rejects it, each method runs its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Product groups keyed by tag id; the row binders read spuList from here to draw badges, and a
     * missing entry counts as no products.
     */
    public LongSparseArray<TagProductGroup> productGroups;
    /**
     * Flat list of displayed rows: parents, each followed by its children when unfolded. It is
     * edited in place and passed to adapter.setData after each change.
     */
    public List<TagValue> tagList;
    public LinearLayoutManager layoutManager;
    public MultiTypeAdapter2 adapter;
    /**
     * Tag drawn highlighted; both row binders and the click handlers read its id without a null
     * check, so it has to be set before rows are bound.
     */
    public TagValue selectedTag;
    /**
     * Row position that a scroll must finally bring to the top; smoothScrollTo stores it when a
     * second pass is needed.
     */
    public int scrollTarget;
    /**
     * True while a smoothScrollToPosition toward a row below the visible range is running; the
     * scroll listener re-aims once the list goes idle, then clears it.
     */
    public boolean scrollPending;

    static {
        Paladin.record(9155235627656995046L);
    }

    public BaseCategoryListPresenter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5ccbb5f04180bc352bdfc8cd0da5afe5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5ccbb5f04180bc352bdfc8cd0da5afe5");
            return;
        }
        // Both collections are non-null from construction on, so setTags and the badge lookups can
        // use them directly.
        this.tagList = new ArrayList();
        this.productGroups = new LongSparseArray<>();
    }

    @Override
    public final void attachView(ViewHost viewHost, @Nullable Bundle bundle) {
        // The host is cast to PageView before the PatchProxy check, so a host of another type
        // fails here with ClassCastException.
        RetailViewContract.PageView pageView = (RetailViewContract.PageView) viewHost;
        Object[] objArr = {pageView, bundle};
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5da1f0a7d64e079502e80466c9bf6bff", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5da1f0a7d64e079502e80466c9bf6bff");
            return;
        }
        super.attachView(pageView, bundle);
        // Order matters: onAction is a hook run before any list setup, setupLayoutManager creates
        // the adapter, and only then can loadSelectedTag reach setTags, which hands tagList to
        // that adapter.
        onAction();
        setupLayoutManager();
        loadSelectedTag(pageView);
    }

    /**
     * Empty hook; a subclass can override it to act right after the view is attached.
     */
    @Override
    public void onAction() {
    }

    private void setupLayoutManager() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5084a4aec3ee69de67b25ba67a92ec5f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5084a4aec3ee69de67b25ba67a92ec5f");
        } else if (hasView()) {
            // Reached only when a view is attached; without one neither the layout manager nor the
            // adapter is created. The list's smoothScrollToPosition calls below go through this
            // SmoothScrollLayoutManager.
            this.layoutManager = new SmoothScrollLayoutManager(((RetailViewContract.PageView) this.view).getContext6());
            getRecyclerView().setLayoutManager(this.layoutManager);
            getRecyclerView().addOnScrollListener(new RecyclerView.OnScrollListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onScrollStateChanged(RecyclerView recyclerView, int i) {
                    super.onScrollStateChanged(recyclerView, i);
                    // State 0 is RecyclerView.SCROLL_STATE_IDLE. The flag is cleared before
                    // smoothScrollTo runs again, and by then the row is on screen, so this second
                    // pass lifts it to the top. Example: rows 3 to 9 visible, target 15: the first
                    // pass scrolls 15 into view and sets the flag, and on idle the second pass
                    // scrolls by that row's top.
                    if (BaseCategoryListPresenter.this.scrollPending && i == 0) {
                        BaseCategoryListPresenter.this.scrollPending = false;
                        BaseCategoryListPresenter baseCategoryListPresenter = BaseCategoryListPresenter.this;
                        BaseCategoryListPresenter.smoothScrollTo(baseCategoryListPresenter, baseCategoryListPresenter.getRecyclerView(), BaseCategoryListPresenter.this.scrollTarget);
                    }
                }
            });
            setupAdapter();
        }
    }

    public void setupAdapter() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f50213d1fc9895e4db73b7def1064210", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f50213d1fc9895e4db73b7def1064210");
            return;
        }
        // Each non-null TagValue becomes an Item whose type is its level, so level-1 tags render
        // through FirstCategoryVH and level-2 tags through SecondCategoryVH; null entries are
        // dropped, and a null or empty list yields no rows.
        this.adapter = new MultiTypeAdapter2();
        this.adapter.converter = new DataConverter<TagValue>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final List<Item> convert(List<TagValue> list) {
                List<Item> arrayList = new ArrayList<>();
                if (!CollectionUtil.isEmpty(list)) {
                    for (TagValue tagValue : list) {
                        if (tagValue != null) {
                            arrayList.add(new Item(tagValue.level, tagValue));
                        }
                    }
                }
                return arrayList;
            }
        };
        // Only types 1 and 2 get a delegate; tags of other levels have none registered here.
        this.adapter.registerDelegate(1, new FirstCategoryVH());
        this.adapter.registerDelegate(2, new SecondCategoryVH());
        // getRecyclerView returns null when no view is attached; the call from setupLayoutManager
        // happens only after hasView passed.
        getRecyclerView().setAdapter(this.adapter);
    }

    private void loadSelectedTag(@NonNull RetailViewContract.PageView pageView) {
        Object[] objArr = {pageView};
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ac28b60357eabda5aa8d6ae3687a9a59", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ac28b60357eabda5aa8d6ae3687a9a59");
            return;
        }
        // Without arguments nothing is loaded: selectedTag stays null and the adapter receives no
        // data.
        Bundle arguments2 = pageView.getArguments2();
        TagValue tagValue = null;
        if (arguments2 == null) {
            return;
        }
        // The preselected tag is used only when the parcelable really is a TagValue; otherwise
        // null goes to setTags, which then picks a default.
        if (arguments2.getParcelable("extra_food_category") instanceof TagValue) {
            tagValue = (TagValue) arguments2.getParcelable("extra_food_category");
        }
        List parcelableArrayList = arguments2.getParcelableArrayList("extra_food_category_list");
        // A probe with id -1 locates the first entry with that id, and only that one entry is
        // removed before display. This and the later probe lookups rely on TagValue.equals
        // matching on id.
        TagValue tagValue2 = new TagValue();
        tagValue2.id = -1;
        int indexOf = parcelableArrayList.indexOf(tagValue2);
        if (indexOf >= 0 && indexOf < parcelableArrayList.size()) {
            parcelableArrayList.remove(indexOf);
        }
        setTags(parcelableArrayList, tagValue);
    }

    private void setTags(List<TagValue> list, TagValue tagValue) {
        List<TagValue> list2 = list;
        Object[] objArr = {list2, tagValue};
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "926c8c5607eacc6a06e44c51f19c2ba7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "926c8c5607eacc6a06e44c51f19c2ba7");
            return;
        }
        // With no preselected tag, the first tag in depth-first order with a positive spuCount is
        // chosen, so a parent with spuCount 0 can yield one of its children.
        if (tagValue == null) {
            this.selectedTag = findFirstNonEmptyTag(list);
        } else {
            this.selectedTag = tagValue;
        }
        // tagList is refilled rather than replaced, so the adapter and click handlers keep working
        // on the same list object.
        this.tagList.clear();
        this.tagList.addAll(list2);
        // No selection or no tags, while an activity is available: the activity is finished and an
        // error toast shown, and the adapter is left untouched.
        if ((this.selectedTag == null || CollectionUtils2.isEmpty(this.tagList)) && this.view != null && ((RetailViewContract.PageView) this.view).getActivity9() != null) {
            ((RetailViewContract.PageView) this.view).getActivity9().finish();
            ToastUtils2.showSafeToast(TextResources.getString(R.string.retail_product_sort_tag_value_error));
            return;
        }
        // A level-2 selection needs its parent unfolded. If the child is already listed, the
        // parent is only marked unfolded; otherwise the parent's children are inserted right after
        // it. Example: tagList [A, B, C] and selection b2, a child of B not yet listed: B sits at
        // 1, so its children go in at 2, giving [A, B, b1, b2, C], and B's fold flag becomes 0.
        if (this.selectedTag.level == 2) {
            int indexOf = this.tagList.indexOf(this.selectedTag);
            if (indexOf < 0 || indexOf >= this.tagList.size()) {
                TagValue tagValue2 = new TagValue();
                tagValue2.id = this.selectedTag.parentId;
                int indexOf2 = this.tagList.indexOf(tagValue2);
                if (indexOf2 >= 0 && indexOf2 < this.tagList.size()) {
                    TagValue tagValue3 = this.tagList.get(indexOf2);
                    if (indexOf2 + 1 < this.tagList.size()) {
                        this.tagList.addAll(indexOf2 + 1, tagValue3.mSubTagValues);
                    } else {
                        this.tagList.addAll(tagValue3.mSubTagValues);
                    }
                    tagValue3.isFisrtCategoryFold = 0;
                }
            } else {
                TagValue tagValue4 = new TagValue();
                tagValue4.id = this.selectedTag.parentId;
                int indexOf3 = this.tagList.indexOf(tagValue4);
                if (indexOf3 >= 0 && indexOf3 < this.tagList.size()) {
                    tagValue4 = this.tagList.get(indexOf3);
                }
                tagValue4.isFisrtCategoryFold = 0;
            }
        }
        // Reached for a selection of any level; the adapter redraws from tagList, and each binder
        // highlights the row whose id equals selectedTag's.
        this.adapter.setData(this.tagList);
    }

    /**
     * Empty here. getView calls it with the current selection after row clicks, so a subclass
     * overriding it is told of selections made through the list.
     */
    @Override
    public void onTagSelected(@NonNull TagValue tagValue) {
    }

    private boolean hasView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8c360bbdd539d12a31ecf58b2c779084", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8c360bbdd539d12a31ecf58b2c779084")).booleanValue();
        }
        return this.view != null;
    }

    private void selectTag(@NonNull TagValue tagValue) {
        Object[] objArr = {tagValue};
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "443695f2d27c727dce2180f3f4790b0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "443695f2d27c727dce2180f3f4790b0e");
            return;
        }
        onTagSelected(tagValue);
    }

    /**
     * Returns nothing. It passes selectedTag to onTagSelected, guarded by the same PatchProxy hook
     * as selectTag, so a dispatch accepted for selectTag also takes over this notification.
     */
    public final void getView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "69c332430e268b9a0d86ec8976a4e911", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "69c332430e268b9a0d86ec8976a4e911");
            return;
        }
        TagValue tagValue = this.selectedTag;
        Object[] objArr2 = {tagValue};
        ChangeQuickRedirect changeQuickRedirect2 = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "443695f2d27c727dce2180f3f4790b0e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "443695f2d27c727dce2180f3f4790b0e");
        } else {
            onTagSelected(tagValue);
        }
    }

    /**
     * Null when no view is attached; smoothScrollTo does nothing for a null list.
     */
    private RecyclerView getRecyclerView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4a34f4376b123070d27b1629b9ad7c89", 4611686018427387904L)) {
            return (RecyclerView) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4a34f4376b123070d27b1629b9ad7c89");
        } else if (this.view != null) {
            return ((RetailViewContract.PageView) this.view).getRecyclerView();
        } else {
            return null;
        }
    }

    private void getState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7ec50929b26d1f76493426b7769ddf68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7ec50929b26d1f76493426b7769ddf68");
        } else if (this.selectedTag != null && getRecyclerView() != null && !CollectionUtil.isEmpty(this.tagList)) {
            int i = -1;
            if (this.selectedTag.level == 1) {
                int indexOf = this.tagList.indexOf(this.selectedTag);
                if (indexOf >= 0 && indexOf < this.adapter.getItemCount()) {
                    i = indexOf;
                }
            } else {
                TagValue tagValue = new TagValue();
                tagValue.id = this.selectedTag.parentId;
                int indexOf2 = this.tagList.indexOf(tagValue);
                if (indexOf2 >= 0 && indexOf2 < this.adapter.getItemCount()) {
                    i = indexOf2;
                }
            }
            if (i >= 0) {
                this.scrollTarget = i;
                final int i2 = i;
                getRecyclerView().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        BaseCategoryListPresenter.smoothScrollTo(BaseCategoryListPresenter.this, BaseCategoryListPresenter.this.getRecyclerView(), i2);
                    }
                }, 10);
            }
        }
    }

    private void scrollToPosition(RecyclerView recyclerView, int i) {
        Object[] objArr = {recyclerView, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "2e66025f1fe4df62b23c65b52d71e2fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "2e66025f1fe4df62b23c65b52d71e2fe");
        } else if (recyclerView != null) {
            int childLayoutPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
            int childLayoutPosition2 = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
            if (i < childLayoutPosition) {
                recyclerView.smoothScrollToPosition(i);
            } else if (i <= childLayoutPosition2) {
                int i2 = i - childLayoutPosition;
                if (i2 >= 0 && i2 < recyclerView.getChildCount()) {
                    recyclerView.smoothScrollBy(0, recyclerView.getChildAt(i2).getTop());
                }
            } else {
                recyclerView.smoothScrollToPosition(i);
                this.scrollTarget = i;
                this.scrollPending = true;
            }
        }
    }

    /**
     * Depth-first: a tag with spuCount above 0 wins before its children are checked, and a tag's
     * children are searched before its later siblings. Example: [A (0; children a1 (0), a2 (4)), B
     * (7)] returns a2. A null or empty list, or a tree with no positive count, gives null.
     */
    private TagValue findFirstNonEmptyTag(List<TagValue> list) {
        Object[] objArr = {list};
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e213c9280f1d96fd113dc36f2fb49093", 4611686018427387904L)) {
            return (TagValue) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e213c9280f1d96fd113dc36f2fb49093");
        } else if (CollectionUtils2.isEmpty(list)) {
            return null;
        } else {
            for (TagValue tagValue : list) {
                if (tagValue != null) {
                    if (tagValue.spuCount > 0) {
                        return tagValue;
                    }
                    TagValue findFirstNonEmptyTag = findFirstNonEmptyTag(tagValue.mSubTagValues);
                    if (findFirstNonEmptyTag != null) {
                        return findFirstNonEmptyTag;
                    }
                }
            }
            return null;
        }
    }

    /**
     * Static so the scroll listener and delayed runnables can call it with the presenter passed
     * in. It compares the target with the layout positions of the first and last attached
     * children. Above them it smooth-scrolls to the row. Within them it scrolls by that child's
     * top, so the row lands at the top edge. Below them it smooth-scrolls and sets the presenter's
     * pending state for the idle listener.
     */
    public static void smoothScrollTo(BaseCategoryListPresenter baseCategoryListPresenter, RecyclerView recyclerView, int i) {
        Object[] objArr = {recyclerView, new Integer(i)};
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, baseCategoryListPresenter, changeQuickRedirect, false, "2e66025f1fe4df62b23c65b52d71e2fe", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, baseCategoryListPresenter, changeQuickRedirect, false, "2e66025f1fe4df62b23c65b52d71e2fe");
        } else if (recyclerView != null) {
            int childLayoutPosition = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(0));
            int childLayoutPosition2 = recyclerView.getChildLayoutPosition(recyclerView.getChildAt(recyclerView.getChildCount() - 1));
            if (i < childLayoutPosition) {
                recyclerView.smoothScrollToPosition(i);
            } else if (i <= childLayoutPosition2) {
                // Attached children are counted from the first visible one, so the target's child
                // index is its position minus that first position. Example: first visible 3,
                // target 6: child index 3, scrolled by its top.
                int i2 = i - childLayoutPosition;
                if (i2 >= 0 && i2 < recyclerView.getChildCount()) {
                    recyclerView.smoothScrollBy(0, recyclerView.getChildAt(i2).getTop());
                }
            } else {
                // One pass is not relied on here: the target and flag are stored so that, once
                // scrolling goes idle, the listener calls this method again with the row now in
                // range.
                recyclerView.smoothScrollToPosition(i);
                baseCategoryListPresenter.scrollTarget = i;
                baseCategoryListPresenter.scrollPending = true;
            }
        }
    }

    /**
     * Picks the row to bring to the top: the selected tag itself when it is level 1, otherwise its
     * parent, found by a probe on parentId; the index must also be below the adapter's item count.
     * Example: tagList [A, B, b1, b2, C] and selection b2 under B gives index 1. The scroll is
     * posted 10 ms later on the list, so it runs after the click handler that called this has
     * returned.
     */
    public static void scrollToSelectedTag(final BaseCategoryListPresenter baseCategoryListPresenter) {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = BaseCategoryListPresenter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, baseCategoryListPresenter, changeQuickRedirect, false, "7ec50929b26d1f76493426b7769ddf68", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, baseCategoryListPresenter, changeQuickRedirect, false, "7ec50929b26d1f76493426b7769ddf68");
        } else if (baseCategoryListPresenter.selectedTag != null && baseCategoryListPresenter.getRecyclerView() != null && !CollectionUtil.isEmpty(baseCategoryListPresenter.tagList)) {
            int i = -1;
            if (baseCategoryListPresenter.selectedTag.level == 1) {
                int indexOf = baseCategoryListPresenter.tagList.indexOf(baseCategoryListPresenter.selectedTag);
                if (indexOf >= 0 && indexOf < baseCategoryListPresenter.adapter.getItemCount()) {
                    i = indexOf;
                }
            } else {
                TagValue tagValue = new TagValue();
                tagValue.id = baseCategoryListPresenter.selectedTag.parentId;
                int indexOf2 = baseCategoryListPresenter.tagList.indexOf(tagValue);
                if (indexOf2 >= 0 && indexOf2 < baseCategoryListPresenter.adapter.getItemCount()) {
                    i = indexOf2;
                }
            }
            if (i >= 0) {
                baseCategoryListPresenter.scrollTarget = i;
                final int i2 = i;
                baseCategoryListPresenter.getRecyclerView().postDelayed(new Runnable() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void run() {
                        BaseCategoryListPresenter.smoothScrollTo(baseCategoryListPresenter, baseCategoryListPresenter.getRecyclerView(), i2);
                    }
                }, 10);
            }
        }
    }

    /**
     * Row delegate for level-1 tags. It binds the name, highlight, fold arrow, top mark and
     * product badge, and attaches the click that folds, unfolds or selects. It reads and edits the
     * presenter's tagList and selectedTag directly.
     */
    public final class FirstCategoryVH extends BaseViewHolderAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Badge count comes from productGroups, not spuCount. A level-2 tag, or a level-1 tag
         * without children, uses the size of its own group's spuList (0 when the group is missing
         * or empty). A level-1 tag with children sums its children recursively and ignores its own
         * group. Example: parent P with children x (group of 3) and y (no group) gives 3.
         */
        private int countProducts(@NonNull TagValue tagValue) {
            Object[] objArr = {tagValue};
            ChangeQuickRedirect changeQuickRedirect = FirstCategoryVH.changeQuickRedirect;
            int i = 0;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "025cba34b7970259712759b2c0c512fe", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "025cba34b7970259712759b2c0c512fe")).intValue();
            }
            // Looked up once, but only used when the tag is level 2 or has no children.
            TagProductGroup tagProductGroup = BaseCategoryListPresenter.this.productGroups.get(tagValue.id);
            if (tagValue.level == 2) {
                if (!(tagProductGroup == null || CollectionUtil.isEmpty(tagProductGroup.spuList))) {
                    i = tagProductGroup.spuList.size();
                }
                return i;
            } else if (CollectionUtil.isEmpty(tagValue.mSubTagValues)) {
                if (!(tagProductGroup == null || CollectionUtil.isEmpty(tagProductGroup.spuList))) {
                    i = tagProductGroup.spuList.size();
                }
                return i;
            } else {
                // Each child is counted by the same rules, so deeper children would also be
                // summed.
                for (TagValue countProducts : tagValue.mSubTagValues) {
                    i += countProducts(countProducts);
                }
                return i;
            }
        }

        /**
         * Parents with children toggle folding; childless parents are selected directly.
         * setOnClickListener replaces the listener left from an earlier bind of a recycled row.
         */
        private void setItemClick(@NonNull final FirstCategoryViewHolder firstCategoryViewHolder, final TagValue tagValue) {
            Object[] objArr = {firstCategoryViewHolder, tagValue};
            ChangeQuickRedirect changeQuickRedirect = FirstCategoryVH.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3d59a7e6c66021d140f247282d1d798b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3d59a7e6c66021d140f247282d1d798b");
            } else if (!CollectionUtil.isEmpty(tagValue.mSubTagValues)) {
                firstCategoryViewHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        // Flag 1 means the children are not in tagList. Unfolding inserts them
                        // right after this row, whose adapter position matches its tagList index
                        // while the list holds no nulls, because the adapter is always fed
                        // tagList.
                        if (tagValue.isFisrtCategoryFold == 1) {
                            int adapterPosition = firstCategoryViewHolder.getAdapterPosition() + 1;
                            if (adapterPosition < BaseCategoryListPresenter.this.tagList.size()) {
                                BaseCategoryListPresenter.this.tagList.addAll(adapterPosition, tagValue.mSubTagValues);
                            } else {
                                BaseCategoryListPresenter.this.tagList.addAll(tagValue.mSubTagValues);
                            }
                            // Skipped when the old selection is this parent or one of its
                            // children, because collapseCategory would then remove the children
                            // just inserted; otherwise the old selection's group is folded.
                            if (!(BaseCategoryListPresenter.this.selectedTag.id == tagValue.id || BaseCategoryListPresenter.this.selectedTag.parentId == tagValue.id)) {
                                FirstCategoryVH.this.collapseCategory();
                            }
                            // Unfolding moves the selection to the first child, marks the parent
                            // unfolded, refreshes, scrolls this parent row to the top and reports
                            // the new selection.
                            BaseCategoryListPresenter.this.selectedTag = tagValue.mSubTagValues.get(0);
                            FirstCategoryVH.this.setFoldState(tagValue, 0);
                            BaseCategoryListPresenter.this.adapter.setData(BaseCategoryListPresenter.this.tagList);
                            BaseCategoryListPresenter.scrollToSelectedTag(BaseCategoryListPresenter.this);
                            BaseCategoryListPresenter.this.getView();
                        } else {
                            // Folding removes the children and flags the parent as folded;
                            // selectedTag is left unchanged and no scroll or report follows.
                            BaseCategoryListPresenter.this.tagList.removeAll(tagValue.mSubTagValues);
                            FirstCategoryVH.this.setFoldState(tagValue, 1);
                            BaseCategoryListPresenter.this.adapter.setData(BaseCategoryListPresenter.this.tagList);
                        }
                    }
                });
            } else {
                firstCategoryViewHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        // Folds the group of the old selection before selecting this childless
                        // row, then refreshes, scrolls it to the top and reports it.
                        FirstCategoryVH.this.collapseCategory();
                        BaseCategoryListPresenter.this.selectedTag = tagValue;
                        BaseCategoryListPresenter.this.adapter.setData(BaseCategoryListPresenter.this.tagList);
                        BaseCategoryListPresenter.scrollToSelectedTag(BaseCategoryListPresenter.this);
                        BaseCategoryListPresenter.this.getView();
                    }
                });
            }
        }

        /**
         * Writes the flag on the list's own entry that equals tagValue, doing nothing when it is
         * not in tagList. The binder treats 1 as folded and any other value as unfolded.
         */
        public final void setFoldState(TagValue tagValue, int i) {
            Object[] objArr = {tagValue, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect = FirstCategoryVH.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9c1e18824be7f81d020240a590241ed7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9c1e18824be7f81d020240a590241ed7");
                return;
            }
            int indexOf = BaseCategoryListPresenter.this.tagList.indexOf(tagValue);
            if (indexOf >= 0 && indexOf < BaseCategoryListPresenter.this.tagList.size()) {
                BaseCategoryListPresenter.this.tagList.get(indexOf).isFisrtCategoryFold = i;
            }
        }

        /**
         * Inner class: each instance needs a presenter, which is why setupAdapter creates it from
         * an instance method.
         */
        public FirstCategoryVH() {
            Object[] objArr = {BaseCategoryListPresenter.this};
            ChangeQuickRedirect changeQuickRedirect = FirstCategoryVH.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "47764330cdedde76e2650f86d8470ad8", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "47764330cdedde76e2650f86d8470ad8");
            }
        }

        @Override
        public final int getLayout() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = FirstCategoryVH.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b42df980e6730d2d2076fd27e793add1", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b42df980e6730d2d2076fd27e793add1")).intValue();
            }
            return Paladin.trace(R.layout.retail_layout_first_category_item);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object item, int i) {
            FirstCategoryViewHolder firstCategoryViewHolder = (FirstCategoryViewHolder) viewHolder;
            Item item2 = (Item) item;
            Object[] objArr = {firstCategoryViewHolder, item2, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect = FirstCategoryVH.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d93a465e21d1e2c40476581ab5b9e0b1", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d93a465e21d1e2c40476581ab5b9e0b1");
            } else if (item2 != null && (item2.data instanceof TagValue)) {
                // Items that are null or carry no TagValue are skipped, so the recycled row keeps
                // whatever it showed before.
                final TagValue tagValue = (TagValue) item2.data;
                firstCategoryViewHolder.parentName.setText(tagValue.name);
                // Highlight compares ids, so a parent is highlighted only when it is the selection
                // itself, not when one of its children is.
                if (BaseCategoryListPresenter.this.selectedTag.id == tagValue.id) {
                    firstCategoryViewHolder.parentName.setTextColor(TextResources.getColor(R.color.retail_product_normal_text_color_yellow));
                    firstCategoryViewHolder.viewSelectFlag.setVisibility(View.VISIBLE);
                } else {
                    firstCategoryViewHolder.parentName.setTextColor(TextResources.getColor(R.color.retail_product_new_edit_left_text_color));
                    firstCategoryViewHolder.viewSelectFlag.setVisibility(View.INVISIBLE);
                }
                // Arrow appears only for parents with children; the top mark only when topFlag is
                // 1.
                firstCategoryViewHolder.imgCategoryArrow.setVisibility(CollectionUtil.isEmpty(tagValue.mSubTagValues) ? View.INVISIBLE : View.VISIBLE);
                firstCategoryViewHolder.ivMarkTop.setVisibility(tagValue.topFlag == 1 ? View.VISIBLE : View.INVISIBLE);
                // Any flag other than 1 is drawn as unfolded: up arrow, food background, divider
                // hidden. Folded rows get the down arrow, white background and a visible divider.
                if (tagValue.isFisrtCategoryFold != 1) {
                    firstCategoryViewHolder.itemRoot.setBackgroundResource(R.color.retail_white_food_background);
                    firstCategoryViewHolder.imgCategoryArrow.setImageResource(Paladin.trace(R.drawable.retail_ic_up));
                    firstCategoryViewHolder.categoryLine.setVisibility(View.GONE);
                } else {
                    firstCategoryViewHolder.itemRoot.setBackgroundResource(R.color.retail_white);
                    firstCategoryViewHolder.imgCategoryArrow.setImageResource(Paladin.trace(R.drawable.retail_ic_down));
                    firstCategoryViewHolder.categoryLine.setVisibility(View.VISIBLE);
                }
                // Badge caps at 99: a count of 42 shows 42, a count of 120 shows 99+; zero hides
                // the badge and clears its text.
                int countProducts = countProducts(tagValue);
                if (countProducts > 0) {
                    firstCategoryViewHolder.tvDot.setVisibility(View.VISIBLE);
                    TextView textView = firstCategoryViewHolder.tvDot;
                    String str = "99+";
                    String valueOf = String.valueOf(countProducts);
                    if (countProducts <= 99) {
                        str = valueOf;
                    }
                    textView.setText(str);
                } else {
                    firstCategoryViewHolder.tvDot.setVisibility(View.INVISIBLE);
                    firstCategoryViewHolder.tvDot.setText("");
                }
                setItemClick(firstCategoryViewHolder, tagValue);
            }
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect = FirstCategoryVH.changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "206e1e3358ae3aa409221f45cdddfe68", 4611686018427387904L) ? (FirstCategoryViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "206e1e3358ae3aa409221f45cdddfe68") : new FirstCategoryViewHolder(view);
        }

        /**
         * Folds the group holding the old selection: the selection's own children when it is level
         * 1, otherwise its parent's children. It edits tagList and fold flags but does not refresh
         * the adapter; both callers change selectedTag and call setData afterwards.
         */
        public final void collapseCategory() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = FirstCategoryVH.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "81f31c142d4f7d341562836be5d4dc1b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "81f31c142d4f7d341562836be5d4dc1b");
                return;
            }
            if (BaseCategoryListPresenter.this.selectedTag != null) {
                if (BaseCategoryListPresenter.this.selectedTag.level == 1) {
                    if (!CollectionUtil.isEmpty(BaseCategoryListPresenter.this.selectedTag.mSubTagValues)) {
                        BaseCategoryListPresenter.this.tagList.removeAll(BaseCategoryListPresenter.this.selectedTag.mSubTagValues);
                    }
                    // The flag is set even for a level-1 selection without children, which the
                    // binder then draws as folded.
                    setFoldState(BaseCategoryListPresenter.this.selectedTag, 1);
                    return;
                }
                // Probe by parentId; if the parent is not listed, nothing is removed or flagged.
                TagValue tagValue = new TagValue();
                tagValue.id = BaseCategoryListPresenter.this.selectedTag.parentId;
                int indexOf = BaseCategoryListPresenter.this.tagList.indexOf(tagValue);
                if (indexOf >= 0 && indexOf < BaseCategoryListPresenter.this.tagList.size()) {
                    TagValue tagValue2 = BaseCategoryListPresenter.this.tagList.get(indexOf);
                    if (!CollectionUtil.isEmpty(tagValue2.mSubTagValues)) {
                        BaseCategoryListPresenter.this.tagList.removeAll(tagValue2.mSubTagValues);
                    }
                    tagValue2.isFisrtCategoryFold = 1;
                }
            }
        }

        private FirstCategoryViewHolder createHolder(View view) {
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect = FirstCategoryVH.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "206e1e3358ae3aa409221f45cdddfe68", 4611686018427387904L)) {
                return (FirstCategoryViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "206e1e3358ae3aa409221f45cdddfe68");
            }
            return new FirstCategoryViewHolder(view);
        }

        /**
         * Fields are filled by ButterKnife.bind in the constructor through the matching
         * _ViewBinding class, which throws when a required view is missing.
         */
        public class FirstCategoryViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            @BindView(R.id.category_line)
            public View categoryLine;
            @BindView(R.id.category_parent)
            public LinearLayout categoryParent;
            @BindView(R.id.img_category_arrow)
            public ImageView imgCategoryArrow;
            @BindView(R.id.fl_itemview)
            public FrameLayout itemRoot;
            @BindView(R.id.ivMarkTop)
            public ImageView ivMarkTop;
            @BindView(R.id.parent_name)
            public TextView parentName;
            @BindView(R.id.tv_dot)
            public TextView tvDot;
            @BindView(R.id.view_select_flag)
            public View viewSelectFlag;

            public FirstCategoryViewHolder(View view) {
                super(view);
                Object[] objArr = {FirstCategoryVH.this, view};
                ChangeQuickRedirect changeQuickRedirect = FirstCategoryViewHolder.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e85def0b8a2e7c4b63158f70516e2d5a", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e85def0b8a2e7c4b63158f70516e2d5a");
                    return;
                }
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Row delegate for level-2 tags. A selected row gets yellow text and a yellow dot drawable,
     * others the normal colour and a plain dot. Its badge only signals whether the tag's group
     * holds any products.
     */
    public final class SecondCategoryVH extends BaseViewHolderAdapter {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SecondCategoryVH() {
            Object[] objArr = {BaseCategoryListPresenter.this};
            ChangeQuickRedirect changeQuickRedirect = SecondCategoryVH.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1ef1b86840fce57a1371f533d3bf3fce", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1ef1b86840fce57a1371f533d3bf3fce");
            }
        }

        @Override
        public final int getLayout() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect = SecondCategoryVH.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "70de5a319570daaae8eadaf5cb618168", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "70de5a319570daaae8eadaf5cb618168")).intValue();
            }
            return Paladin.trace(R.layout.retail_layout_second_category_item);
        }

        @Override
        public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object item, int i) {
            SecondCategoryViewHolder secondCategoryViewHolder = (SecondCategoryViewHolder) viewHolder;
            Item item2 = (Item) item;
            Object[] objArr = {secondCategoryViewHolder, item2, new Integer(i)};
            ChangeQuickRedirect changeQuickRedirect = SecondCategoryVH.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "9f77dffd29251b3a5e97d42b48e3cd3e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "9f77dffd29251b3a5e97d42b48e3cd3e");
            } else if (item2 != null && (item2.data instanceof TagValue)) {
                final TagValue tagValue = (TagValue) item2.data;
                secondCategoryViewHolder.childName.setText(tagValue.name);
                if (BaseCategoryListPresenter.this.selectedTag.id == tagValue.id) {
                    secondCategoryViewHolder.childName.setTextColor(TextResources.getColor(R.color.retail_product_normal_text_color_yellow));
                    TextStyleUtils.setCompoundDrawable(secondCategoryViewHolder.childName, Paladin.trace(R.drawable.retail_dot_yellow), 1);
                } else {
                    secondCategoryViewHolder.childName.setTextColor(TextResources.getColor(R.color.retail_product_new_edit_left_text_color));
                    TextStyleUtils.setCompoundDrawable(secondCategoryViewHolder.childName, Paladin.trace(R.drawable.retail_dot_category_tree), 1);
                }
                // Unlike the level-1 badge, no count text is set; the dot is visible only when the
                // group exists and its spuList is non-empty.
                TagProductGroup tagProductGroup = BaseCategoryListPresenter.this.productGroups.get(tagValue.id);
                if (tagProductGroup == null || CollectionUtil.isEmpty(tagProductGroup.spuList)) {
                    secondCategoryViewHolder.tvDot.setVisibility(View.INVISIBLE);
                } else {
                    secondCategoryViewHolder.tvDot.setVisibility(View.VISIBLE);
                }
                secondCategoryViewHolder.itemRoot.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        // Clicking the already selected child does nothing. Otherwise the
                        // selection moves, rows are rebound to move the highlight, and the choice
                        // is reported; no scroll or folding change happens here.
                        if (tagValue.id != BaseCategoryListPresenter.this.selectedTag.id) {
                            BaseCategoryListPresenter.this.selectedTag = tagValue;
                            BaseCategoryListPresenter.this.adapter.setData(BaseCategoryListPresenter.this.tagList);
                            BaseCategoryListPresenter.this.getView();
                        }
                    }
                });
            }
        }

        @Override
        @NonNull
        public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect = SecondCategoryVH.changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3999047fa05823610da1640c4595b381", 4611686018427387904L) ? (SecondCategoryViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3999047fa05823610da1640c4595b381") : new SecondCategoryViewHolder(view);
        }

        @NonNull
        private SecondCategoryViewHolder createHolder(View view) {
            Object[] objArr = {view};
            ChangeQuickRedirect changeQuickRedirect = SecondCategoryVH.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3999047fa05823610da1640c4595b381", 4611686018427387904L)) {
                return (SecondCategoryViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3999047fa05823610da1640c4595b381");
            }
            return new SecondCategoryViewHolder(view);
        }

        public class SecondCategoryViewHolder extends RecyclerView.ViewHolder {
            public static ChangeQuickRedirect changeQuickRedirect;
            @BindView(R.id.category_child)
            public LinearLayout categoryChild;
            @BindView(R.id.category_child_line)
            public View categoryChildLine;
            @BindView(R.id.child_name)
            public TextView childName;
            @BindView(R.id.fl_itemview)
            public FrameLayout itemRoot;
            @BindView(R.id.tv_dot)
            public TextView tvDot;

            /**
             * Binds the five fields through ButterKnife, unless PatchProxy accepts the hook and
             * the constructor returns before binding.
             */
            public SecondCategoryViewHolder(View view) {
                super(view);
                Object[] objArr = {SecondCategoryVH.this, view};
                ChangeQuickRedirect changeQuickRedirect = SecondCategoryViewHolder.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "20a0420ad2420800a1a47e7610f76ddd", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "20a0420ad2420800a1a47e7610f76ddd");
                    return;
                }
                ButterKnife.bind(this, view);
            }
        }
    }
}
