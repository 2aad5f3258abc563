/*
 * An empty class with no fields or methods to hold data.
 */
package com.altator.artcbleapi.bleUtils;

public class Data80Content {
}
