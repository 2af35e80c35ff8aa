/*
 * Binds task-center rows in a RecyclerView. getLayout supplies the row layout, and
 * onCreateViewHolder wraps the given view in a TaskItemHolder that looks up its title and desc
 * TextViews once. onBindViewHolder then copies an EffectItemBean's taskName and awardName into
 * them. Every method first asks PatchProxy.isSupport whether a replacement is registered for its
 * key; if so, it returns what accessDispatch gives instead of running its own body. Binding casts
 * its arguments, so holders must come from this class's onCreateViewHolder and each data item must
 * be an EffectItemBean.
 */
package com.sankuai.meituan.retail.home.taskcenter2.view.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.EffectItemBean;

public final class TaskItemViewBinder extends BaseViewHolderAdapter {
    /**
     * Passed by every method of this class to its PatchProxy.isSupport and accessDispatch calls.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-734273434653527415L);
    }

    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, Object data, int position) {
        // Both casts throw ClassCastException if another holder or data type arrives; a null data
        // item casts fine and is handled below.
        TaskItemHolder taskItemHolder = (TaskItemHolder) viewHolder;
        EffectItemBean effectItemBean = (EffectItemBean) data;
        // The arguments are boxed into an array so PatchProxy can forward them to a replacement;
        // position becomes an Integer.
        Object[] objArr = {taskItemHolder, effectItemBean, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40bdbda7de736395046e33f31aa57044", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40bdbda7de736395046e33f31aa57044");
            return;
        }
        // A null bean leaves the holder's previous texts in place, so a recycled row keeps what it
        // showed before.
        if (effectItemBean != null) {
            taskItemHolder.titleView.setText(effectItemBean.taskName);
            // TextUtils.isEmpty treats null and "" alike, so a missing award shows the placeholder
            // "无" instead of an empty line.
            if (TextUtils.isEmpty(effectItemBean.awardName)) {
                taskItemHolder.descView.setText("无");
            } else {
                taskItemHolder.descView.setText(effectItemBean.awardName);
            }
        }
    }

    /**
     * Builds a TaskItemHolder exactly as onCreateViewHolder does, under the same dispatch key.
     */
    @NonNull
    private TaskItemHolder createViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22416d197e3fb70af62ef1458bf05839", 4611686018427387904L) ? (TaskItemHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22416d197e3fb70af62ef1458bf05839") : new TaskItemHolder(view);
    }

    /**
     * Repeats the body of onBindViewHolder with typed parameters and the same dispatch key.
     */
    private void bindItem(@NonNull TaskItemHolder taskItemHolder, EffectItemBean effectItemBean, int position) {
        Object[] objArr = {taskItemHolder, effectItemBean, new Integer(position)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "40bdbda7de736395046e33f31aa57044", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "40bdbda7de736395046e33f31aa57044");
        } else if (effectItemBean != null) {
            taskItemHolder.titleView.setText(effectItemBean.taskName);
            if (TextUtils.isEmpty(effectItemBean.awardName)) {
                taskItemHolder.descView.setText("无");
            } else {
                taskItemHolder.descView.setText(effectItemBean.awardName);
            }
        }
    }

    /**
     * The holder's constructor does the findViewById lookups, so each later bind reuses them.
     */
    @NonNull
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(View view) {
        Object[] objArr = {view};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "22416d197e3fb70af62ef1458bf05839", 4611686018427387904L) ? (TaskItemHolder) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "22416d197e3fb70af62ef1458bf05839") : new TaskItemHolder(view);
    }

    /**
     * The layout must contain TextViews with the ids title and desc, because TaskItemHolder looks
     * them up by those ids and casts them.
     */
    @Override
    public final int getLayout() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "f0561c612de2e1304a8d0393618761fe", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "f0561c612de2e1304a8d0393618761fe")).intValue() : Paladin.trace(R.layout.retail_task_center_effected_item);
    }

    /**
     * If the layout lacks either id, that field stays null and setText on it throws
     * NullPointerException during binding.
     */
    public static final class TaskItemHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView descView;
        public TextView titleView;

        public TaskItemHolder(View view) {
            super(view);
            this.titleView = (TextView) view.findViewById(R.id.title);
            this.descView = (TextView) view.findViewById(R.id.desc);
        }
    }
}
