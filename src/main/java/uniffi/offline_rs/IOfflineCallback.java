package uniffi.offline_rs;

/**
 * A callback that receives the loaded resource.
 */
public interface IOfflineCallback {
    /**
     * Called with the result of the resource load
     */
    void onResponse(Boolean success, OfflineRequest progress);

    
  }
