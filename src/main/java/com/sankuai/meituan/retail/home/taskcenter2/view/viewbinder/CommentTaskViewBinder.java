package com.sankuai.meituan.retail.home.taskcenter2.view.viewbinder;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.retail.common.widget.BaseViewHolderAdapter;
import com.sankuai.meituan.retail.home.taskcenter2.domain.bean.CommentTask;

/**
 * Binds one bad-comment reply task: the user, the score and the comment text.
 */
public final class CommentTaskViewBinder extends BaseViewHolderAdapter<CommentTask, CommentTaskViewBinder.CommentHolder> {

    @Override
    public int getLayout() {
        return R.layout.retail_task_center_comment_task_item;
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(View view) {
        return new CommentHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, CommentTask task, int position) {
        if (task == null) {
            return;
        }
        holder.userView.setText(task.getUserName());
        holder.scoreView.setText(String.valueOf(task.getScore()));
        holder.commentView.setText(task.getCleanComment());
    }

    public static final class CommentHolder extends RecyclerView.ViewHolder {
        public TextView userView;
        public TextView scoreView;
        public TextView commentView;

        public CommentHolder(View view) {
            super(view);
            userView = (TextView) view.findViewById(R.id.comment_task_user);
            scoreView = (TextView) view.findViewById(R.id.comment_task_score);
            commentView = (TextView) view.findViewById(R.id.comment_task_content);
        }
    }
}
