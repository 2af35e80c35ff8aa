/*
 * Draws the top hint of a pull-to-refresh list: a spinner plus a text line whose wording,
 * visibility and alpha follow the pull gesture. showPullHint and showReleaseHint swap the text,
 * onPulling and onPullProgress react to movement, and showRefreshing switches to the loading
 * state. Every one of these callbacks stops the spinner except showRefreshing, which starts it.
 * The loadingView and textView fields are set during construction and read by all the callbacks.
 * Each method with a PatchProxy check first lets PatchProxy handle the call when it reports a
 * redirect.
 */
package com.meituan.android.paybase.widgets.powerfulrecyclerview.view;

import android.content.Context;
import android.support.v4.view.ViewCompat;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.android.paybase.widgets.CommonSpinLoadingView;
import com.meituan.android.paybase.widgets.powerfulrecyclerview.listener.RefreshHeader2;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class DefaultHeader extends RelativeLayout implements RefreshHeader2 {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        PaladinResolver.register("0d18febad1e448b526817bbdbd3607bb");
    }

    /**
     * Both views come from the inflated header layout by id. Every callback dereferences them, so
     * they must be set before any callback runs.
     */
    private CommonSpinLoadingView loadingView;
    private TextView textView;

    public DefaultHeader(Context context) {
        this(context, null);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "905fe4e33a1970724b10f3f89ae34ec4", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "905fe4e33a1970724b10f3f89ae34ec4");
            return;
        }
    }

    public DefaultHeader(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e0d31d4f1016207359beeaef846fe895", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "e0d31d4f1016207359beeaef846fe895");
            return;
        }
    }

    /**
     * All constructors funnel here. The body inflates the header layout into this RelativeLayout
     * and caches the two views, doing the same work as initView.
     */
    public DefaultHeader(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "ce5b1c8caf463c637738b4a4e3bdf1a5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, Integer.valueOf(defStyleAttr)}, this, changeQuickRedirect, false, "ce5b1c8caf463c637738b4a4e3bdf1a5");
            return;
        }
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69bd40eda1ff805c01caca457ae92e71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69bd40eda1ff805c01caca457ae92e71");
            return;
        }
        // Inflating with this as the root makes the layout's views children of the header, so the
        // findViewById calls below can reach them.
        inflate(getContext(), PaladinResolver.resolve(R.layout.paybase__pull_to_refresh_default_header), this);
        loadingView = (CommonSpinLoadingView) findViewById(R.id.refreshing_icon);
        textView = (TextView) findViewById(R.id.text);
    }

    private void initView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "69bd40eda1ff805c01caca457ae92e71", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "69bd40eda1ff805c01caca457ae92e71");
            return;
        }
        inflate(getContext(), PaladinResolver.resolve(R.layout.paybase__pull_to_refresh_default_header), this);
        loadingView = (CommonSpinLoadingView) findViewById(R.id.refreshing_icon);
        textView = (TextView) findViewById(R.id.text);
    }

    @Override
    public final void showPullHint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2be8895ab89d5458ad748815a54f8472", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2be8895ab89d5458ad748815a54f8472");
            return;
        }
        loadingView.stopAnimation();
        textView.setText(getContext().getString(R.string.paybase__pull_to_refresh));
    }

    /**
     * Same as showPullHint except for the string resource, so the two states differ only in
     * wording.
     */
    @Override
    public final void showReleaseHint() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "074a63afe1aea2fcab4d39bad856028b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "074a63afe1aea2fcab4d39bad856028b");
            return;
        }
        loadingView.stopAnimation();
        textView.setText(getContext().getString(R.string.paybase__release_to_refresh));
    }

    @Override
    public final void showRefreshing() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9b97afa32e4d0599dcc90534d4823ff8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9b97afa32e4d0599dcc90534d4823ff8");
            return;
        }
        loadingView.startRefreshing();
        // INVISIBLE hides the text but keeps its layout space. The text stays hidden until
        // onPullProgress sets it visible again, because showPullHint and showReleaseHint change
        // only the wording.
        textView.setVisibility(View.INVISIBLE);
    }

    //这里可以针对滚动距离做复杂效果，目前只有视觉等效果
    @Override
    public final void onPulling(float distanceX, float distanceY) {
        if (PatchProxy.isSupport(new Object[]{new Float(distanceX), new Float(distanceY)}, this, changeQuickRedirect, false, "e5e1905e46548ebabdf666478fc64da4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(distanceX), new Float(distanceY)}, this, changeQuickRedirect, false, "e5e1905e46548ebabdf666478fc64da4");
            return;
        }
        // Both distances are ignored; the only effect is stopping the spinner.
        loadingView.stopAnimation();
    }

    //这里可以针对滚动距离做复杂效果，目前只有视觉等效果
    @Override
    public final void onPullProgress(float offsetX, float progress) {
        if (PatchProxy.isSupport(new Object[]{new Float(offsetX), new Float(progress)}, this, changeQuickRedirect, false, "3da1b41010ab1cb64c8880bbe742b9c4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Float(offsetX), new Float(progress)}, this, changeQuickRedirect, false, "3da1b41010ab1cb64c8880bbe742b9c4");
            return;
        }
        // Restores the text that showRefreshing hid, before fading it.
        textView.setVisibility(View.VISIBLE);
        loadingView.stopAnimation();
        // Fades the text in over the first tenth of progress: progress 0.05 gives alpha 0.5, and
        // anything from 0.1 up is capped at 1 below. Only the upper bound is limited, so a
        // negative progress passes through unclamped.
        float progressAlpha = progress * 10;
        if (progressAlpha > 1) {
            progressAlpha = 1;
        }
        ViewCompat.setAlpha(textView, progressAlpha);
    }
}
