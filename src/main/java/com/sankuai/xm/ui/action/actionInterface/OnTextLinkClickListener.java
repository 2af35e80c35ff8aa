/*
 * Stored per message type by ActionManager; handles clicked URLs and numbers, each method
 * returning a boolean.
 */
package com.sankuai.xm.ui.action.actionInterface;

import android.content.Context;

public interface OnTextLinkClickListener {

    boolean onLinkClick(Context context,String hrefUrl);

    boolean onNumberClick(Context context,String number);
}
