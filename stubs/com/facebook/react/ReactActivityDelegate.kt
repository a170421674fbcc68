// Stand-in for React Native's activity delegate: a root view showing the main component's name
// stands for the JS app.
package com.facebook.react

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.TextView

open class ReactActivityDelegate(val activity: Activity, val mainComponentName: String?) {
  open fun onCreate(savedInstanceState: Bundle?) {
    activity.setContentView(TextView(activity).apply { text = mainComponentName })
  }

  open fun onNewIntent(intent: Intent?) {
    Log.d("ReactActivityDelegate", "onNewIntent ${intent?.action}")
  }
}
