// Stands in for the remote bundle callback interface, handed in by callers.
package remote;

import android.os.Bundle;

public interface BundleCallback {
    void onBundle(Bundle bundle);
}
