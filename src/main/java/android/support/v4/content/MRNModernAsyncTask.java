package android.support.v4.content;

/**
 * Public handle on the support library's package-private ModernAsyncTask, so MRN code outside this
 * package can run tasks on its own executors.
 */
public abstract class MRNModernAsyncTask<Params, Progress, Result> extends ModernAsyncTask<Params, Progress, Result> {
}
