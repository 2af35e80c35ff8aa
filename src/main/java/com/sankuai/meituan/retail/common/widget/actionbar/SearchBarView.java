/*
 * Builds a search bar view on demand and forwards what the user types to a SearchListener. getView
 * inflates the layout on its first call and caches it in rootView. getEditText looks up the text
 * field in that cached view, so it returns null until getView has run. A search reaches onSearch
 * from the keyboard action or the search button, and both first hide the soft keyboard. Debounced
 * text changes toggle the clear button and reach onTextChanged. The listener is read each time an
 * event fires, so it may be assigned before or after the view is built.
 */
package com.sankuai.meituan.retail.common.widget.actionbar;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.search.SearchTextDebouncer;

import rx.functions.Action1;

public final class SearchBarView implements SearchBar {
    /**
     * Each method first asks PatchProxy about this hook; when a patch is reported, its result is
     * returned and the method body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * May stay null, in which case every handler skips the callback but still does its own view
     * work.
     */
    public SearchListener listener;
    /**
     * Null until getView first runs createView, then reused for the life of this instance.
     */
    public View rootView;
    public Context context;

    static {
        Paladin.record(-9041190160654721865L);
    }

    /**
     * Static accessor that the anonymous handlers use to reach the context for the input method
     * service.
     */
    public static Context getContext(SearchBarView x) {
        return x.context;
    }

    public SearchBarView(Context context) {
        this.context = context;
    }

    private void setListener(SearchListener listener) {
        this.listener = listener;
    }

    private SearchListener getListener() {
        return this.listener;
    }

    /**
     * Called only from getView, so the handlers are wired once per instance and their closures
     * hold this root's children.
     */
    private View createView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1884736ec31915fb938820bc79bc3d3e", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1884736ec31915fb938820bc79bc3d3e");
        }
        // Inflated without a parent, so the caller must attach the returned view to its own
        // container.
        final View root = LayoutInflater.from(this.context).inflate(Paladin.trace(R.layout.retail_common_search_bar_layout), null);
        final EditText editText = (EditText) root.findViewById(R.id.et_search_food_keyword);
        final ImageView clear = (ImageView) root.findViewById(R.id.img_search_food_content_clear);
        TextView search = (TextView) root.findViewById(R.id.tv_search);
        editText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public final boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                String keyword = editText.getText().toString();
                // Empty text returns false before the action is checked, so no search is sent and
                // the editor's default handling runs.
                if (TextUtils.isEmpty(keyword)) {
                    return false;
                }
                // Only action 3 submits; any other editor action falls through unhandled.
                if (actionId != 3) {
                    return false;
                }
                InputMethodManager imm = (InputMethodManager) SearchBarView.getContext(SearchBarView.this).getSystemService("input_method");
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (SearchBarView.this.listener != null) {
                    SearchBarView.this.listener.onSearch(keyword);
                }
                // Returning true consumes the action once the search has been dispatched.
                return true;
            }
        });
        clear.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View view) {
                // Only empties the field; the button itself is hidden by the text change callback
                // below.
                editText.setText("");
            }
        });
        search.setOnClickListener(new View.OnClickListener() {
            public final void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) SearchBarView.getContext(SearchBarView.this).getSystemService("input_method");
                if (imm != null) {
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
                if (SearchBarView.this.listener != null) {
                    // Unlike the keyboard action, this sends the current text even when it is
                    // empty.
                    SearchBarView.this.listener.onSearch(editText.getText().toString());
                }
            }
        });
        // Shows the clear button only while there is text and reports each change; errors are ignored
        SearchTextDebouncer.debounceTextChanges(editText, new Action1<CharSequence>() {
            public final void call(CharSequence charSequence) {
                CharSequence text = charSequence;
                // For example "ab" shows the button, while "" or null hides it.
                if (!TextUtils.isEmpty(text)) {
                    clear.setVisibility(View.VISIBLE);
                } else {
                    clear.setVisibility(View.GONE);
                }
                if (SearchBarView.this.listener != null) {
                    // A null sequence is passed on as null rather than as an empty string.
                    SearchBarView.this.listener.onTextChanged(text == null ? null : text.toString());
                }
            }
        }, new Action1<Throwable>() {
            public final void call(Throwable th) {
            }
        });
        return root;
    }

    @Override // com.sankuai.meituan.retail.common.widget.actionbar.SearchBar
    public final View getView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "29ef76e93e95701bdf8a45dac1705d53", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "29ef76e93e95701bdf8a45dac1705d53");
        }
        // The first call builds the view and later calls return the same instance.
        if (this.rootView == null) {
            this.rootView = createView();
        }
        return this.rootView;
    }

    @Override // com.sankuai.meituan.retail.common.widget.actionbar.SearchBar
    public final EditText getEditText() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "a15b32a2048f8b9d3b2ef9b9eae900f5", 4611686018427387904L)) {
            return (EditText) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "a15b32a2048f8b9d3b2ef9b9eae900f5");
        }
        // Reads only the cached root, so this never builds the view and returns null before
        // getView.
        View view = this.rootView;
        if (view != null) {
            return (EditText) view.findViewById(R.id.et_search_food_keyword);
        }
        return null;
    }
}
