/*
 * Adapts an existing JavaFX node into a CPComponent without changing it.
 */
package org.jallarex.component

import javafx.scene.Node

class JavaFXComponent(override val nativeComponent: Node) : CPComponent {
}
