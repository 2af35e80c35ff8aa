/*
 * Listens for notice data and notice action events for one page and routes them to tips, dialogs,
 * a full-screen prompt or action handlers. In onCreate it reads its page id from the arguments,
 * observes NoticeLiveData from the NoticeViewModel of the parent fragment (or of the activity when
 * there is no parent), and subscribes to NoticeActionEvent on RxEventBus. Live data items of type
 * 3 that pass the version and config checks are collected and sent back through
 * NoticeViewModel.sendTipNotice. A null item clears the type 3 tip state and closes the notice
 * dialog. Items of type 4 can open the full-screen prompt. Action events are filtered by page id
 * and run after a short delay on the UI thread.
 */
package com.sankuai.meituan.retail.common.notice.view.holder;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.retail.common.notice.NoticeManager2;
import com.sankuai.meituan.retail.common.notice.view.DefaultActionFactory;
import com.sankuai.meituan.retail.common.notice.view.DefaultStrategyFactory;
import com.sankuai.meituan.retail.common.notice.view.NoticeAction;
import com.sankuai.meituan.retail.common.notice.view.dialog.NoticeDialogV2;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeActionEvent;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeBean;
import com.sankuai.meituan.retail.common.notice.view.model.NoticeViewModel;
import com.sankuai.meituan.retail.common.notice.view.model.TipConfig;
import com.sankuai.meituan.retail.common.util.RxEventBus;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.json.JsonUtils2;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.AppUtils2;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;

public class HolderFragment extends Fragment {

    /**
     * 该Fragment对应的页面ID，只处理与之相同页面的消息与事件
     */
    public int pageId;

    /**
     * 弹框对应的fragment tag
     */
    public static final String NOTICE_PAGE_TAG = "notice_page";

    /**
     * Kept so onDestroy can unsubscribe. Without that, the bus would keep calling into this
     * fragment after it is destroyed.
     */
    public Subscription actionSubscription;

    static {
        Paladin.record(-1525775703469498459L);
    }

    @Override
    public void onCreate(@Nullable final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pageId = getPageId();
        final Fragment fragment = getParentFragment();
        if (fragment != null) {
            // The view model scope must match whoever posts the notices: the parent fragment when
            // nested, otherwise the activity. Passing this fragment as lifecycle owner lets
            // LiveData drop the observer when the fragment is destroyed.
            NoticeViewModel.getViewModel(fragment).getNoticeLiveData().observe(this, new ViewModelObserver());
        } else {
            NoticeViewModel.getViewModel(getActivity()).getNoticeLiveData().observe(this, new ViewModelObserver());
        }
        subscribeActionEvents();
    }

    private void observeViewModel() {
        final Fragment fragment = getParentFragment();
        if (fragment != null) {
            NoticeViewModel.getViewModel(fragment).getNoticeLiveData().observe(this, new ViewModelObserver());
        } else {
            NoticeViewModel.getViewModel(getActivity()).getNoticeLiveData().observe(this, new ViewModelObserver());
        }
    }

    private void subscribeActionEvents() {
        // Events are moved to the main thread before handling, since handling touches fragment
        // state and the activity.
        actionSubscription = RxEventBus.getInstance().observeType(NoticeActionEvent.class).observeOn(AndroidSchedulers.mainThread()).subscribe(new Action1<NoticeActionEvent>() {
            @Override
            public void call(NoticeActionEvent noticeActionEvent) {
                AppLogger.logVerbose("Notice::", "onReceived:" + noticeActionEvent.pageId);
                handleActionEvent(noticeActionEvent);
            }
        });
    }

    private int getPageId() {
        final Bundle arguments = getArguments();
        return arguments != null ? arguments.getInt("pageId", -1) : -1;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (actionSubscription != null && !actionSubscription.isUnsubscribed()) {
            actionSubscription.unsubscribe();
        }
    }

    private void handleActionEvent(NoticeActionEvent actionEvent) {
        // The bus carries events for every page, so events for other pages are ignored here.
        if (actionEvent.pageId != pageId) {
            return;
        }
        if (actionEvent.msgType < 0) {
            return;
        }
        final int actionType = actionEvent.actionType;
        final String data = actionEvent.data;
        // The event fields and the page id are copied into locals, so the delayed task does not
        // depend on the event object later.
        final int pageId = this.pageId;
        // Runs the action 100 ms later on the UI thread. getActivity() is read when the task runs,
        // not when the event arrives.
        ThreadManager.getInstance().postDelayed(ThreadManager.ThreadType.UI, new Runnable() {
            @Override
            public void run() {
                // Action types the factory does not map yield null and are skipped.
                NoticeAction action = DefaultActionFactory.getInstance().createAction(actionType);
                if (action != null) {
                    action.execute(getActivity(), pageId, data);
                }
            }
        }, 100L);
    }

