/*
 * A form cell on the food edit screen that shows the product's specification (SKU) list and lets
 * the user open a spec editor for it. onRefresh makes the entry's action open the
 * "/food/edit/spec" route with the current SKU list and product name under request code 1001, then
 * asks the presenter to load data. When that screen returns RESULT_OK for request 1001 with a
 * "food_format_list" extra, onActivityResult passes the list to presenter.updateSkuList.
 * showSkuList and subscribeEvents are the contract's view callbacks that update the entry.
 * observeEntryTop turns the presenter's spec-valid stream into a scroll offset. Every method
 * checks PatchProxy first and may hand its work to accessDispatch.
 */
package com.sankuai.wme.wmproduct.food.edit.sell;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.util.AttributeSet;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.RouteRequest;
import com.sankuai.wme.Router;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;
import com.sankuai.wme.wmproduct.food.edit.BaseEditFoodCell;
import com.sankuai.wme.wmproduct.food.edit.EditFoodNavigator;
import com.sankuai.wme.wmproduct.food.edit.EditFoodValidator;
import com.sankuai.wme.wmproduct.food.edit.entry.EditFoodSpecEntry;
import com.sankuai.wme.wmproduct.util.ActivityHelper;
import com.sankuai.wme.wmproductapi.data.WmProductSkuVo;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

public class EditFoodSellInfoCell extends BaseEditFoodCell<EditFoodSellInfoContract.Presenter, EditFoodSellInfoContract.EditFoodSellInfoView> implements EditFoodValidator, EditFoodSellInfoContract.EditFoodSellInfoView {
    /**
     * Every PatchProxy check in this class passes this field to isSupport. When isSupport returns
     * true, the call goes to accessDispatch and the normal body does not run.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The generated EditFoodSellInfoCell_ViewBinding fills this field from R.id.entry_spec and
     * sets it back to null on unbind, so it is only usable while the cell is bound.
     */
    @BindView(R.id.entry_spec)
    public EditFoodSpecEntry entrySpec;

    static {
        b.a("0972239beabb54c60064a1c5392b8b29");
    }

