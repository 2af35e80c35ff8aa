/*
 * Builds a horizontal title bar with two tabs, rl_qr and rl_small_qr, and switches between them.
 * The constructor inflates view_poiqr_title into this layout. onFinishInflate then looks up each
 * tab's label and indicator, makes this view their click listener, and selects the first tab. A
 * click sets the clicked tab's label to poi_status_blue_light and shows its indicator. It grays
 * the other tab's label and hides that indicator. It then reports QrState.Normal or QrState.Small
 * to one optional listener.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poiqr;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import pnf.this_.object.does.not.Exist;

import com.sankuai.meituan.meituanwaimaibusiness.util.ViewInflater;

public class PoiQrTitleView extends LinearLayout implements View.OnClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The qr fields belong to the rl_qr tab and the smallQr fields to the rl_small_qr tab; all six
     * stay null until onFinishInflate assigns them, and onClick and showNormalQr dereference them.
     */
    private RelativeLayout qrLayout;
    private RelativeLayout smallQrLayout;
    private TextView qrTextView;
    private TextView smallQrTextView;
    private View qrView;
    private View smallQrView;
    /**
     * There is a single listener slot, and each setOnTitleChangeListener call replaces it; while
     * it is null, clicks still restyle the tabs but report nothing.
     */
    private QrStateListener titleChangeListener;

    public PoiQrTitleView(Context context) {
        // The one- and two-argument constructors chain down to the three-argument one, so
        // orientation and inflation run once; each outer constructor's patch check runs only after
        // the inner constructor has finished.
        this(context, null);

        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "026948c413bef8187b699f85dcc7780a", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "026948c413bef8187b699f85dcc7780a", new Class[]{Context.class}, Void.TYPE);
        }
    }

    public PoiQrTitleView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);

        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4cadcf55140ab4814703e3372c449436", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "4cadcf55140ab4814703e3372c449436", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
        }
    }

    public PoiQrTitleView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A redirect at this level returns early and skips both the orientation change and the
        // inflation.
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "64f0e0bb7b413f86b5f5fc43412e177f", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "64f0e0bb7b413f86b5f5fc43412e177f", new Class[]{Context.class, AttributeSet.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // This second check, keyed on the context alone, guards the setup block: a patch for it
        // replaces both setOrientation and the inflate.
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "daf38a649387575be3ec773aee8a2167", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "daf38a649387575be3ec773aee8a2167", new Class[]{Context.class}, Void.TYPE);
        } else {
            setOrientation(HORIZONTAL);
            if (PatchProxy.isSupport(new Object[]{this}, this, changeQuickRedirect, false, "546be28fd747936a99b3efae659f4afc", 4611686018427387904L, new Class[]{ViewGroup.class}, View.class)) {
                PatchProxy.accessDispatch(new Object[]{this}, this, changeQuickRedirect, false, "546be28fd747936a99b3efae659f4afc", new Class[]{ViewGroup.class}, View.class);
            } else {
                ViewInflater.inflate(this, R.layout.view_poiqr_title, true);
            }
        }
    }

    @Override
    public void onFinishInflate() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "655266e68dbc0792c8b625dccdf0a4fc", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "655266e68dbc0792c8b625dccdf0a4fc", new Class[0], Void.TYPE);
            return;
        }
        super.onFinishInflate();
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "88e858748946a0bf57d895e7171da1e2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "88e858748946a0bf57d895e7171da1e2", new Class[0], Void.TYPE);
        } else {
            // The layout must supply rl_qr and rl_small_qr as RelativeLayouts holding the tv_*
            // TextViews; a missing id gives null and fails on the next lookup, and a wrong type
            // fails the cast.
            qrLayout = (RelativeLayout) findViewById(R.id.rl_qr);
            qrTextView = (TextView) qrLayout.findViewById(R.id.tv_qr);
            qrView = qrLayout.findViewById(R.id.v_qr);

            smallQrLayout = (RelativeLayout) findViewById(R.id.rl_small_qr);
            smallQrTextView = (TextView) smallQrLayout.findViewById(R.id.tv_small_qr);
            smallQrView = smallQrLayout.findViewById(R.id.v_small_qr);

            // Both tabs share this one listener, and onClick tells them apart by id.
            qrLayout.setOnClickListener(this);
            smallQrLayout.setOnClickListener(this);

            // The starting selection is applied without calling onTitleChange, so the listener
            // hears only about clicks.
            showNormalQr();
        }
    }

    public void setOnTitleChangeListener(QrStateListener listener) {
        titleChangeListener = listener;
    }

    // 点击
    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "e524cbd9f254e738d2c60cbdafcecc9a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "e524cbd9f254e738d2c60cbdafcecc9a", new Class[]{View.class}, Void.TYPE);
            return;
        }
        // Other ids fall through with no effect. Clicking the tab that is already selected
        // restyles it again and reports the same state again, so the listener can get repeated
        // values.
        switch (v.getId()) {
            case R.id.rl_qr:
                showNormalQr();
                if (titleChangeListener != null) {
                    titleChangeListener.onTitleChange(QrState.Normal);
                }
                break;
            case R.id.rl_small_qr:
                // This inline restyling mirrors showNormalQr with the colors and visibilities
                // swapped; its patch check covers only the restyling, so the listener below is
                // still notified.
                if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3a73572cc09846fab9b60a2ad0785173", 4611686018427387904L, new Class[0], Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3a73572cc09846fab9b60a2ad0785173", new Class[0], Void.TYPE);
                } else {
                    Resources resources = getResources();
                    qrTextView.setTextColor(resources.getColor(R.color.poi_qr_text_color_gray));
                    qrView.setVisibility(GONE);
                    smallQrTextView.setTextColor(resources.getColor(R.color.poi_status_blue_light));
                    smallQrView.setVisibility(VISIBLE);
                }
                if (titleChangeListener != null) {
                    titleChangeListener.onTitleChange(QrState.Small);
                }
                break;
        }
    }

    /**
     * Marks the rl_qr tab as selected, used at startup and on rl_qr clicks; it depends on the
     * views found in onFinishInflate.
     */
    private void showNormalQr() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "48420341691c93cb7f753e0dc8b3650b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "48420341691c93cb7f753e0dc8b3650b", new Class[0], Void.TYPE);
            return;
        }
        Resources resources = getResources();
        qrTextView.setTextColor(resources.getColor(R.color.poi_status_blue_light));
        qrView.setVisibility(VISIBLE);
        smallQrTextView.setTextColor(resources.getColor(R.color.poi_qr_text_color_gray));
        smallQrView.setVisibility(GONE);
    }
}
