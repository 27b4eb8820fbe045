/*
 * Exposes a color that is either stored explicitly or, when nothing is stored, taken from the
 * current palette at a fixed fraction. Writing a non-null color raises the set flag and stores it.
 * Clearing the flag empties the store, so reads fall back to the palette. Listeners re-announce
 * palette and store changes with the computed value.
 */
package org.jallarex.colormap

import com.macrofocus.common.properties.AbstractMutableProperty
import com.macrofocus.common.properties.MutableProperty
import com.macrofocus.common.properties.PropertyEvent
import com.macrofocus.common.properties.PropertyListener
import javafx.scene.paint.Color
import org.jallarex.palette.MutablePalette

internal class SetStoreMutableProperty(
    private val set: MutableProperty<Boolean>,
    private val store: MutableProperty<Color?>,
    private val palette: MutableProperty<MutablePalette?>,
    private val fraction: Double,
) : AbstractMutableProperty<Color?>() {

    init {
        // Clearing the "set" flag drops the stored color
        set.addPropertyListener { if (!it.newValue) store.value = null }
        // The old value is passed as null because the palette's previous color at this fraction is
        // not kept.
        palette.addPropertyListener { notifyPropertyChanged(PropertyEvent(null, value)) }
        store.addPropertyListener { notifyPropertyChanged(PropertyEvent(it.oldValue, value)) }
    }

    /**
     * Stored color wins; with the store empty and a palette present, fraction 0.5 reads
     * palette.getColor(0.5), and with neither it reads null.
     */
    override var value: Color?
        get() =
            store.value
                ?: palette.value?.getColor(fraction)
        set(value) {
            // A null write only empties the store and leaves the set flag as it was.
            if (null != value) {
                set.value = true
            }
            store.value = value
        }

}
