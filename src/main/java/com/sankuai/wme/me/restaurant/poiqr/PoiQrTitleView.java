/*
 * A horizontal two-tab header that lets the user pick between the normal QR code and the small QR
 * code, and reports each pick to a QrStateListener. The constructor inflates the tab layout into
 * this view. onFinishInflate then looks up each tab's container, label and indicator, and starts
 * in the small-code look. A tap on either tab swaps icons, label colors and indicator visibility
 * through showOnState or showOffState, then notifies the listener if one is set. Both state
 * methods share the six view fields, which stay null until bindViews has run.
 */
package com.sankuai.wme.me.restaurant.poiqr;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poiqr.QrState;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poiqr.QrStateListener;

/**
 * 二维码标题，用于切换普通码和小码
 */
public class PoiQrTitleView extends LinearLayout implements View.OnClickListener{
    /**
     * Patch redirect hook checked at the top of each method below; when PatchProxy reports
     * support, the call is dispatched there and, where a return follows, the rest of the body is
     * skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private RelativeLayout qrLayout;
    private TextView qrText;
    private View qrIndicator;
    private RelativeLayout smallQrLayout;
    private TextView smallQrText;
    private View smallQrIndicator;

    /**
     * Receives QrState.Normal or QrState.Small on each tab tap; may be null, in which case taps
     * only change the look.
     */
    private QrStateListener listener;

    static {
        com.meituan.android.paladin.b.a("1e3b6e7052b60adaa6681d44488bacac");
    }

