// Stands in for the fragment manager's back callback: whether it is enabled.
package androidx.fragment.app;

public class FragmentBackCallback {
    public boolean enabled;
}
