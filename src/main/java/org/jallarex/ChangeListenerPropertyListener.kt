/*
 * Adapts a JavaFX ChangeListener to PropertyListener events, passing on each event's old and new
 * values with the given JavaFXProperty as the observable.
 */
package org.jallarex

import com.macrofocus.common.properties.PropertyEvent
import com.macrofocus.common.properties.PropertyListener

import javafx.beans.value.ChangeListener

class ChangeListenerPropertyListener<T>(private val changeListener: ChangeListener<T>, private val property: JavaFXProperty<T>) : PropertyListener<T> {
    override fun propertyChanged(event: PropertyEvent<T>) {
        changeListener.changed(property, event.oldValue, event.newValue)
    }
}
