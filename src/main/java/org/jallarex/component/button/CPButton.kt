/*
 * Wraps a JavaFX Button whose label follows a text property and whose click runs whatever command
 * the command property holds.
 */
package org.jallarex.component.button

import com.macrofocus.common.command.Command
import com.macrofocus.common.properties.MutableProperty
import com.macrofocus.common.properties.SimpleProperty
import javafx.event.ActionEvent
import javafx.event.EventHandler
import javafx.scene.control.Button
import org.jallarex.JavaFXPropertyHelper
import org.jallarex.component.CPComponent

class CPButton(
  command: MutableProperty<Command?> = SimpleProperty.newInstance(null),
  text: MutableProperty<String> = SimpleProperty.newInstance(""),
) : CPComponent {

  /**
   * Both members read and write straight through the properties given to the constructor.
   */
  var command: Command? by command
  var text: String by text

  override val nativeComponent: Button

  init {
    nativeComponent = Button()
    JavaFXPropertyHelper.bind(text, nativeComponent.textProperty())
    // The command is looked up at click time, so a later replacement takes effect, and a null
    // command makes the click do nothing.
    nativeComponent.onAction = EventHandler<ActionEvent> { command.value?.execute() }
  }

}
