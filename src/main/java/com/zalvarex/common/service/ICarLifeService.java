/*
 * Empty interface that, unlike the other service contracts here, extends neither IService nor
 * IProvider.
 */
package com.zalvarex.common.service;

public interface ICarLifeService  {
}
