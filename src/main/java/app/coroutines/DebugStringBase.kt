/*
 * Gives every subclass a fixed "ClassName@hexAddress" string that it cannot override, and requires
 * a perform operation.
 */
package app.coroutines

import coroutinecore.getHexAddress

internal abstract class DebugStringBase {

    public final override fun toString(): String {
        return "${javaClass.simpleName}@${getHexAddress(this)}"
    }

    abstract fun perform(affected: Any?): Any?
}
