/*
 * Hosts the city picker: a city tree fragment and a search result fragment that can be shown or
 * hidden over it, with a search bar at the top. Search bar input goes through CitySearchCallback
 * to the presenter, and the presenter calls back into showSearchResultFragment,
 * hideSearchResultFragment or activityResultData. activityResultData hands the chosen intent back
 * to the caller and finishes. While results are showing, the back key and the home button clear
 * the search text instead of leaving. A touch outside the focused EditText hides the soft
 * keyboard.
 */
package com.sankuai.meituan.retail.view;

import android.content.Context;
import android.content.Intent;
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

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.widget.actionbar.SearchListener;
import com.sankuai.meituan.retail.CitySearchContract.CitySelectView;
import com.sankuai.meituan.retail.domain.bean.CityBean;
import com.sankuai.meituan.retail.presenter.CitySelectPresenter;
import com.sankuai.meituan.retail.utils.FragmentUtils;
import com.sankuai.meituan.retail.view.fragment.CitySearchResultFragment;
import com.sankuai.meituan.retail.view.fragment.CitySelectFragment;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.GsonProvider2;

public class CitySelectActivity extends RetailMVPActivity<CitySelectPresenter> implements CitySelectView {
    public static final String SEARCH_FRAGMENT_TAG = "search";
    public static final String TREE_FRAGMENT_TAG = "tree";

    /**
     * Opens the picker through the router for a result delivered under requestCode. The current
     * city goes in twice, as the bean under "city" and as its Gson JSON under "mrn_retail_data".
     */
    public static void startCityActivity(Context context, CityBean citybean, int requestCode) {
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/modules/food/place")
                .putParam("city", citybean)
                .putParam("mrn_retail_data", GsonProvider2.getGson().toJson(citybean))
                .putParam("page_name", "SelectCity")
                .startForResult(context, requestCode);
    }

    /**
     * Set on every show or hide of the result fragment and read by the back and home handling to
     * decide whether to clear the search text.
     */
    public volatile boolean isShowResult = false;
    public CitySearchCallback citySearchCallback = new CitySearchCallback();

    /**
     * Sends both the submitted keyword and each text change to the same presenter method. The null
     * checks skip input that arrives while no presenter is attached.
     */
    private final class CitySearchCallback implements SearchListener {

        private CitySearchCallback() {
        }

        @Override
        public final void onSearch(String keyword) {
            if (getPresenter() != null) {
                getPresenter().onKeywordChanged(keyword);
            }
        }

        @Override
        public final void onTextChanged(@Nullable String keyword) {
            if (getPresenter() != null) {
                getPresenter().onKeywordChanged(keyword);
            }
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
        addCityTreeFragment();
        addSearchResultFragment();
    }

    private void initView() {
        getSearchBarET().setHint("输入关键词，如北京、美国等");
    }

    @Override
    public SearchListener getSearchBarCallback() {
        return citySearchCallback;
    }

    @Override
    public boolean showSearchBar() {
        return true;
    }

    @Override
    public FragmentActivity getCurrentPage() {
        return this;
    }


    /**
     * Passes the incoming city to the tree fragment as the "city" argument. When the intent has no
     * city, the fragment gets no arguments at all. Using replace keeps a single tree fragment
     * under TREE_FRAGMENT_TAG in R.id.tree_city.
     */
    private void addCityTreeFragment() {
        FragmentTransaction fragmentTransaction = getSupportFragmentTransaction();
        CitySelectFragment cityTreeFragment = new CitySelectFragment();
        CityBean cityBean = getCityBean();
        if (cityBean != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("city", cityBean);
            cityTreeFragment.setArguments(bundle);
        }
        fragmentTransaction.replace(R.id.tree_city, cityTreeFragment, TREE_FRAGMENT_TAG);
        fragmentTransaction.commit();
    }

    /**
     * Returns null when the intent carries no "city" extra.
     */
    private CityBean getCityBean() {
        return (CityBean) (getIntent().hasExtra("city") ?
                getIntent().getParcelableExtra("city")
                : null);
    }

