/*
 * Shows an add control for the meal-time editor. Its only behaviour is that a click reaches the
 * activity-scoped EventHandlerHolder and fires onEvent through a SimpleEventListener proxy, so
 * whatever listens there decides what adding does.
 */
package com.sankuai.meituan.sla.mealtime.viewstub;

import android.arch.lifecycle.ViewModelProviders;
import android.support.v7.app.AppCompatActivity;
import android.view.ViewGroup;

import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.sla.mealtime.event.SimpleEventListener;
import com.sankuai.meituan.sla.mealtime.viewmodel.EventHandlerHolder;

public class MealTimeEditAddViewStub extends MealTimeEditViewStubImpl {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(772109192783118554L);
    }

    public MealTimeEditAddViewStub(AppCompatActivity appCompatActivity, ViewGroup container) {
        super(appCompatActivity, container);
    }

    @OnClick({2131493770})
    public void onClickAdd() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // A patch that claims this method replaces the event dispatch entirely.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b736d454977a62d7e6aa5bc29b850d06", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b736d454977a62d7e6aa5bc29b850d06");
            return;
        }
        // The holder is fetched from the activity's view model store on each click, so every stub
        // of the same activity reaches one shared event object.
        ViewModelProviders.of(this.activity).get(EventHandlerHolder.class).event.createProxy(SimpleEventListener.class).onEvent();
    }

    @Override // com.sankuai.meituan.sla.mealtime.viewstub.MealTimeEditViewStubImpl
    public final int getLayoutId() {
        return Paladin.trace(R.layout.layout_meal_time_edit_customer_add);
    }
}
