/*
 * Turns a category search response into a flat list of typed rows for a RecyclerView and reacts to
 * taps on them. bindSearchResult clears resultItems and refills it in a fixed order: matched
 * categories or one hint row, then a separator when both matches and suggestions exist, then
 * suggestion rows, and finally notifies the view. getItemViewType reads each row's stored
 * viewType, which picks the holder and layout in onCreateViewHolder and the binding branch in
 * onBindViewHolder. Clickable holders store their row in the item view's tag, and one shared click
 * listener reads it back to log the tap and forward the category to selectionListener.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.common.utils.CollectionUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeBySearchValue;
import com.sankuai.meituan.retail.domain.bean.CategoryTreeValue;
import com.sankuai.meituan.retail.utils.CategoryTracker;
import com.sankuai.wme.common.AppEnv;

import java.util.ArrayList;
import java.util.Iterator;

public final class CategorySearchResultAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Row kinds stored in ResultItem.viewType and handed back to RecyclerView as view types, so
     * each value needs a matching branch in onCreateViewHolder.
     */
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_NO_CATEGORY = 1;
    public static final int TYPE_SELECTION = 2;
    public static final int TYPE_SUGGEST = 3;

    public static final String NO_CATEGORY_HINT = "暂时没有对应类目,您可以点击底部提报";
    public static final String NO_SEARCH_HINT = "无搜索结果，推荐以下类目";

    /**
     * Backing list for every row position; rebuilt as a whole on each bindSearchResult and only
     * read by the RecyclerView callbacks.
     */
    public final ArrayList<ResultItem> resultItems = new ArrayList<>();
    /**
     * One listener instance shared by all clickable holders; it finds the tapped row through the
     * view tag, not through the adapter position.
     */
    public final ItemClickListener clickListener = new ItemClickListener();

    /**
     * Receives the chosen category; while it is null, taps are still tracked but go nowhere else.
     */
    public SelectionListener selectionListener;

    static {
        Paladin.record(3057337550127720981L);
    }


    /**
     * One display row: its kind, the already highlighted text to show and the backing category,
     * which is null for hint and separator rows.
     */
    public final class ResultItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int viewType;
        public SpannableString name;
        public CategoryTreeValue data;

        public ResultItem(int viewType, CategoryTreeValue data, SpannableString name) {
            // The outer adapter leads the argument array because this inner class's constructor
            // implicitly takes it.
            Object[] objArr = {CategorySearchResultAdapter.this, Integer.valueOf(viewType), data, name};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "acfc0627298697e7892097e24468a85e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "acfc0627298697e7892097e24468a85e");
                return;
            }
            this.viewType = viewType;
            this.data = data;
            this.name = name;
        }
    }

    public interface SelectionListener {
        void onCategorySelected(CategoryTreeValue categoryTreeValue);
    }




    private final class ItemClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        private ItemClickListener() {
            Object[] objArr = {CategorySearchResultAdapter.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "38262d27c41ace679d1dd45c0a8bd6ba", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "38262d27c41ace679d1dd45c0a8bd6ba");
            }
        }

        @Override
        public final void onClick(View view) {
            // Relies on bindItem having stored the ResultItem under this tag key before the view
            // can be tapped; only normal and suggestion holders register this listener, so the row
            // always carries a category.
            ResultItem resultItem = (ResultItem) view.getTag(R.id.retail_category_item_data_id);
            CategoryTreeValue categoryTreeValue = resultItem.data;
            // Suggestion taps and direct-match taps go to different tracking calls; the category
            // is forwarded to the listener in both cases.
            if (resultItem.viewType == TYPE_SUGGEST) {
                CategoryTracker.trackCategorySecond(categoryTreeValue.id, categoryTreeValue.level);
            } else if (resultItem.viewType == TYPE_NORMAL) {
                CategoryTracker.trackCategoryFirst(categoryTreeValue.id, categoryTreeValue.level);
            }
            if (CategorySearchResultAdapter.this.selectionListener != null) {
                CategorySearchResultAdapter.this.selectionListener.onCategorySelected(categoryTreeValue);
            }
        }
    }

    /**
     * str is the search text highlighted in every match and suggestion row.
     */
    public final void bindSearchResult(String str, CategoryTreeBySearchValue categoryTreeBySearchValue) {
        Object[] objArr = {str, categoryTreeBySearchValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7d3a8e1d5ddf40bad767fd5cb8b8e93d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7d3a8e1d5ddf40bad767fd5cb8b8e93d");
            return;
        }
        // Clearing first keeps rows of the previous query from mixing with the new ones, including
        // when the new result is null.
        this.resultItems.clear();
        // A null result leaves the list empty.
        if (categoryTreeBySearchValue != null) {
            ArrayList<CategoryTreeValue> searchList = categoryTreeBySearchValue.searchList;
            ArrayList<CategoryTreeValue> suggestList = categoryTreeBySearchValue.suggestList;
            // The three adders must run in this order because row positions follow insertion
            // order: matches or hint, then separator, then suggestions.
            addResultItems(str, searchList, suggestList);
            addSelectionItem(categoryTreeBySearchValue);
            addSuggestItems(str, categoryTreeBySearchValue.suggestList);
        }
        notifyDataSetChanged();
    }

    private void addResultItems(String str, ArrayList<CategoryTreeValue> searchList, ArrayList<CategoryTreeValue> suggestList) {
        Object[] objArr = {str, searchList, suggestList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0f4f92aa93798de79d60df5e7276b4ba", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0f4f92aa93798de79d60df5e7276b4ba");
        } else if (CollectionUtils2.isEmpty(searchList) && CollectionUtils2.isEmpty(suggestList)) {
            this.resultItems.add(new ResultItem(TYPE_NO_CATEGORY, null, highlightKeyword(AppEnv.getApplication().getString(R.string.retail_product_category_search_noall_text), "")));
        } else if (CollectionUtils2.isEmpty(searchList)) {
            this.resultItems.add(new ResultItem(TYPE_NO_CATEGORY, null, highlightKeyword(AppEnv.getApplication().getString(R.string.retail_product_category_search_nodata_text), "")));
        } else {
            Iterator<CategoryTreeValue> it = searchList.iterator();
            while (it.hasNext()) {
                CategoryTreeValue next = it.next();
                // Each match shows its namePath with the search string highlighted and keeps the
                // category so a tap can report it.
                this.resultItems.add(new ResultItem(TYPE_NORMAL, next, highlightKeyword(next.namePath, str)));
            }
        }
    }

    private void addSelectionItem(CategoryTreeBySearchValue categoryTreeBySearchValue) {
        Object[] objArr = {categoryTreeBySearchValue};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "bc462ad98a0cf2b0bc885a61f1780927", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "bc462ad98a0cf2b0bc885a61f1780927");
            return;
        }
        ArrayList<CategoryTreeValue> searchList = categoryTreeBySearchValue.searchList;
        ArrayList<CategoryTreeValue> suggestList = categoryTreeBySearchValue.suggestList;
        // For example, two matches and three suggestions give rows normal, normal, selection,
        // suggest, suggest, suggest; with no matches the list is hint, suggest, suggest, suggest.
        boolean hasSearchResult = !CollectionUtils2.isEmpty(searchList);
        boolean hasSuggestion = !CollectionUtils2.isEmpty(suggestList);
        // The separator is only shown between search results and suggestions.
        if (hasSearchResult && hasSuggestion) {
            this.resultItems.add(new ResultItem(TYPE_SELECTION, null, null));
        }
    }

    private void addSuggestItems(String str, ArrayList<CategoryTreeValue> suggestList) {
        Object[] objArr = {str, suggestList};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e73e0547eae7f94cc28de8aed7a1a44a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e73e0547eae7f94cc28de8aed7a1a44a");
        } else if (!CollectionUtils2.isEmpty(suggestList)) {
            Iterator<CategoryTreeValue> it = suggestList.iterator();
            while (it.hasNext()) {
                CategoryTreeValue next = it.next();
                this.resultItems.add(new ResultItem(TYPE_SUGGEST, next, highlightKeyword(next.namePath, str)));
            }
        }
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        RecyclerView.ViewHolder viewHolder = null;
        // Normal and suggest rows inflate the same result layout; no-category and selection rows
        // each have their own layout.
        if (i == TYPE_NORMAL) {
            viewHolder = new NormalCategoryHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.retail_product_category_search_result_item), viewGroup, false));
        } else if (i == TYPE_NO_CATEGORY) {
            viewHolder = new NoCategoryHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.retail_product_category_search_nodata_item), viewGroup, false));
        } else if (i == TYPE_SELECTION) {
            viewHolder = new SelectionHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.retail_product_category_search_selection_item), viewGroup, false));
        } else if (i == TYPE_SUGGEST) {
            viewHolder = new SuggestionHolder(LayoutInflater.from(viewGroup.getContext()).inflate(Paladin.trace(R.layout.retail_product_category_search_result_item), viewGroup, false));
        }
        return viewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The holder was created for getItemViewType at this same position, so the casts below
        // match the row's type; a separator row has nothing to bind.
        ResultItem resultItem = this.resultItems.get(i);
        int viewType = resultItem.viewType;
        if (viewType == TYPE_NORMAL) {
            ((NormalCategoryHolder) viewHolder).bindItem(i, resultItem);
        } else if (viewType == TYPE_SUGGEST) {
            ((SuggestionHolder) viewHolder).bindItem(i, resultItem);
        } else if (viewType == TYPE_NO_CATEGORY) {
            ((NoCategoryHolder) viewHolder).bindItem(resultItem);
        }
    }

    @Override
    public final int getItemCount() {
        return this.resultItems.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Must agree with the type each ResultItem was created with, since onBindViewHolder casts
        // by this same stored value.
        return this.resultItems.get(i).viewType;
    }

    // Shows a comma-separated path as "a>b>c" and colors every occurrence of the keyword.
    private SpannableString highlightKeyword(String text, String keyword) {
        Object[] objArr = {text, keyword};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7dbeacb118e89f039215821672c4d2b1", 4611686018427387904L)) {
            return (SpannableString) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7dbeacb118e89f039215821672c4d2b1");
        } else if (TextUtils.isEmpty(keyword)) {
            return new SpannableString(text);
        } else {
            // Only one leading and one trailing comma are dropped, so ",Fruit,Apple," becomes
            // "Fruit,Apple" and then "Fruit>Apple".
            if (text.startsWith(",")) {
                text = text.substring(1);
            }
            if (text.endsWith(",")) {
                text = text.substring(0, text.length() - 1);
            }
            String replace = text.replace(",", ">");
            SpannableString spannableString = new SpannableString(replace);
            // Match positions are searched in the comma form; they still fit the displayed string
            // because each comma becomes exactly one ">" and the length is unchanged.
            int i = -1;
            ArrayList matchIndexes = new ArrayList();
            while (true) {
                // Starting at i + 1 from -1 begins at index 0, and restarting one past each hit
                // also finds overlapping matches, e.g. "aa" in "aaa" at 0 and 1.
                i = text.indexOf(keyword, i + 1);
                if (i == -1) {
                    break;
                }
                matchIndexes.add(Integer.valueOf(i));
            }
            int length = keyword.length();
            Iterator it = matchIndexes.iterator();
            while (it.hasNext()) {
                Integer num = (Integer) it.next();
                // Example: keyword "App" in "Fruit>Apple" matches at 6, so the span covers 6 to 9.
                // Flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not
                // take the color.
                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#ff8c29")), num.intValue(), num.intValue() + length, 33);
            }
            return spannableString;
        }
    }

    private void setSelectionListener(SelectionListener listener) {
        // Sets the receiver used by ItemClickListener, replacing any earlier one.
        this.selectionListener = listener;
    }


    public class NormalCategoryHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Filled by the binding class, which looks the view up by R.id.categoryName.
         */
        @BindView(R.layout.kl_ui_dialog_layout_dialog)
        public TextView mCategoryName;

        public NormalCategoryHolder(View view) {
            super(view);
            Object[] objArr = {CategorySearchResultAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1e9517760aa1cc9c812f0a1e26efcb07", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1e9517760aa1cc9c812f0a1e26efcb07");
                return;
            }
            // Binding comes first so mCategoryName is set before bindItem writes to it; the click
            // listener is attached once per holder, not on every bind.
            ButterKnife.bind(this, view);
            view.setOnClickListener(clickListener);
        }

        public final void bindItem(int i, ResultItem resultItem) {
            Object[] objArr = {Integer.valueOf(i), resultItem};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "89ac23747c4abf8c2ae4035ce58edb3c", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "89ac23747c4abf8c2ae4035ce58edb3c");
                return;
            }
            // The tag is rewritten on every bind because recycled holders are reused for other
            // rows; ItemClickListener reads it back.
            this.itemView.setTag(R.id.retail_category_item_data_id, resultItem);
            SpannableString spannableString = resultItem.name;
            if (!TextUtils.isEmpty(spannableString)) {
                this.mCategoryName.setText(spannableString);
            }
        }
    }

    /**
     * Holder for the hint row; it gets no click listener, so tapping the hint does nothing.
     */
    public class NoCategoryHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.layout.kl_ui_dialog_layout_dialog)
        public TextView mCategoryName;

        public NoCategoryHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }

        private void bindItem(ResultItem resultItem) {
            Object[] objArr = {resultItem};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "69f669f052e3ed9e55bbf165263de0cd", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "69f669f052e3ed9e55bbf165263de0cd");
                return;
            }
            // The name here is the hint text built in addResultItems, shown without highlighting.
            this.mCategoryName.setText(resultItem.name);
        }
    }

    /**
     * Separator row with no bound data and no click handling.
     */
    public final class SelectionHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SelectionHolder(View view) {
            super(view);
        }
    }

    /**
     * Reuses the normal row's binding and click listener; only the row's viewType differs, which
     * changes the tracking call in ItemClickListener.
     */
    public final class SuggestionHolder extends NormalCategoryHolder {
        public static ChangeQuickRedirect changeQuickRedirect;

        public SuggestionHolder(View view) {
            super(view);
        }
    }
}
