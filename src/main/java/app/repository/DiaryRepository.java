/*
 * Holds a RestApi obtained from z.y(), assigned in the constructor; DiaryCallback takes an
 * instance.
 */
package app.repository;

import com.school.mobile.api.RestApi;

import i.g.a.d.x.z;

public class DiaryRepository {

    public static DiaryRepository instance;

    public RestApi api;

    public DiaryRepository() {
        this.api = z.y();
    }

}
