/*
 * Checks, through PresenterManager use cases, whether a task has just been completed or whether a
 * list of SKUs affects tasks, and turns each result into a non-cancelable dialog. checkTaskChange
 * sends a CompleteMessageResult to TaskChangeCheckCallback, which either runs the finish callback
 * or calls showTaskCompleteDialog. checkEffectedTasks handles its result inline and either
 * proceeds or calls showEffectedTasksDialog. A task ID and store ID can be parked in static
 * fields, with zero meaning none, and the dialog buttons use this package's click listeners to run
 * the Runnables passed in.
 */
package com.sankuai.meituan.retail.home.taskcenter2;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.arch.mvp.LifecycleCallback;
import com.sankuai.meituan.retail.common.arch.mvp.PresenterManager;
import com.sankuai.meituan.retail.common.util.AnalyticsHelper;
import com.sankuai.meituan.retail.common.widget.recyclerview.DefaultMultiTypeAdapter;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.CompleteMessageBean;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.EffectListBean;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.EffectItemBean;
import com.sankuai.meituan.retail.home.taskcenter2.domain.usercase.CheckTaskCompleteUseCase;
import com.sankuai.meituan.retail.home.taskcenter2.domain.usercase.CheckTaskEffectUseCase;
import com.sankuai.meituan.retail.home.taskcenter2.view.viewbinder.TaskItemViewBinder;
import com.sankuai.shangou.roodesign.widgets.dialog.DialogBuilder;

import java.util.List;

/**
 * 任务相关逻辑处理
 * <p>
 * 1. 检查校验逻辑
 * 2. 处理校验结果 -> 弹窗提示
 */
public final class TaskChangeHelper {

    /**
     * Used as the tag for both use cases created here.
     */
    public static final String TAG = "TaskChangeHelper";

    // 预存的任务ID 与 门店ID
    public static long pendingTaskId = 0L;

    /**
     * Static, so every caller in the process shares one pending pair; zero means no value, as with
     * pendingTaskId above.
     */
    public static long pendingStoreId = 0L;

    /**
     * 展示校验完成的对话框
     *
     * @param activity 上下文
     * @param message  校验返回的消息
     */
    public static void showTaskCompleteDialog(@NonNull final Context activity, @NonNull final CompleteMessageBean message, @Nullable final Runnable onContinue, @NonNull final Runnable onBack) {
        // Inflated without a parent, so the XML root's layout params are dropped and the
        // MATCH_PARENT params set next are the ones the view carries.
        final View view = LayoutInflater.from(activity).inflate(R.layout.retail_task_complete_dialog, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText(message.title);
        final TextView descView = (TextView) view.findViewById(R.id.desc);
        descView.setText(message.desc);

        // The view is shown in a RooDesign-themed dialog that is set not cancelable; the positive
        // button runs onBack, and the negative button runs onContinue if it is non-null.
        new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(activity, R.style.Theme_RooDesign))
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(R.string.retail_back_to_task_page, new BackToTaskPageClickListener(onBack))
                .setNegativeButton(R.string.retail_continue_create, new ContinueCreateClickListener(onContinue))
                .show();
    }

