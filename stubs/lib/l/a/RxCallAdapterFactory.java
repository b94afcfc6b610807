// Stand-in for RxJava's Retrofit call adapter: lets RestApi methods return l.a.d. Subscribing runs
// the call on the subscribing thread; a body becomes next then complete, an HTTP error status or
// a failure becomes error.
package l.a;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.HttpException;
import retrofit2.Response;
import retrofit2.Retrofit;

public final class RxCallAdapterFactory extends CallAdapter.Factory {

    public static RxCallAdapterFactory create() {
        return new RxCallAdapterFactory();
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        if (getRawType(returnType) != d.class) {
            return null;
        }
        if (!(returnType instanceof ParameterizedType)) {
            throw new IllegalStateException("l.a.d return type must be parameterized as l.a.d<Foo>");
        }
        final Type bodyType = getParameterUpperBound(0, (ParameterizedType) returnType);
        return new CallAdapter<Object, d<Object>>() {
            @Override
            public Type responseType() {
                return bodyType;
            }

            @Override
            public d<Object> adapt(final Call<Object> call) {
                return new d<Object>() {
                    @Override
                    protected void c(f_2<? super Object> observer) {
                        final Call<Object> running = call.clone();
                        observer.b(new l.a.j.b() {
                            @Override
                            public void f() {
                                running.cancel();
                            }

                            @Override
                            public boolean g() {
                                return running.isCanceled();
                            }
                        });
                        Response<Object> response;
                        try {
                            response = running.execute();
                        } catch (Throwable t) {
                            if (!running.isCanceled()) {
                                observer.c(t);
                            }
                            return;
                        }
                        if (running.isCanceled()) {
                            return;
                        }
                        if (!response.isSuccessful()) {
                            observer.c(new HttpException(response));
                        } else if (response.body() == null) {
                            observer.c(new NullPointerException("Response body is null: " + response));
                        } else {
                            observer.d(response.body());
                            observer.a();
                        }
                    }
                };
            }
        };
    }
}
