/*
 * Shows a 1000 by 720 window with an empty pane, then builds a vertical panel holding one label on
 * a text property and adds it to that pane.
 */
package org.jallarex.component.example

import com.macrofocus.common.properties.SimpleProperty
import javafx.application.Application
import javafx.scene.Scene
import javafx.scene.layout.Pane
import javafx.stage.Stage
import org.jallarex.component.verticalPanel

class Example : Application() {
  override fun start(primaryStage: Stage) {
    val root = Pane()
    val scene = Scene(root, 1000.0, 720.0)
    primaryStage.scene = scene
    primaryStage.show()


    val text = SimpleProperty<String>("This is a test")
    val panel = verticalPanel {
      label(text) { }
    }
    // The panel's JavaFX node, not the panel itself, joins the scene graph.
    root.children.add(panel.nativeComponent)
  }
}
