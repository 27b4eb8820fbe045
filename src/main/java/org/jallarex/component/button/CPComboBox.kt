package org.jallarex.component.button

import com.macrofocus.common.format.CPFormat
import com.macrofocus.common.selection.MutableSingleSelection
import com.macrofocus.common.selection.SingleSelectionEvent
import com.macrofocus.common.selection.SingleSelectionListener
import javafx.beans.value.ChangeListener
import javafx.scene.control.ComboBox
import javafx.scene.control.ListCell
import javafx.scene.control.ListView
import javafx.util.Callback
import javafx.util.StringConverter
import org.jallarex.component.CPComponent

/**
 * Keeps the combo box and a MutableSingleSelection in step both ways: picking an item writes it to
 * the model, and model changes select the item in the box.
 */
class CPComboBox<E>(selection: MutableSingleSelection<E>, values: Iterable<E>) : CPComponent {
  override val nativeComponent: ComboBox<E> = ComboBox()
  private var selection: MutableSingleSelection<E>? = null

  private val changeListener = ChangeListener<E> { _, _, newValue -> this.selection?.setSelected(newValue) }
  private val selectionListener = object : SingleSelectionListener<E> {
    override fun selectionChanged(event: SingleSelectionEvent<E>) {
      nativeComponent.selectionModel.select(event.currentSelection)
    }
  }

  // Listeners must exist before setModel registers them
  init {
    // An unbounded maximum width lets parent layouts stretch the box to fill the available space.
    nativeComponent.maxWidth = Double.POSITIVE_INFINITY
    setModel(selection, values)
  }

  fun setModel(selection: MutableSingleSelection<E>, values: Iterable<E>) {
    // Detach from the previous model first, so its changes no longer drive this box.
    if (this.selection != null) {
      this.selection!!.removeSingleSelectionListener(selectionListener)
      nativeComponent.selectionModel.selectedItemProperty().removeListener(changeListener)
    }

    nativeComponent.items.clear()
    for (value in values) {
      nativeComponent.items.add(value)
    }
    // Runs while no listeners are attached, so clearing, refilling and this initial select are not
    // written back into any selection.
    nativeComponent.selectionModel.select(selection.selected)

    this.selection = selection

    if (this.selection != null) {
      selection.addSingleSelectionListener(selectionListener)
      nativeComponent.selectionModel.selectedItemProperty().addListener(changeListener)
    }
  }

  fun setFormat(format: CPFormat<E>?) {
    nativeComponent.converter = object : StringConverter<E>() {
      override fun toString(item: E?): String {
        // No value shows as blank; without a format, an item shows as its toString.
        return if (item == null) "" else format?.formatHtml(item, false) ?: item.toString()
      }

      // Unparseable text yields null instead of throwing.
      override fun fromString(string: String): E? {
        try {
          return format?.parse(string)
        } catch (e: CPFormat.ParsingException) {
          // unparseable input yields no value
        }
        return null
      }
    }
  }

  fun setEnabled(enabled: Boolean) {
    nativeComponent.disableProperty().value = !enabled
  }

  interface ItemRenderer<E> {
    fun render(item: E): CPComponent?
  }

  /**
   * The same renderer draws the closed box's selected value and every popup row. Cells are reused,
   * so the graphic is replaced on each update, and cleared for empty cells.
   */
  fun setRenderer(itemRenderer: ItemRenderer<E>?) {
    val buttonCell = object : ListCell<E>() {
      override fun updateItem(item: E, empty: Boolean) {
        super.updateItem(item, empty)

        // An empty cell, or an item the renderer draws as null, shows no graphic.
        graphic = if (empty) null else itemRenderer!!.render(item)?.nativeComponent
      }
    }
    nativeComponent.buttonCell = buttonCell
    nativeComponent.cellFactory = Callback<ListView<E>, ListCell<E>> {
      object : ListCell<E>() {
        override fun updateItem(item: E, empty: Boolean) {
          super.updateItem(item, empty)

          // An empty cell, or an item the renderer draws as null, shows no graphic.
          graphic = if (empty) null else itemRenderer!!.render(item)?.nativeComponent
        }
      }
    }
  }
}
