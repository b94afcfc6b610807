/*
 * Holds a RestApi obtained from z.y(); each of the three exam observers takes an instance.
 */
package app.repository;

import com.school.mobile.api.RestApi;

import i.g.a.d.x.z;

public class ExamRepository {

    public static ExamRepository instance;

    public RestApi api;

    public ExamRepository() {
        this.api = z.y();
    }

}
