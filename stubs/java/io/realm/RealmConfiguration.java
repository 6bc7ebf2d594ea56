/*
 * Stand-in for Realm's RealmConfiguration (io.realm), which is not served here: names the store's
 * file and its schema version.
 */
package io.realm;

public class RealmConfiguration {

    private final long schemaVersion;
    private final boolean deleteRealmIfMigrationNeeded;

    private RealmConfiguration(Builder builder) {
        schemaVersion = builder.schemaVersion;
        deleteRealmIfMigrationNeeded = builder.deleteRealmIfMigrationNeeded;
    }

    String getName() {
        return "default.realm";
    }

    long getSchemaVersion() {
        return schemaVersion;
    }

    boolean shouldDeleteRealmIfMigrationNeeded() {
        return deleteRealmIfMigrationNeeded;
    }

    public static class Builder {
        private long schemaVersion;
        private boolean deleteRealmIfMigrationNeeded;

        public Builder schemaVersion(long schemaVersion) {
            // Any value is accepted here, while Realm's builder throws IllegalArgumentException
            // for a negative schema version.
            this.schemaVersion = schemaVersion;
            return this;
        }

        /**
         * A store written with another schema version is then started empty instead of failing.
         */
        public Builder deleteRealmIfMigrationNeeded() {
            deleteRealmIfMigrationNeeded = true;
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration(this);
        }
    }
}
