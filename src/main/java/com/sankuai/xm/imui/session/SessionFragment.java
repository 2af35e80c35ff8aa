package com.sankuai.xm.imui.session;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.common.adapter.IBannerAdapter;
import com.sankuai.xm.imui.common.panel.SendPanel;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.common.panel.adapter.ISendPanelAdapter;
import com.sankuai.xm.imui.common.util.IMUIMsgUtils;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.event.ActivityResultEvent;
import com.sankuai.xm.imui.session.event.MsgListEvent;
import com.sankuai.xm.imui.session.view.adapter.ICommonAdapter;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.imui.session.view.adapter.impl.MsgViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * The conversation: the title bar, an optional banner, the message list of the session and the
 * send panel. Businesses subclass it and give their adapters (title bar, banner, message views,
 * send panel) and hooks on sending and receiving.
 */
public class SessionFragment extends Fragment implements com.sankuai.xm.imui.session.widget.SessionWidgetHost {

    private static final int PAGE_SIZE = 20;

    private final List<UIMessage> mMessages = new ArrayList<>();
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private IMsgViewAdapter mMsgViewAdapter;
    private IBannerAdapter mBannerAdapter;
    private SendPanel mSendPanel;
    private ListView mListView;
    private MessageListAdapter mListAdapter;
    private short mListenedChannel = -1;
    private View mHostView;
    private TextView mForbiddenView;
    private View.OnClickListener mForbiddenClickListener;

