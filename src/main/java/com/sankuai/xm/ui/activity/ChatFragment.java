package com.sankuai.xm.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.sankuai.xm.base.util.FileUtils;
import com.sankuai.xm.chatkit.msg.entity.ChatKitEventInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitLinkInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitMultiLinkInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitPubNoticeInfo;
import com.sankuai.xm.chatkit.msg.entity.ChatKitVCardInfo;
import com.sankuai.xm.chatkit.msg.view.BaseChatMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatFileMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatPictureMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatSingleLinkMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatVCardMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatVideoMsgView;
import com.sankuai.xm.chatkit.msg.view.ChatVoiceMsgView;
import com.sankuai.xm.chatkit.panel.InputPanel;
import com.sankuai.xm.chatkit.panel.SendPanel;
import com.sankuai.xm.chatkit.util.UILog;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.OperationUICallback;
import com.sankuai.xm.im.message.bean.AudioMessage;
import com.sankuai.xm.im.message.bean.FileMessage;
import com.sankuai.xm.im.message.bean.IMMessage;
import com.sankuai.xm.im.message.bean.ImageMessage;
import com.sankuai.xm.im.message.bean.LinkMessage;
import com.sankuai.xm.im.message.bean.MediaMessage;
import com.sankuai.xm.im.message.bean.NoticeMessage;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.im.message.bean.VideoMessage;
import com.sankuai.xm.im.message.history.HistoryController;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.login.AccountManager;
import com.sankuai.xm.threadpool.scheduler.ThreadPoolScheduler;
import com.sankuai.xm.ui.IMKit;
import com.sankuai.xm.ui.R;
import com.sankuai.xm.ui.action.ActionManager;
import com.sankuai.xm.ui.action.actionInterface.OnFragmentScrollEventListener;
import com.sankuai.xm.ui.adapter.ChatLogAdapter;
import com.sankuai.xm.ui.chat.ChatCenter;
import com.sankuai.xm.ui.chat.ChatHistoryFillType;
import com.sankuai.xm.ui.chat.ChatParam;
import com.sankuai.xm.ui.chatbridge.ListenerManager;
import com.sankuai.xm.ui.entity.UIInfo;
import com.sankuai.xm.ui.processors.SmileyParser;
import com.sankuai.xm.ui.sendpanel.IMMenuController;
import com.sankuai.xm.ui.service.DownloadUIListener;
import com.sankuai.xm.ui.service.IChatFragmentListener;
import com.sankuai.xm.ui.service.MessageTransferManager;
import com.sankuai.xm.ui.service.UnreadCountChangedListener;
import com.sankuai.xm.base.util.FileMimeType;
import com.sankuai.xm.ui.util.IMKitMessageUtils;
import com.sankuai.xm.ui.util.UiUtils;
import com.sankuai.xm.ui.util.pulltorefresh.PullToRefreshBase;
import com.sankuai.xm.ui.util.pulltorefresh.PullToRefreshListView;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

public class ChatFragment extends BaseFragment implements DownloadUIListener, IChatFragmentListener {
    public static final String FORWORD_MSGUUID = "forward_msguuid";
    public static final int INTENT_PICK_RECENT_CHAT = 101;
    private static final String TAG = "ChatFragment";
    public PullToRefreshListView mListChat;
    public IMMessage message;
    public int LONG_TEXT_SHOW_SIZE;
    public int LONG_TEXT_NAME_SIZE;
    public int describeSize;
    public int nameSize;
    public float xStart;
    public float yStart;
    public boolean scroll;
    public int oldMsgUnreadPos;
    public int newMsgUnReadPos;
    public IMClient.SendMediaMessageCallback mSendMessageCallback;
    public HistoryController.HistoryMessageCallback mHistoryMessageCallback;
    private short mToAppID;
    private ChatLogAdapter mListAdapter;
    private Button btnUnreadOld;
    private Button btnUnreadNew;
    private int mCurrentUnReadMsgCount;
    private List<IMMessage> mMsgList;
    private Pattern mLinkTextPattern;
    private boolean hasMore;
    private long mMinMsgId;
    private long mChatId;
    private short mChatFormat;
    private long mCustomerUid;
    private Handler mMessageHandler;
    private String mChatActivityId;
    private boolean mInited;

