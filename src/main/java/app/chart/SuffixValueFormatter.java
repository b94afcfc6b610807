/*
 * Shows a progress indicator value as its whole-number part plus a fixed suffix.
 */
package app.chart;

import antonkozyriatskyi.circularprogressindicator.CircularProgressIndicator;

public class SuffixValueFormatter implements CircularProgressIndicator.ProgressTextAdapter{

public String suffix;

public SuffixValueFormatter(String suffix) {
        this.suffix = suffix;
        }

@Override
public String formatText(double value) {
        // Casting truncates, so 72.9 with suffix "%" becomes "72%".
        return (int) value + suffix;
        }

}
