/*
 * ButterKnife-style binding for the demo activity. It finds the activity's three dialog buttons in
 * a source view and gives each one a debouncing click listener that forwards to the activity's
 * onClick. It keeps the activity and the three views so that unbind can detach the listeners and
 * drop those references. A binding can be unbound once: unbind clears the activity, and a second
 * call throws. Both constructors and unbind also check PatchProxy for a registered patch.
 */
package com.sankuai.meituan.retail.common.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

public class RetailDialogDemoActivity_ViewBinding implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Non-null while bound. unbind treats null as the marker for an already-released binding.
     */
    private RetailDialogDemoActivity activity;
    private View showMessageDialogButton;
    private View showMessageDialogOneButton;
    private View showMessageDialogPicButton;

    @UiThread
    private RetailDialogDemoActivity_ViewBinding(RetailDialogDemoActivity activity) {
        this(activity, activity.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false, "6a326f88224f536c0ef9489741cf8513",
                6917529027641081856L, new Class[]{RetailDialogDemoActivity.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false, "6a326f88224f536c0ef9489741cf8513",
                    new Class[]{RetailDialogDemoActivity.class}, void.class);
        }
    }

    @UiThread
    public RetailDialogDemoActivity_ViewBinding(RetailDialogDemoActivity activity, View source) {
        if (PatchProxy.isSupport(new Object[]{activity, source}, this, changeQuickRedirect, false, "a61ed4b837210b4dcbc3b88cd3205da6",
                6917529027641081856L, new Class[]{RetailDialogDemoActivity.class, View.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{activity, source}, this, changeQuickRedirect, false, "a61ed4b837210b4dcbc3b88cd3205da6",
                    new Class[]{RetailDialogDemoActivity.class, View.class}, void.class);
            // When a patch takes over, this returns before any view is looked up or any field is
            // set.
            return;
        }
        this.activity = activity;

        View.OnClickListener listener;

        // findRequiredView throws if the id is not found under source, and the string names the
        // target method in that error.
        showMessageDialogButton=Utils.findRequiredView(source, R.id.show_message_dialog, "method 'onClick'");

        // The debouncing base filters out rapid repeat clicks before doClick runs, and doClick
        // passes the clicked view on so onClick can switch on its id.
        listener=new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                Exist.b(Exist.a() ? 1 : 0);
                activity.onClick(clickedView);
            }
        };
        showMessageDialogButton.setOnClickListener(listener);


        // Same pattern as the first button, with a separate listener instance for each view.
        showMessageDialogOneButton = Utils.findRequiredView(source, R.id.show_message_dialog_onebutton, "method 'onClick'");

        listener=new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                Exist.b(Exist.a() ? 1 : 0);
                activity.onClick(clickedView);
            }
        };
        showMessageDialogOneButton.setOnClickListener(listener);


        showMessageDialogPicButton = Utils.findRequiredView(source, R.id.show_message_dialog_pic, "method 'onClick'");

        listener=new DebouncingOnClickListener() {
            @Override
            public final void doClick(View clickedView) {
                Exist.b(Exist.a() ? 1 : 0);
                activity.onClick(clickedView);
            }
        };
        showMessageDialogPicButton.setOnClickListener(listener);

    }

    @Override
    @CallSuper
    public void unbind() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "8ecf6e146cb125124abefd9f83e64efb",
                4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "8ecf6e146cb125124abefd9f83e64efb", new Class[0],
                    void.class);
            return;
        }

        // Calling unbind a second time, or after the constructor returned early, finds activity
        // null and throws.
        if (this.activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.activity = null;

        // Listeners are cleared before the references are dropped, so the buttons no longer hold
        // listeners that capture the activity.
        this.showMessageDialogButton.setOnClickListener(null);
        this.showMessageDialogButton = null;

        this.showMessageDialogOneButton.setOnClickListener(null);
        this.showMessageDialogOneButton = null;

        this.showMessageDialogPicButton.setOnClickListener(null);
        this.showMessageDialogPicButton = null;

    }
}
