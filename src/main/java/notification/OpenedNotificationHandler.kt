/*
 * Hands each opened notification to notificationOpenedContinuation inside a coroutine on the given
 * activity's lifecycleScope, so the suspending work is cancelled if that activity is destroyed
 * first.
 */
package notification

import androidx.lifecycle.lifecycleScope
import app.cardgame.notificationOpenedContinuation
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import kotlinx.coroutines.launch
import wiin.gimes.prou.QuavoNorHelp

internal class OpenedNotificationHandler(private val help: QuavoNorHelp) : OneSignal.OSNotificationOpenedHandler {

    override fun notificationOpened(result: OSNotificationOpenedResult) {
        help.lifecycleScope.launch {
            notificationOpenedContinuation(result, help)
        }
    }
}
