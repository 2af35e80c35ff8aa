package uniffi.offline_rs;

/**
 * Object to create an offline instance.
 */
public interface OfflineLoaderCreator {
    /**
     * Create an offline instance
     */
    IRecceOfflineInstance createOfflineInstance(com.belnonex.lib.SimpleOptional<OfflineReporter> reporter) throws OfflineException;
}
