/*
 * Builds a fixed-width dialog showing a completion tip, a picture, a title, body text, up to two
 * buttons and a close icon. onContentViewCreated looks up every view into public fields and makes
 * the close icon dismiss the dialog, and the private setters then write into those fields, so they
 * need the content view bound first. Callers reach the setters only through the nested Builder,
 * which owns one dialog instance, changes it at once on each call and hands back that same
 * instance from create. Button and close clicks go through small listener classes that pass the
 * click on to a caller callback.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.ViewUtils2;
import com.sankuai.meituan.retail.common.widget.dialog.base.DialogFactory;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.wme.utils.DisplayUtil2;

public final class MissionDialog extends SimpleViewDialog {
    // Robust hot-patch hook
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5180850464173206459L);
    }

    /**
     * These view fields are null until onContentViewCreated assigns them; every private setter
     * below dereferences them without a null check.
     */
    public LinearLayout tipBgLayout;
    public TextView tipView;
    public ImageView picView;
    public TextView titleView;
    public TextView contentView5;
    public TextView cancelView;
    public TextView confirmView;
    /**
     * splitView sits between the two buttons and is hidden along with cancel in single-button
     * mode; splitLineView is only touched by hideButtons.
     */
    public View splitView;
    public View splitLineView;
    public ImageView closeView;

    /**
     * Picks one of two string resources: true shows the complete tip, false the uncomplete one;
     * nothing else in this class writes tipView.
     */
    private void updateTipText(boolean isComplete) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, so it fits the Object array
        // given to PatchProxy; when a patch reports support, the patched body runs and this method
        // returns without touching the view.
        Object[] args = {new Byte(isComplete ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "c1e1d53ff4ca377f5d454b8676fcdd29",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "c1e1d53ff4ca377f5d454b8676fcdd29");
            return;
        }
        if (isComplete) {
            tipView.setText(R.string.retail_common_mission_dialog_tip_complete);
        } else {
            tipView.setText(R.string.retail_common_mission_dialog_tip_uncomplete);
        }
    }

    /**
     * Sets the title without any check, so a null or empty title clears whatever text the layout
     * gave titleView.
     */
    private void setTitleText(final String title) {
        titleView.setText(title);
    }

    private void setContentText(final String content) {
        // Unlike the title, an empty or null body is ignored and the layout's own text stays;
        // setContent("") leaves contentView5 unchanged.
        if (TextUtils.isEmpty(content)) {
            return;
        }
        contentView5.setText(content);
    }

    private void setPicResource(final int res) {
        Object[] args = {new Integer(res)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "96bd1f93f3a3d4117495e10f3b75c72c",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "96bd1f93f3a3d4117495e10f3b75c72c");
            return;
        }
        // Zero is treated as no picture and keeps the layout's image; any other value goes to
        // setImageResource as a drawable id.
        if (res != 0) {
            picView.setImageResource(res);
        }
    }

    private void setButtons(final String actionBtn, final OnViewCreatedListener actionClick,
                            final String confirmBtn, final OnViewCreatedListener confirmClick) {
        Object[] args = {actionBtn, actionClick, confirmBtn, confirmClick};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0b08a9b17d7f0dd8899baead446ae7ec",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0b08a9b17d7f0dd8899baead446ae7ec");
            return;
        }
        // Both buttons get text and a listener, but neither is made visible here, so a cancel
        // button hidden earlier by setConfirmButtonText stays hidden.
        cancelView.setText(actionBtn);
        confirmView.setText(confirmBtn);

        // A null callback is stored as is and the listener classes then ignore the click; nothing
        // here dismisses the dialog, so a callback must do that if needed.
        cancelView.setOnClickListener(new MissionCancelClickListener(this, actionClick));
        confirmView.setOnClickListener(new MissionConfirmClickListener(this, confirmClick));
    }

    private void setConfirmButtonText(final String confirmBtn, final OnViewCreatedListener confirmClick) {
        Object[] args = {confirmBtn, confirmClick};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e2f485d9c3dbf35946ac2cdc10b0fbc0",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e2f485d9c3dbf35946ac2cdc10b0fbc0");
            return;
        }
        // Single-button mode hides the cancel button and the divider between the buttons while
        // leaving splitLineView as it was; a later setButtons call gives cancel text and a
        // listener but no visibility.
        ViewUtils2.hide(cancelView);
        ViewUtils2.hide(splitView);
        confirmView.setText(confirmBtn);
        // Uses the single-confirm listener class instead of the two-button one; both forward to
        // the callback in the same way.
        confirmView.setOnClickListener(new MissionSingleConfirmClickListener(this, confirmClick));
    }

    private void hideButtons() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "df49abc921d3be7707c606ef1d9b6166",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "df49abc921d3be7707c606ef1d9b6166");
            return;
        }
        // Covers all four button-area views, including splitLineView, which neither button setter
        // touches; text and listeners set earlier stay on the views.
        ViewUtils2.makeInvisible(cancelView);
        ViewUtils2.makeInvisible(confirmView);
        ViewUtils2.makeInvisible(splitView);
        ViewUtils2.makeInvisible(splitLineView);
    }

    private void setCloseListener(final OnViewCreatedListener closeClick) {
        Object[] args = {closeClick};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "4ff859387920e59516363bdc099d9d2d",
                4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "4ff859387920e59516363bdc099d9d2d");
            return;
        }
        // Replaces the dismissing listener set in onContentViewCreated, so from now on the close
        // icon only forwards to closeClick; with a null closeClick the icon does nothing.
        closeView.setOnClickListener(new MissionCloseClickListener(this, closeClick));
    }

    @Override
    public final WindowManager.LayoutParams adjustLayoutParams(WindowManager.LayoutParams params) {
        // Width is 303 dp passed through DisplayUtil2.dpToPx, narrower than the 330 dp message
        // variant, and height wraps content.
        params.width = DisplayUtil2.dpToPx(303.0F);
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        return params;
    }

    @Override
    public final View createContentView(LayoutInflater inflater) {
        // Inflated without a parent, so the window size comes from adjustLayoutParams rather than
        // from the layout root.
        return inflater.inflate(Paladin.trace(R.layout.retail_common_mission_dialog), null);
    }

    @Override
    public final void onContentViewCreated(View contentView) {
        // Each cast assumes the id resolves to that view type in the layout; a wrong type throws
        // ClassCastException, and a missing id leaves the field null.
        tipBgLayout = (LinearLayout) contentView.findViewById(R.id.retail_mission_dialog_tip_bg);
        tipView = (TextView) contentView.findViewById(R.id.retail_mission_dialog_tip);
        picView = (ImageView) contentView.findViewById(R.id.retail_mission_dialog_pic);
        titleView = (TextView) contentView.findViewById(R.id.retail_mission_dialog_title);
        contentView5 = (TextView) contentView.findViewById(R.id.retail_mission_dialog_content);
        cancelView = (TextView) contentView.findViewById(R.id.retail_mission_dialog_cancel);
        splitView = contentView.findViewById(R.id.retail_mission_dialog_split);
        splitLineView = contentView.findViewById(R.id.retail_mission_dialog_split_line);
        confirmView = (TextView) contentView.findViewById(R.id.retail_mission_dialog_confirm);
        closeView = (ImageView) contentView.findViewById(R.id.retail_mission_dialog_close);

        // Default close behaviour is to dismiss; setCloseListener overwrites this listener.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Private, so dialogs are only created through Builder.
     */
    private MissionDialog(Context context) {
        super(context);
    }

    /**
     * Each setter forwards to the matching private method at once instead of storing values, so
     * call order matters: setConfirmButton after setButtons leaves one button wired to the
     * single-confirm listener, and apply hides the button area whatever was set.
     */
    public static final class Builder implements DialogFactory {
        // Robust hot-patch hook
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The one dialog this builder configures; create returns this instance every time, so two
         * create calls yield the same dialog.
         */
        public MissionDialog dialog;

        public Builder(Context context) {
            dialog = new MissionDialog(context);
        }

        public final Builder setTitle(final String title) {
            Object[] args = {title};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            // When a patch handles the call, its return value is cast to Builder and returned
            // instead of this.
            if (PatchProxy.isSupport(args, this, redirect, false, "54018920da7ec7f9631779d77988483b",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "54018920da7ec7f9631779d77988483b");
            }
            dialog.setTitleText(title);
            return this;
        }

        public final Builder setContent(final String content) {
            Object[] args = {content};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "0dd04fc70033d509bbd0c329cc6219de",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "0dd04fc70033d509bbd0c329cc6219de");
            }
            dialog.setContentText(content);
            return this;
        }

        public final Builder setComplete(final boolean isComplete) {
            Object[] args = {new Byte(isComplete ? (byte) 1 : (byte) 0)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "c44b33610345dc07b1926a1e598c8d55",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "c44b33610345dc07b1926a1e598c8d55");
            }
            dialog.updateTipText(isComplete);
            return this;
        }

        public final Builder setPicture(final int res) {
            Object[] args = {new Integer(res)};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "20c6c3e1ec07df320a173a550201b26a",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "20c6c3e1ec07df320a173a550201b26a");
            }
            dialog.setPicResource(res);
            return this;
        }

        public final Builder setButtons(final String actionBtn, final OnViewCreatedListener actionClick,
                                        final String confirmBtn, final OnViewCreatedListener confirmClick) {
            Object[] args = {actionBtn, actionClick, confirmBtn, confirmClick};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "17c6aa639442a5adbe367c77dfed9e83",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "17c6aa639442a5adbe367c77dfed9e83");
            }
            dialog.setButtons(actionBtn, actionClick, confirmBtn, confirmClick);
            return this;
        }

        public final Builder setConfirmButton(final String confirmBtn, final OnViewCreatedListener confirmClick) {
            Object[] args = {confirmBtn, confirmClick};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "36a34408f119f075b4aeb82f2b7272f6",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "36a34408f119f075b4aeb82f2b7272f6");
            }
            dialog.setConfirmButtonText(confirmBtn, confirmClick);
            return this;
        }

        public final Builder setCloseListener(final OnViewCreatedListener closeClick) {
            Object[] args = {closeClick};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "c6bfa7fc4761e0a14b55db4b4e9ce6cd",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "c6bfa7fc4761e0a14b55db4b4e9ce6cd");
            }
            dialog.setCloseListener(closeClick);
            return this;
        }

        /**
         * Hides the button area via hideButtons; button setters called before or after do not
         * restore visibility, since none of them makes a view visible.
         */
        public Builder apply() {
            Object[] args = new Object[0];
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "90b73a2d8e98063d855680aaafe58bad",
                    4611686018427387904L)) {
                return (Builder) PatchProxy.accessDispatch(args, this, redirect, false,
                        "90b73a2d8e98063d855680aaafe58bad");
            }
            dialog.hideButtons();
            return this;
        }

        private MissionDialog getDialog() {
            return dialog;
        }

        @Override
        public final SimpleViewDialog create() {
            return dialog;
        }
    }
}
