/*
 * Builds an IM settings panel by inflating a layout into a given container. It wires clicks to
 * open auto-reply list pages and tip dialogs, and it wires three switches to backend requests.
 * Each load method has PresenterManager run a use case, then sets switch states and section
 * visibility from the result; if the request does not deliver, it falls back to local preferences
 * or hides the section. initView must run first, because it sets the context and shop id that
 * every listener and request reads. Switch listeners ignore changes the user did not press, so the
 * setChecked calls made while loading or restoring a state send no requests.
 */
package com.sankuai.meituan.retail.view;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.arch.mvp.EmptyResponse2;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.LocalSP;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.common.widget.dialog.MessageDialog;
import com.sankuai.meituan.retail.constant.IMOceanHelper;
import com.sankuai.meituan.retail.constant.RetailIMConstant;
import com.sankuai.meituan.retail.domain.bean.DialogConfig;
import com.sankuai.meituan.retail.domain.usecase.FansGroupChatSwitchUseCase;
import com.sankuai.meituan.retail.domain.usecase.FansGroupStateUseCase;
import com.sankuai.meituan.retail.domain.usecase.IMConfigUseCase;
import com.sankuai.meituan.retail.domain.usecase.ReceiveAutoStateUseCase;
import com.sankuai.meituan.retail.domain.usecase.ReceiveAutoStateUseCase2;
import com.sankuai.meituan.retail.manager.SmartReplyManager;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.MTSwitch;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.text.TextResources;

/**
 * Holds no Activity reference of its own beyond the Context taken from the container, so its
 * lifetime follows the views it inflates.
 */
public final class ImSettingView {
    static {
        Paladin.record(-7731973563249518360L);
    }

    /**
     * The fans-group switch and its progress bar take turns being visible through
     * showFansGroupLoading and showFansGroupSwitch; at most one of them is shown after either
     * helper runs.
     */
    private ViewGroup fansGroupSwitchContainer;
    private ImageView fansGroupSwitchDesc;
    private MTSwitch fansGroupSwitch;
    private ProgressBar fansGroupLoading;

    /**
     * Null until initView runs; every listener and dialog uses it, so none of them may fire before
     * initView.
     */
    private Context context;
    /**
     * Set only when the container's context is an Activity; otherwise it stays null and is still
     * passed to every use case.
     */
    private String shopId;
    /**
     * Passed to each LifecycleCallback so that request results are tied to this owner's lifecycle.
     */
    private android.arch.lifecycle.LifecycleOwner lifecycleOwner;

    private LinearLayout autoReplyNewContainer;
    private LinearLayout autoReplyOrderContainer;
    private LinearLayout autoReplyBusyContainer;
    private LinearLayout groupMsgManageContainer;
    private LinearLayout selfOrderAutoReplyContainer;
    private View groupSettingContainer;
    private RelativeLayout couponSettingContainer;
    private TextView couponInfo;
    private MTSwitch receiveSwitch;
    private MTSwitch smartReplySwitch;
    private TextView receiveAutoTip;
    private TextView smartReplyTip;