    public PoiQrTitleView(Context context) {
        // Chains to the three-argument constructor first, so the redirect check below comes after
        // initView has already run and cannot skip the inflation.
        this(context, null);
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect changeQuickRedirect = PoiQrTitleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f71ac84e323a28a6c067087ef4bb2f25", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f71ac84e323a28a6c067087ef4bb2f25");
        }
    }

    public PoiQrTitleView(Context context, @Nullable AttributeSet attrs) {
        // Passes defStyleAttr 0, meaning no default style attribute, to the full constructor.
        this(context, attrs, 0);
        Object[] objArr = new Object[]{context, attrs};
        ChangeQuickRedirect changeQuickRedirect = PoiQrTitleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f64b00a416a61236d93e4ccd687938dc", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f64b00a416a61236d93e4ccd687938dc");
        }
    }

    public PoiQrTitleView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Object[] objArr = new Object[]{context, attrs, defStyleAttr};
        ChangeQuickRedirect changeQuickRedirect = PoiQrTitleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bfd1dec474d15b6467fba4b6c420ceca", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bfd1dec474d15b6467fba4b6c420ceca");
            return;
        }
        // Reached only when no patch handles this constructor; without it the view has no children
        // and bindViews would find no tabs.
        initView(context);
    }

    private void initView(Context context) {
        Object[] objArr = new Object[]{context};
        ChangeQuickRedirect changeQuickRedirect = PoiQrTitleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d003c0e83fe946332cc0398da50b26ed", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d003c0e83fe946332cc0398da50b26ed");
            return;
        }
        // Horizontal orientation applies to whatever children the inflated layout adds directly to
        // this view.
        setOrientation(LinearLayout.HORIZONTAL);
        inflateTitle(this);
    }

    private View inflateTitle(ViewGroup viewBody) {
        Object[] objArr = new Object[]{viewBody};
        ChangeQuickRedirect changeQuickRedirect = PoiQrTitleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "083cf43d17361678e68a18cfd4a83b1d", 4611686018427387904L)) {
            return (View) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "083cf43d17361678e68a18cfd4a83b1d");
        }
        // attachToRoot is true, so the layout's content is added to viewBody and the View returned
        // is viewBody itself, not the layout root; initView ignores the return value anyway.
        return LayoutInflater.from(viewBody.getContext()).inflate(com.meituan.android.paladin.b.a(R.layout.view_poiqr_title), viewBody, true);
    }

    @Override
    public void onFinishInflate() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiQrTitleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "dd073a2f8dd4ccdc0a2cd6eb6b87fd33", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "dd073a2f8dd4ccdc0a2cd6eb6b87fd33");
            return;
        }
        // The framework calls onFinishInflate when this view is inflated from XML; super runs
        // first, then bindViews, which needs the children the constructor already inflated.
        super.onFinishInflate();
        bindViews();
    }

    private void bindViews() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiQrTitleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "e79c78e805aeeba96e062eb5afac20cc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e79c78e805aeeba96e062eb5afac20cc");
            return;
        }
        // Each label and indicator is looked up inside its own tab container, so those ids only
        // need to be unique within that container.
        qrLayout = (RelativeLayout) findViewById(R.id.rl_qr);
        qrText = (TextView) qrLayout.findViewById(R.id.tv_qr);
        qrIndicator = qrLayout.findViewById(R.id.v_qr);
        smallQrLayout = (RelativeLayout) findViewById(R.id.rl_small_qr);
        smallQrText = (TextView) smallQrLayout.findViewById(R.id.tv_small_qr);
        smallQrIndicator = smallQrLayout.findViewById(R.id.v_small_qr);

        // One listener serves both tabs; onClick tells them apart by view id.
        qrLayout.setOnClickListener(this);
        smallQrLayout.setOnClickListener(this);
        // The small-code tab is shown selected at start, and the listener is not told of this
        // initial state.
        showOffState();
    }

    /**
     * Replaces any previous listener; passing null stops notifications.
     */
    public void setOnTitleChangeListener(QrStateListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        Object[] objArr = new Object[]{view};
        ChangeQuickRedirect changeQuickRedirect = PoiQrTitleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "b12bc3282ada207e01a15f0d89986f49", 4611686018427387906L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "b12bc3282ada207e01a15f0d89986f49");
            return;
        }
        // Tapping the tab that is already selected runs the same branch again: the look is
        // re-applied and the listener is notified a second time with the same state.
        switch (view.getId()) {
            case R.id.rl_qr:
                // The look changes before the callback, so a listener that inspects this view
                // already sees the new tab selected.
                showOnState();
                if (null != listener) {
                    listener.onTitleChange(QrState.Normal);
                }
                break;

            case R.id.rl_small_qr:
                showOffState();
                if (null != listener) {
                    listener.onTitleChange(QrState.Small);
                }
                break;

            // Clicks from any other view are ignored.
            default:
                break;
        }
    }

    /**
     * Selected look for the normal-code tab: its on icon, dark label and visible indicator, with
     * the small-code tab given its off icon, light label and hidden indicator. This method
     * dereferences the fields, so bindViews must have run first.
     */
    private void showOnState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiQrTitleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "bafdb4910aa7e0602577bc236f633d7f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "bafdb4910aa7e0602577bc236f633d7f");
            return;
        }
        Resources res = getResources();

        Drawable qrDrawable = getResources().getDrawable(com.meituan.android.paladin.b.a(R.drawable.icon_qr_code_on));
        // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to its
        // minimum size first; with no bounds set, the icon would have zero size and not show.
        qrDrawable.setBounds(0, 0, qrDrawable.getMinimumWidth(), qrDrawable
                .getMinimumHeight());
        // Only the left slot is set; the null arguments clear any top, right and bottom drawables.
        qrText.setCompoundDrawables(qrDrawable, null, null, null);
        qrText.setTextColor(res.getColor(R.color.gray_36394D));
        qrIndicator.setVisibility(View.VISIBLE);

        Drawable smallQrDrawable = getResources().getDrawable(com.meituan.android.paladin.b.a(R.drawable.icon_qr_process_off));
        smallQrDrawable.setBounds(0, 0, smallQrDrawable.getMinimumWidth(), smallQrDrawable
                .getMinimumHeight());
        smallQrText.setCompoundDrawables(smallQrDrawable, null, null, null);
        smallQrText.setTextColor(res.getColor(R.color.gray_CBCCD1));
        smallQrIndicator.setVisibility(View.GONE);
    }

    /**
     * Mirror of showOnState: small-code tab selected, normal-code tab dimmed. Both methods set all
     * six views, so either one fully defines the look, whatever state came before.
     */
    private void showOffState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect = PoiQrTitleView.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "6c75ad115249e6c69326ca3fe54687b9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "6c75ad115249e6c69326ca3fe54687b9");
            return;
        }
        Resources res = getResources();

        Drawable qrDrawable = getResources().getDrawable(com.meituan.android.paladin.b.a(R.drawable.icon_qr_code_off));
        qrDrawable.setBounds(0, 0, qrDrawable.getMinimumWidth(), qrDrawable
                .getMinimumHeight());
        qrText.setCompoundDrawables(qrDrawable, null, null, null);
        qrText.setTextColor(res.getColor(R.color.gray_CBCCD1));
        qrIndicator.setVisibility(View.GONE);

        Drawable smallQrDrawable = getResources().getDrawable(com.meituan.android.paladin.b.a(R.drawable.icon_qr_process_on));
        smallQrDrawable.setBounds(0, 0, smallQrDrawable.getMinimumWidth(), smallQrDrawable
                .getMinimumHeight());
        smallQrText.setCompoundDrawables(smallQrDrawable, null, null, null);
        smallQrText.setTextColor(res.getColor(R.color.gray_36394D));
        smallQrIndicator.setVisibility(View.VISIBLE);
    }
}
