/*
 * Describes one line of an invoice: its description, total, balance, a one-character status, class
 * and adjustment data, the period it covers, and discount, payable and paid amounts. It refers to
 * its invoice twice, by the invoiceId number and by an Invoice object, and the two are set
 * separately, so nothing here keeps them in agreement. The period dates are copied in and out, and
 * toString gives a one-line summary.
 */
package com.school.mobile.api;

import app.school.client.model.BaseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;

public class InvoiceDetail extends BaseModel implements Serializable {

	/**
	 * Same value as in Invoice and InvoicePayment; serialization checks each class against its own
	 * value, so sharing it does not tie the classes together.
	 */
	public static final long serialVersionUID = 8291099135026141617L;

	public final String getDescription() {
		return description;
	}

	public final void setDescription(String description) {
		this.description = description;
	}

	public int invoiceDetailId;

	public String description;

	public int invoiceId;

	public float balance;

	/**
	 * A char, so an unset status is the zero character, which toString prints as an invisible
	 * character rather than a letter.
	 */
	public char status;

	public float getBalance() {
		return balance;
	}

	public void setBalance(float  balance) {
		this.balance = balance;
	}

	public float getTotal() {
		return total;
	}

	public void setTotal(float total) {
		this.total = total;
	}

	/**
	 * total and balance are float, while the discount, payable and paid amounts are BigDecimal.
	 */
	public float  total;

	public int classId;

	public int adjustmentId;

	public String adjustmentType;

	public Date fromDate;

	public Date toDate;

	public boolean isTracked;

	public String category;

	public BigDecimal discountAmount;

	public BigDecimal payableAmount;

	public String note;

	public BigDecimal paidAmount;

	/**
	 * Holds the whole Invoice object; setting it does not update the invoiceId number.
	 */
	public Invoice invoice;


	/**
	 * Prints invoiceId and not the linked Invoice, so the summary does not pull in that invoice's
	 * own text.
	 */
	@Override
	public String toString() {
		return "Invoice Detail Id " + invoiceDetailId
				+ "|" + "Invoice Id " + invoiceId
				+ "|" + "Invoice Total " + getTotal()
				+ "|" + "Description " + getDescription()
				+ "|" + "Status " + getStatus()
				+ "|" + "Class Id " + getClassId()
				+ "|" + "Balance " + getBalance()
				+ "|" + "School Id " + getSchoolId()
				+ "|" + "Modified Time " + getModifiedTime()
				;
	}

	public final int getInvoiceDetailId() {
		return invoiceDetailId;
	}

	public final void setInvoiceDetailId(int invoiceDetailId) {
		this.invoiceDetailId = invoiceDetailId;
	}
	
	public final int getInvoiceId() {
		return invoiceId;
	}
	
	public final void setInvoiceId(int invoiceId) {
		this.invoiceId = invoiceId;
	}

	public final char getStatus() {
		return status;
	}

	public final void setStatus(char status) {
		this.status = status;
	}

	public InvoiceDetail() {}

	public InvoiceDetail(int invoiceDetailId) {
        this.invoiceDetailId = invoiceDetailId;
    }

    public int getClassId() {
        return classId;
    }

    public void setClassId(int classId) {
        this.classId = classId;
    }

    public int getAdjustmentId() {
        return adjustmentId;
    }

    public void setAdjustmentId(int adjustmentId) {
        this.adjustmentId = adjustmentId;
    }

    public String getAdjustmentType() {
        return adjustmentType;
    }

    public void setAdjustmentType(String adjustmentType) {
        this.adjustmentType = adjustmentType;
    }

    public boolean getIsTracked() {
        return isTracked;
    }

    public void setIsTracked(boolean isTracked) {
        this.isTracked = isTracked;
    }

    public String getCategory() {
        return category;
    }

    public void setCategory(String category) {
        this.category = category;
    }

    public BigDecimal getDiscountAmount() {
        return discountAmount;
    }

    public void setDiscountAmount(BigDecimal discountAmount) {
        this.discountAmount = discountAmount;
    }

    public BigDecimal getPayableAmount() {
        return payableAmount;
    }

    public void setPayableAmount(BigDecimal payableAmount) {
        this.payableAmount = payableAmount;
    }

    /**
     * Returns a copy, or null if no date was ever set.
     */
    public Date getFromDate() {
        if ( fromDate != null) {
            return (Date)  fromDate.clone();
        }
        return null;
    }

    /**
     * A null argument is ignored and the earlier date is kept; setToDate behaves the same way.
     */
    public void setFromDate(Date fromDate) {
        if ( fromDate != null) {
            this.fromDate = (Date) fromDate.clone();
        }
    }

    public Date getToDate() {
        if (toDate != null) {
            return (Date)  toDate.clone();
        }
        return null;
    }

    public void setToDate(Date toDate) {
        if ( toDate != null) {
            this.toDate = (Date) toDate.clone();
        }
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public BigDecimal getPaidAmount() {
        return paidAmount;
    }

    public void setPaidAmount(BigDecimal paidAmount) {
        this.paidAmount = paidAmount;
    }

    public Invoice getInvoice() {
        return invoice;
    }

    public void setInvoice(Invoice invoice) {
        this.invoice = invoice;
    }
}
