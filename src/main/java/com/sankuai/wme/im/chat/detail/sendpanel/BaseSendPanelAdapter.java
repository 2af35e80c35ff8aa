/*
 * Supplies the chat send panel's extra plugins and the input-top bar shown above the input.
 * buildPlugins turns each entry in the chat info's functionPanels into a DynamicnnerExtraPlugin
 * item. Each item can carry a one-time new badge, and its click logs events and then shows a toast
 * or opens a route. The input-top bar is a JSON string that is parsed into a map and rendered by a
 * Mach instance, which loadInputTopView creates once the INPUT_TOP bundle loads.
 * setInputTopBarProps later re-renders that same instance, and release frees it. Subclasses
 * override getPanelType to tag click tracking with their panel kind.
 */
package com.sankuai.wme.im.chat.detail.sendpanel;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiLicenseHelper;
import com.sankuai.waimai.mach.Mach;
import com.sankuai.waimai.mach.manager.cache.CacheItem;
import com.sankuai.waimai.mach.widget.MachLayoutParams;
import com.sankuai.waimai.mach.widget.MachViewGroup;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.im.chat.bean.info.IMBaseChatInfo;
import com.sankuai.wme.im.chat.bean.info.IMChatFunctionPanelInfo;
import com.sankuai.wme.im.chat.bean.info.IMMachBundleType;
import com.sankuai.wme.im.mach.IMMachLoaderManager;
import com.sankuai.wme.im.mach.MachBundleRenderListener;
import com.sankuai.wme.im.manager.FansGuideBroadcaster;
import com.sankuai.wme.im.utils.OceanEventTracker;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.SessionCenter;
import com.sankuai.xm.imui.common.panel.adapter.DefaultSendPanelAdapter;
import com.sankuai.xm.imui.common.panel.plugin.IPlugin;
import com.sankuai.xm.imui.common.panel.plugin.Plugin;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseSendPanelAdapter extends DefaultSendPanelAdapter {
    static {
        Paladin.record(7207330128839168867L);
    }

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Panel entries from the chat info. They are null when the constructor got null info, and then
     * buildPlugins adds nothing.
     */
    public List<IMChatFunctionPanelInfo> functionPanels;
    /**
     * Created on the first successful input-top bundle load and null until then, which is why
     * destroy and setInputTopBarProps check it.
     */
    public Mach mach;
    /**
     * 是否需要渲染
     */
    public boolean needsRender;
    /**
     * Raw JSON for the input-top bar, parsed into a HashMap<String, Object> each time it is
     * rendered. Null or empty means nothing to load unless needsRender forces a load.
     */
    public String inputTopBar;
    /**
     * Reused list that buildPlugins clears and refills. Callers get this same instance, so a later
     * buildPlugins call changes what they hold unless they copied it, as
     * FoodSafetySendPanelAdapter does with addAll.
     */
    public List<Plugin> plugins = new ArrayList<>();

    /**
     * With null info, functionPanels and inputTopBar both stay null, so there are no dynamic
     * plugins and the first createView loads no input-top bar.
     */
    public BaseSendPanelAdapter(IMBaseChatInfo info) {
        if (info != null) {
            functionPanels = info.functionPanel;
            inputTopBar = info.inputTopBar;
        }
    }

    /**
     * Releases the base adapter first, then the Mach instance if one was ever built.
     */
    @Override
    public void release() {
        super.release();
        if (mach != null) {
            mach.release();
        }
    }

    /**
     * Panel kind passed to OceanEventTracker on each plugin click. It is 0 here, and subclasses
     * override it; FoodSafetySendPanelAdapter returns 6.
     */
    public int getPanelType() {
        return 0;
    }

    public final void setInputTopBarProps(String inputTopBar) {
        Object[] objArr = {inputTopBar};
        ChangeQuickRedirect changeQuickRedirect = BaseSendPanelAdapter.changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the call is dispatched to it and the
        // body below is skipped; the same guard opens the other methods here.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7f9b097def1c48b4b7e007afa40b07e9", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7f9b097def1c48b4b7e007afa40b07e9");
            return;
        }
        // The string is stored even when it is not rendered now, so a later loadInputTopView picks
        // it up.
        this.inputTopBar = inputTopBar;
        // Only re-renders an existing Mach. Before the first successful loadInputTopView, mach is
        // null and nothing is loaded here. The parsed map is captured in the callback, so the
        // render uses the value passed to this call.
        if (!TextUtils.isEmpty(inputTopBar) && this.mach != null) {
            Map map = (Map) new Gson().fromJson(inputTopBar, new BaseSendPanelAdapter$1(this).getType());
            IMMachLoaderManager.getInstance().loadBundle(IMMachBundleType.INPUT_TOP, new BaseSendPanelAdapter$2(this, map));
        }
    }

    public final List<Plugin> buildPlugins(Context context) {
        Object[] objArr = {context};
        ChangeQuickRedirect changeQuickRedirect = BaseSendPanelAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "27192b9e4979b1a530a63fec742c3a40", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "27192b9e4979b1a530a63fec742c3a40");
        }
        // Cleared first so that repeated calls do not duplicate entries.
        this.plugins.clear();
        if (this.functionPanels != null) {
            for (IMChatFunctionPanelInfo iMChatFunctionPanelInfo : this.functionPanels) {
                // Each panel entry gets its own wrapper, whose inner plugin reads the entry's
                // desc, type, icon, clickLink and clickToast.
                DynamicExtraPlugin.DynamicnnerExtraPlugin dynamicnnerExtraPlugin = new DynamicExtraPlugin(context, iMChatFunctionPanelInfo).plugin;
                // Key for the seen-badge flag: desc "Coupon" with type 3 gives "Coupon3". Two
                // entries with the same desc and type share one flag.
                final String str = iMChatFunctionPanelInfo.desc + iMChatFunctionPanelInfo.type;
                // The badge shows only if the entry asks for it and the flag is not yet stored as
                // true.
                if (iMChatFunctionPanelInfo.showNewIcon && !SpManager.clearObservers().getBoolean(str, false)) {
                    dynamicnnerExtraPlugin.setCornerMark(Paladin.trace(R.drawable.im_new_icon));
                    dynamicnnerExtraPlugin.addEventListener(new IPlugin.EventListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override // com.sankuai.xm.imui.common.panel.plugin.IPlugin.EventListener
                        public final boolean onEvent(Plugin plugin, int i, Object obj) {
                            // On event 65536 while a badge is showing, the flag is saved so the
                            // badge never returns for this key. The badge is then cleared and
                            // event 524288 is dispatched. Both branches return false.
                            if (i == 65536 && plugin.getCornerMark() != 0) {
                                SpManager.clearObservers().putBoolean(str, true);
                                plugin.setCornerMark(0);
                                plugin.dispatchEvent(524288, null);
                                return false;
                            }
                            return false;
                        }
                    });
                }
                this.plugins.add(dynamicnnerExtraPlugin);
            }
        }
        return this.plugins;
    }

    public final void refreshInputTopBar(String str, ViewGroup viewGroup) {
        Object[] objArr = {str, viewGroup};
        ChangeQuickRedirect changeQuickRedirect = BaseSendPanelAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "7aba2ebe63ca386bb413aa6ec065b93a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "7aba2ebe63ca386bb413aa6ec065b93a");
            return;
        }
        // Setting needsRender lets loadInputTopView go ahead even when str is empty.
        this.needsRender = true;
        this.inputTopBar = str;
        // Null hides the container and skips the load. Any non-null string, including an empty
        // one, makes the container visible and goes on to load.
        if (str == null) {
            viewGroup.setVisibility(View.GONE);
            return;
        }
        viewGroup.setVisibility(View.VISIBLE);
        loadInputTopView(viewGroup);
    }

    public final void loadInputTopView(final ViewGroup viewGroup) {
        Object[] objArr = {viewGroup};
        ChangeQuickRedirect changeQuickRedirect = BaseSendPanelAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "f97041257058cf68365427f3729a5b50", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "f97041257058cf68365427f3729a5b50");
        } else if (TextUtils.isEmpty(this.inputTopBar) && !this.needsRender) {
        } else {
            // Loading is skipped only when there is no top-bar JSON and no pending refresh. For
            // example, a first createView with inputTopBar null stops here, while
            // refreshInputTopBar("", v) sets needsRender and gets past this check.
            IMMachLoaderManager.getInstance().loadBundle(IMMachBundleType.INPUT_TOP, new IMMachLoaderManager.LoadCallback() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.sankuai.wme.im.mach.IMMachLoaderManager.LoadCallback
                public final void onLoadSuccess(CacheItem cacheItem) {
                    CacheItem cacheItem2 = cacheItem;
                    // Each successful load replaces the MachViewGroup in viewGroup and releases
                    // the previous mach before replacing it.
                    MachViewGroup machViewGroup = new MachViewGroup(viewGroup.getContext());
                    // -1 and -2 are the match-parent width and wrap-content height.
                    machViewGroup.setLayoutParams(new MachLayoutParams(-1, -2));
                    viewGroup.removeAllViews();
                    viewGroup.addView(machViewGroup);
                    if (BaseSendPanelAdapter.this.mach != null) {
                        BaseSendPanelAdapter.this.mach.release();
                    }
                    BaseSendPanelAdapter.this.mach = IMMachLoaderManager.getInstance().createMachBuilder().build();
                    // Parses inputTopBar as it is when the callback runs, not when the load was
                    // requested, so a newer value set in between is the one rendered.
                    Map map = (Map) new Gson().fromJson(BaseSendPanelAdapter.this.inputTopBar, new TypeToken<HashMap<String, Object>>() {
                        public static ChangeQuickRedirect changeQuickRedirect;
                    }.getType());
                    // Initialization and render need a current activity. Without one, the new Mach
                    // is kept but is never bound to machViewGroup, and nothing is drawn.
                    Activity currentActivityIfIncluded = ActivityStackTracker.getCurrentActivityIfIncluded();
                    if (currentActivityIfIncluded != null) {
                        BaseSendPanelAdapter.this.mach.initWithBundle(currentActivityIfIncluded, machViewGroup, cacheItem2);
                        BaseSendPanelAdapter.this.mach.render(map);
                        // The render listener gets the bundle type, this Mach and the map that was
                        // just rendered.
                        BaseSendPanelAdapter.this.mach.addRenderListener(new MachBundleRenderListener(IMMachBundleType.INPUT_TOP, BaseSendPanelAdapter.this.mach, map));
                    }
                    // Cleared whether or not rendering happened, so a later load with an empty
                    // inputTopBar is skipped until the next refreshInputTopBar.
                    BaseSendPanelAdapter.this.needsRender = false;
                }
            });
        }
    }

    /**
     * Pairs one function-panel entry with the plugin that shows it; the inner plugin reaches the
     * entry through the outer reference.
     */
    final class DynamicExtraPlugin {
        public static ChangeQuickRedirect changeQuickRedirect;
        public IMChatFunctionPanelInfo panelInfo;
        public DynamicnnerExtraPlugin plugin;

        public DynamicExtraPlugin(Context context, IMChatFunctionPanelInfo iMChatFunctionPanelInfo) {
            Object[] objArr = {BaseSendPanelAdapter.this, context, iMChatFunctionPanelInfo};
            ChangeQuickRedirect changeQuickRedirect = DynamicExtraPlugin.changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "45b7e27205587585164c9ad2ad8eb338", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "45b7e27205587585164c9ad2ad8eb338");
                return;
            }
            this.panelInfo = iMChatFunctionPanelInfo;
            this.plugin = new DynamicnnerExtraPlugin(context);
        }

        /**
         * Extra-panel item whose name, icon and click behaviour all come from the outer panelInfo.
         */
        class DynamicnnerExtraPlugin extends Plugin {
            public static ChangeQuickRedirect changeQuickRedirect;

            public DynamicnnerExtraPlugin(Context context) {
                super(context);
                Object[] objArr = {DynamicExtraPlugin.this, context};
                ChangeQuickRedirect changeQuickRedirect = DynamicnnerExtraPlugin.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "1c9142678927398882e01455b7bc4ea5", 6917529027641081856L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "1c9142678927398882e01455b7bc4ea5");
                }
            }

            @Override // com.sankuai.xm.imui.common.panel.plugin.Plugin
            public String getPluginName() {
                return DynamicExtraPlugin.this.panelInfo.desc;
            }

            @Override // com.sankuai.xm.imui.common.panel.plugin.Plugin
            public int getPluginIcon() {
                // There is no resource icon; onCreateIconView loads the image from panelInfo.icon
                // instead.
                return 0;
            }

            @Override // com.sankuai.xm.imui.common.panel.plugin.Plugin
            public void onOpen() {
                // Type 4 entries also send a group-channel Ocean event built from the current
                // session. Each session field falls back to "-999" when there is no session, and
                // several fields are always "-999".
                if (DynamicExtraPlugin.this.panelInfo.type == 4) {
                    SessionId sessionId = SessionCenter.getInstance().getSessionId();
                    HashMap hashMap = new HashMap();
                    hashMap.put("poi_id", PoiLicenseHelper.getAccountId());
                    hashMap.put("biz_id", "-999");
                    hashMap.put("channel_id", sessionId != null ? String.valueOf(sessionId.getChannel()) : "-999");
                    hashMap.put("bu_id", 1705);
                    hashMap.put("button_name", getPluginName());
                    hashMap.put("trace", "-999");
                    hashMap.put("message_body_id", sessionId != null ? String.valueOf(sessionId.getChatId()) : "-999");
                    hashMap.put("chat_type", sessionId != null ? String.valueOf(sessionId.getChatType()) : "-999");
                    hashMap.put("sid", sessionId != null ? sessionId.getSID() : "-999");
                    hashMap.put("guide_type", "-999");
                    hashMap.put("real_cid", "c_waimai_e_3peispqz");
                    hashMap.put("msg_type", "daxiang");
                    hashMap.put("peer_uid", sessionId != null ? String.valueOf(sessionId.getSubChatId()) : "-999");
                    hashMap.put("zhubo_id", "-999");
                    OceanBuilder builder = OceanBuilder.forPageWithIds(getContext(), "c_group_1mf1b4m8", "b_group_fp6mu65y_mc").withParams(hashMap);
                    builder.channelName = "group";
                    builder.build().send();
                }
                // Every click, whatever its type, is then tracked with the entry type and this
                // adapter's panel type.
                OceanEventTracker.trackClickPanelSessionEvent(getContext(), DynamicExtraPlugin.this.panelInfo.type, BaseSendPanelAdapter.this.getPanelType());
                String str = DynamicExtraPlugin.this.panelInfo.clickLink;
                Object[] objArr = {str};
                ChangeQuickRedirect changeQuickRedirect = DynamicnnerExtraPlugin.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d5ea511741247fc56d9d81cffb99e957", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d5ea511741247fc56d9d81cffb99e957");
                } else {
                    // Same report as reportClick: type click_plus_ext, plus clickLink as info when
                    // it is not empty.
                    HashMap hashMap2 = new HashMap();
                    hashMap2.put("type", "click_plus_ext");
                    if (!TextUtils.isEmpty(str)) {
                        hashMap2.put("info", str);
                    }
                    FansGuideBroadcaster.sendFansGuideData(hashMap2);
                }
                // A non-empty clickToast takes the place of navigation. With toast text set, only
                // the toast shows and clickLink is not opened; otherwise clickLink is opened as a
                // route.
                if (!TextUtils.isEmpty(DynamicExtraPlugin.this.panelInfo.clickToast)) {
                    ToastUtils2.showToast(DynamicExtraPlugin.this.panelInfo.clickToast);
                } else {
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), DynamicExtraPlugin.this.panelInfo.clickLink).open(getContext());
                }
            }

            /**
             * Sends the click_plus_ext report, adding str as info only when it is not empty.
             */
            private void reportClick(String str) {
                Object[] objArr = {str};
                ChangeQuickRedirect changeQuickRedirect = DynamicnnerExtraPlugin.changeQuickRedirect;
                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect, false, "d5ea511741247fc56d9d81cffb99e957", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect, false, "d5ea511741247fc56d9d81cffb99e957");
                    return;
                }
                HashMap hashMap = new HashMap();
                hashMap.put("type", "click_plus_ext");
                if (!TextUtils.isEmpty(str)) {
                    hashMap.put("info", str);
                }
                FansGuideBroadcaster.sendFansGuideData(hashMap);
            }

            @Override // com.sankuai.xm.imui.common.panel.plugin.Plugin
            public View onCreateIconView(LayoutInflater layoutInflater, ViewGroup viewGroup) {
                // Inflates the plugin icon layout without attaching it to the parent. Its image
                // view is then filled from panelInfo.icon, center-cropped, without animation, and
                // resized to 60 by 60.
                View inflate = layoutInflater.inflate(Paladin.trace(R.layout.xm_sdk_send_panel_plugin_icon), viewGroup, false);
                ImageView imageView = (ImageView) inflate.findViewById(R.id.xm_sdk_send_panel_plugin_icon);
                ImageConfig.Builder builder = ImageLoaderConfig.createConfig();
                builder.context = getContext();
                ImageConfig.Builder iconBuilder = builder.load(DynamicExtraPlugin.this.panelInfo.icon);
                iconBuilder.centerCrop = true;
                iconBuilder.dontAnimate = true;
                iconBuilder.resize(60, 60).into(imageView);
                return inflate;
            }
        }
    }
}
