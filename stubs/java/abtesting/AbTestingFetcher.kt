// Plain stand-in for the A/B-testing fetch the splash starts (the app's remote A/B parameters come
// from a Firebase service that is neither served nor reachable here). Nothing in the app reads a
// fetched parameter, so the fetch finds none and the default user interface stays.
package abtesting

import android.util.Log

class AbTestingFetcher {
    fun fetchABTestingParameterForUserInterface() {
        Log.d("AbTestingFetcher", "no A/B testing service: default user interface")
    }
}
