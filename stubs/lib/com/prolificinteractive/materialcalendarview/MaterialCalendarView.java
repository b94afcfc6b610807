// Stand-in for the month calendar view (MaterialCalendarView): a month grid drawn with Canvas (title, weekday and day labels through its default formatters, app.schedule.format), with min/max, the selected date, paging that tells the month-changed listener, and decorators whose spans mark the days they accept.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.style.LineBackgroundSpan;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import app.schedule.format.DayOfMonthFormat;
import app.schedule.format.DayOfMonthFormatter;
import app.schedule.format.MonthYearFormat;
import app.schedule.format.WeekdayFormat;

import org.threeten.bp.DayOfWeek;
import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MaterialCalendarView extends View {

    /** The calendar's settings (state()); edit() gives a builder to change them. */
    public class State {
        public CalendarDay minDate;
        public CalendarDay maxDate;

        public StateBuilder edit() {
            StateBuilder builder = new StateBuilder();
            builder.minDate = minDate;
            builder.maxDate = maxDate;
            return builder;
        }
    }

    /** StateBuilder: minimum and maximum dates, commit() applies them. */
    public class StateBuilder {
        public CalendarDay minDate;
        public CalendarDay maxDate;

        public StateBuilder setMinimumDate(CalendarDay calendar) {
            minDate = calendar;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay calendar) {
            maxDate = calendar;
            return this;
        }

        public void commit() {
            state.minDate = minDate;
            state.maxDate = maxDate;
            setCurrentDate(shown.atDay(1));
        }
    }

    /** The adapter: the shown month's day cells with their decorations (decorators, invalidateDecorators() applies them). */
    public class CalendarPagerAdapter {
        public List<DayViewDecorator> decorators = new ArrayList<>();
        public final Map<CalendarDay, DayViewFacade> marks = new HashMap<>();

        public void invalidateDecorators() {
            marks.clear();
            for (int day = 1; day <= shown.lengthOfMonth(); day++) {
                CalendarDay calendarDay = CalendarDay.from(shown.atDay(day));
                DayViewFacade facade = new DayViewFacade();
                for (DayViewDecorator decorator : decorators) {
                    if (decorator.shouldDecorate(calendarDay)) decorator.decorate(facade);
                }
                // A facade is kept only when a decorator set its isDecorated flag itself; the
                // library's facade marks itself decorated when a span or drawable is added to it.
                if (facade.isDecorated) marks.put(calendarDay, facade);
            }
            invalidate();
        }
    }

    final State state = new State();
    public final ArrayList<DayViewDecorator> dayViewDecorators = new ArrayList<>();
    public final CalendarPagerAdapter adapter = new CalendarPagerAdapter();
    public OnMonthChangedListener listener;
    public YearMonth shown = YearMonth.now();
    public CalendarDay selected;

    final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        adapter.decorators = dayViewDecorators;
        paint.setTextAlign(Paint.Align.CENTER);
    }

    public State state() {
        return state;
    }

    public void addDecorator(DayViewDecorator decorator) {
        dayViewDecorators.add(decorator);
        adapter.decorators = dayViewDecorators;
        adapter.invalidateDecorators();
    }

    public void setOnMonthChangedListener(OnMonthChangedListener l) {
        listener = l;
    }

    public void setSelectedDate(LocalDate date) {
        setSelectedDate(date == null ? null : CalendarDay.from(date));
    }

    public void setSelectedDate(CalendarDay date) {
        selected = date;
        invalidate();
    }

    /** The first day of the shown month. */
    public CalendarDay getCurrentDate() {
        return CalendarDay.from(shown.atDay(1));
    }

    /** Shows the month of the date (kept within min and max); a new month tells the listener. */
    public void setCurrentDate(CalendarDay date) {
        // A null date throws here, while the library's setCurrentDate ignores null.
        setCurrentDate(date.getDate());
    }

    void setCurrentDate(LocalDate date) {
        if (state.minDate != null && date.isBefore(state.minDate.getDate())) date = state.minDate.getDate();
        if (state.maxDate != null && date.isAfter(state.maxDate.getDate())) date = state.maxDate.getDate();
        YearMonth month = YearMonth.from(date);
        if (month.equals(shown)) return;
        shown = month;
        adapter.invalidateDecorators();
        if (listener != null) listener.onMonthChanged(this, getCurrentDate());
    }

    public boolean canGoForward() {
        return state.maxDate == null || shown.isBefore(YearMonth.from(state.maxDate.getDate()));
    }

    public boolean canGoBack() {
        return state.minDate == null || shown.isAfter(YearMonth.from(state.minDate.getDate()));
    }

    public void goToNext() {
        if (canGoForward()) setCurrentDate(shown.plusMonths(1).atDay(1));
    }

    public void goToPrevious() {
        if (canGoBack()) setCurrentDate(shown.minusMonths(1).atDay(1));
    }

    /** The title: the shown month through the month-year formatter. */
    public CharSequence title() {
        return MonthYearFormat.MONTH_YEAR.format(new app.schedule.CalendarDay(shown.atDay(1)));
    }

    /** The weekday label of a column (Sunday first) through the short weekday formatter. */
    public CharSequence weekday(int col) {
        return WeekdayFormat.SHORT_WEEKDAY.format(DayOfWeek.values()[(col + 6) % 7]);
    }

    /** A day's number through the day formatter. */
    public String dayText(LocalDate date) {
        return ((DayOfMonthFormatter) DayOfMonthFormat.DAY_OF_MONTH).formatDay(new app.schedule.CalendarDay(date));
    }

    float dp(float v) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, v, getResources().getDisplayMetrics());
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int w = MeasureSpec.getSize(widthSpec);
        if (MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED) w = (int) dp(320);
        // a title row, a weekday row and six weeks of square-ish cells
        int h = (int) Math.min(w / 7f * 8, dp(48) * 8);
        setMeasuredDimension(w, resolveSize(h, heightSpec));
    }

    /** The date under a grid cell: week row 0..5, column 0..6 (Sunday first), or null outside the month. */
    public LocalDate cellDate(int row, int col) {
        // Columns always start on Sunday here; the library takes the first day of the week from
        // its state, by default from the device locale.
        int offset = shown.atDay(1).getDayOfWeek().getValue() % 7;
        int day = row * 7 + col - offset + 1;
        return day >= 1 && day <= shown.lengthOfMonth() ? shown.atDay(day) : null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) return true;
        if (event.getAction() != MotionEvent.ACTION_UP) return super.onTouchEvent(event);
        float cw = getWidth() / 7f, ch = getHeight() / 8f;
        int row = (int) (event.getY() / ch), col = (int) (event.getX() / cw);
        // Months change only by taps on the arrows in the title row; there is no swiping between
        // months as in the library's pager.
        if (row == 0) {
            if (col == 0) goToPrevious();
            else if (col == 6) goToNext();
        } else if (row >= 2 && col < 7) {
            LocalDate date = cellDate(row - 2, col);
            if (date != null && (state.minDate == null || !date.isBefore(state.minDate.getDate())) && (state.maxDate == null || !date.isAfter(state.maxDate.getDate()))) {
                setSelectedDate(CalendarDay.from(date));
            }
        }
        performClick();
        return true;
    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cw = getWidth() / 7f, ch = getHeight() / 8f;
        paint.setTextSize(Math.min(ch, cw) * 0.4f);
        paint.setColor(Color.BLACK);
        float base = ch / 2 - (paint.descent() + paint.ascent()) / 2;
        canvas.drawText(title().toString(), getWidth() / 2f, base, paint);
        paint.setColor(canGoBack() ? Color.BLACK : Color.LTGRAY);
        canvas.drawText("<", cw / 2, base, paint);
        paint.setColor(canGoForward() ? Color.BLACK : Color.LTGRAY);
        canvas.drawText(">", getWidth() - cw / 2, base, paint);
        paint.setColor(Color.GRAY);
        for (int col = 0; col < 7; col++) {
            canvas.drawText(weekday(col).toString(), cw * col + cw / 2, ch + base, paint);
        }
        for (int row = 0; row < 6; row++) {
            for (int col = 0; col < 7; col++) {
                LocalDate date = cellDate(row, col);
                if (date == null) continue;
                CalendarDay calendarDay = CalendarDay.from(date);
                float x = cw * col + cw / 2, top = ch * (row + 2);
                if (calendarDay.equals(selected)) {
                    paint.setColor(Color.rgb(0x33, 0x66, 0xcc));
                    canvas.drawCircle(x, top + ch / 2, Math.min(cw, ch) * 0.42f, paint);
                }
                paint.setColor(calendarDay.equals(selected) ? Color.WHITE : Color.BLACK);
                String text = dayText(date);
                canvas.drawText(text, x, top + base, paint);
                DayViewFacade facade = adapter.marks.get(calendarDay);
                if (facade == null) continue;
                float half = paint.measureText(text) / 2;
                // Only LineBackgroundSpan spans are drawn; the library sets every span of a facade
                // on the day's text, so other kinds are ignored here.
                for (DayViewFacade.Span span : facade.spans) {
                    if (span.span instanceof LineBackgroundSpan) {
                        ((LineBackgroundSpan) span.span).drawBackground(canvas, paint, (int) (x - half), (int) (x + half),
                                (int) (top + base + paint.ascent()), (int) (top + base),
                                (int) (top + base + paint.descent()), text, 0, text.length(), 0);
                    }
                }
            }
        }
    }
}
