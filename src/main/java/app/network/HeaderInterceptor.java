package app.network;

import n.f0;
import n.j0;
import n.o0.h.f_2;
import n.z;

public final class HeaderInterceptor implements z {
    @Override
    public j0 a(z.a chain) {
        f0 original = ((f_2) chain).e;

        f0.a requestBuilder = new f0.a(original);
        // These three name/value pairs are fixed strings, so every request through this
        // interceptor gets the same values whatever the original carried.
        requestBuilder.b("User-Agent", "android-mobile-sclapp786");
        requestBuilder.b("Accept", "application/json");
        requestBuilder.b("Content-Type", "application/json");
        requestBuilder.c(original.b, original.d);

        f0 request = requestBuilder.a();

        // The rebuilt request, not the original, is handed on.
        return ((f_2) chain).b(request, ((f_2) chain).b, ((f_2) chain).c);
    }
}
