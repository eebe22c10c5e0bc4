/*
 * Keeps a WebSocket open to the server address kept in shared preferences, authenticated by the
 * stored access token and cookie. `onCreate` reads those values and calls `initWebSocket`, which
 * builds the URL, the OkHttp client and the socket. Opening the socket stores it and starts a
 * two-second heartbeat, and each text message is posted through EventBus in the shared
 * `WebSocketMsgEvent`. Closing or failure cancels the heartbeat, and a failure also schedules a
 * reconnect after five seconds. Bound callers get the service through its binder to call
 * `sendMessage` or `closeWebSocket`.
 */
package com.example.innovate.wisdomschool.myservice;

import android.app.NotificationManager;
import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.util.Log;

import com.example.innovate.wisdomschool.bean.WebSocketMsgEvent;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;

import java.io.IOException;
import java.security.SecureRandom;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.internal.ws.RealWebSocket;

import org.greenrobot.eventbus.EventBus;

public class OkHttpWebSocketClientService extends Service {
    /**
     * Created when the service is constructed, so reconnect runnables run on the main thread's
     * looper.
     */
    Handler handler = new Handler();
    /**
     * Assigned only in `onOpen`. It stays null until the first connection opens, and until then
     * `sendMessage` returns false.
     */
    private WebSocket _WebSocket = null;
    private final String TAG = "MyWebSocketClientService";
    private final IBinder mBinder = new OkHttpWebSocketClientBinder();
    NotificationManager mNM;
    String uri;
    String access_token;
    String cookie = "";
    /**
     * The same event object is posted for every message, with its text replaced each time.
     */
    WebSocketMsgEvent event;
    boolean isSafeTyQuit = false;
    /**
     * Set true only when a message arrives, not on open. The heartbeat stays silent until the
     * server has sent something on the current connection.
     */
    boolean isConnect = false;

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d(TAG, "Service onBind");
        return mBinder;
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onCreate() {
        mNM = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        event = WebSocketMsgEvent.getEventInstance();
        access_token = AbSharedUtil.getString(this, "access_token");
        cookie = AbSharedUtil.getString(this, "cookie");
        // Removes every semicolon, so for example `a=1;` becomes `a=1`.
        cookie = cookie.replace(";", "");
        initWebSocket();
        super.onCreate();
        Log.d(TAG, "Service onCreate");
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "Service onStartCommand");
        // `START_STICKY` asks Android to recreate the service after it is killed, which runs
        // `onCreate` and reconnects.
        return Service.START_STICKY;
    }

    @Override
    public void onDestroy() {
        closeWebSocket();
        Log.d(TAG, "Service onDestroy");
        super.onDestroy();
    }

    @Override
    public boolean onUnbind(Intent intent) {
        isSafeTyQuit = true;
        return super.onUnbind(intent);
    }


    private void initWebSocket() {
        String rootUrl = AbSharedUtil.getString(OkHttpWebSocketClientService.this, "rootUrl");
        // drop the leading scheme of the stored root url and use the matching websocket scheme
        String wsScheme;
        if (rootUrl.regionMatches(true, 0, "https://", 0, 8)) {
            rootUrl = rootUrl.substring(8);
            wsScheme = "wss://";
        } else {
            rootUrl = rootUrl.substring(7);
            wsScheme = "ws://";
        }
        uri = wsScheme + rootUrl + "websocket/command?access_token=" + access_token + "&type=" + "teacher";
        OkHttpClient client = initOkHttpClient();
        Request request = new Request.Builder().addHeader("Cookie", cookie).url(uri).build();
        // The `SecureRandom` supplies the random values the client uses for the handshake key and
        // frame masking.
        RealWebSocket rws = new RealWebSocket(request, new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                // The heartbeat starts before the socket is stored. An early tick still sends
                // nothing, because `isConnect` is false until a message arrives.
                startHeart();
                _WebSocket = webSocket;
            }

            @Override
            public void onMessage(WebSocket webSocket, String text) {
                isConnect = true;
                event.setMsg(text);
                EventBus.getDefault().post(event);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                // Answers the server's close with normal code 1000 to finish the closing
                // handshake.
                webSocket.close(1000, null);
                Log.e("Close:", code + reason);
            }

            @Override
            public void onClosed(WebSocket webSocket, int code, String reason) {
                super.onClosed(webSocket, code, reason);
                isConnect = false;
                // `timerHeart` is still null if the socket never opened.
                if (timerHeart != null) {
                    timerHeart.cancel();
                    Log.e("", "");
                }
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                super.onFailure(webSocket, t, response);
                isConnect = false;
                if (timerHeart != null) {
                    timerHeart.cancel();
                    Log.e("", "");
                }
                // reconnect after a failure
                handler.postDelayed(new Runnable() {
                    public void run() {
                        initWebSocket();
                    }
                }, 5000);
            }
        }, new SecureRandom());

        rws.connect(client);
    }

    private static final long DEFAULT_TIMEOUT = 10;

    private OkHttpClient initOkHttpClient() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.readTimeout(0, TimeUnit.MILLISECONDS);
        builder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        // This later call replaces the zero read timeout set above, so reads time out after 10
        // seconds.
        builder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        builder.retryOnConnectionFailure(true);
        // Rebuilds each request unchanged and passes it on.
        Interceptor interceptor = new Interceptor() {
            @Override
            public Response intercept(Chain chain) throws IOException {
                Request original = chain.request();
                Request request = original.newBuilder().build();
                return chain.proceed(request);
            }
        };
        builder.addInterceptor(interceptor);
        return builder.build();
    }

    /**
     * Shared by every timer. It sends the heartbeat JSON only while `isConnect` is true.
     */
    TimerTask task = new TimerTask() {
        public void run() {
            if (isConnect)
                sendMessage("{\"c\":\"heartbeat\"}");
        }
    };
    Timer timerHeart;

    private void startHeart() {
        // Each open creates a new `Timer`, with its own thread, firing immediately and then every
        // 2000 ms.
        timerHeart = new Timer();
        // a TimerTask can be scheduled only once, so every (re)connect gets a fresh wrapper
        final TimerTask heartbeat = task;
        timerHeart.schedule(new TimerTask() {
            public void run() {
                heartbeat.run();
            }
        }, 0, 2 * 1000);
    }

    public class OkHttpWebSocketClientBinder extends Binder {
        /**
         * Returns this service instance to callers bound within the same process.
         */
        public OkHttpWebSocketClientService getService() {
            return OkHttpWebSocketClientService.this;
        }
    }

    public boolean sendMessage(String text) {
        // Otherwise returns OkHttp's result, which is false when the socket is closing or its
        // outgoing queue is full.
        return _WebSocket == null ? false : _WebSocket.send(text);
    }

    public void closeWebSocket() {
        if (_WebSocket != null) {
            // Sends normal closure code 1000. `_WebSocket` is not cleared, so later sends go to
            // the closed socket and return false.
            _WebSocket.close(1000, "主动关闭");
            Log.e("close", "关闭成功");
        }
    }


}
