// Stands in for an ad SDK component (plain: no ads, no network).
package com.startapp.sdk.internal;

public class z7 {
    public static void a(z7 component) {
        component.a();
    }

    public void a() {
    }
}
