/*
 * Settings screen for message notifications: it shows whether the system allows this app to post
 * notifications and lets the user toggle four push categories. Each category row carries a numeric
 * type code: grab 10, fetch 20, deliver 30, cancel 40. onCreate inflates the layout, looks up the
 * views, asks MessageCenterModel for the current switch list, registers this activity as each
 * row's listener and tags each row with its code. Results come back through Otto @Subscribe
 * handlers, which all funnel into updateSwitchStatus to map a code back to its row. Each resume
 * reports a page view and re-checks the system notification permission.
 */
package com.meituan.banma.errand.quickpublish.ui;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.NotificationManagerCompat;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.banma.errand.common.utility.DialogUtils;
import com.meituan.banma.base.common.utils.ToastUtils2;
import com.meituan.banma.errand.quickpublish.bean.SwitchVO;
import com.meituan.banma.errand.quickpublish.events.messagecenter.RequestFailedEvent;
import com.meituan.banma.errand.quickpublish.events.messagecenter.SwitchListEvent;
import com.meituan.banma.errand.quickpublish.events.messagecenter.SwitchTurnResultEvent;
import com.meituan.banma.errand.quickpublish.events.messagecenter.SwitchTurnSuccessEvent;
import com.meituan.banma.errand.quickpublish.model.MessageCenterModel;
import com.meituan.banma.errand.quickpublish.utility.OrderTextUtils;
import com.meituan.banma.errand.quickpublish.utility.PageTracker;
import com.meituan.banma.errand.quickpublish.view.MsgSettingItemView;
import com.meituan.banma.errand.quickpublish.view.SettingsItemView;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.squareup.otto.Subscribe;

import java.util.HashMap;

