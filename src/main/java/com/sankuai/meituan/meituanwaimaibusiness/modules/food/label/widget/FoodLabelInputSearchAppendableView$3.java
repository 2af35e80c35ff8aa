/*
 * Receives the results of a fuzzy label search and shows them as the editor's recommendation list.
 * The list is normalised first: null becomes empty, and more than 100 entries are cut to the first
 * 100. The same list then goes to FoodLabelTextFormatter with the current keyword, the current
 * label, and the view model's selected and initial labels.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelTextFormatter;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.api.FoodLabelSubscriber;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

/**
 * 模糊搜索的成功回调，显示推荐标签列表
 */
public final class FoodLabelInputSearchAppendableView$3 extends FoodLabelSubscriber {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodLabelInputSearchAppendableView appendableView;

    public FoodLabelInputSearchAppendableView$3(FoodLabelInputSearchAppendableView foodLabelInputSearchAppendableView) {
        this.appendableView = foodLabelInputSearchAppendableView;
    }

    @Override
    public final void onNext(Object obj) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        // A payload that is not an ArrayList fails with ClassCastException here, before the patch
        // check runs.
        ArrayList arrayList = (ArrayList) obj;
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, patchRedirect, false, "357f3c18c8ab10f8e628174dec8f377f", 4611686018427387904L, new Class[]{ArrayList.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, patchRedirect, false, "357f3c18c8ab10f8e628174dec8f377f", new Class[]{ArrayList.class}, Void.TYPE);
            return;
        }
        // A null result counts as no matches, so the editor gets an empty list rather than null.
        if (arrayList == null) {
            arrayList = new ArrayList();
        }
        // Example: 150 results keep the first 100 in their original order, copied into a new
        // ArrayList instead of kept as a subList view.
        if (arrayList.size() > 100) {
            arrayList = new ArrayList(arrayList.subList(0, 100));
        }
        this.appendableView.editor.setmRecommendList(arrayList);
        FoodLabelTextFormatter.format(this.appendableView.getContext(), arrayList, FoodLabelInputSearchAppendableView.getKeyword(this.appendableView), FoodLabelInputSearchAppendableView.getCurrentLabel(this.appendableView), FoodLabelInputSearchAppendableView.getViewModel(this.appendableView).getSelectedLabels(), FoodLabelInputSearchAppendableView.getViewModel(this.appendableView).getInitialLabels());
    }
}
