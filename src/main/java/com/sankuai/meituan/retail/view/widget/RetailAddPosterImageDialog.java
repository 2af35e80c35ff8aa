/*
 * Shows a full-screen popup at the bottom of a parent view with three actions: upload, make online
 * and cancel. The static show builds it through the private constructor, attaches the listener,
 * sets a semi-transparent black backdrop and displays it; the constructor inflates the content and
 * lets ButterKnife wire the @OnClick methods. Upload and make-online report to the listener,
 * passing this window, then dismiss; cancel only dismisses.
 */
package com.sankuai.meituan.retail.view.widget;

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

/**
 *  poster或编辑图片弹窗
 */
public class RetailAddPosterImageDialog extends PopupWindow {
    /**
     * Each callback receives the popup itself, and the popup is dismissed right after the callback
     * returns, so a callback does not need to dismiss it.
     */
    public interface PosterImageDialogListener {

        void onUploadClicked(PopupWindow dialog);

        void onOnlineMakeClicked(PopupWindow dialog);
    }

    static {
        Paladin.record(8706821381399283006L);
    }

    /**
     * The only way to create this popup, since the constructor is private; the returned window
     * lets the caller dismiss it early.
     */
    public static PopupWindow show(@NonNull Context context, @NonNull View parent, @NonNull PosterImageDialogListener listener) {
        if (PatchProxy.isSupport(new Object[]{context, parent, listener}, null, changeQuickRedirect, true, "9891acbad0a8290049fcb91d0bc83621", 4611686018427387904L)) {
            return (PopupWindow) PatchProxy.accessDispatch(new Object[]{context, parent, listener}, null, changeQuickRedirect, true, "9891acbad0a8290049fcb91d0bc83621");
        }
        RetailAddPosterImageDialog posterImageDialog = new RetailAddPosterImageDialog(context);
        posterImageDialog.setListener(listener);
        posterImageDialog.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
        posterImageDialog.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return posterImageDialog;
    }

    public static ChangeQuickRedirect changeQuickRedirect;

    public PosterImageDialogListener listener = null;

    private RetailAddPosterImageDialog(Context context) {
        super(context);
        View view = LayoutInflater.from(context).inflate(
                Paladin.trace(R.layout.retail_poster_add_image_dialog), null);
        // Binding uses the inflated view as the source, because the window has no content until
        // setContentView runs on the next line.
        ButterKnife.bind(this, view);
        this.setContentView(view);
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);
        // Focusable lets the popup receive key events while it is shown.
        this.setFocusable(true);

    }

    private void setListener(PosterImageDialogListener listener) {
        this.listener = listener;
    }

    @OnClick(R.id.tv_upload)
    public void onTvUploadClicked() {
        // A null listener is tolerated; the popup still dismisses.
        if (null != listener) {
            listener.onUploadClicked(this);
        }
        dismiss();
    }

    @OnClick(R.id.tv_online_make)
    public void onTvOnlineMakeClicked() {
        if (null != listener) {
            listener.onOnlineMakeClicked(this);
        }
        dismiss();
    }

    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        dismiss();
    }
}
