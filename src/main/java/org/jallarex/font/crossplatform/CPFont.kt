/*
 * Holds a JavaFX Font as is, in nativeFont.
 */
package org.jallarex.font.crossplatform

import javafx.scene.text.Font

class CPFont(val nativeFont: Font)
