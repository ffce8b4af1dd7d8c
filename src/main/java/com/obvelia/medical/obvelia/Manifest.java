/*
 * Holds one permission name as a string constant.
 */
package com.obvelia.medical.obvelia;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.obvelia.physiology.permission.C2D_MESSAGE";
  }
}
