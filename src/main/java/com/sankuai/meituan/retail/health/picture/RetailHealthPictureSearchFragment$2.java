/*
 * Grid item click handler that toggles the chosen picture in the shared AppointPictureSelector and
 * redraws the grid. It then hands the choice back to the calling activity and closes that
 * activity.
 */
package com.sankuai.meituan.retail.health.picture;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retail.health.poster.model.AppointPictureSelector;
import com.sankuai.meituan.retail.health.poster.model.PosterTextHolder;

public final class RetailHealthPictureSearchFragment$2 implements AdapterView.OnItemClickListener {
    public static ChangeQuickRedirect changeQuickRedirect;
    public final RetailHealthPictureSearchFragment fragment;

    public RetailHealthPictureSearchFragment$2(RetailHealthPictureSearchFragment retailHealthPictureSearchFragment) {
        this.fragment = retailHealthPictureSearchFragment;
    }

    @Override
    public final void onItemClick(AdapterView<?> adapterView, View view, int i, long j) {
        // Position i indexes the same pictures list that was given to the adapter, so the holder's
        // text is the picture URL with its size suffix.
        PosterTextHolder posterTextHolder = (PosterTextHolder) RetailHealthPictureSearchFragment.getPictures(this.fragment).get(i);
        // 再次点击已选中的图片则取消选中
        if (TextUtils.equals(posterTextHolder.text, AppointPictureSelector.getInstance().picUrl) && i == AppointPictureSelector.getInstance().picType) {
            AppointPictureSelector.getInstance().setPicture(null, -1);
        } else {
            AppointPictureSelector.getInstance().setPicture(posterTextHolder.text, i);
        }
        // Redraws the grid so the selection it shows matches the selector.
        RetailHealthPictureSearchFragment.getAdapter(this.fragment).notifyDataSetChanged();
        if (this.fragment.getActivity() != null) {
            Intent intent = new Intent();
            // These extras are read back from the selector after the update, so a deselect sends
            // whatever setPicture(null, -1) left there.
            intent.putExtra("picUrl", AppointPictureSelector.getInstance().picUrl);
            intent.putExtra("picPosition", AppointPictureSelector.getInstance().picType);
            // The caller receives result code 1101 with these extras. Finishing here means each
            // visit ends after a single tap.
            this.fragment.getActivity().setResult(1101, intent);
            this.fragment.getActivity().finish();
        }
    }
}
