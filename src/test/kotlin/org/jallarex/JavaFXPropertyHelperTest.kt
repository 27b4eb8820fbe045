/*
 * Tests how JavaFXPropertyHelper connects SimpleProperty values with JavaFX properties, and how
 * JavaFXProperty passes property changes on to JavaFX listeners. One-way binds work in either
 * direction with an optional mapping, and the destination takes the mapped value at bind time.
 * Bidirectional binds copy the library side over the JavaFX side first, then carry changes both
 * ways until the returned registration's removeHandler is called. The colour and font versions
 * convert between the CP wrappers and JavaFX types, carrying null across as null.
 */
package org.jallarex

import com.macrofocus.common.properties.SimpleProperty
import javafx.beans.InvalidationListener
import javafx.beans.property.SimpleIntegerProperty
import javafx.beans.property.SimpleObjectProperty
import javafx.beans.property.SimpleStringProperty
import javafx.beans.value.ChangeListener
import javafx.scene.paint.Color
import javafx.scene.text.Font
import org.jallarex.color.crossplatform.CPColor
import org.jallarex.font.crossplatform.CPFont
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Test

class JavaFXPropertyHelperTest {
    @Test
    fun bindFromJavaFXStartsFromMappedValueAndFollows() {
        val source = SimpleStringProperty("ab")
        val destination = SimpleProperty(0)
        // The mapping also runs at bind time: "ab" gives 2 before any change, and "abcd" then
        // gives 4.
        JavaFXPropertyHelper.bind(source, destination) { it.length }
        assertEquals(2, destination.value)
        source.value = "abcd"
        assertEquals(4, destination.value)
    }

    @Test
    fun bindToJavaFXStartsFromMappedValueAndFollows() {
        val source = SimpleProperty("ab")
        val destination = SimpleObjectProperty<Int>(0)
        // The same check in the other direction, with a library source and a JavaFX destination.
        JavaFXPropertyHelper.bind(source, destination) { it.length }
        assertEquals(2, destination.value)
        source.value = "abcd"
        assertEquals(4, destination.value)
    }

    @Test
    fun boundDestinationFollowsSourceThroughJavaFXProperty() {
        val source = SimpleProperty("a")
        val destination = SimpleStringProperty()
        // With no mapping the value passes unchanged; two changes in a row show the binding keeps
        // following, not just once.
        JavaFXPropertyHelper.bind(source, destination)
        assertEquals("a", destination.value)
        source.value = "b"
        assertEquals("b", destination.value)
        source.value = "c"
        assertEquals("c", destination.value)
    }

    @Test
    fun javaFXPropertyTellsItsListenersUntilRemoved() {
        val source = SimpleProperty("a")
        val observable = JavaFXProperty(source)
        val heard = ArrayList<Any?>()
        // The change listener records the observable, the old value and the new one; the
        // invalidation listener records only the observable.
        val changeListener = ChangeListener<String> { o, old, new -> heard.addAll(listOf(o, old, new)) }
        val invalidationListener = InvalidationListener { heard.add(it) }
        observable.addListener(changeListener)
        observable.addListener(invalidationListener)
        source.value = "b"
        // "a" to "b" gives [observable, "a", "b"] from the change listener, then [observable] from
        // the invalidation listener, since listeners are told in the order they were added.
        assertEquals(listOf(observable, "a", "b", observable), heard)
        observable.removeListener(changeListener)
        observable.removeListener(invalidationListener)
        source.value = "c"
        // Still 4 entries: each JavaFX listener's adapter was found and removed, so "c" reached no
        // one, while getValue still reads through.
        assertEquals(4, heard.size)
        assertEquals("c", observable.value)
    }

    @Test
    fun bindBidirectionalKeepsBothSidesInStepUntilRemoved() {
        val source = SimpleProperty(1)
        val destination = SimpleObjectProperty(2)
        // At bind time the library side wins: destination's 2 is overwritten by 1, and source
        // keeps its 1.
        val registration = JavaFXPropertyHelper.bindBidirectional(source, destination)
        assertEquals(1, destination.value)
        assertEquals(1, source.value)
        destination.value = 3
        assertEquals(3, source.value)
        source.value = 4
        assertEquals(4, destination.value)
        // After removeHandler neither direction is forwarded: 5 stays only in destination, and 6
        // only in source.
        registration.removeHandler()
        destination.value = 5
        assertEquals(4, source.value)
        source.value = 6
        assertEquals(5, destination.value)
    }

    @Test
    fun bindBidirectionalColorKeepsBothSidesInStepUntilRemoved() {
        val source = SimpleProperty<CPColor?>(CPColor(Color.RED))
        val destination = SimpleObjectProperty<Color>()
        val registration = JavaFXPropertyHelper.bindBidirectionalColor(source, destination)
        assertEquals(Color.RED, destination.value)
        destination.value = Color.BLUE
        assertEquals(Color.BLUE, source.value!!.native)
        source.value = CPColor(Color.GREEN)
        assertEquals(Color.GREEN, destination.value)
        source.value = null
        assertNull(destination.value)
        // RED first makes source non-null again, so the null that follows has to be carried across
        // rather than already being there.
        destination.value = Color.RED
        destination.value = null
        assertNull(source.value)
        registration.removeHandler()
        destination.value = Color.BLUE
        assertNull(source.value)
        source.value = CPColor(Color.GREEN)
        assertEquals(Color.BLUE, destination.value)
    }

    @Test
    fun bindBidirectionalFontKeepsBothSidesInStepUntilRemoved() = FX.run {
        val small = Font.font(10.0)
        val large = Font.font(20.0)
        val source = SimpleProperty<CPFont?>(CPFont(small))
        val destination = SimpleObjectProperty<Font>()
        val registration = JavaFXPropertyHelper.bindBidirectionalFont(source, destination)
        assertEquals(small, destination.value)
        destination.value = large
        assertEquals(large, source.value!!.nativeFont)
        source.value = null
        assertNull(destination.value)
        destination.value = small
        destination.value = null
        assertNull(source.value)
        registration.removeHandler()
        destination.value = large
        assertNull(source.value)
        source.value = CPFont(small)
        assertEquals(large, destination.value)
    }
}
