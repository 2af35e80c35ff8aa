/*
 * Shows one row per LogisticsStatus in a recycler list, choosing among five row kinds: empty
 * state, period list, auto-delivery delay setting, picking time, and rider block entrance.
 * getItemViewType derives the kind from the item's flags, and onCreateViewHolder inflates the
 * matching layout and holder. Each holder's bindData fills its views and wires clicks to the
 * presenter, dialogs, network requests or page routes. The holders share the adapter's activity,
 * presenter, periodKey and downgradeListener, reading them at bind or click time. The last row
 * also shows a contact line built by bindBdContact, but only if it is an empty or period row.
 */
package com.sankuai.meituan.retail.order.modules.order.logistics.view;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.util.sharepreference.RetailInfoHelper;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.BlackListVO;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.BlockEntranceVO;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsApi;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsPeriod;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.LogisticsStatus;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailDelayTimeInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.model.RetailPickGoodsTimeInfo;
import com.sankuai.meituan.retail.order.modules.order.logistics.presenter.LogisticsContract;
import com.sankuai.meituan.retail.order.modules.order.logistics.server.LogisticsStatusHelper;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseSubscriber;
import com.sankuai.meituan.wmnetwork.response.ResponseWrapper;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.baseui.dialog.WmAlertDialog;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.ocean.OceanBuilder;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.CollectionUtil;
import com.sankuai.wme.utils.DebouncedClickListener;
import com.sankuai.wme.utils.ObjectIdentity;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.ProgressDialogUtil;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.TextHighlightUtils;
import com.sankuai.wme.utils.text.TextResources;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Items come from BaseRecyclerAdapter's getItem and are cast to LogisticsStatus, so a non-null
 * item of another type fails with a ClassCastException in getItemViewType.
 */
public final class RetailPeriodContainerAdapter extends BaseRecyclerAdapter {
    static {
        Paladin.record(-5870022057964015491L);
    }

    /**
     * Supplies PeriodViewHolder's downgrade button. getDowngradeStatus is read on every bind, and
     * only a value of 1 shows the button, labelled with getDowngradeText. A tap calls
     * onDowngradeClick.
     */
    public interface DowngradeListener {
        String getDowngradeText();

        int getDowngradeStatus();

        void onDowngradeClick();
    }

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the two must
     * use the same values, and any other value makes onCreateViewHolder return null.
     */
    public static final int typeEmpty = 0;
    public static final int typePeriod = 1;
    public static final int typeAutoDelivery = 2;
    public static final int typePickGoods = 3;
    public static final int typeBlockRider = 4;
    /**
     * Per-POI switch key that BlockRiderViewHolder reads with a default of true, so the red dot
     * shows until the entrance is first tapped, which stores false.
     */
    public static final String blockRiderDotKey = "show_block_rider_ret_dot";


    /**
     * Receives the row actions: adding normal and special periods, and supplying controlled info
     * for the empty row. It is also handed to RetailLogisticsPeriodAdapter for the period list.
     */
    @NonNull
    public LogisticsContract.LogisticsView presenter;
    /**
     * Used as the inflation and dialog context, the intent source for tracking parameters, and the
     * identity tag for network requests.
     */
    public Activity activity;
    public DowngradeListener downgradeListener;
    /**
     * Passed as the second argument of presenter.addSpecialPeriod from both the empty and the
     * period row; it is read at click time, so the value current at that moment is sent.
     */
    public String periodKey;

    private void setPeriodKey(String periodKey) {
        this.periodKey = periodKey;
    }

    private void setDowngradeListener(DowngradeListener downgradeListener) {
        this.downgradeListener = downgradeListener;
    }

    public RetailPeriodContainerAdapter(Activity activity, @NonNull LogisticsContract.LogisticsView presenter) {
        this.activity = activity;
        this.presenter = presenter;
    }

    /**
     * Checks run in a fixed precedence. A null item gives typeEmpty; otherwise picking time wins,
     * then the block entrance, then an empty period list, and anything left is typePeriod. For
     * example, an item with hasMeiTuanDelivery true and no periods still becomes typePickGoods,
     * and an item with no flags and two periods becomes typePeriod.
     */
    @Override
    public int getItemViewType(int position) {
        LogisticsStatus item = (LogisticsStatus) getItem(position);
        int type = typePeriod;
        if (item != null) {
            if (item.hasMeiTuanDelivery() || item.isQiKeAfterPick()) {
                type = typePickGoods;
            } else if (item.isBlockEntranceDisplayed()) {
                type = typeBlockRider;
            } else if (CollectionUtil.isEmpty(item.periods)) {
                if (item.selected) {
                    type = typeAutoDelivery;
                } else {
                    type = typeEmpty;
                }
            }
        } else {
            type = typeEmpty;
        }
        return type;
    }

