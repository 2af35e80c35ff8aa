/*
 * Delete-button handler for one picked photo. It holds the adapter and the position captured when
 * the row was bound. On click it removes that index from the adapter's photo list and calls
 * notifyDataSetChanged, which rebinds every row so each delete button gets a listener for its new
 * index. It uses removePhoto's redirect key, so a redirect registered there also applies here.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.adapter;

import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

public final class SelectedPhotoAdapter$1 implements View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final SelectedPhotoAdapter adapter;
    public final int position;
    
    public SelectedPhotoAdapter$1(final SelectedPhotoAdapter selectedPhotoAdapter, final int position) {
        this.adapter = selectedPhotoAdapter;
        this.position = position;
    }
    
    public final void onClick(final View view) {
        final SelectedPhotoAdapter adapter = this.adapter;
        final int position = this.position;
        final Object[] array = {position};
        final ChangeQuickRedirect changeQuickRedirect = SelectedPhotoAdapter.changeQuickRedirect;
        if (PatchProxy.isSupport(array, adapter, changeQuickRedirect, false, "2eaed56b82c9a5b4c622e4cd2beff5f1", 4611686018427387904L)) {
            PatchProxy.accessDispatch(array, adapter, changeQuickRedirect, false, "2eaed56b82c9a5b4c622e4cd2beff5f1");
            return;
        }
        adapter.photos.remove(position);
        adapter.notifyDataSetChanged();
    }
}
