/*
 * Shows video courses in a RecyclerView, one row per course with a rounded cover image, title,
 * description and formatted count, and opens the course's route when a row is tapped.
 * setCourseList replaces the data and redraws the list. onCreateViewHolder inflates a row whose
 * views ButterKnife binds into CourseViewHolder, and onBindViewHolder fills that row from the item
 * at its position. The activity passed in is used to inflate rows, load images and format strings,
 * and the route opens from it.
 */
package com.sankuai.wme.video.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.meituan.android.paladin.Paladin;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.mtimageloader.config.ImageConfig;
import com.sankuai.meituan.mtimageloader.utils.BitmapTransformation;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.imageloader.ImageLoaderConfig;
import com.sankuai.wme.imageloader.RoundAndCenterCropTransform;
import com.sankuai.wme.video.model.VideoCourseInfo;

import java.util.ArrayList;
import java.util.List;

public final class VideoCourseAdapter extends RecyclerView.Adapter {

    static {
        Paladin.record(-7311623353994715997L);
    }

    private Activity activity;

    /**
     * Never null: it starts empty and setCourseList swaps null for an empty list, so getItemCount
     * returns 0 rather than failing.
     */
    private List<VideoCourseInfo> courseList;

    public VideoCourseAdapter(Activity activity) {
        courseList = new ArrayList<>();
        this.activity = activity;
    }

    public void setCourseList(List<VideoCourseInfo> courseList) {
        this.courseList = courseList == null ? new ArrayList<>() : courseList;
        // Redraws every row rather than animating individual changes.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return courseList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder always returns a CourseViewHolder from
        // inflateViewHolder, whatever the viewType.
        bindViewHolder((CourseViewHolder) holder, position);
    }

    private CourseViewHolder inflateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(activity).inflate(R.layout.item_video_course, parent, false);
        CourseViewHolder courseViewHolder = new CourseViewHolder(view);
        return courseViewHolder;
    }

    private void bindViewHolder(CourseViewHolder holder, int position) {
        final VideoCourseInfo info = courseList.get(position);
        bindCourse(holder, info, position);
    }

    private void bindCourse(CourseViewHolder holder, final VideoCourseInfo info, int position) {
        ImageConfig.ImageRequestBuilder createConfig = ImageLoaderConfig.createConfig();
        createConfig.context = activity;
        ImageConfig.ImageRequestBuilder builder = createConfig.load(info.picUrl);
        builder.crossFade = true;
        // The cover is center-cropped with rounded corners, and the same placeholder shows while
        // loading and on failure.
        builder = builder.transform(new BitmapTransformation[]{new RoundAndCenterCropTransform()});
        builder.transformEnabled = true;
        builder.placeholderResId = R.drawable.comment_img_load_placeholder;
        builder.errorResId = R.drawable.comment_img_load_placeholder;
        builder.into(holder.mImgCourse);

        holder.mTvCourseName.setText(info.title);
        holder.mTvCourseSub.setText(info.desc);
        // The count is passed as the format argument of the txt_course_number string resource.
        holder.mTvCourseNumber.setText(activity.getString(R.string.txt_course_number, info.count));

        // A new listener is set on each bind, capturing info and the activity, so a recycled row
        // opens the course it now shows.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MemoryGcHook.createRoute(WmRouterHelper.getInstance(), info.url).open(activity);
            }
        });

    }

    static class CourseViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.img_course)
        public ImageView mImgCourse;

        @BindView(R.id.tv_course_name)
        public TextView mTvCourseName;

        @BindView(R.id.tv_course_sub)
        public TextView mTvCourseSub;

        @BindView(R.id.tv_course_number)
        public TextView mTvCourseNumber;

        public CourseViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
