/*
 * Coordinates health notices and tips for a bound fragment. Notices are loaded and filtered by
 * frequency rules, then turned into JSON. After a short delay a Flutter page is opened, and that
 * page later fetches the JSON through handleFlutterCall. Tips skip the filtering and are posted on
 * the default EventBus. One process-wide instance holds the fragment, the attached flag, the
 * stored JSON and the flutterCalled flag, and these gate every load and launch. Callers must bind
 * a fragment and have attached true before startLoad, or both loaders return early.
 */
package com.sankuai.meituan.retail.common.health.notice;

import android.content.Context;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.sankuai.meituan.retail.common.arch.mvp.BasePresenter3;
import com.sankuai.meituan.retail.common.health.notice.model.HealthNoticeItem;
import com.sankuai.meituan.retail.common.health.notice.model.HealthTipItem;
import com.sankuai.meituan.retail.common.health.notice.service.NoticeListRequest;
import com.sankuai.meituan.retail.common.health.notice.service.TipListRequest;
import com.sankuai.meituan.retail.common.health.notice.tip.HealthNoticeTipContainer;
import com.sankuai.meituan.retail.common.health.notice.utils.NoticeFrequencyUtils;
import com.sankuai.meituan.retail.common.util.CollectionUtils2;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.sp.SpManager;
import com.sankuai.wme.utils.AppLogger;

