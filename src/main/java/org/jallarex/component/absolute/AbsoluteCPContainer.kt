/*
 * Places components at absolute positions inside a JavaFX Pane. Sizing is left to an external
 * Layout, which the pane calls on every layout pass. Children are added once each. setBounds
 * positions and sizes a child, getBounds reads its bounds back as whole numbers, and the width and
 * height getters report the pane's current size.
 */
package org.jallarex.component.absolute

import javafx.scene.layout.Pane
import org.jallarex.component.CPComponent
import org.jallarex.geom.Rectangle
import org.jallarex.geom.Rectangle2D

class AbsoluteCPContainer(layout: Layout) : CPComponent {

  override val nativeComponent: Pane

  init {
    nativeComponent = object : Pane() {
      override fun layoutChildren() {
        // The pane's size is truncated to ints before it is handed over, e.g. a width of 120.7
        // reaches the layout as 120.
        layout.layout(this@AbsoluteCPContainer, width.toInt(), height.toInt())
      }
    }
  }

  fun addComponent(component: CPComponent) {
    // A JavaFX parent rejects a node that is already among its children, so repeat adds are
    // skipped.
    if (!nativeComponent.children.contains(component.nativeComponent)) {
      nativeComponent.children.add(component.nativeComponent)
    }
  }

  fun addComponent(component: CPComponent, layer: Int) {
    if (!nativeComponent.children.contains(component.nativeComponent)) {
      nativeComponent.children.add(component.nativeComponent)
    }
  }

  fun setBounds(component: CPComponent, bounds: Rectangle2D) {
    // relocate moves the node so its bounds start at x, y; resize has no effect on non-resizable
    // nodes.
    component.nativeComponent.relocate(bounds.x, bounds.y)
    component.nativeComponent.resize(bounds.width, bounds.height)
  }

  fun getBounds(child: CPComponent): Rectangle2D? {
    val bounds = child.nativeComponent.boundsInParent
    // Coordinates are truncated, e.g. minX 10.9 becomes 10.
    return Rectangle(bounds.minX.toInt(), bounds.minY.toInt(), bounds.width.toInt(), bounds.height.toInt())
  }

  fun setVisible(component: CPComponent, visible: Boolean) {
    component.nativeComponent.isVisible = visible
  }

  fun getWidth(): Double {
    return nativeComponent.width
  }

  fun getHeight(): Double {
    return nativeComponent.height
  }

}
