/*
 * Wraps a JavaFX CheckBox and keeps its own allowIndeterminate and indeterminate properties in
 * two-way sync with the control. Selection is bound two-way to a property that setProperty can
 * swap or drop. The state getter and setter fold the three control flags into one of three states.
 */
package org.jallarex.component.button

import com.macrofocus.common.properties.MutableProperty
import com.macrofocus.common.properties.SimpleProperty
import javafx.scene.control.CheckBox
import org.jallarex.JavaFXPropertyHelper
import org.jallarex.component.CPComponent

class CPCheckBox(label: String?, on: MutableProperty<Boolean>) : CPComponent {

  override val nativeComponent: CheckBox

  private val allowIndeterminate: MutableProperty<Boolean>

  private val indeterminate: MutableProperty<Boolean>

  /**
   * Selection source: the property handed in, until setProperty replaces it.
   */
  private var selected: MutableProperty<Boolean>? = on

  /**
   * This is kept so the next setProperty call can undo the current selection binding.
   */
  private var registration: JavaFXPropertyHelper.BindRegistration? = null

  init {
    allowIndeterminate = SimpleProperty(false)

    indeterminate = SimpleProperty(false)

    nativeComponent = if (label != null) CheckBox(label) else CheckBox()

    JavaFXPropertyHelper.bindBidirectional(allowIndeterminate, nativeComponent.allowIndeterminateProperty())
    JavaFXPropertyHelper.bindBidirectional(indeterminate, nativeComponent.indeterminateProperty())
    // The constructor binds the property passed in through the same path used for later swaps.
    setProperty(selected)
  }

  fun allowIndeterminateProperty(): MutableProperty<Boolean> {
    return allowIndeterminate
  }

  fun indeterminateProperty(): MutableProperty<Boolean> {
    return indeterminate
  }

  fun selectedProperty(): MutableProperty<Boolean>? {
    return selected
  }

  /**
   * The state reads Undefined only when indeterminate is both allowed and on. Otherwise it follows
   * the selected flag, so indeterminate set while not allowed still reads Checked or Unchecked.
   */
  var state: State
    get() =
      if (nativeComponent.isAllowIndeterminate && nativeComponent.isIndeterminate) State.Undefined
      else
        if (nativeComponent.isSelected) State.Checked else State.Unchecked
    set(value) {
      when (value) {
        State.Checked -> {
          nativeComponent.isSelected = true
          // Indeterminate is cleared so the getter reads Checked back and not Undefined.
          nativeComponent.isIndeterminate = false
        }

        State.Unchecked -> {
          nativeComponent.isSelected = false
          nativeComponent.isIndeterminate = false
        }

        State.Undefined -> {
          // Allowing indeterminate first makes the getter report Undefined; the selected flag is
          // left as it was.
          nativeComponent.isAllowIndeterminate = true
          nativeComponent.isIndeterminate = true
        }
      }
    }

  fun setEnabled(enabled: Boolean) {
    nativeComponent.isDisable = !enabled
  }

  /**
   * The old binding is removed before the new one is made, so the previous property stops tracking
   * the control. A null property leaves selection unbound.
   */
  fun setProperty(property: MutableProperty<Boolean>?) {
    if (registration != null) {
      registration!!.removeHandler()
      registration = null
    }
    selected = property
    if (property != null) {
      registration = JavaFXPropertyHelper.bindBidirectional(property, nativeComponent.selectedProperty())
    }
  }

  enum class State {
    Checked,
    Unchecked,
    Undefined
  }

}
