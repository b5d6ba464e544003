package app.cardgame

import storage.AppStorage
import wiin.gimes.prou.QuavoNorHelp

import com.onesignal.OSNotificationOpenedResult

internal suspend fun notificationOpenedContinuation(
    notificationOpenedResult: OSNotificationOpenedResult,
    helper: QuavoNorHelp
) {
    val notification = notificationOpenedResult.notification
    val notificationId = notification.notificationId
    val notificationBody = notification.additionalData
    val oneSignalId = AppStorage.getOrDefault("", "gamesPro46u7nn") as String
    val bundle = helper.getPackageName()
    helper.api.sendNotificationOpened(notificationId, oneSignalId, notificationBody, bundle)
}
