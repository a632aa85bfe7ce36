/*
 * Immutable value pair of repeat and flex intervals in milliseconds, with equality and hashing by
 * both fields.
 */
package unnamed;

public final class PeriodicityInfo {
    public final long flexIntervalMillis;
    public final long repeatIntervalMillis;

    public PeriodicityInfo(long repeatIntervalMillis, long flexIntervalMillis) {
        this.repeatIntervalMillis = repeatIntervalMillis;
        this.flexIntervalMillis = flexIntervalMillis;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Requires the exact same class, so a subclass instance never equals a PeriodicityInfo.
        if (obj == null || !PeriodicityInfo.class.equals(obj.getClass())) {
            return false;
        }
        PeriodicityInfo periodicityInfo = (PeriodicityInfo) obj;
        long otherRepeat = periodicityInfo.repeatIntervalMillis;
        long repeat = this.repeatIntervalMillis;
        if (otherRepeat != repeat) {
            return false;
        }
        long otherFlex = periodicityInfo.flexIntervalMillis;
        long flex = this.flexIntervalMillis;
        if (otherFlex != flex) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        long repeat = this.repeatIntervalMillis;
        long flex = this.flexIntervalMillis;
        // Folds each long into an int by XORing its halves. Example: repeat 1000, flex 500 gives
        // 31 * 1000 + 500 = 31500.
        return (31 * (((int) (repeat ^ (repeat >>> 32))) + 0)) + ((int) (flex ^ (flex >>> 32)));
    }

    @Override
    public String toString() {
        return "PeriodicityInfo{repeatIntervalMillis=" + this.repeatIntervalMillis + ", flexIntervalMillis=" + this.flexIntervalMillis + "}";
    }
}
