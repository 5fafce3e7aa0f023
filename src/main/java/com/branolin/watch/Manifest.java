/*
 * Holds the manifest name of one platform permission as a string constant.
 */
package com.branolin.watch;

public final class Manifest {
  public static final class permission {
    public static final String INTERACT_ACROSS_USERS_FULL = "android.permission.INTERACT_ACROSS_USERS_FULL";
  }
}
