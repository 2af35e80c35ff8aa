/*
 * Header layout that shows a store's logo, name and status text and opens other screens when its
 * parts are tapped. The two-argument constructor inflates the layout into this view, binds the
 * @InjectView fields and rounds the logo corners. bindInfo needs those fields, and only that
 * constructor binds them. bindInfo fills the logo and name, attaches the click listeners and then
 * calls refreshStatusInfo for the status row. Every method and listener first checks PatchProxy
 * and returns early when a redirect handles the call.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.common.AppContext;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.imageview.OvalImageView;
import com.sankuai.wme.adapter.account.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.poistatus.PoiStatusActivity;
import com.sankuai.meituan.meituanwaimaibusiness.modules.setting.SettingReporter;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;

import com.sankuai.wme.utils.DensityUtils;
import com.sankuai.wme.utils.text.StringUtils2;

public class PoiHeaderView extends RelativeLayout {
    /**
     * Redirect checked by this class's own methods, while each anonymous listener below declares
     * its own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    @InjectView(R.id.iv_poi_logo)
    public OvalImageView mIvLogo;
    @InjectView(R.id.tv_poi_name)
    public TextView mTvName;
    @InjectView(R.id.poi_info)
    public View mRlRestaurant;
    @InjectView(R.id.scan_qr)
    public View mLLPoiQr;
    @InjectView(R.id.operate_status)
    public TextView mTvStatus;
    @InjectView(R.id.operate_status_layout)
    public LinearLayout operateStatusLayout;
    /**
     * Logo value from the previous bindInfo call, kept so that an unchanged logo is not loaded
     * again.
     */
    private String logoUrl = "";
    /**
     * Kept from the constructor so the click listeners can start activities with it.
     */
    private Context context;

    public PoiHeaderView(Context context) {
        // The super call must come before the PatchProxy check because Java requires it to be the
        // first statement.
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "595a7be1aa51c3d73fdc57bdb5614f28", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "595a7be1aa51c3d73fdc57bdb5614f28", new Class[]{Context.class}, Void.TYPE);
            return;
        }
        // This constructor neither inflates the layout nor binds the fields, so the @InjectView
        // fields stay null here.
        this.context = context;
    }

    public PoiHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a9e024ffff33cd7faffa7f304f049a57", 4611686018427387904L, new Class[]{Context.class, AttributeSet.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "a9e024ffff33cd7faffa7f304f049a57", new Class[]{Context.class, AttributeSet.class}, Void.TYPE);
            return;
        }
        // Passing this as the root attaches the layout as children, so v is this view and
        // ButterKnife searches inside it.
        View v = LayoutInflater.from(context).inflate(R.layout.view_poi_headerview, this);
        this.context = context;
        // Must run before mIvLogo is used below, or the field would still be null.
        ButterKnife.inject(this, v);
        // Converts the 2dp radius to pixels with DensityUtils and repeats it eight times, the same
        // value for every entry, before passing the array to setRoundArray.
        int radio = DensityUtils.dip2px(2.0f);
        float[] arrayOfFloat = {radio, radio, radio, radio, radio, radio, radio, radio};
        mIvLogo.setRoundArray(arrayOfFloat);
        // The long-press share is attached only when AppContext reports a debug build.
        if (AppContext.isDebug()) {
            // Long press shares the stored poi info as text
            mIvLogo.setOnLongClickListener(new OnLongClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final boolean onLongClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "0347b24e528d621b4be9853c39fc110f", 4611686018427387904L, new Class[]{View.class}, Boolean.TYPE)) {
                        return ((Boolean) PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "0347b24e528d621b4be9853c39fc110f", new Class[]{View.class}, Boolean.TYPE)).booleanValue();
                    }
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    // Reads the PoiInfo held by PersistenceManager, not the one given to bindInfo,
                    // and turns it into formatted JSON with Gson and StringUtils2.
                    PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
                    share.putExtra(Intent.EXTRA_TEXT, StringUtils2.formatJson(new Gson().toJson(poiInfo)));
                    // The context comes from the view and may not be an Activity, so the new-task
                    // flag lets startActivity run from it.
                    share.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(share);
                    // Returning true consumes the long press, so no click is delivered after it.
                    return true;
                }
            });
        }
    }

    public final void bindInfo(final PoiInfo poiInfo) {
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "8f907a9bc84d26143541f6c30398e399", 4611686018427387904L, new Class[]{PoiInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "8f907a9bc84d26143541f6c30398e399", new Class[]{PoiInfo.class}, Void.TYPE);
            return;
        }
        // poiInfo is dereferenced right away, so it must not be null.
        String logo = poiInfo.logo;
        // TextUtils.equals accepts null, so the image is touched only when the logo changed. An
        // empty or null logo shows the default drawable, and any other value is loaded with that
        // drawable as a placeholder.
        if (!TextUtils.equals(logoUrl, logo)) {
            if (!TextUtils.isEmpty(logo)) {
                ImageLoader2.getInstance().with(getContext()).url(logo).placeholder(R.drawable.ic_poi_logo_default).into(mIvLogo);
            } else {
                mIvLogo.setImageResource(R.drawable.ic_poi_logo_default);
            }
        }
        // Stored whether or not the image changed, so the next call compares against this value.
        logoUrl = logo;
        mTvName.setText(poiInfo.poiName);
        // The whole info area, the name and the logo all share the single clickListener.
        mRlRestaurant.setOnClickListener(clickListener);
        mTvName.setOnClickListener(clickListener);
        mIvLogo.setOnClickListener(clickListener);
        // A new listener is created on each bind and replaces the one set on the previous call.
        mLLPoiQr.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "712057492beea788aacd9d63965ecf09", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "712057492beea788aacd9d63965ecf09", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                // Uses the stored context, opens PoiQrActivity and then records the tap through
                // SettingReporter with a fixed label.
                Intent intent = new Intent(context, PoiQrActivity.class);
                context.startActivity(intent);
                SettingReporter.report("\u4e8c\u7ef4\u7801");
            }
        });
        // The status row is filled last through its own method.
        refreshStatusInfo(poiInfo);
    }

    private void refreshStatusInfo(final PoiInfo poiInfo) {
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "86fab25d9b8d0ed75343ac192ea2df7a", 4611686018427387904L, new Class[]{PoiInfo.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "86fab25d9b8d0ed75343ac192ea2df7a", new Class[]{PoiInfo.class}, Void.TYPE);
            return;
        }
        // The status text comes straight from statusDesc.
        mTvStatus.setText(poiInfo.statusDesc);
        // Like the QR listener, this listener is rebuilt on each call. It opens PoiStatusActivity
        // and reports the tap with its own fixed label.
        operateStatusLayout.setOnClickListener(new OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View v) {
                if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "f34480c3c03d2675cb65a545d1e1265e", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "f34480c3c03d2675cb65a545d1e1265e", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                Intent intent = new Intent(context, PoiStatusActivity.class);
                context.startActivity(intent);
                SettingReporter.report("\u8425\u4e1a\u72b6\u6001");
            }
        });
    }

    /**
     * A single instance is shared by three views. Field initializers run before the constructor
     * body, so the listener already exists when bindInfo attaches it.
     */
    private View.OnClickListener clickListener = new OnClickListener() {
        public static ChangeQuickRedirect changeQuickRedirect;

        @Override
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false, "efa87555a993a8fbd4e986e927c9fbee", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false, "efa87555a993a8fbd4e986e927c9fbee", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Passes the stored context to PageController.gotoMyRestaurant, so every view that
            // shares this listener leads to the same page.
            PageController.gotoMyRestaurant(context);
        }
    };
}
