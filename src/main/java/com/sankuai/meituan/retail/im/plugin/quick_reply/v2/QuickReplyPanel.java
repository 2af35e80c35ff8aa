/*
 * Implements a quick reply panel for the IM plugin. createView inflates the layout and wires four
 * tabs (frequent, own, account, system), a group list, a script list and an edit entry.
 * loadMsgInfo, run from onDestroy and from a tap on the empty group view, fetches a
 * QuickReplyMsgInfo. On success with data, and on any error, it calls applyDefaultSelection to
 * pick the first tab with content, then broadcastSmartReply to send up to three frequent scripts
 * as a local broadcast. The non-frequent tabs keep their selected group index in ownPage, acctPage
 * and sysPage. A group tap comes back through onGroupSelected.
 */
package com.sankuai.meituan.retail.im.plugin.quick_reply.v2;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.v4.content.LocalBroadcastManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.modules.restaurant.RestaurantManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.domain.bean.QuickReplyGroup;
import com.sankuai.meituan.retail.domain.bean.QuickReplyMsgInfo;
import com.sankuai.meituan.retail.domain.bean.QuickReplyScript;
import com.sankuai.meituan.retail.domain.service.IMService;
import com.sankuai.meituan.retail.im.plugin.quick_reply.QuickReplyListener;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.utils.ObjectIdentity;

import java.util.ArrayList;
import java.util.List;

/**
 * Also implements OnGroupSelectListener so the group adapter, which is built with this panel as
 * its listener, can report which group row was tapped and for which tab type.
 */
public final class QuickReplyPanel implements com.sankuai.meituan.retail.im.plugin.quick_reply.QuickReplyPanel, OnGroupSelectListener {

    /**
     * Each guarded method passes this field to PatchProxy.isSupport; when that reports true, the
     * method runs accessDispatch instead and skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Intent action for the local broadcast that carries the frequent replies; receivers must
     * register for it on the LocalBroadcastManager of the same context.
     */
    public static final String ACTION_SMART_REPLY = "action_smart_reply";
    /**
     * Extra key under which the broadcast stores the frequent scripts as a parcelable ArrayList.
     */
    public static final String KEY_SMART_REPLY = "key_smart_reply";

    static {
        Paladin.record(5462780696243107767L);
    }

    /**
     * Used for the local broadcast manager, both adapters, opening the edit route and as the
     * identity passed with the network request.
     */
    public Context context;
    public QuickReplyListener callback;
    /**
     * The view fields below stay null until createView runs; applyDefaultSelection and
     * resetSelection use a null loadingView as the sign that no layout exists yet.
     */
    public View loadingView;
    public View emptyGroupView;
    public View emptyMsgView;
    public RadioButton frequentRadio;
    public RadioButton ownRadio;
    public RadioButton acctRadio;
    public RadioButton sysRadio;
    public RecyclerView groupRecycler;
    public RecyclerView msgRecycler;
    public QuickReplyScriptAdapter msgAdapter;
    public QuickReplyGroupAdapter groupAdapter;
    /**
     * Selected group index per tab, so switching tabs and back restores the last group viewed;
     * refreshMsgList resets an index to 0 when it is past the end of its tab's group list.
     */
    public int ownPage = 0;
    public int acctPage = 0;
    public int sysPage = 0;

    /**
     * Last successfully fetched data; it stays null until the first successful response and is not
     * cleared by a failed one.
     */
    public QuickReplyMsgInfo msgInfo;

