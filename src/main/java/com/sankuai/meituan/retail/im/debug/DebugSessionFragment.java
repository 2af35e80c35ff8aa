/*
 * Runs a debug IM session screen whose title bar shows the current account, app, device, store and
 * session details and can copy them to the clipboard. startSession2 stores the caller's fragment
 * and session id in static fields and opens the session with a new DebugSessionFragment. The title
 * bar reads those statics when its view is built, and the back button reopens the same session id
 * with the stored host fragment. Message views come from DebugMsgViewAdapter, and a send attempt
 * is answered with a toast telling the user not to send.
 */
package com.sankuai.meituan.retail.im.debug;

import android.content.ClipData;
import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.ClipboardService;
import com.meituan.android.privacy.interfaces.Privacy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.wme.common.bean.DeviceInfo2;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.xm.im.IMClient;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.common.view.titlebar.DefaultTitleBarAdapter;
import com.sankuai.xm.imui.common.view.titlebar.TitleBarAdapter;
import com.sankuai.xm.imui.session.SessionFragment;
import com.sankuai.xm.imui.session.SessionProvider;
import com.sankuai.xm.imui.session.entity.UIMessage;
import com.sankuai.xm.imui.session.view.adapter.IMsgViewAdapter;
import com.sankuai.xm.ui.IMKit;

public class DebugSessionFragment extends SessionFragment {

    /**
     * 当前使用的SessionId
     */
    public static SessionId sessionId;
    /**
     * Fragment passed to the latest startSession2 call; the back button hands this same instance
     * back to IMKit instead of creating a new one. Like sessionId, it is shared by every instance
     * and overwritten by each startSession2 call.
     */
    public static SessionFragment hostFragment;
    public DebugTitleBarAdapter titleBarAdapter;
    /**
     * Tag given to Privacy.createClipboardManager when the title bar requests the clipboard.
     */
    public static String clipboardTag;

    static {
        Paladin.record(-8136840630210897023L);
        clipboardTag = "<privacy-token>";
    }

    public DebugSessionFragment() {
        // Each fragment gets its own title bar adapter, while the session data that adapter shows
        // is static.
        this.titleBarAdapter = new DebugTitleBarAdapter();
    }

    public static SessionId getSessionId2() {
        return sessionId;
    }

    public static SessionFragment getHostFragment() {
        return hostFragment;
    }

    /**
     * Must run before the debug fragment builds its title bar, because initView reads the session
     * id stored here through getSessionId2.
     */
    public static void startSession2(SessionFragment sessionFragment, @NonNull SessionId sessionId) {
        DebugSessionFragment.hostFragment = sessionFragment;
        DebugSessionFragment.sessionId = sessionId;
        RetailIMManager.getInstance();
        IMKit.getInstance().startSession(sessionFragment.getContext(), sessionId, new SessionProvider() {
            @Override
            public SessionFragment createSessionFragment() {
                return new DebugSessionFragment();
            }
        }, null);
    }

    @Override
    public TitleBarAdapter getTitleBarAdapter() {
        // The back listener is set again on every call. setOnBackListener also binds it to the
        // back view if that view already exists, so the order relative to createView does not
        // matter.
        titleBarAdapter.setOnBackListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                RetailIMManager.getInstance();
                // Reopens the stored session id but supplies the stored host fragment, so the
                // session returns to the fragment that called startSession2.
                IMKit.getInstance().startSession(getContext(), getSessionId2(), new SessionProvider() {
                    @Override
                    public SessionFragment createSessionFragment() {
                        return getHostFragment();
                    }
                }, null);
            }
        });
        return titleBarAdapter;
    }

    @Override
    public IMsgViewAdapter getMsgViewAdapter() {
        return new DebugMsgViewAdapter();
    }


    private static class DebugTitleBarAdapter extends DefaultTitleBarAdapter {
        /**
         * 后退控件
         */
        public ImageView backView;
        /**
         * panel 控件
         */
        public TextView panelView;
        /**
         * copy 控件
         */
        public TextView copyView;

        /**
         * 返回Listener
         */
        public View.OnClickListener backListener;

        /**
         * 根据context生成view
         *
         * @param context   Context对象
         * @param container parent view
         * @return 生成的view
         */
        @Override
        public View createView(Context context, ViewGroup container) {
            // With a missing context or container, no view is built and no listener is bound.
            if (context == null || container == null) {
                return null;
            }
            // Because attachToRoot is true, inflate returns the container itself, so initView
            // searches the container for the back, panel and copy views.
            View view = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_im_session_fragment_debug), container, true);
            initView(view);
            return view;
        }

        /**
         * 初始化控件
         *
         * @param rootView 根view
         */
        @Override
        public void initView(View rootView) {
            // This may return null; the copy button then shows a failure toast instead of copying.
            final ClipboardService clipboard = Privacy.createClipboardManager(rootView.getContext(), clipboardTag);
            backView = (ImageView) rootView.findViewById(R.id.back);
            panelView = (TextView) rootView.findViewById(R.id.panel);
            copyView = (TextView) rootView.findViewById(R.id.copy);

            PoiInfo soldPoi = PoiManager.getInstance().getPoiInfo();
            // The text is built once here, so every later copy uses this snapshot even if the uid,
            // store or static session id change afterwards.
            String debugInfo = "当前登陆的大象uid: " + IMClient.getInstance().getUid() +
                    "\n当前应用版本: " + DeviceInfo2.appVersion +
                    "\n当前appId: " + IMClient.getInstance().getAppId() +
                    "\n当前设备: 商家B端 - Android" +
                    "\n当前系统版本: " + Build.VERSION.RELEASE +
                    "\n当前poiId: " + soldPoi.wmPoiId +
                    "\n当前SessionId: { " +
                    "ChatId:" + getSessionId2().getChatId() +
                    ", PeerUid: " + getSessionId2().getSubChatId() +
                    ", Channel: " + getSessionId2().getChannel() +
                    ", Category: " + getSessionId2().getCategory()+
                    ", PeerAppId: " + getSessionId2().getPeerAppId() +
                    ", SubCategory: " + getSessionId2().getSubCategory() +
                    ", SID: " + getSessionId2().getSID() +
                    " }";

            panelView.setText(debugInfo);
            // Binds whatever listener was stored before the view existed, which may be null; a
            // later setOnBackListener call rebinds the view directly.
            backView.setOnClickListener(backListener);
            copyView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (clipboard != null) {
                        ClipData clipData = ClipData.newPlainText("debug_session_info", debugInfo);
                        clipboard.setPrimaryClip(clipData);
                        ToastUtils2.showToast("复制成功");
                    } else {
                        ToastUtils2.showToast("复制失败，请稍后再试");
                    }
                }
            });
        }

        /**
         * 设置 back 监听
         *
         * @param listener 监听
         */
        @Override
        public void setOnBackListener(View.OnClickListener listener) {
            this.backListener = listener;
            if (backView != null) {
                backView.setOnClickListener(listener);
            }
        }
    }

    @Override
    public boolean onPreSendMessage(UIMessage data) {
        Toast.makeText(getContext(), "Debug 面板 请不要发送消息", Toast.LENGTH_SHORT).show();
        // Returns true for every message, after the toast.
        return true;
    }
}
