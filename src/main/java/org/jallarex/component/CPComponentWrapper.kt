/*
 * Hands out the wrapped component's native node, so an open subclass can stand in for it.
 */
package org.jallarex.component

import javafx.scene.Node

open class CPComponentWrapper(val component: CPComponent) : CPComponent {
    override val nativeComponent: Node
        get() = component.nativeComponent
}
