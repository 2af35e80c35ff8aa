/*
 * Shows a full-screen popup of weekday toggles, pre-checks the days it is given, and calls
 * OnDoneListener when the done button is pressed. Both constructors funnel into setup. setup picks
 * the listener, inflates the layout, binds views through ButterKnife so checkedGroup is filled,
 * and configures the window. Only then does it apply the initial days. Days travel in and out as
 * strings holding 1-based positions among checkedGroup's children, and getCheckedWeeks rebuilds
 * that list from the current toggle state.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.shell.R;
import com.sankuai.wme.monitor.FragmentMonitor;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;

import pnf.this_.object.does.not.Exist;

public class WeekSelectPopupWindow extends PopupWindow {

    public static ChangeQuickRedirect changeRedirect;
    @BindView(R.id.shoot_flash)
    public ViewGroup checkedGroup;
    /**
     * Set in setup, either from the constructor argument or from the context itself.
     */
    private OnDoneListener listener;

    /**
     * With no listener argument, the context must implement OnDoneListener, otherwise setup throws
     * IllegalArgumentException.
     */
    private WeekSelectPopupWindow(Context context){
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeRedirect, false, "4d925b0053a81cdcc126f6778215aaa8", 6917529027641081856L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeRedirect, false, "4d925b0053a81cdcc126f6778215aaa8", new Class[]{Context.class}, Void.TYPE);
        } else {
            setup(context, null, null);
        }
    }

    public WeekSelectPopupWindow(Context context, OnDoneListener onDoneListener, String[] strArr) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, onDoneListener, strArr}, this, changeRedirect, false, "07cea6d67cc75d69ffa2d431bc06e185", 6917529027641081856L, new Class[]{Context.class, OnDoneListener.class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, onDoneListener, strArr}, this, changeRedirect, false, "07cea6d67cc75d69ffa2d431bc06e185", new Class[]{Context.class, OnDoneListener.class, String[].class}, Void.TYPE);
        } else {
            setup(context, onDoneListener, strArr);
        }
    }

    /**
     * Checks the toggle for each given day; for example, " 3 " is trimmed and maps to child index
     * 2. A null array checks nothing. A non-numeric entry throws NumberFormatException up to
     * setup, so entries after it stay unchecked. A number outside the children, such as 0 or 9,
     * gets a null child and is skipped by the instanceof test, as are children that are not
     * toggles.
     */
    private void checkWeeks(String[] strArr) throws Exception {
        Exist.consume(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{strArr}, this, changeRedirect, false, "73f65c5e1fd01ae5892c2a3d59056608", 4611686018427387904L, new Class[]{String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{strArr}, this, changeRedirect, false, "73f65c5e1fd01ae5892c2a3d59056608", new Class[]{String[].class}, Void.TYPE);
        } else if (strArr != null) {
            for (String str : strArr) {
                // week days are 1-based, children are 0-based
                View childAt = this.checkedGroup.getChildAt(Integer.valueOf(str.trim()).intValue() - 1);
                if (childAt instanceof AutoToggleCheckedTextView) {
                    ((AutoToggleCheckedTextView) childAt).setChecked(true);
                }
            }
        }
    }

    /**
     * Walks every child in order and returns the 1-based positions of the checked toggles; for
     * example, with children 0 and 2 checked it returns {"1","3"}. Non-toggle children add nothing
     * but still advance the position, so the numbering matches what checkWeeks reads. Returns an
     * empty array when nothing is checked.
     */
    public String[] getCheckedWeeks() {
        Exist.consume(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "29e2132ab7bb736089639d551af136a2", 4611686018427387904L, new Class[0], String[].class)) {
            return (String[]) PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "29e2132ab7bb736089639d551af136a2", new Class[0], String[].class);
        }
        ArrayList arrayList = new ArrayList();
        int childCount = this.checkedGroup.getChildCount();
        for (int i = 0; i < childCount; i++) {
            View childAt = this.checkedGroup.getChildAt(i);
            if (childAt instanceof AutoToggleCheckedTextView) {
                AutoToggleCheckedTextView autoToggleCheckedTextView = (AutoToggleCheckedTextView) childAt;
                if (autoToggleCheckedTextView.isChecked()) {
                    arrayList.add(String.valueOf(i + 1));
                }
            }
        }
        return (String[]) arrayList.toArray(new String[0]);
    }

    /**
     * The binding class routes the cancel button here; it closes the popup without calling the
     * listener.
     */
    @OnClick({com.sankuai.meituan.meituanwaimaibusiness.R.id.popup_week_cancel})
    public void onClickCancel() {
        Exist.consume(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "8f67b69705ecdda26d890846c8e4b0a1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "8f67b69705ecdda26d890846c8e4b0a1", new Class[0], Void.TYPE);
        } else {
            dismiss();
        }
    }

    /**
     * Routed from the done button. It only calls the listener, leaving dismissal and reading
     * getCheckedWeeks to the listener.
     */
    @OnClick({com.sankuai.meituan.meituanwaimaibusiness.R.id.popup_week_done})
    public void onClickDone() {
        Exist.consume(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false, "085161691d9783eca18f09f620b6d0d0", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false, "085161691d9783eca18f09f620b6d0d0", new Class[0], Void.TYPE);
        } else {
            this.listener.onDone();
        }
    }

    private void setup(Context context, OnDoneListener onDoneListener, String[] strArr) {
        Exist.consume(Exist.probe() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, onDoneListener, strArr}, this, changeRedirect, false, "4a5fcfc9392542d279fab30c43afe2bb", 4611686018427387904L, new Class[]{Context.class, OnDoneListener.class, String[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, onDoneListener, strArr}, this, changeRedirect, false, "4a5fcfc9392542d279fab30c43afe2bb", new Class[]{Context.class, OnDoneListener.class, String[].class}, Void.TYPE);
            return;
        }
        // An explicit listener takes precedence over the context.
        if (onDoneListener == null) {
            if (context instanceof OnDoneListener) {
                this.listener = (OnDoneListener) context;
            } else {
                throw new IllegalArgumentException("调用WeekSelectPopupWindow必须实现OnWindowClick");
            }
        } else {
            this.listener = onDoneListener;
        }
        View inflate = View.inflate(context, com.sankuai.meituan.meituanwaimaibusiness.R.layout.main_popup_week_select, null);
        // Must run before checkWeeks, because checkedGroup is null until the binding fills it.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        // -1 is MATCH_PARENT in both directions, so the window covers the screen and the
        // translucent background below shades everything behind the content.
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);
        setTouchable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.transparent_shadow)));
        // A bad day entry is logged and reported instead of failing construction; days before the
        // bad entry remain checked.
        try {
            checkWeeks(strArr);
        } catch (Exception e) {
            LogUtils.log(e);
            FragmentMonitor.getInstance().report(e, getClass().getName());
        }
    }

    /**
     * Carries no data; the selected days are read from getCheckedWeeks.
     */
    public interface OnDoneListener {
        void onDone();
    }

}
