/*
 * Lists the strong reminders passed in the launching intent and lets the user dismiss them one at
 * a time or enter a group from one. onActivityCreated reads the list first and then builds the
 * views, because the action bar title shows the list size. The adapter shows the reminders
 * followed by a single PlaceholderBean footer. Dismissing a reminder removes it from the adapter's
 * items and finishes the screen once only the footer remains. This activity is passed to
 * ReminderAdapter as its ReminderListener, and it implements that listener's onKnowClick and
 * onEnterGroupClick.
 */
package com.sankuai.meituan.retail.view;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.EmptyContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterProvider2;
import com.sankuai.meituan.retail.common.arch.mvp.RetailMVPActivity;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.domain.bean.IMStrongReminderInfo;
import com.sankuai.meituan.retail.domain.bean.PlaceholderBean;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.presenter.TextPresenter;
import com.sankuai.meituan.retail.view.adapter.FooterAdapter;
import com.sankuai.meituan.retail.view.adapter.ReminderAdapter;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.List;

/**
 * Its presenter, a TextPresenter, is created with this activity's network tag; the list itself is
 * managed directly by the activity.
 */
public class IMStrongReminderListActivity extends RetailMVPActivity<TextPresenter> implements EmptyContract.View2, ReminderAdapter.ReminderListener {
    /**
     * Key of the ArrayList of IMStrongReminderInfo parcelables that initData reads.
     */
    public static final String BUNDLE_KEY_STRONG_REMINDER_LIST = "bundle_key_strong_reminder_list";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Its items list is edited directly by onKnowClick, so it holds the remaining reminders plus
     * the trailing footer.
     */
    public DefaultMultiTypeAdapter adapter;
    /**
     * onKnowClick removes reminders from the adapter's items and never from this list, which
     * supplies the title count set once in initView.
     */
    public ArrayList<IMStrongReminderInfo> strongReminderInfoList;

    static {
        Paladin.record(5806946844087854515L);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "58bd38009a9c906822af7707b228b384", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "58bd38009a9c906822af7707b228b384");
            return;
        }
        super.onActivityCreated(savedInstanceState);
        // initData must run before initView, because initView copies this list and the title reads
        // its size.
        initData();
        initView();
    }

    @Override
    public PresenterProvider2<TextPresenter> getPresenterFactory() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c6b85168d69a8715bf0711a92580eeaa", 4611686018427387904L)) {
            return (PresenterProvider2) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c6b85168d69a8715bf0711a92580eeaa");
        }
        return new PresenterProvider2() {
            public static ChangeQuickRedirect changeQuickRedirect;

            private TextPresenter newPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30b802da9d5c862397adfd15b01cded3", 4611686018427387904L)) {
                    return (TextPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "30b802da9d5c862397adfd15b01cded3");
                }
                // The presenter receives the tag returned by getNetWorkTag, called on the
                // enclosing activity.
                return new TextPresenter(IMStrongReminderListActivity.this.getNetWorkTag());
            }

            @Override
            public final BasePresenter2 getPresenter() {
                Object[] objArr = new Object[0];
                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "30b802da9d5c862397adfd15b01cded3", 4611686018427387904L)) {
                    return (TextPresenter) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "30b802da9d5c862397adfd15b01cded3");
                }
                // Returns a new TextPresenter on each call.
                return new TextPresenter(IMStrongReminderListActivity.this.getNetWorkTag());
            }
        };
    }

    private void initData() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "fe0ada78b7d658d8e2df6640eb70689d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "fe0ada78b7d658d8e2df6640eb70689d");
            return;
        }
        this.strongReminderInfoList = getIntent().getParcelableArrayListExtra(BUNDLE_KEY_STRONG_REMINDER_LIST);
        if (CollectionUtils2.isEmpty(this.strongReminderInfoList)) {
            // finish() only marks the activity to close; onActivityCreated still continues into
            // initView afterwards.
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c821d88f91961b9a7373084fa788bb1", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c821d88f91961b9a7373084fa788bb1")).intValue();
        }
        return Paladin.trace(R.layout.retail_activity_im_strong_reminder_list);
    }

    private void initView() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c0835d8aad4a2807986a0fb0b044a511", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c0835d8aad4a2807986a0fb0b044a511");
            return;
        }
        initCustomActionBar();
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.recycler_view);
        // Two view types are registered: reminders through ReminderAdapter with this activity as
        // listener, and the PlaceholderBean footer through FooterAdapter.
        this.adapter = new DefaultMultiTypeAdapter();
        this.adapter.registerViewType(IMStrongReminderInfo.class, new ReminderAdapter(this));
        this.adapter.registerViewType(PlaceholderBean.class, new FooterAdapter());
        // A fresh list keeps the footer out of strongReminderInfoList; for example, three
        // reminders give four items with the footer last.
        ArrayList arrayList = new ArrayList();
        arrayList.addAll(this.strongReminderInfoList);
        arrayList.add(new PlaceholderBean());
        this.adapter.setItems(arrayList);
        recyclerView.setAdapter(this.adapter);
    }

    public void initCustomActionBar() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9e93cd4728337509e7fc598567bf5c65", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9e93cd4728337509e7fc598567bf5c65");
        } else {
            ((TextView) getSGActionBarView().findViewById(R.id.title)).setText(getString(R.string.retail_im_strong_reminder_list_activity_title, new Object[]{Integer.valueOf(this.strongReminderInfoList.size())}));
        }
    }

    @Override
    public void onKnowClick(IMStrongReminderInfo iMStrongReminderInfo) {
        Object[] objArr = {iMStrongReminderInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "471bf85a6e2a05a5fb2217581a702ef7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "471bf85a6e2a05a5fb2217581a702ef7");
            return;
        }
        List<Object> items = this.adapter.items;
        // List.remove matches by equals. With two reminders plus the footer (three items), one
        // dismiss leaves two items and refreshes the list; the next dismiss leaves one item and
        // finishes the screen.
        items.remove(iMStrongReminderInfo);
        // only the footer left
        if (items.size() <= 1) {
            finish();
        } else {
            // A full refresh is used because the removed position is not tracked.
            this.adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onEnterGroupClick(IMStrongReminderInfo iMStrongReminderInfo) {
        Object[] objArr = {iMStrongReminderInfo};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4eec532ec95ae2bbff674d9142cd5f31", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4eec532ec95ae2bbff674d9142cd5f31");
            return;
        }
        try {
            // Only a non-null reminder whose channel equals 1027 leads to the call; every other
            // reminder does nothing.
            if (iMStrongReminderInfo != null && iMStrongReminderInfo.channel == 1027) {
                // The group extension is read from the reminder's bundle under a fixed key and
                // cast to IMSession.GroupExtend. Any exception, such as a null bundle or a value
                // of the wrong type, is logged rather than thrown.
                RetailIMManager.a().a(this, iMStrongReminderInfo.sessionId, (IMSession.GroupExtend) iMStrongReminderInfo.bundle.getSerializable("bundle_group_extend_serializable"));
            }
        } catch (Exception e) {
            AppLogger.logThrowable(e);
        }
    }

    /**
     * Returns true to opt into the SG custom title view, whose title initCustomActionBar fills
     * through getSGActionBarView.
     */
    @Override
    public boolean useSGCustomTitleView() {
        return true;
    }
}
