/*
 * Shows a full-screen popup that offers upload, online make and edit options plus cancel, and
 * reports the chosen option to an OnPosterDialogListener. Instances come only from the static
 * factories, which build the popup, attach the listener and set the backdrop. The private
 * constructor inflates the layout, binds the buttons with ButterKnife and can replace the top and
 * bottom button texts. Each option handler notifies the listener, if one is set, and then
 * dismisses the popup, so the callback runs while the popup is still showing.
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

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.StringUtils2;

public class AddPosterDialog extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Values for setMode: 1 (MODE_EDIT) shows the edit entry, while 2 (MODE_ONLINE) and any other
     * value hide it.
     */
    public static final int MODE_DEFAULT = 0;
    public static final int MODE_EDIT = 1;
    public static final int MODE_ONLINE = 2;
    /**
     * Same id as onTvOnlineMakeClicked's click binding, so the bottom button triggers the
     * online-make callback.
     */
    @BindView(2131494341)
    public TextView mBottomButton;
    @BindView(2131493238)
    public TextView mEditPoster;
    /**
     * Same id as onTvUploadClicked's click binding, so the top button triggers the upload
     * callback.
     */
    @BindView(2131494374)
    public TextView mTopButton;
    /**
     * Null until setListener runs, so every handler checks for null before calling it.
     */
    private OnPosterDialogListener listener;

    static {
        PaladinResolver.register("4cc9a744aeda093f13efd3a17e4d5287");
    }

    public interface OnPosterDialogListener {
        void onEditClicked(PopupWindow popupWindow);

        void onOnlineMakeClicked(PopupWindow popupWindow);

        void onUploadClicked(PopupWindow popupWindow);
    }

    /**
     * A null or empty text leaves the layout's default label in place, because the constructor
     * overrides only non-empty strings.
     */
    private static AddPosterDialog createWithTexts(@NonNull Context context, String str, String str2, @NonNull OnPosterDialogListener onPosterDialogListener) {
        if (PatchProxy.isSupport(new Object[]{context, str, str2, onPosterDialogListener}, null, changeQuickRedirect, true, "b8c0908c8fe3b1d57f198b918ecd6bac", 4611686018427387904L)) {
            return (AddPosterDialog) PatchProxy.accessDispatch(new Object[]{context, str, str2, onPosterDialogListener}, null, changeQuickRedirect, true, "b8c0908c8fe3b1d57f198b918ecd6bac");
        }
        AddPosterDialog addPosterDialog = new AddPosterDialog(context, str, str2);
        addPosterDialog.setListener(onPosterDialogListener);
        // Color.parseColor reads this as ARGB, so the area around the content shows a partly
        // transparent black.
        addPosterDialog.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
        return addPosterDialog;
    }

    public static AddPosterDialog create(@NonNull Context context, @NonNull OnPosterDialogListener onPosterDialogListener) {
        if (PatchProxy.isSupport(new Object[]{context, onPosterDialogListener}, null, changeQuickRedirect, true, "228ab3bb82c3fdf2744f6c15aa94b778", 4611686018427387904L)) {
            return (AddPosterDialog) PatchProxy.accessDispatch(new Object[]{context, onPosterDialogListener}, null, changeQuickRedirect, true, "228ab3bb82c3fdf2744f6c15aa94b778");
        }
        // Passing null for both texts keeps the layout's own button labels.
        return createWithTexts(context, null, null, onPosterDialogListener);
    }

    private void showAtBottom(@NonNull View view) {
        if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "95eeedb36f2dd76c14173be89e9d879e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "95eeedb36f2dd76c14173be89e9d879e");
        } else {
            // Anchors the popup to the bottom of the window that holds view, with no offset.
            showAtLocation(view, Gravity.BOTTOM, 0, 0);
        }
    }

    private AddPosterDialog(Context context, String str, String str2) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, str, str2}, this, changeQuickRedirect, false, "24a2f916c3670d639423cf7ffd376200", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, str, str2}, this, changeQuickRedirect, false, "24a2f916c3670d639423cf7ffd376200");
            return;
        }
        this.listener = null;
        // ButterKnife.bind must run before the text overrides below, because mTopButton and
        // mBottomButton stay null until then.
        View inflate = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.poster_add_image_dialog_new), null);
        ButterKnife.bind(this, inflate);
        setContentView(inflate);
        if (!StringUtils2.isEmpty(str)) {
            this.mTopButton.setText(str);
        }
        if (!StringUtils2.isEmpty(str2)) {
            this.mBottomButton.setText(str2);
        }
        // -1 is MATCH_PARENT, so the popup spans the full window width and height.
        setWidth(-1);
        setHeight(-1);
        // Lets the popup take focus, so it receives key events such as back.
        setFocusable(true);
    }

    private void setListener(OnPosterDialogListener onPosterDialogListener) {
        this.listener = onPosterDialogListener;
    }

    @OnClick({2131494374})
    public void onTvUploadClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "62ae8f1ec26e62220eee0e3ffda4a1ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "62ae8f1ec26e62220eee0e3ffda4a1ef");
            return;
        }
        // The listener runs before dismiss and gets this popup as its argument.
        if (this.listener != null) {
            this.listener.onUploadClicked(this);
        }
        dismiss();
    }

    @OnClick({2131494341})
    public void onTvOnlineMakeClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "704cc3a0e79b9e599ad97a6b29f6462c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "704cc3a0e79b9e599ad97a6b29f6462c");
            return;
        }
        if (this.listener != null) {
            this.listener.onOnlineMakeClicked(this);
        }
        dismiss();
    }

    @OnClick({2131493238})
    public void onEditPoster() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "a49602b7f6c01399a442cbd5eb5a8a73", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "a49602b7f6c01399a442cbd5eb5a8a73");
            return;
        }
        if (this.listener != null) {
            this.listener.onEditClicked(this);
        }
        dismiss();
    }

    /**
     * Cancel only dismisses the popup and calls no listener method.
     */
    @OnClick({2131494303})
    public void onTvCancelClicked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e2085ce9c9c119fd3379f465d2450b88", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e2085ce9c9c119fd3379f465d2450b88");
        } else {
            dismiss();
        }
    }

    private AddPosterDialog setMode(int i) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "ada506130326dcf02ab8bb742020db0f", 4611686018427387904L)) {
            return (AddPosterDialog) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, changeQuickRedirect, false, "ada506130326dcf02ab8bb742020db0f");
        }
        // Example: setMode(1) shows mEditPoster with the poster_edit text and sets the bottom
        // label to poster_online.
        switch (i) {
            case 1:
                this.mEditPoster.setVisibility(View.VISIBLE);
                this.mEditPoster.setText(R.string.poster_edit);
                this.mBottomButton.setText(R.string.poster_online);
                break;
            // Case 2 has no break, so it continues into default. mEditPoster ends hidden, and the
            // bottom button shows poster_online_new; the text set on mEditPoster stays, but it is
            // not visible.
            case 2:
                this.mEditPoster.setVisibility(View.GONE);
                this.mEditPoster.setText(R.string.poster_online_new);
            default:
                this.mEditPoster.setVisibility(View.GONE);
                this.mBottomButton.setText(R.string.poster_online_new);
                break;
        }
        // Returns this so the call can be chained.
        return this;
    }
}
