/*
 * Tests SetStoreMutableProperty, a colour built from a set flag, a stored colour and a palette
 * sampled at the fraction 0.5. A stored colour wins; otherwise the palette's colour is read, and
 * with no palette the value is null.
 */
package org.jallarex.colormap

import com.macrofocus.common.properties.SimpleProperty
import javafx.scene.paint.Color
import org.jallarex.palette.MutablePalette
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class SetStoreMutablePropertyTest {
    /**
     * Grays(d) gives gray(fraction * d): at 0.5, Grays(1.0) yields gray(0.5) and Grays(0.5) yields
     * gray(0.25).
     */
    private class Grays(val darkness: Double) : MutablePalette {
        override fun getColor(fraction: Double): Color = Color.gray(fraction * darkness)
    }

    private val set = SimpleProperty(false)
    private val store = SimpleProperty<Color?>(null)
    private val palette = SimpleProperty<MutablePalette?>(Grays(1.0))
    private val color = SetStoreMutableProperty(set, store, palette, 0.5)

    @Test
    fun storedColorWinsElsePaletteColorAtFraction() {
        assertEquals(Color.gray(0.5), color.value)
        color.value = Color.RED
        assertTrue(set.value)
        assertEquals(Color.RED, store.value)
        assertEquals(Color.RED, color.value)
        // Writing null leaves set true but falls back to the palette colour.
        color.value = null
        assertTrue(set.value)
        assertEquals(Color.gray(0.5), color.value)
        color.value = Color.BLUE
        // Clearing set empties the store, so BLUE is dropped.
        set.value = false
        assertNull(store.value)
        assertEquals(Color.gray(0.5), color.value)
        palette.value = null
        assertNull(color.value)
    }

    @Test
    fun paletteAndStoreChangesReachListeners() {
        val heard = ArrayList<Pair<Color?, Color?>>()
        color.addPropertyListener { heard += it.oldValue to it.newValue }
        palette.value = Grays(0.5)
        store.value = Color.RED
        store.value = null
        // The palette change is reported with a null old value, not gray(0.5); RED then replaces
        // gray(0.25), and clearing the store goes back to it.
        assertEquals(
            listOf(null to Color.gray(0.25), null to Color.RED, Color.RED to Color.gray(0.25)),
            heard,
        )
    }
}
