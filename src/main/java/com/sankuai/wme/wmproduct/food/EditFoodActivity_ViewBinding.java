/*
 * Binds EditFoodActivity's views and click handlers, then releases them, following ButterKnife's
 * Unbinder pattern. The two-argument constructor finds each required view under source by id and
 * writes it into a field of the activity. For clickable views it also attaches a
 * DebouncingOnClickListener that calls an activity method, and keeps the view in a private field
 * so unbind can detach that listener later. unbind nulls every activity field the constructor set,
 * clears every listener, and may succeed only once. Each method first asks PatchProxy.isSupport
 * whether PatchProxy.accessDispatch should handle the call instead of the method's own body.
 */
package com.sankuai.wme.wmproduct.food;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.wme.wmproduct.R;
import com.sankuai.wme.wmproduct.food.combo.FoodComboView;
import com.sankuai.wme.wmproduct.food.view.FoodEditAdditionView;
import com.sankuai.wme.wmproduct.food.view.FoodEditAttrView;
import com.sankuai.wme.wmproduct.food.view.FoodEditBottomView;
import com.sankuai.wme.wmproduct.food.view.FoodFormatShowView;
import com.sankuai.wme.wmproduct.food.view.FoodFormatView;

import pnf.this_.object.does.not.Exist;

public class EditFoodActivity_ViewBinding implements Unbinder {
    /**
     * A single static value shared by all instances. It is passed to every PatchProxy.isSupport
     * and accessDispatch call made by this class's own methods.
     */
    public static ChangeQuickRedirect patchRedirect;
    /**
     * Non-null from a completed constructor until unbind. A null value here is what marks the
     * bindings as cleared.
     */
    private EditFoodActivity target;
    /**
     * This field and the nine after it hold each view that received a click listener, ten in all,
     * so unbind can reset those listeners. viewMainAdvantageDetail is the only one whose view is
     * not also written into an activity field.
     */
    private View viewTvEditTomats;
    private View viewTvEditMultiFormats;
    private View viewEdFoodRecord;
    private View viewTvVideoGood;
    private View viewTvVideoCourse;
    private View viewFlVideoImg;
    private View viewImgVideoBg;
    private View viewMainAdvantageDetail;
    /**
     * Holds the root view passed in as source, because source itself receives a click listener.
     */
    private View viewSource;
    private View viewImgVideoUpload;

    @UiThread
    private EditFoodActivity_ViewBinding(EditFoodActivity target) {
        // Binds against the window's decor view, so every id is searched across the whole window.
        // The delegated constructor runs first, including its own patch check, so the check below
        // only runs after binding has finished.
        this(target, target.getWindow().getDecorView());
        if (PatchProxy.isSupport(new Object[]{target}, this, patchRedirect, false, "61b5dea8b13fe308bf9555d168612dcb", 6917529027641081856L, new Class[]{EditFoodActivity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target}, this, patchRedirect, false, "61b5dea8b13fe308bf9555d168612dcb", new Class[]{EditFoodActivity.class}, Void.TYPE);
        }
    }

