/*
 * Checks that CPButton's text property drives the button's label, and that firing runs whichever
 * Command is current at the click, doing nothing when it is null.
 */
package org.jallarex.component.button

import com.macrofocus.common.command.Command
import com.macrofocus.common.properties.SimpleProperty
import org.jallarex.FX
import org.junit.jupiter.api.Assertions.assertEquals
import org.junit.jupiter.api.Test

class CPButtonTest {
    @Test
    fun firingRunsTheCommandCurrentAtClickTime() = FX.run {
        val ran = ArrayList<String>()
        val button = CPButton(SimpleProperty(Command { ran.add("first") }), SimpleProperty("Go"))
        assertEquals("Go", button.nativeComponent.text)
        button.text = "Stop"
        assertEquals("Stop", button.nativeComponent.text)
        button.command = Command { ran.add("second") }
        // Only "second" runs, because the first command was replaced before the click.
        button.nativeComponent.fire()
        assertEquals(listOf("second"), ran)
        button.command = null
        button.nativeComponent.fire()
        assertEquals(listOf("second"), ran)
    }
}
