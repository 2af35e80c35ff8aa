/*
 * Shows four module rows and steps one shared task through register, fetch-report and finish as
 * the rows are tapped. The task state lives in the DqaManager singleton: pendingRequest is the
 * owning module, status is its step and taskId is its id. A tap picks the step from status, marks
 * this holder busy and passes a callback to DqaTasks. That callback later sets the next status,
 * recolours the row and clears busy.
 */
package com.sankuai.meituan.retail.common.smile.dqa;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.print.common.ToastUtils2;

/**
 * Dqa状态的ViewHolder
 */
public final class DqaStatusViewHolder extends RecyclerView.ViewHolder {
    /**
     * 有任务请求处理中时为 true，此时忽略新的点击
     */
    public boolean busy = false;

    public View productRoot;

    public TextView productStatus;

    public View imRoot;

    public TextView imStatus;

    public View communityRoot;

    public TextView communityStatus;

    public View settleRoot;

    public TextView settleStatus;

    /**
     * 供回调在请求结束后重置处理中标记
     */
    public static boolean setBusy(DqaStatusViewHolder holder, boolean busy) {
        // Static so the callback classes can reset the flag; it returns the value passed in.
        holder.busy = busy;
        return busy;
    }

    public DqaStatusViewHolder(View view) {
        super(view);

        this.productRoot = view.findViewById(R.id.root_product);
        this.productStatus = view.findViewById(R.id.tv_product_status);

        this.imRoot = view.findViewById(R.id.root_im);
        this.imStatus = view.findViewById(R.id.tv_im_status);

        this.communityRoot = view.findViewById(R.id.root_community);
        this.communityStatus = view.findViewById(R.id.tv_community_status);

        this.settleRoot = view.findViewById(R.id.root_settle);
        this.settleStatus = view.findViewById(R.id.tv_settle_status);

        // Task state is kept in DqaManager, not in the holder, so a new holder repaints the row of
        // the module that owns the current task.
        refreshStatusViews();

        this.productRoot.setOnClickListener(view1 -> startModuleTask(view1, ModuleType.PRODUCT));
        this.imRoot.setOnClickListener(view1 -> startModuleTask(view1, ModuleType.IM));
        this.communityRoot.setOnClickListener(view1 -> startModuleTask(view1, ModuleType.COMMUNITY));
        this.settleRoot.setOnClickListener(view1 -> startModuleTask(view1, ModuleType.SETTLE));
    }

    private void refreshStatusViews() {
        // Only the row of pendingRequest is repainted; when it is null, no branch matches and
        // every row keeps the look its layout gives it.
        ModuleType moduleType = DqaManager.getInstance().pendingRequest;
        DQAStatus status = DqaManager.getInstance().status;

        if (moduleType == ModuleType.PRODUCT) {
            if (status == DQAStatus.IDLE) {
                this.productRoot.setBackgroundColor(0xffeeeeee);
                this.productStatus.setText("");
            } else if (status == DQAStatus.REGISTERED) {
                this.productRoot.setBackgroundColor(0xffff5252);
                this.productStatus.setText("已注册");
            } else if (status == DQAStatus.FETCHING) {
                this.productRoot.setBackgroundColor(0xff64ffda);
                this.productStatus.setText("接收中");
            }
        } else if (moduleType == ModuleType.IM) {
            if (status == DQAStatus.IDLE) {
                this.imRoot.setBackgroundColor(0xffeeeeee);
                this.imStatus.setText("");
            } else if (status == DQAStatus.REGISTERED) {
                this.imRoot.setBackgroundColor(0xffff5252);
                this.imStatus.setText("已注册");
            } else if (status == DQAStatus.FETCHING) {
                this.imRoot.setBackgroundColor(0xff64ffda);
                this.imStatus.setText("接收中");

            }
        } else if (moduleType == ModuleType.COMMUNITY) {
            if (status == DQAStatus.IDLE) {
                this.communityStatus.setText("");
                this.communityRoot.setBackgroundColor(0xffeeeeee);
            } else if (status == DQAStatus.REGISTERED) {
                this.communityRoot.setBackgroundColor(0xffff5252);
                this.communityStatus.setText("已注册");
            } else if (status == DQAStatus.FETCHING) {
                this.communityRoot.setBackgroundColor(0xff64ffda);
                this.communityStatus.setText("接收中");
            }
        } else if (moduleType == ModuleType.SETTLE) {
            if (status == DQAStatus.IDLE) {
                this.settleStatus.setText("");
                this.settleRoot.setBackgroundColor(0xffeeeeee);
            } else if (status == DQAStatus.REGISTERED) {
                this.settleRoot.setBackgroundColor(0xffff5252);
                this.settleStatus.setText("已注册");
            } else if (status == DQAStatus.FETCHING) {
                this.settleRoot.setBackgroundColor(0xff64ffda);
                this.settleStatus.setText("接收中");
            }
        }
    }

    private void startModuleTask(View view, ModuleType moduleType) {
        // Checks run in order: first a step still running on this holder, then a task owned by
        // another module. For example, with pendingRequest IM, a tap on the product row shows only
        // the second toast.
        if (busy) {
            ToastUtils2.showToast("处理中，请稍后...");
        } else if (DqaManager.getInstance().pendingRequest != null && DqaManager.getInstance().pendingRequest != moduleType) {
            ToastUtils2.showToast("当前有其他模块任务，请先结束");
        } else {
            // Cleared only when a callback calls setBusy, so taps on this holder are refused until
            // then; the lock across modules is the global pendingRequest instead.
            busy = true;

            ViewGroup parent = (ViewGroup) view;
            // Relies on the tapped row being a ViewGroup whose child at index 1 is a TextView; the
            // callbacks write progress and results there.
            TextView textView = (TextView) parent.getChildAt(1);

            // IDLE registers, REGISTERED fetches the report for taskId and FETCHING finishes the
            // task, so three successful taps take one module back to IDLE. A failed step leaves
            // status as it was, and the next tap retries it.
            if (DqaManager.getInstance().status == DQAStatus.IDLE) {
                textView.setText("注册中...");
                DqaTasks.register(moduleType, new RegisterCallback(this, textView, view, moduleType));
            } else if (DqaManager.getInstance().status == DQAStatus.REGISTERED) {
                textView.setText("接收报告中...");
                DqaTasks.fetchReport(moduleType, DqaManager.getInstance().taskId, new FetchCallback(this, textView, view));
            } else if (DqaManager.getInstance().status == DQAStatus.FETCHING) {
                textView.setText("结束任务中...");
                DqaTasks.finishTask(DqaManager.getInstance().taskId, new FinishCallback(this, textView, view));
            }
        }
    }
}
