package com.melmenix.lre.network.api.adapter

import android.os.Handler
import android.os.Looper
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Executor pools shared by the whole app: one for disk work, one for network work and one that
 * posts to the main thread.
 */
@Singleton
class AppExecutors @Inject constructor() {
    /**
     * A single thread, so disk tasks run one at a time in the order they were submitted.
     */
    private val diskIO: Executor = Executors.newSingleThreadExecutor()
    /**
     * At most three network tasks run at once; later ones wait in the queue.
     */
    private val networkIO: Executor = Executors.newFixedThreadPool(3)
    private val mainThread: Executor = MainThreadExecutor()

    fun diskIO(): Executor = diskIO

    fun networkIO(): Executor = networkIO

    fun mainThread(): Executor = mainThread

    private class MainThreadExecutor : Executor {
        private val mainThreadHandler = Handler(Looper.getMainLooper())

        override fun execute(command: Runnable) {
            // Always posted, never run inline, even when execute is called from the main thread.
            mainThreadHandler.post(command)
        }
    }
}
