/*
 * Search screen over items found with the recycler-bin search API, holding two views of one
 * keyword: a suggestion view and a full result view, each with its own adapter and presenter.
 * mSearchStatus decides which pair receives a restore, a category update or a refresh: 1 means the
 * suggestion pair and 2 the result pair. A restore shows progress and hands the ids to the
 * matching presenter, which is given this activity as its view. onRecycleSpuResult and
 * onRecycleSpuError end a restore by hiding the progress, and a success fetches the list for the
 * current status again.
 */
package com.sankuai.wme.wmproduct.food.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.text.NumberTextUtil;
import android.text.SpannableString;
import com.sankuai.wme.wmproduct.food.adapter.BaseFoodAdapter;
import com.sankuai.wme.wmproduct.food.adapter.FoodRecyclerAdapter;
import com.sankuai.wme.wmproduct.food.FoodRecyclerPresenter;
import com.sankuai.wme.wmproduct.food.FoodRecyclerView;
import com.sankuai.wme.wmproduct.net.api.FoodSearchApi;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;

public class SearchRecyclerResultActivity extends BaseSearchActivity implements FoodRecyclerAdapter.OnItemCheckListener, FoodRecyclerView {
  public static ChangeQuickRedirect changeQuickRedirect;
  /**
   * Adapter for the suggestion view, status 1.
   */
  private FoodRecyclerAdapter mFoodSugAdapter;
  /**
   * Adapter for the full result view, status 2, filled by getSearchResultList.
   */
  private FoodRecyclerAdapter mFoodRecyclerAdapter;
  /**
   * Presenter for actions on the suggestion view; the presenter below serves the result view.
   */
  private FoodRecyclerPresenter mFoodRecyclerSugPresenter;
  private FoodRecyclerPresenter mFoodRecyclerPresenter;

  static {
    com.meituan.android.paladin.Paladin.record("83fec10b96b46746745e47a5e19e33b8");
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // When PatchProxy reports a loaded patch, the patch runs in place of this body and the method
    // returns at once.
    if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5917987c0cf72095c8cbe5681e6bcfaa", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "5917987c0cf72095c8cbe5681e6bcfaa");
      return;
    }
    // Each adapter overrides onNameBound to recolor the keyword mContent in the bound name text in
    // green; when highlightKeyword returns null the plain text is kept.
    mFoodSugAdapter = new FoodRecyclerAdapter(this) {
      @Override
      public final void onNameBound(TextView mTvContent) {
        if (PatchProxy.isSupport(new Object[]{mTvContent}, this, changeQuickRedirect, false, "e266757cb7706828afb1b80ef8f67a56", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[]{mTvContent}, this, changeQuickRedirect, false, "e266757cb7706828afb1b80ef8f67a56");
          return;
        }
        SpannableString spannableString = NumberTextUtil.highlightKeyword(mTvContent.getText().toString(), mContent, getResources().getColor(R.color.text_green));
        if (spannableString != null) {
          mTvContent.setText(spannableString);
        }
      }
    };
    mFoodSugAdapter.setOnItemCheckListener(this);
    // Checking is off for both adapters, and onItemCheck does nothing.
    mFoodSugAdapter.setCheckable(false);

    mFoodRecyclerAdapter = new FoodRecyclerAdapter(this) {
      @Override
      public final void onNameBound(TextView mTvContent) {
        if (PatchProxy.isSupport(new Object[]{mTvContent}, this, changeQuickRedirect, false, "3e9cf5ac76e441a36d859e8bfa70abba", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[]{mTvContent}, this, changeQuickRedirect, false, "3e9cf5ac76e441a36d859e8bfa70abba");
          return;
        }
        SpannableString spannableString = NumberTextUtil.highlightKeyword(mTvContent.getText().toString(), mContent, getResources().getColor(R.color.text_green));
        if (spannableString != null) {
          mTvContent.setText(spannableString);
        }
      }
    };
    mFoodRecyclerAdapter.setOnItemCheckListener(this);
    mFoodRecyclerAdapter.setCheckable(false);

