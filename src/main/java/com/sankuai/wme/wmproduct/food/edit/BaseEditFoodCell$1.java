/*
 * Receives view events from the edit-food model on behalf of one BaseEditFoodCell and turns each
 * into a call on that cell: INIT to onInit, REFRESH to onRefresh, VOICE to onVoice. Stream errors
 * are logged under the cell class's log tag.
 */
package com.sankuai.wme.wmproduct.food.edit;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.utils.LogUtils;

import rx.Subscriber;

public final class BaseEditFoodCell$1 extends Subscriber {
    public static ChangeQuickRedirect patchRedirect;
    public final BaseEditFoodCell cell;

  public BaseEditFoodCell$1(BaseEditFoodCell baseEditFoodCell) {
    this.cell = baseEditFoodCell;
  }

  @Override
  public final void onCompleted() {
  }

  @Override
  public final void onError(Throwable th) {
      Object[] objArr = {th};
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "8ac61f6a5e23d1730e339bc4c6a8e1bf", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "8ac61f6a5e23d1730e339bc4c6a8e1bf");
      } else {
          // Under RxJava's contract no further events arrive after an error, so the cell stops
          // reacting to the model once this runs.
          LogUtils.error(BaseEditFoodCell.getLogTag(), th);
      }
  }

  @Override
  public final void onNext(Object obj) {
    // The cast throws ClassCastException if the stream emits anything other than a ViewEvent; any
    // event value besides the three checked below is ignored.
    EditFoodModel.ViewEvent viewEvent = (EditFoodModel.ViewEvent) obj;
      Object[] objArr = {viewEvent};
      ChangeQuickRedirect changeQuickRedirect = patchRedirect;
      if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3c8fb5bc56ef49d2c96fb169369a8427", 4611686018427387904L)) {
          PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3c8fb5bc56ef49d2c96fb169369a8427");
      } else if (viewEvent == EditFoodModel.ViewEvent.INIT) {
          this.cell.onInit();
      } else if (viewEvent == EditFoodModel.ViewEvent.REFRESH) {
          this.cell.onRefresh();
      } else if (viewEvent == EditFoodModel.ViewEvent.VOICE) {
          this.cell.onVoice();
      }
  }
}
