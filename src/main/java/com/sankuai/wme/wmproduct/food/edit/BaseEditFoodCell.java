/*
 * Base class for the cells of the food-editing screen. initView inflates the layout from
 * getLayoutId into the cell, binds its views and subscribes BaseEditFoodCell$1 to the events of
 * the model obtained for the host activity; that subscriber calls onInit, onRefresh or onVoice for
 * each event. Subclasses supply the two abstract handlers, and the progress helpers forward to the
 * host only when it is a BaseActivity.
 */
package com.sankuai.wme.wmproduct.food.edit;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.support.v7.app.AppCompatActivity;
import android.util.AttributeSet;
import android.view.View;

import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.cell.view.base.RelativeBaseCell;
import com.sankuai.wme.cell.presenter.IBasePresenterLayer;
import com.sankuai.wme.cell.view.CellView;

public abstract class BaseEditFoodCell<P extends IBasePresenterLayer, V extends CellView> extends RelativeBaseCell<P, V> {
    public static ChangeQuickRedirect patchRedirect;

    private static final String TAG = "BaseEditFoodCell";

    /**
     * Shared with BaseEditFoodCell$1, which logs stream errors under this tag.
     */
    public static String getLogTag() {
        return TAG;
    }

    public BaseEditFoodCell(Context context) {
        // Delegates with null attributes, so the redirect check below runs only after the
        // two-argument constructor has fully finished.
        this(context, null);
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        // When PatchProxy reports a redirect for this method, the call is handed to it and the
        // rest of the body is skipped; this guard recurs through the file.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "4309d27addf1379f4cf1a3d28550c242", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "4309d27addf1379f4cf1a3d28550c242");
            return;
        }
    }

    public BaseEditFoodCell(Context context, AttributeSet attrs) {
        super(context, attrs);
        Object[] objArr = {context, attrs};
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "c4f570a641bb86006005afc557099bf4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "c4f570a641bb86006005afc557099bf4");
            return;
        }
    }

    @Override
    public void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d53912e5156c00034ab141504002804b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d53912e5156c00034ab141504002804b");
            return;
        }
        // Passing this as parent attaches the inflated layout to the cell; binding precedes
        // subscribing so view fields are already set if a handler runs as soon as the subscription
        // starts.
        ButterKnife.bind(this, View.inflate(getContext(), getLayoutId(), this));
        subscribeEvents();
    }

    private void subscribeEvents() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "5ed7f9891d3a398228769e97e903afcf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "5ed7f9891d3a398228769e97e903afcf");
            return;
        }
        // Each call adds another subscriber, so calling initView twice would deliver every event
        // to the handlers twice.
        getModel().getEvents().toObservable().subscribe(new BaseEditFoodCell$1(this));
    }

    @NonNull
    public final EditFoodModel getModel() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = patchRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "3025a7569c94ba034f7606bf5af802d2", 4611686018427387904L)) {
            return (EditFoodModel) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "3025a7569c94ba034f7606bf5af802d2");
        }
        // Looks the model up by host activity on every call rather than caching it; the cast
        // throws ClassCastException unless the cell sits in an AppCompatActivity.
        return EditFoodModel.obtain((AppCompatActivity) getActivity());
    }

    /**
     * Progress of the host screen; nothing shows when the host is not a BaseActivity.
     */
    public void showProgress(String msg) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(msg);
        }
    }

    public void showProgress(@StringRes int msgId) {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).showProgress(msgId);
        }
    }

    public void hideProgress() {
        if (getActivity() instanceof BaseActivity) {
            ((BaseActivity) getActivity()).hideProgress();
        }
    }

    /**
     * Called from BaseEditFoodCell$1 when the model emits REFRESH.
     */
    public abstract void onRefresh();

    /**
     * Called from BaseEditFoodCell$1 when the model emits INIT.
     */
    public abstract void onInit();

    /**
     * Handles the VOICE view event; does nothing by default.
     */
    public void onVoice() {

    }
}
