package com.zalvarex.module.service.bean;

/**
 * Outcome of a removal request: status 1 removed, 2 being processed, other values failed.
 */
public class RelieveBlackResult {
    public String tips;
    public int status;
}
