/*
 * Base activity that puts a search box into the action bar and passes its events to subclass
 * hooks. onInitActionBar inflates the box and wires four inputs. The keyboard search action and
 * the search button both hide the keyboard and call doSearch, and the clear icon empties the text.
 * Debounced text changes toggle the clear icon and call onSearchTextChanged. The view fields stay
 * null until that method runs with a non-null action bar.
 */
package com.sankuai.wme.baseui.activity;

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
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.search.SearchTextDebouncer;
import com.sankuai.wme.utils.AppLogger;

import rx.functions.Action1;

public abstract class AbstractBaseSearchActivity extends BaseTitleBackActivity {
    public static final String TAG = AbstractBaseSearchActivity.class.getSimpleName();
    public EditText mSearchText;
    public ImageView mClearImg;
    public TextView mTvSearch;


    @Override
    public void onInitActionBar(ActionBar actionBar) {
        super.onInitActionBar(actionBar);
        if (null == actionBar) {
            return;
        }
        // Blanks the default title so that only the custom view shows.
        actionBar.setTitle("");
        View customView = LayoutInflater.from(this).inflate(Paladin.trace(R.layout.view_base_search_food), null);
        mSearchText = (EditText) customView.findViewById(R.id.et_search_food_keyword);
        mClearImg = (ImageView) customView.findViewById(R.id.img_search_food_content_clear);
        mTvSearch = (TextView) customView.findViewById(R.id.tv_search);

        mSearchText.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Empty text returns false before the action is checked, so the default editor
                // handling runs and no search starts. The search button below has no such check.
                if (TextUtils.isEmpty(mSearchText.getText().toString())) {
                    return false;
                }
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    InputMethodManager imm = (InputMethodManager) AbstractBaseSearchActivity.this.getSystemService
                            (INPUT_METHOD_SERVICE);
                    imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

                    doSearch();
                    return true;
                }

                return false;
            }
        });

        mClearImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This only clears the text; the clear icon's visibility is handled by the
                // text-change listener below.
                mSearchText.setText("");
            }
        });

        mTvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                InputMethodManager imm = (InputMethodManager) AbstractBaseSearchActivity.this.getSystemService
                        (INPUT_METHOD_SERVICE);
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);

                doSearch();
                // Only the button path reports a click; the keyboard search action does not call
                // reportSearchClick.
                reportSearchClick();
            }
        });


        SearchTextDebouncer.debounceTextChanges(mSearchText, new Action1<CharSequence>() {
            @Override
            public void call(final CharSequence charSequence) {
                if (!TextUtils.isEmpty(charSequence)) {
                    mClearImg.setVisibility(View.VISIBLE);
                } else {
                    mClearImg.setVisibility(View.GONE);
                }

                // A null sequence is passed on as null rather than as an empty string.
                String text = (charSequence == null) ? null : charSequence.toString();
                onSearchTextChanged(text);
            }
        }, new Action1<Throwable>() {
            @Override
            public void call(final Throwable throwable) {
                // Errors from the text-change stream are only logged.
                AppLogger.logInfo(TAG, throwable.toString());
            }
        });

        actionBar.setCustomView(customView);
        // Without enabling custom display, the view set just above would not be shown.
        actionBar.setDisplayShowCustomEnabled(true);
    }

    /**
     * Called when a search is submitted; subclasses read the query from mSearchText themselves.
     */
    public abstract void doSearch();

    /**
     * Optional hooks that do nothing by default.
     */
    public void onSearchTextChanged(String text) {
    }

    public void reportSearchClick() {

    }
}
