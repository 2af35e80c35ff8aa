/*
 * Base fragment for a chat list screen: it inflates a layout with a list, an empty-message panel
 * and an error panel, binds them through ButterKnife, and creates a list adapter whose row taps
 * come back to onItemClick. Subclasses supply loading and visibility logic through the abstract
 * hooks, while showListState, showEmptyState and showErrorState switch between the refresh view
 * and the empty scroll view. A tap disables the list, shows progress and requests the IM switch
 * state. On success the response's validity and switch values are checked, then a session is
 * opened according to the item's channel and a click event is tracked; on success or error the
 * list is enabled again.
 */
package com.sankuai.wme.im.chat.list;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.baseui.activity.BaseActivity;
import com.sankuai.wme.baseui.fragment.BasePageFragment;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;
import com.sankuai.wme.im.chat.model.ChatListItem;
import com.sankuai.wme.im.model.IMSwitchGetRequestBuilder;
import com.sankuai.wme.im.model.IMSwitchResponse;
import com.sankuai.wme.im.utils.MonitorKeys;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.im.utils.SessionOpenUtil;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.xm.im.session.SessionId;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract; initViews registers this instance as the adapter's item click listener, so each tapped
 * row arrives in onItemClick as an adapter position.
 */
public abstract class NewIMChatListFragment extends BasePageFragment implements IMNewChatListAdapter.ItemClickListener {
    /**
     * Static hook shared with PatchProxy: when it supports a method, that method's body is skipped
     * and the patched call runs instead.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Runtime simple name of the concrete subclass, used as the log tag when the session id is
     * logged.
     */
    public final String tag = getClass().getSimpleName();
    @BindView(R.id.recycle_view)
    public RecyclerView mRecycleView;
    @BindView(R.id.empty_img)
    public ImageView mEmptyImg;
    @BindView(R.id.empty_tv)
    public TextView mEmptyTv;
    @BindView(R.id.empty_tv2)
    public TextView mEmptyTv2;
    @BindView(R.id.empty_bt)
    public TextView mEmptyBt;
    @BindView(R.id.sv_empty)
    public NestedScrollView mSvEmpty;
    @BindView(R.id.ll_empty_msg)
    public LinearLayout mEmptyMsgLl;
    @BindView(R.id.ll_error_data)
    public LinearLayout mErrorDataLl;
    /**
     * Wraps the list; each of the three state helpers leaves exactly one of this view and mSvEmpty
     * visible.
     */
    @BindView(R.id.refresh)
    public PullToRefreshView mRefreshView;

    /**
     * Created in initViews; scrollToTop and onItemClick read its items list directly, so tapped
     * positions index into it.
     */
    public IMNewChatListAdapter adapter;
    /**
     * Updated on each tap only when the host is a BaseActivity; otherwise it keeps its earlier
     * value, and a null value ends the tap early.
     */
    public BaseActivity activity = null;
    public String filterText = "";

    public LinearLayoutManager layoutManager;
    public int pageIndex;

    /**
     * Subclass hook run by the footer refresh listener set in initViews.
     */
    public abstract void hideLoading();

    public abstract void computeVisibilityPlaceholder();

