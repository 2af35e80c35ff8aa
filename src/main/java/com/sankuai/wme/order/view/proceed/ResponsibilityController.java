/*
 * Controls the responsibility area at the top of an order fragment: the entry to the
 * responsibility center, a tip bubble the user can dismiss, and a notice banner filled from the
 * server. The constructor binds the views of the given root through ButterKnife and wires the
 * entry click. It then sets the bubble from a per-account SpHelper flag and installs the close
 * listener that writes that flag. getNotice and closeTopCenter are left to outside callers:
 * getNotice requests the notice text and shows or hides the banner when the reply arrives, and
 * closeTopCenter hides the center entry.
 */
package com.sankuai.wme.order.view.proceed;

import android.arch.lifecycle.LifecycleObserver;
import android.support.annotation.Keep;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.ordertoday.OrderResponsibleUtil;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.UrlRouter;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.order.view.base.BaseOrderFragment;
import com.sankuai.wme.orderapi.bean.ResponsibleCenterNoticeBean;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.utils.RequestTagUtils;

@Keep
public class ResponsibilityController implements LifecycleObserver {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("53176991190470eae54115201ce3e325");
    }

    public static final String TAG = "ResponsibilityController";
    /**
     * Owning fragment. It supplies the activity for navigation, the page for click tracking and
     * the request tag in getNotice.
     */
    public BaseOrderFragment mBaseFragment;

    @Nullable
    @BindView(R.id.compensate_close_img)
    public View closeButton;

    @Nullable
    @BindView(R.id.rl_compensate_bubble)
    public RelativeLayout rl_compensate_bubble;

    @Nullable
    @BindView(R.id.text_compensate_notice)
    public TextView textCompensateNotice;

    /**
     * Entry to the responsibility center; a click navigates there and is tracked.
     */
    @Nullable
    @BindView(R.id.id_fragment_dialog_compensate_statics_layout)
    public View responsibilityCenter;

    @Nullable
    @BindView(R.id.rl_compensate_center_notice)
    public RelativeLayout rl_compensate_center_notice;

    public ResponsibilityController(BaseOrderFragment fragment, View view) {
        if (PatchProxy.isSupport(new Object[]{fragment, view}, this, changeQuickRedirect, false, "bec128aabc2b04c4f3d13d7cb7c333f5", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{fragment, view}, this, changeQuickRedirect, false, "bec128aabc2b04c4f3d13d7cb7c333f5");
            return;
        }
        this.mBaseFragment = fragment;
        ButterKnife.bind(this, view);
        responsibilityCenter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The activity is null when the fragment is not attached. Both branches then skip
                // navigation, but the click is still tracked below.
                FragmentActivity activity = fragment.getActivity();
                // When CommonGrayManager.isGray is true for this key, the center opens through the
                // route key "compensate_center"; otherwise it opens through a fixed route path.
                if (CommonGrayManager.isGray("03c3b539-fbf0-4ae9-bd91-480da513871c")) {
                    if (activity != null) {
                        UrlRouter.getInstance().buildByKey("compensate_center").navigate(activity);
                    }
                } else if (activity != null) {
                    UrlRouter.getInstance().build("/meituanwaimaibusiness/modules/responsiblelist").navigate(activity);
                }
                // Sent on every click, whether or not navigation happened.
                OceanTracker.create(fragment, "c_waimai_e_43a8k59m", "b_waimai_e_6h60l07u_mc").asClick().send();
            }
        });
        // showTips sets the bubble's initial state. close only installs the dismiss listener and
        // hides nothing at this point.
        showTips();
        close();
    }

    public void getNotice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d574ba4f4b1b4df7d6d194ffaf49b595", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d574ba4f4b1b4df7d6d194ffaf49b595");
            return;
        }
        // The request is tagged from the owning fragment through RequestTagUtils. The callback
        // updates views when the reply arrives, so the bound views must still be set by then.
        OrderResponsibleUtil.fetchResponsibleCenterNotice(RequestTagUtils.getTag(this.mBaseFragment), new ResponseCallback<BaseResponse<ResponsibleCenterNoticeBean>>() {
            @Override
            public void onSuccess(@NonNull BaseResponse<ResponsibleCenterNoticeBean> response) {
                // The banner shows only when the data and its notice are non-null and the notice
                // is not empty. Any other successful reply hides the banner.
                if (response.data != null && response.data.notice != null && !response.data.notice.equals("")) {
                    rl_compensate_center_notice.setVisibility(View.VISIBLE);
                    textCompensateNotice.setText(response.data.notice);
                } else {
                    rl_compensate_center_notice.setVisibility(View.GONE);
                }
            }

            @Override
            public void onFailure(@NonNull ResponseError<BaseResponse<ResponsibleCenterNoticeBean>> error) {
                // A failure leaves the banner's visibility as it was and only runs the base
                // callback's handling.
                super.onFailure(error);
            }
        });
    }

    public void showTips() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4753ae756c86c14a4ee49bdf102c0860", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4753ae756c86c14a4ee49bdf102c0860");
            return;
        }
        // The key is the account id plus "responsibility". It defaults to false, so the bubble
        // shows until the account dismisses it.
        if (SpHelper.getInstance().getBoolean(AccountHelper.getAccountId()+"responsibility", false)) {
            rl_compensate_bubble.setVisibility(View.GONE);
        } else {
            rl_compensate_bubble.setVisibility(View.VISIBLE);
        }
    }

    public void close() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "037f879e44b2158f0a43856b205dfd8d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "037f879e44b2158f0a43856b205dfd8d");
            return;
        }
        closeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_compensate_bubble.setVisibility(View.GONE);
                // Storing the flag keeps the bubble hidden on later showTips calls for the same
                // account.
                SpHelper.getInstance().putBoolean(AccountHelper.getAccountId()+"responsibility", true);
            }
        });
    }

    public void closeTopCenter() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "4058c4f1b6e73a9f17282c638e90f282", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "4058c4f1b6e73a9f17282c638e90f282");
            return;
        }
        // Nothing in this class makes the entry visible again once it is hidden.
        this.responsibilityCenter.setVisibility(View.GONE);
    }
}
