/*
 * Exposes one Android permission name as a constant, nested like a Manifest class.
 */
package com.priderio.fd.qihoo;

public final class Manifest {

    public static final class permission {

        public static final String INTERACT_ACROSS_USERS_FULL =
            "android.permission.INTERACT_ACROSS_USERS_FULL";
    }
}
