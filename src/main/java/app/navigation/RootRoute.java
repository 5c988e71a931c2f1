/*
 * Route value with no state: any two RootRoute instances are equal, all share one fixed hash code,
 * and toString gives "_root_".
 */
package app.navigation;

public final class RootRoute {

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof RootRoute)) {
            return false;
        }
        ((RootRoute) other).getClass();
        return true;
    }

    @Override
    public final int hashCode() {
        return -1466499394;
    }

    @Override
    public final String toString() {
        return "_root_";
    }
}
