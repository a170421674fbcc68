// Stand-ins for Twilio's React Native voice SDK: the activity proxy asks for the call permissions;
// hand-offs to the voice SDK and to JS are log lines.
package com.twiliovoicereactnative

import android.Manifest.permission
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.util.Log
import com.google.firebase.messaging.FirebaseMessagingService
import com.twilio.voice.Call
import com.twilio.voice.CallInvite
import com.twilio.voice.CancelledCallInvite
import com.twilio.voice.MessageListener

class VoiceActivityProxy(private val activity: Activity, private val onDenied: PermissionDeniedListener) {
  fun interface PermissionDeniedListener {
    fun onPermissionDenied(permission: String)
  }

  fun onCreate(savedInstanceState: Bundle?) {
    val missing = listOfNotNull(
      permission.RECORD_AUDIO,
      permission.BLUETOOTH_CONNECT.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.S },
      permission.POST_NOTIFICATIONS.takeIf { Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU }
    ).filter { activity.checkSelfPermission(it) != PackageManager.PERMISSION_GRANTED }
    if (missing.isEmpty()) return
    missing.filter { activity.shouldShowRequestPermissionRationale(it) }.forEach(onDenied::onPermissionDenied)
    activity.requestPermissions(missing.toTypedArray(), 1)
  }

  fun onNewIntent(intent: Intent?) {
    Log.d("VoiceActivityProxy", "onNewIntent ${intent?.action}")
  }

  fun onDestroy() {
    Log.d("VoiceActivityProxy", "onDestroy")
  }
}

/**
 * Twilio's React Native SDK passes each push to Voice.handleMessage here, but this stub keeps the
 * logging onMessageReceived it inherits.
 */
class VoiceFirebaseMessagingService : FirebaseMessagingService(), MessageListener {
  override fun onCallInvite(callInvite: CallInvite) {
    Log.d("VoiceFirebaseMessagingService", "onCallInvite ${callInvite.callSid} from ${callInvite.from}")
  }

  override fun onCancelledCallInvite(cancelledCallInvite: CancelledCallInvite) {
    Log.d("VoiceFirebaseMessagingService", "onCancelledCallInvite ${cancelledCallInvite.callSid}")
  }
}

class CallMessageListenerProxy : Call.CallMessageListener
