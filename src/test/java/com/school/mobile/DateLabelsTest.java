/*
 * Checks the date label formatters and the circle span by calling them directly, with no screen or
 * server involved. The `Circles` canvas records each `drawCircle` call, so the span test can
 * compare where and in what colour a dot was drawn. The `day` helper builds the calendar days that
 * the month formatters take.
 */
package com.school.mobile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import org.junit.AfterClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import app.schedule.CalendarDay;
import app.schedule.format.DayNamesArray;
import app.schedule.format.MonthLabelFormatter;
import app.schedule.format.MonthYearFormat;
import app.schedule.format.WeekdayFormat;
import app.schedule.span.CircleBackgroundSpan;

/** Job 21 rules: the date label formatters and the dot span. */
@RunWith(RobolectricTestRunner.class)
public class DateLabelsTest {
    /** Keeps each circle drawn on it: centre x, centre y and colour. */
    static class Circles extends Canvas {
        /**
         * One entry per `drawCircle` call, in call order, so `drawn.get(0)` is the first span's
         * dot and `drawn.get(1)` is the second's.
         */
        final List<float[]> drawn = new ArrayList<>();

        /**
         * The colour is read from the paint during the call, so the record shows the colour in
         * force while drawing, even if the span restores the paint afterwards.
         */
        @Override
        public void drawCircle(float x, float y, float radius, Paint paint) {
            drawn.add(new float[]{x, y, paint.getColor()});
        }
    }

    /**
     * Runs once after all tests in the class and shuts down the server the app talks to.
     */
    @AfterClass
    public static void stopServer() {
        TestServer.stop();
    }

    /**
     * `month` counts from 1, so 3 maps to `Month.values()[2]`, which is March; a month outside
     * 1..12 throws `ArrayIndexOutOfBoundsException`.
     */
    static CalendarDay day(int year, int month, int day) {
        return new CalendarDay(org.threeten.bp.LocalDate.of(year, org.threeten.bp.Month.values()[month - 1], day));
    }

    @Test
    public void formatterRules() {
        assertEquals("March 2024", MonthYearFormat.MONTH_YEAR.format(day(2024, 3, 5)).toString());
        // Thirteen labels, one more than the months, are accepted; December picks index 11, "De",
        // and the year follows it.
        CharSequence[] labels = {"Ja", "Fe", "Mr", "Ap", "My", "Jn", "Jl", "Au", "Se", "Oc", "No", "De", "extra"};
        assertEquals("De 2023", new MonthLabelFormatter(labels).format(day(2023, 12, 31)).toString());
        // Eleven labels, one short of the months, are refused at construction.
        assertThrows(IllegalArgumentException.class, () -> new MonthLabelFormatter(new CharSequence[11]));
        // Sunday is the seventh day, so it takes the last of the seven names, "7".
        assertEquals("7", new DayNamesArray(new CharSequence[]{"1", "2", "3", "4", "5", "6", "7"}).format(org.threeten.bp.DayOfWeek.SUNDAY));
        assertThrows(IllegalArgumentException.class, () -> new DayNamesArray(new CharSequence[6]));
        // the short weekday follows the default locale of the moment
        Locale saved = Locale.getDefault();
        // The default locale is global to the JVM, so it is restored in `finally` even if the
        // assertion fails, and later tests keep their own locale.
        Locale.setDefault(Locale.FRANCE);
        try {
            assertEquals("lun.", WeekdayFormat.SHORT_WEEKDAY.format(org.threeten.bp.DayOfWeek.MONDAY).toString());
        } finally {
            Locale.setDefault(saved);
        }
    }

    @Test
    public void circleSpanDrawsDotBelowLine() {
        Circles canvas = new Circles();
        Paint paint = new Paint();
        paint.setColor(Color.BLUE);
        // Arguments after the paint are left 0, right 41, top 0, baseline 8, bottom 10, then the
        // text and its range. The expected centre x of 20 is the midpoint 20.5 with the half
        // dropped, and y 13 is bottom 10 plus radius 3.
        new CircleBackgroundSpan(3, Color.RED).drawBackground(canvas, paint, 0, 41, 0, 8, 10, "1", 0, 1, 0);
        assertArrayEquals(new float[]{20, 13, Color.RED}, canvas.drawn.get(0), 0);
        // The span draws in its own red but hands the paint back still blue.
        assertEquals(Color.BLUE, paint.getColor());
        // colour 0 keeps the paint's colour
        new CircleBackgroundSpan(3, 0).drawBackground(canvas, paint, 0, 41, 20, 28, 30, "1", 0, 1, 0);
        // The dot again sits at bottom 30 plus radius 3, which gives 33, and it takes the paint's
        // blue because the colour given was 0.
        assertArrayEquals(new float[]{20, 33, Color.BLUE}, canvas.drawn.get(1), 0);
    }
}
