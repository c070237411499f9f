// Stands in for AndroidX's process lifecycle owner: started (a) and resumed (b) counts, pause (c) and
// stop (d) sent, and its registry (f).
package androidx.lifecycle;

public class F_2 {
    public int a;
    public int b;
    public boolean c;
    public boolean d;
    public final LifecycleRegistry f = new LifecycleRegistry();
}
