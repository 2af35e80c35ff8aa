/*
 * Feeds a RecyclerView with a list of sessions, optionally preceded by one header view that sits
 * at adapter position 0. Every position-based method first asks getItemViewType whether position 0
 * is the header, and getHeaderCount turns that into an offset of 0 or 1 for indexing the session
 * list. Tapping a row opens that session, and a long press shows a dialog that can delete it or
 * mark it read. The header is created once and reused as the view of its holder, so it must be
 * detached from any old parent before it is attached again.
 */
package com.sankuai.xm.imui.sessionlist.adapter;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sankuai.xm.base.util.CollectionUtils;
import com.sankuai.xm.base.util.ToastUtils;
import com.sankuai.xm.im.Callback;
import com.sankuai.xm.im.session.SessionId;
import com.sankuai.xm.imui.IMUIManager;
import com.sankuai.xm.imui.R;
import com.sankuai.xm.imui.common.util.ViewUtils;
import com.sankuai.xm.imui.session.entity.SessionParams;
import com.sankuai.xm.imui.session.entity.UISession;
import com.sankuai.xm.imui.session.view.SafeDialog;
import com.sankuai.xm.imui.sessionlist.view.ConnectStatusHeaderView;
import com.sankuai.xm.imui.sessionlist.view.SessionItemView;

import java.util.List;

/**
 * Adapter positions map to sessions as position minus getHeaderCount(). With a header and three
 * sessions, positions 1 to 3 show list indexes 0 to 2.
 */
public class SessionListAdapter extends RecyclerView.Adapter<SessionListAdapter.SessionItemViewHolder> {

    public static final String TAG = "SessionListAdapter";
    /**
     * These values are the indexes of the entries in the long-press menu string array, which the
     * dialog passes back as "which".
     */
    public static final int MENU_DELETE_BTN   = 0;
    public static final int MENU_SET_READ_BTN = 1;

    private List<UISession> mSessionList;

    private Context mContext;

    /**
     * The constructor sets a connection-status header, so this field is non-null unless
     * setHeaderView(null) is called later.
     */
    private View mHeaderView;
    public static final int VIEW_TYPE_HEADER       = 1;
    public static final int VIEW_TYPE_ITEM         = 2;

    public SessionListAdapter(Context context) {
        mContext = context;
        setHeaderView(new ConnectStatusHeaderView(context));
    }

    public void setUISessionList(List<UISession> sessionList) {
        mSessionList = sessionList;
    }

    public void setHeaderView(View view) {
        if (mHeaderView != view) {
            ViewUtils.removeFromParent(view); //避免父容器还不为空
            mHeaderView = view;
            // Only position 0 is refreshed, so a header that was added or removed is not inserted
            // or removed as a row.
            notifyItemChanged(0);
        }
    }

