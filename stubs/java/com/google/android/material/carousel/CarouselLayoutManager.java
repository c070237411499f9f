// Stands in for Material's carousel layout manager (plain).
package com.google.android.material.carousel;

public class CarouselLayoutManager {
    // Refreshes the carousel's keylines.
    public void g0() {
    }
}
