/*
 * Exam result row whose getType returns 0 instead of ExamResult's 1, built by handing its six
 * arguments straight up to ExamResult.
 */
package app.model;

import java.math.BigDecimal;

public class ExamTotal extends ExamResult {

    public ExamTotal(String name, BigDecimal amount, BigDecimal paidAmount, BigDecimal discount, String term, String remark) {
        // Arguments map by position: name becomes subject, amount maxMarks, paidAmount marks,
        // discount percentage, term grade and remark color.
        super(name, amount, paidAmount, discount, term, remark);
    }

    public ExamTotal() {
    }

    @Override
    public int getType() {
        return 0;
    }
}
