package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.lavels;

import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelApiManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.RequestLifecycleHelper;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter.FoodCategorydynamicsAdapter;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelSubscriber;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Presenter of the category picker: loads the standard category tree, shows one level per
 * column (a tap fills the next column with the children of the tapped category) and preselects
 * the path the server recommends for the label name.
 */
public class FoodCategoryPresenter implements FoodCategoryContract {

    private final FoodCategoryContract.FoodCategoryContractView view;
    /** One adapter per column, column i showing level i + 1. */
    public final ArrayList<FoodCategorydynamicsAdapter> adapters = new ArrayList<>();
    private final HashMap<Long, ArrayList<FoodCategoryInfo>> children = new HashMap<>();
    private String netTag;

    public FoodCategoryPresenter(FoodCategoryContract.FoodCategoryContractView view) {
        this.view = view;
    }

    /** Loads the tree, then the recommended path for labelName (skipped when it is empty). */
    public final void init(String netTag, final String labelName) {
        this.netTag = netTag;
        FoodLabelApiManager.getInstance().categoryInfo()
                .compose(RequestLifecycleHelper.<ArrayList<FoodCategoryInfo>>bindLifecycle(view.getActivity()))
                .subscribe(new FoodLabelSubscriber<ArrayList<FoodCategoryInfo>>() {
                    @Override
                    public void onNext(ArrayList<FoodCategoryInfo> categories) {
                        buildColumns(categories);
                        if (!TextUtils.isEmpty(labelName)) {
                            loadRecommend(labelName);
                        }
                    }
                });
    }

    private void buildColumns(ArrayList<FoodCategoryInfo> categories) {
        children.clear();
        adapters.clear();
        int depth = 1;
        if (categories != null) {
            for (FoodCategoryInfo info : categories) {
                ArrayList<FoodCategoryInfo> list = children.get(info.parentId);
                if (list == null) {
                    list = new ArrayList<>();
                    children.put(info.parentId, list);
                }
                list.add(info);
                depth = Math.max(depth, info.level);
            }
        }
        for (int i = 0; i < depth; i++) {
            adapters.add(new FoodCategorydynamicsAdapter(view.getActivity(), i));
        }
        view.initColumns(depth);
        view.bindColumn(depth);
        adapters.get(0).setData(children.get(0L));
    }

    private void loadRecommend(String labelName) {
        FoodLabelApiManager.getInstance().categoryRecommend(labelName)
                .compose(RequestLifecycleHelper.<ArrayList<FoodCategoryInfo>>bindLifecycle(view.getActivity()))
                .subscribe(new FoodLabelSubscriber<ArrayList<FoodCategoryInfo>>() {
                    @Override
                    public void onNext(ArrayList<FoodCategoryInfo> path) {
                        if (path == null) {
                            return;
                        }
                        for (int level = 0; level < path.size() && level < adapters.size(); level++) {
                            int position = indexOf(adapters.get(level).getData(), path.get(level).id);
                            if (position < 0) {
                                return;
                            }
                            selectItem(level, position);
                        }
                    }
                });
    }

    private static int indexOf(ArrayList<FoodCategoryInfo> list, long id) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).id == id) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public final void selectItem(int level, int position) {
        if (level < 0 || level >= adapters.size() || position < 0 || position >= adapters.get(level).getData().size()) {
            return;
        }
        FoodCategorydynamicsAdapter adapter = adapters.get(level);
        adapter.setSelectedPosition(position);
        FoodCategoryInfo selected = adapter.getSelectedItem();
        for (int i = level + 1; i < adapters.size(); i++) {
            adapters.get(i).setData(i == level + 1 && !selected.isLeaf() ? children.get(selected.id) : null);
        }
    }

    /** The chosen path from the first level down, or an empty list unless it ends at a leaf. */
    public final ArrayList<FoodCategoryInfo> getCategories() {
        ArrayList<FoodCategoryInfo> path = new ArrayList<>();
        for (FoodCategorydynamicsAdapter adapter : adapters) {
            FoodCategoryInfo selected = adapter.getSelectedItem();
            if (selected == null) {
                break;
            }
            path.add(selected);
            if (selected.isLeaf()) {
                return path;
            }
        }
        return new ArrayList<>();
    }
}
