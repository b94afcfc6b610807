// Stand-in for OkHttp's RealInterceptorChain (n.o0.h.f_2): wraps the real chain; b(request, b, c)
// proceeds through it.
package n.o0.h;

import java.io.IOException;

import n.f0;
import n.j0;
import n.z;
import okhttp3.internal.connection.Exchange;
import okhttp3.internal.connection.Transmitter;
import okhttp3.internal.http.RealInterceptorChain;

public class f_2 implements z.a {
    public final RealInterceptorChain a;
    public final Transmitter b;
    public final Exchange c;
    // request
    public final f0 e;

    public f_2(RealInterceptorChain chain) {
        this.a = chain;
        this.b = chain.transmitter();
        this.c = exchangeOf(chain);
        this.e = new f0(chain.request());
    }

    // null before the connection is made (an application interceptor's chain)
    static Exchange exchangeOf(RealInterceptorChain chain) {
        try {
            return chain.exchange();
        } catch (IllegalStateException e) {
            return null;
        }
    }

    // proceed; an IOException reaches OkHttp as itself
    public j0 b(f0 request, Transmitter transmitter, Exchange exchange) {
        try {
            return new j0(a.proceed(request.a, transmitter, exchange));
        } catch (IOException e) {
            throw f_2.<RuntimeException>rethrow(e);
        }
    }

    @SuppressWarnings("unchecked")
    static <E extends Throwable> E rethrow(Throwable t) throws E {
        throw (E) t;
    }
}
