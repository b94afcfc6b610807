/*
 * Lists invoices plus an allowed flag on top of ApiResponse's status fields.
 */
package com.school.mobile.api;

import java.util.List;

public class ApiFeeResponse extends ApiResponse {

    public List<Invoice> invoicesList;
    /**
     * Starts false, so allowed stays false until setAllowed or direct assignment changes it.
     */
    public boolean allowed = false;

    public ApiFeeResponse() {
    }

    public boolean getAllowed() {
        return allowed;
    }

    public List<Invoice> getInvoicesList() {
        return invoicesList;
    }

    public void setAllowed(boolean allowed) {
        this.allowed = allowed;
    }

    public void setInvoicesList(List<Invoice> invoicesList) {
        this.invoicesList = invoicesList;
    }
}
