/*
 * Turns a list of label key infos into swipeable pages, one page per label, each holding an input
 * view picked by the label's input type. setLabelInfos supplies the list and asks the pager to
 * refresh, and getCount reports its size. instantiateItem builds the page view, adds it to the
 * container and records it in a map keyed by label id. destroyItem drops both again, so the map
 * holds only the pages that are currently alive. The page view doubles as the page key, which
 * isViewFromObject checks by identity.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import com.sankuai.wme.label.FoodLabelInputType;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelInputDialog;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelInputMultiSelectView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelInputSearchAppendableView;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.FoodLabelSinglePropertyView;

import java.util.HashMap;
import java.util.List;

public class FoodLabelPagerAdapter extends PagerAdapter {
    /**
     * Held as given, so changes the caller makes to this list later show up in getCount and
     * instantiateItem.
     */
    private List<FoodLabelKeyInfo> labelInfos;

    private Context context;
    // Input views of the instantiated pages, keyed by label id
    private HashMap<Long, FoodLabelInputDialog.LabelChangeCallback> viewsByLabelId = new HashMap<>();

    public FoodLabelPagerAdapter(Context context) {
        this.context = context;
    }

    public final void setLabelInfos( @NonNull List<FoodLabelKeyInfo> labelInfos) {
        this.labelInfos = labelInfos;
        // Makes the pager call getCount again with the new list.
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // Stays 0 while no list has been set, so the pager shows no pages.
        int count = 0;
        if (labelInfos != null) {
            count = labelInfos.size();
        }
        return count;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // Identity works because instantiateItem returns the view itself as the page key.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // A position past the end of the list adds no view and returns null.
        if (position >= labelInfos.size()) {
            return null;
        } else {
            FoodLabelKeyInfo info = labelInfos.get(position);
            FoodLabelInputType type = FoodLabelInputType.fromType(info.inputType);
            View view;
            switch (type) {
                // RADIO and RADIO_INPUT share the single-property view, and the default branch
                // uses it too, so any other type still gets a page.
                case RADIO:
                case RADIO_INPUT: {
                    FoodLabelSinglePropertyView single = new FoodLabelSinglePropertyView(context);
                    single.bindKeyInfo(info);
                    container.addView(single);
                    view = single;
                    // A second label with the same id replaces the first entry, leaving only the
                    // later view reachable through the map.
                    viewsByLabelId.put(info.labelId, single);
                } break;
                case MULTI: {
                    FoodLabelInputMultiSelectView multiSelectView = new FoodLabelInputMultiSelectView(context);
                    // bindKeyInfo returns the view, so the selector is set up only after the label
                    // info is bound.
                    multiSelectView.bindKeyInfo(info).setupSelector();
                    container.addView(multiSelectView);
                    view = multiSelectView;
                    viewsByLabelId.put(info.labelId, multiSelectView);
                } break;
                case RADIO_APPENDABLE: {
                    FoodLabelInputSearchAppendableView searchAppendableView = new FoodLabelInputSearchAppendableView(context);
                    // Data is initialised only after the label info is bound.
                    searchAppendableView.bindKeyInfo(info).initData();
                    container.addView(searchAppendableView);
                    view = searchAppendableView;
                    viewsByLabelId.put(info.labelId, searchAppendableView);
                } break;
                default: {
                    FoodLabelSinglePropertyView single = new FoodLabelSinglePropertyView(context);
                    single.bindKeyInfo(info);
                    container.addView(single);
                    view = single;
                    viewsByLabelId.put(info.labelId, single);
                }
            }
            return view;
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The label at this position in the current list names the map entry to drop.
        FoodLabelKeyInfo info = labelInfos.get(position);
        viewsByLabelId.remove(info.labelId);
        container.removeView((View) object);
    }

    @NonNull
    public final HashMap<Long, FoodLabelInputDialog.LabelChangeCallback> getViewsByLabelId() {
        return viewsByLabelId;
    }
}
