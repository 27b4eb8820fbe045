package org.jallarex.palette

import javafx.scene.paint.Color

/**
 * Colors indexed by a fraction from 0 to 1.
 */
interface MutablePalette {
    fun getColor(fraction: Double): Color
}
