// Stands in for the ad SDK's countdown (plain, no ads): its lock, count, stopped flag and stored error;
// finish() is called when the count reaches zero.
package com.google.android.gms.internal.ads;

public class sH {
    public final Object lock = new Object();
    public int count;
    public boolean stopped;
    public Throwable error;

    public void finish() {
    }
}
