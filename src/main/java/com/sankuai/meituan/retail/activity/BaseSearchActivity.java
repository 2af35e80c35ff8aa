/*
 * Installs a custom search bar in the action bar for search screens and wires its controls to
 * inherited hooks. The keyboard search action and the search button both hide the soft keyboard
 * and call doSearch, while the clear icon empties the field. Text changes pass through
 * SearchTextDebouncer, whose callback sets the clear icon's visibility and forwards the text to
 * onSearchTextChanged; errors are logged under getNetWorkTag. mSearchText, mIvClear and mTvSearch
 * stay unset until onInitActionBar runs with a non-null action bar.
 */
package com.sankuai.meituan.retail.activity;

import android.content.Context;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.search.SearchTextDebouncer;
import com.sankuai.wme.baseui.activity.AbstractBaseSearchActivity;
import com.sankuai.wme.utils.AppLogger;

import rx.functions.Action1;

public abstract class BaseSearchActivity extends AbstractBaseSearchActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    public ImageView mIvClear;
    public TextView mTvSearch;

    @Override
    public void onInitActionBar(ActionBar actionBar) {
        // Without an action bar no views are inflated, so the view fields stay unset and no
        // listeners are attached.
        if (actionBar == null) {
            return;
        }
        // An empty title leaves the custom view as the only content shown in the bar.
        actionBar.setTitle("");
        View actionView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.retail_common_search_bar_layout), null);
        // mSearchText is inherited and must be assigned here before any listener below reads it.
        mSearchText = (EditText) actionView.findViewById(R.id.et_search_food_keyword);
        mIvClear = (ImageView) actionView.findViewById(R.id.img_search_food_content_clear);
        mTvSearch = (TextView) actionView.findViewById(R.id.tv_search);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text returns false for every action, so an empty query never triggers a
                // search from the keyboard and the editor's default handling applies.
                if (TextUtils.isEmpty(mSearchText.getText().toString())) {
                    return false;
                }
                // Only the search action is consumed; actions such as done or next return false.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                    doSearch();
                    return true;
                }
                return false;
            }
        });
        mIvClear.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Only the text is cleared here; the icon's visibility is set only in the
                // debounced callback below.
                mSearchText.setText("");
            }
        });
        mTvSearch.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Unlike the keyboard path, the button searches even when the field is empty.
                InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
                doSearch();
            }
        });
        SearchTextDebouncer.debounceTextChanges(mSearchText, new Action1<CharSequence>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(CharSequence charSequence) {
                        // Non-empty text shows the clear icon, while empty or null text hides it.
                        if (!TextUtils.isEmpty(charSequence)) {
                            mIvClear.setVisibility(View.VISIBLE);
                        } else {
                            mIvClear.setVisibility(View.GONE);
                        }
                        // A null sequence is passed on as null rather than as an empty string.
                        onSearchTextChanged(charSequence == null ? null : charSequence.toString());
                    }
                },
                new Action1<Throwable>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public void call(Throwable throwable) {
                        // Errors are only logged, and the text callback is not called for them.
                        AppLogger.logInfo(getNetWorkTag(), throwable.toString());
                    }
                });
        // The custom view shows only after custom display is enabled on the next line.
        actionBar.setCustomView(actionView);
        actionBar.setDisplayShowCustomEnabled(true);
    }
}
