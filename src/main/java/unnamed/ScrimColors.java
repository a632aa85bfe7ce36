package unnamed;

import androidx.activity.EdgeToEdge;

/** The edge-to-edge navigation bar scrims of androidx.activity. */
public final class ScrimColors {
    public static final int lightScrim = EdgeToEdge.getDefaultLightScrim();
    public static final int darkScrim = EdgeToEdge.getDefaultDarkScrim();
}
