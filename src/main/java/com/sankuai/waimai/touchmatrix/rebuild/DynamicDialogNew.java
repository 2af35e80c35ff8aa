package com.sankuai.waimai.touchmatrix.rebuild;

/**
 * The TouchMatrix dialog's shared types: the context a dialog's views hold, the holder of a
 * dialog's content view, and the show condition a push view is given. Callers in the sources
 * only pass these along, so they carry no members beyond the default context.
 */
public class DynamicDialogNew {

    /** What a dialog view knows of the dialog that holds it; DEFAULT until one is set. */
    public static class DialogContext {
        public static final DialogContext DEFAULT = new DialogContext();
    }

    /** The content view holder a DialogHost hands out. */
    public interface DialogViewHolder {
    }

    /** The condition under which a push view may show. */
    public static class DialogCondition {
    }
}
