/*
 * Turns a JSON value into a Date for Gson by trying a fixed list of date patterns in order and
 * keeping the first one that parses; if none parses, the result is null.
 */
package app.util;

import android.util.Log;

import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDeserializer implements JsonDeserializer<Date> {

    @Override
    public Date deserialize(
            JsonElement json, Type type, JsonDeserializationContext context) {

        String correctDate = json.getAsString();
        Date resultDate = null;
        // Order matters because parse stops at the first match and may ignore trailing text:
        // "2021-03-05 08:15:00" must meet the date-time pattern first, or "yyyy-MM-dd" would
        // accept it and drop the time.
        String [] possibleFormats = new String[] {
                "yyyy-MM-dd HH:mm:ss",
                "yyyy-MM-dd",
                "yyyy-MM-d",
                "yyyy-M-dd",
                "yyyy-M-d",
                "yyyyMMdd",
                "dd/MM/yy",
                "dd/MM/yyyy",
        };

        for (String possibleFormat : possibleFormats) {
            try {
                resultDate = new SimpleDateFormat(possibleFormat).parse(correctDate);
            } catch (ParseException e) {
                Log.e("DateDeserializer", "not parsed " + correctDate);
                e.printStackTrace();
                continue;
            }
            break;
        }

        return resultDate;
    }
}
