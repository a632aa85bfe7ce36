/*
 * Shows the stored notifications. NotificationsScreen collects the view model's list and unread
 * count as state, draws a header with an unread badge and a mark-all button, and lists each entry
 * as a NotificationRow inside a LazyColumn. A row click marks the entry read through the view
 * model and stores the entry in local opened state, which shows an AlertDialog with its full title
 * and body until that state is cleared. Each row tracks its own focus so that on TV the focused
 * row gets an accent border.
 */
package unnamed

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.internal.rememberComposableLambda
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.garvonex.a14kplayer.data.NotificationsViewModel
import com.garvonex.a14kplayer.data.db.NotificationEntity
import java.text.DateFormat
import java.util.Date

/** Colours of the notifications screen. */
object NotificationColors {
    /**
     * Background and accent come from the shared BackgroundColor and AccentColor values; only the
     * row fill is fixed here.
     */
    val background = BackgroundColor
    val rowColor = Color(0xFF1A1A2E)
    val textColor = AccentColor
}

/** The notifications screen's singletons: back arrow and button labels. */
object NotificationsScreenLambdas {
    /**
     * Built once when the object is first used, so every composition passes the same lambda
     * instances to its buttons.
     */
    @JvmField val backIcon: @Composable () -> Unit = slot(composableLambdaInstance(10529055, false, ComposableLambdaSlot(5)))
    @JvmField val markAllReadLabel: @Composable RowScope.() -> Unit =
        rowSlot(composableLambdaInstance(-1188305271, false, ComposableLambdaHolder(16)))
    @JvmField val closeLabel: @Composable RowScope.() -> Unit = rowSlot(composableLambdaInstance(1543211920, false, ComposableLambdaHolder(18)))
}

/**
 * The stored notifications, newest first. Opening one marks it read and shows it whole; each can
 * be deleted, and all can be marked read at once. A null [modifier] or [viewModel] takes the
 * default.
 */
@Composable
fun NotificationsScreen(isTv: Boolean, onBack: () -> Unit, modifier: Modifier?, viewModel: NotificationsViewModel?) {
    // A null viewModel falls back to viewModel(), which is scoped to the current
    // ViewModelStoreOwner, so recompositions get the same instance.
    val vm = viewModel ?: viewModel()
    // Each new value of either flow recomposes the screen.
    val notifications by vm.notifications.collectAsState()
    val unread by vm.unreadCount.collectAsState()
    // The entry shown in the dialog, where null means no dialog; remember keeps it across
    // recompositions but not across configuration changes.
    var opened by remember { mutableStateOf<NotificationEntity?>(null) }
    // Routes the system back press to the same onBack as the arrow.
    BackHandler { onBack() }

    Column((modifier ?: Modifier).fillMaxSize().background(NotificationColors.background).padding(16.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            IconButton(onClick = onBack, content = NotificationsScreenLambdas.backIcon)
            Text("Notifications", color = Color.White, fontSize = 22.sp, fontWeight = FontWeight.Bold)
            // With a count of 0 the badge and its spacer are left out.
            if (unread > 0) {
                Spacer(Modifier.width(8.dp))
                Text("$unread unread", color = NotificationColors.textColor, fontSize = 13.sp)
            }
            // The weighted spacer takes the remaining width and pushes the mark-all button to the
            // row's end.
            Spacer(Modifier.weight(1f))
            // The button is hidden when nothing is unread, so markAllRead is reachable only with a
            // count above 0.
            if (unread > 0) {
                Button(
                    onClick = { vm.markAllRead() },
                    colors = ButtonDefaults.buttonColors(containerColor = NotificationColors.textColor),
                    content = NotificationsScreenLambdas.markAllReadLabel,
                )
            }
        }
        // An empty list shows the placeholder instead of the LazyColumn.
        if (notifications.isEmpty()) {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text("No notifications yet", color = Color(0xFF888888), fontSize = 16.sp)
            }
        } else {
            LazyColumn(
                modifier = Modifier.fillMaxSize().padding(top = 12.dp),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                // Ids as keys keep a row's state with its entry when another is deleted, and they
                // must be unique in the list. The click marks the entry read, then opens the
                // dialog with the entity as captured, so the dialog does not wait for the list to
                // refresh.
                items(notifications, key = { it.id }) { n ->
                    NotificationRow(n, isTv, onClick = { vm.markRead(n.id); opened = n }, onDelete = { vm.delete(n.id) })
                }
            }
        }
    }

    // Shown only while opened is non-null; dismissing or pressing Close sets it back to null.
    opened?.let { n ->
        AlertDialog(
            onDismissRequest = { opened = null },
            title = { Text(n.title) },
            text = { Text(n.body) },
            confirmButton = { TextButton(onClick = { opened = null }, content = NotificationsScreenLambdas.closeLabel) },
        )
    }
}

/** One notification: unread ones carry a dot and a bold title. */
@Composable
fun NotificationRow(notification: NotificationEntity, isTv: Boolean, onClick: () -> Unit, onDelete: () -> Unit) {
    // This row's focus flag, set by onFocusChanged and also handed to the delete icon's content.
    val focused = remember { mutableStateOf(false) }
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(NotificationColors.rowColor, RoundedCornerShape(8.dp))
            .border(if (isTv && focused.value) 2.dp else 0.dp, if (isTv && focused.value) NotificationColors.textColor else Color.Transparent, RoundedCornerShape(8.dp))
            .onFocusChanged { focused.value = it.hasFocus }
            .clickable(onClick = onClick)
            .padding(12.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Read entries get no dot or spacer, so their text starts flush left.
        if (!notification.isRead) {
            Box(Modifier.size(8.dp).background(NotificationColors.textColor, CircleShape))
            Spacer(Modifier.width(8.dp))
        }
        Column(Modifier.weight(1f)) {
            Text(
                notification.title,
                color = Color.White,
                fontSize = 15.sp,
                fontWeight = if (notification.isRead) FontWeight.Normal else FontWeight.Bold,
            )
            Text(notification.body, color = Color(0xFFCCCCCC), fontSize = 13.sp, maxLines = 2)
            // receivedAt is read as epoch milliseconds and formatted in short date and time styles
            // for the default locale and time zone.
            Text(
                DateFormat.getDateTimeInstance(DateFormat.SHORT, DateFormat.SHORT).format(Date(notification.receivedAt)),
                color = Color(0xFF888888),
                fontSize = 11.sp,
            )
        }
        // The click calls onDelete at once with no confirmation; the icon content receives isTv
        // and the focus state.
        IconButton(
            onClick = onDelete,
            content = slot(rememberComposableLambda(1197987971, true, ContentLambda2(isTv, focused))),
        )
    }
}
