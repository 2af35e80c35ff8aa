/*
 * Builds the retail module's dialogs and shows them as DialogFragments, through one shared
 * DialogManager obtained from getInstance. Each public show method rejects unusable input and asks
 * a private builder for a new RetailDialogFragment. That fragment's config field holds a filled-in
 * MessageDialog, PictureDialog or MissionDialog builder, and the fragment is then shown on the
 * activity's support FragmentManager. Showing is skipped when that manager has already saved its
 * state or the fragment's dialog is already up, yet the fragment is returned in either case. Every
 * DialogManager method first checks changeQuickRedirect, and the class keeps no other state.
 */
package com.sankuai.meituan.retail.common.widget.dialog;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.dialog.base.SimpleViewDialog;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogButtonConfig;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogConfig;
import com.sankuai.meituan.retail.common.widget.dialog.config.DialogInputConfig;
import com.sankuai.meituan.retail.common.widget.dialog.fragment.RetailDialogFragment;
import com.sankuai.wme.baseui.widget.recycleview.adapter.OnItemClickListener;

import java.util.List;

/**
 * DialogManager 弹窗管理类
 */
public final class DialogManager {
    /**
     * When this static field is non-null and PatchProxy.isSupport accepts a call, the method hands
     * its arguments to PatchProxy.accessDispatch and returns that result instead of running its
     * own body; while it is null, each method below runs as written.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        // Runs once when the class is initialized, so the Paladin record is made before any method
        // of the class can be called.
        Paladin.record(8731085655770229640L);
    }

    public static DialogManager getInstance() {
        // Arguments travel as an Object array; for this static method the target is null and the
        // static flag is true, while the instance methods below pass this and false.
        if (null != changeQuickRedirect && PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "ff319bba81ef1cd1e4be5f4011f7192f", 4611686018427387904L)) {
            return (DialogManager) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "ff319bba81ef1cd1e4be5f4011f7192f");
        }
        // Delegates to the nested holder so the instance is built only on first use.
        return SingletonHolder.getInstance();
    }

    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * The holder's static initializer runs on the holder's first access, so the manager is
         * created lazily and once; the JVM's class-initialization locking makes concurrent first
         * callers see the same object.
         */
        public static DialogManager instance = new DialogManager();

        public SingletonHolder() {
        }