    private final IMClient.ReceiveMessageListener mReceiveListener = new IMClient.ReceiveMessageListener() {
        @Override
        public void onReceived(List<IMMessage> messages, boolean isOffline) {
            final List<UIMessage> received = new ArrayList<>();
            SessionId sessionId = getSessionId();
            if (messages != null && sessionId != null) {
                for (IMMessage message : messages) {
                    if (sessionId.equals(message.getSessionId())) {
                        received.add(new UIMessage<>(message));
                    }
                }
            }
            if (!received.isEmpty()) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onReceiveMsg(received);
                    }
                });
            }
        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout root = new LinearLayout(getContext());
        root.setOrientation(LinearLayout.VERTICAL);

        TitleBarAdapter titleBarAdapter = getTitleBarAdapter();
        if (titleBarAdapter != null) {
            titleBarAdapter.onAttach(getActivity());
            View titleBar = titleBarAdapter.createView(getContext(), root);
            // The app's adapters inflate their bar into root and hand back root itself.
            if (titleBar != null && titleBar != root && titleBar.getParent() == null) {
                root.addView(titleBar);
            }
        }

        FrameLayout listContainer = new FrameLayout(getContext());
        mListView = new ListView(getContext());
        mListView.setId(android.R.id.list);
        mListView.setDivider(null);
        mListView.setTranscriptMode(AbsListView.TRANSCRIPT_MODE_NORMAL);
        mListAdapter = new MessageListAdapter();
        mListView.setAdapter(mListAdapter);
        mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
                SessionContext.obtain(getContext()).publishEvent(new MsgListEvent.OnScroll(firstVisibleItem));
            }
        });
        listContainer.addView(mListView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        mBannerAdapter = getBannerAdapter();
        View banner = mBannerAdapter == null ? null : mBannerAdapter.onCreateView(inflater, root);
        if (banner != null && banner.getParent() == null) {
            if (mBannerAdapter.isOverlay()) {
                listContainer.addView(banner, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP));
            } else {
                root.addView(banner);
            }
        }
        root.addView(listContainer, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));

        mSendPanel = new SendPanel(getContext());
        mSendPanel.setAdapter(getSendPanelAdapter());
        root.addView(mSendPanel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mForbiddenView = new TextView(getContext());
        mForbiddenView.setGravity(Gravity.CENTER);
        mForbiddenView.setVisibility(View.GONE);
        mForbiddenView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mForbiddenClickListener != null) {
                    mForbiddenClickListener.onClick(v);
                }
            }
        });
        root.addView(mForbiddenView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mHostView = root;
        return root;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SessionId sessionId = getSessionId();
        if (sessionId == null) {
            return;
        }
        mListenedChannel = sessionId.getChannel();
        IMClient.getInstance().registerReceiveMessageListener(mListenedChannel, mReceiveListener);
        IMClient.getInstance().getMessages(sessionId, 0, PAGE_SIZE, new IMClient.OperationCallback<List<IMMessage>>() {
            @Override
            public void onResult(List<IMMessage> result) {
                final List<UIMessage> messages = new ArrayList<>();
                if (result != null) {
                    for (IMMessage message : result) {
                        messages.add(new UIMessage<>(message));
                    }
                }
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        onQueryMsgResult(0, null, messages, messages.size(), false);
                    }
                });
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (mSendPanel != null) {
            mSendPanel.onActivityResult(requestCode, resultCode, data);
        }
        SessionContext.obtain(getContext()).publishEvent(new ActivityResultEvent(requestCode, resultCode, data));
    }

    @Override
    public void onDestroy() {
        if (mListenedChannel != -1) {
            IMClient.getInstance().unregisterReceiveMessageListener(mListenedChannel, mReceiveListener);
        }
        if (mBannerAdapter != null) {
            mBannerAdapter.onDestroy();
        }
        if (mSendPanel != null) {
            mSendPanel.release();
        }
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    public SessionId getSessionId() {
        return SessionContext.obtain(getActivity()).getSessionId();
    }

    public SessionParams getSessionParams() {
        return SessionContext.obtain(getActivity()).getParams();
    }

    public boolean isDialogMode() {
        return getSessionParams().isDialogMode();
    }

    /**
     * The root view of the conversation, null before it is made.
     */
    public View getHostView() {
        return mHostView;
    }

    /**
     * Shows the send panel, or in its place the reason why nothing can be sent.
     */
    public void setInputEnabled(boolean enabled, String reason) {
        if (mSendPanel == null || mForbiddenView == null) {
            return;
        }
        mSendPanel.setVisibility(enabled ? View.VISIBLE : View.GONE);
        mForbiddenView.setText(reason);
        mForbiddenView.setVisibility(enabled ? View.GONE : View.VISIBLE);
    }

    /**
     * What a click on the reason shown while sending is disabled does; null for nothing.
     */
    public void setForbiddenClickListener(View.OnClickListener listener) {
        mForbiddenClickListener = listener;
    }

    public TitleBarAdapter getTitleBarAdapter() {
        return new DefaultTitleBarAdapter();
    }

    /**
     * The banner of the screen; null for none.
     */
    public IBannerAdapter getBannerAdapter() {
        return null;
    }

    public IMsgViewAdapter getMsgViewAdapter() {
        return new MsgViewAdapter();
    }

    public ISendPanelAdapter getSendPanelAdapter() {
        return new DefaultSendPanelAdapter();
    }

    /**
     * The message view adapter in use (made once by {@link #getMsgViewAdapter}).
     */
    public IMsgViewAdapter obtainMsgViewAdapter() {
        if (mMsgViewAdapter == null) {
            mMsgViewAdapter = getMsgViewAdapter();
        }
        return mMsgViewAdapter;
    }

    public SendPanel getSendPanel() {
        return mSendPanel;
    }

    /**
     * Whether a swipe from the left edge may close the screen.
     */
    public boolean onScrollFromLeft() {
        return true;
    }

    /**
     * Runs on each message sent in this session (the app's screens stamp its extension); its
     * answer does not filter the shown list.
     */
    public boolean onPrepareMsg(UIMessage message) {
        return true;
    }

    /**
     * Runs before a message is sent; true stops the sending.
     */
    public boolean onPreSendMessage(UIMessage message) {
        return false;
    }

    /**
     * Runs after a message was sent with the result code; true when handled.
     */
    public boolean onPostSendMessage(int code, UIMessage message) {
        return false;
    }

    /**
     * A message of this session was sent (code 0) or failed.
     */
    public void onSendMsg(int code, UIMessage message) {
        if (message != null) {
            onPrepareMsg(message);
            mMessages.add(message);
            notifyMessagesChanged(true);
        }
        onPostSendMessage(code, message);
    }

    /**
     * Messages of the session were loaded.
     */
    public void onQueryMsgResult(int code, String extra, List<UIMessage> messages, int count, boolean isForward) {
        if (code != 0 || messages == null) {
            return;
        }
        mMessages.addAll(0, messages);
        notifyMessagesChanged(!isForward);
    }

    /**
     * Messages of the session arrived.
     */
    public void onReceiveMsg(List<UIMessage> messages) {
        if (messages == null) {
            return;
        }
        mMessages.addAll(messages);
        notifyMessagesChanged(true);
    }

    public List<UIMessage> getMsgList() {
        return mMessages;
    }

    /**
     * Redraws every message view.
     */
    public void refreshMsgListView() {
        if (mListAdapter != null) {
            mListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Read receipts of messages sent here were reported (code 0) or failed.
     */
    public void onSendOppositeRes(int code, List<Long> msgIds) {
        refreshMsgListView();
    }

    /**
     * Whether read receipts are shown changed.
     */
    public void onOppositeConfigChanged() {
        refreshMsgListView();
    }

    /**
     * Redraws the view of the message of the uuid.
     */
    public void refreshMsgView(String msgUuid) {
        if (TextUtils.isEmpty(msgUuid) || mListView == null) {
            return;
        }
        for (UIMessage message : mMessages) {
            if (msgUuid.equals(message.getMsgUuid())) {
                mListAdapter.notifyDataSetChanged();
                return;
            }
        }
    }

    /**
     * Scrolls the message list to the requested position, or to its end for a negative one.
     */
    public void messageListScroll(MsgListEvent.ScrollRequest request) {
        if (request == null || mListView == null || mMessages.isEmpty()) {
            return;
        }
        int position = request.getPosition() < 0 ? mMessages.size() - 1 : Math.min(request.getPosition(), mMessages.size() - 1);
        mListView.setSelection(position);
    }

    /**
     * Shows the screen over the status bar.
     */
    public void enterFullScreenMode() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /**
     * Closes the conversation screen.
     */
    public void closeSession() {
        FragmentActivity activity = getActivity();
        if (activity != null) {
            activity.finish();
        }
    }

    private void notifyMessagesChanged(boolean scrollToEnd) {
        if (mListAdapter == null) {
            return;
        }
        mListAdapter.notifyDataSetChanged();
        if (scrollToEnd && !mMessages.isEmpty()) {
            mListView.setSelection(mMessages.size() - 1);
        }
    }

    /**
     * One row a message: its summary placed by the style the common adapter gives it.
     */
    private class MessageListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mMessages.size();
        }

        @Override
        public UIMessage getItem(int position) {
            return mMessages.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(parent.getContext());
            UIMessage message = getItem(position);
            IMsgViewAdapter msgViewAdapter = obtainMsgViewAdapter();
            ICommonAdapter commonAdapter = msgViewAdapter instanceof MsgViewAdapter ? ((MsgViewAdapter) msgViewAdapter).getCommonAdapter() : null;
            int style = commonAdapter == null ? message.getStyle() : commonAdapter.getStyle(message);
            view.setGravity(style == UIMessage.STYLE_RIGHT ? Gravity.END : style == UIMessage.STYLE_CENTER ? Gravity.CENTER : Gravity.START);
            view.setText(IMUIMsgUtils.getMsgSummary(message.getRawMsg(), parent.getContext()));
            // 0 clears a background left on a recycled row.
            view.setBackgroundResource(commonAdapter == null ? 0 : commonAdapter.getBackgroundResource(message));
            return view;
        }
    }
}
