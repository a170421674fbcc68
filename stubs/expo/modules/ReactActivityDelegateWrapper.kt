// Stand-in for Expo's delegate wrapper: hands each call to the delegate that it wraps.
package expo.modules

import android.content.Intent
import android.os.Bundle
import com.facebook.react.ReactActivity
import com.facebook.react.ReactActivityDelegate

class ReactActivityDelegateWrapper(
  activity: ReactActivity, val isNewArchitectureEnabled: Boolean, private val delegate: ReactActivityDelegate
) : ReactActivityDelegate(activity, delegate.mainComponentName) {
  override fun onCreate(savedInstanceState: Bundle?) = delegate.onCreate(savedInstanceState)

  override fun onNewIntent(intent: Intent?) = delegate.onNewIntent(intent)
}
