/*
 * A RelativeLayout with a border that shows another view at reduced size, with a close button
 * pinned to its top-right corner. wrapView moves the given view out of its current parent into
 * this layout at index 0, then adds the close button after it so the button is drawn on top. The
 * button is created once and reused across wraps. Its clicks are forwarded to clickListener, which
 * is read at click time and may be null.
 */
package com.meituan.msi.pip;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.util.DensityUtil2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class PipViewWrapper extends RelativeLayout {
    public static final int MARGIN = 10;
    public static final int BUTTON_SIZE = 20;
    public static final int PADDING = 5;
    public static ChangeQuickRedirect changeQuickRedirect;

    public View wrappedView;
    public ImageView closeButton;
    public View.OnClickListener clickListener;

    static {
        Paladin.record(4938917308279025930L);
    }

    public final PipViewWrapper wrapView(View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = PipViewWrapper.changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "60a4295d43605cceba7769a4c7b4b609",
                4611686018427387904L)) {
            return (PipViewWrapper) PatchProxy.accessDispatch(args, this, redirect, false,
                    "60a4295d43605cceba7769a4c7b4b609");
        }
        // Old children are cleared only when a different view is wrapped. When the same view is
        // wrapped again, the detach calls below pull it and the button out of this layout and add
        // them back.
        if (wrappedView != view) {
            removeAllViews();
        }

        wrappedView = ViewUtils2.detachFromParent(view);
        // The width is a third of the view's last laid-out width, but never less than 110dp. For
        // example, a 1080px view at density 3 has a 330px minimum and gets 360px. A view not yet
        // laid out has width 0 and gets the minimum.
        int width = Math.max(DensityUtil2.dpToPx(110.0F), view.getWidth() / 3);
        // The height follows the same rule: a third of the last height, but at least 160dp.
        int height = Math.max(view.getHeight() / 3, DensityUtil2.dpToPx(160.0F));
        addView(wrappedView, 0, new LayoutParams(width, height));

        addCloseButton();

        return this;
    }

    private PipViewWrapper setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
        return this;
    }

    public PipViewWrapper(Context context) {
        super(context);

        setBackgroundResource(Paladin.trace(R.drawable.msi_border));
    }

    private void addCloseButton() {
        if (closeButton == null) {
            closeButton = new ImageView(getContext());
            closeButton.setImageDrawable(getResources().getDrawable(Paladin.trace(R.drawable.msi_close)));
            closeButton.setBackgroundResource(Paladin.trace(R.drawable.msi_camera_focus_marker_fill));
            closeButton.setPadding(PADDING, PADDING, PADDING, PADDING);
            closeButton.setOnClickListener(view -> {
                if (clickListener != null) {
                    clickListener.onClick(view);
                }
            });
        }

        // BUTTON_SIZE is converted from dp, while MARGIN here and PADDING above are passed as raw
        // pixels.
        LayoutParams params = new LayoutParams(DensityUtil2.dpToPxInt(BUTTON_SIZE), DensityUtil2.dpToPxInt(BUTTON_SIZE));
        params.addRule(ALIGN_PARENT_RIGHT);
        params.setMargins(MARGIN, MARGIN, MARGIN, MARGIN);
        // make sure it's not a child of any ViewGroup
        addView(ViewUtils2.detachFromParent(closeButton), params);
    }
}
