/*
 * Posts events to registered objects by reflection. post scans each subscriber's public methods
 * for @OnEvent methods with one parameter whose type accepts the event. Each match is called on
 * the main thread: directly when already there, otherwise through a main-looper Handler. The
 * subscriber list is copy-on-write, so registering or unregistering during a post does not disturb
 * the loop in progress.
 */
package com.fenbevik.idehelperb.events;

import android.os.Handler;
import android.os.Looper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * 事件分发：register的对象中带@OnEvent的方法，参数类型能接收事件时被回调。
 */
public class EventDispatcher {

    private static final EventDispatcher INSTANCE = new EventDispatcher();

    private final List<Object> subscribers = new CopyOnWriteArrayList<>();

    public static EventDispatcher getInstance() {
        return INSTANCE;
    }

    public void register(Object subscriber) {
        // Duplicates are ignored, so an object registered twice still gets each event once.
        if (!this.subscribers.contains(subscriber)) {
            this.subscribers.add(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        this.subscribers.remove(subscriber);
    }

    public void post(Object event) {
        for (Object subscriber : this.subscribers) {
            // getMethods lists public methods only, inherited ones included, so a private handler
            // is never found.
            for (Method method : subscriber.getClass().getMethods()) {
                if (method.isAnnotationPresent(OnEvent.class) && method.getParameterTypes().length == 1
                        && method.getParameterTypes()[0].isInstance(event)) {
                    deliver(subscriber, method, event);
                }
            }
        }
    }

    private void deliver(final Object subscriber, final Method method, final Object event) {
        // ThreadKind.MAIN is the only kind: on the main thread the handler runs at once, else it is
        // posted to the main looper.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            invoke(subscriber, method, event);
        } else {
            // A new Handler is made for each delivery; runs posted to the same main looper keep
            // their order.
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    // 投递期间已注销的对象不再回调
                    if (subscribers.contains(subscriber)) {
                        invoke(subscriber, method, event);
                    }
                }
            });
        }
    }

    private static void invoke(Object subscriber, Method method, Object event) {
        try {
            method.invoke(subscriber, event);
        } catch (IllegalAccessException e) {
            // Failures are rethrown unchecked, so during synchronous delivery an exception in one
            // handler stops the rest of that post.
            throw new IllegalStateException(e);
        } catch (InvocationTargetException e) {
            // Unwraps the reflection wrapper, so the handler's own exception becomes the cause.
            throw new RuntimeException(e.getCause());
        }
    }
}
