// Stands in for an int provider, handed in by callers.
package util;

public interface IntProvider {
    int provide();
}
