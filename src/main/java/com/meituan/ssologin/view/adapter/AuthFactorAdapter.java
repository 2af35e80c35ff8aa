/*
 * Shows auth factors as rows of name and icon, and reports a row tap with its position and factor
 * to an OnAuthFactorClickListener. The adapter keeps its own list, which setFactors replaces
 * before refreshing the view, while getItemCount and bindView read from it. Taps are ignored while
 * no listener is set.
 */
package com.meituan.ssologin.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.meituan.android.paladin.Paladin;
import com.meituan.ssologin.entity.AuthFactor;
import com.sankuai.meituan.meituanwaimaibusiness.R;

import java.util.ArrayList;
import java.util.List;

public final class AuthFactorAdapter extends RecyclerView.Adapter {

    static {
        Paladin.record(1982220133789915266L);
    }

    public Context context;
    public List<AuthFactor> factors;
    public OnAuthFactorClickListener listener;

    public AuthFactorAdapter(Context context) {
        factors = new ArrayList<>();
        this.context = context;
    }

    /**
     * addAll copies the elements into the adapter's own list, so later changes to the caller's
     * list show only after another call.
     */
    private void setFactors(final List<AuthFactor> factors) {
        this.factors.clear();
        this.factors.addAll(factors);
        notifyDataSetChanged();
    }

    private void setListener(final OnAuthFactorClickListener listener) {
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches rows itself, while parent still
        // supplies the layout params.
        return new AuthViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(Paladin.trace(R.layout.auth_list_new_item), parent, false));
    }

    /**
     * The cast holds because onCreateViewHolder creates only AuthViewHolder.
     */
    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position) {

        ((AuthViewHolder)(viewHolder)).bindView(position);
    }

    @Override
    public int getItemCount() {
        return this.factors.size();
    }

    public interface OnAuthFactorClickListener {

        void onFactorClick(int position, AuthFactor factor);
    }

    final class AuthViewHolder extends RecyclerView.ViewHolder {

        public TextView nameView;
        public ImageView iconView;
        public View contentContainer;

        public AuthViewHolder(final View itemView) {
            super(itemView);
            nameView = itemView.findViewById(R.id.auth_type_name);
            iconView = itemView.findViewById(R.id.auth_type_icon);
            contentContainer = itemView.findViewById(R.id.content_container);
        }

        void bindView(final int position) {
            final AuthFactor authFactor = factors.get(position);
            nameView.setText(authFactor.getName());
            // auth_icon is shown while the factor's icon loads.
            Glide.with(context).load(authFactor.getIcon()).placeholder(Paladin.trace(R.drawable.auth_icon)).
                    into(iconView);
            contentContainer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(final View v) {
                    if (listener != null) {
                        // The click uses the position captured at bind time, so the bounds check
                        // drops stale taps. For example, a row bound at position 3 does nothing
                        // after setFactors has left two items.
                        if (position >= 0 && position < factors.size()) {
                            AuthFactor factor = factors.get(position);
                            listener.onFactorClick(position, factor);
                        }
                    }
                }
            });
        }
    }

}
