/*
 * Stateless singleton factory that builds the VersionInfo component from every LibraryInfo in the
 * container's set and the store returned by ExtraVersionInfoStore.getInstance.
 */
package com.google.firebase.versioninfo;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

final class LibraryVersionFactory implements ComponentFactory {
  /**
   * One shared instance is enough because the factory holds no state.
   */
  private static final LibraryVersionFactory INSTANCE = new LibraryVersionFactory();

  private LibraryVersionFactory() {}

  public static ComponentFactory getInstance() {
    return INSTANCE;
  }

  @Override
  public Object create(ComponentContainer container) {
    return new LibraryVersionInfo(
        container.setOf(LibraryInfo.class), ExtraVersionInfoStore.getInstance());
  }
}
