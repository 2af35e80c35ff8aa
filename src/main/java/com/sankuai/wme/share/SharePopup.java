/*
 * Bottom-anchored popup offering two WeChat share targets, session and timeline, plus a cancel
 * button. show dims the host activity's window to 0.8 alpha before displaying it, and the dismiss
 * listener restores it to 1.0. A share click with a listener set logs an event, records the chosen
 * target in shareType and calls the matching listener method. Every share or cancel click then
 * closes through the overridden dismiss, which hands shareType to onShareDismiss and resets it to
 * -1.
 */
package com.sankuai.wme.share;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.DebouncedClickListener;

public final class SharePopup extends PopupWindow {
    public static ChangeQuickRedirect changeQuickRedirect;

    public Activity activity;
    public TextView titleView;
    public TextView cancelButton;
    public ImageView sessionImage;
    public ImageView timelineImage;
    /**
     * -1 means no target was chosen, 0 is session and 1 is timeline; the click handlers set it,
     * and dismiss reports it and then resets it.
     */
    public int shareType = -1;

    /**
     * Optional; while it is null, share clicks neither log nor set shareType and only close the
     * popup.
     */
    public SharePopupListener listener;

    static {
        Paladin.record(4506712214789879031L);
    }

    public SharePopup(Activity activity) {
        this(activity, null);
    }

    public SharePopup(Activity activity, String title) {
        View view = View.inflate(activity, Paladin.trace(R.layout.layout_wx_share_popup), null);
        setContentView(view);

        this.activity = activity;

        cancelButton = view.findViewById(R.id.cancel_btn);
        sessionImage = view.findViewById(R.id.img_share_session);
        timelineImage = view.findViewById(R.id.img_share_timeline);
        titleView = view.findViewById(R.id.tv_wx_share_popup_title);
        // shareType is set before dismiss runs, so onShareDismiss receives 0; dismiss is called
        // even when there is no listener.
        sessionImage.setOnClickListener(new DebouncedClickListener(){

            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    logEvent("30000268", "click_share_friends_button", "weixin share friends btton click");
                    shareType = 0;
                    listener.onSessionShareClick();
                }

                dismiss();
            }
        });

        // Follows the same flow as the session button, so onShareDismiss receives 1.
        timelineImage.setOnClickListener(new DebouncedClickListener() {
            @Override
            public void onSingleClick(View v) {
                if (listener != null) {
                    logEvent("30000269", "click_share_timeline_button", "weixin share timeline btton click");
                    listener.onTimelineShareClick();
                    shareType = 1;
                }

                dismiss();

            }
        });
        // Cancel never touches shareType, which is -1 at creation and after every dismiss, so
        // onShareDismiss receives -1.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // A null or empty title falls back to the default string resource.
        if (!TextUtils.isEmpty(title)) {
            titleView.setText(title);
        } else {
            titleView.setText(R.string.wx_share_popup_title_normal);
        }
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        this.setTouchable(true);
        this.setFocusable(true);
        // 设置弹出窗体背景
        this.setBackgroundDrawable(new BitmapDrawable());
        this.setOutsideTouchable(true);
        this.update();
        // Runs after every dismissal, including outside taps, and undoes the dimming applied in
        // show.
        setOnDismissListener(new OnDismissListener() {

            @Override
            public void onDismiss() {
                applyWindowAlpha(1.0f);
            }
        });
        setAnimationStyle(R.style.AddShareAnimBottom);
    }

    /**
     * Changes the alpha of the whole activity window, not of the popup; FLAG_DIM_BEHIND is added
     * on each call and is not cleared here.
     */
    private void applyWindowAlpha(float alpha) {
        WindowManager.LayoutParams wl = activity.getWindow().getAttributes();
        wl.alpha = alpha;
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        activity.getWindow().setAttributes(wl);
    }

    /**
     * Dims the window first so the popup appears over a faded activity, then shows it at the
     * bottom, centred horizontally, with no offset.
     */
    public final void show(View parent) {
        applyWindowAlpha(0.8f);
        showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0,0);
    }

    public void setListener(SharePopupListener listener) {
        this.listener = listener;
    }

    /**
     * Overridden so that every close path reports the choice: the listener is copied to a local,
     * and shareType is reset to -1 before super.dismiss fires the alpha-restoring
     * OnDismissListener.
     */
    @Override
    public final void dismiss() {
        SharePopupListener listener = this.listener;
        if (listener != null) {
            listener.onShareDismiss(shareType);
        }
        shareType = -1;
        super.dismiss();
    }

    /**
     * Writes the click event to the log store of the SeedManager singleton.
     */
    private void logEvent(String fingerPrint, String actionName, String description) {
        SeedManager.getInstance().seedStore.saveLog(fingerPrint, actionName, description);
    }

    /**
     * Callbacks for the host; onShareDismiss receives -1, 0 or 1, with the meanings given for
     * shareType.
     */
    public interface SharePopupListener {
        void onSessionShareClick();

        void onShareDismiss(int shareType);

        void onTimelineShareClick();

    }
}
