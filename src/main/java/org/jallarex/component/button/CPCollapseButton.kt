package org.jallarex.component.button

import com.macrofocus.common.properties.MutableProperty
import com.macrofocus.common.properties.SimpleProperty
import javafx.scene.control.ToggleButton
import org.jallarex.JavaFXPropertyHelper
import org.jallarex.component.CPComponent

class CPCollapseButton(
  collapse: MutableProperty<Boolean> = SimpleProperty.newInstance(true),
  enabled: Boolean = true,
) : CPComponent {

  /**
   * Selected while collapsed: the toggle's state and the collapse property follow each other.
   */
  override val nativeComponent: ToggleButton = ToggleButton()

  /**
   * Reads and writes go through the collapse property.
   */
  var collapse: Boolean by collapse

  init {
    nativeComponent.isDisable = !enabled
    JavaFXPropertyHelper.bindBidirectional(collapse, nativeComponent.selectedProperty())
  }

}
