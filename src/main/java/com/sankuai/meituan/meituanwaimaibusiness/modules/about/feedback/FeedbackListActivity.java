/*
 * Shows a paged list of feedback entries with pull-down to reload from the first page and pull-up
 * to load the next one. Each start of the activity triggers a header refresh, whose listener
 * resets mPageNum to 1 and calls getFeedbackList; the footer listener requests whatever page
 * mPageNum currently holds. Replies are parsed into Feedback objects collected in mFeedbackList,
 * which is then handed to FeedbackListAdapter, and mPageNum advances only after a non-empty page
 * is accepted. Tapping a row opens FeedbackChatActivity for that row's feedbackId. Methods first
 * ask PatchProxy whether a patch is registered and, if so, dispatch to it and skip their own body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.me.feedback.Feedback;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FeedbackApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.sankuai.wme.me.feedback.FeedbackListAdapter;

public class FeedbackListActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PullToRefreshView mRefreshView;
    private ListView mLvFeedbackList;
    private EmptyView mEmptyView;
    private FeedbackListAdapter mFeedbackListAdapter;
    /**
     * Accumulates entries across pages and is cleared only when a page-1 reply is accepted, so a
     * pull-down replaces the list while a pull-up appends to it.
     */
    private List<Feedback> mFeedbackList;
    /**
     * The next page to request, starting at 1. It is also the page number a reply must carry to be
     * accepted.
     */
    private int mPageNum;

    public FeedbackListActivity() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5b9f8bc0b92d480b81f2fec568e5e3d2", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5b9f8bc0b92d480b81f2fec568e5e3d2", new Class[0], Void.TYPE);
            return;
        }
        this.mFeedbackList = new ArrayList<>();
        this.mPageNum = 1;
    }

    @Override
    public void onCreate(Bundle bundle) {
        if (PatchProxy.isSupport(new Object[]{bundle}, this, changeQuickRedirect, false, "3f41a3e455826cff63d9d29b8e09db0a", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{bundle}, this, changeQuickRedirect, false, "3f41a3e455826cff63d9d29b8e09db0a", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(bundle);
        setContentView(R.layout.activity_feedback_list);
        this.mRefreshView = (PullToRefreshView) findViewById(R.id.refresh);
        this.mLvFeedbackList = (ListView) findViewById(R.id.list);
        this.mLvFeedbackList.setOnItemClickListener(new FeedbackItemClickListener());
        this.mEmptyView = (EmptyView) findViewById(R.id.refresh_empty);
        // The list shows this view whenever the adapter has no rows (see setEmptyView below).
        // Tapping it starts a header refresh, which gives the user a way to retry an empty or
        // failed first load.
        this.mEmptyView.setEmptyTextImage(R.drawable.icon_feedback_empty, "当前无最新反馈消息,\n请重新创建");
        this.mEmptyView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "e23c81b3df69a879801ff2493531fb77", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "e23c81b3df69a879801ff2493531fb77", new Class[]{View.class}, Void.TYPE);
                    return;
                }
                mRefreshView.startHeaderRefresh();
            }
        });
        this.mLvFeedbackList.setEmptyView(this.mEmptyView);
        this.mFeedbackListAdapter = new FeedbackListAdapter(this);
        this.mLvFeedbackList.setAdapter(this.mFeedbackListAdapter);
        // The header refresh reloads page 1 and the footer refresh loads the next page.
        this.mRefreshView.setHeaderRefreshable(true);
        this.mRefreshView.setFooterRefreshale(true);
        this.mRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onHeaderRefresh(PullToRefreshView view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "689e2fe123f1d79265b7978d891bbc7b", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "689e2fe123f1d79265b7978d891bbc7b", new Class[]{PullToRefreshView.class}, Void.TYPE);
                    return;
                }
                // Reset before fetching so the page-1 reply passes the page check and clears the
                // old rows. Any later-page reply still in flight then no longer matches and is
                // dropped.
                mPageNum = 1;
                getFeedbackList(mPageNum);
            }
        });
        this.mRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView view) {
                if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false, "41c21379541c2f6c748ec3299d81475a", 4611686018427387904L, new Class[]{PullToRefreshView.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false, "41c21379541c2f6c748ec3299d81475a", new Class[]{PullToRefreshView.class}, Void.TYPE);
                    return;
                }
                // No increment here, because a successful non-empty load has already moved
                // mPageNum to the next unloaded page.
                getFeedbackList(mPageNum);
            }
        });
    }

    @Override
    public void onStart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "2e3256e3c48cbea54ab319ba093b9f0b", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "2e3256e3c48cbea54ab319ba093b9f0b", new Class[0], Void.TYPE);
            return;
        }
        super.onStart();
        // Runs on every start, including when the user comes back from FeedbackChatActivity, so
        // the list is reloaded from page 1 each time the activity becomes visible.
        this.mRefreshView.startHeaderRefresh();
    }

    private void getFeedbackList(int i) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2d6c438aa3992f8152ed01b07035f9bf", 4611686018427387904L, new Class[]{Integer.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this, changeQuickRedirect, false, "2d6c438aa3992f8152ed01b07035f9bf", new Class[]{Integer.TYPE}, Void.TYPE);
            return;
        }
        // The request only carries the page number. Which page a reply belongs to is decided later
        // from the reply's own pageNum field, not from i.
        FeedbackApi.fetchFeedbackList(getNetWorkTag(), i, new CommonNetListener("api/feedback/v2/list") {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object o) {
                if (PatchProxy.isSupport(new Object[]{o}, this, changeQuickRedirect, false, "0140fce6bd7df54cf21bc4ba6c37347a", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{o}, this, changeQuickRedirect, false, "0140fce6bd7df54cf21bc4ba6c37347a", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                // Both indicators are closed before the page check, so even a reply that is later
                // discarded still stops the spinner.
                if (mRefreshView.isHeaderRefreshing()) {
                    mRefreshView.onHeaderRefreshComplete();
                }
                if (mRefreshView.isFooterRefreshing()) {
                    mRefreshView.onFooterRefreshComplete();
                }
                super.onSuccess(o);
                // The cast assumes the listener delivers a JSONObject. A reply with no pageNum
                // reads as 0 and is ignored, because mPageNum never drops below 1.
                JSONObject object = (JSONObject) o;
                // Only handle the response for the page currently being requested
                if (object.optInt("pageNum", 0) == mPageNum) {
                    // Clearing happens only once the page-1 reply has arrived, so the old rows
                    // stay visible while the reload is running.
                    if (mPageNum == 1) {
                        mFeedbackList.clear();
                    }
                    JSONArray array = object.optJSONArray("feedbackList");
                    // A missing or empty array leaves mPageNum unchanged. Past page 1 it means
                    // there is nothing more to load, so a toast is shown and the next pull-up asks
                    // for the same page again. On page 1 the list has just been cleared, so the
                    // empty view appears instead.
                    if (array == null || array.length() == 0) {
                        if (mPageNum > 1) {
                            showToast("内容加载完了!");
                        }
                    } else {
                        for (int index = 0; index < array.length(); index++) {
                            // A malformed entry is skipped and the remaining entries of the page
                            // are still added.
                            try {
                                JSONObject jsonObject = array.getJSONObject(index);
                                Feedback feedback = new Feedback();
                                feedback.feedbackId = jsonObject.optString("feedbackId");
                                feedback.categoryName = jsonObject.optString("categoryName");
                                feedback.content = jsonObject.optString("content");
                                feedback.isRead = jsonObject.optInt("isRead");
                                feedback.time = jsonObject.optString("time");
                                mFeedbackList.add(feedback);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                        // Advances once per non-empty page, however many of its entries parsed.
                        // For example, after pages 1 and 2 have loaded, mPageNum is 3, so a late
                        // duplicate reply for page 2 fails the check.
                        mPageNum++;
                    }
                    // Called even for an empty page, so a page-1 reload that returns nothing
                    // empties the adapter.
                    mFeedbackListAdapter.setData(mFeedbackList);
                }
            }

            @Override
            public void onError(VolleyError e) {
                if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect, false, "2d9ae5e15acac5b3e6954b049be8418e", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{e}, this, changeQuickRedirect, false, "2d9ae5e15acac5b3e6954b049be8418e", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                // mPageNum is left unchanged on error, so the next pull retries the same page.
                super.onError(e);
                if (mRefreshView.isHeaderRefreshing()) {
                    mRefreshView.onHeaderRefreshComplete();
                }
                if (mRefreshView.isFooterRefreshing()) {
                    mRefreshView.onFooterRefreshComplete();
                }
            }
        });
    }

    /**
     * Opens the chat screen for the tapped row. It is registered on the list in onCreate.
     */
    final class FeedbackItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public FeedbackItemClickListener() {
            if (PatchProxy.isSupport(new Object[]{FeedbackListActivity.this}, this, changeQuickRedirect, false, "c1efd34c4506bcdaa71f5bbc2ecdc00d", 4611686018427387904L, new Class[]{FeedbackListActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FeedbackListActivity.this}, this, changeQuickRedirect, false, "c1efd34c4506bcdaa71f5bbc2ecdc00d", new Class[]{FeedbackListActivity.class}, Void.TYPE);
            }
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            if (PatchProxy.isSupport(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "9de7267ac1ba5f30720e8ca20b3ecee2", 4611686018427387904L, new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{parent, view, new Integer(position), new Long(id)}, this, changeQuickRedirect, false, "9de7267ac1ba5f30720e8ca20b3ecee2", new Class[]{AdapterView.class, View.class, Integer.TYPE, Long.TYPE}, Void.TYPE);
                return;
            }
            Intent intent = new Intent(FeedbackListActivity.this, FeedbackChatActivity.class);
            // Looks up the Feedback at the tapped position in the adapter and passes only its
            // feedbackId, under the "feedbackId" extra. That is the only value this list sends to
            // FeedbackChatActivity.
            intent.putExtra("feedbackId", ((Feedback) mFeedbackListAdapter.getItem(position)).feedbackId);
            startActivity(intent);
        }
    }
}
