/*
 * Declares an empty public class with no fields or methods.
 */
package com.zalvarex.module.service.bean;

public class InvoiceRecordBean_$$ExternalSynthetic0 {}
