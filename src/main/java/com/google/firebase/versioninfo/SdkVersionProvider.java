/*
 * Returns the Kotlin standard library version, or null when that class is missing at runtime.
 */
package com.google.firebase.versioninfo;

public final class SdkVersionProvider {
  public static String getSdkVersion() {
    try {
      return kotlin.KotlinVersion.CURRENT.toString();
    } catch (NoClassDefFoundError e) {
    }
    return null;
  }
}
