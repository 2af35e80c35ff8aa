/*
 * Header for the current store on the settings page. It inflates its own layout, binds the child
 * views with ButterKnife and, for non-retail stores, restyles them with dark icons and text.
 * Callers push data in through bindData. That method loads the logo, shows the name and an
 * operating-status line with a colored dot, and wires clicks to the menu preview and the store
 * QR-code route. updateNoticeView toggles the notice icon separately. Only the two-argument
 * constructor, which layout inflation calls, builds and binds the views; the one-argument
 * constructor only stores the context, leaving every bound view null.
 */
package com.sankuai.wme.me.setting;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.Keep;
import android.support.constraint.ConstraintLayout;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.waimaib.account.restaurant.RestaurantSettingHelper;
import com.sankuai.wme.Router;
import com.sankuai.wme.baseui.widget.imageview.OvalImageView;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.user.permission.RequireUserPermission;
import com.sankuai.wme.utils.ScreenUtils;
import com.sankuai.wme.utils.text.TextFormatUtils;

@Keep
public class PoiHeaderView extends RelativeLayout {

    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The fields are public and non-final so PoiHeaderView_ViewBinding can assign them, and null
     * them again in unbind().
     */
    @BindView(2131428396)
    public OvalImageView mIvLogo;
    @BindView(2131429903)
    public TextView mTvName;
    @BindView(2131429410)
    public ImageView mLLPoiQr;
    @BindView(2131428978)
    public TextView mOperateStatus;
    @BindView(2131428545)
    public LinearLayout mLlOperateStatus;
    @BindView(2131429143)
    public ConstraintLayout mPoiInfo;
    @BindView(2131428247)
    public ImageView mIconNoticePoiHeader;
    @BindView(2131429616)
    public ImageView mImSwitchPoi;
    @BindView(2131428977)
    public ImageView mOperateRight;
    @BindView(2131428313)
    public ImageView imvNoticeRight;

