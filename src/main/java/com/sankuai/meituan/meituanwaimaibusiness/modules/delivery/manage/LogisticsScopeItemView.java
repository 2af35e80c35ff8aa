/*
 * Builds one delivery-scope card from a LogisticsScope map entry. The full constructor inflates
 * the item layout into this view, stores the activity, fragment, info and scope, injects the views
 * and calls init. init fills the number label, minimum price, shipping fee, audit-status row, edit
 * button and period fields, choosing visibility and click behaviour from auditStatus, type and
 * dynamicShippingFee. Clicks then lead to onEditFee, intentStatuePromote or dynamicPrice, which
 * open other activities or show a dialog using the stored activity and scope. Each method first
 * offers the call to PatchProxy and runs its own body only when no patch takes it.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.manage;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.dispatch.DispatchChecker;
import com.sankuai.meituan.meituanwaimaibusiness.modules.delivery.model.LogisticsInfo;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.RestaurantConfig;
import com.sankuai.wme.map.AreaData;

import java.util.Map;

import com.sankuai.wme.baseui.dialog.CommonDialog;
import com.sankuai.wme.utils.text.TextFormatUtils;
import com.sankuai.wme.baseui.dialog.DialogHelper;

public class LogisticsScopeItemView extends RelativeLayout {
    /**
     * Static hook handed to every PatchProxy check in this class, the constructors and the
     * anonymous listeners having their own.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * These view fields are filled by ButterKnife.inject in the full constructor and stay null
     * when the view is built with the one- or two-argument constructor.
     */
    @InjectView(R.id.img_logistics_scope_new_bg)
    public ImageView imgLogisticsScopeNewBg;
    @InjectView(R.id.txt_logistics_scope_num)
    public TextView txtLogisticsScopeNum;
    @InjectView(R.id.txt_min_price)
    public TextView txtSendFeeLevel;
    @InjectView(R.id.txt_min_price_value)
    public TextView txtMinPriceValue;
    @InjectView(R.id.divider_logistic_fee_vertical)
    public View dividerLogisticFeeVertical;
    @InjectView(R.id.txt_logistics_fee)
    public TextView txtLogisticsFee;
    @InjectView(R.id.txt_logistics_fee_value)
    public TextView txtLogisticsFeeValue;
    @InjectView(R.id.img_edit_fee)
    public ImageView imgEditFee;
    @InjectView(R.id.divider_logistic_fee_horizontal)
    public View dividerLogisticFee;
    @InjectView(R.id.txt_logistics_status_label)
    public TextView txtLogisticsStatusLabel;
    @InjectView(R.id.txt_logistics_audit_tip)
    public TextView txtLogisticsAuditTip;
    @InjectView(R.id.rl_logistic_status)
    public RelativeLayout rlLogisticsStatus;
    @InjectView(R.id.img_logistics_status_right)
    public ImageView imgLogisticsStatusRight;
    @InjectView(R.id.periodName)
    public TextView mPeriodName;
    @InjectView(R.id.periodRemark)
    public ImageView mPeriodRemark;
    /**
     * Used for strings, launching screens and showing dialogs, so init, onEditFee and the click
     * handlers all need it set by the full constructor.
     */
    private Activity activity;
    /**
     * May be null; when present, onEditFee starts the price change screen from it, so the result
     * is delivered to the fragment instead of the activity.
     */
    private Fragment fragment;
    /**
     * Built from the entry's key and scope; init reads its number background, status label
     * background and status text colour.
     */
    public ScopeStyle scopeStyle;
    public LogisticsInfo logisticsInfo;
    public LogisticsInfo.LogisticScope logisticScope;
    public String scopeLabel;
    /**
     * Zero-based index of the card; onEditFee passes it on under the "count" key.
     */
    public int position;

    /**
     * This constructor and the two-argument one inflate nothing, never run init, and leave every
     * bound field null.
     */
    public LogisticsScopeItemView(Context context) {
        super(context);
        if (PatchProxy.isSupportConstructor(new Object[]{context}, this, changeQuickRedirect, false,
                "39fc8adf04ea386892dadb0e26415b7d", new Class[]{Context.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false,
                    "39fc8adf04ea386892dadb0e26415b7d", new Class[]{Context.class}, void.class);
        }
    }

    public LogisticsScopeItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupportConstructor(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                "1fb15dc6de36c19c6b0258aaac4e050f", new Class[]{Context.class, AttributeSet.class}, void.class)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false,
                    "1fb15dc6de36c19c6b0258aaac4e050f", new Class[]{Context.class, AttributeSet.class}, void.class);
        }
    }

    public LogisticsScopeItemView(Activity inflateContext, Fragment fragment, LogisticsInfo logisticsInfo, Map.Entry<Integer,
            LogisticsInfo.LogisticScope> logisticScopeEntry, int position) {
        super(inflateContext, null);
        if (PatchProxy.isSupportConstructor(new Object[]{inflateContext, fragment, logisticsInfo, logisticScopeEntry,
                        new Integer(position)}, this, changeQuickRedirect, false, "026c1b275a1acab3c995839bfd24f159",
                new Class[]{Activity.class, Fragment.class, LogisticsInfo.class, Map.Entry.class, int.class},
                void.class)) {
            PatchProxy.accessDispatch(new Object[]{inflateContext, fragment, logisticsInfo, logisticScopeEntry,
                            new Integer(position)}, this, changeQuickRedirect, false, "026c1b275a1acab3c995839bfd24f159",
                    new Class[]{Activity.class, Fragment.class, LogisticsInfo.class, Map.Entry.class, int.class},
                    void.class);
            // If a patch handles construction, nothing below runs, so the layout is not inflated
            // and the fields stay unset.
            return;
        }
        // Passing this as root attaches the layout's children to this view, and inflate then
        // returns the root itself, so layout is this view.
        View layout = LayoutInflater.from(inflateContext).inflate(R.layout.view_delivery_scope_itemview, this);
        this.activity = inflateContext;
        this.fragment = fragment;
        //加载各view默认值
        scopeStyle = new ScopeStyle(logisticScopeEntry.getKey().intValue(), logisticScopeEntry.getValue());
        this.logisticsInfo = logisticsInfo;
        this.logisticScope = logisticScopeEntry.getValue();
        // The format argument is position + 1, so the card at position 0 is passed 1.
        scopeLabel = String.format(inflateContext.getString(R.string.logistics_scope_lable), Integer.valueOf(position + 1));
        this.position = position;
        // Must come before init, which reads the injected views; inject also attaches the
        // generated click listeners that init may later override.
        ButterKnife.inject(this, layout);
//        初始化view的信息
        init();
    }

    /**
     * 初始化view的信息
     */
    private void init() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c9dec98a8a480bd1975a78097df9564c", new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c9dec98a8a480bd1975a78097df9564c",
                    new Class[0], void.class);
            return;
        }
        // Type 2 shows the extra background image; other types keep whatever visibility the layout
        // gives it.
        if (2 == logisticScope.type.intValue()) {
            imgLogisticsScopeNewBg.setVisibility(VISIBLE);
        }
        txtLogisticsScopeNum.setBackgroundResource(scopeStyle.scopeNumBackground);
        txtLogisticsScopeNum.setText(scopeLabel);
