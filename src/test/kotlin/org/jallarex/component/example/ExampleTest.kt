/*
 * Starts Example on a new Stage, checks the scene is 1000 by 720, and looks for a Text node
 * reading "This is a test"; the stage is hidden before that last check.
 */
package org.jallarex.component.example

import javafx.scene.text.Text
import javafx.stage.Stage
import org.jallarex.FX
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class ExampleTest {
    @Test
    fun showsTheLabelInA1000By720Window() = FX.run {
        val stage = Stage()
        Example().start(stage)
        assertEquals(1000.0, stage.scene.width)
        assertEquals(720.0, stage.scene.height)
        // "Text" works as a CSS type selector here, so every Text node in the scene is collected.
        val texts = stage.scene.root.lookupAll("Text").map { (it as Text).text }
        stage.hide()
        assertTrue("This is a test" in texts, texts.toString())
    }
}
