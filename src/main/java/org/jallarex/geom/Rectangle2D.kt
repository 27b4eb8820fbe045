/*
 * Read-only rectangle of origin and size, all as Double.
 */
package org.jallarex.geom

open class Rectangle2D(val x: Double, val y: Double, val width: Double, val height: Double)
