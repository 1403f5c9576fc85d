/*
 * Component factory that builds a LibraryInfo whose version is worked out at creation time. It
 * fetches the Context from the container, passes it to the stored extractor, and pairs the result
 * with the fixed name.
 */
package com.google.firebase.versioninfo;

import android.content.Context;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class ContextualVersionFactory implements ComponentFactory {
  private final String name;
  private final LibraryVersionRegistrar.ValueExtractor extractor;

  /**
   * Private, so instances come only from the static create method.
   */
  private ContextualVersionFactory(String name, LibraryVersionRegistrar.ValueExtractor extractor) {
    this.name = name;
    this.extractor = extractor;
  }

  public static ComponentFactory create(String name, LibraryVersionRegistrar.ValueExtractor extractor) {
    return new ContextualVersionFactory(name, extractor);
  }

  @Override
  public Object create(ComponentContainer container) {
    // The cast depends on the required Context dependency that createContextualVersionComponent
    // declares for this factory.
    return LibraryInfo.create(name, extractor.extract((Context) container.get(Context.class)));
  }
}
