/*
 * Holds chat UI settings per session, keyed by a short value: title-bar, avatar and send-panel
 * configs in SparseArrays, long-click menu lists per short and int key, and menu labels and
 * listeners per menu type. Callers get the shared instance from getInstance and register settings
 * through the setters. The chat UI reads them back through getters that fall back to fixed
 * defaults when nothing is stored for a key. Some setters pass data on to ListenerManager or the
 * global Config. Most methods first offer the call to PatchProxy and, when it reports support,
 * return its dispatched result instead of running their own body.
 */
package com.sankuai.xm.ui.session;

import android.content.res.ColorStateList;
import android.util.SparseArray;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.chatkit.AvatarConfig;
import com.sankuai.xm.chatkit.Config;
import com.sankuai.xm.ui.action.actionInterface.BackBtnClickListener;
import com.sankuai.xm.ui.action.actionInterface.RightImgClickListener;
import com.sankuai.xm.ui.chatbridge.ListenerManager;
import com.sankuai.xm.ui.chatbridge.callback.OnMsgMenuListener;
import com.sankuai.xm.ui.entity.ChatMsgMenuContext;
import com.sankuai.xm.ui.entity.ChatMsgMenuType;
import com.sankuai.xm.ui.session.config.SendPanelConfig;
import com.sankuai.xm.ui.session.config.SessionAvatarConfig;
import com.sankuai.xm.ui.session.config.SessionTitleBarConfig;

import java.util.HashMap;

import pnf.this_.object.does.not.Exist;

/**
 * 会话相关配置类
 * 通过SessionSetting.getInstance配置会话相关
 */
public class SessionSetting {

    /**
     * Static hook passed to every PatchProxy.isSupport check in this class. When isSupport returns
     * true, the method returns the result of PatchProxy.accessDispatch and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Volatile, so the double-checked locking in getInstance never hands out a reference to a
     * half-built instance.
     */
    private static volatile SessionSetting mChatSetting;
    /**
     * Plain int with no PatchProxy check in its getter or setter. It stays 0 until
     * setAudioMsgStampLimit is called.
     */
    private int mAudioMsgStampLimit;
    /**
     * Title-bar configs keyed by the session short, widened to an int SparseArray key. Every
     * title-bar getter falls back to a default when the key is absent.
     */
    private SparseArray<SessionTitleBarConfig> mTitleBarConfigs;
    /**
     * Avatar configs per session short. The stored values are also read as AvatarConfig in
     * isUseRoundPortrait and the default-resource getters.
     */
    private SparseArray<SessionAvatarConfig> mAvatarConfigs;
    /**
     * Send-panel configs per session short. getSendPanelConfig fills in a new SendPanelConfig for
     * a missing key, so entries can appear without a setter call.
     */
    private SparseArray<SendPanelConfig> mSendPanelConfigs;
    /**
     * Session short, then an int key, then the menu items for a long click. All access is
     * synchronized on this map, and registerMsgMenus stores only arrays that
     * CollectionUtils.isEmpty reports as non-empty.
     */
    private HashMap<Short, HashMap<Integer, ChatMsgMenuType[]>> mMsgMenus;
    /**
     * Menu type, then short key, then the menu context. Key -1 holds the default entry that
     * getMenuContext falls back to. All access is synchronized on this map.
     */
    private HashMap<ChatMsgMenuType, HashMap<Short, ChatMsgMenuContext>> mMenuTypes;

