/*
 * Session tab that adds a link to the smart reply settings page and shows it only while the smart
 * reply switch is off. initRecyclerView finds the link and wires its click to report the click and
 * start the settings route. The visibility is checked again each time the tab becomes visible by
 * any of three paths: the user-visible hint turning true, the fragment being unhidden, or a resume
 * while added, unhidden and user-visible, so a switch changed elsewhere is picked up.
 * SessionPresenter, built by createPresenter, drives the shared list.
 */
package com.sankuai.meituan.retail.view.fragment.session;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.IMSessionMergedContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.manager.IMSwitchManager;
import com.sankuai.meituan.retail.presenter.SessionPresenter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.AppContext;

public class SmartReplySessionFragment extends BaseSessionFragment<SessionPresenter> implements IMSessionMergedContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Settings link found in initRecyclerView; null until then, so visibility updates depend on
     * the view having been created.
     */
    public TextView smartReplySettingView;

    static {
        Paladin.record(3177684336424839106L);
    }

    @Override
    public final PresenterProvider2<SessionPresenter> createPresenter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "287aaba1f9769e0d2ac03dbae5e19291", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(args, this, redirect, false, "287aaba1f9769e0d2ac03dbae5e19291");
        }
        return new PresenterProvider2<SessionPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final SessionPresenter getPresenter() {
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                // A new SessionPresenter is built on each getPresenter call.
                return PatchProxy.isSupport(args, this, redirect, false, "91044db677047383f215d813b3ede6eb", 4611686018427387904L) ? (SessionPresenter) PatchProxy.accessDispatch(args, this, redirect, false, "91044db677047383f215d813b3ede6eb") : new SessionPresenter();
            }
        };
    }

    @Override
    public final int getLayoutId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // This layout must hold the base ids plus open_smart_reply_setting.
        return PatchProxy.isSupport(args, this, redirect, false, "8542c8c91983d6d88c169619d07aeacc", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "8542c8c91983d6d88c169619d07aeacc")).intValue() : Paladin.trace(R.layout.retail_im_smart_reply_session_list_layout);
    }

    @Override
    public final void initRecyclerView(@NonNull View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e745eed5a9530091b86730e697312681", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e745eed5a9530091b86730e697312681");
            return;
        }
        // The super call first sets the list's layout manager; the link is then looked up in the
        // same root view.
        super.initRecyclerView(view);
        this.smartReplySettingView = (TextView) view.findViewById(R.id.open_smart_reply_setting);
        this.smartReplySettingView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Clicks are ignored while the fragment has no context; otherwise the click is
                // reported before the route built by MemoryGcHook.createRoute starts with this
                // fragment's context.
                if (SmartReplySessionFragment.this.getContext() != null) {
                    IMOceanHelper.reportSxfbx6m4Click();
                    MemoryGcHook.createRoute(AppContext.get(), "itakeawaybiz://app.example/mtf?mtf_page=retail/im/robot/reply/settings").start(SmartReplySessionFragment.this.getContext());
                }
            }
        });
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        Object[] args = {new Byte(isVisibleToUser ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "136e2640447f3307d7cabd380e3dd42d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "136e2640447f3307d7cabd380e3dd42d");
            return;
        }
        // Runs before the super call and only when added and becoming visible; e.g. a true hint
        // while added with smartReplyEnabled false shows the link and reports a view, while a
        // false hint leaves the link unchanged.
        if (isAdded() && isVisibleToUser) {
            updateSmartReplySettingVisibility();
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        Object[] args = {new Byte(hidden ? (byte) 1 : 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5616f7bff0ef188768e3929379388f55", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5616f7bff0ef188768e3929379388f55");
            return;
        }
        // Only the change to shown (hidden false) triggers a refresh; hiding leaves the link as it
        // is.
        if (isAdded() && !hidden) {
            updateSmartReplySettingVisibility();
        }
        super.onHiddenChanged(hidden);
    }

    @Override
    @Deprecated
    public void onResume() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "36d6073091523c11f36bee5531de2fb1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "36d6073091523c11f36bee5531de2fb1");
            return;
        }
        // All three conditions must hold, so resuming a hidden or not user-visible tab leaves the
        // link as is until one of the other two callbacks fires.
        if (isAdded() && !isHidden() && getUserVisibleHint()) {
            updateSmartReplySettingVisibility();
        }
        super.onResume();
    }

    // Shows the smart reply setting entry only while smart reply is switched off.
    private void updateSmartReplySettingVisibility() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3fa88663cc036863c88cc78718f624f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3fa88663cc036863c88cc78718f624f6");
        } else if (IMSwitchManager.getInstance().smartReplyEnabled) {
            this.smartReplySettingView.setVisibility(View.GONE);
        } else {
            this.smartReplySettingView.setVisibility(View.VISIBLE);
            // The view report is sent each time a refresh finds the switch off, not just the first
            // time the link appears.
            IMOceanHelper.reportSxfbx6m4View();
        }
    }
}
