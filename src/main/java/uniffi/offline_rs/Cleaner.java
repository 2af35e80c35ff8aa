/*
 * Declares how a cleanup action is registered against an object; the returned Cleanable's clean()
 * triggers that action.
 */
package uniffi.offline_rs;

interface Cleaner {
    Cleanable register(Object phantom, Runnable action);
    interface Cleanable {
        void clean();
    }
}