    protected final class ViewModelObserver implements Observer<NoticeViewModel.NoticeLiveData> {

        @Override
        public final void onChanged(@Nullable NoticeViewModel.NoticeLiveData data) {
            handleLiveData(data);
        }
    }

    /**
     * Splits a batch. Null items and items whose msgType is not 3 are handled one at a time. Type
     * 3 items that pass isItemVisible are gathered and passed on together. The gathered list is
     * sent even when it is empty.
     */
    private void handleLiveData(@Nullable NoticeViewModel.NoticeLiveData data) {
        if (data == null) {
            return;
        }
        final int pageId = data.pageId;
        final List<NoticeBean.NoticeItem> items = data.noticeItems;
        if (items == null) {
            return;
        }
        final List<NoticeBean.NoticeItem> type3Items = new ArrayList<>();
        for (NoticeBean.NoticeItem item : items) {
            if (item == null || item.msgType != 3) {
                handleItem(pageId, item);
            } else if (isItemVisible(item, pageId)) {
                type3Items.add(item);
            }
        }
        dispatchNotices(type3Items, pageId);
    }

    private boolean isItemVisible(NoticeBean.NoticeItem item, int pageId) {
        final TipConfig model = NoticeManager2.getInstance().getTipModel(pageId);
        // An item counts as visible only if all of these hold: the page has a TipConfig, the data
        // is for this page, the config supports the item's type, the app version is in range, the
        // config allows type 3, and it has a tip view adapter.
        return model != null && pageId == this.pageId && item != null
                && model.supportsType(item.msgType) && isVersionInRange(item)
                && model.isType3Supported() && model.tipViewAdapter != null;
    }

    private void dispatchNotices(List<NoticeBean.NoticeItem> type3Items, int pageId) {
        final Fragment fragment = getParentFragment();
        if (fragment != null) {
            NoticeViewModel.sendTipNotice(fragment, type3Items, pageId);
        } else {
            NoticeViewModel.sendTipNotice(getActivity(), type3Items, pageId);
        }
    }

    private void handleItem(int pageId, NoticeBean.NoticeItem item) {
        final TipConfig model = NoticeManager2.getInstance().getTipModel(pageId);
        // Nothing is done for pages without a TipConfig or for data aimed at another page.
        if (model == null || pageId != this.pageId) {
            return;
        }
        if (item == null) {
            // 代表全局清除，因此拿到TIP3的model时才需要发送null
            handleDismiss(model, pageId);
            return;
        }
        final int msgType = item.msgType;
        // Of the supported types, only type 4 leads to an action: the full-screen prompt, which
        // also has to pass the version check and the display strategy.
        if (model.supportsType(msgType)) {
            if (!isVersionInRange(item)) {
                return;
            }
            if (msgType == 4) {
                if (canShowFullScreen(pageId, item)) {
                    openFullScreenPrompt(item);
                }
            }
        }
    }

    private void handleDismiss(TipConfig model, int pageId) {
        updateNoticeState(model);
        dismissDialog(pageId);
    }

    private void updateNoticeState(TipConfig model) {
        // A null notice is only sent when the page can show type 3 tips, matching the conditions
        // that let type 3 items through.
        if (model.tipViewAdapter != null && model.isType3Supported()) {
            final Fragment fragment = getParentFragment();
            if (fragment != null) {
                NoticeViewModel.sendTipNotice(fragment, null, model.pageId);
            } else {
                NoticeViewModel.sendTipNotice(getActivity(), null, model.pageId);
            }
        }
    }

    private void dismissDialog(int pageId) {
        final NoticeDialogV2 dialog = (NoticeDialogV2) getChildFragmentManager().findFragmentByTag(NOTICE_PAGE_TAG);
        // dismissAllowingStateLoss does not throw if the host state has already been saved, so a
        // clear that arrives late does not crash.
        if (dialog != null && dialog.isVisible()) {
            dialog.dismissAllowingStateLoss();
        }
    }

    /**
     * Uses the same checks as the type 4 branch of handleItem, but takes the TipConfig from the
     * caller.
     */
    private void showFullScreenIfNeeded(TipConfig model, int pageId, NoticeBean.NoticeItem item) {
        final int msgType = item.msgType;
        if (!model.supportsType(msgType)) {
            return;
        }
        if (!isVersionInRange(item)) {
            return;
        }
        if (msgType == 4) {
            if (canShowFullScreen(pageId, item)) {
                openFullScreenPrompt(item);
            }
        }
    }

