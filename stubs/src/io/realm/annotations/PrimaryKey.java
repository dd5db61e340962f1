// Stands in for Realm Java's io.realm.annotations.PrimaryKey, whose store needs Realm's native
// Android core.
package io.realm.annotations;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks the field whose value identifies a stored object; copyToRealmOrUpdate replaces the stored
 * object with the same value.
 */
@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.FIELD)
public @interface PrimaryKey {
}
