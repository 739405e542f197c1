// Stand-in for Firebase Cloud Messaging (com.google.firebase:firebase-messaging), not the library
// itself: a plain stand-in. Nothing delivers messages here; a test plays the server by calling
// onMessageReceived.
package com.google.firebase.messaging;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class FirebaseMessagingService extends Service {

    public void onMessageReceived(RemoteMessage remoteMessage) {
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
