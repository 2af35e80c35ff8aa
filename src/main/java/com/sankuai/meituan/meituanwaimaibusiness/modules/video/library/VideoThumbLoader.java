package com.sankuai.meituan.meituanwaimaibusiness.modules.video.library;

import android.content.Context;

import com.sankuai.wme.wmproductapi.util.VideoThumbProvider;

import java.util.ArrayList;

import rx.Observable;
import rx.functions.Func1;

/**
 * Loads the local videos for the video library through VideoThumbProvider and hands them over as this
 * package's VideoThumbInfo.
 */
public final class VideoThumbLoader {

    private VideoThumbLoader() {
    }

    public static Observable<ArrayList<VideoThumbInfo>> loadThumbInfos(Context context) {
        return VideoThumbProvider.loadVideos(context).map(
                new Func1<ArrayList<com.sankuai.wme.wmproductapi.data.video.VideoThumbInfo>, ArrayList<VideoThumbInfo>>() {
                    @Override
                    public ArrayList<VideoThumbInfo> call(ArrayList<com.sankuai.wme.wmproductapi.data.video.VideoThumbInfo> list) {
                        ArrayList<VideoThumbInfo> result = new ArrayList<>();
                        if (list != null) {
                            for (com.sankuai.wme.wmproductapi.data.video.VideoThumbInfo source : list) {
                                VideoThumbInfo info = new VideoThumbInfo();
                                info.path = source.path;
                                info.id = source.id;
                                info.duration = source.duration;
                                info.mime = source.mime;
                                result.add(info);
                            }
                        }
                        return result;
                    }
                });
    }
}
