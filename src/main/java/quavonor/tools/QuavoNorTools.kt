/*
 * Runs the two backend requests, getOffer with the user data JSON and sendNotificationOpened with
 * the opened push, inside withContext on the IO dispatcher; both use the one HttpSetup instance
 * this object holds.
 */
package quavonor.tools

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

/**
 * The offer backend's two requests, each run off the main thread.
 */
@Suppress("UNCHECKED_CAST")
class QuavoNorTools {
    private val httpSetup = HttpSetup()

    suspend fun getOffer(json: JSONObject): Any =
        withContext(Dispatchers.IO, SendUserDataCoroutine(json, httpSetup, null) as suspend CoroutineScope.() -> Any)

    /**
     * Every argument may be null, and each is passed on unchanged.
     */
    suspend fun sendNotificationOpened(pushId: String?, externalId: String?, data: JSONObject?, bundle: String?): Any =
        withContext(
            Dispatchers.IO,
            PostNotificationOpenCoroutine(httpSetup, pushId, externalId, data, bundle, null) as suspend CoroutineScope.() -> Any
        )
}
