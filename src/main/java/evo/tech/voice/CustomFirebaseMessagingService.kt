/*
 * Receives Firebase Cloud Messaging events and passes them to two delegate services, Twilio's
 * voice service and React Native Firebase's. Each incoming message is offered to Twilio's
 * Voice.handleMessage first, and only those it rejects reach React Native Firebase. Token, sent,
 * deleted and send-error callbacks go to both delegates, Twilio first.
 */
package evo.tech.voice

import android.os.PowerManager
import android.util.Log

import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.twilio.voice.Voice
import com.twiliovoicereactnative.CallMessageListenerProxy
import com.twiliovoicereactnative.VoiceFirebaseMessagingService

import io.invertase.firebase.messaging.ReactNativeFirebaseMessagingService

class CustomFirebaseMessagingService: FirebaseMessagingService() {
  private val rnFirebaseService = ReactNativeFirebaseMessagingService()
  private val twilioVoipService = VoiceFirebaseMessagingService()

  override fun onMessageReceived(message: RemoteMessage) {
    Log.d("CustomFirebaseMessagingService", "Got a custom message!" + message.data)
    val powerManager =
      getSystemService(POWER_SERVICE) as PowerManager
    // When the screen is off, a dim wake lock that turns the screen on is held; the 30000 ms
    // timeout releases it by itself after 30 seconds.
    if (powerManager.isInteractive == false) {
      val wakeLock = powerManager.newWakeLock(
        PowerManager.SCREEN_DIM_WAKE_LOCK or
                PowerManager.ACQUIRE_CAUSES_WAKEUP,
        "VoiceFirebaseMessagingService:notificationLock")
      wakeLock.acquire(30000)
    }

    // Messages that Twilio does not handle go on to React Native Firebase.
    if (message.data.isEmpty() ||
        Voice.handleMessage(this, message.data, twilioVoipService,
        CallMessageListenerProxy()) == false) {
      // Messages with empty data skip Twilio because of the short-circuit, so they always land
      // here.
      rnFirebaseService.onMessageReceived(message);
    }
  }
  /**
   * Both delegates receive each new token, so each keeps its own registration current.
   */
  override fun onNewToken(token: String) {
    twilioVoipService.onNewToken(token)
    rnFirebaseService.onNewToken(token)
  }

  override fun onMessageSent(msgId: String) {
    twilioVoipService.onMessageSent(msgId)
    rnFirebaseService.onMessageSent(msgId)

  }

  override fun onDeletedMessages() {
    twilioVoipService.onDeletedMessages()
    rnFirebaseService.onDeletedMessages()
  }

  override fun onSendError(msgId: String, exception: Exception) {
    twilioVoipService.onSendError(msgId, exception)
    rnFirebaseService.onSendError(msgId, exception)
  }

}
