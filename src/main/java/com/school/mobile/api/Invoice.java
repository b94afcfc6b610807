/*
 * Models one fee invoice for a student and class: fee, late fee, fund, balance and net total
 * amounts, the dates that bound and schedule it, a fine date and amount, and the sets of detail
 * lines and payments that belong to it. The amounts are stored as given; nothing here derives one
 * from another. Most Date accessors copy the Date in and out, while invoiceMonth and withFineDate
 * are stored and returned by reference. Invoices sort by invoiceMonth through compareTo, and
 * toString gives a one-line summary that includes the school id and modified time from BaseModel.
 */
package com.school.mobile.api;

import app.school.client.model.BaseModel;

import java.io.Serializable;
import java.math.BigDecimal;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class Invoice extends BaseModel implements Serializable, Comparable {

	public static final long serialVersionUID = 8291099135026141617L;
	public List<String> colors;

	public int invoiceId;

	/**
	 * The amounts here are float, while withFineAmount is BigDecimal, so combining them needs an
	 * explicit conversion.
	 */
	public float fee;

	public float  lateFee;

	public float  fund;

	public float  fundBalance;

	public float  netTotal;

	public Date issueDate;

	public Date invoiceMonth;

	public Date dueDate;

	public Date fromDate;

	public Date toDate;

	public String voucherId;

	public String firstName;

	public String lastName;

	public float  balance;

	public int classId;

	public int studentId;

    public int prevInvoiceId;

    public float  prevBalance;

    public float  creditAmt;

    public boolean isLate;

    public Date  withFineDate;

    public BigDecimal withFineAmount;

	public boolean  status;

	public Date getFromDate() {
        if ( fromDate != null) {
            return (Date)  fromDate.clone();
        }
        return null;
    }

    /**
     * A null argument is ignored and the previous date is kept; the toDate, dueDate and issueDate
     * setters do the same, so none of these four dates can be put back to null through a setter
     * once set.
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

	public Date getDueDate() {
        if ( dueDate != null) {
            return (Date)  dueDate.clone();
        }
        return null;
    }

    public void setDueDate(Date dueDate) {
        if ( dueDate != null) {
            this.dueDate = (Date) dueDate.clone();
        }
    }

	public Date getIssueDate() {
        if ( issueDate != null) {
            return (Date)  issueDate.clone();
        }
        return null;
    }

    public void setIssueDate(Date issueDate) {
        if ( issueDate != null) {
            this.issueDate = (Date) issueDate.clone();
        }
    }

	public float getFund() {
		return fund;
	}

	public void setFund(float fund) {
		this.fund = fund;
	}


    /**
     * Returns the live set, so callers can add payments to it directly; each new invoice starts
     * with an empty set, so it is null only if a caller sets null.
     */
    public Set<InvoicePayment> getInvoicePayments() {
        return invoicePayments;
    }

    /**
     * Replaces the set reference itself, so later changes made through the passed set are seen by
     * this invoice.
     */
    public void setInvoicePayments(Set<InvoicePayment> invoicePayments) {
        this.invoicePayments = invoicePayments;
    }

    public Set<InvoiceDetail> getInvoiceDetails() {
        return invoiceDetails;
    }

    public void setInvoiceDetails(Set<InvoiceDetail> invoiceDetails) {
        this.invoiceDetails = invoiceDetails;
    }

    /**
     * Field initialisers run before each constructor body whatever their place in the class, so
     * both sets exist when either constructor returns.
     */
    public Set<InvoicePayment> invoicePayments = new HashSet<>();

	public Set<InvoiceDetail> invoiceDetails = new HashSet<>();


	public Invoice() {
	}
	/**
	 * Sets only the id; all other fields keep their defaults and both sets start empty.
	 */
	public Invoice(int invoiceId) {
        this.invoiceId = invoiceId;
    }

	/**
	 * getSchoolId and getModifiedTime come from BaseModel; the detail and payment sets are left
	 * out of the summary.
	 */
	@Override
	public String toString() {
		return "Invoice Id " + invoiceId
				+ "|" + "Invoice Fee " + getFee()
				+ "|" + "Late Fee " + getLateFee()
				+ "|" + "Net Total " + getNetTotal()
				+ "|" + "Class Id " + getClassId()
				+ "|" + "Student Id " + getStudentId()
				+ "|" + "School Id " + getSchoolId()
				+ "|" + "Modified Time " + getModifiedTime()
				;
	}

	public final int getInvoiceId() {
		return invoiceId;
	}

	public final void setInvoiceId(int invoiceId) {
		this.invoiceId = invoiceId;
	}

	public final float getFee() {
		return fee;
	}

	public final void setFee(float fee) {
		this.fee = fee;
	}

	public final float getLateFee() {
		return lateFee;
	}

	public final void setLateFee(float  lateFee) {
		this.lateFee = lateFee;
	}

	public final float getNetTotal() {
		return netTotal;
	}

	public final void setNetTotal(float netTotal) {
		this.netTotal = netTotal;
	}

	public final int getClassId() {
		return classId;
	}

	public final void setClassId(int classId) {
		this.classId = classId;
	}

	public final int getStudentId() {
        return studentId;
    }

    public final void setStudentId(int studentId) {
        this.studentId = studentId;
    }

	public final float  getBalance() {
		return balance;
	}
	
	public final void setBalance(float balance) {
		this.balance = balance;
	}

    public final float  getPrevBalance() {
        return prevBalance;
    }

    public final void setPrevBalance(float  prevBalance) {
        this.prevBalance = prevBalance;
    }

    public final float  getCreditAmt() {
        return creditAmt;
    }

    public final void setCreditAmt(float  creditAmt) {
        this.creditAmt = creditAmt;
    }

    public final boolean getStatus() {
        return status;
    }

    public final void setStatus(boolean status) {
        this.status = status;
    }

    public final int getPrevInvoiceId() {
        return prevInvoiceId;
    }

    public final void setPrevInvoiceId(int prevInvoiceId) {
        this.prevInvoiceId = prevInvoiceId;
    }

    public final boolean getIsLate() {
        return isLate;
    }

    public final void setIsLate(boolean isLate) {
        this.isLate = isLate;
    }

    public Date getWithFineDate() {
        return withFineDate;
    }

    public void setWithFineDate(Date withFineDate) {
        this.withFineDate = withFineDate;
    }

    public BigDecimal getWithFineAmount() {
        return withFineAmount;
    }

    public void setWithFineAmount(BigDecimal withFineAmount) {
        this.withFineAmount = withFineAmount;
    }

    public String getVoucherId() {
        return voucherId;
    }

    public void setVoucherId(String voucherId) {
        this.voucherId = voucherId;
    }

    public String getFirstName() {
        return firstName;
    }

    public void setFirstName(String firstName) {
        this.firstName = firstName;
    }

    public String getLastName() {
        return lastName;
    }

    public void setLastName(String lastName) {
        this.lastName = lastName;
    }

    /**
     * Returns the stored Date itself rather than a copy, so a caller that changes it also changes
     * this invoice and where it sorts.
     */
    public Date getInvoiceMonth() {
        return invoiceMonth;
    }

    public void setInvoiceMonth(Date invoiceMonth) {
        this.invoiceMonth = invoiceMonth;
    }

    /**
     * Orders by invoiceMonth: only a Date.compareTo result of exactly 1 or -1 is passed on, and
     * any other result, including 0, gives 0; for example a March month against January gives 1.
     * The argument is cast to Invoice, so a non-Invoice throws ClassCastException, and a null
     * invoiceMonth on either side throws NullPointerException.
     */
    @Override
    public int compareTo(Object invoice) {
        if (this.getInvoiceMonth().compareTo(((Invoice)invoice).getInvoiceMonth())==1)
            return 1;
        else if
        (this.getInvoiceMonth().compareTo(((Invoice)invoice).getInvoiceMonth())==-1)
        return -1;
        else
            return 0;
    }

    public List<String> getColors() {
        return colors;
    }

    public void setColors(List<String> colors) {
        this.colors = colors;
    }

    public float getFundBalance() {
        return fundBalance;
    }

    public void setFundBalance(float fundBalance) {
        this.fundBalance = fundBalance;
    }
}
