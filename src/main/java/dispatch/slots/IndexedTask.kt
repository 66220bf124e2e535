/*
 * Contract for an indexed task that takes events and resolves a Target.
 */
package dispatch.slots

import core.ViewModelProvider

interface IndexedTask {
    var index: Int

    fun onEvent(event: ViewModelProvider.Event)
    
    fun resolveTarget(): Target<*>
}
