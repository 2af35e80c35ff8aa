package com.sankuai.xm.ui.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * The rows of the file chooser: one per path, showing the file's name, folders ending in "/".
 * Each row's tag is its {@link ViewHolder}.
 */
public class ChooseFileAdapter extends BaseAdapter {

    private final Context mContext;
    private List<String> mPaths;

    public ChooseFileAdapter(Context context, List<String> paths) {
        mContext = context;
        mPaths = paths == null ? new ArrayList<String>() : paths;
    }

    public void setPaths(List<String> paths) {
        mPaths = paths == null ? new ArrayList<String>() : paths;
    }

    @Override
    public int getCount() {
        return mPaths.size();
    }

    @Override
    public String getItem(int position) {
        return mPaths.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            TextView textView = new TextView(mContext);
            int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12, mContext.getResources().getDisplayMetrics());
            textView.setPadding(padding, padding, padding, padding);
            textView.setGravity(Gravity.CENTER_VERTICAL);
            textView.setSingleLine(true);
            textView.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            holder = new ViewHolder();
            holder.mName = textView;
            convertView = textView;
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        String path = getItem(position);
        File file = new File(path);
        holder.mFilePath = path;
        holder.mIsDirectory = file.isDirectory();
        holder.mName.setText(holder.mIsDirectory ? file.getName() + "/" : file.getName());
        return convertView;
    }

    public static class ViewHolder {
        public TextView mName;
        public String mFilePath;
        public boolean mIsDirectory;
    }
}
