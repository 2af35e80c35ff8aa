/*
 * Session tab whose layout adds a tip bar to the base list; showSessions fills the tip with the
 * session count, and tapping the tip opens the strong reminder page with that list.
 * SessionListPresenter, built through createPresenter, pushes lists in via showSessions, which
 * stores each one in the sessions field that the click listener reads later. The tip views are
 * looked up in initRecyclerView after the base class sets up the list, so showSessions relies on
 * initViews having run first.
 */
package com.sankuai.meituan.retail.view.fragment.session;

import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.IMSessionListContract;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;
import com.sankuai.meituan.retail.presenter.SessionListPresenter;
import com.sankuai.meituan.retail.product.util.RetailRouter;

import java.util.List;

public class ReminderSessionFragment extends BaseSessionFragment<SessionListPresenter> implements IMSessionListContract.View2 {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Tip bar and its text, looked up in initRecyclerView; the bar is hidden whenever the latest
     * list is empty.
     */
    public View strongReminderTip;
    public TextView strongReminderTipText;
    /**
     * Latest list passed to showSessions; the tip click listener reads it at click time, so clicks
     * act on the newest list.
     */
    public List<IMSessionUIModel> sessions;

    static {
        Paladin.record(4143945155685960189L);
    }

    @Override
    public final void initRecyclerView(@NonNull View view) {
        Object[] args = {view};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bfbc0b2f5202d5fd92b8ba53e736a082", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bfbc0b2f5202d5fd92b8ba53e736a082");
            return;
        }
        // The super call must come first so the list gets its layout manager; the tip ids come
        // from the reminder layout returned by getLayoutId.
        super.initRecyclerView(view);
        this.strongReminderTip = view.findViewById(R.id.strong_reminder_tip);
        this.strongReminderTipText = (TextView) view.findViewById(R.id.strong_reminder_tip_text);
        this.strongReminderTip.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                // Clicks do nothing while CollectionUtils2.isEmpty reports the stored list empty.
                if (!CollectionUtils2.isEmpty(ReminderSessionFragment.this.sessions)) {
                    SessionListPresenter sessionListPresenter = ReminderSessionFragment.this.getPresenter();
                    List<IMSessionUIModel> list = ReminderSessionFragment.this.sessions;
                    // The presenter's redirect, not this fragment's, is checked here with the
                    // presenter as receiver; if it dispatches, the router call below is skipped.
                    Object[] args = {list};
                    ChangeQuickRedirect redirect = SessionListPresenter.changeQuickRedirect;
                    if (PatchProxy.isSupport(args, sessionListPresenter, redirect, false, "7517112f5136c184451801e55ad7661f", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(args, sessionListPresenter, redirect, false, "7517112f5136c184451801e55ad7661f");
                        return;
                    }
                    // The context comes from the presenter's view field cast to the contract view,
                    // and the same list object held in sessions goes to the router.
                    RetailRouter.openStrongReminder(((IMSessionListContract.View2) sessionListPresenter.view).getContext(), list);
                }
            }
        });
    }

    @Override
    public final PresenterProvider2<SessionListPresenter> createPresenter() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "29674ac48d815f15631ec4e5235cad2b", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(args, this, redirect, false, "29674ac48d815f15631ec4e5235cad2b");
        }
        // The provider holds no instance: each getPresenter call builds a new
        // SessionListPresenter.
        return new PresenterProvider2<SessionListPresenter>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final SessionListPresenter getPresenter() {
                Object[] args = new Object[0];
                ChangeQuickRedirect redirect = changeQuickRedirect;
                return PatchProxy.isSupport(args, this, redirect, false, "508fb13a0313c39f90a04441f1739348", 4611686018427387904L) ? (SessionListPresenter) PatchProxy.accessDispatch(args, this, redirect, false, "508fb13a0313c39f90a04441f1739348") : new SessionListPresenter();
            }
        };
    }

    @Override
    public final int getLayoutId() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The reminder layout must carry the base ids plus strong_reminder_tip and
        // strong_reminder_tip_text.
        return PatchProxy.isSupport(args, this, redirect, false, "ad575d348fea07e1641838d385818741", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, redirect, false, "ad575d348fea07e1641838d385818741")).intValue() : Paladin.trace(R.layout.retail_im_reminder_session_list_layout);
    }

    @Override
    public final void showSessions(List<IMSessionUIModel> list) {
        Object[] args = {list};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "3dd422e0ea6f53413d08cd4248ba3837", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "3dd422e0ea6f53413d08cd4248ba3837");
            return;
        }
        // Stored before the empty check, so an empty list also replaces the old one and later tip
        // clicks do nothing.
        this.sessions = list;
        if (CollectionUtils2.isEmpty(list)) {
            this.strongReminderTip.setVisibility(View.GONE);
            return;
        }
        // Example: a list of 3 sessions formats the tip string with 3 and shows the bar; an empty
        // list hides the bar and returns before the text is touched.
        this.strongReminderTipText.setText(getString(R.string.retail_im_strong_reminder_tip, Integer.valueOf(list.size())));
        this.strongReminderTip.setVisibility(View.VISIBLE);
    }
}
