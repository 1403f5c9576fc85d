// Stand-in for Firebase's platform-info LibraryVersion (firebase-common), under the name the renamed copy in
// src/main/java/com/google/firebase/versioninfo uses: one library name with its version.
package com.google.firebase.versioninfo;

public final class LibraryInfo {

    private final String name;
    private final String version;

    private LibraryInfo(String name, String version) {
        if (name == null) {
            throw new NullPointerException("Null name");
        }
        if (version == null) {
            throw new NullPointerException("Null version");
        }
        this.name = name;
        this.version = version;
    }

    public static LibraryInfo create(String name, String version) {
        return new LibraryInfo(name, version);
    }

    public String getName() {
        return name;
    }

    public String getVersion() {
        return version;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LibraryInfo)) {
            return false;
        }
        LibraryInfo other = (LibraryInfo) o;
        return name.equals(other.name) && version.equals(other.version);
    }

    @Override
    public int hashCode() {
        // Equal name and version give equal hashes, but the numbers differ from the AutoValue-made
        // hash in Firebase's class.
        return name.hashCode() * 1000003 ^ version.hashCode();
    }

    @Override
    public String toString() {
        return "LibraryInfo{name=" + name + ", version=" + version + "}";
    }
}
