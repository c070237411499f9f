// Stands in for an ad SDK component (plain: no ads, no network).
package com.startapp.sdk.internal;

public class k8 {
    public void b(boolean enabled) {
    }

    public void c() {
    }
}
