/*
 * Realm calls this migration with the stored and target schema versions; it fetches the schema and
 * logs oldVersion.
 */
package jallatro.oishikusushi.models.realm;

import jallatro.oishikusushi.helper.LogHelper;

import io.realm.DynamicRealm;
import io.realm.RealmMigration;

public class Migration implements RealmMigration {

    public Migration(){}

    @Override
    public void migrate(DynamicRealm realm, long oldVersion, long newVersion) {


        realm.getSchema();

        LogHelper.log("ber","old version >> "+oldVersion);

        // No schema changes are applied for any version
        switch(Long.signum(oldVersion)){
            // Long.signum maps any positive oldVersion to 1 and zero to 0, so these labels cover
            // every non-negative version; a negative value matches neither.
            case 0:
            case 1:
        }
    }
}
