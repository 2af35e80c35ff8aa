/*
 * Decides whether an ImageView shows real, loaded image content rather than nothing, a hidden view
 * or a placeholder. match picks one of two paths. The detailed isMatch runs when the helper
 * enables both correctFfp and detectImage; otherwise the simpler isMatchOld runs. Both paths use
 * size thresholds set lazily from the checker's current width and height, plus a fixed 50dp pixel
 * value. Pure-colour verdicts are cached per Bitmap in two weak maps until clear() empties them.
 * shouldIgnoreImage separately maps a view onto the checker's grids and asks remote config whether
 * to skip it.
 */
package com.meituan.android.common.weaver.impl.natives.matchers;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import com.airbnb.lottie.LottieAnimationView;
import com.airbnb.lottie.LottieDrawable;
import com.bumptech.glide.request.GenericRequest;
import com.bumptech.glide.request.b;
import com.dianping.imagemanager.DPImageView;
import com.meituan.android.common.weaver.impl.RemoteConfig;
import com.meituan.android.common.weaver.impl.natives.GridsChecker;
import com.meituan.android.common.weaver.impl.natives.PagePathHelper;
import com.meituan.android.common.weaver.impl.natives.ViewInfoManager;
import com.meituan.android.common.weaver.impl.utils.DisplayUtil;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.ffp.Constants;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;
import com.meituan.android.paladin.Paladin;
import com.squareup.picasso.p;
import com.squareup.picasso.r;

import java.util.Map;
import java.util.WeakHashMap;

/**
 * 匹配ImageView
 */

public class ImageViewMatcher extends AbstractViewMatcher {

    /**
     * Supplies the current visible width and height behind every ratio and size threshold here,
     * plus the grid array read by shouldIgnoreImage.
     */
    public GridsChecker checker;
    public Context context;

    /**
     * Key for ViewInfoManager's per-page image info; it is only filled when the context is an
     * Activity.
     */
    public String activityId = "";

    // 图片宽度占比超过current width的max图片宽度比例时，需要进一步通过高度判断是否是匹配的大图
    public int maxImageWidth;

    // 图片高度占比超过current height的max图片高度比例时，需要进一步通过宽度判断是否是匹配的大图
    public int maxImageHeight;

    // 和50dp的dp值比较，对于一些大图，宽高至少一个比50dp要大
    public int dp50;

    // 缓存纯图片
    public Map<Bitmap, Void> pureBitmaps = new WeakHashMap<>();

    // 缓存非纯图片
    public Map<Bitmap, Void> nonPureBitmaps = new WeakHashMap<>();

    /**
     * Resource id looked up by name in the constructor. getIdentifier yields 0 when no such id
     * exists, and isMatch then skips the tag lookup.
     */
    public int viewTagId;

    static {
        Paladin.record(3590907992489891343L);
    }

    public ImageViewMatcher(@NonNull Context context,@NonNull GridsChecker checker) {
        this.checker = checker;
        this.context = context;
        if (context instanceof Activity) {
            activityId = FFPUtil.idOfObj(context);
        }
        // 50dp converted to pixels once; at a density of 3 this is 150px.
        dp50 = DisplayUtil.dp2Px(context,50);
        viewTagId = context.getResources().getIdentifier("mtpicasso_view_target",
                "id", context.getPackageName());
        Logger.getLogger().d("viewTagId:",viewTagId);
    }

    @Override
    public boolean match(View rootView, @Nullable PagePathHelper helper) {
        boolean ret = true;

        if (!(rootView instanceof ImageView)){
            ret = false;
        } else {
            Drawable drawable = ((ImageView) rootView).getDrawable();
            if (drawable == null){
                ret = false;
            } else {
                // The thresholds are set on the first ImageView that has a drawable, to one third
                // of the checker's current size; 1080x1920 gives 360 and 640. While the height
                // third is still 0, they are recomputed on every call.
                if(maxImageHeight == 0){
                    this.maxImageWidth = checker.getCurrentWidth()/3;
                    this.maxImageHeight = checker.getCurrentHeight()/3;
                }
                // A null helper always takes the old path.
                if (helper!=null && 1 == helper.correctFfp() && 1 == helper.detectImage()) {
                    ret = isMatch(drawable,(ImageView) rootView);
                } else {
                    ret = isMatchOld(drawable,(ImageView) rootView);
                }
                Logger.getLogger().d("ImageView:", rootView,", Drawable:",drawable,", Drawable Bounds:",
                        drawable.getBounds(),", Drawable IntrinsicWidth:",drawable.getIntrinsicWidth(),
                        ", Drawable IntrinsicHeight:",drawable.getIntrinsicHeight(),", match:",ret);
            }
        }
        return ret;
    }

