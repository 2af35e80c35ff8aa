/*
 * Turns position and step events into visibility calls on the action bar view, and keeps no state
 * of its own. onSelectionChanged compares the current index with a second index and treats
 * equality as the final item. onStepChanged passes its step straight through to the view. The view
 * is given at construction and read back through getView().
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.cell.presenter.BasePresenter;
import com.sankuai.wme.cell.model.CellModel;

import pnf.this_.object.does.not.Exist;

public class FoodLabelActionPresenter extends BasePresenter<IFoodLabelActionContact.ActionView, CellModel> implements IFoodLabelActionContact.IActionPresenter {
    public static ChangeQuickRedirect patchRedirect;

    public FoodLabelActionPresenter(IFoodLabelActionContact.ActionView actionView) {
        super(actionView);
        if (PatchProxy.isSupport(new Object[]{actionView}, this, patchRedirect, false, "b2703b6ed91122919f41349ca1678405", 6917529027641081856L, new Class[]{IFoodLabelActionContact.ActionView.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{actionView}, this, patchRedirect, false, "b2703b6ed91122919f41349ca1678405", new Class[]{IFoodLabelActionContact.ActionView.class}, Void.TYPE);
        }
    }

    /**
     * Empty: this presenter has nothing to start or release.
     */
    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.IFoodLabelActionContact.IActionPresenter
    public final void onSelectionChanged(int i, int i2) {
        Exist.consume(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, "bf6db6f60937ead71c586c2993b0c350", 4611686018427387904L, new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE)) {
            // For example, i = 0 and i2 = 3 calls updateNavigation(0), which hides previous, while
            // i = 3 and i2 = 3 calls showCompleteButton. Only equality switches to complete, so an
            // i past i2 still shows next.
            if (!(i == i2)) {
                getView().updateNavigation(i);
            } else {
                getView().showCompleteButton();
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), new Integer(i2)}, this, patchRedirect, false, "bf6db6f60937ead71c586c2993b0c350", new Class[]{Integer.TYPE, Integer.TYPE}, Void.TYPE);
        }
    }

    @Override // com.sankuai.meituan.meituanwaimaibusiness.modules.food.label.widget.action.IFoodLabelActionContact.IActionPresenter
    public final void onStepChanged(int i) {
        Exist.consume(Exist.check() ? 1 : 0);
        if (!PatchProxy.isSupport(new Object[]{new Integer(i)}, this, patchRedirect, false, "c045573d4efc0e83236b3a474f382a91", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            // The step is not checked here. Any value other than STEP_NEXT gets the complete
            // layout in the view.
            getView().updateButtonsForStep(i);
        } else {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, patchRedirect, false, "c045573d4efc0e83236b3a474f382a91", new Class[]{Integer.TYPE}, Void.TYPE);
        }
    }

    /**
     * Returns null because this presenter loads and caches no CellModel.
     */
    @Override
    public final CellModel getCachedModel() {
        Exist.consume(Exist.check() ? 1 : 0);
        return null;
    }
}
