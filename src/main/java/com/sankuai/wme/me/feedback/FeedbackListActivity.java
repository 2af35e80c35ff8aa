/*
 * Shows feedback threads as a paged pull-to-refresh list and opens a chat screen for the tapped
 * one. Every load goes through getFeedbackList. A header pull (also started on each onStart and by
 * tapping the empty view) resets mPageNum to 1, while a footer pull requests the current mPageNum.
 * The response callback drops pages it did not expect, appends parsed entries to mFeedbackList,
 * advances mPageNum and hands the list to FeedbackListAdapter. The click listener reads rows back
 * from that adapter by position.
 */
package com.sankuai.wme.me.feedback;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.me.data.IFeedbackApi;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FeedbackListActivity extends BaseTitleBackActivity {
    /**
     * Read by the PatchProxy guard that opens every method here; each method runs its own body
     * only when that guard reports no support.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    private ListView mLvFeedbackList;

    private FeedbackListAdapter mFeedbackListAdapter;
    private PullToRefreshView mRefreshView;
    private EmptyView mEmptyView;

    /**
     * Holds the entries for all pages loaded since the last accepted page-1 reply, which is the
     * only point where it is cleared.
     */
    private List<Feedback> mFeedbackList;
    /**
     * Next page number to request, starting at 1; it advances only when an accepted reply has at
     * least one entry, so after pages 1 and 2 arrive it is 3, and a footer pull keeps asking for
     * page 3 until that page returns items.
     */
    private int mPageNum;

    static {
        PaladinResolver.register("33e12b104e46387ed853a6afdf3047bc");
    }

    /**
     * Sets an empty list and page 1 before any lifecycle callback can request data.
     */
    public FeedbackListActivity() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports support for this method, the call is forwarded with the same
        // arguments and the body below is skipped; the same guard opens every method in this file.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "74d908612404cc0f4bee77fa0048e681", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "74d908612404cc0f4bee77fa0048e681");
            return;
        }
        mFeedbackList = new ArrayList();
        mPageNum = 1;
    }

    /**
     * Wires the list, empty view and refresh control; no request is sent here, and loading starts
     * from onStart.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        Object[] objArr = {savedInstanceState};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "70b956a2fc1c4f6361c525cc0f315566", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "70b956a2fc1c4f6361c525cc0f315566");
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(PaladinResolver.resolve(R.layout.activity_feedback_list));
        mRefreshView = (PullToRefreshView) findViewById(R.id.refresh);
        mLvFeedbackList = (ListView) findViewById(R.id.list);
        mLvFeedbackList.setOnItemClickListener(new ItemClickListener());
        mEmptyView = (EmptyView) findViewById(R.id.refresh_empty);
        mEmptyView.setEmptyTextImage(PaladinResolver.resolve(R.drawable.me_feedback_empty), "当前无最新反馈消息,\n请重新创建");
        mEmptyView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "336349ead0fa664b324e727a14b5dfac", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "336349ead0fa664b324e727a14b5dfac");
                } else {
                    // Tapping the empty state retries by starting a header refresh, which reaches
                    // onHeaderRefresh below and reloads page 1.
                    FeedbackListActivity.this.mRefreshView.startHeaderRefresh();
                }
            }
        });
        // Registered as the list's empty view, so it is shown whenever the adapter has no rows,
        // including after a page-1 reply with no entries.
        mLvFeedbackList.setEmptyView(mEmptyView);
        mFeedbackListAdapter = new FeedbackListAdapter(this);
        mLvFeedbackList.setAdapter(mFeedbackListAdapter);
        // The header pull reloads from page 1 and the footer pull appends the next page.
        mRefreshView.setHeaderRefreshable(true);
        mRefreshView.setFooterRefreshale(true);
        mRefreshView.setOnHeaderRefreshListener(new PullToRefreshView.OnHeaderRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onHeaderRefresh(PullToRefreshView view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "674a2d61fcb8061462ee3b85d2f1c55d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "674a2d61fcb8061462ee3b85d2f1c55d");
                    return;
                }
                // Resetting before the request makes the callback clear mFeedbackList and discard
                // a late reply for a later page: a page-3 reply arriving after this reset no
                // longer matches mPageNum 1.
                FeedbackListActivity.this.mPageNum = 1;
                FeedbackListActivity.this.getFeedbackList(FeedbackListActivity.this.mPageNum);
            }
        });
        mRefreshView.setOnFooterRefreshListener(new PullToRefreshView.OnFooterRefreshListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onFooterRefresh(PullToRefreshView view) {
                Object[] objArr2 = {view};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "1c95fe7721233685c3fefa48f00c2fad", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "1c95fe7721233685c3fefa48f00c2fad");
                } else {
                    // mPageNum is not incremented here because it already names the next unloaded
                    // page; only the success callback advances it.
                    FeedbackListActivity.this.getFeedbackList(FeedbackListActivity.this.mPageNum);
                }
            }
        });
    }

    @Override
    public void onStart() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "d211f7fa75a7a7ee5fcdfbdf2b2255cb", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d211f7fa75a7a7ee5fcdfbdf2b2255cb");
            return;
        }
        super.onStart();
        // Runs on every return to the screen, for example back from FeedbackChatActivity, so the
        // list is reloaded from page 1 each time.
        mRefreshView.startHeaderRefresh();
    }

    /**
     * Sends one request with pageNum as a string parameter; the callback applies the reply later
     * and compares it with mPageNum as it stands at arrival, not with this argument.
     */
    private void getFeedbackList(int pageNum) {
        Object[] objArr = {Integer.valueOf(pageNum)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e5850f0065484faaf5adb01c78eed9b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "e5850f0065484faaf5adb01c78eed9b3");
            return;
        }
        HashMap<String, String> params = new HashMap<>();
        params.put("pageNum", String.valueOf(pageNum));
        ResponseCallback<BaseResponse<JSONObject>> callback = new ResponseCallback<BaseResponse<JSONObject>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<JSONObject> response) {
                Object[] objArr2 = {response};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "c553c8912db16f696bce488131b2eb18", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "c553c8912db16f696bce488131b2eb18");
                    return;
                }
                // Both indicators are stopped before any other check, so the spinner ends even
                // when the reply is null or discarded as stale.
                if (FeedbackListActivity.this.mRefreshView.isHeaderRefreshing()) {
                    FeedbackListActivity.this.mRefreshView.onHeaderRefreshComplete();
                }
                if (FeedbackListActivity.this.mRefreshView.isFooterRefreshing()) {
                    FeedbackListActivity.this.mRefreshView.onFooterRefreshComplete();
                }
                // A null response or null data leaves the list, the adapter and mPageNum
                // untouched.
                if (response != null) {
                    if (response.data != null) {
                        // A missing pageNum reads as 0, which never matches mPageNum because
                        // mPageNum never drops below 1, so such a reply is ignored.
                        JSONObject data = response.data;
                        // Ignore responses for a page other than the one currently expected.
                        if (data.optInt("pageNum", 0) != FeedbackListActivity.this.mPageNum) {
                            return;
                        }
                        // Page 1 replaces the list rather than extending it; clearing happens even
                        // when that page is empty, so the empty view then appears.
                        if (FeedbackListActivity.this.mPageNum == 1) {
                            FeedbackListActivity.this.mFeedbackList.clear();
                        }
                        JSONArray jlist = data.optJSONArray("feedbackList");
                        if (jlist == null || jlist.length() == 0) {
                            // An empty first page is silent and leaves the empty view; an empty
                            // later page shows an end-of-list toast and keeps mPageNum, so the
                            // next footer pull asks for the same page.
                            if (FeedbackListActivity.this.mPageNum > 1) {
                                FeedbackListActivity.this.showToast("内容加载完了!");
                            }
                        } else {
                            for (int i = 0; i < jlist.length(); i++) {
                                // An element that is not a JSON object is logged and skipped while
                                // the rest of the page still loads; missing string fields become
                                // empty strings and a missing isRead becomes 0 through the opt
                                // getters.
                                try {
                                    JSONObject jFeedback = jlist.getJSONObject(i);
                                    Feedback feedback = new Feedback();
                                    feedback.feedbackId = jFeedback.optString("feedbackId");
                                    feedback.categoryName = jFeedback.optString("categoryName");
                                    feedback.content = jFeedback.optString("content");
                                    feedback.isRead = jFeedback.optInt("isRead");
                                    feedback.time = jFeedback.optString("time");
                                    FeedbackListActivity.this.mFeedbackList.add(feedback);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                            // Advances once per non-empty page no matter how many elements parsed,
                            // so page 2 with three entries moves mPageNum from 2 to 3.
                            FeedbackListActivity.this.mPageNum++;
                        }
                        // Runs for every accepted reply, empty ones included, so a cleared page-1
                        // list also reaches the adapter.
                        FeedbackListActivity.this.mFeedbackListAdapter.setData(FeedbackListActivity.this.mFeedbackList);
                    }
                }
            }

            @Override
            public final void onError(@NonNull ResponseError<BaseResponse<JSONObject>> error) {
                Object[] objArr2 = {error};
                ChangeQuickRedirect changeQuickRedirect3 = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr2, this, changeQuickRedirect3, false, "294ba42123b5038f298bf2819863cb53", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr2, this, changeQuickRedirect, false, "294ba42123b5038f298bf2819863cb53");
                    return;
                }
                // After the inherited error handling only the indicators are reset; mFeedbackList
                // and mPageNum keep their values, so the next pull retries the same page.
                super.onError(error);
                if (FeedbackListActivity.this.mRefreshView.isHeaderRefreshing()) {
                    FeedbackListActivity.this.mRefreshView.onHeaderRefreshComplete();
                }
                if (FeedbackListActivity.this.mRefreshView.isFooterRefreshing()) {
                    FeedbackListActivity.this.mRefreshView.onFooterRefreshComplete();
                }
            }
        };
        // The activity's network tag is attached to the request.
        WMNetwork.sendRequest(WMNetwork.getService(IFeedbackApi.class).getFeedbackList(params), callback, getNetWorkTag());
    }

    /**
     * Opens FeedbackChatActivity for the tapped row, passing that row's feedbackId under the extra
     * key feedbackId.
     */
    final class ItemClickListener implements AdapterView.OnItemClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        public ItemClickListener() {
            Object[] objArr = {FeedbackListActivity.this};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "25777f9a850a172da369bae052cb4480", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "25777f9a850a172da369bae052cb4480");
            }
        }

        @Override
        public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            Object[] objArr = {parent, view, Integer.valueOf(position), Long.valueOf(id)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "afc29d01d1c8b490c27260c0408b069d", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "afc29d01d1c8b490c27260c0408b069d");
                return;
            }
            Intent intent = new Intent(FeedbackListActivity.this, FeedbackChatActivity.class);
            // The adapter item at the tapped position is cast to Feedback, and its feedbackId is
            // the only data handed to the chat screen.
            intent.putExtra("feedbackId", ((Feedback) FeedbackListActivity.this.mFeedbackListAdapter.getItem(position)).feedbackId);
            FeedbackListActivity.this.startActivity(intent);
        }
    }
}
