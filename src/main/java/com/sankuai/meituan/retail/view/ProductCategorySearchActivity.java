/*
 * Hosts a product category screen with two panes: a category tree that is always present and a
 * search-result pane that is shown or hidden on request. The search bar's text changes and
 * submitted keywords go to the presenter through SearchBarCallback. The presenter reaches back
 * through the view methods to toggle the result pane, and that pane's state is kept in
 * isShowResult. While results are visible, Back and the home button clear the search text instead
 * of leaving the screen. A touch outside the focused EditText hides the soft keyboard.
 */
package com.sankuai.meituan.retail.view;

import android.os.Bundle;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.CategorySearchContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.widget.actionbar.SearchListener;
import com.sankuai.meituan.retail.modules.exfood.util.IntentExtras;
import com.sankuai.meituan.retail.presenter.CategorySearchPresenterImpl;
import com.sankuai.meituan.retail.utils.CategoryTracker;
import com.sankuai.meituan.retail.utils.FragmentUtils;
import com.sankuai.meituan.retail.view.fragment.CategorySearchResultFragment;
import com.sankuai.meituan.retail.view.fragment.CategoryTreeFragment;

public class ProductCategorySearchActivity extends RetailMVPActivity<CategorySearchPresenterImpl> implements CategorySearchContract.CategorySearchView {
    public static final String SEARCH_FRAGMENT_TAG = "search";
    public static final String TREE_FRAGMENT_TAG = "tree";

    /**
     * Set only by showOrHiddenCategoryResultFragment; Back and home read it to decide whether to
     * consume the event.
     */
    public volatile boolean isShowResult = false;

    /**
     * Read from the "is_edited" intent extra (default false) and handed to the tree fragment when
     * it is built.
     */
    public volatile boolean isEdited = false;

    /**
     * A single instance, returned on every getSearchBarCallback call.
     */
    public ProductCategorySearchActivity.SearchBarCallback searchCallback = new ProductCategorySearchActivity.SearchBarCallback();

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ButterKnife.bind(this);
        // Reset before the fragments are added, because the hide call below sets it to false
        // anyway.
        isShowResult = false;
        isEdited = IntentExtras.getBooleanExtra(getIntent(), "is_edited", false);
        initViews();
        addCategoryTreeFragment();
        // There is no separate add path, so the result fragment is set up through the hide branch
        // with flag false.
        addSearchResultFragment();
    }

    private void initViews() {
        getSearchBarET().setHint(getString(R.string.retail_product_category_search_editext_hint));
        showKeyboardAndRequestFocus(getSearchBarET());
        getSearchBarET().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CategoryTracker.trackEvent();
            }
        });
    }

    @Override
    public SearchBarCallback getSearchBarCallback() {
        return searchCallback;
    }

    private void showKeyboardAndRequestFocus(final EditText editText) {
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        // Focus is taken at once, but the keyboard request waits 500 ms on the view's message
        // queue.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                showKeyboard(editText);
            }
        }, 500);
    }

    private void addCategoryTreeFragment() {
        FragmentTransaction ft = getSupportFragmentTransaction();
        CategoryTreeFragment treeFragment = new CategoryTreeFragment();
        // Must be assigned before commit, since the fragment instance is handed to the transaction
        // as is.
        treeFragment.isEdited = isEdited;
        ft.replace(R.id.categoryTree, treeFragment, TREE_FRAGMENT_TAG);
        ft.commit();
    }

    private void addSearchResultFragment() {
        hiddenCategoryResultFragment();
    }

    private FragmentTransaction getSupportFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    @Override
    public int getLayoutId() {
        return R.layout.retail_product_category_activity_layout;
    }

    @Override
    public void showCategoryResultFragment() {
        showOrHiddenCategoryResultFragment(true);
    }

    @Override
    public void hiddenCategoryResultFragment() {
        showOrHiddenCategoryResultFragment(false);
    }

    private void showOrHiddenCategoryResultFragment(boolean flag) {
        isShowResult = flag;
        // An instance already registered under "search" is reused, and a new one is built only
        // when the lookup returns null.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(SEARCH_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new CategorySearchResultFragment();
        }
        FragmentUtils.switchFragment(getSupportFragmentManager(), fragment, SEARCH_FRAGMENT_TAG, R.id.searchCategoryResult, flag);
    }

    @Override
    public String getNetworkRequestTag() {
        return getNetWorkTag();
    }

    @Override
    public PresenterProvider2<CategorySearchPresenterImpl> getPresenterFactory() {
        // Each getPresenter call builds a new CategorySearchPresenterImpl. Nothing is cached here.
        PresenterProvider2<CategorySearchPresenterImpl> factory = new PresenterProvider2<CategorySearchPresenterImpl>() {
            @Override
            public CategorySearchPresenterImpl getPresenter() {
                return createPresenter();
            }

            private CategorySearchPresenterImpl createPresenter() {
                return new CategorySearchPresenterImpl();
            }
        };
        return factory;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Checked only on ACTION_DOWN. The event is always passed on to super, so views still
        // receive the touch.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            // A null focus or a non-EditText focus makes the check return false, so v is never
            // dereferenced when null.
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private boolean isShowResultPage() {
        return isShowResult;
    }

    private void resetSearchEditText() {
        getSearchBarET().setText("");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home is consumed only while results are shown. Otherwise the default handling runs.
        if (item.getItemId() == android.R.id.home) {
            if (isShowResultPage()) {
                resetSearchEditText();
                return true;
            }
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true keeps Back from reaching the default handling while results are visible.
        // The text is only cleared, and this method hides nothing itself.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowResultPage()) {
            resetSearchEditText();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // True when the touch lands outside the focused EditText's bounds.
    public boolean isShouldHideKeyBord(View v, MotionEvent event) {
        // The bounds come from getLocationInWindow, and the comparisons are strict, so a point on
        // an edge counts as outside. For example, with top 100 and height 50, bottom is 150, and a
        // touch at y 150 returns true.
        if (v instanceof EditText) {
            int[] leftTop = {0, 0};
            v.getLocationInWindow(leftTop);
            int left = leftTop[0];
            int top = leftTop[1];
            int bottom = top + v.getHeight();
            int right = left + v.getWidth();
            if (event.getX() > left && event.getX() < right
                    && event.getY() > top && event.getY() < bottom) {
                return false;
            } else {
                return true;
            }
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // A view that is not attached to a window gives a null token. In that case nothing is
        // done.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showKeyboard(EditText editText) {
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        imm.showSoftInput(editText, 0);
    }

    @Override
    public FragmentActivity getCurrentPage() {
        return this;
    }

    @Override
    public boolean showSearchBar() {
        return true;
    }

    /**
     * Routes search-bar events to the presenter. getPresenter() is called on each event, not held.
     */
    private final class SearchBarCallback implements SearchListener {

        @Override
        public void onTextChanged(@Nullable String text) {
            getPresenter().onSearchTextChanged(text);
        }

        @Override
        public void onSearch(String keyword) {
            // The keyword is logged before the presenter handles the submit.
            CategoryTracker.trackKeywordSearch(keyword);
            getPresenter().onSearchSubmit(keyword);
        }
    }

    @Override
    public void onResume() {
        // Tracking runs before super.onResume.
        CategoryTracker.trackObject(this);
        super.onResume();
    }

}
