/*
 * Finds refresh_view and gv_video_list by id in a source view and assigns them to the
 * ChooseVideoActivity fields annotated with BindView; unbind nulls both again. The private
 * constructor uses the activity's window decor view as the source.
 */
package com.sankuai.wme.video;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.GridView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.baseui.widget.pulltorefresh.PullToRefreshView;

public class ChooseVideoActivity_ViewBinding implements Unbinder {
    static {
        Paladin.record(7521494760907928451L);
    }

    public ChooseVideoActivity target;

    @UiThread
    private ChooseVideoActivity_ViewBinding(ChooseVideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ChooseVideoActivity_ViewBinding(ChooseVideoActivity target, View source) {
        this.target = target;

        // Throws if either id is missing from the source or is not of the expected type.
        target.refreshView = Utils.findRequiredViewAsType(source, R.id.refresh_view, "field 'refreshView'", PullToRefreshView.class);
        target.gvVideoList = Utils.findRequiredViewAsType(source, R.id.gv_video_list, "field 'gvVideoList'", GridView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseVideoActivity target = this.target;
        // A second unbind throws, because target is set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshView = null;
        target.gvVideoList = null;
    }
}
