/*
 * Checks that CPCollapseButton's selection and its collapse property follow each other in both
 * directions, that it starts enabled, and that enabled = false disables it.
 */
package org.jallarex.component.button

import com.macrofocus.common.properties.SimpleProperty
import org.jallarex.FX
import org.junit.jupiter.api.Assertions.assertFalse
import org.junit.jupiter.api.Assertions.assertTrue
import org.junit.jupiter.api.Test

class CPCollapseButtonTest {
    @Test
    fun toggleAndCollapsePropertyFollowEachOther() = FX.run {
        val collapse = SimpleProperty(true)
        val button = CPCollapseButton(collapse)
        assertTrue(button.nativeComponent.isSelected)
        assertFalse(button.nativeComponent.isDisable)
        button.nativeComponent.fire()
        assertFalse(collapse.value)
        assertFalse(button.collapse)
        button.collapse = true
        assertTrue(collapse.value)
        assertTrue(button.nativeComponent.isSelected)
        // No collapse property is passed here, so the constructor supplies one by default.
        assertTrue(CPCollapseButton(enabled = false).nativeComponent.isDisable)
    }
}
