/*
 * Abstract handle for one registered key; subclasses decide what unregistering removes.
 */
package activity.result;

/**
 * Returned by ActivityResultRegistry.register; unregister drops the key's callback.
 */
public abstract class ActivityResultLauncher<I> {

    public abstract void unregister();
}
