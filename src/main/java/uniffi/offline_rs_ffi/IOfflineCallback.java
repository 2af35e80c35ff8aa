/*
 * Single-method callback that receives a Boolean success flag and an OfflineSpec.
 */
package uniffi.offline_rs_ffi;

public interface IOfflineCallback {
  void onResponse(final Boolean success,final OfflineSpec offlineResource);
}
