/*
 * Records one payment made against an invoice: amount paid and fund, payment type and date, who
 * accepted it, the class, student, invoice detail and batch it belongs to, and a voucher id. The
 * payment date is copied in and out, and toString gives a one-line summary including BaseModel's
 * school id and modified time.
 */
package com.school.mobile.api;

import app.school.client.model.BaseModel;

import java.io.Serializable;
import java.util.Date;

public class InvoicePayment extends BaseModel implements Serializable {

	public static final long serialVersionUID = 8291099135026141617L;

	public float getFund() {
		return fund;
	}

	public void setFund(float fund) {
		this.fund = fund;
	}

	public int paymentId;

	public String voucherId;

	public float fund;

	public int invoiceId;

	public Date paymentDate;

	public String paymentType;

	public float paid;

	public int acceptedBy;

	public int classId;

	/**
	 * The field is an Integer, but getStudentId returns int: a payment with no student gives 0.
	 */
	public Integer studentId;

	public int getInvoiceDetailId() {
		return invoiceDetailId;
	}

	public void setInvoiceDetailId(int invoiceDetailId) {
		this.invoiceDetailId = invoiceDetailId;
	}

	public int invoiceDetailId;

	public int batchId;

	@Override
	public String toString() {
		return "Payment Id " + getPaymentId()
				+ "|" + "Invoice Id " + invoiceId
				+ "|" + "Paid " + getPaid()
				+ "|" + "Payment Type " + getPaymentType()
				+ "|" + "Payment Date " + getPaymentDate()
				+ "|" + "Accepted by " + getAcceptedBy()
				+ "|" + "Class Id " + getClassId()
				+ "|" + "Student Id " + getStudentId()
				+ "|" + "School Id " + getSchoolId()
				+ "|" + "Modified Time " + getModifiedTime()
				;
	}

	public String getVoucherId() {
		return voucherId;
	}

	public void setVoucherId(String voucherId) {
		this.voucherId = voucherId;
	}

	public final int getPaymentId() {
		return paymentId;
	}

	public final void setPaymentId(int paymentId) {
		this.paymentId = paymentId;
	}

	public final float  getPaid() {
		return paid;
	}

	public final void setPaid(float  paid) {
		this.paid = paid;
	}
	public final int getInvoiceId() {
		return invoiceId;
	}
	
	public final void setInvoiceId(int invoiceId) {
		this.invoiceId = invoiceId;
	}
	
	public final String getPaymentType() {
		return paymentType;
	}
	
	public final void setPaymentType(String paymentType) {
		this.paymentType = paymentType;
	}
	
	/**
	 * Returns a copy, or null when no date has been set; toString prints that null as the text
	 * null.
	 */
	public Date getPaymentDate() {
        if (paymentDate != null) {
            return (Date) paymentDate.clone();
        }
        return null;
    }

    /**
     * A null argument is ignored and the earlier date is kept, so the date cannot be cleared
     * through this setter.
     */
    public void setPaymentDate(Date paymentDate) {
        if (paymentDate != null) {
            this.paymentDate = (Date) paymentDate.clone();
        }
    }

	public InvoicePayment() {}

	/**
	 * Sets only the invoice id; the explicit super() call is the same one Java would insert
	 * anyway.
	 */
	public InvoicePayment(int invoiceId){
        super();
        this.invoiceId = invoiceId;
    }

	public final int getAcceptedBy() {
		return acceptedBy;
	}

	public final void setAcceptedBy(int acceptedBy) {
		this.acceptedBy = acceptedBy;
	}

	public int getClassId() {
		return classId;
	}

	public void setClassId(int classId) {
		this.classId = classId;
	}

	public final int getStudentId() {
		return studentId == null ? 0 : studentId;
	}

	/**
	 * Takes an int and boxes it, so after this call studentId is null only if the public field is
	 * later assigned null directly.
	 */
	public final void setStudentId(int studentId) {
		this.studentId = studentId;
	}

    public int getBatchId() {
        return batchId;
    }

    public void setBatchId(int batchId) {
        this.batchId = batchId;
    }
}
