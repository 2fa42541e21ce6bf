package app.coroutines

import coroutinebase.ExecutionContext
import coroutinecore.PendingState

import kotlinx.atomicfu.atomic

private const val POINTERS_SHIFT = 16

internal abstract class Segment<S : Segment<S>>(
    val id: Long,
    prev: S?,
    pointers: Int
) : ConcurrentListNode<S>(prev), PendingState {
    /**
     * The low 16 bits count cleaned slots and the higher bits count pointers. 2 pointers and 3
     * cleaned slots give (2 shl 16) + 3 = 131075.
     */
    private val cleanedAndPointers = atomic(pointers shl POINTERS_SHIFT)

    /**
     * Returns `true` if this segment is logically removed.
     */
    final override val isRemoved: Boolean get() = cleanedAndPointers.value == slotCount() && next() != null

    /**
     * Number of slots in this segment.
     */
    abstract fun slotCount(): Int

    /**
     * Called for the slot at [index] with the given [context].
     */
    abstract fun onSlotCleaned(index: Int, context: ExecutionContext)

    /**
     * Tries to increment the number of pointers to this segment.
     * It fails and returns `false` when the counter equals [slotCount] and [next] is not null,
     * which means that this segment is logically removed.
     */
    fun incPointers(): Boolean {
        while (true) {
            val cur = cleanedAndPointers.value
            // A value equal to slotCount means zero pointers and every slot cleaned.
            if (cur == slotCount() && next() != null) return false
            if (cleanedAndPointers.compareAndSet(cur, cur + (1 shl POINTERS_SHIFT))) return true
        }
    }

    /**
     * Counts one more cleaned slot and removes this segment when the counter reaches [slotCount].
     */
    fun decPointers() {
        // Reaching slotCount also needs zero pointers, so any held pointer puts off removal.
        if (cleanedAndPointers.incrementAndGet() == slotCount()) remove()
    }

    /**
     * Decrements the number of pointers to this segment and returns `true`
     * if this segment is logically removed afterwards.
     */
    fun tryDecPointers(): Boolean {
        // Applies the isRemoved test to the value after the decrement.
        val p = cleanedAndPointers.addAndGet(-(1 shl POINTERS_SHIFT))
        return p == slotCount() && next() != null
    }
}
