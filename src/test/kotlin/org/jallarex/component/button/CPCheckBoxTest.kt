/*
 * Tests CPCheckBox against a Boolean property in both directions: setProperty moves the box to a
 * new property and stops it following the old one, and null leaves it following none. Also checks
 * how State maps onto the box's selected and indeterminate flags, and that setEnabled disables the
 * node.
 */
package org.jallarex.component.button

import com.macrofocus.common.properties.SimpleProperty
import org.jallarex.FX
import org.jallarex.component.button.CPCheckBox.State
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CPCheckBoxTest {
    @Test
    fun boxFollowsItsPropertyUntilSetPropertyReplacesIt() = FX.run {
        val on = SimpleProperty(false)
        val box = CPCheckBox("Show", on)
        val native = box.nativeComponent
        assertFalse(native.isSelected)
        assertSame(on, box.selectedProperty())
        native.fire()
        assertTrue(on.value)
        on.value = false
        assertFalse(native.isSelected)

        val other = SimpleProperty(true)
        // The box takes other's true at once; later changes to on are ignored, and firing writes
        // to other only.
        box.setProperty(other)
        assertTrue(native.isSelected)
        on.value = true
        on.value = false
        assertTrue(native.isSelected)
        native.fire()
        assertFalse(other.value)
        assertFalse(on.value)

        // With null the box follows no property, so other's true leaves it unselected.
        box.setProperty(null)
        other.value = true
        assertFalse(native.isSelected)
    }

    @Test
    fun stateAndEnabled() = FX.run {
        val box = CPCheckBox(null, SimpleProperty(false))
        assertEquals(State.Unchecked, box.state)
        box.state = State.Checked
        assertEquals(State.Checked, box.state)
        // Indeterminate alone, without being allowed, is not Undefined.
        box.nativeComponent.isIndeterminate = true
        assertEquals(State.Checked, box.state)
        // Setting Undefined turns allowIndeterminate on, and going back to Unchecked clears
        // indeterminate.
        box.state = State.Undefined
        assertEquals(State.Undefined, box.state)
        assertTrue(box.allowIndeterminateProperty().value)
        box.state = State.Unchecked
        assertEquals(State.Unchecked, box.state)
        assertFalse(box.indeterminateProperty().value)
        box.setEnabled(false)
        assertTrue(box.nativeComponent.isDisable)
    }
}
