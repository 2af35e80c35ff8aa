package com.sankuai.waimai.gallery.util;

import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import java.util.ArrayList;

/**
 * Reads the device's images from MediaStore.
 */
public final class GalleryAlbums {

    private GalleryAlbums() {
    }

    /** File paths of all images, newest first; empty when the query gives nothing. */
    public static ArrayList<String> getAllImagePaths(Context context) {
        ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return paths;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    paths.add(path);
                }
            }
        } finally {
            cursor.close();
        }
        return paths;
    }

    /** Same as getAllImagePaths. */
    public static ArrayList<String> getAllImages(Context context) {
        return getAllImagePaths(context);
    }

    /** Same as getAllImagePaths. */
    public static ArrayList<String> loadAllImages(Context context) {
        return getAllImagePaths(context);
    }

    /**
     * File paths of the images in one album (MediaStore bucket), newest first. The privacy token
     * of the caller's scene is not needed by this query.
     */
    public static ArrayList<String> getAlbumImages(Context context, int bucketId, String privacyToken) {
        ArrayList<String> paths = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, MediaStore.Images.Media.BUCKET_ID + "=?",
                new String[]{String.valueOf(bucketId)}, MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return paths;
        }
        try {
            while (cursor.moveToNext()) {
                String path = cursor.getString(0);
                if (path != null) {
                    paths.add(path);
                }
            }
        } finally {
            cursor.close();
        }
        return paths;
    }

    /** Same as getAlbumImages. */
    public static ArrayList<String> loadBucketImages(Context context, int bucketId, String privacyToken) {
        return getAlbumImages(context, bucketId, privacyToken);
    }

    /**
     * The albums (MediaStore buckets) holding images, each with its image count and newest image
     * as cover, ordered by their newest image.
     */
    public static ArrayList<Album> getAlbums(Context context, String privacyToken) {
        ArrayList<Album> albums = new ArrayList<>();
        Cursor cursor = context.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.BUCKET_ID, MediaStore.Images.Media.BUCKET_DISPLAY_NAME,
                        MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_MODIFIED + " DESC");
        if (cursor == null) {
            return albums;
        }
        try {
            java.util.LinkedHashMap<Integer, Album> byBucket = new java.util.LinkedHashMap<>();
            while (cursor.moveToNext()) {
                int bucketId = cursor.getInt(0);
                Album album = byBucket.get(bucketId);
                if (album == null) {
                    album = new Album(bucketId, cursor.getString(1), cursor.getString(2), 0);
                    byBucket.put(bucketId, album);
                }
                album.count++;
            }
            albums.addAll(byBucket.values());
        } finally {
            cursor.close();
        }
        return albums;
    }

    /**
     * An image album: its MediaStore bucket id, id (-1 for "all images"), name, cover image path and
     * image count.
     */
    public static final class Album {
        public int id;
        public String name;
        public String coverPath;
        public int count;

        public Album(int bucketId, String name, String coverPath, int count) {
            this.id = bucketId;
            this.name = name;
            this.coverPath = coverPath;
            this.count = count;
        }

        /** The synthetic "all images" album (bucket id -1, no name). */
        public static Album createAllImagesAlbum(int count, String coverPath) {
            return new Album(-1, null, coverPath, count);
        }
    }
}
