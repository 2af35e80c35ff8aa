/*
 * Shows a full-screen popup with three time-display choices plus cancel, and forwards each choice
 * to a ShowTimeListener. The static show factory builds the popup, attaches the listener, dims the
 * background and places it at the bottom of the given view's window. The private constructor
 * inflates the layout and lets ButterKnife wire the four click handlers through
 * SettingShowTimeDialog_ViewBinding. Each handler dismisses the popup after it calls the listener.
 */
package com.sankuai.wme.decoration.poster.add;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class SettingShowTimeDialog extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until show calls setListener. The click handlers check it, so a popup without a
     * listener just closes.
     */
    private ShowTimeListener listener;

    static {
        b.a("e5c28486bd99fcfb9bcbd6d262bede7b");
    }

    private static PopupWindow show(@NonNull Context context, @NonNull View view, @NonNull ShowTimeListener showTimeListener) {
        if (PatchProxy.isSupport(new Object[]{context, view, showTimeListener}, null, changeQuickRedirect, true, "8b662aae6105c0d09e46e108119f8c35", 4611686018427387904L)) {
            return (PopupWindow) PatchProxy.accessDispatch(new Object[]{context, view, showTimeListener}, null, changeQuickRedirect, true, "8b662aae6105c0d09e46e108119f8c35");
        }
        SettingShowTimeDialog settingShowTimeDialog = new SettingShowTimeDialog(context);
        settingShowTimeDialog.setListener(showTimeListener);
        // #60000000 is black at alpha 0x60 (96 of 255, about 38%), which dims the screen behind
        // the full-size content.
        settingShowTimeDialog.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
        // Gravity.BOTTOM with zero offsets puts the popup against the bottom of the window that
        // holds view; view only supplies that window.
        settingShowTimeDialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return settingShowTimeDialog;
    }

    private SettingShowTimeDialog(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "ce873a561fa1011059b5f1ce3e82cc06", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "ce873a561fa1011059b5f1ce3e82cc06");
            return;
        }
        this.listener = null;
        View inflate = LayoutInflater.from(context).inflate(b.a(R.layout.poster_set_show_time_dialog), null);
        // Creates the binding class, which attaches the click listeners to the inflated views. A
        // layout missing one of the button ids throws here.
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        // -1 is MATCH_PARENT for both width and height, so the popup covers the whole window and
        // the dimmed background fills it.
        setWidth(-1);
        setHeight(-1);
        // A focusable popup takes key events, so Back dismisses it.
        setFocusable(true);
    }

    private void setListener(ShowTimeListener showTimeListener) {
        this.listener = showTimeListener;
    }

    /**
     * tv_immediately reports through onUpload. The listener runs before dismiss, while the popup
     * is still showing.
     */
    @OnClick(R.id.tv_immediately)
    public void onTvUploadClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e661fe60bc477731ae2df5ad2f885cab", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e661fe60bc477731ae2df5ad2f885cab");
            return;
        }
        if (this.listener != null) {
            this.listener.onUpload();
        }
        dismiss();
    }

    /**
     * tv_time_save reports through onOnlineMake, then closes the popup the same way.
     */
    @OnClick(R.id.tv_time_save)
    public void onTvOnlineMakeClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "eeb347b10c4266019a8f2967ee1a3535", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "eeb347b10c4266019a8f2967ee1a3535");
            return;
        }
        if (this.listener != null) {
            this.listener.onOnlineMake();
        }
        dismiss();
    }

    /**
     * tv_custom_time reports through onEdit, then closes the popup.
     */
    @OnClick(R.id.tv_custom_time)
    public void onEditPoster() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b91d426d524efdd513402d47b3ed7bb3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b91d426d524efdd513402d47b3ed7bb3");
            return;
        }
        if (this.listener != null) {
            this.listener.onEdit();
        }
        dismiss();
    }

    /**
     * Cancel only dismisses and does not notify the listener.
     */
    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e1dc7538f76fcc424c7a73252073f69b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e1dc7538f76fcc424c7a73252073f69b");
        } else {
            dismiss();
        }
    }

    /**
     * Callbacks for the three choices. Whichever one fires, the popup closes right after it.
     */
    public interface ShowTimeListener {
        void onEdit();

        void onOnlineMake();

        void onUpload();
    }
}
