/*
 * Search screen for foods. The action bar holds a custom view with a keyword field, a clear icon
 * and a search/cancel label, each wired to a listener class that receives this activity. doSearch
 * trims the keyword, hides the keyboard and the history panel, clears the result adapter and sends
 * the request through SearchFoodApi with a SearchResultCallback. Saved history is requested at
 * start through getSearchHistory. initHistoryView draws it as tappable rows only while there are
 * no results and no keyword. loadFoodEdit fetches one food's details with a progress dialog.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.search;

import android.os.Bundle;
import android.support.v7.app.ActionBar;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.activity.BaseTitleActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.adapter.FoodSearchListAdapter;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FoodDetailApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.SearchFoodApi;
import com.sankuai.wme.common.PoiLabelHelper;
import com.sankuai.wme.utils.LogUtil;

import java.util.List;

import com.sankuai.meituan.meituanwaimaibusiness.util.AnalyticsReporter;

public class SearchFoodActivity extends BaseTitleActivity {

  FoodSearchListAdapter mAdapter;

  ImageView            mClearImg;

  List<String>         mHistoryList;

  ListView             mList;

  private LinearLayout mLlClearHistory;

  LinearLayout         mLlHeaderCount;

  private LinearLayout mLlHistoryView;

  private LinearLayout mLlSearchHistory;

  EditText             mSearchText;

  TextView             mTvEmpty;

  TextView             mTvSearch;

  TextView             mTvSearchCount;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.setContentView(R.layout.activity_search_food);
    this.initView();
    this.loadHistory();
  }

  @Override
  public void onInitActionBar(ActionBar actionBar) {
    this.getSupportActionBar().setTitle(PoiLabelHelper.formatLabel("搜索%1$s", 0));

    actionBar.setDisplayShowTitleEnabled(false);
    View view = LayoutInflater.from(this).inflate(R.layout.view_search_food, null);
    mSearchText = (EditText) view.findViewById(R.id.et_search_keyword);
    mSearchText.setHint(PoiLabelHelper.formatLabel("搜索%1$s", 0));
    mClearImg = (ImageView) view.findViewById(R.id.img_search_clear);

    mTvSearch = (TextView) view.findViewById(R.id.tv_search);
    mTvSearch.setText(PoiLabelHelper.formatLabel("搜索%1$s", 0));
    mTvSearch.setOnClickListener(new OrderDetailClickListener(this));

    mSearchText.setOnEditorActionListener(new AllCommentTabListener(this));
    mClearImg.setOnClickListener(new NonReplyTabListener(this));
    mSearchText.addTextChangedListener(new NonReplyBadTabListener(this));

    actionBar.setCustomView(view, new ActionBar.LayoutParams(
        android.view.Gravity.CENTER_VERTICAL | android.view.Gravity.LEFT));
    actionBar.setDisplayShowCustomEnabled(true);
    actionBar.setDisplayShowHomeEnabled(false);
  }

  final void doSearch() {
    // The keyword is trimmed before it is checked, so input made only of spaces counts as empty
    // and only shows the toast.
    String keyword = mSearchText.getText().toString().trim();
    if (TextUtils.isEmpty(keyword)) {
      Toast.makeText(this, "请输入搜索关键字", Toast.LENGTH_SHORT).show();
    } else {
      this.hideIME(mSearchText);
      mLlHistoryView.setVisibility(View.GONE);
      // While a search is pending the action label reads cancel instead of search.
      mTvSearch.setText("取消");
      mTvEmpty.setText("正在加载数据...");
      // Clearing the adapter leaves the list empty, so its empty view shows the loading text set
      // just above until new data arrives.
      mAdapter.setData((List) null);
      AnalyticsReporter.logEvent(this, "30000043",
          "click_food_search");
      if (!TextUtils.isEmpty(keyword)) {
        LogUtil.debug("Search food with text: " + keyword);
        mAdapter.setKeyword(keyword);
        SearchFoodApi.searchFood(this, keyword,
            new SearchResultCallback(this, keyword));
      }
    }

  }

  private void initView() {
    mList = (ListView) this.findViewById(R.id.list);

    mTvEmpty = (TextView) this.findViewById(R.id.tv_empty);
    mTvEmpty.setText(PoiLabelHelper.formatLabel("暂无相关%1$s", 0));
    // The adapter starts with no data, so the list first shows its empty view.
    mAdapter = new FoodSearchListAdapter(this, null);

    mLlHeaderCount = new LinearLayout(this);
    mLlHeaderCount.setOrientation(LinearLayout.VERTICAL);

    mTvSearchCount = new TextView(this);
    mTvSearchCount.setTextAppearance(this, R.style.TextAppearaceFoodSecondary);
    mTvSearchCount.setPadding(10, 10, 10, 10);

    View divider = new View(this);
    divider.setBackgroundResource(R.color.divider);

    mLlHeaderCount.addView(mTvSearchCount, LinearLayout.LayoutParams.MATCH_PARENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);
    mLlHeaderCount.addView(divider, LinearLayout.LayoutParams.MATCH_PARENT, 1);

    // The count header is added before setAdapter, as older ListView versions require, and starts
    // hidden.
    mList.addHeaderView(mLlHeaderCount);
    mList.setAdapter(mAdapter);
    mList.setEmptyView(mTvEmpty);
    mLlHeaderCount.setVisibility(View.GONE);

    mLlHistoryView = (LinearLayout) this.findViewById(R.id.ll_history);
    mLlSearchHistory = (LinearLayout) this.findViewById(R.id.ll_search_history);
    mLlClearHistory = (LinearLayout) this.findViewById(R.id.ll_clear_history);

    mLlClearHistory.setOnClickListener(new ClearHistoryClickListener(this));

    mList.setOnItemClickListener(new ItemClickListener(this));

    // No code in this class has set mHistoryList at this point, so with a null list the call takes
    // the else branch and hides the history area.
    this.initHistoryView(mHistoryList);

    mList.setOnTouchListener(new ListTouchListener(this));

    mLlSearchHistory.setOnTouchListener(new HistoryTouchListener(
        this));

    mSearchText.requestFocus();
  }

  final void initHistoryView(final List<String> historyList) {
    // History is shown only when the list has entries, the adapter holds no results and no keyword
    // has been set. After any search, even one with zero results, the keyword is set and history
    // stays hidden.
    if (historyList != null && historyList.size() > 0 && mAdapter.getCount() <= 0
        && TextUtils.isEmpty(mAdapter.getKeyword())) {
      // Clearing first lets repeated calls rebuild the panel without duplicate rows.
      mLlSearchHistory.removeAllViews();
      View view = new View(this);
      view.setBackgroundColor(0xFFC4C4C4);
      // The panel gets one 1-pixel top divider, then each entry is followed by a 2-pixel divider.
      // Three entries give 1 + 3 × 2 = 7 child views.
      mLlSearchHistory.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      for (String historyText : historyList) {
        TextView historyView = new TextView(this);
        historyView.setText(historyText);
        historyView.setTextAppearance(this, R.style.TextAppearaceFoodPrimary);
        historyView.setPadding(20, 20, 20, 20);
        mLlSearchHistory.addView(historyView, layoutParams);
        historyView.setOnClickListener(new ReplyClickListener(this));

        historyView.setOnTouchListener(new CancelReplyListener(
            this));

        view = new View(this);
        view.setBackgroundColor(0xFFE5E5E5);
        mLlSearchHistory.addView(view, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
      }
      // Hides the count header while history is shown, so the two are never visible together.
      mLlHistoryView.setVisibility(View.VISIBLE);
      mLlHeaderCount.setVisibility(View.GONE);
    } else {
      mLlHistoryView.setVisibility(View.GONE);
    }
  }

  final void loadHistory() {
    SearchFoodApi.getSearchHistory(this, new ConfirmReplyListener(this));
  }

  final void loadFoodEdit(final long foodId) {
    // Shows progress before the request; FoodEditCallback receives foodId along with the activity.
    showProgress(PoiLabelHelper.formatLabel("正在获取%1$s", 0));
    FoodDetailApi.getFoodDetail(this, foodId,
        new FoodEditCallback(this, foodId));
  }

  final void hideIME(final View view) {
    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
    if (imm != null) {
      // HIDE_NOT_ALWAYS leaves the keyboard up if the user opened it explicitly.
      imm.hideSoftInputFromWindow(view.getWindowToken(),
          InputMethodManager.HIDE_NOT_ALWAYS);
    }
  }

  @Override
  public boolean onTouchEvent(final MotionEvent event) {
    hideIME(mSearchText);
    return super.onTouchEvent(event);
  }

  @Override
  public void onDestroy() {
    // The loader is destroyed before super.onDestroy, and only when a loader manager exists.
    if (getSupportLoaderManager() != null) {
      getSupportLoaderManager().destroyLoader(6);
    }
    super.onDestroy();
  }
}
