/*
 * Builds a network-error panel by inflating a layout straight into this LinearLayout and keeping
 * handles to its hint text, icon and refresh button. A tap on the refresh button goes to whichever
 * RefreshListener was last passed to setNetworkErrorRefresh, and does nothing while none is set.
 * The setters let callers override the hint, the button label and the icon. Each setter ignores
 * empty or zero input, so the layout's own defaults remain.
 */
package com.meituan.android.paybase.widgets.neterrorview;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

/**
 * @description NetErrorView is a view that displays network error information with a refresh button
 */
public class NetErrorView extends LinearLayout implements View.OnClickListener {
    /**
     * hot patch redirect hook
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.record("5010035f30c16d9c033da2752537d45d");
    }

    private TextView hintView;
    private ImageView iconView;
    private Button refreshButton;
    private RefreshListener refreshListener;

    public interface RefreshListener {
        void onRefresh();
    }

    public NetErrorView(Context context) {
        super(context);
        Object[] objArr = {context};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b8f4430260f38f0e4dd0f12d195cce82", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b8f4430260f38f0e4dd0f12d195cce82");
            return;
        }
        // Views are looked up only here. If a patch takes over this constructor the view fields
        // stay null, and the setters' null checks cover that case.
        initView(context);
    }

    private void initView(Context context) {
        Object[] objArr = {context};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "ffc79f8c1d81f71b36c4d2f118053100", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "ffc79f8c1d81f71b36c4d2f118053100");
            return;
        }
        // Passing this as the parent attaches the inflated layout as children of this view, and
        // the returned root is this view, so the lookups below search its new children.
        View rootView = LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.paybase__network_error), this);
        hintView = (TextView) rootView.findViewById(R.id.network_error_hint);
        iconView = (ImageView) rootView.findViewById(R.id.network_error_icon);
        refreshButton = (Button) rootView.findViewById(R.id.click_to_refresh);
        refreshButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        Object[] objArr = {v};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "fbc5e6c95a8b08981cc4760ca98e425e", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "fbc5e6c95a8b08981cc4760ca98e425e");
            return;
        }
        // The id check limits forwarding to the refresh button, the only view registered with this
        // listener here.
        if (v.getId() == R.id.click_to_refresh && refreshListener != null) {
            refreshListener.onRefresh();
        }
    }


    public void setHintText(String text) {
        Object[] objArr = {text};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e49386b3e0c00d8fdf6b7d3e720c3d18", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e49386b3e0c00d8fdf6b7d3e720c3d18");
            return;
        }
        // Null or empty text is ignored rather than clearing the hint, so an empty string cannot
        // blank it out.
        if (hintView != null && !TextUtils.isEmpty(text)) {
            hintView.setText(text);
        }
    }

    public void setButtonText(String text) {
        Object[] objArr = {text};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "cd4481fa32833c7f9e02b6dc3eb378f0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "cd4481fa32833c7f9e02b6dc3eb378f0");
            return;
        }
        if (refreshButton != null && !TextUtils.isEmpty(text)) {
            refreshButton.setText(text);
        }
    }

    public void setIcon(int res) {
        Object[] objArr = {Integer.valueOf(res)};
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bfb3e00a0e48a2989882d7266ab4ec35", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bfb3e00a0e48a2989882d7266ab4ec35");
            return;
        }
        // A resource id of 0 is treated as no icon and leaves the current drawable in place.
        if (iconView != null && res != 0) {
            iconView.setImageDrawable(getResources().getDrawable(res));
        }
    }

    public void setNetworkErrorRefresh(RefreshListener listener) {
        // Replaces any previous listener; passing null stops refresh taps from being forwarded.
        this.refreshListener = listener;
    }
}
