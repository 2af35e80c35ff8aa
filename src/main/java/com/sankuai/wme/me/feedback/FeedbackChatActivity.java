/*
 * Shows one feedback thread and lets the user reply to it. onCreate binds the views, loads the
 * logo from AccountManager2's POI info, attaches the picture and reply adapters, reads the
 * feedbackId extra and calls getFeedbackDetail. getFeedbackDetail posts that id and hands the
 * returned JSON to handleResponse, which fills the content, time, category, picture grid and reply
 * list. Tapping the reply bar opens a text dialog; a non-empty reply is posted under the same
 * mFeedbackId, and on success the detail is fetched again so the new reply shows. Each request
 * shows a progress indicator that its callbacks hide on both success and error.
 */
package com.sankuai.wme.me.feedback;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.widget.expandlistview.ExpandListView;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.activity.BaseTitleBackActivity;
import com.sankuai.wme.baseui.widget.gridview.WrapContentGridView;
import com.sankuai.wme.baseui.widget.imageview.RoundImageView;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.me.data.IFeedbackApi;
import com.sankuai.wme.utils.LogUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

public class FeedbackChatActivity extends BaseTitleBackActivity {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Holds the feedback's picture URLs and is refilled by handleResponse on each load that has
     * pictures.
     */
    private FeedbackDetailPicAdapter mFeedbackDetailPicAdapter;
    /**
     * Set only in onCreate from the feedbackId extra and sent with both the detail request and the
     * reply request; stays null if the extra is missing.
     */
    private String mFeedbackId;
    /**
     * Holds the replies shown in mLvFeedbackReply; it is cleared and refilled on every load that
     * has replies.
     */
    private FeedbackReplyAdapter mFeedbackReplyAdapter;
    private WrapContentGridView mGvFeedbackPic;
    private RoundImageView mIvPoiLogo;
    /**
     * Container of the reply list, shown only when replyList has at least one entry.
     */
    private LinearLayout mLlReply;
    /**
     * Tappable bar that opens the reply dialog through ReplyClickListener.
     */
    private LinearLayout mLlReplyFeedback;
    private ExpandListView mLvFeedbackReply;
    private TextView mTvFeedbackContent;
    private TextView mTvFeedbackDesc;
    private TextView mTvFeedbackTime;

    static {
        PaladinResolver.trace("5f801b47322e05592cfc2dab11e01f4f");
    }

