/*
 * Keeps one process-wide set of chat UI options: avatar, send panel and title bar configs,
 * long-click message menus keyed by an int, and an audio stamp limit. Callers reach it through
 * getInstance and register configs with the setters, and the getters answer with fixed fallbacks
 * whenever a config is null. The avatar and send panel configs are also pushed into chatkit's
 * Config, and the avatar and right title bar click listeners into ListenerManager, at the moment
 * they are set. Menus use two maps: registerMsgMenus lists which menu types an int key offers, and
 * initMsgMenu or setMsgMenuType give each type its label and listener.
 */
package com.sankuai.xm.ui.chat;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.chatkit.Config;
import com.sankuai.xm.ui.action.actionInterface.BackBtnClickListener;
import com.sankuai.xm.ui.action.actionInterface.RightImgClickListener;
import com.sankuai.xm.ui.chatbridge.ListenerManager;
import com.sankuai.xm.ui.chatbridge.callback.OnMsgMenuListener;
import com.sankuai.xm.ui.entity.ChatMsgMenuContext;
import com.sankuai.xm.ui.entity.ChatMsgMenuType;

import java.util.HashMap;

public class ChatSetting {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Created on the first getInstance call and returned by every later one.
     */
    private static ChatSetting mChatSetting;
    /**
     * Plain stored value with no range check; it stays 0 until setAudioMsgStampLimit is called.
     */
    private int mAudioMsgStampLimit;
    private ChatAvatarConfig mAvatarConfig;
    private SendPanelConfig mSendPanelConfig;
    private ChatTitleBarConfig mTitleBarConfig;
    /**
     * Maps an int key to the ordered menu types it shows. Only non-empty arrays from
     * registerMsgMenus get in, and the array is kept by reference, so later edits by the caller
     * show through.
     */
    private HashMap<Integer, ChatMsgMenuType[]> mMsgMenus;
    /**
     * Label and listener for each menu type; filled by initMsgMenu and setMsgMenuType and read by
     * getMenuContext.
     */
    private HashMap<ChatMsgMenuType, ChatMsgMenuContext> mMenuTypes;

