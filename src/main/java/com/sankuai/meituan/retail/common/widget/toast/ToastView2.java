/*
 * Builds and shows a CustomToast whose content is a fixed-size translucent card with an icon, an
 * optional label and an optional message. A ToastView2 comes from Builder.build, and a show
 * overload then creates a CustomToast for an Activity, Dialog or PopupWindow and gives it a
 * background through applyBackground. render then restyles the toast's root LinearLayout in
 * styleLayout, inflates the icon-and-text layout into it in populate, and the toast is shown. The
 * three fields are read only at render time, so each show draws their current values. Most methods
 * consult PatchProxy first and skip their body when a call is dispatched elsewhere.
 */
package com.sankuai.meituan.retail.common.widget.toast;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.android.ui.widget.CustomToast;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

/**
 * Toast 视图(同时支持icon和text)
 */
public final class ToastView2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Drawable resource id that populate sets on the icon ImageView.
     */
    public int iconRes;

    /**
     * Label text; when null or empty, populate hides the label view.
     */
    public String label;

    /**
     * Message text; when null or empty, populate hides the message view.
     */
    public String message;

    static {
        Paladin.record(4028166054085199940L);
    }

    /**
     * Private, so instances come only from Builder.build.
     */
    private ToastView2(int iconRes, String label, String message) {
        this.iconRes = iconRes;
        this.label = label;
        this.message = message;
    }

    /**
     * Activity path. After the method-level check, a second PatchProxy check uses
     * createToast(Activity)'s key and mirrors that method's body. render must run before show() so
     * that the toast is restyled and filled before it appears.
     */
    public final void show(final Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9c5f4697f486c53307cb4c1cb448e49c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9c5f4697f486c53307cb4c1cb448e49c");
            return;
        }
        CustomToast customToast = null;
        Object[] objArr2 = {activity};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "214e1217e2877c947c69b0dbb2b39cb3", 4611686018427387904L)) {
            customToast = (CustomToast) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "214e1217e2877c947c69b0dbb2b39cb3");
        } else {
            customToast = applyBackground(new CustomToast(activity, "default", -1));
        }
        render(customToast);
        customToast.show();
    }

    /**
     * Only the createToast(Dialog) dispatch check applies here; whichever toast that step yields
     * is then rendered and shown.
     */
    public final void show(final Dialog dialog) {
        CustomToast customToast = null;
        Object[] objArr = {dialog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c37cbed45f3541df0c8d141b7dfc9521", 4611686018427387904L)) {
            customToast = (CustomToast) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c37cbed45f3541df0c8d141b7dfc9521");
        } else {
            customToast = applyBackground(new CustomToast(dialog, "default", -1));
        }
        render(customToast);
        customToast.show();
    }

    /**
     * PopupWindow path, in the same order: create with background, render, show.
     */
    public final void show(PopupWindow popupWindow) {
        Object[] objArr = {popupWindow};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "27a84dd6fd1375bead079c6c99e93648", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "27a84dd6fd1375bead079c6c99e93648");
            return;
        }
        CustomToast customToast = null;
        Object[] objArr2 = {popupWindow};
        ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "fbb4ab1888d7fc667d3c4e2453f76347", 4611686018427387904L)) {
            customToast = (CustomToast) PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect3, false, "fbb4ab1888d7fc667d3c4e2453f76347");
        } else {
            customToast = applyBackground(new CustomToast(popupWindow, "default", -1));
        }
        render(customToast);
        customToast.show();
    }

    /**
     * Treats the toast's root view as a LinearLayout, so a CustomToast whose getView returns
     * another type throws ClassCastException here. The layout is restyled first and then populated
     * using its own context, so the inflated content uses the toast's context.
     */
    private void render(CustomToast customToast) {
        Object[] objArr = {customToast};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c793695a7548fbf1c37dd8b4d8952d3a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c793695a7548fbf1c37dd8b4d8952d3a");
            return;
        }
        LinearLayout linearLayout = (LinearLayout) customToast.getView();
        styleLayout(linearLayout);
        populate(linearLayout.getContext(), linearLayout);
    }

    /**
     * Inflates the content with a null parent and adds it wrapped to its content size (-2 is
     * WRAP_CONTENT for both sides). The layout must contain views with the ids icon, label and
     * message. Each text view is set to GONE when its string is null or empty; an empty label with
     * a non-empty message, for example, leaves only the icon and the message in the card.
     */
    private void populate(Context context, LinearLayout linearLayout) {
        Object[] objArr = {context, linearLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "0b926dfa84862772435c3e54d63370b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "0b926dfa84862772435c3e54d63370b4");
            return;
        }
        View inflate = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_common_toast_layout), null);
        linearLayout.addView(inflate, new LinearLayout.LayoutParams(-2, -2));
        final ImageView imageView = (ImageView) inflate.findViewById(R.id.icon);
        final TextView textView = (TextView) inflate.findViewById(R.id.label);
        final TextView textView2 = (TextView) inflate.findViewById(R.id.message);
        imageView.setImageResource(this.iconRes);
        textView.setText(this.label);
        textView2.setText(this.message);
        textView.setVisibility(TextUtils.isEmpty(this.label) ? View.GONE : View.VISIBLE);
        textView2.setVisibility(TextUtils.isEmpty(this.message) ? View.GONE : View.VISIBLE);
    }

    /**
     * Gives the root a fixed 144 by 116 dp size and 16 dp padding on every side, centers its
     * children, hides the toast's own snackbar_text view so only the inflated content shows text,
     * and stacks children vertically (orientation 1 is VERTICAL).
     */
    private void styleLayout(LinearLayout linearLayout) {
        Object[] objArr = {linearLayout};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "8ddef0f56838e8d80a306e1b9737c129", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "8ddef0f56838e8d80a306e1b9737c129");
            return;
        }
        // Existing layout params are edited in place and new ones are made only when none are set;
        // setLayoutParams then runs in both cases so the new size is applied.
        ViewGroup.LayoutParams layoutParams = linearLayout.getLayoutParams();
        if (layoutParams == null) {
            layoutParams = new ViewGroup.LayoutParams(DisplayUtil2.dpToPx(144.0f), DisplayUtil2.dpToPx(116.0f));
        } else {
            layoutParams.width = DisplayUtil2.dpToPx(144.0f);
            layoutParams.height = DisplayUtil2.dpToPx(116.0f);
        }
        // dpToPx converts at run time, so all these pixel sizes scale with screen density.
        int dpToPx = DisplayUtil2.dpToPx(16.0f);
        linearLayout.setLayoutParams(layoutParams);
        linearLayout.setPadding(dpToPx, dpToPx, dpToPx, dpToPx);
        linearLayout.setGravity(Gravity.CENTER);
        ((TextView) linearLayout.findViewById(R.id.snackbar_text)).setVisibility(View.GONE);
        linearLayout.setOrientation(1);
    }

    /**
     * Creates the toast on the Activity and applies the background; show(Activity) performs the
     * same steps under the same dispatch key.
     */
    private CustomToast createToast(Activity activity) {
        Object[] objArr = {activity};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "214e1217e2877c947c69b0dbb2b39cb3", 4611686018427387904L)) {
            return (CustomToast) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "214e1217e2877c947c69b0dbb2b39cb3");
        }
        return applyBackground(new CustomToast(activity, "default", -1));
    }

    /**
     * Dialog form of the same create-and-background step, matching the check in show(Dialog).
     */
    private CustomToast createToast(Dialog dialog) {
        Object[] objArr = {dialog};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c37cbed45f3541df0c8d141b7dfc9521", 4611686018427387904L)) {
            return (CustomToast) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c37cbed45f3541df0c8d141b7dfc9521");
        }
        return applyBackground(new CustomToast(dialog, "default", -1));
    }

    /**
     * PopupWindow form, matching the check in show(PopupWindow).
     */
    private CustomToast createToast(PopupWindow popupWindow) {
        Object[] objArr = {popupWindow};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fbb4ab1888d7fc667d3c4e2453f76347", 4611686018427387904L)) {
            return (CustomToast) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fbb4ab1888d7fc667d3c4e2453f76347");
        }
        return applyBackground(new CustomToast(popupWindow, "default", -1));
    }

    /**
     * Sets the background from the ARGB string #B8121212, whose leading B8 byte is the alpha, so
     * the dark card is partly transparent. The value returned by setBackgroundColor is what the
     * callers keep as the toast to render.
     */
    private CustomToast applyBackground(CustomToast customToast) {
        Object[] objArr = {customToast};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "648468f157d49e217eecd017209239e3", 4611686018427387904L)) {
            return (CustomToast) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "648468f157d49e217eecd017209239e3");
        }
        return customToast.setBackgroundColor(Color.parseColor("#B8121212"));
    }

    /**
     * Mutable holder whose public fields ToastFacade.newToast sets directly. Each build call
     * copies them into a new ToastView2, so one builder can produce several independent toasts.
     */
    public static final class Builder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int iconRes;

        public String label;

        public String message;

        private Builder setIconRes(int i) {
            this.iconRes = i;
            return this;
        }

        private Builder setLabel(String str) {
            this.label = str;
            return this;
        }

        private Builder setMessage(String str) {
            this.message = str;
            return this;
        }

        /**
         * Unset fields keep Java defaults, iconRes 0 and null texts; populate then hides both the
         * label and the message views.
         */
        public final ToastView2 build() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "db333a22ad89fee9be9557914d3df38d", 4611686018427387904L)) {
                return (ToastView2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "db333a22ad89fee9be9557914d3df38d");
            }
            return new ToastView2(this.iconRes, this.label, this.message);
        }

    }
}
