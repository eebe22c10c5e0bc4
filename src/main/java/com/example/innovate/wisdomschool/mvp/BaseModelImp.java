/*
 * Base for models that create Retrofit services and wrap their Observables in a common pipeline.
 * Each service interface declares a public BASE_URL field, which is read by reflection and usually
 * prefixed with the "tookenUrl" preference before RfManager builds the service. The do* methods
 * pass every response through CheckDataImp and can convert it or run a side step. All of them
 * except doWithNoSchedulers subscribe on the io scheduler and deliver on the Android main thread.
 */
package com.example.innovate.wisdomschool.mvp;

import com.example.innovate.wisdomschool.app.ThisApp;
import com.example.innovate.wisdomschool.bean.base.BaseResponseBean;
import com.example.innovate.wisdomschool.manager.RfManager;
import com.example.innovate.wisdomschool.rx.CheckDataImp;
import com.example.innovate.wisdomschool.rx.ConvertImp;
import com.example.innovate.wisdomschool.rx.DoExtraImp;
import com.example.innovate.wisdomschool.utils.AbSharedUtil;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public abstract class BaseModelImp {

  protected volatile boolean mIsFirstLoad = true;
  /**
   * 放置请求参数的类容器，可以避免频繁创建实例
   */
  private Map<String, Object> mParamsMap = null;

  /**
   * 1：创建一个Map<>，已存在时清空后复用，避免频繁创建对象
   * 2：这个Map用来放置请求的key_item
   *
   * @return 装有参数的Map对象
   */
  protected Map<String, Object> createMapIfNeed() {
    // Only creation and clearing are locked. Every caller gets the same map, so a map taken
    // earlier is emptied by the next call and must be filled and used before then.
    synchronized(this) {
      if(mParamsMap == null) {
        mParamsMap = new HashMap<String, Object>(5);
      } else {
        mParamsMap.clear();
      }
    }
    return mParamsMap;
  }

  /**
   * Reuses the map the same way as createMapIfNeed, then stores the saved "access_token"
   * preference under the given key. For example, key "token" gives a map holding only that entry.
   */
  protected Map<String, Object> createMapWithToken(String key) {
    synchronized(this) {
      if(mParamsMap == null) {
        mParamsMap = new HashMap<String, Object>(5);
      } else {
        mParamsMap.clear();
      }
      mParamsMap.put(key,AbSharedUtil.getString(ThisApp.getInstance(),"access_token"));
    }
    return mParamsMap;
  }

    /**
     * 创建一个请求数据的接口实例 ，基于Retrofit的技术
     *
     * @param service 请求接口
     * @return 返回一个service实例
     */
  protected <S> S createService(Class<S> service) {
      // The final base URL is the stored "tookenUrl" value followed directly by BASE_URL, with no
      // separator added.
      String baseUrl = getBaseUrlByReflect(service);
      String url = AbSharedUtil.getString(ThisApp.getInstance(), "tookenUrl") + baseUrl;
    if(baseUrl == null) {
      throw new RuntimeException(
                  "ensure data service config the [BASE_URL] field for retrofit interface");
    }
    return RfManager.getInstance().createRetrofit(url).create(service);
  }

  /**
   * Builds the same URL as createService, but through createRetrofitCookies, so each call also
   * creates a new OkHttp client with the cookie interceptor.
   */
  protected <S> S createServiceCookies(Class<S> service) {
      String baseUrl = getBaseUrlByReflect(service);
      String url = AbSharedUtil.getString(ThisApp.getInstance(), "tookenUrl") + baseUrl;
      if (baseUrl == null) {
          throw new RuntimeException(
                  "ensure data service config the [BASE_URL] field for retrofit interface");
      }
      return RfManager.getInstance().createRetrofitCookies(url).create(service);
  }
    /**
     * 不拼接tookenUrl前缀的Service
     */
  protected <S> S createServiceNull(Class<S> service) {
      // Here BASE_URL alone is the whole base URL, so it must be absolute.
      String url = getBaseUrlByReflect(service);
      if(url == null) {
          throw new RuntimeException(
                  "ensure data service config the [BASE_URL] field for retrofit interface");
      }
      return RfManager.getInstance().createRetrofitNull(url).create(service);
  }
  /**
   * 反射获取BASE_URL中的自定义值
   */
  private String getBaseUrlByReflect(Class<?> targetCls) {
    String baseUrl = null;
    try {
      // getField finds only public fields, including constants declared in an interface or one it
      // extends. Because the field is static, the object passed to get is ignored. A missing or
      // non-String field is printed and yields null, which the callers turn into a
      // RuntimeException.
      Field field = targetCls.getField("BASE_URL");
      baseUrl = (String) field.get(targetCls);
    } catch(Exception e) {
      e.printStackTrace();
    }
    return baseUrl;
  }

  /**
   * 将输入源数据，经过转换和其它额外的信息处理后，已 ND的泛型形式输出
   *
   * @param inputObserable 输入的Observable
   * @param convertObj 将SD转换为ND的转换器
   * @param <SD> 从服务器端获取到的数据类型
   * @param <ND> 返回Subscribe订阅链处理后的数据 类型
   * @return Observable<ND>订阅链
   */
  protected <SD extends BaseResponseBean, ND> Observable<ND> doConvertData(
      Observable<SD> inputObserable, ConvertImp<SD, ND> convertObj) {
    //数据源的订阅Observable：
    //(1)要获取来自服务端的数据
    //(2)对数据进行Error处理
    //(3)转换成目标Observable<ND>
    //(4)切回主线程，交付于消费方，即刷新View或者Model
    return inputObserable.subscribeOn(Schedulers.io())
        .flatMap(new CheckDataImp())
        .map(convertObj)
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * doOnNext sits before observeOn, so extraObj runs on the background thread with the converted
   * value before the main thread receives it.
   */
  protected <SD extends BaseResponseBean, ND> Observable<ND> doConvertAndExtra(
      Observable<SD> inputObserable, ConvertImp<SD, ND> convertObj,
      DoExtraImp<ND> extraObj) {
    return inputObserable.subscribeOn(Schedulers.io())
        .flatMap(new CheckDataImp())
        .map(convertObj)
        .doOnNext(extraObj)
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * Same as doNormal, plus extraObj running off the main thread on each checked response.
   */
  protected <SD extends BaseResponseBean> Observable<SD> doExtra(
      Observable<SD> inputObservable, DoExtraImp<SD> extraObj) {
    return inputObservable.subscribeOn(Schedulers.io())
        .flatMap(new CheckDataImp())
        .doOnNext(extraObj)
        .observeOn(AndroidSchedulers.mainThread());
  }

  protected <SD extends BaseResponseBean> Observable<SD> doNormal(
      Observable<SD> inputObservable) {
    return inputObservable.subscribeOn(Schedulers.io())
        .flatMap(new CheckDataImp())
        .observeOn(AndroidSchedulers.mainThread());
  }

  /**
   * No schedulers are set, so subscription and delivery happen on whatever thread the caller or
   * the source uses.
   */
  protected <SD extends BaseResponseBean> Observable<SD> doWithNoSchedulers(
          Observable<SD> inputObservable) {
    return inputObservable
            .flatMap(new CheckDataImp());
  }

}
