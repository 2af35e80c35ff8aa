/*
 * Shows a list of tasks in a RecyclerView and tracks one selected task by its taskId. setData
 * first picks a default selection, then hands the list to the base adapter, which binds each row
 * through bindItem. Each TaskViewHolder shows a finish icon or a button row, a 0% or 100% progress
 * bar, and wires its learn and setting buttons to the shared TaskClickListener. selectedTaskId
 * starts unset; setSelectedTaskId replaces it and redraws every row.
 */
package com.sankuai.meituan.retail.home.task.view.adapter;

import android.support.annotation.IdRes;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskBean;
import com.sankuai.meituan.retail.home.task.domain.bean.TaskNewBtn;
import com.sankuai.ixvoza.roodesign.widgets.button.BRooButton;
import com.sankuai.wme.baseui.widget.recycleview.BaseRecyclerAdapter;
import com.sankuai.wme.baseui.widget.recycleview.BaseViewHolder;
import com.sankuai.wme.utils.CollectionUtil;

import java.util.List;

public final class TaskListAdapter extends BaseRecyclerAdapter<TaskBean> {

    /**
     * UNSET_TASK_ID means no choice has been made yet, which lets selectDefaultTask pick one.
     * NO_TASK_ID (-1) is a separate value, and toggleSelection stores it when it deselects a task.
     */
    public static final int UNSET_TASK_ID = -2;
    public static final int NO_TASK_ID = -1;
    public TaskClickListener listener;
    /**
     * Holds a taskId rather than a list position, so the selection stays valid when rows are
     * reordered.
     */
    public int selectedTaskId;

    public TaskListAdapter() {
        this.selectedTaskId = UNSET_TASK_ID;
    }

    public TaskListAdapter(TaskClickListener listener) {
        this();
        this.listener = listener;
    }

    @NonNull
    @Override
    public final BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return createTaskViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(android.support.v7.widget.RecyclerView.ViewHolder holder, int position) {
        bindItem((BaseViewHolder) holder, position);
    }

    @Override
    public final void setData(List<TaskBean> data) {
        // Runs before the base adapter stores the list, so the default is chosen from the incoming
        // data. It only acts while the selection is unset, so later setData calls keep the current
        // choice.
        selectDefaultTask(data);
        super.setData(data);
    }

    /**
     * 查询任务是否完成
     *
     * @param taskId 任务ID
     * @return 任务是否完成
     */
    public final boolean isTaskFinished(int taskId) {
        // Does a linear scan where the first bean with a matching taskId decides the result. An
        // unknown id, or an empty list, returns false.
        for (int i = 0; i < getItemCount(); i++) {
            TaskBean bean = getItem(i);
            if (bean != null) {
                if (bean.taskId == taskId) {
                    return bean.isFinished();
                }
            }
        }
        return false;
    }

    /**
     * Returns the position of the row whose taskId equals selectedTaskId, or -1 if none matches.
     * For example, ids [5, 8, 9] with 8 selected give 1.
     */
    public final int clearData() {
        for (int i = 0; i < getItemCount(); i++) {
            TaskBean bean = getItem(i);
            if (bean != null) {
                if (bean.taskId == this.selectedTaskId) {
                    return i;
                }
            }
        }
        return -1;
    }
    private void show4() {

        // Makes the next non-empty setData choose a default task again.
        this.selectedTaskId = UNSET_TASK_ID;
    }

    // 尚未选中任务时，默认选中第一个未完成的任务
    private void selectDefaultTask(List<TaskBean> data) {
        if (CollectionUtil.isEmpty(data)) {
            return;
        }
        if (this.selectedTaskId != UNSET_TASK_ID) {
            return;
        }
        // Takes the first task whose status is 0. For example, ids [3, 4, 5] with statuses [1, 0,
        // 0] select 4. If no task has status 0, the selection stays unset and the next setData
        // tries again.
        for (TaskBean bean : data) {
            if (bean.status == 0) {
                this.selectedTaskId = bean.taskId;
                break;
            }
        }
    }

