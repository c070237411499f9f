// Stands in for the media player's utilities: time unit conversion (the unset time passes unchanged) and
// clamping.
package h0;

public final class s_2 {
    public static long L(long us) {
        return us == -9223372036854775807L ? us : us / 1000;
    }

    public static long C(long ms) {
        return ms == -9223372036854775807L ? ms : ms * 1000;
    }

    public static float g(float value, float min, float max) {
        return Math.max(min, Math.min(value, max));
    }
}
