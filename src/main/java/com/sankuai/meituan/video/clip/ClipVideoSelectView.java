/*
 * Wraps a frame-selection strip in a FrameLayout so a caller can pick a time range of a video and
 * hand it to an exporter. The constructor inflates the layout and creates the VideoClipper.
 * setVideoPath must come next, because it builds the FrameExtractor that supplies the duration,
 * the thumbnail adapter and the orientation. Start and end times are read live from the
 * ScrollSelectLayout each time they are needed, and clipVideo passes them with the stored path to
 * the exporter. release frees the extractor, stops the layout's animation and detaches the clip
 * listener.
 */
package com.sankuai.meituan.video.clip;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.wme.utils.AppLogger;

import java.io.IOException;

public class ClipVideoSelectView extends FrameLayout {
    /**
     * Each guarded method first asks PatchProxy and, when a patch is supported, runs it and skips
     * its own body; setVideoPath and getDuration have no such check.
     */
    public static    ChangeQuickRedirect    changeQuickRedirect;
    public static final String logTag = "ClipVideoSelectView";
    /**
     * Set false in the static block; when true, clipVideo logs the chosen start and end times
     * before exporting.
     */
    public static        boolean            debugEnabled;
    /**
     * Looked up in the inflated layout by the constructor; it holds the handle pixel positions and
     * the times that every getter here reads.
     */
    public  ScrollSelectLayout scrollLayout;

    @NonNull
    public VideoClipper exporter;

    @Nullable
    public FrameExtractor clipSource;
    public          String          videoPath;

    /**
     * Called from release so the exporter holds no listener after teardown.
     */
    private void clearClipCallBack(){
        Object[] redirect = new Object[] {};
        if (PatchProxy.isSupport(redirect,this, changeQuickRedirect,false,"d8564f8553fb52eeb9b7e95d923cb05e", 4611686018427387904L)){
            PatchProxy.accessDispatch(redirect,this, changeQuickRedirect,false,"d8564f8553fb52eeb9b7e95d923cb05e");
            return;
        }
        exporter.setListener(null);
    }


    static {
        Paladin.record(4354095014532087238L);
        debugEnabled = false;
    }

    public ClipVideoSelectView(@NonNull Context context){
        this(context,null);
    }
    public ClipVideoSelectView(@NonNull Context context , @Nullable AttributeSet attrs){
        this(context,attrs,0);
    }
    public ClipVideoSelectView(@NonNull Context context , @Nullable AttributeSet attrs , int defStyleAttr){
        super(context,attrs,defStyleAttr);
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // attachToRoot is true, so the inflated content is added under this view and the returned
        // view is this container, which is why the lookup finds the new child.
        View view = inflater.inflate(Paladin.trace(R.layout.videoclip_layout_container) ,this,true);
        scrollLayout = (ScrollSelectLayout) view.findViewById(R.id.scroll_select_layout);
        exporter = new VideoClipper();
    }

    public void setClipCallBack(VideoClipper.ClipListener listener){
        Object[] redirect = new Object [] {listener};
        if (PatchProxy.isSupport(redirect,this, changeQuickRedirect,false,"691a1c10d2022b33c8fcfa3595e839b4", 4611686018427387904L)){
            PatchProxy.accessDispatch(redirect,this, changeQuickRedirect,false,"691a1c10d2022b33c8fcfa3595e839b4");
            return;
        }
        exporter.setListener(listener);
    }

    public void setOnBlockMoveListener(@Nullable ScrollSelectLayout.BlockMoveListener listener){
        Object[] redirect = new Object[] {listener};
        if (PatchProxy.isSupport(redirect,this, changeQuickRedirect,false,"f7a72c8e3b3866eaacf031d61aeefee9", 4611686018427387904L)){
            PatchProxy.accessDispatch(redirect,this, changeQuickRedirect,false,"f7a72c8e3b3866eaacf031d61aeefee9");
            return;
        }
        scrollLayout.setOnBlockMoveListener(listener);
    }

    public void setRecycleViewOnScrollListener(ScrollSelectLayout.ScrollListener listener){
        Object[] redirect = new Object[] {listener};
        if (PatchProxy.isSupport(redirect,this, changeQuickRedirect,false,"278dc92f874d0b514831e9c9a01ec26b", 4611686018427387904L)){
            PatchProxy.accessDispatch(redirect,this, changeQuickRedirect,false,"278dc92f874d0b514831e9c9a01ec26b");
            return;
        }
        scrollLayout.setRecycleViewOnScrollListener(listener);
    }

    public void setAnimationRepeatListener(ScrollSelectLayout.RepeatListener listener){
        Object[] redirect = new Object[] {listener};
        if (PatchProxy.isSupport(redirect,this, changeQuickRedirect,false,"6b781709275c0be043fcb610c549f225", 4611686018427387904L)){
            PatchProxy.accessDispatch(redirect,this, changeQuickRedirect,false,"6b781709275c0be043fcb610c549f225");
            return;
        }
        scrollLayout.setAnimationRepeatListener(listener);
    }

