// Stands in for an ad SDK component (plain: no ads, no network).
package com.startapp.sdk.internal;

public class ti {
    public void a() {
    }
}
