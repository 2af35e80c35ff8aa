/*
 * Abstract RecyclerView view holder that runs ButterKnife binding on its item view at
 * construction, so subclasses receive their bound view fields.
 */
package com.sankuai.meituan.retail.common.widget.recyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.ButterKnife;

public abstract class BaseViewHolder2 extends RecyclerView.ViewHolder {

  public BaseViewHolder2(View itemView) {
    super(itemView);
    ButterKnife.bind(this, itemView);
  }
}
