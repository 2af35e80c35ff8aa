/*
 * Quick-reply panel that shows one list, smart replies from SmartReplyManager followed by locally
 * stored replies, and sends a tapped entry as a text message. onResume loads the local replies,
 * rebuilds the list and registers for smart-reply callbacks; onPause hides the loading indicator
 * and unregisters. refreshList is the single merge point: it clears quickReplies, appends
 * smartReplies and then localReplies, and notifies the adapter, which holds quickReplies by
 * reference. The panel also writes SmartReplyManager's status field, setting 1 on register and on
 * received replies and 2 on unregister and when a tap sends.
 */
package com.sankuai.meituan.retail.im.plugin.quick_reply.v1;

import android.content.Context;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.domain.bean.IMSmartReplyInfo;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.domain.model.RetailIMQuickReplyModel;
import com.sankuai.meituan.retail.im.plugin.quick_reply.QuickReplyListener;
import com.sankuai.meituan.retail.im.plugin.quick_reply.QuickReplyPanel;
import com.sankuai.meituan.retail.manager.SmartReplyManager;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.widget.emptyview.EmptyView;
import com.sankuai.xm.im.message.bean.TextMessage;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.common.util.IMKitMessageUtils;
import com.sankuai.xm.imui.session.SessionActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 快捷回复面板（V1版本）
 */
