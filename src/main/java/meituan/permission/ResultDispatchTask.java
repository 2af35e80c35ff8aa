/*
 * Runnable that calls a PermissionCallback with the result and code fixed at construction, so
 * dispatchResult can post that call to the UI thread.
 */
package meituan.permission;

final class ResultDispatchTask implements Runnable {
    final PermissionCallback callback;
    final boolean result;
    final int showType;

    ResultDispatchTask(PermissionCallback callback, boolean result, int showType){
        this.callback = callback;
        this.result = result;
        this.showType = showType;
    }

    @Override
    public void run() {
        callback.onResult(result, showType);
    }
}
