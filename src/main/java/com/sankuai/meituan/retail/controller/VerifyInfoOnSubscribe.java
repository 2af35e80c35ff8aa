/*
 * Supplies the body of the Observable that EditPageController.verifyInfoObservable builds. Each
 * time that Observable is subscribed, call casts the subscriber and hands it to the controller's
 * editItemManager.verifyItemInfo. No value or completion is emitted here, so the caller sees
 * results only through what verifyItemInfo does with that subscriber.
 */
package com.sankuai.meituan.retail.controller;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.bubble.EditItemManager;

import rx.Observable;
import rx.Subscriber;

public final class VerifyInfoOnSubscribe implements Observable.OnSubscribe {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The manager is read from this controller when call runs, so the controller must be bound by
     * the time anyone subscribes.
     */
    public final EditPageController controller;

    public VerifyInfoOnSubscribe(EditPageController controller) {
        this.controller = controller;
    }

    /**
     * RxJava routes an exception thrown here, such as from a missing manager, to the subscriber's
     * onError. The second PatchProxy check uses EditItemManager's redirect field and, when taken,
     * replaces the verifyItemInfo call.
     */
    @Override
    public final void call(Object o) {
        if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "7785701838be044b1f7b306f75e6cc57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "7785701838be044b1f7b306f75e6cc57");
        } else {
            Subscriber<EditItemManager.FlutterVerifyResult> subscriber = (Subscriber<EditItemManager.FlutterVerifyResult>) o;

            EditPageController controller = this.controller;

            EditItemManager editItemManager = EditPageController.getEditItemManager(controller);

            if (PatchProxy.isSupport(new Object[]{subscriber}, editItemManager, EditItemManager.changeQuickRedirect, false, "dd1418bd487eb0d2400380dcd0790f90", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{subscriber}, editItemManager, EditItemManager.changeQuickRedirect, false, "dd1418bd487eb0d2400380dcd0790f90");
            } else {
                editItemManager.verifyItemInfo(subscriber);
            }
        }
    }

    private void subscribeVerify(Subscriber<EditItemManager.FlutterVerifyResult> subscriber) {
        if (PatchProxy.isSupport(new Object[]{subscriber}, this, changeQuickRedirect, false, "7785701838be044b1f7b306f75e6cc57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, this, changeQuickRedirect, false, "7785701838be044b1f7b306f75e6cc57");
            return;
        }

        EditPageController controller = this.controller;
        EditItemManager editItemManager = EditPageController.getEditItemManager(controller);
        if (PatchProxy.isSupport(new Object[]{subscriber}, editItemManager, EditItemManager.changeQuickRedirect, false, "dd1418bd487eb0d2400380dcd0790f90", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{subscriber}, editItemManager, EditItemManager.changeQuickRedirect, false, "dd1418bd487eb0d2400380dcd0790f90");
        } else {
            editItemManager.verifyItemInfo(subscriber);
        }
    }
}
