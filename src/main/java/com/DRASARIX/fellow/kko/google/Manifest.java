/*
 * Holds this package's C2D_MESSAGE permission name as a compile-time constant.
 */
package com.DRASARIX.fellow.kko.google;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.DRASARIX.fellow.kko.google.permission.C2D_MESSAGE";
    }
}
