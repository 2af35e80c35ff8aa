package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.search;

import android.text.TextUtils;

import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelApiManager;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.RequestLifecycleHelper;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelSubscriber;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.input.FoodLabelInputActivity;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the chosen values of the label as key infos (a value's id as labelId, its text as name).
 * Typing asks for matching values, the screen opens with the values recommended for the product,
 * and saving turns the chosen ones back into values of the label.
 */
public class FoodLabelSearchPresenterImpl implements FoodLabelSearchContract.FoodLabelSearchPresenter {
    private final FoodLabelSearchContract.FoodLabelSearchView view;
    private final ArrayList<FoodLabelKeyInfo> selected = new ArrayList<>();
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private Subscription searchSubscription;
    private FoodLabelKeyInfo keyInfo;
    private FoodCategoryInfo categoryInfo;

    public FoodLabelSearchPresenterImpl(FoodLabelSearchContract.FoodLabelSearchView view) {
        this.view = view;
    }

    private long categoryId() {
        return categoryInfo == null ? 0 : categoryInfo.id;
    }

    @Override
    public void init(String spuId, String spuName, FoodLabelKeyInfo keyInfo, ArrayList<FoodLabelValueInfo> valueInfos, FoodCategoryInfo categoryInfo) {
        this.keyInfo = keyInfo;
        this.categoryInfo = categoryInfo;
        selected.clear();
        if (valueInfos != null) {
            for (FoodLabelValueInfo valueInfo : valueInfos) {
                selected.add(FoodLabelKeyInfo.generateFakeValueInfo(valueInfo));
            }
        }
        view.refreshSelectedItems(selected);
        if (keyInfo == null) {
            return;
        }
        subscriptions.add(FoodLabelApiManager.getInstance().recommendLabelKeys(keyInfo.labelId, categoryId(), spuName)
                .compose(RequestLifecycleHelper.<ArrayList<FoodLabelKeyInfo>>bindLifecycle(view.getActivity()))
                .subscribe(new FoodLabelSubscriber<ArrayList<FoodLabelKeyInfo>>() {
                    @Override
                    public void onNext(ArrayList<FoodLabelKeyInfo> result) {
                        view.refreshRecommendItems(result == null ? new ArrayList<FoodLabelKeyInfo>() : result);
                    }
                }));
    }

    @Override
    public void searchKeyword(String keyword) {
        if (searchSubscription != null) {
            subscriptions.remove(searchSubscription);
            searchSubscription = null;
        }
        if (keyInfo == null || TextUtils.isEmpty(keyword)) {
            view.refreshSugItemList(new ArrayList<FoodLabelKeyInfo>());
            return;
        }
        searchSubscription = FoodLabelApiManager.getInstance().searchLabelKeys(keyword, categoryId(), keyInfo.labelId)
                .compose(RequestLifecycleHelper.<ArrayList<FoodLabelKeyInfo>>bindLifecycle(view.getActivity()))
                .subscribe(new FoodLabelSubscriber<ArrayList<FoodLabelKeyInfo>>() {
                    @Override
                    public void onNext(ArrayList<FoodLabelKeyInfo> result) {
                        view.refreshSugItemList(result == null ? new ArrayList<FoodLabelKeyInfo>() : result);
                    }
                });
        subscriptions.add(searchSubscription);
    }

    private int indexOf(FoodLabelKeyInfo info) {
        for (int i = 0; i < selected.size(); i++) {
            FoodLabelKeyInfo held = selected.get(i);
            if (held.labelId == info.labelId && TextUtils.equals(held.labelName, info.labelName)) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void selectLabel(FoodLabelKeyInfo info) {
        if (info != null && indexOf(info) < 0) {
            selected.add(info);
            view.addItemView(info);
        }
    }

    @Override
    public void addRecommendLabel(FoodLabelKeyInfo info) {
        selectLabel(info);
    }

    @Override
    public void removeLabel(FoodLabelKeyInfo info) {
        int index = info == null ? -1 : indexOf(info);
        if (index >= 0) {
            selected.remove(index);
            view.removeSelectedView(info);
        }
    }

    @Override
    public boolean save(FoodLabelInputActivity activity) {
        if (keyInfo == null) {
            return false;
        }
        ArrayList<FoodLabelValueInfo> values = new ArrayList<>(selected.size());
        for (FoodLabelKeyInfo info : selected) {
            values.add(keyInfo.generateValueInfo(categoryId(), info));
        }
        activity.setResult(values);
        return true;
    }

    @Override
    public void destroy() {
        subscriptions.clear();
    }
}
