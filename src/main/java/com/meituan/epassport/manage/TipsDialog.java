/*
 * Builds a centered tip dialog with an optional icon, title, message, image and one button,
 * configured by chained setters that each return the same instance. The constructor inflates the
 * layout and caches its views right away, so setters may be called before the dialog is shown;
 * each setter skips its view when the layout lacks that id. Sizing waits for onCreate, when the
 * window is set up. Every method, and each button click handler, first asks PatchProxy.isSupport
 * with the shared changeQuickRedirect; on true, PatchProxy.accessDispatch's result replaces the
 * method body.
 */
package com.meituan.epassport.manage;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.epassport.base.utils.DensityUtil;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * 通用对话框
 */
public class TipsDialog extends Dialog {
    static {
        Paladin.record(-915302383774843577L);
    }

    /**
     * Shared by every method and both click lambdas; each copies it into a local before the
     * PatchProxy.isSupport check.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view fields stay null until initView runs in the constructor, and stay null if the
     * layout has no matching id. Being public, callers can change these views directly after
     * construction.
     */
    public ImageView icon;
    public TextView tips;
    public TextView btn;
    public TextView title;
    public ImageView imageView;
    /**
     * Kept so initPosition can read the screen width when the dialog is first created.
     */
    public Activity activity;

    /**
     * Same as calling the constructor; gives callers a starting point for a setter chain such as
     * newDialog(a).setTitle("x").setTips("y").
     */
    public static TipsDialog newDialog(@NonNull Activity activity) {
        Object[] objects = new Object[]{activity};
        ChangeQuickRedirect changeQuickRedirect = TipsDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, null, changeQuickRedirect, true, "022e518cdb4b57d4201b428b71c5b3bd", 4611686018427387904L)) {
            return (TipsDialog) PatchProxy.accessDispatch(objects, null, changeQuickRedirect, true, "022e518cdb4b57d4201b428b71c5b3bd");
        }
        return new TipsDialog(activity);
    }

    public TipsDialog setIcon(@DrawableRes int icon) {
        Object[] objects = new Object[]{icon};
        ChangeQuickRedirect changeQuickRedirect = TipsDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "e393d75da3e25b91215d1d595680d1b2", 4611686018427387904L)) {
            return (TipsDialog) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "e393d75da3e25b91215d1d595680d1b2");
        }
        // A resource id of 0 is ignored, so the icon keeps its layout visibility. The drawable
        // goes in as the background, not the image content. No setter here ever hides the icon
        // again.
        if (this.icon != null && icon != 0) {
            this.icon.setBackgroundResource(icon);
            this.icon.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Sets the title TextView, not the window title that Dialog.setTitle controls.
     */
    public TipsDialog setTitle(String title) {
        Object[] objects = new Object[]{title};
        ChangeQuickRedirect changeQuickRedirect = TipsDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "736e105fce270c7ee62e4ea7684d436a", 4611686018427387904L)) {
            return (TipsDialog) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "736e105fce270c7ee62e4ea7684d436a");
        }
        if (this.title != null) {
            this.title.setText(title);
        }
        return this;
    }

    /**
     * Gets its own name because Dialog.setTitle(int) returns void, and a same-signature method
     * here could not return TipsDialog for chaining.
     */
    public TipsDialog setTitleRes(@StringRes int title) {
        Object[] objects = new Object[]{title};
        ChangeQuickRedirect changeQuickRedirect = TipsDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "ee9c1c82875cfa3c5f20acafebd30fa2", 4611686018427387904L)) {
            return (TipsDialog) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "ee9c1c82875cfa3c5f20acafebd30fa2");
        }
        if (this.title != null) {
            this.title.setText(title);
        }
        return this;
    }

    /**
     * A String argument binds to this overload rather than the CharSequence one below; both just
     * set the message text.
     */
    public TipsDialog setTips(String tips) {
        Object[] objects = new Object[]{tips};
        ChangeQuickRedirect changeQuickRedirect = TipsDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "944ac6be157a288897fd9c4b213c778a", 4611686018427387904L)) {
            return (TipsDialog) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "944ac6be157a288897fd9c4b213c778a");
        }
        if (this.tips != null) {
            this.tips.setText(tips);
        }
        return this;
    }

    public TipsDialog setTips(CharSequence tips) {
        Object[] objects = new Object[]{tips};
        ChangeQuickRedirect changeQuickRedirect = TipsDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "c696bc72f4583233da05f26ac266bd8e", 4611686018427387904L)) {
            return (TipsDialog) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "c696bc72f4583233da05f26ac266bd8e");
        }
        if (this.tips != null) {
            this.tips.setText(tips);
        }
        return this;
    }

    /**
     * The int overload treats its argument as a string resource id, so setTips(5) does not show
     * the text "5".
     */
    public TipsDialog setTips(@StringRes int tips) {
        Object[] objects = new Object[]{tips};
        ChangeQuickRedirect changeQuickRedirect = TipsDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "246692ece09f5b55e83819df78e289b0", 4611686018427387904L)) {
            return (TipsDialog) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "246692ece09f5b55e83819df78e289b0");
        }
        if (this.tips != null) {
            this.tips.setText(tips);
        }
        return this;
    }

    /**
     * Takes Gravity flags, e.g. Gravity.CENTER, and applies them to the message text inside its
     * view only, not to the window.
     */
    public TipsDialog setTipsGravity(int gravity) {
        Object[] objects = new Object[]{gravity};
        ChangeQuickRedirect changeQuickRedirect = TipsDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "18e3bef414161b7853a859cd9f348929", 4611686018427387904L)) {
            return (TipsDialog) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "18e3bef414161b7853a859cd9f348929");
        }
        if (this.tips != null) {
            this.tips.setGravity(gravity);
        }
        return this;
    }

    public TipsDialog setButton(String btnText, OnClickListener listener) {
        Object[] objects = new Object[]{btnText, listener};
        ChangeQuickRedirect changeQuickRedirect = TipsDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "4934e0e574b183e1fecb64e9aeac8878", 4611686018427387904L)) {
            return (TipsDialog) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "4934e0e574b183e1fecb64e9aeac8878");
        }
        // Each call replaces the button's previous listener, so only the last setButton call takes
        // effect.
        if (btn != null) {
            btn.setText(btnText);
            // The click does not dismiss the dialog; the listener gets this dialog and must call
            // dismiss itself if needed. Inside the lambda, this is the TipsDialog, not the clicked
            // view.
            btn.setOnClickListener(view -> {
                Object[] objects2 = new Object[]{listener, view};
                ChangeQuickRedirect changeQuickRedirect2 = TipsDialog.changeQuickRedirect;
                if (PatchProxy.isSupport(objects2, this, changeQuickRedirect2, false, "2b5231d42558b8e8a381a09f2b109c0a", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objects2, this, changeQuickRedirect2, false, "2b5231d42558b8e8a381a09f2b109c0a");
                    return;
                }
                listener.onClick(this);
            });
        }
        return this;
    }

    /**
     * Same as the String form, but the label is taken from a string resource id.
     */
    public TipsDialog setButton(@StringRes int btnText, OnClickListener listener) {
        Object[] objects = new Object[]{btnText, listener};
        ChangeQuickRedirect changeQuickRedirect = TipsDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "88da1b529ec70c91739b4ecbfce01725", 4611686018427387904L)) {
            return (TipsDialog) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "88da1b529ec70c91739b4ecbfce01725");
        }
        if (btn != null) {
            btn.setText(btnText);
            // Has its own dispatch check, separate from the outer setter's, so click handling can
            // be redirected on its own.
            btn.setOnClickListener(view -> {
                Object[] objects2 = new Object[]{listener, view};
                ChangeQuickRedirect changeQuickRedirect2 = TipsDialog.changeQuickRedirect;
                if (PatchProxy.isSupport(objects2, this, changeQuickRedirect2, false, "8f839f3841a346e4524515ddd8ab4f6f", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objects2, this, changeQuickRedirect2, false, "8f839f3841a346e4524515ddd8ab4f6f");
                    return;
                }
                listener.onClick(this);
            });
        }
        return this;
    }

    public TipsDialog setImageView(@DrawableRes int res) {
        Object[] objects = new Object[]{res};
        ChangeQuickRedirect changeQuickRedirect = TipsDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "472d014fe392e2fba5cdc33d89a31b61", 4611686018427387904L)) {
            return (TipsDialog) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "472d014fe392e2fba5cdc33d89a31b61");
        }

        // Unlike setIcon, no zero check: any id goes to setImageResource and the view is made
        // visible.
        if (imageView != null) {
            imageView.setImageResource(res);
            imageView.setVisibility(View.VISIBLE);
        }
        return this;
    }

    public TipsDialog setDialogCancelable(boolean active) {
        // The boolean is passed to the dispatch check as a Byte, 1 for true and 0 for false.
        Object[] objects = new Object[]{new Byte(active ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect = TipsDialog.changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, changeQuickRedirect, false, "2b9cb7feb3422b4cc1be3a71d6b55bdf", 4611686018427387904L)) {
            return (TipsDialog) PatchProxy.accessDispatch(objects, this, changeQuickRedirect, false, "2b9cb7feb3422b4cc1be3a71d6b55bdf");
        }
        // Controls whether back press dismisses the dialog.
        setCancelable(active);
        return this;
    }

    public TipsDialog(@NonNull Activity activity) {
        // The R.style.TipsDialog theme is applied to the window before any content is set.
        super(activity, R.style.TipsDialog);
        this.activity = activity;
        // Inflating here rather than in onCreate is what lets setters run on a dialog that has not
        // been shown.
        setContentView(initView());
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Dialog calls onCreate on the first show, so the layout set in initPosition applies from
        // the first display.
        initPosition();
    }

    private View initView() {
        // The layout id is passed through Paladin.trace before inflation. A null parent means the
        // root's own layout params are dropped, and initPosition sets the window size instead.
        View view = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.epassport_dialog_tips), null);
        icon = view.findViewById(R.id.icon);
        title = view.findViewById(R.id.title);
        tips = view.findViewById(R.id.tips);
        btn = view.findViewById(R.id.btn);
        imageView = view.findViewById(R.id.image_view);
        return view;
    }

    private void initPosition() {
        Window window = this.getWindow();
        // getWindow can return null, so sizing is skipped and the theme's size applies.
        if (window != null) {
            window.setGravity(Gravity.CENTER);
            // Width is the screen width minus what dip2px returns for 100; for example, a 1080
            // width with dip2px giving 300 makes the window 780 wide. Height wraps the content.
            window.setLayout(DensityUtil.getScreenWidth(activity) - DensityUtil.dip2px(getContext(), 100), ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /**
     * Hides the OnClickListener inherited from DialogInterface, so inside this class the name
     * means this interface. Its callback gets the TipsDialog itself, with no button index.
     */
    public interface OnClickListener {
        void onClick(TipsDialog dialog);
    }
}
