/*
 * Tests CPComboBox: its value and a MutableSingleSelection follow each other in both directions,
 * and setModel swaps both the items and the model listened to. setFormat installs a
 * StringConverter built from a CPFormat, and setRenderer sets the graphic of the button cell and
 * of the list cells.
 */
package org.jallarex.component.button

import com.macrofocus.common.format.CPFormat
import com.macrofocus.common.selection.SimpleSingleSelection
import javafx.scene.control.Label
import javafx.scene.control.ListCell
import javafx.scene.control.ListView
import org.jallarex.FX
import org.jallarex.component.JavaFXComponent
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Assertions.assertNull
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CPComboBoxTest {
    @Test
    fun boxAndModelFollowEachOther() = FX.run {
        val model = SimpleSingleSelection<String>()
        model.setSelected("b")
        // The model's "b" is shown as soon as the box is built.
        val box = CPComboBox(model, listOf("a", "b", "c"))
        assertEquals(listOf("a", "b", "c"), box.nativeComponent.items)
        assertEquals("b", box.nativeComponent.value)
        model.setSelected("c")
        assertEquals("c", box.nativeComponent.value)
        box.nativeComponent.selectionModel.select("a")
        assertEquals("a", model.selected)
        box.setEnabled(false)
        assertTrue(box.nativeComponent.isDisable)
    }

    @Test
    fun setModelDetachesTheOldModelAndAttachesTheNewOne() = FX.run {
        val first = SimpleSingleSelection<String>()
        val box = CPComboBox(first, listOf("a", "b"))
        val second = SimpleSingleSelection<String>()
        second.setSelected("y")
        // The box shows second's items and its "y" at once.
        box.setModel(second, listOf("x", "y"))
        assertEquals(listOf("x", "y"), box.nativeComponent.items)
        assertEquals("y", box.nativeComponent.value)
        box.nativeComponent.selectionModel.select("x")
        assertEquals("x", second.selected)
        // first stays null: the choice of "x" went only to the new model, and first's later "a"
        // does not reach the box.
        assertNull(first.selected)
        first.setSelected("a")
        assertEquals("x", box.nativeComponent.value)
        second.setSelected("y")
        assertEquals("y", box.nativeComponent.value)
    }

    @Test
    fun formatShowsAndParsesText() = FX.run {
        val box = CPComboBox(SimpleSingleSelection<Int>(), listOf(1, 2))
        box.setFormat(object : CPFormat<Int> {
            override fun formatHtml(value: Int, html: Boolean) = "#$value"

            override fun parse(text: String) =
                text.removePrefix("#").toIntOrNull() ?: throw CPFormat.ParsingException(text)
        })
        // formatHtml gives the shown text and parse reads it back; text parse rejects becomes
        // null, and null shows as empty text.
        val converter = box.nativeComponent.converter
        assertEquals("#2", converter.toString(2))
        assertEquals(7, converter.fromString("#7"))
        assertNull(converter.fromString("seven"))
        assertEquals("", converter.toString(null))
        // With no format the converter falls back to plain text: 2 shows as "2".
        box.setFormat(null)
        assertEquals("2", box.nativeComponent.converter.toString(2))
    }

    @Test
    fun rendererDrawsTheButtonCellAndTheListCells() = FX.run {
        val box = CPComboBox(SimpleSingleSelection<String>(), listOf("a", "-"))
        box.setRenderer(object : CPComboBox.ItemRenderer<String> {
            // A null from render means no graphic for that item, as "-" shows.
            override fun render(item: String) = if (item == "-") null else JavaFXComponent(Label("<$item>"))
        })
        val list = ListView(box.nativeComponent.items)
        // The same checks run on the button cell and on a cell from the factory, so both must use
        // the renderer.
        for (cell in listOf<ListCell<String>>(box.nativeComponent.buttonCell, box.nativeComponent.cellFactory.call(list))) {
            cell.updateListView(list)
            cell.updateIndex(0)
            assertEquals("<a>", (cell.graphic as Label).text)
            cell.updateIndex(1)
            assertNull(cell.graphic)
            cell.updateIndex(0)
            // Index 2 is past the two items; coming straight from the drawn index 0 shows that
            // emptying a cell clears its graphic.
            cell.updateIndex(2)
            assertNull(cell.graphic)
        }
    }
}
