// Java-callable names of compose-ui's Key and KeyEventType value-class members that the decompiled key
// handlers call (`Key.equals_impl0`, `Key.Companion.getEnter_EK5gGoQ()`, `KeyEventType.Companion.getKeyUp_CS__XNY()`);
// their real JVM names carry a hyphen. Handed on to the real ones: a Java file in package `unnamed` uses them by
// deleting its imports of the real classes.
package unnamed

import androidx.compose.ui.input.key.Key as UiKey
import androidx.compose.ui.input.key.KeyEventType as UiKeyEventType

class Key private constructor() {
    companion object {
        @JvmStatic @JvmName("equals_impl0") fun same(a: UiKey, b: UiKey) = a == b
        @JvmName("getDirectionUp_EK5gGoQ") fun directionUp() = UiKey.DirectionUp
        @JvmName("getDirectionRight_EK5gGoQ") fun directionRight() = UiKey.DirectionRight
        @JvmName("getDirectionCenter_EK5gGoQ") fun directionCenter() = UiKey.DirectionCenter
        @JvmName("getEnter_EK5gGoQ") fun enter() = UiKey.Enter
    }
}

class KeyEventType private constructor() {
    companion object {
        @JvmStatic @JvmName("equals_impl0") fun same(a: UiKeyEventType, b: UiKeyEventType) = a == b
        @JvmName("getKeyDown_CS__XNY") fun keyDown() = UiKeyEventType.KeyDown
        @JvmName("getKeyUp_CS__XNY") fun keyUp() = UiKeyEventType.KeyUp
    }
}
