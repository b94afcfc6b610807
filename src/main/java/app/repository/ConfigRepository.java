/*
 * Calls z.y() when constructed and keeps no reference to what it returns.
 */
package app.repository;

import i.g.a.d.x.z;

public class ConfigRepository {

    public static ConfigRepository instance;


    public ConfigRepository() {

        z.y();
    }

}
