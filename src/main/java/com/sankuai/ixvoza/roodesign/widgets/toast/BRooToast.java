/*
 * Creates toasts by wrapping a CustomToast made for a View, Activity, PopupWindow or Dialog, then
 * forwards offsets, cancelability, show and dismiss to it. Each make overload that takes a string
 * resource looks up the text through the target's resources and calls the CharSequence overload
 * for the same target. That overload builds the delegate and hands it to the constructor, which
 * applies the shared sizes, so every instance gets them. The makeWithIcon variants also reshape
 * the delegate's view into a fixed, centered, vertical box and replace its children with an icon
 * and a label.
 */
package com.sankuai.ixvoza.roodesign.widgets.toast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.support.annotation.DrawableRes;
import android.support.annotation.NonNull;
import android.support.annotation.RestrictTo;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.b;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.ixvoza.roodesign.widgets.internal.DensityUtils;
import com.sankuai.ixvoza.roodesign.widgets.internal.SizeUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Wraps the CustomToast delegate and applies shared corner, width and padding sizes to every toast it
 * builds.
 */
public final class BRooToast {

    /**
     * Given to the PatchProxy.isSupport check at the top of every method here; when that check
     * returns true, PatchProxy.accessDispatch handles the call and the rest of the method is
     * skipped.
     */
    public static ChangeQuickRedirect quickRedirect;
    /**
     * These values are passed unchanged to the delegate factory CustomToast.make.
     */
    public static final int LENGTH_INDEFINITE = -2;
    public static final int LENGTH_SHORT = -1;
    public static final int LENGTH_LONG = 0;

    /**
     * Sizes for the constructor, which passes each through DensityUtils.dpToPx with the toast
     * view's context before giving it to the delegate; PADDING is used for both padding arguments.
     */
    private static final int CORNER_RADIUS = 12;
    private static final int MAX_WIDTH = 240;
    private static final int PADDING = 12;

    /**
     * Lists no allowed values and is kept only in source, so it documents duration parameters
     * without narrowing them; any int passes straight through to CustomToast.make.
     */
    @Retention(RetentionPolicy.SOURCE)
    @RestrictTo(RestrictTo.Scope.LIBRARY_GROUP)
    public @interface Duration {
    }

    /**
     * Set once in the constructor after sizing; every instance method forwards to it, and
     * makeWithIcon reaches its view directly to rebuild the content.
     */
    @NonNull
    private CustomToast delegate;

    static {
        b.a("d80ed44d51a3018b0f7a8b0005d0093c");
    }

