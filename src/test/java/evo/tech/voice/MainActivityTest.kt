/*
 * Launches MainActivity under Robolectric and checks its theme and content, the call-permission
 * request and toasts from the voice activity proxy, the hand-off of new intents and destroy, and
 * back handling by SDK level. The stubbed React delegate shows the main component name in a
 * TextView, and the stubs log each hand-off. The tests therefore read views, toasts and logs.
 */
package evo.tech.voice

import android.Manifest.permission
import android.content.Intent
import android.os.Build
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowToast
import org.robolectric.util.ReflectionHelpers

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
  /**
   * All three are expected only when the test SDK is 33 or later, since the proxy asks for
   * Bluetooth from 31 and for notifications from 33.
   */
  private val callPermissions = listOf(permission.RECORD_AUDIO, permission.BLUETOOTH_CONNECT, permission.POST_NOTIFICATIONS)

  private fun launch() = Robolectric.buildActivity(MainActivity::class.java).setup().get()

  @Test
  fun launchSetsThemeLoadsMainAndRequestsCallPermissions() {
    val activity = launch()

    // The theme id has no public getter, so the hidden getThemeResId is called by reflection.
    assertEquals(R.style.AppTheme, ReflectionHelpers.callInstanceMethod<Int>(activity, "getThemeResId"))
    assertEquals("main", (activity.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0) as TextView).text)
    assertEquals(callPermissions, shadowOf(activity).lastRequestedPermission.requestedPermissions.toList())
    assertEquals(0, ShadowToast.shownToastCount())
  }

  @Test
  fun permissionsDeniedBeforeGetLongToasts() {
    val packageManager = shadowOf(RuntimeEnvironment.getApplication().packageManager)
    // Each permission marked as denied before is passed to the activity's denied listener ahead of
    // the request.
    callPermissions.forEach { packageManager.setShouldShowRequestPermissionRationale(it, true) }
    launch()

    assertEquals(3, ShadowToast.shownToastCount())
    for (name in listOf("Microphone", "Bluetooth", "Notification")) {
      assertEquals(true, ShadowToast.showedToast("$name permissions needed. Please allow in your application settings."))
    }
    assertEquals(Toast.LENGTH_LONG, ShadowToast.getLatestToast().duration)
  }

  @Test
  fun newIntentAndEndReachDelegateAndProxy() {
    Robolectric.buildActivity(MainActivity::class.java).setup().newIntent(Intent("ANSWER")).destroy()

    assertEquals(listOf("onNewIntent ANSWER"), ShadowLog.getLogsForTag("ReactActivityDelegate").map { it.msg })
    assertEquals(listOf("onNewIntent ANSWER", "onDestroy"), ShadowLog.getLogsForTag("VoiceActivityProxy").map { it.msg })
  }

  @Test
  fun backFinishesFromSdk31AndBeforeMovesOnlyRootTaskToBack() {
    fun backFinishes(isTaskRoot: Boolean) = launch().apply { shadowOf(this).setIsTaskRoot(isTaskRoot); onBackPressed() }.isFinishing
    assertEquals(true, backFinishes(true))

    // With SDK_INT set to R (30), a back press on the task root no longer finishes the activity,
    // while a non-root activity still finishes.
    ReflectionHelpers.setStaticField(Build.VERSION::class.java, "SDK_INT", Build.VERSION_CODES.R)
    assertEquals(false, backFinishes(true))
    assertEquals(true, backFinishes(false))
  }
}
