/*
 * Holds a JavaFX Color as is, in the native field.
 */
package org.jallarex.color.crossplatform

import javafx.scene.paint.Color

class CPColor(val native: Color)