    public ImSettingView(android.arch.lifecycle.LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Order matters here. The views are looked up, the listeners are bound, and only then do the
     * three loads start. Any setChecked call made by a load therefore reaches a listener that
     * already has its isPressed guard in place.
     */
    public void initView(ViewGroup container) {
        context = container.getContext();
        if(context instanceof Activity){
            shopId = ObjectIdentity.identityOf((Activity) context);
        }
        // The layout is inflated with attachToRoot false and added explicitly later, so
        // findViewById runs on the detached root before it joins the container.
        View root = LayoutInflater.from(context).inflate(Paladin.trace(R.layout.retail_im_setting), container,
                false);

        autoReplyNewContainer = root.findViewById(R.id.retail_ll_auto_reply_new);
        autoReplyOrderContainer = root.findViewById(R.id.retail_ll_auto_reply_order);
        autoReplyBusyContainer = root.findViewById(R.id.retail_ll_auto_reply_busy);
        receiveSwitch = root.findViewById(R.id.retail_mt_receive);
        receiveAutoTip = root.findViewById(R.id.retail_tv_receive_auto);
        groupMsgManageContainer = root.findViewById(R.id.retail_im_group_msg_manage);
        // The group message section is hidden here without any condition, and nothing later in
        // this class shows it again.
        groupMsgManageContainer.setVisibility(View.GONE);
        selfOrderAutoReplyContainer = root.findViewById(R.id.retail_ll_self_order_auto_reply);
        fansGroupSwitchContainer = root.findViewById(R.id.retail_im_fans_group_switch_container);
        fansGroupSwitchDesc = root.findViewById(R.id.retail_im_fans_group_switch_desc);
        fansGroupSwitch = root.findViewById(R.id.retail_im_fans_group_switch);
        fansGroupLoading = root.findViewById(R.id.retail_im_fans_group_loading);
        couponSettingContainer = root.findViewById(R.id.retail_im_coupon_setting);
        couponInfo = root.findViewById(R.id.couponInfo);
        groupSettingContainer = root.findViewById(R.id.group_setting_container);
        smartReplySwitch = root.findViewById(R.id.retail_mt_smart_reply_switch);
        smartReplyTip = root.findViewById(R.id.retail_tv_smart_reply_switch);
        container.addView(root);

        bindAllListeners();

        loadAutoReplySettings();
        loadFansGroupSwitch();
        loadSelfOrder();
    }

    private void bindAllListeners() {
        bindClickListeners();
        bindSwitchListeners();
    }

    /**
     * A single listener serves all four auto-reply rows. It tells them apart by view id and passes
     * the matching list type under one route key.
     */
    private void bindClickListeners() {
        View.OnClickListener listener = v -> {
            RouteBuilder bu = MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/retail/IMSetting/list");
            if (v.getId() == R.id.retail_ll_auto_reply_new) {
                IMOceanHelper.reportQceljq4cClick(context);
                bu.putString("kSMBAutoReplyTypeKey", RetailIMConstant.IMListType.NEW_MESSAGE.tag);
            } else if (v.getId() == R.id.retail_ll_auto_reply_order) {
                IMOceanHelper.report7my4kz3vClick(context);
                bu.putString("kSMBAutoReplyTypeKey", RetailIMConstant.IMListType.ORDER.tag);
            } else if(v.getId() == R.id.retail_ll_self_order_auto_reply){
                bu.putString("kSMBAutoReplyTypeKey", RetailIMConstant.IMListType.SELF_ORDER.tag);
            } else {
                // Any id not matched above lands here. Among the rows bound to this listener, only
                // the busy-state row reaches this branch, so it maps to the service-state list.
                IMOceanHelper.reportB132x7njClick(context);
                bu.putString("kSMBAutoReplyTypeKey", RetailIMConstant.IMListType.SERVICE_STATE.tag);
            }
            // A new route builder is made on every click, so extras from an earlier click never
            // carry over.
            bu.launch(context);
        };
        autoReplyNewContainer.setOnClickListener(listener);
        autoReplyOrderContainer.setOnClickListener(listener);
        autoReplyBusyContainer.setOnClickListener(listener);
        selfOrderAutoReplyContainer.setOnClickListener(listener);

        // This and the two tip labels below only show informational dialogs; they change no state.
        fansGroupSwitchDesc.setOnClickListener((v) -> {
            WmAlertDialog.Builder window = new WmAlertDialog.Builder(context);
            window.setNegativeButtonRes(R.string.retail_im_manage_device_amount_btn, null);
            window.setMessageRes(R.string.retail_im_fans_group_chat_desc_message);
            window.setTitleRes(R.string.retail_im_group_title);
            window.create().show();
        });

        receiveAutoTip.setOnClickListener((v) -> {
            WmAlertDialog.Builder window = new WmAlertDialog.Builder(context);
            window.setPositiveButtonRes(R.string.retail_close, null);
            window.setMessageRes(R.string.retail_receive_auto_tip);
            window.create().show();
        });

        smartReplyTip.setOnClickListener((v) -> {
            WmAlertDialog.Builder window = new WmAlertDialog.Builder(context);
            window.setPositiveButtonRes(R.string.retail_close, null);
            window.setMessageRes(R.string.retail_smart_reply_tip);
            window.create().show();
        });
        couponSettingContainer.setOnClickListener((v) -> {
            // The coupon page opens only while the fans-group switch is on. Otherwise a dialog
            // asks the user to turn the group switch on first.
            if (fansGroupSwitch.isChecked()) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                        "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_im_fansgroup_assistant&flap_entry=SMBIMEntryGroupCouponPage&moduleName=reco_sc_e_flutter")
                        .launch(context);
            } else {
                showGroupCouponDisabledDialog(v.getContext());
            }
        });
    }

    /**
     * Uses the clicked view's context rather than the field, and has a single confirm button that
     * just dismisses.
     */
    private void showGroupCouponDisabledDialog(Context context) {
        new MessageDialog.MessageDialogBuilder(context)
                .setTitle("添加进群优惠券")
                .setContent("请先打开群功能开关，否则优惠券无效")
                .setNegativeHidden(true)
                .setPositiveButton("确定", (dialog, iv) -> dialog.dismiss())
                .dialog.show();
    }

    private void bindSwitchListeners() {
        receiveSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // Runs before the isPressed check, so it reports programmatic changes as well,
            // including the reverts made below, with status 1 for on and 0 for off.
            IMOceanHelper.reportWh1wq4pdClick(context, isChecked ? 1 : 0);
            // Changes made through setChecked are not pressed, so they return here and do not send
            // the request again.
            if(!buttonView.isPressed()){
                return;
            }
            PresenterManager.getInstance().attach(new ReceiveAutoStateUseCase(shopId),
                    new ReceiveAutoStateUseCase.ReceiveAutoStateParams(isChecked),
                    new LifecycleCallback<EmptyResponse2>(lifecycleOwner) {
                        @Override
                        public void handleResult(@NonNull EmptyResponse2 result) {
                            // The server's result is mirrored into local preferences, which
                            // loadAutoReplySettings reads back when its own request does not
                            // deliver.
                            LocalSP spMgr = RetailInfoHelper.getLocalSPForPoi();
                            spMgr.setReceiveAutoReplyMsg(isChecked);
                            spMgr.apply();
                        }

                        // The switch is flipped back to the value it had before this press.
                        @Override
                        public void handleComplete() {
                            //失败还原状态
                            buttonView.setChecked(!isChecked);
                        }
                    });
        });

        smartReplySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if(!buttonView.isPressed()){
                return;
            }
            // The new state goes to SmartReplyManager; this view sends no request of its own and
            // restores no earlier state.
            SmartReplyManager.getInstance().updateSmartSwitch(isChecked);
        });

        fansGroupSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (!buttonView.isPressed()) {
                return;
            }
            AnalyticsHelper.createBuilder("c_ixvoza_online_e_yepfemmb", "b_ixvoza_online_e_a6hywb4r_mc")
                    .addParam("status", isChecked ? 1 : 0)
                    .sendClick();

            // Turning the switch on sends the request right away. Turning it off first asks for
            // confirmation in a dialog.
            if (isChecked) {
                // The switch is hidden behind the progress bar while the request is pending, so it
                // cannot be pressed twice.
                showFansGroupLoading();
                PresenterManager.getInstance().attach(new FansGroupChatSwitchUseCase(shopId),
                        new FansGroupChatSwitchUseCase.FansGroupChatSwitchParams(true),
                        new LifecycleCallback<EmptyResponse2>(lifecycleOwner) {
                            @Override
                            public void handleResult(@NonNull EmptyResponse2 result) {
                                showFansGroupSwitch();
                            }

                            @Override
                            public void handleComplete() {
                                showFansGroupSwitch();
                                // The switch is forced off here, so after handleComplete the
                                // switch reads off no matter which value the press set.
                                fansGroupSwitch.setChecked(false);
                            }
                        });
            } else {
                // The loading state starts before the dialog, so the switch stays hidden until one
                // of the three dialog exits below restores it.
                showFansGroupLoading();
                WmAlertDialog.Builder builder = new WmAlertDialog.Builder(context);
                // The positive button carries the cancel label. It puts the switch back on, since
                // the press had already unchecked it.
                builder.setPositiveButtonRes(R.string.retail_cancel, (dlg, dv) -> {
                    showFansGroupSwitch();
                    fansGroupSwitch.setChecked(true);
                    dlg.dismiss();
                });
                // The negative button carries the confirm label. Only this path sends the request
                // to turn the group chat off.
                builder.setNegativeButtonRes(R.string.retail_confirm_ensure, (dlg, dv) -> {
                    dlg.dismiss();
                    PresenterManager.getInstance().attach(new FansGroupChatSwitchUseCase(shopId),
                            new FansGroupChatSwitchUseCase.FansGroupChatSwitchParams(false),
                            new LifecycleCallback<EmptyResponse2>(lifecycleOwner) {
                                @Override
                                public void handleResult(@NonNull EmptyResponse2 result) {
                                    showFansGroupSwitch();
                                    fansGroupSwitch.setChecked(false);
                                }

                                @Override
                                public void handleComplete() {
                                    showFansGroupSwitch();
                                    // The switch is forced back on here, so after handleComplete
                                    // the switch reads on.
                                    fansGroupSwitch.setChecked(true);
                                }
                            });
                });
                builder.setTitleRes(R.string.retail_im_fans_group_chat_close_title);
                builder.setMessageRes(R.string.retail_im_fans_group_chat_close_message);
                WmAlertDialog closeDialog = builder.create();
                // Dismissing the dialog with back or an outside tap counts as a cancel; without
                // this the switch would stay hidden behind the progress bar.
                closeDialog.setOnCancelListener(dlg -> {
                    showFansGroupSwitch();
                    fansGroupSwitch.setChecked(true);
                });
                closeDialog.show();
            }
        });
    }

    /**
     * Loads two independent states. The auto-receive switch comes from a use case that falls back
     * to the cached preference, and the smart-reply switch comes from SmartReplyManager's
     * callback.
     */
    private void loadAutoReplySettings() {
        PresenterManager.getInstance().attach(new ReceiveAutoStateUseCase2(shopId),
                new LifecycleCallback<ReceiveAutoStateUseCase2.AutoReceiveState>(lifecycleOwner) {
            @Override
            public void handleResult(@NonNull ReceiveAutoStateUseCase2.AutoReceiveState result) {
                // The fetched value is both shown and cached, keeping the preference in step with
                // the server.
                receiveSwitch.setChecked(result.autoReceive);
                LocalSP spMgr = RetailInfoHelper.getLocalSPForPoi();
                spMgr.setReceiveAutoReplyMsg(result.autoReceive);
                spMgr.apply();
            }

            @Override
            public void handleComplete() {
                // The cached preference decides the final shown state here, in place of any value
                // set in handleResult.
                receiveSwitch.setChecked(RetailInfoHelper.getLocalSPForPoi().isReceiveAutoReplyMsg());
            }
        });
        SmartReplyManager.getInstance().requestSwitchState(new SmartReplyManager.SwitchCallback() {
            @Override
            public void onSwitchLoaded(boolean isOn, boolean enableTooltip) {
                // Only the on state is used; the tooltip flag is ignored.
                smartReplySwitch.setChecked(isOn);
            }
        });
    }

    /**
     * The fans-group result decides whether the switch row and the group settings block are shown
     * at all. A hide flag or a completion removes both.
     */
    private void loadFansGroupSwitch() {
        PresenterManager.getInstance().attach(new FansGroupStateUseCase(shopId),
                new LifecycleCallback<FansGroupStateUseCase.FansGroupResult>(lifecycleOwner) {
            @Override
            public void handleResult(@NonNull FansGroupStateUseCase.FansGroupResult result) {
                if (!result.fansGroup.show) {
                    fansGroupSwitchContainer.setVisibility(View.GONE);
                    groupSettingContainer.setVisibility(View.GONE);
                } else {
                    // The progress bar is hidden, the switch is shown and set from the server, and
                    // the coupon text is filled. For example, switchStatus true shows the switch
                    // on and reports status 1.
                    fansGroupLoading.setVisibility(View.GONE);
                    groupSettingContainer.setVisibility(View.VISIBLE);
                    fansGroupSwitch.setVisibility(View.VISIBLE);
                    fansGroupSwitch.setChecked(result.fansGroup.switchStatus);
                    updateCouponInfo(result.fansGroup);
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_yepfemmb", "b_ixvoza_online_e_a6hywb4r_mv")
                            .addParam("status", result.fansGroup.switchStatus ? 1 : 0)
                            .sendView();
                }
            }

            @Override
            public void handleComplete() {
                // Both fans-group sections are hidden, overriding any visibility set in
                // handleResult.
                fansGroupSwitchContainer.setVisibility(View.GONE);
                groupSettingContainer.setVisibility(View.GONE);
            }
        });
    }


    /**
     * Shows the self-order auto-reply row only when the config result has a non-null config, and
     * labels it with that config's message description.
     */
    private void loadSelfOrder() {
        PresenterManager.getInstance().attach(new IMConfigUseCase(shopId),
                new LifecycleCallback<IMConfigUseCase.IMConfigResult>(lifecycleOwner) {

            @Override
            public void handleResult(@NonNull IMConfigUseCase.IMConfigResult result) {
                boolean hide = result.config == null;
                selfOrderAutoReplyContainer.setVisibility(hide ? View.GONE : View.VISIBLE);
                if (!hide) {
                    TextView session = selfOrderAutoReplyContainer.findViewById(R.id.tv_self_order_name);
                    session.setText(result.config.msgDesc);
                }

            }

            @Override
            public void handleComplete() {
                // The row is hidden here, overriding the visibility handleResult set.
                selfOrderAutoReplyContainer.setVisibility(View.GONE);
            }
        });
    }

    private void showFansGroupLoading() {
        fansGroupSwitch.setVisibility(View.GONE);
        fansGroupLoading.setVisibility(View.VISIBLE);
    }

    private void showFansGroupSwitch() {
        fansGroupSwitch.setVisibility(View.VISIBLE);
        fansGroupLoading.setVisibility(View.GONE);
    }

    /**
     * The coupon text comes from the config's context field. The config is also stored as the
     * container's tag, although the click listener shown never reads it.
     */
    private void updateCouponInfo(DialogConfig config) {
        couponInfo.setText(config.context);
        couponSettingContainer.setTag(config);

        // Both the server flag and the local preference must allow the prompt. If either one says
        // no, the coupon text is still updated but no dialog appears.
        if (!config.setDialog) {
            return;
        }
        if (shouldShowCouponSettingDialog()) {
            showCouponSettingDialog(context);
        }
    }

    /**
     * The decision rests entirely on the per-shop local preference; this class only writes the
     * display time that the preference may use.
     */
    private boolean shouldShowCouponSettingDialog() {
        return RetailInfoHelper.getLocalSPForPoi().isShouldShowCouponSettingDialog();
    }

    private void showCouponSettingDialog(Context context) {
        // The time is recorded before the dialog is shown, so it counts as displayed even if the
        // user leaves without choosing.
        RetailInfoHelper.getLocalSPForPoi()
                .setShowCouponSettingDialogTime(System.currentTimeMillis())
                .apply();
        new MessageDialog.MessageDialogBuilder(context)
                .setTitle(TextResources.getString(R.string.retail_im_coupon_prompt_dialog_title))
                .setContent(TextResources.getString(R.string.retail_im_coupon_prompt_dialog_msg))
                .setNegativeButton("稍后", (dialog, v) -> dialog.dismiss())
                .setPositiveButton("去设置", (dialog, v) -> {
                    dialog.dismiss();
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(),
                            "itakeawaybiz://router.example/mtf?mtf_page=flap&flap_id=retail_im_fansgroup_assistant&flap_entry=SMBIMEntryGroupCouponPage&moduleName=reco_sc_e_flutter")
                            .launch(v.getContext());
                })
                .dialog.show();
    }


}
