/*
 * A RecyclerView adapter for a list of download rows, group header rows and one placeholder row
 * shown when the list is empty. getItemCount and getItemViewType read the items list, and the type
 * code each entry returns picks which of three layouts onCreateViewHolder inflates and which
 * holder wraps it. Download progress reaches the rows through the shared static messageHandler: a
 * sender posts a Message whose what is one of the MSG_ codes and whose obj is the target
 * DownloadItemHolder, and the handler calls the matching method on that holder. Many methods first
 * ask PatchProxy.isSupport and, when it answers true, hand the call to PatchProxy.accessDispatch
 * and skip their own body.
 */
package com.sankuai.waimai.mach.assistant.bundle;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.waimai.mach.manager.download.exception.DownloadException;

import java.util.ArrayList;

public final class DownloadAdapter extends RecyclerView.Adapter {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Type codes 0x00000a01, 0x00000a02 and 0x00000a03 are set in the constructor. The switch
     * labels, getItemViewType and each holder's getViewType repeat them as literals, so any change
     * here has to be made there as well.
     */
    public int TYPE_GROUP;
    public int TYPE_ITEM;
    public int TYPE_EMPTY;
    /**
     * Rows in display order. getItemViewType indexes it by adapter position, and while it is empty
     * the adapter shows a single placeholder row.
     */
    public ArrayList<ListItem> items;

    /**
     * A single handler is shared by all adapter instances. The no-argument Handler constructor
     * binds to the Looper of the thread that first loads this class, so that thread must have a
     * Looper or class initialisation throws. handleMessage then runs on that thread, which must
     * also be the thread that owns the row views it changes.
     */
    @SuppressLint("HandlerLeak")
    public static Handler messageHandler;
    /**
     * These are the values for Message.what, and each one maps to one DownloadItemHolder method in
     * handleMessage; for MSG_PROGRESS, arg1 carries the percentage.
     */
    public static final int MSG_START_DOWNLOAD = 1000;
    public static final int MSG_PROGRESS = 1001;
    public static final int MSG_DOWNLOAD_SUCCESS = 1002;
    public static final int MSG_DOWNLOAD_FAILED = 1003;
    public static final int MSG_UNZIP_SUCCESS = 1004;
    public static final int MSG_UNZIP_FAILED = 1005;

    static {
        Paladin.record(351352418194300234L);
        // Updates a download item's views; msg.obj carries the DownloadItemHolder
        messageHandler = new Handler(){
            @Override
            public void handleMessage(Message msg) {
                // The cast runs before the switch, so every message sent here needs a
                // DownloadItemHolder or null in obj, whatever its what code. A null obj passes the
                // cast but throws on the call for any of the six codes.
                DownloadItemHolder itemHolder = (DownloadItemHolder) msg.obj;

                // A what value outside the six codes falls through and changes nothing.
                switch (msg.what){
                    case MSG_START_DOWNLOAD:
                        itemHolder.startDownload();
                        break;
                    case MSG_PROGRESS:
                        int progress = msg.arg1;
                        itemHolder.updateProgress(progress);
                        break;
                    case MSG_DOWNLOAD_SUCCESS:
                        itemHolder.onDownloadSuccess();
                        break;
                    case MSG_DOWNLOAD_FAILED:
                        itemHolder.onDownloadFailed();
                        break;
                    case MSG_UNZIP_SUCCESS:
                        itemHolder.onUnzipSuccess();
                        break;
                    case MSG_UNZIP_FAILED:
                        itemHolder.onUnzipFailed();
                        break;
                }
            }
        };
    }

