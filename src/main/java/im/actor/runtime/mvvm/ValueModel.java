/*
 * An observable value with a listener list. change notifies listeners only on a real difference,
 * judged by Objects.equals, so changing null to null stays silent.
 */
package im.actor.runtime.mvvm;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * One value that screens show: read it with get, follow it with subscribe.
 */
public class ValueModel<T> {

    private final List<ValueChangedListener<T>> listeners = new ArrayList<>();
    private T value;

    public ValueModel(T value) {
        this.value = value;
    }

    public T get() {
        return value;
    }

    /**
     * Sets the value and tells the subscribers, when it differs from the current one.
     */
    public void change(T value) {
        if (Objects.equals(this.value, value)) {
            return;
        }
        this.value = value;
        // Iterating over a copy lets a listener subscribe or unsubscribe while it is being
        // notified.
        for (ValueChangedListener<T> listener : new ArrayList<>(listeners)) {
            listener.onChanged(value, this);
        }
    }

    public void subscribe(ValueChangedListener<T> listener, boolean notify) {
        // A listener added twice is called twice, and each unsubscribe removes only one of its
        // entries.
        listeners.add(listener);
        if (notify) {
            listener.onChanged(value, this);
        }
    }

    public void unsubscribe(ValueChangedListener<T> listener) {
        listeners.remove(listener);
    }
}