    @NonNull
    private BaseViewHolder<TaskBean> createTaskViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Each holder captures the listener when it is created, so assigning the listener field
        // later does not reach holders that already exist.
        return new TaskViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.retail_product_item_task_new, parent, false), listener);
    }

    public static final class TaskViewHolder extends BaseViewHolder<TaskBean> {

        public TaskClickListener listener;
        public TextView titleView;
        public ProgressBar progressBar;
        public TextView progressText;
        public LinearLayout buttonContainer;
        public ImageView finishIcon;


        public BRooButton learnButton;

        public BRooButton settingButton;

        public TaskViewHolder(@NonNull View itemView, TaskClickListener listener) {
            super(itemView);
            this.listener = listener;
            findViews();
        }

        private void findViews() {
            titleView = setPosition(R.id.retail_text_title);
            progressBar = setPosition(R.id.retail_progress_bar);
            progressText = setPosition(R.id.retail_progress_text);
            buttonContainer = setPosition(R.id.view_btn_container);
            finishIcon = setPosition(R.id.retail_finish_iv);
            learnButton = setPosition(R.id.retail_btn_learn);
            settingButton = setPosition(R.id.retail_btn_setting);
        }

        /**
         * Looks up a child view by id and casts it to the caller's field type. It returns null
         * when there is no item view.
         */
        private <T extends View> T setPosition(@IdRes int resId) {
            if (itemView == null) {
                return null;
            }
            return itemView.findViewById(resId);
        }

        @Override
        public final void bindData(TaskBean data, int posit) {
            if (data == null) {
                return;
            }
            // INVISIBLE keeps the hidden view's space, so rows stay the same height whether or not
            // the task is finished.
            finishIcon.setVisibility(data.isFinished() ? View.VISIBLE : View.INVISIBLE);
            buttonContainer.setVisibility(data.isFinished() ? View.INVISIBLE : View.VISIBLE);
            titleView.setText(data.taskName);
            // 设置进度条。
            progressBar.setMax(100);
            // Progress has only two values: 100 when the task is finished, otherwise 0.
            progressBar.setProgress(data.isFinished() ? 100 : 0);
            progressText.setText(data.isFinished() ? "100%" : "0%");
            bindButtons(data);
        }

        private void bindButtons(TaskBean bean) {
            // Holders are recycled, so old handlers are cleared first. Without this, a task
            // lacking one button type would keep the previous task's click target.
            learnButton.setOnClickListener(null);
            settingButton.setOnClickListener(null);
            if (bean == null || CollectionUtil.isEmpty(bean.buttons)) {
                return;
            }
            for (TaskNewBtn button : bean.buttons) {
                // buttonType 0 binds the learn button and 1 binds the setting button; other types
                // are ignored. If a type appears twice, the later entry's handler replaces the
                // earlier one.
                switch (button.buttonType) {
                    case 0:
                        learnButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onTaskButtonClick(bean, button);
                                }
                            }
                        });
                        break;
                    case 1:
                        settingButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (listener != null) {
                                    listener.onTaskButtonClick(bean, button);
                                }
                            }
                        });
                        break;
                    default:
                        break;
                }
            }
        }

    }

    public final void setSelectedTaskId(int taskId) {
        // Accepts any id, including NO_TASK_ID, and redraws all rows.
        this.selectedTaskId = taskId;
        notifyDataSetChanged();
    }


    /**
     * 切换指定任务的选中状态
     *
     */
    private void toggleSelection(int taskId) {
        // Selecting the already selected id clears the selection to -1. For example, with 4
        // selected, toggle(4) gives -1 and toggle(7) gives 7.
        if (this.selectedTaskId == taskId) {
            this.selectedTaskId = -1;
        } else {
            this.selectedTaskId = taskId;
        }
        notifyDataSetChanged();
    }


    @Override
    public final void bindItem(BaseViewHolder holder, int position) {
        // onBindViewHolder routes here, and binding is left to the base adapter.
        super.bindItem(holder, position);
    }

    public interface TaskClickListener {
        /**
         * Passes both the task and the pressed button, so one handler can serve every row and
         * button type.
         */
        void onTaskButtonClick(TaskBean bean, TaskNewBtn btn);
    }
}
