// Stand-in for Firebase messaging's service: each callback logs what it got under the service's
// name, standing for the hand-off to the JS app in the services that extend it.
package com.google.firebase.messaging

import android.app.Service
import android.content.Intent
import android.util.Log

/**
 * Firebase's own RemoteMessage is built from a Bundle.
 */
class RemoteMessage(val data: Map<String, String>)

open class FirebaseMessagingService : Service() {
  private fun log(message: String) {
    Log.d(javaClass.simpleName, message)
  }

  override fun onBind(intent: Intent?) = null

  open fun onMessageReceived(message: RemoteMessage) = log("onMessageReceived ${message.data}")

  open fun onNewToken(token: String) = log("onNewToken $token")

  open fun onMessageSent(msgId: String) = log("onMessageSent $msgId")

  open fun onDeletedMessages() = log("onDeletedMessages")

  open fun onSendError(msgId: String, exception: Exception) = log("onSendError $msgId $exception")
}
