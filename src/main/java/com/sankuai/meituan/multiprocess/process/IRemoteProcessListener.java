package com.sankuai.meituan.multiprocess.process;

/**
 * Told when the process at the other end of an IPC connection dies or comes back.
 */
public interface IRemoteProcessListener {

    void onRemoteProcessDied(String bizId, String miniAppId);

    void onRemoteProcessLived(String bizId, String miniAppId);
}
