// Stand-in for Gson's JsonElement (i.g.c.o_2): wraps the real com.google.gson.JsonElement.
package i.g.c;

import com.google.gson.JsonElement;

public class o_2 {
    public final JsonElement a;

    public o_2(JsonElement element) {
        this.a = element;
    }

    // as string
    public String g() {
        return a.getAsString();
    }
}
