package com.sankuai.waimai.gallery.util;

import java.io.Serializable;

/**
 * One picked image and its upload: the local (or already remote) imageUrl, the url the upload
 * gave back, its thumbnail, the upload status and percent. taskId is the task's position in the
 * gallery list (GalleryCore.reindexTasks keeps it so). Serializable because the list is saved
 * with the view state.
 */
public class ImageTask implements TaskQueueRunner.QueueTask, Serializable {

    public enum Status {
        INIT,
        UPLOADING,
        OK,
        FAILED
    }

    private final String imageUrl;
    private String uploadedUrl;
    private String thumbnailUrl;
    private Status status = Status.INIT;
    private int taskId;
    private int percent;

    public ImageTask(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getUploadedUrl() {
        return uploadedUrl;
    }

    public void setUploadedUrl(String uploadedUrl) {
        this.uploadedUrl = uploadedUrl;
    }

    public String getThumbnailUrl() {
        return thumbnailUrl;
    }

    public void setThumbnailUrl(String thumbnailUrl) {
        this.thumbnailUrl = thumbnailUrl;
    }

    public Status getStatus() {
        return status;
    }

    public void setStatus(Status status) {
        this.status = status;
    }

    @Override
    public int getTaskId() {
        return taskId;
    }

    public void setTaskId(int taskId) {
        this.taskId = taskId;
    }

    /**
     * Upload progress from 0 to 100, meaningful while UPLOADING.
     */
    public int getPercent() {
        return percent;
    }

    public void setPercent(int percent) {
        this.percent = percent;
    }

    /**
     * A task that uploaded successfully is not run again.
     */
    @Override
    public boolean isComplete() {
        return status == Status.OK;
    }
}
