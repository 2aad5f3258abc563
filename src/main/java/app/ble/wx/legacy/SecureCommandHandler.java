/*
 * Adds nothing of its own; all behaviour comes from CardSessionA.
 */
package app.ble.wx.legacy;

import gd.transfer.CardSessionA;

public class SecureCommandHandler extends CardSessionA {}
