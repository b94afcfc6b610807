// Stand-in for Gson's Gson (i.g.c.j_2): the short names hand on to the real com.google.gson.Gson.
package i.g.c;

import com.google.gson.Gson;

public class j_2 {
    public final Gson a = new Gson();

    // fromJson
    public <T> T b(String json, Class<T> cls) {
        return a.fromJson(json, cls);
    }

    // toJson
    public String f(Object obj) {
        return a.toJson(obj);
    }
}
