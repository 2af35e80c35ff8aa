/*
 * Shows one feedback entry with its pictures and replies, and lets the user post a new reply.
 * onCreate binds the views, sets the shop logo from the PoiInfo held by PersistenceManager,
 * attaches adapters to the picture grid and the reply list, reads the feedback id from the
 * launching intent and calls getFeedbackDetail. That request's listener passes the JSON result to
 * handleResponse, which fills the text views and refills both adapters. ReplyClickListener opens
 * an input dialog whose confirm button posts the typed text for the stored mFeedbackId and, on
 * success, calls getFeedbackDetail again so the whole screen is rebuilt from the server.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.about.feedback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.base.activity.BaseTitleBackActivity;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.ApiUrls;
import com.sankuai.meituan.meituanwaimaibusiness.net.api.FeedbackApi;
import com.sankuai.meituan.meituanwaimaibusiness.net.request.UserStatsPostRequest;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.CommonNetListener;
import com.sankuai.meituan.meituanwaimaibusiness.net.volley.VolleyImageLoader;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.NetRequestManager;
import com.sankuai.meituan.meituanwaimaibusiness.persistence.PersistenceManager;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.customview.RoundImageView;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.expandlistview.ExpandListView;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

import com.sankuai.wme.me.feedback.FeedbackDetailPicAdapter;
import com.sankuai.wme.me.feedback.FeedbackReplyAdapter;

public class FeedbackChatActivity extends BaseTitleBackActivity {
    /**
     * Patch hook for this class. Every method below first passes it to PatchProxy.isSupport with
     * its own argument values and types; when a patch claims the method, accessDispatch runs the
     * patch instead and the method returns before its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    private LinearLayout mLlReplyFeedback;
    private LinearLayout mLlReply;
    private RoundImageView mIvPoiLogo;
    private TextView mTvFeedbackTime;
    private TextView mTvFeedbackContent;
    private TextView mTvFeedbackDesc;
    /**
     * Reply list, filled by mFeedbackReplyAdapter; its enclosing mLlReply is hidden when the
     * response has no usable replyList.
     */
    private ExpandListView mLvFeedbackReply;
    /**
     * Picture grid, filled by mFeedbackDetailPicAdapter; it is shown only when the response
     * carries a non-empty url array.
     */
    private WrapContentGridView mGvFeedbackPic;
    private FeedbackDetailPicAdapter mFeedbackDetailPicAdapter;
    private FeedbackReplyAdapter mFeedbackReplyAdapter;
    /**
     * Set once in onCreate from the intent extra feedbackId; the reply dialog reads it both to
     * post the reply and to reload the detail after the post succeeds.
     */
    private String mFeedbackId;

    public FeedbackChatActivity() {
        // No return follows this dispatch, so even when a patch handles construction the object is
        // still built as usual.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb57e4e8a0a649359a30936a8928052d", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb57e4e8a0a649359a30936a8928052d", new Class[0], Void.TYPE);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // If a patch takes over onCreate it returns before super.onCreate, so none of the views,
        // adapters or the first request below are set up.
        if (PatchProxy.isSupport(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "96dde617242de79285ddebee30aed0a5", 4611686018427387904L, new Class[]{Bundle.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{savedInstanceState}, this, changeQuickRedirect, false, "96dde617242de79285ddebee30aed0a5", new Class[]{Bundle.class}, Void.TYPE);
            return;
        }
        super.onCreate(savedInstanceState);
        setContentView(R.layout.adapter_feedback_chat);
        mIvPoiLogo = (RoundImageView) findViewById(R.id.iv_poi_logo);
        /**
         * 防止图片加载失败且出错图片不显示
         */
        mIvPoiLogo.setDefaultImageResId(R.drawable.ic_poi_logo_default);
        mIvPoiLogo.setErrorImageResId(R.drawable.ic_poi_logo_default);
        /**获取门店Logo**/
        PoiInfo poiInfo = PersistenceManager.getInstance().get(PoiInfo.class);
        // The logo URL comes from the stored PoiInfo; a null or empty URL skips the network load
        // and shows the bundled default picture directly.
        String mPoiLogo = poiInfo.logo;
        if (!TextUtils.isEmpty(mPoiLogo)) {
            mIvPoiLogo.setImageUrl(mPoiLogo, VolleyImageLoader.getImageLoader());
        } else {
            /** 门店Logo为空时显示默认图 */
            mIvPoiLogo.setImageResource(R.drawable.ic_poi_logo_default);
        }


        mTvFeedbackContent = (TextView) findViewById(R.id.tv_feedback_content);
        mGvFeedbackPic = (WrapContentGridView) findViewById(R.id.gv_feedback_pics);
        mTvFeedbackDesc = (TextView) findViewById(R.id.tv_feedback_desc);
        mTvFeedbackTime = (TextView) findViewById(R.id.tv_feedback_time);
        mLvFeedbackReply = (ExpandListView) findViewById(R.id.lv_reply);
        mLlReply = (LinearLayout) findViewById(R.id.ll_reply);
        mLlReplyFeedback = (LinearLayout) findViewById(R.id.ll_reply_feedback);
        // ReplyClickListener switches on the view id, so only this view's id opens the reply
        // dialog.
        mLlReplyFeedback.setOnClickListener(new ReplyClickListener());

        mFeedbackDetailPicAdapter = new FeedbackDetailPicAdapter(this);
        mGvFeedbackPic.setAdapter(mFeedbackDetailPicAdapter);

        mFeedbackReplyAdapter = new FeedbackReplyAdapter(this);
        mLvFeedbackReply.setAdapter(mFeedbackReplyAdapter);

        // The id must arrive as the string extra feedbackId; the detail request is started last so
        // every view and adapter exists before handleResponse writes to them.
        mFeedbackId = getIntent().getExtras().getString("feedbackId");

        getFeedbackDetail(mFeedbackId);
    }

    /**
     * 获取反馈详情
     *
     * @param feedbackId 反馈ID
     */
    private void getFeedbackDetail(String feedbackId) {
        if (PatchProxy.isSupport(new Object[]{feedbackId}, this, changeQuickRedirect, false, "6b19a840041c73bece78d71be218de58", 4611686018427387904L, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{feedbackId}, this, changeQuickRedirect, false, "6b19a840041c73bece78d71be218de58", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Both callbacks of the listener below hide this progress, so it closes whether the
        // request succeeds or fails.
        showProgress("数据加载中");
        String tag = getNetWorkTag();
        // The listener carries the endpoint path. onSuccess hides the progress, lets the base
        // class handle the result, then casts it to JSONObject for handleResponse, so the result
        // is expected to be a JSON object. onError only defers to the base class and hides the
        // progress, leaving the previous contents on screen.
        CommonNetListener listener = new CommonNetListener("api/feedback/v2/detail") {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onSuccess(Object object) {
                if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "e9fb7bbf65673f9006f51824c6561fa6", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "e9fb7bbf65673f9006f51824c6561fa6", new Class[]{Object.class}, Void.TYPE);
                    return;
                }
                hideProgress();
                super.onSuccess(object);
                JSONObject object1 = (JSONObject) object;
                handleResponse(object1);
            }

            @Override
            public void onError(VolleyError error) {
                if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "5d19f56726f83d3e05d0f0890c2eaabc", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "5d19f56726f83d3e05d0f0890c2eaabc", new Class[]{VolleyError.class}, Void.TYPE);
                    return;
                }
                super.onError(error);
                hideProgress();
            }
        };
        /**请求反馈详情*/
        if (PatchProxy.isSupport(new Object[]{tag, feedbackId, listener}, null, FeedbackApi.changeQuickRedirect, true, "da7c1f56ac6e64c443e4dac474527f14", 4611686018427387904L, new Class[]{String.class, String.class, CommonNetListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag, feedbackId, listener}, null, FeedbackApi.changeQuickRedirect, true, "da7c1f56ac6e64c443e4dac474527f14", new Class[]{String.class, String.class, CommonNetListener.class}, Void.TYPE);
        } else {
            String url = ApiUrls.getBaseUrl() + "api/feedback/v2/detail";
            HashMap map = new HashMap<>();
            map.put("feedbackId", feedbackId);
            UserStatsPostRequest request = new UserStatsPostRequest<>(tag, url, map, listener);
            NetRequestManager.getInstance().addRequest(request);
        }
    }

    /**
     * @param object 请求接口成功后，解析请求的数据
     */
    private void handleResponse(JSONObject object) {
        if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "dd54ad7dc40bd6063ba42f76898fac24", 4611686018427387904L, new Class[]{JSONObject.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "dd54ad7dc40bd6063ba42f76898fac24", new Class[]{JSONObject.class}, Void.TYPE);
            return;
        }
        /**解析反馈ID*/
        String feedbackId = object.optString("feedbackId");
        /**解析反馈内容*/
        String feedbackContent = object.optString("content");
        mTvFeedbackContent.setText(feedbackContent);
        /**解析反馈时间*/
        String feedbackTime = object.optString("time");
        mTvFeedbackTime.setText(feedbackTime);
        /**解析反馈类型描述*/
        String categoryName = object.optString("categoryName");
        mTvFeedbackDesc.setText("#" + categoryName);
        /**解析反馈类型*/
        String categoryId = object.optString("categoryId");
        // optJSONArray returns null when url is missing or not an array; null and an empty array
        // both take the else branch and hide the grid.
        JSONArray arrayPic = object.optJSONArray("url");
        /**若没有反馈图片就隐藏gridview*/
        if (arrayPic != null && arrayPic.length() > 0) {
            mGvFeedbackPic.setVisibility(View.VISIBLE);
            // The adapter is cleared first because this method runs again after every successful
            // reply; without the clear, a reload would add the same pictures a second time behind
            // the first set.
            mFeedbackDetailPicAdapter.clear();
            for (int i = 0; i < arrayPic.length(); i++) {
                // Each entry is taken in its string form and added in array order, so the grid
                // shows the pictures in the order the server lists them.
                String pic = arrayPic.optString(i);
                mFeedbackDetailPicAdapter.addUrl(pic);
            }
        } else {
            mGvFeedbackPic.setVisibility(View.GONE);
        }

        /**若反馈消息无回复就隐藏回复区域*/
        JSONArray arrayReply = object.optJSONArray("replyList");
        // Same rule as the pictures: a missing, non-array or empty replyList hides the whole reply
        // area.
        if (arrayReply != null && arrayReply.length() > 0) {
            mLlReply.setVisibility(View.VISIBLE);
            // Cleared for the same reason as the picture adapter, so a reload after a reply shows
            // each reply once.
            mFeedbackReplyAdapter.clear();
            for (int i = 0; i < arrayReply.length(); i++) {
                JSONObject object1 = arrayReply.optJSONObject(i);
                FeedbackReplyAdapter.FeedbackReplyItem item = new FeedbackReplyAdapter.FeedbackReplyItem();
                item.replyId = object1.optString("replyId");
                // source falls back to 0 when it is absent or not a number; the other fields fall
                // back to empty strings.
                item.source = object1.optInt("source");
                item.content = object1.optString("content");
                item.time = object1.optString("time");
                mFeedbackReplyAdapter.addReply(item);
            }
            // The list is told to redraw once, after every reply in the array has been added.
            mFeedbackReplyAdapter.notifyDataSetChanged();
        } else {
            mLlReply.setVisibility(View.GONE);
        }
    }

    /**
     * Tap handler for the reply bar. It builds an input dialog each time; the confirm button posts
     * the text and reloads the detail, and the cancel button only closes the dialog.
     */
    final class ReplyClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect quickRedirect;

        public ReplyClickListener() {
            if (PatchProxy.isSupport(new Object[]{FeedbackChatActivity.this}, this, quickRedirect, false, "a1d451d0618b7d830ebc4a0355617b0c", 4611686018427387904L, new Class[]{FeedbackChatActivity.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{FeedbackChatActivity.this}, this, quickRedirect, false, "a1d451d0618b7d830ebc4a0355617b0c", new Class[]{FeedbackChatActivity.class}, Void.TYPE);
            }
        }

        @Override
        public final void onClick(View v) {
            if (PatchProxy.isSupport(new Object[]{v}, this, quickRedirect, false, "9623db420765812b765e32953e603d1f", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{v}, this, quickRedirect, false, "9623db420765812b765e32953e603d1f", new Class[]{View.class}, Void.TYPE);
                return;
            }
            // Only the ll_reply_feedback id is handled; any other view id falls to default and
            // nothing happens.
            switch (v.getId()) {
                case R.id.ll_reply_feedback:
                    /**
                     *  填写产品回复并提交
                     */
                    final View viewInput = View.inflate(FeedbackChatActivity.this, R.layout.view_edit_text, null);
                    final EditText etContent = (EditText) viewInput.findViewById(R.id.et_view_edit_text);
                    // create().show() builds and displays the dialog at once; both buttons close
                    // it when pressed.
                    new AlertDialog.Builder(FeedbackChatActivity.this)
                            .setTitle(R.string.poi_reply_comment_title)
                            .setView(viewInput)
                            .setPositiveButton(R.string.confirm, new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect quickRedirect;

                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "d52e45397b2c80aae092b65d0111ce76", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "d52e45397b2c80aae092b65d0111ce76", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        return;
                                    }
                                    // The text is read at the moment confirm is pressed and sent
                                    // as typed; no length or emptiness check is made before the
                                    // post.
                                    String replyContent = etContent.getText().toString();
                                    showProgress("正在请求数据...");
                                    String tag = getNetWorkTag();
                                    // The id is copied into a local so the same value feeds both
                                    // the patch check and the request map below.
                                    String feedbackId = mFeedbackId;
                                    // Unlike the detail listener, this one is built without an
                                    // endpoint path.
                                    CommonNetListener listener = new CommonNetListener() {
                                        public static ChangeQuickRedirect changeQuickRedirect;

                                        @Override
                                        public void onSuccess(Object object) {
                                            if (PatchProxy.isSupport(new Object[]{object}, this, changeQuickRedirect, false, "5025848448adbc8b98c96c4ba841ce54", 4611686018427387904L, new Class[]{Object.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{object}, this, changeQuickRedirect, false, "5025848448adbc8b98c96c4ba841ce54", new Class[]{Object.class}, Void.TYPE);
                                                return;
                                            }
                                            // super.onSuccess is not called and the response body
                                            // is not read; success only triggers a fresh
                                            // getFeedbackDetail, which shows its own progress and
                                            // rewrites the texts, pictures and replies.
                                            hideProgress();
                                            /**回复成功后刷新反馈详情*/
                                            getFeedbackDetail(mFeedbackId);
                                        }

                                        @Override
                                        public void onError(VolleyError error) {
                                            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "78c45a232fd377ed945d12f825172a08", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
                                                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "78c45a232fd377ed945d12f825172a08", new Class[]{VolleyError.class}, Void.TYPE);
                                                return;
                                            }
                                            super.onError(error);
                                            // A failed reply reports the error and hides progress;
                                            // the dialog has already closed and the typed text is not kept.
                                            hideProgress();
                                        }
                                    };
                                    /**提交反馈回复*/
                                    if (PatchProxy.isSupport(new Object[]{tag, feedbackId, replyContent, listener}, null, FeedbackApi.changeQuickRedirect, true, "158209f2d1f5e0dc1c7392ae48506a3a", 4611686018427387904L, new Class[]{String.class, String.class, String.class, CommonNetListener.class}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{tag, feedbackId, replyContent, listener}, null, FeedbackApi.changeQuickRedirect, true, "158209f2d1f5e0dc1c7392ae48506a3a", new Class[]{String.class, String.class, String.class, CommonNetListener.class}, Void.TYPE);
                                    } else {
                                        String url = ApiUrls.getBaseUrl() + "api/feedback/v2/reply";
                                        HashMap map = new HashMap<>();
                                        map.put("feedbackId", feedbackId);
                                        map.put("content", replyContent);
                                        UserStatsPostRequest request = new UserStatsPostRequest<>(tag, url, map, listener);
                                        NetRequestManager.getInstance().addRequest(request);
                                    }
                                }
                            })
                            .setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect quickRedirect;

                                @Override
                                public final void onClick(DialogInterface dialog, int which) {
                                    if (PatchProxy.isSupport(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "dd6fac1810754cfdf276587d82964d76", 4611686018427387904L, new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE)) {
                                        PatchProxy.accessDispatch(new Object[]{dialog, new Integer(which)}, this, quickRedirect, false, "dd6fac1810754cfdf276587d82964d76", new Class[]{DialogInterface.class, Integer.TYPE}, Void.TYPE);
                                        return;
                                    }
                                    // Cancel only closes the dialog; nothing is sent and the typed
                                    // text is dropped with the inflated view.
                                    dialog.dismiss();
                                }
                            }).create().show();
                    break;

                default:
                    break;
            }
        }
    }
}