    /**
     * Returns true only when both measured sizes and the checker's size are positive and remote
     * config rejects the image for its grid mask and size ratios; every other case returns false.
     */
    public boolean shouldIgnoreImage(@NonNull GridsChecker checker,PagePathHelper helper,@NonNull View view,@NonNull Rect rect){
        Rect tempRect = GridsChecker.newRect();
        view.getHitRect(tempRect);
        // The hit rect is relative to the parent, so it is shifted by rect's left and top before
        // being tested against the grids.
        tempRect.set(rect.left + tempRect.left, rect.top + tempRect.top, rect.left + tempRect.right, rect.top + tempRect.bottom);
        int grids = 0x0;
        for(int i = 0; i < checker.mGrids.length; i++){
            if (checker.mGrids[i].isViewInGrid(tempRect)){
                // Bit i is set for each grid i that contains the view; a view in grids 0 and 2
                // gives 0b101 = 5.
                grids = 0x0 | grids | (1 << i);
            }
        }
        int width = view.getMeasuredWidth();
        int height = view.getMeasuredHeight();
        int screenWidth = checker.getCurrentWidth();
        int screenHeight = checker.getCurrentHeight();
        if (width > 0 && height > 0 && screenWidth > 0 && screenHeight > 0){
            // Ratios of the view to the checker's size; 540px on a 1080px width gives 0.5.
            float widthRatio = width * 1.0f / screenWidth;
            float heightRatio = height * 1.0f / screenHeight;
            if (RemoteConfig.sConfig.ignoreImage(helper,grids,widthRatio,heightRatio)){
                Logger.getLogger().d("ignoreImage ", view," Grids:",grids," widthRatio: ",widthRatio," heightRatio:",heightRatio);
                return true;
            }
            return false;
        }
        return false;
    }

    /**
     * Checks run in order and the first decisive one wins. Invisible or tagged views and unchanged
     * src drawables are rejected, Lottie drawables are accepted, then loader-specific checks run,
     * then pure-colour and non-bitmap placeholder checks.
     */
    private boolean isMatch(Drawable drawable, ImageView rootView) {
        Logger.getLogger().d("isMatch");

        if (!FFPUtil.eyeable(rootView)) {
            return false;
        }

        if ("ffp_placeholder_view".equals(rootView.getTag(Constants.PLACEHOLDER_VIEW_KEY))) {
            return false;
        }

        if ("_invalidView".equals(rootView.getTag())) {
            return false;
        }

        if (isPlaceHolderBySrc(rootView,drawable)) {
            return false;
        }

        if (rootView instanceof LottieAnimationView && drawable instanceof LottieDrawable) {
            return true;
        }

        //图片加载器dpimageview占位图过滤
        try {
            if (rootView instanceof DPImageView) {
                return ((DPImageView) rootView).getBitmap() != null;
            }
        }catch (Throwable e){
            logThrowable(e);
        }

        //图片加载器picasso占位图过滤
        try {
            if (viewTagId != 0) {
                Object tag = rootView.getTag(viewTagId);
                Logger.getLogger().d("tag:",tag);
                if (tag instanceof GenericRequest) {
                }
                // When the view's tag under viewTagId is a b, its h() result is returned as the
                // final answer.
                if (tag instanceof b) {
                    b request = (b)tag;
                    boolean complete = request.h();
                    Logger.getLogger().d("complete:",complete);
                    return complete;
                }
            }

            // A p drawable whose b() bitmap samples as one colour is rejected; an r drawable is
            // accepted without further checks.
            if (drawable instanceof p && isPureBitmap(((p)drawable).b())){
                return false;
            }
            if (drawable instanceof r){
                return true;
            }
        }catch (Throwable e){
            logThrowable(e);
        }

        // A plain bitmap whose samples are all one colour is treated as a placeholder.
        if (drawable instanceof BitmapDrawable && isPureBitmap(((BitmapDrawable)drawable).getBitmap())) {
            return false;
        }

        // Anything still undecided matches, unless it is a non-bitmap drawable on a big view.
        return !isOtherPlaceholder(rootView, drawable);
    }

    /**
     * Returns false on every path; the type and entry names are read only for logging.
     */
    private boolean isPlaceHolderByName(ImageView view){
        int viewId = view.getId();
        Logger.getLogger().d("isPlaceHolderByName view id:",viewId);
        if (-1 == viewId){
            return false;
        }
        Resources resources = view.getResources();
        Logger.getLogger().d("isPlaceHolderByName resources:", resources);
        if (resources == null){
            return false;
        }
        try{
            String typeName = resources.getResourceTypeName(viewId);
            String entryName = resources.getResourceEntryName(viewId);
            Logger.getLogger().d("typeName:",typeName,", entryName:",entryName);
        }catch (Throwable e){
            Logger.getLogger().d("catch throwable from get resource type and name");
        }
        return false;
    }

