package evo.tech.voice

import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.widget.Toast

import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate
import com.facebook.react.defaults.DefaultNewArchitectureEntryPoint
import com.facebook.react.defaults.DefaultReactActivityDelegate
import com.twiliovoicereactnative.VoiceActivityProxy

import expo.modules.ReactActivityDelegateWrapper

class MainActivity: ReactActivity() {
  /**
   * The callback runs when a permission is denied; permissions not matched below are ignored
   * without a message.
   */
  private val activityProxy: VoiceActivityProxy = VoiceActivityProxy(this) { permission ->
    if (permission == Manifest.permission.RECORD_AUDIO) {
      Toast.makeText(this, "Microphone permissions needed. Please allow in your application settings.",
        Toast.LENGTH_LONG).show()
    } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S && permission ==
      Manifest.permission.BLUETOOTH_CONNECT) {
      Toast.makeText(this, "Bluetooth permissions needed. Please allow in your application settings.",
        Toast.LENGTH_LONG).show()
    } else if (Build.VERSION.SDK_INT > Build.VERSION_CODES.S_V2 && permission ==
      Manifest.permission.POST_NOTIFICATIONS) {
      Toast.makeText(this, "Notification permissions needed. Please allow in your application settings.",
        Toast.LENGTH_LONG).show()
    }
  }

  override fun getMainComponentName(): String = "main"

  override fun onCreate(savedInstanceState: Bundle?) {
    setTheme(R.style.AppTheme);
    // Passing null instead of savedInstanceState keeps the activity from restoring saved view
    // state, while the proxy below still gets the real bundle.
    super.onCreate(null)
    // The proxy runs after super.onCreate so the activity is fully created before it acts.
    activityProxy.onCreate(savedInstanceState)
  }

  override fun onDestroy() {
    super.onDestroy()
    activityProxy.onDestroy()
  }

  override fun onNewIntent(intent: Intent?) {
    super.onNewIntent(intent)
    activityProxy.onNewIntent(intent)
  }

  /**
   * Returns the instance of the [ReactActivityDelegate]. We use [DefaultReactActivityDelegate]
   * with the fabric flag from [DefaultNewArchitectureEntryPoint].
   */
  override fun createReactActivityDelegate(): ReactActivityDelegate {
    // The false argument is passed to ReactActivityDelegateWrapper unchanged.
    return ReactActivityDelegateWrapper(
          this,
          false,
          object : DefaultReactActivityDelegate(
              this,
              mainComponentName,
              DefaultNewArchitectureEntryPoint.fabricEnabled
          ){})
  }

  /**
   * Align the back button behavior with Android S
   * where moving root activities to background instead of finishing activities.
   */
  override fun invokeDefaultOnBackPressed() {
      if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.R) {
          // moveTaskToBack returns false when this activity is not the task root.
          if (!moveTaskToBack(false)) {
              // For non-root activities, use the default implementation to finish them.
              super.invokeDefaultOnBackPressed()
          }
          return
      }

      // Use the default back button implementation on Android S and later.
      super.invokeDefaultOnBackPressed()
  }
}
