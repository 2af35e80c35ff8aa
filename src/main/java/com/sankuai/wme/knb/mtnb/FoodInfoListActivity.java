/*
 * Loads a tag tree from the server and runs the three-column picker from ThreeListActivity over
 * it, then hands the chosen path back to the caller. The base onCreate calls getListHandler and
 * then loadData, which sends the request. On success the handler stores the tree in mFoodItems,
 * turns any passed-in ids into column indices, and fills the columns. Column clicks read
 * mFoodItems through the adapters' selectedPosition values, which the base listeners set before
 * calling in. submitSelection walks the tree by the chosen positions, builds a JSON array of
 * id/name pairs, returns it as the "result" extra with RESULT_OK, and finishes.
 */
package com.sankuai.wme.knb.mtnb;

import android.content.Intent;
import android.os.Bundle;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.wme.knb.data.FoodItem;
import com.sankuai.wme.knb.mtnb.builder.FoodTagListRequestBuilder;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * 食物标签选择列表
 */

public class FoodInfoListActivity extends ThreeListActivity {

    public static final String TAG = FoodInfoListActivity.class.getSimpleName();

    static {
        Paladin.record(8850112470367807021L);
    }

    /**
     * Root level of the tag tree. Each FoodItem's child list holds the next level down. It stays
     * null until a request succeeds, and every handler method indexes into it.
     */
    public List<FoodItem> mFoodItems;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Records a page-view event. super.onCreate has already sent the data request by this
        // point, so the log runs while that request is still in flight.
        SeedManager.getInstance().seedStore.savePmLogWithInfo("40000002", "call_mtnb_native_module", "view", "tag_list", null);
    }

    @Override
    public ThreeListActivity.ListHandler getListHandler() {
        return new ThreeListActivity.ListHandler() {

            @Override
            public final void onFirstItemClick(int position) {
                AppLogger.logDebug(TAG, "onClickFirstList position = " + position);
                // The first column lists mFoodItems' names in the same order, so position indexes
                // mFoodItems directly. refreshSecondList also clears the second column's selection
                // to -1.
                refreshSecondList(getNames(mFoodItems.get(position).child));
            }

            @Override
            public final void onSecondItemClick(int position) {
                AppLogger.logDebug(TAG, "onClickSecondList position = " + position);
                // Reads the first column's selection, which the base listener set before the
                // earlier first-column click reached this handler.
                refreshThirdList(getNames(mFoodItems.get(mFirstListAdapter.selectedPosition).child.get(position).child));
            }

            @Override
            public final void onThirdItemClick(int position) {
                AppLogger.logDebug(TAG, "onClickSecondList position = " + position);
            }

            @Override
            public final void submitSelection(int... positions) {
                // Each position picks from the current level and then descends into that item's
                // child list. For example, positions (2, 0) give [{id, name of item 2}, {id, name
                // of item 2's child 0}].
                JsonArray array = new JsonArray();
                List<FoodItem> current = mFoodItems;
                for (int position : positions) {
                    AppLogger.logDebug(TAG, " position = " + position);
                    if (position < 0 || position >= current.size()) {
                        // A position outside the current level, such as -1 after a column refresh,
                        // exits early. No result is set and the screen stays open.
                        return;
                    }
                    JsonObject object = new JsonObject();
                    object.addProperty("id", current.get(position).id);
                    object.addProperty("name", current.get(position).name);
                    // After the last position this points at the chosen item's children, which are
                    // not read again.
                    current = current.get(position).child;
                    array.add(object);
                }
                AppLogger.logDebug(TAG, array.toString());
                Intent intent = new Intent();
                // The caller receives the path as a JSON string under "result", with one object
                // per level, top level first.
                intent.putExtra("result", array.toString());
                setResult(RESULT_OK, intent);
                finish();
            }

            @Override
            public final boolean hasThirdLevel() {
                // Called by the base second-column listener after it updates
                // mSecondListAdapter.selectedPosition. True means the picked second-level item has
                // children to show, and false makes the base submit two positions.
                return !mFoodItems.get(mFirstListAdapter.selectedPosition).child.get(mSecondListAdapter.selectedPosition).leaf;
            }

            @Override
            public final void loadData() {
                sendRequest();
            }

        };
    }

    /**
     * 将传入的各级标签 id 转换为各级列表中的选中位置
     */
    private void mIds2Index(int[] ids) {
        // With no ids, mFirstIndex, mSecondIndex and mThirdIndex keep their current values, which
        // are 0 unless something set them earlier.
        if (ids == null) {
            return;
        }
        List<Integer> repoIndex = new ArrayList<>();
        List<FoodItem> currentItems = mFoodItems;

        // ids[i] is searched for in the current level, and a match records its index and descends.
        // If nothing matches, no index is recorded and the next id is searched in the same level.
        // Example: ids {11, 22}, with 11 at index 3 and 22 at index 1 of its children, gives [3,
        // 1].
        for (int i = 0; i < ids.length; i++) {
            for (FoodItem item : currentItems) {
                if (item.id == ids[i]) {
                    repoIndex.add(currentItems.indexOf(item));
                    currentItems = item.child;
                    break;
                }
            }
        }

        // Only the first three recorded indices are used. With two matches, mThirdIndex keeps its
        // earlier value.
        for (int i = 0; i < repoIndex.size(); i++) {
            if (i == 0) {
                mFirstIndex = repoIndex.get(i);
            } else if (i == 1) {
                mSecondIndex = repoIndex.get(i);
            } else if (i == 2) {
                mThirdIndex = repoIndex.get(i);
            }
        }
    }

    private void sendRequest() {
        ResponseSubscriber<BaseResponse<ArrayList<FoodItem>>> responseSubscriber = new ResponseSubscriber<BaseResponse<ArrayList<FoodItem>>>() {

            @Override
            public final void onSuccess(BaseResponse<ArrayList<FoodItem>> response) {

                // If the response or its data is null, nothing changes and the columns keep
                // whatever they held before.
                if (response == null) {
                    return;
                }

                mFoodItems = response.data;
                if (mFoodItems == null) {
                    return;
                }

                // The indices must be computed before the columns are filled, because the fills
                // below read them.
                mIds2Index(mIds);
                AppLogger.logDebug(TAG, "onSuccess: " + mFoodItems.toString());
                mFirstListAdapter.setItems(getNames(mFoodItems));
                mFirstListAdapter.selectedPosition = mFirstIndex;
                mFirstList.setSelection(mFirstIndex);
                // The second column is filled only if the top level has items and the selected
                // item is not a leaf. The third column is filled only if the selected second-level
                // item is also not a leaf.
                if (!mFoodItems.isEmpty() && !mFoodItems.get(mFirstIndex).leaf) {
                    mSecondListAdapter.setItems(getNames(mFoodItems.get(mFirstIndex).child));
                    mSecondListAdapter.selectedPosition = mSecondIndex;
                    mSecondList.setSelection(mSecondIndex);
                    if (!mFoodItems.get(mFirstIndex).child.get(mSecondIndex).leaf) {
                        mThirdListAdapter.setItems(getNames(mFoodItems.get(mFirstIndex).child.get(mSecondIndex).child));
                        mThirdListAdapter.selectedPosition = mThirdIndex;
                        mThirdList.setSelection(mThirdIndex);
                    }
                }
            }
        };

        // mHost comes from the "host" extra read in handleIntent.
        String url = mHost + "/api/kangaroo/tag/allV6";

        WMNetwork.execute(WMNetwork.createService(FoodTagListRequestBuilder.class).request(url),
                responseSubscriber, getNetWorkTag());
    }

    private List<String> getNames(List<FoodItem> items) {
        // Names keep the order of the items, so a row position in a column equals the item's index
        // in its list. items must not be null, because the for-each loop would throw on it.
        List<String> names = new ArrayList<>();
        for (FoodItem item : items) {
            names.add(item.name);
        }
        return names;
    }

}
