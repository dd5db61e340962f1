// Stands in for Realm Java's io.realm.Sort, whose store needs Realm's native Android core.
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