    @UiThread
    public EditFoodActivity_ViewBinding(final EditFoodActivity target, View source) {
        // When isSupport answers true, accessDispatch handles the call and the return skips all
        // binding. target and every stored view then stay null, so a later unbind reaches the
        // IllegalStateException unless its own patch check dispatches first.
        if (PatchProxy.isSupport(new Object[]{target, source}, this, patchRedirect, false, "7fbd4fb9dd210618f6b41632dabe32bb", 6917529027641081856L, new Class[]{EditFoodActivity.class, View.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{target, source}, this, patchRedirect, false, "7fbd4fb9dd210618f6b41632dabe32bb", new Class[]{EditFoodActivity.class, View.class}, Void.TYPE);
            return;
        }
        // target is set before any lookup, and the assignments below write straight into the
        // activity's fields. Those fields must therefore be accessible from this package.
        this.target = target;
        // A plain lookup only assigns the field. The quoted text names that field in the exception
        // message if the id is absent.
        target.mEdTagName = Utils.findRequiredViewAsType(source, R.id.ed_tag_name, "field 'mEdTagName'", TextView.class);
        target.mEdFoodName = Utils.findRequiredViewAsType(source, R.id.ed_food_name, "field 'mEdFoodName'", EditText.class);
        target.mLlFormats = Utils.findRequiredViewAsType(source, R.id.ll_formats, "field 'mLlFormats'", LinearLayout.class);
        target.mFoodEditAttrView = Utils.findRequiredViewAsType(source, R.id.foodEditAttrView, "field 'mFoodEditAttrView'", FoodEditAttrView.class);
        target.mFoodEditAdditionAttrView = Utils.findRequiredViewAsType(source, R.id.foodEditAdditonView, "field 'mFoodEditAdditionAttrView'", FoodEditAdditionView.class);
        target.mScroller = Utils.findRequiredViewAsType(source, R.id.scroller, "field 'mScroller'", ScrollView.class);
        // For clickable views the work is split in three: findRequiredView returns the untyped
        // View, castView narrows it for the activity field, and the untyped reference is kept so
        // the listener can be removed later.
        View view = Utils.findRequiredView(source, R.id.tv_edit_tomats, "field 'mTvEditTomats' and method 'onClickFomat'");
        target.mTvEditTomats = Utils.castView(view, R.id.tv_edit_tomats, "field 'mTvEditTomats'", TextView.class);
        this.viewTvEditTomats = view;
        // The anonymous listener captures the final parameter target. The activity therefore stays
        // reachable from this view until unbind clears the listener.
        view.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.record(Exist.isEnabled() ? 1 : 0);
                // ButterKnife's DebouncingOnClickListener calls doClick only for clicks it
                // accepts, ignoring repeats that arrive before the previous click is handled. A
                // patched dispatch replaces the call to the activity.
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "d2ef66292e3fb27c486403eb89719d8d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "d2ef66292e3fb27c486403eb89719d8d", new Class[]{View.class}, Void.TYPE);
                } else {
                    // onClickFomat is also bound to tv_edit_multi_formats below, so both views
                    // trigger the same handler.
                    target.onClickFomat();
                }
            }
        });
        target.mLlMultiFomats = Utils.findRequiredViewAsType(source, R.id.ll_multi_fomats, "field 'mLlMultiFomats'", LinearLayout.class);
        target.mLlFoodFormatView = Utils.findRequiredViewAsType(source, R.id.ll_food_format_view, "field 'mLlFoodFormatView'", FoodFormatView.class);
        target.mLlFoodFormatShowView = Utils.findRequiredViewAsType(source, R.id.ll_food_format_show_view, "field 'mLlFoodFormatShowView'", FoodFormatShowView.class);
        // This is the second view wired to onClickFomat. It needs its own listener instance and
        // its own stored reference so unbind can detach it separately.
        View view2 = Utils.findRequiredView(source, R.id.tv_edit_multi_formats, "field 'mTvEditMultiFormats' and method 'onClickFomat'");
        target.mTvEditMultiFormats = Utils.castView(view2, R.id.tv_edit_multi_formats, "field 'mTvEditMultiFormats'", TextView.class);
        this.viewTvEditMultiFormats = view2;
        view2.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.record(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "d2776df271a03c0638bb40de4a9bb937", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "d2776df271a03c0638bb40de4a9bb937", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClickFomat();
                }
            }
        });
        target.mFoodEditBottomView = Utils.findRequiredViewAsType(source, R.id.foodEditBottomView, "field 'mFoodEditBottomView'", FoodEditBottomView.class);
        target.mOfflineLongDescription = Utils.findRequiredViewAsType(source, R.id.offline_long_description, "field 'mOfflineLongDescription'", TextView.class);
        View view3 = Utils.findRequiredView(source, R.id.ed_food_record, "field 'mEdFoodRecord' and method 'onClickRecord'");
        // The cast target is TextView even though the id starts with ed_. castView accepts an
        // EditText here too, since EditText is a subclass of TextView.
        target.mEdFoodRecord = Utils.castView(view3, R.id.ed_food_record, "field 'mEdFoodRecord'", TextView.class);
        this.viewEdFoodRecord = view3;
        view3.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.record(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "fe03fd149a826c28fd86a8b14c6b6a81", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "fe03fd149a826c28fd86a8b14c6b6a81", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.onClickRecord();
                }
            }
        });
        target.mRvMultiPhoto = Utils.findRequiredViewAsType(source, R.id.rv_multi_photo, "field 'mRvMultiPhoto'", RecyclerView.class);
        target.mLlEditLayout = Utils.findRequiredViewAsType(source, R.id.ll_edit_layout, "field 'mLlEditLayout'", LinearLayout.class);
        target.mLabelViewGroups = Utils.findRequiredViewAsType(source, R.id.label_view_groups, "field 'mLabelViewGroups'", LinearLayout.class);
        target.mTvVideoTip = Utils.findRequiredViewAsType(source, R.id.tv_video_tip, "field 'mTvVideoTip'", TextView.class);
        target.mRlVideoTip = Utils.findRequiredViewAsType(source, R.id.rl_video_tip, "field 'mRlVideoTip'", RelativeLayout.class);
        View view4 = Utils.findRequiredView(source, R.id.tv_video_good, "field 'mTvVideoGood' and method 'goVideoNotice'");
        target.mTvVideoGood = Utils.castView(view4, R.id.tv_video_good, "field 'mTvVideoGood'", TextView.class);
        this.viewTvVideoGood = view4;
        // tv_video_good and tv_video_course each route to a separate activity method:
        // goVideoNotice and goVideoCourse.
        view4.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.record(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "b00115ef419873f1ad006c7917271211", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "b00115ef419873f1ad006c7917271211", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.goVideoNotice();
                }
            }
        });
        View view5 = Utils.findRequiredView(source, R.id.tv_video_course, "field 'mTvVideoCourse' and method 'goVideoCourse'");
        target.mTvVideoCourse = Utils.castView(view5, R.id.tv_video_course, "field 'mTvVideoCourse'", TextView.class);
        this.viewTvVideoCourse = view5;
        view5.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.record(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "e49182321bd23136e55546757fe33d89", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "e49182321bd23136e55546757fe33d89", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.goVideoCourse();
                }
            }
        });
        target.mImgVideoFood = Utils.findRequiredViewAsType(source, R.id.img_video_food, "field 'mImgVideoFood'", ImageView.class);
        target.mTvVideoFoodTime = Utils.findRequiredViewAsType(source, R.id.tv_video_food_time, "field 'mTvVideoFoodTime'", TextView.class);
        target.mLlVideoFoodTime = Utils.findRequiredViewAsType(source, R.id.ll_video_food_time, "field 'mLlVideoFoodTime'", LinearLayout.class);
        View view6 = Utils.findRequiredView(source, R.id.fl_video_img, "field 'mFlVideoImg' and method 'PreviewVideo'");
        target.mFlVideoImg = Utils.castView(view6, R.id.fl_video_img, "field 'mFlVideoImg'", FrameLayout.class);
        this.viewFlVideoImg = view6;
        // Tapping the frame calls PreviewVideo. The image and duration views bound just above get
        // no listener of their own.
        view6.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.record(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "f469e6d1717adb310fdbf3b48afb280a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "f469e6d1717adb310fdbf3b48afb280a", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.PreviewVideo();
                }
            }
        });
        target.mRlVideo = Utils.findRequiredViewAsType(source, R.id.rl_video, "field 'mRlVideo'", RelativeLayout.class);
        // img_video_bg and the next view, img_video_upload, both call goToShoot. Each still needs
        // its own stored reference for unbind.
        View view7 = Utils.findRequiredView(source, R.id.img_video_bg, "field 'mImgVideoBg' and method 'goToShoot'");
        target.mImgVideoBg = Utils.castView(view7, R.id.img_video_bg, "field 'mImgVideoBg'", ImageView.class);
        this.viewImgVideoBg = view7;
        view7.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.record(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "647a692464123d883063ccb0560ac337", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "647a692464123d883063ccb0560ac337", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.goToShoot();
                }
            }
        });
        View view8 = Utils.findRequiredView(source, R.id.img_video_upload, "field 'mImgVideoUpload' and method 'goToShoot'");
        target.mImgVideoUpload = Utils.castView(view8, R.id.img_video_upload, "field 'mImgVideoUpload'", ImageView.class);
        this.viewImgVideoUpload = view8;
        view8.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.record(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "2e2342648aab3f93afebeadf4b6aab1a", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "2e2342648aab3f93afebeadf4b6aab1a", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.goToShoot();
                }
            }
        });
        target.mTvVideoFoodType = Utils.findRequiredViewAsType(source, R.id.tv_video_food_type, "field 'mTvVideoFoodType'", TextView.class);
        target.mComboView = Utils.findRequiredViewAsType(source, R.id.food_combo_view, "field 'mComboView'", FoodComboView.class);
        // source is either the view passed in, or the window's decor view when the private
        // constructor is used. A click landing on source itself calls
        // startFormatActivityForResult.
        this.viewSource = source;
        source.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.record(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "be9de779e49ab6c1816b4dd325d0c951", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "be9de779e49ab6c1816b4dd325d0c951", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.startFormatActivityForResult();
                }
            }
        });
        // Only the listener is wanted here, so the message names just the method and no activity
        // field is assigned. The view is kept in viewMainAdvantageDetail solely for unbind.
        View view9 = Utils.findRequiredView(source, R.id.main_advantage_view_detail, "method 'viewDetail'");
        this.viewMainAdvantageDetail = view9;
        view9.setOnClickListener(new DebouncingOnClickListener() {
            public static ChangeQuickRedirect patchRedirect;

            @Override // butterknife.internal.DebouncingOnClickListener
            public final void doClick(View v) {
                Exist.record(Exist.isEnabled() ? 1 : 0);
                if (PatchProxy.isSupport(new Object[]{v}, this, patchRedirect, false, "918620e0489f240f1f9f62f6a44ff27d", 4611686018427387904L, new Class[]{View.class}, Void.TYPE)) {
                    PatchProxy.accessDispatch(new Object[]{v}, this, patchRedirect, false, "918620e0489f240f1f9f62f6a44ff27d", new Class[]{View.class}, Void.TYPE);
                } else {
                    target.viewDetail();
                }
            }
        });
    }

    @Override // butterknife.Unbinder
    @CallSuper
    public void unbind() {
        Exist.record(Exist.isEnabled() ? 1 : 0);
        // A patched dispatch returns before the guard, leaving target, the activity fields and
        // every listener as they were.
        if (PatchProxy.isSupport(new Object[0], this, patchRedirect, false, "419055ddd930e64267714edf3f8423b1", 4611686018427387904L, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, patchRedirect, false, "419055ddd930e64267714edf3f8423b1", new Class[0], Void.TYPE);
            return;
        }
        // Copied to a local first, so the activity's fields can still be reached after this.target
        // is nulled.
        EditFoodActivity target = this.target;
        // A second unbind, or one after a constructor that dispatched early, finds target null and
        // throws rather than clearing anything again.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Nulled before the field clearing, so any later unbind call hits the guard above.
        this.target = null;
        // All thirty activity fields set in the constructor are nulled here. Activity code that
        // reads them after unbind gets null, not a view from the old hierarchy.
        target.mEdTagName = null;
        target.mEdFoodName = null;
        target.mLlFormats = null;
        target.mFoodEditAttrView = null;
        target.mFoodEditAdditionAttrView = null;
        target.mScroller = null;
        target.mTvEditTomats = null;
        target.mLlMultiFomats = null;
        target.mLlFoodFormatView = null;
        target.mLlFoodFormatShowView = null;
        target.mTvEditMultiFormats = null;
        target.mFoodEditBottomView = null;
        target.mOfflineLongDescription = null;
        target.mEdFoodRecord = null;
        target.mRvMultiPhoto = null;
        target.mLlEditLayout = null;
        target.mLabelViewGroups = null;
        target.mTvVideoTip = null;
        target.mRlVideoTip = null;
        target.mTvVideoGood = null;
        target.mTvVideoCourse = null;
        target.mImgVideoFood = null;
        target.mTvVideoFoodTime = null;
        target.mLlVideoFoodTime = null;
        target.mFlVideoImg = null;
        target.mRlVideo = null;
        target.mImgVideoBg = null;
        target.mImgVideoUpload = null;
        target.mTvVideoFoodType = null;
        target.mComboView = null;
        // Removing each listener drops its captured reference to the activity, and the stored view
        // is then nulled too. All ten clickable views are handled this way, and each must have
        // been bound, or setOnClickListener would be called on null.
        this.viewTvEditTomats.setOnClickListener(null);
        this.viewTvEditTomats = null;
        this.viewTvEditMultiFormats.setOnClickListener(null);
        this.viewTvEditMultiFormats = null;
        this.viewEdFoodRecord.setOnClickListener(null);
        this.viewEdFoodRecord = null;
        this.viewTvVideoGood.setOnClickListener(null);
        this.viewTvVideoGood = null;
        this.viewTvVideoCourse.setOnClickListener(null);
        this.viewTvVideoCourse = null;
        this.viewFlVideoImg.setOnClickListener(null);
        this.viewFlVideoImg = null;
        this.viewImgVideoBg.setOnClickListener(null);
        this.viewImgVideoBg = null;
        this.viewImgVideoUpload.setOnClickListener(null);
        this.viewImgVideoUpload = null;
        // Clearing source's listener also covers the decor view when the private constructor was
        // used, since that is what was stored as source.
        this.viewSource.setOnClickListener(null);
        this.viewSource = null;
        this.viewMainAdvantageDetail.setOnClickListener(null);
        this.viewMainAdvantageDetail = null;
    }
}
