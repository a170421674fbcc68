// Stand-in for React Native Firebase's push service; it inherits the logging hand-off.
package io.invertase.firebase.messaging

import com.google.firebase.messaging.FirebaseMessagingService

class ReactNativeFirebaseMessagingService : FirebaseMessagingService()
