/*
 * Finds the preview activity's five views by id in a given root view and assigns them to its
 * fields, then clears those fields on unbind. Each lookup goes through
 * Utils.findRequiredViewAsType, which fails when a view is missing or of the wrong type, and the
 * string argument names the field in that failure. Unbinding works once, and a second call throws.
 */
package com.sankuai.meituan.retail.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class IMGroupFilePreviewActivity_ViewBinding implements Unbinder {

    static {
        Paladin.record(-8173059781148715663L);
    }

    public IMGroupFilePreviewActivity target;

    @UiThread
    private IMGroupFilePreviewActivity_ViewBinding(IMGroupFilePreviewActivity target) {
        // The window's decor view is the search root, so the activity's content must already be
        // set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IMGroupFilePreviewActivity_ViewBinding(IMGroupFilePreviewActivity target, View source) {
        this.target = target;

        target.mFileName = Utils.findRequiredViewAsType(source, R.id.fileName, "field 'mFileName'", TextView.class);
        target.mFileSize = Utils.findRequiredViewAsType(source, R.id.fileSize, "field 'mFileSize'", TextView.class);
        target.mPreviewBtn = Utils.findRequiredViewAsType(source, R.id.preview, "field 'mPreviewBtn'", TextView.class);
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.loadingView, "field 'mProgressBar'", ProgressBar.class);
        target.mFileIcon = Utils.findRequiredViewAsType(source, R.id.fileIcon, "field 'mFileIcon'", ImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IMGroupFilePreviewActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields makes any later unbind hit the check above instead of
        // running twice.
        this.target = null;

        target.mFileName = null;
        target.mFileSize = null;
        target.mPreviewBtn = null;
        target.mProgressBar = null;
        target.mFileIcon = null;
    }
}
