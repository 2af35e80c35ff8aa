/*
 * Drives a paged list of platform messages for a message-list view. Attaching a view builds the
 * list adapter, hands it to the view and loads the first page. refresh resets the page counter
 * while loadMore keeps it, and both go through loadMessages, which sends a PushListUseCase request
 * for the view's message type and current page. MessageLoadSubscriber gets the result, feeds it to
 * the shared adapter, moves the view's selection and advances the page only after a non-empty
 * page. Item taps are handled here too, opening a report detail, a web link, a routed link after
 * marking it read, or a message detail route.
 */
package com.sankuai.meituan.retail.presenter;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.retail.MessageListContract;
import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter2;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleResponseCallback;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.retail.common.util.TextStyleUtils;
import com.sankuai.meituan.retail.domain.bean.IMPlatformMessageBean;
import com.sankuai.meituan.retail.domain.usecase.MarkReadPushUseCase;
import com.sankuai.meituan.retail.domain.usecase.PushListUseCase;
import com.sankuai.meituan.retail.view.IMPlatformSettingActivity;
import com.sankuai.meituan.retail.view.adapter.PlatformMsgListAdapter;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.KnbWebLauncher;
import com.sankuai.wme.router.RouterHelper;

/**
 * Serves as both the presenter and the adapter's click listener, so getView can register itself on
 * each adapter it builds.
 */
