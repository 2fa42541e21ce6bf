/*
 * Array of nullable items, indexed from zero, that grows when written past its end; reads past the
 * end return null instead of throwing.
 */
package app.coroutines

import java.util.concurrent.atomic.AtomicReferenceArray

class GrowableArray<T>(initialCapacity: Int) {
    @Volatile
    private var array: AtomicReferenceArray<T> = AtomicReferenceArray(initialCapacity)

    val capacity: Int get() = array.length()

    fun getItem(index: Int): T? {
        // The volatile field is read once, so the bounds check and the read use the same array.
        val a = array
        return if (index < a.length()) a[index] else null
    }

    fun putItem(index: Int, item: T?) {
        val a = array
        val size = a.length()
        if (index < size) {
            a[index] = item
        } else {
            // Grows to twice the old size, or just far enough for index: capacity 4 and putItem(9)
            // give max(10, 8) = 10.
            val newSize = maxOf(index + 1, 2 * size)
            val newArray = AtomicReferenceArray<T>(newSize)
            for (i in 0 until size) {
                newArray[i] = a[i]
            }
            newArray[index] = item
            array = newArray
        }
    }
}