    /*
    判断前后drawable是否一致，一致则视为占位图
     */
    private boolean isPlaceHolderBySrc(ImageView view,Drawable drawable){
        // Applies only when the remote feature is on and the view nearly fills the visible area.
        if (!RemoteConfig.sConfig.featureFullScreenSrcImage()){
            return false;
        }
        if (!fullScreenImage(view)){
            return false;
        }
        int viewId = view.getId();
        Drawable.ConstantState constantState = drawable.getConstantState();
        Logger.getLogger().d("isPlaceHolderBySrc id:", viewId, ", drawable:",drawable,", state:",constantState);
        if (-1 == viewId){
            return false;
        }
        // imageInfo maps a view id to a drawable resource id recorded for this page. A view with
        // no id or no entry is not a placeholder.
        Map<Integer,Integer> imageInfo = ViewInfoManager.getInstance().getImageInfo(activityId);
        Logger.getLogger().d("imageInfo:",imageInfo);
        if (imageInfo == null || imageInfo.size() == 0 || !imageInfo.containsKey(viewId)){
            return false;
        }
        int srcValue = imageInfo.get(viewId);
        Logger.getLogger().d("srcValue:",srcValue);
        try {
            Drawable srcDrawable = view.getContext().getDrawable(srcValue);
            Drawable.ConstantState srcConstantState = srcDrawable.getConstantState();
            Logger.getLogger().d("srcDrawable:",srcDrawable,", srcState:",srcConstantState);
            // Drawables loaded from the same resource normally share one ConstantState. Identity
            // here means the view still shows the recorded src resource, which counts as a
            // placeholder.
            return constantState == srcConstantState;
        }catch (Throwable e){
            // A failure to load the resource, such as an unknown id, counts as not a placeholder.
            Logger.getLogger().d("catch throwable from getDrawable ", e.getMessage());
        }
        return false;
    }

    /*
    判断是否是全屏图片，通过 比较 滚动可视区域的高宽和View的高宽 的比例，大于80%判为全屏
     */
    private boolean fullScreenImage(ImageView view){
        final double thresholdRatio = 0.8;
        int imageViewWidth = view.getMeasuredWidth();
        int imageViewHeight = view.getMeasuredHeight();
        int rootViewWidth = checker.getCurrentWidth();
        int rootViewHeight = checker.getCurrentHeight();
        Logger.getLogger().d("imageViewWidth:",imageViewWidth,", imageViewHeight:",imageViewHeight);
        Logger.getLogger().d("rootViewWidth:", rootViewWidth, ", rootViewHeight:", rootViewHeight);
        // Both ratios must exceed 0.8; a 1000x1800 view on 1080x1920 gives about 0.93 and 0.94, so
        // it counts as full screen. Any non-positive size returns false.
        if (imageViewWidth > 0 && imageViewHeight > 0 && rootViewWidth > 0 && rootViewHeight > 0){
            float widthRatio = imageViewWidth * 1.0f / rootViewWidth;
            float heightRatio = imageViewHeight * 1.0f / rootViewHeight;
            Logger.getLogger().d("widthRatio:",widthRatio,", heightRatio:",heightRatio);
            return widthRatio > thresholdRatio && heightRatio > thresholdRatio;
        }
        return false;
    }