    /**
     * Ids equal positions, so an item's id changes whenever rows before it are inserted or
     * removed.
     */
    @Override
    public long getItemId(final int position) {
        return position;
    }


    /**
     * Each case inflates its layout against parent without attaching it, leaving RecyclerView to
     * add the view; the holder constructor then binds the view fields.
     */
    @Override
    @NonNull
    public BaseViewHolder<LogisticsStatus> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        switch (viewType) {
            case typeEmpty: {
                View emptyView = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_logistics_period_empty_view), parent, false);
                return new EmptyViewHolder(emptyView);
            }

            case typePeriod: {
                View periodView = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_period_container_item_view), parent, false);
                return new PeriodViewHolder(periodView);
            }

            case typeAutoDelivery: {
                View autoDeliveryView = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_item_auto_delivery), parent, false);
                return new AutoDeliveryViewHolder(autoDeliveryView);
            }

            case typePickGoods: {
                View pickGoodsView = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_order_item_pick_goods), parent, false);
                return new PickGoodsViewHolder(pickGoodsView);
            }

            case typeBlockRider: {
                View blockRiderView = LayoutInflater.from(activity).inflate(Paladin.trace(R.layout.retail_order_item_block_rider), parent, false);
                return new BlockRiderViewHolder(blockRiderView);
            }

            default:
                return null;
        }
    }

    /**
     * Shown for a null item or for an unselected item with no periods; when the status is null,
     * bindData takes the special-period branch.
     */
    public class EmptyViewHolder extends BaseViewHolder<LogisticsStatus> {
        @BindView(R.id.empty_layout)
        public LinearLayout mEmptyLayout;
        @BindView(R.id.empty_title)
        public TextView mEmptyTitle;
        @BindView(R.id.empty_icon)
        public ImageView mEmptyIcon;
        @BindView(R.id.empty_desc)
        public TextView mEmptyDesc;
        @BindView(R.id.empty_add)
        public TextView mEmptyAdd;
        @BindView(R.id.empty_title_desc)
        public TextView mEmptyTitleDesc;
        @BindView(R.id.empty_edit)
        public TextView mEmptyEdit;
        @BindView(R.id.logistics_more_contact_bd)
        public TextView mContactBdView;

        public EmptyViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }


        @Override
        public void bindData(LogisticsStatus logisticsStatus, int position) {
            // Only the container's visibility depends on controlled info; the texts and listeners
            // below are still set while it is hidden.
            if (presenter.getControlledInfo() != null && presenter.getControlledInfo().actived) {
                mEmptyLayout.setVisibility(View.GONE);
            } else {
                mEmptyLayout.setVisibility(View.VISIBLE);
            }
            // The checked flag picks the variant. A checked item shows the normal-period texts,
            // and both add and edit lead to addNormalPeriod. An unchecked item shows the
            // special-period texts with only the add button.
            if (logisticsStatus != null && logisticsStatus.checked) {
                mEmptyTitleDesc.setVisibility(View.VISIBLE);
                mEmptyTitle.setText(TextResources.getString(R.string.retail_order_normal_period));
                mEmptyDesc.setText(TextResources.getString(R.string.retail_order_normal_period_empty_desc));
                mEmptyAdd.setText(TextResources.getString(R.string.retail_order_logistics_add_plan));
                mEmptyAdd.setBackgroundResource(Paladin.trace(R.drawable.retail_logistics_btn_bg));
                mEmptyAdd.setTextColor(TextResources.getColor(R.color.white));
                mEmptyAdd.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        presenter.addNormalPeriod();
                    }
                });
                // This exposure event is sent from bindData, so it repeats every time the row is
                // bound, not only on first display.
                OceanBuilder.forPageWithIds(activity, "c_0r9m6j7n", "b_waimai_e_apjal1fk_mv")
                        .withParams(buildTrackParams())
                        .build().send();
                mEmptyEdit.setVisibility(View.VISIBLE);
                mEmptyEdit.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        presenter.addNormalPeriod();
                        // Only the edit button logs a click event; the add button above calls the
                        // same presenter method without one.
                        OceanBuilder.forPageWithIds(activity, "c_0r9m6j7n", "b_waimai_e_apjal1fk_mc")
                                .withParams(buildTrackParams())
                                .build().sendClick();
                    }
                });
            } else {
                mEmptyTitleDesc.setVisibility(View.GONE);
                mEmptyTitle.setText(TextResources.getString(R.string.retail_order_special_period));
                mEmptyDesc.setText(TextResources.getString(R.string.retail_order_special_period_empty_desc));
                mEmptyAdd.setText(TextResources.getString(R.string.retail_order_special_period_empty_add));
                mEmptyAdd.setBackgroundResource(Paladin.trace(R.drawable.retail_logistics_add_btn_bg));
                mEmptyAdd.setTextColor(TextResources.getColor(R.color.yellow_F89800));
                mEmptyAdd.setOnClickListener(new DebouncedClickListener() {
                    @Override
                    public void onSingleClick(View v) {
                        // The first argument matches what PeriodViewHolder passes as
                        // periods.size(); it is 0 here because this row has no periods.
                        presenter.addSpecialPeriod(0, periodKey);
                    }
                });
                mEmptyEdit.setVisibility(View.GONE);
            }
            // The contact line is shown only if this is the last row.
            bindBdContact(mContactBdView, position);
        }

        /**
         * Returns poi_id and visit_source_new for both tracking events. The visit source falls
         * back to the default when the intent extra is empty or absent, and poi_id becomes an
         * empty string when no POI info is loaded.
         */
        private Map buildTrackParams() {
            String visitSource = activity.getIntent().getStringExtra("visit_source_new");
            if (TextUtils.isEmpty(visitSource)) {
                visitSource = "3";//缺省来源为3
            }
            String poiId = PoiManager.getInstance().getPoiInfo() != null ? PoiManager.getInstance().getPoiInfo().wmPoiId : "";
            Map<String, Object> map = new HashMap<>();
            map.put("poi_id", poiId);
            map.put("visit_source_new", visitSource);
            return map;
        }
    }

    //自动发配送设置view
    public class AutoDeliveryViewHolder extends BaseViewHolder<LogisticsStatus> {
        @BindView(R.id.tv_auto_send_delivery_setting_title)
        public TextView tvAutoSendDeliverySettingTitle;
        @BindView(R.id.iv_instructions)
        public ImageView ivInstructions;
        @BindView(R.id.tv_auto_send_delivery_setting_edit)
        public TextView tvAutoSendDeliverySettingEdit;

        /**
         * Shown for a selected item with no periods; the delay options and the current delay come
         * from a request made in bindData, not from the LogisticsStatus item.
         */
        public AutoDeliveryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * These fields are filled by the delay-time response in bindData. Until it arrives, the
         * edit button does nothing. selectedDelay holds minutes; selectedIndex starts at the
         * current delay's row when the dialog opens and then follows the last tapped row.
         */
        public RetailDelayTimeInfo delayInfo;
        public String[] delayOptions;
        public int selectedDelay;
        public int selectedIndex;

        /**
         * Each bind reattaches both listeners and issues a fresh delay-time request, so the title
         * is refreshed from the server every time the row is rebound.
         */
        @Override
        public void bindData(LogisticsStatus status, int position) {
            ivInstructions.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new WmAlertDialog.Builder(activity)
                            .setLinkMovable(true)
                            .setMessage(activity.getString(R.string.retail_order_me_tip_for_auto_send_delivery))
                            .setPositiveButtonRes(R.string.dialog_btn_i_get_it, null)
                            .create()
                            .show();
                }
            });
            tvAutoSendDeliverySettingEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Besides a missing response, an empty delay list or an empty option array
                    // also blocks the dialog, since neither gives a row to choose.
                    if (delayInfo == null || delayOptions == null || delayOptions.length <= 0 || delayInfo.delayTimeList == null || delayInfo.delayTimeList.isEmpty()) {
                        return;
                    }
                    // indexOf boxes selectedDelay and searches the list. With a list of [0, 10,
                    // 20] and a delay of 10, it gives 1 and preselects the second row. A delay not
                    // in the list gives -1, which leaves no row checked.
                    selectedIndex = delayInfo.delayTimeList.indexOf(selectedDelay);
                    AlertDialog dialog = new AlertDialog.Builder(activity)
                            .setTitle(R.string.retail_order_logistics_auto_send_delivery_setting)
                            .setCancelable(true)
                            .setNegativeButton(TextResources.getString(R.string.cancel), null)
                            .setPositiveButton(TextResources.getString(R.string.confirm),
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // selectedIndex starts at the current delay's row and
                                            // changes when a row is tapped. It may be -1,
                                            // so it is range-checked before use.
                                            if (selectedIndex >= delayInfo.delayTimeList.size() || selectedIndex < 0) {
                                                return;
                                            }
                                            // Confirm sends the chosen minutes to the server;
                                            // selectedDelay and the title change only after that
                                            // request succeeds.
                                            updateSelectedDelay(delayInfo.delayTimeList.get(selectedIndex));
                                        }
                                    })
                            .setSingleChoiceItems(delayOptions,
                                    selectedIndex,
                                    new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            // A tap only records the row; nothing is sent until
                                            // confirm.
                                            selectedIndex = which;
                                        }
                                    }).create();
                    // Touching outside does not close the dialog, but the back key and the cancel
                    // button still do, since it is cancelable.
                    dialog.setCanceledOnTouchOutside(false);
                    dialog.show();
                }
            });
            // The request is tagged with the activity's identity, the same tag passed when saving
            // a new delay.
            WMNetwork.request(LogisticsApi.getLogisticsAutoTime2(), new ResponseSubscriber<RetailDelayTimeInfo.DelayTimeResponse>() {
                @Override
                public void onSuccess(RetailDelayTimeInfo.DelayTimeResponse response) {
                    if (response != null && response.data != null) {
                        delayInfo = response.data;
                        // selectedDelay is replaced with the server value, discarding any earlier
                        // local choice.
                        selectedDelay = delayInfo.delayTime;
                        List<Integer> delayTimeList = delayInfo.delayTimeList;
                        // Each option formats one list entry with the minute format, so a list of
                        // [5, 10] gives two labels in the same order; row i of the dialog
                        // therefore maps to delayTimeList index i.
                        delayOptions = new String[delayTimeList == null ? 0 : delayTimeList.size()];
                        String format = TextResources.getString(R.string.retail_order_minute_format);
                        for (int i = 0; i < delayOptions.length; i++) {
                            delayOptions[i] = String.format(format, delayTimeList.get(i));
                        }
                        tvAutoSendDeliverySettingTitle.setText(buildDelayTitle());
                    }
                }
            }, ObjectIdentity.identityOf(activity));
        }

        /**
         * A delay of 0 gives the plain setting title; any other value is formatted into the timed
         * title, so 15 gives the timed text with 15.
         */
        @NonNull
        private String buildDelayTitle() {
            if (selectedDelay == 0) {
                return activity.getString(R.string.retail_order_setting_auto_send_delivery);

            }
            return activity.getString(R.string.retail_order_setting_auto_send_delivery_time, selectedDelay);
        }

        /**
         * Shows a progress dialog, then saves the delay through the retail logistics helper. On
         * success it stores the new value and retitles the row. On error it dismisses the dialog
         * after the base error handling and keeps the old value.
         */
        private void updateSelectedDelay(final Integer delay) {
            final ProgressDialog dialog = ProgressDialogUtil.showDialog(activity,
                    activity.getString(R.string.loading));
            ResponseSubscriber responseSubscriber = new ResponseSubscriber<StringResponse>() {
                @Override
                public void onSuccess(StringResponse response) {
                    ProgressDialogUtil.dismissDialog(dialog);
                    selectedDelay = delay;
                    tvAutoSendDeliverySettingTitle.setText(buildDelayTitle());
                }

                @Override
                public void handleError(@NonNull ResponseWrapper wrapper) {
                    super.handleError(wrapper);
                    ProgressDialogUtil.dismissDialog(dialog);
                }
            };

            // The progress dialog is already showing at this point, so this path must dismiss it
            // before returning without a request.
            if (LogisticsStatusHelper.getRetailLogistics() == null) {
                ProgressDialogUtil.dismissDialog(dialog);
                return;
            }

            LogisticsStatusHelper.getRetailLogistics().setAutoDeliveryTime2(
                    ObjectIdentity.identityOf(activity),
                    String.valueOf(delay),
                    responseSubscriber);
        }
    }

    //配送时段列表view
    public class PeriodViewHolder extends BaseViewHolder<LogisticsStatus> {
        @BindView(R.id.period_list)
        public SimpleListView mSimpleListView;
        @BindView(R.id.logistics_add_special_period_divider)
        public View mLogisticsAddSpecialPeriodDivider;
        @BindView(R.id.logistics_add_special_period)
        public TextView mLogisticsAddSpecialPeriod;
        @BindView(R.id.logistics_more_contact_bd)
        public TextView mLogisticsMoreContactBd;
        @BindView(R.id.can_downgrade)
        public TextView mCanDowngrade;

        /**
         * Used when the item has a non-empty period list and neither the picking-time nor the
         * block-entrance case applies; the list hands each period to RetailLogisticsPeriodAdapter.
         */
        public PeriodViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(LogisticsStatus logisticsStatus, int position) {
            // A null period list leaves the list view's adapter as it was, and it also hides the
            // add-special-period button below.
            final List<LogisticsPeriod> periods = logisticsStatus.periods;
            if (periods != null) {
                mSimpleListView.setAdapter(new RetailLogisticsPeriodAdapter(activity, presenter, periods));
            }
            // The add button and its divider show only for an unchecked item with fewer than 9
            // periods: 8 periods show them, 9 hide them.
            int specialPeriodVisibility = (!logisticsStatus.checked && periods != null && periods.size() < 9) ? View.VISIBLE : View.GONE;
            mLogisticsAddSpecialPeriod.setVisibility(specialPeriodVisibility);
            mLogisticsAddSpecialPeriodDivider.setVisibility(specialPeriodVisibility);
            mLogisticsAddSpecialPeriod.setOnClickListener(new DebouncedClickListener() {
                @Override
                public void onSingleClick(View v) {
                    // The current period count is sent as the first argument, read from the list
                    // captured at bind time.
                    presenter.addSpecialPeriod(periods == null ? 0 : periods.size(), periodKey);
                }
            });
            // Reset to hidden on every bind so a recycled row does not keep a button from an
            // earlier item; it reappears only when the status is 1.
            mCanDowngrade.setVisibility(View.GONE);
            if (downgradeListener != null && downgradeListener.getDowngradeStatus() == 1) {
                mCanDowngrade.setText(downgradeListener.getDowngradeText());
                mCanDowngrade.setVisibility(View.VISIBLE);
                mCanDowngrade.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The field is read again at click time, so a listener changed or cleared
                        // after binding is honoured.
                        if (downgradeListener != null) {
                            downgradeListener.onDowngradeClick();
                        }
                    }
                });
            }
            bindBdContact(mLogisticsMoreContactBd, position);
        }
    }

    public class PickGoodsViewHolder extends BaseViewHolder<LogisticsStatus> {
        @BindView(R.id.delivery_pick_goods_time)
        public TextView mDurationTime;
        @BindView(R.id.delivery_pick_goods_edit)
        public View mEditView;
        @BindView(R.id.tv_pick_goods_title)
        public TextView mPickGoodsTitle;

        /**
         * Used when the item has picking-time delivery or the after-pick flag, which
         * getItemViewType checks before every other case.
         */
        public PickGoodsViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(LogisticsStatus status, int position) {
            final RetailPickGoodsTimeInfo pickGoodsInfo = status.pickGoodsTime;
            // Without picking-time info the method returns before touching any view, so a recycled
            // row keeps the texts and listener of the item it showed before.
            if (pickGoodsInfo == null) {
                return;
            }
            // The delivery-after-pick title needs both flags; either one alone gives the ordinary
            // picking title, and the same combined value is passed to the edit page.
            if (pickGoodsInfo.isQiKe && pickGoodsInfo.isDeliveryAfferPick) {
                mPickGoodsTitle.setText(R.string.retail_order_delivery_after_pick_title);
            } else {
                mPickGoodsTitle.setText(R.string.retail_order_pick_goods_title);
            }
            String description = TextResources.getFormattedString(R.string.retail_order_pick_goods_duration, pickGoodsInfo.getPickTimeMinutes());
            mDurationTime.setText(description);
            mEditView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Opens the picking-time edit page for a result with request code 10, passing
                    // the minimum, maximum and current picking times from the info captured at
                    // bind.
                    MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://app.example/mtf?" +
                            "mtf_page=flap&flap_id=retail_order_picking_time_edit&flap_entry=PickingTimeEditPage&moduleName=reco_sc_e_flutter")
                            .putExtra("minPickTime", pickGoodsInfo.minPickTime)
                            .putExtra("maxPickTime", pickGoodsInfo.maxPickTime)
                            .putExtra("currentPickTime", pickGoodsInfo.currentPickTime)
                            .putBooleanExtra("isQiKe", pickGoodsInfo.isQiKe && pickGoodsInfo.isDeliveryAfferPick)
                            .startForResult(context, 10);
                }
            });
        }
    }

    public class BlockRiderViewHolder extends BaseViewHolder<LogisticsStatus> {
        @BindView(R.id.block_rider_entrance)
        public TextView mBlockRiderEntrance;
        @BindView(R.id.block_rider_description)
        public TextView mBlockRiderDescription;
        @BindView(R.id.block_rider_red_dot)
        public ImageView mBlockRiderRedDot;

        /**
         * Used when the item's block-entrance flag is set and no picking-time case applies.
         */
        public BlockRiderViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        @Override
        public void bindData(LogisticsStatus status, int position) {
            BlockEntranceVO blockEntranceVO = status.blockEntrance;
            BlackListVO blackListVO = status.blackList;
            // Both the entrance and the blacklist data are required; if either is missing, the row
            // keeps whatever it showed before.
            if (blockEntranceVO == null || blackListVO == null) {
                return;
            }
            boolean needShowRedDot = RetailInfoHelper.getLocalSPForPoi().getSwitchStatus(blockRiderDotKey, true);
            mBlockRiderRedDot.setVisibility(needShowRedDot ? View.VISIBLE : View.GONE);
            // The description is filled with the used count and the total, in that order.
            String description = TextResources.getFormattedString(R.string.retail_order_block_rider_description, blackListVO.currentUsedNum, blackListVO.totalNum);
            mBlockRiderDescription.setText(description);
            mBlockRiderEntrance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    AnalyticsHelper.createBuilder("c_ixvoza_online_e_cq06mns1", "b_ixvoza_online_e_fn66qyh8_mc")
                            .sendClick();
                    // Clearing the switch hides the dot from the next bind on; the dot visible now
                    // stays until the row is rebound.
                    RetailInfoHelper.getLocalSPForPoi().setSwitchStatus(blockRiderDotKey, false);

                    MemoryGcHook
                            .createRoute(WmRouterHelper.getInstance(), "itakeawaybiz://app.example/mtf?mtf_page=flap&flap_id=retail_order_rider_blacklist&flap_entry=RetailRiderBlackListPage&moduleName=reco_sc_e_flutter")
                            .start(context);
                }
            });
        }
    }

    /**
     * Shows the contact line only on the last row: with 3 items, position 2 shows it and positions
     * 0 and 1 hide it.
     */
    private void bindBdContact(final TextView tvContactBd, final int position) {
        if (position == getItemCount() - 1) {
            tvContactBd.setVisibility(View.VISIBLE);
            PoiInfo poiInfo = PoiManager.getInstance().getPoiInfo();
            // The line is already visible when POI info is missing, and its text and listener are
            // left as they were.
            if (poiInfo == null) {
                return;
            }
            String phone = poiInfo.bdPhone;
            // A POI without its own phone number falls back to the customer service number from
            // resources.
            if (TextUtils.isEmpty(phone)) {
                phone = TextResources.getString(R.string.retail_order_logistics_scope_costomer_service_phone);
            }
            final String finalPhone = phone;
            // The phone is highlighted inside the formatted sentence that contains it.
            TextHighlightUtils.setFormattedHighlight(tvContactBd, phone, TextResources.getFormattedString(R.string.retail_order_logistics_scope_contanct_customer_service,
                    phone), TextResources.getColor(R.color.yellow_F89800));
            tvContactBd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The non-empty check runs at click time on the number captured at bind; an
                    // empty number shows a toast instead of the call dialog.
                    if (!TextHighlightUtils.isEmptyOrNullText(finalPhone)) {
                        SeedManager.getInstance().seedStore.saveLog("30000028",
                                "click_call_bd_about_delivery",
                                "submit",
                                "", "0");
                        WmAlertDialog dialog = new WmAlertDialog.Builder(activity)
                                .setMessage(TextResources.getFormattedString(R.string.retail_order_logistics_contact, finalPhone))
                                .setPositiveButtonRes(R.string.retail_order_call_bdphone_title, new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        // The call uses the same captured number shown in the
                                        // message.
                                        PhoneNumberUtil.makeCall(activity, finalPhone);
                                    }
                                })
                                .setNegativeButtonRes(R.string.cancel, null)
                                .create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        ToastUtils2.showToastRes(R.string.retail_order_logistics_no_bd_phone);
                    }
                }
            });
        } else {
            tvContactBd.setVisibility(View.GONE);
        }
    }
}
