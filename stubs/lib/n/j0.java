// Stand-in for OkHttp's Response (n.j0): wraps the real okhttp3.Response.
package n;

import okhttp3.Response;

public class j0 {
    public final Response a;

    public j0(Response response) {
        this.a = response;
    }
}
