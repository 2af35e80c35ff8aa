/*
 * Connects a FoodEditVideoUpLoadEntry's fields and click methods to views found under a source
 * view, and undoes that in unbind. The constructor looks up each required view by id and casts it
 * into the matching target field. For the read, skill and upload views it also keeps the view and
 * installs a DebouncingOnClickListener whose doClick calls goVideoNotice, goVideoCourse or
 * VideoClick on the target. unbind detaches those listeners, nulls the target's six fields and
 * then target, so a second call throws. Like the target class, each method first lets PatchProxy
 * take over when isSupport returns true.
 */
package com.sankuai.wme.wmproduct.food.edit.entry;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;

public class FoodEditVideoUpLoadEntry_ViewBinding<T extends FoodEditVideoUpLoadEntry> implements Unbinder {
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Non-null from construction until unbind; unbind treats null as "already cleared".
     */
    protected T target;
    /**
     * Kept only so unbind can remove the listener installed on this view.
     */
    private View mReadView;

    private View mSkillView;

    private View mVideoUploadView;

    static {
        PaladinResolver.register("7e6b46a4bc81d279360b565902838258");
    }

    @UiThread
    public FoodEditVideoUpLoadEntry_ViewBinding(final T target, View source) {
        if (PatchProxy.isSupport(new Object[]{target, source}, this, changeQuickRedirect, false, "19e08bec24694f071897f7b062da6397", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, changeQuickRedirect, false, "19e08bec24694f071897f7b062da6397");
            return;
        }
        // Skipped when the patch path returns early, which leaves target null and makes a later
        // unbind throw.
        this.target = target;
        // The description string only names the field in the error raised when the view is missing
        // or has the wrong type.
        target.mTvFormName = Utils.findRequiredViewAsType(source, R.id.tv_form_name, "field 'mTvFormName'", TextView.class);
        // Looked up as a plain View first, so the same instance can be cast into the field,
        // stored, and given the listener.
        View view =
                Utils.findRequiredView(source, R.id.tv_read, "field 'mTvRead' and method 'goVideoNotice'");
        target.mTvRead = Utils.castView(view, R.id.tv_read, "field 'mTvRead'", TextView.class);
        this.mReadView = view;
        // The debouncing base class filters quick repeated taps before doClick runs.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view2) {
                if (PatchProxy.isSupport(new Object[]{view2}, this, changeQuickRedirect, false, "3f9a35113486bda43cc0e44ad48ef04d", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view2}, this, changeQuickRedirect, false, "3f9a35113486bda43cc0e44ad48ef04d");
                } else {
                    // Calls through the captured final parameter rather than this.target; the
                    // listener is removed in unbind, so it does not fire afterwards.
                    target.goVideoNotice();
                }
            }
        });
        View view2 =
                Utils.findRequiredView(source, R.id.tv_skill, "field 'mTvSkill' and method 'goVideoCourse'");
        target.mTvSkill = Utils.castView(view2, R.id.tv_skill, "field 'mTvSkill'", TextView.class);
        this.mSkillView = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view3) {
                if (PatchProxy.isSupport(new Object[]{view3}, this, changeQuickRedirect, false, "2acfe390dc6426a1519ed7572f448a5c", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view3}, this, changeQuickRedirect, false, "2acfe390dc6426a1519ed7572f448a5c");
                } else {
                    target.goVideoCourse();
                }
            }
        });
        View view3 = Utils.findRequiredView(source, R.id.iv_video_upload,
                "field 'mIvVideoUpload' and method 'VideoClick'");
        target.mIvVideoUpload = Utils.castView(view3, R.id.iv_video_upload, "field 'mIvVideoUpload'", ImageView.class);
        this.mVideoUploadView = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect changeQuickRedirect;

            @Override
            public final void doClick(View view4) {
                if (PatchProxy.isSupport(new Object[]{view4}, this, changeQuickRedirect, false, "d7e4fc7a68a1a304246bceaf59861b01", 4611686018427387904L)) {
                    PatchProxy.accessDispatch(new Object[]{view4}, this, changeQuickRedirect, false, "d7e4fc7a68a1a304246bceaf59861b01");
                } else {
                    target.VideoClick();
                }
            }
        });
        // Views without click handlers are only assigned to the target and are not kept here.
        target.mTvVideoTime =
                Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'mTvVideoTime'", TextView.class);
        target.mTvVideoType =
                Utils.findRequiredViewAsType(source, R.id.tv_video_type, "field 'mTvVideoType'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "45c11c515456a1622bce7c6037da19bf", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "45c11c515456a1622bce7c6037da19bf");
            return;
        }
        T t = this.target;
        // Guards against a second unbind, or an unbind after a patched constructor never set
        // target.
        if (t == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        t.mTvFormName = null;
        t.mTvRead = null;
        t.mTvSkill = null;
        t.mIvVideoUpload = null;
        t.mTvVideoTime = null;
        t.mTvVideoType = null;
        // Listeners are removed before the references are dropped, because each anonymous listener
        // still holds the target.
        this.mReadView.setOnClickListener(null);
        this.mReadView = null;
        this.mSkillView.setOnClickListener(null);
        this.mSkillView = null;
        this.mVideoUploadView.setOnClickListener(null);
        this.mVideoUploadView = null;
        // Cleared last, so any later call fails the null check above.
        this.target = null;
    }
}
