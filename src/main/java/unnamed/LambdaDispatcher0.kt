package unnamed

import android.database.sqlite.SQLiteOpenHelper

import androidx.compose.foundation.lazy.grid.LazyGridItemInfo
import androidx.compose.foundation.lazy.grid.LazyGridLayoutInfo
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.ui.focus.FocusRequester



import java.io.File
import java.util.Objects

import kotlinx.coroutines.channels.Channel
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.text.contextmenu.data.TextContextMenuSession
import androidx.compose.foundation.text.contextmenu.provider.TextContextMenuDataProvider
import androidx.compose.material3.DatePickerColors
import androidx.compose.material3.DrawerState
import androidx.compose.ui.text.AnnotatedString
import coil.decode.BitmapFactoryDecoder
import com.garvonex.a14kplayer.data.NotificationsViewModel

/**
 * Zero-argument counterpart. The single captured value is cast on every call, so it must match the
 * type that switchId's branch expects.
 */
class LambdaDispatcher0(
  val capturedArg: Any?,
  val switchId: Int
) : () -> Any? {
  /**
   * Values above 28 all go to the else branch.
   */
  override fun invoke(): Any? = when (switchId) {
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    0 -> AndroidRippleIndicationInstance.b(capturedArg as AndroidRippleIndicationInstance)
    1 -> AndroidRippleNode.a(capturedArg as AndroidRippleNode)
    2 -> AndroidTextContextMenuToolbarProvider.g((capturedArg as TextContextMenuDataProvider))
    */
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    3 -> ViewModelFactory.ofArray((capturedArg as Array<Any?>))
    */
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    4 -> BasicTextKt.c(capturedArg as AnnotatedString)
    5 -> BitmapFactoryDecoder.a(capturedArg as BitmapFactoryDecoder)
    */
    6 -> {
      val requester = capturedArg as FocusRequester
      try {
        requester.requestFocus()
      }
        catch (e: Exception) {
        // a failed focus request is ignored
      }
      Unit
    }

    7 -> {
      val layoutInfo: LazyGridLayoutInfo = (capturedArg as LazyGridState).layoutInfo
      val totalItemsCount = layoutInfo.totalItemsCount
      // Only the last visible item is checked. Example: 40 items give a threshold of 35, so a
      // last visible index of 35 or more returns true. With no visible items the index is -1,
      // which passes whenever the total is 1 to 4. The total > 0 check rules out only an empty
      // grid.
      val info = layoutInfo.visibleItemsInfo.lastOrNull()
      // true once the checked item index is within 5 of the end of a non-empty grid
      (info?.index ?: -1) >= totalItemsCount - 5 && totalItemsCount > 0
    }

    8 -> {
      (capturedArg as EventSink).reportFullyDrawn()
      null
    }

    // Left out: a library's own lambda calling members no published library has (README).
    /*
    // In SQLite, ":memory:" names an in-memory database rather than a file.
    9 -> (capturedArg as QueryHelper).open(":memory:")
    */
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    10 -> CoreTextFieldKt.l(capturedArg as Orientation)
    11 -> CoreTextFieldKt.i(capturedArg as LegacyTextFieldState)
    12 -> DatePickerColors.a(capturedArg as DatePickerColors)
    13 -> DefaultTextContextMenuDropdownProvider_androidKt.g((capturedArg as TextContextMenuSession))
    */
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    14 -> DefaultTwoRowsTopAppBarOverride.j((capturedArg as TwoRowsTopAppBarOverrideScope))
    */
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    15 -> DrawerState.c(capturedArg as DrawerState)
    */
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    16 -> {
      val config = capturedArg as DatabaseHelperConfig
      val databaseName: String? = config.name
      val helper: SQLiteOpenHelper
      // The no-backup path is used only when a name is given and the flag is set. Otherwise the
      // name, possibly null, is passed on unchanged. requireNonNull throws if the Context reports
      // no no-backup directory.
      if (databaseName != null && config.useNoBackupDirectory) {
        // The database file is placed in the no-backup directory of the given Context.
        val file = File(
                      Objects.requireNonNull(config.context.noBackupFilesDir), databaseName
        )
        helper = SqliteDatabaseHelper(config.context, file.absolutePath, MultiTypeHolder(0.toByte(), 13), config.callback, config.allowDataLoss)
      }else{
        helper = SqliteDatabaseHelper(config.context, config.name, MultiTypeHolder(0.toByte(), 13), config.callback, config.allowDataLoss)
      }
      // Write-ahead logging is applied before the helper is returned.
      helper.setWriteAheadLoggingEnabled(config.writeAheadLoggingEnabled)
      helper
    }
    */

    // Left out: a library's own lambda calling members no published library has (README).
    /*
    17 -> InputMethodManagerImpl.a(capturedArg as InputMethodManagerImpl)
    */
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    18 -> {
      val database = (capturedArg as ObserverRegistry).database
      // Returns false only when the database is both in compatibility mode and not open, and true
      // in every other case.
      !(database.inCompatibilityMode() && !database.isOpenInternal())
    }
    */

    // Left out: a library's own lambda calling members no published library has (README).
    /*
    19 -> LabelKt.b(capturedArg as ResultHolder)
    20 -> LegacyTextInputMethodRequest.a(capturedArg as LegacyTextInputMethodRequest)
    21 -> ModalWideNavigationRailState.b(capturedArg as ModalWideNavigationRailState)
    */
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    22 -> MouseWheelScrollingLogic.b((capturedArg as Channel<*>))
    */
    23 -> {
      (capturedArg as NotificationsViewModel).markAllRead()
      Unit
    }
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    24 -> {
      val serializer = capturedArg as OpenPolymorphicSerializer
      // Builds an open polymorphic descriptor with no type parameters, then binds it to the
      // serializer's base class.
      val descriptor = DescriptorFactory.buildDescriptor(
                      "kotlinx.serialization.Polymorphic",
                      PolymorphicKindValues.open,
                      arrayOf<TypeDescriptor>(),
                      DescriptorBuilderLambda(serializer, 6)
      )
      ContextAwareDescriptor(descriptor, serializer.baseClass)
    }
    */
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    25 -> ProcessDataManagerImpl.c(capturedArg as UuidGenerator)
    26 -> SaveableStateRegistryWrapper.a(capturedArg as SaveableStateRegistryWrapper)
    */
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    27 -> ViewModelFactory.ofHost((capturedArg as ViewModelHost))
    */
    // Left out: a library's own lambda calling members no published library has (README).
    /*
    28 -> {
      val owner: LifecycleEvent = capturedArg as LifecycleHost
      owner
          .lifecycle
          .addObserver(OwnerLifecycleObserver(owner, 0))
      Unit
    }
    */

    // The library's own lambdas that shared this class call members no published
    // library has; the real library runs its own, so they are left out here.
    /*
    else -> Scrollable2DNode.b(capturedArg as Scrollable2DNode)
    */
    else -> null
  }
}