    /**
     * Holds the last logo URL handed to the image loader by bindData; starts empty.
     */
    public String mOldUrl = "";
    /**
     * The context given at construction; click handlers use it to open the routes and the menu
     * preview.
     */
    public Context mContext;
    /**
     * One shared listener instance, which bindData attaches to both the store info block and the
     * logo.
     */
    public View.OnClickListener mPreviewPoiListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            RestaurantSettingHelper.openRestaurantMenuPreview(mContext);
        }
    };

    static {
        Paladin.record(4367168311490432950L);
    }

    public PoiHeaderView(Context context) {
        super(context);
        mContext = context;
    }

    public PoiHeaderView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Inflating with this as root attaches the layout's views to this view and returns this,
        // so view and this are the same object passed to ButterKnife.bind.
        View view = LayoutInflater.from(context)
                .inflate(Paladin.trace(R.layout.view_poi_headerview),
                        this);
        mContext = context;
        ButterKnife.bind(this, view);
        // initView must run after bind, because it writes to the bound views.
        initView();
        // All eight entries of the round array get the same 2dp value converted to pixels, so
        // every corner shares one radius.
        int dpToPx = ScreenUtils.dpToPx(context, 2.0F);
        mIvLogo.setRoundArray(new float[]{dpToPx, dpToPx, dpToPx, dpToPx,
                dpToPx, dpToPx, dpToPx, dpToPx});
        // The long-press JSON share is only set up in debug builds.
        if (AppEnv.isDebugMode()) {
            mIvLogo.setOnLongClickListener(new OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    Intent intent = new Intent(Intent.ACTION_SEND);
                    intent.setType("text/plain");
                    // Reads the current store at press time, not the one last passed to bindData.
                    // Gson writes a null store as the text null.
                    PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
                    intent.putExtra(Intent.EXTRA_TEXT, TextFormatUtils.formatJson((
                            new Gson().toJson(poiInfo))));
                    // NEW_TASK lets the share activity start even when the view's context is not
                    // an Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    v.getContext().startActivity(intent);
                    // Returning true consumes the long press, so no regular click follows it.
                    return true;
                }
            });
        }
    }

    private void initView() {
        // Retail stores keep the colors and icons defined in the layout. This check runs once at
        // construction, so a later change in retail state does not restyle the header.
        if (PoiLicenseHelper.isRetailPoi()) {
            return;
        }
        mLLPoiQr.setImageResource(Paladin.trace(R.drawable.icon_qr_black));
        mImSwitchPoi.setImageResource(Paladin.trace(R.drawable.icon_switch_poi_black));
        mTvName.setTextColor(AppEnv.getAppContext().getResources().getColor(R.color.gray_36394D));
        mTvName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

        mLlOperateStatus.setBackgroundResource(R.color.gray_0D36394D);
        mOperateStatus.setTextColor(AppEnv.getAppContext().getResources().getColor(R.color.gray_36394D));

        mOperateRight.setImageResource(Paladin.trace(R.drawable.icon_gray_right));

        imvNoticeRight.setImageResource(Paladin.trace(R.drawable.icon_black_right));
    }

    public void bindData(PoiInfo poiInfo) {
        // If a Robust patch covers bindData, the patched version runs instead and nothing below
        // executes.
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "28c5fc689c1d437c09651a0ff3551663", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "28c5fc689c1d437c09651a0ff3551663");
            return;
        }
        // poiInfo must not be null, because its fields are read directly.
        String logo = poiInfo.logo;
        ImageConfig.ImageRequestBuilder createConfig = ImageLoaderConfig.createConfig();
        createConfig.context = getContext();
        // The builder is filled in before into() starts the load. The default logo shows as a
        // placeholder meanwhile, and caching is turned on for this request.
        ImageConfig.ImageRequestBuilder request = createConfig.load(logo);
        request.placeholderEnabled = true;
        request.placeholderResId = Paladin.trace(R.drawable.ic_poi_logo_default);
        request.cacheEnabled = true;
        request.into(mIvLogo);
        mOldUrl = logo;
        mTvName.setText(poiInfo.poiName);
        mPoiInfo.setOnClickListener(mPreviewPoiListener);
        mIvLogo.setOnClickListener(mPreviewPoiListener);
        // A new listener is attached on every bindData call, replacing the previous one. The
        // retail check runs at click time, choosing between the retail and the general QR-code
        // route.
        mLLPoiQr.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (PoiLicenseHelper.isRetailPoi()) {
                    MemoryGcHook.createRoute(Router.getInstance(), "/retail/poi/qrcode").start(mContext);
                } else {
                    MemoryGcHook.createRoute(Router.getInstance(), "/setting/qrcode").start(mContext);
                }
                // The click is reported after the route starts, labelled with the QR_CODE text.
                RestaurantSettingHelper.reportSettingSubPageClick(MeSettingTexts.QR_CODE);
            }
        });
        bindStatusView(poiInfo);
        mTvName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goPoiStatusActivity();
            }
        });
    }

    private void goPoiStatusActivity() {
    }

    private void bindStatusView(PoiInfo poiInfo) {
        if (PatchProxy.isSupport(new Object[]{poiInfo}, this, changeQuickRedirect, false, "1b135441c4c7c819606b5d2005871491", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{poiInfo}, this, changeQuickRedirect, false, "1b135441c4c7c819606b5d2005871491");
            return;
        }
        mOperateStatus.setText(poiInfo.statusDesc);
        // status is cast to int before matching: 1 gets the green dot, 3 the red one, and every
        // other value, such as 2, the gray one.
        switch ((int) poiInfo.status) {
            case 1:
                Drawable greenDrawable = getResources().getDrawable(Paladin.trace(R.drawable.me_bg_poi_green_circle));
                // setCompoundDrawables draws the drawable at its own bounds, so they are first set
                // to its minimum size; without setBounds the dot would have empty bounds and not
                // show.
                greenDrawable.setBounds(0, 0, greenDrawable.getMinimumWidth(), greenDrawable.getMinimumHeight());
                mOperateStatus.setCompoundDrawables(greenDrawable, null, null, null);
                break;
            case 3:
                Drawable redDrawable = getResources().getDrawable(Paladin.trace(R.drawable.me_bg_poi_red_circle));
                redDrawable.setBounds(0, 0, redDrawable.getMinimumWidth(), redDrawable.getMinimumHeight());
                mOperateStatus.setCompoundDrawables(redDrawable, null, null, null);
                break;
            default:
                Drawable grayDrawable = getResources().getDrawable(Paladin.trace(R.drawable.me_bg_poi_gray_circle));
                grayDrawable.setBounds(0, 0, grayDrawable.getMinimumWidth(), grayDrawable.getMinimumHeight());
                mOperateStatus.setCompoundDrawables(grayDrawable, null, null, null);
                break;
        }
        mLlOperateStatus.setOnClickListener(new View.OnClickListener() {

            @Override
            @RequireUserPermission(permissionId = 1003L)
            public void onClick(View v) {
                goPoiStatusActivity();
            }
        });
    }

    public void updateNoticeView(int visibility) {
        if (PatchProxy.isSupport(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "7c5b603b1f115aa853d1a8acfc1fb18d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(visibility)}, this, changeQuickRedirect, false, "7c5b603b1f115aa853d1a8acfc1fb18d");
            return;
        }
        // The null check covers a header built with the one-argument constructor, where no views
        // are bound.
        if (mIconNoticePoiHeader != null) {
            mIconNoticePoiHeader.setVisibility(visibility);
        }
    }

}
