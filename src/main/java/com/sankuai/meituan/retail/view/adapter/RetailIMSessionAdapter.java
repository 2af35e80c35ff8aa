package com.sankuai.meituan.retail.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.meituan.retail.domain.bean.IMSessionUIModel;

import java.util.ArrayList;
import java.util.List;

/**
 * List adapter of the retail IM session list (IMSessionListPresenter). Rows show the session
 * title and its unread count; a tap, a long press and a row being bound are passed to
 * onSessionActionListener. The original row layout is not in the sources, so a row is a plain
 * TextView here.
 */
public class RetailIMSessionAdapter extends RecyclerView.Adapter<RetailIMSessionAdapter.SessionHolder> {

    public OnSessionActionListener onSessionActionListener;
    public final List<IMSessionUIModel> sessions = new ArrayList<>();

    /**
     * Replaces the whole list.
     */
    public void setData(List<IMSessionUIModel> data) {
        sessions.clear();
        if (data != null) {
            sessions.addAll(data);
        }
        notifyDataSetChanged();
    }

    /**
     * Removes the given session's row, if it is in the list.
     */
    public void removeSession(IMSessionUIModel session) {
        int index = sessions.indexOf(session);
        if (index < 0) {
            return;
        }
        sessions.remove(index);
        notifyItemRemoved(index);
    }

    @Override
    public SessionHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(parent.getContext());
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new SessionHolder(row);
    }

    @Override
    public void onBindViewHolder(SessionHolder holder, int position) {
        final IMSessionUIModel session = sessions.get(position);
        IMSessionUIModel.SessionUIModel ui = session.getUIInfo();
        String title = ui == null || ui.title == null ? "" : ui.title;
        ((TextView) holder.itemView).setText(ui != null && ui.unread > 0 ? title + " (" + ui.unread + ")" : title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onSessionActionListener != null) {
                    onSessionActionListener.onSessionSelect(v, session);
                    onSessionActionListener.onSessionTap(v, session);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (onSessionActionListener != null) {
                    onSessionActionListener.onSessionLongPress(v, session);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return sessions.size();
    }

    static final class SessionHolder extends RecyclerView.ViewHolder {
        SessionHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Row actions: a tap opens the session, a long press offers delete, and select reports the
     * tap for statistics.
     */
    public interface OnSessionActionListener {
        void onSessionTap(View view, IMSessionUIModel session);

        void onSessionLongPress(View view, IMSessionUIModel session);

        void onSessionSelect(View view, IMSessionUIModel session);
    }
}
