/*
 * Iterates from first to the inclusive last by step, upward or downward; once last is returned, or
 * if the range starts empty, hasNext is false and nextInt throws.
 */
package app.range

import id.IntIterator
import java.util.NoSuchElementException

class IntRangeIterator(first: Int, last: Int, val step: Int) : IntIterator() {
    // last is inclusive
    val last = last
    var hasNext = if (step > 0) first <= last else first >= last
    var next = if (hasNext) first else last

    override fun hasNext(): Boolean = hasNext

    override fun nextInt(): Int {
        val value = next
        if (value == last) {
            if (!hasNext) throw NoSuchElementException()
            hasNext = false
        }
        else {
            next += step
        }
        return value
    }
}
