/*
 * Delivers a deferred event to callbacks, with kind choosing the route. Kind 0 looks up the key
 * stored for index in the ComponentActivity.f registry and either hands the result value to the
 * listener held for that key or parks it in f as a pending result. Any other kind walks a
 * CopyOnWriteArraySet of entries, skipping those flagged d, passing index to each entry's b,
 * marking it c and handing its a to payload. That set iterates over a snapshot, so callbacks added
 * or removed during the loop do not change the current pass.
 */
package androidx.activity

import java.util.concurrent.CopyOnWriteArraySet

class CallbackDispatchRunnable(
    @JvmField val owner: Any,
    @JvmField val index: Int,
    @JvmField val kind: Int,
    @JvmField val payload: Any
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                val registry: j.d_2 = owner as ComponentActivity.f
                val contractPayload = payload as k.a_2.a_3
                val resultValue = contractPayload.a

                val key = registry.a[index]
                // An index with no key in a means nothing was registered for it, so the result is
                // dropped.
                if (key == null) {
                    return
                }

                val holder = registry.e[key]
                if (holder?.a == null) {
                    // No listener registered; store pending result
                    registry.g.remove(key)
                    // A second result for the same key replaces the first stored value.
                    registry.f[key] = resultValue
                    return
                }

                val callback = holder.a as j.a_2<Any?>
                // The callback fires only if key was still in d; when remove returns false the
                // value is neither delivered nor stored.
                if (registry.d.remove(key)) {
                    callback.onActivityResult(resultValue)
                }
            }

            else -> {
                val callbacks = owner as CopyOnWriteArraySet<*>
                val eventIndex = index

                for (entryAny in callbacks) {
                    val entry = entryAny as q1.k_2.c_2

                    if (entry.d) {
                        continue
                    }

                    // -1 means no event index: b is skipped, but c is still set and payload is
                    // still invoked for that entry.
                    if (eventIndex != -1) {
                        entry.b.a(eventIndex)
                    }

                    entry.c = true
                    val value = entry.a
                    (payload as q1.k_2.a_2).invoke(value)
                }
            }
        }
    }
}
