/*
 * Shows video courses in a RecyclerView, one row per VideoCourseInfo with a cover image, title,
 * description and formatted count. setItems replaces the backing list and refreshes everything.
 * RecyclerView then calls onCreateViewHolder, which inflates the row layout, and onBindViewHolder,
 * which goes through bindViewHolder to bindCourse. Each bound row gets a click listener that
 * passes the course url and the adapter's activity to Router. Most methods first ask PatchProxy
 * whether a patch handles the call and, if so, return its result instead of running the body.
 */
package com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.modules.food.video.model.VideoCourseInfo;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.wme.Router;
import com.sankuai.wme.imageloader.DefaultBitmapTransformation;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.wme.imageloader.ImageLoaderConfig;

import java.util.ArrayList;
import java.util.List;

public final class VideoCourseAdapter extends RecyclerView.Adapter {
    // Hot-patch redirect consulted by PatchProxy before each method body runs.
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Serves as the image-loader context, inflater source, string lookup and Router argument, and
     * is held for as long as the adapter lives.
     */
    private Activity activity;
    /**
     * The constructor and setItems both leave this non-null on their normal path, so getItemCount
     * and bindViewHolder read it without checks.
     */
    private List<VideoCourseInfo> items;

    /**
     * ButterKnife.bind fills these views through the matching generated binding class.
     */
    static class CourseViewHolder extends RecyclerView.ViewHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        @BindView(R.id.iv_im_close)
        public ImageView mImgCourse;
        @BindView(R.id.dialog_factory_title)
        public TextView mTvCourseName;
        @BindView(R.id.img_notify)
        public TextView mTvCourseSub;
        @BindView(com.sankuai.meituan.shell.R.id.txt_up)
        public TextView mTvCourseNumber;

        public CourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    /** Opens the course's url when its item is clicked. */
    static final class CourseClickListener implements View.OnClickListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private final VideoCourseAdapter adapter;
        private final VideoCourseInfo info;

        CourseClickListener(VideoCourseAdapter adapter, VideoCourseInfo info) {
            this.adapter = adapter;
            this.info = info;
        }

        @Override
        public final void onClick(View view) {
            if (PatchProxy.isSupport(new Object[]{view}, this, changeQuickRedirect, false,
                    "4bb6f7b7b2e3a919244020f1ed269bf3", 4611686018427387906L,
                    new Class[]{View.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{view}, this, changeQuickRedirect, false,
                        "4bb6f7b7b2e3a919244020f1ed269bf3", new Class[]{View.class},
                        Void.TYPE);
            } else {
                // info is fixed when the listener is made, so the click uses the url of the course
                // this row was last bound to; the activity is read through the static accessor.
                Router.a().a(info.url).a(getActivity(adapter));
            }
        }
    }

