/*
 * Wraps the default greenrobot EventBus in one shared instance, so posts and subscriptions from
 * different classes meet on the same bus.
 */
package messaging;

import org.greenrobot.eventbus.EventBus;

/** The Clock app's in-process event bus: the default greenrobot EventBus. */
public final class MessageBus {
    private static final MessageBus INSTANCE = new MessageBus();

    private MessageBus() {
    }

    public static MessageBus getInstance() {
        return INSTANCE;
    }

    public void post(Object event) {
        EventBus.getDefault().post(event);
    }

    public void register(Object subscriber) {
        // Skips subscribers already registered, which EventBus would reject.
        if (!EventBus.getDefault().isRegistered(subscriber)) {
            EventBus.getDefault().register(subscriber);
        }
    }

    public void unregister(Object subscriber) {
        EventBus.getDefault().unregister(subscriber);
    }
}
