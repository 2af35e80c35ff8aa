/*
 * Full-screen popup that offers three choices: upload, online make and cancel. It can only be
 * built through the static show factory, which attaches the listener, dims the background and
 * anchors the window to the bottom of the parent. The private constructor inflates the layout and
 * has ButterKnife bind the three clicks to the handler methods. Upload and online make pass the
 * popup to the listener and then dismiss it; cancel only dismisses.
 */
package com.sankuai.meituan.retail.health.view.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailAddPosterImageDialog extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The parent supplies the window that showAtLocation attaches to, and the returned popup is
     * already showing.
     */
    public static PopupWindow show(@NonNull Context context, @NonNull View parent, @NonNull PosterDialogListener listener) {
        Object[] objArr = {context, parent, listener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a patch supports this method, its result is returned and the body below is skipped;
        // the same guard opens each handler in this class.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "9d27f5e78e89108fc4d7215670faa779", 4611686018427387904L)) {
            return (PopupWindow) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "9d27f5e78e89108fc4d7215670faa779");
        }
        RetailAddPosterImageDialog dialog = new RetailAddPosterImageDialog(context);
        dialog.setListener(listener);
        // Semi-transparent black fill behind the content; because the popup is MATCH_PARENT in
        // both directions, it dims the whole screen.
        dialog.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
        dialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return dialog;
    }

    static {
        Paladin.record(7973948042429275261L);
    }

    private RetailAddPosterImageDialog(Context context) {
        super(context);
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null root, so layout params on the layout's root are ignored; the
        // popup's size is set explicitly below instead.
        View containerView = inflater.inflate(Paladin.trace(R.layout.retail_health_poster_add_image_dialog), null);
        ButterKnife.bind(this, containerView);
        setContentView(containerView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable, so the popup receives key events such as back while it is shown.
        setFocusable(true);
    }

    /**
     * Stays null until show sets it, and the field is public, so the handlers check it before use.
     */
    public PosterDialogListener listener = null;
    private void setListener(PosterDialogListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_upload)
    public void onTvUploadClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "1d71a207044dd1ba3f4b1659eab6bd57", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "1d71a207044dd1ba3f4b1659eab6bd57");
            return;
        }
        // The popup is dismissed whether or not a listener is set, and only after the callback has
        // returned.
        if (listener != null) {
            listener.onUpload(this);
        }
        dismiss();
    }

    @OnClick(R.id.tv_online_make)
    public void onTvOnlineMakeClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d40fd1cb1523564e407e9f9a7f8b78fa", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d40fd1cb1523564e407e9f9a7f8b78fa");
            return;
        }
        if (listener != null) {
            listener.onOnlineMake(this);
        }
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8a8e5118c248c1179b7571396d6c0ef4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8a8e5118c248c1179b7571396d6c0ef4");
            return;
        }
        dismiss();
    }

    /**
     * Both callbacks receive the popup itself, which is still showing during the call and is
     * dismissed right afterwards.
     */
    public interface PosterDialogListener {
        void onUpload(PopupWindow dialog);
        void onOnlineMake(PopupWindow dialog);
    }
}
