/*
 * Drives the slow-order area at the top of an order fragment: an appeal entry, a tip bubble the
 * user can dismiss, and a notice about a completed appeal audit. The constructor binds the views
 * of the given root through ButterKnife, wires the appeal-entry click and the bubble's close
 * button, then sets the initial visibility from stored state. refreshSlowNotice reads an audit
 * timestamp from StorageUtil and a gray switch, and refreshSlowBubble reads a per-account flag
 * from SpHelper. The close listener writes that same flag, so a dismissed bubble stays hidden for
 * that account on later constructions.
 */
package com.sankuai.wme.order.view.proceed;

import android.arch.lifecycle.LifecycleObserver;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.dianping.titans.utils.StorageUtil;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.order.adapternew.OrderAdapterHelper;
import com.sankuai.meituan.waimaib.account.AccountHelper;
import com.sankuai.meituan.waimaib.account.CommonGrayManager;
import com.sankuai.wme.UrlRouter;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.order.view.base.BaseOrderFragment;
import com.sankuai.wme.sp.SpHelper;

import java.text.SimpleDateFormat;

public class OrderSlowTopController implements LifecycleObserver {

    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record("e83236957c08fd9741f425f1e779ff3f");
    }

    /**
     * Owning fragment; it supplies the context passed to showAppealEntry.
     */
    public BaseOrderFragment baseFragment;

    /**
     * Tip bubble, hidden once the account has dismissed it through slow_tip_close.
     */
    @Nullable
    @BindView(R.id.rl_slow_bubble)
    public RelativeLayout rl_slow_bubble;

    /**
     * Audit notice row, shown only while the stored audit timestamp is under three days old.
     */
    @Nullable
    @BindView(R.id.rl_slow_notice)
    public RelativeLayout rl_slow_notice;

    @Nullable
    @BindView(R.id.slow_notice_text)
    public TextView slow_notice_text;

    /**
     * Appeal entry. Its final visibility is set by the gray check in refreshSlowNotice, and a
     * click on it opens the appeal page.
     */
    @Nullable
    @BindView(R.id.id_fragment_dialog_slow_statics_layout)
    public View id_fragment_dialog_slow_statics_layout;

    @Nullable
    @BindView(R.id.slow_tip_close)
    public View slow_tip_close;

    public static final String TAG = "OrderSlowTopController";

    /**
     * Each construction re-reads the stored state, so visibility reflects the current account when
     * the controller is created.
     */
    public OrderSlowTopController(BaseOrderFragment fragment, View view) {
        if (PatchProxy.isSupport(new Object[]{fragment,view}, this, changeQuickRedirect, false, "094e8528d327b13541c09f8ff712624d", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{fragment,view}, this, changeQuickRedirect, false, "094e8528d327b13541c09f8ff712624d");
            return;
        }
        this.baseFragment = fragment;
        // Must run before any field access below, because the five bound views stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this,view);
        id_fragment_dialog_slow_statics_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each click first calls OrderAdapterHelper.openAppeal with the current account
                // id, then routes to the appeal page from the fragment's activity.
                OrderAdapterHelper.openAppeal(view.getContext(), AccountHelper.getAccountId());
                UrlRouter.getInstance().build("/foodprepareappeal").navigate(fragment.getActivity());
            }
        });
        setCloseListener();
        // refreshSlowNotice and refreshSlowBubble touch different views, so their order does not
        // change the result.
        refreshSlowNotice();
        refreshSlowBubble();
    }


    private void refreshSlowNotice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f8bfd8ac1e9f6b05ea72c9790c985dc2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f8bfd8ac1e9f6b05ea72c9790c985dc2");
            return;
        }
        // The key is the account id plus "slowAuditNotice", so each account keeps its own
        // timestamp. The value holds epoch seconds, as the comparison with now / 1000 and the
        // formatting of time * 1000 show.
        String value = StorageUtil.getSharedValue(AppEnv.getAppContext(), AccountHelper.getAccountId() + "slowAuditNotice");
        // A missing or empty value becomes 0, which is always more than three days in the past, so
        // the notice is hidden.
        Long time = TextUtils.isEmpty(value) ? 0L : Long.parseLong(value);
        long now = System.currentTimeMillis();
        // 3 * 86400 = 259200 seconds. Example: now = 1,700,000,000,000 ms gives 1,700,000,000 s. A
        // stored 1,699,800,000 is 200,000 s old, under the limit, so the notice shows. A stored
        // 1,699,700,000 is 300,000 s old, so the notice is hidden.
        if (now / 1000 - time > 3 * 86400) {
            rl_slow_notice.setVisibility(View.GONE);
        } else {
            // This makes the appeal entry visible alongside the notice, but the gray check below
            // sets its visibility again in either case.
            if (id_fragment_dialog_slow_statics_layout.getVisibility() == View.GONE) {
                id_fragment_dialog_slow_statics_layout.setVisibility(View.VISIBLE);
            }
            rl_slow_notice.setVisibility(View.VISIBLE);
            // The pattern is applied in the device's default locale and time zone. The stored
            // seconds are turned back into milliseconds for format.
            SimpleDateFormat sdf = new SimpleDateFormat("MM月dd日");
            String date = sdf.format(time * 1000);
            slow_notice_text.setText(date + "有订单申诉审核完成");
        }
        // Runs after the notice branch and overrides whatever that branch set for the appeal
        // entry. When CommonGrayManager.isGray returns true for this key, the entry is made
        // visible and reported through showAppealEntry; otherwise it is hidden.
        if (CommonGrayManager.isGray("9713e78f-b362-4e5c-b7dc-54ad2cd0660b")) {
            id_fragment_dialog_slow_statics_layout.setVisibility(View.VISIBLE);
            OrderAdapterHelper.showAppealEntry(baseFragment.getContext(), AccountHelper.getAccountId());
        } else {
            id_fragment_dialog_slow_statics_layout.setVisibility(View.GONE);
        }
    }

    private void refreshSlowBubble() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "282cef989360c9825689523053d54856", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "282cef989360c9825689523053d54856");
            return;
        }
        // Reads the flag written by the close listener. The default false means an account that
        // never dismissed the bubble sees it.
        if (SpHelper.getInstance().getBoolean(AccountHelper.getAccountId()+"slowTips", false)) {
            rl_slow_bubble.setVisibility(View.GONE);
        }else {
            rl_slow_bubble.setVisibility(View.VISIBLE);
        }
    }

    private void setCloseListener() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3e54d9137edfc16f952ae561d59bd48d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3e54d9137edfc16f952ae561d59bd48d");
            return;
        }
        slow_tip_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rl_slow_bubble.setVisibility(View.GONE);
                // Storing true under the account id plus "slowTips" keeps the bubble hidden on
                // later refreshSlowBubble calls for the same account.
                SpHelper.getInstance().putBoolean(AccountHelper.getAccountId() + "slowTips",true);
            }
        });
    }
}
