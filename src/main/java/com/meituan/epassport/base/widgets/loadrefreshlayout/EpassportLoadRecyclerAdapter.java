/*
 * Adapts a RecyclerView list of regular rows plus at most one footer row that shows either a
 * loading spinner or an end-of-data message. Subclasses create and bind the regular rows. The
 * adapter reports dataSize + footerCount rows and treats the position equal to dataSize as the
 * footer (view type -1), with every other position as type 1. Callers change state through
 * setDataSize, showFootView and setFootView, and each of these triggers a full refresh.
 * setFootView must run before the footer is first created, because the footer holder wraps that
 * one view.
 */
package com.meituan.epassport.base.widgets.loadrefreshlayout;

import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public abstract class EpassportLoadRecyclerAdapter extends RecyclerView.Adapter {
    /**
     * Patch redirect checked at the start of each guarded method; when it reports support for the
     * call, the call is forwarded to it and the normal body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    public View footView;
    /**
     * Holds 0 or 1, as set by showFootView; getItemCount adds it to dataSize, so the footer sits
     * at position dataSize.
     */
    public int footerCount;
    /**
     * Starts true, so a footer bound before any showFootView call shows the loading state.
     */
    public boolean isLoading = true;
    /**
     * Count of regular rows, which occupy positions 0 to dataSize - 1; it must match the
     * subclass's data, since those positions are passed through to it unchanged.
     */
    public int dataSize;
    /**
     * Bound to the looper of the thread that constructs the adapter, so posted refreshes run on
     * that thread.
     */
    public Handler handler = new Handler();

    /**
     * Example: showFootView(true, false) with dataSize 8 gives 9 rows, and the last one shows the
     * end-of-data message with both side lines.
     */
    public void showFootView(final boolean showFooter, final boolean isLoading) {
        Object[] args = {new Byte(showFooter ? (byte) 1 : (byte) 0), new Byte(isLoading ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "39bb52224e0188d36359c6476829225c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "39bb52224e0188d36359c6476829225c");
            return;
        }
        if (showFooter) {
            footerCount = 1;
        } else {
            footerCount = 0;
        }
        this.isLoading = isLoading;
        // The refresh is posted rather than run inline, so it happens after the current call
        // returns; each call posts its own refresh.
        handler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                EpassportLoadRecyclerAdapter.this.notifyDataSetChanged();
            }
        });
    }

    /**
     * Only the count is stored here; the subclass's data is expected to already hold that many
     * rows when the posted refresh runs.
     */
    public void setDataSize(int dataSize) {
        Object[] args = {new Integer(dataSize)};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "1e33ae0d99feeaf715f0f26ff5db4ae5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "1e33ae0d99feeaf715f0f26ff5db4ae5");
            return;
        }
        this.dataSize = dataSize;
        handler.post(new Runnable() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public void run() {
                EpassportLoadRecyclerAdapter.this.notifyDataSetChanged();
            }
        });
    }

    public void setFootView(View footView) {
        Object[] args = {footView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "0d4eccb442b45d61aa0d1e7dfeaeb292", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "0d4eccb442b45d61aa0d1e7dfeaeb292");
            return;
        }
        this.footView = footView;
        // Unlike the other setters, this refresh runs immediately instead of being posted.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Type 1 is a regular row; any other type, which is only ever -1 here, builds a footer
        // around the shared footView.
        if (i == 1) {
            return onCreateItemViewHolder(viewGroup);
        }
        return new FooterViewHolder(footView);
    }

    /**
     * Receives no view type, because all regular rows share type 1.
     */
    public abstract RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup viewGroup);

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        Object[] args = {recyclerView};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b8cede76397a25b66f53da449b3f87c6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "b8cede76397a25b66f53da449b3f87c6");
            return;
        }
        super.onAttachedToRecyclerView(recyclerView);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        // Only a grid needs a span lookup; other layout managers are left unchanged.
        if (layoutManager instanceof GridLayoutManager) {
            final GridLayoutManager gridLayoutManager = (GridLayoutManager) layoutManager;
            // The footer spans the full row; regular items take a single span.
            gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override
                public int getSpanSize(int i) {
                    // Example: with span count 3 and dataSize 5, positions 0–4 take 1 span each
                    // and position 5 takes all 3.
                    if (EpassportLoadRecyclerAdapter.this.getItemViewType(i) == 1) {
                        return 1;
                    } else {
                        return gridLayoutManager.getSpanCount();
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int i) {
        // The footer is recognised by its holder class rather than by its position.
        boolean isFooter = viewHolder instanceof FooterViewHolder;
        if (!isFooter) {
            onBindItemViewHolder(viewHolder, i);
        } else if (isFooter) {
            // The loading state shows the spinner and hides the side lines; the finished state
            // hides the spinner and shows the text between the two lines.
            if (isLoading) {
                FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
                footerViewHolder.progressBar.setVisibility(View.VISIBLE);
                footerViewHolder.tvContent.setText("加载更多...");
                footerViewHolder.leftLine.setVisibility(View.GONE);
                footerViewHolder.rightLine.setVisibility(View.GONE);
            } else {
                FooterViewHolder footerViewHolder = (FooterViewHolder) viewHolder;
                footerViewHolder.progressBar.setVisibility(View.GONE);
                footerViewHolder.tvContent.setText("没有更多数据");
                footerViewHolder.leftLine.setVisibility(View.VISIBLE);
                footerViewHolder.rightLine.setVisibility(View.VISIBLE);
            }
        }
    }

    public abstract void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int i);

    /**
     * The view passed in must contain the four child ids looked up below, or these fields are left
     * null.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public View leftLine;
        public ProgressBar progressBar;
        public View rightLine;
        public TextView tvContent;

        public FooterViewHolder(View view) {
            super(view);
            // The outer adapter is included in the arguments because the inner-class constructor
            // receives it implicitly.
            Object[] args = {EpassportLoadRecyclerAdapter.this, view};
            ChangeQuickRedirect redirect = FooterViewHolder.changeQuickRedirect;
            if (PatchProxy.isSupport(args, this, redirect, false, "0b71b4dc434df23da570c21934fcc06e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, redirect, false, "0b71b4dc434df23da570c21934fcc06e");
                return;
            }
            tvContent = (TextView) view.findViewById(R.id.tv_content);
            progressBar = (ProgressBar) view.findViewById(R.id.progress_bar);
            leftLine = view.findViewById(R.id.line_left);
            rightLine = view.findViewById(R.id.line_right);
        }
    }

    @Override
    public int getItemCount() {
        // Example: dataSize 10 gives 11 with the footer shown and 10 without it.
        return dataSize + footerCount;
    }

    @Override
    public int getItemViewType(int i) {
        // When footerCount is 0, getItemCount equals dataSize, so this footer position is never
        // requested.
        if (i == dataSize) {
            return -1;
        }
        return 1;
    }
}
