// Stands in for Realm Java's io.realm.RealmList, whose store needs Realm's native Android core.
package io.realm;

import java.util.ArrayList;

/**
 * A list field of a model. Gson fills it like any list.
 */
public class RealmList<E> extends ArrayList<E> {
}
