/*
 * A one-method lookup that can be written as a lambda; null means nothing is stored.
 */
package im.actor.runtime.storage

/** Stored values of one kind, by key. */
fun interface KeyValueEngine<K, V> {
    fun getValue(key: K): V?
}
