// Stand-in for MVPArms (com.jess.arms, not served by any registry): hands out Retrofit services.
package com.jess.arms.integration;

import android.content.Context;

import androidx.annotation.NonNull;

public interface IRepositoryManager {
    /** Returns the (cached) Retrofit implementation of the given service interface. */
    @NonNull
    <T> T obtainRetrofitService(@NonNull Class<T> service);

    @NonNull
    Context getContext();
}
