package org.jallarex

import java.util.concurrent.ExecutionException
import java.util.concurrent.FutureTask
import javafx.application.Platform

/**
 * Starts the JavaFX toolkit once for all the tests, and runs test code on its thread.
 */
object FX {
    init {
        Platform.startup {}
        Platform.setImplicitExit(false)
    }

    fun <T> run(block: () -> T): T {
        val task = FutureTask(block)
        Platform.runLater(task)
        try {
            return task.get()
        } catch (e: ExecutionException) {
            throw e.cause!!
        }
    }
}