    public ChatFragment() {
        // 200 is the preview length and 10 the file-name length for long text sent as a file.
        // describeSize and nameSize start from these and are lowered by process and by the smiley
        // spans.
        this.LONG_TEXT_SHOW_SIZE = 200;
        this.LONG_TEXT_NAME_SIZE = 10;
        this.describeSize = this.LONG_TEXT_SHOW_SIZE;
        this.nameSize = this.LONG_TEXT_NAME_SIZE;
        this.xStart = 0.0F;
        this.yStart = 0.0F;
        this.scroll = false;
        this.oldMsgUnreadPos = 0;
        this.newMsgUnReadPos = 0;
        this.mMsgList = new ArrayList();
        // Paging stays on until the server returns an empty page or setLoadMoreEnable(false) is
        // called.
        this.hasMore = true;
        this.mMinMsgId = 0L;
        this.mChatFormat = 1;
        this.mHistoryMessageCallback = new HistoryController.HistoryMessageCallback() {
            // The complete flag is not used. A success is reported as result code 0.
            @Override
            public void onSuccess(SessionId sessionId, List<IMMessage> messages, boolean complete) {
                Exist.b(Exist.a() ? 1 : 0);
                onQueryMessageUIRes(0, messages);
            }

            @Override
            public void onFailure(int code, String reason) {
                Exist.b(Exist.a() ? 1 : 0);
                onQueryMessageUIRes(code, null);
            }
        };
        this.mCustomerUid = 0L;
        // Bound to the main looper, so delayed sends in sendMessageDelay run on the UI thread.
        this.mMessageHandler = new Handler(Looper.getMainLooper());
        this.mChatActivityId = null;
        this.mInited = false;
        this.mSendMessageCallback = new IMClient.SendMediaMessageCallback() {
            @Override
            public void onAttached(IMMessage message) {
            }

            @Override
            public void onMediaStatusChanged(MediaMessage message, int status) {
            }

            @Override
            public void onProgress(final MediaMessage message, final double current, final double total) {
                Exist.b(Exist.a() ? 1 : 0);
                ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        Exist.b(Exist.a() ? 1 : 0);
                        // The percent is truncated to int. Uploading 512 of 2048 gives 25.
                        // onUploadProgress drops any value of 0 or below.
                        UILog.d(new StringBuilder().append("ysf=======dx=====upload=").append((int) ((100.0D * current) / total)).toString());
                        ChatFragment.this.onUploadProgress(message.getMsgUuid(), (int) ((100.0D * current) / total));
                    }
                });
            }

            @Override
            public void onSuccess(IMMessage message) {
                Exist.b(Exist.a() ? 1 : 0);
                UILog.d(new StringBuilder().append("ChatFragment.sendMessage.onSuccess\uff0cMessage status:").append(message.getMsgStatus()).append(",file status=").append(message.getFileStatus()).toString());
                ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        Exist.b(Exist.a() ? 1 : 0);
                        ChatFragment.this.updateMessageStatus(message, 0);
                    }
                });
            }

            @Override
            public void onStatusChanged(final IMMessage message, final int status) {
                Exist.b(Exist.a() ? 1 : 0);
                UILog.d(new StringBuilder().append("ChatFragment.onStatusChanged.status=").append(status).toString());
                ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        Exist.b(Exist.a() ? 1 : 0);
                        // Status 3 is handled as a newly added outgoing message, which goes
                        // through onSendMessageUIRes. Every other status only refreshes the entry
                        // already in the list.
                        if (status == 3) {
                            ChatFragment.this.onSendMessageUIRes(message);
                        } else {
                            ChatFragment.this.updateMessageStatus(message, status);
                        }
                    }
                });
            }

            @Override
            public void onFailure(final IMMessage message, final int code) {
                Exist.b(Exist.a() ? 1 : 0);
                ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        Exist.b(Exist.a() ? 1 : 0);
                        UILog.d(new StringBuilder().append("MessageTransferManager.sendMessage, new sdk failed. code=").append(code).toString());
                        // Failure code 2 on a text message does not mark it failed. It is re-sent
                        // as a text file, and the status update and error toast below are skipped.
                        if (code == 2 && (message instanceof TextMessage)) {
                            Toast.makeText(ChatFragment.this.getActivity(), "消息过长，已转为文本文件发送", Toast.LENGTH_LONG).show();
                            String text = ((TextMessage) message).getText();
                            sendTextAsFile(text);
                            return;
                        }
                        ChatFragment.this.updateMessageStatus(message, code);
                        ChatFragment.this.showErrorNotify(code);
                    }
                });
            }

            private void sendTextAsFile(String text) {
                Exist.b(Exist.a() ? 1 : 0);
                if (text != null) {
                    CharSequence description = process(text.trim().substring(0, 250));
                    SmileyParser parser = SmileyParser.getInstance(ChatFragment.this.getActivity());
                    ChatFragment.this.describeSize = parser.addSmileySpans(description, ChatFragment.this.describeSize);
                    if (description.length() > ChatFragment.this.describeSize) {
                        description = description.subSequence(0, ChatFragment.this.describeSize);
                    }
                    ChatFragment.this.nameSize = parser.addSmileySpans(description.subSequence(0, 20), ChatFragment.this.nameSize);
                    // The cache file is named from the preview's hashCode, so two texts with the
                    // same preview write to the same file. The file holds the full trimmed text,
                    // not the preview.
                    File textFile = new File(ChatFragment.this.getActivity().getCacheDir(), description.hashCode() + ".txt");
                    FileUtils.writeFile(textFile, text.trim(), false);
                    JSONObject extension = new JSONObject();
                    try {
                        extension.put("style", "text");
                        // This is the count of characters left out of the preview. A
                        // 1000-character text with describeSize 200 stores 800.
                        extension.put("length", text.length() - ChatFragment.this.describeSize);
                        extension.put("description", description);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    IMMessage fileMessage = IMKitMessageUtils.createFileMessage(textFile.getPath(), description.subSequence(0, ChatFragment.this.nameSize) + ".txt", FileMimeType.getMIMEType(textFile.getPath()));
                    fileMessage.setExtension(extension.toString());
                    // The file message is sent through whatever fragment the activity holds under
                    // R.id.list, and is dropped if there is none.
                    ChatFragment fragment = (ChatFragment) ChatFragment.this.getActivity().getSupportFragmentManager().findFragmentById(R.id.list);
                    if (fragment != null) {
                        fragment.sendMessage(fileMessage, false);
                    }
                }
            }

            // Turns every "[text|link]" token into its text part. Neither part may hold '[', '|'
            // or ']', so the '|' found by indexOf is the only one. For "ab[xy|u]c" the match
            // covers 2..8 and "xy" replaces it. count grows by 6 - 2 = 4, so later matches, which
            // are found in the unchanged input, are shifted left by 4 to land on the rewritten
            // builder.
            public CharSequence process(CharSequence text) {
                Exist.b(Exist.a() ? 1 : 0);
                SpannableStringBuilder contentBuilder = new SpannableStringBuilder(text);
                int count = 0;
                Matcher matcher = ChatFragment.this.mLinkTextPattern.matcher(text);
                while (matcher.find()) {
                    int startIndex = matcher.start() - count;
                    int endIndex = matcher.end() - count;
                    String s = matcher.group().trim();
                    String content = s.substring(1, s.indexOf('|'));
                    int number = content.length();
                    contentBuilder.replace(startIndex, endIndex, content);
                    count += endIndex - startIndex - number;
                    // When a token spans the preview cut of LONG_TEXT_SHOW_SIZE, the cut moves
                    // back to the token start so the link text is not split. A token at 195..210
                    // makes describeSize 195.
                    if (startIndex <= ChatFragment.this.LONG_TEXT_SHOW_SIZE && endIndex > ChatFragment.this.LONG_TEXT_SHOW_SIZE) {
                        ChatFragment.this.describeSize = startIndex;
                    }
                    // The same rule applies to the file-name cut. A token at 8..15 against
                    // LONG_TEXT_NAME_SIZE 10 makes nameSize 8.
                    if (startIndex <= ChatFragment.this.LONG_TEXT_NAME_SIZE && endIndex > ChatFragment.this.LONG_TEXT_NAME_SIZE) {
                        ChatFragment.this.nameSize = startIndex;
                    }
                }
                return contentBuilder;
            }
        };
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onCreate(savedInstanceState);
        // A restored fragment takes its chat identity from the bundle. A new one takes it from
        // ChatCenter. The link pattern is compiled on both paths.
        if (savedInstanceState != null) {
            onViewStateRestored(savedInstanceState);
        } else {
            this.mChatId = ChatCenter.getInstance().getChatId();
            this.mChatFormat = ChatCenter.getInstance().getChatFormat();
            this.mToAppID = ChatCenter.getInstance().getToAppID();
            this.mCustomerUid = ChatCenter.getInstance().getCustomerUid();
            this.mLinkTextPattern = Pattern.compile("\\[[^\\[|\\]]+\\|[^\\[|\\]]+\\]");
        }
        // The activity id is not saved in the bundle, so it is always read again from ChatCenter.
        this.mChatActivityId = ChatCenter.getInstance().getChatActivityID();
        ListenerManager.getInstance().registerDownloadUIListener(TAG, this);
        this.mCurrentUnReadMsgCount = MessageTransferManager.getInstance().getCurrentUnReadMsgCount();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        // Status and user-info updates touch list views only once mInited is true, which initView
        // sets at its end.
        this.mInited = false;
        View chatFragmentView = inflater.inflate(R.layout.xmui_chat_fargment_layout, null);
        initView(chatFragmentView);
        processChatParam();
        ListenerManager.getInstance().registerIChatFragmentListener(mChatActivityId, this);
        return chatFragmentView;
    }

    private void initView(View chatFragmentView) {
        Exist.b(Exist.a() ? 1 : 0);
        mListChat = (PullToRefreshListView) chatFragmentView.findViewById(R.id.xmui_pulllist_chat);
        final ListView actualListView = (ListView) mListChat.findViewById(android.R.id.list);
        //设置PullToRefreshListView的刷新模式
        mListChat.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
        //清除底部加载视图的文字和图标
        mListChat.getLoadingLayoutProxy(false, true).setPullLabel(null);
        mListChat.getLoadingLayoutProxy(false, true).setRefreshingLabel(null);
        mListChat.getLoadingLayoutProxy(false, true).setReleaseLabel(null);
        mListChat.getLoadingLayoutProxy(false, true).setLoadingDrawable(null);
        //设置下拉刷新时标志图标
        mListChat.getLoadingLayoutProxy(true, false).setLoadingDrawable(getResources().getDrawable(R.drawable.xmui_chat_pulllist_top_progressbar));
        mListAdapter = new ChatLogAdapter(getActivity(), mMsgList, getChildFragmentManager());
        mListChat.setAdapter(mListAdapter);
        btnUnreadOld = (Button) chatFragmentView.findViewById(R.id.xmui_btn_chat_unread_notify_old);
        btnUnreadNew = (Button) chatFragmentView.findViewById(R.id.xmui_btn_chat_unread_notify_new);
        actualListView.setStackFromBottom(false);
        actualListView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Exist.b(Exist.a() ? 1 : 0);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_UP: {
                        // Lifting a finger on the list closes the send panel extras and hides the
                        // keyboard.
                        if (getActivity() instanceof ChatActivity) {
                            View view = getActivity().findViewById(R.id.send_panel);
                            if (view instanceof SendPanel) {
                                SendPanel panel = (SendPanel) view;
                                panel.closeExtra();
                            }
                            getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
                            UiUtils.hideKeyBoard(getActivity());
                        }
                        break;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        xStart = event.getX();
                        yStart = event.getY();
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        float xCurrent = event.getX();
                        float yCurrent = event.getY();
                        // A rightward drag of more than 300 px with under 300 px of vertical drift
                        // triggers the swipe listener and consumes the event. Otherwise false is
                        // returned so the list keeps scrolling.
                        if (xCurrent - xStart > 300 && Math.abs(yCurrent - yStart) < 300) {
                            OnFragmentScrollEventListener fragmentScrollEventListener = ActionManager.getInstance().getOnFragmentScrollEventListener();
                            if (fragmentScrollEventListener != null) {
                                fragmentScrollEventListener.onScrollFromLeft(ChatFragment.this);
                                return true;
                            }
                        }
                        break;
                    }
                    default:
                        break;
                }
                return false;
            }
        });
        actualListView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }

            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
                Exist.b(Exist.a() ? 1 : 0);
                switch (scrollState) {
                    case SCROLL_STATE_IDLE:
                        // The adapter is told of a stop only after a start, which scroll tracks.
                        if (scroll) {
                            scroll = false;
                            //滑动状态变为静止，通知Adapter滚动停止
                            mListAdapter.onScrollStop();
                            updateUnReadNotify();
                        }
                        break;
                    case SCROLL_STATE_TOUCH_SCROLL:
                        // This falls through on purpose, so a touch scroll also starts the
                        // adapter's scrolling state.
                        updateUnReadNotify();
                    case SCROLL_STATE_FLING:
                        if (!scroll) {
                            scroll = true;
                            mListAdapter.onScrollStart();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
        mListChat.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                Exist.b(Exist.a() ? 1 : 0);
                if (hasMore) {
                    long stamp = getStamp();
                    getMessageList(stamp, 0, new OperationUICallback<List<IMMessage>>() {

                        @Override
                        public void onResultOnUIThread(final List<IMMessage> uiMessages) {
                            Exist.b(Exist.a() ? 1 : 0);
                            if (uiMessages != null && uiMessages.size() > 0) {
                                addMessage2List(uiMessages);
                                mListChat.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        Exist.b(Exist.a() ? 1 : 0);
                                        mListChat.onRefreshComplete();
                                        mListAdapter.notifyDataSetChanged();
                                        // After n older messages are prepended, the previous top
                                        // row is at index n. The +1 covers the header only when
                                        // rows were already loaded. With 10 existing and 30 loaded
                                        // the list holds 40 and selection goes to 31.
                                        mListChat.setSelection(mMsgList.size() > uiMessages.size() ? uiMessages.size() + 1 : uiMessages.size());
                                        mListChat.setTranscriptMode(1);
                                        // Prepended rows push every index down, so both unread
                                        // boundaries move by the number loaded.
                                        oldMsgUnreadPos = oldMsgUnreadPos + uiMessages.size();
                                        newMsgUnReadPos = newMsgUnReadPos + uiMessages.size();
                                        updateUnReadNotify();
                                    }
                                }, 100);
                            } else if (mListChat.isHeaderShown()) {
                                if (ChatCenter.getInstance().getHistoryType() == ChatHistoryFillType.DEFAULT) {
                                    MessageTransferManager.getInstance().queryMessageListByMsgId(getMinMsgId(), 0, mHistoryMessageCallback);
                                } else {
                                    MessageTransferManager.getInstance().queryMessageListByTimeRange(ChatCenter.getInstance().getHistoryStartStamp(), getStamp(), 30, mHistoryMessageCallback);
                                }
                            }
                        }
                    });
                } else {
                    // Without more history the pull header is closed after 500 ms.
                    mListChat.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Exist.b(Exist.a() ? 1 : 0);
                            mListChat.onRefreshComplete();
                        }
                    }, 500);
                }
            }
        });

        initMessages();

        if (mCurrentUnReadMsgCount > 0) {
            updateUnReadNotify();
        }

        btnUnreadOld.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                // The header slot is taken off. If enough rows are loaded above, the list jumps to
                // the first unread row; the +1 puts the header offset back.
                int pos = ((ListView) mListChat.findViewById(android.R.id.list)).getFirstVisiblePosition() - 1;
                if (pos - mCurrentUnReadMsgCount >= 0) {
                    mListChat.setSelection(pos - mCurrentUnReadMsgCount + 1);
                    updateUnReadNotify();
                } else {
                    // Not enough rows are loaded, so the count still unseen is requested, starting
                    // from the oldest loaded timestamp.
                    mCurrentUnReadMsgCount = mCurrentUnReadMsgCount - oldMsgUnreadPos;
                    oldMsgUnreadPos = 0;
                    long stamp = getStamp();
                    getMessageList(stamp, mCurrentUnReadMsgCount, new OperationUICallback<List<IMMessage>>() {

                        @Override
                        public void onResultOnUIThread(List<IMMessage> uiMessages) {
                            Exist.b(Exist.a() ? 1 : 0);
                            int size = uiMessages != null ? uiMessages.size() : 0;
                            if (size > 0) {
                                addMessage2List(uiMessages);
                                oldMsgUnreadPos = oldMsgUnreadPos + uiMessages.size();
                                newMsgUnReadPos = newMsgUnReadPos + uiMessages.size();
                                mListAdapter.notifyDataSetChanged();
                                mListChat.setSelection(1);
                                // Both boundaries shift by the rows prepended. The old boundary is
                                // then pushed further by the remaining unread count, for
                                // updateUnReadNotify to measure against.
                                oldMsgUnreadPos = mCurrentUnReadMsgCount + oldMsgUnreadPos;
                                updateUnReadNotify();
                            }
                        }
                    });
                }

            }
        });
        btnUnreadNew.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                Exist.b(Exist.a() ? 1 : 0);
                mListChat.setSelection(mMsgList.size());
                btnUnreadNew.setVisibility(View.GONE);
            }
        });
        mInited = true;
    }

    private void initMessages() {
        Exist.b(Exist.a() ? 1 : 0);
        // DEFAULT mode loads from stamp 0. Any other mode starts from the configured history end
        // stamp.
        long stamp = ChatCenter.getInstance().getHistoryType() == ChatHistoryFillType.DEFAULT ? 0 : ChatCenter.getInstance().getHistoryEndStamp();
        getMessageList(stamp, 0, new OperationUICallback<List<IMMessage>>() {

            @Override
            public void onResultOnUIThread(List<IMMessage> uiMessages) {
                Exist.b(Exist.a() ? 1 : 0);
                if (mMsgList != null && !mMsgList.isEmpty()) {
                    addMessage2List(uiMessages);
                } else {
                    // mMsgList may now be a new instance, so the adapter is pointed at it below.
                    mMsgList = messageSort(uiMessages);
                }
                oldMsgUnreadPos = mMsgList.size();
                newMsgUnReadPos = oldMsgUnreadPos;
                mListAdapter.setMsgList(mMsgList);
                if (uiMessages != null) {
                    mListChat.setSelection(mMsgList.size());
                    // In AbsListView terms, 2 always scrolls to the end and 1 follows new items
                    // only while the last row is visible. Mode 1 is the one left in effect.
                    mListChat.setTranscriptMode(2);
                }
                mListChat.setTranscriptMode(1);
                mListAdapter.notifyDataSetChanged();
                if (mMsgList != null && !mMsgList.isEmpty()) {
                    if (getActivity() instanceof ChatActivity) {
                        ((ChatActivity) getActivity()).onLoadMessageFinished(true);
                    }
                } else {
                    // With no local messages the activity is told the load failed, and history is
                    // fetched from the server.
                    if (getActivity() instanceof ChatActivity) {
                        ((ChatActivity) getActivity()).onLoadMessageFinished(false);
                    }
                    if (ChatCenter.getInstance().getHistoryType() == ChatHistoryFillType.DEFAULT) {
                        MessageTransferManager.getInstance().queryMessageListByMsgId(getMinMsgId(), 0, mHistoryMessageCallback);
                    } else {
                        MessageTransferManager.getInstance().queryMessageListByTimeRange(ChatCenter.getInstance().getHistoryStartStamp(), ChatCenter.getInstance().getHistoryEndStamp(), 30, mHistoryMessageCallback);
                    }
                }
            }
        });
    }

    private void processChatParam() {
        Exist.b(Exist.a() ? 1 : 0);
        ChatParam param = ChatCenter.getInstance().getChatParam();
        if (param != null) {
            // This is the message left by forwardMessage for the newly opened chat, sent as soon
            // as the view is built.
            IMMessage message = (IMMessage) param.getOtherParam(FORWORD_MSGUUID);
            if (message != null) {
                int resCode = MessageTransferManager.getInstance().sendMessage(message, ChatCenter.getInstance().getChatFormat(), false, mSendMessageCallback);
                if (resCode != 0) {
                    showErrorNotify(resCode);
                }
            }
        }
    }

    private void updateUnReadNotify() {
        Exist.b(Exist.a() ? 1 : 0);
        if (isAdded()) {
            // The list is read 100 ms later so the positions reflect any setSelection or
            // notifyDataSetChanged just posted. isAdded is checked again because the fragment may
            // detach in between.
            mListChat.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (isAdded()) {
                        ListView listView = (ListView) mListChat.findViewById(android.R.id.list);
                        int firstVisiblePos = listView.getFirstVisiblePosition();
                        int lastVisiblePos = listView.getLastVisiblePosition();
                        int msgCount = mMsgList.size();
                        // Visible list positions are one slot ahead of mMsgList indices, so they
                        // are shifted back here. A first visible position of 5 is message index 4.
                        // The last position is clamped to msgCount.
                        if (firstVisiblePos > 0) {
                            firstVisiblePos--;
                        }
                        if (lastVisiblePos >= msgCount) {
                            lastVisiblePos = msgCount;
                        } else {
                            lastVisiblePos--;
                        }
                        // oldMsgUnreadPos is the index above which older unread messages have not
                        // yet been seen. Scrolling up past it takes the revealed rows off the
                        // count. With 20 unread, boundary 30 and first visible index 25, 5 are
                        // seen, 15 remain, and the boundary moves to 25.
                        if (mCurrentUnReadMsgCount > 0 && firstVisiblePos <= oldMsgUnreadPos) {
                            if (mCurrentUnReadMsgCount > (oldMsgUnreadPos - firstVisiblePos)) {
                                mCurrentUnReadMsgCount = mCurrentUnReadMsgCount - (oldMsgUnreadPos - firstVisiblePos);
                                btnUnreadOld.setText(mCurrentUnReadMsgCount + getString(R.string.uisdk_chat_fragment_unread_old_notify_text));
                                btnUnreadOld.setVisibility(View.VISIBLE);
                            } else {
                                mCurrentUnReadMsgCount = 0;
                                btnUnreadOld.setVisibility(View.GONE);
                            }
                            oldMsgUnreadPos = firstVisiblePos;
                        }
                        // newMsgUnReadPos only moves forward. The new-message button shows
                        // msgCount minus it: 40 messages with the boundary at 35 shows "5".
                        if (newMsgUnReadPos < lastVisiblePos) {
                            newMsgUnReadPos = lastVisiblePos;
                        }
                        if (newMsgUnReadPos < msgCount) {
                            btnUnreadNew.setText(String.valueOf(msgCount - newMsgUnReadPos));
                            btnUnreadNew.setVisibility(View.VISIBLE);
                        } else {
                            btnUnreadNew.setVisibility(View.GONE);
                        }
                    }
                }
            }, 100);
        }
    }

    private long getStamp() {
        Exist.b(Exist.a() ? 1 : 0);
        //取列表中第一条消息的cts时间戳
        return mMsgList.size() <= 0 ? 0 : mMsgList.get(0).getCts();
    }

    private long getMinMsgId() {
        Exist.b(Exist.a() ? 1 : 0);
        findMinMsgId(mMsgList);
        return mMinMsgId;
    }

    @Override
    public void onResume() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onResume();
        MessageTransferManager.getInstance().onResumeNotify();
    }

    @Override
    public void onPause() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onPause();
        MessageTransferManager.getInstance().onPauseNotify();
        // Mode 1 keeps the list from jumping to the end while the fragment is paused.
        mListChat.setTranscriptMode(1);
    }

    @Override
    public void onStart() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onStart();
        MessageTransferManager.getInstance().notifyJoinChat(mChatId, mCustomerUid, mToAppID, mChatFormat);
        if (getActivity() != null && (getActivity() instanceof UnreadCountChangedListener)) {
            ((UnreadCountChangedListener) getActivity()).onUnreadCountChanged();
        }
    }

    @Override
    public void onStop() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onStop();
        // The leave notification depends on whether ChatCenter has moved on; see
        // needNotifySDKLeaveChat.
        if (needNotifySDKLeaveChat()) {
            MessageTransferManager.getInstance().notifyLeaveChat(mChatId, mCustomerUid, mToAppID, mChatFormat);
        }
    }

    @Override
    public void onDestroy() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onDestroy();
        // The draft is read from the send panel while the activity is still reachable, before
        // ChatCenter is cleared. An empty input stores a null draft.
        setDraft();
        ChatCenter.getInstance().clear(mChatId, mCustomerUid, mToAppID, mChatFormat, mChatActivityId);
        ListenerManager.getInstance().removeDownloadUIListener(TAG);
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        Exist.b(Exist.a() ? 1 : 0);
        // These keys must match the ones read in onViewStateRestored.
        outState.putLong("mChatId", mChatId);
        outState.putLong("mCustomerUid", mCustomerUid);
        outState.putShort("mToAppID", mToAppID);
        outState.putShort("mChatFormat", mChatFormat);
        outState.putInt("mCurrentUnReadMsgCount", mCurrentUnReadMsgCount);
        outState.putBoolean("hasMore", hasMore);
        outState.putLong("mMinMsgId", mMinMsgId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onViewStateRestored(Bundle savedInstanceState) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onViewStateRestored(savedInstanceState);
        if (savedInstanceState != null) {
            mLinkTextPattern = Pattern.compile("\\[[^\\[|\\]]+\\|[^\\[|\\]]+\\]");
            mChatId = savedInstanceState.getLong("mChatId");
            mCustomerUid = savedInstanceState.getLong("mCustomerUid");
            mToAppID = savedInstanceState.getShort("mToAppID");
            mChatFormat = savedInstanceState.getShort("mChatFormat");
            mCurrentUnReadMsgCount = savedInstanceState.getInt("mCurrentUnReadMsgCount");
            hasMore = savedInstanceState.getBoolean("hasMore");
            mMinMsgId = savedInstanceState.getLong("mMinMsgId");
            // The restored chat is pushed back into ChatCenter because addMessage and other code
            // read identity from it.
            ChatCenter.getInstance().setChatInfo(mChatFormat, mToAppID, mChatId, mCustomerUid);
        }
    }

    @Override
    public void onDestroyView() {
        Exist.b(Exist.a() ? 1 : 0);
        super.onDestroyView();
        // Sends issued after this point pass a null callback.
        mSendMessageCallback = null;
        mHistoryMessageCallback = null;
        ListenerManager.getInstance().removeIChatFragmentListener(mChatActivityId);
    }

    public void setListViewSelectionLast() {
        Exist.b(Exist.a() ? 1 : 0);
        if (mListChat != null) {
            mListChat.post(new Runnable() {
                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    mListChat.setTranscriptMode(2);
                    mListChat.setSelection(mListAdapter.getCount() + 1);
                }
            });

        }
    }

    public void updateMessageStatus(IMMessage message, int resCode) {
        Exist.b(Exist.a() ? 1 : 0);
        for (IMMessage messageBean : mMsgList) {
            if (messageBean.getMsgUuid().equalsIgnoreCase(message.getMsgUuid())) {
                IMKitMessageUtils.copy(message, messageBean);
            }
        }
        if (mInited && mListChat != null) {
            ListView listView = (ListView) mListChat.findViewById(android.R.id.list);
            int firstVisPos = listView.getFirstVisiblePosition();
            int lastVisPos = listView.getLastVisiblePosition();
            //在可见的消息列表中更新
            for (int i = 0; i < (lastVisPos - firstVisPos) + 1; i++) {
                View view = listView.getChildAt(i);
                if (view != null) {
                    ChatLogAdapter.ViewHolder tag = (ChatLogAdapter.ViewHolder) view.getTag();
                    if (tag != null && tag.imMessage != null) {
                        if (tag.imMessage.getMsgUuid().equalsIgnoreCase(message.getMsgUuid())) {
                            IMKitMessageUtils.copy(message, tag.imMessage);
                            if (view instanceof BaseChatMsgView) {
                                BaseChatMsgView baseView = (BaseChatMsgView) view;
                                dealMessageStatues(baseView, tag.imMessage);
                            }
                            // The send result is reported only for status 5, status 4, or statuses
                            // 900 to 1000.
                            if (message.getMsgStatus() == 5 ||
                                    message.getMsgStatus() == 4 || (message.getMsgStatus() >= 900 && message.getMsgStatus() <= 1000)) {
                                onSendResult(resCode, tag.imMessage);
                            }
                        }
                    }

                }
            }
        }
    }

    public void dealMessageStatues(BaseChatMsgView baseView, IMMessage message) {
        Exist.b(Exist.a() ? 1 : 0);
        // Status marks are shown only on messages sent by the current user. File, picture, video,
        // voice and single-link views then refine the mark by file status.
        if (message.getFromUid() == MessageTransferManager.getInstance().getCurrentUid()) {
            if (message.getMsgStatus() == 4 || (message.getMsgStatus() >= 900 && message.getMsgStatus() <= 1000)) {
                baseView.updateStatus(1);
            } else if (message.getMsgStatus() == 3) {
                baseView.updateStatus(2);
            } else if (message.getMsgStatus() == 11) {
                baseView.updateStatus(3);
            } else {
                baseView.updateStatus(0);
                if (baseView instanceof ChatFileMsgView
                        || baseView instanceof ChatPictureMsgView
                        || baseView instanceof ChatVideoMsgView
                        || baseView instanceof ChatVoiceMsgView
                        || baseView instanceof ChatSingleLinkMsgView) {
                    if (message.getFileStatus() == 4) {
                        baseView.updateStatus(1);
                    } else if (message.getFileStatus() == 2) {
                        baseView.updateStatus(2);
                    }
                }
            }
        }
        // 下载或上传完成后的更新
        if (baseView instanceof ChatPictureMsgView && message.getFileStatus() == 14) {
            onDownloadPicRes((ChatPictureMsgView) baseView, message);
        } else if (baseView instanceof ChatVideoMsgView && message.getFileStatus() == 14) {
            onDownloadVideoRes((ChatVideoMsgView) baseView, message);
        } else if (baseView instanceof ChatFileMsgView && message.getMsgStatus() == 5) {
            onUploadFileRes((ChatFileMsgView) baseView, message);
        }
    }

    private void onUploadFileRes(ChatFileMsgView chatFileMsgView, IMMessage message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (message != null) {
            String relativReadSize = FileUtils.formatFileSize(((FileMessage)message).getSize());
            if (chatFileMsgView != null) {
                chatFileMsgView.updateFileSize(relativReadSize);
            }
        }
    }

    public List<IMMessage> messageSort(List<IMMessage> msgList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (msgList != null && !msgList.isEmpty()) {
            Collections.sort(msgList, new Comparator<IMMessage>() {
                public int compare(IMMessage o1, IMMessage o2) {
                    Exist.b(Exist.a() ? 1 : 0);
                    // Ids are compared only when both are non-zero; otherwise the cts timestamps
                    // decide. Values are compared rather than subtracted, because a difference of
                    // two longs would not fit the int result.
                    if (o1.getMsgId() != 0 && o2.getMsgId() != 0) {
                        return o1.getMsgId() > o2.getMsgId() ? 1 : o1.getMsgId() == o2.getMsgId() ? 0 : -1;
                    } else {
                        return o1.getCts() > o2.getCts() ? 1 : o1.getCts() == o2.getCts() ? 0 : -1;
                    }
                }
            });
            // The list is sorted in place and the same instance is returned. Null or empty input
            // returns a new list, so callers that assign the result may end up with a different
            // list object.
            return msgList;
        } else {
            return new ArrayList<IMMessage>();
        }
    }

    public int addMessage2List(List<IMMessage> uiMessages) {
        Exist.b(Exist.a() ? 1 : 0);
        int addCount = 0;
        if (uiMessages != null) {
            for (IMMessage messageBean : uiMessages) {
                if (addMessage(messageBean)) {
                    addCount++;
                }
            }
            mMsgList = messageSort(mMsgList);
            if (addCount > 0) {
                MessageTransferManager.getInstance().notifyMsgCountChange(mMsgList.size());
            }
        }
        return addCount;
    }

    public void resetMessagesAndUpdate(ArrayList<IMMessage> messageBeans, final int lastPos) {
        Exist.b(Exist.a() ? 1 : 0);
        mMsgList.clear();
        addMessage2List(messageBeans);
        oldMsgUnreadPos = mMsgList.size();
        newMsgUnReadPos = oldMsgUnreadPos;
        mCurrentUnReadMsgCount = 0;
        // The unread state is reset: both boundaries go to the end and the old-unread count
        // becomes 0.
        mListAdapter.notifyDataSetChanged();
        if (!mMsgList.isEmpty()) {
            mListChat.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    mListChat.onRefreshComplete();
                    mListChat.setTranscriptMode(1);
                    mListChat.setSelection(lastPos);
                    updateUnReadNotify();
                }
            }, 100);
        } else {
            // An empty reset still reports a count of 0, which addMessage2List skips when nothing
            // was added.
            MessageTransferManager.getInstance().notifyMsgCountChange(0);
        }
    }

    public void addMessagesAndUpdate(ArrayList<IMMessage> messageBeans) {
        Exist.b(Exist.a() ? 1 : 0);
        addMessage2List(messageBeans);
        oldMsgUnreadPos = mMsgList.size();
        newMsgUnReadPos = oldMsgUnreadPos;
        mCurrentUnReadMsgCount = 0;
        mListAdapter.notifyDataSetChanged();
        if (!mMsgList.isEmpty()) {
            mListChat.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    mListChat.onRefreshComplete();
                    updateUnReadNotify();
                }
            }, 100);
        }
    }

    public void sendPanelAppendText(String text) {
        Exist.b(Exist.a() ? 1 : 0);
        SendPanel sendPanel = ((SendPanel) (getActivity().findViewById(R.id.send_panel)));
        if (sendPanel != null) {
            InputPanel.EditView editView = sendPanel.getControllers().editController.getEditView();
            if (editView != null) {
                editView.insertText(text);
                sendPanel.getInputPanel().resumeDefaultState();
            }
        }
    }

    @Override
    public void onSendMessageUIRes(final IMMessage message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (message.getChatId() == ChatCenter.getInstance().getChatId()) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    List<IMMessage> uiMessageTmp = new ArrayList<IMMessage>();
                    uiMessageTmp.add(message);
                    List<IMMessage> uiMessages = checkMessageList(uiMessageTmp);
                    if (!uiMessages.isEmpty()) {
                        addMessage2List(uiMessages);
                        mMsgList = messageSort(mMsgList);
                        mListAdapter.notifyDataSetChanged();
                        setListViewSelectionLast();
                        newMsgUnReadPos = mMsgList.size();
                    }
                }
            });
        }
    }

    @Override
    public void onRecvMessageUIRes(final List<IMMessage> msgs) {
        Exist.b(Exist.a() ? 1 : 0);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Exist.b(Exist.a() ? 1 : 0);
                UILog.d("onRecvMessageUIRes, msgs count = " + (msgs == null ? 0 : msgs.size()));
                ListView listView = (ListView) mListChat.findViewById(android.R.id.list);
                int lastPos = listView.getLastVisiblePosition();
                FragmentActivity activity = getActivity();
                if (activity != null && (activity instanceof UnreadCountChangedListener)) {
                    ((UnreadCountChangedListener) activity).onUnreadCountChanged();
                }

                if (getActivity() instanceof ChatActivity) {
                    ((ChatActivity) getActivity()).setTitle(false);
                }

                List<IMMessage> uiMessages = checkMessageList(msgs);

                int addCount = addMessage2List(uiMessages);
                mListChat.setTranscriptMode(1);
                mListAdapter.notifyDataSetChanged();

                // lastPos is taken before the new rows are added. Reading at or past the old last
                // row counts as being at the bottom, so the list follows the new messages and
                // marks them seen. With 20 messages, a lastPos of 19 or 20 qualifies.
                if (lastPos >= mMsgList.size() - 1) {
                    mListChat.setSelection(mMsgList.size());
                    if (addCount > 0) {
                        newMsgUnReadPos = mMsgList.size();
                    }
                }
                if (addCount > 0) {
                    updateUnReadNotify();
                }
            }
        });

    }

    @Override
    public void onQueryMessageUIRes(final int resCode, final List<IMMessage> uiMessages) {
        Exist.b(Exist.a() ? 1 : 0);
        UILog.e("ChatFragment.onQueryMessageUIRes,res=" + resCode + "," + (uiMessages == null ? "uimessage=null" : ("uimessage.size=" + uiMessages
                .size())));
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Exist.b(Exist.a() ? 1 : 0);
                if (resCode != 0) {
                    Toast.makeText(getActivity(), "拉取历史消息失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    mListChat.onRefreshComplete();
                    onQueryMessageListResult(resCode, uiMessages);
                } else {
                    // An empty server page ends paging. hasMore becomes false and the header
                    // labels change, so later pulls only close the header after 500 ms.
                    if (uiMessages == null || uiMessages.isEmpty()) {
                        mListChat.getLoadingLayoutProxy(true, false).setPullLabel(getString(R.string.no_more_messages));
                        mListChat.getLoadingLayoutProxy(true, false).setRefreshingLabel(getString(R.string.no_more_messages));
                        mListChat.getLoadingLayoutProxy(true, false).setReleaseLabel(getString(R.string.no_more_messages));
                        hasMore = false;
                        mListChat.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Exist.b(Exist.a() ? 1 : 0);
                                mListChat.getLoadingLayoutProxy(true, false).setLoadingDrawable(null);
                                mListChat.onRefreshComplete();
                                onQueryMessageListResult(resCode, uiMessages);
                            }
                        }, 500);
                    } else {
                        mListChat.onRefreshComplete();
                        addMessage2List(uiMessages);
                        mListAdapter.notifyDataSetChanged();
                        int count = uiMessages.size();
                        mListChat.setSelection(mMsgList.size() > count ? count + 1 : count);
                        mListChat.setTranscriptMode(1);
                        // The old-unread boundary is shifted only while unread messages remain.
                        // The new boundary always shifts, because prepended rows move every index.
                        if (mCurrentUnReadMsgCount > 0) {
                            oldMsgUnreadPos = oldMsgUnreadPos + count;
                        }
                        newMsgUnReadPos = newMsgUnReadPos + count;
                        onQueryMessageListResult(resCode, uiMessages);
                    }
                }
            }
        });
    }

    @Override
    public void onNotifyPubMenuChanges(final boolean isFullMenu) {
        Exist.b(Exist.a() ? 1 : 0);
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Exist.b(Exist.a() ? 1 : 0);
                Activity activity = getActivity();
                if (activity != null) {
                    SendPanel sendPanel = ((SendPanel) (activity.findViewById(R.id.send_panel)));
                    if (ChatCenter.getInstance().isPub()) {
                        if (sendPanel.getControllers().menuController instanceof IMMenuController) {
                            IMMenuController imMenuController = (IMMenuController) sendPanel.getControllers().menuController;
                            imMenuController.loadMenu();
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onQueryUInfoRes(final long dbId, final UIInfo uinfo) {
        Exist.b(Exist.a() ? 1 : 0);
        if (uinfo != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (mInited && mListChat != null) {
                        ListView listView = (ListView) mListChat.findViewById(android.R.id.list);
                        if (listView != null) {
                            int count = listView.getChildCount();
                            for (int i = 0; i < count; i++) {
                                View view = listView.getChildAt(i);
                                if (view != null && (view instanceof BaseChatMsgView)) {
                                    BaseChatMsgView baseView = (BaseChatMsgView) view;
                                    if (!((baseView.message.body instanceof ChatKitEventInfo)
                                            || (baseView.message.body instanceof ChatKitPubNoticeInfo)
                                            || (baseView.message.body instanceof ChatKitMultiLinkInfo)
                                            || (baseView.message.body instanceof ChatKitLinkInfo))) {
                                        // Event, notice and link bodies keep their sender display.
                                        // Others take the new name and avatar when the sender
                                        // matches.
                                        if (baseView.message.sender == uinfo.infoId) {
                                            baseView.setSenderInfo(uinfo.name, uinfo.avatarUrl);
                                        }
                                    }
                                    if (baseView.message.body instanceof ChatKitVCardInfo) {
                                        if (((ChatKitVCardInfo) baseView.message.body).uid == uinfo.infoId) {
                                            ((ChatVCardMsgView) baseView).setVCardInfo(uinfo.name, uinfo.avatarUrl, null);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            });

            if (!TextUtils.isEmpty(uinfo.name)) {
                // The title becomes "name(cid)", and only when the info belongs to the open chat.
                if (ChatCenter.getInstance().getChatId() == dbId) {
                    if (getActivity() instanceof ChatActivity) {
                        ((ChatActivity) getActivity()).setTitleString(uinfo.name + "(" + uinfo.infoId + ")", false);
                    }
                }
            }
        }
    }

    @Override
    public void onDeleteMessageRes(final int resCode, final String msgUUid) {
        Exist.b(Exist.a() ? 1 : 0);
        if (resCode != 0) {
            // A duration of 0 is Toast.LENGTH_SHORT.
            Toast.makeText(getActivity(), R.string.delete_message_failed, Toast.LENGTH_SHORT).show();
        } else {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    mListAdapter.onDeleteMessageRes(msgUUid);
                    mListAdapter.notifyDataSetChanged();
                }
            });
        }
    }

    @Override
    public void onChatTitleChange(CharSequence title) {
        Exist.b(Exist.a() ? 1 : 0);
        if (getActivity() instanceof ChatActivity) {
            ((ChatActivity) getActivity()).setTitleString(title, false);
        }
    }

    @Override
    public List<IMMessage> getMsgLists() {
        Exist.b(Exist.a() ? 1 : 0);
        return mMsgList;
    }

    @Override
    public void onSendPanelAvailable(boolean b, String hint) {
        Exist.b(Exist.a() ? 1 : 0);
        Activity activity = getActivity();
        if (activity != null) {
            SendPanel sendPanel = ((SendPanel) (activity.findViewById(R.id.send_panel)));
            if (sendPanel != null) {
                sendPanel.forbiddenInput(!b, hint);
            }
        }
        // Availability and hint are stored in ChatCenter as well as applied to the panel, which
        // may be absent.
        ChatCenter.getInstance().setSendPanelAvailableAndHint(b, hint);
    }

    @Override
    public void onProgress(final String url, final int progress) {
        Exist.b(Exist.a() ? 1 : 0);
        if (getActivity() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    ListView listView = (ListView) mListChat.findViewById(android.R.id.list);
                    int firstVisPos = listView.getFirstVisiblePosition();
                    int lastVisPos = listView.getLastVisiblePosition();
                    //在可见的消息列表中更新
                    for (int i = 0; i < (lastVisPos - firstVisPos) + 1; i++) {
                        View view = listView.getChildAt(i);
                        if (view != null) {
                            ChatLogAdapter.ViewHolder tag = (ChatLogAdapter.ViewHolder) view.getTag();
                            if (tag != null) {
                                switch (tag.type) {
                                    case 3:
                                        VideoMessage videoMessage = (VideoMessage)tag.imMessage;
                                        // Rows are matched by download url. A file row shows size
                                        // * progress / 100 of the total: 2048 bytes at 25 shows
                                        // 512.
                                        if (TextUtils.equals(url, videoMessage.getUrl())) {
                                            ((ChatLogAdapter.VideoHolder) tag).chatVideoMsgView.setProgress(
                                                    progress);
                                        }
                                        break;
                                    case 8:
                                        FileMessage fileMessage = (FileMessage) tag.imMessage;
                                        if (TextUtils.equals(url, fileMessage.getUrl())) {
                                            String totalSize = FileUtils.formatFileSize(fileMessage.getSize());
                                            String relativReadSize = FileUtils.formatFileSize(
                                                    (fileMessage.getSize() * progress) / 100);
                                            if (((ChatLogAdapter.FileView) tag).chatFileMsgView != null) {
                                                ((ChatLogAdapter.FileView) tag).chatFileMsgView.updateFileSize(
                                                        relativReadSize + "/" + totalSize);
                                            }
                                        }
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onSuccess(final String url, String file) {
        Exist.b(Exist.a() ? 1 : 0);
        if (getActivity() != null) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    if (!TextUtils.isEmpty(url)) {
                        //更新可见的消息列表
                        ListView listView = (ListView) mListChat.findViewById(android.R.id.list);
                        int firstVisPos = listView.getFirstVisiblePosition();
                        int lastVisPos = listView.getLastVisiblePosition();
                        for (int i = 0; i < (lastVisPos - firstVisPos) + 1; i++) {
                            View view = listView.getChildAt(i);
                            if (view != null) {
                                ChatLogAdapter.ViewHolder tag = (ChatLogAdapter.ViewHolder) view.getTag();
                                if (tag != null) {
                                    switch (tag.type) {
                                        case 3:
                                            VideoMessage videoMessage = (VideoMessage) tag.imMessage;
                                            if (TextUtils.equals(videoMessage.getScreenshotUrl(), url) || TextUtils
                                                    .equals(videoMessage.getUrl(), url)) {
                                                onDownloadVideoRes((ChatVideoMsgView) view, tag.imMessage);
                                            }
                                            break;
                                        case 4:
                                            ImageMessage imMessage = (ImageMessage) tag.imMessage;
                                            if (TextUtils.equals(imMessage.getThumbnailUrl(), url) || TextUtils
                                                    .equals(
                                                            imMessage.getNormalUrl(), url) || TextUtils.equals
                                                    (imMessage
                                                            .getOriginUrl(), url)) {
                                                onDownloadPicRes((ChatPictureMsgView) view, tag.imMessage);
                                            }
                                            break;
                                        case 2:
                                            AudioMessage audioMessage = (AudioMessage) tag.imMessage;
                                            if (TextUtils.equals(audioMessage.getUrl(), url)) {
                                            }
                                            break;
                                        case 8:
                                            FileMessage fileMessage = (FileMessage) tag.imMessage;
                                            if (TextUtils.equals(fileMessage.getUrl(), url)) {
                                                onDownloadFileRes((ChatLogAdapter.FileView) tag);
                                            }
                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onFailure(String url, final int code, String reason) {
    }

    private void onDownloadFileRes(ChatLogAdapter.FileView fileView) {
        Exist.b(Exist.a() ? 1 : 0);
        IMMessage fileMsg = fileView.imMessage;
        if (fileMsg != null) {
            String size = FileUtils.formatFileSize(((FileMessage)fileMsg).getSize());
            if (fileView.chatFileMsgView != null) {
                //更新状态
                fileView.chatFileMsgView.updateFileSize(size);
            }
        }
    }

    //下载完成更新
    private void onDownloadVideoRes(ChatVideoMsgView videoViewer, IMMessage message) {
        Exist.b(Exist.a() ? 1 : 0);
        VideoMessage videoMessage = (VideoMessage) message;
        File videoFile = new File(videoMessage.getPath());
        File screenshotFile = new File(videoMessage.getScreenshotPath());
        // A downloaded video starts playing. If only its screenshot is present, the preview is
        // refreshed.
        if (videoFile.exists()) {
            //视频已下载，播放
            videoViewer.startPlay();
        } else if (screenshotFile.exists()) {
            //截图已下载，更新截图
            videoViewer.updateScreenShotPath();
        }
    }

    //下载完成更新
    private void onDownloadPicRes(final ChatPictureMsgView picViewer, IMMessage message) {
        Exist.b(Exist.a() ? 1 : 0);
        ImageMessage msg = (ImageMessage) message;
        boolean isGif = false;
        if (!TextUtils.isEmpty(msg.getType())) {
            isGif = TextUtils.equals(msg.getType().toLowerCase(), "gif");
        }
        File originFile = MessageTransferManager.getInstance().getDownloadFile(msg.getMsgType(), msg.getOriginUrl());
        File thumbFile = MessageTransferManager.getInstance().getDownloadFile(msg.getMsgType(), msg.getThumbnailUrl());
        picViewer.setPicSize(mListAdapter.parsePicSize(msg));
        // A GIF shows the original only once it is on disk. Otherwise the thumbnail is used. If
        // neither file exists, the shown path is left as it is.
        if (isGif && originFile.exists()) {
            //显示原图
            picViewer.setPicPath(originFile.getPath());
        } else if (thumbFile.exists()) {
            //显示缩略图
            picViewer.setPicPath(thumbFile.getPath());
        }
    }

    public boolean addMessage(IMMessage uiMessage) {
        Exist.b(Exist.a() ? 1 : 0);
        boolean shouldCount = false;
        if (uiMessage != null) {
            boolean exist = false;
            int i = 0;
            for (IMMessage messageBean : mMsgList) {
                if (messageBean != null && messageBean.getMsgUuid().equals(uiMessage.getMsgUuid())) {
                    exist = true;
                    // A duplicate uuid never adds a row. Type 12 replaces the whole entry; any
                    // other type only takes the new cts and status.
                    if (uiMessage.getMsgType() == 12) {
                        mMsgList.set(i, uiMessage);
                    } else {
                        messageBean.setCts(uiMessage.getCts());
                        messageBean.setMsgStatus(uiMessage.getMsgStatus());
                    }
                }
                i++;
            }
            // New messages are kept only for this chat id. Format 1 also needs a matching peer app
            // id. Format 4 needs a matching peer uid, unless the customer uid is 0. Formats 2 and
            // 3 take all. Any other format adds nothing.
            if (!exist && uiMessage.getChatId() == mChatId) {
                switch (mChatFormat) {
                    case 1:
                        if (uiMessage.getPeerAppId() == ChatCenter.getInstance().getToAppID()) {
                            mMsgList.add(uiMessage);
                        }
                        break;
                    case 2:
                    case 3:
                        mMsgList.add(uiMessage);
                        break;
                    case 4:
                        if (ChatCenter.getInstance().getCustomerUid() != 0 && uiMessage.getPeerUid() == ChatCenter.getInstance().getCustomerUid()) {
                            mMsgList.add(uiMessage);
                        } else if (ChatCenter.getInstance().getCustomerUid() == 0) {
                            mMsgList.add(uiMessage);
                        }
                        break;
                }
            }
            // The result counts messages from other senders, including ones that were already in
            // the list. It does not mean a row was added.
            if (uiMessage.getFromUid() != MessageTransferManager.getInstance().getCurrentUid()) {
                shouldCount = true;
            }
        }
        return shouldCount;
    }

    private void findMinMsgId(List<IMMessage> messageBeanList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (messageBeanList == null || messageBeanList.isEmpty()) {
            return;
        }
        List<IMMessage> resultMessageList = new ArrayList<IMMessage>();
        for (IMMessage messageBean : messageBeanList) {
            if (messageBean.getMsgId() != 0) {
                resultMessageList.add(messageBean);
            }
        }

        if (!resultMessageList.isEmpty()) {
            // Entries with status 4 are ranked as Long.MAX_VALUE, so any other entry wins.
            // Messages with id 0 were already left out.
            IMMessage min = Collections.min(resultMessageList, new Comparator<IMMessage>() {
                @Override
                public int compare(IMMessage lhs, IMMessage rhs) {
                    Exist.b(Exist.a() ? 1 : 0);
                    long lMsgId = lhs.getMsgId();
                    long rMsgId = rhs.getMsgId();
                    if (lhs.getMsgStatus() == 4) {
                        lMsgId = Long.MAX_VALUE;
                    }
                    if (rhs.getMsgStatus() == 4) {
                        rMsgId = Long.MAX_VALUE;
                    }
                    return lMsgId > rMsgId ? 1 : (lMsgId == rMsgId ? 0 : -1);
                }
            });
            // mMinMsgId only ever decreases. It stays 0 until a non-zero id is seen.
            if (mMinMsgId == 0 || mMinMsgId > min.getMsgId()) {
                UILog.i("chatFragment.findMinMsgId.minMsgId change");
                mMinMsgId = min.getMsgId();
            }
            UILog.i("chatFragment.findMinMsgId.minMsgId=" + mMinMsgId + ",sort msgId=" + min.getMsgId() + ",imMessage" +
                    ".size=" + messageBeanList.size());
        }
    }

    public int sendMessage(IMMessage message, boolean historyMsg) {
        Exist.b(Exist.a() ? 1 : 0);
        if (!onSendPrepare(message)) {
            // When the activity's prepare hook refuses, the method returns 100, which
            // showErrorNotify shows as an unknown error.
            return 100;
        }
        message.setToUid(mChatId);
        message.setChatId(mChatId);
        switch (mChatFormat) {
            case 1:
                message.setCategory(1);
                message.setPeerAppId(mToAppID);
                message.setToAppId(mToAppID);
                break;
            case 2:
                message.setCategory(2);
                message.setPeerAppId(mToAppID);
                message.setToAppId(mToAppID);
                break;
            case 3:
                message.setCategory(3);
                message.setPubCategory(4);
                message.setPeerAppId(mToAppID);
                message.setToAppId(mToAppID);
                break;
            case 4:
                message.setCategory(3);
                message.setPubCategory(5);
                message.setPeerUid(mCustomerUid);
                message.setPeerAppId(mToAppID);
                message.setToAppId(mToAppID);
                break;
        }
        int resCode = MessageTransferManager.getInstance().sendMessage(message, mChatFormat, historyMsg, mSendMessageCallback);
        // Result codes 0 and 2 produce no toast here.
        if (resCode != 0 && resCode != 2 && getActivity() != null) {
            Toast.makeText(getActivity(), "消息发送异常，本地错误码：" + resCode, Toast.LENGTH_SHORT).show();
        }
        return resCode;
    }

    public void sendMessages(ArrayList<IMMessage> messages) {
        Exist.b(Exist.a() ? 1 : 0);
        long delay = 0;
        for (IMMessage message : messages) {
            sendMessageDelay(message, delay);
            // Each queued message is posted 600 ms after the previous one. Three messages go at 0,
            // 600 and 1200 ms, on the main looper.
            delay = delay + 600;
        }
    }

    private void sendMessageDelay(final IMMessage message, final long delay) {
        Exist.b(Exist.a() ? 1 : 0);
        if (mMessageHandler != null) {
            mMessageHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    sendMessage(message, false);
                }
            }, delay);
        }
    }

    public void showErrorNotify(final int resCode) {
        Exist.b(Exist.a() ? 1 : 0);
        ThreadPoolScheduler.getInstance().runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Exist.b(Exist.a() ? 1 : 0);
                if (getActivity() != null) {
                    // Codes not listed show no toast.
                    switch (resCode) {
                        case 9:
                            Toast.makeText(getActivity(), R.string.uisdk_send_message_error_db_not_ready, Toast
                                    .LENGTH_SHORT).show();
                            break;
                        case 10:
                            Toast.makeText(getActivity(), R.string.uisdk_send_message_error_unsupport_msg_type, Toast
                                    .LENGTH_SHORT).show();
                            break;
                        case 7:
                            Toast.makeText(getActivity(), R.string.uisdk_send_message_error_not_login, Toast
                                    .LENGTH_SHORT).show();
                            break;
                        case 100:
                            Toast.makeText(getActivity(), R.string.uisdk_send_message_error_unknown, Toast
                                    .LENGTH_SHORT).show();
                            break;
                        case 5:
                            Toast.makeText(getActivity(), R.string.uisdk_send_message_error_file_too_large, Toast
                                    .LENGTH_SHORT).show();
                            break;
                        case 3:
                            Toast.makeText(getActivity(), R.string
                                    .uisdk_send_message_error_local_file_not_exists, Toast.LENGTH_SHORT).show();
                            break;
                        case 6:
                            Toast.makeText(getActivity(), R.string.uisdk_send_message_error_file_format, Toast
                                    .LENGTH_SHORT).show();
                            break;
                        case 1:
                            Toast.makeText(getActivity(), R.string.uisdk_send_message_error_text_empty, Toast
                                    .LENGTH_SHORT).show();
                            break;
                        case 20:
                            Toast.makeText(getActivity(), R.string.uisdk_send_message_error_time_out, Toast
                                    .LENGTH_SHORT).show();
                            break;
                        case 8:
                            Toast.makeText(getActivity(), R.string.uisdk_send_message_error_no_local_data, Toast
                                    .LENGTH_SHORT).show();
                            break;
                        case 4:
                            Toast.makeText(getActivity(), R.string.uisdk_send_message_error_send_too_frequently, Toast
                                    .LENGTH_SHORT).show();
                            break;
                        case -1:
                            Toast.makeText(getActivity(), R.string.uisdk_send_message_error_fail, Toast
                                    .LENGTH_SHORT).show();
                            break;
                        default:
                            break;
                    }
                }
            }
        });
    }

    public void stopPlayVoice() {
        Exist.b(Exist.a() ? 1 : 0);
        mListAdapter.stopPlayVoice();
    }

    public void setDraft() {
        Exist.b(Exist.a() ? 1 : 0);
        View view = getActivity().findViewById(R.id.send_panel);
        if (view instanceof SendPanel) {
            InputPanel.EditView editView = ((SendPanel) view).getControllers().editController.getEditView();
            if (editView != null) {
                CharSequence text = editView.getText();
                if (!TextUtils.isEmpty(text)) {
                    MessageTransferManager.getInstance().setDraft(text.toString());
                } else {
                    MessageTransferManager.getInstance().setDraft(null);
                }
            }
        }
    }

    private void getMessageList(long startStamp, int count, IMClient
            .OperationCallback<List<IMMessage>> getMessageCallBack) {
        Exist.b(Exist.a() ? 1 : 0);
        // START_END mode bounds the local query below by the history start stamp.
        if (ChatCenter.getInstance().getHistoryType() == ChatHistoryFillType.START_END) {
            MessageTransferManager.getInstance().getMessageList(ChatCenter.getInstance().getHistoryStartStamp(), startStamp, count,
                    getMessageCallBack);
        } else {
            MessageTransferManager.getInstance().getMessageList(startStamp, count, getMessageCallBack);
        }
    }

    //发送消息时进度回调
    public void onUploadProgress(final String msgUuid, final int progress) {
        Exist.b(Exist.a() ? 1 : 0);
        if (progress > 0) {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    Exist.b(Exist.a() ? 1 : 0);
                    ListView listView = (ListView) mListChat.findViewById(android.R.id.list);
                    int firstVisPos = listView.getFirstVisiblePosition();
                    int lastVisPos = listView.getLastVisiblePosition();
                    //在可见的消息列表中更新
                    for (int i = 0; i < (lastVisPos - firstVisPos) + 1; i++) {
                        View view = listView.getChildAt(i);
                        if (view != null) {
                            ChatLogAdapter.ViewHolder tag = (ChatLogAdapter.ViewHolder) view.getTag();
                            if (tag != null) {
                                switch (tag.type) {
                                    case 8:
                                        ChatLogAdapter.FileView fileView = (ChatLogAdapter.FileView) tag;
                                        IMMessage msg = tag.imMessage;
                                        if (msg != null && msg.getMsgUuid().equalsIgnoreCase(msgUuid)) {
                                            if (fileView.chatFileMsgView != null && msg instanceof FileMessage) {
                                                String totalSize = FileUtils.formatFileSize(((FileMessage) msg).getSize());
                                                String relativReadSize = FileUtils.formatFileSize(
                                                        (((FileMessage) msg).getSize() * progress) / 100);
                                                // At 100 only the total is shown; below that,
                                                // "done/total".
                                                if (progress == 100) {
                                                    fileView.chatFileMsgView.updateFileSize(totalSize);
                                                } else {
                                                    fileView.chatFileMsgView.updateFileSize(relativReadSize + "/" + totalSize);
                                                }
                                            }
                                        }
                                        break;
                                    default:
                                        break;
                                }
                            }
                        }
                    }
                }
            });
        }
    }

    public void onGetMessageListResult(long dbId, List<IMMessage> msgList) {
    }

    public void onQueryMessageListResult(int resCode, List<IMMessage> messageBeanList) {
        Exist.b(Exist.a() ? 1 : 0);
        if (getActivity() != null && (getActivity() instanceof ChatActivity)) {
            ((ChatActivity) getActivity()).onQueryHistoryMessages(resCode, messageBeanList);
        }
    }

    public void setLoadMoreEnable(boolean isEnable) {
        Exist.b(Exist.a() ? 1 : 0);
        if (isEnable) {
            mListChat.getLoadingLayoutProxy(true, false).setPullLabel(getString(R.string.pull_to_refresh_pull_label));
            mListChat.getLoadingLayoutProxy(true, false).setRefreshingLabel(getString(R.string.pull_to_refresh_refreshing_label));
            mListChat.getLoadingLayoutProxy(true, false).setReleaseLabel(getString(R.string.pull_to_refresh_release_label));
            hasMore = true;
        } else {
            mListChat.getLoadingLayoutProxy(true, false).setPullLabel(getString(R.string.no_more_messages));
            mListChat.getLoadingLayoutProxy(true, false).setRefreshingLabel(getString(R.string.no_more_messages));
            mListChat.getLoadingLayoutProxy(true, false).setReleaseLabel(getString(R.string.no_more_messages));
            hasMore = false;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Exist.b(Exist.a() ? 1 : 0);
        switch (requestCode) {
            case 102:
                // Only the first result is checked. When no rationale is due after a denial, the
                // user is sent to system settings.
                if (grantResults.length > 0 && grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                    if (shouldShowRequestPermissionRationale(permissions[0])) {
                        Toast.makeText(getActivity(), "录制语音权限已经被拒绝", Toast.LENGTH_SHORT).show();
                    } else {
                        // Never ask again selected, or device policy prohibits the app from having that permission.
                        showNeverRequestMessage("录制语音需要您允许语音权限。您已经勾选了不再显示，如果需要，请点击设置，进入系统设置界面->权限，设置语音权限，然后点击两次后退，可以回到应用。");
                    }
                }
                break;
            default:
                // Other request codes are passed on to every child fragment.
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
                final FragmentManager fragmentManager = getChildFragmentManager();
                final List<Fragment> fragments = fragmentManager.getFragments();
                if (fragments != null) {
                    for (Fragment fragment : fragments) {
                        if (fragment != null) {
                            fragment.onRequestPermissionsResult(requestCode, permissions, grantResults);
                        }
                    }
                }
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Exist.b(Exist.a() ? 1 : 0);
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == INTENT_PICK_RECENT_CHAT && resultCode == Activity.RESULT_OK) {
            // Missing extras default to chat id 0, the current account's app id, customer 0 and
            // format 1.
            forwardMessage(data.getLongExtra("chatId", 0), data.getShortExtra("appid", AccountManager.getInstance().getAppId()), data.getLongExtra("customerId", 0), data
                    .getShortExtra("chatFormat", (short) 1), data.getStringExtra("msgUuid"));
        }
    }

    public void forwardMessage(final long toUid, final short appId, final long customerId, final short chatFormat, final String msgUuid) {
        Exist.b(Exist.a() ? 1 : 0);
        MessageTransferManager.getInstance().getMessageByUuid(msgUuid, new OperationUICallback<IMMessage>() {
            @Override
            public void onResultOnUIThread(IMMessage message) {
                Exist.b(Exist.a() ? 1 : 0);
                if (message == null) {
                    Toast.makeText(getActivity(), "转发消息失败", Toast.LENGTH_SHORT).show();
                } else {
                    // A notice is forwarded as a link message of type 6, carrying its content,
                    // title, link and image.
                    if (message instanceof NoticeMessage) {
                        LinkMessage link = new LinkMessage();
                        message.copyTo(link);
                        link.setMsgType(6);
                        link.setContent(((NoticeMessage) message).getContent());
                        link.setTitle(((NoticeMessage) message).getTitle());
                        link.setLink(((NoticeMessage) message).getLink());
                        link.setImage(((NoticeMessage) message).getImage());
                        message = link;
                    }
                    message.setPeerAppId(appId);
                    message.setToAppId(appId);
                    message.setToUid(toUid);
                    message.setChatId(toUid);
                    int category = 1;
                    switch (chatFormat) {
                        case 1:
                            message.setCategory(1);
                            category = 1;
                            break;
                        case 2:
                            message.setCategory(2);
                            category = 2;
                            break;
                        case 3:
                            message.setCategory(3);
                            message.setPubCategory(4);
                            category = 3;
                            break;
                        case 4:
                            message.setCategory(3);
                            message.setPubCategory(5);
                            message.setPeerUid(customerId);
                            category = 3;
                            break;
                        // An unknown format leaves the message category untouched and uses
                        // category 1 for the vCard lookup.
                        default:
                            category = 1;
                            break;
                    }
                    if (message instanceof MediaMessage) {
                        ((MediaMessage) message).setOperationType(1);
                    }
                    // Forwarding into the chat already open sends directly. Any other target opens
                    // that chat, and its fragment sends the message from ChatParam in
                    // processChatParam.
                    if (toUid == ChatCenter.getInstance().getChatId() && chatFormat == ChatCenter.getInstance().getChatFormat()) {
                        if (appId == ChatCenter.getInstance().getToAppID()) {
                            if (customerId == ChatCenter.getInstance().getCustomerUid()) {
                                int resCode = MessageTransferManager.getInstance().sendMessage(message, chatFormat, false, mSendMessageCallback);
                                if (resCode != 0) {
                                    showErrorNotify(resCode);
                                }
                                return;
                            }
                        }
                    }
                    final IMMessage finalMessage = message;
                    MessageTransferManager.getInstance().getVCard(toUid, (short) category, new IMClient.OperationCallback<UIInfo>() {
                        @Override
                        public void onResult(UIInfo uiInfo) {
                            Exist.b(Exist.a() ? 1 : 0);
                            // The title falls back to the chat id when no name is known.
                            String title = (uiInfo == null || TextUtils.isEmpty(uiInfo.name)) ? String.valueOf(finalMessage.getChatId()) : uiInfo.name;
                            ChatParam chatParam = new ChatParam();
                            HashMap<String, Object> hashMap = new HashMap<String, Object>();
                            hashMap.put(FORWORD_MSGUUID, finalMessage);
                            chatParam.setOtherParams(hashMap);
                            IMKit.getInstance().setChatParam(chatParam);
                            MessageTransferManager.getInstance().startChatActivity(getActivity(), finalMessage.getChatId(), finalMessage.getPeerAppId(), chatFormat, customerId, title);
                        }
                    });


                }
            }
        });
    }

    private boolean onSendPrepare(IMMessage message) {
        Exist.b(Exist.a() ? 1 : 0);
        if (getActivity() instanceof ChatActivity) {
            return ((ChatActivity) getActivity()).onSendMessagePrepare(message);
        }
        return true;
    }

    private boolean onSendResult(final int code, IMMessage IMMessage) {
        Exist.b(Exist.a() ? 1 : 0);
        if (getActivity() instanceof ChatActivity) {
            // Code 5 is reported to the activity as 0.
            return ((ChatActivity) getActivity()).onSendMessageResult((code == 5) ? 0 : code, IMMessage);
        }
        return true;
    }

    private List<IMMessage> checkMessageList(List<IMMessage> uiMessages) {
        Exist.b(Exist.a() ? 1 : 0);
        List<IMMessage> result = new ArrayList<IMMessage>();

        if (uiMessages == null || uiMessages.isEmpty()) {
            return result;
        }

        if (ChatCenter.getInstance().getHistoryType() == ChatHistoryFillType.DEFAULT) {
            result = uiMessages;
        } else {
            long endStamp = ChatCenter.getInstance().getHistoryEndStamp();
            // An end stamp of 0 means no upper bound. Otherwise messages newer than the end stamp
            // are dropped in non-DEFAULT mode.
            if (endStamp == 0) endStamp = Long.MAX_VALUE;

            for (IMMessage message : uiMessages) {
                if (message.getCts() <= endStamp) {
                    result.add(message);
                }
            }
        }


        return result;
    }

    private boolean needNotifySDKLeaveChat() {
        Exist.b(Exist.a() ? 1 : 0);
        // This is false only when ChatCenter still points at the same chat but holds a different
        // activity id. In every other case, including a null id on both sides, the leave is
        // reported.
        if (TextUtils.equals(mChatActivityId, ChatCenter.getInstance().getChatActivityID()) || mChatId != ChatCenter.getInstance().getChatId() || mCustomerUid != ChatCenter.getInstance().getCustomerUid() || mToAppID != ChatCenter.getInstance().getToAppID() || mChatFormat != ChatCenter.getInstance().getChatFormat()) {
            return true;
        }

        return false;
    }
}
