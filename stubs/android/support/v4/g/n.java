package android.support.v4.g;

import java.util.ArrayList;
import java.util.LinkedHashMap;

/**
 * Stand-in for the support library's array map, which no registry serves under this name: a map
 * kept in insertion order whose entries can also be reached by index.
 */
public class n<K, V> extends LinkedHashMap<K, V>
{
    public n()
    {
    }

    public n(int capacity)
    {
        super(capacity);
    }

    /** The key at index. */
    public K b(int index)
    {
        return new ArrayList<K>(keySet()).get(index);
    }

    /** The value at index. */
    public V c(int index)
    {
        return get(b(index));
    }

    /** Removes the entry at index and returns its value. */
    public V d(int index)
    {
        return remove(b(index));
    }
}
