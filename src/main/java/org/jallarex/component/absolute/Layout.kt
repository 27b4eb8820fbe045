package org.jallarex.component.absolute

/**
 * Places the container's components, given the container's size in whole pixels.
 */
fun interface Layout {
  fun layout(container: AbsoluteCPContainer, width: Int, height: Int)
}
