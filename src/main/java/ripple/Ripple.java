/*
 * Value type for one touch ripple: a touch point array and a start time in milliseconds. Two
 * ripples are equal when both the coordinates and the start time match.
 */
package ripple;

import java.util.Arrays;

public final class Ripple {

    public final float[] touchPoint;
    public final long startTime;

    public Ripple(long startTime, float[] touchPoint) {
        this.touchPoint = touchPoint;
        this.startTime = startTime;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Ripple)) {
            return false;
        }
        Ripple otherRipple = (Ripple) other;
        float[] otherTouchPoint = otherRipple.touchPoint;
        return !Arrays.equals(this.touchPoint, otherTouchPoint) ? false : this.startTime == otherRipple.startTime;
    }

    @Override
    public final int hashCode() {
        // Computes 31 times the array's content hash plus the time hash, from the same two fields
        // that equals compares.
        return Long.hashCode(this.startTime) + Arrays.hashCode(this.touchPoint) * 0x1F;
    }

    @Override
    public final String toString() {
        return "Ripple(touchPoint=" + Arrays.toString(this.touchPoint) + ", startTime=" + this.startTime + ")";
    }
}