    /**
     * 弹窗
     *
     * @param activity 上下文
     * @param effect   展示的数据
     * @param isOffShelf 是否是下架
     */
    public static void showEffectedTasksDialog(Context activity, EffectListBean effect, boolean isOffShelf, Runnable onCancel, Runnable onAccept, String pageName) {
        // The view is filled with an effectList row list, one row per EffectItemBean drawn by
        // TaskItemViewBinder.
        final View view = LayoutInflater.from(activity).inflate(R.layout.retail_task_center_effected_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        adapter.registerViewType(EffectItemBean.class, new TaskItemViewBinder());
        adapter.setItems(effect.effectList);
        recyclerView.setAdapter(adapter);

        // isOffShelf picks every text: true gives the off-shelf strings, false the clear-stock
        // strings. Accept runs onAccept and cancel runs onCancel, each followed by a click report.
        // Right after show(), a view event is sent with the same op_res value (0 for off shelf, 1
        // otherwise).
        new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(activity, R.style.Theme_RooDesign))
                .setView(view)
                .setCancelable(false)
                .setTitle(isOffShelf ? R.string.retail_task_center_off_shelf_dialog_title : R.string.retail_task_center_clear_stock_dialog_title)
                .setMessage(isOffShelf ? R.string.retail_task_center_off_shelf_dialog_desc : R.string.retail_task_center_clear_stock_dialog_desc)
                .setPositiveButton(isOffShelf ? R.string.retail_task_center_off_shelf_dialog_accept : R.string.retail_task_center_clear_stock_dialog_accept, new AcceptClickListener(onAccept, pageName, isOffShelf))
                .setNegativeButton(isOffShelf ? R.string.retail_task_center_off_shelf_dialog_cancel : R.string.retail_task_center_clear_stock_dialog_cancel, new CancelClickListener(onCancel, pageName, isOffShelf))
                .show();

        // 上报埋点
        AnalyticsHelper.createBuilder(pageName, "b_ixvoza_online_e_ggwplrb1_mv")
                .addParam("op_res", isOffShelf ? 0 : 1)
                .sendView();
    }

    /**
     * 记录预存的临时ID
     *
     * @param taskId  任务ID
     * @param storeId 门店ID
     */
    public static void setPendingIds(long taskId, long storeId) {
        // Overwrites any earlier pair without checks; zero values leave hasPendingTask() false.
        pendingTaskId = taskId;
        pendingStoreId = storeId;
    }

    /**
     * 重置预存的临时ID
     */
    public static void resetPendingIds() {
        // Both IDs return to the zero value that means nothing is pending.
        pendingTaskId = 0L;
        pendingStoreId = 0L;
    }

    /**
     * 是否存在预存的临时ID
     */
    public static boolean hasPendingTask() {
        // Both IDs must be non-zero: setPendingIds(12, 0) gives false, and setPendingIds(12, 34)
        // gives true.
        return pendingTaskId != 0 && pendingStoreId != 0;
    }

    /**
     * 校验任务完成情况，需要时弹窗提示
     *
     * @param activity 上下文
     * @param storeId 门店ID
     * @param taskId  任务ID
     */
    public static void checkTaskChange(@NonNull final FragmentActivity activity, long storeId, long taskId, @Nullable Runnable onFinish) {
        // Only taskId is checked: a zero taskId skips the request and runs onFinish directly if
        // given, while a zero storeId still goes to the use case.
        if (taskId == 0) {
            if (onFinish != null) {
                onFinish.run();
            }
            return;
        }

        // The activity serves both as the lifecycle owner of the callback and as the context for
        // any dialog it shows.
        PresenterManager.getInstance().attach(
                new CheckTaskCompleteUseCase(TAG),
                new CheckTaskCompleteUseCase.CompleteMessageParams(storeId, taskId),
                new TaskChangeCheckCallback(activity, activity, onFinish));
    }

    /**
     * 校验受影响的任务，需要时弹窗提示
     *
     * @param activity 上下文
     */
    public static void checkEffectedTasks(@NonNull final FragmentActivity activity, List<Long> skuList, boolean isOffShelf, @NonNull Runnable onSilent, @NonNull Runnable onProceed, String pageName) {
        // With no effect bean, or display == false, onProceed runs with no dialog. Otherwise the
        // dialog uses onSilent for cancel and onProceed for accept.
        PresenterManager.getInstance().attach(
                new CheckTaskEffectUseCase(TAG),
                new CheckTaskEffectUseCase.EffectParams(skuList),
                new LifecycleCallback(activity) {
                    @Override
                    public final void handleResult(@NonNull final Object result) {
                        // The cast assumes the use case delivers an EffectListResult; any other
                        // type throws ClassCastException.
                        final CheckTaskEffectUseCase.EffectListResult effectListResult = (CheckTaskEffectUseCase.EffectListResult) result;
                        if (effectListResult.effectBean == null || !effectListResult.effectBean.display) {
                            onProceed.run();
                            return;
                        }
                        showEffectedTasksDialog(activity, effectListResult.effectBean, isOffShelf, onSilent, onProceed, pageName);
                    }

                    @Override
                    public final void handleComplete() {
                        // onSilent also runs from handleComplete, separately from whatever
                        // handleResult chose.
                        onSilent.run();
                    }
                });
    }

