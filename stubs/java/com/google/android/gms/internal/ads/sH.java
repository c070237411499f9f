// Stands in for the ad SDK's countdown (plain, no ads): lock b, count m, stopped n, stored error o;
// a() is called when the count reaches zero.
package com.google.android.gms.internal.ads;

public class sH {
    public final Object b = new Object();
    public int m;
    public boolean n;
    public Throwable o;

    public void a() {
    }
}
