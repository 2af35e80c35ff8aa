/*
 * Maps each search keyword to a label search request. It stores the keyword on the owning view,
 * then asks FoodLabelApiManager for labels matching it within the view's search scope, under the
 * current label's id.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.FoodLabelApiManager;

import pnf.this_.object.does.not.Exist;

import rx.Observable;
import rx.functions.Func1;

/**
 * 将搜索关键字转换为标签搜索请求
 */
public final class FoodLabelInputSearchAppendableView$4 implements Func1 {
    public static ChangeQuickRedirect patchRedirect;
    public final FoodLabelInputSearchAppendableView appendableView;

    public FoodLabelInputSearchAppendableView$4(FoodLabelInputSearchAppendableView foodLabelInputSearchAppendableView) {
        this.appendableView = foodLabelInputSearchAppendableView;
    }

    @Override
    public final Object call(Object obj) {
        Exist.mark(Exist.isPresent() ? 1 : 0);
        String str = (String) obj;
        if (PatchProxy.isSupport(new Object[]{str}, this, patchRedirect, false, "e3f63196c146131ec9353277868ff176", 4611686018427387904L, new Class[]{String.class}, Observable.class)) {
            return (Observable) PatchProxy.accessDispatch(new Object[]{str}, this, patchRedirect, false, "e3f63196c146131ec9353277868ff176", new Class[]{String.class}, Observable.class);
        }
        // The keyword is stored before the request is built, so getKeyword holds the latest text
        // sent to searchLabels.
        FoodLabelInputSearchAppendableView.setKeyword(this.appendableView, str);
        // getCurrentLabel must not be null at this point, because its labelId is read directly.
        return FoodLabelApiManager.getInstance().searchLabels(str, FoodLabelInputSearchAppendableView.getSearchScope(this.appendableView), FoodLabelInputSearchAppendableView.getCurrentLabel(this.appendableView).labelId);
    }
}
