package com.sankuai.wme.label.input.search;

import android.support.annotation.NonNull;

import com.sankuai.wme.label.ComposeTransformers;
import com.sankuai.wme.label.LabelApi;
import com.sankuai.wme.label.api.FoodCategoryInfo;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.wme.label.api.LabelVerifySubscriber;
import com.sankuai.wme.label.input.FoodLabelInputActivity;
import com.sankuai.wme.wmproductapi.data.label.FoodLabelValueInfo;

import java.util.ArrayList;

import rx.Subscription;
import rx.subscriptions.CompositeSubscription;

/**
 * Keeps the values chosen on the label search screen: the ones passed in, then the tapped
 * suggestions and recommendations (once per label id), and returns them on save.
 */
public class SearchPresenterImpl implements SearchContract.SearchPresenter {

    private final SearchContract.SearchView view;
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private final ArrayList<FoodLabelKeyInfo> selected = new ArrayList<>();
    private Subscription sugSubscription;
    private FoodLabelKeyInfo keyInfo;
    private FoodCategoryInfo categoryInfo;

    public SearchPresenterImpl(@NonNull SearchContract.SearchView view) {
        this.view = view;
    }

    @Override
    public void init(String spuId, String spuName, FoodLabelKeyInfo keyInfo, ArrayList<FoodLabelValueInfo> valueInfos,
                     FoodCategoryInfo categoryInfo) {
        this.keyInfo = keyInfo;
        this.categoryInfo = categoryInfo;
        selected.clear();
        if (valueInfos != null) {
            for (FoodLabelValueInfo valueInfo : valueInfos) {
                selected.add(FoodLabelKeyInfo.generateFakeValueInfo(valueInfo));
            }
        }
        view.refreshSelectedItems(selected);
        subscriptions.add(LabelApi.getInstance().getRecommendLabels(keyInfo.labelId, getSourceId(), spuName)
                .compose(ComposeTransformers.<ArrayList<FoodLabelKeyInfo>>bindToHost(view))
                .subscribe(new LabelVerifySubscriber<ArrayList<FoodLabelKeyInfo>>() {
                    @Override
                    public void onNext(ArrayList<FoodLabelKeyInfo> result) {
                        view.refreshRecommendItems(result == null ? new ArrayList<FoodLabelKeyInfo>() : result);
                    }
                }));
    }

    private long getSourceId() {
        return categoryInfo == null ? 0 : categoryInfo.id;
    }

    @Override
    public void searchSug(String keyword) {
        if (sugSubscription != null) {
            subscriptions.remove(sugSubscription);
        }
        sugSubscription = LabelApi.getInstance().searchLabels(keyword, getSourceId(), keyInfo.labelId)
                .compose(ComposeTransformers.<ArrayList<FoodLabelKeyInfo>>bindToHost(view))
                .subscribe(new LabelVerifySubscriber<ArrayList<FoodLabelKeyInfo>>() {
                    @Override
                    public void onNext(ArrayList<FoodLabelKeyInfo> result) {
                        view.refreshSugItemList(result == null ? new ArrayList<FoodLabelKeyInfo>() : result);
                    }
                });
        subscriptions.add(sugSubscription);
    }

    @Override
    public void onSugItemSelected(FoodLabelKeyInfo item) {
        select(item);
    }

    @Override
    public void onRecommendItemSelected(FoodLabelKeyInfo item) {
        select(item);
    }

    private void select(FoodLabelKeyInfo item) {
        if (item == null || indexOf(item) >= 0) {
            return;
        }
        selected.add(item);
        view.addItemView(item);
    }

    private int indexOf(FoodLabelKeyInfo item) {
        for (int i = 0; i < selected.size(); i++) {
            if (selected.get(i).labelId == item.labelId) {
                return i;
            }
        }
        return -1;
    }

    @Override
    public void onSelectedItemRemoved(FoodLabelKeyInfo item) {
        int index = item == null ? -1 : indexOf(item);
        if (index >= 0) {
            selected.remove(index);
        }
    }

    @Override
    public boolean save(FoodLabelInputActivity host) {
        ArrayList<FoodLabelValueInfo> values = new ArrayList<>();
        for (FoodLabelKeyInfo item : selected) {
            values.add(item.genCheckedValueInfo(getSourceId(), keyInfo));
        }
        host.setResult(values);
        return true;
    }

    @Override
    public void destroy() {
        subscriptions.clear();
    }
}
