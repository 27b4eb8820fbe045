package org.jallarex.component.label

import com.macrofocus.common.properties.MutableProperty
import com.macrofocus.common.properties.SimpleProperty
import javafx.scene.text.Text
import org.jallarex.JavaFXPropertyHelper
import org.jallarex.component.CPComponent
import org.jallarex.font.crossplatform.CPFont

class CPLabel(textProperty: MutableProperty<String> = SimpleProperty.newInstance("")) : CPComponent {
  /**
   * The node shows the property's value, and follows its changes.
   */
  override val nativeComponent = Text().apply { JavaFXPropertyHelper.bind(textProperty, textProperty()) }

  /**
   * Reads and writes go through textProperty.
   */
  var text: String by textProperty

  fun setFont(font: CPFont) {
    nativeComponent.font = font.nativeFont
  }

  fun setVisible(visible: Boolean) {
    // Hidden, and unmanaged: left out of its parent's size and position calculations.
    nativeComponent.isVisible = visible
    nativeComponent.isManaged = visible
  }
}
