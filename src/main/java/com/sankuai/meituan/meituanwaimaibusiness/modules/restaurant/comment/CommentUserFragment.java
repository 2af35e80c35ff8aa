/*
 * Shows user comments as swipeable tabs, one page per comment type fetched from the server.
 * onCreateView inflates the layout and requests the types. Only after that request succeeds does
 * setupTabs build the tab titles, link the tab bar and ViewPager to each other, attach the adapter
 * and pick a default page; the report reasons are then fetched and stored. commentTypes and
 * tabTitles are parallel lists shared by the adapter, the count listener and the logging helpers,
 * so index i refers to the same type in each. Child CommentFragment pages push new counts back
 * through onTypeCountChanged, and page selection or visibility writes a log record for the
 * selected type.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment;

import android.os.Bundle;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.bean.base.JsonBean;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.db.PoiCommentType;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request.ReportReasonResponse;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.request.ReportReasonService;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.CommentTypesApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.commentApi.CommentTypesResponse;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.wme.baseui.fragment.BaseFragment;
import com.sankuai.wme.baseui.fragment.FragmentVisibilityCallback;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.seed.LogService;
import com.sankuai.wme.sp.SpHelper;
import com.sankuai.wme.tab.PageTab;
import com.sankuai.wme.utils.LogUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Tabbed list of user comments, one page per comment type.
 */
public class CommentUserFragment extends BaseFragment implements CommentFragment.TypeCountListener, FragmentVisibilityCallback {
    /**
     * Shared by every method's guard: when PatchProxy.isSupport reports a redirect for a method,
     * the call goes to accessDispatch and the body below it does not run.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Marks that no tab index is chosen. getTabType and getTabTitle treat it as out of range and
     * fall back to their defaults.
     */
    private static final int INVALID_INDEX = -1;
    @BindView(R.id.tab_bar)
    public PageTab mPageTab;
    @BindView(R.id.view_pager)
    public ViewPager mViewPager;
    /**
     * Holds one display string per entry of commentTypes, in the same order, and
     * onTypeCountChanged and getPageTitle rely on that alignment. It stays null until setupTabs
     * runs.
     */
    public List<String> tabTitles;
    private FragmentManager childFragmentManager;
    private ViewPaperAdapter pagerAdapter;

    /**
     * Index of the page last selected or picked as default. It stays at INVALID_INDEX until a page
     * is chosen, and setupTabs may reset it to that value when no default applies.
     */
    private int selectedIndex;
    /**
     * Set from the types response and null until then, in which case getCount returns 0.
     */
    private ArrayList<PoiCommentType> commentTypes;

    static {
        com.meituan.android.paladin.b.a("9b469a5fae5caad17e6791fe353d7c23");
    }

