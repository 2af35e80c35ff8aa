/*
 * Turns step events into visibility calls on the action view. onStepChanged picks the complete
 * layout when the current step equals the last step and the page layout otherwise. onStepSelected
 * hands the step straight to updateButtonState. The presenter holds no state of its own: start and
 * stop do nothing, and getCachedModel returns null.
 */
package com.sankuai.wme.label.widget.action;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.cell.presenter.BasePresenter;
import com.sankuai.wme.cell.model.CellModel;

public class FoodLabelActionPresenter extends BasePresenter<IFoodLabelActionContact.ActionView, CellModel> implements IFoodLabelActionContact.IActionPresenter {
    public static ChangeQuickRedirect changeRedirect;
    static {
        b.a("0c9e4baaedee8bc57120bd1fdf6b3451");
    }

    public FoodLabelActionPresenter(IFoodLabelActionContact.ActionView mUI) {
        super(mUI);
        // super(mUI) always runs before the patch check.
        if (PatchProxy.isSupport(new Object[]{mUI}, this, changeRedirect, false, "41b0d19693252067b1123c837e82612e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{mUI}, this, changeRedirect, false, "41b0d19693252067b1123c837e82612e");
            return;
        }
    }

    @Override
    public final void onStart() {
    }

    @Override
    public final void onStop() {
    }

    @Override
    public final void onStepChanged(int currentStep, int lastStep) {
        if (PatchProxy.isSupport(new Object[]{currentStep, lastStep}, this, changeRedirect, false, "94276b9e08281a10be04fb4f99f6fd25", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{currentStep, lastStep}, this, changeRedirect, false, "94276b9e08281a10be04fb4f99f6fd25");
            return;
        }
        // Example: currentStep 3 with lastStep 3 calls showCompleteState, while currentStep 0 with
        // lastStep 3 calls showPageState(0), which hides previous.
        if (currentStep == lastStep) {
            getView().showCompleteState();
        } else {
            getView().showPageState(currentStep);
        }
    }

    @Override
    public final void onStepSelected(int currentStep) {
        if (PatchProxy.isSupport(new Object[]{currentStep}, this, changeRedirect, false, "a463407ed28811efbb934f4e6b870e97", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{currentStep}, this, changeRedirect, false, "a463407ed28811efbb934f4e6b870e97");
            return;
        }
        // The step is passed on unchanged, so only currentStep 1 shows the next button; every
        // other value shows complete.
        getView().updateButtonState(currentStep);
    }

    @Override
    public final CellModel getCachedModel() {
        return null;
    }
}
