/*
 * Walks a trie depth-first with one NodeCursor per level in nodes, yielding whatever each cursor's
 * next produces. In each cursor the first dataSize slots hold entries, two slots per entry, and
 * the slots after them hold child nodes. index names the level whose cursor currently has an
 * entry. next reads from that cursor and then calls advance, so hasMore is already correct for the
 * following call.
 */
package app.collections.persistent

import java.util.NoSuchElementException

abstract class PersistentHashMapBaseIterator<K, V, T>(node: TrieNode<K, V>, val nodes: Array<NodeCursor<K, V, T>>) : Iterator<T> {

    var hasMore: Boolean = true
    var index: Int = 0

    init {
        // With bitCount(dataMap) * 2, a root with 3 entries has dataSize 6, so its child nodes
        // begin at slot 6.
        nodes[0].reset(node.buffer, Integer.bitCount(node.dataMap) * 2, 0)
        index = 0
        advance()
    }

    // Moves to the next level holding entries, descending into child nodes or climbing back up.
    fun advance() {
        var nCurrent = index
        val cursor = nodes[nCurrent]
        if (cursor.position < cursor.dataSize) {
            return
        }
        while (-1 < nCurrent) {
            var next = findNextIndex(nCurrent)
            if (next == -1) {
                val current = nodes[nCurrent]
                if (current.position < current.buffer.size) {
                    current.position++
                    next = findNextIndex(nCurrent)
                }
            }
            if (next != -1) {
                index = next
                return
            }
            if (nCurrent > 0) {
                // Moves the parent past the child just finished before this level is dropped.
                nodes[nCurrent - 1].position++
            }
            nodes[nCurrent].reset(TrieNode.EMPTY.buffer, 0, 0)
            nCurrent--
        }
        // Reached only after climbing above the root, so every level is exhausted.
        hasMore = false
    }

    fun findNextIndex(nCurrent: Int): Int {
        val cursor = nodes[nCurrent]
        if (cursor.position < cursor.dataSize) {
            return nCurrent
        }

        return if (cursor.position < cursor.buffer.size) {
            @Suppress("UNCHECKED_CAST")
            val child = cursor.buffer[cursor.position] as TrieNode<K, V>
            if (nCurrent == 6) {
                // At the last level the whole buffer holds entries.
                nodes[nCurrent + 1].reset(child.buffer, child.buffer.size, 0)
            } else {
                nodes[nCurrent + 1].reset(child.buffer, Integer.bitCount(child.dataMap) * 2, 0)
            }
            // Recursion keeps descending through child nodes that have no entries of their own,
            // until a level with entries is found or a cursor runs out of slots.
            findNextIndex(nCurrent + 1)
        } else {
            -1
        }
    }

    final override fun hasNext(): Boolean = this.hasMore

    override fun next(): T {
        if (!hasMore) throw NoSuchElementException()
        val result = nodes[index].next()
        advance()
        return result
    }
}
