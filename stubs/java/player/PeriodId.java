// Stands in for the media player's period id: a period uid and its ad group (-1 for content).
package player;

import java.util.Objects;

public class PeriodId {
    public final Object periodUid;
    public final int adGroupIndex;

    public PeriodId(Object periodUid, int adGroupIndex) {
        this.periodUid = periodUid;
        this.adGroupIndex = adGroupIndex;
    }

    public boolean isAd() {
        return adGroupIndex != -1;
    }

    @Override
    public boolean equals(Object other) {
        // Only the period uid and ad group are compared here; media3's MediaPeriodId also compares
        // the ad index and window sequence number.
        return other instanceof PeriodId && ((PeriodId) other).periodUid.equals(periodUid)
                && ((PeriodId) other).adGroupIndex == adGroupIndex;
    }

    @Override
    public int hashCode() {
        return Objects.hash(periodUid, adGroupIndex);
    }
}
