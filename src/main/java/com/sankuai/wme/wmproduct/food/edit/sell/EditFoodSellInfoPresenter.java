/*
 * Presenter for the food-editing sell-info cell, working on the SPU held in the view's model
 * rather than in its own fields. `loadData` and `updateSkuList` pass the SKU list to `showSkus`,
 * which shows the list only when some SKU has stock and otherwise calls `subscribeEvents`.
 * `observeSpecValid` builds a Boolean Observable. It errors when there is no SPU and gives false
 * with a toast for an empty list. When any SKU lacks a weight it defers to a server check, and
 * otherwise it applies a stock/price rule. That same rule is repeated in `validateSkuList` and
 * `checkSkus` for the asynchronous path.
 */
package com.sankuai.wme.wmproduct.food.edit.sell;

import android.support.annotation.Nullable;
import android.support.annotation.StringRes;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.cell.presenter.BasePresenter;
import com.sankuai.wme.cell.model.CellModel;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import rx.Observable;
import rx.Subscriber;

public class EditFoodSellInfoPresenter extends BasePresenter<EditFoodSellInfoContract.EditFoodSellInfoView, EditFoodSellInfoContract.EditFoodSellInfoModel>
        implements EditFoodSellInfoContract.Presenter {
    /**
     * Every method first asks `PatchProxy.isSupport` with this field; when it answers true,
     * `PatchProxy.accessDispatch` runs instead of the local body and supplies any return value.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        b.a("1159b147461a5595aacd94305e2219e0");
    }

    /**
     * Called from the weight-check callback. More than one SKU passes outright; a single SKU
     * passes only with stock and a price of at least 0. Each branch emits one Boolean then
     * `onCompleted`. The list must be non-empty, because `get(0)` is reached whenever size is at
     * most 1.
     */
    public static void validateSkuList(EditFoodSellInfoPresenter presenter, List list, Subscriber subscriber) {
        Object[] objArr = {list, subscriber};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, presenter, changeQuickRedirect2, false, "2f6604a15d6a519ba872b71ef2d6f052", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, presenter, changeQuickRedirect2, false, "2f6604a15d6a519ba872b71ef2d6f052");
        } else if (list.size() > 1) {
            subscriber.onNext(true);
            subscriber.onCompleted();
        } else {
            WmProductSkuVo wmProductSkuVo = (WmProductSkuVo) list.get(0);
            // A price of 0 passes because the test is `>= 0`; for example, price -1 or no stock
            // gives the toast and false.
            if (wmProductSkuVo.containsStock() && wmProductSkuVo.price >= 0) {
                subscriber.onNext(true);
                subscriber.onCompleted();
            } else {
                ToastUtils2.showToast(presenter.getText(R.string.edit_food_spec_error_empty));
                subscriber.onNext(false);
                subscriber.onCompleted();
            }
        }
    }

    @Override
    public final EditFoodSellInfoContract.EditFoodSellInfoModel createCellModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6346c7e1a16ac1f9576c615975f117e2", 4611686018427387904L)) {
            return (EditFoodSellInfoContract.EditFoodSellInfoModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6346c7e1a16ac1f9576c615975f117e2");
        }
        // A new model instance is returned on each call.
        return new EditFoodSellInfoModelImpl();

    }

    public EditFoodSellInfoPresenter(EditFoodSellInfoContract.EditFoodSellInfoView editFoodSellInfoView) {
        super(editFoodSellInfoView);
        Object[] objArr = {editFoodSellInfoView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // The base constructor has already run with the view before this patch check, so a patch
        // cannot skip it.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0369944d5d8576d350283b6b37eec176", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0369944d5d8576d350283b6b37eec176");
        }
    }

    @Override
    public final void updateSkuList(@Nullable ArrayList<WmProductSkuVo> arrayList) {
        if (PatchProxy.isSupport(new Object[]{arrayList}, this, changeQuickRedirect, false, "51a4c7ec905a47a3f07fbb730d3c4553", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{arrayList}, this, changeQuickRedirect, false, "51a4c7ec905a47a3f07fbb730d3c4553");
            return;
        }

        WmProductSpuVo spuVo = getView().getModel().getSpuVo();
        // Without an SPU the new list is discarded and the view is not refreshed.
        if (spuVo == null) {
            return;
        }

        spuVo.wmProductSkuVos = arrayList;
        // The SPU is written back through `setSpuVo` after its list is replaced, so the model
        // holds the new list before the view is redrawn.
        getView().getModel().setSpuVo(spuVo);
        showSkus(arrayList);
    }

    private EditFoodSellInfoContract.EditFoodSellInfoModel createDefaultModel() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6346c7e1a16ac1f9576c615975f117e2", 4611686018427387904L)) {
            return (EditFoodSellInfoContract.EditFoodSellInfoModel) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6346c7e1a16ac1f9576c615975f117e2");
        }
        return new EditFoodSellInfoModelImpl();
    }

    @Override
    public final void loadData() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "999706a8de39c7d6c696de3557b74f10", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "999706a8de39c7d6c696de3557b74f10");
            return;
        }
        WmProductSpuVo spuVo = getView().getModel().getSpuVo();
        if (spuVo == null) {
            return;
        }
        List<WmProductSkuVo> list = spuVo.wmProductSkuVos;
        // `showSkus` needs an ArrayList, so the list is shallow-copied; the view receives a
        // separate list object, and null passes through as empty.
        showSkus(list == null ? null : new ArrayList<WmProductSkuVo>(list));
    }

    @Override
    public final Observable<Boolean> observeSpecValid() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2c517d4b620240895f5d2a3c89c65222", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2c517d4b620240895f5d2a3c89c65222");
        }
        WmProductSpuVo spuVo = getView().getModel().getSpuVo();
        if (spuVo == null) {
            // A missing SPU surfaces as `onError`, not false, so subscribers need an error
            // handler.
            return Observable.error(new NullPointerException("empty spuVo data"));
        }
        List<WmProductSkuVo> list = spuVo.wmProductSkuVos;
        // A null or empty list fails immediately with a toast and makes no server request.
        if (CollectionUtils2.isEmpty(list)) {
            ToastUtils2.showToast(getText(R.string.edit_food_spec_error_empty));
            return Observable.just(false);
        }
        boolean allHaveWeight = true;
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            WmProductSkuVo wmProductSkuVo = (WmProductSkuVo) it.next();
            // A weight of 0 or -1 counts as missing; the loop stops at the first such SKU.
            if (wmProductSkuVo.weight == 0 || wmProductSkuVo.weight == -1) {
                allHaveWeight = false;
                break;
            }
        }
        // A SKU without weight needs the server to tell whether weight is mandatory
        if (!allHaveWeight) {
            // The request is made only when the returned Observable is subscribed, once per
            // subscription.
            return Observable.create(new EditFoodSellInfoPresenter$1(this, list, spuVo));
        }
        // Every SKU has a weight here, so the stock/price rule from `validateSkuList` is applied
        // synchronously with `Observable.just`.
        if (list.size() > 1) {
            return Observable.just(true);
        }
        WmProductSkuVo wmProductSkuVo = list.get(0);
        if (wmProductSkuVo.containsStock() && wmProductSkuVo.price >= 0) {
            return Observable.just(true);
        }
        ToastUtils2.showToast(getText(R.string.edit_food_spec_error_empty));
        return Observable.just(false);
    }

    /**
     * Instance form of the `validateSkuList` rule with a typed subscriber; the same non-empty
     * precondition holds.
     */
    private void checkSkus(List<WmProductSkuVo> list, Subscriber<? super Boolean> subscriber) {
        if (PatchProxy.isSupport(new Object[]{list, subscriber}, this, changeQuickRedirect, false, "2f6604a15d6a519ba872b71ef2d6f052", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list, subscriber}, this, changeQuickRedirect, false, "2f6604a15d6a519ba872b71ef2d6f052");
            return;
        }
        if (list.size() > 1) {
            subscriber.onNext(true);
            subscriber.onCompleted();
        } else {
            WmProductSkuVo wmProductSkuVo = list.get(0);
            if (wmProductSkuVo.containsStock() && wmProductSkuVo.price >= 0) {
                subscriber.onNext(true);
                subscriber.onCompleted();
            } else {
                ToastUtils2.showToast(getText(R.string.edit_food_spec_error_empty));
                subscriber.onNext(false);
                subscriber.onCompleted();
            }
        }
    }

    private void showSkus(@Nullable ArrayList<WmProductSkuVo> list) {
        boolean hasStock = false;
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false, "533e3f9e6b538815bdaf2e35477bf2b5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false, "533e3f9e6b538815bdaf2e35477bf2b5");
            return;
        }
        // A null or empty list leads to `subscribeEvents` instead of showing a list.
        if (CollectionUtils2.isEmpty(list)) {
            getView().subscribeEvents();
            return;
        }
        Iterator it = list.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            WmProductSkuVo wmProductSkuVo = (WmProductSkuVo) it.next();
            // Null entries are skipped and the first SKU with stock is enough; for example, [no
            // stock, null, stock] shows the list.
            if (wmProductSkuVo != null && wmProductSkuVo.containsStock()) {
                hasStock = true;
                break;
            }
        }
        if (hasStock) {
            getView().showSkuList(list);
        } else {
            // When no SKU has stock, the outcome is the same as for an empty list.
            getView().subscribeEvents();
        }
    }

    private String getText(@StringRes int i, Object... objArr) {
        // Resolves and formats the string through the view's Context, so the view must be attached
        // and able to supply one.
        return !PatchProxy.isSupport(new Object[]{Integer.valueOf(i), objArr}, this, changeQuickRedirect, false, "219ed8603ba5aa44dfb592e1381505a3", 4611686018427387904L) ? getView().getContext().getString(i, objArr) : (String) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i), objArr}, this, changeQuickRedirect, false, "219ed8603ba5aa44dfb592e1381505a3");
    }
}