    /**
     * Creates empty containers for every config kind. The constructor is public, so instances
     * other than the one from getInstance can exist, and each has its own maps.
     */
    public SessionSetting() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "74ee9f8ea4b1fdfdd58e10dba2db4da0", 6917529027641081856L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "74ee9f8ea4b1fdfdd58e10dba2db4da0", new Class[0], Void.TYPE);
            return;
        }
        this.mTitleBarConfigs = new SparseArray<>();
        this.mAvatarConfigs = new SparseArray<>();
        this.mSendPanelConfigs = new SparseArray<>();
        this.mMsgMenus = new HashMap<>();
        this.mMenuTypes = new HashMap<>();
    }

    /**
     * Lazily creates the shared instance with double-checked locking. The outer null test avoids
     * locking once the instance exists, and the inner test stops two threads that both saw null
     * from each building one.
     */
    public static SessionSetting getInstance() {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "8da83ef80ec130a7c9a5c0cfdbd0c7f9", 6917529027641081856L, new Class[0], SessionSetting.class)) {
            return (SessionSetting) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "8da83ef80ec130a7c9a5c0cfdbd0c7f9", new Class[0], SessionSetting.class);
        }
        if (mChatSetting == null) {
            synchronized (SessionSetting.class) {
                if (mChatSetting == null) {
                    mChatSetting = new SessionSetting();
                }
            }
        }
        return mChatSetting;
    }

    /**
     * Copies the avatar and send-panel configs stored for this key into the global Config. For a
     * key with no entry, SparseArray.get yields null, and that null is what gets passed on.
     */
    public void resetChatKitConfig(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "c9df091de808dcf1c75af28b8d5c07e2", 6917529027641081856L, new Class[]{Short.TYPE}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "c9df091de808dcf1c75af28b8d5c07e2", new Class[]{Short.TYPE}, Void.TYPE);
            return;
        }
        Config.get().setAvatarConfig(this.mAvatarConfigs.get(s));
        Config.get().setSendPanelConfig(this.mSendPanelConfigs.get(s));
    }

    /**
     * Stores the avatar config without applying it to Config. It becomes active only through
     * resetChatKitConfig.
     */
    public void setAvatarConfig(short s, SessionAvatarConfig sessionAvatarConfig) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Short(s), sessionAvatarConfig}, this, changeQuickRedirect, false, "f87f862337a034bb3c36654171d50e55", 6917529027641081856L, new Class[]{Short.TYPE, SessionAvatarConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Short(s), sessionAvatarConfig}, this, changeQuickRedirect, false, "f87f862337a034bb3c36654171d50e55", new Class[]{Short.TYPE, SessionAvatarConfig.class}, Void.TYPE);
            return;
        }
        this.mAvatarConfigs.put(s, sessionAvatarConfig);
        // The click listener is forwarded only when both the config and its listener are non-null.
        // A null config is still stored and then reads back as "no config" in the getters.
        if (sessionAvatarConfig != null && sessionAvatarConfig.getClickListener() != null) {
            ListenerManager.getInstance().setAvatarClickListener(s, sessionAvatarConfig.getClickListener());
        }
    }

    /**
     * Unlike setAvatarConfig, this stores the config and also applies it to the global Config
     * right away, whatever key it was stored under.
     */
    public void setSendPanelConfig(short s, SendPanelConfig sendPanelConfig) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Short(s), sendPanelConfig}, this, changeQuickRedirect, false, "b6b9b4388e9682566e7c43874796fac4", 6917529027641081856L, new Class[]{Short.TYPE, SendPanelConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Short(s), sendPanelConfig}, this, changeQuickRedirect, false, "b6b9b4388e9682566e7c43874796fac4", new Class[]{Short.TYPE, SendPanelConfig.class}, Void.TYPE);
            return;
        }
        this.mSendPanelConfigs.put(s, sendPanelConfig);
        Config.get().setSendPanelConfig(sendPanelConfig);
    }

    public boolean isUseRoundPortrait(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        AvatarConfig avatarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "8ea3d8adfb551686e3680c2424ce3e22", 6917529027641081856L, new Class[]{Short.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "8ea3d8adfb551686e3680c2424ce3e22", new Class[]{Short.TYPE}, Boolean.TYPE)).booleanValue();
        }
        // False when no avatar config is stored for the key. Otherwise the result is the config's
        // own round-portrait flag.
        return ((avatarConfig = this.mAvatarConfigs.get(s)) == null || !avatarConfig.isRoundPortrait()) ? false : true;
    }

    public int getDefaultAvatarResourceLeft(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        AvatarConfig avatarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "82ac1ba705be5ab00ad09c9073521463", 6917529027641081856L, new Class[]{Short.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "82ac1ba705be5ab00ad09c9073521463", new Class[]{Short.TYPE}, Integer.TYPE)).intValue();
        }
        // Falls back to the SessionAvatarConfig class constant when the key has no config. The
        // right-side getter below follows the same pattern with its own constant.
        return (avatarConfig = this.mAvatarConfigs.get(s)) == null ? SessionAvatarConfig.DEFAULT_AVATAR_RESOURCE_LEFT : avatarConfig.getDefaultAvatarResourceLeft();
    }

    public int getDefaultAvatarResourceRight(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        AvatarConfig avatarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "65eb332d4c2f10c0ac0eff350222aeb4", 6917529027641081856L, new Class[]{Short.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "65eb332d4c2f10c0ac0eff350222aeb4", new Class[]{Short.TYPE}, Integer.TYPE)).intValue();
        }
        return (avatarConfig = this.mAvatarConfigs.get(s)) == null ? SessionAvatarConfig.DEFAULT_AVATAR_RESOURCE_RIGHT : avatarConfig.getDefaultAvatarResourceRight();
    }

    /**
     * Checks both levels of mMsgMenus under its lock. The short test must come first, because the
     * inner get would return null for an unknown session.
     */
    public boolean hasMsgLongClickItems(int i, short s) {
        Exist.b(Exist.a() ? 1 : 0);
        boolean z;
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Short(s)}, this, changeQuickRedirect, false, "aa166d972ba63af8e57e13aafd161d03", 6917529027641081856L, new Class[]{Integer.TYPE, Short.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Short(s)}, this, changeQuickRedirect, false, "aa166d972ba63af8e57e13aafd161d03", new Class[]{Integer.TYPE, Short.TYPE}, Boolean.TYPE)).booleanValue();
        }
        synchronized (this.mMsgMenus) {
            z = this.mMsgMenus.containsKey(s) && this.mMsgMenus.get(s).containsKey(i);
        }
        return z;
    }

    /**
     * Defaults to true: a missing title-bar config means the default title is used. With a config
     * present, its own flag decides.
     */
    public boolean isUseDefaultTitle(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        SessionTitleBarConfig sessionTitleBarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "684fc5606f391de887bdff3a4223612d", 6917529027641081856L, new Class[]{Short.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "684fc5606f391de887bdff3a4223612d", new Class[]{Short.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return (sessionTitleBarConfig = this.mTitleBarConfigs.get(s)) == null || sessionTitleBarConfig.isUserDefaultTitle();
    }

    /**
     * Never returns null. A missing session or int key yields a new empty array. A hit returns the
     * same array instance that registerMsgMenus stored, so changes to it show up in later lookups.
     */
    public ChatMsgMenuType[] getMsgLongClickItems(int i, short s) {
        Exist.b(Exist.a() ? 1 : 0);
        ChatMsgMenuType[] chatMsgMenuTypeArr;
        if (PatchProxy.isSupport(new Object[]{new Integer(i), new Short(s)}, this, changeQuickRedirect, false, "47577d4e40011d1f2881ba7cf8baddc0", 6917529027641081856L, new Class[]{Integer.TYPE, Short.TYPE}, ChatMsgMenuType[].class)) {
            return (ChatMsgMenuType[]) PatchProxy.accessDispatch(new Object[]{new Integer(i), new Short(s)}, this, changeQuickRedirect, false, "47577d4e40011d1f2881ba7cf8baddc0", new Class[]{Integer.TYPE, Short.TYPE}, ChatMsgMenuType[].class);
        }
        synchronized (this.mMsgMenus) {
            HashMap map = this.mMsgMenus.get(s);
            if (map == null || !map.containsKey(Integer.valueOf(i))) {
                chatMsgMenuTypeArr = new ChatMsgMenuType[0];
            } else {
                chatMsgMenuTypeArr = (ChatMsgMenuType[]) map.get(Integer.valueOf(i));
            }
        }
        return chatMsgMenuTypeArr;
    }

    public int getAudioMsgStampLimit() {
        Exist.b(Exist.a() ? 1 : 0);
        return this.mAudioMsgStampLimit;
    }

    public void setAudioMsgStampLimit(int audioMsgStampLimit) {
        this.mAudioMsgStampLimit = audioMsgStampLimit;
    }

    /**
     * Defaults to true when no send-panel config exists, matching isUseDefaultTitle.
     */
    public boolean isUseDefaultSmiley(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        SendPanelConfig sendPanelConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "7ed26906caa267c6fccc253813c5bc2c", 6917529027641081856L, new Class[]{Short.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "7ed26906caa267c6fccc253813c5bc2c", new Class[]{Short.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return (sendPanelConfig = this.mSendPanelConfigs.get(s)) == null || sendPanelConfig.isUseDefaultSmiley();
    }

    /**
     * Creates and stores a default config for a missing key, so repeated calls for the same key
     * return one shared, editable object. The new config is stored but not pushed to Config.
     */
    public SendPanelConfig getSendPanelConfig(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "07bcab60e6d189dbfbbd60686aad8bc0", 6917529027641081856L, new Class[]{Short.TYPE}, SendPanelConfig.class)) {
            return (SendPanelConfig) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "07bcab60e6d189dbfbbd60686aad8bc0", new Class[]{Short.TYPE}, SendPanelConfig.class);
        }
        SendPanelConfig sendPanelConfig = this.mSendPanelConfigs.get(s);
        if (sendPanelConfig == null) {
            SendPanelConfig newConfig = new SendPanelConfig();
            this.mSendPanelConfigs.put(s, newConfig);
            return newConfig;
        }
        return sendPanelConfig;
    }

    /**
     * False unless a title-bar config exists and its showChatUnread returns true.
     */
    public boolean showUnreadOnTitleBar(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        SessionTitleBarConfig sessionTitleBarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "97db5d37ff44afca2848ff3f78cd3776", 6917529027641081856L, new Class[]{Short.TYPE}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "97db5d37ff44afca2848ff3f78cd3776", new Class[]{Short.TYPE}, Boolean.TYPE)).booleanValue();
        }
        return !((sessionTitleBarConfig = this.mTitleBarConfigs.get(s)) == null || !sessionTitleBarConfig.showChatUnread());
    }

    public int getChatTitleBarBackground(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        SessionTitleBarConfig sessionTitleBarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "f654bf0139ef5e09005c7f11ca4c7e48", 6917529027641081856L, new Class[]{Short.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "f654bf0139ef5e09005c7f11ca4c7e48", new Class[]{Short.TYPE}, Integer.TYPE)).intValue();
        }
        // Returns -1 when no title-bar config is stored. Callers compare against -1 to keep their
        // own background.
        return (sessionTitleBarConfig = this.mTitleBarConfigs.get(s)) == null ? -1 : sessionTitleBarConfig.getTitleBarBackground();
    }

    /**
     * Stores the config, then forwards only the right-image listener to ListenerManager. The back,
     * right-first and right-text listeners are read straight from the config by the getters below.
     */
    public void setTitleBarConfig(short s, SessionTitleBarConfig sessionTitleBarConfig) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Short(s), sessionTitleBarConfig}, this, changeQuickRedirect, false, "9d53dcabc7900c4e94ff163261ee92ce", 6917529027641081856L, new Class[]{Short.TYPE, SessionTitleBarConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Short(s), sessionTitleBarConfig}, this, changeQuickRedirect, false, "9d53dcabc7900c4e94ff163261ee92ce", new Class[]{Short.TYPE, SessionTitleBarConfig.class}, Void.TYPE);
            return;
        }
        this.mTitleBarConfigs.put(s, sessionTitleBarConfig);
        if (sessionTitleBarConfig != null && sessionTitleBarConfig.getRightImgClickListener() != null) {
            ListenerManager.getInstance().setRightImgClickListener(s, sessionTitleBarConfig.getRightImgClickListener());
        }
    }

    /**
     * Returns 0 when no config is stored for the key. The right-first image and right-text
     * background getters use the same 0 fallback.
     */
    public int getRightImgRes(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        SessionTitleBarConfig sessionTitleBarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "9173bc6192c72381e009d85a3b8782b7", 6917529027641081856L, new Class[]{Short.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "9173bc6192c72381e009d85a3b8782b7", new Class[]{Short.TYPE}, Integer.TYPE)).intValue();
        }
        if ((sessionTitleBarConfig = this.mTitleBarConfigs.get(s)) != null) {
            return sessionTitleBarConfig.getRightIconResource();
        }
        return 0;
    }

    public int getRightFirstImgRes(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        SessionTitleBarConfig sessionTitleBarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "040e60d9a17c2faf988ecd032782989c", 6917529027641081856L, new Class[]{Short.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "040e60d9a17c2faf988ecd032782989c", new Class[]{Short.TYPE}, Integer.TYPE)).intValue();
        }
        if ((sessionTitleBarConfig = this.mTitleBarConfigs.get(s)) != null) {
            return sessionTitleBarConfig.getRightFirstIconResource();
        }
        return 0;
    }

    /**
     * Returns null, not a default ColorStateList, when the key has no config.
     */
    public ColorStateList getRightTextColor(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        SessionTitleBarConfig sessionTitleBarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "dd3a945b4ff30cb0c7a116493cbc3430", 6917529027641081856L, new Class[]{Short.TYPE}, ColorStateList.class)) {
            return (ColorStateList) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "dd3a945b4ff30cb0c7a116493cbc3430", new Class[]{Short.TYPE}, ColorStateList.class);
        }
        if ((sessionTitleBarConfig = this.mTitleBarConfigs.get(s)) == null) {
            return null;
        }
        return sessionTitleBarConfig.getRightTextColor();
    }

    public int getRightTextBgRes(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        SessionTitleBarConfig sessionTitleBarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "e72132abd6f8a0b10372db09128c3b15", 6917529027641081856L, new Class[]{Short.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "e72132abd6f8a0b10372db09128c3b15", new Class[]{Short.TYPE}, Integer.TYPE)).intValue();
        }
        if ((sessionTitleBarConfig = this.mTitleBarConfigs.get(s)) != null) {
            return sessionTitleBarConfig.getRightTextBgResource();
        }
        return 0;
    }

    /**
     * The back, right-first, right and right-text listener getters all return null for a key with
     * no title-bar config, so callers must handle null.
     */
    public BackBtnClickListener getTitleBarBackListener(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        SessionTitleBarConfig sessionTitleBarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "5f38d63fcd5ee78c18f90d6b0192824c", 6917529027641081856L, new Class[]{Short.TYPE}, BackBtnClickListener.class)) {
            return (BackBtnClickListener) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "5f38d63fcd5ee78c18f90d6b0192824c", new Class[]{Short.TYPE}, BackBtnClickListener.class);
        }
        if ((sessionTitleBarConfig = this.mTitleBarConfigs.get(s)) == null) {
            return null;
        }
        return sessionTitleBarConfig.getBackClickListener();
    }

    public RightImgClickListener getRightFirstClickListener(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        SessionTitleBarConfig sessionTitleBarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "559b89ffe72f36177dbf90b6a4d91710", 6917529027641081856L, new Class[]{Short.TYPE}, RightImgClickListener.class)) {
            return (RightImgClickListener) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "559b89ffe72f36177dbf90b6a4d91710", new Class[]{Short.TYPE}, RightImgClickListener.class);
        }
        if ((sessionTitleBarConfig = this.mTitleBarConfigs.get(s)) == null) {
            return null;
        }
        return sessionTitleBarConfig.getRightFirstImgClickListener();
    }

    public RightImgClickListener getRightClickListener(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        SessionTitleBarConfig sessionTitleBarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "17ddd48816f3659f3143f271e56ad268", 6917529027641081856L, new Class[]{Short.TYPE}, RightImgClickListener.class)) {
            return (RightImgClickListener) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "17ddd48816f3659f3143f271e56ad268", new Class[]{Short.TYPE}, RightImgClickListener.class);
        }
        if ((sessionTitleBarConfig = this.mTitleBarConfigs.get(s)) == null) {
            return null;
        }
        return sessionTitleBarConfig.getRightImgClickListener();
    }

    public RightImgClickListener getRightTextClickListener(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        SessionTitleBarConfig sessionTitleBarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "099bee7b9ec8f6146af331636b530dc9", 6917529027641081856L, new Class[]{Short.TYPE}, RightImgClickListener.class)) {
            return (RightImgClickListener) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "099bee7b9ec8f6146af331636b530dc9", new Class[]{Short.TYPE}, RightImgClickListener.class);
        }
        if ((sessionTitleBarConfig = this.mTitleBarConfigs.get(s)) == null) {
            return null;
        }
        return sessionTitleBarConfig.getRightTextClickListener();
    }

    /**
     * Returns "" rather than null when the key has no config. A stored config's value is returned
     * as is.
     */
    public String getRightTextResource(short s) {
        Exist.b(Exist.a() ? 1 : 0);
        SessionTitleBarConfig sessionTitleBarConfig;
        if (PatchProxy.isSupport(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "3d2e26e76f3e26044c56acc2f407c883", 6917529027641081856L, new Class[]{Short.TYPE}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{new Short(s)}, this, changeQuickRedirect, false, "3d2e26e76f3e26044c56acc2f407c883", new Class[]{Short.TYPE}, String.class);
        }
        return (sessionTitleBarConfig = this.mTitleBarConfigs.get(s)) == null ? "" : sessionTitleBarConfig.getRightTextResource();
    }

    /**
     * Resets every menu-type entry, then installs the delete, copy and recall labels as -1
     * defaults sharing one listener. Any per-session entries added earlier with setMsgMenuType are
     * wiped, so call this before them. Menu types other than these three have no default
     * afterwards.
     */
    public void initMsgMenuDefault(OnMsgMenuListener onMsgMenuListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{onMsgMenuListener}, this, changeQuickRedirect, false, "f1841ebbb4fc22bd7b9751a9f2f8907a", 6917529027641081856L, new Class[]{OnMsgMenuListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onMsgMenuListener}, this, changeQuickRedirect, false, "f1841ebbb4fc22bd7b9751a9f2f8907a", new Class[]{OnMsgMenuListener.class}, Void.TYPE);
            return;
        }
        synchronized (this.mMenuTypes) {
            // Clearing first makes sure menu types outside the three defaults lose any stale
            // entries from an earlier call.
            this.mMenuTypes.clear();
        }
        setDefaultMessageMenuContext(ChatMsgMenuType.DELETE, new ChatMsgMenuContext("删除", onMsgMenuListener));
        setDefaultMessageMenuContext(ChatMsgMenuType.COPY, new ChatMsgMenuContext("复制", onMsgMenuListener));
        setDefaultMessageMenuContext(ChatMsgMenuType.CANCEL, new ChatMsgMenuContext("撤回", onMsgMenuListener));
    }

    /**
     * Adds a fresh inner map holding only the -1 default for one menu type.
     */
    private void setDefaultMessageMenuContext(ChatMsgMenuType chatMsgMenuType, ChatMsgMenuContext chatMsgMenuContext) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{chatMsgMenuType, chatMsgMenuContext}, this, changeQuickRedirect, false, "386c9725e877444c0e0768c229bfd0eb", 6917529027641081856L, new Class[]{ChatMsgMenuType.class, ChatMsgMenuContext.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chatMsgMenuType, chatMsgMenuContext}, this, changeQuickRedirect, false, "386c9725e877444c0e0768c229bfd0eb", new Class[]{ChatMsgMenuType.class, ChatMsgMenuContext.class}, Void.TYPE);
            return;
        }
        // -1 holds the default context used when no session-specific one is set
        HashMap<Short, ChatMsgMenuContext> hashMap = new HashMap<>();
        hashMap.put((short) -1, chatMsgMenuContext);
        synchronized (this.mMenuTypes) {
            // put replaces the whole inner map, so any per-session entries for this menu type are
            // lost.
            this.mMenuTypes.put(chatMsgMenuType, hashMap);
        }
    }

    /**
     * Adds or replaces the label and listener for one session and menu type. It keeps the -1
     * default if one exists and creates the inner map when the type has none. Passing -1 as the
     * key overwrites the default itself.
     */
    public void setMsgMenuType(short s, ChatMsgMenuType chatMsgMenuType, String str, OnMsgMenuListener onMsgMenuListener) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Short(s), chatMsgMenuType, str, onMsgMenuListener}, this, changeQuickRedirect, false, "68476060036e2c31d2e6a1f0a3eea15c", 6917529027641081856L, new Class[]{Short.TYPE, ChatMsgMenuType.class, String.class, OnMsgMenuListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Short(s), chatMsgMenuType, str, onMsgMenuListener}, this, changeQuickRedirect, false, "68476060036e2c31d2e6a1f0a3eea15c", new Class[]{Short.TYPE, ChatMsgMenuType.class, String.class, OnMsgMenuListener.class}, Void.TYPE);
            return;
        }
        synchronized (this.mMenuTypes) {
            HashMap<Short, ChatMsgMenuContext> hashMap = this.mMenuTypes.get(chatMsgMenuType);
            if (hashMap == null) {
                hashMap = new HashMap<>();
                this.mMenuTypes.put(chatMsgMenuType, hashMap);
            }
            hashMap.put(Short.valueOf(s), new ChatMsgMenuContext(str, onMsgMenuListener));
        }
    }

    /**
     * Registers the menu items for one session and int key, replacing any earlier array for the
     * same pair. An array that CollectionUtils.isEmpty reports as empty is ignored, so it cannot
     * clear a previous registration.
     */
    public void registerMsgMenus(short s, int i, ChatMsgMenuType[] chatMsgMenuTypeArr) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{new Short(s), new Integer(i), chatMsgMenuTypeArr}, this, changeQuickRedirect, false, "02281242e75549eddbeddfc6a283a3a9", 6917529027641081856L, new Class[]{Short.TYPE, Integer.TYPE, ChatMsgMenuType[].class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Short(s), new Integer(i), chatMsgMenuTypeArr}, this, changeQuickRedirect, false, "02281242e75549eddbeddfc6a283a3a9", new Class[]{Short.TYPE, Integer.TYPE, ChatMsgMenuType[].class}, Void.TYPE);
        } else if (!CollectionUtils.isEmpty(chatMsgMenuTypeArr)) {
            synchronized (this.mMsgMenus) {
                HashMap map = this.mMsgMenus.get(s);
                if (map == null) {
                    map = new HashMap();
                    this.mMsgMenus.put(s, map);
                }
                map.put(Integer.valueOf(i), chatMsgMenuTypeArr);
            }
        }
    }

    /**
     * Prefers the session's own entry and otherwise uses the -1 default. For example, after
     * initMsgMenuDefault(l) and setMsgMenuType(5, COPY, "x", m), key 5 yields "x"/m and key 7
     * yields the default copy entry. A type that was never set at all yields null.
     */
    public ChatMsgMenuContext getMenuContext(ChatMsgMenuType chatMsgMenuType, short s) {
        Exist.b(Exist.a() ? 1 : 0);
        ChatMsgMenuContext chatMsgMenuContext;
        if (PatchProxy.isSupport(new Object[]{chatMsgMenuType, new Short(s)}, this, changeQuickRedirect, false, "e2d96ba494d563d1ea621b38e89f7bda", 6917529027641081856L, new Class[]{ChatMsgMenuType.class, Short.TYPE}, ChatMsgMenuContext.class)) {
            return (ChatMsgMenuContext) PatchProxy.accessDispatch(new Object[]{chatMsgMenuType, new Short(s)}, this, changeQuickRedirect, false, "e2d96ba494d563d1ea621b38e89f7bda", new Class[]{ChatMsgMenuType.class, Short.TYPE}, ChatMsgMenuContext.class);
        }
        synchronized (this.mMenuTypes) {
            HashMap<Short, ChatMsgMenuContext> hashMap = this.mMenuTypes.get(chatMsgMenuType);
            // containsKey is tested rather than checking get for null, so an entry stored for this
            // key always wins over the -1 default.
            if (hashMap != null && hashMap.containsKey(Short.valueOf(s))) {
                chatMsgMenuContext = hashMap.get(Short.valueOf(s));
            } else {
                // hashMap can be null here when the menu type was never set, and then the result
                // is null. If setMsgMenuType created the map without initMsgMenuDefault, the -1
                // lookup also returns null.
                chatMsgMenuContext = hashMap != null ? hashMap.get((short) -1) : null;
            }
        }
        return chatMsgMenuContext;
    }
}