//        判空
        if (TextFormatUtils.isEmpty(logisticScope.minPrice)) {
            // When TextFormatUtils.isEmpty reports no minimum price, a dash placeholder is shown;
            // otherwise the value gets a yuan suffix, e.g. "20" becomes "20元".
            txtMinPriceValue.setText("- -");
        } else {
            txtMinPriceValue.setText(logisticScope.minPrice + "元");
        }
        //动态配送费判断
        if (logisticScope.dynamicShippingFee.intValue() == 0) {
            //配送费有值则显示数字，没值显示- -
            if (TextFormatUtils.isEmpty(logisticScope.shippingFee)) {
                // A zero dynamicShippingFee shows the fixed fee in the same way, and the view is
                // then made unclickable so the injected dynamicPrice listener cannot fire.
                txtLogisticsFeeValue.setText("- -");
            } else {
                txtLogisticsFeeValue.setText(logisticScope.shippingFee + "元");
            }
            //设置非点击状态
            txtLogisticsFeeValue.setClickable(false);
        } else {
            //配送费显示动态配送费, 并设置点击状态
            txtLogisticsFeeValue.setText(activity.getString(R.string.logistics_shipping_fee_dynamic));
            TextFormatUtils.setDrawable(txtLogisticsFeeValue, R.drawable.ic_problem,
                    3);
            // Compound drawable padding is given in pixels, so this 10 is not scaled by screen
            // density.
            txtLogisticsFeeValue.setCompoundDrawablePadding(10);
            txtLogisticsFeeValue.setClickable(true);
            // setOnClickListener replaces the listener the injector attached; both open
            // LogisticsDynamicPriceActivity with the same enter and exit animations.
            txtLogisticsFeeValue.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                            "6166c6026454ead84493df696b7cf14f", new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                "6166c6026454ead84493df696b7cf14f", new Class[]{View.class}, void.class);
                    } else {
                        Intent intentStatucPromote = new Intent(activity,
                                LogisticsDynamicPriceActivity.class);
                        activity.startActivity(intentStatucPromote);
                        activity
                                .overridePendingTransition(R.anim.poup_from_bottom, R.anim.poup_top_out);
                    }
                }
            });
        }
        // Status 2 hides both the divider and the status row, so the label, tip and arrow are only
        // filled for other statuses.
        if (2 == logisticScope.auditStatus.intValue()) {
            //审核成功不展示审核错误提示
            dividerLogisticFee.setVisibility(GONE);
            rlLogisticsStatus.setVisibility(GONE);
        } else {
            //审核错误提示内容赋值
            txtLogisticsStatusLabel.setBackgroundResource(scopeStyle.statusLabelBackground);
            // The label text comes from getLogisticAuditState, so a status outside 1 and 3
            // reaching here gets an empty label.
            txtLogisticsStatusLabel.setText(getLogisticAuditState(activity, logisticScope));
            txtLogisticsStatusLabel.setTextColor(getResources().getColor(scopeStyle.statusTextColor));

            txtLogisticsAuditTip.setText(logisticScope.auditTip);
            // Only status 3 shows the arrow and makes the row clickable, which matches
            // intentStatuePromote acting only on status 3.
            if (3 == logisticScope.auditStatus.intValue()) {
                //审核未通过状态下，校验失败提示文本后续的图标显示
                imgLogisticsStatusRight.setVisibility(VISIBLE);
                rlLogisticsStatus.setClickable(true);
            } else {
                //其他状态下，后续不显示图标
                rlLogisticsStatus.setClickable(false);
            }

        }
        //编辑按钮显示（默认显示）
        if (isEditFeeHidden(logisticsInfo)) {
            // When isEditFeeHidden returns false the button keeps its layout visibility and every
            // click goes to onEditFee, which chooses between opening the editor and showing a
            // notice.
            imgEditFee.setVisibility(GONE);
        } else {
            imgEditFee.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                            "be14ed0cbf3414320b2063becdfbe088", new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                "be14ed0cbf3414320b2063becdfbe088", new Class[]{View.class}, void.class);
                    } else {
                        onEditFee();
                    }
                }
            });
        }