    /*
    判断是否是纯色图，判定方法是采样最多9个点（四个角、各边中点和中间点），颜色是否一致。若一致则认为是纯色图。
     */
    private boolean isPureBitmap(Bitmap bitmap){
        try{
            Logger.getLogger().d("isPureBitmap:",bitmap);
            if (bitmap == null){
                return false;
            }

            // Verdicts are cached per Bitmap instance and reused without resampling, even if the
            // pixels change later. The weak maps drop an entry once its bitmap is garbage
            // collected.
            if (pureBitmaps.containsKey(bitmap)) {
                Logger.getLogger().d("in pure bitmap cache, pureBitmaps:", pureBitmaps);
                return true;
            }

            if (nonPureBitmaps.containsKey(bitmap)) {
                Logger.getLogger().d("in non pure bitmap cache, nonPureBitmaps:", nonPureBitmaps);
                return false;
            }

            int width = bitmap.getWidth();
            int height = bitmap.getHeight();

            if (width <= 0 || height <= 0){
                return false;
            }

            // Every sample is compared with the pixel at (0,0), because last is only ever
            // reassigned to an equal value.
            int last = bitmap.getPixel(0,0);
            // Up to three sample rows and three sample columns are used; a dimension of 1 or 2
            // reduces the count so no coordinate repeats.
            int rows = height >= 3 ?3 : height == 2 ? 2 : 1;
            int cols = width >= 3 ? 3 : width == 2 ? 2 : 1;
            for (int i = 0; i < cols; i++){
                for (int j = 0; j < rows; j++){
                    int x = 0;
                    int y = 0;
                    if (cols ==3) {
                        if (i == 1) {
                            // With three columns, x is 0, (width-1)/2 and width-1; width 5 gives
                            // 0, 2 and 4. Rows work the same way, so height 4 gives 0, 1 and 3.
                            x = (width - 1) / 2;
                        }
                        if (i == 2){
                            x = width -1;
                        }
                    }
                    // With two columns, the second sample is the last column; width 2 gives x = 1.
                    if (cols ==2 && i == 1){
                        x = width - 1;
                    }
                    if (rows == 3) {
                        if (j == 1) {
                            y = (height - 1) / 2;
                        }
                        if (j == 2){
                            y = height - 1;
                        }
                    }
                    if (rows == 2 && j == 1){
                        y = height -1;
                    }
                    int current = bitmap.getPixel(x,y);
                    if(last != current){
                        Logger.getLogger().d("not pure bitmap x:", x, ", y:", y);
                        // The first differing sample ends the scan and caches the bitmap as not
                        // pure.
                        nonPureBitmaps.put(bitmap, null);
                        Logger.getLogger().d("add non pure bitmap, nonPureBitmaps:", nonPureBitmaps);
                        return false;
                    }else {
                        last = current;
                    }
                }
            }
            pureBitmaps.put(bitmap, null);
            Logger.getLogger().d("add pure bitmap, pureBitmaps:", pureBitmaps);
            return true;
        }catch(Throwable e){
            // Any throwable during sampling, such as reading a recycled bitmap, yields false and
            // caches nothing.
            Logger.getLogger().d("isPureBitmap:",e.getClass().getSimpleName()," ",e.getMessage());
        }
        return false;
    }

    /*
    判断其他自定义占位图，判定方法为，imageView地宽高大于阈值时，drawable是否为BitmapDrawable。阈值判断和isBigImage一致。
    若drawable不是BitmapDrawable，认为是自定义占位图。
     */
    private boolean isOtherPlaceholder(ImageView view, Drawable drawable) {
        return !(drawable instanceof BitmapDrawable) && isBigImage(view);
    }

    /**
     * Rejects a big view whose drawable is neither a BitmapDrawable nor an r; otherwise it matches
     * exactly when FFPUtil.eyeable accepts the view.
     */
    private boolean isMatchOld(Drawable drawable, ImageView rootView) {
        Logger.getLogger().d("isMatchOld");

        if(isPlaceholderOld(drawable,rootView)){
            return false;
        }

        if (FFPUtil.eyeable(rootView)){
            return true;
        }
        return false;
    }

    private void logThrowable(Throwable e){
        Logger.getLogger().d(e.getClass().getSimpleName()," ",e.getMessage());
    }

    private boolean isPlaceholderOld(Drawable drawable, ImageView rootView) {

        if (isPlaceholderDrawableOld(drawable) && isBigImage(rootView)){
            return true;
        }
        return false;
    }

    private boolean isPlaceholderDrawableOld(Drawable drawable) {
        if (drawable instanceof BitmapDrawable || drawable instanceof r){
            return false;
        }
        return true;
    }

    /*
    判断是否是占位图：DPImageView还没有bitmap时视为占位图
     */
    private boolean isDPPlaceHolder(View rootView) {
        // Returns true only for a DPImageView with no bitmap; other views and errors give false.
        try {
            if (rootView instanceof DPImageView) {
                Bitmap bitmap = ((DPImageView) rootView).getBitmap();
                return bitmap == null;
            }
        }catch (Throwable e){
            Logger.getLogger().d(e.getClass().getSimpleName()," ",e.getMessage());
        }

        return false;
    }

    /*
    通过图片大小判断是否是大图。判断方法为，当宽大于maxImageWidth时，检查高是否大于dp50；或当高大于maxImageHeight时，
    检查宽是否大于dp50； 若满足以上一个条件，则认为是大图

     */
    private boolean isBigImage(ImageView rootView){
        // Depends on match having set the thresholds. With 360, 640 and a dp50 of 150, a 400x200
        // view is big. A 400x100 view is not: it is too short for the width rule and not taller
        // than 640.
        return ((rootView.getMeasuredWidth() > maxImageWidth && rootView.getMeasuredHeight() > dp50) || (rootView.getMeasuredHeight() > maxImageHeight && rootView.getMeasuredWidth() > dp50));
    }

    @Override
    public void clear() {
        // Drops every cached verdict, so each bitmap is sampled again on its next check.
        pureBitmaps.clear();
        nonPureBitmaps.clear();
    }

    @Nullable
    @Override
    public String match(View view) {
        // Any ImageView is typed "I" whatever its drawable; other views defer to the parent
        // matcher.
        if (view instanceof ImageView) {
            return "I";
        }
        return super.match(view);
    }

    @Override
    public String getViewType() {
        return "I";
    }
}
