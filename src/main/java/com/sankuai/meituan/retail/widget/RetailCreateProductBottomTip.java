/*
 * Shows a bottom bar telling the user how many products are not yet created. It reports a view
 * event when the bar appears and a click event when the create button is pressed. A host calls
 * setCallback, then showUnCreateCount with the current count: a count of zero or less hides the
 * bar, and any other count fills the message text from a format string. The create button forwards
 * to CreateCallback.onCreate, while the cancel button only hides the bar. Both buttons are ignored
 * until a callback is set, and they are wired when either constructor binds the inflated layout.
 */
package com.sankuai.meituan.retail.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;

public class RetailCreateProductBottomTip extends LinearLayout {

    /**
     * Robust hot-patch hook: the methods that begin with a PatchProxy.isSupport check hand control
     * to an installed patch and then return, skipping their own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static{
        Paladin.record(-6337748961440664598L);
    }

    @BindView(R.id.retail_create_product_botttom_tips_create_btn)
    public View createButton;
    @BindView(R.id.retail_create_product_botttom_tips_cancel_btn)
    public View createCancel;
    @BindView(R.id.retail_create_product_botttom_tips_msg_tv)
    public TextView msgTextView;

    /**
     * Null until setCallback is called, and both click handlers return early while it stays null.
     */
    public CreateCallback callback = null;


    public RetailCreateProductBottomTip(Context context) {
        super(context);
        // Inflates the layout with this view as parent so its children attach here, then binds the
        // annotated fields and click handlers; those fields are null until this line runs.
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_view_create_product_bootom_tips), this));
    }

    public RetailCreateProductBottomTip(Context context, AttributeSet attrs) {
        super(context, attrs);
        ButterKnife.bind(this, LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_view_create_product_bootom_tips), this));
    }

    public interface CreateCallback {
        void onCreate();
    }

    public void setCallback(CreateCallback callback) {
        this.callback = callback;
    }

    public final void showUnCreateCount(int unCreateCount){
        if(PatchProxy.isSupport(new Object[]{unCreateCount}, this, changeQuickRedirect, false, "516c367efecfe36585d95f4ec268463b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{unCreateCount}, this, changeQuickRedirect, false, "516c367efecfe36585d95f4ec268463b" );
            return;
        }
        // A zero or negative count hides the whole bar and sends no analytics event; for example,
        // showUnCreateCount(0) leaves the view GONE.
        if (unCreateCount <= 0) {
            setVisibility(GONE);
            return;
        }
        if(getContext() instanceof Activity && getContext() != null) {
            // Sends one view event each time a positive count is shown, and only when the view's
            // context is an Activity.
            AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_3vkefvxe_mv").sendView();
        }
        setVisibility(VISIBLE);
        setUnCreateProductCount(unCreateCount);
    }

    private void setUnCreateProductCount(int count) {
        if(PatchProxy.isSupport(new Object[]{count}, this, changeQuickRedirect, false, "9ba1323cffd708a43337d322be63f237", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{count}, this, changeQuickRedirect, false, "9ba1323cffd708a43337d322be63f237" );
            return;
        }
        // Formats the count into the message resource; for example, a count of 3 fills that
        // string's placeholder with 3.
        String msg = getContext().getString(R.string.retail_create_product_botttom_tips_msg_upload, count);
        msgTextView.setText(msg);
    }

    @OnClick(R.id.retail_create_product_botttom_tips_create_btn)
    public void clickCreate() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d9d717f232421a188b846ad52e6068bb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d9d717f232421a188b846ad52e6068bb" );
            return;
        }
        // Without a callback the click is dropped entirely, including the analytics event.
        if (callback == null) {
            return;
        }
        if(getContext() instanceof Activity && getContext() != null) {
            AnalyticsHelper.createBuilder("c_vhzk0nvp", "b_ixvoza_online_e_xngxlgwr_mc", getContext()).sendClick();
        }
        // Runs after the click event is reported, and this method leaves the bar's visibility
        // unchanged.
        callback.onCreate();
    }

    @OnClick(R.id.retail_create_product_botttom_tips_cancel_btn)
    public void clickCacnel() {
        if(PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "526dc7ce5be02f25e7df9c3d50f98aad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "526dc7ce5be02f25e7df9c3d50f98aad" );
            return;
        }
        // Without a callback even the cancel button does nothing, so the bar stays visible.
        if (callback == null) {
            return;
        }
        // Only hides the view; the callback is not told about a cancel.
        setVisibility(GONE);
    }
}
