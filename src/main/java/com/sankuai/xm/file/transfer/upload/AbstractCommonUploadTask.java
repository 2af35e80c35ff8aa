/*
 * Runs one upload as a task: start and resume each report a state change, then share one routine
 * that stamps the start time, calls prepare and then upload, records a final biz code and returns
 * 0 or an error code. Stop and suspend do nothing and return 0.
 */
package com.sankuai.xm.file.transfer.upload;

import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.xm.file.transfer.AbstractTask;
import com.sankuai.xm.file.util.FileLogUtil;

public abstract class AbstractCommonUploadTask extends AbstractTask implements ISingleUpload {
    public static ChangeQuickRedirect changeQuickRedirect;

    public AbstractCommonUploadTask(int bizType, long fileId, int fileType, int fileSize) {
        super(bizType, fileId, fileType, fileSize);
    }

    @Override
    public int start() {
        notifyStateChanged(1);
        return startImpl();
    }

    @Override
    public int resume() {
        // Differs from start only in the state value reported before the shared routine.
        notifyStateChanged(2);
        return startImpl();
    }

    private int startImpl() {
        FileLogUtil.d("AbstractCommonUploadTask::startImpl => task start: %d", mContext.getTaskId());
        mContext.getStatisticEntry().taskStartTime = System.currentTimeMillis();
        // On prepare failure this returns mLastError as it stands, without recording a biz code or
        // notifying an error.
        if (!prepare()) {
            FileLogUtil.e("AbstractCommonUploadTask::startImpl => prepare fail task quit: %d",
                    mContext.getTaskId());
            return mLastError;
        }

        // Timing starts after prepare, so createPathTime covers only the upload call.
        long createPathStartTime = System.currentTimeMillis();
        if (!upload()) {
            mContext.getStatisticEntry().createPathTime = System.currentTimeMillis() - createPathStartTime;
            // the recorded biz code differs from the error reported and returned
            recordFinalBizCode(11009);
            notifyError(11015);
            FileLogUtil.e("AbstractCommonUploadTask::startImpl => task quit " +
                            "[task id: %d] ERROR_UPLOAD_BLOCK_FAIL",
                    mContext.getTaskId());
            return 11015;
        } else {
            recordFinalBizCode(0);
        }
        // Reached only after a successful upload, once biz code 0 is recorded.
        notifyStateChanged(7);
        FileLogUtil.i("AbstractCommonUploadTask::startImpl => task finished [task id: %d]", mContext.getTaskId());

        return 0;
    }

    @Override
    public int stop() {
        return 0;
    }

    @Override
    public int suspend() {
        return 0;
    }
}
