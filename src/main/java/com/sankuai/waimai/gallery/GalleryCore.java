/*
 * Keeps the ordered list of ImageTask entries behind an image upload grid and runs their uploads
 * through a TaskQueueRunner. requestStoragePermission or takePhoto opens an image selector route
 * that carries the current urls. Results come back through handleActivityResult, which compares
 * the returned selection with imageTasks and hands new urls to addImageUrls; that method appends
 * tasks, reindexes them and starts the runner. The runner reports back through UploadTaskCallback,
 * which updates the task at index taskId and refreshes the view, so each task's id has to equal
 * its position; reindexTasks restores this after changes. A preview result only prunes tasks,
 * through syncImageUrls, and the adapter shares the imageTasks list object.
 */
package com.sankuai.waimai.gallery;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.DrawableRes;
import android.support.annotation.MainThread;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.Log;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.common.sniffer.bean.Constants;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.shell.aspect.MemoryGcHook;
import com.sankuai.waimai.gallery.adapter.GalleryAdapter;
import com.sankuai.waimai.gallery.api.DialogProvider;
import com.sankuai.waimai.gallery.api.GalleryApi;
import com.sankuai.waimai.gallery.util.ApplicationUtil;
import com.sankuai.waimai.gallery.util.ImageTask;
import com.sankuai.waimai.gallery.util.ImageUploadTaskRunner;
import com.sankuai.waimai.gallery.util.TaskQueueRunner;
import com.sankuai.waimai.gallery.widget.GalleryUploadView2;
import com.sankuai.wme.RouteBuilder;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.monitor.MonitorManager2;
import com.sankuai.wme.seed.SeedManager;
import com.sankuai.wme.utils.AppLogger;
import com.sankuai.wme.utils.ToastUtils2;

import java.util.ArrayList;

import meituan.permission.PermissionCallback;
import meituan.permission.PermissionChecker2;

/**
 * Every method with a PatchProxy block first asks PatchProxy.isSupport, using the static
 * changeQuickRedirect field, whether the call is redirected. If it is, PatchProxy.accessDispatch
 * handles the call, the body after it is skipped, and the dispatched value is returned where the
 * method has one.
 */
public class GalleryCore {
    public String imageCacheKey = "ImageUploadController_images";
    public static final String TAG = "GalleryController";
    /**
     * Business code passed with REPORT_NAME_UPLOAD and a status string to
     * seedStore.savePmLogWithInfo on each upload success and on each code 1 failure.
     */
    public static final String BIZ_CODE_UPLOAD = "30009942";

    public static final String REPORT_NAME_UPLOAD = "submit_upload_picture_report";
    public static final String STATUS_SUCCESS = "success";
    public static final String QUEUE_RUNNER_TAG = "QUEUETASKRUNNER";
    public static final String STATUS_ERROR = "error";

    @NonNull
    public GalleryUploadView2 uploadView;

    /**
     * Null until initAdapter runs; refreshAdapter checks for that.
     */
    public GalleryAdapter adapter;
    public @NonNull
    TaskQueueRunner<ImageTask, String> taskRunner;
    public @NonNull
    ArrayList<ImageTask> imageTasks = new ArrayList<>();

    /**
     * Upper bound sent to the image selector as image_count_limit; nothing in this class checks
     * imageTasks against it.
     */
    public int countLimit;
    @NonNull
    public Activity activity;
    /**
     * Both request codes come from the config, and they are the only codes handleActivityResult
     * claims.
     */
    public int selectRequestCode;
    public int previewRequestCode;
    @NonNull
    public Context context;
    public GalleryConfig config;
    public int placeholderRes;
    /**
     * False while the images are only shown (for example under audit); taps then open the viewer
     * instead of the edit actions.
     */
    public boolean editable = true;