    /**
     * Calls the hide path, which creates the result fragment and registers it under
     * SEARCH_FRAGMENT_TAG, so it exists from the start without being shown.
     */
    private void addSearchResultFragment() {
        hideSearchResultFragment();
    }

    private FragmentTransaction getSupportFragmentTransaction() {
        return getSupportFragmentManager().beginTransaction();
    }

    @Override
    public int getLayoutId() {
        return R.layout.retail_product_city_layout;
    }

    @Override
    public PresenterProvider2<CitySelectPresenter> getPresenterFactory() {
        // Each call to getPresenter builds a new CitySelectPresenter.
        return new PresenterProvider2<CitySelectPresenter>() {
            @Override
            public CitySelectPresenter getPresenter() {
                return createPresenterInstance();
            }

            private CitySelectPresenter createPresenterInstance() {
                return new CitySelectPresenter();
            }
        };
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only when results are showing does the home button clear the search text and consume the
        // event. Otherwise it falls through to the default handling.
        if (item.getItemId() == android.R.id.home && isShowResultPage()) {
            resetSearchEditText();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Same rule for the back key: with results showing, back clears the search text instead of
        // closing the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && isShowResultPage()) {
            resetSearchEditText();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {//把操作放在用户点击的时候
            View v = getCurrentFocus();      //得到当前页面的焦点,ps:有输入框的页面焦点一般会被输入框占据
            if (isShouldHideKeyBord(v, ev)) {
                hideSoftInput(v.getWindowToken());      //收起键盘
            }
        }
        return super.dispatchTouchEvent(ev);
    }

    private void resetSearchEditText() {
        getSearchBarET().setText("");
    }

    @Override
    public void showSearchResultFragment() {
        showOrHiddenCityResultFragment(true);
    }

    @Override
    public void hideSearchResultFragment() {
        showOrHiddenCityResultFragment(false);
    }

    /**
     * Updates the flag before switching, then reuses the fragment found by tag or creates one if
     * none is registered. It hands the fragment, tag, container R.id.search_tree and the show or
     * hide choice to FragmentUtils.switchFragment.
     */
    private void showOrHiddenCityResultFragment(boolean isShow) {
        this.isShowResult = isShow;
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(SEARCH_FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new CitySearchResultFragment();
        }
        FragmentUtils.switchFragment(getSupportFragmentManager(), fragment, SEARCH_FRAGMENT_TAG, R.id.search_tree, isShow);
    }

    private boolean isShowResultPage() {
        return isShowResult;
    }

    @Override
    public String getNetTag() {
        return getNetWorkTag();
    }

    /**
     * Returns the intent built by the presenter as RESULT_OK to the caller that used
     * startCityActivity, then closes the picker.
     */
    @Override
    public void activityResultData(Intent intent) {
        setResult(RESULT_OK, intent);
        finish();
    }

    /**
     * 根据EditText所在坐标和用户点击的坐标相对比，来判断是否隐藏键盘，因为当用户点击EditText时则不能隐藏
     *
     * @param v  the edit text
     * @param ev user touch
     * @return true isShouldHide ;false not
     */
    public boolean isShouldHideKeyBord(View v, MotionEvent ev) {
        // Views other than EditText never trigger hiding. The bounds checks are strict, so a touch
        // exactly on an edge counts as outside. Example: an EditText at (100,200) sized 300x80
        // gives left 100, right 400, top 200, bottom 280. A touch at (50,220) fails the x test, so
        // the method returns true.
        if (v instanceof EditText) {
            int[] l = {0, 0};
            v.getLocationInWindow(l);
            int left = l[0], top = l[1], bottom = top + v.getHeight(), right = left + v.getWidth();
            return !(ev.getX() > left && ev.getX() < right && ev.getY() > top && ev.getY() < bottom);
        }
        return false;
    }

    private void hideSoftInput(IBinder token) {
        // Does nothing when the focused view has no window token; dispatchTouchEvent passes the
        // token straight from getCurrentFocus.
        if (token != null) {
            InputMethodManager im = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            im.hideSoftInputFromWindow(token, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    private void showKeyboard(EditText editText) {
        InputMethodManager inputManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        inputManager.showSoftInput(editText, 0);
    }
}
