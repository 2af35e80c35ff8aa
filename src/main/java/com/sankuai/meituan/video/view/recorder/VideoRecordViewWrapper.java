/*
 * Wraps a VideoRecordView so that one recording is captured as several numbered part files, which
 * are later merged into a single output file. setVideoPath fixes the output file. isPrepared
 * starts part .0 and isCompleted starts each further part. isTranscoding asks the recorder through
 * isFocusLocked and, on false, drops the newest part. getRecordedPathsObservable merges the parts
 * on an io thread and deletes them when the chain is unsubscribed; getCroppedVideoFile then points
 * the recorder at the full output path. The parts list is only touched under lock, and the merge
 * holds that lock too, so any locked call made during a merge waits until it ends.
 */
package com.sankuai.meituan.video.view.recorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.meituan.android.common.sniffer.Sniffer;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.video.utils.VideoUtils2;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.utils.AppLogger;

import java.io.File;
import java.util.ArrayList;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * VideoRecordView 的包装类
 */
public final class VideoRecordViewWrapper implements ExtendedRecordingController {

    public static final String TAG = "VideoRecordViewWrapper";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * The monitor used by every synchronized block in this class, including the one around the
     * whole merge.
     */
    public Object lock;
    public Context context;

    public VideoRecordView recorder;
    /**
     * Full path of the merged file, set by setVideoPath and reset to null by setPaused; outputFile
     * is derived from it and names each part.
     */
    public String videoPath;
    public File outputFile;
    /**
     * 录制到一半时会产生多段录制视频，这里以 List 维护多段视频片段。
     * <ul>
     *     <li>重新录制视频的时候需要将这些分段视频删除，因而 List 成为必要的记忆持有</li>
     *     <li>分段内的所有视频需要合成为单个视频文件再行保存</li>
     * </ul>
     */
    public ArrayList<String> parts;

    static {
        Paladin.record(-8776485571190506496L);
    }

    /**
     * 删除所有视频片段，供取消订阅时的清理动作调用
     */
    public static void deleteParts(VideoRecordViewWrapper wrapper) {
        // Gives PartsCleanupAction, a separate class, access to the private deletePartFiles.
        wrapper.deletePartFiles();
    }

    /**
     * 静态创建方法
     * @param recorder 底层 {@link VideoRecordView} 实例
     * @return 封装后的录制控制实例 {@link VideoRecordViewWrapper}
     */
    public static VideoRecordViewWrapper create(@NonNull VideoRecordView recorder) {
        // When PatchProxy.isSupport reports a redirect, the call is handed to
        // PatchProxy.accessDispatch and the normal body is skipped; many methods below open with
        // the same guard.
        if (PatchProxy.isSupport(new Object[]{recorder}, null, changeQuickRedirect, true, "6f2109448b966dc42844618e3de704c1", 4611686018427387904L)) {
            return (VideoRecordViewWrapper) PatchProxy.accessDispatch(new Object[]{recorder}, null, changeQuickRedirect, true, "6f2109448b966dc42844618e3de704c1");
        }
        return new VideoRecordViewWrapper(recorder);
    }

    private VideoRecordViewWrapper(@NonNull VideoRecordView recorder) {
        if (PatchProxy.isSupport(new Object[]{recorder}, this, changeQuickRedirect, false, "8510fa91b3053654cadaff110e6638ad", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{recorder}, this, changeQuickRedirect, false, "8510fa91b3053654cadaff110e6638ad");
            return;
        }
        // lock and parts exist before any other method can run; context is read from the recorder
        // once and later passed to VideoUtils2.mergeVideosToFile.
        this.lock = new Object();
        this.parts = new ArrayList<>();
        this.recorder = recorder;
        this.context = this.recorder.getContext();
    }

    @Override
    public final void setVideoPath(String outputFullPath) {
        // Only the list entries are forgotten here, and part files already on disk stay; videoPath
        // and outputFile are written outside lock.
        this.videoPath = outputFullPath;
        this.outputFile = new File(this.videoPath);
        synchronized (lock) {
            this.parts.clear();
        }
    }

