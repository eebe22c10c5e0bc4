/*
 * Holds permission name strings as constants in a nested permission class, so other code can refer
 * to them by field instead of repeating the literal names.
 */
package com.example.innovate.wisdomschool;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE = "com.example.innovate.wisdomschool.permission.C2D_MESSAGE";
    public static final String MESSAGE = "com.example.innovate.wisdomschool.push.permission.MESSAGE";
    public static final String MIPUSH_RECEIVE = "com.example.innovate.wisdomschool.permission.MIPUSH_RECEIVE";
  }
}
