/*
 * Holds equal-sized value and handler arrays with a shared cursor for one SlotOwner.
 */
package dispatch.slots

import context.SlotOwner
import core.SlotHandler

class SlotBuffer(
    val owner: SlotOwner,
    size: Int
) {
    val values: Array<Any?> = arrayOfNulls(size)
    val handlers: Array<SlotHandler<Any>?> = arrayOfNulls(size)
    var cursor = 0
}