    @Override
    public final boolean isRecording() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "ecd2859348c3c274ee78160706c6e3b1", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "ecd2859348c3c274ee78160706c6e3b1");
        }
        synchronized (lock) {
            return this.recorder.isRecording();
        }
    }

    @Override
    public final boolean isPrepared() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b1ec80e94b07e05ddab5cda77eb30bdd", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b1ec80e94b07e05ddab5cda77eb30bdd");
        }
        synchronized (lock) {
            // Returns false while recorder.isTorchOn() is true, before parts is cleared, so the
            // current capture keeps its parts.
            if (this.recorder.isTorchOn()) {
                AppLogger.logInfo(TAG, "Watch out! It's recording already, do not call startRecord again.");
                return false;
            }
            // Both values must come from setVideoPath; after setPaused they are null again, so
            // this returns false until a new path is set.
            if (TextUtils.isEmpty(videoPath) || outputFile == null) {
                AppLogger.logInfo(TAG, "setVideoPath should be called to set output file path");
                return false;
            }
            // Clearing makes the first part get suffix .0; old entries leave the list without
            // their files being deleted.
            this.parts.clear();
            return startNextPart();
        }
    }

    private boolean startNextPart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "819841f681bc68dafb407b5fdbcaef78", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "819841f681bc68dafb407b5fdbcaef78");
        }
        synchronized (lock) {
            // The new path is added to parts before the recorder prepares, so the entry stays even
            // when recorder.isPrepared() returns false.
            this.recorder.setVideoPath(generateNextPartPath());
            return this.recorder.isPrepared();
        }
    }

    private String generateNextPartPath() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "820b9023528c1d59fcc51a3c5ea101c0", 4611686018427387904L)) {
            return (String) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "820b9023528c1d59fcc51a3c5ea101c0");
        }
        synchronized (lock) {
            // The part is named after the output file plus the current list size: an outputFile of
            // /data/v/out.mp4 with 2 parts gives /data/v/out.mp4.2. After removeLastPart shrinks
            // the list, the freed suffix is reused.
            File partFile = new File(this.outputFile.getParent(), String.valueOf(TextUtils.concat(this.outputFile.getName(), "." + this.parts.size())));
            final String nextPartPath = partFile.getAbsolutePath();
            this.parts.add(nextPartPath);
            AppLogger.logDebug(TAG, "generate next part of video : " + nextPartPath);
            return nextPartPath;
        }
    }

    @Override
    public final boolean isTranscoding() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "13eefad4ed40111db464503dc3b9c57e", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "13eefad4ed40111db464503dc3b9c57e");
        }
        synchronized (lock) {
            // A false recorder.isFocusLocked() makes the current part count as invalid, and it is
            // dropped; each further false answer drops one more part.
            if (!this.recorder.isFocusLocked()) {
                AppLogger.logInfo(TAG, "pause record failed");
                removeLastPart();
                return false;
            }
            return true;
        }
    }

    /**
     * 暂停录制失败时，需要将最后一段无效视频删除
     */
    private void removeLastPart() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "440e1b05e39c3aeb8291f8d67ce758f6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "440e1b05e39c3aeb8291f8d67ce758f6");
            return;
        }
        // Runs inside the lock taken by isTranscoding. The entry leaves the list even when its
        // file is missing, unreadable or cannot be deleted, and in those cases nothing is logged.
        if (parts != null && !parts.isEmpty()) {
            // 取到最后一个part
            String lastPartPath = parts.remove(parts.size() - 1);
            if (!TextUtils.isEmpty(lastPartPath)) {
                final File invalidateFile = new File(lastPartPath);
                if (invalidateFile.exists() && invalidateFile.canRead() && invalidateFile.isFile() && invalidateFile.delete()) {
                    AppLogger.logInfo(TAG, "remove invalidate video file at : " + lastPartPath);
                }
            }
        }
    }

    @Override
    public final boolean isCompleted() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "b0571db182625d8c5f8b4717aaf7f1e4", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "b0571db182625d8c5f8b4717aaf7f1e4");
        }
        synchronized (lock) {
            // Returns false while recorder.isTorchOn() is true. Otherwise a part is started whose
            // suffix is the current size, so .1 follows a single part .0.
            if (this.recorder.isTorchOn()) {
                AppLogger.logInfo(TAG, "can not resume while recorder is recording.");
                return false;
            }
            return startNextPart();
        }
    }

    @Override
    public final boolean isTorchOn() {
        synchronized (lock) {
            // 底层录制器是否正在录制
            return this.recorder.isTorchOn();
        }
    }

    @Override
    public final boolean isFocusLocked() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "798e2d0557f51f9adbfb49135aabf05d", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "798e2d0557f51f9adbfb49135aabf05d");
        }
        // Delegates to isTranscoding, so a false answer here also drops the newest part through
        // removeLastPart.
        return this.isTranscoding();
    }

    @Override
    public final void stopRecording() {
        synchronized (lock) {
            // The recorder is stopped before the files are deleted, and both run under lock, so
            // startNextPart cannot add a part in between; outputFile itself is never in parts and
            // is left alone.
            this.recorder.stopRecording();
            // 停止录制，需要删除所有视频片段
            deletePartFiles();
        }
    }

    @Override
    public Observable<String> getRecordedPathsObservable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "36b2dce6ddf33a6d71ad59d48a6ac0b6", 4611686018427387904L)) {
            return (Observable<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "36b2dce6ddf33a6d71ad59d48a6ac0b6");
        }
        // Because && short-circuits, isFocusLocked, and so a possible removeLastPart, runs only
        // when isTorchOn() is true; getMergeObservable repeats the same check.
        if (isTorchOn() && !isFocusLocked()) {
            return Observable.error(new RuntimeException("stop record failed at [mergeMultiPartVideoFile]"));
        }
        // The merge runs on the io scheduler and its result is delivered on the main thread;
        // PartsCleanupAction deletes every part when this chain is unsubscribed, and the merged
        // file is kept.
        return getMergeObservable()
                .subscribeOn(Schedulers.io())
                .doOnUnsubscribe(new PartsCleanupAction(this))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<File> getCroppedVideoFile() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "78ae19e772dccbbe57008a39ceb22ae8", 4611686018427387904L)) {
            return (Observable<File>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "78ae19e772dccbbe57008a39ceb22ae8");
        }
        if (isTorchOn() && !isFocusLocked()) {
            return Observable.error(new RuntimeException("stop record failed at [getCroppedVideoFile]"));
        }

        // The path emitted by the merge is not used. Once the merge emits, the recorder is set
        // back to videoPath and asked for its cropped file. Since the merge stream already moves
        // to the main thread, this flatMap body runs there.
        return getRecordedPathsObservable()
                .flatMap(new Func1<String, Observable<File>>() {
                    @Override
                    public Observable<File> call(String s) {
                        if (PatchProxy.isSupport(new Object[]{s}, this, changeQuickRedirect, false, "71fa51c1c077a84f772a36fed883177c", 4611686018427387904L)) {
                            return (Observable<File>) PatchProxy.accessDispatch(new Object[]{s}, this, changeQuickRedirect, false, "71fa51c1c077a84f772a36fed883177c");
                        }
                        synchronized (lock) {
                            recorder.setVideoPath(videoPath);
                            return recorder.getCroppedVideoFile();
                        }
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @NonNull
    private Observable<String> getMergeObservable() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1c2ad62c9b679ef85e0020ed8cbd93b4", 4611686018427387904L)) {
            return (Observable<String>) PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1c2ad62c9b679ef85e0020ed8cbd93b4");
        }
        synchronized (lock) {
            // This check and the one below run when the Observable is built, not when it is
            // subscribed; with no parts it fails at once and never touches the recorder.
            if (parts == null || parts.isEmpty()) {
                return Observable.error(new RuntimeException("cannot merge video with empty parts"));
            }
        }

        if (isTorchOn() && !isFocusLocked()) {
            return Observable.error(new RuntimeException("stop record failed at [getMergeVideoObservable]"));
        }


        // Observable.create runs the merge again on every subscription, on whatever scheduler the
        // caller sets with subscribeOn.
        return Observable.create(new Observable.OnSubscribe<String>() {
            @Override
            public void call(Subscriber<? super String> subscriber) {
                emitMergedPath(subscriber);
            }

            private void emitMergedPath(Subscriber<? super String> subscriber) {
                // Part paths are logged only when AppEnv.isDebugMode() is true.
                if (AppEnv.isDebugMode()) {
                    AppLogger.logDebug(TAG, "merge video : ");
                    printPartPaths();
                }
                // The lock is held for the whole merge, so isTorchOn, onPause and the other locked
                // calls wait until it finishes.
                synchronized (lock) {
                    String outputPath = VideoUtils2.mergeVideosToFile(context, parts, outputFile);
                    // An empty returned path is the only failure signal read here: it ends the
                    // stream with onError. Otherwise the path is emitted once and the stream
                    // completes. Each outcome is also reported to Sniffer.
                    if (TextUtils.isEmpty(outputPath)) {
                        Sniffer.smell("business_basic_function2", "wme_video_record", "type_video_record_merge", "empty output path", "");
                        subscriber.onError(new RuntimeException("merge video failed"));
                    } else {
                        Sniffer.normal("business_basic_function2", "wme_video_record", "type_video_record_merge");
                        subscriber.onNext(outputPath);
                        subscriber.onCompleted();
                    }
                }
            }
        });
    }

    private void deletePartFiles() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "024bba7e0b94ee0faa638d17c74910ca", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "024bba7e0b94ee0faa638d17c74910ca");
            return;
        }
        synchronized (lock) {
            for (String path : parts) {
                File video = new File(path);
                // Only existing, writable regular files are deleted. A failed delete is logged,
                // but the clear below still drops the path, so that file is no longer tracked.
                if (video.exists() && video.isFile() && video.canWrite()) {
                    if (!video.delete()) {
                        AppLogger.logInfo(TAG, "remove part file at [" + path + "] failed");
                    } else {
                        AppLogger.logDebug(TAG, "remove part file at [" + path + "]");
                    }
                }
            }
            parts.clear();
        }
    }

    private void printPartPaths() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "5154246b87f331e8c3fc1a8b507e7f5d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "5154246b87f331e8c3fc1a8b507e7f5d");
            return;
        }
        synchronized (lock) {
            for (String path : parts) {
                // indexOf gives the position of the first equal entry in the list.
                AppLogger.logDebug(TAG, "[path" + parts.indexOf(path) + "] : " + path);
            }
        }
    }

    @Override
    public ArrayList<String> getSegmentPaths() {
        synchronized (lock) {
            // Returns the live list rather than a copy: later add, remove and clear calls in this
            // class change what the caller holds, and the caller reads it outside lock.
            return parts;
        }
    }

    @Override
    public final void onPause() {
        synchronized (lock) {
            // Both lifecycle calls wait for lock, so they block while a merge is running.
            this.recorder.onPause();
        }
    }

    @Override
    public final void onResume() {
        synchronized (lock) {
            this.recorder.onResume();
        }
    }

    @Override
    public void setPaused(boolean paused) {
        if (PatchProxy.isSupport(new Object[]{new Byte(paused ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1b8ddb5bdc88172ba3f8d417addfef39", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{new Byte(paused ? (byte) 1 : (byte) 0)}, this, changeQuickRedirect, false, "1b8ddb5bdc88172ba3f8d417addfef39");
            return;
        }
        synchronized (lock) {
            // Either value of paused discards the parts and the output path, so setVideoPath must
            // be called again before isPrepared can succeed; the flag is handed to the recorder
            // only after that.
            deletePartFiles();
            videoPath = null;
            outputFile = null;
            recorder.setPaused(paused);
        }
    }

    @Override
    public void setInfoListener(@NonNull RecordingController.InfoListener listener) {
        if (PatchProxy.isSupport(new Object[]{listener}, this, changeQuickRedirect, false, "eb9bb7987a8ee5064dbc9bdbc5813564", 4611686018427387904L)) {
            PatchProxy.accessDispatch(new Object[]{listener}, this, changeQuickRedirect, false, "eb9bb7987a8ee5064dbc9bdbc5813564");
            return;
        }
        // Passed straight to the recorder without taking lock.
        recorder.setInfoListener(listener);
    }
}
