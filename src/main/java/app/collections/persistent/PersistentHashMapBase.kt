/*
 * Implements a mutable hash map over a trie of TrieNode objects, where every write replaces root
 * with the node the trie's mutable call returns and passes this map so the trie can record state
 * on it. Single-key calls report a replaced or removed value through previousValue, and size
 * changes go through updateSize. Bulk insertion from another persistent map merges whole tries
 * instead of adding entries one at a time.
 */
package app.collections.persistent

import java.util.AbstractMap

import app.collections.builder.PersistentMapBuilder
import app.collections.support.Counter
import app.collections.support.Ownership

@Suppress("UNCHECKED_CAST")
abstract class PersistentHashMapBase<K, V> : AbstractMap<K, V>() {

    lateinit var ownership: Ownership
    lateinit var root: TrieNode<K, V>
    var previousValue: Any? = null
    var modCount: Int = 0
    final override var size: Int = 0

    /**
     * Every size change is routed through here so modCount advances with it.
     */
    fun updateSize(newSize: Int) {
        size = newSize
        modCount++
    }

    final override fun put(key: K, value: V): V? {
        // Cleared first so that a value left by an earlier call is not returned when the key is
        // new.
        previousValue = null
        root = root.mutablePut(key.hashCode(), key, value, 0, this)
        return previousValue as? V
    }

    final override fun putAll(from: Map<out K, V>) {
        val other = (from as? PersistentHashMap<K, V>)
            ?: (from as? PersistentHashMapBase<*, *>)?.let { (it as PersistentMapBuilder<K, V>).build() }
        if (other != null) {
            val counter = Counter()
            counter.count = 0
            val oldSize = size
            root = root.mutablePutAll(other.node, 0, counter, this)
            // counter ends up holding the number of keys present in both maps; for example, 3
            // existing keys plus 2 incoming keys with 1 shared gives 3 + 2 - 1 = 4.
            val newSize = other.size + oldSize - counter.count
            // Skipping updateSize when no key was added leaves modCount unchanged for pure
            // overwrites.
            if (oldSize != newSize) updateSize(newSize)
        } else {
            // Any other map goes through AbstractMap's per-entry put.
            super.putAll(from)
        }
    }

    final override fun clear() {
        root = TrieNode.EMPTY as TrieNode<K, V>
        updateSize(0)
    }

    final override fun remove(key: K, value: V): Boolean {
        val oldSize = size
        // A null result means the trie emptied, and EMPTY keeps root non-null.
        root = root.mutableRemove(key.hashCode(), key, value, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        return oldSize != size
    }

    override fun remove(key: K): V? {
        previousValue = null
        root = root.mutableRemove(key.hashCode(), key, 0, this) ?: TrieNode.EMPTY as TrieNode<K, V>
        return previousValue as? V
    }

    override fun containsKey(key: K): Boolean = root.containsKey(key.hashCode(), 0, key)

    override fun get(key: K): V? = root.get(key.hashCode(), 0, key) as? V

    final override val entries: MutableSet<MutableMap.MutableEntry<K, V>>
        get() = EntrySetView(0, this)

    final override val keys: MutableSet<K>
        get() = EntrySetView(1, this) as MutableSet<K>

    final override val values: MutableCollection<V>
        get() = ValuesView(this)
}
