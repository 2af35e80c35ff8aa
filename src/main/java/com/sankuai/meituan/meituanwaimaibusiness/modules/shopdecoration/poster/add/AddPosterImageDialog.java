/*
 * Shows a full-screen popup with two action buttons and a cancel button, and passes the chosen
 * action to a caller-supplied ActionListener. Callers use a static show method, which builds the
 * window with optional button labels, attaches the listener, sets a dimming backdrop and shows the
 * popup at the bottom of the parent's window. ButterKnife wires the buttons to the click handlers.
 * Each action handler notifies the listener, if there is one, and then dismisses the popup.
 * ActionListener's default methods chain each button to a final hook, so an implementer overrides
 * whichever step it needs.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.shopdecoration.poster.add;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.NonNull;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.text.StringUtils3;

import pnf.this_.object.does.not.Exist;

public class AddPosterImageDialog extends PopupWindow {
    /**
     * Every PatchProxy.isSupport check in this class reads this slot; when a check returns true,
     * PatchProxy.accessDispatch supplies the result and the method's own body does not run.
     */
    public static ChangeQuickRedirect changeRedirect;
    @BindView(R.id.tv_online_make)
    public TextView mBottomButton;
    @BindView(R.id.tv_upload)
    public TextView mTopButton;

    /**
     * Set by show right after construction rather than through the constructor; while it is null,
     * the two action buttons only dismiss the popup.
     */
    private ActionListener listener;

    /**
     * Either label may be null or empty to keep the layout's own text. The listener is stored
     * before showAtLocation, so it is in place before any button can be tapped.
     */
    public static PopupWindow show(@NonNull Context context, @NonNull View parent, String tvUpload,
                                   String tvOnlineMake, @NonNull ActionListener listener) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, parent, tvUpload, tvOnlineMake, listener}, null,
                changeRedirect, true, "210c0184623eaed442ffaa9dc965cde0", 4611686018427387904L,
                new Class[]{Context.class, View.class, String.class, String.class, ActionListener.class},
                PopupWindow.class)) {
            return (PopupWindow) PatchProxy.accessDispatch(new Object[]{context, parent, tvUpload, tvOnlineMake,
                    listener}, null, changeRedirect, true, "210c0184623eaed442ffaa9dc965cde0", new Class[]{Context
                    .class, View.class, String.class, String.class, ActionListener.class}, PopupWindow.class);
        }
        PopupWindow popupWindow = new AddPosterImageDialog(context, tvUpload, tvOnlineMake);
        ((AddPosterImageDialog) popupWindow).listener = listener;
        // ARGB colour with alpha 0x60 over black, so the full-window popup dims whatever lies
        // beneath it.
        popupWindow.setBackgroundDrawable(new ColorDrawable(Color.parseColor("#60000000")));
        // Bottom gravity with zero offsets pins the popup to the bottom edge of the window holding
        // parent; because width and height are MATCH_PARENT, it covers that window.
        popupWindow.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        return popupWindow;
    }

    public static PopupWindow show(@NonNull Context context, @NonNull View parent, @NonNull ActionListener listener) {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{context, parent, listener}, null, changeRedirect, true,
                "b77c0d92adb977adb3c0ac11b499c345", 4611686018427387904L,
                new Class[]{Context.class, View.class, ActionListener.class}, PopupWindow.class)) {
            return (PopupWindow) PatchProxy.accessDispatch(new Object[]{context, parent, listener}, null,
                    changeRedirect, true, "b77c0d92adb977adb3c0ac11b499c345", new Class[]{Context.class, View
                            .class, ActionListener.class}, PopupWindow.class);
        }
        return show(context, parent, null, null, listener);
    }

    private AddPosterImageDialog(Context context, String tvUpload, String tvOnlineMake) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context, tvUpload, tvOnlineMake}, this, changeRedirect, false,
                "a943b5f0911aeb3e43cc869561d19a30", 6917529027641081856L,
                new Class[]{Context.class, String.class, String.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, tvUpload, tvOnlineMake}, this, changeRedirect, false,
                    "a943b5f0911aeb3e43cc869561d19a30", new Class[]{Context.class, String.class, String.class}, void
                            .class);
            return;
        }
        listener = null;
        View view = LayoutInflater.from(context).inflate(R.layout.poster_add_image_dialog, null);
        // Must come before the setText calls below, because mTopButton and mBottomButton stay null
        // until AddPosterImageDialog_ViewBinding assigns them and hooks up the three click
        // handlers.
        ButterKnife.bind(this, view);
        setContentView(view);
        // An empty label leaves the layout's text in place; for example, show(ctx, parent,
        // "Upload", null, l) relabels only the top button.
        if (!StringUtils3.isEmpty(tvUpload)) {
            mTopButton.setText(tvUpload);
        }
        if (!StringUtils3.isEmpty(tvOnlineMake)) {
            mBottomButton.setText(tvOnlineMake);
        }
        setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        // A focusable PopupWindow receives key events, so the back key closes it instead of
        // reaching the activity underneath.
        setFocusable(true);

    }

    private void setListener(ActionListener listener) {
        this.listener = listener;
    }

    /**
     * The listener is called before dismiss, so it receives the popup while it is still showing;
     * the popup closes whether or not a listener was set.
     */
    @OnClick(R.id.tv_upload)
    public void onTvUploadClicked() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false,
                "dbcdf841c26607c8b41db7fff0fa2527", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false,
                    "dbcdf841c26607c8b41db7fff0fa2527", new Class[0], void.class);
            return;
        }
        if (listener != null) {
            listener.onUploadClick(this);
        }
        dismiss();
    }

    @OnClick(R.id.tv_online_make)
    public void onTvOnlineMakeClicked() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false,
                "955bbcdb9bae82ed1de9f278117950dc", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false,
                    "955bbcdb9bae82ed1de9f278117950dc", new Class[0], void.class);
            return;
        }
        if (listener != null) {
            listener.onOnlineMakeClick(this);
        }
        dismiss();
    }

    /**
     * Only closes the popup; the listener is not told about a cancel.
     */
    @OnClick(R.id.tv_cancel)
    public void onTvCancelClicked() {
        Exist.mark(Exist.check() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeRedirect, false,
                "bb084d418e7e9f0e33fffedd1195d8f9", 4611686018427387904L, new Class[0], void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeRedirect, false,
                    "bb084d418e7e9f0e33fffedd1195d8f9", new Class[0], void.class);
            return;
        }
        dismiss();
    }

    /**
     * Every method has a default, so an implementer overrides only what it uses. onUploadClick
     * runs through onAlbumClicked and onAlbumSelected to onUploadVideo, and onOnlineMakeClick runs
     * through onThemeClicked and onThemeSelected to onUploadImage. An override ends the chain at
     * that step unless it calls the next method itself.
     */
    public interface ActionListener {
        /** Upload a local picture (album). */
        default void onUploadClick(PopupWindow popupWindow) {
            onAlbumClicked(popupWindow);
        }

        /** Make one online from a theme. */
        default void onOnlineMakeClick(PopupWindow popupWindow) {
            onThemeClicked(popupWindow);
        }

        default void onAlbumClicked(PopupWindow popupWindow) {
            onAlbumSelected(popupWindow);
        }

        default void onThemeClicked(PopupWindow popupWindow) {
            onThemeSelected(popupWindow);
        }

        default void onAlbumSelected(PopupWindow popupWindow) {
            onUploadVideo(popupWindow);
        }

        default void onThemeSelected(PopupWindow popupWindow) {
            onUploadImage(popupWindow);
        }

        /** SpecialSignListActivity's names for the two buttons (upload mp4, upload image). */
        default void onUploadVideo(PopupWindow popupWindow) {
        }

        /**
         * Empty end of the online-make chain; if nothing along it is overridden, tapping that
         * button only dismisses the popup.
         */
        default void onUploadImage(PopupWindow popupWindow) {
        }
    }
}
