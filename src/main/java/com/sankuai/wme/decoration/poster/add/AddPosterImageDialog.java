/*
 * Implements a full-screen popup, shown at the bottom of a window, that offers two poster choices,
 * upload and online make, plus cancel. showWithText builds the popup with optional custom labels,
 * stores the caller's OnPosterActionListener and shows it. ButterKnife.bind in the constructor
 * wires the three buttons through AddPosterImageDialog_ViewBinding to the @OnClick handlers here.
 * The upload and online-make handlers report the choice to the listener, passing the popup itself,
 * and then dismiss; cancel only dismisses. Each method first lets a PatchProxy replacement run
 * instead of its body.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.StringUtils2;

public class AddPosterImageDialog extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_upload)
    public TextView mTopButton;

    @BindView(R.id.tv_online_make)
    public TextView mBottomButton;
    private OnPosterActionListener listener;

    static {
        b.a("db1df5e4c291b1e50404124bd022b0f2");
    }

    /**
     * Returns the popup already showing, so the caller can keep it and dismiss it later. The
     * listener must be assigned after construction, because the constructor resets it to null.
     */
    public static PopupWindow showWithText(@NonNull final Context context, @NonNull View view, String str, String str2, @NonNull OnPosterActionListener onPosterActionListener) {
        Object[] objArr = {context, view, str, str2, onPosterActionListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0aa9abe6d3bf8851f35512c1adfece93", 4611686018427387904L)) {
            return (PopupWindow) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0aa9abe6d3bf8851f35512c1adfece93");
        }
        AddPosterImageDialog addPosterImageDialog = new AddPosterImageDialog(context, str, str2);
        addPosterImageDialog.listener = onPosterActionListener;
        // With this background drawable, the full-screen popup lays a translucent dark backdrop
        // over the window behind the buttons.
        addPosterImageDialog.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
        // 80 = Gravity.BOTTOM
        addPosterImageDialog.showAtLocation(view, Gravity.BOTTOM, 0, 0);
        return addPosterImageDialog;
    }

    /**
     * Delegates to showWithText with null for both labels, so whether the layout's own texts stay
     * depends on how StringUtils2.isEmpty treats null.
     */
    private static PopupWindow show(@NonNull final Context context, @NonNull View view, @NonNull OnPosterActionListener onPosterActionListener) {
        Object[] objArr = {context, view, onPosterActionListener};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0aa86af2f47490e73b27fd7401887e73", 4611686018427387904L) ? (PopupWindow) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0aa86af2f47490e73b27fd7401887e73") : showWithText(context, view, null, null, onPosterActionListener);
    }

    private AddPosterImageDialog(final Context context, String str, String str2) {
        super(context);
        Object[] objArr = {context, str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When a replacement takes over, the object is returned without a content view or bound
        // buttons.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4fddf9518d4034f2352cce1facd041e6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4fddf9518d4034f2352cce1facd041e6");
            return;
        }
        this.listener = null;
        // ButterKnife.bind has to run right after inflation so that mTopButton and mBottomButton
        // are set before the label texts below are applied; in the other order, setText would be
        // called on null.
        View inflate = LayoutInflater.from(context).inflate(b.a(R.layout.poster_add_image_dialog), null);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        // A label replaces the layout's text only when StringUtils2.isEmpty says it is not empty.
        // For example, labels "Upload" and "" change the top button only.
        if (!StringUtils2.isEmpty(str)) {
            this.mTopButton.setText(str);
        }
        if (!StringUtils2.isEmpty(str2)) {
            this.mBottomButton.setText(str2);
        }
        // -1 is MATCH_PARENT, so the popup covers the whole window. Being focusable lets it take
        // key input such as the back key.
        setWidth(-1);
        setHeight(-1);
        setFocusable(true);
    }

    private void setListener(OnPosterActionListener onPosterActionListener) {
        this.listener = onPosterActionListener;
    }

    @OnClick({R.id.tv_upload})
    public void onTvUploadClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d3b3b51342b85acfa3d3b55d095a95cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "d3b3b51342b85acfa3d3b55d095a95cc");
            return;
        }
        // The listener is null if none was stored, so the choice is reported only when one is set.
        // The popup is dismissed either way, and only after the callback has returned.
        OnPosterActionListener onPosterActionListener = this.listener;
        if (onPosterActionListener != null) {
            onPosterActionListener.onUploadSelected(this);
        }
        dismiss();
    }

    @OnClick({R.id.tv_online_make})
    public void onTvOnlineMakeClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "270f5ff1e2a8f2e04b368b3636eb92d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "270f5ff1e2a8f2e04b368b3636eb92d4");
            return;
        }
        OnPosterActionListener onPosterActionListener = this.listener;
        if (onPosterActionListener != null) {
            onPosterActionListener.onOnlineMakeSelected(this);
        }
        dismiss();
    }

    /**
     * Cancel closes the popup without calling any OnPosterActionListener method.
     */
    @OnClick({R.id.tv_cancel})
    public void onTvCancelClicked() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5aec596f92a53ea2b471f8fd70e4663b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5aec596f92a53ea2b471f8fd70e4663b");
        } else {
            dismiss();
        }
    }

    /**
     * Each callback receives the popup that raised it; the handler dismisses that popup right
     * after the callback returns.
     */
    public interface OnPosterActionListener {
        void onOnlineMakeSelected(PopupWindow popupWindow);

        void onUploadSelected(PopupWindow popupWindow);
    }
}