    /**
     * 展示校验完成的对话框
     *
     * @param activity 上下文
     * @param message  校验返回的消息
     */
    private static void showCompleteDialogNow(@NonNull final Context activity, @NonNull final CompleteMessageBean message, @Nullable final Runnable onContinue, @NonNull final Runnable onBack) {
        // Builds the same dialog as showTaskCompleteDialog, step for step: the same layout, texts,
        // theme and button wiring.
        final View view = LayoutInflater.from(activity).inflate(R.layout.retail_task_complete_dialog, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        final TextView titleView = (TextView) view.findViewById(R.id.title);
        titleView.setText(message.title);
        final TextView descView = (TextView) view.findViewById(R.id.desc);
        descView.setText(message.desc);

        new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(activity, R.style.Theme_RooDesign))
                .setView(view)
                .setCancelable(false)
                .setPositiveButton(R.string.retail_back_to_task_page, new BackToTaskPageClickListener(onBack))
                .setNegativeButton(R.string.retail_continue_create, new ContinueCreateClickListener(onContinue))
                .show();
    }

    /**
     * 展示受影响的任务
     *
     * @param activity 上下文
     * @param effect   受影响的任务数据
     */
    private static void showEffectedTasksDialogNow(@NonNull Context activity, @NonNull EffectListBean effect, boolean isOffShelf, @NonNull Runnable onCancel, @NonNull Runnable onAccept, String pageName) {
        // Builds the same dialog as showEffectedTasksDialog, including the isOffShelf text choices
        // and the view event sent after show().
        final View view = LayoutInflater.from(activity).inflate(R.layout.retail_task_center_effected_layout, null);
        view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        RecyclerView recyclerView = view.findViewById(R.id.recycle_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        DefaultMultiTypeAdapter adapter = new DefaultMultiTypeAdapter();
        adapter.registerViewType(EffectItemBean.class, new TaskItemViewBinder());
        adapter.setItems(effect.effectList);
        recyclerView.setAdapter(adapter);

        new DialogBuilder.AlertDialogBuilder(new ContextThemeWrapper(activity, R.style.Theme_RooDesign))
                .setView(view)
                .setCancelable(false)
                .setTitle(isOffShelf ? R.string.retail_task_center_off_shelf_dialog_title : R.string.retail_task_center_clear_stock_dialog_title)
                .setMessage(isOffShelf ? R.string.retail_task_center_off_shelf_dialog_desc : R.string.retail_task_center_clear_stock_dialog_desc)
                .setPositiveButton(isOffShelf ? R.string.retail_task_center_off_shelf_dialog_accept : R.string.retail_task_center_clear_stock_dialog_accept, new AcceptClickListener(onAccept, pageName, isOffShelf))
                .setNegativeButton(isOffShelf ? R.string.retail_task_center_off_shelf_dialog_cancel : R.string.retail_task_center_clear_stock_dialog_cancel, new CancelClickListener(onCancel, pageName, isOffShelf))
                .show();

        // 上报埋点
        AnalyticsHelper.createBuilder(pageName, "b_ixvoza_online_e_ggwplrb1_mv")
                .addParam("op_res", isOffShelf ? 0 : 1)
                .sendView();
    }

}
