// Stand-in for MVPArms (com.jess.arms, not served by any registry): binds Rx streams to the
// lifecycle of a view that is a BaseActivity/BaseFragment (an RxLifecycle LifecycleProvider).
// A view that provides no lifecycle gets a transformer that never ends the stream.
package com.jess.arms.utils;

import androidx.annotation.NonNull;

import com.jess.arms.mvp.IView;
import com.trello.rxlifecycle2.LifecycleProvider;
import com.trello.rxlifecycle2.LifecycleTransformer;
import com.trello.rxlifecycle2.RxLifecycle;
import com.trello.rxlifecycle2.android.ActivityEvent;
import com.trello.rxlifecycle2.android.FragmentEvent;

import io.reactivex.Observable;

public final class RxLifecycleUtils {
    private RxLifecycleUtils() {
    }

    /** Ends the stream at the matching lifecycle event (e.g. DESTROY for a stream started in CREATE). */
    public static <T> LifecycleTransformer<T> bindToLifecycle(@NonNull IView view) {
        if (view instanceof LifecycleProvider) {
            return ((LifecycleProvider<?>) view).bindToLifecycle();
        }
        // A view without a lifecycle gets a stream that never ends here; MVPArms throws
        // IllegalArgumentException instead.
        return RxLifecycle.bind(Observable.never());
    }

    /** Ends the stream when the activity view emits the given event. */
    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull IView view, @NonNull ActivityEvent event) {
        if (!(view instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't a LifecycleProvider<ActivityEvent>");
        }
        return ((LifecycleProvider<ActivityEvent>) view).bindUntilEvent(event);
    }

    /** Ends the stream when the fragment view emits the given event. */
    @SuppressWarnings("unchecked")
    public static <T> LifecycleTransformer<T> bindUntilEvent(@NonNull IView view, @NonNull FragmentEvent event) {
        if (!(view instanceof LifecycleProvider)) {
            throw new IllegalArgumentException("view isn't a LifecycleProvider<FragmentEvent>");
        }
        return ((LifecycleProvider<FragmentEvent>) view).bindUntilEvent(event);
    }
}
