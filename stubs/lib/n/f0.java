// Stand-in for OkHttp's Request (n.f0): wraps the real okhttp3.Request; f0.a is its builder.
package n;

import okhttp3.Request;
import okhttp3.RequestBody;

public class f0 {
    public final Request a;
    // method
    public final String b;
    // body
    public final RequestBody d;

    public f0(Request request) {
        this.a = request;
        this.b = request.method();
        this.d = request.body();
    }

    public static class a {
        public final Request.Builder a;

        public a(f0 request) {
            this.a = request.a.newBuilder();
        }

        // header
        public a b(String name, String value) {
            a.header(name, value);
            return this;
        }

        // method
        public a c(String method, RequestBody body) {
            a.method(method, body);
            return this;
        }

        // build
        public f0 a() {
            return new f0(a.build());
        }
    }
}
