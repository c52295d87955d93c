/*
 * A synchronized cache that loads each id once through a Loader.
 */
package im.actor.runtime.mvvm;

import java.util.HashMap;

/**
 * The view models of one kind of entity by id, each made once, when it is first asked for.
 */
public class MVVMCollection<V> {

    public interface Loader<V> {
        V load(long id);
    }

    private final HashMap<Long, V> values = new HashMap<>();
    private final Loader<V> loader;

    public MVVMCollection(Loader<V> loader) {
        this.loader = loader;
    }

    public synchronized V getOrNull(long id) {
        V value = values.get(id);
        // A null from the loader is not stored, so an unknown id calls the loader again on each
        // request. The loader runs while this object's lock is held.
        if (value == null) {
            value = loader.load(id);
            if (value != null) {
                values.put(id, value);
            }
        }
        return value;
    }

    /**
     * Like getOrNull, but throws IllegalArgumentException when the loader has nothing for the id.
     */
    public V get(long id) {
        V value = getOrNull(id);
        if (value == null) {
            throw new IllegalArgumentException("Unknown id " + id);
        }
        return value;
    }
}
