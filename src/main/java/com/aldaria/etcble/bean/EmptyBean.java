/*
 * Declares no fields or methods, so its instances carry no data at all.
 */
package com.aldaria.etcble.bean;

public class EmptyBean {

}
