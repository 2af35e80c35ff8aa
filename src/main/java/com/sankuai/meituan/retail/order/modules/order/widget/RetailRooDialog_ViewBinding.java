/*
 * Connects RetailRooDialog's view fields and button clicks to the views in its layout, in the form
 * ButterKnife generates. The public constructor finds each view by id, assigns it to the dialog's
 * field and wires both buttons to clickLButton and clickRButton through debouncing listeners.
 * unbind undoes all of this and may run only once: a second call throws, because target has
 * already been cleared.
 */
package com.sankuai.meituan.retail.order.modules.order.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailRooDialog_ViewBinding implements Unbinder {

    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-3088169265183205579L);
    }

    /**
     * The dialog being bound; setting it to null in unbind is what marks the bindings as cleared.
     */
    public RetailRooDialog target;

    /**
     * Kept so that unbind can detach the click listener; positiveButtonView plays the same role
     * for the other button.
     */
    public View negativeButtonView;

    public View positiveButtonView;

    @UiThread
    private RetailRooDialog_ViewBinding(RetailRooDialog retailRooDialog) {
        // Binds against the dialog's decor view, so the dialog's content view must already be set.
        this(retailRooDialog, retailRooDialog.getWindow().getDecorView());
        Object[] objArr = {retailRooDialog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c9b00842d8b836f540379e8482135387", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c9b00842d8b836f540379e8482135387");
            return;
        }
    }

    @UiThread
    public RetailRooDialog_ViewBinding(final RetailRooDialog retailRooDialog, View view) {
        Object[] objArr = {retailRooDialog, view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a replacement, it runs instead and no view is bound.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "083bbda08a692ca0d2648dbdcb9db497", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "083bbda08a692ca0d2648dbdcb9db497");
            return;
        }
        this.target = retailRooDialog;
        // The required-view lookups throw if an id is missing from the layout, and the message
        // names the field that failed.
        retailRooDialog.mTitle = Utils.findRequiredViewAsType(view, R.id.title, "field 'mTitle'", TextView.class);
        retailRooDialog.mContent =
                Utils.findRequiredViewAsType(view, R.id.content, "field 'mContent'", TextView.class);
        // The negative_btn view becomes mLButton and its clicks call clickLButton;
        // DebouncingOnClickListener ignores a repeat click that arrives in quick succession.
        View findRequiredView = Utils.findRequiredView(view, R.id.negative_btn, "field 'mLButton' and " +
                "method 'clickLButton'");
        retailRooDialog.mLButton = Utils.castView(findRequiredView, R.id.negative_btn, "field 'mLButton'", TextView.class);
        this.negativeButtonView = findRequiredView;
        findRequiredView.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                retailRooDialog.clickLButton();
            }
        });
        // The positive_btn view becomes mRButton, and its clicks call clickRButton.
        View findRequiredView2 = Utils.findRequiredView(view, R.id.positive_btn, "field 'mRButton' and " +
                "method 'clickRButton'");
        retailRooDialog.mRButton =
                Utils.castView(findRequiredView2, R.id.positive_btn, "field 'mRButton'", TextView.class);
        this.positiveButtonView = findRequiredView2;
        findRequiredView2.setOnClickListener(new DebouncingOnClickListener() {

            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view) {
                retailRooDialog.clickRButton();
            }
        });
        retailRooDialog.mReplaceView = Utils.findRequiredViewAsType(view, R.id.custom_view,
                "field 'mReplaceView'", ViewGroup.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // Clears every bound field and removes both click listeners, so the views no longer call
        // into the dialog.
        RetailRooDialog retailRooDialog = this.target;
        if (retailRooDialog != null) {
            this.target = null;
            retailRooDialog.mTitle = null;
            retailRooDialog.mContent = null;
            retailRooDialog.mLButton = null;
            retailRooDialog.mRButton = null;
            retailRooDialog.mReplaceView = null;
            this.negativeButtonView.setOnClickListener(null);
            this.negativeButtonView = null;
            this.positiveButtonView.setOnClickListener(null);
            this.positiveButtonView = null;
            return;
        }
        throw new IllegalStateException("Bindings already cleared.");
    }
}
