package unnamed


import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.platform.SoftwareKeyboardController

import com.garvonex.a14kplayer.data.SettingsPreferences

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import android.content.Context
import androidx.compose.animation.core.AnimationScope
import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuData
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.material3.BottomAppBarState
import androidx.compose.material3.DragHandleColors
import androidx.compose.material3.DragHandleShapes
import androidx.compose.material3.SearchBarDefaults
import androidx.compose.material3.SearchBarState
import androidx.compose.material3.SheetState
import androidx.compose.material3.SwipeToDismissBoxState
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.TextFieldLabelPosition
import androidx.compose.material3.TooltipState
import androidx.compose.material3.TopAppBarState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.input.pointer.PointerInputChange
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.input.EditProcessor
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Density
import com.garvonex.a14kplayer.data.GlobalSearchViewModel

/**
 * One function object serves many call sites. switchId picks the branch, and the three captured
 * values are cast to that branch's types on every call. A value stored under the wrong switchId
 * therefore fails with a ClassCastException only when invoked, not when built.
 */
class LambdaDispatcher1 : (Any?) -> Any? {
  /**
   * Any value above 28 falls through to the else branch instead of failing.
   */
  val switchId: Int
  val capturedArg1: Any?
  val capturedArg2: Any?
  val capturedArg3: Any?
  override fun invoke(p1: Any?): Any? = when (switchId) {
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    0 -> AccessibilityServiceStateProvider_androidKt.b(capturedArg1 as LifecycleEvent, capturedArg2 as (Any?) -> Any?, capturedArg3 as () -> Any?, p1 as DisposableEffectScope)
    1 -> AppBarKt.x(capturedArg1 as FloatBox, capturedArg2 as TopAppBarState, capturedArg3 as FloatBox, p1 as AnimationScope<Float, AnimationVector1D>)
    2 -> AppBarKt.e(capturedArg1 as FloatBox, capturedArg2 as BottomAppBarState, capturedArg3 as FloatBox, p1 as AnimationScope<Float, AnimationVector1D>)
    */
    // Unlike the other branches, this one passes capturedArg2 first. The second constructor stores
    // its function parameter in capturedArg2, which matches this order.
    /*
    3 -> BasicTextFieldKt.t(capturedArg2 as (Any?) -> Any?, capturedArg1 as MutableState<Any>, capturedArg3 as MutableState<Any>, p1 as TextFieldValue)
    4 -> BasicTooltipKt.d(capturedArg1 as String, capturedArg2 as CoroutineScope, capturedArg3 as TooltipState, p1 as SemanticsPropertyReceiver)
    5 -> androidx.compose.foundation.BasicTooltipKt.c(capturedArg1 as String, capturedArg2 as CoroutineScope, capturedArg3 as BasicTooltipState, p1 as SemanticsPropertyReceiver)
    6 -> CoreTextFieldKt.g(capturedArg1 as LegacyTextFieldState, capturedArg2 as TextFieldValue, capturedArg3 as OffsetMapping, p1 as DrawScope)
    7 -> DefaultTextContextMenuDropdownProvider_androidKt.j(capturedArg1 as TextContextMenuData, capturedArg2 as Context, capturedArg3 as TextContextMenuSession, p1 as ContextMenuScope)
    */
    // Left out: the body of another copy of the downloads list, whose row (FileListItemContent)
    // stands nowhere; DownloadsScreen draws its list itself (README).
    /*
    8 -> {
      // The list is read from the state once, so the item count, the keys and the content types
      // all come from the same snapshot.
      val self = capturedArg1 as State<*>
      val onFileClick = capturedArg2 as (Any?) -> Any?
      val focusTree = capturedArg3 as MutableState<Any>
      val lazyListScope = p1 as LazyListScope
      val files = self.value as List<*>
      val keyDispatcher = ReceiverDispatcher(7)
      lazyListScope.items(
                      files.size,
                      KeyLambdaDispatcher(keyDispatcher, files, 5),
                      ContentTypeLambdaDispatcher(files, 7),
                      composableLambdaInstance(802480018, true, FileListItemContent(files, onFileClick, focusTree))
      )
      // The trailing item is appended after the file rows on every call, so it still appears when
      // the list is empty.
      androidx.compose.foundation.lazy.d.a(lazyListScope, null, null, ListComposables.trailingItem, 3, null)
      Unit
    }
    */
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    9 -> DragHandleKt.b(capturedArg1 as DragHandleShapes, capturedArg2 as State<*>, capturedArg3 as MutableState<*>, p1 as GraphicsLayerScope)
    10 -> DragHandleKt.a(capturedArg1 as DragHandleColors, capturedArg2 as State<*>, capturedArg3 as MutableState<*>, p1 as DrawScope)
    11 -> EnterAlwaysSearchBarScrollBehavior.Companion
        .a(capturedArg3 as () -> Any?, capturedArg1 as AnimationSpec<Float>, capturedArg2 as DecayAnimationSpec<Float>, p1 as List<Any>)
    */
    // The search uses the text as it is at the moment of the call. A null keyboard controller only
    // skips hiding the keyboard.
    12 -> {
      (capturedArg1 as GlobalSearchViewModel).searchNow((capturedArg3 as MutableState<String>).value)
      (capturedArg2 as SoftwareKeyboardController?)?.hide()
      Unit
    }
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    13 -> LazyStaggeredGridMeasureKt.a(capturedArg1 as List<Int>, capturedArg2 as LazyStaggeredGridMeasureContext, capturedArg3 as LazyLayoutMeasureScope, p1 as Placeable.PlacementScope)
    14 -> LazyStaggeredGridMeasureKt.c(capturedArg1 as LazyStaggeredGridMeasureContext, capturedArg2 as ArrayList<Placeable>, capturedArg3 as LazyLayoutMeasureScope, p1 as Placeable.PlacementScope)
    */
    15 -> {
      val focusState = p1 as FocusState
      (capturedArg2 as MutableState<Boolean>).value = focusState.isFocused
      // Every focus change copies isFocused into the flag. Only gaining focus sets the int state
      // to 3 and hides the keyboard, so losing focus leaves the int state as it was.
      if (focusState.isFocused) {
        (capturedArg3 as MutableState<Int>).value = 3
        (capturedArg1 as SoftwareKeyboardController?)?.hide()
      }
      Unit
    }
    // The keyboard is hidden and the flag reset before focus is cleared. A null controller skips
    // only the hide.
    16 -> {
      (capturedArg1 as SoftwareKeyboardController?)?.hide()
      (capturedArg3 as MutableState<Boolean>).value = false
      (capturedArg2 as FocusManager).clearFocus()
      Unit
    }
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    17 -> ModalBottomSheetKt.h(capturedArg1 as CoroutineScope, capturedArg2 as SheetState, capturedArg3 as () -> Any?, p1 as Float)
    18 -> OutlinedTextFieldKt.d(capturedArg3 as () -> Any?, capturedArg1 as PaddingValues, capturedArg2 as Alignment.Horizontal, p1 as ContentDrawScope)
    */
    19 -> {
      // The progress is stored before the callback runs. Float times Long yields a Float, and
      // toLong truncates it toward zero: progress 0.25 with 200000 gives 50000. Above 16777216 a
      // Float cannot hold every whole number, so large totals come out rounded.
      val progress = p1 as Float
      (capturedArg1 as MutableFloatState).floatValue = progress
      (capturedArg2 as (Any?) -> Any?).invoke((progress * (capturedArg3 as MutableLongState).longValue).toLong())
      Unit
    }
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    20 -> SearchBarDefaults.h(capturedArg1 as String, capturedArg2 as SearchBarState, capturedArg3 as String, p1 as SemanticsPropertyReceiver)
    21 -> SelectionGesturesKt.c(capturedArg1 as MouseSelectionObserver, capturedArg2 as SelectionAdjustment, capturedArg3 as ProgressFlag, p1 as PointerInputChange)
    */
    22 -> {
      val scope = capturedArg1 as CoroutineScope
      // launch returns at once. The settings work and any snackbar run later in this scope and are
      // cancelled with it.
      scope.launch(block = SettingsActionCoroutine(capturedArg2 as SettingsPreferences, p1 as String, scope, capturedArg3 as SnackbarHostState, null, 3))
      Unit
    }
    // The library's own lambdas that shared this class call members no published
    // library has; the real library runs its own, so they are left out here.
    /*
    23 -> SwipeToDismissBoxState.Companion
        .a(p1 as SwipeToDismissBoxValue, capturedArg1 as Density, capturedArg2 as (Any?) -> Any?, capturedArg3 as (Any?) -> Any?)
    24 -> TextFieldDelegate.Companion
        .a(capturedArg1 as EditProcessor, capturedArg2 as (Any?) -> Any?, capturedArg3 as ResultHolder, p1 as List<Any>)
    25 -> TextFieldImplKt.i(capturedArg1 as TextFieldLabelPosition, capturedArg2 as State<*>, capturedArg3 as MutableState<*>, p1 as Size)
    26 -> TextFieldKeyInput.g(capturedArg1 as KeyCommand, capturedArg2 as TextFieldKeyInput, capturedArg3 as ProgressFlag, p1 as TextFieldPreparedSelection)
    27 -> TextFieldSelectionManagerKt.g(capturedArg1 as State<*>, capturedArg2 as TextFieldSelectionManager, capturedArg3 as ContextMenuState, p1 as ContextMenuScope)
    28 -> TextFieldSelectionManager_androidKt.i(capturedArg1 as TextFieldSelectionManager, capturedArg2 as CoroutineScope, capturedArg3 as Context, p1 as TextContextMenuBuilderScope)
    else -> TextFieldSelectionState.l(capturedArg1 as SelectionHandle, capturedArg2 as TextFieldSelectionState, capturedArg3 as SelectionHandle, p1 as Offset)
    */
    else -> null
  }

  /**
   * The function parameter is stored in capturedArg3, which the caller passes first.
   */
  constructor(capturedArg3: () -> Any?, capturedArg1: Any?, capturedArg2: Any?, switchId: Int) {
    this.switchId = switchId
    this.capturedArg1 = capturedArg1
    this.capturedArg2 = capturedArg2
    this.capturedArg3 = capturedArg3
  }

  /**
   * Arguments are stored in a different order than they are listed. Branch 3 depends on the
   * function being in capturedArg2.
   */
  constructor(capturedArg2: Function1<Any, Any?>, capturedArg1: MutableState<Any>, capturedArg3: MutableState<Any>, switchId: Int) {
    this.switchId = switchId
    this.capturedArg1 = capturedArg1
    this.capturedArg2 = capturedArg2
    this.capturedArg3 = capturedArg3
  }

  /**
   * Arguments are stored in the order given.
   */
  constructor(capturedArg1: Any?, capturedArg2: Any?, capturedArg3: Any?, switchId: Int) {
    this.switchId = switchId
    this.capturedArg1 = capturedArg1
    this.capturedArg2 = capturedArg2
    this.capturedArg3 = capturedArg3
  }
}