    public DownloadAdapter(){
        // When the redirect takes the call, the return skips everything below, so the type codes
        // stay 0 and items stays null.
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "071aa814971f6bd49491502514f9b1ce", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "071aa814971f6bd49491502514f9b1ce");
            return;
        }
        TYPE_GROUP = 0x00000a01;
        TYPE_ITEM = 0x00000a02;
        TYPE_EMPTY = 0x00000a03;
        // The list starts empty, so getItemCount reports 1 and only the placeholder row appears
        // until entries are added.
        this.items = new ArrayList<>();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "6d7bb31dc7545fc688cf5f7a638c1e96", 4611686018427387904L)) {
            return (ItemViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "6d7bb31dc7545fc688cf5f7a638c1e96");
        }
        // Each known code inflates its own layout with attachToRoot false, because RecyclerView
        // attaches the row itself. Any other code leaves viewHolder null, and that null is what
        // gets returned.
        ItemViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 0x00000a01:
                view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.mach_assistant_bundle_manager_download_group), parent, false);
                viewHolder = new GroupHolder(view);
                break;
            case 0x00000a02:
                view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.mach_assistant_bundle_manager_download_item), parent, false);
                viewHolder = new DownloadItemHolder(view);
                break;
            case 0x00000a03:
                view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.mach_assistant_bundle_manager_download_empty), parent, false);
                viewHolder = new EmptyHolder(view);
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position){
        // The holder is only cast here and no row data is written into its views, so a download
        // row's text changes only through messageHandler.
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
    }

    @Override
    public int getItemCount(){
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "71234f2fe3713480a9f59a8352fcb65d", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "71234f2fe3713480a9f59a8352fcb65d");
        }
        // An empty list still yields one row, the placeholder. Trace: items empty, so the count is
        // 1; getItemViewType(0) returns 0x00000a03; onCreateViewHolder then builds an EmptyHolder.
        if (this.items.size() == 0){
            return 1;
        }
        return this.items.size();
    }

    @Override
    public int getItemViewType(int position){
        if (PatchProxy.isSupport(new Object[]{position}, this, changeQuickRedirect, false, "9b50c0523d45e0d00538495393bd7b8f", 4611686018427387904L)) {
            return (int) PatchProxy.accessDispatch(new Object[]{position}, this, changeQuickRedirect, false, "9b50c0523d45e0d00538495393bd7b8f");
        }
        // This must agree with getItemCount: with no items, position 0 is the only position and it
        // gets the placeholder type.
        if (this.items.size() == 0){
            return 0x00000a03;
        }
        // Otherwise the entry at that position chooses the type, so a GroupItem gives 0x00000a01
        // and a group header row, and a DownloadItem gives 0x00000a02.
        return this.items.get(position).getViewType();
    }

    private void bindItem(ItemViewHolder viewHolder, int position){

    }

    /**
     * It uses the same type-to-layout mapping as onCreateViewHolder, so when a type is added or
     * changed, update both.
     */
    private ItemViewHolder inflateViewHolder(ViewGroup parent, int viewType){
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "6d7bb31dc7545fc688cf5f7a638c1e96", 4611686018427387904L)) {
            return (ItemViewHolder) PatchProxy.accessDispatch(new Object[]{parent, new Integer(viewType)}, this, changeQuickRedirect, false, "6d7bb31dc7545fc688cf5f7a638c1e96");
        }
        ItemViewHolder viewHolder = null;
        View view;
        switch (viewType) {
            case 0x00000a01:
                view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.mach_assistant_bundle_manager_download_group), parent, false);
                viewHolder = new GroupHolder(view);
                break;
            case 0x00000a02:
                view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.mach_assistant_bundle_manager_download_item), parent, false);
                viewHolder = new DownloadItemHolder(view);
                break;
            case 0x00000a03:
                view = LayoutInflater.from(parent.getContext()).inflate(Paladin.trace(R.layout.mach_assistant_bundle_manager_download_empty), parent, false);
                viewHolder = new EmptyHolder(view);
                break;
        }
        return viewHolder;
    }

    /**
     * Base of the three row holders; getViewType returns the code that getItemViewType gave for
     * the row the holder was built for. As a non-static inner class, each holder keeps a reference
     * to its adapter.
     */
    abstract class ItemViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public ItemViewHolder(View itemView) {
            super(itemView);
        }

        public abstract int getViewType();
    }

    /**
     * Holds the views of one download row. The state methods below are reached only through
     * messageHandler, so they run on the handler's thread.
     */
    private final class DownloadItemHolder extends ItemViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;
        public TextView downloadTimeView;
        public TextView costTimeView;
        public TextView progressText;
        public ProgressBar progressBar;
        public ViewGroup errorContainer;
        public TextView errorText;
        public TextView errorDescView;
        public DownloadException exception;
        public DownloadItemHolder(View itemView) {
            super(itemView);
            // Views are looked up once, here. If the inflated layout lacks one of these ids,
            // findViewById returns null and the update method that uses that view throws.
            titleView = itemView.findViewById(R.id.bundle_title);
            downloadTimeView = itemView.findViewById(R.id.bundle_download_time);
            costTimeView = itemView.findViewById(R.id.bundle_download_cost_time);
            progressText = itemView.findViewById(R.id.bundle_tv_download_progress);
            progressBar = itemView.findViewById(R.id.bundle_pb_download_progress);
            errorContainer = itemView.findViewById(R.id.error_container);
            errorText = itemView.findViewById(R.id.tv_error);
            errorDescView = itemView.findViewById(R.id.tv_error_desc);
        }

        private void startDownload(){
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "6b4dbc6d1df57208a41515ce22683405", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "6b4dbc6d1df57208a41515ce22683405");
                return;
            }
            // The bar goes back to 0 before any progress message arrives, and the label shows the
            // start-of-download text.
            progressText.setText("开始下载");
            progressBar.setProgress(0);
        }

        private void updateProgress(int progress){
            if (PatchProxy.isSupport(new Object[]{progress}, this, changeQuickRedirect, false, "ab8080ada9898a41a04729602a640de3", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[]{progress}, this, changeQuickRedirect, false, "ab8080ada9898a41a04729602a640de3");
                return;
            }
            // The same number drives both the label and the bar, with no clamping here; for
            // example, arg1 42 shows "42%" and sets the bar to 42.
            progressText.setText(progress + "%");
            progressBar.setProgress(progress);
        }

        private void onDownloadSuccess(){
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "cb27e1b0f99fcf52fe9efe0362a192e6", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "cb27e1b0f99fcf52fe9efe0362a192e6");
                return;
            }
            progressText.setText("下载成功");
            progressBar.setProgress(100);
        }

        private void onDownloadFailed(){
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5c0682b03f809e881d4591b31cd2050a", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5c0682b03f809e881d4591b31cd2050a");
                return;
            }
            // Only the label changes, so the bar keeps the last progress value it was given.
            progressText.setText("下载失败");
        }

        private void onUnzipSuccess(){
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "7467b321c65a8f687067e41b2ff3921e", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "7467b321c65a8f687067e41b2ff3921e");
                return;
            }
            // Both unzip outcomes set the bar to 100, and only the label tells success from
            // failure.
            progressText.setText("解压成功");
            progressBar.setProgress(100);
        }

        private void onUnzipFailed(){
            if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "3297f94ad85cd8ff3afa49a839aa14c4", 4611686018427387904L)) {
                PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "3297f94ad85cd8ff3afa49a839aa14c4");
                return;
            }
            progressText.setText("解压失败");
            progressBar.setProgress(100);
        }

        private void setException(DownloadException exception){
            this.exception = exception;
        }

        @Override
        public int getViewType(){
            return 0x00000a02;
        }
    }

    /**
     * Placeholder row for an empty list: it has only its layout and no views to fill.
     */
    private final class EmptyHolder extends ItemViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public EmptyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public int getViewType(){
            return 0x00000a03;
        }
    }

    private final class GroupHolder extends ItemViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        public TextView titleView;
        public TextView infoView;
        public GroupHolder(View itemView) {
            super(itemView);
            // Java requires super to come first, so this check comes after it; if the redirect
            // takes the call, titleView and infoView stay null.
            if (PatchProxy.isSupport(new Object[]{DownloadAdapter.this, itemView}, this, changeQuickRedirect, false, "68c0e734b00421fc51a7cec2db474719", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{DownloadAdapter.this, itemView}, this, changeQuickRedirect, false, "68c0e734b00421fc51a7cec2db474719");
                return;
            }
            titleView = itemView.findViewById(R.id.group_title);
            infoView = itemView.findViewById(R.id.group_info);
        }

        @Override
        public int getViewType(){
            return 0x00000a01;
        }
    }

    /**
     * Data for one row: the code from getViewType, read by getItemViewType, decides which holder
     * and layout the row gets.
     */
    private abstract class ListItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public int itemIndex;
        private ListItem(){
            // Unlike the other checks, this one does not return, but no statement follows it, so
            // the outcome is the same.
            if (PatchProxy.isSupport(new Object[]{DownloadAdapter.this}, this, changeQuickRedirect, false, "548889898bd0600ef86508a67f764c0e", 6917529027641081856L)) {
                PatchProxy.accessDispatch(new Object[]{DownloadAdapter.this}, this, changeQuickRedirect, false, "548889898bd0600ef86508a67f764c0e");
            }
        }
        public abstract int getViewType();
    }

    /**
     * A header row, shown with the group layout inside a GroupHolder.
     */
    private final class GroupItem extends ListItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String title;
        private GroupItem(){
            super();
        }

        @Override
        public int getViewType(){
            return 0x00000a01;
        }
    }

    /**
     * A download row, shown with the download layout inside a DownloadItemHolder whose views
     * messageHandler updates.
     */
    private final class DownloadItem extends ListItem {
        public static ChangeQuickRedirect changeQuickRedirect;
        private DownloadItem(){
            super();
        }

        @Override
        public int getViewType(){
            return 0x00000a02;
        }
    }
}
