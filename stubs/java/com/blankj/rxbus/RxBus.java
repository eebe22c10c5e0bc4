package com.blankj.rxbus;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;

/**
 * Replacement for the unserved library RxBus (com.blankj:rxbus), on RxJava 1: events are posted with a
 * tag; a subscriber's Callback gets, on the main thread, every event posted with its tag whose object
 * is of the Callback's type argument. A sticky event is also kept (the latest per type and tag) and
 * handed to callbacks that subscribe later.
 */
public final class RxBus {

    private static final RxBus DEFAULT = new RxBus();

    private final SerializedSubject<TagMessage, TagMessage> bus =
            new SerializedSubject<>(PublishSubject.<TagMessage>create());
    private final Map<String, TagMessage> stickyEvents = new LinkedHashMap<>();

    public static RxBus getDefault() {
        return DEFAULT;
    }

    public void postSticky(Object event, String tag) {
        TagMessage message = new TagMessage(event, tag);
        synchronized (stickyEvents) {
            stickyEvents.put(event.getClass().getName() + "|" + tag, message);
        }
        bus.onNext(message);
    }

    /** subscriber names the owner in the real library (for unregister, which the app never calls). */
    public <T> void subscribe(Object subscriber, final String tag, final Callback<T> callback) {
        final Class<?> type = typeOf(callback);
        List<TagMessage> sticky;
        synchronized (stickyEvents) {
            sticky = new ArrayList<>(stickyEvents.values());
        }
        Observable.from(sticky).concatWith(bus)
                .filter(new Func1<TagMessage, Boolean>() {
                    @Override
                    public Boolean call(TagMessage message) {
                        return tag.equals(message.tag) && type.isInstance(message.event);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Action1<TagMessage>() {
                    @SuppressWarnings("unchecked")
                    @Override
                    public void call(TagMessage message) {
                        callback.onEvent((T) message.event);
                    }
                });
    }

    /** The type argument of the callback's class, e.g. String for new Callback<String>() {...}. */
    private static Class<?> typeOf(Callback<?> callback) {
        Type superType = callback.getClass().getGenericSuperclass();
        if (superType instanceof ParameterizedType) {
            Type arg = ((ParameterizedType) superType).getActualTypeArguments()[0];
            if (arg instanceof ParameterizedType) {
                arg = ((ParameterizedType) arg).getRawType();
            }
            if (arg instanceof Class) {
                return (Class<?>) arg;
            }
        }
        return Object.class;
    }

    public abstract static class Callback<T> {
        public abstract void onEvent(T t);
    }

    private static final class TagMessage {
        final Object event;
        final String tag;

        TagMessage(Object event, String tag) {
            this.event = event;
            this.tag = tag;
        }
    }
}
