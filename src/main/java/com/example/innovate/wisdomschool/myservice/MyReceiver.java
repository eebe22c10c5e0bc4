/*
 * Responds to any broadcast it receives by starting `OkHttpWebSocketClientService`.
 */
package com.example.innovate.wisdomschool.myservice;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class MyReceiver extends BroadcastReceiver {

    private static final String TAG = "TouMeng-Example";
    public static int msgNum = 0;

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every broadcast this receiver gets starts the WebSocket service.
        Intent pushintent = new Intent(context,OkHttpWebSocketClientService.class);
        // If the service is already running, Android delivers only another `onStartCommand`, so
        // the socket set up in `onCreate` is not rebuilt.
        context.startService(pushintent);
    }
}
