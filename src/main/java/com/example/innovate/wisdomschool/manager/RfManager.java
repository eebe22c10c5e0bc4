/*
 * Builds the app's Retrofit instances from one lazily created singleton that holds a shared OkHttp
 * client, a Gson converter and an RxJava call adapter. createRetrofit and createRetrofitNull use
 * the shared client, which has timeouts, body logging and RootUrlInterceptor.
 * createRetrofitCookies instead gets a fresh client with ReceivedCookiesInterceptor and no logger.
 * Each create call returns a new Retrofit for the given base URL.
 */
package com.example.innovate.wisdomschool.manager;

import android.util.Log;

import com.example.innovate.wisdomschool.app.ThisApp;
import com.google.gson.Gson;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 网络框架管理类,暂时没有缓存相关功能
 */
public final class RfManager {
  /**
   * Timeouts are in milliseconds: 120 s to connect, and 20 s each for reading and writing.
   */
  public static final int CONNECT_TIME = 120000;
  public static final int WRITE_TIME = 20000;
  public static final int READ_TIME = 20000;

  private static Gson gson;
  /** 懒汉式单例,volatile修饰 */
  private static volatile RfManager mInstance = null;

  private OkHttpClient mOhClient = null;
  private GsonConverterFactory mGsonConvert = null;
  private RxJavaCallAdapterFactory mRxJavaAdapter = null;

  private RfManager() {
    this.mOhClient = createOkHttpClient();
    mGsonConvert = GsonConverterFactory.create(new Gson());
    mRxJavaAdapter = RxJavaCallAdapterFactory.create();
  }

  /**
   * In this double-checked locking, the volatile field lets the unlocked check see a fully built
   * instance. The locked recheck stops two threads that both saw null from each building one.
   */
  public static RfManager getInstance() {
    if(mInstance == null) {
      synchronized(RfManager.class) {
        if(mInstance == null) {
          mInstance = new RfManager();
        }
      }
    }
    return mInstance;
  }

  private OkHttpClient createOkHttpClient() {
    OkHttpClient.Builder okClient = new OkHttpClient.Builder();
    okClient.connectTimeout(CONNECT_TIME, TimeUnit.MILLISECONDS)
        .readTimeout(READ_TIME, TimeUnit.MILLISECONDS)
        .writeTimeout(WRITE_TIME, TimeUnit.MILLISECONDS);
    //********以下是OkHttp的日志拦截器****
    //BODY: 打印请求/响应 行 和 头 以及 对应的body
    HttpLoggingInterceptor.Level level = HttpLoggingInterceptor.Level.BODY;
    // Application interceptors run in the order they are added, so this logger records each
    // request before RootUrlInterceptor receives it.
    HttpLoggingInterceptor loggingInterceptor =
        new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
          @Override public void log(String message) {
            Log.d("zcb", "OkHttp====Message:" + message);
          }
        });
    loggingInterceptor.setLevel(level);  //设置显示 log 的级别
    okClient.addInterceptor(loggingInterceptor);  //设置 显示log
    okClient.addInterceptor(new RootUrlInterceptor());
    return okClient.build();
  }

  /**
   * A new client is built on every call, so each cookie-aware Retrofit has its own client and
   * connection pool. The cookie interceptor runs before RootUrlInterceptor.
   */
  private OkHttpClient createOkHttpClientCookies() {
      OkHttpClient.Builder okClient = new OkHttpClient.Builder();
      okClient.connectTimeout(CONNECT_TIME, TimeUnit.MILLISECONDS)
              .readTimeout(READ_TIME, TimeUnit.MILLISECONDS)
              .writeTimeout(WRITE_TIME, TimeUnit.MILLISECONDS)
              .interceptors().add(new ReceivedCookiesInterceptor(ThisApp.getInstance()));
      okClient.addInterceptor(new RootUrlInterceptor());
      return okClient.build();
  }
  /**
   * 获取一个Retrofit对象实例，重要！
   *
   * @param baseUrl 请求的基础地址
   * @return Retrofit对象
   */
  public Retrofit createRetrofit(String baseUrl) {

    // Only the base URL differs between instances, and Retrofit rejects a base URL whose path does
    // not end with a slash.
    return new Retrofit.Builder().addConverterFactory(mGsonConvert)
        .addCallAdapterFactory(mRxJavaAdapter)
        .baseUrl(baseUrl)
        .client(mOhClient)
        .build();
  }

  public Retrofit createRetrofitCookies(String baseUrl) {
      return new Retrofit.Builder().addConverterFactory(mGsonConvert)
              .addCallAdapterFactory(mRxJavaAdapter)
              .baseUrl(baseUrl)
              .client(createOkHttpClientCookies())
              .build();
  }
  /**
   * Configured the same way as createRetrofit. BaseModelImp.createServiceNull uses it for a
   * BASE_URL without the stored prefix.
   */
  public Retrofit createRetrofitNull(String baseUrl) {

    return new Retrofit.Builder().addConverterFactory(mGsonConvert)
            .addCallAdapterFactory(mRxJavaAdapter)
            .baseUrl(baseUrl)
            .client(mOhClient)
            .build();
  }
}
