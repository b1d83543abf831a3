// Stand-in for AndroidEventBus (org.simple.eventbus, not served by any registry): the thread a
// @Subscriber method runs on.
package org.simple.eventbus;

public enum ThreadMode {
    /** On the main thread: directly when posted from it, otherwise through a main-looper Handler. */
    MAIN,
    /** On the posting thread. */
    POST,
    /** On a background thread. */
    ASYNC
}