    public final View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public SessionItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        if (VIEW_TYPE_HEADER == viewType && mHeaderView != null) {//避免父容器还不为空
            ViewUtils.removeFromParent(mHeaderView);
            // The same header instance is returned every time a header holder is created, rather
            // than a new view.
            view = mHeaderView;
        } else {
            view = onCreateItemView(mContext, parent);
        }
        return new SessionItemViewHolder(view);
    }

    public View onCreateItemView(Context context, ViewGroup parent) {
        return new SessionItemView(context);
    }

    @Override
    public void onBindViewHolder(SessionItemViewHolder holder, int position) {
        if (getItemViewType(position) == VIEW_TYPE_HEADER) {
            // The visibility is read from the view itself, so whatever visibility was set on the
            // header is applied again, and its size is kept in step with it.
            boolean vis = holder.itemView.getVisibility() != View.GONE;
            holder.setVisible(vis);
        } else {
            // The list index is shifted by the header offset, so position 1 maps to index 0 when a
            // header is shown.
            final UISession uiSession = mSessionList.get(position-getHeaderCount());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onSessionItemClick(v, uiSession);
                }
            });
            holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
                @Override
                public boolean onLongClick(View v) {
                    return onSessionItemLongClick(v, uiSession);
                }
            });

            // Item views from an overriding onCreateItemView that are not SessionItemView still
            // get click handling, but no session data is bound to them.
            if (holder.itemView instanceof SessionItemView) {
                SessionItemView session = (SessionItemView) holder.itemView;
                session.bindSession(uiSession);
            }
        }
    }

    public int getHeaderCount() {
        int headerCount = 0;
        // This is true exactly when mHeaderView is non-null, because getItemViewType(0) checks
        // only that field.
        if (getItemViewType(0) == VIEW_TYPE_HEADER) {
            headerCount = 1;
        }
        return headerCount;
    }

    @Override
    public int getItemCount() {
        int headerCount = getHeaderCount();
        // With no header and five sessions, the count is 5; with a header it is 6.
        int listCount = CollectionUtils.getSize(mSessionList);
        return listCount + headerCount;
    }

    @Override
    public int getItemViewType(int position) {
        int type = VIEW_TYPE_ITEM;
        if (position == 0 && mHeaderView != null) {
            type = VIEW_TYPE_HEADER;
        }
        return type;
    }

    public void onSessionItemClick(View itemView, UISession session) {
        SessionId sessionId = session.getSessionId();
        SessionParams sessionParams = new SessionParams();
        // Every session opened from this list allows admin message recall.
        sessionParams.setEnableMsgAdminCancel(true);
        IMUIManager.getInstance().startSession(itemView.getContext(), sessionId, null, sessionParams);
    }

    public boolean onSessionItemLongClick(final View view, final UISession uiSession) {
        CharSequence title = null;
        // The dialog title prefers the name shown on the row, and falls back to the session's
        // vCard name, which may leave the title null.
        View nameView = view.findViewById(R.id.tv_session_item_name);
        if (nameView != null && nameView instanceof TextView) {
            title = ((TextView)nameView).getText();
        } else if (uiSession.getVCardInfo() != null) {
            title = uiSession.getVCardInfo().name;
        }
        String[] items = view.getContext().getResources().getStringArray(R.array.xm_sdk_session_item_long_click_menu);
        new SafeDialog.Builder(view.getContext(), R.style.Theme_AppCompat_Light_Dialog_Alert)
                .setTitle(title).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case MENU_DELETE_BTN:
                        IMUIManager.getInstance().deleteSession(uiSession, new Callback<Void>() {
                            @Override
                            public void onSuccess(Void data) {
                            }

                            @Override
                            public void onFailure(int code, String reason) {
                                ToastUtils.showToast(view.getContext(), R.string.xm_sdk_session_delete_failed);
                            }
                        });
                        break;
                    case MENU_SET_READ_BTN:
                        // A read notice is sent only when the session has unread messages.
                        if (uiSession.getUnRead() > 0) {
                            IMUIManager.getInstance().notifySessionRead(CollectionUtils.asList(uiSession));
                        }
                        break;
                }
            }
        }).setCancelable(true).show();

        return true;//取消短点击事件
    }

    public static class SessionItemViewHolder extends RecyclerView.ViewHolder {

        /**
         * These hold the size the view had before it was hidden, so it can be restored when it is
         * shown again.
         */
        private int mWidthBak;
        private int mHeightBak;

        public SessionItemViewHolder(View itemView) {
            super(itemView);
        }

        public void setVisible(boolean isVisible) {
            ViewGroup.LayoutParams param = itemView.getLayoutParams();
            if (param == null) {
                param = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            if (isVisible) {
                itemView.setVisibility(View.VISIBLE);
                // The saved size is restored only if both values were saved; otherwise the current
                // params are left as they are.
                if (mWidthBak != 0 && mHeightBak != 0) {
                    param.width = mWidthBak;
                    param.height = mHeightBak;
                }
            } else {
                itemView.setVisibility(View.GONE);
                // A view that is already zero-sized is skipped, so hiding it twice does not
                // overwrite the saved size with 0. For example, MATCH_PARENT (-1) by WRAP_CONTENT
                // (-2) is saved, and the view is then set to 0 by 0.
                if (param.width != 0 && param.height != 0) {
                    mWidthBak = param.width;
                    param.width = 0;
                    mHeightBak = param.height;
                    param.height = 0;
                }
            }
        }

    }
}
