// Stand-in for MRN's BundleAdapter (com.meituan.android.mrn.debug.adapter, outside code not in the tree): written from the app's calls (not the original).
package com.meituan.android.mrn.debug.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.meituan.android.mrn.engine.MRNBundle;

import java.util.List;

/**
 * Rows of the developer bundle list: each installed bundle's name and version. A tap on a row is
 * passed to the click listener with the row's bundle.
 */
public class BundleAdapter extends BaseAdapter {
    private final Context context;
    private final List<MRNBundle> bundles;
    private BundleClickListener listener;

    public interface BundleClickListener {
        void onBundleClick(MRNBundle bundle, View view);
    }

    public BundleAdapter(Context context, List<MRNBundle> bundles) {
        this.context = context;
        this.bundles = bundles;
    }

    public void setOnBundleClickListener(BundleClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getCount() {
        return bundles == null ? 0 : bundles.size();
    }

    @Override
    public MRNBundle getItem(int position) {
        return bundles.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_2, parent, false);
        final MRNBundle bundle = getItem(position);
        ((TextView) view.findViewById(android.R.id.text1)).setText(bundle == null ? "" : bundle.name);
        ((TextView) view.findViewById(android.R.id.text2)).setText(bundle == null ? "" : bundle.version);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onBundleClick(bundle, v);
                }
            }
        });
        return view;
    }
}
