package org.jallarex.component.button

import com.macrofocus.common.properties.MutableProperty
import com.macrofocus.common.properties.SimpleProperty
import javafx.scene.Node
import org.jallarex.component.CPComponent

class CPCollapseButton(
  collapse: MutableProperty<Boolean> = SimpleProperty.newInstance(true),
  enabled: Boolean = true,
) : CPComponent {

  override val nativeComponent: Node
    get() = TODO("Not yet implemented")

  var collapse: Boolean
    get() = TODO("Not yet implemented")
    set(value) {}

}