public class MessageCenterActivity extends BaseActivity implements MsgSettingItemView.SwitchListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * The four switch rows, found in initViews. They carry the type codes that setAllSwitchType
     * assigns and updateSwitchStatus routes by.
     */
    protected MsgSettingItemView cancel;
    protected MsgSettingItemView deliver;
    protected MsgSettingItemView fetch;
    protected MsgSettingItemView grab;
    /**
     * Cached result of the last permission check; false until checkNotificationPermission first
     * runs. The click handler and the page-view report both read it.
     */
    private boolean isEnableNotification;
    /**
     * Row that shows the notification state and opens the permission dialog when tapped.
     */
    protected SettingsItemView notificationSettings;
    /**
     * Hint that is visible only while notifications are disabled.
     */
    protected TextView tip;

    @Override
    public String getToolbarTitle() {
        return "消息通知";
    }

    static {
        PaladinResolver.record("fa0c5665b207c7ffe033f047a5042047");
    }

    @Override
    public void onCreate(Bundle bundle) {
        Object[] args = {bundle};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b1eeb5a8305ea55bd850764c57e7d1ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b1eeb5a8305ea55bd850764c57e7d1ee");
            return;
        }
        super.onCreate(bundle);
        PageTracker.setPageCid(this, "paotui_b_msgntf_sw");
        setContentView(PaladinResolver.resolve(R.layout.errand_qp_activity_message_center));
        // Views must be looked up first, because setSwitchListener and setAllSwitchType
        // dereference the row fields.
        initViews();
        // The outcome is not returned here; this class reacts only through its @Subscribe
        // handlers.
        MessageCenterModel.getInstance().fetchSwitchList();
        setSwitchListener();
        // Gives each row its type code; updateSwitchStatus checks the same codes to pick a row.
        setAllSwitchType();
    }

    private void initViews() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "e7126afca23e001f4d60c3418623ebcc", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "e7126afca23e001f4d60c3418623ebcc");
            return;
        }
        this.notificationSettings = (SettingsItemView) findViewById(R.id.notification_settings);
        this.tip = (TextView) findViewById(R.id.tip_not_open);
        this.grab = (MsgSettingItemView) findViewById(R.id.setting_grab);
        this.fetch = (MsgSettingItemView) findViewById(R.id.setting_fetch);
        this.deliver = (MsgSettingItemView) findViewById(R.id.setting_deliver);
        this.cancel = (MsgSettingItemView) findViewById(R.id.setting_cancel);
        // A tap delegates to onNotificationSettingsClicked. That method only records tracking once
        // notifications are already on.
        this.notificationSettings.setOnClickListener(new View.OnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void onClick(View view) {
                Object[] clickArgs = {view};
                ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "5b4ac6589be5fd6edcf8a698c2386075", 4611686018427387906L)) {
                    PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "5b4ac6589be5fd6edcf8a698c2386075");
                } else {
                    MessageCenterActivity.this.onNotificationSettingsClicked();
                }
            }
        });
    }

    @Override
    public void onResume() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1d534602387f7a07d71dc7fdd127d331", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1d534602387f7a07d71dc7fdd127d331");
            return;
        }
        super.onResume();
        // reportViewShow reads isEnableNotification before checkNotificationPermission refreshes
        // it. Each page view therefore reports the value from the previous check, which is false
        // on the first resume.
        reportViewShow();
        checkNotificationPermission();
    }

    private void checkNotificationPermission() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "204ca75bb028866b07d9a0dee4e1c2b4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "204ca75bb028866b07d9a0dee4e1c2b4");
            return;
        }
        // Asks NotificationManagerCompat whether the user allows notifications for this app, and
        // caches the answer for the click handler and the next page-view report.
        this.isEnableNotification = NotificationManagerCompat.from(this).areNotificationsEnabled();
        // When enabled, the row reads 已开启 (on), has no arrow and the hint is hidden. When
        // disabled, it reads 点击开启 (tap to enable), shows the arrow and shows the hint.
        if (this.isEnableNotification) {
            this.notificationSettings.setDescription("已开启");
            this.notificationSettings.setRightArrowVisibility(false);
            this.tip.setVisibility(View.GONE);
            return;
        }
        this.notificationSettings.setDescription("点击开启");
        this.notificationSettings.setRightArrowVisibility(true);
        this.tip.setVisibility(View.VISIBLE);
    }

    private void setSwitchListener() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "a5f800b0a425b115d0cf4deae0da94d0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "a5f800b0a425b115d0cf4deae0da94d0");
            return;
        }
        // Each row calls back onSwitch or onSwitchError on this activity.
        this.grab.setSwitchListener(this);
        this.fetch.setSwitchListener(this);
        this.deliver.setSwitchListener(this);
        this.cancel.setSwitchListener(this);
    }

    public void onNotificationSettingsClicked() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // The body here runs only when PatchProxy reports no support for this method.
        if (!PatchProxy.isSupport(args, this, redirect, false, "aa236dc7e0d7e4e10196a8f21a89cbc2", 4611686018427387904L)) {
            // Tracked before the early return, so the click is reported even when notifications
            // are already on.
            PageTracker.reportClick(this, "paotui_b_more_msgntf_ck", "paotui_b_msgntf_sw");
            if (this.isEnableNotification) {
                return;
            }
            // Fallback label for the dialog text in case loading the app label throws.
            CharSequence charSequence = "美团跑腿";
            try {
                // Reads the app's display name so the dialog names the right entry under Settings
                // > Notifications. Any exception keeps the fallback label.
                charSequence = getApplicationInfo().loadLabel(getPackageManager());
            } catch (Exception ignored) {
            }
            // The positive button (go to settings) opens the system notification settings through
            // OrderTextUtils. The negative button (got it) only dismisses the dialog.
            DialogUtils.show(DialogUtils.createDialog(this, "未允许美团跑腿发送通知", "请到“设置-通知-" + ((Object) charSequence) + "”中开启，以便平台给您推送新任务提醒", R.string.errand_qp_go_to_set, R.string.errand_qp_got_it, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    Object[] clickArgs = {dialogInterface, Integer.valueOf(which)};
                    ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "b916e84e671a924bdf049779eef61665", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "b916e84e671a924bdf049779eef61665");
                    } else {
                        OrderTextUtils.openNotificationSettings(MessageCenterActivity.this);
                    }
                }
            }, new DialogInterface.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(DialogInterface dialogInterface, int which) {
                    Object[] clickArgs = {dialogInterface, Integer.valueOf(which)};
                    ChangeQuickRedirect clickRedirect = changeQuickRedirect;
                    if (PatchProxy.isSupport(clickArgs, this, clickRedirect, false, "d99ae5debde94dd67833c5ecf4e3cf58", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(clickArgs, this, clickRedirect, false, "d99ae5debde94dd67833c5ecf4e3cf58");
                    } else if (dialogInterface != null) {
                        dialogInterface.dismiss();
                    }
                }
            }));
            // A second click event, logged after the dialog is shown and only on the disabled
            // path.
            PageTracker.reportClick(this, "paotui_b_msgntf_rcvrmsgpush_ck", "paotui_b_msgntf_sw");
        }
    }

    @Subscribe
    public void onGetSwitchListOk(SwitchListEvent switchListEvent) {
        Object[] args = {switchListEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "dfcadbc4affb02bad2076eed2ee9b267", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "dfcadbc4affb02bad2076eed2ee9b267");
        } else if (switchListEvent.data == null || switchListEvent.data.switches == null) {
        } else {
            for (SwitchVO switchVO : switchListEvent.data.switches) {
                updateSwitchStatus(switchVO.type, switchVO.status);
            }
        }
    }

    private void setAllSwitchType() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "55607d3d0c0bf3ab08197fdd8097a3d6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "55607d3d0c0bf3ab08197fdd8097a3d6");
            return;
        }
        // These codes must match the ones updateSwitchStatus checks. If one changes without the
        // other, that row never receives server updates.
        setType(this.grab, 10);
        setType(this.fetch, 20);
        setType(this.deliver, 30);
        setType(this.cancel, 40);
    }

    private void setType(MsgSettingItemView msgSettingItemView, int type) {
        Object[] args = {msgSettingItemView, Integer.valueOf(type)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "5fc82dbd938bb63a40916c79b1a7f6c5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "5fc82dbd938bb63a40916c79b1a7f6c5");
        } else {
            msgSettingItemView.setType(type);
        }
    }

    private void setStatus(MsgSettingItemView msgSettingItemView, int status) {
        Object[] args = {msgSettingItemView, Integer.valueOf(status)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "31c42aa7c52f0b7982788e8df9b754af", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "31c42aa7c52f0b7982788e8df9b754af");
        } else {
            msgSettingItemView.setStatus(status);
        }
    }

    @Subscribe
    public void onGetSwitchListError(RequestFailedEvent requestFailedEvent) {
        Object[] args = {requestFailedEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "8ffdae652d20e23787dd4b3b168a51d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "8ffdae652d20e23787dd4b3b168a51d2");
        } else {
            // A failed list fetch only shows a toast asking the user to leave and re-enter. The
            // rows keep their layout state and nothing is retried here.
            ToastUtils2.show("网络异常，请退出此页面重新进入");
        }
    }

    @Subscribe
    public void onSwitchTurnOk(SwitchTurnSuccessEvent switchTurnSuccessEvent) {
        Object[] args = {switchTurnSuccessEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "fb746c6c40922653eb93e91bd7645f13", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "fb746c6c40922653eb93e91bd7645f13");
        } else {
            // The confirmed type and status from the event are applied to the matching row.
            updateSwitchStatus(switchTurnSuccessEvent.type, switchTurnSuccessEvent.status);
        }
    }

    @Subscribe
    public void onSwitchTurnNetError(SwitchTurnResultEvent switchTurnResultEvent) {
        Object[] args = {switchTurnResultEvent};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "d31a000180837ef4a7519ec77814f8b3", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "d31a000180837ef4a7519ec77814f8b3");
            return;
        }
        ToastUtils2.show("网络异常，请检查网络");
        // After the toast, the row is set to the status carried by the event, so the displayed
        // state follows the event rather than the user's tap.
        updateSwitchStatus(switchTurnResultEvent.type, switchTurnResultEvent.status);
    }

    @Override
    public void onSwitch(int type, int status) {
        Object[] args = {Integer.valueOf(type), Integer.valueOf(status)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "53bb1dcd0aa2c7498bef88fff6385288", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "53bb1dcd0aa2c7498bef88fff6385288");
            return;
        }
        // The tracked is_pushable value is the inverse of the requested status: status 1 reports
        // 0, and any other status reports 1. For example, onSwitch(20, 1) reports push_content 20
        // and is_pushable 0, then asks the model to set type 20 to 1.
        reportPushSwitchClick(type, status == 1 ? 0 : 1);
        // This class does not touch the row here; it changes the row only when a later event
        // reaches updateSwitchStatus.
        MessageCenterModel.getInstance().updateSwitch(type, status);
    }

    @Override
    public void onSwitchError() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "7fd42f400f8d18ad5aba322320da0482", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "7fd42f400f8d18ad5aba322320da0482");
        } else {
            // Only a toast is shown; no row state is changed here.
            ToastUtils2.show("网络异常，请检查网络");
        }
    }

    private void reportViewShow() {
        Object[] args = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "2def03e77b6089248a8931e8c1d35c47", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "2def03e77b6089248a8931e8c1d35c47");
            return;
        }
        // 1 when the cached permission flag is true, otherwise 0.
        int pushable = this.isEnableNotification ? 1 : 0;
        HashMap hashMap = new HashMap();
        hashMap.put("is_pushable", Integer.valueOf(pushable));
        PageTracker.reportPageView(this, "paotui_b_msgntf_sw", hashMap);
    }

    private void reportPushSwitchClick(int pushContent, int pushable) {
        Object[] args = {Integer.valueOf(pushContent), Integer.valueOf(pushable)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "bee05f1b1d52f34e902c29c2f42b3638", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "bee05f1b1d52f34e902c29c2f42b3638");
            return;
        }
        HashMap hashMap = new HashMap();
        // push_content carries the switch's type code, not text.
        hashMap.put("push_content", Integer.valueOf(pushContent));
        hashMap.put("is_pushable", Integer.valueOf(pushable));
        PageTracker.reportClick(this, "paotui_b_msgntf_msgsetopt_ck", "paotui_b_msgntf_sw", hashMap);
    }

    /**
     * Maps a type code to its row: 10 grab, 20 fetch, 30 deliver, 40 cancel. Any other code is
     * ignored silently. It is public, so callers outside this class can also drive the rows.
     */
    public void updateSwitchStatus(int type, int status) {
        Object[] args = {Integer.valueOf(type), Integer.valueOf(status)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "08eedd0c26a7b5cb48689a7f8c4a6e9a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "08eedd0c26a7b5cb48689a7f8c4a6e9a");
        } else if (type == 10) {
            setStatus(this.grab, status);
        } else if (type == 20) {
            setStatus(this.fetch, status);
        } else if (type == 30) {
            setStatus(this.deliver, status);
        } else if (type == 40) {
            setStatus(this.cancel, status);
        }
    }
}
