/*
 * Adds nothing to IService; ServiceManage.getButOutService casts its lookup result to it.
 */
package com.zalvarex.common.service;

public interface IButOutService extends IService {
}
