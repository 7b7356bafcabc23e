package com.teltarix.sdk;

public final class Manifest {
    public static final class permission {
        /**
         * Same string as the com.DRASARIX.fellow.kko.google Manifest; keep them identical.
         */
        public static final String C2D_MESSAGE = "com.DRASARIX.fellow.kko.google.permission.C2D_MESSAGE";
    }
}
