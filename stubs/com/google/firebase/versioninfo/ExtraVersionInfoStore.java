// Stand-in for Firebase's platform-info GlobalLibraryVersionRegistrar (firebase-common), under the name the renamed
// copy in src/main/java/com/google/firebase/versioninfo uses: the process-wide set of extra library versions.
package com.google.firebase.versioninfo;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public final class ExtraVersionInfoStore {

    private static volatile ExtraVersionInfoStore instance;

    private final Set<LibraryInfo> extraVersions = new HashSet<>();

    ExtraVersionInfoStore() {
    }

    public static ExtraVersionInfoStore getInstance() {
        ExtraVersionInfoStore local = instance;
        if (local == null) {
            synchronized (ExtraVersionInfoStore.class) {
                local = instance;
                if (local == null) {
                    instance = local = new ExtraVersionInfoStore();
                }
            }
        }
        return local;
    }

    /** A snapshot of the extra versions. */
    public Set<LibraryInfo> getExtraVersions() {
        synchronized (extraVersions) {
            return Collections.unmodifiableSet(new HashSet<>(extraVersions));
        }
    }
}
