// Stand-in for Gson's JsonDeserializer (i.g.c.n_2): a real com.google.gson.JsonDeserializer whose
// deserialize hands the element and context to a(...), so it registers with a real GsonBuilder.
package i.g.c;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;

public interface n_2<T> extends JsonDeserializer<T> {

    T a(o_2 json, Type type, m_2 context);

    @Override
    default T deserialize(JsonElement json, Type type, JsonDeserializationContext context) {
        return a(new o_2(json), type, new m_2(context));
    }
}
