/*
 * A panel for choosing an online or busy chat state, plus a shadow area that hides the panel.
 * Every constructor calls initView, which inflates the layout and caches the two option rows and
 * their check marks. setData stores the state and two texts, then redraws the check marks. A tap
 * on an option does not change state itself: it calls the listener (getPageParams for online,
 * onBusySelected for busy) only when that option is not already current. The caller must report
 * the new state back through setData, and can read stored values through getState and the two
 * content getters.
 */
package com.sankuai.meituan.retail.widget;

import android.content.Context;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import javax.annotation.Nullable;

public class IMStateView extends ConstraintLayout {
    public static ChangeQuickRedirect changeQuickRedirect;

    public View busyView;

    public View onlineView;

    public IMStateChangeListener stateChangeListener;

    /**
     * This starts as non-null empty text and is only overwritten by non-empty text from setData.
     */
    public String autoSendContent;

    public String defaultSendContent;

    public View selectBusyImg;

    public View selectOnlineImg;

    // 0 = online, 1 = busy
    public int state;

    public interface IMStateChangeListener {
        void getPageParams();

        void onBusySelected();
    }

    static {
        Paladin.record(3370152513948849189L);
    }

    public IMStateView(Context context, AttributeSet attributeSet) {
        this(context, attributeSet, 0);
    }

    public IMStateView(Context context, AttributeSet attributeSet, int i) {
        super(context, attributeSet, i);
        // These are set before initView, so the getters never return null even if setData is never
        // called.
        this.autoSendContent = "";
        this.defaultSendContent = "";
        initView(context);
    }

    public IMStateView(Context context) {
        this(context, null);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_product_im_state_layout), this);
        this.onlineView = findViewById(R.id.online_view);
        this.busyView = findViewById(R.id.busy_view);
        this.selectOnlineImg = findViewById(R.id.select_online_img);
        this.selectBusyImg = findViewById(R.id.select_busy_img);
        this.onlineView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // With state 1, an online tap calls getPageParams, and with state 0 it does
                // nothing. A state outside 0 and 1, for example 2, lets both taps through.
                if (state != 0 && stateChangeListener != null) {
                    stateChangeListener.getPageParams();
                }
            }
        });
        this.busyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                if (state != 1 && stateChangeListener != null) {
                    stateChangeListener.onBusySelected();
                }
            }
        });
        findViewById(R.id.im_state_shadow).setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                // This hides the whole panel; state is left as it was and no listener is told.
                setVisibility(View.GONE);
            }
        });
    }

    public void setData(int i, @Nullable String str, @Nullable String str2) {
        Object[] objArr = {new Integer(i), str, str2};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18b1d1e512cec1d538dce1a4d7518dde", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18b1d1e512cec1d538dce1a4d7518dde");
            return;
        }
        // The state is stored as given even when it is not 0 or 1. In that case
        // updateSelectedImage leaves the check marks as they were.
        this.state = i;
        // Null or empty text keeps the previous value. For example, setData(1, null, "x") changes
        // only state and defaultSendContent.
        if (!TextUtils.isEmpty(str)) {
            this.autoSendContent = str;
        }
        if (!TextUtils.isEmpty(str2)) {
            this.defaultSendContent = str2;
        }
        updateSelectedImage();
    }

    private void updateSelectedImage() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4e148c201e024f2b279e5586cd9a980f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4e148c201e024f2b279e5586cd9a980f");
            return;
        }
        switch (this.state) {
            case 0:
                this.selectOnlineImg.setVisibility(View.VISIBLE);
                this.selectBusyImg.setVisibility(View.GONE);
                return;
            case 1:
                this.selectOnlineImg.setVisibility(View.GONE);
                this.selectBusyImg.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    public int getState() {
        return this.state;
    }

    public String getAutoSendContent() {
        return this.autoSendContent;
    }

    public String getDefaultSendContent() {
        return this.defaultSendContent;
    }

    public void setOnIMStateChangeListener(IMStateChangeListener iMStateChangeListener) {
        this.stateChangeListener = iMStateChangeListener;
    }
}
