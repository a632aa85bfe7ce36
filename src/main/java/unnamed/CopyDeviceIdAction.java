/*
 * Copies the held device ID to the system clipboard as plain text labelled "Device ID", then shows
 * a short confirmation toast; invoking it returns Kotlin's Unit. The kind field only changes the
 * toast wording.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.widget.Toast;

public final class CopyDeviceIdAction implements Function0 {
    public final int kind;
    public final Context context;
    public final String deviceId;

    public CopyDeviceIdAction(Context context, int kind, String deviceId) {
        this.kind = kind;
        this.context = context;
        this.deviceId = deviceId;
    }

    @Override
    public final Object invoke() {
        // Kind 0 shows the plain confirmation, and any other kind adds a check-mark emoji; both
        // branches cast the clipboard service lookup straight to ClipboardManager.
        switch (this.kind) {
            case 0:
                {
                    Object systemService = this.context.getSystemService("clipboard");
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Device ID", this.deviceId));
                    // Duration 0 is Toast.LENGTH_SHORT.
                    Toast.makeText(this.context, "Device ID copied!", 0).show();
                    return Unit.INSTANCE;
                }
            default:
                {
                    Object systemService = this.context.getSystemService("clipboard");
                    ((ClipboardManager) systemService).setPrimaryClip(ClipData.newPlainText("Device ID", this.deviceId));
                    Toast.makeText(this.context, "Device ID copied! \u2705", 0).show();
                    return Unit.INSTANCE;
                }
        }
    }
}
