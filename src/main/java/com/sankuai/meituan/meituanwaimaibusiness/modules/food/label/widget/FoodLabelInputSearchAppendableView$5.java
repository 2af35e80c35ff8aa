/*
 * Handles the recommended-label reply. With no results it only hides the recommendation title.
 * Otherwise it shows the title and keeps at most the first 10 labels. It then rebuilds the owning
 * view's related-id list from those labels and passes them to showRecommendItems.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import android.view.View;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.label.api.FoodLabelKeyInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelSubscriber;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;

import pnf.this_.object.does.not.Exist;

/**
 * 查询推荐标签的成功回调，创建推荐信息view列表
 */
public final class FoodLabelInputSearchAppendableView$5 extends FoodLabelSubscriber {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodLabelInputSearchAppendableView appendableView;

    public FoodLabelInputSearchAppendableView$5(FoodLabelInputSearchAppendableView foodLabelInputSearchAppendableView) {
        this.appendableView = foodLabelInputSearchAppendableView;
    }

    @Override
    public final void onNext(Object obj) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        ArrayList arrayList = (ArrayList) obj;
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, patchRedirect, false, "0ef46d56c30f599621945075362528d5", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, patchRedirect, false, "0ef46d56c30f599621945075362528d5", new Class[]{ArrayList.class}, Void.TYPE);
        } else if (CollectionUtils.isEmpty(arrayList)) {
            LogUtils.d("FoodLabelInputSearchAppendableView", "initRecList onNext infos empty");
            this.appendableView.tvRecTitle.setVisibility(View.GONE);
        } else {
            this.appendableView.tvRecTitle.setVisibility(View.VISIBLE);
            // Example: 25 labels keep the first 10; the copy means the trimmed list no longer
            // depends on the reply list.
            if (arrayList.size() > 10) {
                arrayList = new ArrayList(arrayList.subList(0, 10));
            }
            // Clearing first means ids from an earlier reply are replaced rather than merged. Ids
            // are then added in list order, matching the items passed to showRecommendItems.
            FoodLabelInputSearchAppendableView.getRelatedIds(this.appendableView).clear();
            Iterator it = arrayList.iterator();
            while (it.hasNext()) {
                FoodLabelInputSearchAppendableView.getRelatedIds(this.appendableView).add(((FoodLabelKeyInfo) it.next()).labelId);
            }
            FoodLabelInputSearchAppendableView.showRecommendItems(this.appendableView, arrayList);
        }
    }
}
