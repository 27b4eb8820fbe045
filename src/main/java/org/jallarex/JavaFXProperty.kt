package org.jallarex

import com.macrofocus.common.properties.MutableProperty
import com.macrofocus.common.properties.PropertyListener

import javafx.beans.InvalidationListener
import javafx.beans.value.ChangeListener
import javafx.beans.value.ObservableValue

/**
 * Shows a MutableProperty as a JavaFX ObservableValue, so JavaFX properties can bind to it.
 */
class JavaFXProperty<T>(private val property: MutableProperty<T>) : ObservableValue<T> {
    // The adapter registered for each JavaFX listener, so that it can be removed again.
    private val adapters = HashMap<Any, PropertyListener<T>>()

    override fun getValue(): T = property.value

    override fun addListener(listener: ChangeListener<in T>) {
        @Suppress("UNCHECKED_CAST")
        add(listener, ChangeListenerPropertyListener(listener as ChangeListener<T>, this))
    }

    override fun removeListener(listener: ChangeListener<in T>) {
        remove(listener)
    }

    override fun addListener(listener: InvalidationListener) {
        add(listener) { listener.invalidated(this) }
    }

    override fun removeListener(listener: InvalidationListener) {
        remove(listener)
    }

    private fun add(listener: Any, adapter: PropertyListener<T>) {
        adapters[listener] = adapter
        property.addPropertyListener(adapter)
    }

    private fun remove(listener: Any) {
        adapters.remove(listener)?.let { property.removePropertyListener(it) }
    }
}
