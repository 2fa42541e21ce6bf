/*
 * Wraps a linked-list node to mark it as removed.
 */
package app.coroutines

internal class Removed(
    @JvmField val node: LinkedListNode
) {
    override fun toString(): String = "Removed[$node]"
}
