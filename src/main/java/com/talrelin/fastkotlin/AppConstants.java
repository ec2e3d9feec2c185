/*
 * Holds an app-wide constant: the default mode, fixed at 2.
 */
package com.talrelin.fastkotlin;

public class AppConstants {

    public static final int DEFAULT_MODE = 2;
}
