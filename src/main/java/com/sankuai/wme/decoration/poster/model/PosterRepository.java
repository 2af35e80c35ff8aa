package com.sankuai.wme.decoration.poster.model;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.wmnetwork.WMNetwork;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

/**
 * Poster data of the poster preview screen.
 */
public final class PosterRepository {
    public static ChangeQuickRedirect changeQuickRedirect;

    private PosterRepository() {
    }

    /** Shop preview (signage, posters, goods), showing up to showFoodCount goods. */
    public static Observable<PosterPreviewResponse> createPreviewRequest(int showFoodCount) {
        return WMNetwork.getService(PosterPreviewService.class).getPosterPreview(showFoodCount);
    }

    /** Picture urls of the shop's valid posters, in list order; empty when the query fails. */
    public static Observable<List<String>> getPosterUrls() {
        return WMNetwork.getService(PosterService.class)
                .queryPoster(PosterService.STATUS_VALID, 1, PosterService.PAGE_SIZE_MAX)
                .map(new Func1<ListPosterResponse, List<String>>() {
                    @Override
                    public List<String> call(ListPosterResponse response) {
                        List<String> urls = new ArrayList<>();
                        if (response != null && response.data != null && response.data.validPosters != null) {
                            for (ListPosterResponse.ListPosterPage.PosterItem item : response.data.validPosters) {
                                urls.add(item.picUrl);
                            }
                        }
                        return urls;
                    }
                });
    }
}
