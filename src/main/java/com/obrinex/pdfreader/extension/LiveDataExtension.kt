package com.obrinex.pdfreader.extension

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData

/**
 * Combines three sources into one Triple that starts from their current values and then tracks
 * each of them.
 */
fun <T1, T2, T3> combineTriple(
    f1: LiveData<T1>,
    f2: LiveData<T2>,
    f3: LiveData<T3>
): LiveData<Triple<T1?, T2?, T3?>> {
    val result = MediatorLiveData<Triple<T1?, T2?, T3?>>()

    // Giá trị ban đầu được đặt trước khi lắng nghe các nguồn
    result.value = Triple(f1.value, f2.value, f3.value)

    result.addSource(f1) { t1 ->
        val currentValue = result.value!!
        result.value = Triple(t1, currentValue.second, currentValue.third)
    }

    result.addSource(f2) { t2 ->
        val currentValue = result.value!!
        result.value = Triple(currentValue.first, t2, currentValue.third)
    }

    result.addSource(f3) { t3 ->
        val currentValue = result.value!!
        result.value = Triple(currentValue.first, currentValue.second, t3)
    }

    return result
}

fun <A, B> LiveData<A>.zipWith(stream: LiveData<B>): LiveData<Pair<A, B>> {
    return MediatorLiveData<Pair<A, B>>().also { result ->
        result.addSource(this) { aValue -> // ✅ Lắng nghe LiveData 1
            val bValue = stream.value // ✅ Lấy giá trị hiện tại của LiveData 2
            // A pair is emitted only when both sides are non-null, so a null from either source
            // leaves the last pair in place.
            if (aValue != null && bValue != null) {
                result.value = Pair(aValue, bValue)
            }
        }
        result.addSource(stream) { bValue -> // ✅ Lắng nghe LiveData 2
            val aValue = this.value // ✅ Lấy giá trị hiện tại của LiveData 1
            if (bValue != null && aValue != null) {
                result.value = Pair(aValue, bValue)
            }
        }

    }
}
