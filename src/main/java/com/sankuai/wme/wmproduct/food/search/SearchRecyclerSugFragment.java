/*
 * Suggestion list that restores an item only after the user picks a category for it. recycler
 * stores the item's food id in foodIds and opens FoodCategoryChooseActivity with request code 100;
 * onActivityResult takes the chosen tag id and passes it with foodIds to restoreSpu. restoreSpu
 * shows progress and sends the request with a RestoreSpuListener, which hides the progress and
 * reloads the suggestions through this fragment. foodIds is the state that carries the item across
 * the category round trip.
 */
package com.sankuai.wme.wmproduct.food.search;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.NumberTextUtil;
import com.sankuai.wme.wmproduct.food.adapter.FoodRecyclerAdapter;
import com.sankuai.wme.wmproduct.food.foodtag.FoodCategoryChooseActivity;
import com.sankuai.wme.wmproduct.net.api.FoodRecycleApi;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;
import com.sankuai.wme.wmproductapi.data.WmProductTagVo;

import java.util.ArrayList;
import java.util.List;

public class SearchRecyclerSugFragment extends BaseSugFragment
    implements FoodRecyclerAdapter.OnItemCheckListener {

  public static ChangeQuickRedirect changeQuickRedirect;
  private FoodRecyclerAdapter recyclerAdapter;
  /**
   * Food ids waiting for a category pick; recycler leaves exactly one entry in it.
   */
  private List<Long> foodIds;

  static {
    com.meituan.android.paladin.Paladin.record("26d86f32ad15e4ba78a4904db4327e93");
  }

  public SearchRecyclerSugFragment() {
    // When PatchProxy reports a loaded patch, the patch runs in place of this body and the method
    // returns at once.
    if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eb5d6ff988e742a4cf6995ed34faa469", 6917529027641081856L)) {
      PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eb5d6ff988e742a4cf6995ed34faa469");
      return;
    }
    // Created once, so recycler and onActivityResult share the same list across the category round
    // trip.
    foodIds = new ArrayList<>();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
    if (PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "f7ea31f6e9abe39320c0d9e1929102d0", 4611686018427387904L)) {
      return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, changeQuickRedirect, false, "f7ea31f6e9abe39320c0d9e1929102d0");
    }
    // Item names highlight searchSpu in yellow; a null result from highlightKeyword keeps the
    // plain text.
    recyclerAdapter = new FoodRecyclerAdapter(getActivity()) {
      @Override
      public final void onNameBound(TextView mTvContent) {
        if (PatchProxy.isSupport(new Object[]{mTvContent}, this, changeQuickRedirect, false, "4bc5fcbdc99709a91cec425db419a936", 4611686018427387904L)) {
          PatchProxy.accessDispatch(new Object[]{mTvContent}, this, changeQuickRedirect, false, "4bc5fcbdc99709a91cec425db419a936");
          return;
        }
        SpannableString spannableString = NumberTextUtil.highlightKeyword(mTvContent.getText().toString(), searchSpu, getResources().getColor(R.color.yellow_FFD161));
        if (spannableString != null) {
          mTvContent.setText(spannableString);
        }
      }
    };
    // The adapter is non-checkable and is built before super.onCreateView, so getSugAdapter
    // returns it rather than null if the base view setup asks for it.
    recyclerAdapter.setCheckable(false);
    recyclerAdapter.setOnItemCheckListener(this);
    return super.onCreateView(inflater, container, savedInstanceState);
  }

  @Override
  public final RecyclerView.Adapter<RecyclerView.ViewHolder> getSugAdapter() {
    return recyclerAdapter;
  }

  @Override
  public void onItemCheck(int position) {

  }


  @Override
  public final void showSpuList(ArrayList<WmProductSpuVo> spuResultList) {
    if (PatchProxy.isSupport(new Object[]{spuResultList}, this, changeQuickRedirect, false, "b5845d034e483c02945568a8b5f2cbeb", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{spuResultList}, this, changeQuickRedirect, false, "b5845d034e483c02945568a8b5f2cbeb");
      return;
    }
    // The list goes to the adapter as given, with no replacement for a null or empty list.
    recyclerAdapter.setFoodList(spuResultList);
  }


  @Override
  public void recycler(long wmSpuId, long wmFoodId) {
    if (PatchProxy.isSupport(new Object[]{wmSpuId, wmFoodId}, this, changeQuickRedirect, false, "bd15eb4094992814fc9e418a81561348", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{wmSpuId, wmFoodId}, this, changeQuickRedirect, false, "bd15eb4094992814fc9e418a81561348");
      return;
    }
    // Clearing first means only the latest item is restored, even if an earlier category pick was
    // cancelled.
    foodIds.clear();
    foodIds.add(wmFoodId);
    Intent categoryIntent = new Intent(getActivity(), FoodCategoryChooseActivity.class);
    // is_recycle 1 is passed to the category screen, whose result comes back to onActivityResult
    // under request code 100.
    categoryIntent.putExtra("is_recycle", 1);
    startActivityForResult(categoryIntent, 100);
  }

  private void restoreSpu(long tagId, List<Long> foodIds) {
    if (PatchProxy.isSupport(new Object[]{tagId, foodIds}, this, changeQuickRedirect, false, "14914d4aeb71effbd4602d62fcce8f3f", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{tagId, foodIds}, this, changeQuickRedirect, false, "14914d4aeb71effbd4602d62fcce8f3f");
      return;
    }
    // The progress shown here is hidden by RestoreSpuListener on success or on error.
    showProgress("\u6b63\u5728\u6062\u590d...");
    FoodRecycleApi.restoreSpu(getNetWorkTag(), tagId, foodIds, new RestoreSpuListener(this, getActivity()));
  }

  @Override
  public final int getSugType() {
    // Type 1, the same value SearchRecyclerResultActivity returns.
    return 1;
  }

  @Override
  public void onActivityResult(int requestCode, int resultCode, Intent data) {
    if (PatchProxy.isSupport(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "e22d2e9676d05978bfa6fd9a60c4498e", 4611686018427387904L)) {
      PatchProxy.accessDispatch(new Object[]{requestCode, resultCode, data}, this, changeQuickRedirect, false, "e22d2e9676d05978bfa6fd9a60c4498e");
      return;
    }
    // A cancelled pick returns here without restoring or calling super; foodIds keeps its id until
    // the next recycler call clears it.
    if (resultCode != Activity.RESULT_OK) {
      return;
    }
    if (requestCode == 100) {
      WmProductTagVo chooseCategory = data.getParcelableExtra("food_tag");
      // With no category in the result the tag id is -1 and the restore is still sent; picking tag
      // 7, for example, sends 7 with the one stored food id.
      long wmProductTagId = chooseCategory != null ? chooseCategory.id : -1L;
      restoreSpu(wmProductTagId, foodIds);
    }
    super.onActivityResult(requestCode, resultCode, data);
  }
}