    public GalleryCore(@NonNull Activity activity, @NonNull GalleryUploadView2 uploadView, @NonNull GalleryConfig config, int countLimit, @DrawableRes int placeholderRes) {
        Object[] params = {activity, uploadView, config, new Integer(countLimit), new Integer(placeholderRes)};
        // When the constructor call is dispatched, none of the fields below are set here.
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "16e78f47260c1046843c902ec0b3b873", 6917529027641081856L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "16e78f47260c1046843c902ec0b3b873");
            return;
        }
        this.config = config;
        this.activity = activity;
        this.context = activity;
        this.uploadView = uploadView;
        this.taskRunner = new ImageUploadTaskRunner(context);
        // The callback is attached here, before any method can call start on the runner.
        this.taskRunner.callback = new UploadTaskCallback();

        this.countLimit = countLimit;
        this.selectRequestCode = this.config.selectImageRequestCode;
        this.previewRequestCode = this.config.previewImageRequestCode;
        this.placeholderRes = placeholderRes;
    }

    /**
     * Asks the view to build its adapter and attaches it; until this runs, refreshAdapter does
     * nothing.
     */
    private void initAdapter() {
        adapter = uploadView.createAdapter();
        uploadView.setAdapter(adapter);
    }

    public final void requestStoragePermission(final Activity activity) {
        Object[] params = {activity};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "2bb60726a2d56baf01f745c6d46481ee", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "2bb60726a2d56baf01f745c6d46481ee");
            return;
        }
        // The check is asynchronous and its answer arrives in onResult. The second string is
        // passed to PermissionChecker2 as given.
        PermissionChecker2.checkPermissionAsync(activity, "Storage.read",
                "dj-970ebc21b2c1358f", new PermissionCallback() {
                    @Override
                    public final void onResult(boolean isSucceed, int reqCode) {
                        if (!isSucceed) {
                            // On denial the app name fills two format arguments of the toast text;
                            // the callback reads the activity field, not the method parameter.
                            String appName = ApplicationUtil.getAppName(GalleryCore.this.activity);
                            ToastUtils2.showToast(GalleryCore.this.activity.getString(R.string.gallery_permission_store_failure_toast, appName, appName));
                        } else {
                            // A granted permission leads to the selector, which still refuses to
                            // open while an upload is running.
                            showImageSelector();
                        }
                    }
                });
    }

    public final boolean isEditable() {
        return editable;
    }

    public final void setEditable(boolean editable) {
        this.editable = editable;
    }

    public final void takePhoto() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "b9e7cb7c83a48b360092c67da6ac1534", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "b9e7cb7c83a48b360092c67da6ac1534");
            return;
        }
        // Builds the same route as the selector and adds take_photo_immediately. Unlike
        // showImageSelector, it makes no isUploading check and sets no slide animation.
        RouteBuilder route = buildSelectRoute();
        route.putBoolean("take_photo_immediately", true);
        route.launchForResult(activity, selectRequestCode);
    }

    public final void refreshAdapter() {
        GalleryAdapter adapter = this.adapter;
        if (adapter != null) {
            // Hands over the current list reference, so a list swapped in by setImageTasks or
            // replaceImageTasks reaches the adapter only through this call.
            adapter.imageTasks = imageTasks;
            adapter.notifyDataSetChanged();
        }
    }

    private GalleryConfig getConfig() {
        return config;
    }

    public final boolean isUploading() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "dae00ce8016dbafa4a73f01162db3361", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "dae00ce8016dbafa4a73f01162db3361");
        }
        // Reads the runner's running flag directly; showImageSelector uses it to block a new
        // selection during an upload.
        return taskRunner.running;
    }

    public void startUploadTask(ImageTask task) {
        Object[] params = {task};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "e470f131475661749bf4a4a2a40686e0", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "e470f131475661749bf4a4a2a40686e0");
        } else {
            // Starts one task; the imageTasks list and the task ids are left as they are.
            taskRunner.start(task);
        }
    }

    private void showImageSelector() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "bebe49e3cb45da1c8ffad1ef94dd52df", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "bebe49e3cb45da1c8ffad1ef94dd52df");
        } else if (isUploading()) {
            // While the runner is busy the selector is not opened, and the user only sees a toast.
            ToastUtils2.showToastById(context, R.string.gallery_comment_image_is_uploading);
        } else {
            // Opens the selector with a slide-in from the bottom; its result returns to
            // handleActivityResult under selectRequestCode.
            buildSelectRoute().setSize(R.anim.gallery_common_slide_in_from_bottom, R.anim.gallery_common_stay_still).launchForResult(context, selectRequestCode);
        }
    }

    @NonNull
    private RouteBuilder buildSelectRoute() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "dee52a9986945c63e589f5b2ee22d3b7", 4611686018427387904L)) {
            return (RouteBuilder) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "dee52a9986945c63e589f5b2ee22d3b7");
        }
        // The urls of the current tasks go out as pre_selected_images in list order;
        // handleActivityResult later compares the returned selection with imageTasks.
        ArrayList<String> oldUrls = new ArrayList<>();
        for (ImageTask task : imageTasks) {
            oldUrls.add(task.getImageUrl());
        }
        return MemoryGcHook.createRoute(WmRouterHelper.getInstance(), "/image/select").putInt("image_count_limit", countLimit).putSerializable("pre_selected_images", oldUrls).putParcelable("gallery_configuration", getConfig());
    }

    private void setImageTasks(@NonNull ArrayList<ImageTask> imageTasks) {
        Object[] params = {imageTasks};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "4ec0a640107e3f7001331c218c2c59d2", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "4ec0a640107e3f7001331c218c2c59d2");
        } else {
            // The list is replaced, not copied, and reindexTasks is not called, so the caller's
            // tasks must already carry ids equal to their positions.
            this.imageTasks = imageTasks;
            refreshAdapter();
        }
    }

    private void replaceImageTasks(@NonNull ArrayList<ImageTask> imageTasks) {
        Object[] params = {imageTasks};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "ed8a79283d9dd889cae868e500f739ea", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "ed8a79283d9dd889cae868e500f739ea");
            return;
        }
        // No upload is started here, so a task still in INIT or UPLOADING is marked FAILED instead
        // of appearing to be in progress; other statuses are kept.
        for (ImageTask task : imageTasks) {
            if (task.getStatus() == ImageTask.Status.UPLOADING || task.getStatus() == ImageTask.Status.INIT) {
                task.setStatus(ImageTask.Status.FAILED);
            }
        }
        this.imageTasks = imageTasks;
        refreshAdapter();
    }

    @MainThread
    public final boolean cancelUpload() {
        // Returns whatever taskRunner.cancel reports, and is marked to run on the main thread.
        return taskRunner.cancel();
    }

    /**
     * Teardown entry point: the result of cancelUpload is ignored here.
     */
    public void release() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "1763e77725c2be0a03c0d61789babead", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "1763e77725c2be0a03c0d61789babead");
            return;
        }
        cancelUpload();
        GalleryApi.reset();
    }

    /**
     * Applies a preview result. Tasks are only removed, never added, and the return value says
     * whether anything changed.
     */
    private boolean syncImageUrls(ArrayList<String> imageUrls) {
        Object[] params = {imageUrls};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "62d26bd4327a0d4b9d8eab30c2d0f6d3", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "62d26bd4327a0d4b9d8eab30c2d0f6d3");
        }
        boolean changed = false;
        // sync exist tasks
        if (imageUrls == null || imageUrls.isEmpty()) {
            if (!imageTasks.isEmpty()) {
                imageTasks.clear();
                changed = true;
            }
        } else {
            // Walks both lists in step. A task whose url differs from the url at the same index is
            // removed, and the index steps back so the task shifted into that slot is compared
            // next. Example: with tasks a,b,c and urls a,c, b is dropped at index 1, then c moves
            // to index 1 and matches. With tasks a,b and urls x,b, both tasks are dropped, because
            // neither matches x at index 0.
            for (int i = 0; i < imageUrls.size() && i < imageTasks.size(); ++i) {
                ImageTask task = imageTasks.get(i);
                if (!TextUtils.equals(task.getImageUrl(), imageUrls.get(i))) {
                    imageTasks.remove(i);
                    // recheck the task that moved into this position
                    i--;
                    changed = true;
                }
            }

            // drop tasks beyond the selected urls
            int originSize = imageUrls.size();
            while (imageTasks.size() > originSize) {
                imageTasks.remove(originSize);
                changed = true;
            }
        }
        // Removals shift positions, so the ids are rebuilt; reindexTasks also refreshes the view.
        if (changed) {
            reindexTasks();
        }

        return changed;
    }

    private void clearImageTasks(boolean reIndex) {
        Object[] params = {new Byte(reIndex ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "5d8fe1d6e3e310e46deda45de2ac656d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "5d8fe1d6e3e310e46deda45de2ac656d");
            return;
        }
        // When reIndex is true, reindexTasks runs on the now empty list, sets no ids and only
        // refreshes the view.
        imageTasks.clear();
        if (reIndex) {
            reindexTasks();
        }
    }

    private void addImageUrls(ArrayList<String> urls) {
        Object[] params = {urls};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "f69f64a7941d6b4a31992b9ec6418582", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "f69f64a7941d6b4a31992b9ec6418582");
        } else {
            // New tasks go to the end, and reindexTasks gives them ids equal to their positions
            // before the runner starts. Example: two existing tasks plus url d give the d task id
            // 2. The runner receives the whole list, so earlier tasks are handed over too.
            if (urls != null && !urls.isEmpty()) {
                for (String path : urls) {
                    imageTasks.add(new ImageTask(path));
                }
                reindexTasks();

                // start upload task
                taskRunner.start(imageTasks);
            }
            // Runs even for null or empty urls, so the view is refreshed either way.
            uploadView.refresh();
        }
    }

    private void addUploadedImages(ArrayList<String> thumbnailUrls, ArrayList<String> imageUrls) {
        Object[] params = {thumbnailUrls, imageUrls};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "5b7efbe7c00100bfd68c33029d0f4d9c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "5b7efbe7c00100bfd68c33029d0f4d9c");
        } else if (thumbnailUrls != null && !thumbnailUrls.isEmpty() && imageUrls != null && !imageUrls.isEmpty() && thumbnailUrls.size() == imageUrls.size()) {
            for (int i = 0; i < thumbnailUrls.size(); i++) {
                ImageTask task = new ImageTask(imageUrls.get(i));
                task.setUploadedUrl(imageUrls.get(i));
                task.setThumbnailUrl(thumbnailUrls.get(i));
                task.setStatus(ImageTask.Status.OK);
                // Appended without a reindexTasks call, so these tasks keep the id they were built
                // with.
                imageTasks.add(task);
            }
            uploadView.refresh();
        } else {
            uploadView.refresh();
        }
    }

    private boolean updatePercent(int taskId, int percent) {
        Object[] params = {new Integer(taskId), new Integer(percent)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "1534db166df78b4626e964324267044b", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "1534db166df78b4626e964324267044b");
        } else if (taskId < 0 || taskId >= imageTasks.size()) {
            return false;
        } else {
            imageTasks.get(taskId).setPercent(percent);
            uploadView.refresh();
            return true;
        }
    }

    private boolean updateUploadedUrl(int taskId, String uploadedUrl, boolean refresh) {
        Object[] params = {new Integer(taskId), uploadedUrl, new Byte(refresh ? (byte) 1 : (byte) 0)};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "f686511cd1e09635433f1ddb3eb9d5e0", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "f686511cd1e09635433f1ddb3eb9d5e0");
        } else if (taskId < 0 || taskId >= imageTasks.size()) {
            return false;
        } else {
            imageTasks.get(taskId).setUploadedUrl(uploadedUrl);
            // handleUploadSuccess passes false here because it calls updateStatus right after, and
            // that call refreshes anyway.
            if (refresh) {
                uploadView.refresh();
            }
            return true;
        }
    }

    private boolean updateStatus(int taskId, ImageTask.Status status) {
        Object[] params = {new Integer(taskId), status};
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "550d8b08795e2a8883fca643490130fd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "550d8b08795e2a8883fca643490130fd");
        } else if (taskId < 0 || taskId >= imageTasks.size()) {
            return false;
        } else {
            // Uses the same index lookup as updatePercent; every accepted change refreshes the
            // view.
            imageTasks.get(taskId).setStatus(status);
            uploadView.refresh();
            return true;
        }
    }

    public final void reindexTasks() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "416a3c758e37bfaff60d2cac4840427f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "416a3c758e37bfaff60d2cac4840427f");
            return;
        }
        // Example: three tasks x,y,z left after removals get ids 0, 1 and 2, matching the indexes
        // the update methods use.
        for (int i = 0; i < imageTasks.size(); ++i) {
            ImageTask task = imageTasks.get(i);
            task.setTaskId(i);
        }
        uploadView.refresh();
    }

    private boolean containsUnfinishedTask() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "5ed170ba80b3da17f42eea5855d0904a", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "5ed170ba80b3da17f42eea5855d0904a");
        }
        // Any status other than OK counts, FAILED included; an empty list returns false.
        for (ImageTask task : imageTasks) {
            if (task.getStatus() != ImageTask.Status.OK) {
                return true;
            }
        }
        return false;
    }

    public ArrayList<String> getUploadedUrls() {
        // Returns null, not an empty list, when there are no tasks, so callers must handle both.
        if (imageTasks.size() == 0) {
            return null;
        }
        ArrayList<String> uploadedUrls = new ArrayList<String>();
        // Tasks without an uploaded url are skipped, so the result can be shorter than imageTasks
        // and does not line up with it by index. Example: three tasks with one still uploading
        // give two urls.
        for (ImageTask task : imageTasks) {
            String url = task.getUploadedUrl();
            if (!TextUtils.isEmpty(url)) {
                uploadedUrls.add(url);
            }
        }
        return uploadedUrls;
    }

    public final ArrayList<String> getImageUrls() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "fcfa26d0d59f939aa1383394a281793b", 4611686018427387904L)) {
            return (ArrayList) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "fcfa26d0d59f939aa1383394a281793b");
        }
        ArrayList<String> urls = new ArrayList<String>();
        for (ImageTask task : imageTasks) {
            // Lists the image url of every task in order, whatever its status.
            urls.add(task.getImageUrl());
        }
        return urls;
    }

    /**
     * True when no task is left unfinished (also for an empty list).
     */
    public final boolean isAllUploaded() {
        return !hasUnfinishedTasks();
    }

    private boolean hasUnfinishedTasks() {
        Object[] params = new Object[0];
        if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "6d49f3d31d195e9faaf856a742556b3c", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "6d49f3d31d195e9faaf856a742556b3c");
        }
        // Gives the same answer as containsUnfinishedTask; the explicit check makes the false
        // result for an empty list visible.
        if (imageTasks.isEmpty()) {
            return false;
        }
        for (ImageTask task : imageTasks) {
            if (task.getStatus() != ImageTask.Status.OK) {
                return true;
            }
        }
        return false;
    }

    public final boolean handleActivityResult(int requestCode, int resultCode, Intent intent) {
        if (requestCode == selectRequestCode) {
            if (resultCode == Activity.RESULT_OK && intent != null) {
                try {
                    // The selector returns the full selection, not only the additions.
                    ArrayList<String> imageUrls = (ArrayList<String>) intent.getSerializableExtra("selected_images");
                    ArrayList<ImageTask> removeImages = new ArrayList<ImageTask>();
                    // An empty selection clears every task and reindexes.
                    if (imageUrls.isEmpty()) {
                        clearImageTasks(true);
                        return true;
                    }
                    // Tasks whose url is no longer selected are collected for removal. Urls that
                    // already have a task are taken out of imageUrls, which leaves only the new
                    // picks. Example: tasks a,b,c with selection b,c,d remove a and leave d to
                    // add. Removal waits for removeAll because this loop is iterating imageTasks.
                    for (ImageTask task : imageTasks) {
                        if (!imageUrls.contains(task.getImageUrl())) {
                            removeImages.add(task);
                        } else {
                            imageUrls.remove(task.getImageUrl());
                        }
                    }
                    imageTasks.removeAll(removeImages);
                    // Appends the remaining new urls, reindexes and starts uploads; if no new urls
                    // remain, it only refreshes the view and makes no reindexTasks call.
                    addImageUrls(imageUrls);
                } catch (ClassCastException e) {
                    AppLogger.logExceptionWithTag(TAG, e);
                    MonitorManager2.getInstance().reportException(e, TAG);
                }
            }
            // Returning true tells the caller the result was consumed, even when it was cancelled
            // or carried no data.
            return true;
        } else if (requestCode == previewRequestCode) {
            if (resultCode == Activity.RESULT_OK) {
                if (intent != null) {
                    try {
                        ArrayList<String> imageUrls = (ArrayList<String>) intent.getSerializableExtra("selected_images");
                        // The returned list is matched by position against the tasks;
                        // syncImageUrls only removes tasks, so urls it cannot match add nothing,
                        // and its boolean result is ignored here.
                        syncImageUrls(imageUrls);
                    } catch (ClassCastException e) {
                        AppLogger.logExceptionWithTag(TAG, e);
                        MonitorManager2.getInstance().reportException(e, TAG);
                    }
                }
            }
            return true;
        }

        // Any other request code is left for the caller.
        return false;
    }

    public static final String SNIFFER_TASK_NAME = "wme_uploadpic_task";
    public static final String SNIFFER_TASK_TYPE = "type_uploadpic_task";

    /**
     * Receives the runner's events, applies each to the task at index taskId and refreshes the
     * upload view; it also answers shouldStop.
     */
    private final class UploadTaskCallback implements TaskQueueRunner.Callback2 {
        public static ChangeQuickRedirect changeQuickRedirect;

        private UploadTaskCallback() {
            Object[] params = {GalleryCore.this};
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "e0aa07c5de861df542d73076c1536000", 6917529027641081856L)) {
                PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "e0aa07c5de861df542d73076c1536000");
            }
        }

        @Override
        public void onTaskStarted(int taskId, int code, int flag) {
            Object[] params = {new Integer(taskId), new Integer(code), new Integer(flag)};
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "1abe6c3816971891332dc24e60b68702", 4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "1abe6c3816971891332dc24e60b68702");
                return;
            }
            // The code argument is written into the task's percent.
            updatePercent(taskId, code);
        }

        @Override
        public void onProgress(int taskId, int progress) {
            Object[] params = {new Integer(taskId), new Integer(progress)};
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "1cffc770bda2a6b8edbd1778b648ce09", 4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "1cffc770bda2a6b8edbd1778b648ce09");
                return;
            }
            // Each progress event marks the task UPLOADING; the progress number itself is not
            // stored.
            updateStatus(taskId, ImageTask.Status.UPLOADING);
        }

        @Override
        public void onTaskFailed(int taskId, int code, String imageUrl) {
            Object[] params = {new Integer(taskId), new Integer(code), imageUrl};
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "b4887027a9c37503fed926d206963114", 4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "b4887027a9c37503fed926d206963114");
                return;
            }
            updateStatus(taskId, ImageTask.Status.FAILED);
            // Only code 1 shows a toast and writes the error log and the Sniffer.smell record with
            // the image url; other codes only mark the task FAILED.
            if (code == 1) {
                ToastUtils2.showToastById(context, R.string.gallery_comment_image_single_image_upload_failed);

                SeedManager.getInstance().seedStore
                        .savePmLogWithInfo(BIZ_CODE_UPLOAD,
                                REPORT_NAME_UPLOAD,
                                STATUS_ERROR,
                                context.getString(R.string.gallery_comment_image_single_image_upload_failed),
                                null, GalleryCore.class.getSimpleName(), QUEUE_RUNNER_TAG);
                Sniffer.smell(Constants.DEFAULT_BUSINESS,
                        GalleryCore.SNIFFER_TASK_NAME,
                        GalleryCore.SNIFFER_TASK_TYPE, imageUrl, "");

            }
        }

        @Override
        public boolean shouldStop() {
            Object[] params = new Object[0];
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "d4a6e4f1d3ef09315d50ecf81e49278f", 4611686018427387904L)) {
                return (Boolean) PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "d4a6e4f1d3ef09315d50ecf81e49278f");
            }
            // The runner's stop query is answered with whether the host activity is finishing.
            return activity.isFinishing();
        }

        private void handleUploadSuccess(int taskId, String uploadedUrl, int taskCount) {
            Object[] params = {new Integer(taskId), uploadedUrl, new Integer(taskCount)};
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "a7056d0a56ae646a8a01799b8b84452b", 4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "a7056d0a56ae646a8a01799b8b84452b");
                return;
            }
            // The url is stored first without a refresh, and the status change that follows
            // refreshes once for both.
            updateUploadedUrl(taskId, uploadedUrl, false);
            updateStatus(taskId, ImageTask.Status.OK);
            // Success is logged with the same business code and report name as failures, but with
            // STATUS_SUCCESS, and Sniffer.normal records it.
            SeedManager.getInstance().seedStore
                    .savePmLogWithInfo(BIZ_CODE_UPLOAD,
                            REPORT_NAME_UPLOAD,
                            STATUS_SUCCESS,
                            context.getString(R.string.gallery_comment_image_upload_success),
                            null, GalleryCore.class.getSimpleName(), QUEUE_RUNNER_TAG);
            Sniffer.normal(Constants.DEFAULT_BUSINESS,
                    GalleryCore.SNIFFER_TASK_NAME,
                    GalleryCore.SNIFFER_TASK_TYPE);
        }

        @Override
        public void onTaskCompleted(int taskId, Object uploadedUrl, int taskCount) {
            // The runner's result is cast to String, so a result that is not a string throws
            // ClassCastException here.
            handleUploadSuccess(taskId, (String) uploadedUrl, taskCount);
        }

        @Override
        public void onFinished(int successCount, int failedCount) {
            Object[] params = {new Integer(successCount), new Integer(failedCount)};
            if (PatchProxy.isSupport(params, this, changeQuickRedirect, false, "cf3d58d7fc329ebe4962b9177f0da556", 4611686018427387904L)) {
                PatchProxy.accessDispatch(params, this, changeQuickRedirect, false, "cf3d58d7fc329ebe4962b9177f0da556");
                return;
            }
            int totalCount = successCount + failedCount;
            // A batch with no outcomes shows nothing.
            if (totalCount <= 0) {
                return;
            }

            if (failedCount > 0) {
                // All failures are reported in one dialog through the provider from GalleryApi;
                // without a provider, only an error is logged. Example: 3 successes and 2 failures
                // format the retry message with 2.
                DialogProvider dialogHook = GalleryApi.getDialogProvider();
                if (dialogHook != null) {
                    dialogHook.showDialog(
                            context,
                            context.getString(R.string.gallery_comment_image_upload_failed_title),
                            context.getString(R.string.gallery_comment_image_upload_failed_retry,
                                    Integer.valueOf(failedCount)),
                            context.getString(R.string.gallery_retry),
                            new DialogInterface.OnClickListener() {

                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // Retry hands the whole current list to the runner again, not
                                    // only the failed tasks.
                                    taskRunner.start(imageTasks);
                                }
                            },
                            context.getString(R.string.gallery_cancel),
                            null
                    );
                } else {
                    Log.e("ImageUploadController", "DialogHook is null");
                }
            }
        }
    }

    /**
     * Shared by every PatchProxy.isSupport check in GalleryCore.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(3074946403063951719L);
    }
}
