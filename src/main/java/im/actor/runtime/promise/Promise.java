/*
 * A one-shot result holder that resolve or reject completes exactly once; a second completion
 * throws IllegalStateException. Callbacks wait in two lists. Each completion, and each callback
 * added after completion, posts a delivery to the main thread. That delivery takes and clears both
 * lists under the lock. It then runs the then callbacks on success or the failure callbacks on
 * error, dropping the other list. then and failure return the same promise, so chained calls all
 * attach to one result.
 */
package im.actor.runtime.promise;

import java.util.ArrayList;
import java.util.List;

import im.actor.runtime.Runtime;

/**
 * The answer to a request that comes later. Its result or its error is delivered on the main
 * thread to every then / failure callback, also to those added after it arrived.
 */
public class Promise<T> {

    public interface Consumer<T> {
        void apply(T value);
    }

    private final List<Consumer<T>> thens = new ArrayList<>();
    private final List<Consumer<Exception>> failures = new ArrayList<>();
    private boolean isDone;
    private T result;
    private Exception error;

    public static <T> Promise<T> success(T value) {
        Promise<T> promise = new Promise<>();
        promise.resolve(value);
        return promise;
    }

    public static <T> Promise<T> failure(Exception e) {
        Promise<T> promise = new Promise<>();
        promise.reject(e);
        return promise;
    }

    public synchronized void resolve(T value) {
        complete(value, null);
    }

    public synchronized void reject(Exception e) {
        complete(null, e);
    }

    public synchronized Promise<T> then(Consumer<T> consumer) {
        thens.add(consumer);
        if (isDone) {
            deliver();
        }
        return this;
    }

    public synchronized Promise<T> failure(Consumer<Exception> consumer) {
        failures.add(consumer);
        if (isDone) {
            deliver();
        }
        return this;
    }

    private void complete(T value, Exception e) {
        if (isDone) {
            throw new IllegalStateException("Promise is already completed");
        }
        isDone = true;
        result = value;
        error = e;
        deliver();
    }

    private void deliver() {
        Runtime.postToMainThread(() -> {
            List<Consumer<T>> doneThens;
            List<Consumer<Exception>> doneFailures;
            // Taking a snapshot under the lock lets the callbacks run unlocked. Clearing the lists
            // means a later delivery, posted by another then or failure, finds only the callbacks
            // added since.
            synchronized (this) {
                doneThens = new ArrayList<>(thens);
                doneFailures = new ArrayList<>(failures);
                thens.clear();
                failures.clear();
            }
            // A null error marks success, whatever the result is.
            if (error == null) {
                for (Consumer<T> consumer : doneThens) {
                    consumer.apply(result);
                }
            } else {
                for (Consumer<Exception> consumer : doneFailures) {
                    consumer.apply(error);
                }
            }
        });
    }
}
