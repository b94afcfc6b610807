package i.g.a.d.x;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import app.network.HeaderInterceptor;
import app.util.DateDeserializer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.school.mobile.api.RestApi;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Network helpers: the RestApi client, the month-year text the server reads, and whether a network
 * is connected.
 */
public class z {

    /**
     * A new client for the server named by the school.server.url property, so a changed setting
     * reaches the next repository. Dates, also the date keys of the reply maps, go through
     * DateDeserializer.
     */
    public static RestApi y() {
        String baseUrl = serverUrl();
        Gson gson = new GsonBuilder()
                .registerTypeAdapter(Date.class, new DateDeserializer())
                .enableComplexMapKeySerialization()
                .create();
        OkHttpClient client = new OkHttpClient.Builder()
                .addInterceptor(new HeaderInterceptor())
                .build();
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(RestApi.class);
    }

    // The school server's address, from the school.server.url property; its files have paths under it.
    public static String serverUrl() {
        return System.getProperty("school.server.url", "http://localhost:8089");
    }

    // The month and year the server filters by, e.g. "03-2026".
    public static String x(Date date) {
        return new SimpleDateFormat("MM-yyyy", Locale.ENGLISH).format(date);
    }

    public static boolean H(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
