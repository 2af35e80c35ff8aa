/*
 * Full-screen popup offering gallery, camera and cancel, all three wired to one listener supplied
 * by the caller; tapping the shadow area dismisses it.
 */
package com.sankuai.wme.baseui.photo;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public final class PicPopupWindow extends PopupWindow {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5260873604396484570L);
    }

    public TextView openGalleryView, cameraView, cancelView;
    public FrameLayout shadowView;

    public PicPopupWindow(final Context context, View.OnClickListener clickListener) {
        if (PatchProxy.isSupport(new Object[]{context, clickListener}, this, changeQuickRedirect, false, "e90e4559fb404bd87f866e271a9c6fe6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, clickListener}, this, changeQuickRedirect, false, "e90e4559fb404bd87f866e271a9c6fe6");
            return;
        }
        View layout = View.inflate(context, Paladin.trace(R.layout.popup_feedback_view), null);

        // If inflation yields nothing, no content view is set, and showAtLocation later does
        // nothing.
        if (layout == null) {
            return;
        }
        setContentView(layout);
        openGalleryView = (TextView) layout.findViewById(R.id.tv_open_gallery);
        openGalleryView.setOnClickListener(clickListener);
        cameraView = (TextView) layout.findViewById(R.id.tv_camera);
        cameraView.setOnClickListener(clickListener);
        cancelView = (TextView) layout.findViewById(R.id.tv_cancel);
        cancelView.setOnClickListener(clickListener);
        shadowView = (FrameLayout) layout.findViewById(R.id.fl_shadow);
        // The shadow area dismisses the popup directly, without going through the caller's
        // listener.
        shadowView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View v) {
                dismiss();
            }
        });

        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        this.setHeight(ViewGroup.LayoutParams.MATCH_PARENT);

        // Focusable, so the popup takes key events such as back; with outside touch enabled,
        // touches outside the window dismiss it.
        this.setFocusable(true);
        this.setTouchable(true);
        this.setOutsideTouchable(true);

        // A transparent background drawable is set, since PopupWindow needs a background for
        // outside touches and back to dismiss it on older Android versions.
        this.setBackgroundDrawable(new ColorDrawable(context.getResources().getColor(com.sankuai.meituan.meituanwaimaibusiness.R.color.transparent)));
    }

    @Override
    public final void showAtLocation(final View parent, final int gravity, final int x, final int y) {
        // Showing is skipped when the constructor left the window without a content view.
        if (getContentView() == null) {
            return;
        }

        super.showAtLocation(parent, gravity, x, y);
    }

}
