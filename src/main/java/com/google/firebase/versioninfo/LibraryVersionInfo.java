/*
 * Implements VersionInfo by joining the registered LibraryInfo entries into a space-separated list
 * of name/version pairs. The registered set is formatted once, in the constructor. The extra
 * versions are read and formatted again on every getVersion call, so extras added later still
 * appear. getComponent wires the class into the container, with a dependency on the LibraryInfo
 * set.
 */
package com.google.firebase.versioninfo;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

import java.util.Iterator;
import java.util.Set;

public class LibraryVersionInfo implements VersionInfo {
  private final String version;
  private final ExtraVersionInfoStore extraVersions;

  LibraryVersionInfo(Set<LibraryInfo> availableLibraries, ExtraVersionInfoStore extraVersions) {
    this.version = formatVersions(availableLibraries);
    this.extraVersions = extraVersions;
  }

  public static Component<VersionInfo> getComponent() {
    return Component.builder(VersionInfo.class)
        .add(Dependency.setOf(LibraryInfo.class))
        .factory(LibraryVersionFactory.getInstance())
        .build();
  }

  /**
   * Appends name, a slash and version for each entry, with a space only between entries, so {a/1,
   * b/2} gives "a/1 b/2" and an empty set gives ""; the order follows the set's iterator.
   */
  private static String formatVersions(Set<LibraryInfo> info) {
    StringBuilder builder = new StringBuilder();
    for (Iterator<LibraryInfo> it = info.iterator(); it.hasNext(); ) {
      LibraryInfo library = it.next();
      builder.append(library.getName());
      builder.append('/');
      builder.append(library.getVersion());
      if (it.hasNext()) {
        builder.append(' ');
      }
    }
    return builder.toString();
  }

  @Override
  public String getVersion() {
    // With no extras the cached string is returned unchanged; otherwise a space and the formatted
    // extras are appended, so "a/1" with extra x/3 becomes "a/1 x/3", and an empty base still gets
    // the space, giving " x/3".
    if (extraVersions.getExtraVersions().isEmpty()) {
      return version;
    }
    return version + ' ' + formatVersions(extraVersions.getExtraVersions());
  }
}
