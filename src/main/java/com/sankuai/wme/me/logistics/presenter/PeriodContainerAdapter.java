/*
 * Feeds a RecyclerView of delivery-period settings, choosing one of three rows for each
 * PeriodItem: an empty state, a list of periods, or an auto-delivery delay setting.
 * getItemViewType picks the type from the item, and onCreateViewHolder inflates the matching
 * layout. Each holder's bindData then fills its views and wires clicks that call the shared
 * LogisticsManageView, the optional DowngradeCallback or the network. Empty and period rows at the
 * last position also get a contact line through bindContactView. Most methods first let PatchProxy
 * take the call when a patch in changeQuickRedirect accepts it, and then skip their own body.
 */
package com.sankuai.wme.me.logistics.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.AccountManager2;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.WMNetwork;
import com.sankuai.meituan.wmnetwork.response.ResponseCallback;
import com.sankuai.meituan.wmnetwork.response.ResponseError;
import com.sankuai.meituan.wmnetwork.response.StringResponse;
import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.baseui.widget.SimpleListView;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.logistics.DelayTimeInfo;
import com.sankuai.wme.logistics.LogisticsUtils;
import com.sankuai.wme.me.logistics.data.DelayTimeProvider;
import com.sankuai.wme.me.logistics.presenter.view.LogisticsManageView;
import com.sankuai.wme.ocean.OceanTracker;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.ClickListener;
import com.sankuai.wme.utils.CollectionUtils2;
import com.sankuai.wme.utils.DialogUtils;
import com.sankuai.wme.utils.PhoneNumberUtil;
import com.sankuai.wme.utils.RequestTagUtils;
import com.sankuai.wme.utils.ToastUtils2;
import com.sankuai.wme.utils.text.StringUtils2;
import com.sankuai.wme.utils.text.TextFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class PeriodContainerAdapter extends BaseRecyclerAdapter {
    /**
     * When a patch is installed here, PatchProxy.isSupport lets the patched code handle calls, and
     * each method returns right after accessDispatch.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The view types are also written as the literals 0, 1 and 2 in getItemViewType and
     * onCreateViewHolder. A new or changed type must be edited in both methods.
     */
    private static final int TYPE_EMPTY = 0;

    private static final int TYPE_PERIOD = 1;

    private static final int TYPE_AUTO_DELIVERY = 2;

    /**
     * Optional. While it is null, PeriodViewHolder keeps the downgrade line hidden. It is read on
     * every period-row bind, so a callback set later takes effect on the next rebind.
     */
    private DowngradeCallback downgradeCallback;

    /**
     * Used to inflate rows, build dialogs, read strings and the launching intent, and tag network
     * requests.
     */
    private Activity activity;
    /**
     * Receives add-period requests from the empty and period rows, and is handed to each nested
     * LogisticsPeriodAdapter.
     */
    @NonNull
    private LogisticsManageView logisticsManageView;

    static {
        PaladinResolver.register("95c37ed88076d09b9fd509d99f1a2bd6");
    }

    /**
     * Row for an item with no periods that is not auto-delivery. It has two variants, chosen by
     * isNormalPeriod: one for normal periods and one for special periods.
     */
    public class EmptyViewHolder extends BaseViewHolder<PeriodItem> {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131493283)
        public TextView mEmptyAdd;
        @BindView(2131493284)
        public TextView mEmptyDesc;
        @BindView(2131493285)
        public TextView mEmptyEdit;
        @BindView(2131493286)
        public ImageView mEmptyIcon;
        @BindView(2131493287)
        public TextView mEmptyTitle;
        @BindView(2131493288)
        public TextView mEmptyTitleDesc;
        @BindView(2131493625)
        public TextView mContactBdView;

        /**
         * The listeners created in bindData use the enclosing adapter's activity and
         * logisticsManageView through this inner-class reference.
         */
        public EmptyViewHolder(View view) {
            super(view);
            Object[] objArr = {PeriodContainerAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f3e2f114fe536fb44cb0e3e5b4a7684a", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f3e2f114fe536fb44cb0e3e5b4a7684a");
                return;
            }
            // Fills every @BindView field through the generated binding class. bindData assumes
            // all of them are set.
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bindData(PeriodItem periodItem, int i) {
            Object[] objArr = {periodItem, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f78c55ebff2a6709c27863e374f1bae6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f78c55ebff2a6709c27863e374f1bae6");
            } else {
                // A null item falls to the special-period variant. Both branches set visibility,
                // text, background, color and the add listener on the same views, so a recycled
                // holder shows nothing left over from the other variant.
                if (periodItem != null && periodItem.isNormalPeriod()) {
                    this.mEmptyTitleDesc.setVisibility(View.VISIBLE);
                    this.mEmptyTitle.setText(TextFormatUtils.getString(R.string.normal_period));
                    this.mEmptyDesc.setText(TextFormatUtils.getString(R.string.normal_period_empty_desc));
                    this.mEmptyAdd.setText(TextFormatUtils.getString(R.string.logistics_add_plan));
                    this.mEmptyAdd.setBackgroundResource(PaladinResolver.resolve(R.drawable.logistics_btn_bg));
                    this.mEmptyAdd.setTextColor(TextFormatUtils.getColor(R.color.white));
                    this.mEmptyAdd.setOnClickListener(new ClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onViewClick(View view) {
                            Object[] objArr = {view};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9ebad38fb3e6fc9f6b9233fcca362a13", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9ebad38fb3e6fc9f6b9233fcca362a13");
                                return;
                            }
                            // The add and edit buttons both lead to addNormalPeriod. Only the edit
                            // button also reports a click event.
                            logisticsManageView.addNormalPeriod();
                        }
                    });
                    // Reported on every bind of the normal variant, so a recycled row that is
                    // bound again reports the view again.
                    OceanTracker.create(activity, "c_0r9m6j7n", "b_waimai_e_apjal1fk_mv").setParams(getTrackParams()).build().reportView();
                    this.mEmptyEdit.setVisibility(View.VISIBLE);
                    this.mEmptyEdit.setOnClickListener(new ClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onViewClick(View view) {
                            Object[] objArr = {view};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "cd3b825305aa9aa7a9fe769510ccafc9", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "cd3b825305aa9aa7a9fe769510ccafc9");
                                return;
                            }
                            logisticsManageView.addNormalPeriod();
                            OceanTracker.create(activity, "c_0r9m6j7n", "b_waimai_e_apjal1fk_mc").setParams(getTrackParams()).build().reportClick();
                        }
                    });
                } else {
                    this.mEmptyTitleDesc.setVisibility(View.GONE);
                    this.mEmptyTitle.setText(TextFormatUtils.getString(R.string.special_period));
                    this.mEmptyDesc.setText(TextFormatUtils.getString(R.string.special_period_empty_desc));
                    this.mEmptyAdd.setText(TextFormatUtils.getString(R.string.special_period_empty_add));
                    this.mEmptyAdd.setBackgroundResource(PaladinResolver.resolve(R.drawable.logistics_add_btn_bg));
                    this.mEmptyAdd.setTextColor(TextFormatUtils.getColor(R.color.yellow_F89800));
                    this.mEmptyAdd.setOnClickListener(new ClickListener() {
                        public static ChangeQuickRedirect changeQuickRedirect;

                        @Override
                        public final void onViewClick(View view) {
                            Object[] objArr = {view};
                            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "6e2b316f5c0e41c95604000d0e9bfbaf", 4611686018427387904L)) {
                                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "6e2b316f5c0e41c95604000d0e9bfbaf");
                                return;
                            }
                            // This row is only used when the item's period list is null or empty,
                            // so 0 matches the count PeriodViewHolder would pass for an empty
                            // list.
                            logisticsManageView.addSpecialPeriod(0);
                        }
                    });
                    this.mEmptyEdit.setVisibility(View.GONE);
                }
                // Runs for both variants. It hides the line on every row except the last one.
                bindContactView(this.mContactBdView, i);
            }
        }

        /**
         * Builds a new map on each call from the current account and the activity's intent. For
         * example, an intent without visit_source_new and an account with no PoiInfo give poi_id
         * as an empty string and visit_source_new as "3".
         */
        private Map<String, Object> getTrackParams() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "022e65cf40512a0d25ad045b5d6ccbba", 4611686018427387904L)) {
                return (Map) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "022e65cf40512a0d25ad045b5d6ccbba");
            }
            String stringExtra = activity.getIntent().getStringExtra("visit_source_new");
            if (TextUtils.isEmpty(stringExtra)) {
                // A missing extra and an empty extra both fall back to "3".
                stringExtra = "3";
            }
            // With no PoiInfo, the id is sent as an empty string instead of being left out.
            String str = AccountManager2.getInstance().getPoiInfo() != null ? AccountManager2.getInstance().getPoiInfo().wmPoiId : "";
            HashMap hashMap = new HashMap();
            hashMap.put("poi_id", str);
            hashMap.put("visit_source_new", stringExtra);
            return hashMap;
        }
    }

    /**
     * Lets the host control the downgrade line on period rows. Only getStatus() equal to 1 shows
     * it, getDowngradeText supplies its label, and a tap calls onDowngradeClick.
     */
    public interface DowngradeCallback {
        int getStatus();

        String getDowngradeText();

        void onDowngradeClick();
    }

    @Override
    @NonNull
    public final RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        Object[] objArr = {viewGroup, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "7c1b0acf9bbaaae253d4f5a5f1047b93", 4611686018427387904L)) {
            return (BaseViewHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "7c1b0acf9bbaaae253d4f5a5f1047b93");
        }
        // The switch mirrors getItemViewType, which only returns 0, 1 or 2, so this adapter's own
        // items never reach the default branch. Every layout is inflated with attachToRoot false
        // because RecyclerView attaches rows itself.
        switch (i) {
            case 0:
                return new EmptyViewHolder(LayoutInflater.from(this.activity).inflate(PaladinResolver.resolve(R.layout.logistics_period_empty_view), viewGroup, false));
            case 1:
                return new PeriodViewHolder(LayoutInflater.from(this.activity).inflate(PaladinResolver.resolve(R.layout.period_container_item_view), viewGroup, false));
            case 2:
                return new AutoDeliveryViewHolder(LayoutInflater.from(this.activity).inflate(PaladinResolver.resolve(R.layout.item_auto_delivery), viewGroup, false));
            default:
                return null;
        }
    }

    /**
     * Auto-delivery row: shows the current delay in its title, explains the feature behind the
     * info icon, and lets the user pick a new delay from a list sent by the server. The options
     * and current value arrive asynchronously in bindData. updateDelayTime changes the setting on
     * the server and only then updates the title.
     */
    public class AutoDeliveryViewHolder extends BaseViewHolder<PeriodItem> {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131493482)
        public ImageView ivInstructions;
        @BindView(2131494253)
        public TextView tvAutoSendDeliverySettingEdit;
        @BindView(2131494254)
        public TextView tvAutoSendDeliverySettingTitle;

        /**
         * Current delay as last confirmed by the server. A value of 0 makes getSettingTitle use
         * the plain title.
         */
        private int delayTime;

        /**
         * Labels for the choice dialog, index-aligned with delayTimeInfo.delayTimeList, so the row
         * the user taps selects the list entry at the same index.
         */
        private String[] delayTimeTexts;

        /**
         * This starts at the current delay's row when the dialog opens and then follows the last
         * choice tapped. It is read only when the positive button is pressed.
         */
        private int selectedIndex;

        /**
         * Last server response. It stays null until the first request in bindData succeeds, and
         * while it is null the edit button does nothing.
         */
        private DelayTimeInfo delayTimeInfo;

        /**
         * A delay of 0 gives the plain setting title. Any other value, such as 15, is formatted
         * into setting_auto_send_delivery_time.
         */
        @NonNull
        private String getSettingTitle() {
            Object[] objArr = new Object[0];
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9acc77b6e0db0a8a47ee0286dd8982d7", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9acc77b6e0db0a8a47ee0286dd8982d7") : this.delayTime == 0 ? activity.getString(R.string.setting_auto_send_delivery) : activity.getString(R.string.setting_auto_send_delivery_time, new Object[]{Integer.valueOf(this.delayTime)});
        }

        @Override
        public final void bindData(PeriodItem periodItem, int i) {
            Object[] objArr = {periodItem, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "817425b3d967c7830f447d620d252858", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "817425b3d967c7830f447d620d252858");
            } else {
                this.ivInstructions.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        Object[] objArr = {view};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c351476e60c224e0c275a5a0e6a12496", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c351476e60c224e0c275a5a0e6a12496");
                            return;
                        }
                        // Shows the explanation in a cancelable dialog. Its only button has a null
                        // listener, so it just closes the dialog.
                        new CommonDialog.AlertDialogBuilder(activity).setCancelable(true).setMessage(activity.getString(R.string.me_tip_for_auto_send_delivery)).setPositiveButton(R.string.dialog_btn_i_get_it, null).create().show();
                    }
                });
                this.tvAutoSendDeliverySettingEdit.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        Object[] objArr = {view};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4a1ea1f81251c83a8574e7c6e5520cdf", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4a1ea1f81251c83a8574e7c6e5520cdf");
                        } else if (AutoDeliveryViewHolder.this.delayTimeInfo != null && AutoDeliveryViewHolder.this.delayTimeTexts != null && AutoDeliveryViewHolder.this.delayTimeTexts.length > 0 && AutoDeliveryViewHolder.this.delayTimeInfo.delayTimeList != null && !AutoDeliveryViewHolder.this.delayTimeInfo.delayTimeList.isEmpty()) {
                            // The dialog opens only after options have loaded and both the list
                            // and its labels are non-empty; before that, a tap does nothing.
                            // indexOf returns -1 when the current delay is not in the list, for
                            // example delay 7 with options [0, 5, 10]. The dialog then opens with
                            // no row checked.
                            AutoDeliveryViewHolder.this.selectedIndex = AutoDeliveryViewHolder.this.delayTimeInfo.delayTimeList.indexOf(Integer.valueOf(AutoDeliveryViewHolder.this.delayTime));
                            AlertDialog create = new AlertDialog.Builder(activity).setTitle(R.string.logistics_auto_send_delivery_setting).setCancelable(true).setNegativeButton(TextFormatUtils.getString(R.string.cancel), null).setPositiveButton(TextFormatUtils.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(DialogInterface dialogInterface, int which) {
                                    Object[] objArr = {dialogInterface, Integer.valueOf(which)};
                                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "4851a35f1b75089d147b458956728104", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "4851a35f1b75089d147b458956728104");
                                    } else if (AutoDeliveryViewHolder.this.selectedIndex < AutoDeliveryViewHolder.this.delayTimeInfo.delayTimeList.size() && AutoDeliveryViewHolder.this.selectedIndex >= 0) {
                                        // The bounds check rejects the -1 from indexOf when the
                                        // user confirms without tapping a row. A valid index sends
                                        // that list entry, so index 2 of [0, 5, 10] sends 10 to
                                        // updateDelayTime.
                                        AutoDeliveryViewHolder.this.updateDelayTime(AutoDeliveryViewHolder.this.delayTimeInfo.delayTimeList.get(AutoDeliveryViewHolder.this.selectedIndex));
                                    }
                                }
                            }).setSingleChoiceItems(AutoDeliveryViewHolder.this.delayTimeTexts, AutoDeliveryViewHolder.this.selectedIndex, new DialogInterface.OnClickListener() {
                                public static ChangeQuickRedirect changeQuickRedirect;

                                @Override
                                public final void onClick(DialogInterface dialogInterface, int which) {
                                    Object[] objArr = {dialogInterface, Integer.valueOf(which)};
                                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "55954c5d1af10b7839203c2927717d4d", 4611686018427387904L)) {
                                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "55954c5d1af10b7839203c2927717d4d");
                                        return;
                                    }
                                    // Nothing is sent here. Cancelling or dismissing the dialog
                                    // discards the tapped choice, and the next opening resets it
                                    // from delayTime.
                                    AutoDeliveryViewHolder.this.selectedIndex = which;
                                }
                            }).create();
                            // Touching outside does not dismiss the dialog, but
                            // setCancelable(true) still lets the back key close it.
                            create.setCanceledOnTouchOutside(false);
                            create.show();
                        }
                    }
                });
                // Load the selectable delay options and the current setting
                WMNetwork.sendRequest(DelayTimeProvider.getDelayTimeRequest(), new ResponseCallback<DelayTimeInfo.DelayTimeResponse>() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    // The request is sent again on every bind, so the row refreshes from the
                    // server each time it is rebound. Only success is handled here; errors go to
                    // ResponseCallback's own onError.
                    @Override
                    public final void onSuccess(DelayTimeInfo.DelayTimeResponse delayTimeResponse) {
                        Object[] objArr = {delayTimeResponse};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "ab0bbc65b81b6dbf64cf2b31d68535ca", 4611686018427387904L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "ab0bbc65b81b6dbf64cf2b31d68535ca");
                        } else if (delayTimeResponse != null && delayTimeResponse.data != null) {
                            // A null response or null data leaves the previous options, delay and
                            // title as they were.
                            AutoDeliveryViewHolder.this.delayTimeInfo = delayTimeResponse.data;
                            AutoDeliveryViewHolder.this.delayTime = AutoDeliveryViewHolder.this.delayTimeInfo.delayTime;
                            List<Integer> list = AutoDeliveryViewHolder.this.delayTimeInfo.delayTimeList;
                            // A null list yields an empty label array, which keeps the edit dialog
                            // from opening.
                            int size = list == null ? 0 : list.size();
                            AutoDeliveryViewHolder.this.delayTimeTexts = new String[size];
                            String format = TextFormatUtils.getString(R.string.minute_format);
                            for (int i = 0; i < size; i++) {
                                // Labels follow list order, so delayTimeTexts[i] always describes
                                // delayTimeList.get(i). For example, [0, 5, 10] yields three
                                // labels built from minute_format.
                                AutoDeliveryViewHolder.this.delayTimeTexts[i] = String.format(format, new Object[]{list.get(i)});
                            }
                            AutoDeliveryViewHolder.this.tvAutoSendDeliverySettingTitle.setText(AutoDeliveryViewHolder.this.getSettingTitle());
                        }
                    }
                }, RequestTagUtils.getTag(activity));
            }
        }

        /**
         * Only binds views. Listeners and the network request are set up in bindData.
         */
        public AutoDeliveryViewHolder(View view) {
            super(view);
            Object[] objArr = {PeriodContainerAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e887acf2334ec331be15c91cef05f1bb", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e887acf2334ec331be15c91cef05f1bb");
                return;
            }
            ButterKnife.bind(this, view);
        }

        /**
         * Sends the chosen delay to the logistics service as a string. The value goes into
         * delayTime only after the request succeeds, so a failed request leaves the old title in
         * place. A progress dialog covers the request and is dismissed on success, on error, or at
         * once when no service is available.
         */
        private void updateDelayTime(final Integer num) {
            Object[] objArr = {num};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "c199b6b89e4cbb24fe010f2ac275e166", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "c199b6b89e4cbb24fe010f2ac275e166");
                return;
            }
            final ProgressDialog progressDialog = DialogUtils.showProgressDialog(activity, activity.getString(R.string.loading));
            ResponseCallback<StringResponse> callback = new ResponseCallback<StringResponse>() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onSuccess(StringResponse stringResponse) {
                    Object[] objArr = {stringResponse};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "b82988f0d9774e7bfaab48040c961780", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "b82988f0d9774e7bfaab48040c961780");
                        return;
                    }
                    DialogUtils.dismissProgressDialog(progressDialog);
                    // The title is rebuilt from the confirmed value. Choosing 10, for example,
                    // puts 10 into setting_auto_send_delivery_time.
                    AutoDeliveryViewHolder.this.delayTime = num.intValue();
                    AutoDeliveryViewHolder.this.tvAutoSendDeliverySettingTitle.setText(AutoDeliveryViewHolder.this.getSettingTitle());
                }

                @Override
                public final void onError(@NonNull ResponseError responseError) {
                    Object[] objArr = {responseError};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "07dbaa4dc23f68c98a50a529776c1f3e", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "07dbaa4dc23f68c98a50a529776c1f3e");
                        return;
                    }
                    // The inherited error handling runs first, then the progress dialog closes.
                    // delayTime is left unchanged.
                    super.onError(responseError);
                    DialogUtils.dismissProgressDialog(progressDialog);
                }
            };
            // Without a service no request is made; the progress dialog closes immediately and the
            // setting stays as it was.
            if (LogisticsUtils.getService() != null) {
                LogisticsUtils.getService().requestLogistics(RequestTagUtils.getTag(activity), String.valueOf(num), callback);
            } else {
                DialogUtils.dismissProgressDialog(progressDialog);
            }
        }
    }

    /**
     * Row for an item with a non-empty period list. It shows the periods through a nested
     * LogisticsPeriodAdapter, offers adding special periods, and can show the downgrade line.
     */
    public class PeriodViewHolder extends BaseViewHolder<PeriodItem> {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(2131493098)
        public TextView mCanDowngrade;
        @BindView(2131493619)
        public TextView mLogisticsAddSpecialPeriod;
        @BindView(2131493620)
        public View mLogisticsAddSpecialPeriodDivider;
        @BindView(2131493625)
        public TextView mLogisticsMoreContactBd;
        @BindView(2131493835)
        public SimpleListView mSimpleListView;

        public PeriodViewHolder(View view) {
            super(view);
            Object[] objArr = {PeriodContainerAdapter.this, view};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e2832db27e5fdec988d67e71ca3089a1", 6917529027641081856L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e2832db27e5fdec988d67e71ca3089a1");
                return;
            }
            ButterKnife.bind(this, view);
        }

        @Override
        public final void bindData(PeriodItem periodItem, int i) {
            Object[] objArr = {periodItem, Integer.valueOf(i)};
            ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
            if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "18db6dd56ee08f97597e0d22914bbfb7", 4611686018427387904L)) {
                PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "18db6dd56ee08f97597e0d22914bbfb7");
                return;
            }
            // Declared final so the add-button listener reads the list from this bind.
            final List<LogisticsManager> periods = periodItem.getPeriods();
            if (periods != null) {
                // A new nested adapter is built on every bind, so the inner list matches the item
                // currently bound.
                this.mSimpleListView.setAdapter(new LogisticsPeriodAdapter(activity, logisticsManageView, periods));
            }
            // Special periods can be added only below the limit of nine
            int visibility = (periodItem.isNormalPeriod() || periods == null || periods.size() >= 9) ? 8 : 0;
            // 8 and 0 are View.GONE and View.VISIBLE. The button and divider are hidden for normal
            // periods, for a null list, or for nine or more entries. With 8 special periods the
            // button shows; with 9 it hides.
            this.mLogisticsAddSpecialPeriod.setVisibility(visibility);
            this.mLogisticsAddSpecialPeriodDivider.setVisibility(visibility);
            this.mLogisticsAddSpecialPeriod.setOnClickListener(new ClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onViewClick(View view) {
                    Object[] objArr = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "9427f3d0c5707ddcc759563480981b0b", 4611686018427387904L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "9427f3d0c5707ddcc759563480981b0b");
                        return;
                    }
                    // Passes the current count, such as 3 for three periods. The empty row passes
                    // 0 for the same call.
                    logisticsManageView.addSpecialPeriod(periods != null ? periods.size() : 0);
                }
            });
            // Hidden first because holders are recycled. Otherwise a row that once showed the
            // downgrade line would keep it after the status is no longer 1.
            this.mCanDowngrade.setVisibility(View.GONE);
            if (downgradeCallback != null && downgradeCallback.getStatus() == 1) {
                this.mCanDowngrade.setText(downgradeCallback.getDowngradeText());
                this.mCanDowngrade.setVisibility(View.VISIBLE);
                this.mCanDowngrade.setOnClickListener(new View.OnClickListener() {
                    public static ChangeQuickRedirect changeQuickRedirect;

                    @Override
                    public final void onClick(View view) {
                        Object[] objArr = {view};
                        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "759cc813a8eb9dd60a09351186463245", 4611686018427387906L)) {
                            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "759cc813a8eb9dd60a09351186463245");
                        } else if (downgradeCallback != null) {
                            // The callback is checked again at tap time, because
                            // setDowngradeCallback may have replaced it with null after this bind.
                            downgradeCallback.onDowngradeClick();
                        }
                    }
                });
            }
            // Shows the line only if this period row is the adapter's last item.
            bindContactView(this.mLogisticsMoreContactBd, i);
        }
    }

    /**
     * Uses the position as the id, so an item's id changes when it moves.
     */
    @Override
    public final long getItemId(int i) {
        return (long) i;
    }

    /**
     * Only stores the collaborators. The items come from the base adapter through getItem and
     * getItemCount.
     */
    public PeriodContainerAdapter(Activity activity, @NonNull LogisticsManageView logisticsManageView) {
        Object[] objArr = {activity, logisticsManageView};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "54f0ab753e1692f7d73932a2a829b698", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "54f0ab753e1692f7d73932a2a829b698");
            return;
        }
        this.activity = activity;
        this.logisticsManageView = logisticsManageView;
    }

    /**
     * The new callback takes effect the next time a period row is bound.
     */
    public final void setDowngradeCallback(DowngradeCallback downgradeCallback) {
        this.downgradeCallback = downgradeCallback;
    }

    // Shows the contact line only on the last item, falling back to the customer service number
    private void bindContactView(TextView textView, int i) {
        Object[] objArr = {textView, Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "84dfbfb214f5bf4495aae8e434da1344", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "84dfbfb214f5bf4495aae8e434da1344");
        } else if (i == getItemCount() - 1) {
            // With 3 items, only position 2 shows the line. Every other row hides it in the else
            // branch, which matters because holders are recycled.
            textView.setVisibility(View.VISIBLE);
            PoiInfo poiInfo = AccountManager2.getInstance().getPoiInfo();
            if (poiInfo == null) {
                // Without account info, the line stays visible but keeps whatever text and click
                // handler it had before.
                return;
            }
            String str = poiInfo.bdPhone;
            if (TextUtils.isEmpty(str)) {
                str = TextFormatUtils.getString(R.string.logistics_scope_costomer_service_phone);
            }
            final String phone = str;
            // The sentence comes from logistics_scope_contanct_customer_service with the phone
            // inserted, and only the phone part gets the yellow_F89800 color span.
            textView.setText(StringUtils2.applyColorSpan(TextFormatUtils.getString(R.string.logistics_scope_contanct_customer_service, phone), phone, TextFormatUtils.getColor(R.color.yellow_F89800)));
            textView.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View view) {
                    Object[] objArr = {view};
                    ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                    if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "74f3a301ed76e149a8b13030fd6fca54", 4611686018427387906L)) {
                        PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "74f3a301ed76e149a8b13030fd6fca54");
                    } else if (!StringUtils2.isEmpty(phone)) {
                        // The tap is logged before the confirmation dialog appears, so the log is
                        // written even if the user cancels.
                        SeedManager.getInstance().getSeedStore().saveLog("30000028", "click_call_bd_about_delivery", "submit", "", "0");
                        CommonDialog dialog = new CommonDialog.AlertDialogBuilder(activity).setMessage(TextFormatUtils.getString(R.string.logistics_contact, phone)).setPositiveButton(R.string.call_bdphone_title, new DialogInterface.OnClickListener() {
                            public static ChangeQuickRedirect changeQuickRedirect;

                            @Override
                            public final void onClick(DialogInterface dialogInterface, int which) {
                                Object[] objArr = {dialogInterface, Integer.valueOf(which)};
                                ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
                                if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "e0e66e1d114d6732401491c899fb41c3", 4611686018427387904L)) {
                                    PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "e0e66e1d114d6732401491c899fb41c3");
                                } else {
                                    // The call is placed only after the user confirms in the
                                    // dialog.
                                    PhoneNumberUtil.makeCall(activity, phone);
                                }
                            }
                        }).setNegativeButton(R.string.cancel, null).create();
                        dialog.setCanceledOnTouchOutside(false);
                        dialog.show();
                    } else {
                        // Reached only when the phone text is empty.
                        ToastUtils2.show(R.string.logistics_no_bd_phone);
                    }
                }
            });
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public final int getItemViewType(int i) {
        Object[] objArr = {Integer.valueOf(i)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "761002ea5fcb535a94efd88690fc6851", 4611686018427387904L)) {
            return ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "761002ea5fcb535a94efd88690fc6851")).intValue();
        }
        // getItem reads the base adapter's entry. A null entry falls through to the empty row type
        // 0.
        PeriodItem periodItem = (PeriodItem) getItem(i);
        if (periodItem != null) {
            // A non-empty period list wins over the auto-delivery flag, so an item with two
            // periods and isAutoDelivery true is type 1. An item with no periods is type 2 if it
            // is auto-delivery, and 0 otherwise.
            return !CollectionUtils2.isEmpty(periodItem.getPeriods()) ? 1 : periodItem.isAutoDelivery() ? 2 : 0;
        }
        return 0;
    }
}