public final class PlatformMsgPresenter extends BasePresenter2<MessageListContract.View2> implements MessageListContract.Presenter,
        PlatformMsgListAdapter.OnItemClickListener {
    public static final long INITIAL_PAGE = 1L;
    /**
     * A returned page holding at least this many items keeps header refresh enabled.
     */
    public static final long PAGE_SIZE = 20l;
    public static ChangeQuickRedirect changeQuickRedirect;

    //==========================variables=================================
    public long page;
    /**
     * Set once in attachView and then filled by handleResult, so it must exist before any load
     * result arrives.
     */
    public PlatformMsgListAdapter adapter;
    public String messageDetailUrl;

    static {
        Paladin.record(-996889551397121762L);
    }

    //==========================override=================================

    public PlatformMsgPresenter() {
        // When PatchProxy.isSupport reports a registered replacement, accessDispatch runs that
        // instead and the body is skipped; the same check opens each method below.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5737a714f39a5a82690ca6b00c57dbe7", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5737a714f39a5a82690ca6b00c57dbe7");
        } else {
            page = INITIAL_PAGE;
            messageDetailUrl = "http://msgapi.example/i?router-view=message/detail/";
        }
    }

    @Override
    public void attachView(MessageListContract.View2 viewHost, @Nullable Bundle savedState) {
        if (PatchProxy.isSupport(new Object[]{viewHost, savedState}, this, changeQuickRedirect, false, "6c85b2d649c5ea67faaed0ab14b45b0c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{viewHost, savedState}, this, changeQuickRedirect, false, "6c85b2d649c5ea67faaed0ab14b45b0c");
            return;
        }
        // The base call binds the view first, because getView reads view.getMsgType() on the next
        // line.
        super.attachView(viewHost, savedState);
        // getView creates a new adapter on every call, so this one instance is kept and reused by
        // handleResult for all later pages.
        adapter = (PlatformMsgListAdapter) getView();
        viewHost.setAdapter(adapter);
        // Loads page one at once, so the list starts filling as soon as a view is attached.
        refresh();
    }

    @Override
    public void detachView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f76503b735447db1225735f99b866649", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f76503b735447db1225735f99b866649");
            return;
        }
        super.detachView();
    }

    @Override
    public void refresh() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e31f3116802055e227b784c474604f19", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e31f3116802055e227b784c474604f19");
            return;
        }
        // Resetting before the load makes handleResult treat the result as the first page and
        // select the adapter's last item.
        page = INITIAL_PAGE;
        loadMessages();
    }

    @Override
    public void loadMore() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "524aba0863cbbae3011127adf488c8c8", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "524aba0863cbbae3011127adf488c8c8");
            return;
        }
        // Leaves page unchanged, relying on handleResult having advanced it: after two non-empty
        // loads it is 3.
        loadMessages();
    }

    @NonNull
    @Override
    public RecyclerView.Adapter getView() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "9518032c0d4b9492eb830a0906d99a9a", 4611686018427387904L)) {
            return (RecyclerView.Adapter) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "9518032c0d4b9492eb830a0906d99a9a");
        }
        // Needs a bound view, since the message type comes from it.
        PlatformMsgListAdapter adapter = new PlatformMsgListAdapter(view.getMsgType());
        adapter.onItemClickListener = this;
        return adapter;
    }

    @Override
    public void onItemClick(View view, int position, IMPlatformMessageBean messageBean) {

        if (PatchProxy.isSupport(new Object[]{view, new Integer(position), messageBean}, this, changeQuickRedirect, false, "1dd9fa05f6c190a9512c113282446cf6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{view, new Integer(position), messageBean}, this, changeQuickRedirect, false, "1dd9fa05f6c190a9512c113282446cf6");
            return;
        }
        //评价详情
        if (messageBean.type == 5) {
            if (messageBean.code == 25) { //跳转评价举报详情
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/restaurant/comment/report/detail")
                        .putExtra("comment_id", messageBean.comment_id)
                        .start(this.view.getContext());
            }
            return;
        }
        //跳转消息链接或消息详情页
        String linkUrl = (messageBean.link_url == null ? "" : messageBean.link_url).trim();
        long msgItemId = messageBean.id;
        int type = messageBean.type;
        // Position 2 opens the link in the web container even when it is empty, and this branch
        // never marks the message read.
        if (messageBean.position == 2) {
            KnbWebLauncher.openUrl(this.view.getContext(), linkUrl);
        } else if (!TextStyleUtils.isEmptyOrNull(linkUrl)) {
            // Only a non-empty link on a non-position-2 item is marked read, and that happens
            // before navigating.
            MarkReadPushUseCase.markRead(this.view.getNetTag(), msgItemId, type);
            RouterHelper.openUrl(this.view.getContext(), linkUrl, "", true);
        } else {
            // Appends the item id to the detail route, so id 42 gives a route ending in "/42".
            String messageDetailPageUrl = "http://msgapi.example/i?router-view=message/detail/" + msgItemId;
            MemoryGcHook.createRoute(WmRouterHelper.getInstance(), messageDetailPageUrl).start(this.view.getContext());
        }
    }

    /**
     * 视图已绑定时返回 true
     */
    @Override
    public boolean isEmpty() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ac26a21ec2f6ccc873d71eca559ad5d3", 4611686018427387904L)) {
            return (boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ac26a21ec2f6ccc873d71eca559ad5d3");
        }
        // Returns true when a view is attached; loadMessages goes ahead only in that case.
        return view != null;
    }

    @Override
    public void openDetail(Context context, int msgType) {
        if (PatchProxy.isSupport(new Object[]{context, new Integer(msgType)}, this, changeQuickRedirect, false, "fc258419a1cf32414fd2580e864b785a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context, new Integer(msgType)}, this, changeQuickRedirect, false, "fc258419a1cf32414fd2580e864b785a");
            return;
        }
        // Opens the platform settings screen for the given message type.
        IMPlatformSettingActivity.startPlatformSettingActivity(context, msgType);
    }

    /**
     * 加载消息
     */
    public void loadMessages() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "0d582939ead4b3cf8a846f03cd36b3d4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "0d582939ead4b3cf8a846f03cd36b3d4");
            return;
        }
        // Without an attached view there is no net tag, message type or lifecycle owner, so
        // nothing is requested.
        if (!isEmpty()) return;
        PushListUseCase pushListUseCase = new PushListUseCase(view.getNetTag());
        PushListUseCase.PushListRequest request = new PushListUseCase.PushListRequest(view.getMsgType(), page, PAGE_SIZE);
        // The subscriber is built with the page's lifecycle owner, which the
        // LifecycleResponseCallback base class receives.
        state.attach(pushListUseCase, request, new MessageLoadSubscriber(view.getPageLifecycleOwner()));
    }

    /**
     * Inner class so its callbacks can reach the presenter's view, adapter and page counter.
     */
    protected final class MessageLoadSubscriber extends LifecycleResponseCallback<PushListUseCase.PushListResult, BaseResponse> {
        public MessageLoadSubscriber(@NonNull LifecycleOwner lifecycleOwner) {
            super(lifecycleOwner);
            if (PatchProxy.isSupport(new Object[]{PlatformMsgPresenter.this, lifecycleOwner}, this, changeQuickRedirect, false, "156c96c4a7f19e5bf99486283bd1c851", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{PlatformMsgPresenter.this, lifecycleOwner}, this, changeQuickRedirect, false, "156c96c4a7f19e5bf99486283bd1c851");
            }
        }

        @Override
        public void onResponse(@NonNull ResponseWrapper response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "0d83eb0e313216024398b61af248a992", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "0d83eb0e313216024398b61af248a992");
                return;
            }
            // The view ends its loading state before either toast is shown.
            view.onLoadComplete();
            // A null error shows the network toast, and any non-null error shows the server toast.
            if (response.error == null) {
                view.showNetErrorToast();
            } else {
                view.showServerErrorToast();
            }
        }

        @Override
        public void handleResult(@NonNull PushListUseCase.PushListResult success) {
            if (PatchProxy.isSupport(new Object[]{success}, this, changeQuickRedirect, false, "82da3faeb8adc55305abf4ed51b04b1a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{success}, this, changeQuickRedirect, false, "82da3faeb8adc55305abf4ed51b04b1a");
                return;
            }
            view.onLoadComplete();
            // A missing message body ends the callback after onLoadComplete, leaving the list and
            // the page counter unchanged.
            if (success.message == null) {
                return;
            }
            //本页消息插入列表头部
            adapter.appendList(success.message.msgList);
            // With a page size of 20, a 20-item page keeps header refresh on and a 7-item page
            // turns it off.
            view.setHeaderRefreshable(success.message.msgList.size() >= PAGE_SIZE);

            // An empty page leaves the selection and the page counter alone, so the next loadMore
            // asks for the same page again. Otherwise the first page selects the adapter's last
            // item (20 items gives position 19), a later page selects its own size minus one (20
            // items again gives 19), and then page grows by one.
            if (!CollectionUtils2.isEmpty(success.message.msgList)) {
                //判断是否是第一页
                if (page == INITIAL_PAGE) {
                    //每次加载完最后一被滚动到最后一个
                    view.setSelection(adapter.getItemCount() - 1);
                } else {
                    //每次加载完最后一被滚动到之前的开头
                    view.setSelection(success.message.msgList.size() - 1);
                }
                //页码+1
                page++;
            }
        }
    }
}
