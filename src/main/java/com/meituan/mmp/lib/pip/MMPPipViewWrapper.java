/*
 * Wraps an arbitrary view in a bordered RelativeLayout that shows a close icon in its top-right
 * corner. attachView moves the given view into the wrapper, sizes it and then adds the close
 * button, so the button always sits above the content. Taps on the close icon are logged and then
 * forwarded to the stored clickListener, if one is set.
 */
package com.meituan.mmp.lib.pip;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.mmp.lib.utils.DisplayUtils;
import com.meituan.mmp.lib.utils.LogUtils2;
import com.meituan.mmp.lib.utils.ViewUtils2;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class MMPPipViewWrapper extends RelativeLayout {
    public static final int ICON_SIZE = 20;
    public View content;
    public ImageView closeButton;
    public OnClickListener clickListener;
    // padding around the close icon
    public static final int PADDING = 5;
    public static final int MARGIN = 10;

    /**
     * Static accessor that the close button's anonymous listener uses to read the current listener
     * at click time, not at creation time.
     */
    public static OnClickListener getClickListener(MMPPipViewWrapper mmpPipViewWrapper) {
        return mmpPipViewWrapper.clickListener;
    }

    public MMPPipViewWrapper(Context context) {
        super(context);
        setBackgroundResource(Paladin.trace(R.drawable.mmp_border));
    }

    public final MMPPipViewWrapper attachView(View view) {
        if (content != view) {
            removeAllViews();
        }
        content = ViewUtils2.removeFromParent(view);
        // The wrapper is a third of the view's size but never smaller than 110x160 dp. For
        // example, with a density where dpToPx(110) is 330 and dpToPx(160) is 480, a 600x900 px
        // view gives w=max(330,200)=330 and h=max(480,300)=480.
        final int w = Math.max(DisplayUtils.dpToPx(110.0F), view.getWidth() / 3);
        final int h = Math.max(DisplayUtils.dpToPx(160.0F), view.getHeight() / 3);
        // Index 0 puts the content below the close button in drawing order.
        addView(content, 0, new LayoutParams(w, h));
        addCloseButton();
        return this;
    }

    private MMPPipViewWrapper setClickListener(OnClickListener listener) {
        clickListener = listener;
        return this;
    }

    private void addCloseButton() {
        if (closeButton == null) {
            closeButton = new ImageView(getContext());
            closeButton.setImageDrawable(getResources().getDrawable(Paladin.trace(R.drawable.mmp_close)));
            closeButton.setBackgroundResource(Paladin.trace(R.drawable.mmp_camera_focus_marker_fill));
            // Padding and margins are raw pixels, unlike ICON_SIZE, which is converted from dp.
            closeButton.setPadding(PADDING, PADDING, PADDING, PADDING);
            closeButton.setOnClickListener(new OnClickListener() {
                @Override
                public final void onClick(View view) {
                    LogUtils2.log("close");
                    // Without a listener, a tap only logs.
                    if (MMPPipViewWrapper.getClickListener(MMPPipViewWrapper.this) != null) {
                        MMPPipViewWrapper.getClickListener(MMPPipViewWrapper.this).onClick(view);
                    }
                }
            });
        }
        LayoutParams params = new LayoutParams(DisplayUtils.dpToPx(ICON_SIZE), DisplayUtils.dpToPx(ICON_SIZE));
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        params.setMargins(MARGIN, MARGIN, MARGIN, MARGIN);
        addView(ViewUtils2.removeFromParent(closeButton), params);
    }
}