    private boolean canShowFullScreen(int pageId, NoticeBean.NoticeItem item) {
        // Whether to show is decided by the strategy the factory creates for this page and item.
        // Logging happens only when the answer is yes.
        final boolean canShow = DefaultStrategyFactory.getInstance().createStrategy(pageId, item).isVisible();
        if (canShow) {
            // Any exception while building the log JSON is swallowed, so logging cannot change the
            // return value.
            try {
                final Map<String, String> logMap = new HashMap<>();
                logMap.put("msg", "消息触达显示全屏弹层");
                logMap.put("pageId", String.valueOf(pageId));
                logMap.put("pageMessageString", JsonUtils2.toJson10(item));
                AppLogger.logInfo("page_message_manager_show_full_screen", JsonUtils2.toJson10(logMap));
            } catch (Exception e) {
                // 日志失败不影响展示
            }
        }
        return canShow;
    }

    private void showNoticeDialog(int pageId, NoticeBean.NoticeItem item) {
        final NoticeDialogV2 dialog = (NoticeDialogV2) getChildFragmentManager().findFragmentByTag(NOTICE_PAGE_TAG);
        // Any notice dialog already under the shared tag is dismissed first, so the new one
        // replaces it instead of stacking.
        if (dialog != null && dialog.isAdded()) {
            dialog.dismissAllowingStateLoss();
        }
        final NoticeDialogV2 newDialog = new NoticeDialogV2();
        final Bundle args = new Bundle();
        args.putInt("pageId", pageId);
        args.putSerializable("notice", item);
        newDialog.setArguments(args);
        newDialog.show(getChildFragmentManager(), NOTICE_PAGE_TAG);
    }

    private void openFullScreenPrompt(NoticeBean.NoticeItem item) {
        // The notice item is passed as an extra to the full-screen prompt route and started from
        // the current context.
        MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/platform/view/fullScreenPrompt")
                .putExtra("intent_key_notice_item", item)
                .start(getContext());
    }

    /**
     * 消息的版本控制：当前版本需不低于lowVersion且低于highVersion。
     */
    public final boolean isVersionInRange(final NoticeBean.NoticeItem pageMessage) {
        // Items without version control are always in range.
        if (pageMessage.versionControl == null) {
            return true;
        }

        String lowVersion = pageMessage.versionControl.lowVersion;
        String highVersion = pageMessage.versionControl.highVersion;
        final String currentVersion = AppUtils2.getVersionName(AppEnv.getApplication());

        // compareVersion returns -1 only when the current version is lower. So empty low or
        // current >= low passes, and empty high or current strictly below high passes. Example:
        // low "5.2", current "5.10" gives 1 (10 > 2), so it passes. High "5.10.1", current "5.10"
        // compares 1 with the missing segment 0 and gives -1, so it passes.
        boolean minVerOk = TextUtils.isEmpty(lowVersion) || compareVersion(lowVersion, currentVersion) != -1;
        boolean maxVerOk = TextUtils.isEmpty(highVersion) || compareVersion(highVersion, currentVersion) == -1;

        return minVerOk && maxVerOk;
    }

    /**
     * 第二个版本更高返回1，更低返回-1，相同返回0
     */
    private int compareVersion(@NonNull String firstVer, @NonNull String secondVer) {
        // Dot-separated parts are read one at a time as decimal numbers. A missing part counts as
        // 0, so "5.1" and "5.1.0" compare equal.
        int firstLen = firstVer.length();
        int secondLen = secondVer.length();
        int maxLen = Math.max(firstLen, secondLen);
        int i = 0, j = 0;
        // The loop runs until both indexes pass the longer length. A shorter string keeps giving
        // 0s for its missing parts.
        for (; i < maxLen || j < maxLen; ) {
            int num1 = 0;
            while (i < firstLen && firstVer.charAt(i) != '.') {
                num1 = num1 * 10 + firstVer.charAt(i) - '0';
                i++;
            }
            int num2 = 0;
            while (j < secondLen && secondVer.charAt(j) != '.') {
                num2 = num2 * 10 + secondVer.charAt(j) - '0';
                j++;
            }
            if (num2 > num1) {
                return 1;
            }

            if (num2 < num1) {
                return -1;
            }
            // Steps past the dot (or past the end) on both sides before the next part.
            i++;
            j++;
        }
        return 0;
    }
}
