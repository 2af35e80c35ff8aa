package com.sankuai.meituan.retail.home.taskcenter.domain.bean;

import com.sankuai.meituan.retail.bean.ExpandableBean;

import java.util.ArrayList;
import java.util.List;

/**
 * A task group on the task center's group strip. Its tasks (taskDetails) fill the detail list while
 * the group is selected. isSelected is watched by the strip's row, so setting it redraws the row
 * without a list refresh.
 */
public class TaskBean {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_GIFT = 1;
    public static final int TYPE_PLACEHOLDER = 2;

    public static final int STATUS_LOCKED = 0;
    public static final int STATUS_ONGOING = 1;
    public static final int STATUS_FINISHED = 2;
    public static final int STATUS_EXPIRED = 3;
    public static final int STATUS_CLOSED = 4;

    /**
     * Rows shown before the rest of a group's tasks are folded into an ExpandableBean.
     */
    public static final int FOLDED_AFTER = 3;

    public long id;
    public String name;
    public String title;
    public String subTitle;
    public String stepTip;
    public int type;
    public int status;
    public List<TaskDetailBean> taskDetails;

    public final transient Selection isSelected = new Selection();

    public String getName() {
        return name;
    }

    public String getStepTip() {
        return stepTip;
    }

    public boolean isPlaceholder() {
        return type == TYPE_PLACEHOLDER;
    }

    public boolean isGift() {
        return type == TYPE_GIFT;
    }

    public boolean isLocked() {
        return status == STATUS_LOCKED;
    }

    public boolean isFinished() {
        return status == STATUS_FINISHED;
    }

    public boolean isExpired() {
        return status == STATUS_EXPIRED;
    }

    public boolean isClosed() {
        return status == STATUS_CLOSED;
    }

    public void setSelected(boolean selected) {
        isSelected.set(selected);
    }

    /**
     * Rows of the detail list for the given tasks: the first FOLDED_AFTER tasks, then one
     * ExpandableBean holding the rest when there are more.
     */
    public List<Object> toDetail(List<TaskDetailBean> details) {
        List<Object> rows = new ArrayList<>();
        if (details == null) {
            return rows;
        }
        if (details.size() <= FOLDED_AFTER) {
            rows.addAll(details);
            return rows;
        }
        rows.addAll(details.subList(0, FOLDED_AFTER));
        rows.add(new ExpandableBean(new ArrayList<Object>(details.subList(FOLDED_AFTER, details.size()))));
        return rows;
    }

    /**
     * A boolean that tells one listener when it changes.
     */
    public static final class Selection {
        private boolean value;
        private Runnable listener;

        public boolean get() {
            return value;
        }

        public void set(boolean value) {
            if (this.value != value) {
                this.value = value;
                if (listener != null) {
                    listener.run();
                }
            }
        }

        public void setListener(Runnable listener) {
            this.listener = listener;
        }
    }
}