public final class QuickReplyPanelView implements QuickReplyPanel, SmartReplyManager.ReplyListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7825102425841373240L);
    }
    /**
     * Set in createView. onRepliesLoading and onRepliesCleared dereference it, and onPause calls
     * onRepliesCleared, so createView must run before any of them.
     */
    public View loadingView;

    /**
     * The merged list the adapter displays. Being final, it is the same list object the adapter
     * holds for the panel's whole life.
     */
    public final List<RetailIMQuickReplyModel> quickReplies = new ArrayList<>();
    /**
     * Holds the last non-empty batch; an empty batch and unregistering both leave it as is, so
     * earlier smart replies keep showing.
     */
    public final List<RetailIMQuickReplyModel> smartReplies = new ArrayList<>();

    /**
     * Replaced with a fresh result from MsgUtils on each onResume; refreshList skips it when
     * CollectionUtils2 reports it empty.
     */
    public List<RetailIMQuickReplyModel> localReplies = new ArrayList<>();

    public QuickReplyAdapter adapter;
    public final Context context;
    public final QuickReplyListener listener;

    public QuickReplyPanelView(Context context, QuickReplyListener listener) {
        this.context = context;
        this.listener = listener;
    }


    /**
     * 创建QuickReplyPanel的view
     * @param inflater inflator
     * @param container parent container
     * @return view of quickReplyPanel
     */
    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        View view = inflater.inflate(Paladin.trace(R.layout.retail_im_quick_reply_plugin_layout), container, false);
        loadingView = view.findViewById(R.id.loading);
        ListView listView = (ListView) view.findViewById(R.id.lv_quick_reply_list);
        TextView editview = (TextView) view.findViewById(R.id.tv_edit_quick_msg);
        EmptyView emptyView = (EmptyView) view.findViewById(R.id.empty_view);
        // With no replies at all, the list shows the empty view with its image and message.
        listView.setEmptyView(emptyView);
        emptyView.setEmptyTextImage(Paladin.trace(R.drawable.retail_im_quick_msg_empty), context.getString(R.string.retail_im_empty_quick_msg));
        // The adapter is built on quickReplies itself, so refreshList only needs to notify it.
        adapter = new QuickReplyAdapter(context, quickReplies);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                if(quickReplies.get(position) != null) {
                    if (CollectionUtils2.isValidIndex(quickReplies, position)) {
                        RetailIMQuickReplyModel quickReply = quickReplies.get(position);
                        // The tap is reported with the reply text, and status is set to 2 before
                        // the message is built and sent.
                        IMOceanHelper.report13swmdzgClick(context, quickReply.imQuickReplyMsg);

                        SmartReplyManager.getInstance().status = 2;
                        //发送快捷回复内容
                        TextMessage textMessage = IMKitMessageUtils.createTextMessage(quickReply.imQuickReplyMsg);
                        // The message is sent only when the panel's context is a SessionActivity;
                        // otherwise the tap is still reported and status changed, but nothing is
                        // sent.
                        if (context instanceof SessionActivity) {
                            IMUIManager.getInstance().sendSimpleMessage(textMessage, false);
                        }
                    }
                }
            }
        });
        editview.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;
            @Override
            public final void onClick(View v) {
                // The tap is reported and the listener notified before the edit page opens.
                IMOceanHelper.reportJsmalo9tClick(context);
                listener.onEditClick();
                // The retail quick-reply edit page, the one the V2 panel opens.
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_im_quick_reply&flap_entry=RetailQuickReplyPage&moduleName=reco_sc_e_flutter")
                        .open(context);
            };
        });
        return view;
    }

    /**
     * Panel被打开时调用。
     */
    @Override
    public final void onResume() {
        // Reloads local replies on every open, so edits made on the edit page appear the next time
        // the panel opens.
        localReplies = MsgUtils.getQuickReplies(context);
        refreshList();
        // Registering comes after the first refresh, so local replies and any earlier smart
        // replies show while a new smart batch loads.
        registerSmartReply();
    }

    /**
     * Panel被关闭时调用。
     */
    @Override
    public final void onPause() {
        // Hides the loading indicator first so it is not left visible on the next open, then
        // unregisters.
        onRepliesCleared();
        unregisterSmartReply();
    }

    /**
     * Does nothing; the smart-reply listener is already removed in onPause.
     */
    @Override
    public final void onDestroy() {
    }


    /**
     * 智能回复，有回复列表的时候回调
     * @param list 回复列表
     * @param errorCode errorCode
     * @param errorMessage errorMessage
     */
    @Override
    public final void onRepliesReceived(@Nullable List<IMSmartReplyInfo> list, int errorCode, String errorMessage) {
        // When CollectionUtils2 reports the batch empty, nothing changes: the previous smart
        // replies stay and status is left as it was.
        if(!CollectionUtils2.isEmpty(list)) {
            SmartReplyManager.getInstance().status = 1;
            // The new batch replaces the old one instead of being appended to it.
            smartReplies.clear();
            for (IMSmartReplyInfo each : list) {
                RetailIMQuickReplyModel smartReply = new RetailIMQuickReplyModel(each);
                smartReplies.add(smartReply);
            }
            refreshList();
        }
    }

    /**
     * 智能回复加载中，显示loading
     */
    @Override
    public final void onRepliesLoading() {
        // Shown here and hidden only by onRepliesCleared, which SmartReplyManager or onPause
        // calls.
        loadingView.setVisibility(View.VISIBLE);
    }

    /**
     * 隐藏loading
     */
    @Override
    public final void onRepliesCleared() {
        loadingView.setVisibility(View.GONE);
    }


    /**
     * 合并智能回复与本地回复并刷新列表
     */
    private void refreshList() {
        // When a patch handles this method, the return skips the merge and the adapter refresh.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b10cdb41efad2373e35b176dbb85d6f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b10cdb41efad2373e35b176dbb85d6f1");
            return;
        }
        // Smart replies always come first; with 2 smart and 3 local replies the list becomes s1,
        // s2, l1, l2, l3, so positions 0 and 1 send smart replies.
        quickReplies.clear();
        if (!CollectionUtils2.isEmpty(smartReplies)) {
            quickReplies.addAll(smartReplies);
        }
        if (!CollectionUtils2.isEmpty(localReplies)) {
            quickReplies.addAll(localReplies);
        }
        // The adapter is null until createView runs, so an earlier refresh fills quickReplies
        // without notifying anything.
        if(adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }


    /**
     * 注册智能回复
     */
    private void registerSmartReply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "766960d76494f63aef5b114a05ca65a1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "766960d76494f63aef5b114a05ca65a1");
        } else {
            // Adding the listener before onStatusChanged(1) means any callbacks that call triggers
            // can reach this panel.
            SmartReplyManager.getInstance().addListener(this);
            SmartReplyManager.getInstance().status = 1;
            SmartReplyManager.getInstance().onStatusChanged(1);
        }
    }

    /**
     * 反注册智能回复
     */
    private void unregisterSmartReply() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "49645a617ee3e3185c0397ebcfe34284", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "49645a617ee3e3185c0397ebcfe34284");
        } else {
            // smartReplies is not cleared here, so this refresh and the next onResume still show
            // the last batch.
            SmartReplyManager.getInstance().removeListener(this);
            SmartReplyManager.getInstance().status = 2;
            refreshList();
        }
    }

}