    /**
     * Builds the screen and starts the first detail load. The views and adapters must be bound
     * before getFeedbackDetail, because its callback writes into them.
     */
    @Override
    public void onCreate(Bundle bundle) {
        Object[] objArr = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the call is handed to it and the body
        // is skipped; each method in this file opens with this guard.
        if (PatchProxy.isSupport(objArr, this, redirect, false, "64ff7ba0b2f93b1d4f79f553e5ee418c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "64ff7ba0b2f93b1d4f79f553e5ee418c");
            return;
        }
        super.onCreate(bundle);
        // The layout must be set before any findViewById below, or every lookup returns null.
        setContentView(PaladinResolver.resolve(R.layout.adapter_feedback_chat));
        this.mIvPoiLogo = (RoundImageView) findViewById(R.id.iv_poi_logo);
        PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
        // With no POI info, the logo view keeps whatever the layout shows and no image load
        // starts.
        if (poiInfo != null) {
            String str = poiInfo.logo;
            // The default logo shows as a placeholder until the image arrives; the image is cached
            // and faded in.
            ImageLoader2.getInstance().with(this).load(str).enableCache(true).placeholder(PaladinResolver.resolve(R.drawable.ic_poi_logo_default)).enableFade(true).into(this.mIvPoiLogo);
        }
        this.mTvFeedbackContent = (TextView) findViewById(R.id.tv_feedback_content);
        this.mGvFeedbackPic = (WrapContentGridView) findViewById(R.id.gv_feedback_pics);
        this.mTvFeedbackDesc = (TextView) findViewById(R.id.tv_feedback_desc);
        this.mTvFeedbackTime = (TextView) findViewById(R.id.tv_feedback_time);
        this.mLvFeedbackReply = (ExpandListView) findViewById(R.id.lv_reply);
        this.mLlReply = (LinearLayout) findViewById(R.id.ll_reply);
        this.mLlReplyFeedback = (LinearLayout) findViewById(R.id.ll_reply_feedback);
        // The listener acts only when the clicked view's id is ll_reply_feedback.
        this.mLlReplyFeedback.setOnClickListener(new ReplyClickListener());
        // Both adapters are attached before the request goes out, so handleResponse only has to
        // fill them.
        this.mFeedbackDetailPicAdapter = new FeedbackDetailPicAdapter(this);
        this.mGvFeedbackPic.setAdapter(this.mFeedbackDetailPicAdapter);
        this.mFeedbackReplyAdapter = new FeedbackReplyAdapter(this);
        this.mLvFeedbackReply.setAdapter(this.mFeedbackReplyAdapter);
        // Any exception while reading the intent or starting the request is logged, leaving the
        // screen with empty views and no retry.
        try {
            String stringExtra = getIntent().getStringExtra("feedbackId");
            // A missing extra leaves mFeedbackId null, and the request is still made with a null
            // feedbackId.
            if (stringExtra != null) {
                this.mFeedbackId = stringExtra;
            }
            getFeedbackDetail(this.mFeedbackId);
        } catch (Exception e) {
            LogUtils.error("FeedbackChatActivity", e);
        }
    }

    /**
     * Posts feedbackId to the feedback detail endpoint and, on success, passes the data object to
     * handleResponse. It is also called again after a reply succeeds, to refresh the thread.
     */
    private void getFeedbackDetail(String str) {
        Object[] objArr = {str};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "03761021a7d72f0a1a4ba4104ef087fd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "03761021a7d72f0a1a4ba4104ef087fd");
            return;
        }
        // The indicator is hidden in both callbacks, so each load pairs one show with one hide.
        showProgress("数据加载中");
        HashMap hashMap = new HashMap();
        hashMap.put("feedbackId", str);
        ResponseCallback<BaseResponse<JSONObject>> detailCallback = new ResponseCallback<BaseResponse<JSONObject>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(BaseResponse<JSONObject> baseResponse) {
                JSONObject jSONObject;
                Object[] objArr = {baseResponse};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "6c871379a23ad8e6421a50fbfcdc6828", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "6c871379a23ad8e6421a50fbfcdc6828");
                } else {
                    // Progress is hidden first, so a null response or null data ends the load with
                    // the views unchanged.
                    FeedbackChatActivity.this.hideProgress();
                    // handleResponse runs only when both the response and its data are non-null.
                    if (!(baseResponse == null || baseResponse.data == null || (jSONObject = baseResponse.data) == null)) {
                        FeedbackChatActivity.this.handleResponse(jSONObject);
                    }
                }
            }

            @Override
            public final void onError(@NonNull ResponseError responseError) {
                Object[] objArr = {responseError};
                ChangeQuickRedirect redirect = changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, redirect, false, "1acef857ee79fa5d8ee2e48718285f38", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, redirect, false, "1acef857ee79fa5d8ee2e48718285f38");
                    return;
                }
                // Runs the base callback's error handling before hiding progress; the views keep
                // what they showed before.
                super.onError(responseError);
                FeedbackChatActivity.this.hideProgress();
            }
        };
        WMNetwork.request(WMNetwork.getService(IFeedbackApi.class).getFeedbackDetail(hashMap), detailCallback, getNetWorkTag());
    }

    /**
     * Copies one detail object into the views. optString returns an empty string for a missing
     * key, so absent fields show as blank text instead of failing.
     */
    private void handleResponse(JSONObject jSONObject) {
        Object[] objArr = {jSONObject};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, redirect, false, "c1a0e8304e9ad674060f1759cb426076", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, redirect, false, "c1a0e8304e9ad674060f1759cb426076");
            return;
        }
        jSONObject.optString("feedbackId");
        this.mTvFeedbackContent.setText(jSONObject.optString("content"));
        this.mTvFeedbackTime.setText(jSONObject.optString("time"));
        // The category is shown with a leading #: categoryName Refund gives #Refund, and a missing
        // name gives just #.
        this.mTvFeedbackDesc.setText("#" + jSONObject.optString("categoryName"));
        jSONObject.optString("categoryId");
        // url is an array of picture addresses; a null or empty array hides the grid.
        JSONArray urlArray = jSONObject.optJSONArray("url");
        if (urlArray != null && urlArray.length() > 0) {
            this.mGvFeedbackPic.setVisibility(View.VISIBLE);
            // Cleared first so that a reload after a reply replaces the previous pictures.
            this.mFeedbackDetailPicAdapter.clear();
            for (int i = 0; i < urlArray.length(); i++) {
                this.mFeedbackDetailPicAdapter.addUrl(urlArray.optString(i));
            }
        } else {
            this.mGvFeedbackPic.setVisibility(View.GONE);
        }
        // Each replyList entry becomes one FeedbackReplyItem in the reply adapter; a null or empty
        // list hides the reply container.
        JSONArray replyArray = jSONObject.optJSONArray("replyList");
        if (replyArray != null && replyArray.length() > 0) {
            this.mLlReply.setVisibility(View.VISIBLE);
            // Clearing before adding keeps a reload from duplicating replies already shown.
            this.mFeedbackReplyAdapter.clear();
            for (int i = 0; i < replyArray.length(); i++) {
                JSONObject replyObject = replyArray.optJSONObject(i);
                FeedbackReplyAdapter.FeedbackReplyItem feedbackReplyItem = new FeedbackReplyAdapter.FeedbackReplyItem();
                feedbackReplyItem.replyId = replyObject.optString("replyId");
                // optInt gives 0 when source is missing or is not a number.
                feedbackReplyItem.source = replyObject.optInt("source");
                feedbackReplyItem.content = replyObject.optString("content");
                feedbackReplyItem.time = replyObject.optString("time");
                this.mFeedbackReplyAdapter.addReply(feedbackReplyItem);
            }
            // The list is told to redraw once all replies have been added.
            this.mFeedbackReplyAdapter.notifyDataSetChanged();
            // Returning here keeps the container visible; the GONE below is reached only when
            // there are no replies.
            return;
        }
        this.mLlReply.setVisibility(View.GONE);
    }

    /**
     * Opens the reply dialog; as an inner class it reaches the activity's mFeedbackId and progress
     * methods.
     */
    final class ReplyClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;

        /**
         * Has nothing to set up beyond the patch guard.
         */
        public ReplyClickListener() {
            Object[] objArr = {FeedbackChatActivity.this};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "bac5e7988bca12ccdd5d0ca17b4c46d1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "bac5e7988bca12ccdd5d0ca17b4c46d1");
            }
        }

        @Override
        public final void onClick(View view) {
            Object[] objArr = {view};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, redirect, false, "7cf645d82cf307924e649fb11952cf5a", 4611686018427387906L)) {
                PatchProxy.accessDispatch(objArr, this, redirect, false, "7cf645d82cf307924e649fb11952cf5a");
            } else if (view.getId() == R.id.ll_reply_feedback) {
                // Inflated with no parent because the dialog takes the view through setView.
                View editView = View.inflate(FeedbackChatActivity.this, PaladinResolver.resolve(R.layout.setting_edit_text), null);
                // Declared final so the positive-button listener can read the typed text when it
                // fires.
                final EditText editText = (EditText) editView.findViewById(R.id.et_view_edit_text);
                new AlertDialog.Builder(FeedbackChatActivity.this).setTitle(R.string.poi_reply_comment_title).setView(editView).setPositiveButton(R.string.setting_confirm, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        Object[] objArr = {dialogInterface, Integer.valueOf(i)};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, redirect, false, "dc426fc5b705da3f799c16ba0a224047", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, redirect, false, "dc426fc5b705da3f799c16ba0a224047");
                            return;
                        }
                        // The text is read when the button is tapped, not when the dialog opens.
                        String content = editText.getText().toString();
                        // An empty reply shows a tip and sends nothing. The dialog still closes,
                        // since builder buttons dismiss it, so the user must tap the bar again.
                        if (StringUtils2.isEmpty(content)) {
                            ToastUtils2.showToast(R.string.repley_content_tip);
                            return;
                        }
                        FeedbackChatActivity.this.showProgress("正在请求数据...");
                        HashMap hashMap = new HashMap();
                        // mFeedbackId is the same id loaded in onCreate, so the reply goes to the
                        // thread on screen.
                        hashMap.put("feedbackId", FeedbackChatActivity.this.mFeedbackId);
                        hashMap.put("content", content);
                        ResponseCallback<StringResponse> replyCallback = new ResponseCallback<StringResponse>() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onSuccess(StringResponse stringResponse) {
                                Object[] objArr = {stringResponse};
                                ChangeQuickRedirect redirect = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr, this, redirect, false, "7b409a778cdf4abeee3a79d2ff5e9944", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr, this, redirect, false, "7b409a778cdf4abeee3a79d2ff5e9944");
                                    return;
                                }
                                // On success the thread is fetched again; that fetch shows its own
                                // progress and redraws both lists with the new reply.
                                FeedbackChatActivity.this.hideProgress();
                                FeedbackChatActivity.this.getFeedbackDetail(FeedbackChatActivity.this.mFeedbackId);
                            }

                            @Override
                            public final void onError(@NonNull ResponseError responseError) {
                                Object[] objArr = {responseError};
                                ChangeQuickRedirect redirect = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr, this, redirect, false, "018af66cbaa6d348d0fc8fe39a1b901e", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr, this, redirect, false, "018af66cbaa6d348d0fc8fe39a1b901e");
                                    return;
                                }
                                // On failure only the progress indicator is hidden: the thread is
                                // not reloaded, and the typed reply is gone with the closed
                                // dialog.
                                super.onError(responseError);
                                FeedbackChatActivity.this.hideProgress();
                            }
                        };
                        WMNetwork.request(WMNetwork.getService(IFeedbackApi.class).replayFeedback(hashMap), replyCallback, FeedbackChatActivity.this.getNetWorkTag());
                    }
                }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(DialogInterface dialogInterface, int i) {
                        Object[] objArr = {dialogInterface, Integer.valueOf(i)};
                        ChangeQuickRedirect redirect = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, redirect, false, "750ed167cf8147fa15281455606c59e3", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, redirect, false, "750ed167cf8147fa15281455606c59e3");
                        } else {
                            // Cancel only closes the dialog; nothing is sent.
                            dialogInterface.dismiss();
                        }
                    }
                }).create().show();
            }
        }
    }
}
