package unnamed;

import android.animation.TimeInterpolator;

public final class StepInterpolator implements TimeInterpolator {
    public int[] segmentLengths;
    public int totalDuration;
    public int segmentCount;

    // Returns the fraction of completed segments plus the progress inside the current one.
    @Override
    public final float getInterpolation(float input) {
        // Scales the input to whole units with rounding. For example, input = 0.5 and totalDuration =
        // 100 give 50.
        int units = (int) ((input * totalDuration) + 0.5f);
        int segment = 0;
        while (true) {
            // Whole segments are subtracted while the remaining units cover them. The loop stops
            // after segmentCount segments.
            if (segment >= segmentCount || units < segmentLengths[segment]) {
                break;
            }
            units -= segmentLengths[segment];
            segment++;
        }
        float completed = (float) segment / segmentCount;
        if (segment < segmentCount) {
            // Progress inside a segment is divided by the segment length and spread over one
            // segment's share. With lengths {30, 30, 40}, total 100 and input = 0.5, the result is
            // 1/3 + (20/30)/3 ≈ 0.556. A segmentCount of 0 gives 0/0, which is NaN.
            return completed + ((float) units / ((float) segmentLengths[segment] * segmentCount));
        }
        return completed;
    }
}