    public VideoCourseAdapter(Activity activity) {
        if (PatchProxy.isSupport(new Object[]{activity}, this, changeQuickRedirect, false,
                "ab07d817cd87499a6b7fae3b40b90b00", 6917529027641081856L,
                new Class[]{Activity.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{activity}, this, changeQuickRedirect, false,
                    "ab07d817cd87499a6b7fae3b40b90b00", new Class[]{Activity.class}, Void.TYPE);
        } else {
            // Starts empty so getItemCount returns 0 before any setItems call.
            this.items = new ArrayList<>();
            this.activity = activity;
        }
    }

    public final void setItems(List<VideoCourseInfo> list) {
        if (PatchProxy.isSupport(new Object[]{list}, this, changeQuickRedirect, false,
                "938b2adead112a833fae333cd81ee227", 4611686018427387904L,
                new Class[]{List.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{list}, this, changeQuickRedirect, false,
                    "938b2adead112a833fae333cd81ee227", new Class[]{List.class}, Void.TYPE);
        } else {
            // A null list is replaced by a new empty list rather than stored, so the adapter shows
            // no rows.
            if (list == null) {
                items = new ArrayList<>();
            } else {
                // The caller's list is kept by reference, not copied; later changes to it alter
                // what the adapter reports, and RecyclerView needs a notify call to see them.
                items = list;
            }
            // Redraws every row, since the whole list may have changed.
            notifyDataSetChanged();
        }
    }

    /**
     * Static accessor that lets CourseClickListener reach the private activity field.
     */
    public static Activity getActivity(VideoCourseAdapter adapter) {
        return adapter.activity;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createCourseViewHolder(parent, viewType);
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because createCourseViewHolder is the only place holders are made, and it
        // makes only CourseViewHolder.
        bindViewHolder((CourseViewHolder) holder, position);
    }

    @Override
    public final int getItemCount() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false,
                "72b7c071c970ab861cad95b7b9d7bea7", 4611686018427387904L, new Class[0],
                Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect,
                    false, "72b7c071c970ab861cad95b7b9d7bea7", new Class[0], Integer.TYPE))
                    .intValue();
        } else {
            // For example, after setItems with three courses this returns 3, and RecyclerView
            // binds positions 0 to 2.
            return items.size();
        }
    }

    private void bindViewHolder(CourseViewHolder holder, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, new Integer(position)}, this,
                changeQuickRedirect, false, "8feec50d872120c6c46301896d46db0a",
                4611686018427387904L, new Class[]{CourseViewHolder.class, Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, new Integer(position)}, this,
                    changeQuickRedirect, false, "8feec50d872120c6c46301896d46db0a",
                    new Class[]{CourseViewHolder.class, Integer.TYPE}, Void.TYPE);
            return;
        }
        // RecyclerView passes a position from 0 to getItemCount()-1; if the list shrinks without a
        // notify call, get can throw IndexOutOfBoundsException.
        bindCourse(holder, items.get(position), position);
    }

    private void bindCourse(CourseViewHolder holder, final VideoCourseInfo info, int position) {
        if (PatchProxy.isSupport(new Object[]{holder, info, new Integer(position)}, this,
                changeQuickRedirect, false, "42e9e13fdb3d1bada561dc0b15d69fd6",
                4611686018427387904L,
                new Class[]{CourseViewHolder.class, VideoCourseInfo.class, Integer.TYPE},
                Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{holder, info, new Integer(position)}, this,
                    changeQuickRedirect, false, "42e9e13fdb3d1bada561dc0b15d69fd6",
                    new Class[]{CourseViewHolder.class, VideoCourseInfo.class, Integer.TYPE},
                    Void.TYPE);
            return;
        }
        // Options are set on the builder one by one; the load starts only when into is called at
        // the end.
        ImageConfig.ImageRequestBuilder builder = ImageLoaderConfig.createConfig();
        builder.context = activity;
        builder = builder.load(info.picUrl);
        builder.crossFade = true;
        builder = builder.transform(new BitmapTransformation[]{new DefaultBitmapTransformation()});
        builder.transformEnabled = true;
        // Placeholder and error use the same drawable, so a failed load leaves the loading image
        // in place.
        builder.placeholderResId = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.comment_img_load_placeholder;
        builder.errorResId = com.sankuai.meituan.meituanwaimaibusiness.R.drawable.comment_img_load_placeholder;
        builder.into(holder.mImgCourse);
        holder.mTvCourseName.setText(info.title);
        holder.mTvCourseSub.setText(info.desc);
        // The count is boxed as a Long for the format string; a count of 12 fills the resource's
        // argument with 12.
        holder.mTvCourseNumber.setText(activity.getString(R.string.txt_course_number, Long.valueOf(info.count)));
        // Every bind sets a new listener that replaces the one from the row's previous item, so a
        // recycled row opens its current course.
        holder.itemView.setOnClickListener(new CourseClickListener(this, info));
    }

    private CourseViewHolder createCourseViewHolder(ViewGroup parent, int viewType) {
        if (PatchProxy.isSupport(new Object[]{parent, new Integer(viewType)}, this,
                changeQuickRedirect, false, "3feed1b3825d89e69823396492505e78",
                4611686018427387904L, new Class[]{ViewGroup.class, Integer.TYPE},
                CourseViewHolder.class)) {
            return (CourseViewHolder) PatchProxy
                    .accessDispatch(new Object[]{parent, new Integer(viewType)}, this,
                            changeQuickRedirect, false, "3feed1b3825d89e69823396492505e78",
                            new Class[]{ViewGroup.class, Integer.TYPE}, CourseViewHolder.class);
        }
        // attachToRoot is false: parent supplies the layout params, but RecyclerView attaches the
        // view itself. viewType is ignored because every row uses the same layout.
        View view = LayoutInflater.from(activity)
                .inflate(com.sankuai.meituan.meituanwaimaibusiness.R.layout.item_video_course,
                        parent, false);
        return new CourseViewHolder(view);
    }
}
