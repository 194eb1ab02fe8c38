/* Stand-in for the push service SDK, which no registry serves: a message handed to the registered GTIntentService (an Intent whose "payload" extra holds the bytes) reaches its onReceiveMessageData. */
package com.igexin.sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class PushService extends Service {

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