    @Override
    public final int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSellInfoCell.changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4ce515e4a4cc803cf1322766b7d0469e", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4ce515e4a4cc803cf1322766b7d0469e")).intValue() : b.a(R.layout.edit_food_cell_sell);
    }

    @Override
    public final EditFoodSellInfoContract.Presenter createPresenter(EditFoodSellInfoContract.EditFoodSellInfoView cellView) {
        Object[] objArr = {cellView};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSellInfoCell.changeQuickRedirect;
        // Each call builds a new EditFoodSellInfoPresenter tied to the view passed in, which is
        // normally this cell, since the cell implements EditFoodSellInfoView.
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e69a422b28f44dd22969ae23891f3e1a", 4611686018427387904L) ? (EditFoodSellInfoContract.Presenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e69a422b28f44dd22969ae23891f3e1a") : new EditFoodSellInfoPresenter(cellView);
    }

    public EditFoodSellInfoCell(Context context) {
        // Java requires this(...) to come first, so the patch check runs only after the superclass
        // is built. The check has no return, so a redirect can add work but cannot skip that
        // setup.
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSellInfoCell.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "49380b4948338e3a483a543a3e991e0e", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "49380b4948338e3a483a543a3e991e0e");
        }
    }

    public EditFoodSellInfoCell(Context context, AttributeSet attributeSet) {
        // The patch check here likewise follows super(...) and does not return early.
        super(context, attributeSet);
        Object[] objArr = {context, attributeSet};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSellInfoCell.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b7153445b91e36bfc3fa209280deda1c", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b7153445b91e36bfc3fa209280deda1c");
        }
    }

    /**
     * Nothing is set up at init. The click wiring and data load happen in onRefresh, and the entry
     * labels are set in subscribeEvents.
     */
    @Override
    public final void onInit() {
    }

    @Override
    public final void onRefresh() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSellInfoCell.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6c01cd2e66c91bd2642a08c85735247c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6c01cd2e66c91bd2642a08c85735247c");
            return;
        }
        // The listener is set again on every refresh. It reads the model when the user taps, not
        // when the refresh ran, so it sends the SKU list and name that are current at tap time.
        this.entrySpec.setActionClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override // android.view.View.OnClickListener
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "91ab78b06f8d37256f9247db519f6afb", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "91ab78b06f8d37256f9247db519f6afb");
                    return;
                }
                WmProductSpuVo spuVo = EditFoodSellInfoCell.this.getModel().getSpuVo();
                RouteRequest createRequest = Router.getInstance().createRequest("/food/edit/spec");
                // The cast requires wmProductSkuVos to be an ArrayList at runtime; any other List
                // implementation throws ClassCastException here.
                createRequest.putExtra("food_format_list", (ArrayList) spuVo.wmProductSkuVos);
                createRequest.putExtra("key_product_name", spuVo.name);
                // Request code 1001 is the value onActivityResult checks before it accepts the
                // returned list.
                createRequest.startForResult(EditFoodSellInfoCell.this.getContext(), 1001);
                // Edit mode 1 logs one pair of event ids, and every other mode logs the other
                // pair. onViewClicked uses the same split.
                if (EditFoodSellInfoCell.this.getModel().getEditMode() == 1) {
                    ActivityHelper.logEvent(EditFoodSellInfoCell.this.getContext(), "c_h0b5nkcf", "b_waimai_e_7fpvpcbt_mc");
                } else {
                    ActivityHelper.logEvent(EditFoodSellInfoCell.this.getContext(), "c_7qaadzbt", "b_waimai_e_7jhzesgp_mc");
                }
            }
        });
        EditFoodSellInfoContract.Presenter presenter = getPresenter();
        // The presenter may not exist yet, and then the refresh wires the click handler but loads
        // nothing.
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public final void onVoice() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSellInfoCell.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "00210ee7d9d5473f502e96297189e736", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "00210ee7d9d5473f502e96297189e736");
            return;
        }
        // The superclass handling runs first, and then the data is reloaded through the presenter,
        // as in onRefresh.
        super.onVoice();
        EditFoodSellInfoContract.Presenter presenter = getPresenter();
        if (presenter != null) {
            presenter.loadData();
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        Object[] objArr = {Integer.valueOf(i), Integer.valueOf(i2), intent};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSellInfoCell.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f0ade6393a3a25201037730e3a70b330", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f0ade6393a3a25201037730e3a70b330");
        } else if (i2 != -1) {
        } else {
            if (i == 1001) {
                // A missing intent or a missing "food_format_list" extra also keeps the current
                // list. A result for a request code other than 1001 falls through and is ignored.
                if (intent == null || !intent.hasExtra("food_format_list")) {
                    return;
                }
                // The list read here goes straight to updateSkuList, which is declared @Nullable.
                ArrayList<WmProductSkuVo> parcelableArrayListExtra = intent.getParcelableArrayListExtra("food_format_list");
                EditFoodSellInfoContract.Presenter presenter = getPresenter();
                if (presenter != null) {
                    presenter.updateSkuList(parcelableArrayListExtra);
                }
            }
        }
    }

    /**
     * This builds the same presenter as createPresenter and uses the same patch key string.
     */
    private EditFoodSellInfoContract.Presenter newPresenter(EditFoodSellInfoContract.EditFoodSellInfoView editFoodSellInfoView) {
        return PatchProxy.isSupport(new Object[]{editFoodSellInfoView}, this, changeQuickRedirect, false, "e69a422b28f44dd22969ae23891f3e1a", 4611686018427387904L) ? (EditFoodSellInfoContract.Presenter) PatchProxy.accessDispatch(new Object[]{editFoodSellInfoView}, this, changeQuickRedirect, false, "e69a422b28f44dd22969ae23891f3e1a") : new EditFoodSellInfoPresenter(editFoodSellInfoView);
    }

    @Override // com.sankuai.wme.wmproduct.food.edit.sell.EditFoodSellInfoContract.EditFoodSellInfoView
    public final void subscribeEvents() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSellInfoCell.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "afb3f3e2653d9859b1d029cdd0ee5eab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "afb3f3e2653d9859b1d029cdd0ee5eab");
            return;
        }
        // The action label comes from string resources. The entry starts with its error message
        // hidden.
        this.entrySpec.setFormActionName(getContext().getString(R.string.edit_food_entry_spec_action));
        this.entrySpec.setFormActionType(3);
        this.entrySpec.hideErrorMsg();
    }

    @Override // com.sankuai.wme.wmproduct.food.edit.sell.EditFoodSellInfoContract.EditFoodSellInfoView
    public final void showSkuList(@NonNull ArrayList<WmProductSkuVo> arrayList) {
        Object[] objArr = {arrayList};
        ChangeQuickRedirect changeQuickRedirect = EditFoodSellInfoCell.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "96894f727eab5e26ec84e81024e78b47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "96894f727eab5e26ec84e81024e78b47");
            return;
        }
        // The entry's content is replaced with the given list, and its action text switches to the
        // edit label. Any earlier error message is hidden, so a newly shown list clears a previous
        // validation error.
        this.entrySpec.setMultiContentWithTips(arrayList);
        this.entrySpec.showActionText(getContext().getString(R.string.edit_food_spec_action_edit));
        this.entrySpec.hideErrorMsg();
    }

    @Override
    public final Observable<Integer> observeEntryTop() {
        // A redirect can return an Observable of its own, and then neither branch below runs.
        Observable just;
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSellInfoCell.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7d6d8555117b06946eba674b4bc26d0e", 4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7d6d8555117b06946eba674b4bc26d0e");
        }
        EditFoodSellInfoContract.Presenter presenter = getPresenter();
        if (presenter != null) {
            // Integer.MIN_VALUE when the presenter reports true, otherwise the entry's top offset
            just = presenter.observeSpecValid().map(new Func1<Boolean, Integer>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // rx.functions.Func1
                public final Integer call(Boolean bool) {
                    // This only delegates to computeTop, keeping the patch check in one place.
                    return computeTop(bool);
                }

                private Integer computeTop(Boolean bool) {
                    Object[] objArr2 = {bool};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    // Example: if the entry sits 40 px below the cell's top and the cell is 300 px
                    // from its parent's top, a false value gives 340. A true value gives
                    // Integer.MIN_VALUE. The offset is read at the moment each value is emitted,
                    // not when the Observable is built.
                    return PatchProxy.isSupport(objArr2, this, changeQuickRedirect2, false, "8d2d60caf91f2ca6b485879a76c29303", 4611686018427387904L) ? (Integer) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect2, false, "8d2d60caf91f2ca6b485879a76c29303") : Integer.valueOf(bool.booleanValue() ? Integer.MIN_VALUE : EditFoodSellInfoCell.this.entrySpec.getTop() + EditFoodSellInfoCell.this.getTop());
                }
            });
        } else {
            // Without a presenter, a single current offset is emitted, the same value a false
            // validity would map to.
            just = Observable.just(Integer.valueOf(this.entrySpec.getTop() + getTop()));
        }
        return just;
    }

    @OnClick({R.id.tv_see_demo})
    public void onViewClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = EditFoodSellInfoCell.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5f7de800137a00ad4db62eb8862fa709", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5f7de800137a00ad4db62eb8862fa709");
            return;
        }
        // The demo opens against the hosting activity first, and the click event is logged after
        // it.
        EditFoodNavigator.showDemo(getActivity());
        if (getModel().getEditMode() == 1) {
            ActivityHelper.logEvent(getContext(), "c_h0b5nkcf", "b_waimai_e_q8gj5k6h_mc");
        } else {
            ActivityHelper.logEvent(getContext(), "c_7qaadzbt", "b_waimai_e_j56ez3zk_mc");
        }
    }
}
