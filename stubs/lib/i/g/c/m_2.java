// Stand-in for Gson's JsonDeserializationContext (i.g.c.m_2): wraps the real context.
package i.g.c;

import com.google.gson.JsonDeserializationContext;

public class m_2 {
    public final JsonDeserializationContext a;

    public m_2(JsonDeserializationContext context) {
        this.a = context;
    }
}
