package app.ui.base;

/**
 * Implemented by objects that free the resources they hold when release is called.
 */
public interface Releasable<T> {
    /**
     * release the resource in the object
     */
    void release();
}