    /**
     * Subclass hook rerun by onRetryLoadClick after the panels are reset, to choose the final
     * screen state.
     */
    public abstract void computeVisibility();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout id passes through Paladin.trace before inflation; attachToRoot is false
        // because the fragment framework attaches the returned view itself.
        View view = inflater.inflate(Paladin.trace(R.layout.fragment_im_newchat_list), container, false);
        // Binding must come before initViews, which uses the bound fields; until then every view
        // field is null.
        ButterKnife.bind(this, view);
        initViews();
        return view;
    }

    private void initViews() {
        // Both pull directions start disabled; the footer listener only forwards to hideLoading.
        mRefreshView.setFooterRefreshale(false);
        mRefreshView.setHeaderRefreshable(false);
        mRefreshView.setOnFooterRefreshListener(pullToRefreshView -> hideLoading());
        layoutManager = new LinearLayoutManager(getActivity());
        mRecycleView.setLayoutManager(layoutManager);
        adapter = new IMNewChatListAdapter(getActivity());
        mRecycleView.setAdapter(adapter);
        // Registering this fragment routes row taps to onItemClick.
        adapter.itemClickListener = this;
    }

    public final void scrollToTop() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When an installed patch supports this method, the dispatched patch replaces the whole
        // body; the same guard opens the other state methods and onRetryLoadClick.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "02b21ab3cf6c5531c61b39bfd35f74d7", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "02b21ab3cf6c5531c61b39bfd35f74d7");
            return;
        }
        // A null or empty item list skips the scroll, so calling this on an empty screen does
        // nothing.
        if (adapter.items != null && adapter.items.size() > 0)
            mRecycleView.scrollToPosition(0);
    }

    public final void showErrorState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "19e27717d089e05ac47f696db0f1c826", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "19e27717d089e05ac47f696db0f1c826");
            return;
        }
        // Hides the list and shows the scroll view with the error panel in place of the
        // empty-message panel.
        mRefreshView.setVisibility(View.GONE);
        mSvEmpty.setVisibility(View.VISIBLE);
        mEmptyMsgLl.setVisibility(View.GONE);
        mErrorDataLl.setVisibility(View.VISIBLE);
    }

    public final void showListState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "548df4d5fef65373212674421896c66f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "548df4d5fef65373212674421896c66f");
            return;
        }
        // Only the two outer containers change; the inner empty and error panels keep whatever
        // state they had.
        mRefreshView.setVisibility(View.VISIBLE);
        mSvEmpty.setVisibility(View.GONE);
    }

    public final void showEmptyState() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4d95974fea432e942a19b88d645483c3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4d95974fea432e942a19b88d645483c3");
            return;
        }
        // Same container as showErrorState, but with the empty-message panel shown and the error
        // panel hidden.
        mRefreshView.setVisibility(View.GONE);
        mSvEmpty.setVisibility(View.VISIBLE);
        mEmptyMsgLl.setVisibility(View.VISIBLE);
        mErrorDataLl.setVisibility(View.GONE);
    }

    @OnClick(R.id.retry_load_bt)
    public void onRetryLoadClick() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e62f9f803e1276555279facf2c231988", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e62f9f803e1276555279facf2c231988");
            return;
        }
        // Bound to the retry button by the ViewBinding class; it hides the scroll view and resets
        // the inner panels but leaves mRefreshView untouched, leaving computeVisibility to pick
        // the final state.
        mSvEmpty.setVisibility(View.GONE);
        mEmptyMsgLl.setVisibility(View.VISIBLE);
        mErrorDataLl.setVisibility(View.GONE);
        computeVisibility();
    }

    /**
     * Sent as open_session_source in the click event; subclasses can override it to report a
     * different source, default 3.
     */
    public int shouldTrackVisibility() {
        return 3;
    }

    @Override
    public final void onItemClick(int position) {
        // Disabling the list blocks further taps while the switch request is pending; both
        // callbacks re-enable it, checking for null because unbind clears the field.
        mRecycleView.setEnabled(false);

        if (getActivity() != null && getActivity() instanceof BaseActivity) {
            this.activity = (BaseActivity) getActivity();
        }

        if (activity == null) {
            return;
        }
        // Every branch of onSuccess and handleError ends by hiding this progress.
        showProgress(R.string.loading);
        // The IM switch is checked before the chat session is opened
        ResponseSubscriber<IMSwitchResponse> imSwitchResponseResponseSubscriber = new ResponseSubscriber<IMSwitchResponse>() {
            @Override
            public void onSuccess(@NonNull IMSwitchResponse response) {
                if (mRecycleView != null) {
                    mRecycleView.setEnabled(true);
                }
                // A missing data payload ends the tap with no toast and no session.
                if (response.data == null) {
                    hideProgress();
                    return;
                }
                List<ChatListItem> items = adapter.items;
                // A poiImValid of 0 gets the invalid message even when poiImSwitch is nonzero;
                // poiImSwitch is checked only once poiImValid is nonzero.
                if (response.data.poiImValid == 0) {
                    ToastUtils2.showToast(getActivity(), NewIMChatListFragment.this.getResources().getString(R.string.im_invalid_desc));
                    hideProgress();
                } else if (response.data.poiImSwitch == 0) {
                    ToastUtils2.showToast(getActivity(),
                            NewIMChatListFragment.this.getResources().getString(R.string.string_im_switch_close));
                    hideProgress();
                } else if (items != null && position < items.size()) {
                    ChatListItem chatItem = items.get(position);
                    if (chatItem != null) {

                        // sessionType stays 0 and sessionKey keeps the daily key built from the
                        // user id unless a known channel replaces them; unknown channels still
                        // send the click event.
                        int sessionType = 0;
                        String sessionKey = MonitorKeys.buildDailyKey(chatItem.getUserId());
                        // The id parsed from the item's chat body supplies the chat and sub-chat
                        // ids passed to each opener.
                        SessionId sessionId = SessionId.obtain(chatItem.chatInfo.body);
                        AppLogger.logInfo(tag,"SessionId:" + sessionId.toString());
                        // 1001 calls openSessionByCondition with the user id parsed as a long
                        // (type 1), 1025 opens an anonymous (type 4) or group (type 2) session,
                        // and 1016 calls openBdSession with chat and sub-chat ids (type 3).
                        switch (chatItem.chatInfo.channel) {
                            case 1001:
                                hideProgress();
                                // An empty user id skips opening the session but the event still
                                // reports type 1.
                                if (!TextUtils.isEmpty(chatItem.getUserId())) {
                                    SessionOpenUtil.openSessionByCondition(getContext(), Long.parseLong(chatItem.getUserId()), sessionId.getChatId(), sessionId.getSubChatId(), null, false);
                                }
                                sessionType = 1;
                                break;
                            case 1025:
                                hideProgress();
                                // For channel 1025 the event key becomes the chat id, e.g. chat id
                                // 42 gives session_id "42" in place of the daily key.
                                sessionKey = "" + sessionId.getChatId();
                                if (chatItem.isAnonymous()) {
                                    sessionType = 4;
                                    SessionOpenUtil.openAnonymousSession(getContext(), sessionId.getChatId(), null, false);
                                } else {
                                    sessionType = 2;
                                    SessionOpenUtil.openGroupSession(getContext(), sessionId.getChatId(), null, false);
                                }
                                break;
                            case 1016:
                                hideProgress();
                                sessionType = 3;
                                SessionOpenUtil.openBdSession(getContext(), sessionId.getChatId(), sessionId.getSubChatId(), null, false);
                                break;
                            default:
                                hideProgress();
                                break;
                        }
                        // The map always carries these three keys, e.g. a non-anonymous 1025 item
                        // reports session_type 2 with its chat id as session_id.
                        Map<String, Object> uiJson = new HashMap<>();
                        uiJson.put("session_type", sessionType);
                        uiJson.put("session_id", sessionKey);
                        uiJson.put("open_session_source", shouldTrackVisibility());
                        OceanEventTracker.trackClickWithParams(getActivity(), uiJson);
                    } else {
                        hideProgress();
                    }
                } else {
                    hideProgress();
                }
            }

            @Override
            public void handleError(@NonNull ResponseWrapper error) {
                // Superclass handling runs first, then the error text is logged; progress is
                // hidden and the list enabled so the user can tap again.
                super.handleError(error);
                AppLogger.logInfo(error.error);

                hideProgress();
                if (mRecycleView != null) {
                    mRecycleView.setEnabled(true);
                }
            }
        };
        // The response arrives in onSuccess or handleError above; the request carries the
        // fragment's network tag.
        WMNetwork.sendRequest(WMNetwork.getService(IMSwitchGetRequestBuilder.class).request(), imSwitchResponseResponseSubscriber, getNetWorkTag());
    }
}
