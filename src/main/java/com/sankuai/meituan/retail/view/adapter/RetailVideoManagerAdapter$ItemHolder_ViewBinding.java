/*
 * Fills a video-list row holder's view fields from an inflated row and clears them again. The
 * constructor looks up each view under source by its ID and assigns it, cast to the field's type,
 * to the matching holder field. unbind() then drops the holder reference and nulls the same twelve
 * fields, and it may run only once per binding.
 */
package com.sankuai.meituan.retail.view.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.sankuai.meituan.meituanwaimaibusiness.R;

public class RetailVideoManagerAdapter$ItemHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields this binding fills; it becomes null once unbind() has run, which is how
     * a second unbind is detected.
     */
    public RetailVideoManagerAdapter.ItemHolder target;

    @UiThread
    public RetailVideoManagerAdapter$ItemHolder_ViewBinding(RetailVideoManagerAdapter.ItemHolder target, View source) {
        this.target = target;

        // Each lookup is required: if source lacks the ID or the view has another type, Butter
        // Knife throws, and the quoted field name goes into that error message.
        target.ivVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'ivVideoPic'", ImageView.class);
        target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
        target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status, "field 'tvStatus'", TextView.class);
        target.tvStatusPrompt = Utils.findRequiredViewAsType(source, R.id.tv_status_prompt, "field 'tvStatusPrompt'", TextView.class);
        target.llStatus = Utils.findRequiredViewAsType(source, R.id.ll_status, "field 'llStatus'", LinearLayout.class);
        target.flVideoLayout = Utils.findRequiredViewAsType(source, R.id.fl_video_layout, "field 'flVideoLayout'", FrameLayout.class);
        target.tvVideoName = Utils.findRequiredViewAsType(source, R.id.tv_video_name, "field 'tvVideoName'", TextView.class);
        target.tvVideoCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_video_create_time, "field 'tvVideoCreateTime'", TextView.class);
        target.tvVideoSpace = Utils.findRequiredViewAsType(source, R.id.tv_video_space, "field 'tvVideoSpace'", TextView.class);
        target.tvRelationFoods = Utils.findRequiredViewAsType(source, R.id.tv_relation_foods, "field 'tvRelationFoods'", TextView.class);
        target.llRight = Utils.findRequiredViewAsType(source, R.id.ll_right, "field 'llRight'", LinearLayout.class);
        target.rlItemVideoListRoot = Utils.findRequiredViewAsType(source, R.id.rl_item_video_list_root, "field 'rlItemVideoListRoot'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RetailVideoManagerAdapter.ItemHolder target = this.target;
        // A second call finds target already null and fails here instead of silently doing
        // nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields, so the binding itself no longer holds the holder.
        this.target = null;

        // Nulling every bound field lets the holder stop referencing the row's views.
        target.ivVideoPic = null;
        target.tvVideoTime = null;
        target.tvStatus = null;
        target.tvStatusPrompt = null;
        target.llStatus = null;
        target.flVideoLayout = null;
        target.tvVideoName = null;
        target.tvVideoCreateTime = null;
        target.tvVideoSpace = null;
        target.tvRelationFoods = null;
        target.llRight = null;
        target.rlItemVideoListRoot = null;
    }
}
