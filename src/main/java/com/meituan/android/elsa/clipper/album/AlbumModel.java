/*
 * Reads the external MediaStore Files table to build album buckets and pages of media items.
 * loadAlbums runs one unpaged query, groups rows by bucket id in newest-first order and puts a
 * synthetic All bucket in front. loadMedia runs one paged query, either for a single bucket or
 * across all buckets, and wraps each row as a video, GIF or image item. Both build their WHERE
 * clause and its bound arguments through MediaQuery, whose buildSelection and buildSelectionArgs
 * must stay in step so that placeholders and arguments line up. A failed query or a null cursor
 * gives an empty list instead of an exception.
 */
package com.meituan.android.elsa.clipper.album;

import android.annotation.SuppressLint;
import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.meituan.android.elsa.clipper.utils.ClipperLogger;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.privacy.interfaces.PrivacyContentResolver;
import com.meituan.android.privacy.interfaces.Privacy;

import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class AlbumModel {

    public static final String TAG = "AlbumModel";

    public static final int MAX_ITEM_COUNT = 2000;
    public static final String ALL_ALBUMS_NAME = "全部项目";
    public static final String ALL_ALBUMS_ID = "-1";
    /**
     * Used in place of any bucket whose display name is null or empty.
     */
    public static final String DEFAULT_ALBUM_NAME = "相册";
    /**
     * Both context and bizId go to Privacy.createContentResolver on every query, so a new resolver
     * is created for each call.
     */
    public final Context context;
    public final String bizId;

    static {
        Paladin.record(445527112775539322L);
    }

    public AlbumModel(Context context, String bizId) {
        this.context = context;
        this.bizId = bizId;
    }

    /**
     * Returns the All bucket followed by one bucket per distinct BUCKET_ID, each with a row count
     * and a cover URI. The same categories list is handed to every AlbumBucket. blacklist must be
     * non-null because MediaQuery calls size() on it. isFilter turns on the resolution limit for
     * videos.
     */
    @SuppressLint("MissingPermission")
    public final List<AlbumBucket> loadAlbums(List<AlbumCategory> categories,
                                       List<String> blacklist,
                                       boolean isFilter) {
        long b = System.currentTimeMillis();
        // There is no bucket filter here. GIFs are matched inside the image clause, or on their own
        // when neither Image nor Video is requested, so together with Video alone Gif has no effect.
        MediaQuery mediaQuery = new MediaQuery(
                categories.contains(AlbumCategory.Image),
                categories.contains(AlbumCategory.Video),
                categories.contains(AlbumCategory.Gif),
                null, false, blacklist, isFilter);

        // 计算项目数量
        Cursor cursor = null;
        try {
            // On API 26 and later the sort goes in the query-argument Bundle; older releases take
            // it as the sortOrder text. Both order rows by DATE_MODIFIED newest first, which is
            // why the first row seen for each bucket becomes its cover.
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                Bundle queryArgs = new Bundle();
                queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, mediaQuery.buildSelection());
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, mediaQuery.buildSelectionArgs());
                queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[] { MediaStore.Files.FileColumns.DATE_MODIFIED});
                queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                cursor = Privacy.createContentResolver(context, bizId).query(MediaStore.Files.getContentUri("external"), new String[]{
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.BUCKET_ID,
                        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                        MediaStore.Files.FileColumns.MEDIA_TYPE
                }, queryArgs, null);
            } else {
                cursor = Privacy.createContentResolver(context, bizId).query(MediaStore.Files.getContentUri("external"), new String[]{
                        MediaStore.Files.FileColumns._ID,
                        MediaStore.Files.FileColumns.BUCKET_ID,
                        MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME,
                        MediaStore.Files.FileColumns.MEDIA_TYPE
                }, mediaQuery.buildSelection(), mediaQuery.buildSelectionArgs(),
                        MediaStore.MediaColumns.DATE_MODIFIED + " DESC");
            }
        } catch (Throwable e) {
            // Any Throwable from creating the resolver or running the query is logged and becomes
            // an empty album list. That includes a NullPointerException if createContentResolver
            // returns null.
            ClipperLogger.logException(TAG, e);
            return Collections.emptyList();
        }

        if (cursor == null) {
            return Collections.emptyList();
        }

        // Read before iterating and used as the All bucket's count. Each row adds exactly one to
        // one bucket, so this always equals the sum of the bucket counts.
        int itemCount = cursor.getCount();

        // LinkedHashMap keeps buckets in the order their first row appears, so buckets are listed
        // by their most recently modified item. A null BUCKET_ID is a legal key, so all such rows
        // share one bucket.
        Map<String, BucketInfo> bucketInfoMap = new LinkedHashMap<>();
        BucketInfo allInfo = null;

        // Example: rows A in b1, B in b2, then C in b1 give b1 a count of 2 and cover A, and b2 a
        // count of 1 and cover B. All then has count 3 and cover A.
        while (cursor.moveToNext()) {
            String bucketId = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.BUCKET_ID));

            if (!bucketInfoMap.containsKey(bucketId)) {
                // new bucket
                String bucketName = cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns.BUCKET_DISPLAY_NAME));
                int mediaType = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
                String coverUri = null;
                // Video rows get a cover under the video content URI. Every other media type, GIF
                // rows included, gets one under the images content URI. In both cases the row _ID
                // is appended.
                if (mediaType == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                    coverUri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)))
                            .toString();
                } else {
                    coverUri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, cursor.getString(cursor.getColumnIndex(MediaStore.Files.FileColumns._ID)))
                            .toString();
                }
                BucketInfo bucketInfo = new BucketInfo();
                bucketInfo.bucketId = bucketId;
                bucketInfo.name = bucketName;
                bucketInfo.count = 1;
                bucketInfo.coverUri = coverUri;
                bucketInfoMap.put(bucketId, bucketInfo);
                // allInfo is set once, to the first bucket created, which is the bucket of the
                // newest row. Only its cover is used later, for the All entry.
                allInfo = allInfo == null ? bucketInfo : allInfo;
            } else {
                // update bucket
                BucketInfo bucketInfo = bucketInfoMap.get(bucketId);
                if (bucketInfo != null) {
                    bucketInfo.count += 1;
                }
            }
        }

        // no media
        if (allInfo == null) {
            // allInfo stays null only when the cursor had no rows, so an empty result returns no
            // All bucket either.
            cursor.close();
            return Collections.emptyList();
        }
        cursor.close();

        // 添加统计数据
        List<AlbumBucket> albums = new ArrayList<>();

        // 添加默认All
        albums.add(new AlbumBucket(ALL_ALBUMS_ID, ALL_ALBUMS_NAME, allInfo.coverUri, itemCount, categories));
        for (Map.Entry<String, BucketInfo> entry : bucketInfoMap.entrySet()) {
            BucketInfo bucketInfo = entry.getValue();
            if (TextUtils.isEmpty(bucketInfo.name)) {
                bucketInfo.name = DEFAULT_ALBUM_NAME;
            }
            albums.add(new AlbumBucket(bucketInfo.bucketId, bucketInfo.name, bucketInfo.coverUri, bucketInfo.count, categories));
        }
        ClipperLogger.logInfo(TAG, String.format(Locale.CHINA, "init albums, get %d medias, cost %d ms", itemCount, System.currentTimeMillis() - b));
        return albums;
    }

    /**
     * Returns one page of items, newest first: the first offset rows are skipped and at most size
     * rows are read. When useBid is true, only rows in bucketId are returned; otherwise bucketId
     * appears only in the log line. Returns an empty list when no category is requested, the
     * resolver is null, the query throws, or the cursor is null.
     */
    @SuppressLint("MissingPermission")
    public final List<MediaItem> loadMedia(String bucketId, boolean useBid,
                                    List<AlbumCategory> categories,
                                    int offset, int size, List<String> blacklist,
                                    boolean isFilter) {
        long b = System.currentTimeMillis();
        boolean includeImg = categories.contains(AlbumCategory.Image);
        boolean includeVideo = categories.contains(AlbumCategory.Video);
        boolean includeGif = categories.contains(AlbumCategory.Gif);

        // With no category the selection would have no media clause at all, so the request is
        // refused before querying.
        if (!includeImg && !includeVideo && !includeGif) {
            ClipperLogger.logError(TAG, "none of any mediaType selected");
            return Collections.emptyList();
        }

        MediaQuery mediaQuery = new MediaQuery(includeImg, includeVideo, includeGif, bucketId, useBid, blacklist, isFilter);
        Cursor cursor = null;
        PrivacyContentResolver resolver = Privacy.createContentResolver(context, bizId);
        if (resolver != null) {
            try {
                if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    Bundle queryArgs = new Bundle();
                    // Paging through query arguments: size 50 with offset 100 returns rows 101 to
                    // 150 of the sorted result.
                    queryArgs.putInt(ContentResolver.QUERY_ARG_LIMIT, size);
                    queryArgs.putInt(ContentResolver.QUERY_ARG_OFFSET, offset);
                    queryArgs.putString(ContentResolver.QUERY_ARG_SQL_SELECTION, mediaQuery.buildSelection());
                    queryArgs.putStringArray(ContentResolver.QUERY_ARG_SQL_SELECTION_ARGS, mediaQuery.buildSelectionArgs());
                    queryArgs.putStringArray(ContentResolver.QUERY_ARG_SORT_COLUMNS, new String[] { MediaStore.Files.FileColumns.DATE_MODIFIED});
                    queryArgs.putInt(ContentResolver.QUERY_ARG_SORT_DIRECTION, ContentResolver.QUERY_SORT_DIRECTION_DESCENDING);
                    cursor = resolver.query(
                            MediaStore.Files.getContentUri("external"),
                            new String[]{
                                    MediaStore.Files.FileColumns._ID,
                                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                                    MediaStore.MediaColumns.DURATION,
                                    MediaStore.Files.FileColumns.MIME_TYPE,
                            },
                            queryArgs, null);
                } else {
                    // Before API 26, paging is appended to the sortOrder text. Size 50 with offset
                    // 100 gives the DATE_MODIFIED column followed by DESC LIMIT 50 OFFSET 100.
                    cursor = resolver.query(
                            MediaStore.Files.getContentUri("external"),
                            new String[]{
                                    MediaStore.Files.FileColumns._ID,
                                    MediaStore.Files.FileColumns.MEDIA_TYPE,
                                    MediaStore.MediaColumns.DURATION,
                                    MediaStore.Files.FileColumns.MIME_TYPE,
                            },
                            mediaQuery.buildSelection(),
                            mediaQuery.buildSelectionArgs(),
                            MediaStore.MediaColumns.DATE_MODIFIED + " DESC LIMIT " + size + " OFFSET " + offset);
                }
            } catch (Throwable e) {
                ClipperLogger.logException(TAG, e);
                return Collections.emptyList();
            }
        } else {
            ClipperLogger.logError(TAG, "create PrivacyContentResolver failed!!!");
            return Collections.emptyList();
        }
        if (cursor == null) {
            return Collections.emptyList();
        }

        List<MediaItem> items = new ArrayList<>();
        while (cursor.moveToNext()) {
            String id = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns._ID));
            int type = cursor.getInt(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MEDIA_TYPE));
            String uri;
            MediaItem item;
            // The item kind comes from MEDIA_TYPE. Video rows become VideoAlbumItem, with DURATION
            // narrowed to int. Every other row is treated as an image. Its MIME type is checked
            // only when GIFs were requested, since otherwise the selection already leaves GIF rows
            // out. An exact image/gif match becomes a GifMediaItem.
            if (type == MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO) {
                uri = Uri.withAppendedPath(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString();
                long duration = cursor.getLong(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.DURATION));
                item = new VideoAlbumItem(context, id, uri, (int) duration);
            } else {
                uri = Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, id).toString();
                if (includeGif) {
                    String mime = cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Files.FileColumns.MIME_TYPE));
                    if (TextUtils.equals("image/gif", mime)) {
                        item = new GifMediaItem(context, id, uri);
                    } else {
                        item = new ImageAlbumItem(context, id, uri);
                    }
                } else {
                    item = new ImageAlbumItem(context, id, uri);
                }
            }
            items.add(item);
        }
        cursor.close();
        ClipperLogger.logInfo(TAG, String.format(Locale.CHINA, "get album %s, offset:%d, limit:%d, cost %d ms", bucketId, offset, size, System.currentTimeMillis() - b));
        return items;
    }

    /**
     * Per-bucket tally used only while loadAlbums walks the cursor. count starts at 1 for the row
     * that created the entry.
     */
    private static final class BucketInfo {
        public String bucketId;
        public String name;
        public int count;
        public String coverUri;
    }

    /**
     * Holds the filter choices for one query and turns them into a SQL WHERE fragment plus
     * positional arguments. bucketId is used only when filterByBucket is set, and excludedPaths
     * must be non-null.
     */
    private static final class MediaQuery {
        public boolean includeImage;
        public boolean includeVideo;
        public boolean includeGif;
        public String bucketId;
        public boolean filterByBucket;
        public boolean filterResolution;
        public List<String> excludedPaths;

        public MediaQuery(boolean includeImage, boolean includeVideo, boolean includeGif,
                   String bucketId, boolean filterByBucket,
                   List<String> excludedPaths, boolean filterResolution) {
            this.includeImage = includeImage;
            this.includeVideo = includeVideo;
            this.includeGif = includeGif;
            this.bucketId = bucketId;
            this.filterByBucket = filterByBucket;
            this.excludedPaths = excludedPaths;
            this.filterResolution = filterResolution;
        }

        /**
         * Example: image only, with filterByBucket set and two excluded paths, gives the
         * PNG-or-JPEG image clause, then AND BUCKET_ID=?, then AND DATA NOT IN (?,?).
         * buildSelectionArgs then returns the bucket id followed by the two paths.
         */
        public final String buildSelection() {
            StringBuilder gifQuery = new StringBuilder();
            // PNG and JPEG are always allowed, and GIF is added only when includeGif is set. Every
            // other image MIME type is left out.
            gifQuery.append("(").append(MediaStore.Files.FileColumns.MIME_TYPE)
                    .append(" ='image/png' ").append(" OR ").append(MediaStore.Files.FileColumns.MIME_TYPE)
                    .append(" ='image/jpeg' ");
            if (includeGif) {
                gifQuery.append(" OR ").append(MediaStore.Files.FileColumns.MIME_TYPE)
                        .append(" ='image/gif' ");
            }
            gifQuery.append(")");

            String imgQuery = imageClause(gifQuery);

            StringBuilder resolution = new StringBuilder();
            // Width at most 4096 and height at most 2160, or the same limits swapped. So 3840x2160
            // and 2160x3840 pass, and 5120x2880 fails. The limit is added only to the video
            // clause, never to images.
            if (filterResolution) {
                // 使用清晰度过滤
                resolution.append(" (( ").append(MediaStore.Files.FileColumns.WIDTH).append(" <= 4096 ")
                        .append(" AND ").append(MediaStore.Files.FileColumns.HEIGHT).append(" <= 2160 ")
                        .append(" ) OR ").append("( ").append(MediaStore.Files.FileColumns.HEIGHT).append(" <= 4096 ")
                        .append(" AND ").append(MediaStore.Files.FileColumns.WIDTH).append(" <= 2160 ")
                        .append(" )) ");
            }

            // 使用Mov过滤
            StringBuilder excludeMov = new StringBuilder();
            excludeMov.append(" ( ").append(MediaStore.Files.FileColumns.DISPLAY_NAME).append(" NOT LIKE '%.mov' ")
                    .append(" AND ").append(MediaStore.Files.FileColumns.DISPLAY_NAME).append(" NOT LIKE '%.MOV'")
                    .append(" ) ");

            StringBuilder videoQuery = new StringBuilder();
            // Videos need a positive file size and a DURATION above 1000. MediaStore stores
            // durations in milliseconds, so clips of one second or less are left out. Names ending
            // in .mov are dropped as well.
            videoQuery.append("(").append(MediaStore.Files.FileColumns.MEDIA_TYPE)
                    .append(" = ").append(MediaStore.Files.FileColumns.MEDIA_TYPE_VIDEO).append(" AND ")
                    .append(MediaStore.Files.FileColumns.SIZE).append(" > 0")
                    .append(" AND ").append(MediaStore.MediaColumns.DURATION).append(" > 1000 ")
                    .append(" AND ");
            videoQuery.append(excludeMov);
            if (filterResolution) {
                videoQuery.append(" AND ").append(resolution);
            }
            videoQuery.append(")");

            StringBuilder section = new StringBuilder();
            // The OR of images and videos is wrapped in parentheses so the AND clauses added below
            // apply to both branches. In SQL, AND binds tighter than OR, so without the wrapping
            // the bucket and path filters would apply only to the video branch.
            if (includeImage && includeVideo) {
                section.append("(");
                section.append(imgQuery).append(" OR ").append(videoQuery);
                section.append(")");
            } else if (includeImage) {
                section.append(imgQuery);
            } else if (includeVideo) {
                section.append(videoQuery);
            } else if (includeGif) {
                // With GIF alone, the clause matches image rows whose MIME type is exactly
                // image/gif. GIF together with Image is handled inside the image clause above.
                section.append(imageClause(MediaStore.Files.FileColumns.MIME_TYPE + " ='image/gif'"));
            }

            // the bucket id is bound as the first selection argument
            if (filterByBucket) {
                section.append(" AND ").append(MediaStore.Files.FileColumns.BUCKET_ID).append("=?");
            }

            // 部分部需要隐藏，使用文件名称过滤
            if (excludedPaths.size() > 0) {
                section.append(" AND ").append(MediaStore.MediaColumns.DATA).append(" NOT IN ").append("(");
                // Adds one ? per excluded path, then removes the trailing comma, so three paths
                // give (?,?,?). The size check stops an empty list from producing NOT IN and then
                // deleting its opening parenthesis. Paths must match the DATA column exactly.
                for (int i = 0; i < excludedPaths.size(); i++) {
                    section.append("?,");
                }
                section.deleteCharAt(section.length() - 1);
                section.append(")");
            }

            ClipperLogger.logInfo(TAG, "section string:" + section.toString());
            return section.toString();
        }

        /**
         * A non-empty image row whose MIME type matches mimeClause.
         */
        private String imageClause(CharSequence mimeClause) {
            return "(" + MediaStore.Files.FileColumns.MEDIA_TYPE + " = " + MediaStore.Files.FileColumns.MEDIA_TYPE_IMAGE
                    + " AND " + mimeClause + " AND " + MediaStore.Files.FileColumns.SIZE + " > 0" + ")";
        }

        /**
         * Arguments come in the same order as the placeholders buildSelection writes: the bucket
         * id first when filtering by bucket, then every excluded path. String.valueOf turns a null
         * bucketId into the text null.
         */
        public final String[] buildSelectionArgs() {
            List<String> args = new ArrayList<>();
            if (filterByBucket) {
                args.add(String.valueOf(bucketId));
            }
            args.addAll(excludedPaths);
            return args.toArray(new String[0]);
        }
    }
}
