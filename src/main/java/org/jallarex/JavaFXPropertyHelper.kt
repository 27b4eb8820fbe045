/*
 * Links MutableProperty values to JavaFX Property values, in one direction or both. The one-way
 * binds add a listener on the source that maps each new value and writes it to the destination,
 * then copy the current value once. The two-way binds add a listener on each side and return a
 * BindRegistration whose removeHandler detaches both. The color and font variants convert between
 * CPColor/CPFont and the native JavaFX types, and use a shared flag so that a write made by one
 * side is not echoed back.
 */
package org.jallarex

import com.macrofocus.common.properties.MutableProperty
import com.macrofocus.common.properties.PropertyEvent
import com.macrofocus.common.properties.PropertyListener

import java.util.function.Function

import javafx.beans.property.Property
import javafx.beans.value.ChangeListener
import javafx.beans.value.ObservableValue
import javafx.scene.paint.Color
import javafx.scene.text.Font

import org.jallarex.color.crossplatform.CPColor
import org.jallarex.font.crossplatform.CPFont

object JavaFXPropertyHelper  {
    /**
     * Handle returned by the two-way binds; calling removeHandler detaches the two listeners that
     * the bind added.
     */
    interface BindRegistration {
        fun removeHandler()
    }

    /**
     * The mapper runs once now on the current value and again on every later change; no handle is
     * returned for removing the listener.
     */
    fun <T, R> bind(source: Property<T>, destination: MutableProperty<R>, mapper: Function<in T, out R>) {
        source.addListener { _, _, value -> destination.setValue(mapper.apply(value)) }
        destination.setValue(mapper.apply(source.value))
    }

    fun <T, R> bind(source: MutableProperty<T>, destination: Property<R>, mapper: Function<in T, out R>) {
        source.addPropertyListener(object : PropertyListener<T> {
            override fun propertyChanged(event: PropertyEvent<T>) {
                destination.setValue(mapper.apply(event.newValue))
            }
        })
        destination.setValue(mapper.apply(source.value))
    }

    /**
     * Delegates to JavaFX's own one-way Property.bind, using a JavaFXProperty wrapper around the
     * source.
     */
    fun <T> bind(source: MutableProperty<T>, destination: Property<T>) {
        destination.bind(JavaFXProperty(source))
    }


    /**
     * Unlike the color and font variants, this bind uses no guard flag. The initial copy runs
     * after both listeners are attached, so it also reaches the destination's change listener.
     */
    fun <T> bindBidirectional(source: MutableProperty<T>, destination: Property<T>): BindRegistration {
        val listener = ChangeListener<T> { _, _, value -> source.setValue(value) }
        destination.addListener(listener)
        val propertyListener = object : PropertyListener<T> {
            override fun propertyChanged(event: PropertyEvent<T>) {
                destination.setValue(event.newValue)
            }
        }
        source.addPropertyListener(propertyListener)
        destination.setValue(source.value)
        return object : BindRegistration {
            override fun removeHandler() {
                destination.removeListener(listener)
                source.removePropertyListener(propertyListener)
            }
        }
    }

    /**
     * The source is copied first, before any listener exists, so this initial write is not sent
     * back. A null CPColor becomes a null Color and the reverse, so clearing the JavaFX color sets
     * the source to null.
     */
    fun bindBidirectionalColor(source: MutableProperty<CPColor?>, destination: Property<Color>): BindRegistration {
        // set the initial value
        destination.setValue(source.value?.native)

        // use a boolean wrapper to avoid infinite loops
        val updating = booleanArrayOf(false)

        // create a ChangeListener instance
        val changeListener: ChangeListener<Color> = object : ChangeListener<Color> {
            override fun changed(observable: ObservableValue<out Color>, oldValue: Color?, newValue: Color?) {
                // Example: the user changes the Color, so this listener sets updating and writes a
                // new CPColor to the source. The source's propertyListener then sees the flag and
                // skips writing back, and the flag is cleared afterwards.
                if (!updating[0]) {
                    updating[0] = true
                    source.setValue(if (newValue != null) CPColor(newValue) else null)
                    updating[0] = false
                }
            }
        }
        destination.addListener(changeListener)

        // create a PropertyListener instance
        val propertyListener: PropertyListener<CPColor?> =
                object : PropertyListener<CPColor?> {
                    override fun propertyChanged(event: PropertyEvent<CPColor?>) {
                        if (!updating[0]) {
                            updating[0] = true
                            destination.setValue(event.newValue?.native)
                            updating[0] = false
                        }
                    }
                }
        source.addPropertyListener(propertyListener)

        // return a BindRegistration instance
        return object : BindRegistration {
            override fun removeHandler() {
                destination.removeListener(changeListener)
                source.removePropertyListener(propertyListener)
            }
        }
    }
    /**
     * Same scheme as bindBidirectionalColor, converting through nativeFont and the CPFont
     * constructor.
     */
    fun bindBidirectionalFont(source: MutableProperty<CPFont?>, destination: Property<Font>): BindRegistration {
        // set initial value
        destination.setValue(source.value?.nativeFont)

        // use a boolean wrapper to avoid infinite loops when one property changes
        val updating = booleanArrayOf(false)

        // add a listener on the native property
        val changeListener: ChangeListener<Font> = ChangeListener { _, _, newValue ->
            if (!updating[0]) {
                updating[0] = true
                source.setValue(if (newValue != null) CPFont(newValue) else null)
                updating[0] = false
            }
        }
        destination.addListener(changeListener)

        // add a listener on the custom property
        val propertyListener: PropertyListener<CPFont?> =
                object : PropertyListener<CPFont?> {
                    override fun propertyChanged(event: PropertyEvent<CPFont?>) {
                        // Skips while the change listener is mid-write, so a font set from the
                        // JavaFX side is not pushed back into the destination.
                        if (!updating[0]) {
                            updating[0] = true
                            destination.setValue(event.newValue?.nativeFont)
                            updating[0] = false
                        }
                    }
                }
        source.addPropertyListener(propertyListener)

        // return an object which can be used to remove the bind, including the listeners
        return object : BindRegistration {
            override fun removeHandler() {
                destination.removeListener(changeListener)
                source.removePropertyListener(propertyListener)
            }
        }
    }

}
