/*
 * Checks how CustomFirebaseMessagingService splits Firebase callbacks between Twilio's voice
 * service and React Native Firebase's service. The stubbed base service logs every callback under
 * its class's simple name, and those log lines are the record of what reached which service.
 * Twilio call pushes go to Twilio alone, other pushes go to React Native Firebase alone, and token
 * and send events go to both. A push that arrives while the screen is off takes a wake lock.
 */
package evo.tech.voice

import android.os.PowerManager
import com.google.firebase.messaging.RemoteMessage
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowPowerManager

@RunWith(RobolectricTestRunner::class)
class CustomFirebaseMessagingServiceTest {
  /**
   * Each test gets a fresh service, built through Robolectric so that its onCreate has run before
   * any callback.
   */
  private val service = Robolectric.buildService(CustomFirebaseMessagingService::class.java).create().get()

  private fun twilio() = ShadowLog.getLogsForTag("VoiceFirebaseMessagingService").map { it.msg }

  private fun rnFirebase() = ShadowLog.getLogsForTag("ReactNativeFirebaseMessagingService").map { it.msg }

  @Test
  fun callInviteReachesTwilioOnly() {
    service.onMessageReceived(RemoteMessage(mapOf(
      "twi_message_type" to "twilio.voice.call", "twi_call_sid" to "CA1", "twi_from" to "client:alice")))

    assertEquals(listOf("onCallInvite CA1 from client:alice"), twilio())
    assertEquals(emptyList<String>(), rnFirebase())
  }

  @Test
  fun otherAndEmptyPushesReachReactNativeFirebaseOnly() {
    service.onMessageReceived(RemoteMessage(mapOf("title" to "Hi")))
    service.onMessageReceived(RemoteMessage(emptyMap()))

    assertEquals(listOf("onMessageReceived {title=Hi}", "onMessageReceived {}"), rnFirebase())
    assertEquals(emptyList<String>(), twilio())
  }

  @Test
  fun screenOffTakesThirtySecondWakeLock() {
    service.onMessageReceived(RemoteMessage(emptyMap()))
    // Robolectric starts with the screen on, and in that state no wake lock is taken.
    assertNull(ShadowPowerManager.getLatestWakeLock())

    shadowOf(service.getSystemService(PowerManager::class.java)).turnScreenOn(false)
    service.onMessageReceived(RemoteMessage(emptyMap()))
    val wakeLock = ShadowPowerManager.getLatestWakeLock()
    // Idling exactly 30000 ms leaves the lock held, and one more millisecond frees it, which pins
    // the timeout at 30 seconds.
    ShadowLooper.idleMainLooper(30000, TimeUnit.MILLISECONDS)
    assertEquals(true, wakeLock.isHeld)
    ShadowLooper.idleMainLooper(1, TimeUnit.MILLISECONDS)
    assertEquals(false, wakeLock.isHeld)
  }

  @Test
  fun tokenAndMessageEventsReachBothServices() {
    service.onNewToken("t1")
    service.onMessageSent("m1")
    service.onSendError("m2", Exception("x"))
    service.onDeletedMessages()

    // The exception appears through its toString, class name then message.
    val expected = listOf("onNewToken t1", "onMessageSent m1", "onSendError m2 java.lang.Exception: x", "onDeletedMessages")
    assertEquals(expected, twilio())
    assertEquals(expected, rnFirebase())
  }
}
