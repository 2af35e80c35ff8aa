/*
 * Shows an IM message notice in a swipe-to-dismiss scroller and opens the matching chat when the
 * whole card is tapped. init inflates and binds the views, and setNoticeItem fills the header,
 * title and content and installs the click listener. openByChannel dispatches on the item's
 * channel. Channels 1001, 1016 and 1038 call the IM manager directly. Channels 1027 and 1029 parse
 * the group extension off the main thread and hand it to OpenSessionSubscriber or
 * OpenSessionAltSubscriber. Channel 1159 opens a scheme URL and reports a metric. Any other
 * channel opens nothing.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.android.ptcommonim.router.utils.RouterUrlBuilder;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.bean.ReachNoticeItem;
import com.sankuai.meituan.retail.domain.bean.IMSession;
import com.sankuai.meituan.retail.im.MsgUtils;
import com.sankuai.meituan.retail.im.manager.RetailIMManager;
import com.sankuai.meituan.retail.im.manager.ThreeGroupSchemeBuilder;
import com.sankuai.meituan.retail.im.raptor.RaptorMonitor;
import com.sankuai.meituan.retail.utils.ImMessageUtils;
import com.sankuai.meituan.retail.widget.HeaderView;
import com.sankuai.ixvoza.roodesign.widgets.scroller.BRooScrollerLayout;
import com.sankuai.wme.im.manager.GrayStrategyManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.xm.im.message.bean.IMMessage;

import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 触达 IM 通知 View
 */
public class ReachIMNoticeView extends ReachBaseNoticeView {

    /**
     * Because inflation attaches to this view, this field holds the view itself.
     */
    public View rootView;
    /**
     * The whole card is the click target installed in setNoticeItem.
     */
    public LinearLayout rootLayout;
    public HeaderView headerView;
    public TextView titleText;
    public TextView contentText;
    public TextView buttonText;

    static {
        Paladin.record(-2114082536552368403L);
    }

    public ReachIMNoticeView(@NonNull Context context) {
        super(context);
    }

    public ReachIMNoticeView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public final void init() {
        rootView = LayoutInflater.from(getContext()).inflate(Paladin.trace(R.layout.retail_reach_im_notice_view), this, true);
        rootLayout = rootView.findViewById(R.id.ssl_root_view);
        BRooScrollerLayout scrollerLayout = rootView.findViewById(R.id.sl_reach_notice_layout);
        scrollerLayout.direction = 2;
        scrollerLayout.setDisableTopOrLeftSwipe();
        // Dismiss gestures reach the base class dismissScrollListener only when it is non-null.
        scrollerLayout.setOnDismissScrollListener(new BRooScrollerLayout.OnDismissScrollListener() {
            @Override
            public void onDismiss() {
                if (dismissScrollListener != null) {
                    dismissScrollListener.onDismiss();
                }
            }
        });
        headerView = rootView.findViewById(R.id.reach_im_notice_icon);
        titleText = rootView.findViewById(R.id.reach_im_notice_title);
        contentText = rootView.findViewById(R.id.reach_im_notice_content);
        buttonText = rootView.findViewById(R.id.reach_im_notice_button);

        // Runs after the subclass views are bound.
        super.init();
    }

    @Override
    public final void setNoticeItem(final ReachNoticeItem item) {
        // A null item still goes to the base class, but the previous header, texts and click
        // listener stay in place.
        super.setNoticeItem(item);
        if (item == null) {
            return;
        }
        headerView.setHeader(item.getImChannel(), false, item.getIconUrl());
        if (!TextUtils.isEmpty(item.getTitle())) {
            titleText.setVisibility(VISIBLE);
            titleText.setText(item.getTitle());
        } else {
            titleText.setVisibility(GONE);
        }
        if (!TextUtils.isEmpty(item.getContent())) {
            contentText.setVisibility(VISIBLE);
            contentText.setText(item.getContent());
        } else {
            contentText.setVisibility(GONE);
        }
        // 点击跳转
        rootLayout.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening is requested before buttonClickListener runs, and both run on every tap,
                // even when the channel opened nothing.
                openByChannel(item);
                if (buttonClickListener != null) {
                    buttonClickListener.onClick(v);
                }
            }
        });
    }

    private void openByChannel(ReachNoticeItem reachNoticeItem) {
        IMMessage message = reachNoticeItem.getImMessage();
        short channel = reachNoticeItem.getImChannel();

        // Without an IMMessage there is nothing to open, so no channel branch runs.
        if (message == null) {
            return;
        }

        // Click latency is recorded from the message's cts before the chat starts. The gray
        // strategy only decides whether the source argument is online_push or empty.
        if (channel == 1001) {
            RaptorMonitor.recordLatency("SGB_IM_MESSAGE_ONLINE_FOREGROUND_CLICK", message.getCts());
            String chatSceneCode = MsgUtils.getChatSceneCode(message);
            if (GrayStrategyManager.getInstance().isGrayEnabled()) {
                // The view's context must be an Activity for this cast and the casts in the next
                // two branches.
                RetailIMManager.getInstance().startChat((Activity) getContext(), message.getChatId(), (short) 1001, "online_push", chatSceneCode);
            } else {
                RetailIMManager.getInstance().startChat((Activity) getContext(), message.getChatId(), (short) 1001, "", chatSceneCode);
            }
        } else if (channel == 1016) {
            RetailIMManager.getInstance().startChannelChat((Activity) getContext(), message.getChatId(), (short) 1016);
        } else if (channel == 1027) {
            // Channels 1027 and 1029 differ only in the subscriber, which calls openGroupSession
            // or openGroupChat on the main thread.
            loadGroupExtend(message).subscribe(new OpenSessionSubscriber(this, message));
        } else if (channel == 1029) {
            loadGroupExtend(message).subscribe(new OpenSessionAltSubscriber(this, message));
        } else if (channel == 1038) {
            RetailIMManager.getInstance().openChat(getContext(), message.getChatId());
        } else if (channel == 1159) {
            // These start as the values reported when no jump is made and change only when the URL
            // is non-empty and the context exists; an empty URL, for example, reports result 0 and
            // reason -1.
            int reason = -1;
            int result = 0;
            int source = 1;
            String url = ThreeGroupSchemeBuilder.buildSchemeFromMessage(message, source);
            Context context = getContext();
            Map<String, String> tags = new HashMap<>();
            tags.put("source", String.valueOf(source));
            if (!TextUtils.isEmpty(url) && context != null) {
                AppLogger.logInfo("THREE_GROUP", String.format("跳转三方群成功，url:%s", url));
                reason = 0;
                RouterUrlBuilder.openUrl(context, url);
                result = 1;
            } else {
                AppLogger.logInfo("THREE_GROUP", String.format("跳转三方群失败，url:%s", url));
            }
            // The metric is reported on both paths, with the source, reason and platform tags.
            tags.put("source", String.valueOf(source));
            tags.put("reason", String.valueOf(reason));
            tags.put("platform", "android");
            ThreeGroupSchemeBuilder.reportMetric("key_three_group_jump", result, tags);
        }
    }

    /**
     * The message is parsed when the stream is subscribed, on the io scheduler, and delivered on
     * the main thread, where the subscribers use the view's context.
     */
    private Observable<IMSession.GroupExtend> loadGroupExtend(final IMMessage message) {
        return Observable.just(message)
                .flatMap(new Func1<IMMessage, Observable<IMSession.GroupExtend>>() {
                    @Override
                    public Observable<IMSession.GroupExtend> call(IMMessage message) {
                        return Observable.just(ImMessageUtils.parseGroupExtend(message));
                    }
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
