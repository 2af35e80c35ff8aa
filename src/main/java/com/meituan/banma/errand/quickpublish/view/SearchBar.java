/*
 * A search box with a clear button that reports typed text to a SearchListener. The constructors
 * only chain to the superclass; the content is inflated in onFinishInflate, which then looks up
 * the child views and attaches a text watcher. While the box has focus, each edit sends the full
 * text to onSearch and shows the clear button only when there is text. Tapping the clear button
 * goes through ClearClickListener to hideSearch. That calls clearSearch, which drops focus, hides
 * the keyboard and button and empties the box, and then calls onSearchHide.
 */
package com.meituan.banma.errand.quickpublish.view;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.banma.errand.quickpublish.utility.OrderTextUtils;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SearchBar extends RelativeLayout {
    public static ChangeQuickRedirect redirect;

    public interface SearchListener {
        void onSearch(String str);

        void onSearchHide();
    }

    /**
     * These public view fields are null until onFinishInflate runs initViews; calling clearSearch
     * or hideSearch before that fails on them.
     */
    public ImageView clearSearchBox;
    public EditText searchBox;
    private SearchListener searchListener;
    public TextView searchIconView;
    public ImageView searchIcon;

    static {
        com.meituan.android.paladin.b.a("8dfdd5b87d664e10b85d91396c9195be");
    }

    public SearchBar(Context context) {
        this(context, null);
        // The PatchProxy check runs only after the chained constructor has finished, so a
        // dispatched call does not skip super construction.
        if (PatchProxy.isSupport(new Object[]{context}, this, redirect, false, "23c63120aedea2ba778841845c6edb4b", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, redirect, false, "23c63120aedea2ba778841845c6edb4b");
        }
    }

    public SearchBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, redirect, false, "f242fe1635e4cfdd7b55150bce533894", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, redirect, false, "f242fe1635e4cfdd7b55150bce533894");
        }
    }

    public SearchBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, redirect, false, "86828a145d5d811f58b8f250102923f1", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyle)}, this, redirect, false, "86828a145d5d811f58b8f250102923f1");
        }
    }

    @Override
    public void onFinishInflate() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "456d8d2e53045a21353cd4abb32747fc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "456d8d2e53045a21353cd4abb32747fc");
            return;
        }
        // The order matters: the layout must be inflated before initViews can find the children,
        // and searchBox must be found before the watcher is added to it.
        super.onFinishInflate();

        LayoutInflater.from(getContext()).inflate(com.meituan.android.paladin.b.a(R.layout.errand_qp_view_search_bar), this);
        initViews();

        searchBox.addTextChangedListener(new TextWatcher() {
            public static ChangeQuickRedirect redirect;

            @Override
            public final void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public final void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public final void afterTextChanged(Editable s) {
                if (PatchProxy.isSupport(new Object[]{s}, this, redirect, false, "9e996eec418dcb8fb7a9bdceacd5c336", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{s}, this, redirect, false, "9e996eec418dcb8fb7a9bdceacd5c336");
                    return;
                }
                // Edits made while the box lacks focus are ignored. This drops the setText("") in
                // clearSearch when focus is already gone, so no empty onSearch is sent.
                if (!searchBox.hasFocus()) {
                    return;
                }

                if (searchListener != null) {
                    // Sends the whole current text, not the change; deleting the last character
                    // sends an empty string.
                    searchListener.onSearch(s.toString());
                }
                // Example: typing "a" shows the button, and deleting it again hides the button.
                if (s.length() == 0) {
                    clearSearchBox.setVisibility(GONE);
                } else {
                    clearSearchBox.setVisibility(VISIBLE);
                }
            }
        });
    }

    private void initViews() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "d396e728ef21f60bcd7342e8da2cffe3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "d396e728ef21f60bcd7342e8da2cffe3");
            return;
        }
        searchBox = (EditText) findViewById(R.id.search_box);
        clearSearchBox = (ImageView) findViewById(R.id.search_clear);
        searchIconView = (TextView) findViewById(R.id.search_icon_view);
        searchIcon = (ImageView) findViewById(R.id.search_icon);
        // Tapping the clear button calls hideSearch on this bar through ClearClickListener.
        clearSearchBox.setOnClickListener(new ClearClickListener(this));
    }

    public final void hideSearch() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "2e6d5006fb76b74422e96699baec824d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "2e6d5006fb76b74422e96699baec824d");
            return;
        }
        // The search is cleared first, so the listener sees an empty, unfocused box when
        // onSearchHide runs.
        clearSearch();
        if (searchListener != null) {
            searchListener.onSearchHide();
        }
    }

    public final void clearSearch() {
        if (PatchProxy.isSupport(new Object[0], this, redirect, false, "13132fdbdfe9dd36608d8e6e608225e3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, redirect, false, "13132fdbdfe9dd36608d8e6e608225e3");
            return;
        }
        // Focus is cleared before the text is emptied; if the box no longer has focus, the watcher
        // returns early for that change. That is why the clear button is hidden here directly
        // instead of through the watcher.
        searchBox.clearFocus();
        OrderTextUtils.hideKeyboard(getContext(), searchBox);
        clearSearchBox.setVisibility(GONE);
        searchBox.setText("");
    }

    public void setOnSearchListener(SearchListener searchListener) {
        this.searchListener = searchListener;
    }

    private ImageView getClearSearchBox() {
        return clearSearchBox;
    }

    /**
     * Each setter only replaces the stored reference; the watcher and click listener added in
     * onFinishInflate are not moved to the new view.
     */
    public void setClearSearchBox(ImageView clearSearchBox) {
        this.clearSearchBox = clearSearchBox;
    }

    private EditText getSearchBox() {
        return searchBox;
    }

    public void setSearchBox(EditText searchBox) {
        this.searchBox = searchBox;
    }

    private ImageView getSearchIcon() {
        return searchIcon;
    }

    public void setSearchIcon(ImageView searchIcon) {
        this.searchIcon = searchIcon;
    }

    private TextView getSearchIconView() {
        return searchIconView;
    }

    public void setSearchIconView(TextView searchIconView) {
        this.searchIconView = searchIconView;
    }
}
