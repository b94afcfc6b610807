package app.model;

import java.math.BigDecimal;

import app.util.AgendaItem;

/**
 * Money fields are BigDecimal to avoid binary rounding. Type 1 marks a regular row, and ExamTotal
 * overrides it with 0.
 */
public class ExamResult extends AgendaItem {

    public String name;
    public BigDecimal amount, paidAmount, discount;
    public String term;
    public String remark;

    public ExamResult(String name, BigDecimal amount, BigDecimal paidAmount, BigDecimal discount, String term, String remark) {
        this.name = name;
        this.amount = amount;
        this.paidAmount = paidAmount;
        this.discount = discount;
        this.term = term;
        this.remark = remark;
    }
    public ExamResult() {}

    @Override
    public int getType() {
        return 1;
    }
}
