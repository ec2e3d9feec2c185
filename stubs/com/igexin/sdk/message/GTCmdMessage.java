/*
 * Stand-in for the Getui push SDK's command-result message, which cannot be had here (the app only
 * logs it).
 */
package com.igexin.sdk.message;

import java.io.Serializable;

public class GTCmdMessage implements Serializable {
}