    public CommentUserFragment() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "373bf7042efb82502356fb7beb651446", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "373bf7042efb82502356fb7beb651446");
            return;
        }
        // Starts with no selection, so logging before the tabs load falls back to type 0.
        selectedIndex = INVALID_INDEX;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        if (!PatchProxy.isSupport(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "630c6cb5203343f835e2d9ac06429eeb", 4611686018427387904L)) {
            // Inflated with a null parent, so the root is not attached here; the fragment
            // framework adds the returned view to its container.
            View fragmentRoot = inflater.inflate(com.meituan.android.paladin.b.a(R.layout.fragment_comment_user), null);
            ButterKnife.bind(this, fragmentRoot);
            // The view is returned before this request finishes, so the tabs, adapter and default
            // page exist only after onSuccess runs.
            CommentTypesApi.requestCommentTypes(getNetWorkTag(), new ResponseCallback<CommentTypesResponse>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onSuccess(CommentTypesResponse commentTypesResponse) {
                    CommentTypesResponse commentTypesResponse2 = commentTypesResponse;
                    if (!PatchProxy.isSupport(new Object[]{commentTypesResponse2}, this, patchRedirect, false, "1ab8faefd9070f974d049064cd35e8a8", 4611686018427387904L)) {
                        // A response without data leaves the pager empty and skips the
                        // report-reason request.
                        if (commentTypesResponse2.data != null) {
                            CommentUserFragment.this.commentTypes = (ArrayList) commentTypesResponse2.data;
                            CommentUserFragment.this.setupTabs(CommentUserFragment.this.commentTypes);
                            // Report reasons are fetched only after the types load, so they are
                            // never requested when that step produces no data.
                            CommentUserFragment.this.requestReportReasons();
                            return;
                        }
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{commentTypesResponse2}, this, patchRedirect, false, "1ab8faefd9070f974d049064cd35e8a8");
                }
            });
            return fragmentRoot;
        }
        return (View) PatchProxy.accessDispatch(new Object[]{inflater, container, savedInstanceState}, this, patchRedirect, false, "630c6cb5203343f835e2d9ac06429eeb");
    }

    private void setupTabs(ArrayList<PoiCommentType> commentTypes) {
        if (PatchProxy.isSupport(new Object[]{commentTypes}, this, patchRedirect, false, "49ce394b82894b7e8bbfa294560a554c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{commentTypes}, this, patchRedirect, false, "49ce394b82894b7e8bbfa294560a554c");
            return;
        }
        this.tabTitles = new ArrayList();
        Iterator<PoiCommentType> it = commentTypes.iterator();
        while (it.hasNext()) {
            PoiCommentType commentType = it.next();
            // Type 0 keeps its bare title, while every other type shows its count. For example,
            // title "Bad" with count 3 becomes "Bad(3)". onTypeCountChanged rebuilds the counted
            // form the same way.
            if (commentType.type != 0) {
                this.tabTitles.add(commentType.title + "(" + commentType.count + ")");
            } else {
                this.tabTitles.add(commentType.title);
            }
        }
        this.mPageTab.setHeaderTitles(this.tabTitles);
        // A click on the tab bar moves the pager, and the page listener below moves the tab
        // highlight back, so the two stay in step in both directions.
        this.mPageTab.setTabListener(new PageTab.TabClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public final void onTabClick(int i) {
                if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "ed53f332ef36c6557c20b6f95a677fff", 4611686018427387904L)) {
                    CommentUserFragment.this.mViewPager.setCurrentItem(i);
                } else {
                    PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "ed53f332ef36c6557c20b6f95a677fff");
                }
            }
        });
        // Pages are held by the child manager, so they follow this fragment's lifecycle rather
        // than the activity's.
        this.childFragmentManager = getChildFragmentManager();
        this.pagerAdapter = new ViewPaperAdapter(this.childFragmentManager);
        this.mViewPager.setAdapter(this.pagerAdapter);
        this.mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override
            public void onPageSelected(int position) {
                if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, "e6d131b504bddfc559a1f37391a45d00", 4611686018427387904L)) {
                    CommentUserFragment.this.selectedIndex = position;
                    CommentUserFragment.this.logSubmitPmLog(CommentUserFragment.this.selectedIndex);
                    CommentUserFragment.this.mPageTab.setSelection(CommentUserFragment.this.selectedIndex);
                    // For a FragmentPagerAdapter this returns the page already added at that
                    // position when one exists, so the check below reaches the live page.
                    Object currentFragment = CommentUserFragment.this.pagerAdapter.instantiateItem(CommentUserFragment.this.mViewPager, CommentUserFragment.this.selectedIndex);
                    // Only a page that is already resumed is told it is visible. A page still
                    // starting up is not notified here.
                    if ((currentFragment instanceof FragmentVisibilityCallback) && (currentFragment instanceof Fragment) && ((Fragment) currentFragment).isResumed()) {
                        ((FragmentVisibilityCallback) currentFragment).onVisible();
                        return;
                    }
                    return;
                }
                PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, "e6d131b504bddfc559a1f37391a45d00");
            }
        });
        // The page listener is attached first, so a setCurrentItem inside pickDefaultTab can run
        // onPageSelected and log that page. The returned value then overwrites selectedIndex and
        // becomes INVALID_INDEX when neither default rule matches.
        this.selectedIndex = pickDefaultTab();
    }

    private String getTabTitle(int index) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index)}, this, patchRedirect, false, "a3773297e449345370a5057fefa88220", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index)}, this, patchRedirect, false, "a3773297e449345370a5057fefa88220");
        }
        // An out-of-range index, INVALID_INDEX included, or a null entry gives the empty fallback
        // instead of throwing.
        if (this.commentTypes == null || index < 0 || this.commentTypes.size() <= index || this.commentTypes.get(index) == null) {
            return "";
        }
        return this.commentTypes.get(index).title;
    }

    private int getTabType(int index) {
        if (PatchProxy.isSupport(new Object[]{Integer.valueOf(index)}, this, patchRedirect, false, "feaf8c572405ff30b1fb65b4e106a202", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(index)}, this, patchRedirect, false, "feaf8c572405ff30b1fb65b4e106a202");
        }
        // Uses the same bounds checks as getTabTitle. The fallback 0 makes logSubmitPmLog use its
        // first cid and seqid pair.
        if (this.commentTypes == null || index < 0 || this.commentTypes.size() <= index || this.commentTypes.get(index) == null) {
            return 0;
        }
        return this.commentTypes.get(index).type;
    }

    @Override
    public final void onTypeCountChanged(int type, long count) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(type), Long.valueOf(count)}, this, patchRedirect, false, "31e791464dfa0eca36bdfd5faf615427", 4611686018427387904L)) {
            // Scans linearly for the first tab whose type matches. Type 0 is never updated, so its
            // title stays without a count. For example, type 2 with count 7 turns that tab's title
            // into the type title followed by "(7)".
            int i = 0;
            while (true) {
                int tabIndex = i;
                if (tabIndex < this.commentTypes.size()) {
                    PoiCommentType commentType = this.commentTypes.get(tabIndex);
                    if (commentType.type != 0 && commentType.type == type) {
                        // Replacing the title at the same index keeps tabTitles aligned with
                        // commentTypes. The whole list is then pushed back to the tab bar.
                        this.tabTitles.remove(tabIndex);
                        this.tabTitles.add(tabIndex, commentType.title + "(" + count + ")");
                        this.mPageTab.setHeaderTitles(this.tabTitles);
                        return;
                    }
                    i = tabIndex + 1;
                } else {
                    // A type with no matching tab changes nothing.
                    return;
                }
            }
        } else {
            PatchProxy.accessDispatch(new Object[]{Integer.valueOf(type), Long.valueOf(count)}, this, patchRedirect, false, "31e791464dfa0eca36bdfd5faf615427");
        }
    }

    private void requestReportReasons() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "ece663c058afb56803799a343b27db8e", 4611686018427387904L)) {
            // The response is only stored, and no code in this class reads it back.
            WMNetwork.sendRequest(WMNetwork.getService(ReportReasonService.class).request(), new ResponseCallback<ReportReasonResponse>() {
                public static ChangeQuickRedirect patchRedirect;

                @Override
                public final void onSuccess(ReportReasonResponse reportReasonResponse) {
                    ReportReasonResponse reportReasonResponse2 = reportReasonResponse;
                    saveReportReasons(reportReasonResponse2);
                }

                private void saveReportReasons(ReportReasonResponse rsp) {
                    if (!PatchProxy.isSupport(new Object[]{rsp}, this, patchRedirect, false, "7876357dd0f7a7f7fd03f012a9bcba3a", 4611686018427387904L)) {
                        // A null response or null data stores nothing, so whatever SpHelper
                        // already holds is kept.
                        if (rsp != null && rsp.data != null) {
                            SpHelper.getInstance().save((JsonBean) rsp.data);
                            return;
                        }
                        return;
                    }
                    PatchProxy.accessDispatch(new Object[]{rsp}, this, patchRedirect, false, "7876357dd0f7a7f7fd03f012a9bcba3a");
                }
            }, getNetWorkTag());
        } else {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "ece663c058afb56803799a343b27db8e");
        }
    }

    /**
     * Selects the no-reply tab when there are no bad unreplied comments but unreplied ones exist,
     * else the all tab when it alone has comments. Returns the selected index or -1.
     */
    private int pickDefaultTab() {
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "a4a927787eaf4b1b1c7ed07687cb7351", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "a4a927787eaf4b1b1c7ed07687cb7351");
        }
        PoiCommentType badNoReplyType = null;
        PoiCommentType noReplyType = null;
        PoiCommentType allType = null;
        // These are placeholders. Every path that uses them first finds the matching type, which
        // overwrites the placeholder with that type's real index. If a type appears twice, the
        // last one wins.
        int noReplyIndex = 1;
        int allIndex = 2;
        for (int i = 0; i < this.commentTypes.size(); i++) {
            PoiCommentType commentType = this.commentTypes.get(i);
            if (commentType.type == 0) {
                allIndex = i;
                allType = commentType;
            } else if (commentType.type == 2) {
                noReplyIndex = i;
                noReplyType = commentType;
            } else if (commentType.type == 3) {
                badNoReplyType = commentType;
            }
        }
        int defaultIndex = INVALID_INDEX;
        // Types 0, 2 and 3 must all be present, otherwise no default is picked. For example,
        // counts of 0 for type 3 and 4 for type 2 select the type-2 tab. Counts of 0, 0 and 9 for
        // type 0 select the type-0 tab. A nonzero type-3 count selects nothing and leaves the
        // pager where it is.
        if (badNoReplyType != null && noReplyType != null && allType != null) {
            if (badNoReplyType.count == 0 && noReplyType.count > 0) {
                // The tab bar and pager are moved together here, and the caller stores the
                // returned index.
                this.mPageTab.setSelection(noReplyIndex);
                this.mViewPager.setCurrentItem(noReplyIndex);
                defaultIndex = noReplyIndex;
            } else if (badNoReplyType.count == 0 && noReplyType.count == 0 && allType.count > 0) {
                this.mPageTab.setSelection(allIndex);
                this.mViewPager.setCurrentItem(allIndex);
                defaultIndex = allIndex;
            }
            return defaultIndex;
        }
        return INVALID_INDEX;
    }

    private void refreshPage(int selectedIndex) {
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(selectedIndex)}, this, patchRedirect, false, "f381da921666724a224eb243a035383e", 4611686018427387904L)) {
            // Does nothing before the adapter exists or when the index is past the last page.
            if (this.pagerAdapter != null && selectedIndex < this.pagerAdapter.getCount()) {
                Object fragmentItem = this.pagerAdapter.instantiateItem(this.mViewPager, selectedIndex);
                // Unlike onPageSelected, this notifies the page without checking that it is
                // resumed.
                if (fragmentItem instanceof FragmentVisibilityCallback) {
                    ((FragmentVisibilityCallback) fragmentItem).onVisible();
                    return;
                }
                return;
            }
            return;
        }
        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(selectedIndex)}, this, patchRedirect, false, "f381da921666724a224eb243a035383e");
    }

    @Override
    public final void onVisible() {
        if (!PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "bf0525c667fc1a8e1f287e62ac4f254d", 4611686018427387904L)) {
            // Logs for the stored selection. When that is INVALID_INDEX, the record falls under
            // the type-0 pair.
            logSubmitPmLog(this.selectedIndex);
        } else {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "bf0525c667fc1a8e1f287e62ac4f254d");
        }
    }

    private void logSubmitPmLog(int selectedIndex) {
        LogService seedService;
        if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(selectedIndex)}, this, patchRedirect, false, "a54eac53d4242d1ddb66308d99fe93b8", 4611686018427387904L)) {
            String cid = "30009953";
            String seqid = "submit_comments_all";
            // Types 0 and 1, and any type not listed, keep the defaults set above. Only types 2
            // and 3 get their own cid and seqid.
            switch (getTabType(selectedIndex)) {
                case 0:
                case 1:
                    cid = "30009953";
                    seqid = "submit_comments_all";
                    break;
                case 2:
                    cid = "30009954";
                    seqid = "submit_comments_no_reply";
                    break;
                case 3:
                    cid = "30009955";
                    seqid = "submit_comments_bad_no_reply";
                    break;
            }
            seedService = SeedManager.getInstance().getSeedStore();
            // The record carries the fixed action "submit" and the tab's raw title, without the
            // count suffix.
            seedService.savePmLog(cid, seqid, "submit", getTabTitle(selectedIndex));
            return;
        }
        PatchProxy.accessDispatch(new Object[]{Integer.valueOf(selectedIndex)}, this, patchRedirect, false, "a54eac53d4242d1ddb66308d99fe93b8");
    }

    /**
     * Creates one CommentFragment per comment type, in the order of commentTypes.
     */
    class ViewPaperAdapter extends FragmentPagerAdapter {
        public static ChangeQuickRedirect patchRedirect;

        @Override
        public Fragment getItem(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "046aaad7c145fe03962564c4516b2de8", 4611686018427387904L)) {
                return (Fragment) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "046aaad7c145fe03962564c4516b2de8");
            }
            Bundle bundle = new Bundle();
            CommentFragment fragment = new CommentFragment();
            // Each page receives its own type entry, which must be Parcelable for this cast to
            // succeed.
            bundle.putParcelable("comment_type", (Parcelable) CommentUserFragment.this.commentTypes.get(i));
            // badComments is forwarded only when the host intent has extras. It is read as a
            // string and parsed as an int, defaulting to -1 when the key is missing.
            if (CommentUserFragment.this.getActivity() != null && CommentUserFragment.this.getActivity().getIntent() != null && CommentUserFragment.this.getActivity().getIntent().getExtras() != null) {
                bundle.putInt("badComments", Integer.parseInt(CommentUserFragment.this.getActivity().getIntent().getExtras().getString("badComments", "-1")));
            }
            fragment.setArguments(bundle);
            // Lets the page report new counts back through onTypeCountChanged.
            fragment.typeCountListener = CommentUserFragment.this;
            return fragment;
        }

        @Override
        public CharSequence getPageTitle(int i) {
            if (PatchProxy.isSupport(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "f22d33db150c0e75f3133b079888813c", 4611686018427387904L)) {
                return (CharSequence) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(i)}, this, patchRedirect, false, "f22d33db150c0e75f3133b079888813c");
            }
            // Returns the counted title, so the pager titles match the tab bar.
            return CommentUserFragment.this.tabTitles.get(i);
        }

        @Override
        public long getItemId(int position) {
            if (!PatchProxy.isSupport(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, "524755d545e92a35bd3cced177e95e17", 4611686018427387904L)) {
                // The base class uses the position itself as the item id.
                return super.getItemId(position);
            }
            return ((Long) PatchProxy.accessDispatch(new Object[]{Integer.valueOf(position)}, this, patchRedirect, false, "524755d545e92a35bd3cced177e95e17")).longValue();
        }

        public ViewPaperAdapter(FragmentManager fm) {
            super(fm);
            // Unlike the other guards, this patch check runs after super(fm), because a
            // constructor must call super first.
            if (!PatchProxy.isSupport(new Object[]{CommentUserFragment.this, fm}, this, patchRedirect, false, "9bf636ec2abf5c2acbc2e82516913829", 6917529027641081856L)) {
                return;
            }
            PatchProxy.accessDispatch(new Object[]{CommentUserFragment.this, fm}, this, patchRedirect, false, "9bf636ec2abf5c2acbc2e82516913829");
        }

        @Override
        public int getCount() {
            if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "b4880bae614485dfba9109af04731480", 4611686018427387904L)) {
                return ((Integer) PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "b4880bae614485dfba9109af04731480")).intValue();
            }
            // Returns zero until the types arrive, so the pager shows no pages before then.
            return CommentUserFragment.this.commentTypes != null ? CommentUserFragment.this.commentTypes.size() : 0;
        }

        @Override
        public void finishUpdate(ViewGroup container) {
            if (PatchProxy.isSupport(new Object[]{container}, this, patchRedirect, false, "298298ba792157e9af3ef08b770f3830", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{container}, this, patchRedirect, false, "298298ba792157e9af3ef08b770f3830");
                return;
            }
            // Only a NullPointerException from the base update is caught and logged. Any other
            // exception still propagates.
            try {
                super.finishUpdate(container);
            } catch (NullPointerException e) {
                LogUtils.log("Catch the NullPointerException in FragmentPagerAdapter.finishUpdate");
            }
        }
    }
}
