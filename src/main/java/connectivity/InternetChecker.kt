/*
 * Runs InternetCheckCoroutine on the IO dispatcher and returns its Boolean, so a caller on the
 * main thread suspends instead of blocking.
 */
package connectivity

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import quavonor.tools.InternetCheckCoroutine

class InternetChecker {

    @Suppress("UNCHECKED_CAST")
    suspend fun check(): Boolean =
        withContext(Dispatchers.IO, InternetCheckCoroutine(null) as suspend CoroutineScope.() -> Boolean)
}
