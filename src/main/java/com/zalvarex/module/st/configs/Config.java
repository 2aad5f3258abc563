/*
 * Declares a configuration class that has no members.
 */
package com.zalvarex.module.st.configs;

public class Config {

}