        public static DialogManager getInstance() {
            return instance;
        }
    }

    /**
     * Private so that instances come only from the holder.
     */
    private DialogManager() {
    }

    /**
     * 带标题、内容、图片和一个按钮的通用对话框
     *
     * @param inputConfig 配置参数
     * @param activity    Activity
     * @param tag         tag
     * @return 弹窗，参数无效时为 null
     */
    public DialogFragment showCommonDialog(@NonNull DialogInputConfig inputConfig, @NonNull FragmentActivity activity, @NonNull String tag) {
        if (null != changeQuickRedirect && PatchProxy.isSupport(new Object[]{inputConfig, activity, tag}, this, changeQuickRedirect, false, "be7b65434f0a4566865b8ee5d3841f96", 4611686018427387904L)) {
            return (DialogFragment) PatchProxy.accessDispatch(new Object[]{inputConfig, activity, tag}, this, changeQuickRedirect, false, "be7b65434f0a4566865b8ee5d3841f96");
        }
        // Despite the @NonNull annotations, a null config or activity, or a tag that
        // TextUtils.isEmpty reports as null or empty, yields null and nothing is shown; callers
        // must handle a null return.
        if (inputConfig == null || activity == null || TextUtils.isEmpty(tag)) {
            return null;
        }
        // Fields are mapped as they stand: label becomes the title, hint the content, mode the
        // picture resource id passed to setPic, and actionText with actionListener the single
        // button.
        String title = inputConfig.label;
        String content = inputConfig.hint;
        int resId = inputConfig.mode;
        String confirm = inputConfig.actionText;
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        SimpleViewDialog.OnViewCreatedListener confirmListener = inputConfig.actionListener;
        // Each call builds a new fragment, so two calls with the same tag add two separate
        // fragments; the tag does not prevent duplicates because the showing check below looks
        // only at this new fragment.
        DialogFragment dialogFragment = buildOptionDialog(activity, title, content, resId, confirm, confirmListener);
        // Once the FragmentManager has saved its state, DialogFragment.show would commit a
        // transaction and throw IllegalStateException, so the dialog is quietly not shown instead.
        if (!fragmentManager.isStateSaved()) {
            // isDialogShowing returns false for a fragment that has no Dialog yet, so a freshly
            // built fragment passes this check.
            if (null != dialogFragment && !isDialogShowing(dialogFragment)) {
                dialogFragment.show(fragmentManager, tag);
            }
        }
        // Returned even when it was not shown, so a non-null result does not prove the dialog is
        // on screen.
        return dialogFragment;
    }

    /**
     * 显示对话框
     *
     * @param config   对话框配置
     * @param activity Activity
     * @param tag      tag
     * @return DialogFragment
     */
    public final DialogFragment showListDialog(@NonNull DialogConfig config, @NonNull FragmentActivity activity, String tag) {
        if (null != changeQuickRedirect && PatchProxy.isSupport(new Object[]{config, activity, tag}, this, changeQuickRedirect, false, "39830d379f4f774c3506aae7c65aecbb", 4611686018427387904L)) {
            return (DialogFragment) PatchProxy.accessDispatch(new Object[]{config, activity, tag}, this, changeQuickRedirect, false, "39830d379f4f774c3506aae7c65aecbb");
        }
        // Same input rule as showCommonDialog: a null config or activity, or an empty tag, returns
        // null.
        if (config == null || activity == null || TextUtils.isEmpty(tag)) {
            return null;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        int type = config.type;
        // type picks the layout: 2 and 3 give a two-button message dialog, 4 a list dialog; any
        // other value, for example 1, yields null, and the method then returns null without
        // showing anything.
        DialogFragment dialog = createDialogByType(
                type,
                activity,
                config.title,
                config.subtitle,
                config.gravity,
                config.primaryText,
                config.primaryAction,
                config.secondaryText,
                config.secondaryAction,
                config.items,
                config.adapter);
        // autoDismiss drives setCancelable, which decides whether the back key and touches outside
        // the dialog can cancel it.
        if (null != dialog) {
            dialog.setCancelable(config.autoDismiss);
        }
        // Same saved-state and already-showing guard as in showCommonDialog, and the dialog is
        // returned whether or not show ran.
        if (!fragmentManager.isStateSaved()) {
            if (null != dialog && !isDialogShowing(dialog)) {
                dialog.show(fragmentManager, tag);
            }
        }
        return dialog;
    }

    /**
     * Maps the integer type onto one builder call and returns null for unknown types; items and
     * adapter are forwarded only for type 4, and the text and listener arguments for the buttons
     * only for types 2 and 3.
     */
    private DialogFragment createDialogByType(int type, @NonNull Context context,
                                              String title, String subtitle, int gravity,
                                              String primaryText, SimpleViewDialog.OnViewCreatedListener primaryAction,
                                              String secondaryText, SimpleViewDialog.OnViewCreatedListener secondaryAction,
                                              List<String> items, OnItemClickListener adapter) {
        if (null != changeQuickRedirect && PatchProxy.isSupport(new Object[]{type, context, title, subtitle, gravity, primaryText, primaryAction, secondaryText, secondaryAction, items, adapter}, this, changeQuickRedirect, false, "a228975eba8d7d1e78e7ca0d35a46e74", 4611686018427387904L)) {
            return (DialogFragment) PatchProxy.accessDispatch(new Object[]{type, context, title, subtitle, gravity, primaryText, primaryAction, secondaryText, secondaryAction, items, adapter}, this, changeQuickRedirect, false, "a228975eba8d7d1e78e7ca0d35a46e74");
        }
        DialogFragment dialog = null;
        switch (type) {
            // Type 2 passes true for isHideCancel and type 3 passes false; everything else both
            // cases forward is identical.
            case 2:
                dialog = buildDialogWithCancel(context, title, subtitle, gravity, true, primaryText, primaryAction, secondaryText, secondaryAction);
                break;
            case 3:
                dialog = buildDialogWithCancel(context, title, subtitle, gravity, false, primaryText, primaryAction, secondaryText, secondaryAction);
                break;
            case 4:
                dialog = buildListDialog(context, title, subtitle, items, adapter);
                break;
            default:
                break;
        }
        return dialog;
    }

    /*
    创建一个带着两个按钮的消息弹窗窗口.
    @param1: 上下文 \n
    @param2：标题 \n
    @param3：内容 \n
    @param4：文本内容位置 \n
    @param5：是否隐藏取消按钮 \n
    @param6：取消按钮的文本值 \n
    @param7；取消按钮的回调函数 \n
    @param8：确定按钮的文本值 \n
    @param9：确认按钮的回调函数 \n
     */
    private RetailDialogFragment buildDialogWithCancel(@NonNull Context context, String title, String subtitle, int gravity, boolean isHideCancel, String primaryText, SimpleViewDialog.OnViewCreatedListener primaryAction, String secondaryText, SimpleViewDialog.OnViewCreatedListener secondaryAction) {
        // The boolean is boxed as a Byte holding 1 or 0 so it can sit in the dispatch argument
        // array.
        if (null != changeQuickRedirect && PatchProxy.isSupport(new Object[]{context, title, subtitle, gravity, new Byte(isHideCancel ? (byte) 1 : (byte) 0), primaryText, primaryAction, secondaryText, secondaryAction}, this, changeQuickRedirect, false, "5293a11d28902867ec5ec0bcadd00a8b", 4611686018427387904L)) {
            return (RetailDialogFragment) PatchProxy.accessDispatch(new Object[]{context, title, subtitle, gravity, new Byte(isHideCancel ? (byte) 1 : (byte) 0), primaryText, primaryAction, secondaryText, secondaryAction}, this, changeQuickRedirect, false, "5293a11d28902867ec5ec0bcadd00a8b");
        }
        // Each call creates its own builder, which then serves as the fragment's whole
        // configuration.
        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context);
        builder.setTitle(title);
        builder.setContent(subtitle);
        builder.setGravity(gravity);
        // primaryText and primaryAction go to the negative button and secondaryText and
        // secondaryAction to the positive one, so the isHideCancel flag, which targets the
        // negative side, applies to the primary pair.
        builder.setNegativeButton(primaryText, primaryAction);
        builder.setPositiveButton(secondaryText, secondaryAction);
        builder.setNegativeHidden(isHideCancel);
        // The fragment carries its configuration in the public config field, set directly after
        // construction rather than through a constructor argument.
        RetailDialogFragment dialogFragment = new RetailDialogFragment();
        dialogFragment.config = builder;
        return dialogFragment;
    }

    //创建列表弹窗窗口，只设置了标题和内容.
    private RetailDialogFragment buildListDialog(@NonNull Context context, String title, String subtitle, List<String> items, OnItemClickListener adapter) {
        if (null != changeQuickRedirect && PatchProxy.isSupport(new Object[]{context, title, subtitle, items, adapter}, this, changeQuickRedirect, false, "58f68fd73e9792463b95fb956fcf4a38", 4611686018427387904L)) {
            return (RetailDialogFragment) PatchProxy.accessDispatch(new Object[]{context, title, subtitle, items, adapter}, this, changeQuickRedirect, false, "58f68fd73e9792463b95fb956fcf4a38");
        }

        MessageDialog.MessageDialogBuilder builder = new MessageDialog.MessageDialogBuilder(context);
        builder.setTitle(title);
        builder.setContent(subtitle);

        RetailDialogFragment dialogFragment = new RetailDialogFragment();
        dialogFragment.config = builder;
        return dialogFragment;
    }

    //创建一个配置了标题、内容以及图片的弹窗窗口.
    private RetailDialogFragment buildOptionDialog(@NonNull Context context, String title, String subtitle, int resId, String btnText, SimpleViewDialog.OnViewCreatedListener confirmListener) {
        if (null != changeQuickRedirect && PatchProxy.isSupport(new Object[]{context, title, subtitle, resId, btnText, confirmListener}, this, changeQuickRedirect, false, "54057e641c0334cabfc880909e34aeea", 4611686018427387904L)) {
            return (RetailDialogFragment) PatchProxy.accessDispatch(new Object[]{context, title, subtitle, resId, btnText, confirmListener}, this, changeQuickRedirect, false, "54057e641c0334cabfc880909e34aeea");
        }
        // The picture builder takes a single button through setButton, unlike the two-button
        // message builder.
        PictureDialog.PictureDialogBuilder builder = new PictureDialog.PictureDialogBuilder(context);
        builder.setTitle(title);
        builder.setContent(subtitle);
        // resId is the int that showCommonDialog takes from DialogInputConfig.mode.
        builder.setPic(resId);
        builder.setButton(btnText, confirmListener);
        RetailDialogFragment dialogFragment = new RetailDialogFragment();
        dialogFragment.config = builder;
        return dialogFragment;
    }

    //判断弹窗窗口是不是已经显示了.
    public final boolean isDialogShowing(@NonNull DialogFragment dialogFragment) {
        if (null != changeQuickRedirect && PatchProxy.isSupport(new Object[]{dialogFragment}, this, changeQuickRedirect, false, "1a8aa9900296e6e094245224c2fff8ba", 4611686018427387904L)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{dialogFragment}, this, changeQuickRedirect, false, "1a8aa9900296e6e094245224c2fff8ba")).booleanValue();
        }
        // A null fragment, or one whose getDialog() is still null, counts as not showing; only an
        // existing Dialog whose isShowing() is true makes this return true.
        return dialogFragment != null && dialogFragment.getDialog() != null && dialogFragment.getDialog().isShowing();
    }

    /*
     *目标弹窗方法
     *@param1 config  弹窗配置
     *@param2 activity
     *@return 弹窗
     */
    public final DialogFragment showMissionDialog(@NonNull DialogButtonConfig config, @NonNull FragmentActivity activity) {
        if (null != changeQuickRedirect && PatchProxy.isSupport(new Object[]{config, activity}, this, changeQuickRedirect, false, "d002cf42f52ceaae19e9f946032eefa7", 4611686018427387904L)) {
            return (DialogFragment) PatchProxy.accessDispatch(new Object[]{config, activity}, this, changeQuickRedirect, false, "d002cf42f52ceaae19e9f946032eefa7");
        }
        // Only a null activity returns null here; there is no tag to check because the dialog is
        // shown with a null tag.
        if (activity == null) {
            return null;
        }
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        DialogFragment dialog = buildMissionDialog(activity, config);
        if (!fragmentManager.isStateSaved()) {
            if (null != dialog && !isDialogShowing(dialog)) {
                // With a null tag the fragment cannot be found later by findFragmentByTag, so
                // callers must keep the returned reference if they need to dismiss it.
                dialog.show(fragmentManager, null);
            }
        }
        // As in the other show methods, the fragment is returned whether or not show ran.
        return dialog;
    }


    /**
     * 根据配置对象创建目标弹窗，填充资源.
     *
     * @param1 上下文
     * @param2 配置
     * @return 目标弹窗
     */
    private RetailDialogFragment buildMissionDialog(@NonNull Context context, DialogButtonConfig config) {
        // Strings are read from the passed context's resources on each call; showMissionDialog
        // passes its activity as that context.
        if (null != changeQuickRedirect && PatchProxy.isSupport(new Object[]{context, config}, this, changeQuickRedirect, false, "d322eaefbb191fdc676c964e0d66062e", 4611686018427387904L)) {
            return (RetailDialogFragment) PatchProxy.accessDispatch(new Object[]{context, config}, this, changeQuickRedirect, false, "d322eaefbb191fdc676c964e0d66062e");
        }
        //创建弹窗构建器.
        MissionDialog.Builder builder = new MissionDialog.Builder(context);
        //根据orientation控制内部资源的显示.
        switch (config.orientation) {
            // Cases 0 to 5 call setComplete(false) and attach config.neutralButton as the close
            // listener. Case 6 is the only one that calls setComplete(true). Cases 7 and 8 use two
            // buttons and set no close listener.
            case 0:
                builder.setComplete(false);
                builder.setTitle(context.getResources().getString(R.string.retail_common_mission_dialog_title_regulation));
                builder.setContent(context.getResources().getString(R.string.retail_common_mission_dialog_content_regulation));
                // Drawable ids go through Paladin.trace before reaching setPicture, as in every
                // case below.
                builder.setPicture(Paladin.trace(R.drawable.retail_common_mission_regulation));
                builder.setConfirmButton(context.getResources().getString(R.string.retail_common_mission_dialog_text_regulation), config.rightButton);
                builder.setCloseListener(config.neutralButton);
                break;
            // The close listener is set before the showDividers branch, so both variants of this
            // case get it.
            case 1:
                builder.setComplete(false);
                builder.setTitle(context.getResources().getString(R.string.retail_common_mission_dialog_title_goods));
                builder.setCloseListener(config.neutralButton);
                // With showDividers true, the drug content and pc_goods picture are used and no
                // confirm button is set; the break inside the if ends the case early, so the
                // following lines run only when showDividers is false.
                if (config.showDividers) {
                    builder.setContent(context.getResources().getString(R.string.retail_common_mission_dialog_content_goods_drug));
                    builder.setPicture(Paladin.trace(R.drawable.retail_common_mission_pc_goods));
                    //隐藏弹窗按钮.
                    builder.apply();
                    break;
                }
                builder.setContent(context.getResources().getString(R.string.retail_common_mission_dialog_content_goods));
                builder.setPicture(Paladin.trace(R.drawable.retail_common_mission_goods));
                builder.setConfirmButton(context.getResources().getString(R.string.retail_common_mission_dialog_text_goods), config.rightButton);
                break;
            case 2:
                builder.setComplete(false);
                builder.setTitle(context.getResources().getString(R.string.retail_common_mission_dialog_title_printer));
                builder.setContent(context.getResources().getString(R.string.retail_common_mission_dialog_content_printer));
                builder.setPicture(Paladin.trace(R.drawable.retail_common_mission_printer));
                builder.setConfirmButton(context.getResources().getString(R.string.retail_common_mission_dialog_text_printer), config.rightButton);
                builder.setCloseListener(config.neutralButton);

                break;
            case 3:
                builder.setComplete(false);
                builder.setTitle(context.getResources().getString(R.string.retail_common_mission_dialog_title_receive_order));
                builder.setContent(context.getResources().getString(R.string.retail_common_mission_dialog_content_receive_order));
                builder.setPicture(Paladin.trace(R.drawable.retail_common_mission_receive_order));
                builder.setConfirmButton(context.getResources().getString(R.string.retail_common_mission_dialog_text_receive_order), config.rightButton);
                builder.setCloseListener(config.neutralButton);
                break;
            // Case 4 reuses the regulation picture from case 0 but has its own order-management
            // strings.
            case 4:
                builder.setComplete(false);
                builder.setTitle(context.getResources().getString(R.string.retail_common_mission_dialog_title_order_manage));
                builder.setContent(context.getResources().getString(R.string.retail_common_mission_dialog_content_order_manage));
                builder.setPicture(Paladin.trace(R.drawable.retail_common_mission_regulation));
                builder.setConfirmButton(context.getResources().getString(R.string.retail_common_mission_dialog_text_order_manage), config.rightButton);
                builder.setCloseListener(config.neutralButton);
                break;
            case 5:
                builder.setComplete(false);
                builder.setTitle(context.getResources().getString(R.string.retail_common_mission_dialog_title_activity));
                builder.setContent(context.getResources().getString(R.string.retail_common_mission_dialog_content_activity));
                builder.setPicture(Paladin.trace(R.drawable.retail_common_mission_activity));
                builder.setConfirmButton(context.getResources().getString(R.string.retail_common_mission_dialog_text_activity), config.rightButton);
                builder.setCloseListener(config.neutralButton);
                break;
            // Attaches rightButton to the confirm button but sets no close listener, so
            // neutralButton goes unused for this orientation.
            case 6:
                builder.setComplete(true);
                builder.setTitle(context.getResources().getString(R.string.retail_common_mission_dialog_title_complete));
                builder.setContent(context.getResources().getString(R.string.retail_common_mission_dialog_content_complete));
                builder.setPicture(Paladin.trace(R.drawable.retail_common_mission_complete));
                builder.setConfirmButton(context.getResources().getString(R.string.retail_common_mission_dialog_text_complete), config.rightButton);
                break;
            // Cases 7 and 8 pass leftButton and rightButton to setButtons instead of setting a
            // single confirm button, and both use the study_yet picture.
            case 7:
                builder.setComplete(false);
                builder.setTitle(context.getResources().getString(R.string.retail_common_mission_dialog_title_study_regulation));
                builder.setContent(context.getResources().getString(R.string.retail_common_mission_dialog_content_study_regulation));
                builder.setPicture(Paladin.trace(R.drawable.retail_common_mission_study_yet));
                builder.setButtons(
                        context.getResources().getString(R.string.retail_common_mission_dialog_text_study_regulation_left),
                        config.leftButton,
                        context.getResources().getString(R.string.retail_common_mission_dialog_text_study_regulation_right),
                        config.rightButton);
                break;
            case 8:
                builder.setComplete(false);
                builder.setTitle(context.getResources().getString(R.string.retail_common_mission_dialog_title_study_order));
                builder.setContent(context.getResources().getString(R.string.retail_common_mission_dialog_content_study_order));
                builder.setPicture(Paladin.trace(R.drawable.retail_common_mission_study_yet));
                builder.setButtons(context.getResources().getString(R.string.retail_common_mission_dialog_text_study_order_left),
                        config.leftButton,
                        context.getResources().getString(R.string.retail_common_mission_dialog_text_study_order_right),
                        config.rightButton);
                break;
            // Any other orientation leaves the builder as constructed, and that unconfigured
            // builder is still wrapped and returned.
            default:
                break;
        }
        // Wrapped the same way as the other builders, so showMissionDialog treats it like any
        // RetailDialogFragment.
        RetailDialogFragment dialogFragment = new RetailDialogFragment();
        dialogFragment.config = builder;
        return dialogFragment;
    }
}
