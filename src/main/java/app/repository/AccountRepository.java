/*
 * Keeps a RestApi obtained from z.y() at construction; ChangePasswordCallback receives an instance
 * of this class.
 */
package app.repository;

import com.school.mobile.api.RestApi;

import i.g.a.d.x.z;

public class AccountRepository {

    public static AccountRepository instance;

    public RestApi api;

    public AccountRepository() {
        this.api = z.y();
    }

}