    public ChatSetting() {
        // All methods here except the audio stamp accessors start with this guard: when
        // PatchProxy.isSupport accepts the call, PatchProxy.accessDispatch runs instead, its value
        // is returned for methods with a result, and the body below is skipped.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "20053a19cc988ebff53c3f83352ca74b", 4611686018427387904L, new Class[0],
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false,
                    "20053a19cc988ebff53c3f83352ca74b", new Class[0], Void.TYPE);
            return;
        }
        // Both menu maps are created here and no method replaces them; the other methods use them
        // directly without null checks.
        this.mMsgMenus = new HashMap<>();
        this.mMenuTypes = new HashMap<>();
    }

    public static ChatSetting getInstance() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true,
                "1e89d40c1ab6a987cf79e6c3726c7413", 4611686018427387904L, new Class[0],
                ChatSetting.class)) {
            return (ChatSetting) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect,
                    true, "1e89d40c1ab6a987cf79e6c3726c7413", new Class[0], ChatSetting.class);
        }
        // Checked once without the lock for the fast path and again under the class lock, so two
        // threads racing on first use build only one instance.
        if (mChatSetting == null) {
            synchronized (ChatSetting.class) {
                if (mChatSetting == null) {
                    mChatSetting = new ChatSetting();
                }
            }
        }
        return mChatSetting;
    }

    public void setAvatarConfig(ChatAvatarConfig chatAvatarConfig) {
        if (PatchProxy.isSupport(new Object[]{chatAvatarConfig}, this, changeQuickRedirect, false,
                "2a94306fa9fd105af5ca6feab6b48fdc", 4611686018427387904L,
                new Class[]{ChatAvatarConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chatAvatarConfig}, this, changeQuickRedirect,
                    false, "2a94306fa9fd105af5ca6feab6b48fdc", new Class[]{ChatAvatarConfig.class},
                    Void.TYPE);
            return;
        }
        // The config is stored here and also handed to chatkit's Config, so both layers get the
        // same object; passing null stores null here and passes null on.
        this.mAvatarConfig = chatAvatarConfig;
        Config.get().setAvatarConfig(this.mAvatarConfig);
        // The listener is forwarded only when present, so a null config or one without a listener
        // leaves ListenerManager untouched. A listener set on the config after this call is not
        // forwarded.
        if (this.mAvatarConfig != null && this.mAvatarConfig.getClickListener() != null) {
            ListenerManager.getInstance()
                    .setAvatarClickListener(this.mAvatarConfig.getClickListener());
        }
    }

    public void setSendPanelConfig(SendPanelConfig sendPanelConfig) {
        if (PatchProxy.isSupport(new Object[]{sendPanelConfig}, this, changeQuickRedirect, false,
                "d38a27e46cd022ff076226c405886bf5", 4611686018427387904L,
                new Class[]{SendPanelConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{sendPanelConfig}, this, changeQuickRedirect,
                    false, "d38a27e46cd022ff076226c405886bf5", new Class[]{SendPanelConfig.class},
                    Void.TYPE);
            return;
        }
        this.mSendPanelConfig = sendPanelConfig;
        // Mirrored into chatkit's Config just like the avatar config; isUseDefaultSmiley reads the
        // field stored here.
        Config.get().setSendPanelConfig(this.mSendPanelConfig);
    }

    public boolean isUseRoundPortrait() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "ab9c126305e952d69938f30c2640a3ac", 4611686018427387904L, new Class[0],
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "ab9c126305e952d69938f30c2640a3ac", new Class[0], Boolean.TYPE))
                    .booleanValue();
        }
        // False when no avatar config is set; otherwise the config's own round-portrait setting
        // decides.
        return this.mAvatarConfig != null && this.mAvatarConfig.isRoundPortrait();
    }

    public int getDefaultAvatarResource() {
        // With no avatar config this falls back to ChatAvatarConfig.DEFAULT_AVATAR_RESOURCE; once
        // one is set, the value comes from its getDefaultAvatarResourceLeft.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "6d0aee679457688749d6cf76c8112836", 4611686018427387904L, new Class[0],
                Integer.TYPE)
                ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                false, "6d0aee679457688749d6cf76c8112836", new Class[0], Integer.TYPE)).intValue()
                : this.mAvatarConfig == null ? ChatAvatarConfig.DEFAULT_AVATAR_RESOURCE
                : this.mAvatarConfig.getDefaultAvatarResourceLeft();
    }

    /**
     * True only for keys that registerMsgMenus stored, which means a non-empty array; callers can
     * check this before getMsgLongClickItems to avoid a null.
     */
    public boolean hasMsgLongClickItems(int i) {
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false,
                "ebce875950550224c03e09bea1acb5a7", 4611686018427387904L, new Class[]{Integer.TYPE},
                Boolean.TYPE) ? ((Boolean) PatchProxy.accessDispatch(new Object[]{new Integer(i)},
                this, changeQuickRedirect, false, "ebce875950550224c03e09bea1acb5a7",
                new Class[]{Integer.TYPE}, Boolean.TYPE)).booleanValue()
                : this.mMsgMenus.containsKey(Integer.valueOf(i));
    }

    public boolean isUseDefaultTitle() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "496d349ead82110f17bdbc4ef76e1113", 4611686018427387904L, new Class[0],
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "496d349ead82110f17bdbc4ef76e1113", new Class[0], Boolean.TYPE))
                    .booleanValue();
        }
        // True when no title bar config is set. A fresh ChatTitleBarConfig has this flag false, so
        // setting one without calling setUserDefaultTitle(true) turns the default title off.
        return this.mTitleBarConfig == null || this.mTitleBarConfig.isUserDefaultTitle();
    }

    public ChatMsgMenuType[] getMsgLongClickItems(int i) {
        // Returns the array registered for the key as stored, or null for a key never registered.
        return PatchProxy.isSupport(new Object[]{new Integer(i)}, this, changeQuickRedirect, false,
                "f9c7b2dae18d9a5ad87b2ca684a1ea69", 4611686018427387904L,
                new Class[]{Integer.TYPE}, ChatMsgMenuType[].class)
                ? (ChatMsgMenuType[]) PatchProxy.accessDispatch(new Object[]{new Integer(i)}, this,
                changeQuickRedirect, false, "f9c7b2dae18d9a5ad87b2ca684a1ea69",
                new Class[]{Integer.TYPE}, ChatMsgMenuType[].class)
                : this.mMsgMenus.get(Integer.valueOf(i));
    }

    public int getAudioMsgStampLimit() {
        return this.mAudioMsgStampLimit;
    }

    public void setAudioMsgStampLimit(int i) {
        this.mAudioMsgStampLimit = i;
    }

    public boolean isUseDefaultSmiley() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "de60c6d308da003b8fbddfec85f79cb7", 4611686018427387904L, new Class[0],
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "de60c6d308da003b8fbddfec85f79cb7", new Class[0], Boolean.TYPE))
                    .booleanValue();
        }
        // True with no send panel config; otherwise the config's own flag is used.
        return this.mSendPanelConfig == null || this.mSendPanelConfig.isUseDefaultSmiley();
    }

    public boolean showUnreadOnTitleBar() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "97815ecb4b3ee7597a041160173fd33d", 4611686018427387904L, new Class[0],
                Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "97815ecb4b3ee7597a041160173fd33d", new Class[0], Boolean.TYPE))
                    .booleanValue();
        }
        // True with no config, and also with a fresh ChatTitleBarConfig, whose constructor sets
        // the unread flag to true; only setShowChatUnread(false) hides it.
        return this.mTitleBarConfig == null || this.mTitleBarConfig.showChatUnread();
    }

    public int getChatTitleBarBackground() {
        // -1 is returned with no config, the same value a fresh ChatTitleBarConfig starts with, so
        // both cases read the same to callers.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "81b51c15d47b2b573d2921eca1b56f4b", 4611686018427387904L, new Class[0],
                Integer.TYPE)
                ? ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                false, "81b51c15d47b2b573d2921eca1b56f4b", new Class[0], Integer.TYPE)).intValue()
                : this.mTitleBarConfig == null ? -1 : this.mTitleBarConfig.getTitleBarBackground();
    }

    public void setTitleBarConfig(ChatTitleBarConfig chatTitleBarConfig) {
        if (PatchProxy.isSupport(new Object[]{chatTitleBarConfig}, this, changeQuickRedirect, false,
                "0b864149c4883ce91573198b7f8cf733", 4611686018427387904L,
                new Class[]{ChatTitleBarConfig.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{chatTitleBarConfig}, this, changeQuickRedirect,
                    false, "0b864149c4883ce91573198b7f8cf733",
                    new Class[]{ChatTitleBarConfig.class}, Void.TYPE);
            return;
        }
        // Unlike the avatar and send panel setters, this config is not mirrored into chatkit's
        // Config.
        this.mTitleBarConfig = chatTitleBarConfig;
        // Only the right icon's listener is forwarded, and only when non-null; the first right
        // icon's and back button's listeners stay on the config and are read through the getters
        // below.
        if (this.mTitleBarConfig != null && this.mTitleBarConfig.getRightImgClickListener() != null) {
            ListenerManager.getInstance()
                    .setRightImgClickListener(this.mTitleBarConfig.getRightImgClickListener());
        }
    }

    public int getRightImgRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "f7fe4fa89633e21b11976be611e0c285", 4611686018427387904L, new Class[0],
                Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "f7fe4fa89633e21b11976be611e0c285", new Class[0], Integer.TYPE))
                    .intValue();
        }
        // 0 is returned with no config, the same value an unset icon resource holds on a fresh
        // ChatTitleBarConfig.
        if (this.mTitleBarConfig != null) {
            return this.mTitleBarConfig.getRightIconResource();
        }
        return 0;
    }

    /**
     * Same fallback as getRightImgRes, for the first right-hand icon.
     */
    public int getRightFirstImgRes() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "29d90e47e23dde5a5db8600aada5ead5", 4611686018427387904L, new Class[0],
                Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "29d90e47e23dde5a5db8600aada5ead5", new Class[0], Integer.TYPE))
                    .intValue();
        }
        if (this.mTitleBarConfig != null) {
            return this.mTitleBarConfig.getRightFirstIconResource();
        }
        return 0;
    }

    public BackBtnClickListener getTitleBarBackListener() {
        // Null when no title bar config is set or when the config has no back listener; callers
        // must check before invoking it.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "b0ed49329a1c77b163ac086575ade53f", 4611686018427387904L, new Class[0],
                BackBtnClickListener.class)
                ? (BackBtnClickListener) PatchProxy.accessDispatch(new Object[0], this,
                changeQuickRedirect, false, "b0ed49329a1c77b163ac086575ade53f", new Class[0],
                BackBtnClickListener.class)
                : this.mTitleBarConfig == null ? null : this.mTitleBarConfig.getBackClickListener();
    }

    public RightImgClickListener getRightFirstClickListener() {
        // Read on each call from the current title bar config rather than through ListenerManager.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "78c9c635a1dbece195fe7237039fbe5f", 4611686018427387904L, new Class[0],
                RightImgClickListener.class)
                ? (RightImgClickListener) PatchProxy.accessDispatch(new Object[0], this,
                changeQuickRedirect, false, "78c9c635a1dbece195fe7237039fbe5f", new Class[0],
                RightImgClickListener.class)
                : this.mTitleBarConfig == null ? null : this.mTitleBarConfig
                        .getRightFirstImgClickListener();
    }

    public RightImgClickListener getRightClickListener() {
        // Returns the same listener setTitleBarConfig forwarded, but read live from the config, so
        // later changes on the config show here.
        return PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "093e79b196b66dbd5bf3ff867843ed9c", 4611686018427387904L, new Class[0],
                RightImgClickListener.class)
                ? (RightImgClickListener) PatchProxy.accessDispatch(new Object[0], this,
                changeQuickRedirect, false, "093e79b196b66dbd5bf3ff867843ed9c", new Class[0],
                RightImgClickListener.class)
                : this.mTitleBarConfig == null ? null : this.mTitleBarConfig.getRightImgClickListener();
    }

    public void initMsgMenu(OnMsgMenuListener onMsgMenuListener) {
        if (PatchProxy.isSupport(new Object[]{onMsgMenuListener}, this, changeQuickRedirect, false,
                "680d15a01ef536d7a64793652a52dbbd", 4611686018427387904L,
                new Class[]{OnMsgMenuListener.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{onMsgMenuListener}, this, changeQuickRedirect,
                    false, "680d15a01ef536d7a64793652a52dbbd",
                    new Class[]{OnMsgMenuListener.class}, Void.TYPE);
            return;
        }
        // Clearing first means any label set by an earlier setMsgMenuType is lost, so custom
        // labels must be applied after this call.
        this.mMenuTypes.clear();
        // Each of the nine built-in types gets a fixed label string and the one shared listener;
        // other types stay absent until setMsgMenuType adds them.
        this.mMenuTypes.put(ChatMsgMenuType.MSG_STATUS, new ChatMsgMenuContext(
                "\u6d88\u606f\u72b6\u6001", onMsgMenuListener));
        this.mMenuTypes.put(ChatMsgMenuType.COPY, new ChatMsgMenuContext(
                "\u590d\u5236", onMsgMenuListener));
        this.mMenuTypes.put(ChatMsgMenuType.FORWARD, new ChatMsgMenuContext(
                "\u8f6c\u53d1", onMsgMenuListener));
        this.mMenuTypes.put(ChatMsgMenuType.DELETE, new ChatMsgMenuContext(
                "\u5220\u9664", onMsgMenuListener));
        this.mMenuTypes.put(ChatMsgMenuType.COLLECT, new ChatMsgMenuContext(
                "\u6536\u85cf", onMsgMenuListener));
        this.mMenuTypes.put(ChatMsgMenuType.SAVE, new ChatMsgMenuContext(
                "\u4fdd\u5b58", onMsgMenuListener));
        this.mMenuTypes.put(ChatMsgMenuType.CANCEL, new ChatMsgMenuContext(
                "\u64a4\u56de", onMsgMenuListener));
        this.mMenuTypes.put(ChatMsgMenuType.QUOTE, new ChatMsgMenuContext(
                "\u5f15\u7528", onMsgMenuListener));
        this.mMenuTypes.put(ChatMsgMenuType.MORE, new ChatMsgMenuContext(
                "\u66f4\u591a", onMsgMenuListener));
    }

    public void setMsgMenuType(ChatMsgMenuType chatMsgMenuType, String str,
                               OnMsgMenuListener onMsgMenuListener) {
        if (PatchProxy.isSupport(
                new Object[]{chatMsgMenuType, str, onMsgMenuListener}, this, changeQuickRedirect,
                false, "ec4afbe5404d407e0c88f2d762eebe82", 4611686018427387904L,
                new Class[]{ChatMsgMenuType.class, String.class, OnMsgMenuListener.class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(
                    new Object[]{chatMsgMenuType, str, onMsgMenuListener}, this, changeQuickRedirect,
                    false, "ec4afbe5404d407e0c88f2d762eebe82",
                    new Class[]{ChatMsgMenuType.class, String.class, OnMsgMenuListener.class},
                    Void.TYPE);
        } else {
            // Adds or replaces a single type's label and listener; a later initMsgMenu clears it
            // again.
            this.mMenuTypes.put(chatMsgMenuType, new ChatMsgMenuContext(str, onMsgMenuListener));
        }
    }

    public void registerMsgMenus(int i, ChatMsgMenuType[] chatMsgMenuTypeArr) {
        if (PatchProxy.isSupport(new Object[]{new Integer(i), chatMsgMenuTypeArr}, this,
                changeQuickRedirect, false, "f26e8dee0278e7be29810ecdccc7dd35",
                4611686018427387904L, new Class[]{Integer.TYPE, ChatMsgMenuType[].class},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(i), chatMsgMenuTypeArr}, this,
                    changeQuickRedirect, false, "f26e8dee0278e7be29810ecdccc7dd35", new Class[]{
                            Integer.TYPE, ChatMsgMenuType[].class}, Void.TYPE);
        } else {
            // A null or empty array is ignored, so it neither registers the key nor removes an
            // earlier registration for it.
            if (chatMsgMenuTypeArr == null || chatMsgMenuTypeArr.length <= 0) {
                return;
            }
            // A repeated key replaces the previous array.
            this.mMsgMenus.put(Integer.valueOf(i), chatMsgMenuTypeArr);
        }
    }

    public ChatMsgMenuContext getMenuContext(ChatMsgMenuType chatMsgMenuType) {
        // Null for a type never set, which includes every type before initMsgMenu runs.
        return PatchProxy.isSupport(new Object[]{chatMsgMenuType}, this, changeQuickRedirect, false,
                "4b40c0e70e81ed42f9bc458a1c3d12f9", 4611686018427387904L,
                new Class[]{ChatMsgMenuType.class}, ChatMsgMenuContext.class)
                ? (ChatMsgMenuContext) PatchProxy.accessDispatch(new Object[]{chatMsgMenuType},
                this, changeQuickRedirect, false, "4b40c0e70e81ed42f9bc458a1c3d12f9",
                new Class[]{ChatMsgMenuType.class}, ChatMsgMenuContext.class)
                : this.mMenuTypes.get(chatMsgMenuType);
    }
}
