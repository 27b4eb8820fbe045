/*
 * verticalPanel runs its block on a new VBox-backed panel, and each label call appends a CPLabel's
 * node to the VBox before running that label's own init block.
 */
package org.jallarex.component

import com.macrofocus.common.properties.MutableProperty
import javafx.scene.layout.VBox
import org.jallarex.component.label.CPLabel

/**
 * A panel stacking its components vertically.
 */
class VerticalPanel : CPComponent {
  override val nativeComponent = VBox()

  fun label(text: MutableProperty<String>, init: CPLabel.() -> Unit): CPLabel {
    val label = CPLabel(text)
    nativeComponent.children.add(label.nativeComponent)
    // The node is already a child when init runs, so init sees an attached label.
    label.init()
    return label
  }
}

fun verticalPanel(init: VerticalPanel.() -> Unit): VerticalPanel = VerticalPanel().apply(init)