//        Period check config
        if (TextFormatUtils.isEmpty(logisticScope.periodName)) {
            // An empty period name hides the text; a non-empty one is set and forced visible, so a
            // reused layout value cannot linger.
            mPeriodName.setVisibility(GONE);
        } else {
            mPeriodName.setText(logisticScope.periodName);
            mPeriodName.setVisibility(VISIBLE);
        }

        if (TextFormatUtils.isEmpty(logisticScope.periodRemark)) {
            // With an empty remark the icon is hidden and gets no listener; otherwise a click
            // shows the remark in an alert with one acknowledge label.
            mPeriodRemark.setVisibility(GONE);
        } else {
            mPeriodRemark.setVisibility(VISIBLE);
            mPeriodRemark.setOnClickListener(new View.OnClickListener() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public final void onClick(View v) {
                    if (PatchProxy.isSupport(new Object[]{v}, this, changeQuickRedirect, false,
                            "35746d685c6dd040ab2fc4cf8853e585", new Class[]{View.class}, void.class)) {
                        PatchProxy.accessDispatch(new Object[]{v}, this, changeQuickRedirect, false,
                                "35746d685c6dd040ab2fc4cf8853e585", new Class[]{View.class}, void.class);
                    } else {
                        DialogHelper.showAlert(activity, null,
                                logisticScope.periodRemark,
                                getContext().getString(R.string.alert_i_know), null);
                    }
                }
            });
        }
    }

    /**
     * 根据配送方式及是否允许修改判断是否隐藏编辑按钮
     */
    private static boolean isEditFeeHidden(LogisticsInfo logisticsInfo) {
        if (PatchProxy.isSupport(new Object[]{logisticsInfo}, null, changeQuickRedirect, true,
                "47d9908854ce11f4b0c125dc050a6f9f", new Class[]{LogisticsInfo.class}, boolean.class)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[]{logisticsInfo}, null, changeQuickRedirect, true,
                    "47d9908854ce11f4b0c125dc050a6f9f", new Class[]{LogisticsInfo.class}, boolean.class);
        }
        // With no delivery config the button is shown; allowModify is unboxed only after a config
        // exists.
        Delivery delivery = RestaurantConfig.getDelivery();
        if (delivery == null) {
            return false;
        }
        String code = delivery.code;
        boolean editLocked = DispatchChecker.isEditLocked(code);
        boolean modifyAllowed = logisticsInfo.allowModify.intValue() != 0;
        boolean modifyRestricted = DispatchChecker.isModifyRestricted(code) && modifyAllowed;
        // Hidden when the delivery code is edit-locked, or when it is modify-restricted and
        // allowModify is non-zero; e.g. a restricted, unlocked code with allowModify 0 gives false
        // || false, so the button stays visible.
        return editLocked || modifyRestricted;
    }

    /**
     * 编辑按钮点击：可编辑时跳转修改页，否则弹窗提示
     */
    public final void onEditFee() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "af889f0de731314c7918b4187ac69431", new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "af889f0de731314c7918b4187ac69431",
                    new Class[0], void.class);
            return;
        }
        // The scope falls into one of three outcomes by auditStatus and type: status 2 with any
        // type, or status 3 with type 1, opens the editor; status 1, or status 3 with type 2,
        // shows a notice; anything else, such as status 3 with type 0, does nothing.
        boolean isAuditing =
                logisticScope.auditStatus.intValue() == 1;
        boolean isRefused =
                logisticScope.auditStatus.intValue() == 3
                && logisticScope.type.intValue() == 2;
        boolean isPassed = logisticScope.auditStatus.intValue() == 2;
        // 审核通过或旧范围审核未通过, 编辑按钮可点
        if (isPassed || (logisticScope.auditStatus.intValue() == 3 && logisticScope.type.intValue() == 1)) {
            Intent intent = new Intent(activity, LogisticsPriceChangeActivity.class);
            Bundle bundle = new Bundle();
            AreaData.Point point = new AreaData.Point();
            // Double.intValue truncates toward zero, so a latitude of 39.98 is stored in the point
            // as 39.
            point.latitude = new Double(logisticsInfo.latitude.doubleValue()).intValue();
            point.longitude = new Double(logisticsInfo.longitude.doubleValue()).intValue();
            bundle.putParcelable("point", point);
            bundle.putParcelable("logisticsInfo", logisticsInfo);
            bundle.putParcelable("logisticScope", logisticScope);
            // The key is "count" but the value is the zero-based position, so the first card sends
            // 0.
            bundle.putInt("count", position);
            intent.putExtras(bundle);
            // Request code 1 is used in both branches; starting from the fragment routes the
            // result to the fragment's onActivityResult, otherwise it goes to the activity's.
            if (fragment != null) {
                fragment.startActivityForResult(intent, 1);
            } else {
                activity.startActivityForResult(intent, 1);
            }
            return;
        }
        // 不是审核中就是新增且审核不通过
        if (isAuditing || isRefused) {
            //编辑按钮不可点，弹框提示
            String content = "";
            // isAuditing and isRefused need statuses 1 and 3, so they never hold together and
            // exactly one message is chosen; the empty default is never shown.
            if (isAuditing) {
                content = activity.getString(R.string.logistics_scope_audit_status_msg1);
            } else if (isRefused) {
                content = activity.getString(R.string.logistics_scope_audit_status_msg2);
            }

            CommonDialog.Builder mBuilder = new CommonDialog.Builder(activity).setMessage(content).setCancelable(true);
            String btnContent = activity.getString(R.string.dialog_btn_i_get_it);
            CommonDialog dialog;
            // The button text is set directly on the builder's params with no positive listener,
            // so the negative text is the only button text this dialog receives.
            mBuilder.builder.params.negativeText = btnContent;
            mBuilder.builder.params.positiveListener = null;

            dialog = mBuilder.create();
            // The dialog is set not to close when the user touches outside it.
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        }
    }


    /**
     * 根据审核状态获取文案提示
     */
    public String getLogisticAuditState(Context context, LogisticsInfo.LogisticScope logisticScope) {
        if (PatchProxy.isSupport(new Object[]{context, logisticScope}, this, changeQuickRedirect, false,
                "362626993ddd4e09c8e38484d86288b0",
                new Class[]{Context.class, LogisticsInfo.LogisticScope.class}, String.class)) {
            return (String) PatchProxy.accessDispatch(new Object[]{context, logisticScope}, this, changeQuickRedirect,
                    false, "362626993ddd4e09c8e38484d86288b0",
                    new Class[]{Context.class, LogisticsInfo.LogisticScope.class}, String.class);
        }
        // Returns an empty string for a null context and for any status other than 1, 2 or 3;
        // auditStatus itself must be non-null because the switch unboxes it.
        String auditState = "";
        if (context == null) {
            return auditState;
        }
        switch (logisticScope.auditStatus) {
            case 1:
                auditState = context.getResources().getString(R.string.logistics_audit_ing);
                break;
            case 2:
                auditState = context.getResources().getString(R.string.logistics_audit_passed);
                break;
            case 3:
                auditState = context.getResources().getString(R.string.logistics_audit_refuse);
                break;
        }
        return auditState;
    }

    /**
     * 点击文字，跳转到对应的页面
     */
    @OnClick(R.id.rl_logistic_status)
    public void intentStatuePromote() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7f08627e92ef4e86d08c69ffa55f1a63", new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7f08627e92ef4e86d08c69ffa55f1a63",
                    new Class[0], void.class);
            return;
        }
        // Reached through the status row's injected listener; any status other than 3 makes the
        // click a no-op, and init already leaves the row unclickable for those statuses.
        if (3 == logisticScope.auditStatus.intValue()) {
            //审核未通过状态下，跳转到拒绝原因页面
            Intent intentStatucPromote = new Intent(activity, LogisticsScopeChangeRefuseActivity.class);
            Bundle bundle = new Bundle();
            // The refuse screen receives the scope under the same "logisticScope" key that
            // onEditFee uses.
            bundle.putParcelable("logisticScope", logisticScope);
            intentStatucPromote.putExtras(bundle);
            activity.startActivity(intentStatucPromote);
            // overridePendingTransition must follow startActivity so the given enter and exit
            // animations apply to this launch.
            activity.overridePendingTransition(R.anim.poup_from_bottom, R.anim.poup_top_out);
        }
    }

    @OnClick(R.id.txt_logistics_fee_value)
    public void dynamicPrice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "be8ea20b06936d4d98c08e35b118466d", new Class[0],
                void.class)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "be8ea20b06936d4d98c08e35b118466d",
                    new Class[0], void.class);
            return;
        }
        // The injected listener reaches this only if init has neither replaced it nor made the
        // view unclickable; it opens the same screen as init's own listener, with no extras.
        Intent intent = new Intent(activity, LogisticsDynamicPriceActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(R.anim.poup_from_bottom, R.anim.poup_top_out);
    }
}
