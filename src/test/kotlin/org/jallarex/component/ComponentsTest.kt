/*
 * Checks that CPComponentWrapper hands out the very node of the JavaFXComponent it holds, and that
 * verticalPanel adds its labels' Text nodes in call order, each with its init block applied.
 */
package org.jallarex.component

import com.macrofocus.common.properties.SimpleProperty
import javafx.scene.layout.Region
import javafx.scene.text.Text
import org.jallarex.FX
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertSame
import org.junit.jupiter.api.Test

class ComponentsTest {
    @Test
    fun wrapperForwardsTheWrappedNode() = FX.run {
        val node = Region()
        assertSame(node, CPComponentWrapper(JavaFXComponent(node)).nativeComponent)
    }

    @Test
    fun verticalPanelStacksItsLabels() = FX.run {
        val panel = verticalPanel {
            // setVisible(false) in the first init block hides only that label's Text.
            label(SimpleProperty("one")) { setVisible(false) }
            label(SimpleProperty("two")) { }
        }
        val texts = panel.nativeComponent.children.map { it as Text }
        assertEquals(listOf("one", "two"), texts.map { it.text })
        assertEquals(listOf(false, true), texts.map { it.isVisible })
    }
}
