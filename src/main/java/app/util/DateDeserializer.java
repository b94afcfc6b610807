package app.util;

import android.util.Log;

import i.g.c.m_2;
import i.g.c.n_2;
import i.g.c.o_2;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class DateDeserializer implements n_2 {

    @Override
    public Object a(
            o_2 json, Type type, m_2 context) {

        String correctDate = json.g();
        Date resultDate = null;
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

        // Formats are tried in order and the first that parses wins. SimpleDateFormat may stop
        // early on a partial match, so the date-time pattern must stay ahead of the date-only
        // ones.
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

        // Null when no format matches.
        return resultDate;
    }
}