    /**
     * Order matters: the extractor is built first because the duration, the thumbnail adapter
     * (stepping by ScrollSelectLayout.blockStep) and the orientation log all read from it.
     */
    public void setVideoPath(String videoPath){
        this.videoPath = videoPath;
        clipSource = new FrameExtractor(videoPath);
        String duration = clipSource.getDuration();
        scrollLayout.setDuration(duration);
        ThumbnailAdapter adapter = new ThumbnailAdapter(clipSource,ScrollSelectLayout.blockStep);
        scrollLayout.setVideoRecyclerViewAdapter(adapter);
        // Logged at error level on every call, regardless of debugEnabled.
        Log.e(logTag,"onCreate: orientation"+getVideoOrientation());
    }


    public boolean hasChanged(){
        Object[] redirect = new Object[] {};
        if (PatchProxy.isSupport(redirect,this, changeQuickRedirect,false,"b903a3d259bffdfc0595db602ed8e31b", 4611686018427387904L)){
            return ((boolean) PatchProxy.accessDispatch(redirect,this, changeQuickRedirect,false,"b903a3d259bffdfc0595db602ed8e31b"));
        }
        // True if either handle sits at a different pixel than its saved position, or if the
        // duration exceeds 60 * 1000 even with unmoved handles; for example, saved left 0, left 0,
        // saved right 300 and right 280 give true.
        return scrollLayout.savedRightPx != scrollLayout.rightPx || scrollLayout.savedLeftPx != scrollLayout.leftPx || scrollLayout.duration > 60 * 1000;
    }

    public void release() {
        Object[] redirect = new Object[] {};
        if (PatchProxy.isSupport(redirect,this, changeQuickRedirect,false,"b20463ea444844dc1caa849246912b06", 4611686018427387904L)){
            PatchProxy.accessDispatch(redirect,this, changeQuickRedirect,false,"b20463ea444844dc1caa849246912b06");
            return;
        }
        // clipSource is still null when no video path was ever set.
        if(clipSource!=null){
            clipSource.release();
        }
        scrollLayout.cancelAnimation();
        clearClipCallBack();
    }

    /**
     * Start and end are taken from the layout at call time, and the source is the path last given
     * to setVideoPath.
     */
    public void clipVideo(String savePath, String outPutPath) {
        Object[] redirect = new Object [] {savePath,outPutPath};
        if (PatchProxy.isSupport(redirect,this, changeQuickRedirect,false,"0432926c287cbfdac2e62cf22596c91d", 4611686018427387904L)){
            PatchProxy.accessDispatch(redirect,this, changeQuickRedirect,false,"0432926c287cbfdac2e62cf22596c91d");
            return;
        }
        if(debugEnabled){
            AppLogger.logInfo(logTag,"clipVideo: startTime="+scrollLayout.getStartTime()+" and endTime="+scrollLayout.getEndTime());
        }
        exporter.startClip(scrollLayout.getStartTime(),scrollLayout.getEndTime(),videoPath,savePath,outPutPath);
    }


    public String getVideoOrientation(){
        Object[] redirect = new Object[] {};
        if (PatchProxy.isSupport(redirect,this, changeQuickRedirect,false,"4e252eb4326ce1f320145970aeca432a", 4611686018427387904L)){
            return ((String) PatchProxy.accessDispatch(redirect,this, changeQuickRedirect,false,"4e252eb4326ce1f320145970aeca432a"));
        }
        return clipSource.getRotation();
    }

    /**
     * End minus start, both from the layout in its own time units; a start of 2000 and an end of
     * 9000 give 7000.
     */
    public int getDuration(){
        return scrollLayout.getEndTime()-scrollLayout.getStartTime();
    }

    public int getStartTime(){
        Object[] redirect = new Object[] {};
        if (PatchProxy.isSupport(redirect,this, changeQuickRedirect,false,"799f50b50b0da54574665dfb97c4621f", 4611686018427387904L)){
            return ((int) PatchProxy.accessDispatch(redirect,this, changeQuickRedirect,false,"799f50b50b0da54574665dfb97c4621f"));
        }
        return scrollLayout.getStartTime();
    }

    public int getEndTime(){
        Object[] redirect = new Object[] {};
        if (PatchProxy.isSupport(redirect,this, changeQuickRedirect,false,"9880a53986350474137a536439a443e7", 4611686018427387904L)){
            return ((int) PatchProxy.accessDispatch(redirect,this, changeQuickRedirect,false,"9880a53986350474137a536439a443e7"));
        }
        return scrollLayout.getEndTime();
    }

}
