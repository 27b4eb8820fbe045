/*
 * Checks that AbsoluteCPContainer runs its Layout during JavaFX's layout pass with the container's
 * size in whole pixels, that setBounds places a child, and that adding the same component twice
 * keeps one node.
 */
package org.jallarex.component.absolute

import javafx.scene.Scene
import javafx.scene.layout.Region
import javafx.stage.Stage
import org.jallarex.FX
import org.jallarex.component.JavaFXComponent
import org.jallarex.geom.Rectangle
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class AbsoluteCPContainerTest {
    @Test
    fun layoutPlacesChildrenInTheLayoutPass() = FX.run {
        val sizes = ArrayList<Pair<Int, Int>>()
        val child = JavaFXComponent(Region())
        val container = AbsoluteCPContainer { c, width, height ->
            sizes.add(width to height)
            // With a width of 200, width / 2 gives the 100 that the bounds check expects.
            c.setBounds(child, Rectangle(10, 20, width / 2, 30))
        }
        container.addComponent(child)
        container.addComponent(child)
        assertEquals(1, container.nativeComponent.children.size)

        // The layout runs once the container is the root of a shown scene and layout() is called;
        // only the last recorded size is checked.
        val stage = Stage()
        stage.scene = Scene(container.nativeComponent, 200.0, 100.0)
        stage.show()
        stage.scene.root.layout()
        stage.hide()
        assertEquals(200 to 100, sizes.last())
        val bounds = container.getBounds(child)!!
        assertEquals(listOf(10.0, 20.0, 100.0, 30.0), listOf(bounds.x, bounds.y, bounds.width, bounds.height))
        assertEquals(200.0, container.getWidth())
        assertEquals(100.0, container.getHeight())

        // setVisible on the container switches the child node's visibility.
        container.setVisible(child, false)
        assertFalse(child.nativeComponent.isVisible)
        container.setVisible(child, true)
        assertTrue(child.nativeComponent.isVisible)
    }
}
