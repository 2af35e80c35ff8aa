/*
 * A base bottom dialog that shows a searchable list of attribute choices and lets subclasses
 * supply the layout and adapter. onCreate reads the title, key and custom-entry flags from the
 * arguments, and createContentView builds the view and loads the adapter once from items and
 * sectionItems. Typed text reaches onDescChanged, which filters and also shows or hides the clear
 * button. The keyboard search action and the search button call onTitleChanged. Both paths trim
 * the query, run filterItems and replace the adapter's items, so subclasses must fill both lists
 * before the view is created.
 */
package com.sankuai.meituan.retail.choice;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.LayoutRes;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.BaseBottomDialogFragment;
import com.sankuai.meituan.retail.common.widget.dialog.ChoiceItem;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.modules.exfood.data.editproduct.ExtendAttrValue;
import com.sankuai.meituan.retail.util.ContextUtil;
import com.sankuai.search.SearchTextDebouncer;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

import rx.functions.Action1;

/**
 * 底部组件模板
 */
public abstract class BaseBottomChoiceDialogFragment extends BaseBottomDialogFragment implements ChoiceTextListener {
    /**
     * Most methods here first ask PatchProxy.isSupport with this field. When it answers true, they
     * return the dispatched result instead of running their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Argument keys read by onCreate. Callers must store the title, key and flags under these
     * exact strings.
     */
    public static final String keyTitle = "key_title";
    public static final String keyBeanKey = "key_bean_key";
    public static final String keyDataList = "key_data_list";
    public static final String keyCustomAvailable = "key_custom_available";
    public static final String keyCustomRequire = "key_custom_require";

