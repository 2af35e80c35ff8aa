/*
 * Callback that receives the affected service together with a name.
 */
package com.meituan.android.mmpaas;

public interface MMPaasListener {
  public void onChanged(MMPaasService service, String name);
}
