// Stand-in for OkHttp's Interceptor (n.z) with its chain (z.a); toOkHttp turns one into a real
// okhttp3.Interceptor so it runs inside the real client's chain.
package n;

import n.o0.h.f_2;
import okhttp3.internal.http.RealInterceptorChain;

public interface z {

    j0 a(a chain);

    interface a {
    }

    static okhttp3.Interceptor toOkHttp(final z interceptor) {
        return chain -> interceptor.a(new f_2((RealInterceptorChain) chain)).a;
    }
}
