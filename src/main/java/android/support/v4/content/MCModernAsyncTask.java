package android.support.v4.content;

/**
 * Public handle on the support library's package-private ModernAsyncTask, so the mini-app
 * container's request code outside this package can run tasks on its executors.
 */
public abstract class MCModernAsyncTask<Params, Progress, Result> extends ModernAsyncTask<Params, Progress, Result> {
}