    public QuickReplyPanel(Context context, QuickReplyListener callback) {
        if (PatchProxy.isSupport(new Object[]{context, callback}, this, changeQuickRedirect, false, "ff0a68761fb9125a99bb484977ff81c7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, callback}, this, changeQuickRedirect, false, "ff0a68761fb9125a99bb484977ff81c7");
            return;
        }
        // Only stores the arguments; no view is built here, so every view-touching method depends
        // on createView having run first.
        this.context = context;
        this.callback = callback;
    }

    @Override
    public void onResume() {
    }

    @Override
    public void onDestroy() {
        // Destroying the panel starts a fresh fetch of the quick reply data.
        loadMsgInfo();
    }

    private void loadMsgInfo() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "755d5a9a865238aa81fb63fcadd3b932", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "755d5a9a865238aa81fb63fcadd3b932");
            return;
        }
        // loadMsgInfo can run before createView, so the spinner is shown only when the layout
        // exists.
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        // The request asks IMService for the quick reply info with argument 1; the callback writes
        // to the enclosing panel's fields through QuickReplyPanel.this.
        WMNetwork.sendRequest(WMNetwork
                .createService(IMService.class)
                .getQuickReplyMsgInfo(1), new ResponseSubscriber<BaseResponse<QuickReplyMsgInfo>>() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onSuccess(@NonNull BaseResponse<QuickReplyMsgInfo> response) {
                if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "adf0ac8e978991b59d7b1819a574584c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "adf0ac8e978991b59d7b1819a574584c");
                    return;
                }
                // A success with null data changes nothing, so the spinner stays as it was and no
                // broadcast is sent.
                if (response.data != null) {
                    msgInfo = response.data;
                    // Selection runs before the broadcast so the panel shows the new data before
                    // listeners are told about the frequent replies.
                    applyDefaultSelection(QuickReplyPanel.this);
                    broadcastSmartReply(QuickReplyPanel.this);
                }
            }

            @Override
            public final void handleError(@NonNull ResponseWrapper<BaseResponse<QuickReplyMsgInfo>> responseWrapper) {
                if (PatchProxy.isSupport(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "bd28874b5ba58c9b2ea66d5eef0700f4", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{responseWrapper}, this, changeQuickRedirect, false, "bd28874b5ba58c9b2ea66d5eef0700f4");
                    return;
                }
                // 拉取失败时，同样刷新界面状态并发送广播
                applyDefaultSelection(QuickReplyPanel.this);
                broadcastSmartReply(QuickReplyPanel.this);
                // The default error handling runs last, after the panel state and the broadcast
                // are settled.
                super.handleError(responseWrapper);
            }
        }, ObjectIdentity.identityOf(context));
    }

    /**
     * 将高频回复的前3条通过本地广播发送出去
     */
    private static void broadcastSmartReply(QuickReplyPanel panel) {
        if (PatchProxy.isSupport(new Object[0], panel, changeQuickRedirect, false, "3af14883a075255ba515cb0317c80833", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], panel, changeQuickRedirect, false, "3af14883a075255ba515cb0317c80833");
            return;
        }
        Intent intent = new Intent(ACTION_SMART_REPLY);
        // With no data the extra is an empty list rather than absent, so receivers always find the
        // key.
        intent.putParcelableArrayListExtra(KEY_SMART_REPLY, new ArrayList<>(panel.buildFrequentList(panel.msgInfo)));
        LocalBroadcastManager.getInstance(panel.context).sendBroadcast(intent);
    }

    /**
     * 将高频回复的前3条通过本地广播发送出去
     */
    private void sendSmartReply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3af14883a075255ba515cb0317c80833", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3af14883a075255ba515cb0317c80833");
            return;
        }
        Intent intent = new Intent(ACTION_SMART_REPLY);
        intent.putParcelableArrayListExtra(KEY_SMART_REPLY, new ArrayList<>(buildFrequentList(msgInfo)));
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    /**
     * 构建高频回复的列表（前3条）
     */
    private List<QuickReplyScript> buildFrequentList(QuickReplyMsgInfo msgInfo) {
        if (PatchProxy.isSupport(new Object[]{msgInfo}, this, changeQuickRedirect, false, "e2778c7f9595ea3131b47cdcc0659bc4", 4611686018427387904L)) {
            return (List) PatchProxy.accessDispatch(new Object[]{msgInfo}, this, changeQuickRedirect, false, "e2778c7f9595ea3131b47cdcc0659bc4");
        }
        if (msgInfo == null) {
            return new ArrayList<>();
        }
        List<QuickReplyScript> frequentScripts = msgInfo.frequentScript;
        if (CollectionUtils2.isEmpty(frequentScripts)) {
            return new ArrayList<>();
        }
        return frequentScripts.size() <= 3 ? frequentScripts : frequentScripts.subList(0, 3);
    }

    /**
     * 快捷回复通过 tab 切换方式：
     * 选择当前 tab - 无数据 -> 向右面 tab 第一个有数据的(无数据 -> 去下一个 tab 查询）-> 最后一个 tab 无数据 -> 高频回复
     */
    private static void applyDefaultSelection(QuickReplyPanel panel) {
        if (PatchProxy.isSupport(new Object[0], panel, changeQuickRedirect, false, "d3c565d8a417dc308d957002db8de01f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], panel, changeQuickRedirect, false, "d3c565d8a417dc308d957002db8de01f");
            return;
        }
        // Pages are reset before the layout check, so even without views a later refreshMsgList
        // starts each tab from its first group.
        panel.sysPage = 0;
        panel.ownPage = 0;
        panel.acctPage = 0;

        QuickReplyPanel self = panel;
        // No layout yet: nothing else to update.
        if (self.loadingView == null) {
            return;
        }
        self.loadingView.setVisibility(View.GONE);

        // Without data the empty group view is shown and the account tab is hidden; the other
        // three tabs stay visible.
        if (panel.msgInfo == null) {
            self.emptyGroupView.setVisibility(View.VISIBLE);
            self.acctRadio.setVisibility(View.GONE);
        } else {
            self.emptyGroupView.setVisibility(View.GONE);

            // The account tab is visible only when the account script has at least one group; the
            // own and system tabs are never hidden here.
            boolean hasAcctData = panel.msgInfo.acctScript != null && !CollectionUtils2.isEmpty(panel.msgInfo.acctScript.replyGroupList);
            self.acctRadio.setVisibility(hasAcctData ? View.VISIBLE : View.GONE);

            // This guard uses selectDefaultGroup's key, so a redirect for that method also
            // replaces the inlined cascade below.
            if (PatchProxy.isSupport(new Object[0], panel, changeQuickRedirect, false, "d8d9b4780f422ff7615e8eb937a89dd4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], panel, changeQuickRedirect, false, "d8d9b4780f422ff7615e8eb937a89dd4");
                return;
            }

            if (panel.msgInfo != null) {
                // Cascade order is frequent, own, account, system. For example, empty frequent and
                // own lists with two account groups select the account tab and show its first
                // group, since acctPage was just reset to 0.
                if (!CollectionUtils2.isEmpty(panel.msgInfo.frequentScript)) {
                    // setChecked also fires the RadioGroup listener when the checked tab actually
                    // changes, so its handler may run before the explicit steps that follow; both
                    // give the same view state.
                    self.frequentRadio.setChecked(true);
                    self.groupRecycler.setVisibility(View.GONE);
                    self.emptyMsgView.setVisibility(View.GONE);
                    self.msgRecycler.setVisibility(View.VISIBLE);
                    self.msgAdapter.setScripts(panel.msgInfo.frequentScript);
                } else if (panel.msgInfo.ownScript != null && !CollectionUtils2.isEmpty(panel.msgInfo.ownScript.replyGroupList)) {
                    self.ownRadio.setChecked(true);
                    // Typeface and list refresh are called directly because setChecked fires no
                    // listener when this tab is already checked.
                    self.applyGroupTypeface(QuickReplyGroupType.TYPE_OWN);
                    self.refreshMsgList(QuickReplyGroupType.TYPE_OWN);
                } else if (panel.msgInfo.acctScript != null && !CollectionUtils2.isEmpty(panel.msgInfo.acctScript.replyGroupList)) {
                    self.acctRadio.setChecked(true);
                    self.applyGroupTypeface(QuickReplyGroupType.TYPE_ACCT);
                    self.refreshMsgList(QuickReplyGroupType.TYPE_ACCT);
                } else if (panel.msgInfo.systemScript != null && !CollectionUtils2.isEmpty(panel.msgInfo.systemScript.replyGroupList)) {
                    self.sysRadio.setChecked(true);
                    self.applyGroupTypeface(QuickReplyGroupType.TYPE_SYS);
                    self.refreshMsgList(QuickReplyGroupType.TYPE_SYS);
                } else {
                    self.groupRecycler.setVisibility(View.GONE);
                    self.emptyMsgView.setVisibility(View.GONE);
                    self.msgRecycler.setVisibility(View.VISIBLE);
                    self.msgAdapter.setScripts(panel.msgInfo.frequentScript);
                    self.frequentRadio.setChecked(true);
                }
            }
        }
    }

    /**
     * Instance version of applyDefaultSelection: clears the three page indexes, updates the
     * spinner, empty group view and account tab visibility, then delegates the tab choice to
     * selectDefaultGroup.
     */
    private void resetSelection() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d3c565d8a417dc308d957002db8de01f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d3c565d8a417dc308d957002db8de01f");
            return;
        }
        sysPage = 0;
        ownPage = 0;
        acctPage = 0;

        // Without a layout only the page reset takes effect.
        if (loadingView == null) {
            return;
        }
        loadingView.setVisibility(View.GONE);

        if (msgInfo == null) {
            emptyGroupView.setVisibility(View.VISIBLE);
            acctRadio.setVisibility(View.GONE);
        } else {
            emptyGroupView.setVisibility(View.GONE);

            boolean hasAcctData = msgInfo.acctScript != null && !CollectionUtils2.isEmpty(msgInfo.acctScript.replyGroupList);
            acctRadio.setVisibility(hasAcctData ? View.VISIBLE : View.GONE);

            // Only reached with non-null data, so selectDefaultGroup's own null check does not
            // trigger on this path.
            selectDefaultGroup();
        }
    }

    /**
     * 快捷回复通过 tab 切换方式：
     * 选择当前 tab - 无数据 -> 向右面 tab 第一个有数据的(无数据 -> 去下一个 tab 查询）-> 最后一个 tab 无数据 -> 高频回复
     */
    private void selectDefaultGroup() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "d8d9b4780f422ff7615e8eb937a89dd4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "d8d9b4780f422ff7615e8eb937a89dd4");
            return;
        }
        if (msgInfo == null) {
            return;
        }
        if (!CollectionUtils2.isEmpty(msgInfo.frequentScript)) {
            frequentRadio.setChecked(true);
            groupRecycler.setVisibility(View.GONE);
            emptyMsgView.setVisibility(View.GONE);
            msgRecycler.setVisibility(View.VISIBLE);
            msgAdapter.setScripts(msgInfo.frequentScript);

        } else if (msgInfo.ownScript != null && !CollectionUtils2.isEmpty(msgInfo.ownScript.replyGroupList)) {
            ownRadio.setChecked(true);
            applyGroupTypeface(QuickReplyGroupType.TYPE_OWN);
            refreshMsgList(QuickReplyGroupType.TYPE_OWN);

        } else if (msgInfo.acctScript != null && !CollectionUtils2.isEmpty(msgInfo.acctScript.replyGroupList)) {
            acctRadio.setChecked(true);
            applyGroupTypeface(QuickReplyGroupType.TYPE_ACCT);
            refreshMsgList(QuickReplyGroupType.TYPE_ACCT);

        } else if (msgInfo.systemScript != null && !CollectionUtils2.isEmpty(msgInfo.systemScript.replyGroupList)) {
            sysRadio.setChecked(true);
            applyGroupTypeface(QuickReplyGroupType.TYPE_SYS);
            refreshMsgList(QuickReplyGroupType.TYPE_SYS);

        } else {
            groupRecycler.setVisibility(View.GONE);
            emptyMsgView.setVisibility(View.GONE);
            msgRecycler.setVisibility(View.VISIBLE);
            msgAdapter.setScripts(msgInfo.frequentScript);
            frequentRadio.setChecked(true);
        }
    }

    @Override
    public View createView(LayoutInflater inflater, ViewGroup container) {
        View layout = inflater.inflate(
                Paladin.trace(R.layout.retail_im_new_quick_reply_plugin_layout),
                container, false
        );

        loadingView = layout.findViewById(R.id.quick_reply_loading);
        // Spinner starts visible and stays so until applyDefaultSelection or resetSelection hides
        // it after a fetch ends.
        loadingView.setVisibility(View.VISIBLE);

        emptyGroupView = layout.findViewById(R.id.quick_reply_group_empty);
        emptyGroupView.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // 点击空态时重新拉取快捷回复数据
                loadMsgInfo();
            }
        });
        emptyMsgView = layout.findViewById(R.id.quick_reply_msg_empty);

        RadioGroup group = layout.findViewById(R.id.quick_reply_group_rg);
        frequentRadio = layout.findViewById(R.id.quick_reply_group_frequent);
        // The frequent tab is checked and bolded before the change listener is attached, so this
        // initial check triggers no handler and no list is loaded yet.
        frequentRadio.setChecked(true);
        frequentRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        ownRadio = layout.findViewById(R.id.quick_reply_group_own);
        acctRadio = layout.findViewById(R.id.quick_reply_group_acct);
        sysRadio = layout.findViewById(R.id.quick_reply_group_sys);
        group.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Frequent has no group list, so the group recycler is hidden and the scripts come
                // straight from msgInfo; missing or empty data shows the empty message view
                // instead.
                if (checkedId == R.id.quick_reply_group_frequent) {
                    applyGroupTypeface(QuickReplyGroupType.TYPE_FREQUENT);
                    groupRecycler.setVisibility(View.GONE);
                    if (msgInfo != null && !CollectionUtils2.isEmpty(msgInfo.frequentScript)) {
                        emptyMsgView.setVisibility(View.GONE);
                        msgRecycler.setVisibility(View.VISIBLE);
                        msgAdapter.setScripts(msgInfo.frequentScript);
                    } else {
                        msgRecycler.setVisibility(View.GONE);
                        emptyMsgView.setVisibility(View.VISIBLE);
                    }
                } else if (checkedId == R.id.quick_reply_group_own) {
                    // The other tabs bold their radio and rebuild the group and script lists from
                    // the saved page index of that tab.
                    applyGroupTypeface(QuickReplyGroupType.TYPE_OWN);
                    refreshMsgList(QuickReplyGroupType.TYPE_OWN);
                } else if (checkedId == R.id.quick_reply_group_acct) {
                    applyGroupTypeface(QuickReplyGroupType.TYPE_ACCT);
                    refreshMsgList(QuickReplyGroupType.TYPE_ACCT);
                } else if (checkedId == R.id.quick_reply_group_sys) {
                    applyGroupTypeface(QuickReplyGroupType.TYPE_SYS);
                    refreshMsgList(QuickReplyGroupType.TYPE_SYS);
                }
            }
        });

        groupRecycler = layout.findViewById(R.id.quick_reply_group_rv);
        // Passing this panel lets the adapter call onGroupSelected when a group row is tapped.
        groupAdapter = new QuickReplyGroupAdapter(context, this);
        groupRecycler.setAdapter(groupAdapter);

        msgRecycler = layout.findViewById(R.id.quick_reply_msg_rv);
        msgAdapter = new QuickReplyScriptAdapter(context);
        msgRecycler.setAdapter(msgAdapter);

        LinearLayout editLl = layout.findViewById(R.id.quick_reply_edit);
        editLl.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void onClick(View v) {
                // Notifies the listener, opens the quick reply editing route through the router,
                // then records a click event tagged with the current store's first category id.
                callback.onEditClick();
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_im_quick_reply&flap_entry=RetailQuickReplyPage&moduleName=reco_sc_e_flutter")
                        .open(context);
                // Reads the store info from RestaurantManager at click time, so the value reflects
                // the store active when the user taps.
                long firstCategoryId = RestaurantManager.getRetailPoiInfo().firstCategoryId;
                AnalyticsHelper.createBuilder("c_ixvoza_online_e_taom4bpc", "b_ixvoza_online_e_jsmalo9t_mc")
                        .addParam("poi_first_category_id", firstCategoryId)
                        .sendClick();
            }
        });

        return layout;
    }

    /**
     * Resets all four tabs to normal weight, then bolds the one for checkedGroup; any other value
     * leaves every tab normal.
     */
    private void applyGroupTypeface(QuickReplyGroupType checkedGroup) {
        if (PatchProxy.isSupport(new Object[]{checkedGroup}, this, changeQuickRedirect, false, "45fbcda789af59ca763facf1cf4fd4bc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{checkedGroup}, this, changeQuickRedirect, false, "45fbcda789af59ca763facf1cf4fd4bc");
            return;
        }
        frequentRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        ownRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        acctRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        sysRadio.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

        if (checkedGroup == QuickReplyGroupType.TYPE_FREQUENT) {
            frequentRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (checkedGroup == QuickReplyGroupType.TYPE_OWN) {
            ownRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (checkedGroup == QuickReplyGroupType.TYPE_ACCT) {
            acctRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else if (checkedGroup == QuickReplyGroupType.TYPE_SYS) {
            sysRadio.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
    }

    /**
     * Builds the group list for one tab, clamps its saved page index, fills the group adapter and
     * shows the chosen group's scripts; a type with no branch, such as TYPE_FREQUENT, falls
     * through with an empty list.
     */
    private void refreshMsgList(QuickReplyGroupType type) {
        if (PatchProxy.isSupport(new Object[]{type}, this, changeQuickRedirect, false, "7efc203735b9213acba914213adfba00", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{type}, this, changeQuickRedirect, false, "7efc203735b9213acba914213adfba00");
            return;
        }
        // No data: both lists are hidden and the empty group view offers a retry.
        if (msgInfo == null) {
            groupRecycler.setVisibility(View.GONE);
            msgRecycler.setVisibility(View.GONE);
            emptyGroupView.setVisibility(View.VISIBLE);
            return;
        }

        List<QuickReplyGroup> groups = new ArrayList<>();
        int selected = 0;
        if (type == QuickReplyGroupType.TYPE_OWN) {
            if (msgInfo.ownScript != null && !CollectionUtils2.isEmpty(msgInfo.ownScript.replyGroupList)) {
                groups.addAll(msgInfo.ownScript.replyGroupList);
                // Clamp: with 2 own groups and ownPage 3, the check 2 <= 3 holds, so ownPage
                // becomes 0 and the first group is selected.
                if (msgInfo.ownScript.replyGroupList.size() <= ownPage) {
                    ownPage = 0;
                }
            } else {
                ownPage = 0;
            }
            selected = ownPage;
        } else if (type == QuickReplyGroupType.TYPE_ACCT) {
            if (msgInfo.acctScript != null && !CollectionUtils2.isEmpty(msgInfo.acctScript.replyGroupList)) {
                groups.addAll(msgInfo.acctScript.replyGroupList);
                if (msgInfo.acctScript.replyGroupList.size() <= acctPage) {
                    acctPage = 0;
                }
            } else {
                acctPage = 0;
            }
            selected = acctPage;
        } else if (type == QuickReplyGroupType.TYPE_SYS) {
            if (msgInfo.systemScript != null && !CollectionUtils2.isEmpty(msgInfo.systemScript.replyGroupList)) {
                groups.addAll(msgInfo.systemScript.replyGroupList);
                if (msgInfo.systemScript.replyGroupList.size() <= sysPage) {
                    sysPage = 0;
                }
            } else {
                sysPage = 0;
            }
            selected = sysPage;
        }
        // An empty list hides both recyclers and shows the empty message view rather than the
        // empty group view, since data exists but this tab has no groups.
        if (CollectionUtils2.isEmpty(groups)) {
            groupRecycler.setVisibility(View.GONE);
            msgRecycler.setVisibility(View.GONE);
            emptyGroupView.setVisibility(View.GONE);
            emptyMsgView.setVisibility(View.VISIBLE);
        } else {
            emptyGroupView.setVisibility(View.GONE);
            groupRecycler.setVisibility(View.VISIBLE);
            // The type is passed with the groups so the adapter can report it back in
            // onGroupSelected.
            groupAdapter.setGroups(groups, type);
            groupAdapter.setSelectedPosition(selected);
        }
        // Runs even when groups is empty so showReplyScripts sets the script area for that case
        // too.
        showReplyScripts(groups, selected);
    }

    /**
     * Shows the scripts of one group. For example, with 2 groups and selected 5, the check 2 <= 5
     * falls back to position 0; a group with no scripts shows the empty message view.
     */
    private void showReplyScripts(List<QuickReplyGroup> groups, int selected) {
        if (PatchProxy.isSupport(new Object[]{groups, new Integer(selected)}, this, changeQuickRedirect, false, "801b3fc8b01102f05ffe06294fe347f3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{groups, new Integer(selected)}, this, changeQuickRedirect, false, "801b3fc8b01102f05ffe06294fe347f3");
            return;
        }
        if (CollectionUtils2.isEmpty(groups)) {
            msgRecycler.setVisibility(View.GONE);
            emptyMsgView.setVisibility(View.VISIBLE);
            return;
        }
        int pos;
        if (groups.size() <= selected) {
            pos = 0;
        } else {
            pos = selected;
        }
        List<QuickReplyScript> scripts = groups.get(pos).replyScriptList;
        if (CollectionUtils2.isEmpty(scripts)) {
            msgRecycler.setVisibility(View.GONE);
            emptyMsgView.setVisibility(View.VISIBLE);
        } else {
            emptyMsgView.setVisibility(View.GONE);
            msgRecycler.setVisibility(View.VISIBLE);
            msgAdapter.setScripts(scripts);
        }
    }

    @Override
    public void onPause() {
    }

    @Override
    public void onGroupSelected(int position, QuickReplyGroupType type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(position), type}, this, changeQuickRedirect, false, "1098abd4236b4cf166392bdb22ee5d44", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(position), type}, this, changeQuickRedirect, false, "1098abd4236b4cf166392bdb22ee5d44");
            return;
        }
        // Highlight is updated first, so the adapter marks the row even if the script lookup below
        // finds nothing.
        groupAdapter.setSelectedPosition(position);
        if (type == QuickReplyGroupType.TYPE_OWN) {
            ownPage = position;
            // Reads the tab's group list without null checks; this relies on the adapter only
            // holding groups set by refreshMsgList, which needs non-empty data for that type.
            List<QuickReplyGroup> groups = msgInfo.ownScript.replyGroupList;
            showReplyScripts(groups, ownPage);
        } else if (type == QuickReplyGroupType.TYPE_ACCT) {
            acctPage = position;
            List<QuickReplyGroup> groups = msgInfo.acctScript.replyGroupList;
            showReplyScripts(groups, acctPage);
        } else if (type == QuickReplyGroupType.TYPE_SYS) {
            sysPage = position;
            List<QuickReplyGroup> groups = msgInfo.systemScript.replyGroupList;
            showReplyScripts(groups, sysPage);
        }
    }
}
