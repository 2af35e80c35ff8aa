/*
 * A FrameLayout that fills itself with a video-upload form row and lets a host screen show a video
 * or image thumbnail in it. Each constructor and most methods first ask PatchProxy.isSupport with
 * changeQuickRedirect. When that returns true, they hand their arguments to accessDispatch instead
 * of running their own body. initView inflates the layout into this view and binds the annotated
 * fields and click handlers, and the setVideoData overloads then fill the thumbnail and switch the
 * duration and type labels. Taps on the read and skill labels open routed pages, while a tap on
 * the thumbnail goes to the listener given through setVideoClick.
 */
package com.sankuai.wme.wmproduct.food.edit.entry;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.meituan.android.paladin.PaladinResolver;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.Router;
import com.sankuai.wme.imageloader.ImageLoader2;
import com.sankuai.wme.sp.SpHelper;

public class FoodEditVideoUpLoadEntry extends FrameLayout {
    /**
     * Static hook read by every PatchProxy.isSupport check in this class.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    @BindView(R.id.tv_form_name)
    public TextView mTvFormName;
    @BindView(R.id.tv_read)
    public TextView mTvRead;
    @BindView(R.id.tv_skill)
    public TextView mTvSkill;
    @BindView(R.id.iv_video_upload)
    public ImageView mIvVideoUpload;
    @BindView(R.id.tv_video_time)
    public TextView mTvVideoTime;
    @BindView(R.id.tv_video_type)
    public TextView mTvVideoType;
    /**
     * Stays null until setVideoClick is called; while null, taps on the thumbnail do nothing.
     */
    private View.OnClickListener videoClickListener;

    static {
        PaladinResolver.register("8e5d669661c0b3445dcef20220795f01");
    }

    public FoodEditVideoUpLoadEntry(@NonNull Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "72e8714b335b7fe3dfc9a8e1f07aa992", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "72e8714b335b7fe3dfc9a8e1f07aa992");
            return;
        }
        // Runs only when the patch path did not take over, so a dispatched constructor leaves the
        // view without its layout or bound fields.
        initView(context);
    }

    public FoodEditVideoUpLoadEntry(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        if (PatchProxy.isSupport(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6144ed75ae299c57beca4bddcf7d6bea", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs}, this, changeQuickRedirect, false, "6144ed75ae299c57beca4bddcf7d6bea");
            return;
        }
        initView(context);
    }

    public FoodEditVideoUpLoadEntry(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        if (PatchProxy.isSupport(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "1029dd9386665dbb81530de861131127", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{context, attrs, new Integer(defStyleAttr)}, this, changeQuickRedirect, false, "1029dd9386665dbb81530de861131127");
            return;
        }
        initView(context);
    }

    private void initView(Context context) {
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "7407521fee9b55c6333634f05c5c4984", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "7407521fee9b55c6333634f05c5c4984");
            return;
        }
        // The two-argument inflate attaches the layout's children directly under this FrameLayout,
        // after PaladinResolver.resolve maps the layout id.
        LayoutInflater.from(context).inflate(PaladinResolver.resolve(R.layout.edit_food_video_upload_entry_layout), this);
        // Must follow the inflate, because the ids it looks up exist only once the children are
        // attached; before this, every @BindView field is null.
        ButterKnife.bind(this, this);
    }

    @OnClick({R.id.tv_read})
    public void goVideoNotice() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "e4a71e4996b222fb2f415f8b0927a243", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "e4a71e4996b222fb2f415f8b0927a243");
        } else {
            // Opens a fixed web page through the Router, using this view's context.
            Router.getInstance().build("https://academy.example/post/detail/756").navigate(getContext());
        }
    }

    @OnClick({R.id.tv_skill})
    public void goVideoCourse() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "f02448e3a5eedafc291f0094c436791d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "f02448e3a5eedafc291f0094c436791d");
        } else {
            // Writes the marker before navigating, so the stored value is already in place when
            // the routed video page starts.
            SpHelper.getInstance().putString("MARK_VIDEO_ENTER", "EDITFOOD_ACTIVITY");
            // Passes 2 as the CHOICE_POSITION int extra to the video page.
            Router.getInstance().build("/food/video/videoActivity").withInt("CHOICE_POSITION", 2).navigate(getContext());
        }
    }

    @OnClick({R.id.iv_video_upload})
    public void VideoClick() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "96d5a3e28d7591f7c2347f29d8774e15", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "96d5a3e28d7591f7c2347f29d8774e15");
        } else if (videoClickListener != null) {
            videoClickListener.onClick(this);
        }
    }

    /**
     * Replaces any earlier listener; passing null turns tap forwarding off.
     */
    public void setVideoClick(View.OnClickListener onClickListener) {
        this.videoClickListener = onClickListener;
    }

    /**
     * Loads url into the thumbnail with caching, center crop, and ic_food_default as both
     * placeholder and error image. The labels then depend on isVideo. When it is true, the type
     * label shows and the time label is hidden whatever videoTime holds. When it is false, the
     * type label hides and the time shows only if videoTime is non-empty: "00:15" is shown, while
     * null or "" hides it.
     */
    public void setVideoData(String url, boolean isVideo, String videoTime) {
        if (PatchProxy.isSupport(new Object[]{url, new Byte(isVideo ? (byte) 1 : (byte) 0), videoTime}, this, changeQuickRedirect, false, "5a3dec166fc525c56518ad0e264b64e5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{url, new Byte(isVideo ? (byte) 1 : (byte) 0), videoTime}, this, changeQuickRedirect, false, "5a3dec166fc525c56518ad0e264b64e5");
            return;
        }
        ImageLoader2.getInstance().with(getContext()).load(url).useCache(true).placeholder(PaladinResolver.resolve(R.drawable.ic_food_default)).centerCrop(true).error(PaladinResolver.resolve(R.drawable.ic_food_default)).into(mIvVideoUpload);
        if (isVideo) {
            mTvVideoType.setVisibility(View.VISIBLE);
            mTvVideoTime.setVisibility(View.GONE);
        } else {
            if (!TextUtils.isEmpty(videoTime)) {
                mTvVideoTime.setText(videoTime);
                mTvVideoTime.setVisibility(View.VISIBLE);
            } else {
                mTvVideoTime.setVisibility(View.GONE);
            }
            mTvVideoType.setVisibility(View.GONE);
        }
    }

    /**
     * Shows a local drawable directly, with no loader, cache or placeholder, and hides both labels
     * whatever state they were in.
     */
    public void setVideoData(int res) {
        if (PatchProxy.isSupport(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, "bcd7d5a8cf8e74f802b768202b0baa36", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Integer(res)}, this, changeQuickRedirect, false, "bcd7d5a8cf8e74f802b768202b0baa36");
            return;
        }
        mIvVideoUpload.setImageResource(res);
        mTvVideoTime.setVisibility(View.GONE);
        mTvVideoType.setVisibility(View.GONE);
    }
}
