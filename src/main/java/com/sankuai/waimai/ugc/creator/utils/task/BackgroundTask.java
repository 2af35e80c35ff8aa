package com.sankuai.waimai.ugc.creator.utils.task;

/**
 * Work done off the main thread whose result is handed back on the main thread.
 */
public abstract class BackgroundTask {

    public abstract Object doInBackground();

    /**
     * Receives doInBackground's result on the main thread.
     */
    public void onPostExecute(Object result) {
    }

    public void execute() {
        TaskRunner.execute(new Runnable() {
            @Override
            public void run() {
                final Object result = doInBackground();
                TaskRunner.post(new Runnable() {
                    @Override
                    public void run() {
                        onPostExecute(result);
                    }
                });
            }
        });
    }
}
