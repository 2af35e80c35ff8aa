/*
 * Opens a full-screen image view for a tapped photo in the report detail list. The adapter makes
 * one listener per bound row, holding the adapter and that row's position. On click it reads the
 * adapter's current path list, so the activity gets the whole list plus the index to start at.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.meituanwaimaibusiness.modules.restaurant.comment.ImageContainerActivity;

public final class ReportDetailPhotoAdapter$1 implements View.OnClickListener
{
    public static ChangeQuickRedirect changeQuickRedirect;
    public final ReportDetailPhotoAdapter adapter;
    public final int position;
    
    public ReportDetailPhotoAdapter$1(final ReportDetailPhotoAdapter adapter, final int position) {
        this.adapter = adapter;
        this.position = position;
    }
    
    public final void onClick(final View view) {
        final Context context = view.getContext();
        if (context != null) {
            final Intent intent = new Intent(context, (Class)ImageContainerActivity.class);
            intent.putStringArrayListExtra("IMAGES", ReportDetailPhotoAdapter.getPhotoPaths(this.adapter));
            intent.putExtra("position", this.position);
            // Starting an activity from a context that is not an Activity needs a new task on
            // Android, or startActivity fails.
            if (!(context instanceof Activity)) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            }
            context.startActivity(intent);
        }
    }
}
