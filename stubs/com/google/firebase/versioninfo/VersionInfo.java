// Stand-in for Firebase's platform-info UserAgentPublisher (firebase-common), under the name the renamed copy in
// src/main/java/com/google/firebase/versioninfo uses: the joined versions of the app's libraries.
package com.google.firebase.versioninfo;

public interface VersionInfo {
    String getVersion();
}
