/*
 * Offers two ways to add a LibraryInfo to the set that LibraryVersionInfo reads: a fixed name and
 * version known up front, or a name whose version a ValueExtractor derives from the Context when
 * the component is created.
 */
package com.google.firebase.versioninfo;

import android.content.Context;

import com.google.firebase.components.Component;
import com.google.firebase.components.Dependency;

public class LibraryVersionRegistrar {

  public static Component<?> createVersionComponent(String name, String version) {
    return Component.intoSet(LibraryInfo.create(name, version), LibraryInfo.class);
  }

  public static Component<?> createContextualVersionComponent(
      String dependencyName, ValueExtractor<Context> extractor) {
    Component.Builder builder = Component.intoSetBuilder(LibraryInfo.class);
    // Declaring the Context as required makes the container supply it before
    // ContextualVersionFactory casts and uses it.
    builder.add(Dependency.required(Context.class));
    builder.factory(ContextualVersionFactory.create(dependencyName, extractor));
    return builder.build();
  }

  public interface ValueExtractor<T> {
    String extract(T value);
  }
}
