/*
 * Holds the shared DAY_OF_MONTH formatter; the interface declares no methods.
 */
package app.schedule.format;

public interface DayOfMonthFormat {

    DayOfMonthFormat DAY_OF_MONTH = new DayOfMonthFormatter();
}