import de.greenrobot.event.EventBus;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public final class HealthMsgNoticeManager {

    /**
     * Its context launches the Flutter page, and a non-null value is half of the isBound check.
     */
    public Fragment fragment;
    /**
     * Must be true together with a non-null fragment before any load, launch or Flutter reply goes
     * ahead.
     */
    public boolean attached;
    /**
     * Notice list last prepared for Flutter. It is replaced on each successful serialization and
     * sent back as text; while it is null, Flutter gets an "empty" error.
     */
    public JSONArray noticeJson = null;

    public HealthNoticeTipContainer tipView;

    /**
     * Set when Flutter asks for the notices. While true, notice loads and delayed launches are
     * skipped until destroy or reset clears it.
     */
    public boolean flutterCalled = false;

    private void reset() {
        this.flutterCalled = false;
        this.fragment = null;
        this.noticeJson = null;
    }

    private void setAttached() {
        this.attached = true;
    }

    private void clearAttached() {
        this.attached = false;
    }

    private boolean isBound() {
        return this.attached && fragment != null;
    }

    private void clearFlutterCalled() {
        this.flutterCalled = false;
    }

    /**
     * Holder idiom: the JVM creates INSTANCE lazily and thread-safely when InstanceHolder is first
     * touched, which is the first getInstance call.
     */
    private static final class InstanceHolder {
        public static final HealthMsgNoticeManager INSTANCE = new HealthMsgNoticeManager();

        public static HealthMsgNoticeManager getInstance() {
            return INSTANCE;
        }
    }

    public static HealthMsgNoticeManager getInstance() {
        return InstanceHolder.getInstance();
    }

    private boolean isWindowOpen() {
        return HealthNoticeConstants.windowOpen;
    }

    public void bind(Fragment fragment) {
        this.fragment = fragment;
        AppLogger.logInfo(HealthNoticeConstants.TAG,"HealthMsgNoticeManager bind");
    }

    /**
     * Only type 2 hands over a view. For type 2 with a null view, or for any other type, just the
     * fragment is replaced and the old tipView stays.
     */
    private void bindTip(Fragment fragment,TipBinding tip) {
        this.fragment = fragment;
        if (tip.getType() == 2) {
            HealthNoticeTipContainer tipView = tip.getTipView();
            if (tipView != null) {
                this.tipView = tipView;
                tipView.attachFragment(fragment);
            }
        }
    }

    /**
     * Leaves noticeJson and flutterCalled untouched, so a Flutter call arriving after a rebind
     * still finds the stored notices.
     */
    public void unbind() {
        this.fragment = null;
        this.clearAttached();
        if (this.tipView != null) {
            this.tipView.detachFragment();
            this.tipView = null;
        }
        AppLogger.logInfo(HealthNoticeConstants.TAG,"HealthMsgNoticeManager unBind");
    }

    /**
     * Full teardown that also clears flutterCalled and noticeJson, so a later load can launch the
     * page again; tipView is left as it is.
     */
    public void destroy() {
        this.clearAttached();
        this.clearFlutterCalled();
        this.fragment = null;
        noticeJson = null;
        AppLogger.logInfo(HealthNoticeConstants.TAG,"HealthMsgNoticeManager destroy");
    }

    /**
     * Each loader checks its own gates, so one may proceed while the other returns.
     */
    public void startLoad() {
        AppLogger.logInfo(HealthNoticeConstants.TAG,"startLoad");
        loadNoticeData();
        loadTipData();
    }

    public void loadNoticeData() {
        // Both the stored "tabEnable" flag and the windowOpen switch must be true, and each
        // defaults to false when unset.
        boolean tabEnable = SpManager.getInstance().getBoolean("tabEnable", false);
        if (!isWindowOpen() || !tabEnable) {
            return ;
        }
        // Skips the load when unbound or when Flutter has already pulled the notices.
        if (!isBound() || this.flutterCalled) {
            return ;
        }
        AppLogger.logInfo(HealthNoticeConstants.TAG,"start loadNoticeData");
        NoticeListRequest noticeListRequest = new NoticeListRequest("getHealthNoticeAll");
        noticeListRequest.setCallback(new BasePresenter3.PresenterCallback<NoticeListRequest.NoticeListResult>() {
            @Override
            public void onComplete() {

            }

            @Override
            public void onResult(@NonNull NoticeListRequest.NoticeListResult result) {
                // A null list is ignored; an empty list passes on here but is dropped by
                // showIfNotEmpty.
                List<HealthNoticeItem> notices = result.notices;
                if (notices != null){
                    AppLogger.logInfo(HealthNoticeConstants.TAG,"请求接口" +notices.size());
                    applyNotices(notices);
                }
            }
        });
    }

    public void loadTipData() {

        // Tips need only binding, not the window switches or flutterCalled.
        if (!isBound()) {
            return;
        }
        AppLogger.logInfo(HealthNoticeConstants.TAG,"start loadTipData");
        TipListRequest tipListRequest = new TipListRequest("getHealthTipAll");
        tipListRequest.setCallback(new BasePresenter3.PresenterCallback<TipListRequest.TipListResult>() {
            @Override
            public void onResult(@NonNull TipListRequest.TipListResult result) {
                List<HealthTipItem> tips = result.tips;
                // The whole list goes out as one event, so subscribers must accept a List; a null
                // or empty result posts nothing.
                if (tips != null && tips.size() > 0) {
                    EventBus.getDefault().post(tips);
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    private void applyNotices(List<HealthNoticeItem> items) {
        List<HealthNoticeItem> visible = filterVisibleNotices(items);
        showIfNotEmpty(visible);
    }

    /**
     * Builds a new list so the source is not changed. Null entries are skipped, and a null or
     * empty source gives an empty list. For example, [a, null, b] where only b passes canShow
     * returns [b].
     */
    private List<HealthNoticeItem> filterVisibleNotices(List<HealthNoticeItem> source) {
        List<HealthNoticeItem> list = new ArrayList<>();
        if (CollectionUtils2.isEmpty(source)) {

        }else {
            for (HealthNoticeItem item : source) {
                if (item == null) {
                    continue;
                }
                if (isNoticeVisible(item)) {
                    list.add(item);
                }
            }
        }
        return list;
    }

    private boolean isNoticeVisible(HealthNoticeItem item) {
        return NoticeFrequencyUtils.canShow(item.msgId, item.targetId);
    }

    private void showIfNotEmpty(List<HealthNoticeItem> visible) {
        if (CollectionUtils2.isEmpty(visible)) {
            return;
        }
        showFlutterNotice(visible);
    }

    private void showFlutterNotice(List<HealthNoticeItem> notices){
        Context context = null;

        if (fragment != null){
            context = fragment.getContext();
        }

        // With no fragment, or a fragment whose getContext is null, nothing is stored or launched.
        if (context == null) {
            return ;
        }
        
        JSONArray tmpNotice = null;
        // Serialization errors are swallowed; the previous noticeJson stays and no launch is
        // scheduled.
        try {
            tmpNotice = new JSONArray(JsonUtils2.toJson10(notices));
        }catch (Exception e) {
            
        }
        if (tmpNotice == null){
            return ;
        }

        // Stored before the launch so the Flutter page finds it when it calls back.
        this.noticeJson = tmpNotice;
        final Context launchContext = context;

        Runnable r = new Runnable() {
            @Override
            public void run() {
                // Checked again after the delay, because the fragment may have been unbound or
                // Flutter may have called in the meantime.
                if (isBound() && !flutterCalled) {
                    AppLogger.logInfo(HealthNoticeConstants.TAG,"启动flutter页面");
                    RouteBuilder route = MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                            "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=yiyao_notice_page&flap_entry=YiyaoMsgNoticePage&moduleName=yiyao_fe_shangjia_flutter&mtf_opaque=false");
                    // NEW_TASK | CLEAR_TOP | SINGLE_TOP
                    route.flags = 872415232;
                    route.start(launchContext);
                }
            }
        };

        // new Handler() binds to the calling thread's Looper, so this must run on a Looper thread;
        // the launch runs 100 ms later.
        Handler handler = new Handler();
        handler.postDelayed(r,100);
    }

    public void handleFlutterCall(MethodCall call, MethodChannel.Result result){
        // Set before the bound check, so even a rejected call stops later notice loads and
        // launches.
        this.flutterCalled = true;
        if (isBound() == false ) {
            AppLogger.logInfo(HealthNoticeConstants.TAG,"给flutter发送信息失败 当前不是首页");
            result.error("unbound", "notice manager is not bound", null);
            return ;
        }
        // An error reply is sent when no notices are stored.
        if (this.noticeJson != null){
            // Replies with the array's JSON text rather than a structured object.
            result.success(this.noticeJson.toString());
            AppLogger.logInfo(HealthNoticeConstants.TAG,"给flutter发送信息"+this.noticeJson.toString());
        } else {
            result.error("empty", "no notices stored", null);
        }
    }

}
