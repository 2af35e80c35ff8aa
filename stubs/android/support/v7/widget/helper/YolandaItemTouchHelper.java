// Stand-in for android.support.v7.widget.helper.YolandaItemTouchHelper, the app's ItemTouchHelper variant that exposes its callback (not the original).
package android.support.v7.widget.helper;

/**
 * An ItemTouchHelper that hands back the callback it was built with, so subclasses can change the
 * callback's drag and swipe flags later.
 */
public class YolandaItemTouchHelper extends ItemTouchHelper {

    private final Callback callback;

    public YolandaItemTouchHelper(Callback callback) {
        super(callback);
        this.callback = callback;
    }

    public Callback getCallback() {
        return callback;
    }
}