    mFoodRecyclerSugPresenter = new FoodRecyclerPresenter(this);
    mFoodRecyclerPresenter = new FoodRecyclerPresenter(this);
    // Adapters and presenters are created before super.onCreate, so any lookup through
    // getSugFoodAdapter or getFoodAdapter during base setup gets them instead of null.
    super.onCreate(savedInstanceState);
  }

  @Override
  public int getSugType() {
    // Suggestion type 1, the same value SearchRecyclerSugFragment returns.
    return 1;
  }

  @Override
  public BaseFoodAdapter getSugFoodAdapter() {
    return mFoodSugAdapter;
  }

  @Override
  public BaseFoodAdapter getFoodAdapter() {
    return mFoodRecyclerAdapter;
  }

  @Override
  public void getSearchResultList() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0740dbc2f5e022379d387729773662e2", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0740dbc2f5e022379d387729773662e2");
      return;
    }
    // Searches with the current keyword mContent and tags the request with getNetWorkTag(); a null
    // or empty data list is replaced with a new empty list, so the adapter always receives a
    // non-null list.
    WMNetwork.request(WMNetwork.getService(FoodSearchApi.class).searchSpuInRecyclerBin(mContent),
        new ResponseCallback<BaseResponse<ArrayList<WmProductSpuVo>>>() {
          @Override
          public final void onSuccess(BaseResponse<ArrayList<WmProductSpuVo>> response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "7faef0a97fc8ed8e77d1887bdae9b8ef", 4611686018427387904L)) {
              PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "7faef0a97fc8ed8e77d1887bdae9b8ef");
              return;
            }
            mFoodRecyclerAdapter.setFoodList(CollectionUtils2.isEmpty(response.data) ? new ArrayList<WmProductSpuVo>() : response.data);
          }
        },
        getNetWorkTag());
  }

  @Override
  public void recycler(long wmFoodId, long wmSpuId) {
    if (PatchProxy.isSupport(new Object[]{wmFoodId, wmSpuId}, this, changeQuickRedirect, false, "82094b58b987f67ec38574b1af997023", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{wmFoodId, wmSpuId}, this, changeQuickRedirect, false, "82094b58b987f67ec38574b1af997023");
      return;
    }
    // Progress appears before dispatch; status 2 sends the restore to the result presenter, status
    // 1 to the suggestion presenter, and any other status sends no request.
    showProgress("\u6b63\u5728\u6062\u590d...");
    if (mSearchStatus == 2) {
      mFoodRecyclerPresenter.restoreSpu(wmFoodId, wmSpuId);
    } else if (mSearchStatus == 1) {
      mFoodRecyclerSugPresenter.restoreSpu(wmFoodId, wmSpuId);
    }
  }

  @Override
  public void onRecycleSpuResult() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c5c09f34a7dbd4231d5d246142b08b7d", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c5c09f34a7dbd4231d5d246142b08b7d");
      return;
    }
    // Progress is hidden first, then only the list matching the current status is fetched again,
    // so the other view is not refreshed.
    hideProgress();
    if (mSearchStatus == 2) {
      getSearchResultList();
    } else if (mSearchStatus == 1) {
      getSearchSugList();
    }
  }

  @Override
  public void onRecycleSpuError() {
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "59b3bf715c12527ed79162d91eee8978", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "59b3bf715c12527ed79162d91eee8978");
      return;
    }
    // A failed restore only hides the progress; both lists stay as they were.
    hideProgress();
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "bfee2e5b827f4f7d9772d22bca8e0d19", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "bfee2e5b827f4f7d9772d22bca8e0d19");
      return;
    }
    // Any result other than RESULT_OK returns here, before super.onActivityResult is reached.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    // Request code 100 carries the chosen category under food_tag; a missing category does
    // nothing, otherwise the presenter matching mSearchStatus updates with it.
    if (requestCode == 100) {
      WmProductTagVo chooseCategory = data.getParcelableExtra("food_tag");
      if (chooseCategory != null) {
        if (mSearchStatus == 2) {
          mFoodRecyclerPresenter.updateSpuTag(chooseCategory);
        } else if (mSearchStatus == 1) {
          mFoodRecyclerSugPresenter.updateSpuTag(chooseCategory);
        }
      }
    }
    super.onActivityResult(requestCode, resultCode, data);
  }

  /**
   * Left empty; neither adapter allows checking.
   */
  @Override
  public void onItemCheck(int position) {
  }
}
