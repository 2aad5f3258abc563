/*
 * The root component contract, where refresh asks a component to reload its data.
 */
package com.zalvarex.common.component;

/**
 * 组件
 */

public interface UIComponent {

    void refresh();
}
