// Stand-in for Twilio Voice's push handling, whose real SDK needs a native library.
package com.twilio.voice

import android.content.Context

class CallInvite(val callSid: String?, val from: String?)

class CancelledCallInvite(val callSid: String?)

interface MessageListener {
  fun onCallInvite(callInvite: CallInvite)
  fun onCancelledCallInvite(cancelledCallInvite: CancelledCallInvite)
}

class Call {
  interface CallMessageListener
}

object Voice {
  fun handleMessage(
    context: Context, data: Map<String, String>, listener: MessageListener, callMessageListener: Call.CallMessageListener
  ): Boolean {
    when (data["twi_message_type"]) {
      "twilio.voice.call" -> listener.onCallInvite(CallInvite(data["twi_call_sid"], data["twi_from"]))
      "twilio.voice.cancel" -> listener.onCancelledCallInvite(CancelledCallInvite(data["twi_call_sid"]))
      else -> return false
    }
    return true
  }
}
