/*
 * Integer rectangle stored by widening each value: Rectangle(10, 20, 100, 30) reads x = 10.0.
 */
package org.jallarex.geom

class Rectangle(x: Int, y: Int, width: Int, height: Int) :
    Rectangle2D(x.toDouble(), y.toDouble(), width.toDouble(), height.toDouble())
