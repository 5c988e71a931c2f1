package com.google.android.m4b.maps.cache;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;

/**
 * A fixed size map that evicts entries based on their relative age in the cache. Entries are
 * touched with the touch() method to indicate that they are recently used. The least recently used
 * entries are evicted when the cache is full.
 *
 *
 * @param <Key> The type of key.
 * @param <Value> The type of value.
 */
public class LruCache<Key, Value>
{
  private final HashMap<Key, Entry<Key, Value>> index = new HashMap<Key, Entry<Key, Value>>();
  private final int maxSize;
  private Entry<Key, Value> head; // Next element to evict.
  private Entry<Key, Value> tail; // Last element on the queue.

  public LruCache(int maxSize)
  {
    this.maxSize = maxSize;
  }

  /**
   * Called whenever an entry leaves the cache, whether it was removed explicitly, evicted or
   * replaced. When an entry is evicted or replaced, this is called before onEntryEvicted.
   * 
   * @param key The key of the removed entry.
   * @param value The value of the removed entry.
   */
  public void onEntryRemoved(Key key, Value value)
  {
  }

  /**
   * Called when an entry is evicted by trimToSize or replaced by put. This is called after
   * onEntryRemoved. Subclasses can override this.
   *
   * @param key The key of the evicted entry.
   * @param value The value of the evicted entry.
   */
  public void onEntryEvicted(Key key, Value value)
  {
  }
  
  /**
   * Only a new key grows the map, so room is made just then; replacing a key keeps the size
   * unchanged.
   */
  public final void put(Key key, Value value)
  {
    Entry<Key, Value> existing = index.get(key);
    if (existing == null)
    {
      trimToSize(maxSize - 1);
    }
    // A fresh entry is always linked at the tail, so a replaced key becomes the most recently
    // used.
    Entry<Key, Value> entry = new Entry<Key, Value>();
    entry.value = value;
    entry.key = key;
    if (existing != null)
    {
      // Callbacks for the replaced value run after it is unlinked but before the new entry is
      // indexed and linked.
      unlink(existing);
      onEntryRemoved(key, existing.value);
      onEntryEvicted(key, existing.value);
    }
    index.put(entry.key, entry);
    linkAtTail(entry);
  }

  /**
   * Returns the values of the cache in the order of least to most recently used.
   *
   * The returned collection is a copy of the cache values; it won't be updated when this
   * LruCache state changes.
   */
  public final Collection<Value> values()
  {
    ArrayList<Value> result = new ArrayList<Value>(index.size());
    // head to tail is least to most recently used.
    for (Entry<Key, Value> entry = head; entry != null; entry = entry.next)
    {
      result.add(entry.value);
    }
    return result;
  }

  /**
   * Returns an entry iterator starting at the least recently used entry.
   */
  public final EntryIterator<Key, Value> snapshot()
  {
    return new EntryIterator<Key, Value>(head);
  }
  
  /**
   * Evict all entries. This deletes all entries.
   */
  public final void evictAll()
  {
    trimToSize(0);
  }

  /**
   * Returns the number of entries in the cache.
   */
  public final int size()
  {
    return index.size();
  }

  /**
   * Returns the value for {@code key} if it exists in the cache. Does not touch the item.
   */
  public final Value get(Key key)
  {
    Entry<Key, Value> entry = index.get(key);
    if (entry == null)
    {
      return null;
    }
    return entry.value;
  }
  
  /**
   * Returns the value for {@code key} if it exists in the cache. If it exists, touches the item so
   * that it becomes the most recently used item in the cache.
   */
  public final Value touch(Key key)
  {
    Entry<Key, Value> entry = index.get(key);
    if (entry == null)
    {
      return null;
    }
    unlink(entry);
    linkAtTail(entry);
    return entry.value;
  }

  /**
   * Trim the map to the given size by evicting least recently used entries.
   */
  public final void trimToSize(int maxSize)
  {
    // head is always the least recently used entry; remove() fires onEntryRemoved first, then
    // onEntryEvicted follows, matching the documented order.
    while (index.size() > maxSize)
    {
      Key key = head.key;
      onEntryEvicted(key, remove(key));
    }
  }

  /**
   * Clears the entry's own links so linkAtTail can reuse it. Works for head, tail, middle and sole
   * entries.
   */
  private final void unlink(Entry<Key, Value> entry)
  {
    Entry<Key, Value> previous = entry.previous;
    Entry<Key, Value> next = entry.next;
    if (previous != null)
    {
      previous.next = next;
    }
    if (next != null)
    {
      next.previous = previous;
    }
    entry.previous = null;
    entry.next = null;
    if (head == entry)
    {
      head = next;
    }
    if (tail == entry)
    {
      tail = previous;
    }
  }

  /**
   * Expects entry.previous and entry.next to be null, as after unlink or construction.
   */
  private final void linkAtTail(Entry<Key, Value> entry)
  {
    if (tail == null)
    {
      head = entry;
      tail = entry;
    }
    else
    {
      entry.previous = tail;
      tail.next = entry;
      tail = entry;
    }
  }
  
  /**
   * Removes the entry at the head of the queue, i.e. the least recently used one.
   *
   * @return the removed value, or null if the cache is empty.
   */
  public final Value removeEldest()
  {
    Entry<Key, Value> entry = head;
    if (entry == null)
    {
      return null;
    }
    Key key = entry.key;
    entry = index.remove(key);
    if (entry == null)
    {
      return null;
    }
    unlink(entry);
    onEntryRemoved(key, entry.value);
    return entry.value;
  }
  
  /**
   * Removes the entry for {@code key} if it exists.
   *
   * @return the previous value mapped by {@code key}.
   */
  public final Value remove(Key key)
  {
    Entry<Key, Value> entry = index.remove(key);
    if (entry == null)
    {
      return null;
    }
    unlink(entry);
    onEntryRemoved(key, entry.value);
    return entry.value;
  }
}
