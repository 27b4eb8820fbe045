/*
 * Checks that CPLabel's text goes both ways between its property and the label, with the node
 * following each change, and that setFont and setVisible reach the node.
 */
package org.jallarex.component.label

import com.macrofocus.common.properties.SimpleProperty
import javafx.scene.text.Font
import org.jallarex.FX
import org.jallarex.font.crossplatform.CPFont
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Test

class CPLabelTest {
    @Test
    fun showsTextFontAndVisibility() = FX.run {
        val text = SimpleProperty("hello")
        val label = CPLabel(text)
        assertEquals("hello", label.nativeComponent.text)
        // The setter writes through to the shared property, not only to the node.
        label.text = "bye"
        assertEquals("bye", text.value)
        assertEquals("bye", label.nativeComponent.text)
        text.value = "again"
        assertEquals("again", label.nativeComponent.text)
        val font = Font.font(30.0)
        label.setFont(CPFont(font))
        assertEquals(font, label.nativeComponent.font)
        label.setVisible(false)
        assertFalse(label.nativeComponent.isVisible)
    }
}
