/* Stand-in for the push service SDK, which no registry serves: a message handed to the registered GTIntentService (an Intent whose "payload" extra holds the bytes) reaches its onReceiveMessageData. */
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

public class PushManager {

    private static final PushManager INSTANCE = new PushManager();

    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** Starts the app's push service. */
    public void initialize(Context context, Class<? extends PushService> serviceClass) {
        context.startService(new Intent(context, serviceClass));
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> serviceClass) {
        intentService = serviceClass;
    }

    /** The service that messages go to, or null before one is registered. */
    public Class<? extends GTIntentService> getPushIntentService() {
        return intentService;
    }
}
