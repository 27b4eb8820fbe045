// Stand-in for com.macrofocus.common.properties, written from this project's calls: the maker's
// library can't be had here.
package com.macrofocus.common.properties

import kotlin.reflect.KProperty

class PropertyEvent<T>(val oldValue: T, val newValue: T)

fun interface PropertyListener<T> {
    fun propertyChanged(event: PropertyEvent<T>)
}

abstract class MutableProperty<T> {
    abstract var value: T

    // Named apart on the JVM, where it would clash with the setter of value.
    @JvmName("setValueTo")
    fun setValue(value: T) {
        this.value = value
    }

    abstract fun addPropertyListener(listener: PropertyListener<T>)

    abstract fun removePropertyListener(listener: PropertyListener<T>)

    operator fun getValue(thisRef: Any?, property: KProperty<*>): T = value

    operator fun setValue(thisRef: Any?, property: KProperty<*>, value: T) {
        this.value = value
    }
}

abstract class AbstractMutableProperty<T> : MutableProperty<T>() {
    private val listeners = ArrayList<PropertyListener<T>>()

    override fun addPropertyListener(listener: PropertyListener<T>) {
        listeners.add(listener)
    }

    override fun removePropertyListener(listener: PropertyListener<T>) {
        listeners.remove(listener)
    }

    protected fun notifyPropertyChanged(event: PropertyEvent<T>) {
        // A copy, so that a listener may add or remove listeners while it is told.
        for (listener in listeners.toList()) {
            listener.propertyChanged(event)
        }
    }
}

class SimpleProperty<T>(value: T) : AbstractMutableProperty<T>() {
    override var value: T = value
        set(value) {
            val old = field
            field = value
            if (old != value) {
                notifyPropertyChanged(PropertyEvent(old, value))
            }
        }

    companion object {
        fun <T> newInstance(value: T): SimpleProperty<T> = SimpleProperty(value)
    }
}
