/*
 * Builds a horizontal notice bar from an inflated layout that holds an icon, message text, a close
 * control and a detail link, and sends their clicks to one optional NotifyListener. The
 * constructors chain to initView. It inflates the layout into this view, caches the child views,
 * sets a default yellow background and padding, then wires the click handlers. Tapping a close
 * control hides the bar and calls onClose. Tapping the detail text or anywhere else on the bar
 * calls onDetailClick.
 */
package com.sankuai.meituan.retail.common.widget.notify;

import android.content.Context;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.DisplayUtil2;

public class BaseNotifyView extends LinearLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Holds what inflate returns with attachToRoot true, which is this view itself, so hiding or
     * recolouring rootView acts on the whole bar.
     */
    public View rootView;
    public ImageView iconView;
    public TextView contentView;
    public RelativeLayout closeLayout;
    public ImageView closeIcon;
    public TextView detailView;
    /**
     * Null until setListener is called; both handlers check for null, so without a listener a
     * close tap only hides the bar and a detail tap does nothing.
     */
    public NotifyListener listener;

    static {
        Paladin.record(-6985472143802065187L);
    }

    public BaseNotifyView(Context context) {
        this(context, null);
    }

    public BaseNotifyView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BaseNotifyView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Field initializers run before this line, so closeListener and detailListener are already
        // set when bindListeners attaches them.
        initView();
    }

    private void initView() {
        // Children are added straight to this LinearLayout, so the orientation, gravity and
        // padding set below apply to them.
        rootView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_common_base_notify_view),this,true);
        iconView = (ImageView) rootView.findViewById(R.id.iv_icon);
        contentView = (TextView) rootView.findViewById(R.id.tv_content);
        closeLayout = (RelativeLayout) rootView.findViewById(R.id.rl_close);
        closeIcon = (ImageView) rootView.findViewById(R.id.iv_close);
        detailView = (TextView) rootView.findViewById(R.id.tv_detail);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // This is a default only; RetailNotifyView's style methods overwrite it through rootView
        // once this constructor returns.
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.retail_common_notify_bg_yellow));
        // 12dp left and right, 10dp top and bottom.
        setPadding(DisplayUtil2.dpToPx(12),DisplayUtil2.dpToPx(10),DisplayUtil2.dpToPx(12),DisplayUtil2.dpToPx(10));

        bindListeners();
    }

    private void bindListeners() {
        // Robust hotfix dispatch: a loaded patch replaces this method body
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1e85088a6adbd12b9cd2666ae93bdbc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1e85088a6adbd12b9cd2666ae93bdbc");
            return;
        }
        closeLayout.setOnClickListener(closeListener);
        closeIcon.setOnClickListener(closeListener);
        detailView.setOnClickListener(detailListener);
        // Makes the whole bar act as the detail link; taps on the close views go to their own
        // listener instead.
        rootView.setOnClickListener(detailListener);
    }

    public void setListener(NotifyListener listener) {
        this.listener = listener;
    }

    public void setContent(String content) {
        contentView.setText(content);
    }

    public OnClickListener closeListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            // The bar is hidden before the callback runs, so onClose sees it already gone; nothing
            // in this class shows it again.
            rootView.setVisibility(GONE);
            if (listener != null) {
                listener.onClose();
            }
        }
    };

    public OnClickListener detailListener = new OnClickListener() {
        @Override
        public void onClick(View v) {
            if (listener != null) {
                listener.onDetailClick();
            }
        }
    };

    public interface NotifyListener {
        void onClose();
        void onDetailClick();
    }

    public final void setCloseVisible(boolean visible) {
        if (PatchProxy.isSupport(new Object[]{new Byte(visible?(byte)1:(byte)0)}, this, changeQuickRedirect, false, "3bdb204528dc6db80ba4bd6707e459d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(visible?(byte)1:(byte)0)}, this, changeQuickRedirect, false, "3bdb204528dc6db80ba4bd6707e459d6");
            return;
        }
        // GONE rather than INVISIBLE, so the close area gives its width back to the other
        // children.
        closeLayout.setVisibility(visible ? VISIBLE : GONE);
    }

    
}