    /**
     * Reads the context from the delegate's view, so the delegate must already have a view. Sizes
     * are applied to the delegate before it is stored, and every make overload ends here, so no
     * instance skips them.
     */
    private BRooToast(@NonNull final CustomToast delegate) {
        if (PatchProxy.isSupport(new Object[]{delegate}, this, quickRedirect, false, "5d764a0f428dcb86e0df23ccac35d2c5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{delegate}, this, quickRedirect, false, "5d764a0f428dcb86e0df23ccac35d2c5");
            return;
        }
        final Context context = delegate.getView().getContext();
        final float cornerRadius = DensityUtils.dpToPx(context, CORNER_RADIUS);
        final int maxWidth = DensityUtils.dpToPx(context, MAX_WIDTH);
        final int padding = DensityUtils.dpToPx(context, PADDING);
        delegate.setCornerRadius(cornerRadius);
        delegate.setMaxWidth(maxWidth);
        delegate.setPadding(padding, padding);

        this.delegate = delegate;
    }

    /**
     * Base factory for a View target; the resource-id View overload resolves its text and comes
     * back here.
     */
    @NonNull
    private static BRooToast make(@NonNull final View view, @NonNull final CharSequence text, @Duration final int duration) {
        if (PatchProxy.isSupport(new Object[]{view, text, new Integer(duration)}, null, quickRedirect, true, "c71aba68a0d87dd4c802110ec58b46e8", 4611686018427387904L)) {
            return (BRooToast) PatchProxy.accessDispatch(new Object[]{view, text, new Integer(duration)}, null, quickRedirect, true, "c71aba68a0d87dd4c802110ec58b46e8");
        }
        final CustomToast delegate = CustomToast.make(view, text, duration);

        return new BRooToast(delegate);
    }

    @NonNull
    private static BRooToast make(@NonNull final View view, @StringRes final int resId, @Duration final int duration) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(resId), new Integer(duration)}, null, quickRedirect, true, "c43d0c0759c4495b221650f132a53b1d", 4611686018427387904L)) {
            return (BRooToast) PatchProxy.accessDispatch(new Object[]{view, new Integer(resId), new Integer(duration)}, null, quickRedirect, true, "c43d0c0759c4495b221650f132a53b1d");
        }
        // Text is resolved with the view's own resources, so it follows that view's configuration.
        final CharSequence text = view.getResources().getText(resId);
        return make(view, text, duration);
    }

    @NonNull
    private static BRooToast make(@NonNull final Activity targetActivity, @NonNull final CharSequence text, @Duration final int duration) {
        if (PatchProxy.isSupport(new Object[]{targetActivity, text, new Integer(duration)}, null, quickRedirect, true, "950cf19126c3f7e39dd1accfc7fa2d2a", 4611686018427387904L)) {
            return (BRooToast) PatchProxy.accessDispatch(new Object[]{targetActivity, text, new Integer(duration)}, null, quickRedirect, true, "950cf19126c3f7e39dd1accfc7fa2d2a");
        }
        final CustomToast delegate = CustomToast.make(targetActivity, text, duration);

        return new BRooToast(delegate);
    }

    @NonNull
    private static BRooToast make(@NonNull final Activity targetActivity, @StringRes final int resId, @Duration final int duration) {
        if (PatchProxy.isSupport(new Object[]{targetActivity, new Integer(resId), new Integer(duration)}, null, quickRedirect, true, "8495d8174b6a671b371e7c2fb1c38fa2", 4611686018427387904L)) {
            return (BRooToast) PatchProxy.accessDispatch(new Object[]{targetActivity, new Integer(resId), new Integer(duration)}, null, quickRedirect, true, "8495d8174b6a671b371e7c2fb1c38fa2");
        }
        final CharSequence text = targetActivity.getResources().getText(resId);
        return make(targetActivity, text, duration);
    }

    @NonNull
    private static BRooToast make(@NonNull final PopupWindow targetWindow, @NonNull final CharSequence text, @Duration final int duration) {
        if (PatchProxy.isSupport(new Object[]{targetWindow, text, new Integer(duration)}, null, quickRedirect, true, "fa74c586aaae8200b753978fa1383224", 4611686018427387904L)) {
            return (BRooToast) PatchProxy.accessDispatch(new Object[]{targetWindow, text, new Integer(duration)}, null, quickRedirect, true, "fa74c586aaae8200b753978fa1383224");
        }
        final CustomToast delegate = CustomToast.make(targetWindow, text, duration);

        return new BRooToast(delegate);
    }

    @NonNull
    private static BRooToast make(@NonNull final PopupWindow targetWindow, @StringRes final int resId, @Duration final int duration) {
        if (PatchProxy.isSupport(new Object[]{targetWindow, new Integer(resId), new Integer(duration)}, null, quickRedirect, true, "49e9605b1c21598b3072c7ad404b8de4", 4611686018427387904L)) {
            return (BRooToast) PatchProxy.accessDispatch(new Object[]{targetWindow, new Integer(resId), new Integer(duration)}, null, quickRedirect, true, "49e9605b1c21598b3072c7ad404b8de4");
        }
        // The popup's content view supplies the resources, so the window must have a content view
        // set before this call; otherwise getContentView() returns null.
        final CharSequence text = targetWindow.getContentView().getResources().getText(resId);
        return make(targetWindow, text, duration);
    }

    @NonNull
    private static BRooToast make(@NonNull final Dialog targetDialog, @NonNull final CharSequence text, @Duration final int duration) {
        if (PatchProxy.isSupport(new Object[]{targetDialog, text, new Integer(duration)}, null, quickRedirect, true, "c68a2e6f3f6eb61eb624365b214d6c08", 4611686018427387904L)) {
            return (BRooToast) PatchProxy.accessDispatch(new Object[]{targetDialog, text, new Integer(duration)}, null, quickRedirect, true, "c68a2e6f3f6eb61eb624365b214d6c08");
        }
        final CustomToast delegate = CustomToast.make(targetDialog, text, duration);

        return new BRooToast(delegate);
    }

    @NonNull
    private static BRooToast make(@NonNull final Dialog targetDialog, @StringRes final int resId, @Duration final int duration) {
        if (PatchProxy.isSupport(new Object[]{targetDialog, new Integer(resId), new Integer(duration)}, null, quickRedirect, true, "dadfc5e8223e3f178180eecc81bc0de5", 4611686018427387904L)) {
            return (BRooToast) PatchProxy.accessDispatch(new Object[]{targetDialog, new Integer(resId), new Integer(duration)}, null, quickRedirect, true, "dadfc5e8223e3f178180eecc81bc0de5");
        }
        // Dialog has no getResources of its own, so its context is used.
        final CharSequence text = targetDialog.getContext().getResources().getText(resId);
        return make(targetDialog, text, duration);
    }

    /**
     * Builds a plain toast for the activity, then restyles its view and swaps in an icon-and-label
     * layout. The text given to make is not what ends up shown: styleLayout hides the original
     * text view and inflateContent removes all children, then sets the label from stringId again.
     * The delegate's view must be a LinearLayout, or the cast throws ClassCastException.
     */
    @NonNull
    private static BRooToast makeWithIcon(@NonNull final Activity context, @DrawableRes final int iconId, @StringRes final int stringId, @Duration final int duration) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(iconId), new Integer(stringId), new Integer(duration)}, null, quickRedirect, true, "6eb37284c51f695fae64c1f2688249ae", 4611686018427387904L)) {
            return (BRooToast) PatchProxy.accessDispatch(new Object[]{context, new Integer(iconId), new Integer(stringId), new Integer(duration)}, null, quickRedirect, true, "6eb37284c51f695fae64c1f2688249ae");
        }
        final BRooToast toast = make(context, context.getResources().getText(stringId), duration);
        final LinearLayout layout = (LinearLayout) toast.delegate.getView();
        // Must run before inflateContent, because styleLayout looks up R.id.snackbar_text, which
        // inflateContent removes with removeAllViews. In the reverse order findViewById would
        // return null and the setVisibility call would throw.
        styleLayout(layout);
        inflateContent(layout, iconId, stringId);
        return toast;
    }

    @NonNull
    private static BRooToast makeWithIcon(@NonNull final View view, @DrawableRes final int iconId, @StringRes final int stringId, @Duration final int duration) {
        if (PatchProxy.isSupport(new Object[]{view, new Integer(iconId), new Integer(stringId), new Integer(duration)}, null, quickRedirect, true, "0460d7e3e5967dc74d71410fce427ccf", 4611686018427387904L)) {
            return (BRooToast) PatchProxy.accessDispatch(new Object[]{view, new Integer(iconId), new Integer(stringId), new Integer(duration)}, null, quickRedirect, true, "0460d7e3e5967dc74d71410fce427ccf");
        }
        // Unlike the Activity variant, this goes through the resource-id overload, which resolves
        // the text from the view's resources.
        final BRooToast toast = make(view, stringId, duration);
        final LinearLayout layout = (LinearLayout) toast.delegate.getView();
        styleLayout(layout);
        inflateContent(layout, iconId, stringId);
        return toast;
    }

    /**
     * Forces the toast view into a fixed 140 by 128 box, centered, with children stacked
     * vertically. Existing layout params are resized in place, so their type and other fields are
     * kept; only a view with none gets fresh LinearLayout.LayoutParams. setLayoutParams is called
     * in both cases so the view lays out again at the new size.
     */
    private static void styleLayout(LinearLayout layout) {
        if (PatchProxy.isSupport(new Object[]{layout}, null, quickRedirect, true, "89440e86be2db553235bbd7353b9c101", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{layout}, null, quickRedirect, true, "89440e86be2db553235bbd7353b9c101");
            return;
        }
        final ViewGroup.LayoutParams params;
        if ((layout.getLayoutParams() == null)) {
            params = new LinearLayout.LayoutParams((int) SizeUtils.dpToPx(layout.getContext(), 140), (int) SizeUtils.dpToPx(layout.getContext(), 128));
        } else {
            params = layout.getLayoutParams();
            params.width = (int) SizeUtils.dpToPx(layout.getContext(), 140);
            params.height = (int) SizeUtils.dpToPx(layout.getContext(), 128);
        }
        layout.setLayoutParams(params);
        layout.setGravity(Gravity.CENTER);
        ((TextView) layout.findViewById(R.id.snackbar_text)).setVisibility(View.GONE);
        layout.setOrientation(LinearLayout.VERTICAL);
    }

    /**
     * Forwards to the delegate and returns this so calls can be chained.
     */
    @NonNull
    private BRooToast setCancelable(final boolean cancelable) {
        // The boolean is boxed as a Byte, 1 for true and 0 for false, to fit the dispatch argument
        // array.
        if (PatchProxy.isSupport(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "ea1eda156dc6fec4bfebbb0ba05f7d1e", 4611686018427387904L)) {
            return (BRooToast) PatchProxy.accessDispatch(new Object[]{new Byte(cancelable ? (byte) 1 : (byte) 0)}, this, quickRedirect, false, "ea1eda156dc6fec4bfebbb0ba05f7d1e");
        }
        delegate.setCancelable(cancelable);

        return this;
    }

    /**
     * Replaces every child of container with one inflated roo_toast_layout that fills it, then
     * sets the icon and label from resource ids. The layout must contain an ImageView with id icon
     * and a TextView with id label, or the casts or calls below fail.
     */
    private static void inflateContent(ViewGroup container, @DrawableRes final int imageResId, @StringRes final int textResId) {
        if (PatchProxy.isSupport(new Object[]{container, new Integer(imageResId), new Integer(textResId)}, null, quickRedirect, true, "97011ce8b0694018b7fc2ff950175dd2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{container, new Integer(imageResId), new Integer(textResId)}, null, quickRedirect, true, "97011ce8b0694018b7fc2ff950175dd2");
            return;
        }
        // Inflated with a null parent, so the root's own XML layout params are not kept; the
        // MATCH_PARENT params below take their place.
        final View contentView = LayoutInflater
                .from(container.getContext())
                .inflate(b.a(R.layout.roo_toast_layout), null);
        final ViewGroup.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Clears the delegate's original children, including the text view styleLayout hid, so
        // only the new content remains.
        container.removeAllViews();
        container.addView(contentView, params);

        final ImageView iconView = (ImageView) contentView.findViewById(R.id.icon);
        final TextView labelView = (TextView) contentView.findViewById(R.id.label);

        iconView.setImageResource(imageResId);
        labelView.setText(textResId);
    }

    /**
     * The offset goes to the delegate as given, with no unit conversion here; returns this for
     * chaining.
     */
    private BRooToast setXOffset(int offset) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offset)}, this, quickRedirect, false, "9aa903162aa198001e01a92b2aea7af1", 4611686018427387904L)) {
            return (BRooToast) PatchProxy.accessDispatch(new Object[]{new Integer(offset)}, this, quickRedirect, false, "9aa903162aa198001e01a92b2aea7af1");
        }
        delegate.setXOffset(offset);

        return this;
    }

    private BRooToast setYOffset(int offset) {
        if (PatchProxy.isSupport(new Object[]{new Integer(offset)}, this, quickRedirect, false, "e25a3ec74cd2909d9a95000016e7e093", 4611686018427387904L)) {
            return (BRooToast) PatchProxy.accessDispatch(new Object[]{new Integer(offset)}, this, quickRedirect, false, "e25a3ec74cd2909d9a95000016e7e093");
        }
        delegate.setYOffset(offset);

        return this;
    }

    /**
     * Show and dismiss keep no state in this class; each call goes straight to the delegate.
     */
    private void show() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ded5398da3ee735091a0800baa0ba843", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ded5398da3ee735091a0800baa0ba843");
            return;
        }
        delegate.show();
    }

    private void dismiss() {
        if (PatchProxy.isSupport(new Object[0], this, quickRedirect, false, "ea94f4747e7bc8cdcf7f6bf4a55f6444", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, quickRedirect, false, "ea94f4747e7bc8cdcf7f6bf4a55f6444");
            return;
        }
        delegate.dismiss();
    }

}
