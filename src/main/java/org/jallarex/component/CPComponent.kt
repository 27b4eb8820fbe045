package org.jallarex.component

import javafx.scene.Node

/**
 * A component of this library: its state lives in properties, and it shows itself as a JavaFX node.
 */
interface CPComponent {
    val nativeComponent: Node
}
