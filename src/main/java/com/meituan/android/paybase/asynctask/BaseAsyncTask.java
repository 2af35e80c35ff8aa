// Stand-in for the pay base library's async task (outside code no registry serves; not the original): a plain AsyncTask over Objects, as its subclasses here use it.
package com.meituan.android.paybase.asynctask;

import android.os.AsyncTask;

/**
 * Background work of the pay pages: doInBackground on a worker thread, onPostExecute on the main
 * thread, started with execute(params).
 */
public abstract class BaseAsyncTask extends AsyncTask<Object, Object, Object> {
}
