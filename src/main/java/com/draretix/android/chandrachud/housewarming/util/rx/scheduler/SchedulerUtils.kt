/*
 * Threading helper for Single chains: applied with compose, it moves the work off the main thread
 * and brings the result back to it for view updates.
 */
package com.draretix.android.chandrachud.housewarming.util.rx.scheduler

import io.reactivex.SingleTransformer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

object SchedulerUtils {

    /**
     * Runs the work on the io scheduler and delivers the result on the main thread.
     */
    fun <T> ioToMain(): SingleTransformer<T, T> = SingleTransformer { upstream ->
        upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
    }
}