    /**
     * Stays null until createContentView runs, which is why onTitleChanged and onDescChanged check
     * it before filtering.
     */
    public DefaultMultiTypeAdapter adapter;
    public String title;
    public String beanKey;
    public EditText searchText;
    /**
     * The main choices, shown first. The lists are final, so subclasses change their contents
     * rather than the references.
     */
    public final List<AttrChoiceItem> items = new ArrayList<>();
    /**
     * Choices shown after a header row. The header appears only when this list, or its filtered
     * part, is not empty.
     */
    public final List<AttrChoiceItem> sectionItems = new ArrayList<>();
    public View clearButton;
    /**
     * When true, filterItems adds a row for the typed text if no hint equals it exactly.
     */
    public boolean customAvailable;
    public boolean customRequired;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, title and beanKey stay null and both flags stay false.
        if (getArguments() != null) {
            title = getArguments().getString(keyTitle);
            beanKey = getArguments().getString(keyBeanKey);
            customAvailable = getArguments().getBoolean(keyCustomAvailable, false);
            customRequired = getArguments().getBoolean(keyCustomRequire, false);
        }
        // Back press and outside touches do not dismiss the dialog. The close button's dismiss
        // call is the exit this class provides.
        setCancelable(false);
    }

    /**
     * The layout must contain every view id looked up in createContentView, because each result is
     * cast and used without a null check.
     */
    @LayoutRes
    public abstract int defaultLayoutParams();

    @NonNull
    @Override
    public View createContentView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "14bb0d63568abc9d73c1bbd7ca35546a", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "14bb0d63568abc9d73c1bbd7ca35546a");
        }
        // Inflated with no parent, so the base dialog decides where the returned view is attached.
        View rootView = View.inflate(context, defaultLayoutParams(), null);
        ((TextView) rootView.findViewById(R.id.retail_common_choice_title_tv)).setText(title);
        ((ImageView) rootView.findViewById(R.id.retail_common_choice_close_button)).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                BaseBottomChoiceDialogFragment.this.dismiss();
            }
        });
        searchText = (EditText) rootView.findViewById(R.id.retail_common_choice_search_text);
        // Input is capped at 8 characters, and CharTypeFilter rejects whole insertions that
        // contain certain character types.
        searchText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8), new CharTypeFilter()});
        searchText.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFocusChange(View view, boolean z) {
                if (PatchProxy.isSupport(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "84adab0429d4011ae3e1e799ee906d85", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view, new Byte(z ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "84adab0429d4011ae3e1e799ee906d85");
                } else if (z) {
                    // The hint depends on focus: one text while editing and another when the box
                    // loses focus.
                    BaseBottomChoiceDialogFragment.this.searchText.setHint(BaseBottomChoiceDialogFragment.this.getString(R.string.retail_product_choice_hint_2));
                } else {
                    BaseBottomChoiceDialogFragment.this.searchText.setHint(BaseBottomChoiceDialogFragment.this.getString(R.string.retail_product_choice_hint_1));
                }
            }
        });
        RecyclerView recyclerView = (RecyclerView) rootView.findViewById(R.id.retail_common_choice_recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The subclass adapter must be non-null, since it is used on the next lines and by the
        // divider filter.
        adapter = onProvideAdapter();
        recyclerView.setAdapter(adapter);
        // The initial list is built here from items and sectionItems. Later changes to those lists
        // show only after a filter call replaces the adapter's items.
        adapter.setItems(buildDisplayList());
        // A divider is drawn after row i only when rows i and i+1 are both AttrChoiceItem. For
        // rows A, B, header, C, only row 0 gets one: B is followed by the header, and C is last.
        recyclerView.addItemDecoration(new ChoiceDividerDecoration(
                getContext(),
                ContextUtil.getColor(R.color.retail_product_normal_line),
                10,
                10,
                new ChoiceDividerDecoration.DividerFilter() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final boolean shouldDrawDivider(int i) {
                        Object[] objArr = {new Integer(i)};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        // Reads adapter.items at draw time, so dividers follow the filtered list
                        // rather than the initial one.
                        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "49a115bd2dceed73fe1b9d7dd9ab0702", 4611686018427387904L) ? ((Boolean) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "49a115bd2dceed73fe1b9d7dd9ab0702")).booleanValue() : BaseBottomChoiceDialogFragment.isChoicePairAt(BaseBottomChoiceDialogFragment.this, i, BaseBottomChoiceDialogFragment.this.adapter.items);
                    }
                }));
        clearButton = rootView.findViewById(R.id.retail_common_choice_search_clear);
        clearButton.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Emptying the text makes the text-change path call onDescChanged with empty text,
                // which restores the full list and hides this button.
                BaseBottomChoiceDialogFragment.clearSearch(BaseBottomChoiceDialogFragment.this);
            }
        });
        rootView.findViewById(R.id.retail_common_choice_search_button).setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "1f1f8f03f9dd8f3c31104d312ba30718", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "1f1f8f03f9dd8f3c31104d312ba30718");
                } else {
                    // Ignored when the box is empty. Otherwise it filters with the raw text, which
                    // onTitleChanged trims.
                    BaseBottomChoiceDialogFragment.submitSearch(BaseBottomChoiceDialogFragment.this);
                }
            }
        });
        bindSearchListeners();
        return rootView;
    }

    /**
     * Empties the search box, like clearSearch. The text-change path then restores the full list.
     */
    private void canSelect() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "98e0f9759fe0ee88f174dcfdbb3e39ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "98e0f9759fe0ee88f174dcfdbb3e39ed");
            return;
        }
        searchText.setText("");
    }

    /**
     * Re-runs filtering on the current text only when it is non-empty, the same way as
     * submitSearch.
     */
    private void getMaxCount() {
        String text = searchText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            onTitleChanged(text);
        }
    }

    @NonNull
    public abstract DefaultMultiTypeAdapter onProvideAdapter();

    @Override
    public final void onTitleChanged(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "036e395acc9b231764394a164bc21b4b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "036e395acc9b231764394a164bc21b4b");
            return;
        }
        if (adapter != null) {
            adapter.setItems(filterItems(trimQuery(str)));
        }
    }

    @Override
    public final void onDescChanged(@Nullable String str) {
        // Trimming happens only when the adapter exists, so the visibility check below sees the
        // trimmed text. For example, three spaces become empty, the full list is shown, and the
        // clear button is hidden.
        if (adapter != null) {
            str = trimQuery(str);
            adapter.setItems(filterItems(str));
        }
        if (clearButton == null) {
            return;
        }
        if (TextUtils.isEmpty(str)) {
            clearButton.setVisibility(View.INVISIBLE);
        } else {
            clearButton.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Static form used by the divider filter. It returns false for an index out of range, for the
     * last row, or when either row is not an AttrChoiceItem.
     */
    public static boolean isChoicePairAt(BaseBottomChoiceDialogFragment baseBottomChoiceDialogFragment, int i, List list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), list}, baseBottomChoiceDialogFragment, changeQuickRedirect, false, "24fcd54de6162c604b06386771978d6f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), list}, baseBottomChoiceDialogFragment, changeQuickRedirect, false, "24fcd54de6162c604b06386771978d6f")).booleanValue();
        } else if (!CollectionUtils2.isValidIndex(list, i) || !(list.get(i) instanceof AttrChoiceItem) || i + 1 >= list.size() || !(list.get(i + 1) instanceof AttrChoiceItem)) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Performs the same pairwise check as isChoicePairAt, on the instance.
     */
    private boolean hasChoiceNeighbor(int i, List<Object> list) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), list}, this, changeQuickRedirect, false, "24fcd54de6162c604b06386771978d6f", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), list}, this, changeQuickRedirect, false, "24fcd54de6162c604b06386771978d6f")).booleanValue();
        } else if (!CollectionUtils2.isValidIndex(list, i) || !(list.get(i) instanceof AttrChoiceItem) || i + 1 >= list.size() || !(list.get(i + 1) instanceof AttrChoiceItem)) {
            return false;
        } else {
            return true;
        }
    }

    private String trimQuery(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "385dc8c21d82dcf6bd54703977a7c16a", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "385dc8c21d82dcf6bd54703977a7c16a");
        } else if (TextUtils.isEmpty(str)) {
            return str;
        } else {
            return str.trim();
        }
    }

    /**
     * Must run after searchText is assigned in createContentView, since both listeners are
     * attached to it.
     */
    private void bindSearchListeners() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13ebe350968ebfb03b36790fab00bb18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13ebe350968ebfb03b36790fab00bb18");
            return;
        }
        searchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
                String text = BaseBottomChoiceDialogFragment.this.searchText.getText().toString();
                // Returning false on empty text leaves the editor action to the default handling,
                // and the list is not filtered.
                if (TextUtils.isEmpty(text)) {
                    return false;
                }
                // 3 is the keyboard's search action
                if (actionId == 3) {
                    // Hides the soft keyboard before filtering. A missing InputMethodManager only
                    // skips the hiding.
                    InputMethodManager inputMethodManager = (InputMethodManager) BaseBottomChoiceDialogFragment.this.getActivity()
                            .getSystemService("input_method");
                    if (inputMethodManager != null) {
                        inputMethodManager.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    BaseBottomChoiceDialogFragment.this.onTitleChanged(text);
                    return true;
                }
                return false;
            }
        });
        // Each text change reported through SearchTextDebouncer goes to onDescChanged, with a null
        // sequence passed on as null.
        SearchTextDebouncer.debounceTextChanges(searchText, new Action1<CharSequence>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private void notifySearchChanged(CharSequence charSequence) {
                BaseBottomChoiceDialogFragment.this.onDescChanged(charSequence == null ? null : charSequence.toString());
            }

            @Override // rx.functions.Action1
            public final void call(CharSequence charSequence) {
                notifySearchChanged(charSequence);
            }
        }, new Action1<Throwable>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private void showError(Throwable th) {
                if (th != null) {
                    AppLogger.logError(th.getMessage());
                }
            }

            @Override // rx.functions.Action1
            public final void call(Throwable th) {
                showError(th);
            }
        });
    }

    @NonNull
    private ArrayList<ChoiceItem<ExtendAttrValue>> buildDisplayList() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e93a8195b6955b327bc2674648bec517", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e93a8195b6955b327bc2674648bec517");
        }
        // The order is items, then a header, then sectionItems. With no sectionItems there is no
        // header, so no empty section appears.
        ArrayList<ChoiceItem<ExtendAttrValue>> arrayList = new ArrayList<>();
        arrayList.addAll(items);
        if (CollectionUtils2.isEmpty(sectionItems)) {
            return arrayList;
        }
        arrayList.add(createHeaderItem());
        arrayList.addAll(sectionItems);
        return arrayList;
    }

    @NonNull
    private ArrayList<ChoiceItem<ExtendAttrValue>> filterItems(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "c826a627bee36e0afc4f4d0034114abc", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "c826a627bee36e0afc4f4d0034114abc");
        } else if (TextUtils.isEmpty(str)) {
            return buildDisplayList();
        } else {
            ArrayList arrayList = new ArrayList();
            // This flag means "no exact match yet". A match in either list clears it. Hints must
            // be non-null, because contains is called on them.
            boolean z = true;
            // Exact and substring matches are both kept, in list order. For a query "re" with
            // hints "red", "dark red" and "blue", the first two are kept and nothing is exact, so
            // a custom "re" row can be added. For the query "red", the flag clears and no custom
            // row appears.
            for (ChoiceItem choiceItem : items) {
                if (TextUtils.equals(str, choiceItem.hint)) {
                    arrayList.add(choiceItem);
                    z = false;
                } else if (choiceItem.hint.contains(str)) {
                    arrayList.add(choiceItem);
                }
            }
            ArrayList arrayList2 = new ArrayList();
            // Set on any section match so the header is added only when the filtered section has
            // rows.
            boolean z2 = false;
            for (ChoiceItem choiceItem2 : sectionItems) {
                if (TextUtils.equals(str, choiceItem2.hint)) {
                    arrayList2.add(choiceItem2);
                    z2 = true;
                    z = false;
                } else if (choiceItem2.hint.contains(str)) {
                    arrayList2.add(choiceItem2);
                    z2 = true;
                }
            }
            if (z2) {
                arrayList.add(createHeaderItem());
                arrayList.addAll(arrayList2);
            }
            if (z && customAvailable) {
                // The custom row is inserted at index 0, ahead of both lists, and only when custom
                // entry is allowed.
                arrayList.add(0, createCustomItem(str));
            }
            return arrayList;
        }
    }

    private ChoiceItemBase<ExtendAttrValue> createHeaderItem() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cd62d45e69e9c9543d9305a1aea173fb", 4611686018427387904L)) {
            return (ChoiceItemBase) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cd62d45e69e9c9543d9305a1aea173fb");
        }
        // A plain ChoiceItemBase, not an AttrChoiceItem, so the divider check never pairs it with
        // a neighbour.
        return new ChoiceItemBase<>();
    }

    @NonNull
    private AttrChoiceItem createCustomItem(String str) {
        if (PatchProxy.isSupport(new Object[]{str}, this, changeQuickRedirect, false, "99d7b32b578d7b32cafcd9fb91226808", 4611686018427387904L)) {
            return (AttrChoiceItem) PatchProxy.accessDispatch(new Object[]{str}, this, changeQuickRedirect, false, "99d7b32b578d7b32cafcd9fb91226808");
        }
        // Builds an unselected value whose value and valuePath are both the query text, with an
        // empty id path. The item's hint is also the query, so it would match itself exactly in a
        // later filter.
        ExtendAttrValue extendAttrValue = new ExtendAttrValue();
        extendAttrValue.value = str;
        extendAttrValue.setSelected(false);
        extendAttrValue.valueIdPath = "";
        extendAttrValue.valuePath = str;
        AttrChoiceItem attrChoiceItem = new AttrChoiceItem();
        attrChoiceItem.value = extendAttrValue;
        attrChoiceItem.hint = str;
        attrChoiceItem.checked = false;
        attrChoiceItem.state = 2;
        return attrChoiceItem;
    }

    /**
     * Static entry used by the clear button listener. It only empties the text and relies on the
     * text-change path to refilter.
     */
    public static void clearSearch(BaseBottomChoiceDialogFragment baseBottomChoiceDialogFragment) {
        if (PatchProxy.isSupport(new Object[0], baseBottomChoiceDialogFragment, changeQuickRedirect, false, "98e0f9759fe0ee88f174dcfdbb3e39ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], baseBottomChoiceDialogFragment, changeQuickRedirect, false, "98e0f9759fe0ee88f174dcfdbb3e39ed");
            return;
        }
        baseBottomChoiceDialogFragment.searchText.setText("");
    }

    /**
     * Static entry used by the search button. Empty text is ignored rather than resetting the
     * list.
     */
    public static void submitSearch(BaseBottomChoiceDialogFragment baseBottomChoiceDialogFragment) {
        String text = baseBottomChoiceDialogFragment.searchText.getText().toString();
        if (!TextUtils.isEmpty(text)) {
            baseBottomChoiceDialogFragment.onTitleChanged(text);
        }
    }

    /**
     * Rejects an insertion when any inserted character has one of two Character.getType
     * categories. Returning "" drops the whole inserted range, while null keeps the input as
     * typed. For example, pasting three characters where only the second matches inserts none of
     * them.
     */
    private final class CharTypeFilter implements InputFilter {
        public static ChangeQuickRedirect changeQuickRedirect;

        private CharTypeFilter() {
            // Only the patch dispatch happens here; the filter keeps no state of its own.
            if (PatchProxy.isSupport(new Object[]{BaseBottomChoiceDialogFragment.this}, this, changeQuickRedirect, false, "d6f3c63fd84bf8e0265f1cfa3d36565d", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{BaseBottomChoiceDialogFragment.this}, this, changeQuickRedirect, false, "d6f3c63fd84bf8e0265f1cfa3d36565d");
            }
        }

        @Override
        public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
            // Scans just the inserted range [i, i2) of the source, not the existing text in
            // spanned.
            while (i < i2) {
                int type = Character.getType(charSequence.charAt(i));
                if (type == 19 || type == 28) {
                    return "";
                }
                i++;
            }
            return null;
        }
    }
}
