package com.sankuai.wme.decoration.signboard.add.online;

/**
 * Contract names used by AddSignboardContentActivity; the same contract as AddSignboardContract.
 */
public interface SignboardContentContract {

    interface SignboardContentProvider extends AddSignboardContract.SignboardContentProvider {
    }
}
