// Stands in for AndroidX's component activity: an activity with a lifecycle registry.
package activity;

import android.app.Activity;
import androidx.lifecycle.LifecycleRegistry;

public class HostActivity extends Activity {
    public final LifecycleRegistry lifecycleRegistry = new LifecycleRegistry();
}
