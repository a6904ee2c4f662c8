/*
 * Supplies EventBus with subscriber method descriptions found by reflection rather than by a
 * generated index. On the first request for a class, its public, non-static, one-parameter
 * @Subscribe methods are turned into SubscriberMethodInfo. The result is cached in a map,
 * including null for classes with none, and later requests return the cached value.
 */
package settings;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.meta.SimpleSubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfo;
import org.greenrobot.eventbus.meta.SubscriberInfoIndex;
import org.greenrobot.eventbus.meta.SubscriberMethodInfo;

import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Subscriber index for EventBus: describes each subscriber class's public @Subscribe methods
 * (one event parameter each), built once per class and kept.
 */
public class EventBusIndex implements SubscriberInfoIndex {
    private final Map<Class<?>, SubscriberInfo> index = new HashMap<>();

    /**
     * Synchronized, so concurrent registrations use the unsynchronized HashMap one at a time.
     */
    @Override
    public synchronized SubscriberInfo getSubscriberInfo(Class<?> subscriberClass) {
        // containsKey rather than a null check, so a cached null for a class without subscribers
        // is returned without rescanning.
        if (index.containsKey(subscriberClass)) return index.get(subscriberClass);
        List<SubscriberMethodInfo> methods = new ArrayList<>();
        // getDeclaredMethods lists only this class's own methods. Inherited subscribers are
        // reached because the info asks EventBus to check superclasses too.
        for (Method method : subscriberClass.getDeclaredMethods()) {
            Subscribe subscribe = method.getAnnotation(Subscribe.class);
            if (subscribe == null || !Modifier.isPublic(method.getModifiers())
                    || Modifier.isStatic(method.getModifiers()) || method.getParameterTypes().length != 1) {
                continue;
            }
            methods.add(new SubscriberMethodInfo(method.getName(), method.getParameterTypes()[0],
                    subscribe.threadMode(), subscribe.priority(), subscribe.sticky()));
        }
        // The boolean is SimpleSubscriberInfo's shouldCheckSuperclass, so EventBus goes on to
        // query this index for the superclass as well.
        SubscriberInfo info = methods.isEmpty() ? null : new SimpleSubscriberInfo(subscriberClass, true,
                methods.toArray(new SubscriberMethodInfo[0]));
        index.put(subscriberClass, info);
        return info;
    }
}
